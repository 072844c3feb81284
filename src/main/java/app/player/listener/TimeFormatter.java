/*
 * Formats a millisecond duration as mm:ss, or as hh:mm:ss from one hour up, capped at 99:59:59.
 */
package app.player.listener;

public class TimeFormatter {
  /**
   * Zero, negative input or anything under one second gives "00:00". Example: 3,725,000 ms is 3725
   * s and 62 minutes, so hours 1, minutes 2 and seconds 5 give "01:02:05". 100 hours or more
   * returns "99:59:59".
   */
  public static String formatTime(long totalMilliSeconds) {
    String time = "00:00";
    int total_seconds = (int) (totalMilliSeconds / 1000);

    if (total_seconds > 0) {
      int minutes = total_seconds / 60;

      if (minutes < 60) {
        total_seconds %= 60;
        time = padding(minutes) + ":" + padding(total_seconds);
      } else // hours needed
      {
        int hours = minutes / 60;

        if (hours > 99)
        {
          return "99:59:59";
        } else {
          minutes = minutes % 60;
          total_seconds = (total_seconds - (hours * 3600)) - (minutes * 60);

          String hoursStr = padding(hours) + ":";
          time = hoursStr + padding(minutes) + ":" + padding(total_seconds);
        }
      }
    }

    return time;
  }

  /**
   * Pads 0 to 9 to two digits; other values, negative ones included, are printed as they are.
   */
  public static String padding(int value) {
    if ((value >= 0) && (value < 10)) {
      return "0" + Integer.toString(value); // 0...9 -> 00...09
    }
    return value + ""; // > 9 or < 0
  }
}
