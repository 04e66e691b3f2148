package loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Stand-in for the Smart AdServer SDK's loader view (not served by any registry): the view an ad view shows while
 * its ad loads, holding the loader image the app gives it.
 */
public class LoaderView extends ImageView {
    public LoaderView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER);
    }

    public void setLoaderBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
