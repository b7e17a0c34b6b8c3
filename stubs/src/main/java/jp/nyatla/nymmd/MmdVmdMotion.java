// Stand-in for the MMD library's VMD motion: key frames, each a skinning matrix per bone.
package jp.nyatla.nymmd;

import java.util.TreeMap;

import jp.nyatla.nymmd.types.MmdMatrix;

public class MmdVmdMotion {
    private final TreeMap<Float, MmdMatrix[]> keyFrames = new TreeMap<>();

    public MmdVmdMotion addKeyFrame(float frame, MmdMatrix... bones) {
        keyFrames.put(frame, bones);
        return this;
    }

    /** Each bone blended linearly between the key frames around the frame, held past the ends. */
    public void pose(float frame, MmdMatrix[] out) {
        var before = keyFrames.floorEntry(frame);
        var after = keyFrames.ceilingEntry(frame);
        before = before != null ? before : after;
        after = after != null ? after : before;
        double t = after.getKey() > before.getKey() ? (frame - before.getKey()) / (after.getKey() - before.getKey()) : 0;
        for (int bone = 0; bone < out.length; bone++) {
            double[] a = before.getValue()[bone].toArray();
            double[] b = after.getValue()[bone].toArray();
            for (int i = 0; i < 16; i++) {
                a[i] += (b[i] - a[i]) * t;
            }
            out[bone].set(a);
        }
    }
}
