/*
 * Implements IssueArchiveRepo, keeping the given Context privately; it declares nothing else.
 */
package issuearchive

import android.content.Context

class IssueArchiveRepoImpl(private val context: Context) : IssueArchiveRepo
