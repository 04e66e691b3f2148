/*
 * Declares the binding type for the item_push_channel layout. It exposes the Switch view and the
 * current PushChannelItemMvvm.ViewModel and leaves setVm to a subclass. The static inflate and
 * bind methods build or attach an instance for that layout id, and each plain overload forwards to
 * a deprecated overload with the default component.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;

import androidx.databinding.DataBindingUtil;

public abstract class ItemPushChannelBinding extends ViewDataBinding {
    @NonNull
    public final Switch cbSteiermark;
    /**
     * Read by getVm. The implementation's setVm is the method that assigns it.
     */
    public com.selvivex.ui.push.recyclerview.PushChannelItemMvvm.ViewModel mVm;

    public ItemPushChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Switch cbSteiermark
        ) {
        // _localFieldCount is how many observable slots the subclass tracks.
        // ItemPushChannelBindingImpl passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSteiermark = cbSteiermark;
    }
    public abstract void setVm(@Nullable com.selvivex.ui.push.recyclerview.PushChannelItemMvvm.ViewModel vm);
    @Nullable
    public com.selvivex.ui.push.recyclerview.PushChannelItemMvvm.ViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ItemPushChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component DataBindingUtil.getDefaultComponent(). The overloads that take an explicit component are
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPushChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root. When root is given
        // but not attached, LayoutInflater still uses it for layout parameters.
        return ViewDataBinding.<ItemPushChannelBinding>inflateInternal(inflater, R.layout.item_push_channel, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPushChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPushChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root gets no layout
        // parameters from a parent.
        return ViewDataBinding.<ItemPushChannelBinding>inflateInternal(inflater, R.layout.item_push_channel, null, false, component);
    }
    @NonNull
    public static ItemPushChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPushChannelBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in is expected to be the root of an item_push_channel layout, and the
        // result is cast to this type.
        return (ItemPushChannelBinding)bind(component, view, R.layout.item_push_channel);
    }
}
