/*
 * A small stand-in for LitePal (org.litepal), written for this app: the Application base class
 * that hands LitePal the application context.
 */
package org.litepal;

import android.app.Application;

public class LitePalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }
}
