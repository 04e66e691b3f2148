/*
 * Keeps the article detail views in step with ArticleDetailMvvm.ViewModel using a dirty-bit field.
 * setVm and the view model's property callbacks, routed through onFieldChange, set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears the bits, reads
 * only the getters whose group is dirty and updates only those views. An included
 * ViewNoInternetBinding is invalidated, checked for pending work, given the lifecycle owner and
 * executed alongside this binding.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingComponent;

public class ActivityArticleDetailBindingImpl extends ActivityArticleDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2, the ConstraintLayout, contains the view_no_internet include, whose binding lands
        // in slot 8 of the 11-slot array; top_navigation and toolbar are found by id into slots 9
        // and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            2,
            new String[] {"view_no_internet"},
            new int[] {8},
            new int[] {R.layout.view_no_internet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_navigation, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
    }
    // views
    public final CustomFontTextView mboundView1;
    public final ConstraintLayout mboundView2;
    public final ViewNoInternetBinding mboundView21;
    public final ProgressBar mboundView3;
    public final View mboundView7;
    // runtime flag bitfield
    public long mDirtyFlags = -1L;

    public ActivityArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the 11-slot array by index; the other
        // constructor then reads each view from a fixed slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field, matching slot 0, the only observable slot that setVm registers.
        super(bindingComponent, root, 1
            , (ActionMenuView) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (FrameLayout) bindings[5]
            , (Toolbar) bindings[10]
            , (AppBarLayout) bindings[9]
            , (ViewPager) bindings[6]
            );
        // Clearing each tag removes the marker used to find the view during mapping; the include
        // instead goes through setContainedBinding as a child binding.
        this.bottomToolbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.mboundView1 = (com.selvivex.util.views.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.selvivex.databinding.ViewNoInternetBinding) bindings[8];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.singleArticleContainer.setTag(null);
        this.viewPager.setTag(null);
        // The root is tagged before invalidateAll schedules the first full pass; mDirtyFlags
        // starts at -1, so every mask already matches.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is in every mask, so other pending bits would add
                // nothing.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, because executeBindings runs it at the end of
        // each pass.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock, as every write to mDirtyFlags is; the included binding is
            // checked after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.vm is the id of the vm variable. Any other id is reported as not set.
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.article.ArticleDetailMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(com.selvivex.ui.article.ArticleDetailMvvm.ViewModel Vm) {
        // Slot 0 now listens to the new view model in place of any previous one, so its property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is in every mask, so the next pass rereads all getters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true lets the base class schedule a rebind; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.selvivex.ui.article.ArticleDetailMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.article.ArticleDetailMvvm.ViewModel Vm, int fieldId) {
        // Field 0 means every property changed and sets 0x1, which all masks include. Fields BR.toolbarTitle,
        // 18, 36 and 6 each set one bit for a single group of views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.toolbarTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.errorLoadingArticle) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.bottomNavVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property id is ignored, so a change the views don't read triggers no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Bit 0x1 marks a new or wholly changed view model, 0x2 the title, 0x4 the error, 0x8
        // loading, 0x10 bottom nav and 0x20 invalidateAll. Each mask ORs 0x1 and 0x20 with its own
        // bit; 0x21 has no own bit.
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change that arrives while views update sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxStartIntentvalTitle = null;
        // With a null view model every local keeps its default, false or a null title, and those
        // values are still applied to the dirty groups.
        com.selvivex.ui.article.ArticleDetailMvvm.ViewModel vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxSingleArticle = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxErrorLoadingArticle = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsMultipleArticle = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxBottomNavVisible = false;

        // Example: a loading change leaves dirtyFlags at 0x8, and only 0x29 shares that bit, so
        // only isLoading is read and only the progress bar updates; a title change, 0x2, matches
        // only 0x23.
        if ((dirtyFlags & 0x31L) != 0) {
                if (vm != null) {
                    // read vm.isBottomNavVisible()
                    androidxDatabindingViewDataBindingSafeUnboxBottomNavVisible = vm.isBottomNavVisible();
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {
                if (vm != null) {
                    // read vm.getToolbarTitle()
                    androidxDatabindingViewDataBindingSafeUnboxStartIntentvalTitle = vm.getToolbarTitle();
                }
        }
        // Read only on a new view model or a full invalidation, since no property id sets a bit of
        // its own for this group.
        if ((dirtyFlags & 0x21L) != 0) {
                if (vm != null) {
                    // read vm.isMultipleArticle()
                    androidxDatabindingViewDataBindingSafeUnboxIsMultipleArticle = vm.isMultipleArticle();
                    // read vm.isSingleArticle()
                    androidxDatabindingViewDataBindingSafeUnboxSingleArticle = vm.isSingleArticle();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {
                if (vm != null) {
                    // read vm.getErrorLoadingArticle()
                    androidxDatabindingViewDataBindingSafeUnboxErrorLoadingArticle = vm.getErrorLoadingArticle();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {
                if (vm != null) {
                    // read vm.isLoading()
                    androidxDatabindingViewDataBindingSafeUnboxLoading = vm.isLoading();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.bottomToolbar, androidxDatabindingViewDataBindingSafeUnboxBottomNavVisible);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxBottomNavVisible);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxStartIntentvalTitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The include gets the view model as its handler; its visibility comes from the error
            // flag below.
            this.mboundView21.setHandler(vm);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.singleArticleContainer, androidxDatabindingViewDataBindingSafeUnboxSingleArticle);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.viewPager, androidxDatabindingViewDataBindingSafeUnboxIsMultipleArticle);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.mboundView21.setIsVisible(androidxDatabindingViewDataBindingSafeUnboxErrorLoadingArticle);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxLoading);
        }
        // Runs the included binding's pending pass after its setters above, so its new handler and
        // visibility take effect in this same pass.
        executeBindingsOn(mboundView21);
    }
}
