// Stand-in of Minecraft: the vanilla sounds the mod names.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent SWEET_BERRY_BUSH_PICK_BERRIES = create("block.sweet_berry_bush.pick_berries");
    public static final SoundEvent ARMOR_EQUIP_NETHERITE = create("item.armor.equip_netherite");

    private SoundEvents() {
    }

    /**
     * Only builds the sound, unlike Minecraft, which registers each one.
     */
    private static SoundEvent create(String path) {
        return new SoundEvent(Identifier.withDefaultNamespace(path));
    }
}
