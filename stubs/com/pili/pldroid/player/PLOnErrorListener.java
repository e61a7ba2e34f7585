// Stand-in for the Pili player's error callback; returns whether the error was handled.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    int ERROR_CODE_IO_ERROR = -3;

    boolean onError(int errorCode);
}
