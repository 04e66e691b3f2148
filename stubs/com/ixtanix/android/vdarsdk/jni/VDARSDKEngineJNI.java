/*
 * Stand-in for the AR SDK's native engine (libVDARSDKEngine, loaded by System.loadLibrary and bound through
 * this SWIG class). The engine, the camera and the beacon radios are device parts not rebuilt here: each
 * entry point only lets the SDK's Java code run. Constructors hand out fresh handles, singletons keep one
 * handle, an upcast keeps its pointer, look-ups find nothing (0), queries answer false, 0 or "", and
 * commands do nothing.
 */
package com.ixtanix.android.vdarsdk.jni;

import java.util.HashMap;
import java.util.Map;

public class VDARSDKEngineJNI {
  /**
   * Last handle given out. It starts at 0, and newHandle raises it by one before returning it, so
   * handles run 1, 2, 3 and so on. No fresh handle can equal the 0 that the look-up methods
   * return. Handles are never taken back, so a number is never handed out twice.
   */
  private static long lastHandle;
  /**
   * Maps the name of each getInstance or getJournal method to the one handle that method returns.
   * Each name has its own entry, so SDKController, SensorController, RenderingEngine,
   * VisionSensorController, GeoSensorController, ContextController and the journal each get a
   * handle of their own. It is read and written only inside the synchronized singleton method.
   */
  private static final Map<String, Long> SINGLETONS = new HashMap<>();

  /**
   * Synchronized on the class, so two threads creating objects at the same moment still get
   * distinct numbers. For example, after three constructor calls lastHandle is 3 and the next call
   * returns 4.
   */
  private static synchronized long newHandle() {
    return ++lastHandle;
  }

  /**
   * Gives each name its handle on first use and returns the same handle afterwards. Example:
   * new_Point gives 1, SensorController_getInstance gives 2, new_Size gives 3, and
   * SensorController_getInstance again gives 2. The look-up and the put run under the class lock,
   * so two first calls cannot store two handles. The nested call to synchronized newHandle takes
   * the same lock again, which Java allows because its monitors are re-entrant.
   */
  private static synchronized long singleton(String name) {
    Long handle = SINGLETONS.get(name);
    if (handle == null) {
      handle = newHandle();
      SINGLETONS.put(name, handle);
    }
    return handle;
  }

