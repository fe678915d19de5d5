/*
 * Base of the tasks that add files to a zip archive: sizes the work from the files, checks the
 * parameters, and adds the files through zip4j's ZipFile, which writes the entries and headers.
 */
package archive;

import java.io.File;
import java.io.IOException;
import java.util.List;

import archiveexception.ArchiveException;
import archiveio.ArchiveWriter;
import archivemodel.ArchiveModel;
import archivemodel.ConfigManager;
import archivemodel.JsonUtil;
import archiveprogress.ProgressMonitor;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;
import net.lingala.zip4j.util.FileUtils;

public abstract class AbstractArchiveTask<T> extends AsyncArchiveTask<T> {

    private final ArchiveModel model;
    private final char[] password;

    /** The writer is not kept: zip4j's ZipFile writes the headers itself. */
    public AbstractArchiveTask(ArchiveModel model, char[] password, ArchiveWriter writer, TaskParameters parameters) {
        super(parameters);
        this.model = model;
        this.password = password;
    }

    @Override
    protected ProgressMonitor.Task getTask() {
        return ProgressMonitor.Task.ADD_ENTRY;
    }

    /** Bytes to read: each existing file's size, twice for standard zip encryption (read for the CRC, then written). */
    protected long calculateWorkForFiles(List<File> files, JsonUtil parameters) {
        long total = 0;
        for (File file : files) {
            if (!file.exists()) continue;
            boolean twice = parameters.isEncryptFiles() && parameters.getEncryptionMethod() == EncryptionMethod.ZIP_STANDARD;
            total += twice ? file.length() * 2 : file.length();
        }
        return total;
    }

    protected void verifyParameters(JsonUtil parameters) throws ArchiveException {
        if (parameters == null) {
            throw new ArchiveException("cannot validate zip parameters");
        }
        if (parameters.getCompressionMethod() != CompressionMethod.STORE
                && parameters.getCompressionMethod() != CompressionMethod.DEFLATE) {
            throw new ArchiveException("unsupported compression type");
        }
        if (parameters.isEncryptFiles()) {
            if (parameters.getEncryptionMethod() == EncryptionMethod.NONE) {
                throw new ArchiveException("Encryption method has to be set, when encrypt files flag is set");
            }
            if (password == null || password.length <= 0) {
                throw new ArchiveException("input password is empty or null");
            }
        }
    }

    protected void addFiles(List<File> files, ProgressMonitor progressMonitor, JsonUtil parameters, ConfigManager settings)
            throws IOException {
        FileUtils.assertFilesExist(files, parameters.getSymbolicLinkAction());
        try (ZipFile zipFile = new ZipFile(model.getZipFile(), password)) {
            if (settings != null) {
                zipFile.setCharset(settings.getCharset());
                zipFile.setBufferSize(settings.getBufferSize());
                zipFile.setUseUtf8CharsetForPasswords(settings.isUseUtf8CharsetForPasswords());
            }
            zipFile.addFiles(files, parameters);
        }
        progressMonitor.updateWorkCompleted(calculateWorkForFiles(files, parameters));
    }
}
