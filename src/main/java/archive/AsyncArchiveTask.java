/*
 * Base of the archive tasks: execute sizes the work, then runs the task on the caller's thread or,
 * when the parameters ask for it, on their executor, and ends the progress monitor with the
 * result or the error.
 */
package archive;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

import archiveexception.ArchiveException;
import archiveprogress.ProgressMonitor;

public abstract class AsyncArchiveTask<T> {

    /** Where a task runs and the monitor that follows it. */
    public static class TaskParameters {
        final ExecutorService executorService;
        final boolean runInThread;
        final ProgressMonitor progressMonitor;

        public TaskParameters(ExecutorService executorService, boolean runInThread, ProgressMonitor progressMonitor) {
            this.executorService = executorService;
            this.runInThread = runInThread;
            this.progressMonitor = progressMonitor;
        }
    }

    private final ProgressMonitor progressMonitor;
    private final boolean runInThread;
    private final ExecutorService executorService;

    public AsyncArchiveTask(TaskParameters parameters) {
        this.progressMonitor = parameters.progressMonitor;
        this.runInThread = parameters.runInThread;
        this.executorService = parameters.executorService;
    }

    public void execute(T request) throws ArchiveException {
        if (runInThread && ProgressMonitor.State.BUSY.equals(progressMonitor.getState())) {
            throw new ArchiveException("invalid operation - archive is busy");
        }
        progressMonitor.fullReset();
        progressMonitor.setState(ProgressMonitor.State.BUSY);
        progressMonitor.setCurrentTask(getTask());
        progressMonitor.setTotalWork(calculateTotalWork(request));
        if (runInThread) {
            executorService.execute(() -> {
                try {
                    run(request);
                } catch (ArchiveException ignored) {
                    // the monitor holds the error
                } finally {
                    executorService.shutdown();
                }
            });
        } else {
            run(request);
        }
    }

    private void run(T request) throws ArchiveException {
        try {
            executeTask(request, progressMonitor);
            progressMonitor.endProgressMonitor();
        } catch (ArchiveException e) {
            progressMonitor.endProgressMonitor(e);
            throw e;
        } catch (Exception e) {
            progressMonitor.endProgressMonitor(e);
            throw new ArchiveException(e.getMessage(), e);
        }
    }

    protected abstract long calculateTotalWork(T request) throws ArchiveException;

    protected abstract void executeTask(T request, ProgressMonitor progressMonitor) throws IOException;

    protected abstract ProgressMonitor.Task getTask();
}
