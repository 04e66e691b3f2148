/*
 * Concrete factbox binding that writes the data object's title into the title view. setData stores
 * the object, sets the data bit, notifies observers and asks for a rebind. executeBindings later
 * copies and clears the flags under the lock; if either flag bit was set, it reads the title and
 * calls setText. The lock guards only mDirtyFlags, so the view update runs outside it.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvivex.BR;
import com.selvivex.R;

public class ModuleArticleFactboxBindingImpl extends ModuleArticleFactboxBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 and 3 come from ids. Slot 0 is the root, and slot 1 is the title, which has no id
    // entry here.
    sViewsWithIds.put(R.id.toggle_button, 2);
    sViewsWithIds.put(R.id.factbox_content, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // 0x1L: data changed, 0x2L: rebind everything
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ModuleArticleFactboxBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: root, title, toggle button and content container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ModuleArticleFactboxBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: slot 3 is the content
    // container, slot 1 the title and slot 2 the toggle.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (com.selvivex.util.views.CustomFontTextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root and title tags are reset to null once mapping is done. setRootTag then records this
    // binding on the root.
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the rebind-everything bit, replacing the all-ones start value. 0x2 falls
        // inside the 0x3 mask, so the title is written on the next pass even if setData never ran.
        mDirtyFlags = 0x2L;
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
    // Variable id BR.data is the data variable, the same id passed to notifyPropertyChanged in setData.
    if (BR.data == variableId) {
      // A value of any other type throws ClassCastException at this cast.
      setData((com.selvivex.data.model.remote.patron.ArticleElementFactBoxDto) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.selvivex.data.model.remote.patron.ArticleElementFactBoxDto Data) {
    this.mData = Data;
    synchronized(this) {
      // OR keeps a pending 0x2 bit: right after construction the flags are 0x2, and setData makes
      // them 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Observers of the data property are told of the change before the rebind is requested.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Because the flags are copied and zeroed under the lock, a setData that arrives during this
      // pass sets a fresh bit and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        com.selvivex.data.model.remote.patron.ArticleElementFactBoxDto data = mData;
        java.lang.String dataTitle = null;

        // Either bit triggers the update: 0x1 from setData, 0x2 from invalidateAll. With flags of
        // 0 the view is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                // With null data, dataTitle stays null and null is what reaches setText.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }
}
