/*
 * Binds the view_no_internet layout: a LinearLayout root whose visibility follows isVisible, and a
 * MaterialButton that runs the handler's onReloadClick. Each setter stores a value and sets a bit
 * in mDirtyFlags: 0x2 for handler, 0x4 for isVisible, 0x1 for a vm change, and 0x8 for a full
 * invalidate. executeBindings takes and clears those bits, then updates only the views whose bits
 * are set. All access to the flags happens under the object's lock.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.selvivex.ui.base.viewmodel.NoOpViewModel;
import com.selvivex.ui.error.NoInternetErrorHandler;

public class ViewNoInternetBindingImpl extends ViewNoInternetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final MaterialButton mboundView1;
    private RunnableImpl mHandlerOnReloadClickJavaLangRunnable;
    /**
     * This starts at all bits set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    public ViewNoInternetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two views without ids into bindings[0] and bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewNoInternetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 is the count of observed fields; slot 0 is vm, as onFieldChange shows.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag is cleared on each bound view once it has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops any other pending bits. Bit 0x8 matches both the 0xa and 0xc
                // masks, so the next pass refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a vm change that no view reads, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids BR.vm, BR.handler and BR.isVisible select vm, handler and isVisible; BR.handler and BR.isVisible match the
        // notifyPropertyChanged ids below. Unknown ids return false.
        if (BR.vm == variableId) {
            setVm((NoOpViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((NoInternetErrorHandler) variable);
        }
        else if (BR.isVisible == variableId) {
            // The cast unboxes, so passing null for BR.isVisible throws NullPointerException.
            setIsVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable NoOpViewModel Vm) {
        // Unlike the other setters, this one sets no dirty bit and requests no rebind; it only
        // stores vm.
        this.mVm = Vm;
    }
    @Override
    public void setHandler(@Nullable NoInternetErrorHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((NoOpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(NoOpViewModel Vm, int fieldId) {
        // Only fieldId 0 marks vm dirty; any other field id is ignored and returns false.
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
            // The flags are copied and cleared inside the lock, so a setter called during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isVisible = mIsVisible;
        com.selvivex.ui.error.NoInternetErrorHandler handler = mHandler;
        java.lang.Runnable handlerOnReloadClickJavaLangRunnable = null;

        // The mask 0xa is 0x8 or 0x2. After only setHandler, the flags are 0x2, so this branch
        // runs while the 0xc branch below skips, because 0x2 & 0xc is 0.
        if ((dirtyFlags & 0xaL) != 0) {



                // A single RunnableImpl is created once and reused. A null handler leaves the
                // runnable null, which is passed on to the click adapter.
                if (handler != null) {
                    // read handler::onReloadClick
                    handlerOnReloadClickJavaLangRunnable = (((mHandlerOnReloadClickJavaLangRunnable == null) ? (mHandlerOnReloadClickJavaLangRunnable = new RunnableImpl()) : mHandlerOnReloadClickJavaLangRunnable).setValue(handler));
                }
        }
        // The mask 0xc is 0x8 or 0x4, so visibility is reapplied after setIsVisible or a full
        // invalidate.
        if ((dirtyFlags & 0xcL) != 0) {



                com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView0, isVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.selvivex.util.BindingAdapters.setOnClickListener(this.mboundView1, handlerOnReloadClickJavaLangRunnable);
        }
    }
    public static class RunnableImpl implements java.lang.Runnable {
        private com.selvivex.ui.error.NoInternetErrorHandler value;
        public RunnableImpl setValue(com.selvivex.ui.error.NoInternetErrorHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass null instead of a runnable
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // run calls whichever handler was stored by the most recent setValue.
            this.value.onReloadClick();
        }
    }

}
