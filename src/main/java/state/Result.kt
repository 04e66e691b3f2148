package state

/**
 * Results are events, so they inherit the name-based toString and hashCode.
 */
sealed class Result : Event() {
    /**Indicates a success*/
    object Success : Result()

    /**Indicates a failure*/
    object Failure : Result()

    /**Indicates pending operation*/
    object Pending : Result()

    /**Indicates cancelled operation*/
    object Cancelled : Result()
}
