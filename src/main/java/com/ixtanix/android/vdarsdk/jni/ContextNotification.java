/*
 * Wraps a native notification record with title, message, context ID and date fields. Each getter
 * and setter reads or writes the native field directly; nothing is cached on the Java side. The
 * no-argument constructor allocates a new record that this wrapper owns. The pointer constructor,
 * used for example by ContextNotificationVector.get, can wrap a record without owning it.
 */
package com.ixtanix.android.vdarsdk.jni;

public class ContextNotification {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public ContextNotification(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ContextNotification obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Frees the record only when owned, clearing the flag first and zeroing the handle, so repeated
   * calls or a later finalize do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_ContextNotification(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTitle(String value) {
    VDARSDKEngineJNI.ContextNotification_title_set(swigCPtr, this, value);
  }

  public String getTitle() {
    return VDARSDKEngineJNI.ContextNotification_title_get(swigCPtr, this);
  }

  public void setMessage(String value) {
    VDARSDKEngineJNI.ContextNotification_message_set(swigCPtr, this, value);
  }

  public String getMessage() {
    return VDARSDKEngineJNI.ContextNotification_message_get(swigCPtr, this);
  }

  public void setContextId(String value) {
    VDARSDKEngineJNI.ContextNotification_contextId_set(swigCPtr, this, value);
  }

  public String getContextId() {
    return VDARSDKEngineJNI.ContextNotification_contextId_get(swigCPtr, this);
  }

  /**
   * The date is held natively and crosses as a Java long.
   */
  public void setDate(long value) {
    VDARSDKEngineJNI.ContextNotification_date_set(swigCPtr, this, value);
  }

  public long getDate() {
    return VDARSDKEngineJNI.ContextNotification_date_get(swigCPtr, this);
  }

  public ContextNotification() {
    // Ownership true: the new native record is freed when this wrapper is deleted or finalized.
    this(VDARSDKEngineJNI.new_ContextNotification(), true);
  }

}
