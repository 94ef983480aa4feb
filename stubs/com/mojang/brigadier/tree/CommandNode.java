// Brigadier replacement (stubs/): a node of the command tree, which reads one word and hands the rest on.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public abstract class CommandNode<S> {
	private final List<CommandNode<S>> children = new ArrayList<>();
	private final Command<S> command;
	private final Predicate<S> requirement;

	protected CommandNode(Command<S> command, Predicate<S> requirement) {
		this.command = command;
		this.requirement = requirement;
	}

	/**
	 * Appends even a same-named node; Brigadier merges them.
	 */
	public void addChild(CommandNode<S> node) {
		children.add(node);
	}

	/** Reads the word into the context; false when the word is not this node's. */
	protected abstract boolean parse(String word, CommandContext<S> context) throws CommandSyntaxException;

	/** Runs words[next..] through the children that the source may use, and this node's command at the end. */
	public int execute(String[] words, int next, CommandContext<S> context) throws CommandSyntaxException {
		if (next == words.length && command != null)
			return command.run(context);
		if (next < words.length)
			for (CommandNode<S> child : children)
				if (child.requirement.test(context.getSource()) && child.parse(words[next], context))
					return child.execute(words, next + 1, context);
		throw new CommandSyntaxException("Unknown or incomplete command");
	}
}
