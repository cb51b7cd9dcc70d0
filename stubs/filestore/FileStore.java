// Stand-in for Crashlytics' FileStore (report directories; null-safe file lists).
package filestore;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileStore {
    public Object openDir, preparedDir, nativeDir;

    public static List asList(File[] files) {
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }
}
