// Stand-in for the game's ServerPlayer: a player on the server, connected to its own client.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final Minecraft client;

    public ServerPlayer(Level level, int id, String name, Minecraft client) {
        super(level, id, name);
        this.client = client;
    }
}
