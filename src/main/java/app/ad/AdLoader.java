/*
 * Lazily creates one shared loader whose loadAd starts a fresh ad initialization task on the
 * shared thread pool.
 */
package app.ad;

import android.os.AsyncTask;

public class AdLoader {

    public static AdLoader instance;

    public InitAdTask task;

    public static synchronized AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    public void loadAd() {
        // A still-running earlier task is asked to cancel before it is replaced.
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
        }
        task = new InitAdTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
