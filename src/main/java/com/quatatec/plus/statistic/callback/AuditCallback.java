package com.quatatec.plus.statistic.callback;

/** Result of a content audit (ImageAuditor). */
public interface AuditCallback {
    void pass();

    void defeated();
}
