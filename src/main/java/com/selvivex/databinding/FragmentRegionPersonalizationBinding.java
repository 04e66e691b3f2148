/*
 * Binds the fragment_region_personalization layout, whose root is a ScrollView, to eleven required
 * views, two of which are held as nested SectionRessortTitleBinding objects. bind resolves them in
 * a fixed order and wraps each of those two title views in its nested binding as soon as it is
 * found. At the first id that is missing, it throws a NullPointerException naming that id. inflate
 * produces the detached root, optionally adds it to a parent and calls bind.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRegionPersonalizationBinding implements ViewBinding {
  private final ScrollView rootView;

  public final ChipGroup chipGroup;

  public final ChipGroup chipGroupKarnten;

  public final ChipGroup chipGroupMainRegion;

  public final ChipGroup chipGroupSteiermark;

  public final Chip chipKrntn;

  public final Chip chipStrmk;

  public final LinearLayout llOnboardingInfo;

  public final MaterialTextView tvKaerntenTitle;

  /**
   * Holds a SectionRessortTitleBinding built from the view with id tvMainRegionTitle, not the view
   * itself, so that view's inner children are reached through this object.
   */
  public final SectionRessortTitleBinding tvMainRegionTitle;

  /**
   * Built the same way as tvMainRegionTitle, from the view with id tvMoreRegionTitle.
   */
  public final SectionRessortTitleBinding tvMoreRegionTitle;

  public final MaterialTextView tvSteirmarkTitle;

  private FragmentRegionPersonalizationBinding(@NonNull ScrollView rootView,
      @NonNull ChipGroup chipGroup, @NonNull ChipGroup chipGroupKarnten,
      @NonNull ChipGroup chipGroupMainRegion, @NonNull ChipGroup chipGroupSteiermark,
      @NonNull Chip chipKrntn, @NonNull Chip chipStrmk, @NonNull LinearLayout llOnboardingInfo,
      @NonNull MaterialTextView tvKaerntenTitle,
      @NonNull SectionRessortTitleBinding tvMainRegionTitle,
      @NonNull SectionRessortTitleBinding tvMoreRegionTitle,
      @NonNull MaterialTextView tvSteirmarkTitle) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.chipGroupKarnten = chipGroupKarnten;
    this.chipGroupMainRegion = chipGroupMainRegion;
    this.chipGroupSteiermark = chipGroupSteiermark;
    this.chipKrntn = chipKrntn;
    this.chipStrmk = chipStrmk;
    this.llOnboardingInfo = llOnboardingInfo;
    this.tvKaerntenTitle = tvKaerntenTitle;
    this.tvMainRegionTitle = tvMainRegionTitle;
    this.tvMoreRegionTitle = tvMoreRegionTitle;
    this.tvSteirmarkTitle = tvSteirmarkTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionPersonalizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegionPersonalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the ScrollView root itself, which is what bind
    // casts and stores.
    View root = inflater.inflate(R.layout.fragment_region_personalization, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null, and bind is not
      // reached in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionPersonalizationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the view that was not found. A
    // layout missing both chipKrntn and tvSteirmarkTitle reports chipKrntn, because it comes first
    // in the sequence.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroupKarnten;
      ChipGroup chipGroupKarnten = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroupKarnten == null) {
        break missingId;
      }

      id = R.id.chipGroupMainRegion;
      ChipGroup chipGroupMainRegion = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroupMainRegion == null) {
        break missingId;
      }

      id = R.id.chipGroupSteiermark;
      ChipGroup chipGroupSteiermark = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroupSteiermark == null) {
        break missingId;
      }

      id = R.id.chipKrntn;
      Chip chipKrntn = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipKrntn == null) {
        break missingId;
      }

      id = R.id.chipStrmk;
      Chip chipStrmk = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipStrmk == null) {
        break missingId;
      }

      id = R.id.llOnboardingInfo;
      LinearLayout llOnboardingInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOnboardingInfo == null) {
        break missingId;
      }

      id = R.id.tvKaerntenTitle;
      MaterialTextView tvKaerntenTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKaerntenTitle == null) {
        break missingId;
      }

      id = R.id.tvMainRegionTitle;
      // Found as a plain View because it is only passed on to the nested bind.
      View tvMainRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainRegionTitle == null) {
        break missingId;
      }
      // Wrapped at once, before the next id is looked up, so a miss on tvMoreRegionTitle or
      // tvSteirmarkTitle throws after this nested binding was already created.
      SectionRessortTitleBinding binding_tvMainRegionTitle = SectionRessortTitleBinding.bind(tvMainRegionTitle);

      id = R.id.tvMoreRegionTitle;
      View tvMoreRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRegionTitle == null) {
        break missingId;
      }
      SectionRessortTitleBinding binding_tvMoreRegionTitle = SectionRessortTitleBinding.bind(tvMoreRegionTitle);

      id = R.id.tvSteirmarkTitle;
      MaterialTextView tvSteirmarkTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSteirmarkTitle == null) {
        break missingId;
      }

      // The ScrollView cast is the last step, so a root of another type fails only after every
      // child lookup succeeded.
      return new FragmentRegionPersonalizationBinding((ScrollView) rootView, chipGroup,
          chipGroupKarnten, chipGroupMainRegion, chipGroupSteiermark, chipKrntn, chipStrmk,
          llOnboardingInfo, tvKaerntenTitle, binding_tvMainRegionTitle, binding_tvMoreRegionTitle,
          tvSteirmarkTitle);
    }
    // Reached only through a break, so id is always one of the eleven looked-up identifiers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
