// Stand-in for Forge's SimpleChannel: encodes each message, decodes it and runs its handler on each receiving client.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Integer> indexByType = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        byIndex.put(index, new Message<>(type, encoder, decoder, handler));
        indexByType.put(type, index);
    }

    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        Integer index = indexByType.get(message.getClass());
        if (index == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        }
        for (ServerPlayer player : target.players()) {
            FriendlyByteBuf buffer = new FriendlyByteBuf();
            // Forge writes the index as one byte, but this stub writes a four-byte int, so the
            // printed sizes are three bytes larger.
            buffer.writeInt(index);
            byIndex.get(index).encode(message, buffer);
            player.m_9236_().server.print("[" + player.m_7755_().getString() + "'s client] " + name + " " + message.getClass().getSimpleName() + ", " + buffer.writerIndex() + " bytes");
            player.client.run(() -> byIndex.get(buffer.readInt()).receive(buffer));
        }
    }

    private record Message<MSG>(Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        void encode(Object message, FriendlyByteBuf buffer) {
            encoder.accept(type.cast(message), buffer);
        }

        void receive(FriendlyByteBuf buffer) {
            // Forge's context carries the sender, the direction and enqueueWork, but this stub's
            // Context is empty.
            NetworkEvent.Context context = new NetworkEvent.Context();
            handler.accept(decoder.apply(buffer), () -> context);
        }
    }
}
