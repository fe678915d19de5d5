/*
 * The parameters of files added to an archive (compression, encryption, how symbolic links are
 * taken): zip4j's ZipParameters, with its link action under the name the archive code uses.
 */
package archivemodel;

import net.lingala.zip4j.model.ZipParameters;

public class JsonUtil extends ZipParameters {

    /** What is added for a symbolic link: the link itself, the file it points to, or both. */
    public enum LinkMode {INCLUDE_LINK_ONLY, INCLUDE_LINKED_FILE_ONLY, INCLUDE_LINK_AND_LINKED_FILE}

    public LinkMode getLinkMode() {
        return LinkMode.valueOf(getSymbolicLinkAction().name());
    }

    public void setLinkMode(LinkMode mode) {
        setSymbolicLinkAction(SymbolicLinkAction.valueOf(mode.name()));
    }
}
