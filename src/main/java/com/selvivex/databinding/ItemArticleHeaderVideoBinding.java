/*
 * Wraps the inflated video article header layout and keeps typed references to its child views,
 * among them a play icon alongside the header image. The inflate overloads inflate the layout and
 * pass its root to bind, which looks up each of the fourteen required children by id, one after
 * another, and builds an instance only when none is missing. When a lookup returns null, bind
 * stops and throws a NullPointerException naming that id. No nested binding is involved here;
 * every field is a direct view reference fixed at construction.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holding an instance guarantees that every public view field was found under the bound root,
 * since bind is the only way one is made.
 */
public final class ItemArticleHeaderVideoBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; bind casts the incoming root to ConstraintLayout,
     * so a root of any other type ends in a ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * Every public view field here is non-null once bind returns, because a missing view makes
     * bind throw before construction.
     */
    public final CustomFontTextView articleKicker;

    public final CustomFontTextView articleLead;

    public final CustomFontTextView articleTitle;

    public final ConstraintLayout authorLayout;

    /**
     * A plain View, which is why bind stores the lookup result for this id without casting it.
     */
    public final View divider;

    public final ImageView headerImage;

    public final LinearLayout headerLayout;

    public final CustomFontTextView imageSubtitle;

    public final CustomFontTextView imageTitle;

    public final ShapeableImageView ivAuthorImage;

    /**
     * Filled from the ivPlay lookup, which comes after the author image and before the premium
     * icon in bind's order, so a layout missing both of the latter two reports ivPlay.
     */
    public final ImageView ivPlay;

    public final ImageView ivPremium;

    public final LinearLayout kickerLayout;

    public final CustomFontTextView tvAuthorDate;

    /**
     * Only bind calls this, after checking that each argument is non-null, so the constructor
     * itself does no checks.
     */
    private ItemArticleHeaderVideoBinding(final ConstraintLayout rootView,
            final CustomFontTextView articleKicker,
            final CustomFontTextView articleLead,
            final CustomFontTextView articleTitle,
            final ConstraintLayout authorLayout, final View divider,
            final ImageView headerImage, final LinearLayout headerLayout,
            final CustomFontTextView imageSubtitle,
            final CustomFontTextView imageTitle,
            final ShapeableImageView ivAuthorImage, final ImageView ivPlay,
            final ImageView ivPremium, final LinearLayout kickerLayout,
            final CustomFontTextView tvAuthorDate) {
        this.rootView = rootView;
        this.articleKicker = articleKicker;
        this.articleLead = articleLead;
        this.articleTitle = articleTitle;
        this.authorLayout = authorLayout;
        this.divider = divider;
        this.headerImage = headerImage;
        this.headerLayout = headerLayout;
        this.imageSubtitle = imageSubtitle;
        this.imageTitle = imageTitle;
        this.ivAuthorImage = ivAuthorImage;
        this.ivPlay = ivPlay;
        this.ivPremium = ivPremium;
        this.kickerLayout = kickerLayout;
        this.tvAuthorDate = tvAuthorDate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemArticleHeaderVideoBinding inflate(final LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so no container is involved in building
        // the header.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it receives the addView call.
     */
    public static ItemArticleHeaderVideoBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the header root itself;
        // attaching, if asked for, happens on the next lines.
        final View root = inflater.inflate(R.layout.item_article_header_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegating to bind means a layout lacking a required view fails as soon as it is
        // inflated.
        return bind(root);
    }

    /**
     * Each lookup is nested inside the success of the previous one; the first null breaks the
     * chain and control reaches the throw after the block.
     */
    public static ItemArticleHeaderVideoBinding bind(final View rootView) {
        // Overwritten before each lookup, so after a failed chain it holds the id of the view that
        // was not found.
        int id;
        missingId:
        {
            id = R.id.article_kicker;
            // A view with this id but of a different class fails the cast with a
            // ClassCastException, which is a different error from the missing-view one.
            final CustomFontTextView articleKicker = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (articleKicker != null) {
                id = R.id.article_lead;
                final CustomFontTextView articleLead = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
                if (articleLead != null) {
                    id = R.id.article_title;
                    final CustomFontTextView articleTitle = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
                    if (articleTitle != null) {
                        id = R.id.author_layout;
                        final ConstraintLayout authorLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (authorLayout != null) {
                            id = R.id.divider;
                            // Stored uncast, as the divider field accepts any View.
                            final View divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                id = R.id.header_image;
                                final ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (headerImage != null) {
                                    id = R.id.header_layout;
                                    final LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (headerLayout != null) {
                                        id = R.id.image_subtitle;
                                        final CustomFontTextView imageSubtitle =
                                                (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (imageSubtitle != null) {
                                            id = R.id.image_title;
                                            final CustomFontTextView imageTitle =
                                                    (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (imageTitle != null) {
                                                id = R.id.iv_author_image;
                                                final ShapeableImageView ivAuthorImage =
                                                        (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (ivAuthorImage != null) {
                                                    id = R.id.ivPlay;
                                                    final ImageView ivPlay =
                                                            (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (ivPlay != null) {
                                                        id = R.id.ivPremium;
                                                        final ImageView ivPremium =
                                                                (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (ivPremium != null) {
                                                            id = R.id.kicker_layout;
                                                            final LinearLayout kickerLayout =
                                                                    (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (kickerLayout != null) {
                                                                id = R.id.tv_author_date;
                                                                final CustomFontTextView tvAuthorDate =
                                                                        (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
                                                                // Only here have all fourteen lookups succeeded, and
                                                                // only here does bind return normally.
                                                                if (tvAuthorDate != null) {
                                                                    // The root is cast last, after every child has been
                                                                    // found.
                                                                    return new ItemArticleHeaderVideoBinding(
                                                                            (ConstraintLayout) rootView,
                                                                            articleKicker,
                                                                            articleLead,
                                                                            articleTitle,
                                                                            authorLayout,
                                                                            divider,
                                                                            headerImage,
                                                                            headerLayout,
                                                                            imageSubtitle,
                                                                            imageTitle,
                                                                            ivAuthorImage,
                                                                            ivPlay,
                                                                            ivPremium,
                                                                            kickerLayout,
                                                                            tvAuthorDate);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with ivPlay absent, the lookups through iv_author_image succeed, id is left as
        // R.id.ivPlay, and its resource name is resolved here for the message; when several views
        // are missing, only the earliest in lookup order is named.
        final String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as a NullPointerException rather than a dedicated exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
