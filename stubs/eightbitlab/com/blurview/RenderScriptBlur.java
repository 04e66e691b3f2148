// Stand-in for com.eightbitlab:blurview (not served by the registry). RenderScript is not
// rebuilt: the bitmap comes back as it went in.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        return bitmap;
    }
}
