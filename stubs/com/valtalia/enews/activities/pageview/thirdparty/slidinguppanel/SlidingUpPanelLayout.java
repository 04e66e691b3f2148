// Stand-in for SlidingUpPanelLayout (com.sothree.slidinguppanel, which the app bundles under this
// package name; the library is served only for the old Android support library). A layout of two
// children: the first fills the view, the second is a panel at the bottom that is collapsed (only
// its collapsed height shows), anchored (the anchor fraction of its height shows), expanded (all of
// it shows) or hidden. Setting another state moves the panel and tells the listener (the state it
// already has is no change: nothing moves, nobody is told); dragging the panel by touch is not offered.
package com.valtalia.enews.activities.pageview.thirdparty.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelCollapsed(View panel);

        void onPanelExpanded(View panel);

        void onPanelAnchored(View panel);

        void onPanelHidden(View panel);
    }

    private PanelState panelState = PanelState.COLLAPSED;
    private PanelSlideListener panelSlideListener;
    private float anchorPoint = 0.5f;
    private int panelHeight = 0;
    private float slideOffset = 0f;
    private boolean dragViewTouchEvents;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        panelSlideListener = listener;
    }

    public void setEnableDragViewTouchEvents(boolean enabled) {
        dragViewTouchEvents = enabled;
    }

    public float getAnchorPoint() {
        return anchorPoint;
    }

    public void setAnchorPoint(float anchorPoint) {
        this.anchorPoint = anchorPoint;
    }

    /** Height of the panel part that shows while collapsed. */
    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING || state == panelState) return;
        panelState = state;
        switch (state) {
            case EXPANDED: slideOffset = 1f; break;
            case ANCHORED: slideOffset = anchorPoint; break;
            case COLLAPSED: slideOffset = 0f; break;
            case HIDDEN: slideOffset = 0f; break;
            default: break;
        }
        requestLayout();
        View panel = getPanel();
        if (panelSlideListener == null || panel == null) return;
        panelSlideListener.onPanelSlide(panel, slideOffset);
        switch (state) {
            case EXPANDED: panelSlideListener.onPanelExpanded(panel); break;
            case ANCHORED: panelSlideListener.onPanelAnchored(panel); break;
            case COLLAPSED: panelSlideListener.onPanelCollapsed(panel); break;
            case HIDDEN: panelSlideListener.onPanelHidden(panel); break;
            default: break;
        }
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int childHeightSpec = i == 0 || lp.height == LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY)
                    : lp.height == LayoutParams.WRAP_CONTENT
                    ? MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            main.layout(left, top, left + main.getMeasuredWidth(), top + main.getMeasuredHeight());
        }
        View panel = getPanel();
        if (panel != null) {
            int h = panel.getMeasuredHeight();
            int shown = panelState == PanelState.HIDDEN ? 0
                    : Math.round(panelHeight + slideOffset * Math.max(0, h - panelHeight));
            int panelTop = bottom - shown;
            panel.layout(left, panelTop, left + panel.getMeasuredWidth(), panelTop + h);
        }
    }
}
