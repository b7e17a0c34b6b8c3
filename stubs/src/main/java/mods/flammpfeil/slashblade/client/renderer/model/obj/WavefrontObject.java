// Stand-in for SlashBlade's Wavefront OBJ model: v, vt, vn, f with 3 or 4 corners, g and o groups.
package mods.flammpfeil.slashblade.client.renderer.model.obj;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class WavefrontObject {
    private final String fileName;
    private final List<Vertex> vertices = new ArrayList<>();
    private final List<Vertex> vertexNormals = new ArrayList<>();
    private final List<TextureCoordinate> textureCoordinates = new ArrayList<>();
    public final List<GroupObject> groupObjects = new ArrayList<>();

    /** Reads assets/namespace/path from the class path. */
    public WavefrontObject(ResourceLocation resource) {
        // Reads the model straight from the class path under assets/namespace/path, unlike
        // SlashBlade, which loads it through the game's resource manager, so resource packs cannot
        // replace it here.
        this(resource.toString(), Objects.requireNonNull(ClassLoader.getSystemResourceAsStream(
                "assets/" + resource.getNamespace() + "/" + resource.getPath()), resource.toString()));
    }

    public WavefrontObject(String fileName, InputStream in) {
        this.fileName = fileName;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            GroupObject group = null;
            for (String line; (line = reader.readLine()) != null; ) {
                String[] t = line.trim().split("\\s+");
                switch (t[0]) {
                    case "v" -> vertices.add(new Vertex(Float.parseFloat(t[1]), Float.parseFloat(t[2]), Float.parseFloat(t[3])));
                    case "vn" -> vertexNormals.add(new Vertex(Float.parseFloat(t[1]), Float.parseFloat(t[2]), Float.parseFloat(t[3])));
                    case "vt" -> textureCoordinates.add(new TextureCoordinate(Float.parseFloat(t[1]), Float.parseFloat(t[2])));
                    case "g", "o" -> groupObjects.add(group = new GroupObject(t[1]));
                    case "f" -> {
                        if (group == null) {
                            groupObjects.add(group = new GroupObject("default"));
                        }
                        group.faces.add(parseFace(t));
                    }
                    default -> {
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Corners as v, v/vt, v//vn or v/vt/vn, counted from 1. */
    private Face parseFace(String[] t) {
        Face face = new Face();
        int n = t.length - 1;
        face.vertices = new Vertex[n];
        TextureCoordinate[] uvs = new TextureCoordinate[n];
        Vertex[] normals = new Vertex[n];
        for (int i = 0; i < n; i++) {
            String[] index = t[i + 1].split("/");
            face.vertices[i] = vertices.get(Integer.parseInt(index[0]) - 1);
            uvs[i] = index.length > 1 && !index[1].isEmpty() ? textureCoordinates.get(Integer.parseInt(index[1]) - 1) : null;
            normals[i] = index.length > 2 ? vertexNormals.get(Integer.parseInt(index[2]) - 1) : null;
        }
        if (uvs[0] != null) {
            face.textureCoordinates = uvs;
            float meanU = 0;
            float meanV = 0;
            for (TextureCoordinate uv : uvs) {
                meanU += uv.u / n;
                meanV += uv.v / n;
            }
            face.texUSign = new boolean[n];
            face.texVSign = new boolean[n];
            for (int i = 0; i < n; i++) {
                face.texUSign[i] = uvs[i].u > meanU;
                face.texVSign[i] = uvs[i].v > meanV;
            }
        }
        if (normals[0] != null) {
            face.vertexNormals = normals;
        }
        return face;
    }

    public void tessellateAll(VertexConsumer tessellator, PoseStack matrixStack, int light, int color) {
        for (GroupObject group : groupObjects) {
            group.render(tessellator, matrixStack, light, color);
        }
    }

    public void tessellateOnly(VertexConsumer tessellator, PoseStack matrixStack, int light, int color, String... groupNames) {
        for (GroupObject group : groupObjects) {
            if (List.of(groupNames).contains(group.name)) {
                group.render(tessellator, matrixStack, light, color);
            }
        }
    }

    public void tessellatePart(VertexConsumer tessellator, PoseStack matrixStack, int light, int color, String partName) {
        for (GroupObject group : groupObjects) {
            if (group.name.equals(partName)) {
                group.render(tessellator, matrixStack, light, color);
            }
        }
    }

    public void tessellateAllExcept(VertexConsumer tessellator, PoseStack matrixStack, int light, int color, String... excludedGroupNames) {
        for (GroupObject group : groupObjects) {
            if (!List.of(excludedGroupNames).contains(group.name)) {
                group.render(tessellator, matrixStack, light, color);
            }
        }
    }
}
