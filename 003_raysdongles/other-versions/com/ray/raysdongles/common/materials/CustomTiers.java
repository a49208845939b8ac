/*
 * Defines the tool and weapon tiers as static constants, each a SimpleTier record that implements
 * class_1832 by returning one stored component per getter. Every constant takes its block tag from
 * a class_3481 field. Its durability, speed, attack bonus and enchantment value come from the
 * CustomTiersConfig entry of the same name, and all of them use class_1856.field_9017 as repair
 * ingredient. The config values are read once, while the class initializes, and are copied into
 * the records as primitives, so later changes to those config objects do not reach these tiers.
 */
package com.ray.raysdongles.common.materials;

import com.ray.raysdongles.core.config.CustomTiersConfig;

import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_3481;
import net.minecraft.class_6862;

public class CustomTiers {

    /**
     * Immutable holder whose six components are returned unchanged by the overrides below.
     * Constructor calls must pass them in this order, tag first and repair ingredient last. uses
     * and enchantmentValue are both int, and speed and attackDamageBonus are both float, so
     * swapping either pair still compiles.
     */
    private record SimpleTier(
            class_6862<class_2248> incorrectBlocksForDrops, // 无法掉落的方块
            int uses,                  // 耐久
            float speed,               // 挖掘速度
            float attackDamageBonus,   // 基础伤害加成
            int enchantmentValue,      // 附魔能力
            class_1856 repairIngredient     // 修复材料
    ) implements class_1832 {

        /**
         * uses is filled from the config's durability() value, so the name differs between the two
         * sides.
         */
        @Override public int method_8025() { return this.uses; }
        @Override public float method_8027() { return this.speed; }
        @Override public float method_8028() { return this.attackDamageBonus; }
        /**
         * Returns the tag given first to the constructor; none of these getters computes or checks
         * anything.
         */
        @Override public class_6862<class_2248> method_58419() { return this.incorrectBlocksForDrops; }
        @Override public int method_8026() { return this.enchantmentValue; }
        @Override public class_1856 method_8023() { return this.repairIngredient; }
    }

    //武器及工具材质
    public static final class_1832 RUBY = new SimpleTier(
            class_3481.field_49927, CustomTiersConfig.RUBY.durability(), CustomTiersConfig.RUBY.speed(), CustomTiersConfig.RUBY.attackDamageBonus(),
            CustomTiersConfig.RUBY.enchantmentValue(), class_1856.field_9017
    );

    /**
     * TOPAZ shares tag field_49926 with WITHERED, TOPAZ_PAXEL and DIAMOND_PAXEL, so among those
     * four only the config values differ.
     */
    public static final class_1832 TOPAZ = new SimpleTier(
            class_3481.field_49926, CustomTiersConfig.TOPAZ.durability(), CustomTiersConfig.TOPAZ.speed(), CustomTiersConfig.TOPAZ.attackDamageBonus(),
            CustomTiersConfig.TOPAZ.enchantmentValue(), class_1856.field_9017
    );

    public static final class_1832 VM = new SimpleTier(
            class_3481.field_49928, CustomTiersConfig.VM.durability(), CustomTiersConfig.VM.speed(), CustomTiersConfig.VM.attackDamageBonus(),
            CustomTiersConfig.VM.enchantmentValue(), class_1856.field_9017
    );

    public static final class_1832 WITHERED = new SimpleTier(
            class_3481.field_49926, CustomTiersConfig.WITHERED.durability(), CustomTiersConfig.WITHERED.speed(), CustomTiersConfig.WITHERED.attackDamageBonus(),
            CustomTiersConfig.WITHERED.enchantmentValue(), class_1856.field_9017
    );

