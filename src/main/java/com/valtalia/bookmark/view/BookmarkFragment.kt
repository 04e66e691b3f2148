/*
 * Shows the bookmark list from the view model's flow in a RecyclerView and lets the user open a
 * bookmark, delete one with a left swipe (with undo), or select several and delete them after
 * confirming. onViewCreated builds the repository, factory and view model, and then initView
 * connects the adapter to the flow and attaches the swipe helper. One click listener either passes
 * the bookmark to the host's BookmarkSelectionListener or, in SELECT mode, toggles the row in
 * viewModel.selectedItems, which is keyed by list position. enterSelectMode, onCancelClicked,
 * selectAll, deselectAll and onDeleteConfirmed keep the menu items, the selection bar and the
 * per-item isSelectMode/isSelected flags in step. Menu references exist only after
 * onCreateOptionsMenu, so every use goes through a safe call.
 */
package com.valtalia.bookmark.view

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valtalia.bookmark.BookmarkSelectionType
import com.valtalia.bookmark.ColorIds
import com.valtalia.bookmark.MenuResources
import com.valtalia.bookmark.R
import com.valtalia.bookmark.ResourceIds
import com.valtalia.bookmark.StringResources
import com.valtalia.bookmark.repo.BookmarkRepository
import com.valtalia.bookmark.setTint
import com.valtalia.bookmark.viewmodels.BookmarkViewModel
import com.valtalia.bookmark.viewmodels.BookmarkViewModelFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import app.bookmark.view.BookmarkFragmentBinding
import kotlinx.coroutines.delay
import com.valtalia.bookmark.data.BookmarkItem

/**
 * Declared open so it can be subclassed. The OnClickListener interface here serves only the
 * selection bar's delete icon, which initView registers.
 */
open class BookmarkFragment : Fragment(), View.OnClickListener {
    /**
     * Kept so onPause can dismiss a pending undo snackbar. It is set to null there and in
     * onDestroyView.
     */
    var snackbar: Snackbar? = null
    lateinit var viewModelFactory: BookmarkViewModelFactory
    /**
     * Null until initView creates it, which is why callers reach it through safe calls.
     */
    var adapter: BookMarkAdapter? = null
        private set
    private var _binding: BookmarkFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException because of the !! on the backing field.
     */
    val binding: BookmarkFragmentBinding
        get() = _binding!!
    /**
     * Stays null when the host activity does not implement the interface, which turns every
     * notification to the host into a no-op.
     */
    var selectionListener: BookmarkSelectionListener? = null
        private set
    /**
     * Kept so select mode can detach the swipe handling and cancel can attach it again.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Filled in by onCreateOptionsMenu. Until then, every visibility change aimed at these items
     * is skipped.
     */
    private var selectAllMenuItem: MenuItem? = null
    private var deselectAllMenuItem: MenuItem? = null
    private var selectMenuItem: MenuItem? = null
    private var cancelMenuItem: MenuItem? = null

