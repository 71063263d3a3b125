// Stand-in for the client's level: the client's own copies of the entities it sees, by id.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Map<Integer, Entity> entities = new HashMap<>();

    public ClientLevel(MinecraftServer server) {
        super(server, true);
    }

    public Entity m_6815_(int id) {
        return entities.get(id);
    }

    public void addEntity(Entity entity) {
        entities.put(entity.m_19879_(), entity);
    }
}
