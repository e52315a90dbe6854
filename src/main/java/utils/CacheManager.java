/*
 * Measures and empties the cache directory of the shared application context. size walks the tree
 * recursively and sums file lengths. clear deletes each entry under the directory but keeps the
 * directory itself.
 */
package utils;

import com.quarebex.AppContext;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache directory.
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** The cache size, e.g. "0.00MB". */
    public String getSize() {
        // 1048576 is 1024 × 1024, so bytes become MB: 3145728 bytes prints as "3.00MB".
        return String.format(Locale.US, "%.2fMB", size(AppContext.getInstance().getCacheDir()) / 1048576.0);
    }

    public void clear() {
        File[] files = AppContext.getInstance().getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static long size(File file) {
        File[] files = file.listFiles();
        // listFiles gives null for a plain file, so its own length counts.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += size(child);
        }
        return size;
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        // Children go first, because a directory that still has entries cannot be deleted.
        file.delete();
    }
}
