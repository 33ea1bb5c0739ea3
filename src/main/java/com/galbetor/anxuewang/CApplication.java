/*
 * Application subclass that sets up process-wide services at startup: xUtils, a WeChat API object
 * kept in the static api field, ExoPlayer for video playback and caching, and FlutterBoost with a
 * delegate that opens Flutter pages in FlutterBstActivity. It keeps three separate activity lists
 * that screens register into, each of which can be finished as a group. For example,
 * BaseFragment.setCode calls removeALLActivity_ after it clears the authorization. The remaining
 * methods are getter and setter pairs over the default SharedPreferences, and each setter writes
 * with commit.
 */
package com.galbetor.anxuewang;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.galbetor.anxuewang.activity.FlutterBstActivity;
import com.galbetor.anxuewang.http.OkHttp;
import com.galbetor.anxuewang.utils.Config;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.flutter.Log;
import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class CApplication extends Application {

	/**
	 * Filled by addActivity and finished by removeALLActivity_; addActivity1 and
	 * addActivityLoading fill the other two lists independently.
	 */
	private List<Activity> oList;
	private List<Activity> oList1;
	private List<Activity> oListLoading;
	
	public static IWXAPI api;
	
	/**
	 * Assigned in onCreate, so it is null until the application has been created.
	 */
	public static CApplication sInstance;

	@Override
	public void onCreate() {
		super.onCreate();
		x.Ext.init(this);
		x.Ext.setDebug(false);
		sInstance = this;
		oList = new ArrayList<>();
		oList1 = new ArrayList<>();
		oListLoading = new ArrayList<>();
		// The third argument of createWXAPI turns off signature checking; the app is then
		// registered under Config.APP_ID.
		api = WXAPIFactory.createWXAPI(this, Config.APP_ID, false);
		api.registerApp(Config.APP_ID);
		// These factories are global, so every GSYVideoPlayer created afterwards uses ExoPlayer
		// and its cache.
		PlayerFactory.setPlayManager(Exo2PlayerManager.class);//ExoPlayer模式
		CacheFactory.setCacheManager(ExoPlayerCacheManager.class);//exo缓存模式
		FlutterBoost.instance().setup(this, new FlutterBoostDelegate() {

			@Override
			public void pushNativeRoute(FlutterBoostRouteOptions options){
				// Native route requests are only logged and open no screen.
				Log.d(">************","跳转");
			}

			@Override
			public void pushFlutterRoute(FlutterBoostRouteOptions options) {
				// Builds a cached-engine intent for FlutterBstActivity with a transparent
				// background, passing on the route's uniqueId, page name and arguments. Because
				// the engine is not destroyed with the activity, it can be reused. Both the build
				// and the launch need FlutterBoost to have a current activity.
				Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBstActivity.class)
                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
						.destroyEngineWithActivity(false)
						.uniqueId(options.uniqueId())
						.url(options.pageName())
						.urlParams(options.arguments())
						.build(FlutterBoost.instance().currentActivity());
				FlutterBoost.instance().currentActivity().startActivity(intent);
			}
		}, engine -> {

		});
	}

    /**
     * Static accessor that returns the same instance as a plain Context.
     */
    public static Context sInstance() {
		return sInstance;
	}

	//把界面存到集合里面
	public void addActivity(Activity activity) {
		if (!oList.contains(activity)) {
			oList.add(activity);
		}
	}

	/**
	 * Sets a static flag in OkHttp to true; nothing in this class sets it back.
	 */
	public void setIsShow(){
        OkHttp.isShow = true;
	}
	
	//遍历集合退出所有界面
		public void removeALLActivity_() {
			// Calls finish on each registered activity; the entries stay in the list afterwards.
			for (Activity activity : oList) {
				activity.finish();
			}
		}
		
		/**
		 * Second group, registered and finished separately from oList.
		 */
		public void addActivity1(Activity activity) {
			if (!oList1.contains(activity)) {
				oList1.add(activity);
			}
		}
		public void removeALLActivity1() {
			for (Activity activity : oList1) {
				activity.finish();
			}
		}
		
		/**
		 * Third group, also independent of the other two lists.
		 */
		public void addActivityLoading(Activity activity) {
			if (!oListLoading.contains(activity)) {
				oListLoading.add(activity);
			}
		}
		public void removeALLActivityLoading() {
			for (Activity activity : oListLoading) {
				activity.finish();
			}
		}
	/**
	 * Returns false until setLogin has stored a value.
	 */
	public boolean isLogin(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		return prefs.getBoolean("USER_ISLOGIN", false);
	}
	public void setLogin(boolean isLogin){
		// commit writes synchronously on the calling thread, and its boolean result is not used.
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("USER_ISLOGIN", isLogin).commit();
	}

	/**
	 * Reads LOGIN_FIRST with a default of false; setFirst writes this key.
	 */
	public boolean isFirst(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		return prefs.getBoolean("LOGIN_FIRST", false);
	}
	public void setFirst(boolean isLogin){
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("LOGIN_FIRST", isLogin).commit();
	}


	/**
	 * Unlike the other flags, this one defaults to true when nothing has been stored.
	 */
	public boolean isJG1(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		return prefs.getBoolean("ISJG1", true);
	}
	public void setISJG1(boolean isJG1){
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("ISJG1", isJG1).commit();
	}

	public boolean isVoice(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		return prefs.getBoolean("ISVOICE", false);
	}
	public void setVoice(boolean isVoice){
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("ISVOICE", isVoice).commit();
	}


	/**
	 * Defaults to an empty string, while the other string getters default to null.
	 */
	public String getSex(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		return prefs.getString("SEX", "");
	}
	public void setSex(String sex){
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("SEX", sex).commit();
	}

	/**
	 * Reads the value stored under the key "TOKEN", or null if it was never set.
	 */
	public String getXlTest(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		return prefs.getString("TOKEN", null);
	}
	public void setXLTest(String token){
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("TOKEN", token).commit();
	}

	/**
	 * Null if it was never set, but an empty string after BaseFragment's logout codes, so callers
	 * can see either value.
	 */
	public String getAuthorization(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		return prefs.getString("Authorization", null);
	}
	public void setAuthorization(String key){
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("Authorization", key).commit();
	}
	/**
	 * Defaults to 14 when no size has been stored.
	 */
	public int getTextSize(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		return prefs.getInt("TEXTSIZE", 14);
	}
	public void setTextSize(int x){
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putInt("TEXTSIZE", x).commit();
	}



	public String getName(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		return prefs.getString("NAME", null);
	}
	public void setName(String key){
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("NAME", key).commit();
	}

	public String getKeyList(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		return prefs.getString("KEYLIST", null);
	}
	public void setKeyList(String key){
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("KEYLIST", key).commit();
	}

	public String getPhone(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		return prefs.getString("PHONE", null);
	}
	public void setPhone(String key){
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("PHONE", key).commit();
	}


	public String getData(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		return prefs.getString("DATA", null);
	}
	public void setData(String data){
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("DATA", data).commit();
	}


	public String getData1(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		return prefs.getString("DATA1", null);
	}
	public void setData1(String data){
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("DATA1", data).commit();
	}

	public String getHomeNew(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		return prefs.getString("getHomeNew", null);
	}
	public void setHomeNew(String getHomeNew){
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("getHomeNew", getHomeNew).commit();
	}

	public String getHomeNew1(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		return prefs.getString("getHomeNew1", null);
	}
	public void setHomeNew1(String getHomeNew1){
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("getHomeNew1", getHomeNew1).commit();
	}

	public String getHomeNew2(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		return prefs.getString("getHomeNew2", null);
	}
	public void setHomeNew2(String getHomeNew2){
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("getHomeNew2", getHomeNew2).commit();
	}

	/**
	 * Reads the key "AuthId", not a key named after the method.
	 */
	public String getCId(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		return prefs.getString("AuthId", null);
	}
	public void setCId(String getCId){
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("AuthId", getCId).commit();
	}
	public String getRefresh_Token(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		return prefs.getString("Refresh_Token", null);
	}
	/**
	 * Writes the key "Refresh_Token"; the parameter name does not affect which key is written.
	 */
	public void setRefresh_Token(String getCId){
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("Refresh_Token", getCId).commit();
	}

	/**
	 * The body is empty, so calling it changes no state.
	 */
	public static void setWifi(boolean wifi) {
	}
}
