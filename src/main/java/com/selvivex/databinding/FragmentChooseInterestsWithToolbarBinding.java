/*
 * Declares the binding type for layout fragment_choose_interests_with_toolbar, with inflate and
 * bind factories that cast their result to it. The FlowLayout and Toolbar are exposed as final
 * fields that the constructor sets once. mVm holds the ChooseInterestsViewModel given to the
 * subclass's setVm, and getVm returns it; this is the same vm type as the layout without a
 * toolbar.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.mysite.interests.choose.ChooseInterestsViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentChooseInterestsWithToolbarBinding extends ViewDataBinding {

    public static FragmentChooseInterestsWithToolbarBinding inflate(LayoutInflater inflater, ViewGroup root,  boolean attachToRoot) {
        // Plain overloads use DataBindingUtil.getDefaultComponent() as the component. The deprecated overloads take any object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChooseInterestsWithToolbarBinding inflate(LayoutInflater inflater,  ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the view is added to root; the binding is returned either way.
        return (FragmentChooseInterestsWithToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_interests_with_toolbar, root, attachToRoot, bindingComponent);
    }

    public static FragmentChooseInterestsWithToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChooseInterestsWithToolbarBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and no attaching; the caller adds the root view itself.
        return (FragmentChooseInterestsWithToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_interests_with_toolbar, null, false, bindingComponent);
    }

    public static FragmentChooseInterestsWithToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChooseInterestsWithToolbarBinding bind(View view, Object bindingComponent) {
        // The layout id picks which binding type is built for the view.
        return (FragmentChooseInterestsWithToolbarBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_choose_interests_with_toolbar);
    }

    /**
     * The subclass passes the FlowLayout and Toolbar taken from its bindings array.
     */
    public FragmentChooseInterestsWithToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , org.apmem.tools.layouts.FlowLayout flowlayout, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.flowlayout = flowlayout;
        // The toolbar has no expression and is only exposed here.
        this.toolbar = toolbar;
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
    public final androidx.appcompat.widget.Toolbar toolbar;
}
