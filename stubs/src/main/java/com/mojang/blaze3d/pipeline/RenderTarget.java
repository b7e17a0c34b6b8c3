// Stand-in for Mojang's RenderTarget: an RGBA framebuffer in memory; the stand-in renderer draws no pixels into it.
package com.mojang.blaze3d.pipeline;

public class RenderTarget {
    /** The target drawn into and read from, as bound by bindWrite. */
    public static RenderTarget bound;
    public final int width;
    public final int height;
    public final byte[] pixels;
    private final byte[] clearColor = new byte[4];

    public RenderTarget(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new byte[width * height * 4];
    }

    public void setClearColor(float red, float green, float blue, float alpha) {
        float[] rgba = {red, green, blue, alpha};
        for (int i = 0; i < 4; i++) {
            clearColor[i] = (byte) Math.round(rgba[i] * 255);
        }
    }

    public void clear(boolean onOsx) {
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = clearColor[i % 4];
        }
    }

    public void bindWrite(boolean setViewport) {
        bound = this;
    }
}
