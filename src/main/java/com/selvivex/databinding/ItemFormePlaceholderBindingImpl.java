/*
 * Binds a placeholder card layout to a PlaceholderMvvm.ViewModel. setVm, or a property change from
 * the observed view model, sets a dirty bit and requests a rebind. executeBindings later reads the
 * model's title, subtitle and button text and pushes them into two text views and a custom-font
 * button. mDirtyFlags is the state these paths share, guarded by synchronized(this): setters and
 * change callbacks only set bits, and executeBindings takes and clears them in one step. A reused
 * RunnableImpl carries the current model to the button's click handler.
 */
package com.selvivex.databinding;

import android.view.View;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.util.BindingAdapters;

import androidx.databinding.DataBindingComponent;

public class ItemFormePlaceholderBindingImpl extends ItemFormePlaceholderBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only R.id.icon is looked up by id, landing at index 4 of the five-slot bindings array that
     * the constructor reads.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
    }
    // views
    public final androidx.cardview.widget.CardView mboundView0;
    public final com.selvivex.util.views.CustomFontButton mboundView3;
    // OnClickListener
    public ItemFormePlaceholderBindingImpl.RunnableImpl mVmOnClickJavaLangRunnable;

    /**
     * Bit 0x1 means the vm changed and bit 0x2 means a full rebind was asked for; starting at -1
     * sets every bit, so nothing is treated as bound until the first pass runs.
     */
    public long mDirtyFlags = -1L;

    public ItemFormePlaceholderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills an array of 5 views; the second constructor casts each
        // slot to a fixed view type, so the layout must match these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemFormePlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.selvivex.util.views.CustomFontButton) bindings[3];
        this.mboundView3.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind, so a first pass runs even if setVm is never
        // called; with no vm, all texts and the click handler are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1 bit, which costs nothing since
                // 0x2 already forces every view to be rebound.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.vm is the vm variable id; any other id is rejected with false and nothing is stored.
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.sections.placeholder.PlaceholderMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.selvivex.ui.sections.placeholder.PlaceholderMvvm.ViewModel Vm) {
        // Registers the model as local field 0, so its property changes come back through
        // onFieldChange with id 0.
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
                return onChangeVm((com.selvivex.ui.sections.placeholder.PlaceholderMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.sections.placeholder.PlaceholderMvvm.ViewModel Vm, int fieldId) {
        // Field id 0 is the only change acted on: it sets the vm bit and returns true so a rebind
        // follows, while other ids return false and leave the flags as they are.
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
        // Copying and zeroing under the lock means a change that arrives during the view writes
        // sets a fresh bit and is picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSubtitle = null;
        com.selvivex.ui.sections.placeholder.PlaceholderMvvm.ViewModel vm = mVm;
        java.lang.String vmTitle = null;
        java.lang.String vmButtonText = null;
        ItemFormePlaceholderBindingImpl.RunnableImpl vmOnClickJavaLangRunnable = null;

        // Both bits lead to the same work since every expression depends only on vm; e.g. flags
        // 0x2 & 0x3 = 0x2, which is non-zero, so all four view values are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null vm leaves every local null, so the write block below clears the texts and
                // the click handler rather than skipping them.
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                    // read vm.buttonText
                    vmButtonText = vm.getButtonText();
                    // read vm.subtitle
                    vmSubtitle = vm.getSubtitle();


                    // read (vm)::onClick
                    vmOnClickJavaLangRunnable = (((mVmOnClickJavaLangRunnable == null) ? (mVmOnClickJavaLangRunnable = new ItemFormePlaceholderBindingImpl.RunnableImpl()) : mVmOnClickJavaLangRunnable).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmButtonText);
            BindingAdapters.setOnClickListener(this.mboundView3, vmOnClickJavaLangRunnable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, vmSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitle);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        /**
         * The model whose onClick is run; it is replaced on every bind, so one instance serves for
         * the binding's lifetime.
         */
        public com.selvivex.ui.sections.placeholder.PlaceholderMvvm.ViewModel value;
        public RunnableImpl setValue(com.selvivex.ui.sections.placeholder.PlaceholderMvvm.ViewModel value) {
            this.value = value;
            // Returning null for a null model yields no click handler; executeBindings only calls
            // this with a non-null vm.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Runs onClick on the model stored by the last setValue; executeBindings passes this
            // instance on only after setValue was given a non-null vm.
            this.value.onClick();
        }
    }
}
