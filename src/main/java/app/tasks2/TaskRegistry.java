/*
 * Tracks jobs in a shared map keyed by each data source's fzd() value; cancelTask removes one and
 * flags it cancelled, then calls zJ().
 */
package app.tasks2;

import java.util.concurrent.ConcurrentHashMap;

import app.cache.settings.c_2;

public abstract class TaskRegistry {
    public static final ConcurrentHashMap activeJobs = new ConcurrentHashMap();

    public static synchronized void cancelTask(c_2 dataSource) {
        // Nothing is flagged when the key is missing, yet zJ() still runs.
        ActiveJob job = (ActiveJob) TaskRegistry.activeJobs.remove(dataSource.fzd());
        if (job != null) {
            job.cancelled = true;
        }

        dataSource.zJ();
        dataSource.fzd();
    }
}
