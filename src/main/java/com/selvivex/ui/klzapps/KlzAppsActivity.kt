/*
 * Screen listing apps in a vertical list with dividers, under a toolbar whose up arrow closes the
 * activity.
 */
package com.selvivex.ui.klzapps

import android.os.Bundle
import android.view.MenuItem

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.selvivex.R
import com.selvivex.databinding.ActivityKlzappsBinding
import com.selvivex.ui.base.BaseActivity

class KlzAppsActivity : BaseActivity<ActivityKlzappsBinding, KlzAppsMvvm.ViewModel>(), KlzAppsMvvm.View {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the content view is bound, so injected members already exist when
        // setAndBindContentView runs.
        activityComponent().inject(this)

        setAndBindContentView(savedInstanceState, R.layout.activity_klzapps)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)

        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up simply finishes this activity instead of navigating to a parent screen; other
                // menu items fall through to the superclass.
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
