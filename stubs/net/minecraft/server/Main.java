// Stand-in (stubs/) for Minecraft's dedicated server: starts the server with one op player, ticks 20 times a second,
// runs each line of standard input as a command that player types, and prints the player's chat. End of input stops it.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.world.entity.player.Player;

public class Main {
	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer();
		Player op = server.addPlayer(4);
		op.chat = System.out::println;
		ScheduledExecutorService serverThread = Executors.newSingleThreadScheduledExecutor();
		serverThread.scheduleAtFixedRate(server::tick, 50, 50, TimeUnit.MILLISECONDS);
		System.out.println("Server started, with one op player: type commands, such as /cleardrops");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String command = line;
			serverThread.execute(() -> server.type(op, command));
		}
		serverThread.shutdown();
		serverThread.awaitTermination(10, TimeUnit.SECONDS);
	}
}
