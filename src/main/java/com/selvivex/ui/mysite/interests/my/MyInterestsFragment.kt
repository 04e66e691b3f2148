/*
 * Shows a vertical RecyclerView list with spacing between rows, where rows can be reordered by
 * drag and drop once the view model calls setDragDrop. The toolbar home and submit items both end
 * the host activity with RESULT_OK.
 */
package com.selvivex.ui.mysite.interests.my

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.selvivex.R
import com.selvivex.databinding.FragmentMyInterestsBinding
import com.selvivex.ui.base.BaseFragment
import com.selvivex.ui.mysite.interests.my.adapter.MyInterestsAdapter
import com.selvivex.util.decoration.SpacesItemDecoration
import com.selvivex.util.touchhelper.ItemTouchHelperCallback

class MyInterestsFragment : BaseFragment<FragmentMyInterestsBinding, MyInterestsMvvm.ViewModel>(), MyInterestsMvvm.View {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentComponent().inject(this)
        // Without this, the toolbar home and submit items would never reach onOptionsItemSelected.
        setHasOptionsMenu(true)
        return setAndBindContentView(inflater, container, savedInstanceState, R.layout.fragment_my_interests)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home and submit are handled the same way. The host activity gets RESULT_OK with an
            // empty Intent and finishes, so the caller can't tell which one was pressed. Returning
            // true marks the event as consumed.
            android.R.id.home, R.id.submit -> {
                activity?.apply {
                    setResult(
                        Activity.RESULT_OK,
                        Intent()
                    )
                    finish()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fixed size lets the RecyclerView skip measuring itself again when item content
        // changes. Row spacing comes from the global padding dimension.
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.addItemDecoration(SpacesItemDecoration(resources.getDimensionPixelSize(R.dimen.global_padding)))
    }

    override fun setDragDrop(adapter: MyInterestsAdapter) {
        // The view model calls this from attachView. The helper is attached to this fragment's
        // recycler and is also handed to the adapter, so rows can start drags through it.
        val touchCallback = ItemTouchHelperCallback(adapter, 4)
        val touchHelper = ItemTouchHelper(touchCallback)
        touchHelper.attachToRecyclerView(binding.recyclerview)
        adapter.setTouchHelper(touchHelper)
    }
}
