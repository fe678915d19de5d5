/*
 * The model of a zip archive (its file, entries and headers): zip4j's ZipModel under the name the
 * archive code uses.
 */
package archivemodel;

import net.lingala.zip4j.model.ZipModel;

public class ArchiveModel extends ZipModel {
}
