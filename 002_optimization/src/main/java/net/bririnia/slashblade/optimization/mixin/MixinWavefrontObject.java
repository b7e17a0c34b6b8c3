/*
 * Intercepts each GroupObject.render call made by the four WavefrontObject tessellate methods and
 * keys it by the model's file name and the group name. The first render of a group runs the
 * original code and then packs the group's positions, UVs and normals into a float array stored in
 * a per-instance map. Every later render replays that array straight into the VertexConsumer with
 * the current pose, light and colour, reading Face.alphaOverride on each replay.
 */
package net.bririnia.slashblade.optimization.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import mods.flammpfeil.slashblade.client.renderer.model.obj.Face;
import mods.flammpfeil.slashblade.client.renderer.model.obj.GroupObject;
import mods.flammpfeil.slashblade.client.renderer.model.obj.TextureCoordinate;
import mods.flammpfeil.slashblade.client.renderer.model.obj.Vertex;
import mods.flammpfeil.slashblade.client.renderer.model.obj.WavefrontObject;

import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.FastColor;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Vertex Data Caching for WavefrontObject OBJ model rendering pipeline.
 * Caches group data in a compact float array (8 floats per vertex),
 * and replays it via addVertex() when the cache is hit.
 */
@Mixin(value = WavefrontObject.class, remap = false)
public abstract class MixinWavefrontObject {

    @Shadow @Final private String fileName;

    /**
     * Kept per WavefrontObject and never evicted, so a model loaded again after a resource reload
     * starts with an empty cache.
     */
    @Unique private final ConcurrentHashMap<String, float[]> true_power_optimization$vertexCache =
            new ConcurrentHashMap<>();
    /**
     * Per-thread scratch vector for transformed normals, reused for every vertex of a replay.
     */
    @Unique private static final ThreadLocal<Vector3f> NORMAL_WORK = ThreadLocal.withInitial(Vector3f::new);
    /** UV offset applied according to the face's texture signs. */
    @Unique private static final float TEX_OFFSET = 0.0005f;

    @WrapOperation(
            method = {
                    "tessellateAll(Lcom/mojang/blaze3d/vertex/VertexConsumer;Lcom/mojang/blaze3d/vertex/PoseStack;II)V",
                    "tessellateOnly(Lcom/mojang/blaze3d/vertex/VertexConsumer;Lcom/mojang/blaze3d/vertex/PoseStack;II[Ljava/lang/String;)V",
                    "tessellatePart(Lcom/mojang/blaze3d/vertex/VertexConsumer;Lcom/mojang/blaze3d/vertex/PoseStack;IILjava/lang/String;)V",
                    "tessellateAllExcept(Lcom/mojang/blaze3d/vertex/VertexConsumer;Lcom/mojang/blaze3d/vertex/PoseStack;II[Ljava/lang/String;)V"
            },
            at = @At(value = "INVOKE",
                    target = "Lmods/flammpfeil/slashblade/client/renderer/model/obj/GroupObject;render(Lcom/mojang/blaze3d/vertex/VertexConsumer;Lcom/mojang/blaze3d/vertex/PoseStack;II)V",
                    remap = false)
    )
    private void wrapGroupRender(GroupObject group, VertexConsumer tessellator,
                                 PoseStack matrixStack, int light, int color,
                                 Operation<Void> original) {
        // Groups without faces are never cached, so they always take the original path.
        if (group.faces.isEmpty()) {
            // No faces to cache, original path.
            original.call(group, tessellator, matrixStack, light, color);
            return;
        }
        // Keys look like a.obj::blade; if two threads miss the same key at once, both render and
        // capture, and the later put replaces the earlier array.
        String key = this.fileName + "::" + group.name;

        // Cache hit path (all 4 render methods can call this one)
        float[] hit = true_power_optimization$vertexCache.get(key);
        if (hit != null) {
            true_power_optimization$replayGroup(tessellator, matrixStack, light, color, hit);
            return;
        }

        // Cache miss: original render, then capture ref vertex data
        original.call(group, tessellator, matrixStack, light, color);

        float[] captured = true_power_optimization$captureGroup(group);
        // A null capture, meaning no face has vertices, leaves the key absent, so this group
        // renders through the original path every time.
        if (captured != null) {
            true_power_optimization$vertexCache.put(key, captured);
        }
    }

    // ===== Capture group vertex data into float[] =====