    /**
     * Assigned in onViewCreated. Reading it earlier, for example from onCreateOptionsMenu, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BookmarkViewModel

    companion object {
        @JvmField
        val TAG: String = BookmarkFragment::class.java.name
    }

    /**
     * In VIEW mode a click opens the bookmark. In any other mode it toggles selection and
     * refreshes the delete icon, the count text and the select/deselect-all menu items.
     */
    private val itemClickListener = object : BookmarkClickListener {
        override fun onBookmarkItemClick(item: BookmarkItem, position: Int) {
            if (viewModel.selectionType == BookmarkSelectionType.VIEW) {
                // Requires the item to carry bookmarkData; a null there throws.
                selectionListener?.onBookmarkClicked(item.bookmarkData!!)
            } else {
                // Handle selections
                if (!viewModel.selectedItems.containsKey(position)) {
                    // The map is keyed by adapter position, so two clicks on position 3 first add
                    // it and then remove it.
                    viewModel.selectedItems[position] = item
                } else {
                    viewModel.selectedItems.remove(position)
                }
                // invert the item selected
                item.isSelected = !item.isSelected
                // trigger notify
                adapter?.notifyItemChanged(position)
                // The text follows the count: one item gives the singular text, 4 items give "4 "
                // plus the plural text, and 0 items disable the delete icon through
                // resetSelectionUi.
                if (viewModel.selectedItems.size == 1) {
                    // Enable delete bbutton
                    binding.selectionBar.deleteIcon.setTint(
                        ContextCompat.getColor(requireActivity(), ColorIds.bottom_nav_active_tab_color)
                    )
                    binding.selectionBar.deleteIcon.isEnabled = true
                    binding.selectionBar.selectedText.text =
                        getString(StringResources.text_one_bookmark_selected)
                } else if (viewModel.selectedItems.size > 1) {
                    // Enable delete bbutton
                    binding.selectionBar.deleteIcon.setTint(
                        ContextCompat.getColor(requireActivity(), ColorIds.bottom_nav_active_tab_color)
                    )
                    binding.selectionBar.deleteIcon.isEnabled = true
                    binding.selectionBar.selectedText.text =
                        "${viewModel.selectedItems.size} " + getString(StringResources.text_multiple_bookmark_selected)
                } else {
                    resetSelectionUi()
                }
                // update the select/ deselect menu item
                if (viewModel.loaded) {
                    // selectAll sets loaded, so the first click after it clears the flag. The
                    // count check below then decides which menu item is visible.
                    viewModel.loaded = false
                    selectAllMenuItem?.isVisible = true
                    deselectAllMenuItem?.isVisible = false
                }
                // With 5 available bookmarks and 5 selected, "deselect all" is shown; with 4
                // selected, "select all" is shown.
                if (viewModel.selectedItems.size == viewModel.countAvailableBookmarks()) {
                    deselectAllMenuItem?.isVisible = true
                    selectAllMenuItem?.isVisible = false
                } else {
                    deselectAllMenuItem?.isVisible = false
                    selectAllMenuItem?.isVisible = true
                }
            }
        }
    }

    /**
     * The binding becomes valid here, and the view is not attached to the container at inflation
     * time.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = BookmarkFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuResources.bookmark_menu, menu)
        selectMenuItem = menu.findItem(R.id.menu_select)
        // "Select" is offered only when the bookmark list currently held by the view model is
        // non-empty.
        selectMenuItem?.isVisible = !viewModel.bookmarks.value.isEmpty()
        cancelMenuItem = menu.findItem(R.id.menu_cancel)
        selectAllMenuItem = menu.findItem(R.id.menu_select_all)
        deselectAllMenuItem = menu.findItem(R.id.menu_deselect_all)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_select -> {
                enterSelectMode()
            }
            R.id.menu_cancel -> {
                onCancelClicked()
            }
            R.id.menu_select_all -> {
                selectAll()
            }
            R.id.menu_deselect_all -> {
                deselectAll()
            }
        }
        // No branch consumes the event; the result always comes from the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment would never receive onCreateOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = getString(StringResources.text_bookmarks)
        // Because the view model is requested with this fragment as owner, the same instance comes
        // back while the fragment's ViewModelStore lives, and so do selectedItems and
        // selectionType.
        val repository = BookmarkRepository(requireActivity())
        viewModelFactory =
            BookmarkViewModelFactory(repository, requireActivity().applicationContext as Application)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(BookmarkViewModel::class.java)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells the host to hide its selection view before the binding and menu references are
        // dropped.
        selectionListener?.shouldShowBookmarkSelectionView(false)
        snackbar = null
        _binding = null
        selectMenuItem = null
        cancelMenuItem = null
        selectAllMenuItem = null
    }

    override fun onDetach() {
        super.onDetach()
        selectionListener = null
    }

    override fun onPause() {
        super.onPause()
        // destroy the snackbar if any
        snackbar?.dismiss()
        snackbar = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface throws ClassCastException here. The
            // exception is caught and printed, and selectionListener stays null.
            selectionListener = context as BookmarkSelectionListener
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        // Only the delete icon id is handled; clicks from any other view do nothing.
        val src = v?.id
        when (src) {
            R.id.ivDelete -> {
                showDeleteConfirmDialog()
            }
        }
    }

    fun onCancelClicked() {
        // Leaves select mode. It re-enables swipe-to-delete, hides the selection UI, switches back
        // to VIEW, then unmarks the rows and clears the map.
        viewModel.loaded = false
        // attach the swipe to delete helper
        itemTouchHelper?.attachToRecyclerView(binding.bookmarkList)
        // hide the bookmark selection view
        selectionListener?.shouldShowBookmarkSelectionView(false)
        // hide the selection bar
        binding.selectionBar.root.visibility = View.GONE
        // hide the select all, cancel and deselect all menu items
        selectAllMenuItem?.isVisible = false
        cancelMenuItem?.isVisible = false
        deselectAllMenuItem?.isVisible = false
        // show the select menu item
        selectMenuItem?.isVisible = true
        // revert back to view
        viewModel.selectionType = BookmarkSelectionType.VIEW
        // reset the selection
        clearSelection()
        // reset the UI
        resetSelectionUi()
    }

    /**
     * Swipe-to-delete is detached so a swipe cannot delete rows while a selection is being built.
     * Every row is then flagged with isSelectMode and redrawn.
     */
    fun enterSelectMode() {
        viewModel.loaded = false
        // detach the swipe to delete helper
        itemTouchHelper?.attachToRecyclerView(null)
        // show the bookmark selection view
        selectionListener?.shouldShowBookmarkSelectionView(true)
        // show selection bar
        binding.selectionBar.root.visibility = View.VISIBLE
        // show the select all and cancel menu items
        selectAllMenuItem?.isVisible = true
        cancelMenuItem?.isVisible = true
        // hide the select
        selectMenuItem?.isVisible = false
        viewModel.selectionType = BookmarkSelectionType.SELECT
        // This must come after selectionType changes, so rebound rows see SELECT mode.
        setSelectModeEnabled(true)
    }

