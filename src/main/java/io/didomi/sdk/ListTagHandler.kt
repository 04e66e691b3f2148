package io.didomi.sdk

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader
import java.util.Vector

/**
 * Handles the custom "ul-tag", "ol-tag" and "li-tag" names, which Html passes to a TagHandler
 * because it does not handle them itself. Input must already use these names.
 */
internal class ListTagHandler : Html.TagHandler {
    /**
     * The two vectors are pushed and popped together, so their size is the current list nesting
     * depth.
     */
    private val tagStack: Vector<String> = Vector<String>()
    private val listCounters: Vector<Int> = Vector<Int>()

    /**
     * Invoked by the HTML parser to inform the handler of encountered HTML tag elements.
     * In this case, list items are handled in order to display bullets or numbers for each item.
     *
     * @param opening Whether the given tag is an opening tag (e.g., `<li>`) or a closing tag (e.g., `</li>`).
     * @param tag The name of the HTML tag (e.g., "ol-tag", "ul-tag", "li-tag") being processed.
     * @param output The editable output where formatted text is appended.
     * @param xmlReader The XML reader that parses the HTML.
     */
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        // Closing li tags are ignored, because the item text simply follows the marker.
        if ((tag == "ul-tag" || tag == "ol-tag")) {
            if (opening) {
                pushListTag(tag)
            } else {
                popListTag(output)
            }
        } else if ((tag == "li-tag") && opening) {
            appendItemMarker(output)
        }
    }

    /**
     * Pushes a new list tag (either `<ul>` or `<ol>`) onto the stack and initializes a list counter.
     *
     * @param tag The name of the list tag being pushed, either "ol-tag" or "ul-tag".
     */
    private fun pushListTag(tag: String) {
        tagStack.add(tagStack.size, tag)
        listCounters.add(listCounters.size, 0)
    }

    /**
     * Pops the most recent list tag from the stack and adds a newline character to separate
     * list items in the formatted output.
     *
     * @param output The editable text where the formatted list items are appended.
     */
    private fun popListTag(output: Editable) {
        // A newline is added only when the outermost list closes, so closing a nested list adds no
        // extra line.
        if (tagStack.size == 1) {
            output.append("\n")
        }

        tagStack.removeElementAt(tagStack.size - 1)
        listCounters.removeElementAt(listCounters.size - 1)
    }

    /**
     * Appends the appropriate list item marker (bullet for unordered lists (`<ul>`)
     * or a sequential number for ordered lists (`<ol>`)) based on the current list context.
     *
     * @param output The editable text where the list marker should be appended.
     */
    private fun appendItemMarker(output: Editable) {
        // An li tag outside any list finds an empty stack, and no marker is appended.
        if (tagStack.lastOrNull() == "ul-tag") {
            appendUnorderedItem(output)
        } else if (tagStack.lastOrNull() == "ol-tag") {
            appendOrderedItem(output)
        }
    }

    /**
     * Appends a numbered list item to the output, using the current ordered list counter
     * and ensuring proper formatting for nested lists.
     *
     * @param output The editable text where the ordered list item should be appended.
     */
    private fun appendOrderedItem(output: Editable) {
        if (output.isNotEmpty()) output.append("\n")
        // One tab is added per nesting level beyond the first. An item at depth 3 gets two tabs.
        for (i in 1..<listCounters.size) output.append("\t")

        // The top counter is replaced with the incremented value. The third item of the innermost
        // list prints "3. ".
        val counter = listCounters.lastElement() + 1
        output.append("$counter. ")

        listCounters.removeElementAt(listCounters.size - 1)
        listCounters.add(listCounters.size, counter)
    }

    /**
     * Appends an unordered list item to the output, ensuring proper formatting with a bullet point
     * and adjusting indentation for nested lists.
     *
     * @param output The editable text where the unordered list item should be appended.
     */
    private fun appendUnorderedItem(output: Editable) {
        // Every item except one at the very start of the output begins on a new line.
        if (output.isNotEmpty()) output.append("\n")
        for (i in 1..<listCounters.size) output.append("\t")

        output.append("\u2022 ")
    }
}
