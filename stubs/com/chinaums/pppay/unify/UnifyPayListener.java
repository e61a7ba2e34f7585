// Stand-in for the ChinaUMS pay result listener that the app's pay callbacks implement.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
