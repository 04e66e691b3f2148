/*
 * Wraps a native shader manager that loads shader programs by file-name prefix, optionally with
 * macro definitions, and unloads them one at a time or all at once. The programs it returns are
 * non-owning ShaderProgram wrappers, so their native memory stays with the manager. unloadShader
 * hands a program's pointer back for release.
 */
package com.ixtanix.android.vdarsdk.jni;

public class ShaderManager {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public ShaderManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ShaderManager obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Frees the native manager only if this wrapper owns it; zeroing swigCPtr makes a second call,
   * such as from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_ShaderManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void releaseMemory() {
    VDARSDKEngineJNI.ShaderManager_releaseMemory(swigCPtr, this);
  }

  /**
   * Macros cross as a StringStringMap pointer, 0 if macros is null; a native result of 0 becomes
   * null.
   */
  public ShaderProgram loadShader(String filenamePrefix, StringStringMap macros) {
    long cPtr = VDARSDKEngineJNI.ShaderManager_loadShader__SWIG_0(swigCPtr, this, filenamePrefix, StringStringMap.getCPtr(macros), macros);
    return (cPtr == 0) ? null : new ShaderProgram(cPtr, false);
  }

  public ShaderProgram loadShader(String filenamePrefix) {
    long cPtr = VDARSDKEngineJNI.ShaderManager_loadShader__SWIG_1(swigCPtr, this, filenamePrefix);
    return (cPtr == 0) ? null : new ShaderProgram(cPtr, false);
  }

  /**
   * Returns the native value unchanged as a Java long.
   */
  public long getWhiteTexture() {
    return VDARSDKEngineJNI.ShaderManager_getWhiteTexture(swigCPtr, this);
  }

  public void unloadShader(ShaderProgram shader) {
    VDARSDKEngineJNI.ShaderManager_unloadShader(swigCPtr, this, ShaderProgram.getCPtr(shader), shader);
  }

  public void unloadShaders() {
    VDARSDKEngineJNI.ShaderManager_unloadShaders(swigCPtr, this);
  }

}
