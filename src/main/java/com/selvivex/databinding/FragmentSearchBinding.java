/*
 * Holds typed references to the views of the fragment_search layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and hand its root to bind. bind
 * looks up twelve child views by id in a fixed order and passes them to the private constructor.
 * The first lookup that returns null stops the search and becomes an exception naming that id.
 * Every field is final and set once, at construction.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding variant without dealing with a {@link androidx.databinding.ViewDataBinding}.
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot, while the child views are public
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgSeperator;

  @NonNull
  public final MaterialButton btnForm;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnTo;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageButton ibtnCancel;

  @NonNull
  public final AppCompatImageButton ibtnDate;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rvArticleList;

  @NonNull
  public final MaterialTextView tvEmptyText;

  @NonNull
  public final MaterialTextView tvResultShowing;

  /**
   * Private, so instances come only from bind, which has already null-checked every child view and
   * cast the root.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View bgSeperator,
      @NonNull MaterialButton btnForm, @NonNull MaterialButton btnReset,
      @NonNull MaterialButton btnTo, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageButton ibtnCancel, @NonNull AppCompatImageButton ibtnDate,
      @NonNull ImageView ivSearchIcon, @NonNull LinearLayout layoutSearch,
      @NonNull RecyclerView rvArticleList, @NonNull MaterialTextView tvEmptyText,
      @NonNull MaterialTextView tvResultShowing) {
    this.rootView = rootView;
    this.bgSeperator = bgSeperator;
    this.btnForm = btnForm;
    this.btnReset = btnReset;
    this.btnTo = btnTo;
    this.etSearch = etSearch;
    this.ibtnCancel = ibtnCancel;
    this.ibtnDate = ibtnDate;
    this.ivSearchIcon = ivSearchIcon;
    this.layoutSearch = layoutSearch;
    this.rvArticleList = rvArticleList;
    this.tvEmptyText = tvEmptyText;
    this.tvResultShowing = tvResultShowing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the layout's root gets no layout params from a container and
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; the inflater never attaches, and the
    // view is added below only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // With attachToParent true the parent must be non-null, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root is already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the id that failed;
    // checks run in this order and only the first missing view is reported.
    missingId: {
      id = R.id.bg_seperator;
      View bgSeperator = ViewBindings.findChildViewById(rootView, id);
      if (bgSeperator == null) {
        break missingId;
      }

      id = R.id.btn_form;
      MaterialButton btnForm = ViewBindings.findChildViewById(rootView, id);
      if (btnForm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_to;
      MaterialButton btnTo = ViewBindings.findChildViewById(rootView, id);
      if (btnTo == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ibtn_cancel;
      AppCompatImageButton ibtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (ibtnCancel == null) {
        break missingId;
      }

      id = R.id.ibtn_date;
      AppCompatImageButton ibtnDate = ViewBindings.findChildViewById(rootView, id);
      if (ibtnDate == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rv_article_list;
      RecyclerView rvArticleList = ViewBindings.findChildViewById(rootView, id);
      if (rvArticleList == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      MaterialTextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_result_showing;
      MaterialTextView tvResultShowing = ViewBindings.findChildViewById(rootView, id);
      if (tvResultShowing == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, not the missing-view error.
      return new FragmentSearchBinding((ConstraintLayout) rootView, bgSeperator, btnForm, btnReset,
          btnTo, etSearch, ibtnCancel, ibtnDate, ivSearchIcon, layoutSearch, rvArticleList,
          tvEmptyText, tvResultShowing);
    }
    // Reached only through a break; getResourceName gives the package-qualified name, so a missing
    // btn_form yields a message ending in id/btn_form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
