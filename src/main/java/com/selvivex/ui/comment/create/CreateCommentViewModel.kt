/*
 * Validates the comment form and posts it as a new comment or as a reply, then reports the
 * outcome. setData must run before onSendClick so the content and reply ids are known. The form
 * text lives in State, whose title and message setters clear their own error. A send shows
 * progress, observes the API call on the main thread and keeps the subscription in
 * compositeDisposable; success opens the view's dialog, and failure shows an alert through
 * navigator.
 */
package com.selvivex.ui.comment.create

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.selvivex.BR
import com.selvivex.R
import com.selvivex.data.local.UserRepo
import com.selvivex.data.model.local.comments.CommentRequest
import com.selvivex.data.remote.ShorelineApi
import com.selvivex.ui.authorization.AuthActivity
import com.selvivex.ui.base.navigator.Navigator
import com.selvivex.ui.base.viewmodel.BaseState
import com.selvivex.ui.base.viewmodel.RxBaseStateViewModel
import com.selvivex.util.kotlin.NotifyPropertyChangedActionDelegate
import com.selvivex.util.kotlin.NotifyPropertyChangedDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.HttpException
import timber.log.Timber

class CreateCommentViewModel(val resources: Resources,
                             val navigator: Navigator,
                             val userRepo: UserRepo,
                             val api: ShorelineApi
) : RxBaseStateViewModel<CreateCommentMvvm.View, CreateCommentViewModel.State>(),
        CreateCommentMvvm.ViewModel {
    /**
     * Setting either property notifies data binding through its BR id.
     */
    override var title: String by NotifyPropertyChangedDelegate("", BR.title)
    override var kicker: String by NotifyPropertyChangedDelegate("", BR.kicker)
    var contentItemId: Int = 0
    /**
     * Null sends through postComment; any other value makes the post a reply to that comment.
     */
    var commentId: Int? = null

    override fun setData(kicker: String, title: String, contentItemId: Int, commentId: Int?) {
        this.kicker = kicker
        this.title = title
        this.contentItemId = contentItemId
        this.commentId = commentId
    }

    override fun onSendClick() {
        tracker.trackClick("features::kommentar::absenden")
        // Every check runs before valid is read, so an empty title and a 1200-character message
        // both show their error at once and nothing is sent.
        var valid = true

        if (state.title.length == 0) {
            state.titleError = resources.getString(R.string.comment_create_title_empty)
            valid = false
        } else if (state.title.length > 80) {
            state.titleError = resources.getString(R.string.comment_create_title_too_long)
            valid = false
        }

        if (state.message.length == 0) {
            state.messageError = resources.getString(R.string.comment_create_message_empty)
            valid = false
        } else if (state.message.length > 1000) {
            state.messageError = resources.getString(R.string.comment_create_message_too_long)
            valid = false
        }

        if (valid) {
            addComment()
        }
    }

    private fun addComment() {
        view?.showProgress()

        // Both branches build the same request and differ only in which API method is called.
        commentId?.let {
            val request = CommentRequest(contentItemId, state.title, state.message)

            // Results are observed on the main thread because the callbacks touch the view; the
            // error branch shows the alert before logging.
            val disposables = api.postCommentReply(it, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onCommentPosted() }, { onCommentPostError(it); Timber.e(Exception("ENDPOINT: https://comments-api.example/api/v2/comments/$commentId/reply", it)) })
            compositeDisposable.add(disposables)
        } ?: run {
            val request = CommentRequest(contentItemId, state.title, state.message)
            val disposables = api.postComment(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onCommentPosted() }, { onCommentPostError(it); Timber.e(Exception("ENDPOINT: https://comments-api.example/api/v2/comments", it)) })
            compositeDisposable.add(disposables)
        }
    }

    private fun onCommentPosted() {
        view?.hideProgress()
        view?.showCommentSuccessDialog()
    }

    /**
     * Progress is hidden first in both cases. An HTTP 403 gets the comment_not_activated message,
     * and every other failure, including non-HTTP ones, gets the generic error.
     */
    private fun onCommentPostError(throwable: Throwable) {
        view?.hideProgress()
        if (throwable is HttpException && throwable.code() == 403) {
            navigator.showAlert(
                    null,
                    R.string.comment_not_activated,
                    R.string.ok)
        } else {
            navigator.showAlert(
                    null,
                    R.string.comment_create_error_message,
                    R.string.ok)
        }
    }

    /**
     * Opens AuthActivity for the current content item.
     */
    private fun forceLogin() {
        navigator.startActivity(AuthActivity.newInstance(contentItemId))
    }

    class State() : BaseState() {
        @delegate:Transient
        var title: String by NotifyPropertyChangedActionDelegate("", BR.title, { titleError = null })
        @delegate:Transient
        var titleError: String? by NotifyPropertyChangedDelegate("", BR.titleError)
        @delegate:Transient
        var message: String by NotifyPropertyChangedActionDelegate("", BR.message, { messageError = null })
        @delegate:Transient
        var messageError: String? by NotifyPropertyChangedDelegate("", BR.messageError)

        /**
         * The parcel form is a single int: writeToParcel writes it, and createFromParcel reads it
         * and returns a State with default values.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel): State {
                    parcel.readInt()
                    return State()
                }
                override fun newArray(size: Int) = arrayOfNulls<State?>(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(1)
            }
        }
    }
}
