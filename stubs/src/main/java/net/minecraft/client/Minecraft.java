// Stand-in of Minecraft: the client: its player, level, screen, keys and crosshair target; frames record what they draw.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Plays in the same process as a server player (joinWorld). Ticks and frames run when the host calls them; frames
 * make no pixels but record what they draw.
 */
public class Minecraft {
    /** How far the crosshair reaches blocks, as a survival player's block interaction range. */
    private static final double BLOCK_REACH = 4.5D;
    private static Minecraft instance;

    public final Options options = new Options();
    public final Font font = new Font();
    public final Gui gui = new Gui();
    public LocalPlayer player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;
    public HitResult hitResult;
    public Screen screen;
    private final Window window = new Window(854, 480, 2);
    private final User user = new User("Player");
    private ClientPacketListener connection;

    private Minecraft() {
    }

    public static Minecraft getInstance() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    public User getUser() {
        return user;
    }

    public Window getWindow() {
        return window;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    /**
     * Joins the client to a server player already placed in its level: the client level shows that level, the
     * local player stands for that player, client commands are registered, payloads the server sent or sends to
     * the player reach the client's receivers, and a menu the server opens shows its registered screen (over the
     * server's own menu object).
     */
    public void joinWorld(ServerPlayer serverPlayer) {
        disconnect();
        level = new ClientLevel(serverPlayer.level());
        player = new LocalPlayer(level, serverPlayer);
        level.addFreshEntity(player);
        gameMode = new MultiPlayerGameMode(this, serverPlayer);
        connection = new ClientPacketListener(this, serverPlayer);
        ClientCommandRegistrationCallback.EVENT.invoker().register(connection.getCommands(), new CommandBuildContext() {
        });
        serverPlayer.setMenuListener((opener, menu, title) -> {
            player.containerMenu = menu != null ? menu : player.inventoryMenu;
            if (menu != null) {
                MenuScreens.create(menu, this, title);
            } else if (screen instanceof AbstractContainerScreen<?>) {
                setScreen(null);
            }
        });
        Consumer<CustomPacketPayload> receiver = payload -> ClientPlayNetworking.receive(this, payload);
        serverPlayer.connection.getSentPayloads().forEach(receiver);
        serverPlayer.connection.setClient(receiver);
    }

    /** Leaves the world: no player, level or connection, no screen. */
    public void disconnect() {
        if (connection != null) {
            connection.getServerPlayer().connection.setClient(null);
            connection.getServerPlayer().setMenuListener((opener, menu, title) -> {
            });
        }
        setScreen(null);
        player = null;
        level = null;
        gameMode = null;
        connection = null;
        hitResult = null;
    }

    /** The stand-in runs on one thread, so queued work runs at once. */
    public void execute(Runnable task) {
        task.run();
    }

    /** Shows the screen, laid out for the window, or none. */
    public void setScreen(Screen screen) {
        if (this.screen != null) {
            this.screen.removed();
        }
        this.screen = screen;
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }

    /** The stand-in has no chat screen that a typed command would close afterwards, so this is setScreen. */
    public void setScreenAndShow(Screen screen) {
        setScreen(screen);
    }

    /**
     * One client tick: the player's position goes to the server, the crosshair target is found, holding the
     * attack key on a block (with no screen open) keeps breaking it, then Fabric's end-of-tick event fires.
     */
    public void tick() {
        if (player != null) {
            player.sendPosition();
            hitResult = player.pick(BLOCK_REACH, 1.0F, false);
            if (screen == null && options.keyAttack.isDown() && hitResult instanceof BlockHitResult hit && hit.getType() == HitResult.Type.BLOCK) {
                gameMode.continueDestroyBlock(hit.getBlockPos(), hit.getDirection());
            } else {
                gameMode.stopDestroyBlock();
            }
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /**
     * One frame with the mouse at the given GUI position: in a world, the level pass (and Fabric's end-of-pass
     * event) and the HUD (and Fabric's HUD callback); then the open screen. Returns what was drawn.
     */
    public Frame renderFrame(int mouseX, int mouseY) {
        GuiGraphicsExtractor gui = new GuiGraphicsExtractor();
        Vec3 camera = player != null ? player.getEyePosition() : Vec3.ZERO;
        SubmitNodeCollector levelDrawn = new SubmitNodeCollector(camera);
        if (level != null && player != null) {
            hitResult = player.pick(BLOCK_REACH, 1.0F, false);
            LevelRenderState levelState = new LevelRenderState();
            levelState.cameraRenderState.pos = camera;
            LevelRenderEvents.END_MAIN.invoker().endMain(new LevelContext(new PoseStack(), levelDrawn, levelState));
            HudRenderCallback.EVENT.invoker().onHudRender(gui, DeltaTracker.ONE);
        }
        if (screen != null) {
            screen.extractRenderState(gui, mouseX, mouseY, 1.0F);
        }
        return new Frame(levelDrawn, gui);
    }

    /** What one frame drew: outlines in the level, and the GUI (HUD and screen). */
    public record Frame(SubmitNodeCollector level, GuiGraphicsExtractor gui) {
    }

    private record LevelContext(PoseStack poseStack, SubmitNodeCollector commandQueue, LevelRenderState levelState) implements LevelRenderContext {
    }
}
