/*
 * Handle to a native journal that can be saved, can report whether it is open, and holds
 * JournalCallbackJava callbacks registered per event ID. Adding and removing a callback pass both
 * its native pointer and the Java object to the native side.
 */
package com.ixtanix.android.vdarsdk.jni;

public class Journal extends VDARObject {
  public long swigCPtr;

  public Journal(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.Journal_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Journal obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Frees this level first, so VDARObject's delete sees ownership already cleared.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_Journal(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void save() {
    VDARSDKEngineJNI.Journal_save(swigCPtr, this);
  }

  public boolean isOpen() {
    return VDARSDKEngineJNI.Journal_isOpen(swigCPtr, this);
  }

  public void addJournalCallback(int eventID, JournalCallbackJava callback) {
    // A null callback is passed as pointer 0.
    VDARSDKEngineJNI.Journal_addJournalCallback(swigCPtr, this, eventID, JournalCallbackJava.getCPtr(callback), callback);
  }

  public void removeJournalCallback(int eventID, JournalCallbackJava callback) {
    VDARSDKEngineJNI.Journal_removeJournalCallback(swigCPtr, this, eventID, JournalCallbackJava.getCPtr(callback), callback);
  }

}
