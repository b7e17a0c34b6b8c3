// Stand-in for Mojang's vertex sorting orders.
package com.mojang.blaze3d.vertex;

public final class VertexSorting {
    public static final VertexSorting DISTANCE_TO_ORIGIN = new VertexSorting();
    public static final VertexSorting ORTHOGRAPHIC_Z = new VertexSorting();
}
