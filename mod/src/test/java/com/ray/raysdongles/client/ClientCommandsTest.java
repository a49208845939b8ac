/*
 * Tests the first-join chat links and the info and what's-new screens through the shared client.
 * Each test joins a fresh world, then drives the client by sending commands, rendering a frame and
 * clicking buttons by label. The type of MC.screen, or null, shows where each step of navigation
 * lands.
 */
package com.ray.raysdongles.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ray.raysdongles.ClientTestGame;
import com.ray.raysdongles.client.screen.FirstJoinMessageScreen;
import com.ray.raysdongles.client.screen.WhatsNewScreen;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class ClientCommandsTest {
    /**
     * start() runs the client entrypoints only once per JVM, so every test shares this client;
     * each test still calls join() for its own world.
     */
    private static final Minecraft MC = ClientTestGame.start();

    /** The open screen's buttons (20 high) lie within its height, which is 240 at the default window size. */
    private static void assertButtonsOnScreen() {
        for (Button button : MC.screen.children()) {
            assertTrue(button.getY() >= 0 && button.getY() + 20 <= MC.screen.height, button.getMessage().getString());
        }
    }

    @Test
    void firstJoinPayloadPutsTheInfoAndWhatsNewLinksInChat() {
        ClientTestGame.join();
        List<Component> chat = MC.gui.getChat().getMessages();
        // Only the last two chat messages are checked, so whatever the join printed earlier does
        // not matter; the chat needs at least two messages or subList throws.
        List<Component> links = chat.subList(chat.size() - 2, chat.size());
        assertEquals(List.of("Click here for Ray's Dongles INFO", "Click here to see whats new!"), links.stream().map(Component::getString).toList());
        // The links carry the command with a leading slash, while sendCommand below takes the name
        // without one.
        assertEquals(new ClickEvent.RunCommand("/raysdongles_info"), links.get(0).getStyle().clickEvent());
        assertEquals(new ClickEvent.RunCommand("/raysdongles_whats_new"), links.get(1).getStyle().clickEvent());
    }

    @Test
    void infoAndWhatsNewCommandsOpenScreensWhoseButtonsSwitchBetweenThemAndClose() {
        ClientTestGame.join();
        MC.getConnection().sendCommand("raysdongles_info");
        assertInstanceOf(FirstJoinMessageScreen.class, MC.screen);
        assertButtonsOnScreen();
        // The expected texts are translation keys as this frame reports them, with X as the one
        // literal label.
        assertTrue(MC.renderFrame(0, 0).gui().texts().containsAll(List.of("message.raysdongles.first_join.window_title",
                "message.raysdongles.first_join.window_body", "message.raysdongles.first_join.whats_new_button", "X")));
        ClientTestGame.click("message.raysdongles.first_join.whats_new_button");
        assertInstanceOf(WhatsNewScreen.class, MC.screen);
        assertButtonsOnScreen();
        ClientTestGame.click("message.raysdongles.first_join.back");
        assertInstanceOf(FirstJoinMessageScreen.class, MC.screen);
        ClientTestGame.click("X");
        assertNull(MC.screen);

        // Opened directly rather than from the info screen, Back here closes the screen instead of
        // returning, as the null check below shows.
        MC.getConnection().sendCommand("raysdongles_whats_new");
        assertTrue(MC.renderFrame(0, 0).gui().texts().containsAll(List.of("message.raysdongles.first_join.whats_new_title",
                "message.raysdongles.first_join.whats_new_body", "message.raysdongles.first_join.back")));
        ClientTestGame.click("message.raysdongles.first_join.back");
        assertNull(MC.screen);
    }
}
