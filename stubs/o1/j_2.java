// Stand-in for an R8-renamed library internal that only an unreached callable kind passes on.
package o1;

public final class j_2 {
}
