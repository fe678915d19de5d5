/*
 * The game SDK's files: DensityUtil gives its storage root (files/sud of the app) and makes and
 * deletes its directories.
 */
package storage;

import com.obrovan.core.common.utils.AppContextHolder;

import java.io.File;

/**
 * getPath only builds the path and creates nothing, so a caller runs ensureDir before writing
 * there.
 */
public final class Storage {

    private Storage() {
    }

    public static final class DensityUtil {

        private DensityUtil() {
        }

        public static String getPath() {
            return new File(AppContextHolder.get().getFilesDir(), "sud").getAbsolutePath();
        }

        public static boolean ensureDir(String path) {
            if (path == null) {
                return false;
            }
            File dir = new File(path);
            // True if the directory already exists or mkdirs made it with its parents; a plain
            // file at the path gives false.
            return dir.isDirectory() || dir.mkdirs();
        }

        public static void deleteDir(String path) {
            if (path != null) {
                delete(new File(path));
            }
        }

        private static void delete(File file) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
            // Runs after the children, since File.delete fails on a non-empty directory; its
            // result is ignored, so a partial delete goes unreported.
            file.delete();
        }
    }
}
