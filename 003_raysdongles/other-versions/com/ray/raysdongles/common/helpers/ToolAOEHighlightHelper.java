/*
 * register does nothing, so calling it has no effect.
 */
package com.ray.raysdongles.common.helpers;

public final class ToolAOEHighlightHelper {
    private ToolAOEHighlightHelper() {
    }

    public static void register() {
    }
}
