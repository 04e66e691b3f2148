/*
 * Gives a typed data-binding handle to the horoscope detail item layout, exposing its title and
 * description text views. Instances come from the static inflate and bind methods, which hand the
 * layout id and an optional component to ViewDataBinding, leaving the choice of concrete subclass
 * to the data binding framework.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

public abstract class ItemHoroscopeDetailBinding extends ViewDataBinding {
    /**
     * Both text view fields are filled once by the constructor and never reassigned.
     */
    public final CustomFontTextView tvDescription;

    public final CustomFontTextView tvTitle;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and tells it how many observable
     * fields this binding tracks.
     */
    public ItemHoroscopeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontTextView tvDescription, CustomFontTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public static ItemHoroscopeDetailBinding inflate(LayoutInflater inflater) {
        // The non-deprecated overloads call DataBindingUtil.getDefaultComponent() first and then delegate with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Passes a null component onward, like the single-argument overload.
     */
    public static ItemHoroscopeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ItemHoroscopeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemHoroscopeDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_horoscope_detail, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemHoroscopeDetailBinding inflate(LayoutInflater inflater, Object component) {
        // Fixes the parent to null and attachment to false, so the inflated root is not placed in
        // any container.
        return (ItemHoroscopeDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_horoscope_detail, null, false, component);
    }

    /**
     * Binds a view that is already inflated rather than inflating a new one, passing a null
     * component.
     */
    public static ItemHoroscopeDetailBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemHoroscopeDetailBinding bind(View view, Object component) {
        // The layout id tells the data binding framework which binding to build for the given
        // view.
        return (ItemHoroscopeDetailBinding) ViewDataBinding.bind(component, view, R.layout.item_horoscope_detail);
    }
}
