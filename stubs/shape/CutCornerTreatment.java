// Stand-in for Material's CutCornerTreatment (type only).
package shape;

public interface CutCornerTreatment {
}
