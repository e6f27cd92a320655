/* Stand-in for the Bukkit server API: the command handed to a plug-in's onCommand. */
package org.bukkit.command;

public class Command {
}
