/*
 * Unpacks a zip archive into a directory (the game core's download).
 */
package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class AliPayRepo {

    private AliPayRepo() {
    }

    /** Unzips zipPath into destDir; false when the archive cannot be read or written out. */
    public static boolean unzip(String zipPath, String destDir) {
        // One 8 KB buffer is reused for copying every entry.
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(destDir, entry.getName());
                // The check compares canonical paths, so an entry such as "../x" that resolves
                // above destDir makes the whole unzip return false, and files already written stay
                // in place.
                String root = new File(destDir).getCanonicalPath();
                String path = out.getCanonicalPath();
                // Adding the separator stops a sibling such as "/data/out2" from passing as inside
                // the root "/data/out".
                if (!path.equals(root) && !path.startsWith(root + File.separator)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // The parent folders are created because a file entry can come before its
                // directory entry, or without one.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int read;
                    // Reading the ZipInputStream stops at the end of the current entry, so each
                    // loop writes one file.
                    while ((read = zip.read(buffer)) > 0) {
                        os.write(buffer, 0, read);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
