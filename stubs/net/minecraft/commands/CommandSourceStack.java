// Stand-in for the game's CommandSourceStack: who runs a command, at which permission level.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final int permissionLevel;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player, int permissionLevel) {
        this.server = server;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    public String m_81368_() {
        return player == null ? "Server" : player.m_7755_().getString();
    }

    public MinecraftServer getServer() {
        return server;
    }

    /**
     * The flag is ignored here and the message goes only to this source, unlike the game, which
     * also informs operators when it is true.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        server.tell(m_81368_(), message.get());
    }

    public void sendFailure(Component message) {
        m_288197_(() -> message.withStyle(ChatFormatting.RED), false);
    }
}
