/*
 * Bukkit plugin serving three commands: /fakejoin and /fakeleave broadcast a configured join or
 * leave line for any given name, and /fakeevent lists the commands. On enable it writes a default
 * config.yml if the file is absent. Each command reads its template from the config, converts
 * colour codes and replaces %p with the single argument, behind its own fakeevent.* permission.
 */
package me.Taltelin.FakeEvent;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Commands extends JavaPlugin {

	public static Commands plugin;
	
	/**
	 * Shared across calls; holds the name from the most recent fake join or leave.
	 */
	public String playerName;
	
	public ChatColor red = ChatColor.RED;
	public ChatColor black = ChatColor.BLACK;
	public String nperm = "You do not have permission to perform this command!";
	
	@Override
	public void onEnable() {
        // Only the file's existence is checked, so an existing file missing a key gets no default
        // added.
        File file = new File(this.getDataFolder() + File.separator + "config.yml");
        if (!(file.exists())) {
          this.getLogger().info("Config file not found! Generating default config.yml...");
          this.getConfig().addDefault("joinmessage", "&e%p joined the game.");
          this.getConfig().addDefault("leavemessage", "&e%p left the game.");
          // Without copyDefaults(true), saveConfig would not write the added defaults into the new
          // file.
          this.getConfig().options().copyDefaults(true);
          this.saveConfig();
       }
	}
	
	@Override
	public void onDisable() {
	}		
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// '&' becomes a colour code, while '&&' stays a literal '&'
		// Colour conversion runs on every command, so each broadcast uses the currently loaded
		// config text.
		String leavemessage = this.getConfig().getString("leavemessage").replaceAll("&", "§").replaceAll("§§", "&");
			
		String joinmessage = this.getConfig().getString("joinmessage").replaceAll("&", "§").replaceAll("§§", "&");
	
		if (commandLabel.equalsIgnoreCase("fakejoin")) {
			if (sender.hasPermission("fakeevent.join")) {
				if (args.length == 0) {
					sender.sendMessage(ChatColor.GREEN + "[FakeEvent] Use "
							+ "/fakejoin <playername> to fake a join event!");
					return true;
				} else if (args.length == 1) {
					// Only exactly one argument is broadcast, so a name containing spaces arrives
					// as several arguments and is rejected below.
					playerName = args[0];
					// Example: template "&e%p joined the game." with argument Steve becomes
					// "§eSteve joined the game." and goes to every online player.
					Bukkit.broadcastMessage(joinmessage.replace("%p", playerName));
					return true;
				} else if (args.length > 1) {
					sender.sendMessage(ChatColor.GREEN + "[FakeEvent] "
							+ ChatColor.RED + "Invalid arguments!");
					return true;
				}
			} else {
				sender.sendMessage(red + nperm);
				return true;
			}
		}
		
		if (commandLabel.equalsIgnoreCase("fakeleave")) {
			if (sender.hasPermission("fakeevent.leave")) {
				if (args.length == 0) {
					sender.sendMessage(ChatColor.GREEN + "[FakeEvent]"
							+ " Use /fakeleave <playername> to fake a leave event!");
					return true;
				} else if (args.length == 1) {
					playerName = args[0];
					Bukkit.broadcastMessage(leavemessage.replace("%p", playerName));
					return true;
				} else if (args.length > 1) {
					sender.sendMessage(ChatColor.GREEN + "[FakeEvent] "
							+ ChatColor.RED + "Invalid arguments!");
					return true;
				}
			} else {
				sender.sendMessage(red + nperm);
				return true;
			}
		}
		
		if (commandLabel.equalsIgnoreCase("fakeevent")) {
			if (sender.hasPermission("fakeevent.help")) {
				sender.sendMessage(ChatColor.GREEN + "FakeEvent Commands");
				sender.sendMessage(ChatColor.GREEN + "/fakejoin <playername>");
				sender.sendMessage(ChatColor.GREEN + "/fakeleave <playername>");
				sender.sendMessage(ChatColor.GREEN + "FakeEvent "
						+ ChatColor.RED + "v" + this.getDescription().getVersion() + ChatColor.GREEN + " by Morvane!");
			} else {
				sender.sendMessage(red + nperm);
			}
		}
		// Reached for other labels and after the help listing; false makes Bukkit show the
		// command's registered usage.
		return false;
	}
	
}
