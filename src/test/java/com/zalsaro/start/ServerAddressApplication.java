package com.zalsaro.start;

import com.orhanobut.hawk.Hawk;
import com.zalsaro.TableMainApplication;
import com.zalsaro.common.util.UserInfoUtils;

/**
 * The app as the start command and the tests boot it: before TableMainApplication starts, its
 * server-address setting (Hawk "curApiAddress", where the server-settings screen keeps it) is
 * pointed at {@link #address}.
 */
public class ServerAddressApplication extends TableMainApplication {
    public static String address;

    @Override
    public void onCreate() {
        Hawk.init(this).build();
        if (address != null) UserInfoUtils.Companion.saveCurApiAddress(address);
        super.onCreate();
    }
}
