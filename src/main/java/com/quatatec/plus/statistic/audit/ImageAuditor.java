/*
 * A singleton that hands an image url and customer id to ContentChecker. It turns the checker's
 * pass or reject answer into the AuditCallback's pass or defeated.
 */
package com.quatatec.plus.statistic.audit;

import com.quatatec.plus.statistic.callback.AuditCallback;
import com.quatatec.plus.statistic.check.CheckCallback;
import com.quatatec.plus.statistic.contentcheck.ContentChecker;

/** Image moderation (ContentChecker) of an uploaded picture such as a skill avatar. */
public class ImageAuditor {

    private static final ImageAuditor INSTANCE = new ImageAuditor();

    public static ImageAuditor getInstance() {
        return INSTANCE;
    }

    public void check(String customerId, String url, AuditCallback callback) {
        // onPass maps to pass and onReject maps to defeated; no other outcome reaches callback
        // from here.
        ContentChecker.getInstance().checkImage(customerId, url, new CheckCallback() {
            @Override
            public void onPass() {
                callback.pass();
            }

            @Override
            public void onReject() {
                callback.defeated();
            }
        });
    }
}
