/*
 * Shared holder for a single AMap location client. init tears down any earlier client and builds a
 * new one for a one-shot fix with address, reporting to the given screen. start and stop do
 * nothing until init has run or after destroy. A screen calls init, then start, and then destroy
 * when it is done.
 */
package com.lornevio.teacher_xia.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/** One AMap location client for the screens that need a fix with address; results go to the screen given to init. */
public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();
    private AMapLocationClient client;

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces any earlier client, so only one exists, and the previous screen stops receiving
     * results.
     */
    public <T extends Context & AMapLocationListener> void init(T screen) {
        destroy();
        // The client is built on the application context; the screen is held only as the listener
        // until destroy.
        client = new AMapLocationClient(screen.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        // One fix per start, including an address.
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(screen);
    }

    public void start() {
        if (client != null) {
            client.startLocation();
        }
    }

    public void stop() {
        if (client != null) {
            client.stopLocation();
        }
    }

    public void destroy() {
        if (client != null) {
            client.onDestroy();
            // Cleared so start and stop are no-ops until the next init.
            client = null;
        }
    }
}
