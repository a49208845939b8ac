package com.ray.raysdongles;

import com.mojang.logging.LogUtils;
import com.ray.raysdongles.common.helpers.BaconDrops;
import com.ray.raysdongles.common.helpers.BlacksmithRepairKitHelper;
import com.ray.raysdongles.common.helpers.CuriosCharmHelper;
import com.ray.raysdongles.core.config.CommonConfig;
import com.ray.raysdongles.core.config.CustomTiersConfig;
import com.ray.raysdongles.core.config.FoodStatsConfig;
import com.ray.raysdongles.core.config.ToolStatsConfig;
import com.ray.raysdongles.core.init.ModBlockEntities;
import com.ray.raysdongles.core.init.ModBlocks;
import com.ray.raysdongles.core.init.ModBushFeatures;
import com.ray.raysdongles.core.init.ModCapabilities;
import com.ray.raysdongles.core.init.ModCrops;
import com.ray.raysdongles.core.init.ModFood;
import com.ray.raysdongles.core.init.ModItems;
import com.ray.raysdongles.core.init.ModMenuTypes;
import com.ray.raysdongles.core.init.RaysAgricultureTab;
import com.ray.raysdongles.core.init.RaysUtilitiesTab;
import com.ray.raysdongles.network.ModPayloadRegistrar;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

/**
 * Entry point loaded on both client and server; the client-only setup is in RaysDonglesClient.
 */
@Mod(RaysDongles.MODID)
public class RaysDongles {
    public static final String MODID = "raysdongles";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    // FML will recognize some parameter types like IEventBus or ModContainer and pass them in automatically.
    public RaysDongles(IEventBus modEventBus, ModContainer modContainer) {
        // Get the mod's IEventBus instance
        modEventBus = ModLoadingContext.get().getActiveContainer().getEventBus();
        // Register our mod's ModConfigSpec so that NeoForge can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.STARTUP, ToolStatsConfig.SPEC, "raysdongles/Tool Stats.toml");
        // The three stat files are registered as STARTUP configs, so their values are available to
        // the registrations below.
        modContainer.registerConfig(ModConfig.Type.STARTUP, CustomTiersConfig.SPEC, "raysdongles/Tool Tier Stats.toml");
        modContainer.registerConfig(ModConfig.Type.STARTUP, FoodStatsConfig.SPEC, "raysdongles/Food Stats.toml");
        // Common.toml uses a different config type from the three stat files above.
        modContainer.registerConfig(ModConfig.Type.SYNCED, CommonConfig.SPEC, "raysdongles/Common.toml");

        // Register the commonSetup method for modloading
        ModBushFeatures.TYPES.register(modEventBus);
        // commonSetup runs only after all configs here are registered, so
        // CommonConfig.initializeFile can rely on them.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(ModPayloadRegistrar::registerPayloads);
        modEventBus.addListener(ModCapabilities::register);

        // Register the Deferred Register to the mod event bus so blocks get registered
        ModCrops.registerModBlocks(modEventBus);
        // Each of these adds its deferred registers to the mod bus; entries are created later,
        // when the bus fires the registry events.
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModFood.register(modEventBus);
        ModItems.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        RaysAgricultureTab.register(modEventBus);
        RaysUtilitiesTab.register(modEventBus);

        // Registering a Class binds only its static @SubscribeEvent methods to the game bus. An
        // instance method in these helpers would not be called.
        NeoForge.EVENT_BUS.register(BaconDrops.class);
        NeoForge.EVENT_BUS.register(BlacksmithRepairKitHelper.class);
        NeoForge.EVENT_BUS.register(CuriosCharmHelper.class);

        // Register ourselves for server and other game events we are interested in,
        // such as onServerStarting() below.
        NeoForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Runs during common setup, once the configs registered in the constructor exist.
        CommonConfig.initializeFile();
        // Some common setup code
        LOGGER.info("HELLO FROM COMMON SETUP");
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Do something when the server starts
        LOGGER.info("HELLO from server starting");
    }
}
