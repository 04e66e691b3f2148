/*
 * Abstract binding for the view_badge layout that holds three variables: a Badge and two colour
 * ints. The getters read the fields, while the setters are abstract so that the implementing class
 * can record which variable changed and schedule a rebind. The inflate and bind overloads that
 * take no component fall back to DataBindingUtil's default component.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.data.model.local.article.Badge;

import androidx.databinding.DataBindingUtil;

public abstract class ViewBadgeBinding extends ViewDataBinding {
    // variables
    public Badge mBadge;
    public int mBadgeColor;
    public int mBadgeColorDark;


    public ViewBadgeBinding(Object component, View root, int localFieldCount
        ) {
        super( component, root, localFieldCount);
    }

    public static ViewBadgeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewBadgeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBadgeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes that view_badge's binding class extends this type.
        return (ViewBadgeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_badge, root, attachToRoot, component);
    }

    @Deprecated
    public static ViewBadgeBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view to a
        // hierarchy.
        return (ViewBadgeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_badge, null, false, component);
    }

    public static ViewBadgeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBadgeBinding bind(View view, Object component) {
        // Binds a view that was already inflated from view_badge instead of inflating a new one.
        return (ViewBadgeBinding)ViewDataBinding.bind(component, view, R.layout.view_badge);
    }

    /**
     * The parameter is named vm, but it carries a colour int.
     */
    public abstract void setBadgeColorDark(int vm);

    public int getBadgeColorDark() {
        return this.mBadgeColorDark;
    }
    public abstract void setBadgeColor(int vm);

    public int getBadgeColor() {
        return this.mBadgeColor;
    }
    public abstract void setBadge(Badge vm);

    public Badge getBadge() {
        return this.mBadge;
    }
}
