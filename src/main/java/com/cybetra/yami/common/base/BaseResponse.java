package com.cybetra.yami.common.base;

/**
 * The envelope of every API reply, as JSON: {"code":200,"msg":"","data":...}.
 * code 200 is success and data is the payload (null or absent when there is none).
 * Any other code is an error whose text is msg; the codes the app reacts to on its own are
 * 401 (not logged in or session expired: logout and relogin), 409 (logged in on another device:
 * kicked out) and 423 (device refused), see BaseHttpObserver. 402-406 and 410 are login
 * refusals and 5100 "register first"; the login screens read those from onError(msg, code).
 */
public class BaseResponse<T> {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_NOT_LOGGED_IN = 401;
    public static final int CODE_KICKED_OUT = 409;
    public static final int CODE_DEVICE_REFUSED = 423;

    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
