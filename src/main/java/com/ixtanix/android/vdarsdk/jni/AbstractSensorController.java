/*
 * Java handle to a native sensor controller. It keeps the native pointer in swigCPtr and passes
 * it, with itself, to the matching VDARSDKEngineJNI call for each start, stop, clear, save or
 * block-starting request. delete frees the native object only when this handle owns it.
 */
package com.ixtanix.android.vdarsdk.jni;

public class AbstractSensorController extends VDARObject {
  public long swigCPtr;

  /**
   * The base class gets the pointer as converted by AbstractSensorController_SWIGUpcast, while
   * swigCPtr keeps the unconverted one used by this class's own native calls.
   */
  public AbstractSensorController(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.AbstractSensorController_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(AbstractSensorController obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean clearProcessing() {
    return VDARSDKEngineJNI.AbstractSensorController_clearProcessing(swigCPtr, this);
  }

  /**
   * Ownership is cleared and the pointer zeroed, so a later call such as finalize frees nothing a
   * second time; super.delete runs on every call.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_AbstractSensorController(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void finalize() {
    delete();
  }

  public boolean save() {
    return VDARSDKEngineJNI.AbstractSensorController_save(swigCPtr, this);
  }

  public void setBlockStarting(boolean enabled) {
    VDARSDKEngineJNI.AbstractSensorController_setBlockStarting(swigCPtr, this, enabled);
  }

  public boolean startProcessing() {
    return VDARSDKEngineJNI.AbstractSensorController_startProcessing(swigCPtr, this);
  }

  public boolean stopProcessing() {
    return VDARSDKEngineJNI.AbstractSensorController_stopProcessing(swigCPtr, this);
  }

}
