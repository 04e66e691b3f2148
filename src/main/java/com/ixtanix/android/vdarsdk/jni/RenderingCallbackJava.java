/*
 * Wraps a native rendering callback whose behaviour Java subclasses can replace by overriding run.
 * The default constructor creates an owned native object and then connects this Java instance to
 * it. The ownership methods move the duty of freeing between Java and native code.
 */
package com.ixtanix.android.vdarsdk.jni;

public class RenderingCallbackJava extends VDARObject {
  public long swigCPtr;
  
  /**
   * The base class receives the upcast address, while this class keeps the derived one for its own
   * native calls.
   */
  public RenderingCallbackJava(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.RenderingCallbackJava_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(RenderingCallbackJava obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Frees the derived native object only when owned, then runs the base delete with the ownership
   * flag already cleared.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_RenderingCallbackJava(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void finalize() {
    delete();
  }

  public void run(RenderingState type, long contentID, long nodeID) {
    // An exact RenderingCallbackJava instance uses the plain native entry, while any subclass
    // instance takes the explicit variant.
    if (getClass() == RenderingCallbackJava.class) VDARSDKEngineJNI.RenderingCallbackJava_run(swigCPtr, this, type.swigValue(), contentID, nodeID); else VDARSDKEngineJNI.RenderingCallbackJava_runSwigExplicitRenderingCallbackJava(swigCPtr, this, type.swigValue(), contentID, nodeID);
  }

  public void swigDirectorDisconnect() {
    // Clearing ownership first means delete only resets the addresses and frees no native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    VDARSDKEngineJNI.RenderingCallbackJava_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    VDARSDKEngineJNI.RenderingCallbackJava_change_ownership(this, swigCPtr, true);
  }

  public RenderingCallbackJava() {
    this(VDARSDKEngineJNI.new_RenderingCallbackJava(), true);
    VDARSDKEngineJNI.RenderingCallbackJava_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
