// Stand-in for Brigadier's CommandSyntaxException: a command error with the game's wording.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
