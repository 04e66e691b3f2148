/*
 * Wraps a native shader program. use activates it, the bindUniform methods set uniforms by name
 * with one to four float or int values, and compile, validateShader and isValid report status as
 * booleans. Every method forwards swigCPtr and this to VDARSDKEngineJNI and keeps no Java-side
 * state. Wrappers handed out by ShaderManager.loadShader do not own their native program, so
 * delete on them only clears the pointer.
 */
package com.ixtanix.android.vdarsdk.jni;

public class ShaderProgram {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public ShaderProgram(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ShaderProgram obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Synchronized, and a no-op after the first call: the pointer is zeroed then, so a later
   * finalize never reaches delete_ShaderProgram.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_ShaderProgram(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void use() {
    VDARSDKEngineJNI.ShaderProgram_use(swigCPtr, this);
  }

  /**
   * Each call names the uniform; the method suffix gives the count and type, so bindUniform3f
   * sends three floats and bindUniform2i two ints.
   */
  public void bindUniform1f(String name, float value) {
    VDARSDKEngineJNI.ShaderProgram_bindUniform1f(swigCPtr, this, name, value);
  }

  public void bindUniform2f(String name, float value1, float value2) {
    VDARSDKEngineJNI.ShaderProgram_bindUniform2f(swigCPtr, this, name, value1, value2);
  }

  public void bindUniform3f(String name, float value1, float value2, float value3) {
    VDARSDKEngineJNI.ShaderProgram_bindUniform3f(swigCPtr, this, name, value1, value2, value3);
  }

  public void bindUniform4f(String name, float value1, float value2, float value3, float value4) {
    VDARSDKEngineJNI.ShaderProgram_bindUniform4f(swigCPtr, this, name, value1, value2, value3, value4);
  }

  public void bindUniform1i(String name, int value) {
    VDARSDKEngineJNI.ShaderProgram_bindUniform1i(swigCPtr, this, name, value);
  }

  public void bindUniform2i(String name, int value1, int value2) {
    VDARSDKEngineJNI.ShaderProgram_bindUniform2i(swigCPtr, this, name, value1, value2);
  }

  public void bindUniform3i(String name, int value1, int value2, int value3) {
    VDARSDKEngineJNI.ShaderProgram_bindUniform3i(swigCPtr, this, name, value1, value2, value3);
  }

  public void bindUniform4i(String name, int value1, int value2, int value3, int value4) {
    VDARSDKEngineJNI.ShaderProgram_bindUniform4i(swigCPtr, this, name, value1, value2, value3, value4);
  }

  /**
   * Both lookups take a name and return the native result as a Java long.
   */
  public long getAttributeIndex(String name) {
    return VDARSDKEngineJNI.ShaderProgram_getAttributeIndex(swigCPtr, this, name);
  }

  public long getUniformLocation(String name) {
    return VDARSDKEngineJNI.ShaderProgram_getUniformLocation(swigCPtr, this, name);
  }

  public boolean isValid() {
    return VDARSDKEngineJNI.ShaderProgram_isValid(swigCPtr, this);
  }

  public boolean compile() {
    return VDARSDKEngineJNI.ShaderProgram_compile(swigCPtr, this);
  }

  public boolean validateShader() {
    return VDARSDKEngineJNI.ShaderProgram_validateShader(swigCPtr, this);
  }

  /**
   * Releases the program on the native side while this wrapper keeps its pointer;
   * ShaderManager.unloadShader is the manager-side counterpart.
   */
  public void unloadShader() {
    VDARSDKEngineJNI.ShaderProgram_unloadShader(swigCPtr, this);
  }

}
