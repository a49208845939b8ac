package com.ray.raysdongles;

import com.ray.raysdongles.common.helpers.BaconDrops;
import com.ray.raysdongles.common.helpers.ExcavatorHelper;
import com.ray.raysdongles.common.helpers.FirstJoinPopupHelper;
import com.ray.raysdongles.common.helpers.HammerHelper;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RaysDongles implements ModInitializer {

    public static final String MOD_ID = "rays-dongles";
    
    /**
     * Alias of MOD_ID holding the same string, so either name can be used.
     */
    public static final String MODID = MOD_ID;

    /**
     * Shared logger. RaysDonglesClient also logs through it.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Config first, so the registrations below can read it
        RaysConfigBootstrap.loadAll();

        ModCrops.registerModBlocks(null);
        ModFood.register(null);
        ModItems.register(null);
        ModMenuTypes.register(null);

        RaysAgricultureTab.register(null);
        RaysUtilitiesTab.register(null);

        // The client receiver for OpenFirstJoinWindowPayload is registered in RaysDonglesClient
        // against that payload's TYPE.
        ModPayloadRegistrar.register();

        BaconDrops.register();

        // Event handlers.
        ExcavatorHelper.register();
        // These helpers only register listeners, so nothing runs until their events fire.
        HammerHelper.register();
        WorldgenHelper.register();
        WitheredDurabilityResetHelper.register();
        WitheredATKBuffHelper.register();
        FirstJoinPopupHelper.register();

        LOGGER.info("Ray's Dongles initialized on Fabric");
    }
}
