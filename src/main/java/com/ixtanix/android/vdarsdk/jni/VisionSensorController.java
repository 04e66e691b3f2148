/*
 * Java front for the native vision-recognition controller, reached through the static getInstance,
 * which returns a non-owning wrapper. Calls pass this object's address to VDARSDKEngineJNI for
 * setup (initialize), per-frame work (processNewFrame, recognizeCodes), model database queries and
 * settings. Returned helper objects follow two rules: the pose aggregator is borrowed, and the
 * code vector is owned. The delete chain ends in AbstractSensorController.delete.
 */
package com.ixtanix.android.vdarsdk.jni;

import com.ixtanix.android.vdarsdk.VDARCodeType;

public class VisionSensorController extends AbstractSensorController {
  public long swigCPtr;

  public VisionSensorController(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.VisionSensorController_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VisionSensorController obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_VisionSensorController(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @SuppressWarnings("deprecation")
  @Override
  public void finalize() {
    delete();
  }

  /**
   * Returns null when native code reports no instance. Otherwise the wrapper is built with
   * ownership false, so this class's delete never calls the native destructor on it.
   */
  public static VisionSensorController getInstance() {
    long cPtr = VDARSDKEngineJNI.VisionSensorController_getInstance();
    return (cPtr == 0) ? null : new VisionSensorController(cPtr, false);
  }

  public void clearCurrentDetection() {
    VDARSDKEngineJNI.VisionSensorController_clearCurrentDetection(swigCPtr, this);
  }

  public boolean initialize(String data_directory, String documents_directory) {
    return VDARSDKEngineJNI.VisionSensorController_initialize(swigCPtr, this, data_directory, documents_directory);
  }

  /**
   * Blocking-flag variant of save; the no-argument save further down overrides the superclass
   * method and calls a separate native entry.
   */
  public boolean save(boolean blocking) {
    return VDARSDKEngineJNI.VisionSensorController_save__SWIG_0(swigCPtr, this, blocking);
  }

  public void setAutosave(boolean state) {
    VDARSDKEngineJNI.VisionSensorController_setAutosave(swigCPtr, this, state);
  }

  public void setCodeRecognitionState(boolean recognize_codes) {
    VDARSDKEngineJNI.VisionSensorController_setCodeRecognitionState(swigCPtr, this, recognize_codes);
  }

  /**
   * Translates a remote identifier string to the native local numeric ID, returned as a long.
   */
  public long getLocalIDForRemoteID(String remote_ID) {
    return VDARSDKEngineJNI.VisionSensorController_getLocalIDForRemoteID(swigCPtr, this, remote_ID);
  }

  public long getNbModelsInDB() {
    return VDARSDKEngineJNI.VisionSensorController_getNbModelsInDB(swigCPtr, this);
  }

  public int getNbDocumentsInDB() {
    return VDARSDKEngineJNI.VisionSensorController_getNbDocumentsInDB(swigCPtr, this);
  }

  @Override
  public boolean save() {
    return VDARSDKEngineJNI.VisionSensorController_save__SWIG_1(swigCPtr, this);
  }

  @Override
  public boolean clearProcessing() {
    return VDARSDKEngineJNI.VisionSensorController_clearProcessing(swigCPtr, this);
  }

  public boolean sensorRegistered() {
    return VDARSDKEngineJNI.VisionSensorController_sensorRegistered(swigCPtr, this);
  }

  /**
   * Returns null for a 0 address. Otherwise the aggregator wrapper does not own its native object.
   */
  public VDARPoseAggregator getPoseAggregator() {
    long cPtr = VDARSDKEngineJNI.VisionSensorController_getPoseAggregator(swigCPtr, this);
    return (cPtr == 0) ? null : new VDARPoseAggregator(cPtr, false);
  }

  /**
   * Sends the enum's integer code. The int overload below passes its value through unchanged to a
   * different native entry.
   */
  public void setRecognizableCode(VDARCodeType v) {
    VDARSDKEngineJNI.VisionSensorController_setRecognizableCode__SWIG_0(swigCPtr, this, v.swigValue());
  }

  public void setDeviceOrientation(VDARDeviceOrientation v) {
    VDARSDKEngineJNI.VisionSensorController_setDeviceOrientation(swigCPtr, this, v.swigValue());
  }

  public static String getVidiModulesVersion() {
    return VDARSDKEngineJNI.VisionSensorController_getVidiModulesVersion();
  }

  /**
   * Nothing in this class pairs lockEngine with unlockEngine; each simply forwards to native code.
   */
  public void lockEngine() {
    VDARSDKEngineJNI.VisionSensorController_lockEngine(swigCPtr, this);
  }

  public void unlockEngine() {
    VDARSDKEngineJNI.VisionSensorController_unlockEngine(swigCPtr, this);
  }

  public void setRecognizableCode(int v) {
    VDARSDKEngineJNI.VisionSensorController_setRecognizableCode__SWIG_1(swigCPtr, this, v);
  }

  public boolean hasCurrentModel() {
    return VDARSDKEngineJNI.VisionSensorController_hasCurrentModel(swigCPtr, this);
  }

  public boolean hasError() {
    return VDARSDKEngineJNI.VisionSensorController_hasError(swigCPtr, this);
  }

  public void setModelIgnored(long modelID, boolean ignored) {
    VDARSDKEngineJNI.VisionSensorController_setModelIgnored(swigCPtr, this, modelID, ignored);
  }

  public void setSlowFramerateMode(boolean slowFramerateMode) {
    VDARSDKEngineJNI.VisionSensorController_setSlowFramerateMode(swigCPtr, this, slowFramerateMode);
  }

  public void releaseMemory() {
    VDARSDKEngineJNI.VisionSensorController_releaseMemory(swigCPtr, this);
  }

  /**
   * Passes each argument both as a native address and as the wrapper itself, and a null image or
   * output becomes address 0 through getCPtr. The method returns nothing, so output is the only
   * result channel given.
   */
  public void processNewFrame(VDARImage image, double current_time, RecognitionResult output) {
    VDARSDKEngineJNI.VisionSensorController_processNewFrame(swigCPtr, this, VDARImage.getCPtr(image), image, current_time, RecognitionResult.getCPtr(output), output);
  }

  /**
   * The returned vector is built with ownership true, so releasing it frees the native storage it
   * holds.
   */
  public VDARCodeImplVector recognizeCodes() {
    return new VDARCodeImplVector(VDARSDKEngineJNI.VisionSensorController_recognizeCodes(swigCPtr, this), true);
  }

}
