// Stand-in for the MMD library's skin info: a vertex's two bones and the weight of the first.
package jp.nyatla.nymmd.types;

public class PmdSkinInfo {
    public float fWeight;
    public int unBoneNo_0;
    public int unBoneNo_1;

    public PmdSkinInfo(float fWeight, int unBoneNo_0, int unBoneNo_1) {
        this.fWeight = fWeight;
        this.unBoneNo_0 = unBoneNo_0;
        this.unBoneNo_1 = unBoneNo_1;
    }
}
