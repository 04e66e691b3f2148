package com.ixtanix.android.vdarsdk.jni;

public class Context extends VDARObject {
  public long swigCPtr;

  /**
   * The upcast pointer goes to VDARObject, and the Context pointer is kept for Context-specific
   * native calls.
   */
  public Context(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.Context_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Context obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void activate() {
    VDARSDKEngineJNI.Context_activate(swigCPtr, this);
  }

  /**
   * Frees the native context only when owned, and zeroes the pointer so later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_Context(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void finalize() {
    delete();
  }

  public StringVector getContextFiles() {
    // The returned StringVector owns its native memory (true), independent of this context's
    // lifetime.
    return new StringVector(VDARSDKEngineJNI.Context_getContextFiles(swigCPtr, this), true);
  }

  /**
   * Get the context unique ID.
   * 
   * Unique ID used to identify contexts in the entire VDAR SDK.
   */
  public String getContextId() {
    // Every getter queries the native object on each call, so values reflect its current state.
    return VDARSDKEngineJNI.Context_getContextId(swigCPtr, this);
  }

  /**
   * Filesystem path.
   */
  public String getContextPath() {
    return VDARSDKEngineJNI.Context_getContextPath(swigCPtr, this);
  }

  /**
   * Description of the context.
   */
  public String getDesc() {
    return VDARSDKEngineJNI.Context_getDesc(swigCPtr, this);
  }

  /**
   * Last time (UNIX timestamp) this context's data were updated.
   */
  public long getLastUpdated() {
    // Returned as a long UNIX timestamp, as stated in the getter's doc.
    return VDARSDKEngineJNI.Context_getLastUpdated(swigCPtr, this);
  }

  /**
   * Name of the context.
   */
  public String getName() {
    return VDARSDKEngineJNI.Context_getName(swigCPtr, this);
  }

  /**
   * Message to display to the user in a notification.
   */
  public String getNotifMessage() {
    return VDARSDKEngineJNI.Context_getNotifMessage(swigCPtr, this);
  }

  /**
   * Title of a notification to show.
   */
  public String getNotifTitle() {
    return VDARSDKEngineJNI.Context_getNotifTitle(swigCPtr, this);
  }

  /**
   * URL of the preview image if any.
   */
  public String getPreviewImageURL() {
    return VDARSDKEngineJNI.Context_getPreviewImageURL(swigCPtr, this);
  }

  /**
   * Remote ID of the context.
   */
  public String getRemoteId() {
    return VDARSDKEngineJNI.Context_getRemoteId(swigCPtr, this);
  }

  /**
   * Whether the context has an error.
   */
  public boolean hasError() {
    return VDARSDKEngineJNI.Context_hasError(swigCPtr, this);
  }

  public void ignore() {
    VDARSDKEngineJNI.Context_ignore(swigCPtr, this);
  }

  public boolean load() {
    return VDARSDKEngineJNI.Context_load(swigCPtr, this);
  }

  public boolean run() {
    return VDARSDKEngineJNI.Context_run(swigCPtr, this);
  }

  public Context(String idLocalContext, String filesystemPath) {
    // Creates a new native context from a local id and a filesystem path. This wrapper owns it and
    // frees it in delete or finalize.
    this(VDARSDKEngineJNI.new_Context(idLocalContext, filesystemPath), true);
  }

}