    //用于paxel的材质
    public static final class_1832 RUBY_PAXEL = new SimpleTier(
            class_3481.field_49927, CustomTiersConfig.RUBY_PAXEL.durability(), CustomTiersConfig.RUBY_PAXEL.speed(), CustomTiersConfig.RUBY_PAXEL.attackDamageBonus(),
            CustomTiersConfig.RUBY_PAXEL.enchantmentValue(), class_1856.field_9017
    );
    /**
     * Each paxel constant reads its own config entry, so RUBY_PAXEL and TOPAZ_PAXEL can be tuned
     * apart from RUBY and TOPAZ even though they use the same tags.
     */
    public static final class_1832 TOPAZ_PAXEL = new SimpleTier(
            class_3481.field_49926, CustomTiersConfig.TOPAZ_PAXEL.durability(), CustomTiersConfig.TOPAZ_PAXEL.speed(), CustomTiersConfig.TOPAZ_PAXEL.attackDamageBonus(),
            CustomTiersConfig.TOPAZ_PAXEL.enchantmentValue(), class_1856.field_9017
    );
    public static final class_1832 WOOD_PAXEL = new SimpleTier(
            class_3481.field_49930, CustomTiersConfig.WOOD_PAXEL.durability(), CustomTiersConfig.WOOD_PAXEL.speed(), CustomTiersConfig.WOOD_PAXEL.attackDamageBonus(),
            CustomTiersConfig.WOOD_PAXEL.enchantmentValue(), class_1856.field_9017
    );
    /**
     * STONE_PAXEL uses field_49928, the same tag as VM, and IRON_PAXEL below uses field_49927 like
     * RUBY.
     */
    public static final class_1832 STONE_PAXEL = new SimpleTier(
            class_3481.field_49928, CustomTiersConfig.STONE_PAXEL.durability(), CustomTiersConfig.STONE_PAXEL.speed(), CustomTiersConfig.STONE_PAXEL.attackDamageBonus(),
            CustomTiersConfig.STONE_PAXEL.enchantmentValue(), class_1856.field_9017
    );
    public static final class_1832 IRON_PAXEL = new SimpleTier(
            class_3481.field_49927, CustomTiersConfig.IRON_PAXEL.durability(), CustomTiersConfig.IRON_PAXEL.speed(), CustomTiersConfig.IRON_PAXEL.attackDamageBonus(),
            CustomTiersConfig.IRON_PAXEL.enchantmentValue(), class_1856.field_9017
    );
    public static final class_1832 DIAMOND_PAXEL = new SimpleTier(
            class_3481.field_49926, CustomTiersConfig.DIAMOND_PAXEL.durability(), CustomTiersConfig.DIAMOND_PAXEL.speed(), CustomTiersConfig.DIAMOND_PAXEL.attackDamageBonus(),
            CustomTiersConfig.DIAMOND_PAXEL.enchantmentValue(), class_1856.field_9017
    );
    public static final class_1832 GOLD_PAXEL = new SimpleTier(
            class_3481.field_49929, CustomTiersConfig.GOLD_PAXEL.durability(), CustomTiersConfig.GOLD_PAXEL.speed(), CustomTiersConfig.GOLD_PAXEL.attackDamageBonus(),
            CustomTiersConfig.GOLD_PAXEL.enchantmentValue(), class_1856.field_9017
    );
    public static final class_1832 NETHERITE_PAXEL = new SimpleTier(
            class_3481.field_49925, CustomTiersConfig.NETHERITE_PAXEL.durability(), CustomTiersConfig.NETHERITE_PAXEL.speed(), CustomTiersConfig.NETHERITE_PAXEL.attackDamageBonus(),
            CustomTiersConfig.NETHERITE_PAXEL.enchantmentValue(), class_1856.field_9017
    );
    /**
     * NETHERITEPLUS_PAXEL uses field_49925 like NETHERITE_PAXEL, so it differs from it only
     * through its CustomTiersConfig values.
     */
    public static final class_1832 NETHERITEPLUS_PAXEL = new SimpleTier(
            class_3481.field_49925, CustomTiersConfig.NETHERITEPLUS_PAXEL.durability(), CustomTiersConfig.NETHERITEPLUS_PAXEL.speed(), CustomTiersConfig.NETHERITEPLUS_PAXEL.attackDamageBonus(),
            CustomTiersConfig.NETHERITEPLUS_PAXEL.enchantmentValue(), class_1856.field_9017
    );
}
