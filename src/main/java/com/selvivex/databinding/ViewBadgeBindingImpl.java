/*
 * Renders a Badge into five views: the outer layout's visibility, a pulsating dot's visibility,
 * the text, the inner layout's background colour and the image tint. Each setter sets its own
 * dirty bit (badgeColorDark 0x1, badgeColor 0x2, badge 0x4), and 0x8 means rebind everything.
 * executeBindings takes and clears the bits, then updates only the views whose input bit or 0x8 is
 * set.
 */
package com.selvivex.databinding;

import com.selvivex.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ViewBadgeBindingImpl extends ViewBadgeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all five views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;
    public final com.selvivex.util.views.PulsatingDot mboundView2;
    public final com.selvivex.util.views.CustomFontTextView mboundView3;
    public final android.widget.ImageView mboundView4;

    public ViewBadgeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views, at indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ViewBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.selvivex.util.views.PulsatingDot) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.selvivex.util.views.CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and every mask in executeBindings includes it.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable ids: BR.badgeColorDark badgeColorDark, BR.badgeColor badgeColor, BR.badge badge
        if (BR.badgeColorDark == variableId) {
            // The Integer is unboxed when it is passed to the int setter, so a null value throws
            // NullPointerException.
            setBadgeColorDark((java.lang.Integer) variable);
        }
        else if (BR.badgeColor == variableId) {
            setBadgeColor((java.lang.Integer) variable);
        }
        else if (BR.badge == variableId) {
            setBadge((com.selvivex.data.model.local.article.Badge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBadgeColorDark(int BadgeColorDark) {
        this.mBadgeColorDark = BadgeColorDark;
        synchronized(this) {
            // Each colour setter sets only its own bit, so changing one colour does not re-read
            // the badge.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.badgeColorDark);
        super.requestRebind();
    }
    public void setBadgeColor(int BadgeColor) {
        this.mBadgeColor = BadgeColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.badgeColor);
        super.requestRebind();
    }
    public void setBadge(com.selvivex.data.model.local.article.Badge Badge) {
        this.mBadge = Badge;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.badge);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int badgeColorDark = mBadgeColorDark;
        java.lang.String badgeText = null;
        boolean badgeVisibility = false;
        android.graphics.drawable.ColorDrawable boundViewMboundView1Int0 = null;
        int badgeColor = mBadgeColor;
        boolean badgePulsatingDotVisibility = false;
        com.selvivex.data.model.local.article.Badge badge = mBadge;

        // The mask 0xc is 0x4 | 0x8, so this runs when the badge changed or everything is invalid;
        // a null badge leaves visibility false and text null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (badge != null) {
                    // read badge.badgeVisibility
                    badgeVisibility = badge.getBadgeVisibility();
                    // read badge.text
                    badgeText = badge.getText();
                    // read badge.pulsatingDotVisibility
                    badgePulsatingDotVisibility = badge.getPulsatingDotVisibility();
                }
        }
        // The mask 0xa is 0x2 | 0x8. For example, a lone setBadgeColor leaves dirtyFlags at 0x2:
        // 0x2 & 0xa is nonzero and 0x2 & 0xc is zero, so only the background is replaced.
        if ((dirtyFlags & 0xaL) != 0) {



                // background drawable from badgeColor
                boundViewMboundView1Int0 = new android.graphics.drawable.ColorDrawable(badgeColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both visibilities come from the badge; with no badge, both are passed false.
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView0, badgeVisibility);
            com.selvivex.util.BindingAdapters.setVisibilityOnView(this.mboundView2, badgePulsatingDotVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, badgeText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A new ColorDrawable is built on each colour change rather than tinting the old one.
            this.mboundView1.setBackground(boundViewMboundView1Int0);
        }
        // The mask 0x9 is 0x1 | 0x8, so only badgeColorDark or a full rebind retints the image.
        if ((dirtyFlags & 0x9L) != 0) {

            com.selvivex.util.BindingAdapters.setTintColour(this.mboundView4, badgeColorDark);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
