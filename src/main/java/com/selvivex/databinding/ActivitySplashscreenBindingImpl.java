/*
 * Binds the splash screen layout to a SplashscreenMvvm.ViewModel, driving a progress bar and a
 * start poster (image, kicker, title, click action and visibility) from the model's properties.
 * setVm and property-change callbacks only set bits in mDirtyFlags and request a rebind, and
 * executeBindings later reads those bits to decide which model getters to call and which views to
 * update. Each bit stands for one source of change: the whole vm, one of three properties, or a
 * full invalidate. All reads and writes of mDirtyFlags happen under the instance lock, because
 * notifications and rebinds may run on different threads.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.ui.splashscreen.SplashscreenMvvm;

public class ActivitySplashscreenBindingImpl extends ActivitySplashscreenBinding  {

    /**
     * Null means the layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is located by its id; every bound view is found through its layout tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar mboundView3;
    // listeners
    @Nullable
    public OnClickListenerImpl mVmOnStartPosterClickAndroidViewViewOnClickListener;
    // bit set of pending changes, see the flag mapping below
    public long mDirtyFlags = -1L;

    public ActivitySplashscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 6-slot array: 0 is the root FrameLayout, 1
        // to 5 are the poster container, poster image, progress bar, kicker and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivitySplashscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observable slot, slot 0, which setVm registers the view model
        // in.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.selvivex.util.views.CustomFontTextView) bindings[4]
            , (com.selvivex.util.views.CustomFontTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each captured view has its lookup tag cleared once it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.startposter.setTag(null);
        this.startposterImage.setTag(null);
        this.startposterKicker.setTag(null);
        this.startposterTitle.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first executeBindings pass apply every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings, so a full invalidate
                // refreshes all views even when no vm is set, leaving them at the defaults.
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
        // Only id BR.vm (vm) is accepted. Any other id returns false and changes nothing.
        boolean variableSet = true;
        // BR.vm
        if (BR.vm == variableId) {
            setVm((SplashscreenMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SplashscreenMvvm.ViewModel Vm) {
        // Moves the property observer in slot 0 from the previous model to this one; passing null
        // only removes it.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The bit is set before the rebind request so the scheduled pass sees the new model.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((SplashscreenMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id reported by the model to its dirty bit; fieldId 0 means every property
     * changed and marks the whole vm. A true result lets the base class schedule a rebind, while
     * an unknown id returns false and changes nothing.
     */
    private boolean onChangeVm(SplashscreenMvvm.ViewModel Vm, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // BR.startPosterVisibility
        else if (fieldId == BR.startPosterVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // BR.startPoster
        else if (fieldId == BR.startPoster) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // BR.progress
        else if (fieldId == BR.progress) {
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
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmStartPosterItemKicker = null;
        java.lang.String vmStartPosterItemKickerToUpperCase = null;
        java.lang.String vmStartPosterItemTitle = null;
        java.lang.String vmStartPosterImagePath = null;
        android.view.View.OnClickListener vmOnStartPosterAndroidViewViewOnClickListener = null;
        int vmProgress = 0;
        boolean vmStartPosterVisibility = false;
        com.selvivex.data.model.remote.startposter.StartPosterResponse vmStartPoster = null;
        com.selvivex.data.model.local.article.ContentItem vmStartPosterItem = null;

        SplashscreenMvvm.ViewModel vm = mVm;

        // Example: after only BR.progress is notified, dirtyFlags is 0x8, so 0x8 & 0x19 is
        // non-zero and the progress is read and set, while 0x8 & 0x13 and 0x8 & 0x15 are zero and
        // the poster is left untouched.
        if ((dirtyFlags & 0x1fL) != 0) {



                if ((dirtyFlags & 0x13L) != 0) {
                        // read vm.startPosterVisibility
                        vmStartPosterVisibility = ((vm) != null) ? vm.getStartPosterVisibility() : false;
                }
                if ((dirtyFlags & 0x15L) != 0) {


                        // read vm.startPoster
                        vmStartPoster = ((vm) != null) ? vm.getStartPoster() : null;


                        // A null poster or item leaves title, kicker and image path null, and
                        // those nulls are still passed to the adapters.
                        if (vmStartPoster != null) {
                            // read vm.startPoster.item
                            vmStartPosterItem = vmStartPoster.getItem();
                            // read vm.startPoster.imagePath
                            vmStartPosterImagePath = vmStartPoster.getImagePath();
                        }


                        if (vmStartPosterItem != null) {
                            // read vm.startPoster.item.title
                            vmStartPosterItemTitle = vmStartPosterItem.getTitle();
                            // read vm.startPoster.item.kicker
                            vmStartPosterItemKicker = vmStartPosterItem.getKicker();
                        }


                        // read vm.startPoster.item.kicker.toUpperCase()
                        vmStartPosterItemKickerToUpperCase = (vmStartPosterItemKicker != null) ? vmStartPosterItemKicker.toUpperCase() : null;
                }
            if (((dirtyFlags & 0x11L) != 0)) {
                    if (vm != null) {
                        // read (vm)::onStartPosterClick
                        vmOnStartPosterAndroidViewViewOnClickListener = (((mVmOnStartPosterClickAndroidViewViewOnClickListener == null) ? (mVmOnStartPosterClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnStartPosterClickAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        // read vm.progress
                        vmProgress = vm.getProgress();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setProgress(vmProgress);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.startposter.setOnClickListener(vmOnStartPosterAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.startposter, vmStartPosterVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.selvivex.util.BindingAdapters.loadImageFromUrlAndCatchOOM(this.startposterImage, vmStartPosterImagePath, false);
            com.selvivex.util.BindingAdapters.setWhiteBackgroundText(this.startposterKicker, vmStartPosterItemKickerToUpperCase);
            com.selvivex.util.BindingAdapters.setWhiteBackgroundText(this.startposterTitle, vmStartPosterItemTitle);
        }
    }
    /**
     * Forwards clicks on the poster to the current model's onStartPosterClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public SplashscreenMvvm.ViewModel value;
        public OnClickListenerImpl setValue(SplashscreenMvvm.ViewModel value) {
            this.value = value;
            // Returning null for a null model makes setOnClickListener receive null and so removes
            // the click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStartPosterClick(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.startPosterVisibility
        flag 2 (0x4L): vm.startPoster
        flag 3 (0x8L): vm.progress
        flag 4 (0x10L): null
    flag mapping end*/
}
