// Stand-in for Material's CornerSize (type only).
package shape;

public interface CornerSize {
}
