// Stand-in for Material's EdgeTreatment.
package shape;

public class EdgeTreatment {
    public EdgeTreatment(int ignored) {
    }
}
