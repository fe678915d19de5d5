/*
 * File helpers of the archive code, handed on to zip4j's FileUtils.
 */
package archiveutil;

import java.io.File;
import java.util.List;

import archiveexception.ArchiveException;
import archivemodel.JsonUtil;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.util.FileUtils;

public final class KotlinUnit {
    private KotlinUnit() {
    }

    public static boolean isSymbolicLink(File file) {
        return FileUtils.isSymbolicLink(file);
    }

    /** The files below a directory (or a link to one), following the parameters' link mode. */
    public static List<File> listFilesRecursively(File file, JsonUtil parameters) throws ArchiveException {
        try {
            return FileUtils.getFilesInDirectoryRecursive(file, parameters);
        } catch (ZipException e) {
            throw new ArchiveException(e.getMessage(), e);
        }
    }
}
