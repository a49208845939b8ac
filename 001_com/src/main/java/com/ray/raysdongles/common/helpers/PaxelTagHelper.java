package com.ray.raysdongles.common.helpers;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Builds tag keys. PAXEL_MINEABLE resolves to the block tag "rays-dongles:mineable/paxel".
 */
public class PaxelTagHelper {
    public static final TagKey<Block> PAXEL_MINEABLE = PaxelTagHelper.modBlockTag("mineable/paxel");

    public static TagKey<Block> blockTag(Identifier tagLocaction) {

        return TagKey.create(Registries.BLOCK, tagLocaction);
    }

    public static TagKey<Item> itemTag(Identifier tagLocaction) {
        return TagKey.create(Registries.ITEM, tagLocaction);
    }

    public static TagKey<Block> modBlockTag(String tagName) {
        return blockTag(Identifier.fromNamespaceAndPath("rays-dongles", tagName));
    }
}
