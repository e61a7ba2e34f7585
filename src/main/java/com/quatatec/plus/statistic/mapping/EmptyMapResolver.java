/*
 * Resolves any path, including null, to a new empty mutable HashMap and ignores its argument.
 */
package com.quatatec.plus.statistic.mapping;

import java.util.HashMap;
import java.util.Map;

public class EmptyMapResolver implements MapResolver {
    @Override
    public Map<String, String> resolve(String path) {
        return new HashMap<>();
    }
}
