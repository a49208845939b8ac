/*
 * Common entry point that runs once at mod initialisation. It loads configuration first, then
 * registers blocks, foods, items, menu types, creative tabs, network payloads and bacon drops, and
 * then attaches a series of event handlers. Finally it hooks entity loading so that
 * DropRedirectHelper sees every entity as it loads into a world. The steps share no state here
 * beyond the config loaded at the start and the registries each one fills.
 */
package com.ray.raysdongles;

import com.ray.raysdongles.common.helpers.ArmorProtWitheredHelper;
import com.ray.raysdongles.common.helpers.BaconDrops;
import com.ray.raysdongles.common.helpers.BlacksmithRepairKitHelper;
import com.ray.raysdongles.common.helpers.ConnectedClustersUpgradeHelper;
import com.ray.raysdongles.common.helpers.CuriosCharmHelper;
import com.ray.raysdongles.common.helpers.DropRedirectHelper;
import com.ray.raysdongles.common.helpers.ExcavatorHelper;
import com.ray.raysdongles.common.helpers.FirstJoinPopupHelper;
import com.ray.raysdongles.common.helpers.HammerHelper;
import com.ray.raysdongles.common.helpers.TreeFellingUpgradeHelper;
import com.ray.raysdongles.common.helpers.WitheredATKBuffHelper;
import com.ray.raysdongles.common.helpers.WitheredDurabilityResetHelper;
import com.ray.raysdongles.common.helpers.WorldgenHelper;
import com.ray.raysdongles.core.config.RaysConfigBootstrap;
import com.ray.raysdongles.core.init.ModCrops;
import com.ray.raysdongles.core.init.ModFood;
import com.ray.raysdongles.core.init.ModItems;
import com.ray.raysdongles.core.init.ModMenuTypes;
import com.ray.raysdongles.core.init.RaysAgricultureTab;
import com.ray.raysdongles.core.init.RaysUtilitiesTab;
import com.ray.raysdongles.network.ModPayloadRegistrar;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RaysDongles implements ModInitializer {

    public static final String MOD_ID = "rays-dongles";
    
    /**
     * Alias of MOD_ID, so code using either name gets the same string.
     */
    public static final String MODID = MOD_ID;

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Config first, so the registrations below can read it
        RaysConfigBootstrap.loadAll();

        // Blocks are registered before foods and items, and all content comes before the creative
        // tabs that follow.
        ModCrops.registerModBlocks(null);
        ModFood.register(null);
        ModItems.register(null);
        ModMenuTypes.register(null);

        RaysAgricultureTab.register(null);
        RaysUtilitiesTab.register(null);

        // Payload types are registered once at startup, before any handler registered below can
        // run.
        ModPayloadRegistrar.register();

        BaconDrops.register();

        // Event handlers.
        ExcavatorHelper.register();
        HammerHelper.register();
        WorldgenHelper.register();
        WitheredDurabilityResetHelper.register();
        WitheredATKBuffHelper.register();
        FirstJoinPopupHelper.register();
        ArmorProtWitheredHelper.register();
        BlacksmithRepairKitHelper.register();
        ConnectedClustersUpgradeHelper.register();
        CuriosCharmHelper.register();
        TreeFellingUpgradeHelper.register();
        // Drops of the blocks the upgrades break are moved to the block the player broke.
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> DropRedirectHelper.redirectEntity(entity));

        // Logged once, after every registration above has returned.
        LOGGER.info("Ray's Dongles initialized on Fabric");
    }
}
