package com.ixtanix.android.vdarsdk;

import com.ixtanix.android.vdarsdk.jni.VDARCodeImpl;

/**
 * This class is used to return to the user a 1D or 2D codes recognized by VDAR.
 * 
 */
public class VDARCode {

    /**
     * Type of code detected.
     */
    public VDARCodeType codeType;

    /**
     * Data associated to the code (number for a 1D code, 2D code URL, etc.)
     */
    public String codeData;

    /**
     * True if this is a special code.
     */
    public boolean specialCode;

    /**
     * Constructor of a code with the underlying jni code the same type,
     * parameters and values.
     * 
     * @param code
     *            native code to copy the values from.
     */
    public VDARCode(VDARCodeImpl code) {
        // Values are read once at construction; later changes on the native code object are not
        // seen.
        specialCode = code.isSpecialCode();
        codeData = code.getCodeData();
        codeType = code.getCodeType();
    }

    /**
     * Returns the data embedded in this code. This is a number for 1D code and
     * an URL for 2D code.
     * 
     * @return code data.
     */
    public String getCodeData() {
        return codeData;
    }

    /**
     * Returns the type of this code.
     * 
     * @return code type.
     */
    public VDARCodeType getCodeType() {
        return codeType;
    }

    /**
     * Returns true if the code detected has been defined as a "special code".
     * 
     * @return true if it is a special code.
     */
    public boolean isSpecialCode() {
        return specialCode;
    }

    @Override
    public String toString() {
        // Keeps Object's class@hash prefix, so two codes with the same data still print
        // differently.
        return super.toString() + "[Code data=" + codeData + "]";
    }
}
