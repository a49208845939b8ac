/*
 * Runtime-visible annotation for types, taking a required string value and a Dist that is
 * DEDICATED_SERVER when omitted.
 */
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.ray.raysdongles.compat.neoforged.api.distmarker.Dist;

/**
 * Minimal NeoForge compatibility marker annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
	String value();

	Dist dist() default Dist.DEDICATED_SERVER;
}
