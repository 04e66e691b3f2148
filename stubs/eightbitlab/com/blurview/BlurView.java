// Stand-in for com.eightbitlab:blurview (not served by the registry). The live blur renderer is
// not rebuilt: the view is a plain FrameLayout that keeps the root, algorithm and radius it is set
// up with.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private ViewGroup rootView;
    private BlurAlgorithm blurAlgorithm;
    private float blurRadius;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BlurViewFacade setupWith(ViewGroup root) {
        rootView = root;
        return new BlurViewFacade() {
            @Override
            public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
                blurAlgorithm = algorithm;
                return this;
            }

            @Override
            public BlurViewFacade setBlurRadius(float radius) {
                blurRadius = radius;
                return this;
            }
        };
    }
}
