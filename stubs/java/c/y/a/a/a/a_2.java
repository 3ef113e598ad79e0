// Stand-in for Matisse's GlideEngine (obfuscated name kept). The stand-in picker hands the choice to the
// system's own picker, which draws its own thumbnails, so the engine is only held by the selection.
package c.y.a.a.a;

public class a_2 {
}
