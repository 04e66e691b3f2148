/*
 * Builds request strings for publications and picks the organization id out of a URL path.
 */
package com.valtalia.enews

import java.net.MalformedURLException
import java.net.URL

object ApiDataHelper {

    /*
    * Gets the host for the api
     */
    @JvmStatic
    fun getHostUrl(publicationUrl : String, publicationID : String?) : String{
        return "$publicationUrl$publicationID/interstitialInfo"
    }

    @JvmStatic
    @Throws(MalformedURLException::class)
    fun getOrganizationID(publicationUrl : String) : String {
        val url = URL(publicationUrl)
        val path = url.path
        // For the path "/a/b/", split gives "", "a", "b", "" and the loop skips the trailing empty
        // entry to return "b". A path that is only slashes or empty runs the index below zero and
        // throws.
        val paths = path.trim().split("/")
        var segmentIndex = paths.size - 1
        while (paths[segmentIndex].isEmpty()) {
            segmentIndex--
        }
        return paths[segmentIndex]
    }

    /*
    * Gets the publication id
     */
    @JvmStatic
    fun getPublicationId(publicationID : String?): String {
        // A null id gives "publication_id:null".
        return "publication_id:$publicationID"
    }

}
