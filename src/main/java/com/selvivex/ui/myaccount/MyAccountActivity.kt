/*
 * Shows the account screen: the layout is bound to the injected view model, and menu actions and
 * activity results are passed on to it. The view model calls back through onEditAddressClick,
 * which opens another app or its store page.
 */
package com.selvivex.ui.myaccount

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import com.selvivex.R
import com.selvivex.databinding.ActivityMyaccountBinding
import com.selvivex.ui.base.BaseActivity
import com.selvivex.util.TextHelper

class MyAccountActivity : BaseActivity<ActivityMyaccountBinding, MyAccountMvvm.ViewModel>(),
    MyAccountMvvm.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent()?.inject(this)

        // Everything below uses binding, so it must come after this call.
        setAndBindContentView(savedInstanceState, R.layout.activity_myaccount)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)

        // If the phrase is missing, indexOf gives -1 and the layout text stays as it is. Otherwise
        // only that phrase is colored: a match at 10 colors indices 10 to 18.
        getString(R.string.mein_abo_text).indexOf("Mein Abo").let {
            if (it >= 0) {
                binding.meinAboText.setText(
                    TextHelper.setColor(
                        getString(R.string.mein_abo_text),
                        resources.getColor(R.color.colorAccent, null),
                        it,
                        it + "Mein Abo".length
                    )
                )
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_myaccount, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from the abo request makes the view model refresh. Every other result
        // goes to the superclass.
        if (requestCode == MyAccountMvvm.ViewModel.REQUEST_CODE_ABO_ACTIVITY && resultCode == Activity.RESULT_OK) {
            viewModel.onAboActivityResult()
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == android.R.id.home -> {
                // Up navigation finishes with result 99. Logout finishes later, from the view
                // model, and only once it succeeds.
                setResult(99)
                finish()
                true
            }
            item.itemId == R.id.logout -> {
                viewModel.logout()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onEditAddressClick() {

        // Uses the app's launch intent when that package is installed, else a market link to the
        // same package. Either one starts in a new task.
        var intent = packageManager.getLaunchIntentForPackage("com.selvivex.styriamarketingservice.diekleinezeitung")
        if (intent != null) {
            // We found the activity now start the activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            // Not installed: bring the user to the market
            intent = Intent(Intent.ACTION_VIEW).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.parse("market://details?id=" + "com.selvivex.styriamarketingservice.diekleinezeitung")
            }
        }
        // If no app handles the intent, startActivity throws and a long toast is shown instead.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Der Play-Store konnte nicht gestartet werden", Toast.LENGTH_LONG).show()
        }

    }
}
