// Stand-in for the game's Direction: the side a capability is asked from.
package net.minecraft.core;

public enum Direction {
}
