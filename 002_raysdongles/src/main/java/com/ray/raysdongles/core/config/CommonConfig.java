package com.ray.raysdongles.core.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Common configuration values for tooltips, paxel animation, and citrus bush patches and effects.
 */
public final class CommonConfig {
    /** NeoForge common config spec for {@code raysdongles/Common.toml}. */
    public static final ModConfigSpec SPEC;
    /**
     * Kept private and read only through the accessors below, which fall back to the default when
     * the config is not loaded yet.
     */
    private static final ModConfigSpec.BooleanValue SHOW_COAL_GENERATOR_FUEL_TOOLTIPS;
    private static final ModConfigSpec.BooleanValue SHOW_PAXEL_MATERIAL_ANIMATION;
    /** Spawn settings for orange citrus bush patches. */
    public static final SpawnSettings ORANGE;
    /** Spawn settings for lemon citrus bush patches. */
    public static final SpawnSettings LEMON;
    /** Whether touching a citrus bush can damage players. */
    public static final ModConfigSpec.BooleanValue PLAYER_DAMAGE;
    /** Whether touching a citrus bush can damage mobs. */
    public static final ModConfigSpec.BooleanValue MOB_DAMAGE;
    /** Whether citrus bush contact effects slow entities. */
    public static final ModConfigSpec.BooleanValue SLOWDOWN;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        // Opens the "Common" section. Every push needs a matching pop before build(), or later
        // keys nest under the wrong table.
        builder.translation("raysdongles.configuration.common").push("Common");
        SHOW_COAL_GENERATOR_FUEL_TOOLTIPS = builder
                .comment("Show FE output tooltips on fuels accepted by the Coal Generator.")
                .translation("config.raysdongles.show_coal_generator_fuel_tooltips")
                .define("show_coal_generator_fuel_tooltips", true);
	// Defined inside "Common", so this key must stay before the pop below.
	SHOW_PAXEL_MATERIAL_ANIMATION = builder
		.comment("Show animation for paxels when looking at different materials")
		.translation("config.raysdongles.show_paxel_material_animation")
		.define("show_paxel_material_animation", true);
        builder.pop();
        // Orange, lemon and "effects" all sit under "Bushes", so keys read like
        // Bushes.orange.rarity.
        builder.push("Bushes");
        // Each SpawnSettings pushes and pops its own subsection, so the builder is back at
        // "Bushes" afterwards.
        ORANGE = new SpawnSettings(builder, "orange");
        LEMON = new SpawnSettings(builder, "lemon");
        builder.push("effects");
        PLAYER_DAMAGE = builder
                .comment("Allow both citrus bushes to damage all players. Applies server-wide.")
                .define("player_damage", false);
        MOB_DAMAGE = builder
                .comment("Allow both citrus bushes to damage passive and hostile mobs. Vanilla fox and bee immunity is preserved.")
                .define("mob_damage", true);
        SLOWDOWN = builder
                .comment("Allow both citrus bushes to slow players and mobs. Vanilla fox and bee immunity is preserved.")
                .define("slowdown", true);
        // Closes "effects". The next pop closes "Bushes".
        builder.pop();
        builder.pop();
        SPEC = builder.build();
    }

    private CommonConfig() {
    }

    /** Spawn tuning for one naturally generated citrus bush patch type. */
    public static final class SpawnSettings {
        /** Whether this bush type participates in natural generation. */
        public final ModConfigSpec.BooleanValue enabled;
        /** Controls on average how many chunks for a bush patch to be attempted in */
        public final ModConfigSpec.IntValue rarity;
	/** Bush placement attempts per patch. */
	public final ModConfigSpec.IntValue attempts;
        /** Horizontal placement radius in blocks. */
	public final ModConfigSpec.IntValue spread;        

        private SpawnSettings(ModConfigSpec.Builder builder, String name) {
            builder.push(name);
            enabled = builder
                    .comment("Generate natural patches in Overworld biomes, on dirt or grass. Only affects newly generated chunks.")
                    .define("enabled", true);
	    rarity = builder
		.comment("Average chunks per patch attempt. 1 attempts a patch in every chunk; higher values are rarer.")
		.defineInRange("rarity", 32, 1, 10_000);
	    attempts = builder
		.comment("Bush placement attempts per patch. Unsuitable or occupied positions are skipped.")
		.defineInRange("attempts", 32, 1, 256);
            spread = builder
                    .comment("Horizontal patch radius in blocks.")
                    .defineInRange("spread", 7, 1, 7);
            builder.pop();
        }
    }

    /** Creates {@code Common.toml} if needed and corrects it against the spec. */
    public static void initializeFile() {
        final Path commonPath = FabricLoader.getInstance().getConfigDir().resolve("raysdongles/Common.toml");
        try {
            // The parent folder must exist before the file config can write the file. An existing
            // folder is not an error.
            Files.createDirectories(commonPath.getParent());
        } catch (IOException e) {
            throw new IllegalStateException("Unable to create Common.toml directory", e);
        }

        // The try-with-resources block closes the file config even if correction fails.
        try (CommentedFileConfig configData = CommentedFileConfig.builder(commonPath).sync().build()) {
            configData.load();
            // correct() resets missing or out-of-range entries to their defaults. The file is
            // saved only when something changed.
            if (!SPEC.isCorrect(configData)) {
                SPEC.correct(configData);
                configData.save();
            }
        }
    }

    /**
     * Gets whether the Coal Generator fuel stats tooltip line should be shown.
     *
     * @return {@code true} when accepted coal generator fuels should show
     *         FE output tooltips
     */
    public static boolean showCoalGeneratorFuelTooltips() {
        // ModConfigSpec values throw IllegalStateException when read before the config is loaded.
        // The fallback matches the declared default of true.
        try {
            return SHOW_COAL_GENERATOR_FUEL_TOOLTIPS.get();
        } catch (IllegalStateException ignored) {
            return true;
        }
    }
    
    /**
     * Gets whether paxels should animate when looking at different materials.
     * 
     * @return {@code true} when the paxel material animation is enabled
     */
    public static boolean showPaxelMaterialAnimation() {
	// Same early-read fallback as above, also matching the default of true.
	try {
	    return SHOW_PAXEL_MATERIAL_ANIMATION.get();
	} catch (IllegalStateException ignored) {
	    return true;
	}
    }

}
