// Stand-in for SlashBlade's OBJ group: named faces rendered together.
package mods.flammpfeil.slashblade.client.renderer.model.obj;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;

public class GroupObject {
    public final String name;
    public final ArrayList<Face> faces = new ArrayList<>();

    public GroupObject(String name) {
        this.name = name;
    }

    public void render(VertexConsumer tessellator, PoseStack matrixStack, int light, int color) {
        for (Face face : faces) {
            face.addFaceForRender(tessellator, matrixStack, light, color);
        }
    }
}
