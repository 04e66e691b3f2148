/*
 * Declares the binding type for layout fragment_auth_abo_info with its factory methods. inflate
 * builds the view tree from that layout, bind wraps a view already inflated from it, and each
 * result is cast to this type. mVm holds the AboInfoMvvm.ViewModel given to the subclass's setVm,
 * and getVm returns that field as it is.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.selvivex.R;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentAuthAboInfoBinding extends ViewDataBinding {

    public static FragmentAuthAboInfoBinding inflate(LayoutInflater inflater, ViewGroup root,  boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent(). The deprecated overloads accept any
        // component object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthAboInfoBinding inflate(LayoutInflater inflater,  ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the new view is added to root; either way the binding for it is
        // returned.
        return (FragmentAuthAboInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_abo_info, root, attachToRoot, bindingComponent);
    }

    public static FragmentAuthAboInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthAboInfoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and no attaching, so the caller must add the root view itself.
        return (FragmentAuthAboInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth_abo_info, null, false, bindingComponent);
    }

    public static FragmentAuthAboInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthAboInfoBinding bind(View view, Object bindingComponent) {
        // The layout id tells the library which binding type to build for the given view.
        return (FragmentAuthAboInfoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_auth_abo_info);
    }

    /**
     * _localFieldCount is the number of observables the subclass will register, passed straight to
     * ViewDataBinding.
     */
    public FragmentAuthAboInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    public abstract void setVm(com.selvivex.ui.authorization.abo.AboInfoMvvm.ViewModel vm);

    public com.selvivex.ui.authorization.abo.AboInfoMvvm.ViewModel getVm() {
        return mVm;
    }

    /**
     * Stays null until setVm runs.
     */
    public com.selvivex.ui.authorization.abo.AboInfoMvvm.ViewModel mVm;
}