    /**
     * The list, animator and delete icon are set up before the adapter starts collecting, and the
     * swipe helper is attached last.
     */
    private fun initView() {
        binding.bookmarkList.layoutManager = LinearLayoutManager(requireContext())
        binding.bookmarkList.itemAnimator = DefaultItemAnimator()
        binding.selectionBar.deleteIcon.setOnClickListener(this)
        resetSelectionUi()
        adapter = BookMarkAdapter(itemClickListener).apply {
            // Collection is tied to the view's lifecycle and runs only while it is at least
            // STARTED, so it stops when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.bookmarks.collect {
                    // Only a list with more than one element is submitted and shown. An empty or
                    // single-element list hides the list, waits 100 ms, and then shows the empty
                    // icon and text.
                    if (it.size > 1) {
                        binding.bookmarkIcon.visibility = View.GONE
                        binding.emptyText.visibility = View.GONE
                        binding.bookmarkList.visibility = View.VISIBLE
                        selectMenuItem?.isVisible = true
                        submitList(it)
                    } else {
                        binding.bookmarkList.visibility = View.INVISIBLE
                        delay(100)
                        binding.bookmarkIcon.visibility = View.VISIBLE
                        binding.emptyText.visibility = View.VISIBLE
                    }
                }
            }
        }
        binding.bookmarkList.adapter = adapter
        // Swipe to delete
        initSwipeToDelete()
    }

    /**
     * The paint, the red background and the icon are created once here and reused on every frame
     * drawn during a swipe.
     */
    private fun initSwipeToDelete() {
        // swipe to delete
        val paint = Paint()
        val background = ColorDrawable(Color.RED)
        val icon: Drawable? = ContextCompat.getDrawable(
            requireActivity().applicationContext,
            ResourceIds.ic_baseline_delete_24
        )
        // Both sizes are null when the drawable cannot be loaded. onChildDraw dereferences them
        // with !!.
        val iconWidth = icon?.intrinsicWidth
        val iconHeight = icon?.intrinsicHeight
        // The drag flags are 0 and the swipe flag is LEFT, so rows cannot be dragged and can only
        // be swiped toward the start.
        itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            0,
            ItemTouchHelper.LEFT
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Reordering is refused.
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Only BookMarkDataVH rows lead to a deletion; swiping any other holder does
                // nothing here.
                if (viewHolder is BookMarkDataVH) {
                    val position = viewHolder.adapterPosition
                    // The item is read before the delete call and captured, so the undo action can
                    // reinsert the same bookmarkData.
                    val item = adapter?.currentList!!.get(position)
                    viewModel.deleteBookmark(item.bookmarkData!!)
                    // Only when the adapter's current list has exactly 3 entries is the removal
                    // notified directly. Otherwise the row changes only through what the bookmarks
                    // flow emits next.
                    if (adapter!!.currentList.size == 3) {
                        adapter?.notifyItemRemoved(position)
                    }
                    snackbar = Snackbar.make(
                        binding.root,
                        getString(StringResources.text_bookmark_removed),
                        Snackbar.LENGTH_SHORT
                    )

                    // Set the action text color
                    snackbar?.setActionTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            ColorIds.snackbar_action_text_color
                        )
                    )
                    // Undo inserts the captured bookmark again through the view model.
                    snackbar?.setAction(getString(StringResources.text_undo)) {
                        // Restore the deleted item
                        viewModel.insertBookmark(item.bookmarkData!!)
                    }?.show()
                }
            }

            override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
                // The row must travel 70% of its width before the swipe counts, so a 1000 px row
                // needs 700 px.
                return 0.7f
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                // Only BookMarkDataVH rows are translated and get the background and icon painted
                // behind them.
                if (viewHolder is BookMarkDataVH) {
                    super.onChildDraw(
                        c,
                        recyclerView,
                        viewHolder,
                        dX,
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                    val itemView: View = viewHolder.itemView
                    val itemHeight: Int = itemView.height
                    // isCancel describes a row back at rest with no touch. The rectangle then runs
                    // from right + 0 to right, which is zero width, and it is drawn with the
                    // default Paint.
                    val isCancel = dX == 0.0f && !isCurrentlyActive
                    if (isCancel) {
                        drawRect(
                            c, itemView.right + dX,
                            itemView.top.toFloat(),
                            itemView.right.toFloat(), itemView.bottom
                                .toFloat()
                        )
                        super.onChildDraw(
                            c, recyclerView, viewHolder, dX, dY,
                            actionState, isCurrentlyActive
                        )
                    } else {
                        // Draw the red background
                        background.setBounds(
                            itemView.right + dX.toInt(), itemView.top,
                            itemView.right, itemView.bottom
                        )
                        // dX is negative for a left swipe. With right = 1080 and dX = -300, the
                        // red area covers x from 780 to 1080.
                        background.draw(c)

                        // Calculate position of delete icon
                        val iconTop =
                            itemView.top + (itemHeight - iconHeight!!) / 2
                        // The right margin equals the vertical gap. With itemHeight 120 and a
                        // 48×48 icon, the margin is 36, the icon top is top + 36, and the icon
                        // spans right - 84 to right - 36.
                        val iconMargin = (itemHeight - iconHeight) / 2
                        val iconLeft = itemView.right - iconMargin - iconWidth!!
                        val iconRight = itemView.right - iconMargin
                        val iconBottom = iconTop + iconHeight

                        // Draw the delete icon
                        icon!!.setBounds(iconLeft, iconTop, iconRight, iconBottom)
                        // The icon is drawn over the red background, so the background has to be
                        // drawn first.
                        icon.draw(c)
                    }
                }
            }

            // This uses the shared default Paint created in initSwipeToDelete.
            private fun drawRect(
                c: Canvas,
                left: Float,
                top: Float,
                right: Float,
                bottom: Float
            ) {
                c.drawRect(left, top, right, bottom, paint)
            }
        })
        itemTouchHelper?.attachToRecyclerView(binding.bookmarkList)
    }

    /**
     * The wording depends on the size of the selection map: one entry gives the singular message,
     * and 3 entries give "3 " plus the plural message.
     */
    private fun showDeleteConfirmDialog() {
        val message = if (viewModel.selectedItems.size == 1) {
            getString(StringResources.confirm_delete_message_one_bookmark)
        } else {
            "${viewModel.selectedItems.size} " + getString(StringResources.confirm_delete_message_multiple_bookmark)
        }
        // OK deletes the selection. Cancel calls a handler that does nothing, so the dialog closes
        // and the selection stays.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(StringResources.text_delete)
            .setMessage(message)
            .setPositiveButton(StringResources.ok) { dialog, which ->
                onDeleteConfirmed(dialog, which)
            }
            .setNegativeButton(StringResources.cancel) { dialog, which ->
                onDeleteCancelled(
                    dialog,
                    which
                )
            }
            .show()
    }

    /**
     * After deleting, the screen goes back to VIEW mode the same way cancel does.
     */
    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        viewModel.deleteSelectedBookmark()
        viewModel.selectionType = BookmarkSelectionType.VIEW
        setSelectModeEnabled(false)
        selectionListener?.shouldShowBookmarkSelectionView(false)
        binding.selectionBar.root.visibility = View.GONE
        selectAllMenuItem?.isVisible = false
        cancelMenuItem?.isVisible = false
        selectMenuItem?.isVisible = true
        deselectAllMenuItem?.isVisible = false
        resetSelectionUi()
        selectMenuItem?.isVisible = !viewModel.bookmarks.value.isEmpty()
    }

    private fun onDeleteCancelled(dialog: DialogInterface, which: Int) {

    }

    /**
     * Each selected row is reset and redrawn with its item as payload, the map is cleared, and
     * then select mode is switched off for every row.
     */
    private fun clearSelection() {
        for (item in viewModel.selectedItems.entries) {
            item.value.isSelected = false
            adapter?.notifyItemChanged(item.key, item.value)
        }
        viewModel.selectedItems.clear()
        setSelectModeEnabled(false)
    }

    /**
     * Notifies the adapter by index of the view model's current list. This relies on the adapter
     * showing that same list in the same order.
     */
    private fun setSelectModeEnabled(isSelectModeEnabled: Boolean) {
        viewModel.bookmarks.value.forEachIndexed { index, bookmarkItem ->
            bookmarkItem.isSelectMode = isSelectModeEnabled
            adapter?.notifyItemChanged(index, bookmarkItem)
        }
    }

    /**
     * Headers and dividers get isSelected set like other rows, but only other rows enter the map.
     * For example, [header, a, b, divider, c] yields keys 1, 2 and 4, so the count is 3.
     */
    private fun setAllSelected(shouldSelectAll: Boolean) {
        viewModel.selectedItems.clear()
        viewModel.bookmarks.value.forEachIndexed { index, bookmarkItem ->
            if (shouldSelectAll && !bookmarkItem.isDivider() && !bookmarkItem.isHeader()) {
                viewModel.selectedItems[index] = bookmarkItem
            }
            bookmarkItem.isSelected = shouldSelectAll
            adapter?.notifyItemChanged(index)
        }
    }

    /**
     * This is the zero-selection state of the bar: the inactive tint, a disabled delete icon and
     * the zero-count text.
     */
    fun resetSelectionUi() {
        binding.selectionBar.deleteIcon.setTint(
            ContextCompat.getColor(requireActivity(), ColorIds.bottom_nav_inactive_tab_color)
        )
        binding.selectionBar.deleteIcon.isEnabled = false
        binding.selectionBar.selectedText.text =
            getString(StringResources.text_zero_bookmark_selected)
    }

    /**
     * loaded marks a select-all, so the next single click in select mode resets the menu items
     * before recounting.
     */
    fun selectAll() {
        viewModel.loaded = true
        setAllSelected(true)
        deselectAllMenuItem?.isVisible = true
        selectAllMenuItem?.isVisible = false
        // Enable delete bbutton
        binding.selectionBar.deleteIcon.setTint(
            ContextCompat.getColor(requireActivity(), ColorIds.bottom_nav_active_tab_color)
        )
        binding.selectionBar.deleteIcon.isEnabled = true
        // The count comes from setAllSelected, which skips headers and dividers.
        if (viewModel.selectedItems.size == 1) {
            binding.selectionBar.selectedText.text =
                getString(StringResources.text_one_bookmark_selected)
        } else {
            binding.selectionBar.selectedText.text =
                "${viewModel.selectedItems.size} " + getString(StringResources.text_multiple_bookmark_selected)
        }
    }

    /**
     * Clears loaded and every row's isSelected. It then shows "select all" and disables the delete
     * icon.
     */
    fun deselectAll() {
        viewModel.loaded = false
        setAllSelected(false)
        deselectAllMenuItem?.isVisible = false
        selectAllMenuItem?.isVisible = true
        resetSelectionUi()
    }
}
