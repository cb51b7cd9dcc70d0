// Stand-in for Material's ShapeAppearanceModel (its twelve parts).
package shape;

import app.util.android.ViewUtils;

public class ShapeAppearanceModel {
    public ViewUtils topLeftCorner;
    public ViewUtils topRightCorner;
    public ViewUtils bottomRightCorner;
    public ViewUtils bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public EdgeTreatment topLeftEdge;
    public EdgeTreatment topRightEdge;
    public EdgeTreatment bottomRightEdge;
    public EdgeTreatment bottomLeftEdge;

    /**
     * Leaves all parts null, unlike Material's zero-size corner defaults.
     */
    public ShapeAppearanceModel(int ignored) {
    }
}
