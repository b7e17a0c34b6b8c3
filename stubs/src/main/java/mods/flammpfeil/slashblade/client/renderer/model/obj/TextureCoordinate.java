// Stand-in for SlashBlade's OBJ texture coordinate.
package mods.flammpfeil.slashblade.client.renderer.model.obj;

public class TextureCoordinate {
    public float u;
    public float v;

    public TextureCoordinate(float u, float v) {
        this.u = u;
        this.v = v;
    }
}
