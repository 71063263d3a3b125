// Stand-in for the game's Level: the server's world or a client's copy of it.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public class Level {
    public final boolean f_46443_;
    public final MinecraftServer server;

    public Level(MinecraftServer server, boolean clientSide) {
        this.server = server;
        this.f_46443_ = clientSide;
    }
}
