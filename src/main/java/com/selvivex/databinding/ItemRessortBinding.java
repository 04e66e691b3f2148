/*
 * Declares the binding type for the item_ressort layout. It holds the current
 * RessortChooserItemMvvm.ViewModel and leaves setVm to a subclass. It exposes no view fields, so
 * callers reach views only through the root. The static inflate and bind methods create or attach
 * an instance for that layout id through ViewDataBinding.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;

import androidx.databinding.DataBindingUtil;

public abstract class ItemRessortBinding extends ViewDataBinding {
    /**
     * Read by getVm, and assigned by the implementation's setVm.
     */
    public com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserItemMvvm.ViewModel mVm;

    public ItemRessortBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // _localFieldCount is the observable-slot count. The implementation passes 1, for the view
        // model.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setVm(@Nullable com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserItemMvvm.ViewModel vm);
    @Nullable
    public com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserItemMvvm.ViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ItemRessortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component DataBindingUtil.getDefaultComponent(). The overloads that take a component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRessortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root still supplies layout parameters but does not
        // receive the inflated view.
        return ViewDataBinding.<ItemRessortBinding>inflateInternal(inflater, R.layout.item_ressort, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRessortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRessortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout parameters.
        return ViewDataBinding.<ItemRessortBinding>inflateInternal(inflater, R.layout.item_ressort, null, false, component);
    }
    @NonNull
    public static ItemRessortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRessortBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an item_ressort layout.
        return (ItemRessortBinding)bind(component, view, R.layout.item_ressort);
    }
}
