// Stand-in for a Minecraft server: loads the plug-in that plugin.yml names and plays the server from console lines.
package server;

import java.io.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console implements CommandSender {
	public final JavaPlugin plugin;
	public final List<String> messages = new ArrayList<>();
	private final Map<String, Map<String, Object>> commands;

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File("plugins"), args.length > 0 ? args[0] : "1.18.2-R0.1-SNAPSHOT");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine())
			if (!console.run(line))
				return;
		console.run("stop");
	}

	// An empty server of that Bukkit version, with the plug-in enabled and its data folder under root.
	@SuppressWarnings("unchecked")
	public Console(File root, String version) throws ReflectiveOperationException {
		Bukkit.version = version;
		Bukkit.world = new World();
		Bukkit.players.clear();
		Bukkit.pluginManager = new PluginManager();
		Bukkit.tasks.clear();
		Map<String, Object> yml = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		commands = (Map<String, Map<String, Object>>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(root, (String) yml.get("name"));
		plugin.onEnable();
	}

	// Runs one line; false once the server has stopped.
	public boolean run(String line) throws ReflectiveOperationException {
		String[] w = line.trim().split("\\s+");
		Player p = w.length > 1 ? Bukkit.players.get(w[1]) : null;
		switch (w[0]) {
		case "join" -> {
			// Each join makes a fresh player at 0, 64, 0, whereas a server puts a returning player
			// back where they left.
			Bukkit.players.put(w[1], p = new Player(w[1]));
			p.online = true;
			Bukkit.pluginManager.callEvent(new PlayerJoinEvent(p));
		}
		case "quit" -> {
			Bukkit.pluginManager.callEvent(new PlayerQuitEvent(p));
			p.online = false;
		}
		case "op" -> p.op = true;
		case "move" -> p.teleport(new Location(Bukkit.world, Double.parseDouble(w[2]), Double.parseDouble(w[3]),
				Double.parseDouble(w[4]), Float.parseFloat(w[5]), Float.parseFloat(w[6])));
		case "click" -> Bukkit.pluginManager.callEvent(new PlayerInteractEvent(p, Action.LEFT_CLICK_AIR));
		case "tick" -> {
			// Every registered task runs once per tick, ignoring the delay and period given to
			// runTaskTimer.
			for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--)
				new ArrayList<>(Bukkit.tasks).forEach(Runnable::run);
		}
		case "entities" -> {
			for (ArmorStand e : Bukkit.world.entities) {
				Location l = e.getLocation();
				System.out.printf("%s %.2f %.2f %.2f %s%n", e.type, l.getX(), l.getY(), l.getZ(), e.getEquipment().getItemInMainHand());
			}
		}
		case "stop" -> {
			plugin.onDisable();
			return false;
		}
		case "" -> {}
		default -> {
			if (w[0].startsWith("/"))
				command(this, w);
			else
				command(Bukkit.players.get(w[0]), Arrays.copyOfRange(w, 1, w.length));
		}
		}
		return true;
	}

	// Hands a typed command, found by name or alias, to the plug-in.
	private void command(CommandSender sender, String[] words) {
		String label = words[0].substring(1).toLowerCase();
		for (Map.Entry<String, Map<String, Object>> cmd : commands.entrySet()) {
			if (!cmd.getKey().equals(label) && !((List<?>) cmd.getValue().getOrDefault("aliases", List.of())).contains(label))
				continue;
			if (!plugin.onCommand(sender, new Command(cmd.getKey()), label, Arrays.copyOfRange(words, 1, words.length)))
				sender.sendMessage((String) cmd.getValue().get("usage"));
			return;
		}
		sender.sendMessage("Unknown command");
	}

	public void sendMessage(String message) { messages.add(message); System.out.println("[CONSOLE] " + message); }
	public String getName() { return "CONSOLE"; }
	public boolean hasPermission(String permission) { return true; }
}
