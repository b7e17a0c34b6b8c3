/*
 * Renders a model once to fill its vertex cache, then alters its parsed faces. It checks that a
 * replay under a rotated, unevenly scaled pose with new light and colour matches a fresh model's
 * render, both for the whole model and for the blade part. Face.alphaOverride is set for the
 * replay and restored afterwards.
 */
package net.bririnia.slashblade.optimization;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import mods.flammpfeil.slashblade.client.renderer.model.obj.Face;
import mods.flammpfeil.slashblade.client.renderer.model.obj.WavefrontObject;

import net.neoforged.fml.loading.FMLLoader;

import org.joml.Quaternionf;
import org.junit.jupiter.api.Test;

class VertexCacheTest {
    static WavefrontObject model(String fileName) {
        // The name differs per model, but the content always comes from blade.obj.
        return new WavefrontObject(fileName, ClassLoader.getSystemResourceAsStream("assets/slashblade/model/blade.obj"));
    }

    /**
     * With uneven scale, the normal matrix is no longer the pose matrix's rotation, so positions
     * and normals are checked under different transforms.
     */
    static PoseStack turned() {
        PoseStack pose = new PoseStack();
        pose.translate(2, -1, 5);
        pose.mulPose(new Quaternionf().rotateXYZ(0.3f, 1.1f, -0.4f));
        pose.scale(2, 0.5f, 1.5f);
        return pose;
    }

    static void assertSameVertices(List<float[]> expected, List<float[]> actual) {
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            assertArrayEquals(expected.get(i), actual.get(i), 1e-5f);
        }
    }

    @Test
    void replaysTheFirstRenderUnderTheCurrentPoseLightAndColour() throws Exception {
        FMLLoader.boot();
        WavefrontObject cached = model("cache_test.obj");
        cached.tessellateAll(new BufferBuilder(), new PoseStack(), 0xF000F0, 0xFFFFFFFF);
        // the cache keeps what the first render saw
        cached.groupObjects.get(0).faces.get(0).vertices[0].x = 99;

        // alphaOverride is static, so the finally block restores it for other tests.
        Face.alphaOverride = Face.alphaOverrideYZZ;
        try {
            BufferBuilder replayed = new BufferBuilder();
            cached.tessellateAll(replayed, turned(), 0x500050, 0x80402010);
            BufferBuilder original = new BufferBuilder();
            model("original.obj").tessellateAll(original, turned(), 0x500050, 0x80402010);

            assertSameVertices(original.vertices, replayed.vertices);
            assertEquals(7, replayed.vertices.size());
            // Index 6 is alpha: vertex 3 is overridden to 0, while vertex 4 keeps the colour's
            // 0x80.
            assertEquals(0, replayed.vertices.get(3)[6]);
            assertEquals(0x80, replayed.vertices.get(4)[6]);

            BufferBuilder part = new BufferBuilder();
            cached.tessellatePart(part, turned(), 0x500050, 0x80402010, "blade");
            assertSameVertices(original.vertices.subList(0, 3), part.vertices);
        } finally {
            Face.alphaOverride = Face.alphaNoOverride;
        }
    }
}
