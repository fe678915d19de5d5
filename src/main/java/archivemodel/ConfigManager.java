/*
 * Settings of an archive task (file name charset, buffer size, password charset): zip4j's
 * Zip4jConfig under the name the archive code uses.
 */
package archivemodel;

import java.nio.charset.Charset;

import net.lingala.zip4j.model.Zip4jConfig;

public class ConfigManager extends Zip4jConfig {
    public ConfigManager(Charset charset, int bufferSize, boolean useUtf8CharsetForPasswords) {
        super(charset, bufferSize, useUtf8CharsetForPasswords);
    }
}
