// Brigadier replacement (stubs/): a command line that can't be run, with the message the source reads.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) {
		super(message);
	}
}
