/*
 * Routes an incoming deep-link Intent to a screen. handleIntent reads the Intent's data Uri and
 * stops unless it has a non-empty path and DeepLinkUtils.isOwnScheme accepts it. It then parses
 * the link into DeepLinkParams and switches on the exact path: /jump opens a web page, /native and
 * /native_no_params open native screens, /auth opens UserAuthenticationActivity and /isInstall
 * runs a JavaScript callback. The /jump, /native and /native_no_params branches honour need_login
 * and send logged-out users to LoginActivity instead of the target. A single shared instance is
 * used, and static state persists between calls: the nativeClasses lookup and a reused WebView.
 */
package com.quatatec.plus.statistic.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.quatatec.plus.statistic.deeplink.DeepLinkParams;
import com.quatatec.plus.statistic.deeplink.DeepLinkParser;
import com.quatatec.plus.statistic.deeplink.DeepLinkUtils;
import com.quatatec.plus.statistic.log.AppLogger;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.home.hotchat.expedition.WealthExpeditionFragment;
import com.cybetra.yami.ui.user.activity.LoginActivity;
import com.cybetra.yami.ui.user.activity.UserAuthenticationActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DeepLinkHandler {

    //所有的native页面
    public static Map<String, Class<?>> nativeClasses = new HashMap<>();

    /**
     * Created lazily from the application context on the first /isInstall link, then kept for
     * every later call.
     */
    private static WebView webView;

    /**
     * Created eagerly; the private constructor keeps this the only instance.
     */
    private static DeepLinkHandler instance = new DeepLinkHandler();

    private DeepLinkHandler(){}

    public static DeepLinkHandler getInstance(){
        return instance;
    }

    /**
     * 处理deep link
     */
    public boolean handleIntent(Activity activity, Intent intent) {
        // Stays false on every path except /jump, so callers see true only after a /jump link,
        // even when the user was sent to login instead; the other branches may navigate but still
        // report false.
        boolean handle = false;
        Uri data = intent.getData();
        if (data == null) {//没有链接不走
            return handle;
        }

        String uri = "";
        uri = data.toString();
        if (!TextUtils.isEmpty(uri)) {//链接为空不走
            String path = "";
            path = data.getPath();

            if (TextUtils.isEmpty(path)) {//路径不存在不走
                return handle;
            }

            if (DeepLinkUtils.isOwnScheme(uri)) {//是自己的scheme

                DeepLinkParams params = DeepLinkParser.parse(uri);

                Set<String> set = params.getKeys();

                // Only the exact string "1" requires login; "true", "0" or a missing parameter all
                // mean no login.
                boolean needLogin = TextUtils.equals("1", params.getParam("need_login"));

                if (TextUtils.equals("/jump", path)) {
                    //跳转页面
                    String url = DeepLinkUtils.buildUrl(activity, params, params.getParam("url"));

                    // The page url is built from the url parameter plus the parsed parameters, and
                    // the unchanged original link travels along as jump_uri.
                    Bundle extras = new Bundle();
                    extras.putString("url", url);
                    extras.putString("jump_uri", uri);

                    if (needLogin) {
                        //需要登陆
                        if (UserSessionManager.isLoggedIn()) {
                            //已经登陆
                            DeepLinkUtils.openWebPage(activity, extras);
                        } else {
                            //未登陆跳登陆页面
                            LoginActivity.launchLogin(activity);
                        }
                    } else {
                        DeepLinkUtils.openWebPage(activity, extras);
                    }

                    handle = true;
                } else if (TextUtils.equals("/native", path)) {
                    //跳转原生页面
                    String name = params.getParam("name");
                    // treasure is checked before the nativeClasses lookup, so it needs no
                    // registration; activity must be an AppCompatActivity here or the cast throws
                    // ClassCastException.
                    if("treasure".equals(name)){//表示跳转寻宝
                        if (needLogin) {
                            //需要登陆
                            if (UserSessionManager.isLoggedIn()) {
                                //已经登陆
                                WealthExpeditionFragment.show((AppCompatActivity) activity);
                            } else {
                                //未登陆跳登陆页面
                                LoginActivity.launchLogin(activity);
                            }
                        } else {
                            WealthExpeditionFragment.show((AppCompatActivity) activity);
                        }
                    }else{
                        Bundle bundle = new Bundle();
                        // Looks up the public static nativeClasses map by the name parameter; a
                        // missing or unregistered name returns false without opening anything.
                        Class betatilsClass = nativeClasses.get(name);
                        if(betatilsClass == null){
                            return handle;
                        }

                        if (set != null) {
                            Iterator<String> it = set.iterator();
                            while (it.hasNext()){
                                String key = it.next();
                                // Every parameter except name is forwarded as a string extra;
                                // name=profile&uid=7&need_login=1 yields extras uid=7 and
                                // need_login=1.
                                if(!key.equals("name")){
                                    bundle.putString(key, params.getParam(key));
                                }
                            }
                        }

                        if (needLogin) {
                            //需要登陆
                            if (UserSessionManager.isLoggedIn()) {
                                //已经登陆
                                DeepLinkUtils.openNativePage(activity, betatilsClass, bundle);
                            } else {
                                //未登陆跳登陆页面
                                LoginActivity.launchLogin(activity);
                            }
                        } else {
                            DeepLinkUtils.openNativePage(activity, betatilsClass, bundle);
                        }
                    }

                } else if (TextUtils.equals("/native_no_params", path)) {
                    //跳转原生无参数页面
                    String aName = params.getParam("a_name");

                    try {
                        // The class is resolved under the app package's ui subpackage, so a_name
                        // main.SettingsActivity loads <package>.ui.main.SettingsActivity; a
                        // missing a_name gives a name ending in ui.null, which fails and is
                        // logged.
                        Class cls = Class.forName(activity.getPackageName() + ".ui." + aName);
                        Bundle bundle = new Bundle();
                        if (set != null) {
                            Iterator<String> it = set.iterator();
                            while (it.hasNext()){
                                String key = it.next();
                                // Unlike /native, all parameters are copied here, including a_name
                                // and need_login.
                                bundle.putString(key, params.getParam(key));
                            }
                        }

                        if (needLogin) {
                            //需要登陆
                            if (UserSessionManager.isLoggedIn()) {
                                //已经登陆
                                DeepLinkUtils.openNativePage(activity, cls, bundle);
                            } else {
                                //未登陆跳登陆页面
                                LoginActivity.launchLogin(activity);
                            }
                        } else {
                            DeepLinkUtils.openNativePage(activity, cls, bundle);
                        }
                    } catch (Exception e) {
                        // Any failure, such as ClassNotFoundException for an unknown a_name, is
                        // only logged, and the method still returns false.
                        AppLogger.log(e.getMessage());
                    }
                } else if (TextUtils.equals("/auth", path)) {
                    //跳转认证页面
                    activity.startActivity(new Intent(activity, UserAuthenticationActivity.class));
                } else if (TextUtils.equals("/isInstall", path)) {
                    //判断是否安装
                    String callback = params.getParam("callback");

                    // Wraps the callback parameter in an immediately invoked function that calls
                    // it with 1; callback=onApp loads javascript:(function() {onApp(1)})().
                    String str = "javascript:(function() {" + callback + "(1)})()";

                    // Errors from creating the WebView or loading the script are logged, not
                    // rethrown.
                    try {
                        if (webView == null) {
                            webView = new WebView(activity.getApplicationContext());
                        }
                        webView.loadUrl(str);
                    } catch (Exception e) {
                        AppLogger.log(e.getMessage());
                    }
                }
            }
        }

        return handle;
    }
}
