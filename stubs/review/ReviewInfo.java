// Stand-in for the Play Core ReviewInfo type as named by the inlined review client.
package review;

public abstract class ReviewInfo {
}
