/*
 * Drives the comment list screen for one content item. setData stores the item's header data and
 * loads the first page of comments; each response arrives on the main thread, sets the bindable
 * flags of CommentsState and fills the adapter. Later pages come through loadNextPage, which uses
 * the pagination kept from the last successful response, so paging needs a completed first load.
 * Tapping the new-comment button passes a chain of checks (subscription, time of day, confirmed
 * account, username) before the create screen opens; without a subscription it opens AuthActivity
 * instead, whose result re-enters the same chain. All requests are held in compositeDisposable.
 */
package com.selvivex.ui.comment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.VisibleForTesting
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

import com.selvivex.BR
import com.selvivex.R
import com.selvivex.data.local.UserRepo
import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.data.model.remote.comments.CommentsResponse
import com.selvivex.data.model.remote.comments.UserComment
import com.selvivex.data.remote.ShorelineApi
import com.selvivex.injection.scope.PerActivity
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.authorization.AuthActivity
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.BaseState
import com.selvivex.ui.base.viewmodel.RxBaseStateViewModel
import com.selvivex.ui.comment.adapter.CommentListAdapter
import com.selvivex.ui.comment.create.CreateCommentActivity
import com.selvivex.ui.tracking.ArticleEvent
import com.selvivex.util.extensionfunctions.hasUserSmartphoneAbo
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import org.threeten.bp.ZonedDateTime

import timber.log.Timber

