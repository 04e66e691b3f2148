/*
 * Binds a layout with a section title text view and a recycler view to three variables: a title
 * string, a section adapter and a color. The title and adapter setters store the value, set a bit
 * in mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose bits are set. A null title is replaced by a
 * string resource. The constructor maps the views and calls invalidateAll, so the first pass binds
 * both views.
 */
package com.selvivex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvivex.BR;
import com.selvivex.R;

public class ModuleArticleRecommendationsBindingImpl extends ModuleArticleRecommendationsBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout boundView0;

    /**
     * Maps the three views of the layout, the root and its two children, into an array. Both
     * static tables are null, so there are no included layouts and no extra id lookups.
     */
    public ModuleArticleRecommendationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the root LinearLayout, bindings[1] the title text view and bindings[2] the
     * recycler view. The 0 passed to super means no observable fields are watched.
     */
    private ModuleArticleRecommendationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selvivex.util.views.CustomFontTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags of the mapped views once each is held in a field, and setRootTag then
        // ties this binding to the root view.
        this.boundView0.setTag(null);
        this.recommendationsSectionTitle.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x8 instead of OR-ing them in. 0x8 falls inside both
                // masks tested by executeBindings (0x9 for the title and 0xa for the adapter), so
                // the next pass rebinds both views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are BR.title for title, BR.adapter for adapter and BR.color for color. Any other id is ignored
        // and reported with false.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.selvivex.ui.sections.SectionAdapter) variable);
        }
        else if (BR.color == variableId) {
            setColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings recompute and set the title text, and
            // notifyPropertyChanged reports BR.title to observers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.selvivex.ui.sections.SectionAdapter Adapter) {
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
        // No fields of this binding are observed, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step. A setter that runs during the pass
            // then sets bits for a later pass, and those bits are not wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        com.selvivex.ui.sections.SectionAdapter adapter = this.mAdapter;

        boolean titleJavaLangObjectNull = false;
        java.lang.String titleJavaLangObjectNullDefaultTitle = null;

        // Example: after only setTitle the flags are 0x1. 0x1 & 0x9 is non-zero, so the title is
        // recomputed, while 0x1 & 0xa is 0, so the adapter is left untouched.
        if ((dirtyFlags & 0x9L) != 0) {



                // read title == null
                titleJavaLangObjectNull = (title) == (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(titleJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // falls back to the default recommendations title when no title is set
                titleJavaLangObjectNullDefaultTitle = ((titleJavaLangObjectNull) ? (recommendationsSectionTitle.getResources().getString(R.string.cxense_recommendations_title)) : (title));
        }


        if ((dirtyFlags & 0x9L) != 0) {

            // Uses the same 0x9 mask as the computation above, so the text is written only in a
            // pass that has just computed its value.
            TextViewBindingAdapter.setText(this.recommendationsSectionTitle, titleJavaLangObjectNullDefaultTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.recyclerview.setAdapter(adapter);
        }
    }
    // dirty flags: 0x1L title, 0x2L adapter, 0x8L all bindings invalidated,
    // 0x10L title set, 0x20L title null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
