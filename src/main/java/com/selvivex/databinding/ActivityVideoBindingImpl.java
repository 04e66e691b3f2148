/*
 * Binds the video screen layout to a VideoMvvm.ViewModel: a player view, a loading progress bar
 * and a title text. setVm and the model's property notifications set bits in mDirtyFlags and
 * request a rebind, and executeBindings applies only the view updates whose bits are set. Loading
 * drives two views in opposite ways: the player is shown when not loading and the progress bar
 * when loading. The progress tint is applied only on a full invalidate, since only bit 0x10
 * selects it.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.ui.article.video.VideoMvvm;

import k.f.a.b.p0;

public class ActivityVideoBindingImpl extends ActivityVideoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar has no binding expression, so it is found by its id and stored in slot 4
        // rather than through a layout tag.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar mboundView2;
    @NonNull
    public final com.selvivex.util.views.CustomFontTextView mboundView3;
    // bit set of pending changes, see the flag mapping below
    public long mDirtyFlags = -1L;

    public ActivityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3 hold the root, player view, progress bar and title, all found by tag, and
        // slot 4 holds the toolbar, for 5 slots in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.exoplayerView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.selvivex.util.views.CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies the player, loading state, title and
        // tint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // BR.vm
        if (BR.vm == variableId) {
            setVm((VideoMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable VideoMvvm.ViewModel Vm) {
        // Swaps the observer in slot 0 to the new model before storing it, so later property
        // changes of that model reach onChangeVm.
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
                return onChangeVm((VideoMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole vm; loading, player and title each set their own bit, and any
     * other id returns false.
     */
    private boolean onChangeVm(VideoMvvm.ViewModel Vm, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // BR.loading
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // BR.player
        else if (fieldId == BR.player) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // BR.title
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Taking and clearing the flags under the lock keeps changes reported during this pass
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String vmTitle = null;
        p0 vmPlayer = null;
        boolean vmNLoading = false;
        boolean vmLoading = false;

        VideoMvvm.ViewModel vm = mVm;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Example: with loading true, the player view gets false and the progress bar gets
                // true; with vm null both reads fall back to loading false, so the player is
                // shown.
                if ((dirtyFlags & 0x13L) != 0) {
                        // read vm.loading
                        vmLoading = ((vm) != null) ? vm.isLoading() : false;
                        // read !vm.loading
                        vmNLoading = !vmLoading;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                        if (vm != null) {
                            // read vm.title
                            vmTitle = vm.getTitle();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                        if (vm != null) {
                            // read vm.player
                            vmPlayer = vm.getPlayer();
                        }
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.exoplayerView, vmNLoading);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView2, vmLoading);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.exoplayerView.setPlayer(vmPlayer);
        }
        // Only invalidateAll sets 0x10 alone, so the white tint is applied on the first pass and
        // after later full invalidates, not on property changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.selvivex.util.BindingAdapters.setProgressTint(this.mboundView2, getColorFromResource(this.mboundView2, R.color.white));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTitle);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.loading
        flag 2 (0x4L): vm.player
        flag 3 (0x8L): vm.title
        flag 4 (0x10L): null
    flag mapping end*/
}
