// Stand-in for the MMD library's PMD model: vertices, normals and their skinning to bones.
package jp.nyatla.nymmd;

import jp.nyatla.nymmd.types.MmdVector3;
import jp.nyatla.nymmd.types.PmdSkinInfo;

public class MmdPmdModel {
    private final MmdVector3[] positions;
    private final MmdVector3[] normals;
    private final PmdSkinInfo[] skinInfo;

    public MmdPmdModel(MmdVector3[] positions, MmdVector3[] normals, PmdSkinInfo[] skinInfo) {
        this.positions = positions;
        this.normals = normals;
        this.skinInfo = skinInfo;
    }

    public MmdVector3[] getPositionArray() {
        return positions;
    }

    public MmdVector3[] getNormatArray() {
        return normals;
    }

    public PmdSkinInfo[] getSkinInfoArray() {
        return skinInfo;
    }
}
