/*
 * Loads the mod's four TOML config specs from a "raysdongles" folder in the Fabric config
 * directory, reaching each spec object only by reflection because its API is not fixed at compile
 * time. loadAll creates the folder and then calls loadSpec once per spec. loadSpec prefers a
 * public load(Path) method. Without one, it tries a NightConfig CommentedFileConfig bound to the
 * file and hands it to the spec through setConfig, correct and acceptConfig. If that fails, it
 * falls back to save(Path) or to in-memory defaults. Failures are logged as warnings, so startup
 * continues with whatever state the spec already holds.
 */
package com.ray.raysdongles.core.config;

import com.ray.raysdongles.RaysDongles;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.fabricmc.loader.api.FabricLoader;

public final class RaysConfigBootstrap {
    private RaysConfigBootstrap() {
    }

    /**
     * If the directory cannot be created, the failure is only logged and loading still goes on.
     * Each spec then reports its own file error separately.
     */
    public static void loadAll() {
        Path dir = FabricLoader.getInstance().getConfigDir().resolve("raysdongles");
        try {
            Files.createDirectories(dir);
        } catch (IOException exception) {
            RaysDongles.LOGGER.warn("Failed to create config directory {}", dir.toAbsolutePath(), exception);
        }

        loadSpec("food_stats", FoodStatsConfig.SPEC, dir.resolve("food_stats.toml"));
        loadSpec("tool_stats", ToolStatsConfig.SPEC, dir.resolve("tool_stats.toml"));
        loadSpec("custom_tiers", CustomTiersConfig.SPEC, dir.resolve("custom_tiers.toml"));
        loadSpec("common", CommonConfig.SPEC, dir.resolve("Common.toml"));

        RaysDongles.LOGGER.info("Loaded Ray's Dongles configs from {}", dir.toAbsolutePath());
    }

    /**
     * getMethod finds only public methods, so a load(Path) that is not public also sends control
     * into the NightConfig and save fallbacks.
     */
    private static void loadSpec(String name, Object spec, Path path) {
        try {
            Method loadMethod = spec.getClass().getMethod("load", Path.class);
            invokeReflective(loadMethod, spec, path);
        } catch (NoSuchMethodException exception) {
            // A true result means the spec now has a file-backed config, so save(Path) must not
            // overwrite it with defaults.
            if (loadWithNightConfig(spec, path)) {
                return;
            }

            try {
                Method saveMethod = spec.getClass().getMethod("save", Path.class);
                invokeReflective(saveMethod, spec, path);
                RaysDongles.LOGGER.warn(
                    "Config spec '{}' does not support load(Path); wrote defaults to {} instead",
                    name,
                    path.toAbsolutePath()
                );
            } catch (NoSuchMethodException ignored) {
                // Neither load(Path) nor save(Path) exists, so nothing touches the file.
                RaysDongles.LOGGER.warn(
                    "Config spec '{}' does not support load(Path); using in-memory defaults (file: {})",
                    name,
                    path.toAbsolutePath()
                );
            } catch (IllegalAccessException | InvocationTargetException saveException) {
                RaysDongles.LOGGER.warn("Failed to save default {} config to {}", name, path.toAbsolutePath(), saveException);
            }
        } catch (IllegalAccessException | InvocationTargetException exception) {
            RaysDongles.LOGGER.warn("Failed to load {} config from {}", name, path.toAbsolutePath(), exception);
        }
    }

    /**
     * Returns true only if setConfig or correct was found and invoked; a matching acceptConfig
     * alone does not count. Throwable is caught, so a missing NightConfig class or an exception
     * inside any spec method yields false and lets loadSpec fall back.
     */
    private static boolean loadWithNightConfig(Object spec, Path path) {
        try {
            Object fileConfig = buildNightConfig(path);
            // Reads the file's current contents before the spec sees them; it is skipped if the
            // object has no public zero-argument load.
            invokeIfPresent(fileConfig, "load");

            boolean configured = false;

            Method setConfigMethod = findCompatibleOneArgMethod(spec.getClass(), fileConfig, "setConfig");
            if (setConfigMethod != null) {
                invokeReflective(setConfigMethod, spec, fileConfig);
                configured = true;
            }

            // Runs even when setConfig already succeeded; it looks up the methods by name and
            // takes the first whose parameter accepts the file config's runtime class.
            boolean corrected = invokeFirstCompatibleOneArg(spec, fileConfig, "correct");

            // Runs regardless of the two results above; afterReload is called only when the spec
            // accepted the config.
            boolean accepted = acceptLoadedConfig(spec, fileConfig);
            if (configured || corrected) {
                if (accepted) {
                    invokeIfPresent(spec, "afterReload");
                }
                // Writes back the values the spec may have corrected, so the file on disk matches
                // what the spec holds.
                invokeIfPresent(fileConfig, "save");
                return true;
            }
        } catch (Throwable throwable) {
            RaysDongles.LOGGER.warn("NightConfig compat load failed for {}", path.toAbsolutePath(), throwable);
        }
        return false;
    }

