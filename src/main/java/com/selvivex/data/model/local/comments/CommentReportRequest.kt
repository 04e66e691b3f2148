/*
 * Carries the reason text sent when a comment is reported.
 */
package com.selvivex.data.model.local.comments

class CommentReportRequest(val reason: String)
