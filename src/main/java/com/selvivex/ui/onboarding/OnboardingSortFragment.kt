/*
 * Shows the sortable list of interests. The list uses a linear layout with spacing, and the view
 * model supplies the adapter through setDragDrop, which attaches an ItemTouchHelper for
 * reordering. The view model drives the next button's colour and label. When the host is not
 * OnboardingActivity, the app bar and the next button are hidden. The back and next clicks move
 * OnboardingPagerManager and disable their buttons until the fragment resumes.
 */
package com.selvivex.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.selvivex.R
import com.selvivex.databinding.FragmentOnboardingSortBinding
import com.selvivex.ui.base.BaseFragment
import com.selvivex.ui.mysite.interests.my.adapter.MyInterestsAdapter
import com.selvivex.util.getColorInt
import com.selvivex.util.decoration.SpacesItemDecoration
import com.selvivex.util.touchhelper.ItemTouchHelperCallback

class OnboardingSortFragment: BaseFragment<FragmentOnboardingSortBinding, OnboardingSortMvvm.ViewModel>(),
    OnboardingSortMvvm.View {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentComponent().inject(this)
        return setAndBindContentView(inflater, parent, savedInstanceState, R.layout.fragment_onboarding_sort)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerview) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpacesItemDecoration(resources.getDimensionPixelSize(R.dimen.global_padding)))
        }
        // The is check binds tighter than ==, so this is true for any host that is not
        // OnboardingActivity.
        if (requireActivity() is OnboardingActivity==false) {
            setupPersonalizationView()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.btnNext.isEnabled = true
        binding.appBarLayout.homeButton.isEnabled = true
    }

    override fun setDragDrop(adapter: MyInterestsAdapter) {
        // LEFT is passed to the callback, and the adapter receives the attached helper through
        // setTouchHelper.
        ItemTouchHelper(
            ItemTouchHelperCallback(adapter, ItemTouchHelper.LEFT)
        ).apply {
            attachToRecyclerView(binding.recyclerview)
        }.also { adapter.setTouchHelper(it) }
    }

    override fun enableButton(enable: Boolean) {
        // Only the background colour changes here; clickability is left to isEnabled.
        if (enable) binding.btnNext.setBackgroundColor(getColorInt(R.color.red))
        else binding.btnNext.setBackgroundColor(getColorInt(R.color.background_color_grey))
    }

    override fun setupPersonalizationView() {
        binding.appBarLayout.appBarLayout.visibility = View.GONE
        binding.btnNext.visibility = View.GONE
    }

    /**
     * A true value means the list is ready, and the label then switches from next to finished.
     */
    override fun setButtonText(ready: Boolean) {
        binding.btnNext.text = getString(
            if (ready) R.string.onboarding_button_finished
            else R.string.onboarding_button_next
        )
    }

    override fun onBackClick() {
        OnboardingPagerManager.onBackClick()
        binding.appBarLayout.homeButton.isEnabled = false
    }

    override fun onNextClick() {
        // The button stays disabled until onResume, so a second tap cannot advance the pager
        // twice.
        OnboardingPagerManager.onNextClick()
        binding.btnNext.isEnabled = false
    }
}
