/*
 * Concrete binding for fragment_for_me that pushes a ForMeMvvm.ViewModel's state into the views.
 * setVm and the view model's property notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits, updates only the views whose mask matches,
 * and finishes with the included no-internet binding. The click runnables, adapter, toolbar title,
 * refreshing state and error visibility all come from the view model, and the swipe-to-refresh
 * gesture is routed back to it through mCallback6.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.generated.callback.OnRefreshListener;

import androidx.databinding.DataBindingComponent;

public class FragmentForMeBindingImpl extends FragmentForMeBinding implements com.selvivex.generated.callback.OnRefreshListener.Listener {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	static {
		// Nine binding slots: slot 5, the LinearLayout, contains the view_no_internet include, and
		// that include's own binding is stored in slot 7.
		sIncludes = new ViewDataBinding.IncludedLayouts(9);
		sIncludes.setIncludes(5, new String[] {"view_no_internet"}, new int[] {7}, new int[] {R.layout.view_no_internet});
		sViewsWithIds = new SparseIntArray();
		// The toolbar is not bound to any expression, so mapBindings finds it by its id and stores
		// it in slot 8.
		sViewsWithIds.put(R.id.toolbar, 8);
	}
	// views
	@NonNull
	public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
	@NonNull
	public final android.widget.LinearLayout mboundView5;
	@Nullable
	public final com.selvivex.databinding.ViewNoInternetBinding mboundView51;
	// variables
	public RunnableImpl mVmOnAppIconClickedJavaLangRunnable;
	public RunnableImpl1 mVmOnEditClickJavaLangRunnable;
	// listeners
	public final SwipeRefreshLayout.OnRefreshListener mCallback6;
	// Dirty flag value
	public long mDirtyFlags = -1L;
	public FragmentForMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));

	}
	/**
	 * Slot order from mapBindings: 0 root CoordinatorLayout, 1 appIcon, 2 toolbarTitle, 3 themen,
	 * 4 swipeRefreshLayout, 5 LinearLayout, 6 newsRecycler, 7 included binding, 8 toolbar; the
	 * single local field slot is used for the view model.
	 */
	public FragmentForMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
				  super(bindingComponent, root, 1,
							(android.widget.ImageView) bindings[1],
							(androidx.recyclerview.widget.RecyclerView) bindings[6],
							(androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4],
							(android.widget.ImageView) bindings[3],
							(androidx.appcompat.widget.Toolbar) bindings[8],
							(com.selvivex.util.views.CustomFontTextView) bindings[2]
					);
		this.appIcon.setTag(null);
		this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView5 = (android.widget.LinearLayout) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView51 = (com.selvivex.databinding.ViewNoInternetBinding) bindings[7];
		// Makes this binding the include's parent, so the include's rebind requests go through
		// this one.
		setContainedBinding(this.mboundView51);
		this.newsRecycler.setTag(null);
		this.swipeRefreshLayout.setTag(null);
		this.themen.setTag(null);
		this.toolbarTitle.setTag(null);
		setRootTag(root);
		// listeners
		mCallback6 = new OnRefreshListener(this, 1);
		// Sets 0x10 and requests the first bind, so the refresh listener is attached even before
		// any view model is set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x10L;
		}
		mboundView51.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the include also counts, because executeBindings flushes it through
		// executeBindingsOn.
		if (mboundView51.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// BR.vm is the view model's variable id; any other id returns false so the caller knows it
		// was not taken.
		if (BR.vm == variableId) {
			setVm((com.selvivex.ui.forme.ForMeMvvm.ViewModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setVm(@Nullable com.selvivex.ui.forme.ForMeMvvm.ViewModel Vm) {
		// Slot 0 starts listening to the new view model and drops any previous one, so its
		// property changes arrive in onFieldChange with localFieldId 0.
		updateRegistration(0, Vm);
		this.mVm = Vm;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.vm);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeVm((com.selvivex.ui.forme.ForMeMvvm.ViewModel) object, fieldId);
		}
		return false;
	}
	// field id 0 marks the whole view model dirty; the others mark the toolbar title,
	// the loading state and the error state
	private boolean onChangeVm(com.selvivex.ui.forme.ForMeMvvm.ViewModel Vm, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == BR.toolbarTitle) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == BR.loadingHeadlines) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == BR.errorLoadingHeadlines) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		// An unrecognized field id returns false, so that change does not lead to a rebind.
		return false;
	}

	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the same owner to the included binding so both observe on one lifecycle.
		mboundView51.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Flags are read and cleared under the lock, so a change notified during binding sets
		// fresh bits for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String androidxDatabindingViewDataBindingSafeUnboxToolbarTitle = null;
		RunnableImpl VmOnAppIconClickedJavaLangRunnable = null;
		boolean errorLoadingHeadlinesInverse = false;
		com.selvivex.ui.sections.SectionAdapter adapter = null;
		RunnableImpl1 VmOnEditClickJavaLangRunnable = null;
		com.selvivex.ui.forme.ForMeMvvm.ViewModel Vm = mVm;
		boolean loadingHeadlines = false;
		boolean androidxDatabindingViewDataBindingSafeUnboxErrorLoadingHeadlines = false;

		// Every mask includes 0x10, so a full invalidation re-reads everything. For example, a
		// toolbarTitle change alone gives 0x2, which matches 0x13 but not 0x11, 0x15 or 0x19, so
		// only the title is re-read and set.
		if ((dirtyFlags & 0x1fL) != 0) {


			// A null view model yields null runnables and a null adapter; the two runnable objects
			// are created once and reused across binds, with only their value updated.
			if ((dirtyFlags & 0x11L) != 0) {
					// read Vm::onAppIconClicked
					VmOnAppIconClickedJavaLangRunnable = ((Vm != null) ? ((mVmOnAppIconClickedJavaLangRunnable == null) ? (mVmOnAppIconClickedJavaLangRunnable = new RunnableImpl()) : mVmOnAppIconClickedJavaLangRunnable).setValue(Vm) : null);
					// read Vm::onEditClick
					VmOnEditClickJavaLangRunnable = ((Vm != null) ? ((mVmOnEditClickJavaLangRunnable == null) ? (mVmOnEditClickJavaLangRunnable = new RunnableImpl1()) : mVmOnEditClickJavaLangRunnable).setValue(Vm) : null);
					// read Vm.getAdapter()
					adapter = ((Vm != null) ? Vm.getAdapter() : null);
			}
			if ((dirtyFlags & 0x13L) != 0) {

						// read Vm.getToolbarTitle()
						androidxDatabindingViewDataBindingSafeUnboxToolbarTitle = ((Vm != null) ? Vm.getToolbarTitle() : null);
			}
			// newsRecycler later receives the inverse of the flag passed to the include's
			// setIsVisible; a null view model counts as no error, so the include gets false and
			// the recycler gets true.
			if ((dirtyFlags & 0x19L) != 0) {

						// read Vm.getErrorLoadingHeadlines()
						androidxDatabindingViewDataBindingSafeUnboxErrorLoadingHeadlines = ((Vm != null) ? Vm.getErrorLoadingHeadlines() : false);
					// read !androidxDatabindingViewDataBindingSafeUnboxErrorLoadingHeadlines
					errorLoadingHeadlinesInverse = !androidxDatabindingViewDataBindingSafeUnboxErrorLoadingHeadlines;
			}
			if ((dirtyFlags & 0x15L) != 0) {

						// read Vm.getLoadingHeadlines()
						loadingHeadlines = ((Vm != null) ? Vm.getLoadingHeadlines() : false);
			}
		}
		if ((dirtyFlags & 0x11L) != 0) {

			com.selvivex.util.BindingAdapters.setOnClickListener(this.appIcon, VmOnAppIconClickedJavaLangRunnable);
			this.mboundView51.setHandler(Vm);
			this.newsRecycler.setAdapter(adapter);
			com.selvivex.util.BindingAdapters.setOnClickListener(this.themen, VmOnEditClickJavaLangRunnable);
		}
		// Only a full invalidation sets 0x10, so the refresh listener is attached once rather than
		// on each view model change; it reads mVm when fired, so it never needs replacing.
		if ((dirtyFlags & 0x10L) != 0) {

			this.swipeRefreshLayout.setOnRefreshListener(mCallback6);
		}
		if ((dirtyFlags & 0x19L) != 0) {

			this.mboundView51.setIsVisible(androidxDatabindingViewDataBindingSafeUnboxErrorLoadingHeadlines);
			com.selvivex.util.BindingAdapters.setVisibilityOnView(this.newsRecycler, errorLoadingHeadlinesInverse);
		}
		if ((dirtyFlags & 0x15L) != 0) {

			this.swipeRefreshLayout.setRefreshing(loadingHeadlines);
		}
		if ((dirtyFlags & 0x13L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, androidxDatabindingViewDataBindingSafeUnboxToolbarTitle);
		}
		// Runs the included binding's pending work after its handler and visibility have been set
		// above.
		executeBindingsOn(mboundView51);
	}
	// callback impls
	@Override
	public final void _internalCallbackOnRefresh(int callbackArg_0) {
		// localize variables for thread safety
		com.selvivex.ui.forme.ForMeMvvm.ViewModel Vm = mVm;
		// Vm != null
		boolean VmJavaLangObjectNull = false;



		// A swipe-to-refresh gesture lands here; with no view model bound it does nothing, and
		// callbackArg_0 is not used.
		VmJavaLangObjectNull = (Vm != null);
		if (VmJavaLangObjectNull) {




			Vm.onReloadClick();
		}
	}
	/**
	 * Runnable that forwards to the view model's onEditClick; setValue returns the instance only
	 * for a non-null value, so executeBindings never installs one that holds null.
	 */
	public static class RunnableImpl1 implements Runnable {
		public com.selvivex.ui.forme.ForMeMvvm.ViewModel value;
		public RunnableImpl1 setValue(com.selvivex.ui.forme.ForMeMvvm.ViewModel value) {
			this.value = value;
			return this.value == null ? null : this;
		}
	@Override
		public void run() {
			value.onEditClick();
		}
	}
	/**
	 * Same pattern as RunnableImpl1, but forwarding to onAppIconClicked for the app icon.
	 */
	public static class RunnableImpl implements Runnable {
		public com.selvivex.ui.forme.ForMeMvvm.ViewModel value;
		public RunnableImpl setValue(com.selvivex.ui.forme.ForMeMvvm.ViewModel value) {
			this.value = value;
			return this.value == null ? null : this;
		}
	@Override
		public void run() {
			value.onAppIconClicked();
		}
	}
}
