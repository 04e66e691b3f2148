/*
 * Binds the vendor list layout, didomi_fragment_vendors, to five typed fields. inflate creates the
 * tree and passes its root to bind. bind looks up the close button, footer, header, recycler view
 * and divider in that order and throws on the first one missing. The footer is exposed as its own
 * VendorsBottomBarBinding. It uses the same footer and divider ids as FragmentVendorDetailBinding.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import io.didomi.sdk.view.mobile.HeaderView;

public final class FragmentVendorsBinding implements ViewBinding {
  /**
   * The layout's root must be a ConstraintLayout; bind casts to it only after all five lookups
   * succeed.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageButton closeButton;

  public final VendorsBottomBarBinding footer;

  public final HeaderView header;

  public final RecyclerView recyclerView;

  public final View bottomDivider;

  private FragmentVendorsBinding(ConstraintLayout rootView, AppCompatImageButton closeButton,
      VendorsBottomBarBinding footer, HeaderView header, RecyclerView recyclerView,
      View bottomDivider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.footer = footer;
    this.header = header;
    this.recyclerView = recyclerView;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVendorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root, not parent; attaching is done by hand
    // below. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.didomi_fragment_vendors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVendorsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup sets id before its null check. A break therefore leaves id on the first missing
    // view, which the throw below names.
    missingId: {
      id = R.id.button_vendors_header_close;
      AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.vendors_footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer is wrapped before the header is looked up. Its binding call therefore runs even
      // when a later view turns out to be missing.
      VendorsBottomBarBinding binding_footer = VendorsBottomBarBinding.bind(footer);

      id = R.id.vendors_header;
      HeaderView header = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.vendors_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_vendors_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is another class.
      return new FragmentVendorsBinding((ConstraintLayout) rootView, closeButton, binding_footer,
          header, recyclerView, bottomDivider);
    }
    // For example, a missing vendors_recycler_view yields a message ending in
    // id/vendors_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
