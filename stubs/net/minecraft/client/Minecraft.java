// Stand-in for the game client: one per player, answering m_91087_() while it handles a packet.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;

public class Minecraft {
    private static Minecraft current;

    public final ClientLevel f_91073_;

    public Minecraft(ClientLevel level) {
        this.f_91073_ = level;
    }

    public static Minecraft m_91087_() {
        return current;
    }

    public void run(Runnable task) {
        Minecraft before = current;
        current = this;
        try {
            task.run();
        } finally {
            current = before;
        }
    }
}
