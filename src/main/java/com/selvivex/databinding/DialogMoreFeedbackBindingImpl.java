/*
 * Connects a feedback dialog layout to a MoreFeedbackRatingMvvm.ViewModel by routing taps on the
 * close view, the two text views and the rating bar to that view model. The constructor maps the
 * inflated views, then invalidateAll() schedules a first pass. setVm() or a whole-object change on
 * the observed view model raises a dirty bit, and executeBindings() turns those bits into listener
 * assignments. The four listener classes are each created once, cached in fields, and re-pointed
 * at the current view model on each pass. mDirtyFlags is shared state, read and written only under
 * the instance lock.
 */
package com.selvivex.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

import androidx.databinding.DataBindingComponent;

public class DialogMoreFeedbackBindingImpl extends DialogMoreFeedbackBinding  {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Views that have an id but no binding expression are looked up by id and placed in the
	 * bindings array at the index given here (5 to 7), after the tagged views at 0 to 4.
	 */
	public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
	static {
		sViewsWithIds.put(R.id.ll_rating, 5);
		sViewsWithIds.put(R.id.ll_playstore, 6);
		sViewsWithIds.put(R.id.ll_feedback, 7);
	}
	// views
	public final android.widget.RelativeLayout mboundView0;
	public final com.selvivex.util.views.CustomFontTextView mboundView3;
	public final com.selvivex.util.views.CustomFontTextView mboundView4;
	// listeners
	public DialogMoreFeedbackBindingImpl.OnClickListenerImpl mVmOnCloseClickAndroidViewViewOnClickListener;
	public DialogMoreFeedbackBindingImpl.OnClickListenerImpl1 mVmOnFeedbackClickAndroidViewViewOnClickListener;
	public DialogMoreFeedbackBindingImpl.OnClickListenerImpl2 mVmOnPlayStoreClickAndroidViewViewOnClickListener;
	public DialogMoreFeedbackBindingImpl.OnRatingBarChangeListenerImpl mVmOnRatingChangedAndroidWidgetRatingBarOnRatingBarChangeListener;

