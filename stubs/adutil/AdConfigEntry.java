// Stand-in for a Google Mobile Ads internal ad settings entry.
package adutil;

public class AdConfigEntry {
}
