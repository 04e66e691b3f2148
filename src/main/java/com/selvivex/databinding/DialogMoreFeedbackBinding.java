/*
 * Declares the base binding for the more-feedback dialog layout: a close icon, three LinearLayout
 * sections, a RatingBar, and a MoreFeedbackRatingMvvm.ViewModel variable. The constructor stores
 * the views a subclass finds when it maps the layout, and the static inflate and bind factories
 * return the binding registered for R.layout.dialog_more_feedback. The factories without a
 * component argument forward to the overloads that take one. Setting the model is left to
 * subclasses through setVm.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.feedback.rating.MoreFeedbackRatingMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class DialogMoreFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView dialogClose1;
    @NonNull
    public final android.widget.LinearLayout llFeedback;
    @NonNull
    public final android.widget.LinearLayout llPlaystore;
    @NonNull
    public final android.widget.LinearLayout llRating;
    @NonNull
    public final android.widget.RatingBar rbRating;
    // variables
    @Nullable
    public MoreFeedbackRatingMvvm.ViewModel mVm;
    public DialogMoreFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView dialogClose1
        , android.widget.LinearLayout llFeedback
        , android.widget.LinearLayout llPlaystore
        , android.widget.LinearLayout llRating
        , android.widget.RatingBar rbRating
    ) {
        // The local field count is passed on so the base class can size its table of observed
        // objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogClose1 = dialogClose1;
        this.llFeedback = llFeedback;
        this.llPlaystore = llPlaystore;
        this.llRating = llRating;
        // Each view is stored once; the fields are final, so they stay the same for the life of
        // the binding.
        this.rbRating = rbRating;
    }
    /**
     * getVm returns whatever the subclass stored in mVm; it may be null before a model is set.
     */
    public abstract void setVm(@Nullable MoreFeedbackRatingMvvm.ViewModel mVm);
    @Nullable
    public MoreFeedbackRatingMvvm.ViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static DialogMoreFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent() as the binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogMoreFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static DialogMoreFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal picks the binding class from the layout id, which makes the cast hold;
        // attachToRoot decides whether the new view is added to root.
        return (DialogMoreFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_more_feedback, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogMoreFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the view detached.
        return (DialogMoreFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_more_feedback, null, false, component);
    }
    public static DialogMoreFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogMoreFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the cast relies on the view coming from
        // dialog_more_feedback.
        return (DialogMoreFeedbackBinding)bind(component, view, R.layout.dialog_more_feedback);
    }
}
