/*
 * Java handle to a native bookmark store keyed by context ID strings. Each add, remove or lookup
 * forwards the ID and swigCPtr to VDARSDKEngineJNI. getBookmarks wraps the returned native list in
 * a StringVector built with ownership true.
 */
package com.ixtanix.android.vdarsdk.jni;

public class Bookmarks extends VDARObject {
  public long swigCPtr;

  public Bookmarks(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.Bookmarks_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Bookmarks obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void addBookmark(String contextId) {
    VDARSDKEngineJNI.Bookmarks_addBookmark(swigCPtr, this, contextId);
  }

  /**
   * Clears ownership before freeing and zeroes the pointer, so repeated calls free the native
   * store at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_Bookmarks(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void finalize() {
    delete();
  }

  public StringVector getBookmarks() {
    return new StringVector(VDARSDKEngineJNI.Bookmarks_getBookmarks(swigCPtr, this), true);
  }

  public boolean isBookmarked(String contextID) {
    return VDARSDKEngineJNI.Bookmarks_isBookmarked(swigCPtr, this, contextID);
  }

  public void removeBookmark(String contextId) {
    VDARSDKEngineJNI.Bookmarks_removeBookmark(swigCPtr, this, contextId);
  }

}
