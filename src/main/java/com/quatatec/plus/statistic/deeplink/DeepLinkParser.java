package com.quatatec.plus.statistic.deeplink;

import android.net.Uri;

/**
 * Reads the parameters of a link. The query is everything after the first '?', split at each '&'
 * and each piece at its first '=', so an unencoded url parameter keeps its own '?' part
 * (jump?url=http://h/p?a=1&no_title=1 gives url=http://h/p?a=1 and no_title=1).
 */
public class DeepLinkParser {

    public static DeepLinkParams parse(String link) {
        DeepLinkParams result = new DeepLinkParams();
        if (link == null) {
            return result;
        }
        int start = link.indexOf('?');
        if (start < 0) {
            return result;
        }
        for (String piece : link.substring(start + 1).split("&")) {
            if (piece.isEmpty()) {
                continue;
            }
            int eq = piece.indexOf('=');
            String key = eq < 0 ? piece : piece.substring(0, eq);
            String value = eq < 0 ? "" : piece.substring(eq + 1);
            result.params.put(Uri.decode(key), Uri.decode(value));
        }
        return result;
    }
}
