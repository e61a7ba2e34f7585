// Stand-in for the Pili player's prepared callback (preparedTime in ms).
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
