// Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses a line word by word and runs it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command, see below for error";

    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Words are split on runs of spaces, so a quoted argument is never one word in this stub,
        // unlike Brigadier, whose reader accepts quoted strings.
        String[] words = input.trim().split(" +");
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> nodes = roots;
        Command<S> command = null;
        for (int i = 0; i < words.length; i++) {
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException error = null;
            for (ArgumentBuilder<S, ?> node : nodes) {
                if (!node.getRequirement().test(source)) {
                    continue;
                }
                try {
                    Object value = node.parse(words[i]);
                    if (value != null) {
                        arguments.put(node.getName(), value);
                        next = node;
                        break;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (next == null) {
                if (error != null) {
                    throw error;
                }
                throw new CommandSyntaxException(i == 0 ? UNKNOWN : "Incorrect argument for command");
            }
            nodes = next.getChildren();
            command = next.getCommand();
        }
        if (command == null) {
            throw new CommandSyntaxException(UNKNOWN);
        }
        return command.run(new CommandContext<>(source, arguments));
    }
}
