/*
 * Models a comment with its author, votes and nested replies, and flattens that reply tree for
 * display. getTotalReplies counts the comment plus all descendants through a recursive Flowable
 * unless totalCount is set. getInnerComments tags each node with the root and its nesting level,
 * then caches the flattened list in innerComments so later calls reuse it. Both block the calling
 * thread.
 */
package com.selvivex.data.model.remote.comments

import io.reactivex.Flowable
import java.util.Collections
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

@Suppress("unused")
internal class UserComment {

    var id: Int = 0
    var title: String? = ""
    var text: String? = ""
    var createdAt: String = ""
    var rootComment: UserComment? = null
    var level: Int = 0

    var user: User? = null
    var votes: Votes? = null
    var replies: List<UserComment>? = null
    var innerComments: MutableList<UserComment>? = null

    var totalCount: Int? = null

    /**
     * Used to store some state: Are all replies shown or only max. 5
     */
    var showReplies: Boolean = true

    fun copyWithoutReplies(level: Int): UserComment {
        return UserComment().also {
            it.id = id
            it.title = title
            it.text = text
            it.createdAt = createdAt
            it.user = user
            it.votes = votes
            it.level = level
        }
    }

    /**
     * The count includes this comment itself: a comment with two leaf replies gives 3.
     */
    fun getTotalReplies() = totalCount
        ?: getReplies()
            .count()
            .blockingGet()
            .toInt()

    private fun getReplies(): Flowable<UserComment> = if (replies.isNullOrEmpty()) {
        Flowable.just(this)
    } else {
        Flowable.just(this)
            .mergeWith(Flowable.fromIterable(replies!!)
                           .flatMap({ it.getReplies() }, false, Flowable.bufferSize(), Flowable.bufferSize()))
    }

    fun getInnerComments(root: UserComment, level: Int): Flowable<UserComment> = innerComments?.let {
        Flowable.fromIterable(it)
    } ?: run {
        // Level and root are assigned only on the first call; once innerComments is cached, later
        // calls keep the old values.
        this.level = level
        rootComment = root

        if (replies.isNullOrEmpty()) {
            // singletonList is immutable, so a leaf's cached list must not be modified.
            innerComments = Collections.singletonList(this)
        } else {
            Flowable.just(this)
                .mergeWith(Flowable.fromIterable(replies!!)
                               .flatMap({ it.getInnerComments(root, level + 1) }, false, Flowable.bufferSize(), Flowable.bufferSize()))
                .take((if (showReplies || getTotalReplies() < 5) getTotalReplies() else 5).toLong())
                // as we have to call blockingGet anyway -> the function is blocking -> ok to return MutableList
                .toList().blockingGet()
                .let { innerComments = it }
        }

        Flowable.fromIterable(innerComments!!)
    }

    companion object {
        fun mock(id: Int, level: Int = 0) = UserComment().apply {
            this.id = id
            title = "Comment Title $id"
            text = "Text for comment $id"
            // The timestamp is 16:00, moved back id % 10 days, so id 13 lies 3 days back.
            createdAt = ZonedDateTime.now().withNano(0).withSecond(0).withMinute(0).withHour(16).plusDays((id % 10).unaryMinus().toLong())
                .format(DateTimeFormatter.ISO_DATE_TIME)
            this.level = level

            user = User().apply {
                this.id = id % 5
                name = "username${this.id}"
                moderator = id % 5 == 0
            }
            votes = Votes().apply {
                // Even ids give up id/10 and down id/3, so id 10 gives 1 and 3.
                up = if (id % 2 == 0) id / 10 else id / 5
                down = if (id % 2 == 0) id / 3 else id / 7
            }

            // An empty list makes mocks leaves in getInnerComments.
            replies = ArrayList(0)
        }
    }

    internal class User {
        var id = 0
        var name: String = ""
        var moderator = false
    }

    internal class Votes {
        var up: Int = 0
        var down: Int = 0
    }
}
