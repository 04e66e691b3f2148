/*
 * Shows the push channel preference list behind a smartphone subscription check. onCreate sets up
 * the toolbar and the RecyclerView. If the user lacks that subscription, it then starts the login
 * flow for a result. onActivityResult checks the subscription again and closes the screen if it is
 * still missing.
 */
package com.selvivex.ui.push

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvivex.R
import com.selvivex.databinding.ActivityPushpreferenceBinding
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.authorization.AuthActivity
import com.selvivex.ui.base.BaseActivity
import com.selvivex.util.extensionfunctions.getHasUserSmartphoneAbo
import javax.inject.Inject

class PushPreferenceActivity : BaseActivity<ActivityPushpreferenceBinding, PushPreferenceMvvm.ViewModel>(),
    PushPreferenceMvvm.View {

    companion object {
        /**
         * Identifies the login launch when its result comes back in onActivityResult.
         */
        const val REQUEST_CODE_PUSH_PREFERENCE = 9876
    }

    @Inject
    internal lateinit var pianoAbohubApi: PianoAbohubApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        setAndBindContentView(savedInstanceState, R.layout.activity_pushpreference,)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
        }
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.layoutManager = layoutManager
        binding.recyclerview.addItemDecoration(DividerItemDecoration(this, layoutManager.orientation))
        binding.recyclerview.isNestedScrollingEnabled = false

        // The subscription is read through an extension on the injected API, so the inject call
        // above must run before this check.
        if(!pianoAbohubApi.getHasUserSmartphoneAbo())
            startActivityForResult(AuthActivity.newInstance(), REQUEST_CODE_PUSH_PREFERENCE)
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            android.R.id.home -> {
                // Up navigation just finishes this activity and reports the item as handled.
                finish(); true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is ignored; whether the screen stays open rests only on checking the
        // subscription again after login returns.
        if(requestCode == REQUEST_CODE_PUSH_PREFERENCE && !pianoAbohubApi.getHasUserSmartphoneAbo())
            finish()
        super.onActivityResult(requestCode, resultCode, data)
    }
}
