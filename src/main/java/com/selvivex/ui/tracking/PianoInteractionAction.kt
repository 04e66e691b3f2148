package com.selvivex.ui.tracking

/**
 * Maps article interactions to lowercase phrases with spaces, unlike the snake_case keys
 * elsewhere. The phrases are literal strings, so any edit changes the reported value.
 */
enum class PianoInteractionAction(val parameter: String) {
    GALLERY("gallery"),
    DOWNLOAD("download pdf"),
    ACCORDION("open accordeon"),
    COMMENTS("show comments"),
    FINISH_READING("finish reading"),
    FACTBOX("open factbox"),
    VIDEO("play videao"),
    AUDIO("play audio stream"),
    ADD_READING("add to reading list"),
    URL("follow link"),
    SHARE("share"),
    PRINT("print"),
    ENLARGE("enlarge"),
    REDUCE("reduce"),
    TEXT_SIZE_CHANGE("text size change"),
    READ_OUT_LOUD("read out loud")
}
