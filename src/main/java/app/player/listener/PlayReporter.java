/*
 * Counts seconds of playback with a one-second CountDownTimer and hands the count to a ReportTask,
 * both after 1800 ticks of a second report timer and whenever resendReport is called. One shared
 * instance comes from getInstance. setIds stores the ids and zeroes the count, start2 starts both
 * timers, and stop or cancelCounter halt them. elapsedSeconds, reportTicks and started are the
 * state that the timers and the report calls share.
 */
package app.player.listener;

import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import com.zalsaro.common.util.LogUtil;

public class PlayReporter {

  public static PlayReporter instance;
  public static ReportTask reportTask;
  /**
   * Incremented once per CounterTimer tick; zeroed by setIds and by stop(false).
   */
  public int elapsedSeconds = 0;
  /**
   * Starts at -1, so the 1801st report-timer tick is the one that brings it to 1800;
   * cancelReportTimer puts it back to -1.
   */
  public int reportTicks = -1;
  public CounterTimer counterTimer;
  public ReportTimer reportTimer;
  public String contentId = "";
  public String sessionId = "";
  public String userId = "";

  public boolean started = false;
  /**
   * The no-argument Handler binds to the Looper of the thread that builds this object, so the
   * first getInstance call must come from a thread with a Looper; cancelCounter runs its work on
   * that thread.
   */
  public Handler handler =
      new Handler() {
        @Override
        public void handleMessage(Message msg) {}
      };

  public PlayReporter() {
    // With a Long.MAX_VALUE duration the counter ticks every second until it is cancelled and does
    // not finish on its own.
    counterTimer = new CounterTimer(Long.MAX_VALUE, 1000);
  }

  public static PlayReporter getInstance() {
    if (instance == null) {
      instance = new PlayReporter();
    }
    return instance;
  }

  public void cancelCounter() {
    handler.post(
        new Runnable() {
          @Override
          public void run() {
            counterTimer.cancel();
            started = false;
          }
        });
  }

  public final void cancelReportTimer() {
    reportTicks = -1;
    if (reportTimer != null) {
      reportTimer.cancel();
      reportTimer.onFinish();
    }
  }

  /**
   * A false reset zeroes elapsedSeconds and stops the counter; a true reset keeps both and only
   * cancels the report timer, which is what executeReport uses for an empty endId.
   */
  public void stop(boolean reset) {
    if (!reset) {
      elapsedSeconds = 0;
      counterTimer.cancel();
      started = false;
    }

    cancelReportTimer();
  }

  public void setIds(String contentId, String sessionId, String userId) {
    this.contentId = contentId;
    this.sessionId = sessionId;
    this.userId = userId;
    elapsedSeconds = 0;
  }

  /**
   * The started flag makes repeat calls no-ops, so the counter is not restarted and elapsedSeconds
   * keeps its value.
   */
  public void start2() {
    if (!started) {
      counterTimer.start();
      started = true;

      startReportTimer();
    }
  }

  /**
   * Cancelling the old timer first keeps a single report timer ticking.
   */
  public final void startReportTimer() {
    if (reportTimer != null) {
      reportTimer.cancel();
    }
    reportTimer = new ReportTimer(Long.MAX_VALUE, 1000);
    reportTimer.start();
  }

  public final void executeReport(
      final String courseId,
      final String contentId,
      String userId,
      String seconds,
      String endId) {
    // An earlier task that is still running is cancelled before the new one starts on the thread
    // pool.
    if (reportTask != null && reportTask.getStatus() == AsyncTask.Status.RUNNING) {
      reportTask.cancel(true);
    }

    reportTask = new ReportTask();
    reportTask.executeOnExecutor(
        AsyncTask.THREAD_POOL_EXECUTOR, courseId, contentId, userId, seconds, endId);

    // An empty endId keeps counting and only resets the report timer; a non-empty endId ends the
    // session and zeroes elapsedSeconds.
    stop(endId.isEmpty());
  }

  public void resendReport() {
    // Nothing is sent while userId is empty, and a negative count is sent as "0". contentId goes
    // in the courseId slot and sessionId in the contentId slot.
    if (userId.isEmpty() == false) {
      String seconds = "" + elapsedSeconds;
      if (elapsedSeconds < 0) {
        seconds = "0";
      }

      executeReport(contentId, sessionId, userId, seconds, "");

      // executeReport stopped the report timer; resume it while counting continues.
      if (started) {
        startReportTimer();
      }
    }
  }

  public class CounterTimer extends CountDownTimer {

    public CounterTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      elapsedSeconds++;
    }

    @Override
    public void onFinish() {}
  }

  public class ReportTimer extends CountDownTimer {

    public ReportTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      reportTicks++;

      // Report after 1800 ticks of one second
      if (reportTicks >= 1800) {
        // executeReport with an empty endId cancels this timer and sets reportTicks to -1, so the
        // fresh timer below starts another full 1800-tick cycle.
        String seconds = "" + elapsedSeconds;
        executeReport(contentId, sessionId, userId, seconds, "");

        // Start new timer
        startReportTimer();
      }
    }

    @Override
    public void onFinish() {}
  }

  public class ReportTask extends AsyncTask<String, Void, String> {
    @Override
    public String doInBackground(String... args) {

      // TODO this feature need fix code later
      LogUtil.e(">>>>", "reCode this feature");
      return null;
    }

    @Override
    public void onPostExecute(String output) {
      if (isCancelled()) return;
    }
  }
}
