package com.ixtanix.android.vdarsdk.arcore.helpers;

/**
 * Matrices for the AR viewer's page (column-major, as OpenGL and ARCore use them).
 */
public final class MatrixHelper {
    private MatrixHelper() {
    }

    public static float[] getIdentityMatrix4x4() {
        float[] matrix = new float[16];
        android.opengl.Matrix.setIdentityM(matrix, 0);
        return matrix;
    }
}
