/*
 * Connects a MySiteRessortSectionMvvm.ViewModel to a LinearLayout that holds an InterestsItemView
 * title and the horizontal RecyclerView. setVm registers the model for change callbacks, sets
 * dirty bit 0x1 and requests a rebind; onChangeVm sets the same bit when the observed model
 * reports a whole-object change. executeBindings copies and clears the flags under the lock, reads
 * the interest text, color, adapter and a click runnable from the model, and pushes them to the
 * views. With a null model every value keeps its default, so the text, adapter and click listener
 * are cleared.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivex.ui.mysite.interests.choose.view.InterestsItemView;
import com.selvivex.ui.sections.mysiteressort.MySiteRessortSectionMvvm;

import androidx.databinding.DataBindingComponent;

public class SectionMySiteRessortBindingImpl extends SectionMySiteRessortBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final InterestsItemView mboundView1;
    /**
     * Created once and reused on later rebinds; setValue points it at the current model, so no new
     * listener object is made on each pass.
     */
    public RunnableImpl mVmOnTitleClickJavaLangRunnable;
    public long mDirtyFlags = -1L;

    public SectionMySiteRessortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of mapped views: the root LinearLayout at index 0, the title view at 1
        // and the RecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SectionMySiteRessortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: only the vm is observed, under id 0, which is the id onFieldChange
        // switches on.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (InterestsItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerviewHorizontal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MySiteRessortSectionMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(MySiteRessortSectionMvvm.ViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable MySiteRessortSectionMvvm.ViewModel Vm) {
        // Moves the change observer from the old model to the new one under id 0, so later changes
        // on the new model reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding's vm property (BR.vm) that the model was swapped.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((MySiteRessortSectionMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives during binding
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvivex.ui.sections.mysiteressort.MySiteRessortSectionMvvm.ViewModel vm = mVm;
        java.lang.String vmInterest = null;
        int vmColor = 0;
        com.selvivex.ui.sections.mysiteressort.MySiteRessortAdapter vmAdapter = null;
        RunnableImpl vmOnTitleClickJavaLangRunnable = null;

        // 0x3 covers both the vm-changed bit (0x1) and the invalidate-all bit (0x2); every bound
        // value comes from vm, so either bit re-reads all of them.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm::getInterest
                    vmInterest = vm.getInterest();
                    // read vm::getColor
                    vmColor = vm.getColor();
                    vmAdapter = vm.getAdapter();


                    // read (vm::onTitleClick)::setValue((com.selvivex.ui.sections.mysiteressort.MySiteRessortSectionMvvm.ViewModel) value)
                    vmOnTitleClickJavaLangRunnable = ((mVmOnTitleClickJavaLangRunnable == null) ? (mVmOnTitleClickJavaLangRunnable = new RunnableImpl()) : mVmOnTitleClickJavaLangRunnable).setValue(vm);
                }
        }
        // This also runs when vm is null, so the defaults (null text, color 0, null adapter, null
        // listener) reset the views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmInterest);
            com.selvivex.util.BindingAdapters.setItemColor(this.mboundView1, vmColor);
            com.selvivex.util.BindingAdapters.setOnClickListener(this.mboundView1, vmOnTitleClickJavaLangRunnable);
            this.recyclerviewHorizontal.setAdapter(vmAdapter);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        public com.selvivex.ui.sections.mysiteressort.MySiteRessortSectionMvvm.ViewModel value;
        @Override
        public void run() {
            // value is non-null whenever this runnable is handed out, because setValue returns
            // null for a null model.
            value.onTitleClick();
        }
        public RunnableImpl setValue(com.selvivex.ui.sections.mysiteressort.MySiteRessortSectionMvvm.ViewModel value) {
            this.value = value;
            // Returning null for a null model gives setOnClickListener null instead of a runnable
            // that would dereference null when run.
            return value == null ? null : this;
        }
}
}
