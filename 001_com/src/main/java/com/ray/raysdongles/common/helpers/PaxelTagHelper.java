/*
 * Builds block and item tag keys. modBlockTag puts names under the rays-dongles namespace, and
 * PAXEL_MINEABLE is the block tag "rays-dongles:mineable/paxel". Creating a key only names the
 * tag; it does not check that the tag exists.
 */
package com.ray.raysdongles.common.helpers;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class PaxelTagHelper {
    public static final TagKey<Block> PAXEL_MINEABLE = PaxelTagHelper.modBlockTag("mineable/paxel");

    public static TagKey<Block> blockTag(Identifier tagLocation) {

        return TagKey.create(Registries.BLOCK, tagLocation);
    }

    public static TagKey<Item> itemTag(Identifier tagLocation) {
        return TagKey.create(Registries.ITEM, tagLocation);
    }

    public static TagKey<Block> modBlockTag(String tagName) {
        return blockTag(Identifier.fromNamespaceAndPath("rays-dongles", tagName));
    }
}
