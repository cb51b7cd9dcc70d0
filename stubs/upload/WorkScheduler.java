// Stand-in for the datatransport WorkScheduler type that NetworkSettingsHelper's unreached uploader factory names.
package upload;

public interface WorkScheduler {
}
