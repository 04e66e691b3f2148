/*
 * Binds one MediaItemMvvm.ViewModel to a row of four views. The root LinearLayout gets a click
 * handler, the first ImageView an image loaded from the vm's url, the second ImageView a coloured
 * background, a visibility and an icon, and the text view the title. setVm, onChangeVm and
 * invalidateAll track changes as bits in mDirtyFlags. executeBindings takes those bits and clears
 * them under the lock; when the vm or full-refresh bit is set, it rereads every vm property and
 * pushes all of them. A reused RunnableImpl forwards clicks to the vm's onClick.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class SectionMediaItemBindingImpl extends SectionMediaItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    public RunnableImpl mVmOnClickJavaLangRunnable;

    /**
     * 0x1 is the vm bit and 0x2 the full-refresh bit; the field is guarded by this object's lock.
     * The constructor's invalidateAll replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final com.selvivex.util.views.CustomFontTextView mboundView3;

    public SectionMediaItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told there are 4 bound views. bindings[0] to bindings[3] are the root
        // LinearLayout, the two ImageViews and the text view, in the order the second constructor
        // casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SectionMediaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, because only the vm is observed.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.selvivex.util.views.CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the vm variable id. Other ids return false.
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.sections.media.item.MediaItemMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selvivex.ui.sections.media.item.MediaItemMvvm.ViewModel Vm) {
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
                return onChangeVm((com.selvivex.ui.sections.media.item.MediaItemMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.sections.media.item.MediaItemMvvm.ViewModel Vm, int fieldId) {
        // Only field id 0, a whole-object change, dirties the row. Notifications for single
        // properties such as title or url return false and do not rebind.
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
            // Snapshot and reset happen together, so a change made during binding leaves new bits
            // and another rebind instead of being wiped.
            mDirtyFlags = 0;
        }
        java.lang.String imageUrlVm = null;
        boolean iconVisibilityVm = false;
        int colorVmIconColor = 0;
        com.selvivex.ui.sections.media.item.MediaItemMvvm.ViewModel Vm = mVm;
        java.lang.String titleVm = null;
        java.lang.Runnable vmOnClickAndroidxDatabindingViewDataBindingJavaLangRunnableNull = null;
        int iconVm = 0;

        // Either bit (0x1 or 0x2) rereads every property. With a null Vm the locals keep their
        // defaults (null url, title and click handler, false visibility, colour 0, icon 0), and
        // those defaults are still applied below.
        if ((dirtyFlags & 0x3L) != 0) {



                // The cached RunnableImpl is created if needed, pointed at this Vm and returned as
                // the click handler.
                if (Vm != null) {
                    // read Vm.url
                    imageUrlVm = Vm.getUrl();
                    // read Vm::onClick
                    vmOnClickAndroidxDatabindingViewDataBindingJavaLangRunnableNull = (((mVmOnClickJavaLangRunnable == null) ? (mVmOnClickJavaLangRunnable = new RunnableImpl()) : mVmOnClickJavaLangRunnable).setValue(Vm));
                    // read Vm.icon
                    iconVm = Vm.getIcon();
                }


                if (Vm != null) {
                    // read Vm.iconVisibility
                    iconVisibilityVm = Vm.getIconVisibility();
                    // read Vm.color
                    colorVmIconColor = Vm.getColor();
                }


                if (Vm != null) {
                    // read Vm.title
                    titleVm = Vm.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.selvivex.util.BindingAdapters.setOnClickListener(this.mboundView0, vmOnClickAndroidxDatabindingViewDataBindingJavaLangRunnableNull);
            com.selvivex.util.BindingAdapters.loadImageFromUrlAndCatchOOM(this.mboundView1, imageUrlVm);
            // A new ColorDrawable is built on every rebind; colour 0 gives a fully transparent
            // background.
            this.mboundView2.setBackground(new android.graphics.drawable.ColorDrawable(colorVmIconColor));
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView2, iconVisibilityVm);
            this.mboundView2.setImageResource(iconVm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, titleVm);
        }
    }
    // callback impls
    public static class RunnableImpl implements java.lang.Runnable {
        /**
         * Target that run calls onClick on.
         */
        public com.selvivex.ui.sections.media.item.MediaItemMvvm.ViewModel value;
        @Override
        public void run() {
            value.onClick();
        }
        public RunnableImpl setValue(com.selvivex.ui.sections.media.item.MediaItemMvvm.ViewModel value) {
            this.value = value;
            // Returning null for a null vm lets the caller pass no listener at all instead of one
            // without a target.
            return value == null ? null : this;
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
