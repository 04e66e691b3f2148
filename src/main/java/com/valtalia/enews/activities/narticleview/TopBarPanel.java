/*
 * LinearLayout panel that, once inflated, sends clicks of its clickable direct children through
 * itself, playing a feedback animation and then passing the clicked view to an optional listener.
 * Helpers change a child's image, enabled state or visibility by id.
 */
package com.valtalia.enews.activities.narticleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources.AnimRes;

public class TopBarPanel extends LinearLayout implements
        View.OnClickListener {

    // private
    private OnPanelItemActionListener mListener;

    // constructor
    public TopBarPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Sets wrap-content width and height for the panel.
        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        setLayoutParams(linLayoutParam);
    }

    // OnInflate
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        addChildActionListener();
    }

    // child onClickListener will be this object.
    private void addChildActionListener() {
        // Runs once after inflation and covers only direct children that are clickable at that
        // moment; children added later or nested deeper get no listener.
        int actionChilds = getChildCount();

        for (int i = 0; i < actionChilds; i++) {
            View childView = getChildAt(i);

            if (childView.isClickable()) {
                childView.setOnClickListener(this);
            }
        }
    }

    // onClick
    @Override
    public void onClick(View v) {

        // The feedback animation plays on every click, even when no listener is set.
        final Animation animation = AnimationUtils.loadAnimation(getContext(),
                AnimRes.image_button_feedback);
        v.startAnimation(animation);
        if (mListener != null) {
            mListener.onPanelItemClicked(v);
        }
    }

    /** Sets the image of the bookmark view with the given id.
	 */
    public void setBookmarkImage(int id, int resId) {
        // Searches the whole subtree; the id must name an ImageView.
        ImageView imageView = findViewById(id);
        imageView.setImageResource(resId);
    }

    public void setChildEnabled(int id, boolean enable) {

        View childView = findViewById(id);
        // An id not found in the panel is ignored.
        if (childView == null) {
            return;
        }
        childView.setEnabled(enable);
    }


    /**
     * visible takes View.VISIBLE, View.INVISIBLE or View.GONE; an unknown id is ignored.
     */
    public void setChildVisibility(int id, int visible) {

        View childView = findViewById(id);
        if (childView == null) {
            return;
        }
        childView.setVisibility(visible);
    }

    // callback setter
    public void setOnPanelItemActionListener(
            OnPanelItemActionListener listener) {
        mListener = listener;
    }

    // callback interface
    public static interface OnPanelItemActionListener {
        /**
         * Receives the clicked child, which the listener can tell apart by its id.
         */
        void onPanelItemClicked(View view);
    }
}
