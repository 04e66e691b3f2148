/*
 * Binds a subsequent-section view model to a row layout that shows an image, a colored icon,
 * kicker, title and detail texts, plus an included badge layout. A view model passed through
 * setVariable or setVm is registered for change notifications, raises dirty bit 0x1 and schedules
 * a rebind. executeBindings then takes and clears the dirty bits, reads every value from the view
 * model and pushes the values to the views and to the badge binding. The badge binding is
 * invalidated, given the lifecycle owner and executed together with this one. A cached
 * RunnableImpl sends clicks on the root view to the view model.
 */
package com.selvivex.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;
import com.selvivex.util.BindingAdapters;

public class SectionSubsequentBindingImpl extends SectionSubsequentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: views 0 to 6 come from the layout, and the view_badge layout
        // included inside the view in slot 1 is bound into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            1
            , new String[] {"view_badge"}
            , new int[] {7}
            , new int[] {R.layout.view_badge});
        // No views are looked up only by id, so nothing else is mapped.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.FrameLayout mboundView1;
    /**
     * Binding of the included badge layout, taken from slot 7; executeBindings sets its color,
     * dark color and badge.
     */
    public final com.selvivex.databinding.ViewBadgeBinding mboundView11;
    public final android.widget.ImageView mboundView2;
    public final android.widget.ImageView mboundView3;
    public final com.selvivex.util.views.CustomFontTextView mboundView4;
    public final com.selvivex.util.views.CustomFontTextView mboundView5;
    public final com.selvivex.util.views.CustomFontTextView mboundView6;
    // listeners
    public RunnableImpl mVmOnClickJavaLangRunnable;

    public SectionSubsequentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 8 must match the size given to sIncludes, or the bindings array would not
        // line up with the indices read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SectionSubsequentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which holds the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag each view carried so mapBindings could find it; the root gets its
        // own tag through setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.selvivex.databinding.ViewBadgeBinding) bindings[7];
        // Registers the badge binding as a child of this one, so it is handled together with this
        // binding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.selvivex.util.views.CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.selvivex.util.views.CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.selvivex.util.views.CustomFontTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first frame shows values even before setVm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone is enough, because executeBindings tests
                // the combined mask 0x3.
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
        // Pending work in the badge binding also counts, so a caller waiting for a settled row
        // waits for both bindings.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.vm is the vm variable id. Any other id returns false, so the caller knows it was not
        // handled.
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.sections.subsequent.SubsequentMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.selvivex.ui.sections.subsequent.SubsequentMvvm.ViewModel Vm) {
        // Moves the change listener from the previous view model to this one in slot 0, which is
        // the slot onFieldChange switches on.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that vm was replaced; the views themselves update on the
        // rebind requested next.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; a call for any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.selvivex.ui.sections.subsequent.SubsequentMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.sections.subsequent.SubsequentMvvm.ViewModel Vm, int fieldId) {
        // Only field id 0 marks the view model dirty; notifications that carry any other property
        // id return false and leave the flags as they are.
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
        // The defaults below are what the views receive when the view model is null: null strings,
        // 0 for the colors and the icon, false for the visibility flags, and a null click
        // runnable.
        long dirtyFlags = 0;
        java.lang.String vmDetail = null;
        java.lang.String vmTitle = null;
        java.lang.String vmImageUrl = null;
        java.lang.String vmKicker = null;
        int vmBadgeColorDark = 0;
        boolean vmDetailVisibility = false;
        RunnableImpl vmOnClickJavaLangRunnable = null;
        int vmIcon = 0;
        boolean vmIconVisibility = false;
        com.selvivex.data.model.local.article.Badge vmBadge = null;
        int vmColor = 0;
        boolean vmTitleNotEmpty = false;
        boolean vmKickerNotEmpty = false;

        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives while the
            // views are being set raises a fresh bit for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        com.selvivex.ui.sections.subsequent.SubsequentMvvm.ViewModel vm = mVm;

        // 0x3 covers bit 0x1 for a new or changed view model and bit 0x2 from invalidateAll;
        // either one rereads every value.
        if ((dirtyFlags &  0x3L) != 0) {



                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                    // read vm.detail()
                    vmDetail = vm.detail();
                    // read vm.imageUrl
                    vmImageUrl = vm.getImageUrl();
                    // read vm.kicker
                    vmKicker = vm.getKicker();
                    // read vm.badgeColorDark
                    vmBadgeColorDark = vm.getBadgeColorDark();
                    // read vm.detailVisibility()
                    vmDetailVisibility = vm.detailVisibility();
                    // read vm
                    if (this.mVmOnClickJavaLangRunnable == null) {
                        // Created lazily once; later binds only swap the view model it points to.
                        this.mVmOnClickJavaLangRunnable = new RunnableImpl();
                    }
                    // setValue returns null when the view model is null, so the click adapter then
                    // receives null rather than a runnable with no target.
                    vmOnClickJavaLangRunnable = this.mVmOnClickJavaLangRunnable.setValue(vm);
                    // read vm.icon
                    vmIcon = vm.getIcon();
                    // read vm.iconVisibility
                    vmIconVisibility = vm.getIconVisibility();
                    // read vm.badge
                    vmBadge = vm.getBadge();
                    // read vm.color
                    vmColor = vm.getColor();
                }


                // title and kicker are shown unless they are empty
                vmTitleNotEmpty = !(vmTitle != null ? vmTitle.isEmpty() : false);
                vmKickerNotEmpty = !(vmKicker != null ? vmKicker.isEmpty() : false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setOnClickListener(this.mboundView0, vmOnClickJavaLangRunnable);
            this.mboundView11.setBadgeColor(vmColor);
            this.mboundView11.setBadgeColorDark(vmBadgeColorDark);
            this.mboundView11.setBadge(vmBadge);
            BindingAdapters.loadImageFromUrlAndCatchOOM(this.mboundView2, vmImageUrl);
            // The same vmColor tints the badge, fills the icon background and colors the kicker
            // text. With a null view model the color is 0, which is a fully transparent
            // background.
            this.mboundView3.setBackground(new ColorDrawable(vmColor));
            BindingAdapters.setVisibilityOnView(this.mboundView3, vmIconVisibility);
            this.mboundView3.setImageResource(vmIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmKicker);
            BindingAdapters.setTextColor(this.mboundView4, vmColor);
            BindingAdapters.setVisibilityOnView(this.mboundView4, vmKickerNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmTitle);
            // Example: a title of "" gives vmTitleNotEmpty false and hides the view, while a null
            // title gives true, so the view stays visible with null text. The kicker follows the
            // same rule.
            BindingAdapters.setVisibilityOnView(this.mboundView5, vmTitleNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmDetail);
            BindingAdapters.setVisibilityOnView(this.mboundView6, vmDetailVisibility);
        }
        // Runs the badge binding's pending work in this same pass, after the three setters above,
        // so the badge binds with the values just handed to it.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        /**
         * View model captured at the last bind; run calls onClick on this instance.
         */
        public com.selvivex.ui.sections.subsequent.SubsequentMvvm.ViewModel value;
        public RunnableImpl setValue(com.selvivex.ui.sections.subsequent.SubsequentMvvm.ViewModel value) {
            this.value = value;
            // Returning this only for a non-null value lets the caller use the result directly as
            // the listener.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onClick();
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
