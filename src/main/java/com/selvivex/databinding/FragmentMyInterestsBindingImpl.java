/*
 * Concrete binding for fragment_my_interests that feeds a MyInterestsMvvm.ViewModel into the
 * layout. The view model's adapter goes to the RecyclerView. Its itemsVisible ObservableBoolean
 * drives the visibility flags of the recycler and the inner LinearLayout, which always receive
 * opposite values. setVm and notifications from the view model or from that observable set bits in
 * mDirtyFlags, and executeBindings applies only the affected updates.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public class FragmentMyInterestsBindingImpl extends FragmentMyInterestsBinding  {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// There are no includes and no id-only views, so mapBindings finds all three views by
		// their tags.
		sIncludes = null;
		sViewsWithIds = null;
	}
	// views
	@NonNull
	public final android.widget.FrameLayout mboundView0;
	@NonNull
	public final android.widget.LinearLayout mboundView1;
	// Dirty flag value
	public long mDirtyFlags = -1L;
	public FragmentMyInterestsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

	}
	public FragmentMyInterestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
				  // Two local field slots: 0 for the view model and 1 for its itemsVisible
				  // observable.
				  super(bindingComponent, root, 2
							,(androidx.recyclerview.widget.RecyclerView) bindings[2]
					);
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.widget.LinearLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.recyclerview.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Only 0x4 is set, and every mask in executeBindings includes it, so all views are
				// refreshed.
				mDirtyFlags = 0x4L;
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

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (BR.vm == variableId) {
			setVm((com.selvivex.ui.mysite.interests.my.MyInterestsMvvm.ViewModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setVm(@Nullable com.selvivex.ui.mysite.interests.my.MyInterestsMvvm.ViewModel Vm) {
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
				return onChangeVm((com.selvivex.ui.mysite.interests.my.MyInterestsMvvm.ViewModel) object, fieldId);
			case 1 :
				// An ObservableBoolean reports its changes with field id 0, which
				// onChangeVmItemsVisible turns into bit 0x2.
				return onChangeVmItemsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeVm(com.selvivex.ui.mysite.interests.my.MyInterestsMvvm.ViewModel Vm, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmItemsVisible(androidx.databinding.ObservableBoolean VmItemsVisible, int fieldId) {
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
		com.selvivex.ui.mysite.interests.my.MyInterestsMvvm.ViewModel Vm = mVm;
		RecyclerView.Adapter adapter = null;
		androidx.databinding.ObservableBoolean VmItemsVisible = null;
		boolean VmItemsVisibleGet = false;
		boolean VmItemsVisibleInverse = false;

		// Worked case: itemsVisible flipping to true sets only 0x2, so both visibility calls run
		// with the recycler getting true and the LinearLayout false, while the 0x5 check skips
		// setAdapter and the current adapter stays in place.
		if ((dirtyFlags & 0x7L) != 0) {


			if ((dirtyFlags & 0x5L) != 0) {
					// read Vm.getAdapter()
					adapter = ((Vm != null) ? Vm.getAdapter() : null);
			}

						// read Vm.getItemsVisible()
						VmItemsVisible = ((Vm != null) ? Vm.getItemsVisible() : null);

				// Re-registering slot 1 on every pass moves the listener to the current view
				// model's observable, dropping the previous one when the view model changes or
				// becomes null.
				updateRegistration(1, VmItemsVisible);


						// read Vm.getItemsVisible().get()
						VmItemsVisibleGet = ((VmItemsVisible != null) ? VmItemsVisible.get() : false);
					// read !Vm.getItemsVisible().get()
					VmItemsVisibleInverse = !VmItemsVisibleGet;
		}
		if ((dirtyFlags & 0x7L) != 0) {

			com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView1, VmItemsVisibleInverse);
			com.selvivex.util.BindingAdapters.setVisibilityOnView(this.recyclerview, VmItemsVisibleGet);
		}
		if ((dirtyFlags & 0x5L) != 0) {

			this.recyclerview.setAdapter(adapter);
		}
	}
}
