/*
 * Backs one row of a threaded comment list for data binding. update binds a UserComment plus its
 * position flags, and the read-only properties then derive the row's text, vote counts, age and
 * nesting from that comment on every read. Click handlers call ShorelineApi to vote, expand hidden
 * replies or open the reply, report and login screens. They change both the shared comment object
 * and the observable CommentState, then refresh through notifyChange or the view. Reply and report
 * pass through a fixed chain before navigating: subscription check, user-data refresh,
 * confirmation flags, then username check.
 */
package com.selvivex.ui.comment.adapter

import android.content.Context
import android.content.res.Resources
import android.text.Spanned
import android.view.View
import android.widget.PopupMenu
import com.selvivex.BR
import com.selvivex.R
import com.selvivex.data.local.CommentVoteRepo
import com.selvivex.data.local.UserRepo
import com.selvivex.data.model.remote.comments.UserComment
import com.selvivex.data.remote.ShorelineApi
import com.selvivex.injection.qualifier.ActivityContext
import com.selvivex.injection.scope.PerViewHolder
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.authorization.AuthActivity
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.BaseState
import com.selvivex.ui.base.viewmodel.RxBaseStateViewModel
import com.selvivex.ui.comment.AddUsernameDialog
import com.selvivex.ui.comment.create.CreateCommentActivity
import com.selvivex.ui.comment.report.ReportCommentActivity
import com.selvivex.ui.tracking.CommentAction
import com.selvivex.util.TextHelper
import com.selvivex.util.extensionfunctions.hasUserSmartphoneAbo
import com.selvivex.util.extensionfunctions.html
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import retrofit2.HttpException
import timber.log.Timber

