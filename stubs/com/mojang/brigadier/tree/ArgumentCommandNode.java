// Brigadier replacement (stubs/): a node that reads one word as a named argument.
package com.mojang.brigadier.tree;

import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
	private final String name;
	private final ArgumentType<T> type;

	public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement) {
		super(command, requirement);
		this.name = name;
		this.type = type;
	}

	@Override
	protected boolean parse(String word, CommandContext<S> context) throws CommandSyntaxException {
		// A rejected word ends the whole line at once; Brigadier would first try sibling nodes.
		context.withArgument(name, type.parse(word));
		return true;
	}
}
