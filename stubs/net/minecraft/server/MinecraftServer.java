// Stand-in (stubs/) for Minecraft's server with Forge: loads the mods found on the classpath, posts Forge's
// events to their subscribers, ticks its one world and runs the commands its players type.
package net.minecraft.server;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
	private final Commands commands = new Commands();
	private final PlayerList playerList = new PlayerList();
	private final ServerLevel overworld = new ServerLevel(this);
	private final List<Method> subscribers = new ArrayList<>();

	/** Starts the server: each classpath folder holding META-INF/mods.toml is a mod, loaded as Forge does. */
	public MinecraftServer() throws Exception {
		ClassLoader loader = getClass().getClassLoader();
		List<Class<?>> classes = new ArrayList<>();
		for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			Path root = Path.of(url.toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
					String name = root.relativize(file).toString().replace(File.separatorChar, '.');
					classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
				}
			}
		}
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.class))
				type.getConstructor().newInstance();
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber == null)
				continue;
			Class.forName(type.getName(), true, loader);
			// MOD-bus subscribers are dropped; Forge registers them on the mod event bus.
			if (subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE)
				for (Method method : type.getMethods())
					if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()))
						subscribers.add(method);
		}
		ServerLifecycleHooks.currentServer = this;
		post(new RegisterCommandsEvent(commands.dispatcher));
	}

	/** Hands the event to each subscriber that takes its type. */
	public void post(Event event) {
		// Ignores priority and cancellation, which Forge's bus honours.
		for (Method method : subscribers)
			if (method.getParameterTypes()[0].isInstance(event))
				try {
					method.invoke(null, event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
	}

	public void tick() {
		// Only the overworld's level tick events are posted; Forge also posts server and player
		// tick events.
		post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, overworld));
		post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, overworld));
	}

	/** A player joins the overworld; its commands run at the permission level given. */
	public Player addPlayer(int permission) {
		Player player = new Player(overworld);
		player.permission = permission;
		overworld.entities.add(player);
		playerList.players.add(player);
		return player;
	}

	/** The player types a command line. */
	public int type(Player player, String line) {
		return commands.m_230957_(new CommandSourceStack(CommandSource.f_80164_, player.pos, Vec2.f_82462_, overworld,
				player.permission, "Player", Component.m_237113_("Player"), this, player), line);
	}

	public Commands m_129892_() {
		return commands;
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public ServerLevel m_129783_() {
		return overworld;
	}
}
