/*
 * Writes the headers of a zip archive: zip4j's HeaderWriter under the name the archive code uses.
 */
package archiveio;

import net.lingala.zip4j.headers.HeaderWriter;

public class ArchiveWriter extends HeaderWriter {
}
