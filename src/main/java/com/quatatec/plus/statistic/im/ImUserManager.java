package com.quatatec.plus.statistic.im;

import com.garrolia.pick.im.model.UserEntity;

/**
 * Sets the user that outgoing IM messages are sent as.
 */
public class ImUserManager {

    public static void setCurrentUser(UserEntity user) {
        if (user != null) {
            MessageManager.setUserInfo(user);
        }
    }
}
