/*
 * Binds one horoscope list item to a HoroscopeItemMvvm.ViewModel: a click handler on the root
 * frame, an image, the title and date-range texts, and the visibility of a second image. Setting
 * vm, or a change notified by the view model, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and rereads only the values whose mask
 * matches. The vm is the single observed local field (id 0), and one RunnableImpl is reused across
 * rebinds to forward clicks to the current vm.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.data.model.remote.section.HoroscopeItem;
import com.selvivex.ui.sections.horoscope.HoroscopeItemMvvm;
import com.selvivex.util.BindingAdapters;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingComponent;

public class SectionHoroscopeItemBindingImpl extends SectionHoroscopeItemBinding  {

    /**
     * Both null: the layout includes no other binding and marks no id-only views, so all five
     * slots come from the layout's binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    
    /**
     * These are the views at binding slots 0 to 4; each cast in the constructor must match the
     * view type in the layout, or construction throws ClassCastException.
     */
    public final FrameLayout mboundView0;
    public final ImageView mboundView1;
    public final CustomFontTextView mboundView2;
    public final CustomFontTextView mboundView3;
    public final ImageView mboundView4;
    
    /**
     * Created on the first bind that has a vm and reused after that, so a rebind retargets the
     * existing listener instead of allocating a new one.
     */
    public RunnableImpl mVmOnClickJavaLangRunnable;
    
    /**
     * Bit meanings: 0x1 means the vm was replaced or all its properties changed, 0x2 means
     * property BR.iconVisibility changed, and 0x4 means a full rebind. Every bit starts set until the
     * constructor's invalidateAll replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;
    public SectionHoroscopeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of binding slots, and the array mapBindings fills is handed to the
        // three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SectionHoroscopeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; vm takes field id 0, which
        // updateRegistration and onFieldChange both use.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that let mapBindings locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil lookup on that
        // view returns this instance.
        setRootTag(root);
        // Marks the binding fully dirty so the first executeBindings sets every view, even if no
        // vm has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone already meets both masks (0x5 and 0x7) in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; the lock matches the one the
            // writers hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than BR.vm, which tells the caller this layout has no
        // such variable.
        boolean variableSet = true;
        // BR.vm: id of the "vm" variable
        if (BR.vm == variableId) {
            setVm((HoroscopeItemMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable HoroscopeItemMvvm.ViewModel Vm) {
        // Moves observation to the new view model and drops the old one, so its property
        // notifications arrive at onFieldChange as local field 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 appears in both masks, so a new vm makes executeBindings reread every value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((HoroscopeItemMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(HoroscopeItemMvvm.ViewModel Vm, int fieldId) {
        // fieldId 0 is the notification that every property may have changed, so it is handled
        // like a new vm.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.iconVisibility) {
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
        // Reads and clears the flags in one locked step. A change that arrives while the views are
        // being set then adds bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values used when vm is null: null texts, a null drawable, a null click
        // handler and false visibility.
        boolean vmIconVisibility = false;
        Drawable vmImage = null;
        java.lang.String vmDateRange = null;
        HoroscopeItemMvvm.ViewModel vm = mVm;
        java.lang.String vmHoroscopeItemTitle = null;
        RunnableImpl vmOnClick = null;
        HoroscopeItem vmHoroscopeItem = null;

        // 0x5 means a vm change or a full rebind. Example: an iconVisibility-only change leaves
        // 0x2, and 0x2 & 0x5 = 0 here but 0x2 & 0x7 = 2 below, so only mboundView4 is updated.
        if ((dirtyFlags & 0x5L) != 0) {



                // vm is non-null inside this block, so setValue returns the cached RunnableImpl,
                // now pointing at this vm.
                if (vm != null) {
                    // read vm.image
                    vmImage = vm.getImage();
                    // read vm.dateRange
                    vmDateRange = vm.getDateRange();
                    // read vm::onClick
                    vmOnClick = (((mVmOnClickJavaLangRunnable == null) ? (mVmOnClickJavaLangRunnable = new RunnableImpl()) : mVmOnClickJavaLangRunnable).setValue(vm));
                    // read vm.horoscopeItem
                    vmHoroscopeItem = vm.getHoroscopeItem();
                }


                // The title stays null when vm or its horoscopeItem is null, and that null is
                // written to mboundView3's sibling text view mboundView2.
                if (vmHoroscopeItem != null) {
                    // read vm.horoscopeItem.title
                    vmHoroscopeItemTitle = vmHoroscopeItem.getTitle();
                }
        }
        // 0x7 adds the iconVisibility bit, so this value is reread on a vm change, a full rebind,
        // or its own notification.
        if ((dirtyFlags & 0x7L) != 0) {


            if (vm != null) {
                // read vm.iconVisibility
                vmIconVisibility = vm.getIconVisibility();
            }
        }
        // Views are written only after all reads, in groups that use the same masks as the reads.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setOnClickListener(this.mboundView0, vmOnClick);
            BindingAdapters.setDrawable(this.mboundView1, vmImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmHoroscopeItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmDateRange);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setVisibilityOnView(this.mboundView4, vmIconVisibility);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        /**
         * The view model that clicks are forwarded to; each rebind replaces it through setValue.
         */
        public HoroscopeItemMvvm.ViewModel value;
        public RunnableImpl setValue(HoroscopeItemMvvm.ViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass a null listener rather
            // than a runnable with no target.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Calls onClick on whichever view model the most recent setValue stored.
            this.value.onClick();
        }
    }
}
