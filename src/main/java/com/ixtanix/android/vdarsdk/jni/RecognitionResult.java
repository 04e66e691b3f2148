/*
 * Wraps a native recognition result, read through static calls on VDARSDKEngineJNI keyed by the
 * stored address. The no-argument constructor allocates a native object and owns it, while the
 * two-argument constructor adopts an existing address with the given ownership. delete, which
 * finalize also runs, releases the native object at most once. The nested RecognitionState turns
 * the native integer state into an enum constant.
 */
package com.ixtanix.android.vdarsdk.jni;

public class RecognitionResult {
  /**
   * Native address. It is 0 once deleted, and getCPtr also yields 0 for a null wrapper.
   */
  public long swigCPtr;
  public boolean swigCMemOwn;
  
  public RecognitionResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(RecognitionResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Synchronized and repeatable: the flag is cleared before the native free, so a second call, or
   * finalize after an explicit delete, frees nothing. A non-owning wrapper only resets its
   * address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_RecognitionResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public enum RecognitionState {
    STATE_NOTHING_DETECTED(0),
    STATE_MODEL_DETECTED(1),
    STATE_MODEL_LOST(2),
    STATE_MODEL_TRACKING(3);

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Tries the value as an array index first, then scans. Here the values 0 to 3 equal the
     * ordinals, so for example 2 returns STATE_MODEL_LOST straight from the array. Any other value
     * throws IllegalArgumentException.
     */
    public static RecognitionState swigToEnum(int swigValue) {
      RecognitionState[] swigValues = RecognitionState.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (RecognitionState swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + RecognitionState.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private RecognitionState() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Each explicit value also sets SwigNext.next to value+1, so a later constant declared without
     * a value would continue the numbering.
     */
    @SuppressWarnings("unused")
    private RecognitionState(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private RecognitionState(RecognitionState swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    public final int swigValue;

    public static class SwigNext {
      public static int next = 0;
    }
  }

  public float getScore() {
    return VDARSDKEngineJNI.RecognitionResult_score_get(swigCPtr, this);
  }

  /**
   * Throws IllegalArgumentException if the native side reports a state outside 0 to 3.
   */
  public RecognitionResult.RecognitionState getState() {
    return RecognitionState.swigToEnum(VDARSDKEngineJNI.RecognitionResult_state_get(swigCPtr, this));
  }

  public RecognitionResult() {
    this(VDARSDKEngineJNI.new_RecognitionResult(), true);
  }

}
