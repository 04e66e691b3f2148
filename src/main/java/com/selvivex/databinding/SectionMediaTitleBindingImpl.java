/*
 * Binds a MediaTitleMvvm.ViewModel's title and colour to one CustomFontTextView. Four dirty bits
 * let a change to one property rebind only that property. setVm dirties everything that depends on
 * the vm, onChangeVm maps property notifications to the colour or title bit, and invalidateAll
 * sets the full-refresh bit. executeBindings takes and clears the bits under the lock, then
 * rereads and applies only the attributes whose masks match.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class SectionMediaTitleBindingImpl extends SectionMediaTitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * 0x1 is the vm bit, 0x2 colour, 0x4 title and 0x8 full refresh; the field is guarded by this
     * object's lock. The constructor's invalidateAll replaces the -1 start value with 0x8.
     */
    public long mDirtyFlags = -1L;
    public SectionMediaTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view: bindings[0] is the text view passed up to the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public SectionMediaTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.selvivex.util.views.CustomFontTextView) bindings[0]
            );
        this.customFontTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both the 0xb and 0xd masks, so a full refresh reapplies colour and
                // title.
                mDirtyFlags = 0x8L;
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
            setVm((com.selvivex.ui.sections.media.title.MediaTitleMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selvivex.ui.sections.media.title.MediaTitleMvvm.ViewModel Vm) {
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
                return onChangeVm((com.selvivex.ui.sections.media.title.MediaTitleMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.sections.media.title.MediaTitleMvvm.ViewModel Vm, int fieldId) {
        // Field id 0 sets the vm bit, which is in every mask, so title and colour are both reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Per the flag mapping, field BR.color sets the colour bit and field BR.title sets the title bit. This
        // lets one attribute update without re-reading the other.
        if (fieldId == BR.color) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Taken and cleared together, so a change during binding leaves fresh bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String titleVm = null;
        java.lang.String colorVm = null;
        com.selvivex.ui.sections.media.title.MediaTitleMvvm.ViewModel Vm = mVm;

        // 0xf matches any of the four bits. Inside it, 0xd (vm, title, full) gates the title read
        // and 0xb (vm, colour, full) gates the colour read. Example: a title notification sets
        // only 0x4; 0x4 & 0xd is 4, so the title is reread, while 0x4 & 0xb is 0, so the colour is
        // left alone.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (Vm != null) {
                    // read Vm.title
                    titleVm = Vm.getTitle();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (Vm != null) {
                    // read Vm.color
                    colorVm = Vm.getColor();
                }
            }
        }
        // These are the same masks as the reads, so an attribute is pushed only when it was just
        // reread. A null Vm pushes a null colour string and a null title.
        if ((dirtyFlags & 0xbL) != 0) {

            com.selvivex.util.BindingAdapters.setTextColour(this.customFontTextView, colorVm);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(customFontTextView, titleVm);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.color
        flag 2 (0x4L): vm.title
        flag 3 (0x8L): null
    flag mapping end*/
}
