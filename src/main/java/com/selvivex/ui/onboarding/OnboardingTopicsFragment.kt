/*
 * Fragment for the onboarding topics step, also used outside OnboardingActivity as a
 * personalization screen. It shows interests as selectable item views in a flow layout and
 * forwards selection changes to the view model. It styles the Next button from whether any shown
 * topic is chosen. Next and back delegate to OnboardingPagerManager and disable their buttons,
 * which onResume enables again.
 */
package com.selvivex.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selvivex.R
import com.selvivex.data.model.local.interests.InterestItem
import com.selvivex.databinding.FragmentOnboardingTopicsBinding
import com.selvivex.ui.base.BaseFragment
import com.selvivex.ui.mysite.interests.choose.view.InterestsItemView
import com.selvivex.util.getColorInt

class OnboardingTopicsFragment : BaseFragment<FragmentOnboardingTopicsBinding, OnboardingTopicsMvvm.ViewModel>(), OnboardingTopicsMvvm.View {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentComponent().inject(this)
        return setAndBindContentView(
            inflater,
            container,
            savedInstanceState,
            R.layout.fragment_onboarding_topics
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When hosted by any other activity, the app bar and button are hidden, and interests load
        // at once instead of after the follow-topics button press.
        if(requireActivity() !is OnboardingActivity) {
            setupPersonalizationView()
        }
    }

    override fun setupPersonalizationView() {
        binding.appBarLayout.appBarLayout.visibility = View.GONE
        binding.btnOnboardingTopics.visibility = View.GONE
        // Setting clickedFollowTopics first means a later onButtonClick would navigate instead of
        // loading again.
        viewModel.setClickedFollowTopics()
        viewModel.loadInterests()
    }

    override fun displayInterests(interests: List<InterestItem>) {
        // Create the item views on first display, otherwise only rebind the existing ones
        if (binding.flowlayout.getChildAt(0) == null) {
            for (interestItem in interests) {
                val view = InterestsItemView(context, interestItem)
                // Each listener captures its own interestItem, so a toggle reports that item's id.
                view.setOnSelectChangedListener { isSelected ->
                    viewModel.onInterestItemSelectChanged(interestItem.id, isSelected)
                }
                binding.flowlayout.addView(view, view.flowLayoutParams)
            }
        } else {
            // Children are matched to interests by index. The listener is reattached with the
            // child's own item id, and only the selection state is copied from the list. Indexes
            // past the child count give null from getChildAt and are skipped.
            var i = 0
            val size = interests.size
            while (i < size) {
                val childAt: InterestsItemView? =
                    binding.flowlayout.getChildAt(i) as InterestsItemView?
                if (childAt != null) {
                    childAt.setOnSelectChangedListener { isSelected ->
                        viewModel.onInterestItemSelectChanged(
                            childAt.item.id,
                            isSelected
                        )
                    }
                    childAt.isSelected = interests[i].isSelected
                }
                i++
            }
        }
    }

    override fun setUpButtonNext() {
        binding.btnOnboardingTopics.text = getString(R.string.onboarding_button_next)
        // Red when at least one shown topic is selected, grey otherwise.
        when (viewModel.areTopicsChecked()) {
            true -> {
                binding.btnOnboardingTopics.setBackgroundColor(getColorInt(R.color.red))
            }
            false -> {
                binding.btnOnboardingTopics.setBackgroundColor(
                    getColorInt(R.color.background_color_grey)
                )
            }
        }
    }

    override fun onBackClick() {
        OnboardingPagerManager.onBackClick()
        // The home button stays disabled until onResume enables it again, so further taps before
        // then do nothing.
        binding.appBarLayout.homeButton.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        // Enables the buttons again that onNextClick and onBackClick disabled, each time the
        // fragment resumes.
        binding.btnOnboardingTopics.isEnabled = true
        binding.appBarLayout.homeButton.isEnabled = true

    }

    override fun onNextClick() {
        OnboardingPagerManager.onNextClick()
        binding.btnOnboardingTopics.isEnabled = false
    }
}
