/*
 * Tests config files in TestGame's config directory. TestGame.start writes defaults, replace edits
 * the text on disk, and RaysConfigBootstrap.loadAll reads it back into the config values. The
 * tests check defaults and edited values, and that rejected or unknown entries fall back and are
 * rewritten. They also check that ModConfigSpec reads a root entry defined after a popped section.
 */
package com.ray.raysdongles.core.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ray.raysdongles.TestGame;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.junit.jupiter.api.Test;

class ConfigLoadingTest {
    private static String read(String file) throws IOException {
        return Files.readString(TestGame.configDir().resolve(file));
    }

    /**
     * Replaces only the first match, so in Common.toml only the first enabled = true changes; the
     * test expects that to be orange while lemon stays enabled. Fails, with the searched text as
     * message, when the text is missing.
     */
    private static void replace(String file, String from, String to) throws IOException {
        Path path = TestGame.configDir().resolve(file);
        String text = Files.readString(path);
        assertTrue(text.contains(from), from);
        int at = text.indexOf(from);
        Files.writeString(path, text.substring(0, at) + to + text.substring(at + from.length()));
    }

    @Test
    void firstStartWritesDefaultsAndEditedValuesAreReadOnTheNextLoad() throws IOException {
        TestGame.start();
        assertTrue(read("tool_stats.toml").contains("[Withered Axe]\n# Attack damage modifier for this tool.\nattack_damage = 6.0"));
        assertTrue(read("food_stats.toml").contains("[Golden Potato]"));
        assertTrue(read("custom_tiers.toml").contains("[Withered Tier]\n# Base durability for this tool tier.\ndurability = 100"));
        assertTrue(read("Common.toml").contains("[Bushes.orange]"));

        replace("tool_stats.toml", "attack_damage = 6.0", "attack_damage = 9.5");
        // The replacement also drops the comment line; the value must still be read.
        replace("food_stats.toml", "[Apple Juice]\n# Hunger restored by this food.\nnutrition = 5", "[Apple Juice]\nnutrition = 11");
        replace("custom_tiers.toml", "durability = 100", "durability = 250");
        // FALSE in capitals is still expected to read as false.
        replace("Common.toml", "enabled = true", "enabled = FALSE");
        RaysConfigBootstrap.loadAll();

        assertEquals(9.5F, ToolStatsConfig.WITHERED_AXE.attackDamage());
        assertEquals(11, FoodStatsConfig.get("apple_juice").nutrition());
        assertEquals(250, CustomTiersConfig.WITHERED.durability());
        assertFalse(CommonConfig.ORANGE.enabled.get());
        assertTrue(CommonConfig.LEMON.enabled.get());
    }

    @Test
    void rejectedValuesKeepTheCurrentOneAndTheFileIsRewritten() throws IOException {
        TestGame.start();
        // A rarity of 0, a non-numeric durability and an unknown key must each leave the current
        // value in place and be cleaned out of the files.
        replace("Common.toml", "rarity = 32", "rarity = 0");
        replace("custom_tiers.toml", "[VM Tier]\n# Base durability for this tool tier.\ndurability = 18200", "[VM Tier]\ndurability = lots\nunknown = 3");
        RaysConfigBootstrap.loadAll();

        assertEquals(32, CommonConfig.ORANGE.rarity.get());
        assertEquals(18200, CustomTiersConfig.VM.durability());
        assertTrue(read("Common.toml").contains("rarity = 32"));
        assertTrue(read("custom_tiers.toml").contains("durability = 18200"));
        assertFalse(read("custom_tiers.toml").contains("unknown"));
    }

    @Test
    void aRootEntryDefinedAfterASectionIsReadBackAtTheRoot() throws IOException {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        // enabled goes under the magnet section; pop returns to the root before limit is defined,
        // ranged 1 to 10.
        builder.push("magnet").define("enabled", true);
        ModConfigSpec.IntValue limit = builder.pop().defineInRange("limit", 3, 1, 10);
        ModConfigSpec spec = builder.build();
        Path path = TestGame.configDir().resolve("sections.toml");
        spec.save(path);

        // 7 lies inside 1..10, so loading keeps it.
        replace("sections.toml", "limit = 3", "limit = 7");
        spec.load(path);
        assertEquals(7, limit.get());
    }
}
