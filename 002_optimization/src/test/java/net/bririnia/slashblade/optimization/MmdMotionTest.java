/*
 * Builds a two-bone, three-vertex model whose motion has keyframes at 0 and 30, with bone 0's x
 * offset equal to the frame, and reads private fields by reflection. Skinning blends each vertex
 * between the two bones by weight. VmdAnimation.setupAnim and LayerMainBlade should pose the
 * motion at (ticks + partial tick) × 1.5 frames without skinning it again, and should leave
 * shouldSkipSkinning false afterwards.
 */
package net.bririnia.slashblade.optimization;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Field;

import jp.nyatla.nymmd.MmdMotionPlayer;
import jp.nyatla.nymmd.MmdMotionPlayerGL2;
import jp.nyatla.nymmd.MmdPmdModel;
import jp.nyatla.nymmd.MmdVmdMotion;
import jp.nyatla.nymmd.types.MmdMatrix;
import jp.nyatla.nymmd.types.MmdVector3;
import jp.nyatla.nymmd.types.PmdSkinInfo;

import mods.flammpfeil.slashblade.client.renderer.layers.LayerMainBlade;
import mods.flammpfeil.slashblade.compat.playerAnim.VmdAnimation;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.FMLLoader;

import org.junit.jupiter.api.Test;

class MmdMotionTest {
    /** Bone 0 moves by (frame, 2, 3); bone 1 turns x into y. */
    static MmdMatrix bone0(double x) {
        return new MmdMatrix().set(1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, x, 2, 3, 1);
    }

    static final MmdMatrix BONE1 = new MmdMatrix().set(0, 1, 0, 0, -1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1);

    /** Three vertices at (1, 0, 0) facing x, weighted 0, 0.25 and 1 to bone 0. */
    static MmdMotionPlayerGL2 player() throws Exception {
        FMLLoader.boot();
        MmdVector3[] points = {new MmdVector3(1, 0, 0), new MmdVector3(1, 0, 0), new MmdVector3(1, 0, 0)};
        PmdSkinInfo[] skin = {new PmdSkinInfo(0, 0, 1), new PmdSkinInfo(0.25f, 0, 1), new PmdSkinInfo(1, 0, 1)};
        MmdMotionPlayerGL2 player = new MmdMotionPlayerGL2();
        // Positions and normals share one array, and the 2 is the bone count, giving two skinning
        // matrices.
        player.setPmd(new MmdPmdModel(points, points, skin), 2);
        player.setVmd(new MmdVmdMotion().addKeyFrame(0, bone0(0), BONE1).addKeyFrame(30, bone0(30), BONE1));
        return player;
    }

    static Object field(Class<?> owner, String name, Object of) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(of);
    }

    static float[] fbuf(MmdMotionPlayerGL2 player) throws Exception {
        // Cloned so that a later skin cannot change the snapshot taken here.
        return ((float[]) field(MmdMotionPlayerGL2.class, "_fbuf", player)).clone();
    }

    /** The frame the motion was last posed at: bone 0 moves by it. */
    static double frame(MmdMotionPlayerGL2 player) throws Exception {
        // Reads m30, bone 0's x offset, which equals the frame because both keyframes set it to
        // their own frame.
        return ((MmdMatrix[]) field(MmdMotionPlayer.class, "_skinning_mat", player))[0].m30;
    }

    @Test
    void skinsEachVertexByItsWeightedBones() throws Exception {
        MmdMotionPlayerGL2 player = player();
        player.updateMotion(0);
        // For vertex 1, with weight 0.25: 0.25 × (1, 2, 3) plus 0.75 × (0, 1, 0) gives (0.25,
        // 1.25, 0.75). Normals skip the offset, so its normal is (0.25, 0.75, 0).
        assertArrayEquals(new float[] {0, 1, 0, 0.25f, 1.25f, 0.75f, 1, 2, 3, 0, 1, 0, 0.25f, 0.75f, 0, 1, 0, 0}, fbuf(player), 1e-6f);
    }

    @Test
    void setupAnimSkipsARepeatedTickAndSkinning() throws Exception {
        MmdMotionPlayerGL2 player = player();
        VmdAnimation animation = new VmdAnimation(player);
        animation.setupAnim(0.5f);
        // At tick 0 with a partial tick of 0.5, the frame is 0.5 × 1.5 = 0.75.
        assertEquals(0.75, frame(player), 1e-6);
        // Poses and skins at frame 10, so the checks below can tell whether setupAnim posed or
        // skinned again.
        player.updateMotion(10);
        float[] skinned = fbuf(player);

        // Same tick and partial tick as the previous call, so the motion stays at frame 10.
        animation.setupAnim(0.5f);
        assertEquals(10, frame(player), 1e-6);
        animation.setupAnim(0.25f);
        assertEquals(0.375, frame(player), 1e-6);
        animation.tick();
        // After one tick, the frame is (1 + 0.25) × 1.5 = 1.875.
        animation.setupAnim(0.25f);
        assertEquals(1.875, frame(player), 1e-6);
        // The buffer still holds the frame-10 skin, so setupAnim posed without skinning.
        assertArrayEquals(skinned, fbuf(player));
        assertFalse(TruePowerOptimization.shouldSkipSkinning);
    }

    @Test
    void bladeLayerUpdatesTheMotionWithoutSkinning() throws Exception {
        MmdMotionPlayerGL2 player = player();
        player.updateMotion(0);
        float[] skinned = fbuf(player);
        Player holder = new Player(new Level(true));
        holder.setMainHandItem(new ItemStack(ItemSlashBlade.SLASHBLADE));
        holder.tickCount = 4;

        new LayerMainBlade(player).render(holder, 0.5f);

        // A tickCount of 4 with a partial tick of 0.5 gives (4 + 0.5) × 1.5 = 6.75.
        assertEquals(6.75, frame(player), 1e-6);
        assertArrayEquals(skinned, fbuf(player));
        assertFalse(TruePowerOptimization.shouldSkipSkinning);
    }
}
