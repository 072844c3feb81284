package app.common.core.startup.launch

import android.app.Application
import com.google.firebase.FirebaseApp
import com.zalsaro.common.ActivityStackManager

/**
 * What the app starts with: Firebase (its app id and keys come from the google_* string
 * resources), which dynamic links, messaging and analytics use, and ActivityStackManager, which
 * follows the activities (the picture-in-picture ones).
 */
object StartupInitializer {
    fun init(app: Application) {
        FirebaseApp.initializeApp(app)
        ActivityStackManager.getInstance().register(app)
    }
}
