// Brigadier replacement (stubs/): builds a command node with its children, command and requirement.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
	Command<S> command;
	Predicate<S> requirement = source -> true;

	@SuppressWarnings("unchecked")
	private T getThis() {
		return (T) this;
	}

	public T then(ArgumentBuilder<S, ?> argument) {
		// Builds the child only when this node is built; Brigadier builds it as soon as then is
		// called.
		arguments.add(argument);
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

	public abstract CommandNode<S> build();

	<N extends CommandNode<S>> N withChildren(N node) {
		for (ArgumentBuilder<S, ?> argument : arguments)
			node.addChild(argument.build());
		return node;
	}
}
