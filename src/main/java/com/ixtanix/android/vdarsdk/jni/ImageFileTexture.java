/*
 * Texture loaded from an image source: it is created natively from imgSrc and a sync flag, and it
 * is owned by the wrapper that creates it. All other texture behaviour comes from ImageTexture.
 */
package com.ixtanix.android.vdarsdk.jni;

public class ImageFileTexture extends ImageTexture {
  public long swigCPtr;

  public ImageFileTexture(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.ImageFileTexture_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ImageFileTexture obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_ImageFileTexture(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public ImageFileTexture(String imgSrc, boolean sync) {
    // Ownership true makes delete or finalize free the native texture.
    this(VDARSDKEngineJNI.new_ImageFileTexture(imgSrc, sync), true);
  }

}
