// Stand-in for NeoForge's DeferredRegister: entries named now, created and registered when RegisterEvent comes on the mod bus.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceLocation registry;
    private final String namespace;
    private final Map<ResourceLocation, Supplier<?>> entries = new LinkedHashMap<>();

    protected DeferredRegister(ResourceLocation registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceLocation registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        return add(name, supplier, new DeferredHolder<>());
    }

    protected <I extends T, H extends DeferredHolder<T, I>> H add(String name, Supplier<? extends I> supplier, H holder) {
        // A second entry with the same name silently replaces the first here, while NeoForge
        // throws on the duplicate.
        entries.put(new ResourceLocation(namespace, name), () -> {
            I value = supplier.get();
            holder.bind(value);
            return value;
        });
        return holder;
    }

    /**
     * Nothing stops a second call here, while NeoForge refuses to attach one DeferredRegister to a
     * bus twice.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistryKey().equals(registry)) {
                entries.forEach((id, entry) -> event.register(id, entry.get()));
            }
        });
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) {
            super(Registries.ITEM, namespace);
        }

        @Override
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
            return add(name, supplier, new DeferredItem<>());
        }
    }
}
