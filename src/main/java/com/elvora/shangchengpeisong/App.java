package com.elvora.shangchengpeisong;

import android.app.Application;
import android.content.Intent;

import com.amap.api.maps.MapsInitializer;
import com.elvora.shangchengpeisong.services.PushService;

public class App extends Application {

    private static App instance;

    private boolean isInit = false;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // cacheUtils reads SPUtils before init() runs (welcome checks the agreement flag).
        com.blankj.utilcode.util.Utils.init(this);
    }

    /**
     * Runs only after the user accepted the agreement (welcome), and again on every later start;
     * only the first call does anything.
     */
    public void init() {
        if (isInit) {
            return;
        }
        isInit = true;
        // Push service.
        try {
            startService(new Intent(this, PushService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The user has agreed, so the map/location privacy consent is given.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
    }
}
