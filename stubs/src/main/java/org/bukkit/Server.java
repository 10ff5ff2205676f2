/*
 * Stand-in for a Bukkit server, not a real one: it enables the plugin that plugin.yml on the
 * classpath names, gives it the commands plugin.yml declares, and plays one player's actions
 * (typed commands, written signs, right-clicks) through the plugin's executor and listeners.
 */
package org.bukkit;

import com.iCo6.system.Accounts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import standin.Bank;

public class Server {
	/** Every line sent to the console or logged, in order. */
	public final List<String> console = new ArrayList<>();
	/** The console holds every permission. */
	private final CommandSender consoleSender = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			print(message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};
	private final Logger logger = new Logger("Server", null) {
		@Override
		public void log(LogRecord record) {
			print("[" + record.getLevel() + "] " + record.getMessage());
		}
	};
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private JavaPlugin plugin;

	/** installed names the economy plugins (Vault, iConomy) this server has. */
	public Server(String... installed) {
		Bukkit.setServer(this);
		for (String name : installed) {
			pluginManager.addPlugin(name, new Plugin() {});
		}
		if (pluginManager.getPlugin("Vault") != null) {
			servicesManager.register(Economy.class, new Bank());
		}
	}

	/** Creates the main class named in plugin.yml and enables it. */
	@SuppressWarnings("unchecked")
	public void enable() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name, new PluginCommand(name));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		pluginManager.addPlugin((String) description.get("name"), plugin);
		plugin.onEnable();
	}

	public void disable() {
		plugin.onDisable();
	}

	/** Runs a typed line such as "/se use Vault". */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** The player writes a new sign; the listeners may change its lines before they are set. */
	public Block writeSign(Player player, String... lines) {
		String[] text = new String[4];
		for (int i = 0; i < 4; i++) {
			text[i] = i < lines.length ? lines[i] : "";
		}
		Sign sign = new Sign();
		Block block = new Block(sign);
		SignChangeEvent event = new SignChangeEvent(block, player, text);
		pluginManager.callEvent(event);
		for (int i = 0; i < 4; i++) {
			sign.setLine(i, event.getLine(i));
		}
		return block;
	}

	public void rightClick(Player player, Block block) {
		pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
	}

	/** Sets the player's balance in both economy stand-ins, Vault's and iConomy's. */
	public void setMoney(Player player, double amount) {
		Bank.setBalance(player.getName(), amount);
		new Accounts().get(player.getName()).getHoldings().setBalance(amount);
	}

	private void print(String line) {
		console.add(line);
		System.out.println(line);
	}

	public CommandSender getConsoleSender() {
		return consoleSender;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public Logger getLogger() {
		return logger;
	}
}
