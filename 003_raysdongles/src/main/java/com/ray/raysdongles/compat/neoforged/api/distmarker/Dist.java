/*
 * Enum with two constants, the type of Mod's dist attribute.
 */
package com.ray.raysdongles.compat.neoforged.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER;
}
