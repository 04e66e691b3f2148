/*
 * Collects stateless static entry points that forward their arguments unchanged to
 * VDARSDKEngineJNI. Lambdas, callbacks and engine contexts travel as raw long handles that this
 * class neither checks nor frees. The overloads of runLambda and runCallback each map to a
 * separate native function chosen by argument types.
 */
package com.ixtanix.android.vdarsdk.jni;

public class VDARSDKEngine {
  public static void VDARSDK_callback_CertificateSignature(long engineCtx, long tag, byte[] sig20bytes, long result) {
    // The signature array is passed through as is; no length check is made on the Java side.
    VDARSDKEngineJNI.VDARSDK_callback_CertificateSignature(engineCtx, tag, sig20bytes, result);
  }

  public static void runLambda(long lambda, String data1, int data2) {
    VDARSDKEngineJNI.runLambda__SWIG_0(lambda, data1, data2);
  }

  public static void runLambda(long lambda, boolean data1, String data2) {
    VDARSDKEngineJNI.runLambda__SWIG_1(lambda, data1, data2);
  }

  public static void runLambda(long lambda) {
    VDARSDKEngineJNI.runLambda__SWIG_2(lambda);
  }

  public static void runLambdaFrameGrabber(long lambda, ImageTexture data) {
    // The texture goes to native code both as its handle from ImageTexture.getCPtr and as the Java
    // object.
    VDARSDKEngineJNI.runLambdaFrameGrabber(lambda, ImageTexture.getCPtr(data), data);
  }

  public static void loadImageDataIntoOpenGLTexture_callback(int width, int height, float[] data, long user1, long user2, String user3) {
    VDARSDKEngineJNI.loadImageDataIntoOpenGLTexture_callback(width, height, data, user1, user2, user3);
  }

  public static void runCallback(long callback, long data) {
    VDARSDKEngineJNI.runCallback__SWIG_0(callback, data);
  }

  public static void runCallback(long callback, boolean data1, String data2, long data3) {
    VDARSDKEngineJNI.runCallback__SWIG_1(callback, data1, data2, data3);
  }

  public static void runCallback2(long callback, long data1, long data2) {
    VDARSDKEngineJNI.runCallback2(callback, data1, data2);
  }

  public static void computeTextureMatrix(VDARMatrix3x3 homography, VDARMatrix3x3 output, long width, long height) {
    // Each matrix is sent as its handle plus the wrapper; VDARMatrix3x3.getCPtr turns a null
    // matrix into handle 0.
    VDARSDKEngineJNI.computeTextureMatrix(VDARMatrix3x3.getCPtr(homography), homography, VDARMatrix3x3.getCPtr(output), output, width, height);
  }

  public static void setRenderingThread() {
    VDARSDKEngineJNI.setRenderingThread();
  }

  public static void platformHelperClassLoaded() {
    VDARSDKEngineJNI.platformHelperClassLoaded();
  }

  public static String getPlatformInfo() {
    return VDARSDKEngineJNI.getPlatformInfo();
  }

}
