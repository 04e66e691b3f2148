/*
 * Binds one list item, a MySiteRessortItemMvvm.ViewModel, to a LinearLayout containing a
 * FrameLayout with an included view_badge binding, two ImageViews and two CustomFontTextViews for
 * kicker and title. setVm registers the model and requests a rebind. executeBindings reads title,
 * image URL, kicker, colors, icon, badge and a click runnable, works out whether the kicker and
 * title are non-empty, and writes everything to the views before running the included badge
 * binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner all forward to
 * the included badge binding, so the item and its badge stay in step.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.ui.sections.mysiteressort.MySiteRessortItemMvvm;

import androidx.databinding.DataBindingComponent;

public class SectionMySiteRessortItemBindingImpl extends SectionMySiteRessortItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 7 binding slots: views 0 to 5 from the layout plus slot 6 for the included badge.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The FrameLayout at index 1 hosts the view_badge include, whose binding is stored in slot
        // 6; the layout id tells mapBindings which binding class to create.
        sIncludes.setIncludes(
            1, new String[]{"view_badge"},
            new int[]{6},
            new int[]{R.layout.view_badge});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final FrameLayout mboundView1;
    @NonNull
    public final ViewBadgeBinding mboundView11;
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final ImageView mboundView3;
    @NonNull
    public final com.selvivex.util.views.CustomFontTextView mboundView4;
    @NonNull
    public final com.selvivex.util.views.CustomFontTextView mboundView5;
    // listeners
    public RunnableImpl mVmOnClickJavaLangRunnable;
    /**
     * All bits set, so the binding counts as pending until the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public SectionMySiteRessortItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SectionMySiteRessortItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: only the vm is observed, under id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ViewBadgeBinding) bindings[6];
        // Registering the included binding as contained lets the base class manage it with this
        // one; the binding itself also forwards invalidation and lifecycle calls to it below.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.selvivex.util.views.CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.selvivex.util.views.CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The badge binding is invalidated as well; without this, a full rebind of the item would
        // leave stale badge values in place.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending badge rebind also counts, so callers waiting on hasPendingBindings also wait
        // for the badge.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MySiteRessortItemMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(MySiteRessortItemMvvm.ViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable MySiteRessortItemMvvm.ViewModel Vm) {
        // Moves the observer to the new model under id 0 before marking dirty, so later changes on
        // the new model reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included badge binding gets the same lifecycle owner, so any lifecycle-aware data it
        // binds follows the item's lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((MySiteRessortItemMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // a new bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitle = null;
        int vmIcon = 0;
        boolean vmTitleEmpty = false;
        java.lang.String vmImageUrl = null;
        int vmBadgeColorDark = 0;
        java.lang.String vmKicker = null;
        int vmColor = 0;
        boolean vmIconVisibility = false;
        boolean isVmKickerEmpty = false;
        com.selvivex.ui.sections.mysiteressort.MySiteRessortItemMvvm.ViewModel vm = mVm;
        RunnableImpl vmOnClickJavaLangRunnable = null;
        com.selvivex.data.model.local.article.Badge vmBadge = null;
        boolean javaLangStringVmTitleEmpty = false;
        boolean isVmKickerEmptyVmTitleEmpty = false;

        // Either bit 0x1 (vm changed) or 0x2 (invalidate all) re-reads every value; the empty
        // checks treat null as non-empty, so a null title gives vmTitleEmpty false and
        // javaLangStringVmTitleEmpty true, while "" gives true and then false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                    // read vm.imageUrl
                    vmImageUrl = vm.getImageUrl();
                    // read vm.kicker
                    vmKicker = vm.getKicker();
                    // read vm.badgeColorDark
                    vmBadgeColorDark = vm.getBadgeColorDark();
                    // read (vm::onClick)::setValue((com.selvivex.ui.sections.mysiteressort.MySiteRessortItemMvvm.ViewModel) value)
                    vmOnClickJavaLangRunnable = ((mVmOnClickJavaLangRunnable == null) ? (mVmOnClickJavaLangRunnable = new RunnableImpl()) : mVmOnClickJavaLangRunnable).setValue(vm);
                    // read vm.icon
                    vmIcon = vm.getIcon();
                    // read vm.iconVisibility
                    vmIconVisibility = vm.getIconVisibility();
                    // read vm.badge
                    vmBadge = vm.getBadge();
                    // read vm.color
                    vmColor = vm.getColor();
                }


                // read vm.title.empty
                vmTitleEmpty = vmTitle != null ? vmTitle.isEmpty() : false;
                // read vm.kicker.empty
                isVmKickerEmpty = vmKicker != null ? vmKicker.isEmpty() : false;
                // read !vm.title.empty
                javaLangStringVmTitleEmpty = !(vmTitleEmpty);
                // read !vm.kicker.empty
                isVmKickerEmptyVmTitleEmpty = !(isVmKickerEmpty);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null vm the runnable is null, so the root loses its click listener.
            com.selvivex.util.BindingAdapters.setOnClickListener(this.mboundView0, vmOnClickJavaLangRunnable);
            this.mboundView11.setBadgeColor(vmColor);
            this.mboundView11.setBadgeColorDark(vmBadgeColorDark);
            this.mboundView11.setBadge(vmBadge);
            com.selvivex.util.BindingAdapters.loadImageFromUrlAndCatchOOM(this.mboundView2, vmImageUrl);
            // A new ColorDrawable of the vm color is set as background on each pass; with a null
            // vm the color is 0.
            this.mboundView3.setBackground(new android.graphics.drawable.ColorDrawable(vmColor));
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView3, vmIconVisibility);
            this.mboundView3.setImageResource(vmIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmKicker);
            com.selvivex.util.BindingAdapters.setTextColor(this.mboundView4, vmColor);
            // Passes true when the kicker is null or non-empty; only an empty string passes false.
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView4, isVmKickerEmptyVmTitleEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmTitle);
            // Same rule for the title: true for a null or non-empty title, false only for "".
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView5, javaLangStringVmTitleEmpty);
        }
        // Runs the badge binding's pending work now, so the setBadge values above reach its views
        // in this pass.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        public com.selvivex.ui.sections.mysiteressort.MySiteRessortItemMvvm.ViewModel value;
        @Override
        public void run() {
            // Only reachable with a non-null value, since setValue hands out null for a null
            // model.
            value.onClick();
        }
        public RunnableImpl setValue(com.selvivex.ui.sections.mysiteressort.MySiteRessortItemMvvm.ViewModel value) {
            this.value = value;
            // A null model yields a null runnable, which clears the click listener instead of
            // installing one that would fail.
            return value == null ? null : this;
        }
}
}
