// Stand-in for com.eightbitlab:blurview (not served by the registry): how a BlurView blurs.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    Bitmap blur(Bitmap bitmap, float blurRadius);
}
