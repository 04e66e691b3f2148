/*
 * Owned native streaming camera texture that is also an ImageTexture: the parent gets the upcast
 * pointer, while swigCPtr keeps this type's own pointer.
 */
package com.ixtanix.android.vdarsdk.jni;

public class StreamingCameraImageTexture extends ImageTexture {
  public long swigCPtr;

  public StreamingCameraImageTexture(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.StreamingCameraImageTexture_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(StreamingCameraImageTexture obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Clears the inherited ownership flag before super.delete, so the ImageTexture delete then finds
   * the object not owned; only delete_StreamingCameraImageTexture is called from here.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_StreamingCameraImageTexture(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public StreamingCameraImageTexture() {
    this(VDARSDKEngineJNI.new_StreamingCameraImageTexture(), true);
  }

}
