/*
 * Shows one horoscope item passed in the launching intent: it gets the view model, binds the
 * layout, wires the back button and list spacing, then hands the item to the view model, which
 * loads its favourite state and fills the list.
 */
package com.selvivex.ui.mysite.horoscopedetail

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.selvivex.R
import com.selvivex.data.local.section.HoroscopeItem
import com.selvivex.databinding.ActivityHoroscopeDetailBinding
import com.selvivex.util.decoration.SpacesItemDecoration

class HoroscopeDetailActivity :
    Hilt_HoroscopeDetailActivity<ActivityHoroscopeDetailBinding, HoroscopeDetailMvvm.ViewModel>(),
    HoroscopeDetailMvvm.View {

    companion object {
        val EXTRA_HOROSCOPE = "extra_horoscope"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ViewModelProvider(this)[HoroscopeDetailViewModel::class.java].let { viewModel = it }

        setAndBindContentView(savedInstanceState, layout)
        binding.run {
            ivBack.setOnClickListener { finish() }
            recyclerview.run {
                setHasFixedSize(true)
                addItemDecoration(SpacesItemDecoration(resources.getDimensionPixelSize(R.dimen.global_padding)))
                isNestedScrollingEnabled = false
            }
        }

        // Without the extra, update never runs, so the view model keeps its empty default item and
        // the list stays empty.
        val horoscopeItem = intent.getParcelableExtra<HoroscopeItem>(EXTRA_HOROSCOPE)
        if (horoscopeItem != null) {
            viewModel.update(horoscopeItem)
        }
    }
}
