/*
 * Base fragment for picking interests; each subclass supplies the flow layout that holds the chips
 * and its own finish. The view model pushes items through addOrUpdateInterests, and each chip
 * reports its toggles back through onInterestItemSelectChanged. The submit item and the home
 * button both call onSubmitClick.
 */
package com.selvivex.ui.mysite.interests.choose

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.ViewDataBinding

import com.selvivex.R
import com.selvivex.data.model.local.interests.InterestItem
import com.selvivex.ui.base.BaseFragment
import com.selvivex.ui.mysite.interests.choose.view.InterestsItemView

abstract class ChooseInterestsFragment<B: ViewDataBinding>: BaseFragment<B,ChooseInterestsMvvm.ViewModel>(),
        ChooseInterestsMvvm.View {

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.submit, android.R.id.home -> {
                viewModel.onSubmitClick(); true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_mysite_choose_interests, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun addOrUpdateInterests(interestItems: List<InterestItem>) {
        // An empty flow layout means this is the first delivery, so one InterestsItemView is built
        // per item. Later deliveries reuse the chips by index, rebinding listeners and only
        // syncing selection; for example, five items update children 0 to 4, and an index with no
        // child is skipped.
        if (getFlowLayout().getChildAt(0) == null) {
            interestItems.forEach { interestItem ->
                val interestView = InterestsItemView(context, interestItem)
                interestView.setOnSelectChangedListener { isChecked ->
                    viewModel.onInterestItemSelectChanged(interestItem.id, isChecked)
                }
                getFlowLayout().addView(interestView, interestView.flowLayoutParams)
            }
        } else {
            (0 until interestItems.size).forEach { index ->
                (getFlowLayout().getChildAt(index) as InterestsItemView?)?.apply {
                    this.setOnSelectChangedListener { isChecked ->
                        viewModel.onInterestItemSelectChanged(this.item.id, isChecked)
                    }
                    this.isSelected = interestItems[index].isSelected
                }
            }
        }
    }

    override fun showNoItemSelectedAlert() {
        Toast.makeText(context, R.string.interests_error_none, Toast.LENGTH_LONG).show()
    }

    /**
     * Clears every chip's listener before the view goes, so no chip keeps calling the view model;
     * the cast assumes the flow layout holds only InterestsItemView children.
     */
    override fun onDestroyView() {
        (0 until getFlowLayout().childCount).map { getFlowLayout().getChildAt(it) as InterestsItemView }.forEach { it.setOnSelectChangedListener(null) }
        super.onDestroyView()
    }

    abstract fun getFlowLayout(): ViewGroup
}
