/*
 * Walks a native ContextNotificationVector through the java.util.Iterator interface. hasNext, next
 * and remove each forward to a native call, and next hands back a non-owning wrapper for the
 * current element. An iterator made from a container here owns its native iterator.
 */
package com.ixtanix.android.vdarsdk.jni;

import java.util.Iterator;

public class ContextNotificationVectorIterator implements Iterator {
  public long swigCPtr;
  public boolean swigCMemOwn;

  public ContextNotificationVectorIterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ContextNotificationVectorIterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_ContextNotificationVectorIterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ContextNotificationVectorIterator(ContextNotificationVector container) {
    // A null container is sent as pointer 0.
    this(VDARSDKEngineJNI.new_ContextNotificationVectorIterator(ContextNotificationVector.getCPtr(container), container), true);
  }

  public boolean hasNext() {
    return VDARSDKEngineJNI.ContextNotificationVectorIterator_hasNext(swigCPtr, this);
  }

  public Object next() {
      // Satisfies the raw Iterator contract by returning the typed result of next_cpp as Object.
      return next_cpp();
  }

  public ContextNotification next_cpp() {
    // Non-owning: deleting the returned wrapper leaves the element inside the vector.
    return new ContextNotification(VDARSDKEngineJNI.ContextNotificationVectorIterator_next_cpp(swigCPtr, this), false);
  }

  public void remove() {
    // Removal is done by the native iterator.
    VDARSDKEngineJNI.ContextNotificationVectorIterator_remove(swigCPtr, this);
  }

}
