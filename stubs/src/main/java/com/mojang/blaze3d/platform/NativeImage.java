// Stand-in for Mojang's NativeImage: pixels packed as ABGR.
package com.mojang.blaze3d.platform;

public class NativeImage {
    private final int width;
    private int[] pixels;

    public enum Format {
        RGBA
    }

    /**
     * Ignores format and calloc, keeping pixels in a Java array.
     */
    public NativeImage(Format format, int width, int height, boolean useCalloc) {
        this.width = width;
        this.pixels = new int[width * height];
    }

    public int getWidth() {
        return width;
    }

    public void setPixelRGBA(int x, int y, int abgr) {
        pixels[y * width + x] = abgr;
    }

    public void close() {
        pixels = null;
    }
}
