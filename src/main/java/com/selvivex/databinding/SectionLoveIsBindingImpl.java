/*
 * Binds one love-is section item to a LoveItemMvvm.ViewModel: title text and text color on
 * customFontTextView, and a remote image with a click handler on mboundView2. The vm is observed
 * as local field 0, and each named property notification sets its own dirty bit, so
 * executeBindings rereads and writes only the value that changed. A new vm or a full rebind
 * updates all four. Clicks go through one cached OnClickListenerImpl, retargeted to the current vm
 * on each bind.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.ui.sections.loveis.LoveItemMvvm;
import com.selvivex.util.BindingAdapters;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingComponent;

public class SectionLoveIsBindingImpl extends SectionLoveIsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both null: nothing is included and no views are found by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * The image in slot 2; slot 1 is the text view that the base class keeps as
     * customFontTextView.
     */
    @NonNull
    public final ImageView mboundView2;
    @Nullable
    public OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    /**
     * Bit meanings: 0x1 is vm, 0x2 is property BR.title, 0x4 is property BR.color, 0x8 is property BR.imageUrl, and
     * 0x10 is a full rebind. Each mask below adds one property bit to 0x11, so a single property
     * change rebinds only its own view. For example, property BR.color sets 0x4, and only mask 0x15
     * (color) matches it.
     */
    public long mDirtyFlags = -1L;
    public SectionLoveIsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 binding slots: the root LinearLayout, the text view and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SectionLoveIsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the base constructor, which must store it in customFontTextView before
        // its tag is cleared on the next line.
        super(bindingComponent, root, 1
            , (CustomFontTextView) bindings[1]
            );
        this.customFontTextView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone matches every mask (0x11, 0x13, 0x15 and 0x19), so the next pass sets
            // every view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm: id of the "vm" variable
        if (BR.vm == variableId) {
            setVm((LoveItemMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LoveItemMvvm.ViewModel Vm) {
        // Moves observation to the new view model and drops the old one, so its notifications
        // reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 appears in all four masks, so a new vm rebinds every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((LoveItemMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(LoveItemMvvm.ViewModel Vm, int fieldId) {
        // fieldId 0 is the all-properties notification and is handled like a new vm.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.color) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property id returns false and requests no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under one lock, so a notification that arrives during the
        // pass sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults when vm is null: color 0, null title and url, and a null click listener.
        int vmColor = 0;
        OnClickListenerImpl vmOnClick = null;
        LoveItemMvvm.ViewModel vm = mVm;
        java.lang.String vmTitle = null;
        java.lang.String vmImageUrl = null;


        // The listener depends only on the vm object, so only a vm change or a full rebind reaches
        // this block.
        if ((dirtyFlags & 0x11L) != 0) {



                if (vm != null) {
                    // read vm::onClick
                    vmOnClick = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // Example: a title notification leaves 0x2, and 0x2 & 0x13 is nonzero while 0x2 & 0x11,
        // 0x15 and 0x19 are all zero, so only the text is read and reset.
        if ((dirtyFlags & 0x13L) != 0) {



                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {



                if (vm != null) {
                    // read vm.imageUrl
                    vmImageUrl = vm.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {



                if (vm != null) {
                    // read vm.color
                    vmColor = vm.getColor();
                }
        }
        // Each write reuses its read's mask, so a view is written only in a pass that reread its
        // value.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customFontTextView, vmTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            BindingAdapters.setTextColor(this.customFontTextView, vmColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.loadImageFromUrlAndCatchOOM(this.mboundView2, vmImageUrl);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // With vm null, vmOnClick is null, and this call removes any listener set earlier.
            this.mboundView2.setOnClickListener(vmOnClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; each rebind replaces it through setValue.
         */
        public LoveItemMvvm.ViewModel value;
        public OnClickListenerImpl setValue(LoveItemMvvm.ViewModel value) {
            this.value = value;
            // A null view model yields a null listener, so the image is left with no listener
            // instead of one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the view model's onClick.
            this.value.onClick(arg0);
        }
    }
}
