// Stand-in for SlashBlade's OBJ face: its corners go to the consumer through the pose, with the call's light and colour.
package mods.flammpfeil.slashblade.client.renderer.model.obj;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.BiFunction;

import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.FastColor;

import org.joml.Vector3f;
import org.joml.Vector4f;

public class Face {
    /** Scale u, scale v, offset u, offset v. */
    public static Vector4f uvOperator = new Vector4f(1, 1, 0, 0);
    /** Gives a corner's alpha from the call's alpha. */
    public static final BiFunction<Vertex, Integer, Integer> alphaNoOverride = (vertex, alpha) -> alpha;
    public static final BiFunction<Vertex, Integer, Integer> alphaOverrideYZZ = (vertex, alpha) -> vertex.y == 0 ? 0 : alpha;
    public static BiFunction<Vertex, Integer, Integer> alphaOverride = alphaNoOverride;
    private static final float TEX_OFFSET = 0.0005f;

    public Vertex[] vertices;
    public Vertex[] vertexNormals;
    public Vertex faceNormal;
    public TextureCoordinate[] textureCoordinates;
    /** True where a corner's u (or v) lies above the face's mean, so the offset pulls it toward the centre. */
    public boolean[] texUSign;
    public boolean[] texVSign;

    public void addFaceForRender(VertexConsumer tessellator, PoseStack matrixStack, int light, int color) {
        if (faceNormal == null) {
            faceNormal = calculateFaceNormal();
        }
        PoseStack.Pose pose = matrixStack.last();
        for (int i = 0; i < vertices.length; i++) {
            Vertex vertex = vertices[i];
            tessellator.addVertex(pose.pose(), vertex.x, vertex.y, vertex.z);
            tessellator.setColor(FastColor.ARGB32.red(color), FastColor.ARGB32.green(color), FastColor.ARGB32.blue(color),
                    alphaOverride.apply(vertex, FastColor.ARGB32.alpha(color)));
            if (textureCoordinates != null && i < textureCoordinates.length) {
                float u = textureCoordinates[i].u * uvOperator.x() + uvOperator.z();
                float v = textureCoordinates[i].v * uvOperator.y() + uvOperator.w();
                if (texUSign != null && texVSign != null) {
                    u += texUSign[i] ? -TEX_OFFSET : TEX_OFFSET;
                    v += texVSign[i] ? -TEX_OFFSET : TEX_OFFSET;
                }
                tessellator.setUv(u, v);
            } else {
                tessellator.setUv(0, 0);
            }
            tessellator.setOverlay(OverlayTexture.NO_OVERLAY);
            tessellator.setLight(light);
            Vertex n = vertexNormals != null && i < vertexNormals.length ? vertexNormals[i] : faceNormal;
            Vector3f normal = pose.normal().transform(n.x, n.y, n.z, new Vector3f()).normalize();
            tessellator.setNormal(normal.x(), normal.y(), normal.z());
        }
    }

    public Vertex calculateFaceNormal() {
        Vector3f a = new Vector3f(vertices[1].x - vertices[0].x, vertices[1].y - vertices[0].y, vertices[1].z - vertices[0].z);
        Vector3f b = new Vector3f(vertices[2].x - vertices[0].x, vertices[2].y - vertices[0].y, vertices[2].z - vertices[0].z);
        Vector3f normal = a.cross(b).normalize();
        return new Vertex(normal.x(), normal.y(), normal.z());
    }
}
