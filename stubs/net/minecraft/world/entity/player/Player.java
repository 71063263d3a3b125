// Stand-in for the game's Player: a main hand and messages to its client.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private ItemStack mainHand = ItemStack.EMPTY;

    public Player(Level level, int id, String name) {
        super(level, id, name);
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        mainHand = stack;
    }

    public void m_5661_(Component message, boolean actionBar) {
        // Prints the message rather than sending it to the player's client.
        m_9236_().server.tell(m_7755_().getString() + (actionBar ? ", action bar" : ""), message);
    }
}
