/*
 * Binds a ressort item view model to a list row under a LinearLayout root: an image, an icon,
 * three texts and an included badge layout. The model is watched only as a whole. Setting it, or a
 * whole-model change, sets bit 0x1, and invalidateAll sets 0x2; either bit makes executeBindings
 * read every model value and push it to every view. The included badge binding is a child of this
 * one: its variables are set here, and invalidation, pending checks, lifecycle owner and execution
 * are passed on to it. A click on the root row calls the model's onClick.
 */
package com.selvivex.databinding;

import android.graphics.drawable.ColorDrawable;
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
import com.selvivex.data.model.local.article.Badge;
import com.selvivex.ui.sections.ressort.item.RessortItemMvvm;
import com.selvivex.util.BindingAdapters;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingComponent;

public class SectionRessortItemBindingImpl extends SectionRessortItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots. Indices 0 to 6 are views of this layout, and index 7
        // holds the binding of the view_badge layout included inside the FrameLayout at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"view_badge"}, new int[]{7}, new int[]{R.layout.view_badge});
        // No views are kept only by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final FrameLayout mboundView1;
    /**
     * The binding of the included badge layout, taken from slot 7.
     */
    @Nullable
    public final ViewBadgeBinding mboundView11;
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final ImageView mboundView3;
    @NonNull
    public final CustomFontTextView mboundView4;
    @NonNull
    public final CustomFontTextView mboundView5;
    @NonNull
    public final CustomFontTextView mboundView6;
    public RunnableImpl mVmOnClickJavaLangRunnable;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;

    public SectionRessortItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SectionRessortItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the model at id 0, and the abstract base holds no
        // view fields.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ViewBadgeBinding) bindings[7];
        // Registers the badge binding as contained by this one, so rebind requests from the badge
        // are routed through this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomFontTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh. The badge is invalidated too, because its views
                // are driven by its own binding.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the badge counts as pending here, since executeBindings runs it.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the id of the vm variable
        if (BR.vm == variableId) {
            setVm((RessortItemMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable RessortItemMvvm.ViewModel Vm) {
        // Watches the new model as local field 0; onChangeVm then reacts only to the whole-model
        // change id 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included badge binding uses the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((RessortItemMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(RessortItemMvvm.ViewModel Vm, int fieldId) {
        // Only field id 0 marks the row dirty. A change to any single property returns false and
        // triggers no rebind, so per-property changes on this model do not reach the views.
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
            // Taking and clearing the bits under the lock keeps changes made during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        int vmBadgeColorDark = 0;
        int vmColor = 0;
        boolean vmDetailVisibility = false;
        int vmIcon = 0;
        java.lang.String vmTitle = null;
        java.lang.String vmDetail = null;
        RessortItemMvvm.ViewModel vm = mVm;
        java.lang.String vmImageUrl = null;
        java.lang.String vmKicker = null;
        RunnableImpl vmOnClickJavaLangRunnable = null;
        Badge vmBadge = null;
        boolean vmTitleIsEmpty = false;
        boolean vmIconVisibility = false;
        boolean vmKickerIsEmpty = false;

        // 0x3 covers both the model bit and the full-refresh bit, so either one reads every value
        // at once; there are no per-property masks.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no model, the ints stay 0, the booleans false and the strings null.
                if (vm != null) {
                    // read vm.getBadgeColorDark()
                    vmBadgeColorDark = vm.getBadgeColorDark();
                    // read vm.getColor()
                    vmColor = vm.getColor();
                    // read vm.detailVisibility()
                    vmDetailVisibility = vm.detailVisibility();
                    // read vm.getIcon()
                    vmIcon = vm.getIcon();
                    // read vm.getTitle()
                    vmTitle = vm.getTitle();
                    // read vm.detail()
                    vmDetail = vm.detail();
                    // read vm.getImageUrl()
                    vmImageUrl = vm.getImageUrl();
                    // read vm.getKicker()
                    vmKicker = vm.getKicker();
                    // read vm.getBadge()
                    vmBadge = vm.getBadge();
                    // read vm.getIconVisibility()
                    vmIconVisibility = vm.getIconVisibility();
                }
                // read vm.getTitle().isEmpty()
                vmTitleIsEmpty = (vmTitle)!= null ? vmTitle.isEmpty() : false;
                // read vm.getKicker().isEmpty()
                vmKickerIsEmpty = (vmKicker)!= null ? vmKicker.isEmpty() : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if (vm != null) {
                if (mVmOnClickJavaLangRunnable == null) {
                    mVmOnClickJavaLangRunnable = new RunnableImpl();
                }
                // vm is non-null here, so setValue always returns the shared runnable; without a
                // model, the root gets null.
                vmOnClickJavaLangRunnable = mVmOnClickJavaLangRunnable.setValue(vm);
            }
            BindingAdapters.setOnClickListener(this.mboundView0, vmOnClickJavaLangRunnable);
            // vmColor feeds three places: the badge colour, the icon's background and the kicker's
            // text colour.
            this.mboundView11.setBadgeColor(vmColor);
            this.mboundView11.setBadgeColorDark(vmBadgeColorDark);
            this.mboundView11.setBadge(vmBadge);
            BindingAdapters.loadImageFromUrlAndCatchOOM(this.mboundView2, vmImageUrl);
            // A new ColorDrawable is made on each bind. With no model the colour is 0, which
            // ColorDrawable draws as fully transparent.
            this.mboundView3.setBackground(new ColorDrawable(vmColor));
            BindingAdapters.setVisibilityOnView(this.mboundView3, vmIconVisibility);
            this.mboundView3.setImageResource(vmIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmKicker);
            BindingAdapters.setTextColor(this.mboundView4, vmColor);
            // Visibility is the negation of isEmpty, and a null kicker counts as not empty.
            // Example: "" passes false, "News" passes true and null passes true.
            BindingAdapters.setVisibilityOnView(this.mboundView4, !vmKickerIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmTitle);
            // The title follows the same rule as the kicker: only an empty string, not null,
            // passes false.
            BindingAdapters.setVisibilityOnView(this.mboundView5, !vmTitleIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmDetail);
            // Detail visibility comes straight from the model rather than from the detail text.
            BindingAdapters.setVisibilityOnView(this.mboundView6, vmDetailVisibility);
        }
        // Runs the badge's own pending bindings right after its variables are set above, so the
        // badge updates in the same pass. It runs even when this row had no dirty bits.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    public static class RunnableImpl implements java.lang.Runnable {
        public RessortItemMvvm.ViewModel value;
        @Override
        public void run() {
            // Forwards the row click to the model stored last by setValue.
            value.onClick();
        }

        public RunnableImpl setValue(RessortItemMvvm.ViewModel value) {
            this.value = value;
            // Returns null for a null model, and otherwise this shared instance.
            return this.value == null ? null : this;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
