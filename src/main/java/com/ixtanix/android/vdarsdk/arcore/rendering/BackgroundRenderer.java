/*
 * createOnGlThread must run first, on the GL thread: it makes the external texture whose id
 * getTextureId returns, -1 before then, and the shader program. Each draw then maps the
 * full-screen quad's corners to texture coordinates that ARCore computes for the current display
 * geometry. It draws the quad with depth testing and depth writes off, so the camera image sits
 * behind anything drawn later.
 */
package com.ixtanix.android.vdarsdk.arcore.rendering;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.google.ar.core.Coordinates2d;
import com.google.ar.core.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws the camera image of each ARCore frame as the background of the AR viewer: ARCore writes
 * the image into an external texture made here, which is drawn on a full-screen quad.
 */
public class BackgroundRenderer {
    private static final String VERTEX_SHADER =
            "attribute vec4 a_Position;\n"
                    + "attribute vec2 a_TexCoord;\n"
                    + "varying vec2 v_TexCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = a_Position;\n"
                    + "  v_TexCoord = a_TexCoord;\n"
                    + "}\n";
    /**
     * An external OES sampler is needed because the camera image arrives as an external texture,
     * not an ordinary 2D one.
     */
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 v_TexCoord;\n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(sTexture, v_TexCoord);\n"
                    + "}\n";
    /**
     * Corners in normalized device coordinates, ordered bottom-left, bottom-right, top-left,
     * top-right, so a four-vertex triangle strip covers the screen.
     */
    private static final float[] QUAD = {-1f, -1f, +1f, -1f, -1f, +1f, +1f, +1f};

    private final FloatBuffer quadCoords = floats(QUAD.length);
    private final FloatBuffer quadTexCoords = floats(QUAD.length);
    private int program;
    private int positionAttrib;
    private int texCoordAttrib;
    private int textureId = -1;

    private static FloatBuffer floats(int count) {
        // Four bytes per float, direct and in native order, because OpenGL reads these buffers
        // outside the Java heap.
        return ByteBuffer.allocateDirect(count * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    public int getTextureId() {
        return textureId;
    }

    /**
     * Makes the texture and the shader program; runs on the GL thread.
     */
    public void createOnGlThread(Context context) throws IOException {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        int target = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        GLES20.glBindTexture(target, textureId);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Linear filtering without mipmaps, as external textures do not support mipmapping.
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

        // Rewinding after the put lets both OpenGL and ARCore read the quad from its first corner.
        quadCoords.put(QUAD).position(0);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        positionAttrib = GLES20.glGetAttribLocation(program, "a_Position");
        texCoordAttrib = GLES20.glGetAttribLocation(program, "a_TexCoord");
    }

    private static int shader(int type, String code) throws IOException {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A failed compile throws, so createOnGlThread stops before linking a program with a
        // broken shader.
        if (status[0] == 0) throw new IOException("Shader compilation failed: " + GLES20.glGetShaderInfoLog(shader));
        return shader;
    }

    /**
     * Draws the frame's camera image; the texture coordinates follow the display geometry.
     */
    public void draw(Frame frame) {
        if (frame.hasDisplayGeometryChanged()) {
            // Texture coordinates are recomputed only when the geometry changes and are kept in
            // quadTexCoords for the frames in between.
            frame.transformCoordinates2d(Coordinates2d.OPENGL_NORMALIZED_DEVICE_COORDINATES, quadCoords,
                    Coordinates2d.TEXTURE_NORMALIZED, quadTexCoords);
        }
        // A zero timestamp means ARCore has no camera image yet, so nothing is drawn.
        if (frame.getTimestamp() == 0) return;
        // Rewound so OpenGL reads the texture coordinates from the first one.
        quadTexCoords.position(0);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthMask(false);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUseProgram(program);
        GLES20.glVertexAttribPointer(positionAttrib, 2, GLES20.GL_FLOAT, false, 0, quadCoords);
        GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, quadTexCoords);
        GLES20.glEnableVertexAttribArray(positionAttrib);
        GLES20.glEnableVertexAttribArray(texCoordAttrib);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionAttrib);
        GLES20.glDisableVertexAttribArray(texCoordAttrib);
        // Depth state is restored so what is drawn after the background is depth-tested normally.
        GLES20.glDepthMask(true);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    }
}
