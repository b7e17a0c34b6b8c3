// Stand-in for the MMD library's GL2 player: skins on the CPU into _fbuf, positions then normals.
package jp.nyatla.nymmd;

import jp.nyatla.nymmd.types.MmdMatrix;
import jp.nyatla.nymmd.types.MmdVector3;
import jp.nyatla.nymmd.types.PmdSkinInfo;

public class MmdMotionPlayerGL2 extends MmdMotionPlayer {
    private float[] _fbuf;

    @Override
    public void setPmd(MmdPmdModel model, int boneCount) {
        super.setPmd(model, boneCount);
        _fbuf = new float[model.getPositionArray().length * 6];
    }

    /** Each vertex through its bones' matrices, weighted fWeight for bone 0 and the rest for bone 1. */
    @Override
    protected void onUpdateSkinningMatrix(MmdMatrix[] i_skinning_mat) {
        MmdVector3[] pos = _ref_pmd_model.getPositionArray();
        MmdVector3[] norm = _ref_pmd_model.getNormatArray();
        PmdSkinInfo[] skin = _ref_pmd_model.getSkinInfoArray();
        int nv = pos.length;
        for (int i = 0; i < nv; i++) {
            double w = skin[i].fWeight;
            double[] a = i_skinning_mat[skin[i].unBoneNo_0].toArray();
            double[] b = i_skinning_mat[skin[i].unBoneNo_1].toArray();
            double[] m = new double[16];
            for (int k = 0; k < 16; k++) {
                m[k] = a[k] * w + b[k] * (1 - w);
            }
            for (int c = 0; c < 3; c++) {
                _fbuf[i * 3 + c] = (float) (pos[i].x * m[c] + pos[i].y * m[4 + c] + pos[i].z * m[8 + c] + m[12 + c]);
                _fbuf[nv * 3 + i * 3 + c] = (float) (norm[i].x * m[c] + norm[i].y * m[4 + c] + norm[i].z * m[8 + c]);
            }
        }
    }
}
