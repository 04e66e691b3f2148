/*
 * Shows one interest as a bold, padded text chip whose background changes between a selected and
 * an unselected look. Every constructor ends in setup, which applies text size, font, style and
 * padding; if the view is selectable, setup also installs a click handler that flips isSelected,
 * restyles the chip and reports the new state to the optional listener. getFlowLayoutParams gives
 * wrap-content params with equal margins for placing chips in a FlowLayout.
 */
package com.selvivex.ui.mysite.interests.choose.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.selvivex.R;
import com.selvivex.data.model.local.interests.InterestItem;
import com.selvivex.util.font.FontType;
import com.selvivex.util.views.CustomFontTextView;

import org.apmem.tools.layouts.FlowLayout;

public class InterestsItemView extends CustomFontTextView {
  /**
   * Called after a tap has already flipped and restyled the view, and receives the new selected
   * value.
   */
  public interface OnSelectChangedListener {
    void onSelectChanged(boolean isSelected);
  }

  public int color = Color.WHITE;

  public boolean isSelected;

  /**
   * Read only inside setup; changing it later neither adds nor removes a click handler that is
   * already set.
   */
  public boolean selectable = true;

  /**
   * Null unless the InterestItem constructor was used.
   */
  public InterestItem item;

  public OnSelectChangedListener onSelectChangedListener;

  public InterestsItemView(Context context) {
    this(context, Color.BLACK, false);
  }

  public InterestsItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InterestsItemView, 0, 0);
    try {
      // attribute index 1 holds the selected state, index 0 the selectable flag
      isSelected = a.getBoolean(1, false);
      selectable = a.getBoolean(0, true);
    } finally {
      a.recycle();
    }
    // setup runs after the attributes are read, so the click handler is installed only when the
    // XML marks the view selectable.
    setup();
  }

  public InterestsItemView(Context context, String text, int textColor, boolean selected) {
    this(context, textColor, selected);
    setText(text);
  }

  public InterestsItemView(Context context, InterestItem interestItem) {
    this(context, interestItem.getName(), interestItem.getColor(), interestItem.isSelected());
    // item is set after the delegated constructors finish, so it is still null while setup runs.
    this.item = interestItem;
  }

  public InterestsItemView(Context context, int textColor, boolean selected) {
    super(context);
    this.color = textColor;
    this.isSelected = selected;
    setup();
  }

  private void setStyle() {
    // Text colour follows selection alone; for example, tapping an unselected chip switches it to
    // bg_interests_item_selected with white text.
    if (isSelected) {
      setBackgroundResource(R.drawable.bg_interests_item_selected);
      setTextColor(Color.WHITE);
    } else {
      setBackgroundResource(R.drawable.bg_interests_item);
      setTextColor(Color.BLACK);
    }
  }

  private void setup() {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    setCustomFont(FontType.BOLD);
    setStyle();
    setPadding(getResources().getDimensionPixelSize(R.dimen.interest_item_padding_start_end),
            getResources().getDimensionPixelSize(R.dimen.interest_item_padding_top_bottom),
            getResources().getDimensionPixelSize(R.dimen.interest_item_padding_start_end),
            getResources().getDimensionPixelSize(R.dimen.interest_item_padding_top_bottom)
    );
    if (selectable) {
      // The lambda reads onSelectChangedListener at click time, so a listener set after
      // construction is still notified.
      setOnClickListener(v -> {
        this.isSelected = !this.isSelected;
        setStyle();
        if (onSelectChangedListener != null) {
          onSelectChangedListener.onSelectChanged(isSelected);
        }
      });
    }
  }

  public FlowLayout.LayoutParams getFlowLayoutParams() {
    FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.interest_item_margin),
            getResources().getDimensionPixelSize(R.dimen.interest_item_margin),
            getResources().getDimensionPixelSize(R.dimen.interest_item_margin),
            getResources().getDimensionPixelSize(R.dimen.interest_item_margin));
    return layoutParams;
  }

  public void setOnSelectChangedListener(OnSelectChangedListener onSelectChangedListener) {
    this.onSelectChangedListener = onSelectChangedListener;
  }

  public InterestItem getItem() {
    return item;
  }

  @Override
  public void setSelected(boolean selected) {
    this.isSelected = selected;
    setStyle();
  }

  public void setColor(int color) {
    // Runs setup again, which reapplies size, font, style and padding and, if the view is
    // selectable, replaces the click handler with an equivalent one.
    this.color = color;
    setup();
  }
}
