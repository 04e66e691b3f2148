/*
 * Wraps the inflated event card layout, whose root is a MaterialCardView, and keeps typed
 * references to its icon, image, separator and four text views. The inflate overloads inflate the
 * layout and pass the root to bind, which looks up all seven children in a fixed order and builds
 * an instance only when each one is found. On the first missing child, bind throws a
 * NullPointerException naming that id, so a returned binding never has a null field.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEventBinding implements ViewBinding {
    /**
     * The card is the layout root; bind casts the view it receives to MaterialCardView, so any
     * other root type fails with a ClassCastException.
     */
    private final MaterialCardView rootView;

    public final ShapeableImageView icCalendar;

    public final ShapeableImageView ivImage;

    /**
     * A plain View, so any view carrying the separator id is accepted without a cast.
     */
    public final View separator;

    public final MaterialTextView tvAdditionalInfo;

    public final MaterialTextView tvDate;

    public final MaterialTextView tvKicker;

    public final MaterialTextView tvTitle;

    /**
     * Private, so bind is the only caller and the one place where every argument is checked for
     * null.
     */
    private ItemEventBinding(final MaterialCardView rootView,
            final ShapeableImageView icCalendar, final ShapeableImageView ivImage,
            final View separator, final MaterialTextView tvAdditionalInfo,
            final MaterialTextView tvDate, final MaterialTextView tvKicker,
            final MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.icCalendar = icCalendar;
        this.ivImage = ivImage;
        this.separator = separator;
        this.tvAdditionalInfo = tvAdditionalInfo;
        this.tvDate = tvDate;
        this.tvKicker = tvKicker;
        this.tvTitle = tvTitle;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the card is not attached to any container.
     */
    public static ItemEventBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because the inflated card is added to it by
     * hand.
     */
    public static ItemEventBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the inflater returns the card itself, which bind needs as its
        // root.
        final View root = inflater.inflate(R.layout.item_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is ic_calendar, iv_image, separator, tv_additional_info, tv_date, tv_kicker,
     * tv_title; the first null in this sequence ends the chain.
     */
    public static ItemEventBinding bind(final View rootView) {
        // Always carries the id of the latest lookup, so when the chain stops it identifies the
        // view that was not found.
        int id;
        missingId:
        {
            id = R.id.ic_calendar;
            final ShapeableImageView icCalendar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (icCalendar != null) {
                id = R.id.iv_image;
                final ShapeableImageView ivImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivImage != null) {
                    id = R.id.separator;
                    final View separator = ViewBindings.findChildViewById(rootView, id);
                    if (separator != null) {
                        id = R.id.tv_additional_info;
                        // A found view of another class fails this cast with a ClassCastException
                        // instead of the missing-view error.
                        final MaterialTextView tvAdditionalInfo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvAdditionalInfo != null) {
                            id = R.id.tv_date;
                            final MaterialTextView tvDate = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvDate != null) {
                                id = R.id.tv_kicker;
                                final MaterialTextView tvKicker = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvKicker != null) {
                                    id = R.id.tv_title;
                                    final MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitle != null) {
                                        // Only reached when all seven lookups succeeded.
                                        return new ItemEventBinding((MaterialCardView) rootView,
                                                icCalendar, ivImage, separator, tvAdditionalInfo,
                                                tvDate, tvKicker, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_date is missing while tv_kicker is also missing, the chain stops at
        // tv_date, id is R.id.tv_date, and only that name reaches the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
