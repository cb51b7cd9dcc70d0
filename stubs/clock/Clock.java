// Stand-in for the datatransport Clock type that NetworkSettingsHelper's unreached uploader factory names.
package clock;

public interface Clock {
}
