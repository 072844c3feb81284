package app.player.widget;

import androidx.mediarouter.app.MediaRouteDialogFactory;

/**
 * The dialogs the player's cast button opens: the media router's own device chooser and
 * controller.
 */
public class CastDialogFactory extends MediaRouteDialogFactory {
}
