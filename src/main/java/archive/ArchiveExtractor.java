/*
 * Collects an ExtractRequest's files and passes them, with the request's link option and settings,
 * to addFiles, reporting through a ProgressMonitor. Each entry for which KotlinUnit.isSymbolicLink
 * is true is followed by the result of KotlinUnit.listFilesRecursively, unless the link mode is
 * INCLUDE_LINK_ONLY. executeTask verifies the link option before collecting anything.
 */
package archive;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import archiveexception.ArchiveException;
import archiveio.ArchiveWriter;
import archivemodel.ArchiveModel;
import archivemodel.ConfigManager;
import archivemodel.JsonUtil;
import archiveprogress.ProgressMonitor;

import archiveutil.KotlinUnit;

public class ArchiveExtractor extends AbstractArchiveTask<ArchiveExtractor.ExtractRequest> {
    public static class ExtractRequest extends ArchiveSettings {

        public final List<File> files;
        public final JsonUtil linkOption;

        public ExtractRequest(List<File> files, JsonUtil linkOption, ConfigManager settings) {
            super(settings);
            this.files = files;
            this.linkOption = linkOption;
        }
    }

    public ArchiveExtractor(ArchiveModel source, char[] password, ArchiveWriter config, AsyncArchiveTask.TaskParameters combineInfo) {
        super(source, password, config, combineInfo);
    }

    @Override
    public ProgressMonitor.Task getTask() {
        return super.getTask();
    }

    @Override
    public long calculateTotalWork(ExtractRequest request) throws ArchiveException {
        // Work is sized from request.files as given, not from the expanded list that collectFiles
        // builds, so the two counts can differ.
        return calculateWorkForFiles(request.files, request.linkOption);
    }

    public final List<File> collectFiles(ExtractRequest request) throws ArchiveException {
        List<File> fileList = new ArrayList<>();
        // Each entry is added before any expansion, so a link comes before its listed contents,
        // and duplicates are never removed.
        for (File file : request.files) {
            fileList.add(file);
            boolean isFallback = KotlinUnit.isSymbolicLink(file);
            JsonUtil.LinkMode fallback = request.linkOption.getLinkMode();
// link file
            if (isFallback && !JsonUtil.LinkMode.INCLUDE_LINK_ONLY.equals(fallback)) {
                fileList.addAll(KotlinUnit.listFilesRecursively(file, request.linkOption));
            }
        }
        return fileList;
    }


    @Override
    public void executeTask(ExtractRequest request, ProgressMonitor progressor)
            throws IOException {
        // Checked first, so an invalid link option fails before any file is collected or added.
        verifyParameters(request.linkOption);
        addFiles(collectFiles(request), progressor, request.linkOption, request.settings);

    }
}
