/*
 * Parses the application's zonesJson with Gson into a list, using the type from
 * WorldModelListType, and inserts every entry with worldDao().insertAll; when zonesJson is null
 * nothing happens.
 */
package com.test.alarmclock;

import com.google.gson.Gson;

import java.util.List;

public final class CacheLoader implements Runnable {
    public final MyApplication app;

    public CacheLoader(MyApplication app) {
        this.app = app;
    }

    @Override
    public final void run() {
        MyApplication app = this.app;
        String zonesJson = app.zonesJson;
        if (zonesJson != null) {
            List zoneList = (List) new Gson().fromJson(zonesJson, new WorldModelListType().getType());
            app.alarmHelper.worldDao().insertAll(zoneList);
        }
    }
}