@PerViewHolder
open class CommentListItemViewModel(
    @ActivityContext private val context: Context,
    private val navigator: Navigator,
    private val api: ShorelineApi,
    private val commentVoteRepo: CommentVoteRepo,
    private val resources: Resources,
    private val userRepo: UserRepo,
    private val pianoAbohubApi: PianoAbohubApi
) : RxBaseStateViewModel<CommentListItemMvvm.View, CommentListItemViewModel.CommentState>(), CommentListItemMvvm.ViewModel {

    companion object {
        /**
         * Compared with comment.level: a comment at level 4 or deeper gets minimized action
         * buttons, while one at level 3 does not.
         */
        const val MAX_DEPTH = 4
        /**
         * Number of root replies treated as already shown; only the surplus above it is offered
         * behind the more-replies button.
         */
        const val MORE_REPLIES_THRESHOLD = 5
    }

    /**
     * Reading this before the first update throws UninitializedPropertyAccessException.
     */
    private lateinit var comment: UserComment
    /**
     * Passed on to the reply screen and to the login screen so they stay tied to the same content
     * item.
     */
    private var contentItemId: Int = 0
    var last: Boolean = false
    var newLevel: Boolean = false

    /**
     * A null text becomes an empty string before HTML conversion, so the bound view always
     * receives a Spanned.
     */
    override val text: Spanned get() = (comment.text ?: "").html()

    override val title: Spanned get() = (comment.title ?: "").html()

    override val username: String get() = comment.user?.name ?: ""

    /**
     * With 8 total replies on the root, count is 3, and the plural is chosen and formatted with 3.
     * With 5, 0 or no root comment, the text is empty.
     */
    override val moreRepliesText: String get() {
        val totalReplies = comment.rootComment?.totalReplies ?: 0
        return if (totalReplies > MORE_REPLIES_THRESHOLD) {
            val count = totalReplies - MORE_REPLIES_THRESHOLD
            resources.getQuantityString(R.plurals.more_replies, count, count)
        } else
            ""
    }

    /**
     * Missing votes are shown as "0" rather than left blank.
     */
    override val upvotes: String get() = comment.votes?.up?.toString() ?: "0"

    override val downvotes: String get() = comment.votes?.down?.toString() ?: "0"

    override val time: String get() {
        // createdAt must be an ISO local date-time without a zone offset. Text carrying an offset
        // makes the parse throw, because the whole string has to match.
        val createdAt = LocalDateTime.from(DateTimeFormatter.ISO_LOCAL_DATE_TIME.parse(comment.createdAt))
        return TextHelper.getTimeAgo(createdAt)
    }

    override val level: Int get() = comment.level

    override val isNewLevel: Boolean get() = newLevel

    override val isLast: Boolean get() = last

    /**
     * False both for a null replies list and for an empty one.
     */
    override val isRepliesVisible: Boolean get() = !comment.replies.isNullOrEmpty()

    /**
     * True only when the comment has a user, that user's name equals the stored user's uid, and
     * the comment author is a moderator or someone is logged in.
     */
    override val isUsernameHighlighted: Boolean get() = comment.user?.let { user ->
        (user.moderator || pianoAbohubApi.isUserLoggedIn()) && user.name == userRepo.getUser()?.uid
    } == true

    override fun minimizeActionButtons(): Boolean = comment.level >= MAX_DEPTH

    /**
     * Runs callback at once when the stored user is already confirmed and SMS-confirmed. Otherwise
     * it fetches user data on the io scheduler, stores it and calls back on the main thread. On
     * error the callback still runs with the old stored user, so callers must re-check the flags
     * themselves. Disposing compositeDisposable before the fetch ends means callback never runs.
     */
    private fun checkUserDataOnce(callback: () -> Unit) {
        val user = userRepo.getUser()
        if (user != null && user.confirmed && userRepo.getUser()?.smsConfirmed == true) {
            callback()
            return
        }
        compositeDisposable.add(
            api.getUserData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = {
                        userRepo.setUser(it)
                        callback()
                    },
                    onError = {
                        callback()
                        Timber.e(
                            java.lang.Exception("ENDPOINT: https://backend.example/api/v2/user", it)
                        )
                    }
                )
        )
    }

    /**
     * The popup is anchored to the tapped view. Both menu entries reuse the regular handlers with
     * a null view, which those handlers ignore.
     */
    override fun onMoreClick(view: View?) = PopupMenu(context, view).run {
        menuInflater.inflate(R.menu.menu_comment_more_action, menu)
        setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_reply -> onReplyClick(null)
                R.id.action_report -> onReportClick(null)
                else -> {
                }
            }
            // Returning true marks every menu click as consumed, including ids that match no case.
            true
        }
        show()
    }

    /**
     * With 9 total root replies, size is 4, so the view is told that 4 rows were inserted below
     * the already shown 5.
     */
    override fun onMoreRepliesClick(view: View?) {
        tracker.trackClick("features::kommentar::weitere-kommentare")
        tracker.trackCommentAction(CommentAction.SHOW_MORE_ANSWERS)

        val size = (comment.rootComment?.totalReplies ?: 0)
            .minus(MORE_REPLIES_THRESHOLD)

        // The button is hidden first so that the rebind triggered by the insertion does not show
        // it again.
        state.showMoreRepliesButton = false
        // Marking the root as expanded also keeps update from re-showing the button on later
        // binds.
        comment.rootComment?.showReplies = true
        comment.rootComment?.innerComments = null
        this.view?.notifyItemsInserted(size)
    }

    /**
     * The result is observed on the main thread, so state and view updates run there. On success
     * the local down count and the stored downvote are changed together, so a later update
     * restores thumbedDown from commentVoteRepo. Failures either report an existing vote or offer
     * a retry that calls this method again with the same view.
     */
    override fun onThumbsDownClick(view: View?) {
        compositeDisposable.add(
            api.voteCommentDown(comment.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onComplete = {
                        tracker.trackClick("features::kommentar::dislike")
                        tracker.trackCommentAction(CommentAction.DOWNVOTE)

                        state.thumbedUp = false
                        state.thumbedDown = true
                        comment.votes?.let { it.down = it.down + 1 }
                        commentVoteRepo.saveCommentDownvote(comment.id)

                        this.view?.showSuccessSnackbar(R.string.comment_vote_success)
                        notifyChange()
                    },
                    onError = { throwable ->
                        if (throwable is HttpException) {
                            // A 304 status is taken to mean the vote already exists, so no retry
                            // action is offered.
                            if (throwable.code() == 304) {
                                this.view?.showErrorSnackbar(R.string.comment_error_already_voted)
                            } else {
                                this.view?.showErrorSnackbar(R.string.comment_vote_error, R.string.comment_vote_error_action) {
                                    onThumbsDownClick(view)
                                }
                            }
                        } else {
                            // Errors that are not HttpException are matched on their message text
                            // instead of a status code.
                            if (throwable.message?.contains("304") == true) {
                                this.view?.showErrorSnackbar(R.string.comment_error_already_voted)
                            } else {
                                this.view?.showErrorSnackbar(R.string.comment_vote_error, R.string.comment_vote_error_action) {
                                    onThumbsDownClick(view)
                                }
                            }
                        }
                        Timber.e(
                            java.lang.Exception("ENDPOINT: https://backend.example/api/v2/comments/${comment.id}/vote/down", throwable)
                        )
                    }
                )
        )
    }

    /**
     * Mirror of onThumbsDownClick: it sets thumbedUp, clears thumbedDown, increments up and stores
     * an upvote.
     */
    override fun onThumbsUpClick(view: View?) {
        compositeDisposable.add(
            api.voteCommentUp(comment.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onComplete = {
                        tracker.trackClick("features::kommentar::like")
                        tracker.trackCommentAction(CommentAction.UPVOTE)
                        state.thumbedUp = true
                        state.thumbedDown = false
                        comment.votes?.let { it.up = it.up + 1 }
                        commentVoteRepo.saveCommentUpvote(comment.id)

                        this.view?.showSuccessSnackbar(R.string.comment_vote_success)
                        notifyChange()
                    },
                    onError = { throwable ->
                        if (throwable is HttpException) {
                            if (throwable.code() == 304) {
                                this.view?.showErrorSnackbar(R.string.comment_error_already_voted)
                            } else {
                                this.view?.showErrorSnackbar(R.string.comment_vote_error, R.string.comment_vote_error_action) {
                                    onThumbsUpClick(view)
                                }
                            }
                        } else {
                            if (throwable.message?.contains("304") == true) {
                                this.view?.showErrorSnackbar(R.string.comment_error_already_voted)
                            } else {
                                this.view?.showErrorSnackbar(R.string.comment_vote_error, R.string.comment_vote_error_action) {
                                    onThumbsUpClick(view)
                                }
                            }
                        }
                        Timber.e(
                            java.lang.Exception("ENDPOINT: https://backend.example/api/v2/comments/${comment.id}/vote/up", throwable)
                        )
                    }
                )
        )
    }

    /**
     * Order of the gates: subscription, then time-of-day, then user-data refresh and confirmation,
     * then username. Only after all of them pass does the create screen open.
     */
    override fun onReplyClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        tracker.trackClick("features::kommentar::antworten")
        tracker.trackCommentAction(CommentAction.ANSWER)
        if (pianoAbohubApi.hasUserSmartphoneAbo) {
            // Before 06:00 local time the user gets an alert and no network call is made.
            if (!isCommentFeatureEnabled()) {
                navigator.showAlert(
                    R.string.comments_disabled_alert_title,
                    R.string.comments_disabled_alert_message,
                    R.string.comments_disabled_action_button
                )
            } else {
                checkUserDataOnce {
                    // The flags are checked again because checkUserDataOnce also calls back after
                    // a failed refresh.
                    if (userRepo.getUser()?.confirmed == true && userRepo.getUser()?.smsConfirmed == true) {
                        checkUsername { hasUsername ->
                            if (hasUsername) {
                                // The comment's title travels under arg_kicker and its text under
                                // arg_title, together with the content id and the id of the
                                // comment being answered.
                                navigator.startActivity(CreateCommentActivity::class.java) {
                                    it.putExtra("arg_kicker", comment.title)
                                    it.putExtra("arg_title", comment.text)
                                    it.putExtra("content_id", contentItemId)
                                    it.putExtra("comment_id", comment.id)
                                }
                            }
                        }
                    } else {
                        navigator.showAlert(null, R.string.comments_not_sms_confirmed, R.string.ok) {}
                    }
                }
            }
        } else {
            // Users without the subscription are sent to the login screen, which is started for a
            // result.
            navigator.startActivityForResult(AuthActivity.newInstance(contentItemId), 7467)
        }
    }

    /**
     * Compares now with 06:00:00.000 today in the system zone: at 05:59 it returns false, at 06:01
     * it returns true, and it stays true until midnight.
     */
    private fun isCommentFeatureEnabled() = ZonedDateTime.now().isAfter(ZonedDateTime.now().withHour(6).withMinute(0).withSecond(0).withNano(0))

    /**
     * Same chain as onReplyClick, but without the time-of-day gate.
     */
    override fun onReportClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        tracker.trackClick("features::kommentar::melden")
        tracker.trackCommentAction(CommentAction.REPORT)
        if (pianoAbohubApi.hasUserSmartphoneAbo) {
            checkUserDataOnce {
                if (userRepo.getUser()?.confirmed == true && userRepo.getUser()?.smsConfirmed == true) {
                    checkUsername { hasUsername ->
                        if (hasUsername) {
                            navigator.startActivity(ReportCommentActivity::class.java) {
                                it.putExtra(ReportCommentActivity.EXTRA_COMMENT_TITLE, comment.title)
                                it.putExtra(ReportCommentActivity.EXTRA_COMMENT_MESSAGE, comment.text)
                                it.putExtra(ReportCommentActivity.EXTRA_COMMENT_ID, comment.id)
                            }
                        }
                    }
                } else {
                    navigator.showAlert(null, R.string.comments_not_sms_confirmed, R.string.ok) {}
                }
            }
        } else {
            navigator.startActivityForResult(AuthActivity.newInstance(contentItemId), 7467)
        }
    }

    private fun forceLogin() {
        navigator.startActivity(AuthActivity.newInstance(contentItemId))
    }

    /**
     * When no username is stored, AddUsernameDialog is shown. Its callback re-reads the stored
     * user, so callback(true) follows only if a non-empty username was saved meanwhile. When a
     * username already exists, callback(true) runs synchronously.
     */
    fun checkUsername(callback: (Boolean) -> Unit) {
        if (userRepo.getUser()?.username.isNullOrEmpty()) {
            AddUsernameDialog {
                callback(!(userRepo.getUser()?.username).isNullOrEmpty())
            }.also { dialog ->
                navigator.showDialogFragment(dialog, "addUsernameDialog")
            }
        } else callback(true)
    }

    /**
     * Rebinds the row to a new comment. All derived getters read the fields set here, so these
     * assignments must come before notifyChange.
     */
    override fun update(comment: UserComment, contentItemId: Int, last: Boolean, newLevel: Boolean) {
        this.comment = comment
        this.contentItemId = contentItemId
        this.last = last
        this.newLevel = newLevel

        // Vote highlighting comes from votes recorded on this device, not from the server.
        state.thumbedUp = commentVoteRepo.isCommentUpvoted(comment.id)
        state.thumbedDown = commentVoteRepo.isCommentDownvoted(comment.id)

        val depth = comment.level
        // Worked numbers: with 6 total replies, 6 > 5, so the button shows; with 5, 5 is not > 5,
        // so it stays hidden. It appears only on the last item of a thread and
        // only while the root's replies are not already expanded.
        state.showMoreRepliesButton = last && ((comment.rootComment?.totalReplies ?: 0) > MORE_REPLIES_THRESHOLD) && comment.rootComment?.showReplies != true
        // A single notifyChange refreshes every bound property, because the getters above hold no
        // cached values.
        notifyChange()
    }

    /**
     * Observable flags for the row. Each setter fires its own BR id through
     * NotifyPropertyChangedDelegate, and every flag starts as false.
     */
    @Parcelize
    open class CommentState : BaseState() {
        @IgnoredOnParcel
        var thumbedUp by NotifyPropertyChangedDelegate(false, BR.thumbedUp)

        @IgnoredOnParcel
        var thumbedDown by NotifyPropertyChangedDelegate(false, BR.thumbedDown)

        @IgnoredOnParcel
        var showMoreRepliesButton by NotifyPropertyChangedDelegate(false, BR.showMoreRepliesButton)
    }
}
