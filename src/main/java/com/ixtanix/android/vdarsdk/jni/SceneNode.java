/*
 * Wraps a native scene node. It reads the node's parent, type, touch color, hidden and fullscreen
 * flags and dimensions, and it reads or writes position and size through VDARSDKEngineJNI.
 * NodeType gives each single type a distinct power of two, and getNodeTypeAsString asks the native
 * side for a constant's text form.
 */
package com.ixtanix.android.vdarsdk.jni;

public class SceneNode extends VDARObject {
  public long swigCPtr;
  
  public SceneNode(long cPtr, boolean cMemoryOwn) {
    super(VDARSDKEngineJNI.SceneNode_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(SceneNode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        VDARSDKEngineJNI.delete_SceneNode(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void finalize() {
    delete();
  }

  /**
   * Only the integer value of the constant is sent.
   */
  public static String getNodeTypeAsString(NodeType nodeType) {
    return VDARSDKEngineJNI.SceneNode_getNodeTypeAsString(nodeType.swigValue());
  }

  /**
   * A 0 parent address gives null. Otherwise it builds a new non-owning wrapper, so each call
   * yields a distinct Java object.
   */
  public SceneNode getParentNode() {
    long cPtr = VDARSDKEngineJNI.SceneNode_getParentNode(swigCPtr, this);
    return (cPtr == 0) ? null : new SceneNode(cPtr, false);
  }

  public SceneNode.NodeType getNodeType() {
    return NodeType.swigToEnum(VDARSDKEngineJNI.SceneNode_getNodeType(swigCPtr, this));
  }

  public long getTouchColor() {
    return VDARSDKEngineJNI.SceneNode_getTouchColor(swigCPtr, this);
  }

  public boolean isFullscreen() {
    return VDARSDKEngineJNI.SceneNode_isFullscreen(swigCPtr, this);
  }

  public boolean isHidden() {
    return VDARSDKEngineJNI.SceneNode_isHidden(swigCPtr, this);
  }

  public float getHeight() {
    return VDARSDKEngineJNI.SceneNode_getHeight(swigCPtr, this);
  }

  public float getWidth() {
    return VDARSDKEngineJNI.SceneNode_getWidth(swigCPtr, this);
  }

  public float getDepth() {
    return VDARSDKEngineJNI.SceneNode_getDepth(swigCPtr, this);
  }

  /**
   * The Point wrapper is non-owning and is built without a 0 check, so a 0 address gives a Point
   * wrapper, not null. getSize behaves the same way.
   */
  public Point getPosition() {
    return new Point(VDARSDKEngineJNI.SceneNode_getPosition(swigCPtr, this), false);
  }

  /**
   * A null position is sent as address 0, and setSize passes its Size the same way.
   */
  public void setPosition(Point position) {
    VDARSDKEngineJNI.SceneNode_setPosition(swigCPtr, this, Point.getCPtr(position), position);
  }

  public Size getSize() {
    return new Size(VDARSDKEngineJNI.SceneNode_getSize(swigCPtr, this), false);
  }

  public void setSize(Size size) {
    VDARSDKEngineJNI.SceneNode_setSize(swigCPtr, this, Size.getCPtr(size), size);
  }

  public enum NodeType {
    NODE(1),
    SCREEN_NODE(2),
    RENDERER_NODE(4),
    CONTENT(8),
    ANNOTATION_IMAGE(16),
    ANNOTATION_VIDEO(32),
    ANNOTATION_AUDIO(64),
    ANNOTATION_HTML(128),
    ANNOTATION_3D(256),
    ANNOTATION_SPEECH_SYNTH(512),
    ANNOTATION_SPEECH_REC(1024),
    /**
     * 2032 is the sum of the seven annotation values from 16 through 1024, which makes it the only
     * constant that combines several flags.
     */
    ALL_ANNOTATIONS(2032);

    public final int swigValue() {
      return swigValue;
    }

    /**
     * The values are powers of two, not ordinals, so the array shortcut never matches here. For 8,
     * swigValues[8] is ANNOTATION_3D with 256, so the scan finds CONTENT. Other combinations, such
     * as 3, throw IllegalArgumentException.
     */
    public static NodeType swigToEnum(int swigValue) {
      NodeType[] swigValues = NodeType.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (NodeType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + NodeType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private NodeType() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private NodeType(int swigValue) {
      // Each explicit value sets SwigNext.next to value+1, so after ALL_ANNOTATIONS it holds 2033,
      // which no constant here uses.
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private NodeType(NodeType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    public final int swigValue;

    public static class SwigNext {
      public static int next = 0;
    }
  }

  public final static long DEFAULT_ANIMATION_SPEED = 400;

}
