/* Stand-in for Bukkit's JavaPlugin: the running server's commands, services and logger. */
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	/**
	 * Returns the server's logger, not a per-plugin logger prefixed with the plugin's name as in
	 * Bukkit.
	 */
	public Logger getLogger() {
		return getServer().getLogger();
	}

	public PluginCommand getCommand(String name) {
		return getServer().getPluginCommand(name);
	}
}
