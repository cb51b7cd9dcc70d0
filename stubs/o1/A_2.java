// Stand-in for an R8-renamed library internal that only an unreached callable kind constructs.
package o1;

public final class A_2 {
    public A_2(j_2 source) {
    }
}
