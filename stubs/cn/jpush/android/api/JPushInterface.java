// Stand-in for the JPush SDK: keeps what it is given; no push service runs here.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** Sequence numbers of the alias deletions asked for, in order. */
    public static final java.util.List<Integer> deletedAliasSequences = new java.util.ArrayList<>();

    public static void deleteAlias(Context context, int sequence) {
        deletedAliasSequences.add(sequence);
    }
}
