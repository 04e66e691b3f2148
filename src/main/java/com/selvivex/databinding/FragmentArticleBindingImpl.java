/*
 * Binds the article fragment layout to an ArticleFragmentMvvm.ViewModel and to an included
 * no-internet layout, whose binding is held in mboundView11. setVm and property changes from the
 * view model set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits, reads the view model's text, colour, margin, visibility and loading values, and applies
 * them to the article views. The included binding is kept in step: invalidation, pending-binding
 * checks and the lifecycle owner are forwarded to it, and its bindings run at the end of each
 * pass. Clicks on the header image and the read-more row reach the view model through cached
 * listener objects.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.BR;
import com.selvivex.R;

import androidx.databinding.DataBindingComponent;

public class FragmentArticleBindingImpl extends FragmentArticleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Both listener objects are created on the first bind that has a view model. They are reused
     * afterwards and only re-pointed at the current view model.
     */
    public OnClickListenerImpl mVmOnImageClickAndroidViewViewOnClickListener;
    public RunnableImpl mVmReadMoreJavaLangRunnable;

    static {
        // Fifteen slots: tagged views at 0–12, the included no-internet binding at 13 and the
        // scroll view at 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The view_no_internet layout sits inside the tagged view at index 11, and its binding is
        // stored in slot 13.
        sIncludes.setIncludes(11, new String[] {"view_no_internet"}, new int[] {13}, new int[] {R.layout.view_no_internet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 14);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final com.selvivex.databinding.ViewNoInternetBinding mboundView11;
    @NonNull
    public final android.widget.ImageView mboundView8;
    @NonNull
    public final com.selvivex.util.views.CustomFontTextView mboundView9;

    public FragmentArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public FragmentArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the view model. The remaining views are passed to the base
        // class in the order its constructor takes them.
        super(bindingComponent, root, 1
                , (com.selvivex.util.views.CustomFontTextView) bindings[6]
                , (com.selvivex.util.views.CustomFontTextView) bindings[3]
                , (com.selvivex.util.views.CustomFontTextView) bindings[5]
                , (com.selvivex.util.views.CustomFontTextView) bindings[4]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ProgressBar) bindings[10]
                , (android.widget.ScrollView) bindings[14]
                );
        this.articleAuthorAndDate.setTag(null);
        this.articleKicker.setTag(null);
        this.articleLead.setTag(null);
        this.articleTitle.setTag(null);
        this.contentContainer.setTag(null);
        this.headerImage.setTag(null);
        this.layoutArticleHead.setTag(null);
        this.layoutReadMore.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The included layout's binding comes from slot 13, and setContainedBinding registers it
        // as a child of this binding.
        this.mboundView11 = (com.selvivex.databinding.ViewNoInternetBinding) bindings[13];
        setContainedBinding(this.mboundView11);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.selvivex.util.views.CustomFontTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.noData.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind flag. It is part of both masks in executeBindings, so
                // every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so the next pass also fully refreshes the
        // no-internet view.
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
        // Pending work in the included layout also counts, so a caller that waits for bindings
        // waits for both.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; other ids return false.
        if (BR.vm == variableId) {
            setVm((com.selvivex.ui.article.ArticleFragmentMvvm.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selvivex.ui.article.ArticleFragmentMvvm.ViewModel Vm) {
        // Switches the property observer to the new view model under local field 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // Bit 0 is set before this request, so the coming executeBindings rereads every article
        // value.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.selvivex.ui.article.ArticleFragmentMvvm.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.selvivex.ui.article.ArticleFragmentMvvm.ViewModel Vm, int fieldId) {
        // Field id 0 stands for a change to all properties and is handled like a new view model.
        // BR.hasInternet sets only bit 1. Other ids return false without scheduling work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.hasInternet) {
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes that arrive mid-pass set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        boolean vmHasInternetGet = false;
        int vmContentMarginTopGet = 0;
        int vmIsMoreGet = 0;
        int vmReadMoreTextGet = 0;
        java.lang.String vmKickerGet = null;
        java.lang.Runnable vmReadMoreJavaLangObjectNullClassViewUtilRunnable = null;
        com.selvivex.ui.article.ArticleFragmentMvvm.ViewModel vm = mVm;
        android.text.Spannable vmAuthorAndDate = null;
        java.lang.String vmLead = null;
        java.lang.String vmHeaderImageUrl = null;
        android.view.View.OnClickListener vmOnImageAndroidViewViewOnClickListener = null;
        boolean vmIsLoadingGet = false;
        boolean vmKickerIsEmpty = false;
        boolean vmTitleIsEmpty = false;
        boolean vmLeadIsEmpty = false;
        boolean vmAuthorAndDateIsEmpty = false;
        java.lang.String vmAuthorAndDateToString = null;
        int vmColorGet = 0;

        // 0x7 matches any set bit. 0x5 matches a new view model or a full rebind, but not a change
        // to hasInternet alone. For example, dirtyFlags 0x2 skips every article field below and
        // only reapplies the connectivity state.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitleGet = vm.getTitle();
                        // read vm.contentMarginTop
                        vmContentMarginTopGet = vm.getContentMarginTop();
                        // read vm.isMore
                        vmIsMoreGet = vm.isMore();
                        // read vm.readMoreText
                        vmReadMoreTextGet = vm.getReadMoreText();
                        // read vm.kicker
                        vmKickerGet = vm.getKicker();
                        // read vm::readMore
                        vmReadMoreJavaLangObjectNullClassViewUtilRunnable = (((mVmReadMoreJavaLangRunnable == null) ? (mVmReadMoreJavaLangRunnable = new RunnableImpl()) : mVmReadMoreJavaLangRunnable).setValue(vm));
                        // read vm.lead
                        vmLead = vm.getLead();
                        // read vm::onImageClick
                        vmOnImageAndroidViewViewOnClickListener = (((mVmOnImageClickAndroidViewViewOnClickListener == null) ? (mVmOnImageClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnImageClickAndroidViewViewOnClickListener).setValue(vm));
                        // read vm.authorAndDate
                        vmAuthorAndDate = vm.getAuthorAndDate();
                        // read vm.headerImageUrl
                        vmHeaderImageUrl = vm.getHeaderImageUrl();
                        // read vm.isLoading
                        vmIsLoadingGet = vm.isLoading();
                        // read vm.color
                        vmColorGet = vm.getColor();
                    }


                    // A null string leaves its flag false. After the negations below, null and
                    // non-empty values both yield true and only an empty string yields false: an
                    // empty title gives false, a non-empty one gives true.
                    if (vmTitleGet != null) {
                        // read vm.title.isEmpty()
                        vmTitleIsEmpty = vmTitleGet.isEmpty();
                    }
                    if (vmKickerGet != null) {
                        // read vm.kicker.isEmpty()
                        vmKickerIsEmpty = vmKickerGet.isEmpty();
                    }
                    if (vmLead != null) {
                        // read vm.lead.isEmpty()
                        vmLeadIsEmpty = vmLead.isEmpty();
                    }
                    // The author line is a Spannable, so its emptiness is checked on its String
                    // form.
                    if (vmAuthorAndDate != null) {
                        // read vm.authorAndDate.toString()
                        vmAuthorAndDateToString = vmAuthorAndDate.toString();
                    }


                    // read !vm.title.isEmpty()
                    vmTitleIsEmpty = !vmTitleIsEmpty;
                    // read !vm.kicker.isEmpty()
                    vmKickerIsEmpty = !vmKickerIsEmpty;
                    // read !vm.lead.isEmpty()
                    vmLeadIsEmpty = !vmLeadIsEmpty;
                if (vmAuthorAndDateToString != null) {
                    // read vm.authorAndDate.toString().isEmpty()
                    vmAuthorAndDateIsEmpty = vmAuthorAndDateToString.isEmpty();
                }


                    // read !vm.authorAndDate.toString().isEmpty()
                    vmAuthorAndDateIsEmpty = !vmAuthorAndDateIsEmpty;
            }

                    // Read on every pass that has any dirty bit, then negated. hasInternet false
                    // yields true for the no-internet views, and a null view model also yields
                    // true.
                    if (vm != null) {
                        // read vm.hasInternet
                        vmHasInternetGet = vm.getHasInternet();
                    }


                    // read !vm.hasInternet
                    vmHasInternetGet = !vmHasInternetGet;
        // batch finished
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Everything in this block depends only on the view model object, so it runs for a new
            // view model or a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.articleAuthorAndDate, vmAuthorAndDate);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.articleAuthorAndDate, vmAuthorAndDateIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.articleKicker, vmKickerGet);
            // The same colour value tints the kicker text, the read-more icon and the progress
            // bar.
            com.selvivex.util.BindingAdapters.setTextColor(this.articleKicker, vmColorGet);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.articleKicker, vmKickerIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.articleLead, vmLead);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.articleLead, vmLeadIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.articleTitle, vmTitleGet);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.articleTitle, vmTitleIsEmpty);
            com.selvivex.util.BindingAdapters.setMarginTop(this.contentContainer, vmContentMarginTopGet);
            this.headerImage.setOnClickListener(vmOnImageAndroidViewViewOnClickListener);
            // The header image URL is passed on even when it is null because no view model is set.
            com.selvivex.util.BindingAdapters.loadImageFromUrlAndCatchOOM(this.headerImage, vmHeaderImageUrl);
            // isMore goes straight to setVisibility, so it must be one of the View visibility
            // constants. The header image, the head layout and the read-more row all share it.
            this.headerImage.setVisibility(vmIsMoreGet);
            this.layoutArticleHead.setVisibility(vmIsMoreGet);
            this.layoutReadMore.setVisibility(vmIsMoreGet);
            com.selvivex.util.BindingAdapters.setOnClickListener(this.layoutReadMore, vmReadMoreJavaLangObjectNullClassViewUtilRunnable);
            // The included layout receives the view model as its handler.
            this.mboundView11.setHandler(vm);
            com.selvivex.util.BindingAdapters.setTintColour(this.mboundView8, vmColorGet);
            // readMoreText is an int, so the int overload of setText is called.
            this.mboundView9.setText(vmReadMoreTextGet);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.progressBar, vmIsLoadingGet);
            com.selvivex.util.BindingAdapters.setProgressTint(this.progressBar, vmColorGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit, including a change to hasInternet alone. True is passed when
            // the view model reports no internet.
            this.mboundView11.setIsVisible(vmHasInternetGet);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.noData, vmHasInternetGet);
        }
        // Runs the included layout's pending bindings in this same pass, after its handler and
        // visibility have been set.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The view model that receives image clicks; the clicked view is forwarded to
         * onImageClick.
         */
        public com.selvivex.ui.article.ArticleFragmentMvvm.ViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            value.onImageClick(arg0);
        }

        public OnClickListenerImpl setValue(com.selvivex.ui.article.ArticleFragmentMvvm.ViewModel value) {
            this.value = value;
            // A null view model yields null, so no click listener is installed.
            return value == null ? null : this;
        }
    }
    public static class RunnableImpl implements Runnable {
        /**
         * Holds the view model whose readMore runs when the read-more row's handler fires.
         */
        public com.selvivex.ui.article.ArticleFragmentMvvm.ViewModel value;
        @Override
        public void run() {
            value.readMore();
        }

        public RunnableImpl setValue(com.selvivex.ui.article.ArticleFragmentMvvm.ViewModel value) {
            this.value = value;
            // Returns null for a null view model, which leaves the row without a handler.
            return value == null ? null : this;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.hasInternet
        flag 2 (0x4L): null
    flag mapping end*/
}
