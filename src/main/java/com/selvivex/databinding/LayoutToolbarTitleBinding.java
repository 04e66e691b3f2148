/*
 * Maps layout_toolbar_title, whose root view is itself the toolbar, to typed fields using plain
 * view binding. inflate builds the views and passes the root to bind. bind looks up the title text
 * view and throws at once if it is absent.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutToolbarTitleBinding implements ViewBinding {

    private final Toolbar rootView;

    public final Toolbar toolbar;

    public final AppCompatTextView tvTitle;

    public static LayoutToolbarTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutToolbarTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params. The
        // view is then added by hand only on request, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_toolbar_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    private LayoutToolbarTitleBinding(Toolbar rootView, Toolbar toolbar,
                                      AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    public static LayoutToolbarTitleBinding bind(View rootView) {
        // The root is cast to Toolbar, so rootView and toolbar refer to the same object, and a
        // root of any other type throws ClassCastException.
        Toolbar toolbar = (Toolbar) rootView;

        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        // If no child has the tvTitle id, the exception message ends with that id's full resource
        // name.
        if (tvTitle == null) {
            String missingId = rootView.getResources()
                    .getResourceName(R.id.tvTitle);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }

        return new LayoutToolbarTitleBinding((Toolbar) rootView, toolbar, tvTitle);
    }
}