    @Unique
    private static float[] true_power_optimization$captureGroup(GroupObject group) {
        // Vertices are counted first so the array can be sized exactly; faces with null vertex
        // arrays add none.
        int totalV = 0;
        for (Face f : group.faces) {
            if (f.vertices != null) {
                totalV += f.vertices.length;
            }
        }
        if (totalV == 0) {
            return null;
        }

        // Read once per capture and baked into the stored UVs, so a later change to
        // Face.uvOperator does not reach groups already cached.
        float uScale = Face.uvOperator.x();
        float vScale = Face.uvOperator.y();
        float uOff = Face.uvOperator.z();
        float vOff = Face.uvOperator.w();

        // float[]: [faceCount] + per face: [vertCount][v0: x,y,z, u,v, nx,ny,nz] ...
        int size = 1 + group.faces.size() + totalV * 8;

        float[] data = new float[size];
        int idx = 0;
        // Counts are stored as floats and cast back on replay, which is exact for integers up to
        // 2^24.
        data[idx++] = group.faces.size();

        for (Face face : group.faces) {
            Vertex[] verts = face.vertices;
            int vc = verts != null ? verts.length : 0;
            data[idx++] = vc;
            // A face with no vertices still writes its zero count, so replay stays aligned with
            // the face count.
            if (vc == 0) {
                continue;
            }

            if (face.faceNormal == null) {
                // Computes and stores the normal on the face itself, for vertices that lack their
                // own normal.
                face.faceNormal = face.calculateFaceNormal();
            }

            Vertex[] faceNormals = face.vertexNormals;
            TextureCoordinate[] texcoords = face.textureCoordinates;
            boolean hasTexcoords = texcoords != null && texcoords.length > 0;
            boolean hasOffsets = face.texUSign != null && face.texVSign != null;

            for (int v = 0; v < vc; v++) {
                // position
                data[idx++] = verts[v].x;
                data[idx++] = verts[v].y;
                data[idx++] = verts[v].z;

                // UV
                if (hasTexcoords && v < texcoords.length) {
                    float texU = texcoords[v].u * uScale + uOff;
                    float texV = texcoords[v].v * vScale + vOff;
                    if (hasOffsets) {
                        // A true sign subtracts the offset and a false one adds it; for example, u
                        // of 0.5 with a true sign becomes 0.4995.
                        texU += face.texUSign[v] ? -TEX_OFFSET : TEX_OFFSET;
                        texV += face.texVSign[v] ? -TEX_OFFSET : TEX_OFFSET;
                    }
                    data[idx++] = texU;
                    data[idx++] = texV;
                } else {
                    data[idx++] = 0f;
                    data[idx++] = 0f;
                }

                // normal
                if (faceNormals != null && v < faceNormals.length) {
                    data[idx++] = faceNormals[v].x;
                    data[idx++] = faceNormals[v].y;
                    data[idx++] = faceNormals[v].z;
                } else {
                    data[idx++] = face.faceNormal.x;
                    data[idx++] = face.faceNormal.y;
                    data[idx++] = face.faceNormal.z;
                }
            }
        }

        return data;
    }

    // ===== Replay cached vertex data via addVertex() =====

    @Unique
    private static void true_power_optimization$replayGroup(VertexConsumer wr, PoseStack matrixStack,
                                                            int light, int baseColor, float[] data) {
        // Reads the current top of the pose stack, so the cached model-space data takes whatever
        // transform the caller pushed.
        PoseStack.Pose pose = matrixStack.last();
        Matrix4f poseMat = pose.pose();
        Matrix3f normMat = pose.normal();

        int baseR = FastColor.ARGB32.red(baseColor);
        int baseG = FastColor.ARGB32.green(baseColor);
        int baseB = FastColor.ARGB32.blue(baseColor);
        int baseA = FastColor.ARGB32.alpha(baseColor);

        // alphaOverrideYZZ trick: set alpha = 0 for vertices at y = 0
        boolean useYZZTrick = !Objects.equals(Face.alphaOverride, Face.alphaNoOverride)
                && Face.alphaOverride.equals(Face.alphaOverrideYZZ);

        Vector3f work = NORMAL_WORK.get();

        int idx = 0;
        // Walks the array in exactly the order captureGroup wrote it, so any change to the capture
        // layout must be mirrored here.
        int faceCount = (int) data[idx++];
        for (int f = 0; f < faceCount; f++) {
            int vc = (int) data[idx++];
            for (int v = 0; v < vc; v++) {
                float px = data[idx++];
                float py = data[idx++];
                float pz = data[idx++];
                float texU = data[idx++];
                float texV = data[idx++];
                float nx = data[idx++];
                float ny = data[idx++];
                float nz = data[idx++];

                // The pose matrix transforms the position inside addVertex, and the attributes
                // below are then set for that same vertex.
                wr.addVertex(poseMat, px, py, pz);

                int alpha = baseA;

                if (useYZZTrick && py == 0.0f) {
                    alpha = 0;
                }

                wr.setColor(baseR, baseG, baseB, alpha);
                wr.setUv(texU, texV);
                wr.setOverlay(OverlayTexture.NO_OVERLAY);
                wr.setLight(light);

                // normal transform, skipped for an identity normal matrix
                if (normMat.m00 == 1.0f && normMat.m11 == 1.0f && normMat.m22 == 1.0f
                        && normMat.m01 == 0.0f && normMat.m02 == 0.0f
                        && normMat.m10 == 0.0f && normMat.m12 == 0.0f
                        && normMat.m20 == 0.0f && normMat.m21 == 0.0f) {
                    wr.setNormal(nx, ny, nz);
                } else {
                    work.set(nx, ny, nz);
                    work.mul(normMat);
                    float lenSq = work.lengthSquared();
                    // Renormalises only when the squared length is off by more than 1e-4; for
                    // example, a normal matrix that scales by 2 turns (0,1,0) into (0,2,0) with
                    // lenSq 4, and dividing by 2 gives (0,1,0) again.
                    if (Math.abs(lenSq - 1.0f) > 0.0001f) {
                        work.div((float) Math.sqrt(lenSq));
                    }
                    wr.setNormal(work.x(), work.y(), work.z());
                }
            }
        }
    }
}
