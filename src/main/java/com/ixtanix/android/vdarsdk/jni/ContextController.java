/*
 * Wraps a native context controller so Java code can add, load, enable, disable, unload and remove
 * contexts keyed by string IDs, and reach their bookmarks, journal and notifications. Each method
 * passes the native handle swigCPtr, plus this wrapper, to a matching VDARSDKEngineJNI function.
 * Native pointers that come back are turned into Java wrappers, with 0 becoming null. getInstance
 * and the Context, Bookmarks and Journal getters build wrappers that do not own their native
 * objects, so deleting those wrappers never frees them. getContextNotifications is the exception:
 * it returns a vector the caller owns.
 */
package com.ixtanix.android.vdarsdk.jni;

import java.util.Observer;

/**
 * Keeps its own handle alongside the one held by the VDARObject parent, because the parent
 * receives a converted pointer rather than cPtr.
 */
public class ContextController extends VDARObject {
  /**
   * Handle to the native controller; delete sets it to 0.
   */
  public long swigCPtr;

  public ContextController(long cPtr, boolean cMemoryOwn) {
    // The parent stores the pointer returned by ContextController_SWIGUpcast, so parent and child
    // handles can be different values for the same object.
    super(VDARSDKEngineJNI.ContextController_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ContextController obj) {
    // A null wrapper maps to handle 0, so callers can pass null without a Java
    // NullPointerException.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    // Finalization routes through delete, which frees native memory only when this wrapper owns
    // it.
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_ContextController(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs even when swigCPtr was already 0, so the parent always gets to release its own handle.
    super.delete();
  }

  public static ContextController getInstance() {
    long cPtr = VDARSDKEngineJNI.ContextController_getInstance();
    // The wrapper is created with cMemoryOwn false, so deleting it leaves the native controller
    // alive. Each call builds a fresh Java wrapper.
    return (cPtr == 0) ? null : new ContextController(cPtr, false);
  }

  public boolean initializeContexts() {
    return VDARSDKEngineJNI.ContextController_initializeContexts(swigCPtr, this);
  }

  public boolean addContext(String contextID, String contextZipFilePath) {
    return VDARSDKEngineJNI.ContextController_addContext__SWIG_0(swigCPtr, this, contextID, contextZipFilePath);
  }

  public boolean addContext(String contextID, String contextZipFilePath, Runnable externValidationCallback) {
    return VDARSDKEngineJNI.ContextController_addContext__SWIG_1(swigCPtr, this, contextID, contextZipFilePath, externValidationCallback);
  }

  public boolean isValidContextID(String contextID) {
    return VDARSDKEngineJNI.ContextController_isValidContextID(swigCPtr, this, contextID);
  }

  /**
   * The map is passed both as a raw pointer and as the Java object, which keeps the Java map
   * reachable for the length of the native call.
   */
  public void refreshContexts(StringBoolUnorderedMap reloadContexts) {
    VDARSDKEngineJNI.ContextController_refreshContexts(swigCPtr, this, StringBoolUnorderedMap.getCPtr(reloadContexts), reloadContexts);
  }

  public boolean areRootContextsLoaded() {
    return VDARSDKEngineJNI.ContextController_areRootContextsLoaded(swigCPtr, this);
  }

  public boolean removeContext(String contextID) {
    return VDARSDKEngineJNI.ContextController_removeContext(swigCPtr, this, contextID);
  }

  public void cleanContexts() {
    VDARSDKEngineJNI.ContextController_cleanContexts(swigCPtr, this);
  }

  public void unloadAllNonRootContexts() {
    VDARSDKEngineJNI.ContextController_unloadAllNonRootContexts(swigCPtr, this);
  }

  /**
   * Fills the caller-supplied StringVector instead of returning a new one; a null vector is sent
   * as pointer 0.
   */
  public void getContextIDs(StringVector result) {
    VDARSDKEngineJNI.ContextController_getContextIDs(swigCPtr, this, StringVector.getCPtr(result), result);
  }

  public boolean removeUnnecessaryContexts(StringBoolUnorderedMap reloadContext) {
    return VDARSDKEngineJNI.ContextController_removeUnnecessaryContexts(swigCPtr, this, StringBoolUnorderedMap.getCPtr(reloadContext), reloadContext);
  }

  public Bookmarks getBookmarks() {
    long cPtr = VDARSDKEngineJNI.ContextController_getBookmarks(swigCPtr, this);
    // Returns null when the native side reports no bookmarks; otherwise a non-owning wrapper.
    return (cPtr == 0) ? null : new Bookmarks(cPtr, false);
  }

  public void unloadAllContexts() {
    VDARSDKEngineJNI.ContextController_unloadAllContexts(swigCPtr, this);
  }

  public long getNumberOfContexts() {
    return VDARSDKEngineJNI.ContextController_getNumberOfContexts(swigCPtr, this);
  }

  public Context getContext(String ID) {
    long cPtr = VDARSDKEngineJNI.ContextController_getContext(swigCPtr, this, ID);
    return (cPtr == 0) ? null : new Context(cPtr, false);
  }

  public String getContextPath(String ID) {
    return VDARSDKEngineJNI.ContextController_getContextPath(swigCPtr, this, ID);
  }

  public void disableContexts() {
    VDARSDKEngineJNI.ContextController_disableContexts(swigCPtr, this);
  }

  public void enableContext(String ID) {
    VDARSDKEngineJNI.ContextController_enableContext(swigCPtr, this, ID);
  }

  public void disableContext(String ID) {
    VDARSDKEngineJNI.ContextController_disableContext(swigCPtr, this, ID);
  }

  /**
   * The timestamp is forwarded unchanged; its unit and the comparison are decided natively.
   */
  public boolean shouldUpdateContext(String ID, long lastCheckTimeStamp) {
    return VDARSDKEngineJNI.ContextController_shouldUpdateContext(swigCPtr, this, ID, lastCheckTimeStamp);
  }

  /**
   * The three loadContext overloads call separate native entry points. A call that omits force or
   * fetchData leaves those values to the native side. Each overload returns null on a 0 pointer
   * and a non-owning Context otherwise.
   */
  public Context loadContext(String ID, boolean force, boolean fetchData) {
    long cPtr = VDARSDKEngineJNI.ContextController_loadContext__SWIG_0(swigCPtr, this, ID, force, fetchData);
    return (cPtr == 0) ? null : new Context(cPtr, false);
  }

  public Context loadContext(String ID, boolean force) {
    long cPtr = VDARSDKEngineJNI.ContextController_loadContext__SWIG_1(swigCPtr, this, ID, force);
    return (cPtr == 0) ? null : new Context(cPtr, false);
  }

  public Context loadContext(String ID) {
    long cPtr = VDARSDKEngineJNI.ContextController_loadContext__SWIG_2(swigCPtr, this, ID);
    return (cPtr == 0) ? null : new Context(cPtr, false);
  }

  /**
   * The one-argument overload uses its own native entry point rather than passing a value for
   * unloadRootContextToo.
   */
  public void unloadContext(String ID, boolean unloadRootContextToo) {
    VDARSDKEngineJNI.ContextController_unloadContext__SWIG_0(swigCPtr, this, ID, unloadRootContextToo);
  }

  public void unloadContext(String ID) {
    VDARSDKEngineJNI.ContextController_unloadContext__SWIG_1(swigCPtr, this, ID);
  }

  public boolean save() {
    return VDARSDKEngineJNI.ContextController_save(swigCPtr, this);
  }

  public void releaseMemory() {
    VDARSDKEngineJNI.ContextController_releaseMemory(swigCPtr, this);
  }

  public ContextNotificationVector getContextNotifications() {
    // Wrapped with ownership true, unlike the other getters, so the native vector is freed when
    // the caller deletes it or it is finalized.
    return new ContextNotificationVector(VDARSDKEngineJNI.ContextController_getContextNotifications(swigCPtr, this), true);
  }

  public String getContextRootPath() {
    return VDARSDKEngineJNI.ContextController_getContextRootPath(swigCPtr, this);
  }

  public Journal getJournal() {
    long cPtr = VDARSDKEngineJNI.ContextController_getJournal(swigCPtr, this);
    return (cPtr == 0) ? null : new Journal(cPtr, false);
  }

  public boolean previewContext(Context context, Observer observer) {
    // A null context is sent as pointer 0; the observer is passed through as a Java object.
    return VDARSDKEngineJNI.ContextController_previewContext(swigCPtr, this, Context.getCPtr(context), context, observer);
  }

  public void cancelPreview() {
    VDARSDKEngineJNI.ContextController_cancelPreview(swigCPtr, this);
  }

  public void enableContextsWithTags(StringVector tags) {
    // A null tag list becomes pointer 0.
    VDARSDKEngineJNI.ContextController_enableContextsWithTags(swigCPtr, this, StringVector.getCPtr(tags), tags);
  }

  public void setTagContextMapping(StringVectorStringUnorderedMap tagContextMapping) {
    VDARSDKEngineJNI.ContextController_setTagContextMapping(swigCPtr, this, StringVectorStringUnorderedMap.getCPtr(tagContextMapping), tagContextMapping);
  }

}
