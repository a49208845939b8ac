/*
 * Adds item-specific entries to a food builder, chosen by the food's string key. FoodStats calls
 * this after the config values are set and before the builder is finished. Keys with no case leave
 * the builder as it was.
 */
package com.ray.raysdongles.common.food;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_4174;

public final class EdiblesEffects {
    private EdiblesEffects() {
    }

    /**
     * Each case chains one method_19239 call per entry. Every call takes a new class_1293 built
     * from a class_1294 field and two int arguments, plus a 1.0F. The builder is returned, so the
     * result can be chained or ignored. Matching is exact and case-sensitive. A null key makes the
     * string switch throw NullPointerException.
     */
    public static class_4174.class_4175 apply(String key, class_4174.class_4175 builder) {
        return switch (key) {
            case "diamond_apple" -> builder
                .method_19239(new class_1293(class_1294.field_5907, 1200, 0), 1.0F)
                .method_19239(new class_1293(class_1294.field_5904, 1200, 0), 1.0F)
                .method_19239(new class_1293(class_1294.field_5918, 1200, 0), 1.0F);

            // This case uses the same three class_1294 fields as diamond_apple. The first ints are
            // larger (2400 or 4800 against 1200) and the second int is 1 instead of 0.
            case "enchanted_diamond_apple" -> builder
                .method_19239(new class_1293(class_1294.field_5907, 2400, 1), 1.0F)
                .method_19239(new class_1293(class_1294.field_5904, 4800, 1), 1.0F)
                .method_19239(new class_1293(class_1294.field_5918, 2400, 1), 1.0F);

            case "emerald_apple" -> builder
                .method_19239(new class_1293(class_1294.field_5910, 1200, 1), 1.0F)
                .method_19239(new class_1293(class_1294.field_5915, 20, 0), 1.0F)
                .method_19239(new class_1293(class_1294.field_5907, 1800, 1), 1.0F)
                .method_19239(new class_1293(class_1294.field_5898, 2400, 2), 1.0F)
                .method_19239(new class_1293(class_1294.field_5904, 2400, 2), 1.0F);

            // Same five fields and order as emerald_apple. Every int is raised here, for example
            // 20 and 0 become 40 and 1 for field_5915.
            case "enchanted_emerald_apple" -> builder
                .method_19239(new class_1293(class_1294.field_5910, 2400, 2), 1.0F)
                .method_19239(new class_1293(class_1294.field_5915, 40, 1), 1.0F)
                .method_19239(new class_1293(class_1294.field_5907, 3600, 2), 1.0F)
                .method_19239(new class_1293(class_1294.field_5898, 4800, 3), 1.0F)
                .method_19239(new class_1293(class_1294.field_5904, 4800, 3), 1.0F);

            case "iron_apple" -> builder
                .method_19239(new class_1293(class_1294.field_5910, 600, 0), 1.0F)
                .method_19239(new class_1293(class_1294.field_5898, 200, 0), 1.0F);

            case "enchanted_iron_apple" -> builder
                .method_19239(new class_1293(class_1294.field_5910, 1200, 1), 1.0F)
                .method_19239(new class_1293(class_1294.field_5898, 400, 1), 1.0F);

            case "holy_bread" -> builder
                .method_19239(new class_1293(class_1294.field_5924, 1200, 1), 1.0F)
                .method_19239(new class_1293(class_1294.field_5907, 6000, 0), 1.0F)
                .method_19239(new class_1293(class_1294.field_5918, 6000, 0), 1.0F)
                .method_19239(new class_1293(class_1294.field_5898, 2400, 3), 1.0F);

            // Two labels share one case, so raw_beef_slice and raw_bacon always get identical
            // additions, and editing this case changes both.
            case "raw_beef_slice", "raw_bacon" -> builder
                .method_19239(new class_1293(class_1294.field_5899, 200, 1), 1.0F);

            // A key with no case, for example apple_juice, returns the builder with nothing added.
            default -> builder;
        };
    }
}
