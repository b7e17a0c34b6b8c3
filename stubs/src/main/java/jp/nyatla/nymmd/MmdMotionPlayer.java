// Stand-in for the MMD library's motion player: poses a model's bones for a frame, then skins it.
package jp.nyatla.nymmd;

import jp.nyatla.nymmd.types.MmdMatrix;

public abstract class MmdMotionPlayer {
    protected MmdPmdModel _ref_pmd_model;
    protected MmdVmdMotion _ref_vmd_motion;
    /** Each bone's skinning matrix for the last frame posed. */
    protected MmdMatrix[] _skinning_mat;

    public void setPmd(MmdPmdModel model, int boneCount) {
        _ref_pmd_model = model;
        _skinning_mat = new MmdMatrix[boneCount];
        for (int i = 0; i < boneCount; i++) {
            _skinning_mat[i] = new MmdMatrix();
        }
    }

    public void setVmd(MmdVmdMotion motion) {
        _ref_vmd_motion = motion;
    }

    public void updateMotion(float frame) {
        _ref_vmd_motion.pose(frame, _skinning_mat);
        onUpdateSkinningMatrix(_skinning_mat);
    }

    protected abstract void onUpdateSkinningMatrix(MmdMatrix[] i_skinning_mat);
}
