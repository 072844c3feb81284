/*
 * Expanded Cast controller screen that locks its orientation by device class and puts a Cast route
 * button in its options menu. buildCastOptions wires the media notification and the
 * expanded-controller target back to this same activity and reads the receiver application id from
 * string resources. onCreate sets the orientation after super.onCreate and then calls
 * buildCastOptions.
 */
package com.zalsaro.cast;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.zalsaro.common.CommonManager;
import com.zalsaro.player.R;

public class ExpandedControlsActivity extends ExpandedControllerActivity {

    // Builds CastOptions with the receiver application id from resources
    public CastOptions buildCastOptions(Context context) {
        // Tapping the media notification opens this activity, so the notification and the expanded
        // controller lead to the same screen.
        NotificationOptions options = new NotificationOptions.Builder()
                .setTargetActivityClassName(ExpandedControlsActivity.class.getName()).build();
        CastMediaOptions castMediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(options)
                .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
                .build();

        return new CastOptions.Builder()
                .setReceiverApplicationId(context.getString(R.string.app_id))
                .setCastMediaOptions(castMediaOptions)
                .build();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are held in portrait, while tablets get SENSOR_LANDSCAPE, which follows the
        // sensor between both landscape directions.
        if (!CommonManager.isTablet()) {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        buildCastOptions(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.expanded_controller, menu);
        // The menu must be inflated first, because the route button is attached to the existing
        // media_route_menu_item entry.
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        // Returning true makes the inflated menu, with its route button, visible.
        return true;
    }
}
