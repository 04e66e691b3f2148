/*
 * Callback whose native counterpart can call back into Java: subclasses override run to receive
 * event parameters as a JSON string. The ownership methods move responsibility for the native
 * object between Java and native code.
 */
package com.ixtanix.android.vdarsdk.jni;

public class JournalCallbackJava extends VDARObject {
  public long swigCPtr;

  public JournalCallbackJava(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.JournalCallbackJava_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(JournalCallbackJava obj) {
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
        VDARSDKEngineJNI.delete_JournalCallbackJava(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void run(String eventParamsJson) {
    // A subclass goes through the explicit variant, so super.run reaches the base implementation
    // instead of dispatching back into the override.
    if (getClass() == JournalCallbackJava.class) VDARSDKEngineJNI.JournalCallbackJava_run(swigCPtr, this, eventParamsJson); else VDARSDKEngineJNI.JournalCallbackJava_runSwigExplicitJournalCallbackJava(swigCPtr, this, eventParamsJson);
  }

  public JournalCallbackJava() {
    this(VDARSDKEngineJNI.new_JournalCallbackJava(), true);
    // Links the new native object to this Java instance so that native calls to run reach Java.
    VDARSDKEngineJNI.JournalCallbackJava_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    VDARSDKEngineJNI.JournalCallbackJava_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    VDARSDKEngineJNI.JournalCallbackJava_change_ownership(this, swigCPtr, true);
  }

  public void swigDirectorDisconnect() {
    // Clearing ownership first makes delete only zero the pointers, without freeing the native
    // object.
    swigCMemOwn = false;
    delete();
  }

}
