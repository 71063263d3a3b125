// Stand-in for Forge's PacketDistributor: which players' clients a message goes to.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(entity -> {
        List<ServerPlayer> players = new ArrayList<>();
        if (entity instanceof ServerPlayer self) {
            players.add(self);
        }
        players.addAll(entity.m_9236_().server.getTrackers(entity));
        return players;
    });

    private final Function<T, List<ServerPlayer>> receivers;

    private PacketDistributor(Function<T, List<ServerPlayer>> receivers) {
        this.receivers = receivers;
    }

    /**
     * Forge calls the supplier only when the packet is sent, but this stub calls it and picks the
     * players at once.
     */
    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(receivers.apply(input.get()));
    }

    public record PacketTarget(List<ServerPlayer> players) {
    }
}