	public DialogMoreFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
		// The count 8 sizes the bindings array to hold indices 0 through 7, the highest index used
		// in sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	public DialogMoreFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the number of observed local fields; slot 0 is the view model, registered in
		// setVm().
		super(bindingComponent, root, 1
			, (android.widget.ImageView) bindings[1]
			, (android.widget.LinearLayout) bindings[7]
			, (android.widget.LinearLayout) bindings[6]
			, (android.widget.LinearLayout) bindings[5]
			, (android.widget.RatingBar) bindings[2]
			);
		// Tags placed on the views for mapBindings() are cleared once the views are captured, so
		// they are not read again as binding tags.
		this.dialogClose1.setTag(null);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView3 = (com.selvivex.util.views.CustomFontTextView) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (com.selvivex.util.views.CustomFontTextView) bindings[4];
		this.mboundView4.setTag(null);
		this.rbRating.setTag(null);
		setRootTag(root);
		// Every constructor path ends here, so the first executeBindings() sees a nonzero flag and
		// sets all listeners, even before any view model is assigned.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x2 has no variable of its own; it falls inside the 0x3 mask in
				// executeBindings(), so it forces every binding to be recomputed.
				mDirtyFlags = 0x2L;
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
		// Only variable id BR.vm is accepted. Any other id returns false and leaves the binding
		// unchanged.
		if (BR.vm == variableId) {
			setVm((com.selvivex.ui.feedback.rating.MoreFeedbackRatingMvvm.ViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setVm(com.selvivex.ui.feedback.rating.MoreFeedbackRatingMvvm.ViewModel Vm) {
		// Registering the view model in local slot 0 makes its property changes reach
		// onFieldChange() with localFieldId 0.
		updateRegistration(0, Vm);
		this.mVm = Vm;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.vm);
		// This only schedules the work; the views change later, when executeBindings() runs.
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Slot 0 holds only the view model, so the object can be cast to ViewModel here.
				return onChangeVm((com.selvivex.ui.feedback.rating.MoreFeedbackRatingMvvm.ViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeVm(com.selvivex.ui.feedback.rating.MoreFeedbackRatingMvvm.ViewModel Vm, int fieldId) {
		// Only field id 0, a change to the whole object, dirties the binding; any other property
		// id returns false and triggers no rebind.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are copied and cleared under the lock, so a change that arrives while
			// bindings run sets a new bit for the next pass and is not lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.selvivex.ui.feedback.rating.MoreFeedbackRatingMvvm.ViewModel vm = mVm;
		android.widget.RatingBar.OnRatingBarChangeListener vmOnRatingChangedAndroidWidgetRatingBarOnRatingBarChangeListener = null;
		DialogMoreFeedbackBindingImpl.OnClickListenerImpl2 vmOnPlayStoreClickAndroidViewViewOnClickListener = null;
		DialogMoreFeedbackBindingImpl.OnClickListenerImpl vmOnCloseClickAndroidViewViewOnClickListener = null;
		DialogMoreFeedbackBindingImpl.OnClickListenerImpl1 vmOnFeedbackClickAndroidViewViewOnClickListener = null;

		// Mask 0x3 covers both the vm bit and the invalidate-all bit; either one rebuilds all four
		// listeners.
		if ((dirtyFlags & 0x3L) != 0) {
			// With a null view model the four locals stay null, so the next block removes every
			// listener from its view.
			if (vm != null) {
				// read Vm::onPlayStoreClick
				if (mVmOnPlayStoreClickAndroidViewViewOnClickListener == null) {
					mVmOnPlayStoreClickAndroidViewViewOnClickListener = new DialogMoreFeedbackBindingImpl.OnClickListenerImpl2();
				}
				// setValue() returns the cached instance only for a non-null view model, so one
				// listener object per kind is reused across passes instead of being allocated
				// again.
				vmOnPlayStoreClickAndroidViewViewOnClickListener = mVmOnPlayStoreClickAndroidViewViewOnClickListener.setValue(vm);
				// read Vm::onRatingChanged
				if (mVmOnRatingChangedAndroidWidgetRatingBarOnRatingBarChangeListener == null) {
					mVmOnRatingChangedAndroidWidgetRatingBarOnRatingBarChangeListener = new DialogMoreFeedbackBindingImpl.OnRatingBarChangeListenerImpl();
				}
				vmOnRatingChangedAndroidWidgetRatingBarOnRatingBarChangeListener = mVmOnRatingChangedAndroidWidgetRatingBarOnRatingBarChangeListener.setValue(vm);
				// read Vm::onFeedbackClick
				if (mVmOnFeedbackClickAndroidViewViewOnClickListener == null) {
					mVmOnFeedbackClickAndroidViewViewOnClickListener = new DialogMoreFeedbackBindingImpl.OnClickListenerImpl1();
				}
				vmOnFeedbackClickAndroidViewViewOnClickListener = mVmOnFeedbackClickAndroidViewViewOnClickListener.setValue(vm);
				// read Vm::onCloseClick
				if (mVmOnCloseClickAndroidViewViewOnClickListener == null) {
					mVmOnCloseClickAndroidViewViewOnClickListener = new DialogMoreFeedbackBindingImpl.OnClickListenerImpl();
				}
				vmOnCloseClickAndroidViewViewOnClickListener = mVmOnCloseClickAndroidViewViewOnClickListener.setValue(vm);
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.dialogClose1.setOnClickListener(vmOnCloseClickAndroidViewViewOnClickListener);
			this.mboundView3.setOnClickListener(vmOnPlayStoreClickAndroidViewViewOnClickListener);
			this.mboundView4.setOnClickListener(vmOnFeedbackClickAndroidViewViewOnClickListener);
			// The rating listener goes through BindingAdapters.setListeners with null as its third
			// argument, unlike the three click listeners, which are set directly on their views.
			com.selvivex.util.BindingAdapters.setListeners(this.rbRating, (android.widget.RatingBar.OnRatingBarChangeListener)vmOnRatingChangedAndroidWidgetRatingBarOnRatingBarChangeListener, null);
		}
	}
	// Listener Stub Implementations
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		public com.selvivex.ui.feedback.rating.MoreFeedbackRatingMvvm.ViewModel value;
		@Override
		public void onClick(android.view.View arg0) {
			// The tap is forwarded with its view; value is whatever setValue() stored last.
			value.onCloseClick(arg0); 
		}
		public DialogMoreFeedbackBindingImpl.OnClickListenerImpl setValue(com.selvivex.ui.feedback.rating.MoreFeedbackRatingMvvm.ViewModel value) {
			this.value = value;
			// Returning null for a null view model is what lets executeBindings() pass null
			// straight to the view to clear its listener.
			return value == null ? null : this;
		}
	}
	public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
		public com.selvivex.ui.feedback.rating.MoreFeedbackRatingMvvm.ViewModel value;
		@Override
		public void onClick(android.view.View arg0) {
			value.onFeedbackClick(arg0); 
		}
		public DialogMoreFeedbackBindingImpl.OnClickListenerImpl1 setValue(com.selvivex.ui.feedback.rating.MoreFeedbackRatingMvvm.ViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
	}
	public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
		public com.selvivex.ui.feedback.rating.MoreFeedbackRatingMvvm.ViewModel value;
		@Override
		public void onClick(android.view.View arg0) {
			value.onPlayStoreClick(arg0); 
		}
		public DialogMoreFeedbackBindingImpl.OnClickListenerImpl2 setValue(com.selvivex.ui.feedback.rating.MoreFeedbackRatingMvvm.ViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
	}
	public static class OnRatingBarChangeListenerImpl implements android.widget.RatingBar.OnRatingBarChangeListener{
		public com.selvivex.ui.feedback.rating.MoreFeedbackRatingMvvm.ViewModel value;
		@Override
		public void onRatingChanged(android.widget.RatingBar arg0, float arg1, boolean arg2) {
			value.onRatingChanged(arg0, arg1, arg2); 
		}
		public DialogMoreFeedbackBindingImpl.OnRatingBarChangeListenerImpl setValue(com.selvivex.ui.feedback.rating.MoreFeedbackRatingMvvm.ViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
	}
	// dirty flag
	public  long mDirtyFlags = 0xffffffffffffffffL;

	/* flag mapping
		flag 0 (0x1L): vm
		flag 1 (0x2L): null
	flag mapping end*/
}
