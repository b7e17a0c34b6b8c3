// Stand-in for LWJGL's OpenGL 1.1 calls (no GL context exists here): pixels are read from the bound render target.
package org.lwjgl.opengl;

import com.mojang.blaze3d.pipeline.RenderTarget;

import java.nio.ByteBuffer;

public class GL11 {
    public static final int GL_UNSIGNED_BYTE = 0x1401;
    public static final int GL_RGBA = 0x1908;

    public static void glViewport(int x, int y, int width, int height) {
    }

    /** Nothing is queued: the stand-in renderer draws at once. */
    public static void glFinish() {
    }

    public static void glReadPixels(int x, int y, int width, int height, int format, int type, ByteBuffer pixels) {
        RenderTarget target = RenderTarget.bound;
        for (int row = y; row < y + height; row++) {
            pixels.put((row - y) * width * 4, target.pixels, (row * target.width + x) * 4, width * 4);
        }
    }
}
