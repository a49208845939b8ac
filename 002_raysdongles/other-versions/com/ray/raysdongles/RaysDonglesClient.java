/*
 * Wires up the client-only side of the mod. The constructor attaches listeners to the mod event
 * bus for payload handlers, tooltip components, player render layers, key mappings, menu screens,
 * a conditional item model property and client item extensions, and it registers a config screen
 * factory. Those listeners do nothing until NeoForge fires each registration event, so this class
 * never opens screens or renders anything itself. The Dist.CLIENT markers keep it from being
 * constructed or subscribed on a dedicated server. onClientSetup is picked up as a static
 * subscriber rather than through the constructor.
 */
package com.ray.raysdongles;

import com.ray.raysdongles.client.input.ModKeyMappings;
import com.ray.raysdongles.client.model.PaxelClientAnimation;
import com.ray.raysdongles.client.model.TargetingWoodItemProperty;
import com.ray.raysdongles.client.network.ClientPayloadHandler;
import com.ray.raysdongles.client.render.BackpackBackRenderLayer;
import com.ray.raysdongles.client.render.PaxelPlayerItemInHandLayer;
import com.ray.raysdongles.client.screen.BackpackScreen;
import com.ray.raysdongles.client.screen.BlenderScreen;
import com.ray.raysdongles.client.screen.CoalGeneratorScreen;
import com.ray.raysdongles.client.screen.CuttingBoardScreen;
import com.ray.raysdongles.client.screen.PoweredFurnaceScreen;
import com.ray.raysdongles.client.tooltip.ClientBackpackContentsTooltip;
import com.ray.raysdongles.core.init.ModMenuTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterConditionalItemModelPropertyEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = RaysDongles.MODID, dist = Dist.CLIENT)
// You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
@EventBusSubscriber(modid = RaysDongles.MODID, value = Dist.CLIENT)
public class RaysDonglesClient {
    public RaysDonglesClient(ModContainer container) {
        // Only the container is injected here, so the mod event bus is fetched from the loading
        // context's active container, which during construction is this mod's.
        var modEventBus = ModLoadingContext.get().getActiveContainer().getEventBus();
        modEventBus.addListener(ClientPayloadHandler::registerClientPayloadHandlers);
        modEventBus.addListener(ClientBackpackContentsTooltip::registerClientTooltipComponents);
        modEventBus.addListener(BackpackBackRenderLayer::registerPlayerLayers);
        modEventBus.addListener(PaxelPlayerItemInHandLayer::registerPlayerLayers);
        modEventBus.addListener(ModKeyMappings::registerKeyMappings);
        // These are bound method references, so the instance the loader creates handles these two
        // events.
        modEventBus.addListener(this::registerScreens);
        modEventBus.addListener(this::registerConditionalItemModelProperties);
        modEventBus.addListener(PaxelClientAnimation::registerClientExtensions);
        // Allows NeoForge to create a config screen for this mod's configs.
        // The config screen is accessed by going to the Mods screen > clicking on your mod > clicking on config.
        // Do not forget to add translations for your config options to the en_us.json file.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    /**
     * Maps each menu type to the factory that builds its screen when that menu is opened; a menu
     * type missing from this list has no client screen.
     */
    private void registerScreens(RegisterMenuScreensEvent event) {
        event.register(
            ModMenuTypes.CUTTING_BOARD.get(),
            (menu, inv, title) -> new CuttingBoardScreen(menu, inv, title)
        );
        event.register(
            ModMenuTypes.BLENDER.get(),
            (menu, inv, title) -> new BlenderScreen(menu, inv, title)
        );
        event.register(
            ModMenuTypes.COAL_GENERATOR.get(),
            (menu, inv, title) -> new CoalGeneratorScreen(menu, inv, title)
        );
        event.register(
            ModMenuTypes.POWERED_FURNACE.get(),
            (menu, inv, title) -> new PoweredFurnaceScreen(menu, inv, title)
        );
        // All four backpack menu types open the same BackpackScreen class.
        event.register(
            ModMenuTypes.COPPER_BACKPACK.get(),
            (menu, inv, title) -> new BackpackScreen(menu, inv, title)
        );
        event.register(
            ModMenuTypes.IRON_BACKPACK.get(),
            (menu, inv, title) -> new BackpackScreen(menu, inv, title)
        );
        event.register(
            ModMenuTypes.GOLD_BACKPACK.get(),
            (menu, inv, title) -> new BackpackScreen(menu, inv, title)
        );
        event.register(
            ModMenuTypes.DIAMOND_BACKPACK.get(),
            (menu, inv, title) -> new BackpackScreen(menu, inv, title)
        );
    }

    /**
     * Registers TargetingWoodItemProperty's codec under the id raysdongles:targeting_wood, so item
     * model definitions that name that id as a condition property are decoded with it.
     */
    private void registerConditionalItemModelProperties(RegisterConditionalItemModelPropertyEvent event) {
        event.register(
            Identifier.fromNamespaceAndPath(RaysDongles.MODID, "targeting_wood"),
            TargetingWoodItemProperty.MAP_CODEC
        );
    }

    /**
     * Static so the EventBusSubscriber annotation registers it; it runs once during client setup
     * and logs the current session's user name.
     */
    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        // Some client setup code
        RaysDongles.LOGGER.info("HELLO FROM CLIENT SETUP");
        RaysDongles.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }
}
