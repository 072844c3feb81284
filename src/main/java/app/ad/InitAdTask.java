/*
 * Runs the ad API initialization off the main thread, then logs the returned element on the main
 * thread unless the task was cancelled or got nothing back.
 */
package app.ad;

import android.os.AsyncTask;

import com.sdmc.xmedia.acpi.ADApi;
import com.sdmc.xmedia.elements.ReturnADElement;
import com.zalsaro.common.util.LogUtil;

public class InitAdTask extends AsyncTask<Void, Void, ReturnADElement> {

    @Override
    public ReturnADElement doInBackground(Void... voids) {
        // A task cancelled before it starts never creates or calls the API.
        if (isCancelled()) {
            return null;
        }

        ADApi api = new ADApi();
        return api.initADApi();
    }

    @Override
    public void onPostExecute(ReturnADElement result) {
        if (isCancelled() || result == null) {
            return;
        }

        LogUtil.d("InitAdTask", result.toString());
        super.onPostExecute(result);
    }
}
