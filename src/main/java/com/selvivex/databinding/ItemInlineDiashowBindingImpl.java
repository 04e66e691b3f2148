/*
 * Binds an inline slideshow item to a DiashowItemMvvm.ViewModel: the model's first image URL is
 * loaded into an ImageView, and clicks on that image go to the model's onClick. State flows
 * through mDirtyFlags, guarded by synchronized(this). setVm and observed property changes set its
 * bits, and executeBindings takes and clears them before reading the model. The listener object is
 * created once and reused, with its model swapped on each pass.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemInlineDiashowBindingImpl extends ItemInlineDiashowBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; both views come from the two binding slots mapBindings
        // fills.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView mboundView1;
    // OnClickListener
    public ItemInlineDiashowBindingImpl.OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 is for a vm change and 0x2 for a full rebind; the initial -1 covers both.
     */
    public long mDirtyFlags = -1L;

    public ItemInlineDiashowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemInlineDiashowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the local field count is passed up; this class keeps both views itself as
        // mboundView0 and mboundView1.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them, since 0x2 alone already forces the
                // whole pass.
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
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.article.diashow.overview.DiashowItemMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.selvivex.ui.article.diashow.overview.DiashowItemMvvm.ViewModel Vm) {
        // Watches the model as local field 0, so its property change notifications mark the
        // binding dirty through onChangeVm.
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
                return onChangeVm((com.selvivex.ui.article.diashow.overview.DiashowItemMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.article.diashow.overview.DiashowItemMvvm.ViewModel Vm, int fieldId) {
        // Only field id 0 sets the vm bit and returns true; other ids leave the flags untouched
        // and return false.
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
            // Taking and clearing the flags in one locked step keeps a bit set during the view
            // writes for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmImageUrlImageIndex0 = null;
        com.selvivex.ui.article.diashow.overview.DiashowItemMvvm.ViewModel vm = mVm;
        ItemInlineDiashowBindingImpl.OnClickListenerImpl vmOnClickAndroidViewViewOnClickListener = null;

        // Either bit triggers the same reads; e.g. after setVm the flags are 0x1, and 0x1 & 0x3 =
        // 1, so the image and listener are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.getImageUrl(0)
                    vmImageUrlImageIndex0 = vm.getImageUrl(0);


                    // read (vm)::onClick
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new ItemInlineDiashowBindingImpl.OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.selvivex.util.BindingAdapters.loadImageFromUrlAndCatchOOM(this.mboundView1, vmImageUrlImageIndex0);
            this.mboundView1.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.selvivex.ui.article.diashow.overview.DiashowItemMvvm.ViewModel value;
        public OnClickListenerImpl setValue(com.selvivex.ui.article.diashow.overview.DiashowItemMvvm.ViewModel value) {
            this.value = value;
            // A null model gives back null, so no listener is attached; executeBindings only calls
            // this when vm is non-null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is the model from the latest pass, and the clicked view is passed on to it.
            this.value.onClick(arg0); 
        }
    }
}
