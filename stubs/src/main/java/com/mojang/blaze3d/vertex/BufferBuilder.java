// Stand-in for Mojang's BufferBuilder: keeps every vertex it gets as {x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz}.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    public final List<float[]> vertices = new ArrayList<>();

    private BufferBuilder set(int index, float... values) {
        System.arraycopy(values, 0, vertices.get(vertices.size() - 1), index, values.length);
        return this;
    }

    @Override
    public VertexConsumer addVertex(float x, float y, float z) {
        vertices.add(new float[14]);
        return set(0, x, y, z);
    }

    @Override
    public VertexConsumer setColor(int red, int green, int blue, int alpha) {
        return set(3, red, green, blue, alpha);
    }

    @Override
    public VertexConsumer setUv(float u, float v) {
        return set(7, u, v);
    }

    @Override
    public VertexConsumer setOverlay(int overlay) {
        return set(9, overlay);
    }

    @Override
    public VertexConsumer setLight(int light) {
        return set(10, light);
    }

    @Override
    public VertexConsumer setNormal(float x, float y, float z) {
        return set(11, x, y, z);
    }
}
