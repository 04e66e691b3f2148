/*
 * Wraps a native image with its width and height and forwards pixel loading, YUV conversion, crop,
 * resize, rotate, locking, JPEG output and texture upload to native calls. Constructors allocate
 * owning images from dimensions or a JPEG path. Image arguments go as pointer plus wrapper, so a
 * null image becomes pointer 0. lock and unlock are separate calls that callers pair themselves.
 */
package com.ixtanix.android.vdarsdk.jni;

import java.nio.ByteBuffer;

public class VDARImage {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public VDARImage(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(VDARImage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The flag is cleared first, so a repeated delete or the later finalizer frees nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VDARImage(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  /**
   * yuvFormat is sent as its int code, 0 for YV12 or 1 for NV12.
   */
  public void convertFromYUV(VDARImage y, VDARImage y2, VDARImage.YuvFormat yuvFormat) {
    VDARSDKEngineJNI.VDARImage_convertFromYUV(swigCPtr, this, VDARImage.getCPtr(y), y, VDARImage.getCPtr(y2), y2, yuvFormat.swigValue());
  }

  public void convertToYUV2(VDARImage uv, VDARImage u) {
    VDARSDKEngineJNI.VDARImage_convertToYUV2(swigCPtr, this, VDARImage.getCPtr(uv), uv, VDARImage.getCPtr(u), u);
  }

  /**
   * j comes before i in the native argument order.
   */
  public void copy_at_position(VDARImage img2, int j, int i) {
    VDARSDKEngineJNI.VDARImage_copy_at_position(swigCPtr, this, VDARImage.getCPtr(img2), img2, j, i);
  }

  public void crop(VDARImage source, int newWidth, int newHeight) {
    VDARSDKEngineJNI.VDARImage_crop(swigCPtr, this, VDARImage.getCPtr(source), source, newWidth, newHeight);
  }

  public void downsample(VDARImage destination) {
    VDARSDKEngineJNI.VDARImage_downsample(swigCPtr, this, VDARImage.getCPtr(destination), destination);
  }

  public void fillImageWithValue(long value) {
    VDARSDKEngineJNI.VDARImage_fillImageWithValue(swigCPtr, this, value);
  }

  public void loadIntoOpenGLTexture(int textureId, boolean mipmap) {
    VDARSDKEngineJNI.VDARImage_loadIntoOpenGLTexture(swigCPtr, this, textureId, mipmap);
  }

  public void lock() {
    VDARSDKEngineJNI.VDARImage_lock(swigCPtr, this);
  }

  public void resize(VDARImage dest) {
    VDARSDKEngineJNI.VDARImage_resize(swigCPtr, this, VDARImage.getCPtr(dest), dest);
  }

  public void rotate(VDARImage destination, int angle) {
    VDARSDKEngineJNI.VDARImage_rotate(swigCPtr, this, VDARImage.getCPtr(destination), destination, angle);
  }

  /**
   * Overloads choose a native entry by argument type: byte[] uses one setData, a ByteBuffer
   * another, and the two setDataNormalArray forms differ only by the dimension argument.
   */
  public void setData(byte[] data) {
    VDARSDKEngineJNI.VDARImage_setData__SWIG_0(swigCPtr, this, data);
  }

  public void setDataNormalArray(byte[] normalArray, int dimension) {
    VDARSDKEngineJNI.VDARImage_setDataNormalArray__SWIG_0(swigCPtr, this, normalArray, dimension);
  }

  public void setDataRGBAMirrored(ByteBuffer buffer) {
    VDARSDKEngineJNI.VDARImage_setDataRGBAMirrored(swigCPtr, this, buffer);
  }

  public boolean tryLock() {
    return VDARSDKEngineJNI.VDARImage_tryLock(swigCPtr, this);
  }

  public void unlock() {
    VDARSDKEngineJNI.VDARImage_unlock(swigCPtr, this);
  }

  /**
   * Width and height are read from the native image on each call rather than cached in Java.
   */
  public long width() {
    return VDARSDKEngineJNI.VDARImage_width(swigCPtr, this);
  }

  public long height() {
    return VDARSDKEngineJNI.VDARImage_height(swigCPtr, this);
  }

  /**
   * Returns the native success flag; the one-argument overload omits quality.
   */
  public boolean write_jpeg_file(String filename, long quality) {
    return VDARSDKEngineJNI.VDARImage_write_jpeg_file__SWIG_0(swigCPtr, this, filename, quality);
  }

  public void setData(ByteBuffer buffer) {
    VDARSDKEngineJNI.VDARImage_setData__SWIG_1(swigCPtr, this, buffer);
  }

  public void setDataNormalArray(byte[] normalArray) {
    VDARSDKEngineJNI.VDARImage_setDataNormalArray__SWIG_1(swigCPtr, this, normalArray);
  }

  public boolean write_jpeg_file(String filename) {
    return VDARSDKEngineJNI.VDARImage_write_jpeg_file__SWIG_1(swigCPtr, this, filename);
  }

  /**
   * Each constructor allocates a native image and takes ownership, so delete or finalization frees
   * it; the boolean flags are passed on unchanged.
   */
  public VDARImage(long width, long height, boolean gray) {
    this(VDARSDKEngineJNI.new_VDARImage__SWIG_0(width, height, gray), true);
  }

  public VDARImage(long width, long height) {
    this(VDARSDKEngineJNI.new_VDARImage__SWIG_1(width, height), true);
  }

  public VDARImage(String jpegFileName, boolean forceGray) {
    this(VDARSDKEngineJNI.new_VDARImage__SWIG_2(jpegFileName, forceGray), true);
  }

  public VDARImage(String jpegFileName) {
    this(VDARSDKEngineJNI.new_VDARImage__SWIG_3(jpegFileName), true);
  }

  public enum YuvFormat {
    YV12(0),
    NV12(1);

    public final int swigValue() {
      return swigValue;
    }

    /**
     * 0 and 1 match their positions, so the direct lookup finds them; any other value falls
     * through the scan and throws IllegalArgumentException.
     */
    public static VDARImage.YuvFormat swigToEnum(int swigValue) {
      VDARImage.YuvFormat[] swigValues = VDARImage.YuvFormat.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (VDARImage.YuvFormat swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + VDARImage.YuvFormat.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private YuvFormat() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private YuvFormat(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private YuvFormat(VDARImage.YuvFormat swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    public final int swigValue;

    public static class SwigNext {
      public static int next = 0;
    }
  }

}
