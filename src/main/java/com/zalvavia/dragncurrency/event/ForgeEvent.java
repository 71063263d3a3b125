/*
 * Keeps a per-player bank balance on the server, held in the CURRENCY_CAPABILITY that attach adds
 * to players, and exposes it through chat commands. Balances move through the capability's
 * getCurrency and setCurrency, or between it and bill items in hand, which getBillValue and
 * getValueToBill translate to and from dollar values. After every change
 * SyncCurrencyPacket.syncToTracking pushes the new balance out, and onStartTracking sends a
 * balance to a player who begins tracking another entity. onPlayerCloned carries the balance
 * across a death respawn so it survives the new player entity.
 */
package com.zalvavia.dragncurrency.event;

import com.zalvavia.capability.CurrencyCapabilityAttacher;
import com.zalvavia.capability.CurrencyCapabilityInterface;
import com.zalvavia.capability.DCCapabilities;
import com.zalvavia.dragncurrency.DCItems;
import com.zalvavia.dragncurrency.util.DCNetwork;
import com.zalvavia.dragncurrency.util.DCTags;
import com.zalvavia.dragncurrency.util.DragNCurrencyCommonConfig;
import com.zalvavia.dragncurrency.util.SyncCurrencyPacket;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Registered on the FORGE bus, so the annotated handlers receive game events such as clone,
 * tracking, command registration and capability attachment.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeEvent {

    /**
     * Copies the bank balance from the dead player entity to the respawned one, so a death does
     * not reset it.
     */
    @SubscribeEvent
    public static void onPlayerCloned(PlayerEvent.Clone event) {
        // Clones that are not caused by death are ignored here and leave the new entity's
        // capability untouched.
        if (!event.isWasDeath()) return;

        // The dead entity's capabilities are invalidated by then, so they must be revived before
        // getCapability can return the old store.
        event.getOriginal().reviveCaps();

        // Only when both the old and the new entity expose the capability is the old balance
        // copied; if either is absent nothing happens and the new store keeps whatever it started
        // with.
        event.getOriginal().getCapability(DCCapabilities.CURRENCY_CAPABILITY).ifPresent(oldStore -> event.getEntity().getCapability(DCCapabilities.CURRENCY_CAPABILITY).ifPresent(newStore -> newStore.copyFrom(oldStore)));
        // Invalidates the old entity's capabilities again once the copy is done, returning it to
        // the state it had before the revive.
        event.getOriginal().invalidateCaps();
    }

    /**
     * Builds and registers each command tree, one for help and seven for bank operations, with
     * each player-facing one gated by its own permission level from DragNCurrencyCommonConfig.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {

        // Help command

        LiteralArgumentBuilder<CommandSourceStack> help = Commands.m_82127_("help-pd")
                .executes(context -> {
                    // Each line is sent as its own feedback message, listing every registered
                    // command except help-pd itself.
                    context.getSource().m_288197_(() -> Component.m_237113_("deposit-pd: Deposits the PD in your main hand to your bank.\n"), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("withdraw-pd: Withdraws the desired bill, in the desired amount, from your bank.\n"), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("pay-pd: Pays a desired player a specified amount from your bank.\n"), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("amount-pd: Shows you the amount of PD in your bank.\n"), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("payment-pd-admin: Forces a desired payment out of a specified player's bank.\n"), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("clear-pd-admin: Clears the PD of a player.\n"), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("add-pd-admin: Adds a specified amount of PD to a player's bank.\n"), false);
                    context.getSource().m_288197_(() -> Component.m_237113_("set-pd-admin: Sets a specified amount of PD in a player's bank.\n"), false);
                    // Help has no requires clause, so any command source can run it, and it always
                    // yields 0 as its result.
                    return 0;
                });

        // Each builder must be passed to the dispatcher's register method; building it alone does
        // not make the command usable.
        event.getDispatcher().register(help);


        // Deposit cash command
        LiteralArgumentBuilder<CommandSourceStack> deposit = Commands.m_82127_("deposit-pd")
                .requires((commandSourceStack) -> {
                    // The config value is read inside the predicate, so the level is looked up
                    // every time the predicate runs rather than being fixed when the command is
                    // built.
                    return commandSourceStack.m_6761_(DragNCurrencyCommonConfig.PERM_LEVEL_DEP.get());
                })
                .executes(context -> {

                    // Takes the source as a ServerPlayer, so the command is meant to be run by a
                    // player rather than another kind of source.
                    ServerPlayer player = context.getSource().m_81375_();
                    CurrencyCapabilityInterface currencyCap = null;

                    // The presence check comes first so the orElse(null) below cannot hand back
                    // null to the code that uses currencyCap.
                    if (player.getCapability(DCCapabilities.CURRENCY_CAPABILITY).isPresent()) {
                        currencyCap = player.getCapability(DCCapabilities.CURRENCY_CAPABILITY).orElse(null);
                        // Only stacks carrying the BILLS tag can be deposited; anything else falls
                        // to the refusal message and changes no balance.
                        if (player.m_21205_().m_204117_(DCTags.Items.BILLS)) {
                            int billValue = getBillValue(player.m_21205_().m_41720_());
                            // The whole held stack is deposited at once, for example three
                            // twenty-dollar bills give 20 × 3 = 60.
                            int total = billValue * player.m_21205_().m_41613_();
                            // The lambda captures total, which is why it is computed into a final
                            // local before the message is built.
                            context.getSource().m_288197_(() -> Component.m_237113_("Deposited $" + total + "PD."), false);

                            // Shrinks the held stack by its own count, emptying it; total was
                            // computed before this because the count read afterwards would be 0.
                            player.m_21205_().m_41774_(player.m_21205_().m_41613_());
                            // The balance is raised only after the bills are removed from the
                            // hand, so the items and the credit move in the same step.
                            currencyCap.setCurrency(currencyCap.getCurrency() + total);
                            // Sends the new balance to clients so their view matches the server
                            // after the change.
                            SyncCurrencyPacket.syncToTracking(player, currencyCap.getCurrency());
                            // The command result is the deposited dollar amount, and 0 on every
                            // refusal path.
                            return total;
                        } else {
                            context.getSource().m_288197_(() -> Component.m_237113_("Can only deposit Pixel Dollars (bills)."), false);
                            return 0;
                        }
                    } else {
                        context.getSource().m_288197_(() -> Component.m_237113_("Player has no currency data. Suppressing command."), false);
                        return 0;
                    }
                });

        event.getDispatcher().register(deposit);


        // Withdraw cash command
        LiteralArgumentBuilder<CommandSourceStack> withdraw = Commands.m_82127_("withdraw-pd")
                .requires((commandSourceStack) -> {
                    // Withdraw accepts a bill from 1 to 100 and an amount from 1 to 64, so the
                    // largest possible total is 100 × 64 = 6400.
                    return commandSourceStack.m_6761_(DragNCurrencyCommonConfig.PERM_LEVEL_WITH.get());
                })
                .then(Commands.m_82129_("bill", IntegerArgumentType.integer(1, 100))
                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer(1, 64))
                                .executes(context -> {

                                    // Every value is read up front, before any check on the player
                                    // or the balance is made.
                                    ServerPlayer player = context.getSource().m_81375_();

                                    int bill = IntegerArgumentType.getInteger(context, "bill");
                                    int amount = IntegerArgumentType.getInteger(context, "amount");
                                    // Cost in dollars of the request, for example bill 20 and
                                    // amount 3 give 60.
                                    int total = bill * amount;
                                    // A value such as 7 passes the argument range but is not a
                                    // denomination; getValueToBill then returns its fallback item,
                                    // and the denomination check below rejects the request before
                                    // this stack is ever used.
                                    Item billItem = getValueToBill(bill);
                                    // The count equals amount, which the argument keeps at most
                                    // 64.
                                    ItemStack stack = new ItemStack(billItem, amount);

                                    CurrencyCapabilityInterface currencyCap = null;

                                    if (player.getCapability(DCCapabilities.CURRENCY_CAPABILITY).isPresent()) {
                                        currencyCap = player.getCapability(DCCapabilities.CURRENCY_CAPABILITY).orElse(null);

                                        // The new stack replaces whatever is in the main hand, so
                                        // an empty hand is required to keep held items from being
                                        // overwritten.
                                        if (player.m_21205_().m_41619_()) {
                                            // Restricts withdrawals to the six denominations that
                                            // getValueToBill maps to bill items.
                                            if (bill == 1 || bill == 5 || bill == 10 || bill == 20 || bill == 50 || bill == 100) {
                                                // A balance exactly equal to the total is allowed
                                                // and leaves 0 behind.
                                                if (total <= currencyCap.getCurrency()) {
                                                    // Places the bills in the player's hand before the
                                                    // balance is reduced; both happen only inside this
                                                    // branch.
                                                    player.m_21008_(InteractionHand.MAIN_HAND, stack);
                                                    context.getSource().m_288197_(() -> Component.m_237113_("Withdrew " + amount + " $" + bill + "s" + " from the bank. ($" + total + "PD)"), false);
                                                    // Deducts the full value withdrawn, for example a
                                                    // balance of 100 minus 60 for three twenty-dollar
                                                    // bills leaves 40.
                                                    currencyCap.setCurrency(currencyCap.getCurrency() - total);
                                                    SyncCurrencyPacket.syncToTracking(player, currencyCap.getCurrency());
                                                } else {
                                                    context.getSource().m_288197_(() -> Component.m_237113_("Not enough cash stored."), false);
                                                }

                                            } else {
                                                context.getSource().m_288197_(() -> Component.m_237113_("Must be a 1, 5, 10, 20, 50 or 100 dollar bill."), false);
                                            }
                                        } else {
                                            context.getSource().m_288197_(() -> Component.m_237113_("Must have an empty hand."), false);
                                        }
                                    } else {
                                        context.getSource().m_288197_(() -> Component.m_237113_("Player has no currency data. Suppressing command."), false);
                                        return 0;
                                    }
                                    // All withdraw outcomes, successful or not, give a command
                                    // result of 0.
                                    return 0;
                                })

                        )
                );

        event.getDispatcher().register(withdraw);


        // Pay command
        LiteralArgumentBuilder<CommandSourceStack> pay = Commands.m_82127_("pay-pd")
                .requires((commandSourceStack) -> {
                    // Pay takes a target player and a whole-number amount of at least 1.
                    return commandSourceStack.m_6761_(DragNCurrencyCommonConfig.PERM_LEVEL_PAY.get());
                })
                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer(1))
                                .executes(context -> {

                                    ServerPlayer player = context.getSource().m_81375_();

                                    // The target is resolved from the command argument; a paying
                                    // player may also name themselves.
                                    ServerPlayer targetPlayer = EntityArgument.m_91474_(context, "target");
                                    int amount = IntegerArgumentType.getInteger(context, "amount");

                                    CurrencyCapabilityInterface currencyCap = null;
                                    // Both the sender and the target must have the capability; a
                                    // missing one on either side stops the transfer before any
                                    // balance moves.
                                    if (player.getCapability(DCCapabilities.CURRENCY_CAPABILITY).isPresent()) {
                                        currencyCap = player.getCapability(DCCapabilities.CURRENCY_CAPABILITY).orElse(null);

                                        CurrencyCapabilityInterface targetcurrencyCap = null;
                                        if (targetPlayer.getCapability(DCCapabilities.CURRENCY_CAPABILITY).isPresent()) {
                                            targetcurrencyCap = targetPlayer.getCapability(DCCapabilities.CURRENCY_CAPABILITY).orElse(null);

                                            // The sender's balance must cover the amount; the
                                            // target's balance is not checked at all.
                                            if (amount <= currencyCap.getCurrency()) {
                                                // The sender is debited and synced before the target
                                                // is credited, so when a player pays themselves the
                                                // two steps cancel, for example 50 paying 20 goes 50
                                                // to 30 and back to 50.
                                                currencyCap.setCurrency(currencyCap.getCurrency() - amount);
                                                SyncCurrencyPacket.syncToTracking(player, currencyCap.getCurrency());
                                                // Reads the target's balance after the debit above,
                                                // which matters only when sender and target are the
                                                // same player.
                                                targetcurrencyCap.setCurrency(targetcurrencyCap.getCurrency() + amount);
                                                SyncCurrencyPacket.syncToTracking(targetPlayer, targetcurrencyCap.getCurrency());
                                                // Confirms to the sender with the target's display
                                                // name and the amount paid.
                                                context.getSource().m_288197_(() -> Component.m_237113_("Paid " + targetPlayer.m_7755_().getString() + " $" + amount + "PD."), false);
                                                // The target also gets a green message naming the
                                                // sender.
                                                targetPlayer.m_5661_(Component.m_237115_(player.m_7755_().getString() + " has paid you  $" + amount + "PD!").m_130940_(ChatFormatting.GREEN), true);
                                            } else {
                                                context.getSource().m_288197_(() -> Component.m_237113_("Not enough cash stored."), false);
                                            }
                                        } else {
                                            context.getSource().m_288197_(() -> Component.m_237113_("Target Player has no currency data. Suppressing command."), false);
                                            return 0;
                                        }
                                    } else {
                                        context.getSource().m_288197_(() -> Component.m_237113_("Player has no currency data. Suppressing command."), false);
                                        return 0;
                                    }
                                    // The result is the paid amount on both the success and the
                                    // insufficient-funds paths, and 0 when either player lacks the
                                    // capability.
                                    return amount;
                                })
                        )
                );

        event.getDispatcher().register(pay);


        // Amount command
        LiteralArgumentBuilder<CommandSourceStack> total = Commands.m_82127_("amount-pd")
                .requires((commandSourceStack) -> {
                    // Amount only reads the balance and never changes it, so it sends no sync
                    // packet.
                    return commandSourceStack.m_6761_(DragNCurrencyCommonConfig.PERM_LEVEL_AMT.get());
                })
                .executes(context -> {

                    CurrencyCapabilityInterface currencyCap = null;
                    ServerPlayer player = context.getSource().m_81375_();

                    if (player.getCapability(DCCapabilities.CURRENCY_CAPABILITY).isPresent()) {
                        currencyCap = player.getCapability(DCCapabilities.CURRENCY_CAPABILITY).orElse(null);
                        // Copies the balance into a local so the feedback lambda can capture it.
                        int total_amt = currencyCap.getCurrency();

                        context.getSource().m_288197_(() -> Component.m_237113_("You currently have $" + total_amt + "PD stored in your bank."), false);
                    } else {
                        context.getSource().m_288197_(() -> Component.m_237113_("Player has no currency data. Suppressing command."), false);
                        return 0;
                    }
                    // The balance is shown as feedback, while the command result stays 0.
                    return 0;
                });

        event.getDispatcher().register(total);


        // Admin commands
        LiteralArgumentBuilder<CommandSourceStack> clear = Commands.m_82127_("clear-pd-admin")
                .requires((commandSourceStack) -> {
                    // Clear takes only a target and sets that player's balance to zero whatever it
                    // was before.
                    return commandSourceStack.m_6761_(DragNCurrencyCommonConfig.PERM_LEVEL_CLEAR.get());
                })
                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                        .executes(context -> {
                            // The sender's name is kept so the cleared player can be told who
                            // cleared them.
                            String senderName = context.getSource().m_81368_();

                            ServerPlayer targetPlayer = EntityArgument.m_91474_(context, "target");

                            CurrencyCapabilityInterface targetcurrencyCap = null;
                            if (targetPlayer.getCapability(DCCapabilities.CURRENCY_CAPABILITY).isPresent()) {
                                targetcurrencyCap = targetPlayer.getCapability(DCCapabilities.CURRENCY_CAPABILITY).orElse(null);

                                // Zero is written directly rather than subtracted, so earlier
                                // balances of any size end at 0.
                                targetcurrencyCap.setCurrency(0);
                                // The known value 0 is synced directly instead of reading it back
                                // from the capability.
                                SyncCurrencyPacket.syncToTracking(targetPlayer, 0);

                                context.getSource().m_288197_(() -> Component.m_237113_("Cleared " + targetPlayer.m_7755_().getString() + "'s PD."), false);
                                targetPlayer.m_5661_(Component.m_237115_(senderName + " has cleared your PD.").m_130940_(ChatFormatting.YELLOW), true);
                            } else {
                                context.getSource().m_288197_(() -> Component.m_237113_("Target Player has no currency data. Suppressing command."), false);
                            }
                            // Clear yields 0 as its result whether or not the target had currency
                            // data.
                            return 0;
                        })
                );

        event.getDispatcher().register(clear);


        LiteralArgumentBuilder<CommandSourceStack> add = Commands.m_82127_("add-pd-admin")
                .requires((commandSourceStack) -> {
                    // Add takes a target and an amount of at least 1, and credits the target
                    // without touching the sender's balance.
                    return commandSourceStack.m_6761_(DragNCurrencyCommonConfig.PERM_LEVEL_ADD.get());
                })
                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer(1))
                                .executes(context -> {

                                    String senderName = context.getSource().m_81368_();

                                    ServerPlayer targetPlayer = EntityArgument.m_91474_(context, "target");
                                    // The amount argument keeps the value at 1 or more, so add
                                    // never lowers a balance.
                                    int amount = IntegerArgumentType.getInteger(context, "amount");

                                    CurrencyCapabilityInterface targetcurrencyCap = null;
                                    if (targetPlayer.getCapability(DCCapabilities.CURRENCY_CAPABILITY).isPresent()) {
                                        targetcurrencyCap = targetPlayer.getCapability(DCCapabilities.CURRENCY_CAPABILITY).orElse(null);

                                        // Adds onto the current balance, for example 40 plus 25
                                        // gives 65.
                                        targetcurrencyCap.setCurrency(targetcurrencyCap.getCurrency() + amount);
                                        SyncCurrencyPacket.syncToTracking(targetPlayer, targetcurrencyCap.getCurrency());
                                        context.getSource().m_288197_(() -> Component.m_237113_("Added  $" + amount + "PD to " + targetPlayer.m_7755_().getString() + "'s bank."), false);
                                        targetPlayer.m_5661_(Component.m_237115_(senderName + " has added  $" + amount + "PD to your bank!").m_130940_(ChatFormatting.GREEN), true);
                                        // The result is the amount added, and 0 when the target
                                        // has no currency data.
                                        return amount;
                                    } else {
                                        context.getSource().m_288197_(() -> Component.m_237113_("Target Player has no currency data. Suppressing command."), false);
                                        return 0;
                                    }
                                })
                        )
                );

        event.getDispatcher().register(add);


        LiteralArgumentBuilder<CommandSourceStack> set = Commands.m_82127_("set-pd-admin")
                .requires((commandSourceStack) -> {
                    // Set replaces the balance outright; its amount argument starts at 1, so a
                    // balance of zero is reached through clear-pd-admin instead.
                    return commandSourceStack.m_6761_(DragNCurrencyCommonConfig.PERM_LEVEL_SET.get());
                })
                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer(1))
                                .executes(context -> {

                                    String senderName = context.getSource().m_81368_();

                                    ServerPlayer targetPlayer = EntityArgument.m_91474_(context, "target");
                                    // This amount becomes the whole new balance, ignoring whatever
                                    // the target held before.
                                    int amount = IntegerArgumentType.getInteger(context, "amount");

                                    CurrencyCapabilityInterface targetcurrencyCap = null;
                                    if (targetPlayer.getCapability(DCCapabilities.CURRENCY_CAPABILITY).isPresent()) {
                                        targetcurrencyCap = targetPlayer.getCapability(DCCapabilities.CURRENCY_CAPABILITY).orElse(null);

                                        // Overwrites the previous balance, for example 65 set to
                                        // 10 becomes 10.
                                        targetcurrencyCap.setCurrency(amount);
                                        // The value just written is synced directly, with no
                                        // second read from the capability.
                                        SyncCurrencyPacket.syncToTracking(targetPlayer, amount);
                                        context.getSource().m_288197_(() -> Component.m_237113_("Set " + targetPlayer.m_7755_().getString() + "'s bank amount to $" + amount + "PD."), false);
                                        targetPlayer.m_5661_(Component.m_237115_(senderName + " has set your bank to $" + amount + "PD.").m_130940_(ChatFormatting.YELLOW), true);
                                        return amount;
                                    } else {
                                        context.getSource().m_288197_(() -> Component.m_237113_("Target Player has no currency data. Suppressing command."), false);
                                        return 0;
                                    }

                                })
                        )
                );

        event.getDispatcher().register(set);

        // Payment takes a target and an amount of at least 1 and deducts that amount from the
        // target's stored balance.
        LiteralArgumentBuilder<CommandSourceStack> payment = Commands.m_82127_("payment-pd-admin")
                .requires((commandSourceStack) -> {
                    return commandSourceStack.m_6761_(DragNCurrencyCommonConfig.PERM_LEVEL_PAYMENT.get());
                })
                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer(1))
                                .executes(context -> {
                                    String senderName = context.getSource().m_81368_();

                                    ServerPlayer targetPlayer = EntityArgument.m_91474_(context, "target");
                                    int amount = IntegerArgumentType.getInteger(context, "amount");

                                    CurrencyCapabilityInterface targetcurrencyCap = null;
                                    if (targetPlayer.getCapability(DCCapabilities.CURRENCY_CAPABILITY).isPresent()) {
                                        targetcurrencyCap = targetPlayer.getCapability(DCCapabilities.CURRENCY_CAPABILITY).orElse(null);

                                        // Subtracts from the current balance with no comparison
                                        // against it, for example 65 minus 15 gives 65 − 15 = 50.
                                        targetcurrencyCap.setCurrency(targetcurrencyCap.getCurrency() - amount);
                                        SyncCurrencyPacket.syncToTracking(targetPlayer, targetcurrencyCap.getCurrency());
                                        context.getSource().m_288197_(() -> Component.m_237113_("Set " + targetPlayer.m_7755_().getString() + "'s payment amount to $" + amount + "PD and took out money."), false);
                                        targetPlayer.m_5661_(Component.m_237115_(senderName + " has set your payment amount to $" + amount + "PD and took out money.").m_130940_(ChatFormatting.YELLOW), true);
                                        return amount;
                                    } else {
                                        context.getSource().m_288197_(() -> Component.m_237113_("Target Player has no currency data. Suppressing command."), false);
                                        return 0;
                                    }
                                })
                        )
                );

        event.getDispatcher().register(payment);

    }

    /**
     * Hands capability registration to DCCapabilities.register with the event it receives.
     */
    @SubscribeEvent
    public void registerCaps(RegisterCapabilitiesEvent event) {

        DCCapabilities.register(event);
    }

    /**
     * When a player starts tracking an entity, sends that player the entity's balance so the
     * client has it without waiting for the next change.
     */
    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        Entity target = event.getTarget();
        // Proceeds only when the target's level has f_46443_ set to false.
        if (!target.m_9236_().f_46443_) {
            // Entities without the capability, which attach adds only to players, send nothing.
            target.getCapability(DCCapabilities.CURRENCY_CAPABILITY).ifPresent(cap -> {
                // The packet goes only to the tracking player and carries the target's id from
                // m_19879_ with its balance, so the client can tell whose balance it is.
                DCNetwork.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SyncCurrencyPacket(target.m_19879_(), cap.getCurrency()));
            });
        }
    }

    /**
     * Adds the currency capability to entities as they are created.
     */
    @SubscribeEvent
    public static void attach(final AttachCapabilitiesEvent<Entity> event) {
        // Only players receive it, and only when the capability is not already present, so the
        // attacher does not add it a second time.
        if (event.getObject() instanceof Player && !event.getObject().getCapability(DCCapabilities.CURRENCY_CAPABILITY).isPresent()) {
            CurrencyCapabilityAttacher.attach(event);
        }
    }

    /**
     * Maps a bill item to its dollar value by comparing it with the six registered bill items;
     * used by deposit to price the held stack.
     */
    public static int getBillValue(Item item) {
        if (item == DCItems.ONE_DOLLAR.get()) {
            return 1;
        } else if (item == DCItems.FIVE_DOLLARS.get()) {
            return 5;
        } else if (item == DCItems.TEN_DOLLARS.get()) {
            return 10;
        } else if (item == DCItems.TWENTY_DOLLARS.get()) {
            return 20;
        } else if (item == DCItems.FIFTY_DOLLARS.get()) {
            return 50;
        } else if (item == DCItems.ONE_HUNDRED_DOLLARS.get()) {
            return 100;
        } else {
            // Any item that is not one of the six bills is worth 0.
            return 0;
        }
    }

    /**
     * Inverse of getBillValue for the six denominations, turning a dollar value back into its bill
     * item for withdraw.
     */
    public static Item getValueToBill(int val) {
        if (val == 1) {
            return DCItems.ONE_DOLLAR.get();
        } else if (val == 5) {
            return DCItems.FIVE_DOLLARS.get();
        } else if (val == 10) {
            return DCItems.TEN_DOLLARS.get();
        } else if (val == 20) {
            return DCItems.TWENTY_DOLLARS.get();
        } else if (val == 50) {
            return DCItems.FIFTY_DOLLARS.get();
        } else if (val == 100) {
            return DCItems.ONE_HUNDRED_DOLLARS.get();
        } else {
            // Values other than the six denominations return Items.f_41852_; withdraw rejects such
            // values before the resulting stack is handed out.
            return Items.f_41852_;
        }
    }
}
