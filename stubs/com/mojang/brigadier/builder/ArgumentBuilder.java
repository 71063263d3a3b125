// Stand-in for Brigadier's ArgumentBuilder: here a node of the command tree and its builder in one.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final String name;
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    protected ArgumentBuilder(String name) {
        this.name = name;
    }

    protected abstract T getThis();

    public abstract Object parse(String word) throws CommandSyntaxException;

    /**
     * A child whose name is already present is added again, unlike Brigadier, which merges
     * children of the same name.
     */
    public T then(ArgumentBuilder<S, ?> argument) {
        children.add(argument);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public String getName() {
        return name;
    }

    public List<ArgumentBuilder<S, ?>> getChildren() {
        return children;
    }

    public Predicate<S> getRequirement() {
        return requirement;
    }

    public Command<S> getCommand() {
        return command;
    }
}
