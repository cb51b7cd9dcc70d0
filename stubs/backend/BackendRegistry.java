// Stand-in for the datatransport BackendRegistry type that NetworkSettingsHelper's unreached uploader factory names.
package backend;

public interface BackendRegistry {
}
