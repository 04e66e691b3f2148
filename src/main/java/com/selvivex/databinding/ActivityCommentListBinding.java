/*
 * Base binding for the activity_comment_list layout. It exposes the app bar, collapsing toolbar,
 * coordinator layout, RecyclerView, SwipeRefreshLayout and toolbar as final fields. It keeps a
 * CommentListMvvm.ViewModel in mVm, which a subclass's setVm fills. Instances come from the static
 * inflate overloads, which inflate the layout, or from bind, which wraps a view that is already
 * inflated. Both paths end in ViewDataBinding helpers keyed by the activity_comment_list layout
 * id.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.selvivex.ui.comment.CommentListMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityCommentListBinding extends ViewDataBinding {
    public final AppBarLayout appbar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final CoordinatorLayout coordinatorLayout;

    public final RecyclerView recyclerview;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final Toolbar toolbar;

    /**
     * Stored by the subclass's setVm and returned by getVm. It stays null until a model is set.
     */
    public CommentListMvvm.ViewModel mVm;

    public ActivityCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appbar
            , CollapsingToolbarLayout collapsingToolbar
            , CoordinatorLayout coordinatorLayout
            , RecyclerView recyclerview
            , SwipeRefreshLayout swipeRefreshLayout
            , Toolbar toolbar
    ) {
        // _localFieldCount is the number of observable slots that the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerview = recyclerview;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setVm(CommentListMvvm.ViewModel vm);

    public CommentListMvvm.ViewModel getVm() {
        return mVm;
    }

    public static ActivityCommentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the binding component. The deprecated overloads take the component
        // explicitly instead.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCommentListBinding inflate(LayoutInflater inflater) {
        // No parent is given, so this uses the overload that inflates without one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommentListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the result is not added to any
        // view group.
        return (ActivityCommentListBinding) ViewDataBinding.inflateInternal(inflater, com.selvivex.R.layout.activity_comment_list, null, false, bindingComponent);
    }

    @Deprecated
    public static ActivityCommentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityCommentListBinding) ViewDataBinding.inflateInternal(inflater, com.selvivex.R.layout.activity_comment_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityCommentListBinding bind(View view) {
        // Fills in the default component and delegates to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommentListBinding bind(View view, Object bindingComponent) {
        // Wraps the given view as this binding, keyed by the activity_comment_list layout id.
        return (ActivityCommentListBinding)bind(bindingComponent, view, com.selvivex.R.layout.activity_comment_list);
    }
}
