/*
 * Holds the nine views of the activity_diashow layout as public final fields, together with a
 * DiashowMvvm.ViewModel slot. All static inflate and bind overloads route into ViewDataBinding
 * helpers with R.layout.activity_diashow. The object those helpers return fills the fields through
 * the constructor and implements setVm. Callers reach the views only through these fields, and
 * reach the model through getVm.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.article.diashow.detail.DiashowMvvm;
import com.selvivex.util.views.CustomFontTextView;
import com.selvivex.util.views.HackyViewPager;

import eightbitlab.com.blurview.BlurView;

public abstract class ActivityDiashowBinding extends ViewDataBinding {
    public final BlurView blurredDescriptionOverlayView;

    public final BlurView blurredToolbarView;

    public final CustomFontTextView imgDesc;

    public final CustomFontTextView imgSrc;

    public final LinearLayout imgTexts;

    public final ImageView ivBack;

    public final CustomFontTextView title;

    public final Toolbar toolbar;

    public final HackyViewPager viewPager;
    /**
     * Set through the subclass's setVm, and null until that runs.
     */
    protected DiashowMvvm.ViewModel mVm;

    /**
     * Fields are assigned in parameter order. The subclass passes views from its bindings array in
     * this same order, so any change to the parameter order must be matched there.
     */
    public ActivityDiashowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BlurView blurredDescriptionOverlayView, BlurView blurredToolbarView,
            CustomFontTextView imgDesc, CustomFontTextView imgSrc, LinearLayout imgTexts,
            ImageView ivBack, CustomFontTextView title, Toolbar toolbar, HackyViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurredDescriptionOverlayView = blurredDescriptionOverlayView;
        this.blurredToolbarView = blurredToolbarView;
        this.imgDesc = imgDesc;
        this.imgSrc = imgSrc;
        this.imgTexts = imgTexts;
        this.ivBack = ivBack;
        this.title = title;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setVm(DiashowMvvm.ViewModel vm);

    public DiashowMvvm.ViewModel getVm() {
        return mVm;
    }

    /**
     * Inflates activity_diashow under root, attaching only when attachToRoot is true. The default
     * component fetched first is discarded, and a null component is passed on.
     */
    public static ActivityDiashowBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityDiashowBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityDiashowBinding>inflateInternal(inflater, R.layout.activity_diashow, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, passing a null component.
     */
    public static ActivityDiashowBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityDiashowBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<ActivityDiashowBinding>inflateInternal(inflater, R.layout.activity_diashow, null, false, component);
    }

    /**
     * Binds to an already inflated activity_diashow view instead of inflating a new one. The cast
     * assumes the helper returns this type.
     */
    public static ActivityDiashowBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityDiashowBinding bind(View view, Object component) {
        return (ActivityDiashowBinding)bind(component, view, R.layout.activity_diashow);
    }
}
