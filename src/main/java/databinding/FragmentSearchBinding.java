/*
 * Binds the search screen's layout to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up each of the twelve child views by id and stores them with the root. A
 * binding is only made when every view is found. Otherwise bind throws and names the first missing
 * id, so a layout edit that drops or renames a view fails at bind time rather than at first use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valtalia.nativesearchkit.R;

/**
 * View binding of the e-paper search kit for R.layout.fragment_search: the search field with its
 * date range and reset, the result count and list, and the no-results view.
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * bind casts the given root view to ConstraintLayout, so a layout whose root has another type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageButton ibtnCancel;

  @NonNull
  public final AppCompatImageButton ibtnDate;

  @NonNull
  public final LinearLayout layoutNoResults;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvNoResults;

  @NonNull
  public final TextView tvResultCount;

  @NonNull
  public final TextView tvTo;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnReset, @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageButton ibtnCancel, @NonNull AppCompatImageButton ibtnDate, @NonNull LinearLayout layoutNoResults, @NonNull LinearLayout layoutResult, @NonNull LinearLayout layoutSearch, @NonNull RecyclerView rvResults, @NonNull TextView tvFrom, @NonNull TextView tvNoResults, @NonNull TextView tvResultCount, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.etSearch = etSearch;
    this.ibtnCancel = ibtnCancel;
    this.ibtnDate = ibtnDate;
    this.layoutNoResults = layoutNoResults;
    this.layoutResult = layoutResult;
    this.layoutSearch = layoutSearch;
    this.rvResults = rvResults;
    this.tvFrom = tvFrom;
    this.tvNoResults = tvNoResults;
    this.tvResultCount = tvResultCount;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ params written on the root in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so the parent still supplies layout
    // params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below, with id still holding the
    // view that was not found. Leaving the block any other way happens only through the return.
    missingId: {
      id = R.id.btn_reset;
      // Searches the views below rootView for the id.
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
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

      id = R.id.layout_no_results;
      LinearLayout layoutNoResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResults == null) {
        break missingId;
      }

      id = R.id.layout_result;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rv_results;
      RecyclerView rvResults = ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_no_results;
      TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      id = R.id.tv_result_count;
      TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded.
      return new FragmentSearchBinding((ConstraintLayout) rootView, btnReset, etSearch, ibtnCancel, ibtnDate, layoutNoResults, layoutResult, layoutSearch, rvResults, tvFrom, tvNoResults, tvResultCount, tvTo);
    }
    // getResourceName gives the id in package:type/entry form, such as <package>:id/tv_to, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
