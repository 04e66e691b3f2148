/*
 * Holds the data for one article page entry. Property names such as CONTENT and _version_ are kept
 * exactly as written, and only the properties typed with ? can hold null.
 */
package com.valtalia.enews

data class Doc(
    val CONTENT: List<String>,
    val _version_: Long,
    val articlefilename: String,
    val articleheadline: List<String>?,
    val articlephoto: String?,
    val id: String,
    val issue_date: String,
    val issue_id: String,
    val organization_id: String,
    val os: String,
    val pageno: String,
    val pagethumbnail: String,
    val publication_id: String,
    val publication_name: String,
    val status: String,
    val updated_date: String,
    val issue_name: String?,
    val layoutdesk: String?
)
