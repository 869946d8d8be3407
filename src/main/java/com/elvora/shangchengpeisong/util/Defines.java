/*
 * Holds shared permission request codes and Android permission names, so a permission request and
 * its result callback can be matched by code and the same permission arrays reused across screens.
 */
package com.elvora.shangchengpeisong.util;

import android.Manifest;

/**
 * @Description 配置文件
 */
public class Defines {

    //  地址
    public static final int PERMISSION_CODE_LOCATION = 10001;
    //  存储
    public static final int PERMISSION_CODE_STORAGE = 10002;
    /**
     * Each request code is distinct (10001 to 10004), which lets one result callback tell which
     * request answered.
     */
    public static final int PERMISSION_CODE_PHONE_STATE = 10003;
    public static final int PERMISSION_CODE_WRITE_SETTINGS_STATE = 10004;

    // 存储
    public static final String[] PERMISSION_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    // 获取地址
    public static final String PERMISSION_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String PERMISSION_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;

    /**
     * Camera and microphone sit in one array so both can be requested in a single call.
     */
    public static final String[] Video = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};

    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

    public static String INTENT_CHECKED_LOCATION = "checkedLocation";


}
