// Stand-in of Minecraft: a player on the server, with its game mode, connection and open menu.
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.EntityHitResult;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    public ServerGamePacketListenerImpl connection;
    private final MinecraftServer server;
    private int containerCounter;
    private MenuListener menuListener = (player, menu, title) -> {
    };

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public boolean isCreative() {
        return gameMode.getGameModeForPlayer() == GameType.CREATIVE;
    }

    @Override
    public boolean isSpectator() {
        return gameMode.getGameModeForPlayer() == GameType.SPECTATOR;
    }

    public void setGameMode(GameType gameType) {
        gameMode.changeGameModeForPlayer(gameType);
    }

    /** Where the client learns that a menu opened or closed (a null menu). */
    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    /** Closes what is open, then opens the provider's menu under the next container id. */
    @Override
    public OptionalInt openMenu(MenuProvider provider) {
        if (provider == null) {
            return OptionalInt.empty();
        }
        if (containerMenu != inventoryMenu) {
            closeContainer();
        }
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        // A missing menu returns empty with no message here, while Minecraft also tells a
        // spectator that the container can't be opened.
        if (menu == null) {
            return OptionalInt.empty();
        }
        containerMenu = menu;
        // The listener call takes the place of the open-screen packet that Minecraft sends to the
        // client at this point, and no menu synchroniser is set up here.
        menuListener.menuOpened(this, menu, provider.getDisplayName());
        return OptionalInt.of(containerCounter);
    }

    @Override
    public void closeContainer() {
        super.closeContainer();
        menuListener.menuOpened(this, null, null);
    }

    /** Fabric's attack callback runs first, as when the attack arrives from the client; only PASS lets the hit land. */
    @Override
    public void attack(Entity target) {
        InteractionResult result = AttackEntityCallback.EVENT.invoker().interact(this, level(), InteractionHand.MAIN_HAND, target, new EntityHitResult(target));
        if (result == InteractionResult.PASS) {
            super.attack(target);
        }
    }

    @Override
    public void tick() {
        super.tick();
        containerMenu.broadcastChanges();
        if (!containerMenu.stillValid(this)) {
            closeContainer();
        }
    }

    @FunctionalInterface
    public interface MenuListener {
        void menuOpened(ServerPlayer player, AbstractContainerMenu menu, Component title);
    }
}
