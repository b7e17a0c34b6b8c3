// Stand-in for SlashBlade's OBJ vertex (also used for normals).
package mods.flammpfeil.slashblade.client.renderer.model.obj;

public class Vertex {
    public float x;
    public float y;
    public float z;

    public Vertex(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