  /**
   * Returns the same number it was given, as every _SWIGUpcast method here does. A derived proxy
   * and its base-class view therefore carry one handle.
   */
  public static long AbstractSensorController_SWIGUpcast(long cPtr) { return cPtr; }
  /**
   * In the generated native wrapper, the first long is the C++ object the member runs on. In this
   * stub that handle is ignored, as it is by every instance method in this class: each answer is
   * fixed and does not depend on which object is asked.
   */
  public static boolean AbstractSensorController_clearProcessing(long arg0, com.ixtanix.android.vdarsdk.jni.AbstractSensorController arg1) { return false; }
  public static boolean AbstractSensorController_save(long arg0, com.ixtanix.android.vdarsdk.jni.AbstractSensorController arg1) { return false; }
  public static void AbstractSensorController_setBlockStarting(long arg0, com.ixtanix.android.vdarsdk.jni.AbstractSensorController arg1, boolean arg2) {}
  public static boolean AbstractSensorController_startProcessing(long arg0, com.ixtanix.android.vdarsdk.jni.AbstractSensorController arg1) { return false; }
  public static boolean AbstractSensorController_stopProcessing(long arg0, com.ixtanix.android.vdarsdk.jni.AbstractSensorController arg1) { return false; }
  public static long Bookmarks_SWIGUpcast(long cPtr) { return cPtr; }
  public static void Bookmarks_addBookmark(long arg0, com.ixtanix.android.vdarsdk.jni.Bookmarks arg1, java.lang.String arg2) {}
  public static long Bookmarks_getBookmarks(long arg0, com.ixtanix.android.vdarsdk.jni.Bookmarks arg1) { return 0; }
  public static boolean Bookmarks_isBookmarked(long arg0, com.ixtanix.android.vdarsdk.jni.Bookmarks arg1, java.lang.String arg2) { return false; }
  public static void Bookmarks_removeBookmark(long arg0, com.ixtanix.android.vdarsdk.jni.Bookmarks arg1, java.lang.String arg2) {}
  public static float BoundingBox_maxX_get(long arg0, com.ixtanix.android.vdarsdk.jni.BoundingBox arg1) { return 0; }
  public static void BoundingBox_maxX_set(long arg0, com.ixtanix.android.vdarsdk.jni.BoundingBox arg1, float arg2) {}
  public static float BoundingBox_maxY_get(long arg0, com.ixtanix.android.vdarsdk.jni.BoundingBox arg1) { return 0; }
  public static void BoundingBox_maxY_set(long arg0, com.ixtanix.android.vdarsdk.jni.BoundingBox arg1, float arg2) {}
  public static float BoundingBox_maxZ_get(long arg0, com.ixtanix.android.vdarsdk.jni.BoundingBox arg1) { return 0; }
  public static void BoundingBox_maxZ_set(long arg0, com.ixtanix.android.vdarsdk.jni.BoundingBox arg1, float arg2) {}
  public static float BoundingBox_minX_get(long arg0, com.ixtanix.android.vdarsdk.jni.BoundingBox arg1) { return 0; }
  public static void BoundingBox_minX_set(long arg0, com.ixtanix.android.vdarsdk.jni.BoundingBox arg1, float arg2) {}
  public static float BoundingBox_minY_get(long arg0, com.ixtanix.android.vdarsdk.jni.BoundingBox arg1) { return 0; }
  public static void BoundingBox_minY_set(long arg0, com.ixtanix.android.vdarsdk.jni.BoundingBox arg1, float arg2) {}
  public static float BoundingBox_minZ_get(long arg0, com.ixtanix.android.vdarsdk.jni.BoundingBox arg1) { return 0; }
  public static void BoundingBox_minZ_set(long arg0, com.ixtanix.android.vdarsdk.jni.BoundingBox arg1, float arg2) {}
  public static void BoundingBox_reset(long arg0, com.ixtanix.android.vdarsdk.jni.BoundingBox arg1) {}
  public static long ContextController_SWIGUpcast(long cPtr) { return cPtr; }
  public static boolean ContextController_addContext__SWIG_0(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1, java.lang.String arg2, java.lang.String arg3) { return false; }
  public static boolean ContextController_addContext__SWIG_1(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1, java.lang.String arg2, java.lang.String arg3, java.lang.Runnable arg4) { return false; }
  public static boolean ContextController_areRootContextsLoaded(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1) { return false; }
  public static void ContextController_cancelPreview(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1) {}
  public static void ContextController_cleanContexts(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1) {}
  public static void ContextController_disableContext(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1, java.lang.String arg2) {}
  public static void ContextController_disableContexts(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1) {}
  public static void ContextController_enableContext(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1, java.lang.String arg2) {}
  public static void ContextController_enableContextsWithTags(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1, long arg2, com.ixtanix.android.vdarsdk.jni.StringVector arg3) {}
  public static long ContextController_getBookmarks(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1) { return 0; }
  public static long ContextController_getContext(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1, java.lang.String arg2) { return 0; }
  public static void ContextController_getContextIDs(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1, long arg2, com.ixtanix.android.vdarsdk.jni.StringVector arg3) {}
  public static long ContextController_getContextNotifications(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1) { return 0; }
  public static String ContextController_getContextPath(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1, java.lang.String arg2) { return ""; }
  public static String ContextController_getContextRootPath(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1) { return ""; }
  public static long ContextController_getInstance() { return singleton("ContextController_getInstance"); }
  /**
   * The controller handle is ignored. Any controller gets the one journal handle kept under this
   * method's name, while the native wrapper asks the object at that handle for its own journal.
   */
  public static long ContextController_getJournal(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1) { return singleton("ContextController_getJournal"); }
  public static long ContextController_getNumberOfContexts(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1) { return 0; }
  public static boolean ContextController_initializeContexts(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1) { return false; }
  public static boolean ContextController_isValidContextID(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1, java.lang.String arg2) { return false; }
  public static long ContextController_loadContext__SWIG_0(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1, java.lang.String arg2, boolean arg3, boolean arg4) { return 0; }
  public static long ContextController_loadContext__SWIG_1(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1, java.lang.String arg2, boolean arg3) { return 0; }
  public static long ContextController_loadContext__SWIG_2(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1, java.lang.String arg2) { return 0; }
  public static boolean ContextController_previewContext(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1, long arg2, com.ixtanix.android.vdarsdk.jni.Context arg3, java.util.Observer arg4) { return false; }
  public static void ContextController_refreshContexts(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1, long arg2, com.ixtanix.android.vdarsdk.jni.StringBoolUnorderedMap arg3) {}
  public static void ContextController_releaseMemory(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1) {}
  public static boolean ContextController_removeContext(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1, java.lang.String arg2) { return false; }
  public static boolean ContextController_removeUnnecessaryContexts(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1, long arg2, com.ixtanix.android.vdarsdk.jni.StringBoolUnorderedMap arg3) { return false; }
  public static boolean ContextController_save(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1) { return false; }
  public static void ContextController_setTagContextMapping(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1, long arg2, com.ixtanix.android.vdarsdk.jni.StringVectorStringUnorderedMap arg3) {}
  public static boolean ContextController_shouldUpdateContext(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1, java.lang.String arg2, long arg3) { return false; }
  public static void ContextController_unloadAllContexts(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1) {}
  public static void ContextController_unloadAllNonRootContexts(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1) {}
  public static void ContextController_unloadContext__SWIG_0(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1, java.lang.String arg2, boolean arg3) {}
  public static void ContextController_unloadContext__SWIG_1(long arg0, com.ixtanix.android.vdarsdk.jni.ContextController arg1, java.lang.String arg2) {}
  /**
   * Always false, so a loop over any engine container ends before its first element. In the native
   * iterator the answer follows the container's contents.
   */
  public static boolean ContextNotificationVectorIterator_hasNext(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotificationVectorIterator arg1) { return false; }
  public static long ContextNotificationVectorIterator_next_cpp(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotificationVectorIterator arg1) { return 0; }
  public static void ContextNotificationVectorIterator_remove(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotificationVectorIterator arg1) {}
  public static void ContextNotificationVector_add(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotificationVector arg1, long arg2, com.ixtanix.android.vdarsdk.jni.ContextNotification arg3) {}
  public static long ContextNotificationVector_capacity(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotificationVector arg1) { return 0; }
  public static void ContextNotificationVector_clear(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotificationVector arg1) {}
  public static long ContextNotificationVector_get(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotificationVector arg1, int arg2) { return 0; }
  public static boolean ContextNotificationVector_isEmpty(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotificationVector arg1) { return false; }
  public static long ContextNotificationVector_iterator(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotificationVector arg1) { return 0; }
  public static void ContextNotificationVector_reserve(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotificationVector arg1, long arg2) {}
  public static void ContextNotificationVector_set(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotificationVector arg1, int arg2, long arg3, com.ixtanix.android.vdarsdk.jni.ContextNotification arg4) {}
  public static long ContextNotificationVector_size(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotificationVector arg1) { return 0; }
  /**
   * Field getters here always return "", 0 or false, and the matching setters drop their value. In
   * the native wrapper, a getter reads back the C++ member that its setter wrote.
   */
  public static String ContextNotification_contextId_get(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotification arg1) { return ""; }
  public static void ContextNotification_contextId_set(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotification arg1, java.lang.String arg2) {}
  public static long ContextNotification_date_get(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotification arg1) { return 0; }
  public static void ContextNotification_date_set(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotification arg1, long arg2) {}
  public static String ContextNotification_message_get(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotification arg1) { return ""; }
  public static void ContextNotification_message_set(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotification arg1, java.lang.String arg2) {}
  public static String ContextNotification_title_get(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotification arg1) { return ""; }
  public static void ContextNotification_title_set(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotification arg1, java.lang.String arg2) {}
  public static long Context_SWIGUpcast(long cPtr) { return cPtr; }
  public static void Context_activate(long arg0, com.ixtanix.android.vdarsdk.jni.Context arg1) {}
  public static long Context_getContextFiles(long arg0, com.ixtanix.android.vdarsdk.jni.Context arg1) { return 0; }
  public static String Context_getContextId(long arg0, com.ixtanix.android.vdarsdk.jni.Context arg1) { return ""; }
  public static String Context_getContextPath(long arg0, com.ixtanix.android.vdarsdk.jni.Context arg1) { return ""; }
  public static String Context_getDesc(long arg0, com.ixtanix.android.vdarsdk.jni.Context arg1) { return ""; }
  public static long Context_getLastUpdated(long arg0, com.ixtanix.android.vdarsdk.jni.Context arg1) { return 0; }
  public static String Context_getName(long arg0, com.ixtanix.android.vdarsdk.jni.Context arg1) { return ""; }
  public static String Context_getNotifMessage(long arg0, com.ixtanix.android.vdarsdk.jni.Context arg1) { return ""; }
  public static String Context_getNotifTitle(long arg0, com.ixtanix.android.vdarsdk.jni.Context arg1) { return ""; }
  public static String Context_getPreviewImageURL(long arg0, com.ixtanix.android.vdarsdk.jni.Context arg1) { return ""; }
  public static String Context_getRemoteId(long arg0, com.ixtanix.android.vdarsdk.jni.Context arg1) { return ""; }
  public static boolean Context_hasError(long arg0, com.ixtanix.android.vdarsdk.jni.Context arg1) { return false; }
  public static void Context_ignore(long arg0, com.ixtanix.android.vdarsdk.jni.Context arg1) {}
  public static boolean Context_load(long arg0, com.ixtanix.android.vdarsdk.jni.Context arg1) { return false; }
  public static boolean Context_run(long arg0, com.ixtanix.android.vdarsdk.jni.Context arg1) { return false; }
  public static long Event_getNumberTouches(long arg0, com.ixtanix.android.vdarsdk.jni.Event arg1) { return 0; }
  public static long Event_getTouchedColor(long arg0, com.ixtanix.android.vdarsdk.jni.Event arg1) { return 0; }
  public static void Event_setNumberTouches(long arg0, com.ixtanix.android.vdarsdk.jni.Event arg1, long arg2) {}
  public static void Event_setTouchCoordinates(long arg0, com.ixtanix.android.vdarsdk.jni.Event arg1, long arg2, float arg3, float arg4, float arg5, float arg6) {}
  public static void Event_setTouchedColor(long arg0, com.ixtanix.android.vdarsdk.jni.Event arg1, long arg2) {}
  public static double Event_timestamp_get(long arg0, com.ixtanix.android.vdarsdk.jni.Event arg1) { return 0; }
  public static void Event_timestamp_set(long arg0, com.ixtanix.android.vdarsdk.jni.Event arg1, double arg2) {}
  public static int Event_type_get(long arg0, com.ixtanix.android.vdarsdk.jni.Event arg1) { return 0; }
  public static void Event_type_set(long arg0, com.ixtanix.android.vdarsdk.jni.Event arg1, int arg2) {}
  public static boolean FloatVectorIterator_hasNext(long arg0, com.ixtanix.android.vdarsdk.jni.FloatVectorIterator arg1) { return false; }
  public static float FloatVectorIterator_next_cpp(long arg0, com.ixtanix.android.vdarsdk.jni.FloatVectorIterator arg1) { return 0; }
  public static void FloatVectorIterator_remove(long arg0, com.ixtanix.android.vdarsdk.jni.FloatVectorIterator arg1) {}
  /**
   * The value is dropped and FloatVector_size stays 0. In the native std::vector wrapper, add
   * appends the value and the size grows by one. This holds for every _add, _set, _reserve and
   * _clear of the vector and map types here.
   */
  public static void FloatVector_add(long arg0, com.ixtanix.android.vdarsdk.jni.FloatVector arg1, float arg2) {}
  public static long FloatVector_capacity(long arg0, com.ixtanix.android.vdarsdk.jni.FloatVector arg1) { return 0; }
  public static void FloatVector_clear(long arg0, com.ixtanix.android.vdarsdk.jni.FloatVector arg1) {}
  public static float FloatVector_get(long arg0, com.ixtanix.android.vdarsdk.jni.FloatVector arg1, int arg2) { return 0; }
  public static boolean FloatVector_isEmpty(long arg0, com.ixtanix.android.vdarsdk.jni.FloatVector arg1) { return false; }
  public static long FloatVector_iterator(long arg0, com.ixtanix.android.vdarsdk.jni.FloatVector arg1) { return 0; }
  public static void FloatVector_reserve(long arg0, com.ixtanix.android.vdarsdk.jni.FloatVector arg1, long arg2) {}
  public static void FloatVector_set(long arg0, com.ixtanix.android.vdarsdk.jni.FloatVector arg1, int arg2, float arg3) {}
  public static long FloatVector_size(long arg0, com.ixtanix.android.vdarsdk.jni.FloatVector arg1) { return 0; }
  public static boolean GPSPointVectorIterator_hasNext(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPointVectorIterator arg1) { return false; }
  public static long GPSPointVectorIterator_next_cpp(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPointVectorIterator arg1) { return 0; }
  public static void GPSPointVectorIterator_remove(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPointVectorIterator arg1) {}
  public static void GPSPointVector_add(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPointVector arg1, long arg2, com.ixtanix.android.vdarsdk.jni.GPSPoint arg3) {}
  public static long GPSPointVector_capacity(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPointVector arg1) { return 0; }
  public static void GPSPointVector_clear(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPointVector arg1) {}
  public static long GPSPointVector_get(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPointVector arg1, int arg2) { return 0; }
  public static boolean GPSPointVector_isEmpty(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPointVector arg1) { return false; }
  public static long GPSPointVector_iterator(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPointVector arg1) { return 0; }
  public static void GPSPointVector_reserve(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPointVector arg1, long arg2) {}
  public static void GPSPointVector_set(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPointVector arg1, int arg2, long arg3, com.ixtanix.android.vdarsdk.jni.GPSPoint arg4) {}
  public static long GPSPointVector_size(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPointVector arg1) { return 0; }
  public static String GPSPoint_category_get(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPoint arg1) { return ""; }
  public static void GPSPoint_category_set(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPoint arg1, java.lang.String arg2) {}
  public static String GPSPoint_contextId_get(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPoint arg1) { return ""; }
  public static void GPSPoint_contextId_set(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPoint arg1, java.lang.String arg2) {}
  public static float GPSPoint_distanceFromCurrentPos_get(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPoint arg1) { return 0; }
  public static void GPSPoint_distanceFromCurrentPos_set(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPoint arg1, float arg2) {}
  public static String GPSPoint_label_get(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPoint arg1) { return ""; }
  public static void GPSPoint_label_set(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPoint arg1, java.lang.String arg2) {}
  public static float GPSPoint_lat_get(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPoint arg1) { return 0; }
  public static void GPSPoint_lat_set(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPoint arg1, float arg2) {}
  public static float GPSPoint_lon_get(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPoint arg1) { return 0; }
  public static void GPSPoint_lon_set(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPoint arg1, float arg2) {}
  public static float GPSPoint_radius_get(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPoint arg1) { return 0; }
  public static void GPSPoint_radius_set(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPoint arg1, float arg2) {}
  public static long GeoSensorController_SWIGUpcast(long cPtr) { return cPtr; }
  public static float GeoSensorController_computeDistanceBetweenGPSPoints(long arg0, com.ixtanix.android.vdarsdk.jni.GeoSensorController arg1, float arg2, float arg3, float arg4, float arg5) { return 0; }
  public static void GeoSensorController_getGPSPointsInBoundingBox(long arg0, com.ixtanix.android.vdarsdk.jni.GeoSensorController arg1, long arg2, com.ixtanix.android.vdarsdk.jni.GPSPointVector arg3, float arg4, float arg5, float arg6, float arg7) {}
  public static long GeoSensorController_getInstance() { return singleton("GeoSensorController_getInstance"); }
  public static void GeoSensorController_getNearbyGPSPoints(long arg0, com.ixtanix.android.vdarsdk.jni.GeoSensorController arg1, long arg2, com.ixtanix.android.vdarsdk.jni.GPSPointVector arg3, float arg4, float arg5) {}
  public static void GeoSensorController_getNewNearbyGPSPoints(long arg0, com.ixtanix.android.vdarsdk.jni.GeoSensorController arg1, long arg2, com.ixtanix.android.vdarsdk.jni.GPSPointVector arg3, float arg4, float arg5, int arg6, float arg7) {}
  public static boolean GeoSensorController_isContainingGPSPoints(long arg0, com.ixtanix.android.vdarsdk.jni.GeoSensorController arg1) { return false; }
  public static void GeoSensorController_resetDetectedGPSPoints(long arg0, com.ixtanix.android.vdarsdk.jni.GeoSensorController arg1) {}
  public static long IBeaconOSLayer_Android_SWIGUpcast(long cPtr) { return cPtr; }
  public static boolean IBeaconOSLayer_Android_registerSensor(long arg0, com.ixtanix.android.vdarsdk.jni.IBeaconOSLayer_Android arg1, java.lang.String arg2, int arg3, int arg4, boolean arg5) { return false; }
  public static boolean IBeaconOSLayer_Android_start(long arg0, com.ixtanix.android.vdarsdk.jni.IBeaconOSLayer_Android arg1) { return false; }
  public static boolean IBeaconOSLayer_Android_stop(long arg0, com.ixtanix.android.vdarsdk.jni.IBeaconOSLayer_Android arg1) { return false; }
  public static boolean IBeaconOSLayer_Android_unregisterSensor(long arg0, com.ixtanix.android.vdarsdk.jni.IBeaconOSLayer_Android arg1, java.lang.String arg2, int arg3, int arg4) { return false; }
  public static boolean IBeaconOSLayer_Android_updateSensorData(long arg0, com.ixtanix.android.vdarsdk.jni.IBeaconOSLayer_Android arg1, java.lang.String arg2, float arg3, float arg4) { return false; }
  public static long IBeaconOSLayer_SWIGUpcast(long cPtr) { return cPtr; }
  public static long IBeaconSensor_SWIGUpcast(long cPtr) { return cPtr; }
  public static float IBeaconSensor_getDistance(long arg0, com.ixtanix.android.vdarsdk.jni.IBeaconSensor arg1) { return 0; }
  public static float IBeaconSensor_getRSSI(long arg0, com.ixtanix.android.vdarsdk.jni.IBeaconSensor arg1) { return 0; }
  public static long ImageFileTexture_SWIGUpcast(long cPtr) { return cPtr; }
  public static long ImageTexture_SWIGUpcast(long cPtr) { return cPtr; }
  public static void ImageTexture_bind(long arg0, com.ixtanix.android.vdarsdk.jni.ImageTexture arg1, long arg2, com.ixtanix.android.vdarsdk.jni.ShaderProgram arg3) {}
  public static boolean ImageTexture_doesSupportSpecialBinding(long arg0, com.ixtanix.android.vdarsdk.jni.ImageTexture arg1) { return false; }
  public static int ImageTexture_getTextureType(long arg0, com.ixtanix.android.vdarsdk.jni.ImageTexture arg1) { return 0; }
  public static void ImageTexture_setTextureTransform(long arg0, com.ixtanix.android.vdarsdk.jni.ImageTexture arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg3) {}
  public static long JournalCallbackJava_SWIGUpcast(long cPtr) { return cPtr; }
  public static void JournalCallbackJava_change_ownership(com.ixtanix.android.vdarsdk.jni.JournalCallbackJava arg0, long arg1, boolean arg2) {}
  /**
   * Does nothing. In SWIG, director_connect links a Java subclass so that the native side calls
   * its overridden run. Here nothing is linked, so no JournalCallbackJava, RenderingCallbackJava,
   * SensorCallbackJava or VDARJavaPoseFilter override is ever called from this class.
   */
  public static void JournalCallbackJava_director_connect(com.ixtanix.android.vdarsdk.jni.JournalCallbackJava arg0, long arg1, boolean arg2, boolean arg3) {}
  public static void JournalCallbackJava_run(long arg0, com.ixtanix.android.vdarsdk.jni.JournalCallbackJava arg1, java.lang.String arg2) {}
  public static void JournalCallbackJava_runSwigExplicitJournalCallbackJava(long arg0, com.ixtanix.android.vdarsdk.jni.JournalCallbackJava arg1, java.lang.String arg2) {}
  public static int JournalEvent_eventID_get(long arg0, com.ixtanix.android.vdarsdk.jni.JournalEvent arg1) { return 0; }
  public static void JournalEvent_eventID_set(long arg0, com.ixtanix.android.vdarsdk.jni.JournalEvent arg1, int arg2) {}
  public static String JournalEvent_eventParameters_get(long arg0, com.ixtanix.android.vdarsdk.jni.JournalEvent arg1) { return ""; }
  public static void JournalEvent_eventParameters_set(long arg0, com.ixtanix.android.vdarsdk.jni.JournalEvent arg1, java.lang.String arg2) {}
  public static long JournalEvent_time_get(long arg0, com.ixtanix.android.vdarsdk.jni.JournalEvent arg1) { return 0; }
  public static void JournalEvent_time_set(long arg0, com.ixtanix.android.vdarsdk.jni.JournalEvent arg1, long arg2) {}
  public static long Journal_SWIGUpcast(long cPtr) { return cPtr; }
  public static void Journal_addJournalCallback(long arg0, com.ixtanix.android.vdarsdk.jni.Journal arg1, int arg2, long arg3, com.ixtanix.android.vdarsdk.jni.JournalCallbackJava arg4) {}
  public static boolean Journal_isOpen(long arg0, com.ixtanix.android.vdarsdk.jni.Journal arg1) { return false; }
  public static void Journal_removeJournalCallback(long arg0, com.ixtanix.android.vdarsdk.jni.Journal arg1, int arg2, long arg3, com.ixtanix.android.vdarsdk.jni.JournalCallbackJava arg4) {}
  public static void Journal_save(long arg0, com.ixtanix.android.vdarsdk.jni.Journal arg1) {}
  public static byte[] OnlineQuery_getCompressedVersion(long arg0, com.ixtanix.android.vdarsdk.jni.OnlineQuery arg1) { return new byte[0]; }
  public static boolean OnlineQuery_isValid(long arg0, com.ixtanix.android.vdarsdk.jni.OnlineQuery arg1) { return false; }
  public static boolean Point_isZero(long arg0, com.ixtanix.android.vdarsdk.jni.Point arg1) { return false; }
  public static float Point_x_get(long arg0, com.ixtanix.android.vdarsdk.jni.Point arg1) { return 0; }
  /**
   * With the native wrapper, Point_x_set(h, p, 2.5f) followed by Point_x_get(h, p) gives 2.5. In
   * this stub the get gives 0.
   */
  public static void Point_x_set(long arg0, com.ixtanix.android.vdarsdk.jni.Point arg1, float arg2) {}
  public static float Point_y_get(long arg0, com.ixtanix.android.vdarsdk.jni.Point arg1) { return 0; }
  public static void Point_y_set(long arg0, com.ixtanix.android.vdarsdk.jni.Point arg1, float arg2) {}
  public static float Point_z_get(long arg0, com.ixtanix.android.vdarsdk.jni.Point arg1) { return 0; }
  public static void Point_z_set(long arg0, com.ixtanix.android.vdarsdk.jni.Point arg1, float arg2) {}
  public static float RecognitionResult_score_get(long arg0, com.ixtanix.android.vdarsdk.jni.RecognitionResult arg1) { return 0; }
  public static int RecognitionResult_state_get(long arg0, com.ixtanix.android.vdarsdk.jni.RecognitionResult arg1) { return 0; }
  public static long RenderingCallbackJava_SWIGUpcast(long cPtr) { return cPtr; }
  public static void RenderingCallbackJava_change_ownership(com.ixtanix.android.vdarsdk.jni.RenderingCallbackJava arg0, long arg1, boolean arg2) {}
  /**
   * Same as the journal callback's connect: nothing is linked, and no rendering callback is ever
   * called from here.
   */
  public static void RenderingCallbackJava_director_connect(com.ixtanix.android.vdarsdk.jni.RenderingCallbackJava arg0, long arg1, boolean arg2, boolean arg3) {}
  public static void RenderingCallbackJava_run(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingCallbackJava arg1, int arg2, long arg3, long arg4) {}
  public static void RenderingCallbackJava_runSwigExplicitRenderingCallbackJava(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingCallbackJava arg1, int arg2, long arg3, long arg4) {}
  public static long RenderingEngine_SWIGUpcast(long cPtr) { return cPtr; }
  public static void RenderingEngine_addRenderingCallback(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingEngine arg1, long arg2, com.ixtanix.android.vdarsdk.jni.RenderingCallbackJava arg3) {}
  public static float RenderingEngine_farClippingPlane_get() { return 0; }
  public static boolean RenderingEngine_getDisplayDebugMode(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingEngine arg1) { return false; }
  public static long RenderingEngine_getInstance() { return singleton("RenderingEngine_getInstance"); }
  public static boolean RenderingEngine_isRenderingFullscreen(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingEngine arg1) { return false; }
  public static float RenderingEngine_nearClippingPlane_get() { return 0; }
  public static void RenderingEngine_postEvent(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingEngine arg1, long arg2, com.ixtanix.android.vdarsdk.jni.Event arg3) {}
  public static void RenderingEngine_processEvent(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingEngine arg1, long arg2, com.ixtanix.android.vdarsdk.jni.Event arg3) {}
  public static void RenderingEngine_removeRenderingCallback(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingEngine arg1, long arg2, com.ixtanix.android.vdarsdk.jni.RenderingCallbackJava arg3) {}
  public static void RenderingEngine_render(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingEngine arg1, double arg2) {}
  public static boolean RenderingEngine_runFor__SWIG_0(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingEngine arg1, long arg2, double arg3) { return false; }
  public static boolean RenderingEngine_runFor__SWIG_1(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingEngine arg1, long arg2) { return false; }
  public static void RenderingEngine_setCurrentPose(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingEngine arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg3) {}
  public static void RenderingEngine_setDisplayDebugMode(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingEngine arg1, boolean arg2) {}
  public static void RenderingEngine_startRendering(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingEngine arg1) {}
  public static void RenderingEngine_stopAllContent(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingEngine arg1) {}
  public static void RenderingEngine_stopRendering(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingEngine arg1) {}
  public static void RenderingEngine_unloadRenderingData(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingEngine arg1) {}
  public static long RenderingParameters_chain(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingParameters arg1, long arg2, com.ixtanix.android.vdarsdk.jni.RenderingParameters arg3) { return 0; }
  public static boolean RenderingParameters_hidden_get(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingParameters arg1) { return false; }
  public static void RenderingParameters_hidden_set(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingParameters arg1, boolean arg2) {}
  public static float RenderingParameters_opacity_get(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingParameters arg1) { return 0; }
  public static void RenderingParameters_opacity_set(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingParameters arg1, float arg2) {}
  public static long RenderingParameters_pose_get(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingParameters arg1) { return 0; }
  public static void RenderingParameters_pose_set(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingParameters arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg3) {}
  public static long RenderingParameters_projectionMatrix_get(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingParameters arg1) { return 0; }
  public static void RenderingParameters_projectionMatrix_set(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingParameters arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg3) {}
  public static boolean RenderingParameters_renderingFullscreen_get(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingParameters arg1) { return false; }
  public static void RenderingParameters_renderingFullscreen_set(long arg0, com.ixtanix.android.vdarsdk.jni.RenderingParameters arg1, boolean arg2) {}
  public static String SDKController_SDK_VERSION_get() { return ""; }
  public static long SDKController_SWIGUpcast(long cPtr) { return cPtr; }
  public static void SDKController_applicationStateChanged(long arg0, com.ixtanix.android.vdarsdk.jni.SDKController arg1, int arg2) {}
  public static void SDKController_changeLicenseKey(long arg0, com.ixtanix.android.vdarsdk.jni.SDKController arg1, java.lang.String arg2) {}
  public static int SDKController_getCurrentApplicationState(long arg0, com.ixtanix.android.vdarsdk.jni.SDKController arg1) { return 0; }
  public static long SDKController_getEventLoopRuningTime(long arg0, com.ixtanix.android.vdarsdk.jni.SDKController arg1) { return 0; }
  public static void SDKController_getHeadersForRessourceLoader(long arg0, com.ixtanix.android.vdarsdk.jni.StringStringMap arg1) {}
  public static long SDKController_getInstance() { return singleton("SDKController_getInstance"); }
  public static boolean SDKController_initialize(java.lang.String arg0, java.lang.String arg1, boolean arg2) { return false; }
  public static boolean SDKController_isLicenseValid(long arg0, com.ixtanix.android.vdarsdk.jni.SDKController arg1) { return false; }
  public static boolean SDKController_isPreviewMode(long arg0, com.ixtanix.android.vdarsdk.jni.SDKController arg1) { return false; }
  public static void SDKController_processLocalNotification(long arg0, com.ixtanix.android.vdarsdk.jni.SDKController arg1, java.lang.String arg2, java.lang.String arg3) {}
  public static void SDKController_processRemoteNotification(long arg0, com.ixtanix.android.vdarsdk.jni.SDKController arg1, java.lang.String arg2, java.lang.String arg3) {}
  public static void SDKController_releaseMemory(long arg0, com.ixtanix.android.vdarsdk.jni.SDKController arg1) {}
  public static void SDKController_releaseSDK(long arg0, com.ixtanix.android.vdarsdk.jni.SDKController arg1) {}
  public static boolean SDKController_save(long arg0, com.ixtanix.android.vdarsdk.jni.SDKController arg1) { return false; }
  public static void SDKController_setCameraOverlay(long arg0, com.ixtanix.android.vdarsdk.jni.SDKController arg1) {}
  public static void SDKController_setEnableOnlineRecognition(long arg0, com.ixtanix.android.vdarsdk.jni.SDKController arg1, boolean arg2) {}
  public static void SDKController_setPreviewMode(long arg0, com.ixtanix.android.vdarsdk.jni.SDKController arg1, boolean arg2) {}
  public static long SceneNode_SWIGUpcast(long cPtr) { return cPtr; }
  public static float SceneNode_getDepth(long arg0, com.ixtanix.android.vdarsdk.jni.SceneNode arg1) { return 0; }
  public static float SceneNode_getHeight(long arg0, com.ixtanix.android.vdarsdk.jni.SceneNode arg1) { return 0; }
  public static int SceneNode_getNodeType(long arg0, com.ixtanix.android.vdarsdk.jni.SceneNode arg1) { return 0; }
  public static String SceneNode_getNodeTypeAsString(int arg0) { return ""; }
  public static long SceneNode_getParentNode(long arg0, com.ixtanix.android.vdarsdk.jni.SceneNode arg1) { return 0; }
  public static long SceneNode_getPosition(long arg0, com.ixtanix.android.vdarsdk.jni.SceneNode arg1) { return 0; }
  public static long SceneNode_getSize(long arg0, com.ixtanix.android.vdarsdk.jni.SceneNode arg1) { return 0; }
  public static long SceneNode_getTouchColor(long arg0, com.ixtanix.android.vdarsdk.jni.SceneNode arg1) { return 0; }
  public static float SceneNode_getWidth(long arg0, com.ixtanix.android.vdarsdk.jni.SceneNode arg1) { return 0; }
  public static boolean SceneNode_isFullscreen(long arg0, com.ixtanix.android.vdarsdk.jni.SceneNode arg1) { return false; }
  public static boolean SceneNode_isHidden(long arg0, com.ixtanix.android.vdarsdk.jni.SceneNode arg1) { return false; }
  public static void SceneNode_setPosition(long arg0, com.ixtanix.android.vdarsdk.jni.SceneNode arg1, long arg2, com.ixtanix.android.vdarsdk.jni.Point arg3) {}
  public static void SceneNode_setSize(long arg0, com.ixtanix.android.vdarsdk.jni.SceneNode arg1, long arg2, com.ixtanix.android.vdarsdk.jni.Size arg3) {}
  public static long SensorCallbackJava_SWIGUpcast(long cPtr) { return cPtr; }
  public static void SensorCallbackJava_change_ownership(com.ixtanix.android.vdarsdk.jni.SensorCallbackJava arg0, long arg1, boolean arg2) {}
  /**
   * Same as the other connect methods: no sensor callback is ever called from here.
   */
  public static void SensorCallbackJava_director_connect(com.ixtanix.android.vdarsdk.jni.SensorCallbackJava arg0, long arg1, boolean arg2, boolean arg3) {}
  public static void SensorCallbackJava_run(long arg0, com.ixtanix.android.vdarsdk.jni.SensorCallbackJava arg1, long arg2, com.ixtanix.android.vdarsdk.jni.Sensor arg3, int arg4) {}
  public static void SensorCallbackJava_runSwigExplicitSensorCallbackJava(long arg0, com.ixtanix.android.vdarsdk.jni.SensorCallbackJava arg1, long arg2, com.ixtanix.android.vdarsdk.jni.Sensor arg3, int arg4) {}
  public static long SensorController_SWIGUpcast(long cPtr) { return cPtr; }
  public static void SensorController_addSensorCallback(long arg0, com.ixtanix.android.vdarsdk.jni.SensorController arg1, int arg2, long arg3, com.ixtanix.android.vdarsdk.jni.SensorCallbackJava arg4) {}
  public static boolean SensorController_clearProcessing(long arg0, com.ixtanix.android.vdarsdk.jni.SensorController arg1) { return false; }
  public static void SensorController_ensureRoomForSensors(long arg0, com.ixtanix.android.vdarsdk.jni.SensorController arg1, long arg2) {}
  public static long SensorController_getControllerForSensorType(long arg0, com.ixtanix.android.vdarsdk.jni.SensorController arg1, int arg2) { return 0; }
  public static long SensorController_getInstance() { return singleton("SensorController_getInstance"); }
  public static void SensorController_getNearbyBeacons(long arg0, com.ixtanix.android.vdarsdk.jni.SensorController arg1, long arg2, com.ixtanix.android.vdarsdk.jni.StringVector arg3) {}
  public static boolean SensorController_isContainingBeacons(long arg0, com.ixtanix.android.vdarsdk.jni.SensorController arg1) { return false; }
  public static void SensorController_removeSensorCallback(long arg0, com.ixtanix.android.vdarsdk.jni.SensorController arg1, int arg2, long arg3, com.ixtanix.android.vdarsdk.jni.SensorCallbackJava arg4) {}
  public static void SensorController_setAutosave(long arg0, com.ixtanix.android.vdarsdk.jni.SensorController arg1, boolean arg2) {}
  public static boolean SensorController_startProcessing(long arg0, com.ixtanix.android.vdarsdk.jni.SensorController arg1, boolean arg2) { return false; }
  public static boolean SensorController_stopProcessing(long arg0, com.ixtanix.android.vdarsdk.jni.SensorController arg1, boolean arg2) { return false; }
  public static long Sensor_SWIGUpcast(long cPtr) { return cPtr; }
  public static long Sensor_copyAsIBeacon(long arg0, com.ixtanix.android.vdarsdk.jni.Sensor arg1) { return 0; }
  public static long Sensor_copyAsVidiBeacon(long arg0, com.ixtanix.android.vdarsdk.jni.Sensor arg1) { return 0; }
  public static long Sensor_copyAsVision(long arg0, com.ixtanix.android.vdarsdk.jni.Sensor arg1) { return 0; }
  public static String Sensor_getID(long arg0, com.ixtanix.android.vdarsdk.jni.Sensor arg1) { return ""; }
  public static String Sensor_getLinkedContextID(long arg0, com.ixtanix.android.vdarsdk.jni.Sensor arg1) { return ""; }
  public static int Sensor_getType(long arg0, com.ixtanix.android.vdarsdk.jni.Sensor arg1) { return 0; }
  public static boolean Sensor_isFired(long arg0, com.ixtanix.android.vdarsdk.jni.Sensor arg1) { return false; }
  public static long ShaderManager_getWhiteTexture(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderManager arg1) { return 0; }
  public static long ShaderManager_loadShader__SWIG_0(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderManager arg1, java.lang.String arg2, long arg3, com.ixtanix.android.vdarsdk.jni.StringStringMap arg4) { return 0; }
  public static long ShaderManager_loadShader__SWIG_1(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderManager arg1, java.lang.String arg2) { return 0; }
  public static void ShaderManager_releaseMemory(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderManager arg1) {}
  public static void ShaderManager_unloadShader(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderManager arg1, long arg2, com.ixtanix.android.vdarsdk.jni.ShaderProgram arg3) {}
  public static void ShaderManager_unloadShaders(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderManager arg1) {}
  public static void ShaderProgram_bindUniform1f(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderProgram arg1, java.lang.String arg2, float arg3) {}
  public static void ShaderProgram_bindUniform1i(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderProgram arg1, java.lang.String arg2, int arg3) {}
  public static void ShaderProgram_bindUniform2f(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderProgram arg1, java.lang.String arg2, float arg3, float arg4) {}
  public static void ShaderProgram_bindUniform2i(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderProgram arg1, java.lang.String arg2, int arg3, int arg4) {}
  public static void ShaderProgram_bindUniform3f(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderProgram arg1, java.lang.String arg2, float arg3, float arg4, float arg5) {}
  public static void ShaderProgram_bindUniform3i(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderProgram arg1, java.lang.String arg2, int arg3, int arg4, int arg5) {}
  public static void ShaderProgram_bindUniform4f(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderProgram arg1, java.lang.String arg2, float arg3, float arg4, float arg5, float arg6) {}
  public static void ShaderProgram_bindUniform4i(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderProgram arg1, java.lang.String arg2, int arg3, int arg4, int arg5, int arg6) {}
  public static boolean ShaderProgram_compile(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderProgram arg1) { return false; }
  public static long ShaderProgram_getAttributeIndex(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderProgram arg1, java.lang.String arg2) { return 0; }
  public static long ShaderProgram_getUniformLocation(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderProgram arg1, java.lang.String arg2) { return 0; }
  public static boolean ShaderProgram_isValid(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderProgram arg1) { return false; }
  public static void ShaderProgram_unloadShader(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderProgram arg1) {}
  public static void ShaderProgram_use(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderProgram arg1) {}
  public static boolean ShaderProgram_validateShader(long arg0, com.ixtanix.android.vdarsdk.jni.ShaderProgram arg1) { return false; }
  public static float Size_depth_get(long arg0, com.ixtanix.android.vdarsdk.jni.Size arg1) { return 0; }
  public static void Size_depth_set(long arg0, com.ixtanix.android.vdarsdk.jni.Size arg1, float arg2) {}
  public static float Size_height_get(long arg0, com.ixtanix.android.vdarsdk.jni.Size arg1) { return 0; }
  public static void Size_height_set(long arg0, com.ixtanix.android.vdarsdk.jni.Size arg1, float arg2) {}
  public static boolean Size_isZero(long arg0, com.ixtanix.android.vdarsdk.jni.Size arg1) { return false; }
  public static float Size_width_get(long arg0, com.ixtanix.android.vdarsdk.jni.Size arg1) { return 0; }
  public static void Size_width_set(long arg0, com.ixtanix.android.vdarsdk.jni.Size arg1, float arg2) {}
  public static long StreamingCameraImageTexture_SWIGUpcast(long cPtr) { return cPtr; }
  public static String StringBoolUnorderedMapIteratorElement_key_get(long arg0, com.ixtanix.android.vdarsdk.jni.StringBoolUnorderedMapIteratorElement arg1) { return ""; }
  public static boolean StringBoolUnorderedMapIteratorElement_value_get(long arg0, com.ixtanix.android.vdarsdk.jni.StringBoolUnorderedMapIteratorElement arg1) { return false; }
  public static boolean StringBoolUnorderedMapIterator_hasNext(long arg0, com.ixtanix.android.vdarsdk.jni.StringBoolUnorderedMapIterator arg1) { return false; }
  public static long StringBoolUnorderedMapIterator_next(long arg0, com.ixtanix.android.vdarsdk.jni.StringBoolUnorderedMapIterator arg1) { return 0; }
  public static void StringBoolUnorderedMapIterator_remove(long arg0, com.ixtanix.android.vdarsdk.jni.StringBoolUnorderedMapIterator arg1) {}
  public static void StringBoolUnorderedMap_clear(long arg0, com.ixtanix.android.vdarsdk.jni.StringBoolUnorderedMap arg1) {}
  public static void StringBoolUnorderedMap_del(long arg0, com.ixtanix.android.vdarsdk.jni.StringBoolUnorderedMap arg1, java.lang.String arg2) {}
  public static boolean StringBoolUnorderedMap_empty(long arg0, com.ixtanix.android.vdarsdk.jni.StringBoolUnorderedMap arg1) { return false; }
  public static boolean StringBoolUnorderedMap_get(long arg0, com.ixtanix.android.vdarsdk.jni.StringBoolUnorderedMap arg1, java.lang.String arg2) { return false; }
  public static boolean StringBoolUnorderedMap_has_key(long arg0, com.ixtanix.android.vdarsdk.jni.StringBoolUnorderedMap arg1, java.lang.String arg2) { return false; }
  public static long StringBoolUnorderedMap_iterator(long arg0, com.ixtanix.android.vdarsdk.jni.StringBoolUnorderedMap arg1) { return 0; }
  public static void StringBoolUnorderedMap_set(long arg0, com.ixtanix.android.vdarsdk.jni.StringBoolUnorderedMap arg1, java.lang.String arg2, boolean arg3) {}
  public static long StringBoolUnorderedMap_size(long arg0, com.ixtanix.android.vdarsdk.jni.StringBoolUnorderedMap arg1) { return 0; }
  public static String StringStringMapIteratorElement_key_get(long arg0, com.ixtanix.android.vdarsdk.jni.StringStringMapIteratorElement arg1) { return ""; }
  public static String StringStringMapIteratorElement_value_get(long arg0, com.ixtanix.android.vdarsdk.jni.StringStringMapIteratorElement arg1) { return ""; }
  public static boolean StringStringMapIterator_hasNext(long arg0, com.ixtanix.android.vdarsdk.jni.StringStringMapIterator arg1) { return false; }
  public static long StringStringMapIterator_next(long arg0, com.ixtanix.android.vdarsdk.jni.StringStringMapIterator arg1) { return 0; }
  public static void StringStringMapIterator_remove(long arg0, com.ixtanix.android.vdarsdk.jni.StringStringMapIterator arg1) {}
  public static void StringStringMap_clear(long arg0, com.ixtanix.android.vdarsdk.jni.StringStringMap arg1) {}
  public static void StringStringMap_del(long arg0, com.ixtanix.android.vdarsdk.jni.StringStringMap arg1, java.lang.String arg2) {}
  public static boolean StringStringMap_empty(long arg0, com.ixtanix.android.vdarsdk.jni.StringStringMap arg1) { return false; }
  public static String StringStringMap_get(long arg0, com.ixtanix.android.vdarsdk.jni.StringStringMap arg1, java.lang.String arg2) { return ""; }
  public static boolean StringStringMap_has_key(long arg0, com.ixtanix.android.vdarsdk.jni.StringStringMap arg1, java.lang.String arg2) { return false; }
  public static long StringStringMap_iterator(long arg0, com.ixtanix.android.vdarsdk.jni.StringStringMap arg1) { return 0; }
  public static void StringStringMap_set(long arg0, com.ixtanix.android.vdarsdk.jni.StringStringMap arg1, java.lang.String arg2, java.lang.String arg3) {}
  public static long StringStringMap_size(long arg0, com.ixtanix.android.vdarsdk.jni.StringStringMap arg1) { return 0; }
  public static boolean StringVectorIterator_hasNext(long arg0, com.ixtanix.android.vdarsdk.jni.StringVectorIterator arg1) { return false; }
  public static String StringVectorIterator_next_cpp(long arg0, com.ixtanix.android.vdarsdk.jni.StringVectorIterator arg1) { return ""; }
  public static void StringVectorIterator_remove(long arg0, com.ixtanix.android.vdarsdk.jni.StringVectorIterator arg1) {}
  public static String StringVectorStringUnorderedMapIteratorElement_key_get(long arg0, com.ixtanix.android.vdarsdk.jni.StringVectorStringUnorderedMapIteratorElement arg1) { return ""; }
  public static long StringVectorStringUnorderedMapIteratorElement_value_get(long arg0, com.ixtanix.android.vdarsdk.jni.StringVectorStringUnorderedMapIteratorElement arg1) { return 0; }
  public static boolean StringVectorStringUnorderedMapIterator_hasNext(long arg0, com.ixtanix.android.vdarsdk.jni.StringVectorStringUnorderedMapIterator arg1) { return false; }
  public static long StringVectorStringUnorderedMapIterator_next(long arg0, com.ixtanix.android.vdarsdk.jni.StringVectorStringUnorderedMapIterator arg1) { return 0; }
  public static void StringVectorStringUnorderedMapIterator_remove(long arg0, com.ixtanix.android.vdarsdk.jni.StringVectorStringUnorderedMapIterator arg1) {}
  public static void StringVectorStringUnorderedMap_clear(long arg0, com.ixtanix.android.vdarsdk.jni.StringVectorStringUnorderedMap arg1) {}
  public static void StringVectorStringUnorderedMap_del(long arg0, com.ixtanix.android.vdarsdk.jni.StringVectorStringUnorderedMap arg1, java.lang.String arg2) {}
  public static boolean StringVectorStringUnorderedMap_empty(long arg0, com.ixtanix.android.vdarsdk.jni.StringVectorStringUnorderedMap arg1) { return false; }
  public static long StringVectorStringUnorderedMap_get(long arg0, com.ixtanix.android.vdarsdk.jni.StringVectorStringUnorderedMap arg1, java.lang.String arg2) { return 0; }
  public static boolean StringVectorStringUnorderedMap_has_key(long arg0, com.ixtanix.android.vdarsdk.jni.StringVectorStringUnorderedMap arg1, java.lang.String arg2) { return false; }
  public static long StringVectorStringUnorderedMap_iterator(long arg0, com.ixtanix.android.vdarsdk.jni.StringVectorStringUnorderedMap arg1) { return 0; }
  public static void StringVectorStringUnorderedMap_set(long arg0, com.ixtanix.android.vdarsdk.jni.StringVectorStringUnorderedMap arg1, java.lang.String arg2, long arg3, com.ixtanix.android.vdarsdk.jni.StringVector arg4) {}
  public static long StringVectorStringUnorderedMap_size(long arg0, com.ixtanix.android.vdarsdk.jni.StringVectorStringUnorderedMap arg1) { return 0; }
  public static void StringVector_add(long arg0, com.ixtanix.android.vdarsdk.jni.StringVector arg1, java.lang.String arg2) {}
  public static long StringVector_capacity(long arg0, com.ixtanix.android.vdarsdk.jni.StringVector arg1) { return 0; }
  public static void StringVector_clear(long arg0, com.ixtanix.android.vdarsdk.jni.StringVector arg1) {}
  public static String StringVector_get(long arg0, com.ixtanix.android.vdarsdk.jni.StringVector arg1, int arg2) { return ""; }
  public static boolean StringVector_isEmpty(long arg0, com.ixtanix.android.vdarsdk.jni.StringVector arg1) { return false; }
  public static long StringVector_iterator(long arg0, com.ixtanix.android.vdarsdk.jni.StringVector arg1) { return 0; }
  public static void StringVector_reserve(long arg0, com.ixtanix.android.vdarsdk.jni.StringVector arg1, long arg2) {}
  public static void StringVector_set(long arg0, com.ixtanix.android.vdarsdk.jni.StringVector arg1, int arg2, java.lang.String arg3) {}
  public static long StringVector_size(long arg0, com.ixtanix.android.vdarsdk.jni.StringVector arg1) { return 0; }
  public static boolean UnsignedIntVectorIterator_hasNext(long arg0, com.ixtanix.android.vdarsdk.jni.UnsignedIntVectorIterator arg1) { return false; }
  public static long UnsignedIntVectorIterator_next_cpp(long arg0, com.ixtanix.android.vdarsdk.jni.UnsignedIntVectorIterator arg1) { return 0; }
  public static void UnsignedIntVectorIterator_remove(long arg0, com.ixtanix.android.vdarsdk.jni.UnsignedIntVectorIterator arg1) {}
  public static void UnsignedIntVector_add(long arg0, com.ixtanix.android.vdarsdk.jni.UnsignedIntVector arg1, long arg2) {}
  public static long UnsignedIntVector_capacity(long arg0, com.ixtanix.android.vdarsdk.jni.UnsignedIntVector arg1) { return 0; }
  public static void UnsignedIntVector_clear(long arg0, com.ixtanix.android.vdarsdk.jni.UnsignedIntVector arg1) {}
  public static long UnsignedIntVector_get(long arg0, com.ixtanix.android.vdarsdk.jni.UnsignedIntVector arg1, int arg2) { return 0; }
  public static boolean UnsignedIntVector_isEmpty(long arg0, com.ixtanix.android.vdarsdk.jni.UnsignedIntVector arg1) { return false; }
  public static long UnsignedIntVector_iterator(long arg0, com.ixtanix.android.vdarsdk.jni.UnsignedIntVector arg1) { return 0; }
  public static void UnsignedIntVector_reserve(long arg0, com.ixtanix.android.vdarsdk.jni.UnsignedIntVector arg1, long arg2) {}
  public static void UnsignedIntVector_set(long arg0, com.ixtanix.android.vdarsdk.jni.UnsignedIntVector arg1, int arg2, long arg3) {}
  public static long UnsignedIntVector_size(long arg0, com.ixtanix.android.vdarsdk.jni.UnsignedIntVector arg1) { return 0; }
  public static long VDARAnnotationInternal_SWIGUpcast(long cPtr) { return cPtr; }
  public static void VDARAnnotationInternal_doJavascriptEvents__SWIG_0(long arg0, com.ixtanix.android.vdarsdk.jni.VDARAnnotationInternal arg1, int arg2, float arg3, float arg4) {}
  public static void VDARAnnotationInternal_doJavascriptEvents__SWIG_1(long arg0, com.ixtanix.android.vdarsdk.jni.VDARAnnotationInternal arg1, int arg2) {}
  public static boolean VDARAnnotationInternal_hide(long arg0, com.ixtanix.android.vdarsdk.jni.VDARAnnotationInternal arg1, boolean arg2) { return false; }
  public static boolean VDARAnnotationInternal_isPlaying(long arg0, com.ixtanix.android.vdarsdk.jni.VDARAnnotationInternal arg1) { return false; }
  public static boolean VDARAnnotationInternal_show(long arg0, com.ixtanix.android.vdarsdk.jni.VDARAnnotationInternal arg1) { return false; }
  public static boolean VDARAnnotationInternal_start(long arg0, com.ixtanix.android.vdarsdk.jni.VDARAnnotationInternal arg1, long arg2, long arg3) { return false; }
  public static boolean VDARAnnotationInternal_stop(long arg0, com.ixtanix.android.vdarsdk.jni.VDARAnnotationInternal arg1) { return false; }
  public static boolean VDARAnnotationInternal_unload(long arg0, com.ixtanix.android.vdarsdk.jni.VDARAnnotationInternal arg1) { return false; }
  public static long VDARAudioAnnotationInternal_SWIGUpcast(long cPtr) { return cPtr; }
  public static void VDARAudioAnnotationInternal_prepared(long arg0, com.ixtanix.android.vdarsdk.jni.VDARAudioAnnotationInternal arg1) {}
  public static long VDARCamera_get() { return 0; }
  public static void VDARCamera_setCameraDeviceFrameSize(long arg0, com.ixtanix.android.vdarsdk.jni.VDARCamera arg1, long arg2, long arg3) {}
  public static void VDARCamera_setScreenSize(long arg0, com.ixtanix.android.vdarsdk.jni.VDARCamera arg1, long arg2, long arg3) {}
  public static boolean VDARCertificate_isValid(long arg0, com.ixtanix.android.vdarsdk.jni.VDARCertificate arg1) { return false; }
  public static boolean VDARCodeImplVectorIterator_hasNext(long arg0, com.ixtanix.android.vdarsdk.jni.VDARCodeImplVectorIterator arg1) { return false; }
  public static long VDARCodeImplVectorIterator_next_cpp(long arg0, com.ixtanix.android.vdarsdk.jni.VDARCodeImplVectorIterator arg1) { return 0; }
  public static void VDARCodeImplVectorIterator_remove(long arg0, com.ixtanix.android.vdarsdk.jni.VDARCodeImplVectorIterator arg1) {}
  public static void VDARCodeImplVector_add(long arg0, com.ixtanix.android.vdarsdk.jni.VDARCodeImplVector arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARCodeImpl arg3) {}
  public static long VDARCodeImplVector_capacity(long arg0, com.ixtanix.android.vdarsdk.jni.VDARCodeImplVector arg1) { return 0; }
  public static void VDARCodeImplVector_clear(long arg0, com.ixtanix.android.vdarsdk.jni.VDARCodeImplVector arg1) {}
  public static long VDARCodeImplVector_get(long arg0, com.ixtanix.android.vdarsdk.jni.VDARCodeImplVector arg1, int arg2) { return 0; }
  public static boolean VDARCodeImplVector_isEmpty(long arg0, com.ixtanix.android.vdarsdk.jni.VDARCodeImplVector arg1) { return false; }
  public static long VDARCodeImplVector_iterator(long arg0, com.ixtanix.android.vdarsdk.jni.VDARCodeImplVector arg1) { return 0; }
  public static void VDARCodeImplVector_reserve(long arg0, com.ixtanix.android.vdarsdk.jni.VDARCodeImplVector arg1, long arg2) {}
  public static void VDARCodeImplVector_set(long arg0, com.ixtanix.android.vdarsdk.jni.VDARCodeImplVector arg1, int arg2, long arg3, com.ixtanix.android.vdarsdk.jni.VDARCodeImpl arg4) {}
  public static long VDARCodeImplVector_size(long arg0, com.ixtanix.android.vdarsdk.jni.VDARCodeImplVector arg1) { return 0; }
  public static String VDARCodeImpl_getCodeData(long arg0, com.ixtanix.android.vdarsdk.jni.VDARCodeImpl arg1) { return ""; }
  public static int VDARCodeImpl_getCodeType(long arg0, com.ixtanix.android.vdarsdk.jni.VDARCodeImpl arg1) { return 0; }
  public static int VDARCodeImpl_getQuality(long arg0, com.ixtanix.android.vdarsdk.jni.VDARCodeImpl arg1) { return 0; }
  public static boolean VDARCodeImpl_isSpecialCode(long arg0, com.ixtanix.android.vdarsdk.jni.VDARCodeImpl arg1) { return false; }
  public static long VDARHTMLAnnotationInternal_SWIGUpcast(long cPtr) { return cPtr; }
  public static void VDARHTMLAnnotationInternal_evalAnnotationJS(long arg0, com.ixtanix.android.vdarsdk.jni.VDARHTMLAnnotationInternal arg1, java.lang.String arg2) {}
  public static String VDARHTMLAnnotationInternal_getModelPath(long arg0, com.ixtanix.android.vdarsdk.jni.VDARHTMLAnnotationInternal arg1) { return ""; }
  public static void VDARImage_convertFromYUV(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARImage arg3, long arg4, com.ixtanix.android.vdarsdk.jni.VDARImage arg5, int arg6) {}
  public static void VDARImage_convertToYUV2(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARImage arg3, long arg4, com.ixtanix.android.vdarsdk.jni.VDARImage arg5) {}
  public static void VDARImage_copy_at_position(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARImage arg3, int arg4, int arg5) {}
  public static void VDARImage_crop(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARImage arg3, int arg4, int arg5) {}
  public static void VDARImage_downsample(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARImage arg3) {}
  public static void VDARImage_fillImageWithValue(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1, long arg2) {}
  public static long VDARImage_height(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1) { return 0; }
  public static void VDARImage_loadIntoOpenGLTexture(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1, int arg2, boolean arg3) {}
  public static void VDARImage_lock(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1) {}
  public static void VDARImage_resize(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARImage arg3) {}
  public static void VDARImage_rotate(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARImage arg3, int arg4) {}
  public static void VDARImage_setDataNormalArray__SWIG_0(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1, byte[] arg2, int arg3) {}
  public static void VDARImage_setDataNormalArray__SWIG_1(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1, byte[] arg2) {}
  public static void VDARImage_setDataRGBAMirrored(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1, java.nio.ByteBuffer arg2) {}
  public static void VDARImage_setData__SWIG_0(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1, byte[] arg2) {}
  public static void VDARImage_setData__SWIG_1(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1, java.nio.ByteBuffer arg2) {}
  public static boolean VDARImage_tryLock(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1) { return false; }
  public static void VDARImage_unlock(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1) {}
  public static long VDARImage_width(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1) { return 0; }
  public static boolean VDARImage_write_jpeg_file__SWIG_0(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1, java.lang.String arg2, long arg3) { return false; }
  public static boolean VDARImage_write_jpeg_file__SWIG_1(long arg0, com.ixtanix.android.vdarsdk.jni.VDARImage arg1, java.lang.String arg2) { return false; }
  public static long VDARJavaPoseFilter_SWIGUpcast(long cPtr) { return cPtr; }
  public static void VDARJavaPoseFilter_change_ownership(com.ixtanix.android.vdarsdk.jni.VDARJavaPoseFilter arg0, long arg1, boolean arg2) {}
  public static void VDARJavaPoseFilter_correctHomographyPrediction(long arg0, com.ixtanix.android.vdarsdk.jni.VDARJavaPoseFilter arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg3, long arg4, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg5, double arg6) {}
  /**
   * Same as the other connect methods: a Java pose-filter subclass is never called from here.
   */
  public static void VDARJavaPoseFilter_director_connect(com.ixtanix.android.vdarsdk.jni.VDARJavaPoseFilter arg0, long arg1, boolean arg2, boolean arg3) {}
  public static void VDARJavaPoseFilter_filterPoseNormal(long arg0, com.ixtanix.android.vdarsdk.jni.VDARJavaPoseFilter arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg3) {}
  public static float VDARJavaPoseFilter_predictHomography(long arg0, com.ixtanix.android.vdarsdk.jni.VDARJavaPoseFilter arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg3, long arg4, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg5, float arg6, double arg7) { return 0; }
  public static void VDARJavaPoseFilter_reset(long arg0, com.ixtanix.android.vdarsdk.jni.VDARJavaPoseFilter arg1) {}
  public static long VDARMatrix3x3_add(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg3) { return 0; }
  public static void VDARMatrix3x3_clear(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1) {}
  public static int VDARMatrix3x3_cols(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1) { return 0; }
  public static float VDARMatrix3x3_determinant(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1) { return 0; }
  public static long VDARMatrix3x3_divideConstant(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1, float arg2) { return 0; }
  public static float VDARMatrix3x3_getElement(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1, long arg2, long arg3) { return 0; }
  public static void VDARMatrix3x3_identity(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1) {}
  public static boolean VDARMatrix3x3_invert(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1) { return false; }
  public static boolean VDARMatrix3x3_isEqual(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg3) { return false; }
  public static boolean VDARMatrix3x3_isIdentity(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1) { return false; }
  public static boolean VDARMatrix3x3_iszeros(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1) { return false; }
  public static long VDARMatrix3x3_multiply(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg3) { return 0; }
  public static long VDARMatrix3x3_multiplyConstant(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1, float arg2) { return 0; }
  public static int VDARMatrix3x3_rows(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1) { return 0; }
  public static void VDARMatrix3x3_setElement(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1, long arg2, long arg3, float arg4) {}
  public static void VDARMatrix3x3_setFromMatrix(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg3) {}
  public static void VDARMatrix3x3_setFromRowMajorArray(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1, float[] arg2) {}
  public static long VDARMatrix3x3_substract(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg3) { return 0; }
  public static long VDARMatrix3x3_transpose(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1) { return 0; }
  public static void VDARMatrix3x3_zeros(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1) {}
  public static long VDARMatrix4x4_add(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg3) { return 0; }
  public static void VDARMatrix4x4_clear(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg1) {}
  public static int VDARMatrix4x4_cols(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg1) { return 0; }
  public static float VDARMatrix4x4_determinant(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg1) { return 0; }
  public static long VDARMatrix4x4_divideConstant(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg1, float arg2) { return 0; }
  public static float VDARMatrix4x4_getElement(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg1, long arg2, long arg3) { return 0; }
  public static void VDARMatrix4x4_identity(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg1) {}
  public static boolean VDARMatrix4x4_invert(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg1) { return false; }
  public static boolean VDARMatrix4x4_isEqual(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg3) { return false; }
  public static boolean VDARMatrix4x4_isIdentity(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg1) { return false; }
  public static boolean VDARMatrix4x4_iszeros(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg1) { return false; }
  public static long VDARMatrix4x4_multiply(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg3) { return 0; }
  public static long VDARMatrix4x4_multiplyConstant(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg1, float arg2) { return 0; }
  public static int VDARMatrix4x4_rows(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg1) { return 0; }
  public static void VDARMatrix4x4_setElement(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg1, long arg2, long arg3, float arg4) {}
  public static void VDARMatrix4x4_setFromMatrix(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg3) {}
  public static void VDARMatrix4x4_setFromRowMajorArray(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg1, float[] arg2) {}
  public static long VDARMatrix4x4_substract(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg3) { return 0; }
  public static long VDARMatrix4x4_transpose(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg1) { return 0; }
  public static void VDARMatrix4x4_zeros(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg1) {}
  public static void VDARObject_release(long arg0, com.ixtanix.android.vdarsdk.jni.VDARObject arg1) {}
  public static void VDARObject_retain(long arg0, com.ixtanix.android.vdarsdk.jni.VDARObject arg1) {}
  public static long VDARPoseAggregator_getCurrentHomography(long arg0, com.ixtanix.android.vdarsdk.jni.VDARPoseAggregator arg1) { return 0; }
  public static long VDARPoseAggregator_getCurrentPose(long arg0, com.ixtanix.android.vdarsdk.jni.VDARPoseAggregator arg1) { return 0; }
  public static long VDARPoseAggregator_getPoseFilter(long arg0, com.ixtanix.android.vdarsdk.jni.VDARPoseAggregator arg1) { return 0; }
  public static void VDARPoseAggregator_reset(long arg0, com.ixtanix.android.vdarsdk.jni.VDARPoseAggregator arg1) {}
  public static void VDARPoseAggregator_setPoseFilter(long arg0, com.ixtanix.android.vdarsdk.jni.VDARPoseAggregator arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARPoseFilter arg3) {}
  public static long VDARPoseFilter_SWIGUpcast(long cPtr) { return cPtr; }
  public static void VDARPoseFilter_correctHomographyPrediction(long arg0, com.ixtanix.android.vdarsdk.jni.VDARPoseFilter arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg3, long arg4, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg5, double arg6) {}
  public static void VDARPoseFilter_filterPoseNormal(long arg0, com.ixtanix.android.vdarsdk.jni.VDARPoseFilter arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix4x4 arg3) {}
  public static float VDARPoseFilter_predictHomography(long arg0, com.ixtanix.android.vdarsdk.jni.VDARPoseFilter arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg3, long arg4, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg5, float arg6, double arg7) { return 0; }
  public static void VDARPoseFilter_reset(long arg0, com.ixtanix.android.vdarsdk.jni.VDARPoseFilter arg1) {}
  public static void VDARSDK_callback_CertificateSignature(long arg0, long arg1, byte[] arg2, long arg3) {}
  public static long VDARSpeechRecAnnotationInternal_SWIGUpcast(long cPtr) { return cPtr; }
  public static void VDARSpeechRecAnnotationInternal_prepared(long arg0, com.ixtanix.android.vdarsdk.jni.VDARSpeechRecAnnotationInternal arg1) {}
  public static void VDARSpeechRecAnnotationInternal_recognizedText(long arg0, com.ixtanix.android.vdarsdk.jni.VDARSpeechRecAnnotationInternal arg1, java.lang.String arg2) {}
  public static void VDARSpeechRecAnnotationInternal_rmsChanged(long arg0, com.ixtanix.android.vdarsdk.jni.VDARSpeechRecAnnotationInternal arg1, float arg2) {}
  public static long VDARSpeechSynthAnnotationInternal_SWIGUpcast(long cPtr) { return cPtr; }
  public static void VDARSpeechSynthAnnotationInternal_prepared(long arg0, com.ixtanix.android.vdarsdk.jni.VDARSpeechSynthAnnotationInternal arg1) {}
  public static long VDARVideoAnnotationInternal_SWIGUpcast(long cPtr) { return cPtr; }
  public static void VDARVideoAnnotationInternal_prepared(long arg0, com.ixtanix.android.vdarsdk.jni.VDARVideoAnnotationInternal arg1) {}
  public static boolean Value_asBool(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1) { return false; }
  public static double Value_asDouble(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1) { return 0; }
  public static float Value_asFloat(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1) { return 0; }
  public static int Value_asInt(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1) { return 0; }
  public static String Value_asString(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1) { return ""; }
  public static long Value_asUInt(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1) { return 0; }
  public static boolean Value_empty(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1) { return false; }
  public static long Value_getMemberNames(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1) { return 0; }
  public static long Value_getValue(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1, java.lang.String arg2) { return 0; }
  public static long Value_getValueAtIndex(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1, long arg2) { return 0; }
  public static boolean Value_isArray(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1) { return false; }
  public static boolean Value_isBool(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1) { return false; }
  public static boolean Value_isDouble(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1) { return false; }
  public static boolean Value_isInt(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1) { return false; }
  public static boolean Value_isIntegral(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1) { return false; }
  public static boolean Value_isNull(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1) { return false; }
  public static boolean Value_isNumeric(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1) { return false; }
  public static boolean Value_isObject(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1) { return false; }
  public static boolean Value_isString(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1) { return false; }
  public static boolean Value_isUInt(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1) { return false; }
  public static long Value_size(long arg0, com.ixtanix.android.vdarsdk.jni.Value arg1) { return 0; }
  public static long VidiBeaconOSLayer_Android_SWIGUpcast(long cPtr) { return cPtr; }
  public static boolean VidiBeaconOSLayer_Android_start(long arg0, com.ixtanix.android.vdarsdk.jni.VidiBeaconOSLayer_Android arg1) { return false; }
  public static boolean VidiBeaconOSLayer_Android_stop(long arg0, com.ixtanix.android.vdarsdk.jni.VidiBeaconOSLayer_Android arg1) { return false; }
  public static boolean VidiBeaconOSLayer_Android_updateSensorData(long arg0, com.ixtanix.android.vdarsdk.jni.VidiBeaconOSLayer_Android arg1, java.lang.String arg2, float arg3, float arg4) { return false; }
  public static long VidiBeaconOSLayer_SWIGUpcast(long cPtr) { return cPtr; }
  public static long VidiBeaconSensor_SWIGUpcast(long cPtr) { return cPtr; }
  public static float VidiBeaconSensor_getRSSI(long arg0, com.ixtanix.android.vdarsdk.jni.VidiBeaconSensor arg1) { return 0; }
  public static long VisionSensorController_SWIGUpcast(long cPtr) { return cPtr; }
  public static void VisionSensorController_clearCurrentDetection(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1) {}
  public static boolean VisionSensorController_clearProcessing(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1) { return false; }
  public static long VisionSensorController_getInstance() { return singleton("VisionSensorController_getInstance"); }
  public static long VisionSensorController_getLocalIDForRemoteID(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1, java.lang.String arg2) { return 0; }
  public static int VisionSensorController_getNbDocumentsInDB(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1) { return 0; }
  public static long VisionSensorController_getNbModelsInDB(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1) { return 0; }
  public static long VisionSensorController_getPoseAggregator(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1) { return 0; }
  public static String VisionSensorController_getVidiModulesVersion() { return ""; }
  public static boolean VisionSensorController_hasCurrentModel(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1) { return false; }
  public static boolean VisionSensorController_hasError(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1) { return false; }
  public static boolean VisionSensorController_initialize(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1, java.lang.String arg2, java.lang.String arg3) { return false; }
  public static void VisionSensorController_lockEngine(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1) {}
  public static void VisionSensorController_processNewFrame(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARImage arg3, double arg4, long arg5, com.ixtanix.android.vdarsdk.jni.RecognitionResult arg6) {}
  public static long VisionSensorController_recognizeCodes(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1) { return 0; }
  public static void VisionSensorController_releaseMemory(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1) {}
  public static boolean VisionSensorController_save__SWIG_0(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1, boolean arg2) { return false; }
  public static boolean VisionSensorController_save__SWIG_1(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1) { return false; }
  public static boolean VisionSensorController_sensorRegistered(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1) { return false; }
  public static void VisionSensorController_setAutosave(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1, boolean arg2) {}
  public static void VisionSensorController_setCodeRecognitionState(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1, boolean arg2) {}
  public static void VisionSensorController_setDeviceOrientation(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1, int arg2) {}
  public static void VisionSensorController_setModelIgnored(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1, long arg2, boolean arg3) {}
  public static void VisionSensorController_setRecognizableCode__SWIG_0(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1, int arg2) {}
  public static void VisionSensorController_setRecognizableCode__SWIG_1(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1, int arg2) {}
  public static void VisionSensorController_setSlowFramerateMode(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1, boolean arg2) {}
  public static void VisionSensorController_unlockEngine(long arg0, com.ixtanix.android.vdarsdk.jni.VisionSensorController arg1) {}
  public static long VisionSensor_SWIGUpcast(long cPtr) { return cPtr; }
  public static void computeTextureMatrix(long arg0, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg1, long arg2, com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3 arg3, long arg4, long arg5) {}
  /**
   * Frees nothing and keeps no record. This holds for every delete_ method here, while the native
   * versions delete the C++ object behind the handle. Calling a delete_ method twice on one
   * handle, or with 0, has no effect in this stub.
   */
  public static void delete_AbstractSensorController(long arg0) {}
  public static void delete_Bookmarks(long arg0) {}
  public static void delete_BoundingBox(long arg0) {}
  public static void delete_Context(long arg0) {}
  public static void delete_ContextController(long arg0) {}
  public static void delete_ContextNotification(long arg0) {}
  public static void delete_ContextNotificationVector(long arg0) {}
  public static void delete_ContextNotificationVectorIterator(long arg0) {}
  public static void delete_Event(long arg0) {}
  public static void delete_FloatVector(long arg0) {}
  public static void delete_FloatVectorIterator(long arg0) {}
  public static void delete_GPSPoint(long arg0) {}
  public static void delete_GPSPointVector(long arg0) {}
  public static void delete_GPSPointVectorIterator(long arg0) {}
  public static void delete_GeoSensorController(long arg0) {}
  public static void delete_IBeaconOSLayer(long arg0) {}
  public static void delete_IBeaconOSLayer_Android(long arg0) {}
  public static void delete_ImageFileTexture(long arg0) {}
  public static void delete_ImageTexture(long arg0) {}
  public static void delete_Journal(long arg0) {}
  public static void delete_JournalCallbackJava(long arg0) {}
  public static void delete_JournalEvent(long arg0) {}
  public static void delete_OnlineQuery(long arg0) {}
  public static void delete_Point(long arg0) {}
  public static void delete_RecognitionResult(long arg0) {}
  public static void delete_RenderingCallbackJava(long arg0) {}
  public static void delete_RenderingEngine(long arg0) {}
  public static void delete_RenderingParameters(long arg0) {}
  public static void delete_SDKController(long arg0) {}
  public static void delete_SceneNode(long arg0) {}
  public static void delete_SensorCallbackJava(long arg0) {}
  public static void delete_SensorController(long arg0) {}
  public static void delete_ShaderManager(long arg0) {}
  public static void delete_ShaderProgram(long arg0) {}
  public static void delete_Size(long arg0) {}
  public static void delete_StreamingCameraImageTexture(long arg0) {}
  public static void delete_StringBoolUnorderedMap(long arg0) {}
  public static void delete_StringBoolUnorderedMapIterator(long arg0) {}
  public static void delete_StringBoolUnorderedMapIteratorElement(long arg0) {}
  public static void delete_StringStringMap(long arg0) {}
  public static void delete_StringStringMapIterator(long arg0) {}
  public static void delete_StringStringMapIteratorElement(long arg0) {}
  public static void delete_StringVector(long arg0) {}
  public static void delete_StringVectorIterator(long arg0) {}
  public static void delete_StringVectorStringUnorderedMap(long arg0) {}
  public static void delete_StringVectorStringUnorderedMapIterator(long arg0) {}
  public static void delete_StringVectorStringUnorderedMapIteratorElement(long arg0) {}
  public static void delete_UnsignedIntVector(long arg0) {}
  public static void delete_UnsignedIntVectorIterator(long arg0) {}
  public static void delete_VDARAnnotationInternal(long arg0) {}
  public static void delete_VDARAudioAnnotationInternal(long arg0) {}
  public static void delete_VDARCamera(long arg0) {}
  public static void delete_VDARCertificate(long arg0) {}
  public static void delete_VDARCodeImpl(long arg0) {}
  public static void delete_VDARCodeImplVector(long arg0) {}
  public static void delete_VDARCodeImplVectorIterator(long arg0) {}
  public static void delete_VDARHTMLAnnotationInternal(long arg0) {}
  public static void delete_VDARImage(long arg0) {}
  public static void delete_VDARJavaPoseFilter(long arg0) {}
  public static void delete_VDARMatrix3x3(long arg0) {}
  public static void delete_VDARMatrix4x4(long arg0) {}
  public static void delete_VDARObject(long arg0) {}
  public static void delete_VDARPoseAggregator(long arg0) {}
  public static void delete_VDARPoseFilter(long arg0) {}
  public static void delete_VDARSpeechRecAnnotationInternal(long arg0) {}
  public static void delete_VDARSpeechSynthAnnotationInternal(long arg0) {}
  public static void delete_VDARVideoAnnotationInternal(long arg0) {}
  public static void delete_Value(long arg0) {}
  public static void delete_VidiBeaconOSLayer(long arg0) {}
  public static void delete_VidiBeaconOSLayer_Android(long arg0) {}
  public static void delete_VisionSensorController(long arg0) {}
  public static String getPlatformInfo() { return "stand-in engine (no native library)"; }
  public static void loadImageDataIntoOpenGLTexture_callback(int arg0, int arg1, float[] arg2, long arg3, long arg4, java.lang.String arg5) {}
  /**
   * Constructors ignore their arguments and always return the next fresh handle. Two Points built
   * from equal coordinates get different handles, and nothing about the arguments can be read
   * back. The native constructors build the C++ object from those arguments.
   */
  public static long new_BoundingBox() { return newHandle(); }
  public static long new_Context(java.lang.String arg0, java.lang.String arg1) { return newHandle(); }
  public static long new_ContextNotification() { return newHandle(); }
  public static long new_ContextNotificationVector() { return newHandle(); }
  public static long new_ContextNotificationVectorIterator(long arg0, com.ixtanix.android.vdarsdk.jni.ContextNotificationVector arg1) { return newHandle(); }
  public static long new_Event__SWIG_0(int arg0) { return newHandle(); }
  public static long new_Event__SWIG_1(int arg0, long arg1) { return newHandle(); }
  public static long new_Event__SWIG_2(int arg0, float arg1, float arg2, float arg3, float arg4, float arg5, float arg6) { return newHandle(); }
  public static long new_FloatVector() { return newHandle(); }
  public static long new_FloatVectorIterator(long arg0, com.ixtanix.android.vdarsdk.jni.FloatVector arg1) { return newHandle(); }
  public static long new_GPSPointVector() { return newHandle(); }
  public static long new_GPSPointVectorIterator(long arg0, com.ixtanix.android.vdarsdk.jni.GPSPointVector arg1) { return newHandle(); }
  public static long new_GPSPoint__SWIG_0(float arg0, float arg1, float arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5, float arg6) { return newHandle(); }
  public static long new_GPSPoint__SWIG_1(float arg0, float arg1, float arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5) { return newHandle(); }
  public static long new_ImageFileTexture(java.lang.String arg0, boolean arg1) { return newHandle(); }
  public static long new_JournalCallbackJava() { return newHandle(); }
  public static long new_Point__SWIG_0() { return newHandle(); }
  public static long new_Point__SWIG_1(float arg0, float arg1, float arg2) { return newHandle(); }
  public static long new_Point__SWIG_2(float arg0, float arg1) { return newHandle(); }
  public static long new_RecognitionResult() { return newHandle(); }
  public static long new_RenderingCallbackJava() { return newHandle(); }
  public static long new_RenderingParameters() { return newHandle(); }
  public static long new_SensorCallbackJava() { return newHandle(); }
  public static long new_Size__SWIG_0() { return newHandle(); }
  public static long new_Size__SWIG_1(float arg0, float arg1, float arg2) { return newHandle(); }
  public static long new_Size__SWIG_2(float arg0, float arg1) { return newHandle(); }
  public static long new_StreamingCameraImageTexture() { return newHandle(); }
  public static long new_StringBoolUnorderedMapIterator(long arg0, com.ixtanix.android.vdarsdk.jni.StringBoolUnorderedMap arg1) { return newHandle(); }
  public static long new_StringBoolUnorderedMapIteratorElement(java.lang.String arg0, boolean arg1) { return newHandle(); }
  public static long new_StringBoolUnorderedMap__SWIG_0() { return newHandle(); }
  /**
   * This copy constructor returns a fresh handle and copies no entries, unlike the native copy
   * constructor, which duplicates the source map. The map copy constructors at 863 and 869 behave
   * the same way.
   */
  public static long new_StringBoolUnorderedMap__SWIG_1(long arg0, com.ixtanix.android.vdarsdk.jni.StringBoolUnorderedMap arg1) { return newHandle(); }
  public static long new_StringStringMapIterator(long arg0, com.ixtanix.android.vdarsdk.jni.StringStringMap arg1) { return newHandle(); }
  public static long new_StringStringMapIteratorElement(java.lang.String arg0, java.lang.String arg1) { return newHandle(); }
  public static long new_StringStringMap__SWIG_0() { return newHandle(); }
  public static long new_StringStringMap__SWIG_1(long arg0, com.ixtanix.android.vdarsdk.jni.StringStringMap arg1) { return newHandle(); }
  public static long new_StringVector() { return newHandle(); }
  public static long new_StringVectorIterator(long arg0, com.ixtanix.android.vdarsdk.jni.StringVector arg1) { return newHandle(); }
  public static long new_StringVectorStringUnorderedMapIterator(long arg0, com.ixtanix.android.vdarsdk.jni.StringVectorStringUnorderedMap arg1) { return newHandle(); }
  public static long new_StringVectorStringUnorderedMapIteratorElement(java.lang.String arg0, long arg1, com.ixtanix.android.vdarsdk.jni.StringVector arg2) { return newHandle(); }
  public static long new_StringVectorStringUnorderedMap__SWIG_0() { return newHandle(); }
  public static long new_StringVectorStringUnorderedMap__SWIG_1(long arg0, com.ixtanix.android.vdarsdk.jni.StringVectorStringUnorderedMap arg1) { return newHandle(); }
  public static long new_UnsignedIntVector() { return newHandle(); }
  public static long new_UnsignedIntVectorIterator(long arg0, com.ixtanix.android.vdarsdk.jni.UnsignedIntVector arg1) { return newHandle(); }
  public static long new_VDARCertificate() { return newHandle(); }
  public static long new_VDARCodeImplVector() { return newHandle(); }
  public static long new_VDARCodeImplVectorIterator(long arg0, com.ixtanix.android.vdarsdk.jni.VDARCodeImplVector arg1) { return newHandle(); }
  public static long new_VDARImage__SWIG_0(long arg0, long arg1, boolean arg2) { return newHandle(); }
  public static long new_VDARImage__SWIG_1(long arg0, long arg1) { return newHandle(); }
  public static long new_VDARImage__SWIG_2(java.lang.String arg0, boolean arg1) { return newHandle(); }
  public static long new_VDARImage__SWIG_3(java.lang.String arg0) { return newHandle(); }
  public static long new_VDARJavaPoseFilter() { return newHandle(); }
  public static long new_VDARMatrix3x3__SWIG_0() { return newHandle(); }
  public static long new_VDARMatrix3x3__SWIG_1(boolean arg0) { return newHandle(); }
  public static long new_VDARMatrix4x4__SWIG_0() { return newHandle(); }
  public static long new_VDARMatrix4x4__SWIG_1(boolean arg0) { return newHandle(); }
  public static long new_VDARObject() { return newHandle(); }
  public static long new_VDARPoseAggregator() { return newHandle(); }
  public static long new_Value__SWIG_0(int arg0) { return newHandle(); }
  public static long new_Value__SWIG_1() { return newHandle(); }
  public static void platformHelperClassLoaded() {}
  public static void runCallback2(long arg0, long arg1, long arg2) {}
  public static void runCallback__SWIG_0(long arg0, long arg1) {}
  public static void runCallback__SWIG_1(long arg0, boolean arg1, java.lang.String arg2, long arg3) {}
  public static void runLambdaFrameGrabber(long arg0, long arg1, com.ixtanix.android.vdarsdk.jni.ImageTexture arg2) {}
  public static void runLambda__SWIG_0(long arg0, java.lang.String arg1, int arg2) {}
  public static void runLambda__SWIG_1(long arg0, boolean arg1, java.lang.String arg2) {}
  public static void runLambda__SWIG_2(long arg0) {}
  public static void setRenderingThread() {}
}
