package com.valtalia.enews.activities.pageview.digital.span;

import android.content.Context;
import android.util.AttributeSet;

import com.valtalia.enews.activities.pageview.thirdparty.verticalviewpager.VerticalViewPager;

/**
 * The vertical pager of one span's pages (pages with widgets scroll vertically inside a span).
 */
public class VerticalViewPagerWithWidgets extends VerticalViewPager {
    public VerticalViewPagerWithWidgets(Context context) {
        super(context);
    }

    public VerticalViewPagerWithWidgets(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
