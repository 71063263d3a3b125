/*
 * Carries one entity's currency amount to clients as two ints, entity id then amount.
 * syncToTracking and onStartTracking build packets and send them through DCNetwork. encode and
 * decode write and read the fields in that fixed order, and handle finds the entity in the
 * ClientLevel and stores the amount in its currency capability.
 */
package com.zalvavia.dragncurrency.util;

import com.zalvavia.capability.CurrencyCapabilityInterface;
import com.zalvavia.capability.DCCapabilities;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.NetworkEvent;

public class SyncCurrencyPacket {
    private final int entityId;
    private final int currency;

    public SyncCurrencyPacket(int entityId, int currency) {
        this.entityId = entityId;
        this.currency = currency;
    }

    public static void encode(SyncCurrencyPacket msg, FriendlyByteBuf buffer) {
        // Write order must match decode: id first, then currency.
        buffer.writeInt(msg.entityId);
        buffer.writeInt(msg.currency);
   }

    public static SyncCurrencyPacket decode(FriendlyByteBuf buffer) {
        // Java evaluates arguments left to right, so the first int read becomes the entity id.
        return new SyncCurrencyPacket(buffer.readInt(), buffer.readInt());
    }

    public static void handle(SyncCurrencyPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // A missing level, unknown entity or absent capability drops the update without error.
        if (level != null) {
            Entity entity = level.m_6815_(msg.entityId);
            if (entity != null) {
                entity.getCapability(DCCapabilities.CURRENCY_CAPABILITY).ifPresent((CurrencyCapabilityInterface cap) -> cap.setCurrency(msg.currency));
            }
        }
    }

    public static void syncToTracking(Entity entity, int value) {
        if (!entity.m_9236_().f_46443_) {
            DCNetwork.sendToTracking(new SyncCurrencyPacket(entity.m_19879_(), value), entity);
        }
    }

    // When a player starts tracking an entity, send them the capability state
    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        Entity target = event.getTarget();
        // Entities without the currency capability send nothing.
        target.getCapability(DCCapabilities.CURRENCY_CAPABILITY).ifPresent((CurrencyCapabilityInterface cap) -> {
            DCNetwork.sendToPlayer(
                    new SyncCurrencyPacket(target.m_19879_(), cap.getCurrency()),
                    (ServerPlayer) event.getEntity()
            );
        });
    }
}
