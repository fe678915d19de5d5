/*
 * The background executor for the game SDK's file work (unzipping, copying).
 */
package threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkerPool {

    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private WorkerPool() {
    }
}
