/*
 * Progress of an archive task (state, task, work done, result): zip4j's ProgressMonitor under the
 * name the archive code uses.
 */
package archiveprogress;

public class ProgressMonitor extends net.lingala.zip4j.progress.ProgressMonitor {
}
