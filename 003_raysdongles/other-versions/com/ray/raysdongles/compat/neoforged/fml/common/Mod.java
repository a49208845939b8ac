/*
 * Type annotation, kept at runtime, with a required string value and a Dist that defaults to
 * DEDICATED_SERVER.
 */
package com.ray.raysdongles.compat.neoforged.fml.common;

import com.ray.raysdongles.compat.neoforged.api.distmarker.Dist;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();

    Dist dist() default Dist.DEDICATED_SERVER;
}
