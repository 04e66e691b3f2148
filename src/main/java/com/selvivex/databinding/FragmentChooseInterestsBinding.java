/*
 * Declares the binding type for layout fragment_choose_interests, with inflate and bind factories
 * that return it after a cast. It exposes the FlowLayout as a final field set once by the
 * constructor. mVm holds the ChooseInterestsViewModel passed to the subclass's setVm, and getVm
 * returns it.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.mysite.interests.choose.ChooseInterestsViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentChooseInterestsBinding extends ViewDataBinding {

    public static FragmentChooseInterestsBinding inflate(LayoutInflater inflater, ViewGroup root,  boolean attachToRoot) {
        // Plain overloads use DataBindingUtil.getDefaultComponent() as the component. The deprecated overloads take any object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChooseInterestsBinding inflate(LayoutInflater inflater,  ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the new view is added to root; the binding is returned in both
        // cases.
        return (FragmentChooseInterestsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_interests, root, attachToRoot, bindingComponent);
    }

    public static FragmentChooseInterestsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChooseInterestsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and no attaching, so the caller adds the root view itself.
        return (FragmentChooseInterestsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_interests, null, false, bindingComponent);
    }

    public static FragmentChooseInterestsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChooseInterestsBinding bind(View view, Object bindingComponent) {
        // The layout id picks which binding type is built for the view.
        return (FragmentChooseInterestsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_choose_interests);
    }

    /**
     * The subclass passes the FlowLayout it found in the bindings array.
     */
    public FragmentChooseInterestsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , org.apmem.tools.layouts.FlowLayout flowlayout) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // Assigned before the subclass clears its tag, so the field is set when the subclass uses
        // it.
        this.flowlayout = flowlayout;
    }

    public abstract void setVm(ChooseInterestsViewModel vm);

    public ChooseInterestsViewModel getVm() {
        return mVm;
    }

    /**
     * Null until setVm runs.
     */
    public ChooseInterestsViewModel mVm;
    public final org.apmem.tools.layouts.FlowLayout flowlayout;
}
