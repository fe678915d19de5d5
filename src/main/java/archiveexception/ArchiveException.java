/*
 * A failure of an archive task: zip4j's ZipException under the name the archive code uses.
 */
package archiveexception;

import net.lingala.zip4j.exception.ZipException;

public class ArchiveException extends ZipException {
    public ArchiveException(String message) {
        super(message);
    }

    public ArchiveException(String message, Exception cause) {
        super(message, cause);
    }
}
