// Stand-in (stubs/) for Minecraft's Commands: the server's dispatcher, with the vanilla kill and summon, kept plain.
package net.minecraft.commands;

import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class Commands {
	public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public Commands() {
		ArgumentType<String> word = text -> text;
		dispatcher.register(m_82127_("kill").requires(s -> s.m_6761_(2)).then(m_82129_("target", word)
				.executes(c -> kill(c.getSource(), c.getArgument("target", String.class)))));
		dispatcher.register(m_82127_("summon").requires(s -> s.m_6761_(2)).then(m_82129_("entity", word)
				.executes(c -> summon(c.getSource(), c.getArgument("entity", String.class)))));
	}

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public int m_230957_(CommandSourceStack source, String line) {
		try {
			return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
		} catch (CommandSyntaxException e) {
			source.tell(e.getMessage());
			return 0;
		}
	}

	private static String type(String name) {
		return name.replaceFirst("^minecraft:", "");
	}

	/** kill @s, or kill @e[type=T]: a living entity's death is posted, and every one but a player leaves the world. */
	private static int kill(CommandSourceStack source, String target) throws CommandSyntaxException {
		ServerLevel level = source.m_81372_();
		List<Entity> killed;
		// Only @s and @e[type=T] are understood, unlike Minecraft's full entity selectors.
		if (target.equals("@s") && source.m_81373_() != null)
			killed = List.of(source.m_81373_());
		else if (target.startsWith("@e[type=") && target.endsWith("]"))
			killed = level.entities.stream()
					.filter(e -> e.type.equals(type(target.substring(8, target.length() - 1)))).toList();
		else
			throw new CommandSyntaxException("Invalid entity selector: " + target);
		if (killed.isEmpty())
			throw new CommandSyntaxException("No entity was found");
		for (Entity entity : killed) {
			if (entity instanceof LivingEntity living)
				level.m_7654_().post(new LivingDeathEvent(living));
			if (!(entity instanceof Player))
				level.entities.remove(entity);
		}
		source.tell("Killed " + killed.size() + " entities");
		return killed.size();
	}

	private static int summon(CommandSourceStack source, String name) {
		// Any name is summoned, even one that is no entity type, which Minecraft would refuse.
		source.m_81372_().entities.add(new Entity(type(name), source.m_81372_(), source.m_81371_()));
		source.tell("Summoned new " + type(name));
		return 1;
	}
}