    /**
     * Prefers a static builder(Path), applying sync, autosave and autoreload only where each
     * exists as a public zero-argument method. Otherwise it uses a static of(Path). The thrown
     * message lists every public method to show what the class offers.
     */
    private static Object buildNightConfig(Path path) throws ReflectiveOperationException {
        Class<?> fileConfigClass = Class.forName("com.electronwill.nightconfig.core.file.CommentedFileConfig");

        for (Method method : fileConfigClass.getMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) || !method.getName().equals("builder")) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Path.class.isAssignableFrom(params[0])) {
                continue;
            }

            // A static method, so the target is null.
            Object builder = method.invoke(null, path);
            invokeIfPresent(builder, "sync");
            invokeIfPresent(builder, "autosave");
            invokeIfPresent(builder, "autoreload");

            Method buildMethod = builder.getClass().getMethod("build");
            return invokeReflective(buildMethod, builder);
        }

        for (Method method : fileConfigClass.getMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) || !method.getName().equals("of")) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Path.class.isAssignableFrom(params[0])) {
                continue;
            }
            return invokeReflective(method, null, path);
        }

        throw new NoSuchMethodException("No usable CommentedFileConfig factory for Path: " + Arrays.toString(fileConfigClass.getMethods()));
    }

    /**
     * Matches on name and arity only, without checking the parameter type.
     */
    private static Method findOneArgMethod(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 1) {
                return method;
            }
        }
        return null;
    }

    /**
     * Names are tried in the order given, and the first method whose parameter type accepts arg's
     * runtime class wins. For example, a parameter declared as Object matches any argument.
     */
    private static Method findCompatibleOneArgMethod(Class<?> type, Object arg, String... names) {
        Class<?> argType = arg.getClass();
        for (String name : names) {
            for (Method method : type.getMethods()) {
                if (!method.getName().equals(name) || method.getParameterCount() != 1) {
                    continue;
                }
                Class<?> parameterType = method.getParameterTypes()[0];
                if (parameterType.isAssignableFrom(argType)) {
                    return method;
                }
            }
        }
        return null;
    }

    /**
     * Returns false when NeoForge's ILoadedConfig cannot be loaded or the spec has no usable
     * acceptConfig. Otherwise it passes the spec a proxy that wraps fileConfig.
     */
    private static boolean acceptLoadedConfig(Object spec, Object fileConfig) throws ReflectiveOperationException {
        Class<?> loadedConfigInterface;
        try {
            loadedConfigInterface = Class.forName("net.neoforged.fml.config.IConfigSpec$ILoadedConfig");
        } catch (ClassNotFoundException ignored) {
            // ILoadedConfig is not on the classpath.
            return false;
        }

        // The marker object exists only so that its runtime class implements the interface for the
        // assignability test. The loop below then checks parameter types against the interface
        // itself, so acceptConfig(ILoadedConfig) and acceptConfig(Object) both match.
        Method acceptMethod = findCompatibleOneArgMethod(spec.getClass(), proxyMarker(loadedConfigInterface), "acceptConfig");
        if (acceptMethod == null) {
            for (Method method : spec.getClass().getMethods()) {
                if (!method.getName().equals("acceptConfig") || method.getParameterCount() != 1) {
                    continue;
                }
                if (method.getParameterTypes()[0].isAssignableFrom(loadedConfigInterface)) {
                    acceptMethod = method;
                    break;
                }
            }
        }

        if (acceptMethod == null) {
            return false;
        }

        // config() returns the NightConfig object and save() forwards to its save. equals and
        // hashCode are identity-based. Any other call throws, and that error reaches
        // loadWithNightConfig's catch through the reflective invoke.
        Object loadedConfigProxy = Proxy.newProxyInstance(
            loadedConfigInterface.getClassLoader(),
            new Class<?>[]{loadedConfigInterface},
            (proxy, method, args) -> {
                String name = method.getName();
                if ("config".equals(name) && method.getParameterCount() == 0) {
                    return fileConfig;
                }
                if ("save".equals(name) && method.getParameterCount() == 0) {
                    invokeIfPresent(fileConfig, "save");
                    return null;
                }
                if ("toString".equals(name) && method.getParameterCount() == 0) {
                    return "RaysDonglesLoadedConfigProxy(" + fileConfig + ")";
                }
                if ("hashCode".equals(name) && method.getParameterCount() == 0) {
                    return System.identityHashCode(proxy);
                }
                if ("equals".equals(name) && method.getParameterCount() == 1) {
                    return proxy == args[0];
                }
                throw new UnsupportedOperationException("Unsupported ILoadedConfig method: " + method);
            }
        );

        invokeReflective(acceptMethod, spec, loadedConfigProxy);
        return true;
    }

    /**
     * Every proxied call returns null; the object serves only as a typed argument for method
     * matching.
     */
    private static Object proxyMarker(Class<?> iface) {
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[]{iface}, (proxy, method, args) -> null);
    }

    /**
     * Matches methods the same way as findCompatibleOneArgMethod, but also invokes the first match
     * and reports whether one was found.
     */
    private static boolean invokeFirstCompatibleOneArg(Object target, Object arg, String... methodNames) throws ReflectiveOperationException {
        Class<?> argType = arg.getClass();
        for (String methodName : methodNames) {
            for (Method method : target.getClass().getMethods()) {
                if (!method.getName().equals(methodName) || method.getParameterCount() != 1) {
                    continue;
                }
                Class<?> parameterType = method.getParameterTypes()[0];
                if (parameterType.isAssignableFrom(argType)) {
                    invokeReflective(method, target, arg);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only a missing public zero-argument method is ignored; exceptions thrown by the method
     * itself still propagate.
     */
    private static void invokeIfPresent(Object target, String methodName) throws ReflectiveOperationException {
        try {
            Method method = target.getClass().getMethod(methodName);
            invokeReflective(method, target);
        } catch (NoSuchMethodException ignored) {
        }
    }

    /**
     * A public method declared on a non-public class can otherwise fail with
     * IllegalAccessException on invoke.
     */
    private static Object invokeReflective(Method method, Object target, Object... args) throws IllegalAccessException, InvocationTargetException {
        setAccessibleQuietly(method);
        return method.invoke(target, args);
    }

    /**
     * trySetAccessible signals refusal by returning false, and that result is ignored; invoke then
     * decides whether the call is allowed.
     */
    private static void setAccessibleQuietly(Method method) {
        try {
            method.trySetAccessible();
        } catch (Throwable ignored) {
        }
    }
}
