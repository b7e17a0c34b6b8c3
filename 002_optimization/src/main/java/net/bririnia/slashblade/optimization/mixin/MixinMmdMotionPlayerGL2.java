/*
 * Replaces onUpdateSkinningMatrix with a JOML version that blends two bones per vertex and writes
 * skinned positions and normals into _fbuf, or cancels it outright while the shared skip flag is
 * set. The input matrices are first copied into a per-thread Matrix4f array, and then each vertex
 * of the referenced PMD model is transformed by its blended matrix. The original method body never
 * runs, because both paths cancel at HEAD.
 */
package net.bririnia.slashblade.optimization.mixin;

import jp.nyatla.nymmd.MmdMotionPlayer;
import jp.nyatla.nymmd.MmdMotionPlayerGL2;
import jp.nyatla.nymmd.types.MmdMatrix;
import jp.nyatla.nymmd.types.MmdVector3;
import jp.nyatla.nymmd.types.PmdSkinInfo;

import net.bririnia.slashblade.optimization.TruePowerOptimization;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = MmdMotionPlayerGL2.class, remap = false)
public abstract class MixinMmdMotionPlayerGL2 extends MmdMotionPlayer {

    @Shadow private float[] _fbuf;

    /**
     * Per-thread, and grown only when a model has more bones than any earlier one, so entries past
     * the current bone count are stale and unused.
     */
    @Unique private static final ThreadLocal<Matrix4f[]> JOML_CACHE = ThreadLocal.withInitial(() -> new Matrix4f[0]);
    /**
     * Scratch matrix for blended weights; sm may point at it, so its contents are valid only until
     * the next vertex.
     */
    @Unique private static final ThreadLocal<Matrix4f> LERP_TMP = ThreadLocal.withInitial(Matrix4f::new);

    @Inject(method = "onUpdateSkinningMatrix([Ljp/nyatla/nymmd/types/MmdMatrix;)V", at = @At("HEAD"), cancellable = true)
    private void jomlSkinning(MmdMatrix[] i_skinning_mat, CallbackInfo ci) {
        if (TruePowerOptimization.shouldSkipSkinning) {
            ci.cancel();
            return;
        }

        // sync MmdMatrix -> JOML Matrix4f
        int bc = i_skinning_mat.length;
        Matrix4f[] jm = JOML_CACHE.get();
        if (jm.length < bc) {
            jm = new Matrix4f[bc];
            for (int j = 0; j < bc; ++j) {
                jm[j] = new Matrix4f();
            }
            JOML_CACHE.set(jm);
        }
        for (int bi = 0; bi < bc; ++bi) {
            MmdMatrix m = i_skinning_mat[bi];
            // Each double field is narrowed to float, and fields are copied name for name into the
            // JOML matrix.
            jm[bi].set(
                    (float) m.m00, (float) m.m01, (float) m.m02, (float) m.m03,
                    (float) m.m10, (float) m.m11, (float) m.m12, (float) m.m13,
                    (float) m.m20, (float) m.m21, (float) m.m22, (float) m.m23,
                    (float) m.m30, (float) m.m31, (float) m.m32, (float) m.m33
            );
        }

        MmdVector3[] pos = _ref_pmd_model.getPositionArray();
        MmdVector3[] norm = _ref_pmd_model.getNormatArray();
        PmdSkinInfo[] skin = _ref_pmd_model.getSkinInfoArray();
        int nv = pos.length;
        float[] ft = _fbuf;
        int p1 = 0;
        // Positions fill _fbuf from index 0 and normals from nv*3, so _fbuf must hold at least
        // nv*6 floats; for example, 100 vertices use indices 0-299 and 300-599.
        int p2 = nv * 3;
        for (int i = 0; i < nv; ++i) {
            PmdSkinInfo s = skin[i];
            Matrix4f sm;
            // The weight is bone 0's share: 0 uses bone 1 alone, 0.9999 or more uses bone 0 alone,
            // and anything between lerps the matrices element-wise, so 0.25 gives 0.75*bone1 +
            // 0.25*bone0, which equals blending the two transformed points.
            if (s.fWeight == 0.0f) {
                sm = jm[s.unBoneNo_1];
            } else if (s.fWeight >= 0.9999f) {
                sm = jm[s.unBoneNo_0];
            } else {
                LERP_TMP.get().set(jm[s.unBoneNo_1]);
                LERP_TMP.get().lerp(jm[s.unBoneNo_0], s.fWeight);
                sm = LERP_TMP.get();
            }

            MmdVector3 vp = pos[i];
            float px = vp.x, py = vp.y, pz = vp.z;
            ft[p1++] = sm.m00() * px + sm.m10() * py + sm.m20() * pz + sm.m30();
            ft[p1++] = sm.m01() * px + sm.m11() * py + sm.m21() * pz + sm.m31();
            ft[p1++] = sm.m02() * px + sm.m12() * py + sm.m22() * pz + sm.m32();

            vp = norm[i];
            float nx = vp.x, ny = vp.y, nz = vp.z;
            // Normals use only the 3x3 part, with no translation and no renormalisation.
            ft[p2++] = sm.m00() * nx + sm.m10() * ny + sm.m20() * nz;
            ft[p2++] = sm.m01() * nx + sm.m11() * ny + sm.m21() * nz;
            ft[p2++] = sm.m02() * nx + sm.m12() * ny + sm.m22() * nz;
        }
        ci.cancel();
    }
}
