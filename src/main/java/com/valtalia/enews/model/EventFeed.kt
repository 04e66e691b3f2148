package com.valtalia.enews.model

import android.net.Uri
import android.util.Log
import android.util.Xml
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * This class parses the atom entry for each event change.
 */
class EventFeed(val lastUpdated: String?) {
    /**
     * The X pattern accepts ISO 8601 zone designators such as Z, +01 or +01:00, as used in Atom
     * timestamps.
     */
    var dateFormatter: SimpleDateFormat = SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ssX")
    var lastUpdatedDate: Date? = null

    var links: List<Uri> = mutableListOf()
        private set

    init {
        if (lastUpdated != null) {
            // HTTP-date layout; the English POSIX locale lets day and month names parse whatever
            // the device locale is.
            val httpDateFormatter = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss ZZZ", Locale("en", "US", "POSIX"))
            httpDateFormatter.timeZone = TimeZone.getTimeZone("GMT")
            // A value not in this layout throws ParseException out of the constructor.
            lastUpdatedDate = httpDateFormatter.parse(lastUpdated)
        }
    }

    /**
     * read entry element in event
     * @param parser
     * @return the entry's alternate link and updated time
     * *
     * @throws XmlPullParserException
     * *
     * @throws IOException
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun readEntry(parser: XmlPullParser): Entry {
        parser.require(XmlPullParser.START_TAG, NAMESPACE, "entry")
        var link: String? = null
        var updated: String? = null
        // Children are always fully consumed, so the first END_TAG seen here is the closing entry
        // tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            val name = parser.name
            if (name == "link") {
                // readLink gives "" for a link that is not alternate, which must not replace the
                // alternate one.
                val href = readLink(parser)
                if (href.isNotEmpty()) {
                    link = href
                }
            } else if (name == "updated") {
                updated = readUpdated(parser)
            } else {
                skip(parser)
            }
        }
        Log.d(TAG, "change event link:" + link)
        return Entry(link, updated)
    }

    /**
     * read entry element in event
     * @param parser
     * @return the entry's alternate link
     * *
     * @throws XmlPullParserException
     * *
     * @throws IOException
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun readEntryLink(parser: XmlPullParser): String? {
        parser.require(XmlPullParser.START_TAG, NAMESPACE, "entry")
        var link: String? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            val name = parser.name
            if (name == "link") {
                link = readLink(parser)
            } else {
                skip(parser)
            }
        }
        Log.d(TAG, "change event link:" + link)
        return link
    }


    /**
     * Reads feed element from event. Returns the links of entries updated after lastUpdatedDate
     * @param parser
     * @return
     * @throws XmlPullParserException
     * @throws IOException
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun readFeed(parser: XmlPullParser): List<Uri> {
        val entries = mutableListOf<Uri>()
        parser.require(XmlPullParser.START_TAG, NAMESPACE, "feed")

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            val name = parser.name
            if (name == "entry") {
                val entry = readEntry(parser)
                // When lastUpdatedDate is set, only entries whose updated time is strictly later are
                // kept; entries with no updated element or no alternate link are dropped.
                if (entry != null && !entry.link.isNullOrEmpty() && entry.updated != null && (lastUpdatedDate == null || dateFormatter.parse(entry.updated).after(lastUpdatedDate))) {
                    val uri = Uri.parse(entry.link)
                    entries.add(uri)
                }
            } else {
                skip(parser)
            }
        }
        return entries
    }

    /**
     * Parses the contents of a link. Returns its href if the link is an alternate link,
     * otherwise an empty string
     * @param parser
     * @return
     * @throws XmlPullParserException
     * @throws IOException
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun readLink(parser: XmlPullParser): String {
        parser.require(XmlPullParser.START_TAG, NAMESPACE, "link")
        val name = parser.name
        val rel = parser.getAttributeValue(null, "rel")
        var link = ""
        if (name == "link" && rel == "alternate") {
            link = parser.getAttributeValue(null, "href")
        }
        // The link element is expected to be empty, so one nextTag lands on its end tag for
        // the check below.
        parser.nextTag()
        parser.require(XmlPullParser.END_TAG, NAMESPACE, "link")
        return link
    }


    @Throws(XmlPullParserException::class, IOException::class)
    private fun readUpdated(parser: XmlPullParser): String {
        parser.require(XmlPullParser.START_TAG, NAMESPACE, "updated")
        var updated = ""
        if (parser.name == "updated") {
            updated = parser.nextText()
        }
        parser.require(XmlPullParser.END_TAG, NAMESPACE, "updated")
        return updated
    }


    @Throws(XmlPullParserException::class, IOException::class)
    private fun skip(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException("Check failed.")
        }
        // Counts nested start and end tags so the whole subtree is consumed, leaving the parser on
        // this element's own end tag.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    fun parse(eventFileData: File) {
        Log.d(TAG, "parse event xml")
        val `in`: FileInputStream
        try {
            `in` = FileInputStream(eventFileData)

            try {
                val parser = Xml.newPullParser()
                // With namespace processing off, names compare as raw tag names and the null
                // NAMESPACE matches any.
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                parser.setInput(`in`, null)
                // Moves to the root start tag, which readFeed requires to be feed.
                parser.nextTag()
                // links is only replaced when the whole feed parses; on failure it keeps its
                // previous value.
                this.links = readFeed(parser)
            } catch (e: XmlPullParserException) {
                Log.e(TAG, "failed to parse event file", e)
            } catch (e: IOException) {
                Log.e(TAG, "failed to parse event file", e)
            } finally {
                try {
                    // Closing in finally releases the file whether parsing succeeded or failed.
                    `in`.close()
                } catch (e: IOException) {
                    Log.e(TAG, "failed to close inputStream", e)
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e(TAG, "failed to parse event file", e)
        } catch (e: IOException) {
            Log.e(TAG, "failed to parse event file", e)
        }

    }

    data class Entry(val link: String?, val updated: String?)

    companion object {
        private val TAG = EventFeed::class.java.name
        // We don't use namespaces
        private val NAMESPACE: String? = null
    }
}
