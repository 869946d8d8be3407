/*
 * Persists the logged-in user and two one-time flags in a named SharedPreferences store through
 * SPUtils, with the user bean kept as Gson JSON under one key that loginOut removes.
 */
package com.elvora.shangchengpeisong.util;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.elvora.shangchengpeisong.myBean.login_Bean;

public class cacheUtils {

    private static SPUtils spUtils = SPUtils.getInstance("shop_sp_name");

    /***
     * 保存用户信息bean
     */
    public static void saveLoginBean( login_Bean loginbean) {
        // Serialization or write errors are swallowed, so a failed save is silent.
        try{
            spUtils.put("SP_USERBEAN", new Gson().toJson(loginbean));
        }catch (Exception e){

        }
    }

    public static login_Bean getLoginBean(){
        try {
            String json = spUtils.getString("SP_USERBEAN");
            // Any parsing failure returns null, so callers must handle a missing user.
            return new Gson().fromJson(json, login_Bean.class);
        }catch (Exception e){
            return null;
        }
    }

    /***
     * 添加一个Key SP_Qx
     */
    public static void setShowQx(){
        try {
            spUtils.put("SP_Qx", true);
        }catch (Exception e){

        }
    }

    public static boolean getShowQx(){

        // Both flags default to false until their setter runs once; nothing here clears them, and
        // loginOut leaves them set.
        return spUtils.getBoolean("SP_Qx", false);
    }


    /***
     * 添加一个Key SP_Xy1
     */
    public static void setShowXy(){
        try {
            spUtils.put("SP_Xy1", true);
        }catch (Exception e){

        }
    }

    public static boolean getShowXy(){

        return spUtils.getBoolean("SP_Xy1", false);
    }


    /**
     * 清理个人信息
     */
    public static void loginOut(){
        spUtils.remove("SP_USERBEAN");
    }


}
