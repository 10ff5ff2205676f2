/*
 * Keeps the plugin's YAML settings in a file at a fixed path. A static configuration is loaded
 * when the class initialises; setStandardConfiguration adds a default prefix and two economy flags
 * and writes them out, and readConfig turns the prefix into colored chat text on the plugin
 * instance. A failed save prints its stack trace and goes on.
 */
package de.telterex.signenchant.util;

import de.telterex.signenchant.SignEnchant;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
	
	/**
	 * Loaded once when the class is initialised; setStandardConfiguration adds the defaults to it,
	 * so a later save keeps them. readConfig rereads the file.
	 */
	public static FileConfiguration cfg = getFileConfiguration();
	
	public static File getConfigFile(){
		// The path is relative to the server's working directory.
		return new File("plugins/SignEnchant", "config.yml");
	}
	
	public static FileConfiguration getFileConfiguration(){
		return YamlConfiguration.loadConfiguration(getConfigFile());
	}
	
	public static void setStandardConfiguration(){
		cfg.options().copyDefaults(true);
		cfg.addDefault("prefix", "&a[SignEnchant]");
		cfg.addDefault("iConomy", false);
		cfg.addDefault("Vault", false);
		try {
			cfg.save(getConfigFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void readConfig(){
		// This local copy hides the static cfg, which readConfig leaves unchanged.
		FileConfiguration cfg = getFileConfiguration();
		// For example "&a[SignEnchant]" becomes green "[SignEnchant] " followed by a reset, so
		// text after the prefix starts uncolored.
		SignEnchant.getInstance().prefix = ChatColor.translateAlternateColorCodes('&', cfg.getString("prefix") + " §r");
	}
	
	public static void saveConfig(FileConfiguration cfg){
		try {
			cfg.save(getConfigFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
