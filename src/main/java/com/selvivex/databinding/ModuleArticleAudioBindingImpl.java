/*
 * Concrete binding for the audio layout. The constructor maps the layout into a six-slot array:
 * slot 0 is the root ConstraintLayout and slots 1 to 5 are the views listed in sViewsWithIds. It
 * then passes the slots to the parent in that constructor's parameter order. No variables are
 * stored and no observable fields are watched, so a bind pass does nothing but clear the dirty
 * flags.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;

public class ModuleArticleAudioBindingImpl extends ModuleArticleAudioBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to a slot index. For example, R.id.seek_progress_bar maps to 5, so bindings[5]
    // is the slot cast to AppCompatSeekBar below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_play_pause_toggle, 1);
    sViewsWithIds.put(R.id.play, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.timer, 4);
    sViewsWithIds.put(R.id.seek_progress_bar, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // 0x1L: rebind everything
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ModuleArticleAudioBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the slot count: the root plus five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ModuleArticleAudioBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 tells ViewDataBinding that no observable local fields are watched, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
        , (com.selvivex.util.views.CustomFontTextView) bindings[4]
        , (com.selvivex.util.views.CustomFontTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x1 and asks for a bind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is written to the views. Zeroing the flags alone makes hasPendingBindings return
      // false afterwards.
      mDirtyFlags = 0;
    }
  }
}
