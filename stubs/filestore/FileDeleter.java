// Stand-in for Crashlytics' recursive file deletion.
package filestore;

import java.io.File;
import java.util.List;

public class FileDeleter {
    public static void deleteAll(List files) {
        for (Object file : files) ((File) file).delete();
    }
}
