/*
 * Binds a dialog layout for choosing ressorts to a RessortChooserDialogMvvm.ViewModel and to its
 * RessortChooserState. Two objects are observed: slot 1 holds the view model and slot 0 holds its
 * current state. Each change marks a dirty bit, and executeBindings() uses masks to update only
 * the views that depend on those bits. The cancel view, the RecyclerView adapter and the
 * visibility of the progress bar and list are the outputs. A new state object is picked up on each
 * pass because the state is read from the view model again.
 */
package com.selvivex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

import androidx.databinding.DataBindingComponent;

public class DialogRessortsBindingImpl extends DialogRessortsBinding  {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
	static {
		// The title has an id but no binding expression, so it is placed at index 4 after the
		// tagged views 0 to 3.
		sViewsWithIds.put(R.id.title, 4);
	}
	// views
	public final android.widget.RelativeLayout mboundView0;
	public final android.widget.ProgressBar mboundView3;
	// listeners
	public DialogRessortsBindingImpl.RunnableImpl mVmOnCancelClickJavaLangRunnable;

	public DialogRessortsBindingImpl(DataBindingComponent bindingComponent, View root) {
		// The count 5 covers indices 0 to 4 of the bindings array.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	public DialogRessortsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two observed local fields: slot 0 for vm.state and slot 1 for vm.
		super(bindingComponent, root, 2
			, (com.selvivex.util.views.CustomFontTextView) bindings[1]
			, (androidx.recyclerview.widget.RecyclerView) bindings[2]
			, (com.selvivex.util.views.CustomFontTextView) bindings[4]
			);
		this.cancel.setTag(null);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView3 = (android.widget.ProgressBar) bindings[3];
		this.mboundView3.setTag(null);
		this.recyclerview.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x10 is part of every mask in executeBindings(), so this forces all views to
				// refresh.
				mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (BR.vm == variableId) {
			setVm((com.selvivex.ui.topnews.dialog.RessortChooserDialogMvvm.ViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setVm(com.selvivex.ui.topnews.dialog.RessortChooserDialogMvvm.ViewModel Vm) {
		// The view model goes in slot 1; slot 0 is kept for the state object, which is registered
		// during executeBindings().
		updateRegistration(1, Vm);
		this.mVm = Vm;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.vm);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeVmState((com.selvivex.ui.topnews.dialog.RessortChooserState) object, fieldId);
			case 1 :
				return onChangeVm((com.selvivex.ui.topnews.dialog.RessortChooserDialogMvvm.ViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeVmState(com.selvivex.ui.topnews.dialog.RessortChooserState VmState, int fieldId) {
		// Field 0 marks the whole state dirty (0x1), BR.loaded marks loaded (0x4) and BR.loading marks loading
		// (0x8), per the flag mapping. Other ids are ignored.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == BR.loaded) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == BR.loading) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVm(com.selvivex.ui.topnews.dialog.RessortChooserDialogMvvm.ViewModel Vm, int fieldId) {
		// Only a whole-object change (field id 0) on the view model dirties the binding; other
		// property ids are ignored.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.selvivex.ui.topnews.dialog.RessortChooserDialogMvvm.ViewModel vm = mVm;
		com.selvivex.ui.topnews.dialog.RessortChooserState vmState = null;
		com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserAdapter vmAdapter = null;
		DialogRessortsBindingImpl.RunnableImpl vmOnCancelClickJavaLangRunnable = null;
		boolean vmStateLoading = false;
		boolean vmStateLoaded = false;

		// Mask 0x1f matches any bit, so the state is read again on each pass that does any work.
		if ((dirtyFlags & 0x1fL) != 0) {

			if (vm != null) {
				// read Vm.state
				vmState = vm.getState();
			}
			// The state is registered on every pass, so a state object swapped in by a new view
			// model replaces the old one in slot 0, and a null state is registered as null.
			updateRegistration(0, vmState);

			// Mask 0x1b is every bit except loaded (0x4). For example, a BR.loading change alone
			// sets 0x8, which matches 0x1b and 0x1f only, so just the progress bar visibility is
			// updated.
			if ((dirtyFlags & 0x1bL) != 0) {
				if (vmState != null) {
					// read Vm.state.loading
					vmStateLoading = vmState.getLoading();
				}
			}
			if ((dirtyFlags & 0x17L) != 0) {
				if (vmState != null) {
					// read Vm.state.loaded
					vmStateLoaded = vmState.getLoaded();
				}
			}
			// Mask 0x12 (vm or invalidate-all) leaves out every state bit, so changes to loading
			// or loaded never reset the adapter or the cancel listener.
			if ((dirtyFlags & 0x12L) != 0) {
				if (vm != null) {
					// read Vm::onCancelClick
					if (mVmOnCancelClickJavaLangRunnable == null) {
						mVmOnCancelClickJavaLangRunnable = new DialogRessortsBindingImpl.RunnableImpl();
					}
					vmOnCancelClickJavaLangRunnable = mVmOnCancelClickJavaLangRunnable.setValue(vm);
					// read Vm.adapter
					vmAdapter = vm.getAdapter();
				}
			}
		}
		if ((dirtyFlags & 0x12L) != 0) {
			com.selvivex.util.BindingAdapters.setOnClickListener(this.cancel, (java.lang.Runnable) vmOnCancelClickJavaLangRunnable);
			this.recyclerview.setAdapter(vmAdapter);
		}
		if ((dirtyFlags & 0x1bL) != 0) {
			// When vm or its state is null, vmStateLoading keeps its default false and that value
			// is passed to the progress bar.
			com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView3, vmStateLoading);
		}
		if ((dirtyFlags & 0x17L) != 0) {
			com.selvivex.util.BindingAdapters.setVisibilityOnView(this.recyclerview, vmStateLoaded);
		}
	}
	// Listener Stub Implementations
	public static class RunnableImpl implements java.lang.Runnable{
		public com.selvivex.ui.topnews.dialog.RessortChooserDialogMvvm.ViewModel value;
		@Override
		public void run() {
			value.onCancelClick(); 
		}
		public DialogRessortsBindingImpl.RunnableImpl setValue(com.selvivex.ui.topnews.dialog.RessortChooserDialogMvvm.ViewModel value) {
			this.value = value;
			// A null view model yields a null runnable, which is what the cancel view receives in
			// executeBindings().
			return value == null ? null : this;
		}
	}
	// dirty flag
	public  long mDirtyFlags = 0xffffffffffffffffL;

	/* flag mapping
		flag 0 (0x1L): vm.state
		flag 1 (0x2L): vm
		flag 2 (0x4L): vm.state.loaded
		flag 3 (0x8L): vm.state.loading
		flag 4 (0x10L): null
	flag mapping end*/
}
