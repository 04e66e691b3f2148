/*
 * Binds one interest row. A text view shows the view model's text, a delete ImageView calls its
 * onDeleteClick, and a LinearLayout forwards touch events to its onTouch. A drag-handle ImageView
 * is found by its id and handed to the parent, but no value is bound to it. setVm registers the
 * view model in slot 0 and sets dirty bit 0x1, and executeBindings reads the view model once and
 * pushes the text, click handler and touch handler in one block. The two listener objects live in
 * fields and are reused across passes, each repointed at the current view model.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.util.BindingAdapters;

import androidx.databinding.DataBindingComponent;

public class ItemMyInterestBindingImpl extends ItemMyInterestBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the drag-handle id to index 4 of the bindings array, so mapBindings finds that view
        // by id rather than by a binding tag.
        sViewsWithIds.put(R.id.iv_drag, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    // listeners
    public ItemMyInterestBindingImpl.RunnableImpl mVmOnDeleteClickJavaLangRunnable;
    public ItemMyInterestBindingImpl.OnTouchListenerImpl mVmOnTouchAndroidViewViewOnTouchListener;

    public ItemMyInterestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views in all: 0 is the root ConstraintLayout, 1 the delete icon, 2 the text, 3 the
        // touch layout and 4 the drag handle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemMyInterestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 1 covers the view model. Views 2, 1 and 4 go to the parent, whose fields item
        // and ivDelete hold the text view and the delete icon.
        super(bindingComponent, root, 1
            , (com.selvivex.util.views.CustomFontTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Only the tagged views have their tags cleared. The drag handle was located by id, so its
        // tag is left as it is.
        this.item.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate bit. It alone falls inside the 0x3 mask, so every
                // binding reruns on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.mysite.interests.my.adapter.MyInterestsItemMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.selvivex.ui.mysite.interests.my.adapter.MyInterestsItemMvvm.ViewModel Vm) {
        // Slot 0 follows whichever view model is current, so change notices from a replaced one
        // stop dirtying this row.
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
                return onChangeVm((com.selvivex.ui.mysite.interests.my.adapter.MyInterestsItemMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.mysite.interests.my.adapter.MyInterestsItemMvvm.ViewModel Vm, int fieldId) {
        // Only a whole-object notice, field id 0, dirties the row. Any other id returns false.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits inside the lock lets notices that arrive mid-pass
            // schedule their own later pass.
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmText = null;
        android.view.View.OnTouchListener vmOnTouchAndroidViewViewOnTouchListener = null;
        java.lang.Runnable androidxDatabindingViewDataBindingSafeUnboxVmOnDeleteClickJavaLangRunnable = null;
        com.selvivex.ui.mysite.interests.my.adapter.MyInterestsItemMvvm.ViewModel vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the text, the click Runnable and the touch listener
                // null, and those nulls are what get passed on below.
                if (vm != null) {
                    // read vm.text
                    androidxDatabindingViewDataBindingSafeUnboxVmText = vm.text();


                    // read (vm::onDeleteClick)::toFunction
                    androidxDatabindingViewDataBindingSafeUnboxVmOnDeleteClickJavaLangRunnable = (((mVmOnDeleteClickJavaLangRunnable == null) ? (mVmOnDeleteClickJavaLangRunnable = new ItemMyInterestBindingImpl.RunnableImpl()) : mVmOnDeleteClickJavaLangRunnable).setValue(vm));
                    // read (vm::onTouch)::toFunction
                    vmOnTouchAndroidViewViewOnTouchListener = (((mVmOnTouchAndroidViewViewOnTouchListener == null) ? (mVmOnTouchAndroidViewViewOnTouchListener = new ItemMyInterestBindingImpl.OnTouchListenerImpl()) : mVmOnTouchAndroidViewViewOnTouchListener).setValue(vm));
                }
        }
        // All three bindings share the mask 0x3, so any view-model change or invalidation rewrites
        // the text and both handlers together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.item, androidxDatabindingViewDataBindingSafeUnboxVmText);
            BindingAdapters.setOnClickListener(this.ivDelete, androidxDatabindingViewDataBindingSafeUnboxVmOnDeleteClickJavaLangRunnable);
            this.mboundView3.setOnTouchListener(vmOnTouchAndroidViewViewOnTouchListener);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        public com.selvivex.ui.mysite.interests.my.adapter.MyInterestsItemMvvm.ViewModel value;
        @Override
        public void run() {
            value.onDeleteClick();
        }
        /**
         * Returns null instead of this when value is null, so a null view model yields no Runnable
         * to attach, although the field keeps the instance.
         */
        public ItemMyInterestBindingImpl.RunnableImpl setValue(com.selvivex.ui.mysite.interests.my.adapter.MyInterestsItemMvvm.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Touch handler for the row layout. Like the Runnable, it calls value without a null check and
     * is withheld by setValue when value is null.
     */
    public static class OnTouchListenerImpl implements android.view.View.OnTouchListener {
        public com.selvivex.ui.mysite.interests.my.adapter.MyInterestsItemMvvm.ViewModel value;
        @Override
        public boolean onTouch(android.view.View view, android.view.MotionEvent event) {
            return value.onTouch(view, event);
        }
        public ItemMyInterestBindingImpl.OnTouchListenerImpl setValue(com.selvivex.ui.mysite.interests.my.adapter.MyInterestsItemMvvm.ViewModel value) {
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
