/*
 * Counts seconds of playback with a one-second CountDownTimer and sends the count in the
 * background through APIXMediaPlay.playDurationRecord. Sends happen on demand and every 30 minutes
 * from a second timer. A shared instance comes from getInstance, and startTracking starts both
 * timers. Each send cancels the report timer, and the caller restarts it while tracking is on. The
 * elapsed count is reset only by stopTracking(false), so each report carries the total since then.
 */
package app.player.control;

import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import com.sdmc.xmedia.acpi.APIXMediaPlay;
import com.sdmc.xmedia.elements.ReturnDefaultElement;

public class PlayDurationTracker {
    /**
     * Created lazily by getInstance.
     */
    public static PlayDurationTracker instance;
    public ElapsedTimer elapsedTimer;
    public ReportTimer reportTimer;
    public static ReportTask reportTask;
    public int elapsedSeconds = 0;
    /**
     * Ticks of the report timer since the last send. It starts at -1, so reaching 1800 takes 1801
     * ticks, and cancelReportTimer sets it back to -1.
     */
    public int recordSeconds = -1;
    public String contentId = "";
    public String sessionId = "";
    public String userId = "";
    public boolean started = false;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    public PlayDurationTracker() {
        // A Long.MAX_VALUE duration makes the timer tick every second with no practical end.
        elapsedTimer = new ElapsedTimer(Long.MAX_VALUE, 1000);
    }

    public void stopElapsedTimer() {
        // Cancellation is posted to the handler, so it runs later on the thread whose Looper the
        // handler was created with. elapsedSeconds is kept.
        handler.post(new Runnable() {
            @Override
            public void run() {
                elapsedTimer.cancel();
                started = false;
            }
        });
    }

    public static PlayDurationTracker getInstance() {
        if (instance == null) {
            instance = new PlayDurationTracker();
        }
        return instance;
    }

    public final void cancelReportTimer() {
        recordSeconds = -1;
        if (reportTimer != null) {
            reportTimer.cancel();
            reportTimer.onFinish();
        }
    }

    /**
     * With pendingResume true, only the report timer stops; false also zeroes the count and stops
     * the elapsed timer.
     */
    public void stopTracking(boolean pendingResume) {
        if (!pendingResume) {
            elapsedSeconds = 0;
            elapsedTimer.cancel();
            started = false;
        }
        cancelReportTimer();
    }

    public void reportCurrentDuration() {
        // Nothing is sent without a user id, and a negative count is sent as "0".
        if (!userId.isEmpty()) {
            String duration = elapsedSeconds >= 0 ? elapsedSeconds + "" : "0";
            sendPlayDuration(contentId, sessionId, userId, duration, "");
            // sendPlayDuration stopped the report timer; resume it while tracking continues.
            if (started) {
                startReportTimer();
            }
        }
    }

    public void startTracking() {
        // started keeps a second call from starting the timers twice.
        if (!started) {
            elapsedTimer.start();
            started = true;
            startReportTimer();
        }
    }

    public final void startReportTimer() {
        // Cancels the old timer before replacing it, so two report timers never tick together.
        if (reportTimer != null) {
            reportTimer.cancel();
        }
        reportTimer = new ReportTimer(Long.MAX_VALUE, 1000);
        reportTimer.start();
    }

    public class ElapsedTimer extends CountDownTimer {

        public ElapsedTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            elapsedSeconds++;
        }

        @Override
        public void onFinish() {

        }
    }

    public class ReportTimer extends CountDownTimer {

        public ReportTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            recordSeconds += 1;
            // After 30 minutes of ticks, the send calls stopTracking, which cancels this timer, so
            // a new one is started right after.
            if (recordSeconds >= 30 * 60) {
                String duration = elapsedSeconds + "";
                sendPlayDuration(contentId, sessionId, userId, duration, "");
                startReportTimer();
            }
        }

        @Override
        public void onFinish() {

        }
    }

    public class ReportTask extends AsyncTask<String, Void, ReturnDefaultElement> {
        @Override
        public ReturnDefaultElement doInBackground(String... params) {
            if (isCancelled()) {
                return null;
            }
            APIXMediaPlay mediaPlay = new APIXMediaPlay();
            // Parameter order is contentId, sessionId, userId, duration, status, as passed by
            // sendPlayDuration.
            return mediaPlay.playDurationRecord(params[0], params[1], params[2], params[3], params[4]);
        }

        @Override
        public void onPostExecute(ReturnDefaultElement result) {
            if (isCancelled()) {
                return;
            }
            if (result != null) {
                if (result.resultCode != 0) { //error

                }
            }
        }
    }

    public final void sendPlayDuration(String contentId, String sessionId, String userId,
                                       String playDuration, String status) {
        if (reportTask != null) {
            // A send still running is cancelled with interruption before a new one starts, and its
            // result is then ignored in onPostExecute.
            if (reportTask.getStatus() == AsyncTask.Status.RUNNING) {
                reportTask.cancel(true);
            }
        }
        reportTask = new ReportTask();
        reportTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, contentId, sessionId, userId, playDuration, status);
        // An empty status, which both callers here pass, keeps the elapsed count and stops only
        // the report timer.
        stopTracking(status.isEmpty());
    }
}
