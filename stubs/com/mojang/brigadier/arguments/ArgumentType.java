// Brigadier replacement (stubs/): reads one word of a command line into an argument's value.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

@FunctionalInterface
public interface ArgumentType<T> {
	T parse(String word) throws CommandSyntaxException;
}
