package com.selvivex.data.model.remote.patron

/** How videos are provided */
enum class PlayerType(val type: Int) {
    /**
     * The type codes are not sequential, so match on type rather than ordinal.
     */
    VIDEO_TYPE_YOUTUBE(1),

    VIDEO_TYPE_APA(200),

    VIDEO_TYPE_JW(5),

    /* Undefined type */
    UNDEFINED(0)
}
