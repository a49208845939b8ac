/*
 * Checks that the first-join window payload goes out on a player's first join only. A newly joined
 * player must have been sent exactly that one payload. After that player is removed, a new player
 * object carrying the same UUID is placed, and it must be sent nothing.
 */
package com.ray.raysdongles.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ray.raysdongles.TestGame;
import com.ray.raysdongles.network.payload.OpenFirstJoinWindowPayload;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

/** FirstJoinPopupHelper sends the first-join window to a player's first join only. */
class FirstJoinTest {
    @Test
    void aFirstTimeJoinerIsSentTheFirstJoinPayloadAndASecondJoinIsNot() {
        MinecraftServer server = TestGame.server();
        ServerPlayer first = TestGame.join(server);
        assertEquals(List.of(OpenFirstJoinWindowPayload.INSTANCE), first.connection.getSentPayloads());

        server.getPlayerList().remove(first);
        ServerPlayer again = new ServerPlayer(server, server.overworld(), "Tester");
        // Copying the UUID makes this the same player joining a second time, which is the case
        // that must not reopen the window.
        again.setUUID(first.getUUID());
        server.getPlayerList().placeNewPlayer(again);
        assertEquals(List.of(), again.connection.getSentPayloads());
    }
}
