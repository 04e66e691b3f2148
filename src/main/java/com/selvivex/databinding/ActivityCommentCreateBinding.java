/*
 * Base binding for the activity_comment_create layout. It holds the root coordinator layout, the
 * toolbar and two toolbar text views, plus the CreateCommentMvvm.ViewModel variable that a
 * subclass stores through setVm. The static inflate and bind overloads turn a LayoutInflater or an
 * existing view into an instance. The shorter overloads supply DataBindingUtil's default component
 * and delegate to the deprecated ones that take it explicitly.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.selvivex.ui.comment.create.CreateCommentMvvm;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityCommentCreateBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;

    public final Toolbar toolbar;

    public final CustomFontTextView toolbarSend;

    public final CustomFontTextView toolbarTitle;

    /**
     * Written by the subclass's setVm and returned by getVm. It is null until a model is set.
     */
    public CreateCommentMvvm.ViewModel mVm;

    public ActivityCommentCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CoordinatorLayout coordinatorLayout
            , Toolbar toolbar
            , CustomFontTextView toolbarSend
            , CustomFontTextView toolbarTitle
    ) {
        // _localFieldCount is the number of observable slots that the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.toolbarSend = toolbarSend;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setVm(CreateCommentMvvm.ViewModel vm);

    public CreateCommentMvvm.ViewModel getVm() {
        return mVm;
    }

    public static ActivityCommentCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCommentCreateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommentCreateBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes no parent and false for attachToRoot, so the inflated root is not added to any
        // view group.
        return (ActivityCommentCreateBinding) ViewDataBinding.inflateInternal(inflater, com.selvivex.R.layout.activity_comment_create, null, false, bindingComponent);
    }

    @Deprecated
    public static ActivityCommentCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityCommentCreateBinding) ViewDataBinding.inflateInternal(inflater, com.selvivex.R.layout.activity_comment_create, root, attachToRoot, bindingComponent);
    }

    public static ActivityCommentCreateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommentCreateBinding bind(View view, Object bindingComponent) {
        // Wraps a view that is already inflated from activity_comment_create, keyed by that layout
        // id.
        return (ActivityCommentCreateBinding)bind(bindingComponent, view, com.selvivex.R.layout.activity_comment_create);
    }
}
