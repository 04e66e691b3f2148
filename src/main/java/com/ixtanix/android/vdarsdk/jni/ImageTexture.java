/*
 * Wrapper for a native texture that reports its kind as an ImageTextureType, binds to a
 * ShaderProgram and takes a 3x3 texture transform. The nested enum turns the native integer kind
 * into a Java constant.
 */
package com.ixtanix.android.vdarsdk.jni;

public class ImageTexture extends VDARObject {
  public long swigCPtr;

  public ImageTexture(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.ImageTexture_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ImageTexture obj) {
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
        VDARSDKEngineJNI.delete_ImageTexture(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public ImageTextureType getTextureType() {
    // The native int is mapped through swigToEnum, which throws on an unknown value.
    return ImageTextureType.swigToEnum(VDARSDKEngineJNI.ImageTexture_getTextureType(swigCPtr, this));
  }

  public boolean doesSupportSpecialBinding() {
    return VDARSDKEngineJNI.ImageTexture_doesSupportSpecialBinding(swigCPtr, this);
  }

  public void bind(ShaderProgram program) {
    VDARSDKEngineJNI.ImageTexture_bind(swigCPtr, this, ShaderProgram.getCPtr(program), program);
  }

  public void setTextureTransform(VDARMatrix3x3 matrix) {
    VDARSDKEngineJNI.ImageTexture_setTextureTransform(swigCPtr, this, VDARMatrix3x3.getCPtr(matrix), matrix);
  }

  /**
   * No constant gives an explicit value, so each one takes SwigNext.next and advances it, giving
   * INVALID_TEXTURE 0, IMAGE_FILE_TEXTURE 1, CAMERA_STREAMING_TEXTURE 2 and
   * VIDEO_STREAMING_TEXTURE 3.
   */
  public enum ImageTextureType {
    INVALID_TEXTURE,
    IMAGE_FILE_TEXTURE,
    CAMERA_STREAMING_TEXTURE,
    VIDEO_STREAMING_TEXTURE;

    @SuppressWarnings("unused")
    public static ImageTextureType swigToEnum(int swigValue) {
      ImageTextureType[] swigValues = ImageTextureType.class.getEnumConstants();
      // Fast path: when the values match declaration order, the value is also the index, so 2
      // picks swigValues[2], CAMERA_STREAMING_TEXTURE. Otherwise a linear scan runs, and a value
      // such as 7 falls through to the exception.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (ImageTextureType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ImageTextureType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ImageTextureType() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private ImageTextureType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private ImageTextureType(ImageTextureType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    public final int swigValue() {
      return swigValue;
    }

    public final int swigValue;

    /**
     * The counter lives in a nested class because an enum constructor may not read the enum's own
     * non-constant static fields.
     */
    public static class SwigNext {
      public static int next = 0;
    }
  }

}
