/*
 * Wraps the inflated article header layout and keeps typed references to its child views, so
 * callers reach them as fields instead of repeating lookups. Both inflate overloads inflate the
 * layout and pass its root to bind, which looks up each required child by id in a fixed order,
 * wraps the included AI view in its own binding, and builds an instance only when all fourteen
 * lookups succeed. If any lookup returns null, bind throws a NullPointerException that names the
 * first missing id. All fields are final and are set once by the private constructor, so a binding
 * never changes which views it points at.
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
 * Instances exist only through bind, so holding one means every view field below was found in the
 * layout it was bound to.
 */
public final class ItemArticleHeaderStandardBinding implements ViewBinding {
    /**
     * Root of the layout as a ConstraintLayout; bind casts the view it is given to this type, so
     * binding a root of any other type fails with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding object rather than a view; its own fields reach the views inside the
     * included AI layout.
     */
    public final ItemArticleHeaderAiViewBinding aiView;

    /**
     * This and the other public view fields are non-null after bind returns, because bind throws
     * instead of constructing when any of them is absent.
     */
    public final CustomFontTextView articleKicker;

    public final CustomFontTextView articleLead;

    public final CustomFontTextView articleTitle;

    public final ConstraintLayout authorLayout;

    /**
     * Declared as a plain View, so bind takes whatever view carries this id without a cast.
     */
    public final View divider;

    public final ImageView headerImage;

    public final LinearLayout headerLayout;

    public final CustomFontTextView imageSubtitle;

    public final CustomFontTextView imageTitle;

    public final ShapeableImageView ivAuthorImage;

    public final ImageView ivPremium;

    public final LinearLayout kickerLayout;

    public final CustomFontTextView tvAuthorDate;

    /**
     * Private so the only path to an instance is bind, which is the step that guarantees every
     * argument is non-null.
     */
    private ItemArticleHeaderStandardBinding(final ConstraintLayout rootView,
            final ItemArticleHeaderAiViewBinding aiView,
            final CustomFontTextView articleKicker,
            final CustomFontTextView articleLead,
            final CustomFontTextView articleTitle,
            final ConstraintLayout authorLayout, final View divider,
            final ImageView headerImage, final LinearLayout headerLayout,
            final CustomFontTextView imageSubtitle,
            final CustomFontTextView imageTitle,
            final ShapeableImageView ivAuthorImage, final ImageView ivPremium,
            final LinearLayout kickerLayout,
            final CustomFontTextView tvAuthorDate) {
        this.rootView = rootView;
        this.aiView = aiView;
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
        this.ivPremium = ivPremium;
        this.kickerLayout = kickerLayout;
        this.tvAuthorDate = tvAuthorDate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemArticleHeaderStandardBinding inflate(
            final LayoutInflater inflater) {
        // Passes no parent and no attach request, so the layout's root is inflated without being
        // tied to any container.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
     * then called on it.
     */
    public static ItemArticleHeaderStandardBinding inflate(
            final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested, so the inflater
        // returns the layout's own root rather than the parent; a non-null parent still lets the
        // inflater build layout params for that root.
        final View root = inflater.inflate(R.layout.item_article_header_standard, parent, false);
        // Attaching by hand after inflation keeps root pointing at the header view, which bind
        // needs as its starting point.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends here, so a layout missing a required view fails at inflation
        // time rather than later when a field is used.
        return bind(root);
    }

    /**
     * Lookups run one at a time in a fixed order, each nested inside the previous success; the
     * first null ends the chain and falls through to the throw below.
     */
    public static ItemArticleHeaderStandardBinding bind(final View rootView) {
        // Always holds the id of the most recent lookup, so when the chain stops it holds exactly
        // the id that came back null.
        int id;
        // Labels the block that holds the lookup chain; control leaves it either by returning a
        // finished binding or by falling off its end to the error path.
        missingId:
        {
            id = R.id.ai_view;
            // Returns null when no view with this id sits under the root, which sends control to
            // the error path with id still set to the AI view id.
            final View aiView = ViewBindings.findChildViewById(rootView, id);
            if (aiView != null) {
                // The included layout's root is wrapped in its own binding right away, before any
                // of this layout's remaining views are looked up.
                final ItemArticleHeaderAiViewBinding binding_aiView =
                        ItemArticleHeaderAiViewBinding.bind(aiView);
                id = R.id.article_kicker;
                // The cast runs only on a found view; a view with this id but of another type
                // raises a ClassCastException here rather than the missing-view error.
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
                                // No cast, matching the plain View type of the divider field.
                                final View divider = ViewBindings.findChildViewById(rootView, id);
                                if (divider != null) {
                                    id = R.id.header_image;
                                    final ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (headerImage != null) {
                                        id = R.id.header_layout;
                                        final LinearLayout headerLayout =
                                                (LinearLayout) ViewBindings.findChildViewById(rootView, id);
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
                                                                // Reached only when all fourteen lookups returned
                                                                // views, which is the one way this method returns
                                                                // normally.
                                                                if (tvAuthorDate != null) {
                                                                    // The root is cast only at this point, after every
                                                                    // child was found, so a wrong root type surfaces
                                                                    // after the lookups rather than before them.
                                                                    return new ItemArticleHeaderStandardBinding(
                                                                            (ConstraintLayout) rootView,
                                                                            binding_aiView,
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
        // Example: if header_image is absent, every lookup up to divider succeeds, id is left as
        // R.id.header_image, and the resource name resolved here names that id; when several views
        // are missing, only the first one in lookup order is reported.
        final String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so code that catches binding
        // failures has to expect that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
