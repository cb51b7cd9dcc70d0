// Stand-in for Material's AbsoluteCornerSize.
package shape;

/**
 * Material's AbsoluteCornerSize also has getCornerSize(RectF), which returns size; this stub has
 * no such method.
 */
public class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }
}
