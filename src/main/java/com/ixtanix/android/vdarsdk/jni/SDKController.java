/*
 * Wraps the native SDK controller. Static methods initialize the SDK with a license key and cache
 * directory, return the version string, fetch the shared instance and pass a header map to the
 * native side. Instance methods report the application state, manage the license and preview mode,
 * forward notifications, and release memory or the SDK. ApplicationState carries the lifecycle
 * stage as an integer across the native boundary.
 */
package com.ixtanix.android.vdarsdk.jni;

public class SDKController extends VDARObject {
  public long swigCPtr;
  
  /**
   * Ownership is kept in the inherited flag. This class keeps the derived address, while the base
   * class gets the upcast one.
   */
  public SDKController(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.SDKController_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(SDKController obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Frees the derived object only when owned and clears the flag, then hands off to the base
   * delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_SDKController(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void finalize() {
    delete();
  }

  public static String getSDK_VERSION() {
    return VDARSDKEngineJNI.SDKController_SDK_VERSION_get();
  }

  /**
   * Static, so it needs no instance. The boolean result comes straight from the native call.
   */
  public static boolean initialize(String licenseKey, String cacheDirectory, boolean initializeDeviceData) {
    return VDARSDKEngineJNI.SDKController_initialize(licenseKey, cacheDirectory, initializeDeviceData);
  }

  /**
   * Returns null for a 0 address. Otherwise it builds a fresh non-owning wrapper each time, so
   * delete on it never frees the controller.
   */
  public static SDKController getInstance() {
    long cPtr = VDARSDKEngineJNI.SDKController_getInstance();
    return (cPtr == 0) ? null : new SDKController(cPtr, false);
  }

  /**
   * Passes the caller's map by address, and a null map is sent as 0.
   */
  public static void getHeadersForRessourceLoader(StringStringMap headers) {
    VDARSDKEngineJNI.SDKController_getHeadersForRessourceLoader(StringStringMap.getCPtr(headers), headers);
  }

  /**
   * Sends the constant's integer value, from 0 for INACTIVE up to 3 for
   * ACTIVE_IN_FOREGROUND_AR_VIEW_SHOWN.
   */
  public void applicationStateChanged(SDKController.ApplicationState state) {
    VDARSDKEngineJNI.SDKController_applicationStateChanged(swigCPtr, this, state.swigValue());
  }

  public void changeLicenseKey(String licenseKey) {
    VDARSDKEngineJNI.SDKController_changeLicenseKey(swigCPtr, this, licenseKey);
  }

  public void processLocalNotification(String contentName, String annotationName) {
    VDARSDKEngineJNI.SDKController_processLocalNotification(swigCPtr, this, contentName, annotationName);
  }

  public void processRemoteNotification(String contentName, String annotationName) {
    VDARSDKEngineJNI.SDKController_processRemoteNotification(swigCPtr, this, contentName, annotationName);
  }

  public void releaseMemory() {
    VDARSDKEngineJNI.SDKController_releaseMemory(swigCPtr, this);
  }

  public void releaseSDK() {
    VDARSDKEngineJNI.SDKController_releaseSDK(swigCPtr, this);
  }

  public boolean save() {
    return VDARSDKEngineJNI.SDKController_save(swigCPtr, this);
  }

  public void setCameraOverlay() {
    VDARSDKEngineJNI.SDKController_setCameraOverlay(swigCPtr, this);
  }

  public long getEventLoopRuningTime() {
    return VDARSDKEngineJNI.SDKController_getEventLoopRuningTime(swigCPtr, this);
  }

  public boolean isLicenseValid() {
    return VDARSDKEngineJNI.SDKController_isLicenseValid(swigCPtr, this);
  }

  public boolean isPreviewMode() {
    return VDARSDKEngineJNI.SDKController_isPreviewMode(swigCPtr, this);
  }

  public SDKController.ApplicationState getCurrentApplicationState() {
    // An integer outside 0 to 3 from the native side raises IllegalArgumentException.
    return ApplicationState.swigToEnum(VDARSDKEngineJNI.SDKController_getCurrentApplicationState(swigCPtr, this));
  }

  public void setEnableOnlineRecognition(boolean enable) {
    VDARSDKEngineJNI.SDKController_setEnableOnlineRecognition(swigCPtr, this, enable);
  }

  public void setPreviewMode(boolean value) {
    VDARSDKEngineJNI.SDKController_setPreviewMode(swigCPtr, this, value);
  }

  public enum ApplicationState {
    INACTIVE,
    ACTIVE_IN_BACKGROUND,
    ACTIVE_IN_FOREGROUND_AR_VIEW_HIDDEN,
    ACTIVE_IN_FOREGROUND_AR_VIEW_SHOWN;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * The values equal the ordinals, so every valid input is answered by the array lookup before
     * the scan runs.
     */
    public static ApplicationState swigToEnum(int swigValue) {
      ApplicationState[] swigValues = ApplicationState.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (ApplicationState swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + ApplicationState.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private ApplicationState() {
      // The constants have no explicit values, so they are numbered 0 to 3 in declaration order,
      // equal to their ordinals.
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private ApplicationState(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private ApplicationState(ApplicationState swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    public final int swigValue;

    public static class SwigNext {
      public static int next = 0;
    }
  }

}
