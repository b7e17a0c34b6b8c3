// Stand-in for the MMD library's vector.
package jp.nyatla.nymmd.types;

public class MmdVector3 {
    public float x;
    public float y;
    public float z;

    public MmdVector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
