/*
 * Builds a plain-text send intent whose text is the title, a line break and the link, or the link
 * alone when the title is empty, and opens it through the system chooser.
 */
package app.firebase.link;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Hands a share link to the system share sheet, with the content's title in front of it.
 */
public class ShareManager {

    public static final ShareManager instance = new ShareManager();

    public static ShareManager getInstance() {
        return instance;
    }

    public void share(Context context, String link, String title) {
        if (context == null || TextUtils.isEmpty(link)) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(title) ? link : title + "\n" + link);
        Intent chooser = Intent.createChooser(send, title);
        // Starting an activity from a context that is not an activity needs a new task, otherwise
        // the start can fail.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
