/*
 * Abstract base that gives each request a mutable ConfigManager settings field.
 */
package archive;

import archivemodel.ConfigManager;

public abstract class ArchiveSettings {

    public ConfigManager settings;

    public ArchiveSettings(ConfigManager settings) {
        this.settings = settings;
    }
}
