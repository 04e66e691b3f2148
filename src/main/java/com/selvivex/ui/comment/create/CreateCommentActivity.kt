/*
 * Screen where the user writes a comment or a reply. onCreate hands the intent extras to the view
 * model, which validates and sends. The view model then drives this activity through showProgress,
 * hideProgress and the two result dialogs.
 */
package com.selvivex.ui.comment.create

import android.app.ProgressDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import com.selvivex.R
import com.selvivex.databinding.ActivityCommentCreateBinding
import com.selvivex.ui.base.BaseActivity

class CreateCommentActivity : BaseActivity<ActivityCommentCreateBinding, CreateCommentMvvm.ViewModel>(),
    CreateCommentMvvm.View {
    /**
     * Kept so hideProgress can dismiss the dialog; a call made before any showProgress does
     * nothing.
     */
    var progressDialog: ProgressDialog? = null

    override fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        setAndBindContentView(savedInstanceState, R.layout.activity_comment_create)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
        // arg_kicker and arg_title must be present, or the !! throws. content_id falls back to 0.
        // comment_id is passed only when the extra exists, so a null id means a new comment and
        // any present id, even 0, means a reply.
        viewModel.setData(
            intent.getStringExtra("arg_kicker")!!,
            intent.getStringExtra("arg_title")!!,
            intent.getIntExtra("content_id", 0),
            if (intent.hasExtra("comment_id")) intent.getIntExtra("comment_id", 0) else null
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The dialog has only an OK button, so the screen stays open.
     */
    override fun showCommentErrorDialog() {
        AlertDialog.Builder(this).apply {
            setMessage(R.string.comment_create_error_message)
            setPositiveButton(android.R.string.ok, null)
            show()
        }
    }

    /**
     * Confirming closes the screen, since the comment was sent.
     */
    override fun showCommentSuccessDialog() {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.comment_create_success_title)
            setMessage(R.string.comment_create_success_message)
            setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            show()
        }
    }

    override fun showProgress() {
        progressDialog = ProgressDialog(this).apply {
            setMessage(resources.getString(R.string.please_wait))
            setIndeterminate(true)
            show()
        }
    }
}
