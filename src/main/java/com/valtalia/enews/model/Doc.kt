/*
 * Holds one article record as read-only values: CONTENT and articleheadline are string lists,
 * _version_ is a Long, and every other field, dates and pageno included, is a String.
 */
package com.valtalia.enews.model

/**
 * As a data class, two Docs are equal only when all eighteen properties match, with the two lists
 * compared element by element.
 */
data class Doc(val CONTENT : List<String>, val _version_: Long, val article_id: String, val articlefilename:String, val articleheadline: List<String>,
               val id:String, val issue_date: String, val issue_id: String, val issue_name: String, val layoutdesk: String, val organization_id : String,
                val os:String, val pageno: String, val pagethumbnail: String, val publication_id:String, val publication_name: String, val status: String,
               val updated_date:String){
}
