/*
 * Implements the more-topic binding by keeping a bit mask of which variables changed and applying
 * only those to the views when the binding runs. setTitle and setAdapter set their own bit and
 * request a rebind. executeBindings takes and clears the mask under a lock, then pushes the title
 * text and the adapter to the views. invalidateAll sets a separate bit that makes both views
 * update.
 */
package com.selvivex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvivex.BR;
import com.selvivex.R;

public class ModuleArticleMoreTopicBindingImpl extends ModuleArticleMoreTopicBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ModuleArticleMoreTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array that the private constructor reads: slot 0 holds
        // the root, slot 1 the title view and slot 2 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ModuleArticleMoreTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selvivex.util.views.CustomFontTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once the views are mapped, and invalidateAll runs last so that the
        // first pass writes every view.
        this.mboundView0.setTag(null);
        this.moreTopicSectionTitle.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; both masks tested in executeBindings, 0x9 and 0xa,
                // include it.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.selvivex.ui.sections.SectionAdapter) variable);
        }
        else if (BR.color == variableId) {
            // The cast unboxes an Integer, so a null value here throws.
            setColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setAdapter(com.selvivex.ui.sections.SectionAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setColor(int Color) {
        this.mColor = Color;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means any change made while this runs sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String titleText = null;
        com.selvivex.ui.sections.SectionAdapter adapter = mAdapter;
        boolean titleIsNull = false;

        // Example: after setTitle alone the mask is 0x1. Since 0x1 & 0x9 is nonzero the title
        // updates, while 0x1 & 0xa is zero so the adapter is left alone. After invalidateAll the
        // mask is 0x8, which passes both tests.
        if ((dirtyFlags & 0x9L) != 0) {
            titleIsNull = title == null;
            if ((dirtyFlags & 0x9L) != 0) {
                if (titleIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // without a title the default section title is shown
            titleText = titleIsNull ? moreTopicSectionTitle.getResources().getString(R.string.more_topic_title) : title;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.moreTopicSectionTitle, titleText);
        }
        // Runs on an adapter change or a full refresh; a null adapter is passed through as is.
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerview.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): adapter
        flag 3 (0x8L): null
        flag 4 (0x10L): title != null
        flag 5 (0x20L): title == null
    flag mapping end*/
}
