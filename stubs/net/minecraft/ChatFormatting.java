// Stand-in for the game's ChatFormatting: the colours that messages and tooltips use.
package net.minecraft;

public enum ChatFormatting {
    GRAY, GREEN, YELLOW, RED
}