@PerActivity
class CommentListViewModel(private val navigator: Navigator,
                           override val adapter: CommentListAdapter,
                           private val api: ShorelineApi,
                           private val pianoAbohubApi: PianoAbohubApi,
                           private val userRepo: UserRepo) :
        RxBaseStateViewModel<CommentListMvvm.View, CommentListViewModel.CommentsState>(), CommentListMvvm.ViewModel {

    /**
     * Returns the colour passed to setData; it stays 0 until setData has run.
     */
    override val color: Int
        get() = colorInt

    /**
     * Is a resource id, not a colour value: gray before 06:00 local time and accent from then on,
     * using the same check that gates comment creation.
     */
    override val fabColor: Int
        get() = if (isCommentFeatureEnabled()) R.color.colorAccent else R.color.klz_gray

    private var colorInt: Int = 0

    /**
     * Sent with every comments request and passed to CreateCommentActivity and AuthActivity; it is
     * 0 until setData runs.
     */
    private var contentItemId: Int = 0
    private var contentItem: ContentItem? = null

    override var kicker: String = ""

    override var title: String = ""

    /**
     * Replaced after every successful first-page or next-page response. While it is null, or has
     * no next page, loadNextPage sends no request.
     */
    private var pagination: CommentsResponse.Paginations? = null

    /**
     * Restarts from the first page; on success the adapter list is replaced rather than appended.
     */
    override fun refresh() {
        loadComments()
    }

    /**
     * All fields must be assigned before loadComments, because the request reads contentItemId.
     */
    override fun setData(contentItem: ContentItem, kicker: String, title: String, contentItemId: Int, colorInt: Int) {
        tracker.trackView(contentItem)
        this.contentItem = contentItem
        this.kicker = kicker
        this.title = title
        this.contentItemId = contentItemId
        this.colorInt = colorInt
        loadComments()
    }

    /**
     * Runs after returning from the screen opened for the missing subscription. It repeats the
     * whole new-comment flow only if a subscription now exists; otherwise nothing happens.
     */
    override fun onActivityResult() {
        if (pianoAbohubApi.hasUserSmartphoneAbo) {
            onNewCommentClick()
        }
    }

    override fun onNewCommentClick() {
        // Tracking runs on every tap, whatever the outcome, but only once setData has supplied a
        // content item.
        contentItem?.let { item ->
            with(tracker) {
                trackView(item)
                trackClick("features::kommentar::erstellen")
                trackArticle(ArticleEvent.COMMENT_ARTICLE, item, null)
            }
        }

        if (pianoAbohubApi.hasUserSmartphoneAbo) {
            if (isCommentFeatureEnabled()) {
                checkUserDataOnce {
                    // Reads the repo again because checkUserDataOnce may have just replaced the
                    // user with server data.
                    if (userRepo.user?.confirmed == true && userRepo.user?.smsConfirmed == true) {
                        checkUsername { hasUsername ->
                            if (hasUsername) {
                                navigator.startActivity(CreateCommentActivity::class.java) {
                                    it.putExtra("arg_kicker", kicker)
                                    it.putExtra("arg_title", title)
                                    it.putExtra("content_id", contentItemId)
                                }
                            }
                        }

                    } else {
                        navigator.showAlert(null, R.string.comments_not_sms_confirmed, R.string.ok, {
                            // ignore in the moment
                        })
                    }
                }

            } else {
                navigator.showAlert(
                        R.string.comments_disabled_alert_title,
                        R.string.comments_disabled_alert_message,
                        R.string.comments_disabled_action_button)
            }
        } else {
            // A user without a subscription is sent to sign in with this request code; the result
            // returns through onActivityResult.
            navigator.startActivityForResult(AuthActivity.newInstance(contentItemId), 7467)
        }
    }

    @VisibleForTesting
    private fun checkUserDataOnce(runnable: Runnable) {
        userRepo.user?.let {
            if (it.confirmed && it.smsConfirmed) {
                runnable.run()
                return
            }
        }

        api.getUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    userRepo.user = it
                    runnable.run()
                }) {
                    runnable.run()
                    Timber.e(Exception("ENDPOINT: https://api.news-backend.example/api/v2/user", it))
                }
                .addTo(compositeDisposable)
    }

    @VisibleForTesting
    fun checkUsername(callback: (hasUsername: Boolean) -> Unit) {
        val username = userRepo.user?.username
        if (username.isNullOrEmpty()) {
            val dialog = AddUsernameDialog {
                val newUsername = userRepo.user?.username
                callback.invoke(!newUsername.isNullOrEmpty())
            }
            navigator.showDialogFragment(dialog, "addUsernameDialog")
        } else {
            callback.invoke(true)
        }
    }

    override fun onReloadClick() {
        loadComments()
    }

    @VisibleForTesting
    fun loadComments() {
        state.isLoading = true
        state.showComments = false
        state.noCommentsFound = false
        state.errorLoadingComments = false

        compositeDisposable.add(api.getComments(contentItemId, null, LOAD_PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess(it) }, { onError(it) }))
    }

    @VisibleForTesting
    private fun getRecursiveReplies(list: List<UserComment>, step: Int): MutableList<UserComment> {
        val repliesList = mutableListOf<UserComment>()
        for (item in list) {
            val sublist = item.copyWithoutReplies(step)
            repliesList.add(sublist)
            item.replies?.let { subreplies -> repliesList.addAll(getRecursiveReplies(subreplies, step + 1)) }
        }
        return repliesList
    }

    private fun isCommentFeatureEnabled(): Boolean {
        // Uses the system default zone. At 05:30 today's 06:00 lies ahead, so the result is false.
        // At exactly 06:00:00.0 isAfter is also false, and at 06:01 it is true.
        val zeroZoneDate = ZonedDateTime.now().withHour(6).withMinute(0).withSecond(0).withNano(0)
        return ZonedDateTime.now().isAfter(zeroZoneDate)
    }

    override fun loadNextPage() {
        // While the next page loads, the more-loading indicator stays visible; the request reuses
        // LOAD_PAGE_SIZE.
        pagination?.next?.let {
            state.isMoreLoadingVisible = true
            compositeDisposable.add(api.getComments(contentItemId, pagination!!.next.page, LOAD_PAGE_SIZE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::onLoadMoreSuccess, ::onLoadMoreError))
        }
    }

    @VisibleForTesting
    private fun onSuccess(commentsResponse: CommentsResponse) {
        state.isLoading = false
        if (commentsResponse.total == 0) {
            state.noCommentsFound = true
        } else {
            adapter.setList(commentsResponse.items, contentItemId)
            state.showComments = true
        }
        pagination = commentsResponse.pages
        view!!.resetLoadMoreListener()
    }

    @VisibleForTesting
    private fun onLoadMoreSuccess(commentsResponse: CommentsResponse) {
        if (commentsResponse.total > 0) {
            state.showComments = true
            adapter.appendList(commentsResponse.items)
        }

        state.isMoreLoadingVisible = false
        pagination = commentsResponse.pages
    }

    @VisibleForTesting
    private fun onError(error: Throwable) {
        state.isLoading = false
        state.showComments = false
        state.noCommentsFound = false
        state.errorLoadingComments = true

        Timber.e(Exception("ENDPOINT: https://api.news-backend.example/api/v1/comments", error))
    }

    @VisibleForTesting
    private fun onLoadMoreError(error: Throwable) {
        state.isMoreLoadingVisible = false

        Timber.e(Exception("ENDPOINT: https://api.news-backend.example/api/v1/comments", error))
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val onCommentsVisiblePropertyChangedListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable, propertyId: Int) {
            view?.setCollapsingEnabled((observable as ObservableBoolean).get())
        }
    }

    companion object {
        /**
         * Used for both the first page and every following page.
         */
        const val LOAD_PAGE_SIZE = 5
    }

    /**
     * Each setter notifies data binding with its BR id. isLoading starts true, so a fresh state
     * shows the loading indicator before any request.
     */
    open class CommentsState : BaseState() {
        @get:Bindable
        @delegate:Transient
        var showComments: Boolean by NotifyPropertyChangedDelegate(false, BR.showComments)

        @get:Bindable
        @delegate:Transient
        var noCommentsFound: Boolean by NotifyPropertyChangedDelegate(false, BR.noCommentsFound)

        @get:Bindable
        @delegate:Transient
        var isLoading: Boolean by NotifyPropertyChangedDelegate(true, BR.isLoading)

        @get:Bindable
        @delegate:Transient
        var isMoreLoadingVisible: Boolean by NotifyPropertyChangedDelegate(false, BR.isMoreLoadingVisible)

        @get:Bindable
        @delegate:Transient
        var errorLoadingComments: Boolean by NotifyPropertyChangedDelegate(false, BR.errorLoadingComments)

        /**
         * Writes only a marker int. createFromParcel reads it and returns a new state with default
         * flags, so flag values are not carried through a parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CommentsState> = object : Parcelable.Creator<CommentsState> {
                override fun createFromParcel(source: Parcel): CommentsState {
                    source.readInt()
                    return CommentsState()
                }

                override fun newArray(size: Int): Array<CommentsState?> = arrayOfNulls(size)
            }
        }
    }

}
