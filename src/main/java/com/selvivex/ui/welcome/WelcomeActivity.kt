/*
 * Hosts the welcome screen inside a toolbar whose up button shows a close icon. The activity has
 * no view model logic of its own and closes when that button is pressed.
 */
package com.selvivex.ui.welcome

import android.os.Bundle
import android.view.MenuItem
import com.selvivex.R
import com.selvivex.databinding.ActivityWelcomeBinding
import com.selvivex.ui.base.BaseActivity
import com.selvivex.ui.base.viewmodel.NoOpViewModel

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding, NoOpViewModel>(), WelcomeMvvm.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        setAndBindContentView(savedInstanceState, layout)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the toolbar's up button, which finishes the activity here. All other menu
        // items go to the base class.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }
}
