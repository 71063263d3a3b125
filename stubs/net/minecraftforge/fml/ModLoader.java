// Stand-in for the mod loader: finds the mods named in META-INF/mods.toml among the compiled classes, constructs them with the mod bus, subscribes their event handlers and posts the loading events.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
    public static void load(IEventBus modBus, IEventBus gameBus, Map<ResourceLocation, Map<ResourceLocation, Object>> registries, Path configFolder) throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/mods.toml");
        List<Config> mods = new TomlParser().parse(modsToml).get("mods");
        List<String> modIds = mods.stream().map(mod -> mod.<String>get("modId")).toList();
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        ModLoadingContext.get().configs.clear();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("net/minecraftforge/fml/common/Mod")) {
                    continue;
                }
                String className = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(className, false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && modIds.contains(mod.value())) {
                    type.getConstructor(IEventBus.class).newInstance(modBus);
                }
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null) {
                    subscribe(type, subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : gameBus);
                }
            }
        }
        // Only the item and creative-tab registries get a RegisterEvent here, while Forge fires
        // one for every registry.
        for (ResourceLocation registry : List.of(Registries.ITEM, Registries.CREATIVE_MODE_TAB)) {
            modBus.post(new RegisterEvent(registry, registries.computeIfAbsent(registry, key -> new LinkedHashMap<>())));
        }
        modBus.post(new RegisterCapabilitiesEvent());
        if (configFolder != null) {
            for (ModConfig config : ModLoadingContext.get().configs) {
                config.spec().load(configFolder.resolve(config.fileName()));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> type, IEventBus bus) {
        for (Method method : type.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && method.isAnnotationPresent(SubscribeEvent.class)) {
                bus.addListener((Class<Event>) method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
    }
}
