/*
 * Four int codes, inlined as compile-time constants into each class that uses them.
 */
package com.quatatec.plus.statistic.config;

public interface MessageTypes {
    int typeAlpha = 4098;
    int typeBeta = 4099;
    int typeGamma = 4096;
    int typeDelta = 4103;
}
