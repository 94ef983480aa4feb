// Brigadier replacement (stubs/): holds the command tree and runs a command line through it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>(null, source -> true) {
		@Override
		protected boolean parse(String word, CommandContext<S> context) {
			return false;
		}
	};

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	/** Runs a line of words parted by single spaces, as the source. */
	public int execute(String input, S source) throws CommandSyntaxException {
		return root.execute(input.split(" "), 0, new CommandContext<>(source));
	}
}
