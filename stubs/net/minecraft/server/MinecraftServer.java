// Stand-in for the game's server: a console host that loads the mod, lets players join and runs the commands typed as lines.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public class MinecraftServer {
    static {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    public final IEventBus gameBus = BusBuilder.builder().build();
    private final Map<ResourceLocation, Map<ResourceLocation, Object>> registries = new HashMap<>();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Map<String, ServerPlayer> players = new LinkedHashMap<>();
    private final Set<String> operators = new HashSet<>();
    private final Level level = new Level(this, false);
    private final Path folder;
    private final PrintStream out;
    private int lastEntityId;

    public MinecraftServer(Path folder, PrintStream out) throws Exception {
        this.folder = folder;
        this.out = out;
        ModLoader.load(BusBuilder.builder().build(), gameBus, registries, folder.resolve("config"));
        registerGameCommands();
        gameBus.post(new RegisterCommandsEvent(dispatcher));
    }

    /**
     * Reads one command line at a time from standard input instead of running the game's tick
     * loop. Player data is written only once input ends.
     */
    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("--datagen")) {
            runDataGeneration(Path.of(args[1]));
            return;
        }
        MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "run"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.run(line);
        }
        server.stop();
    }

    public static void runDataGeneration(Path output) throws Exception {
        IEventBus modBus = BusBuilder.builder().build();
        ModLoader.load(modBus, BusBuilder.builder().build(), new HashMap<>(), null);
        DataGenerator generator = new DataGenerator(new PackOutput(output));
        modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(), true));
        generator.run();
    }

    public void run(String line) throws IOException {
        line = line.trim();
        int space = line.indexOf(' ');
        CommandSourceStack source;
        if (line.startsWith("/")) {
            source = new CommandSourceStack(this, null, 4);
        } else if (space > 0 && line.startsWith("/", space + 1)) {
            String name = line.substring(0, space);
            // Operators get level 4 and everyone else 0. The game sets the operator level through
            // its op-permission-level setting.
            source = new CommandSourceStack(this, join(name), operators.contains(name) ? 4 : 0);
            line = line.substring(space + 1);
        } else {
            if (line.equals("tab")) {
                printCreativeTabs();
            } else if (!line.isEmpty()) {
                print("Lines: NAME /command args, /command args, or tab");
            }
            return;
        }
        try {
            dispatcher.execute(line.substring(1), source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.m_237113_(e.getMessage()));
        }
    }

    public void stop() throws IOException {
        Files.createDirectories(folder.resolve("playerdata"));
        for (ServerPlayer player : players.values()) {
            // Only capability data is saved here, while the game stores each player's full NBT
            // data.
            Files.writeString(playerFile(player.m_7755_().getString()), player.saveCaps().toString());
        }
    }

    public ServerPlayer getPlayer(String name) {
        return players.get(name);
    }

    public List<ServerPlayer> getTrackers(Entity entity) {
        // Every other player counts as a tracker whatever the distance, unlike the game, which
        // tracks entities only within range.
        return players.values().stream().filter(player -> player != entity).toList();
    }

    public void tell(String to, Component message) {
        // Prints to the console instead of sending the message to a client.
        print("[" + to + "] " + message.describe());
    }

    public void print(String line) {
        out.println(line);
    }

    private Path playerFile(String name) {
        return folder.resolve("playerdata/" + name + ".json");
    }

    private ServerPlayer join(String name) throws IOException {
        ServerPlayer joined = players.get(name);
        if (joined != null) {
            return joined;
        }
        joined = new ServerPlayer(level, ++lastEntityId, name, new Minecraft(new ClientLevel(this)));
        if (Files.exists(playerFile(name))) {
            joined.loadCaps(CompoundTag.parse(Files.readString(playerFile(name))));
        }
        List<ServerPlayer> others = new ArrayList<>(players.values());
        players.put(name, joined);
        showTo(joined, joined);
        for (ServerPlayer other : others) {
            showTo(joined, other);
            showTo(other, joined);
        }
        tell("all", Component.m_237113_(name + " joined the game").withStyle(ChatFormatting.YELLOW));
        for (ServerPlayer other : others) {
            gameBus.post(new PlayerEvent.StartTracking(joined, other));
            gameBus.post(new PlayerEvent.StartTracking(other, joined));
        }
        return joined;
    }

    private static void showTo(ServerPlayer viewer, ServerPlayer seen) {
        ClientLevel clientLevel = viewer.client.f_91073_;
        clientLevel.addEntity(new Player(clientLevel, seen.m_19879_(), seen.m_7755_().getString()));
    }

    /**
     * The new player replaces the dead one at once, keeping its id and client. In the game the
     * player respawns only when its client asks to.
     */
    private void respawn(ServerPlayer dead) {
        dead.invalidateCaps();
        ServerPlayer respawned = new ServerPlayer(level, dead.m_19879_(), dead.m_7755_().getString(), dead.client);
        gameBus.post(new PlayerEvent.Clone(respawned, dead, true));
        players.put(dead.m_7755_().getString(), respawned);
    }

    private void registerGameCommands() {
        ArgumentType<String> name = word -> word;
        ArgumentType<Item> item = word -> {
            if (registries.get(Registries.ITEM).get(new ResourceLocation(word)) instanceof Item found) {
                return found;
            }
            throw new CommandSyntaxException("Unknown item '" + word + "'");
        };
        dispatcher.register(Commands.m_82127_("op").requires(source -> source.m_6761_(3))
                .then(Commands.m_82129_("targets", name).executes(context -> {
                    String target = context.getArgument("targets", String.class);
                    operators.add(target);
                    context.getSource().m_288197_(() -> Component.m_237113_("Made " + target + " a server operator"), false);
                    return 1;
                })));
        dispatcher.register(Commands.m_82127_("kill").requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("targets", EntityArgument.m_91466_()).executes(context -> {
                    ServerPlayer target = EntityArgument.m_91474_(context, "targets");
                    respawn(target);
                    context.getSource().m_288197_(() -> Component.m_237113_("Killed " + target.m_7755_().getString()), false);
                    return 1;
                })));
        dispatcher.register(Commands.m_82127_("give").requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("targets", EntityArgument.m_91466_()).then(Commands.m_82129_("item", item)
                        .executes(context -> give(context, 1))
                        .then(Commands.m_82129_("count", IntegerArgumentType.integer(1))
                                .executes(context -> give(context, IntegerArgumentType.getInteger(context, "count")))))));
    }

    private int give(CommandContext<CommandSourceStack> context, int count) throws CommandSyntaxException {
        ServerPlayer target = EntityArgument.m_91474_(context, "targets");
        Item item = context.getArgument("item", Item.class);
        // Sets the main hand to the new stack and drops what was there, whereas the game's /give
        // adds the items to the inventory.
        target.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, count));
        context.getSource().m_288197_(() -> Component.m_237113_("Gave " + count + " [" + name(item).getString() + "] to " + target.m_7755_().getString()), false);
        return count;
    }

    private void printCreativeTabs() {
        for (Object entry : registries.get(Registries.CREATIVE_MODE_TAB).values()) {
            CreativeModeTab tab = (CreativeModeTab) entry;
            print("[tab] " + tab.getDisplayName().describe() + ", icon: " + name(tab.getIconItem().m_41720_()).getString());
            for (ItemStack stack : tab.getDisplayItems()) {
                print("[tab]   " + describe(stack));
            }
        }
    }

    private static Component name(Item item) {
        return Component.translatable(item.getDescriptionId());
    }

    private static String describe(ItemStack stack) {
        List<Component> lines = new ArrayList<>(List.of(name(stack.m_41720_())));
        stack.m_41720_().appendHoverText(stack, null, lines, null);
        return String.join(" / ", lines.stream().map(Component::describe).toList());
    }
}
