package state

/**
 * Results are events, so they inherit the name-based toString and hashCode.
 */
sealed class Result2 : Event() {
    /**Indicates a success*/
    object Success : Result2()

    /**Indicates a failure*/
    object Failure : Result2()

    /**Indicates pending operation*/
    object Pending : Result2()

    /**Indicates cancelled operation*/
    object Cancelled : Result2()
}
