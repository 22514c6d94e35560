/*
 * Keeps the User parsed from a server JSON reply in a static field that every instance shares. It
 * also writes a login name, a password, a not-first-load flag and a user id through
 * SharedRrefsGuideUtil, logging each step.
 */
package com.android.shandongtuoyantuoyanlvyou.utils;

import android.content.Context;

import com.android.shandongtuoyantuoyanlvyou.entity.User;
import com.google.gson.Gson;
import com.tuoyan.baselibrary.utils.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class WriteinShare {
    public static WriteinShare instance;
    private static User user;
    public WriteinShare() {
    }

    /**
     * Builds a new object on every call and replaces instance, yet the user carries over because
     * its field is static.
     */
    public static WriteinShare getInstance() {
        instance = new WriteinShare();
        return instance;
    }
    public void puttUserEntity(JSONObject response) throws JSONException {
        Gson gSon = new Gson();
       // Reads "dataInfo" as a JSON string and maps it onto User; a missing key throws
       // JSONException before anything is stored.
       User user = gSon.fromJson(response.getString("dataInfo"), User.class);
        UiUtil.MyLogsmall("puttUserEntity",user.toString());
        UiUtil.MyLogsmall("putuserentity","success");
        putuser(user);
    }
    private void putuser(User userdata){
        this.user=userdata;
    }
    public  User getUserEntity(){
        // Returns null until puttUserEntity has succeeded in this process.
        UiUtil.MyLogsmall("getuserentity",String.valueOf(user));
        return user;
    }
    public  void writeusps(String name,String password,Context context){
        SharedRrefsGuideUtil.putValue(context,"name",name);
        SharedRrefsGuideUtil.putValue(context,"password",password);
        UiUtil.MyLogsmall("writeusps","success");
    }
    public void writenotfirst(Context context,boolean notfirst){
        SharedRrefsGuideUtil.putValue(context,"notfirstload",notfirst);
        UiUtil.MyLogsmall("writenotfirst","success");
    }
    public static void writeIdinLocation(Context context,String id){
        SharedRrefsGuideUtil.putValue(context,"userId",id);
        UiUtil.MyLogsmall("writeIdinLocation","success");
    }
}
