/* Stand-in for the Bukkit server API: broadcasts, and a console server that runs the plug-in. */
package org.bukkit;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	/**
	 * Prints to standard output and returns nothing, unlike Bukkit, which sends the message to
	 * online players and returns how many received it.
	 */
	public static void broadcastMessage(String message) {
		System.out.println(message);
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				System.out.println(message);
			}

			public boolean hasPermission(String permission) {
				return true;
			}
		};
		plugin.onEnable();
		Scanner input = new Scanner(System.in);
		String line;
		while (input.hasNextLine() && !(line = input.nextLine().trim().replaceFirst("^/", "")).equals("stop")) {
			String[] words = line.split(" +");
			Map<String, String> command = commands.get(words[0].toLowerCase());
			if (command == null) {
				System.out.println("Unknown command.");
			} else if (!plugin.onCommand(console, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
				System.out.println(command.get("usage").replace("<command>", words[0]));
			}
		}
		plugin.onDisable();
	}
}
