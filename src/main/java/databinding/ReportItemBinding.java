/*
 * Inflates the layout of one report row and binds its three required views, an edit text, a radio
 * button and a text view, to public fields. Either inflate method leads to bind, which looks each
 * view up by id in order and stops at the first one it cannot find, throwing with that id's
 * resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivex.R;

/**
 * View binding of one row of the ad transparency report dialog: the reason's radio button and
 * text, and the free-text field of the "other" reason.
 */
public final class ReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText sasTransparencyreportItemEdittextOther;

  @NonNull
  public final RadioButton sasTransparencyreportItemRadioButton;

  @NonNull
  public final TextView sasTransparencyreportItemTextView;

  private ReportItemBinding(@NonNull LinearLayout rootView, @NonNull EditText sasTransparencyreportItemEdittextOther, @NonNull RadioButton sasTransparencyreportItemRadioButton, @NonNull TextView sasTransparencyreportItemTextView) {
    this.rootView = rootView;
    this.sasTransparencyreportItemEdittextOther = sasTransparencyreportItemEdittextOther;
    this.sasTransparencyreportItemRadioButton = sasTransparencyreportItemRadioButton;
    this.sasTransparencyreportItemTextView = sasTransparencyreportItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the layout's root parameters are generated for it.
    // Attaching is done separately below, so a true attachToParent with a null parent fails on the
    // addView call.
    View root = inflater.inflate(R.layout.alert_dialog_transparency_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup must succeed, and the root itself must be a LinearLayout, or the cast on the
   * return throws ClassCastException.
   */
  @NonNull
  public static ReportItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // Each break leaves this block with id still holding the lookup that failed, so control
    // reaches the exception after it rather than the constructor.
    missingId: {
      id = R.id.sas_transparencyreport_item_edittext_other;
      EditText sasTransparencyreportItemEdittextOther = ViewBindings.findChildViewById(rootView, id);
      if (sasTransparencyreportItemEdittextOther == null) {
        break missingId;
      }

      id = R.id.sas_transparencyreport_item_radio_button;
      RadioButton sasTransparencyreportItemRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (sasTransparencyreportItemRadioButton == null) {
        break missingId;
      }

      id = R.id.sas_transparencyreport_item_text_view;
      TextView sasTransparencyreportItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (sasTransparencyreportItemTextView == null) {
        break missingId;
      }

      return new ReportItemBinding((LinearLayout) rootView, sasTransparencyreportItemEdittextOther, sasTransparencyreportItemRadioButton, sasTransparencyreportItemTextView);
    }
    // getResourceName gives the full "package:type/entry" form, so the message names which layout
    // id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
