/*
 * All three public methods end in request, which gathers the device id, app version, channel, IP,
 * device number, IMEI and Android id through ClickUtils2, adds Build.MODEL, and calls
 * quickRegisterOrLogin with a long positional argument list. oneKeyLogin and thirdPartyLogin go
 * through login, which maps their fields onto request's parameters and leaves code, codeType and
 * customerId null. Nothing is subscribed here, so the request runs only when a caller subscribes
 * to the returned Observable.
 */
package com.quatatec.plus.statistic.login;

import android.content.Context;
import android.os.Build;

import com.cybetra.yami.common.base.BaseResponse;
import com.cybetra.yami.common.http.ApiClient;
import com.cybetra.yami.common.utils.ClickUtils2;
import com.cybetra.yami.ui.user.bean.User;

import io.reactivex.Observable;

/**
 * The login requests of the one-key and third-party logins, both through quickRegisterOrLogin with
 * this device's fields; fields a route doesn't use are left out (null). entranceType is sent as the
 * login source (scource).
 */
public class LoginRequests {

    /**
     * gender and signature are accepted but not passed on, and extraInfo goes through as check.
     */
    public static Observable<BaseResponse<User>> oneKeyLogin(Context context, String tel, String wechatOpenId, String qqOpenId,
                                                             String nickName, String avatarUrl, String gender, String signature,
                                                             String extraInfo, int entranceType) {
        return login(context, tel, wechatOpenId, qqOpenId, nickName, avatarUrl, extraInfo, entranceType);
    }

    public static Observable<BaseResponse<User>> thirdPartyLogin(Context context, String wechatOpenId, String qqOpenId, String tel, int entranceType) {
        // Nickname, avatar and check are null here, so only the ids, tel and entranceType come
        // from the caller.
        return login(context, tel, wechatOpenId, qqOpenId, null, null, null, entranceType);
    }

    private static Observable<BaseResponse<User>> login(Context context, String tel, String wechatOpenId, String qqOpenId,
                                                        String nickName, String headUrl, String check, int entranceType) {
        // request takes headUrl before nickName, the reverse of login's order, and oneKeyLogin's
        // avatarUrl arrives as headUrl.
        return request(context, entranceType, tel, wechatOpenId, qqOpenId, null, null, headUrl, nickName, null, check);
    }

    /** quickRegisterOrLogin with this device's fields and the given ones (null ones are left out). */
    public static Observable<BaseResponse<User>> request(Context context, int entranceType, String tel, String wechatOpenId,
                                                         String qqOpenId, String code, String codeType, String headUrl,
                                                         String nickName, String customerId, String check) {
        String deviceId = ClickUtils2.getDeviceId(context);
        String version = ClickUtils2.getAppVersion();
        String channel = ClickUtils2.getChannel(context);
        String ip = ClickUtils2.getIp(context);
        // Arguments are positional: version, channel, ip, Build.MODEL and deviceId each appear
        // twice, so reordering or dropping one shifts every later field. entranceType is sent as
        // its decimal string, for example 3 becomes "3".
        return ApiClient.userService().quickRegisterOrLogin(null, String.valueOf(entranceType), "2", deviceId,
                ClickUtils2.getDeviceNo(context), version, version, Build.MODEL, channel, ip, channel, ip, Build.MODEL,
                tel, wechatOpenId, qqOpenId, null, code, codeType, headUrl, nickName, deviceId, null, null, null, customerId,
                ClickUtils2.getImei(context), ClickUtils2.getAndroidId(context), null, null, check, null, null);
    }
}
