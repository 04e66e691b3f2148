// Stand-in for the VerticalViewPager library the app bundles under this package name (a vertical
// ViewPager built on the old Android support library, which no registry serves for AndroidX).
// It is an AndroidX ViewPager whose pages move vertically: each page is shifted back by its
// horizontal offset and moved by the same amount vertically, and touches are fed to the pager with
// x and y swapped.
package com.valtalia.enews.activities.pageview.thirdparty.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        float newX = height > 0 ? (ev.getY() / height) * width : ev.getY();
        float newY = width > 0 ? (ev.getX() / width) * height : ev.getX();
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
