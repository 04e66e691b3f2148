/*
 * Binds a lead section to a LeadMvvm.ViewModel. It drives a click handler on the root, a remote
 * image, a colored icon, the kicker, title and detail texts, and an included view_badge layout
 * whose own binding receives the badge data. A vm change or a whole-object notification sets bit
 * 0x1 and invalidateAll sets 0x2; executeBindings rereads every value when either bit is present.
 * The included ViewBadgeBinding is handled as part of this binding: it is invalidated and checked
 * for pending work with it, receives the same lifecycle owner, and is executed at the end of every
 * pass.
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
import com.selvivex.ui.sections.lead.LeadMvvm;
import com.selvivex.util.BindingAdapters;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingComponent;

public class SectionLeadBindingImpl extends SectionLeadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 8 binding slots: seven views from this layout plus one for the included binding.
        // setIncludes records that the view in slot 1 contains a view_badge include whose binding
        // goes in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            1, new String[] {"view_badge"},
            new int[] {7}, new int[] {R.layout.view_badge});
        // No views are found by id alone.
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final FrameLayout mboundView1;
    /**
     * The included badge layout's binding, taken from slot 7 rather than from the FrameLayout in
     * slot 1 that contains it.
     */
    @NonNull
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

    /**
     * Created on the first bind that has a vm, then retargeted by setValue on later binds instead
     * of being replaced.
     */
    public RunnableImpl mVmOnClickJavaLangRunnable;

    /**
     * Bits: 0x1 means vm was replaced or all its properties changed, and 0x2 means a full rebind.
     * Every bit starts set until the constructor's invalidateAll leaves only 0x2.
     */
    public long mDirtyFlags = -1L;

    public SectionLeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SectionLeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ViewBadgeBinding) bindings[7];
        // Registers the badge binding as contained, so a rebind it requests is routed through this
        // binding.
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
        // Runs last, after every field including mboundView11 is assigned, because invalidateAll
        // calls mboundView11.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x2 alone meets the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        // The badge binding is invalidated as well, so its views refresh when executeBindingsOn
        // runs it.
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
        // Work still pending in the included badge binding counts as pending here too.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.vm, so the caller knows the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // BR.vm: id of the "vm" variable
        if (BR.vm == variableId) {
            setVm((LeadMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LeadMvvm.ViewModel Vm) {
        // Moves observation to the new view model and drops the old one; its notifications come
        // back through onFieldChange as local field 0.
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
        // Forwards the owner so the badge binding observes with the same lifecycle as this one.
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((LeadMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(LeadMvvm.ViewModel Vm, int fieldId) {
        // Only the all-properties notification (fieldId 0) is handled. A notification for one
        // named property returns false, so these views change only on such a notification, a new
        // vm, or invalidateAll.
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
            mDirtyFlags = 0;
        }
        // If vm is null, texts and the image url stay null, color, badge color and icon stay 0,
        // both visibility flags stay false, and no click handler is set.
        LeadMvvm.ViewModel vm = mVm;
        java.lang.String vmKicker = null;
        int vmIcon = 0;
        java.lang.String vmTitle = null;
        boolean vmIconVisibility = false;
        RunnableImpl vmOnClick = null;
        java.lang.String vmDetail = null;
        boolean vmDetailVisibility = false;
        int vmBadgeColorDark = 0;
        Badge vmBadge = null;
        int vmColor = 0;
        java.lang.String vmImageUrl = null;
        boolean vmKickerIsEmpty = false;
        boolean vmTitleIsEmpty = false;

        // Only bits 0x1 and 0x2 are ever set after construction, so 0x3 matches any pass that has
        // flags and every value is reread.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                    // read vm.detail
                    vmDetail = vm.detail();
                    // read vm.imageUrl
                    vmImageUrl = vm.getImageUrl();
                    // read vm.kicker
                    vmKicker = vm.getKicker();
                    // read vm.badgeColorDark
                    vmBadgeColorDark = vm.getBadgeColorDark();
                    // read vm.detailVisibility
                    vmDetailVisibility = vm.detailVisibility();
                    // read vm::onClick
                    vmOnClick = (((mVmOnClickJavaLangRunnable == null) ? (mVmOnClickJavaLangRunnable = new RunnableImpl()) : mVmOnClickJavaLangRunnable).setValue(vm));
                    // read vm.icon
                    vmIcon = vm.getIcon();
                    // read vm.iconVisibility
                    vmIconVisibility = vm.getIconVisibility();
                    // read vm.badge
                    vmBadge = vm.getBadge();
                    // read vm.color
                    vmColor = vm.getColor();
                }


                // These two flags are reused and mean "not empty" after the negations below. A
                // null kicker skips isEmpty and stays false, so it ends true; an empty kicker ends
                // false; a non-empty one ends true. The title follows the same rule.
                if (vmKicker != null) {
                    // read vm.kicker.isEmpty()
                    vmKickerIsEmpty = vmKicker.isEmpty();
                }
                if (vmTitle != null) {
                    // read vm.title.isEmpty()
                    vmTitleIsEmpty = vmTitle.isEmpty();
                }


                // read !vm.kicker.isEmpty()
                vmKickerIsEmpty = !vmKickerIsEmpty;
                // read !vm.title.isEmpty()
                vmTitleIsEmpty = !vmTitleIsEmpty;
        }
        // All views are written in one block because every read above uses the same 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setOnClickListener(this.mboundView0, vmOnClick);
            // Badge values go into the included binding's variables; its views change only when
            // executeBindingsOn runs at the end.
            this.mboundView11.setBadgeColor(vmColor);
            this.mboundView11.setBadgeColorDark(vmBadgeColorDark);
            this.mboundView11.setBadge(vmBadge);
            BindingAdapters.loadImageFromUrlAndCatchOOM(this.mboundView2, vmImageUrl);
            // A new ColorDrawable is built on each pass from the vm color int, the same color the
            // kicker text receives.
            this.mboundView3.setBackground(new ColorDrawable(vmColor));
            BindingAdapters.setVisibilityOnView(this.mboundView3, vmIconVisibility);
            this.mboundView3.setImageResource(vmIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmKicker);
            BindingAdapters.setTextColor(this.mboundView4, vmColor);
            BindingAdapters.setVisibilityOnView(this.mboundView4, vmKickerIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmTitle);
            BindingAdapters.setVisibilityOnView(this.mboundView5, vmTitleIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmDetail);
            BindingAdapters.setVisibilityOnView(this.mboundView6, vmDetailVisibility);
        }
        // Runs outside the mask check, so on every pass the badge binding applies its own pending
        // flags, including flags raised only inside it.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements Runnable {
        /**
         * The view model that clicks are forwarded to; each rebind replaces it through setValue.
         */
        public LeadMvvm.ViewModel value;
        public RunnableImpl setValue(LeadMvvm.ViewModel value) {
            this.value = value;
            // A null view model yields a null listener for the root view instead of a runnable
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Calls onClick on the view model stored by the most recent setValue.
            this.value.onClick();
        }
    }
}
