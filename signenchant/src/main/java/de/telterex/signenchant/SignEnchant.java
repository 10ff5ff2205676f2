/*
 * Runs the sign enchanting feature. On enable it registers the place and interact listeners and
 * the se command. It fills InteractListener's static enchantment and item name lists, applies and
 * reads the configuration, and reports whether the payment plugins enabled in the config are
 * installed. It keeps itself in a static instance and holds the optional Vault economy that
 * InteractListener charges against.
 */
package de.telterex.signenchant;

import de.telterex.signenchant.commands.SE_use;
import de.telterex.signenchant.events.InteractListener;
import de.telterex.signenchant.events.PlaceListener;
import de.telterex.signenchant.util.FileManager;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class SignEnchant extends JavaPlugin{

	
	/**
	 * This field is captured when the plugin object is built, so it keeps the object
	 * FileManager.cfg held at that moment. A later reassignment of FileManager.cfg is not seen
	 * here.
	 */
	FileConfiguration cfg = FileManager.cfg;
	@Override
	public void onEnable(){
		// Set first so that getInstance returns this object to any code reached from the steps
		// below.
		instance = this;
		// The economy provider is looked up here when "Vault" is true at enable time, and again
		// by "/se use Vault".
		if(cfg.getBoolean("Vault")){
			setupEconomy();
		}
		
		registerEvents();
		registerCommands();
		// Fills the static name lists that onPlayerInteract checks sign text and held items
		// against. They must be filled before any interaction can enchant anything.
		InteractListener.loadEnchants();
		InteractListener.loadItems();
		

		FileManager.setStandardConfiguration();	
		FileManager.readConfig();
		
		Bukkit.getConsoleSender().sendMessage(prefix + "wird geladen...");
	
		
		pluginCheck();
	}
	
	
	@Override
	public void onDisable(){
		Bukkit.getConsoleSender().sendMessage(prefix + "wird gestoppt...");
	}
	
	
	/**
	 * Only logs. For each of iConomy and Vault enabled in the config, it warns when the server has
	 * no plugin of that name and otherwise logs that the plugin was found. Nothing is disabled
	 * either way.
	 */
	private void pluginCheck(){
			
		if (cfg.getBoolean("iConomy")){
		if(getServer().getPluginManager().getPlugin("iConomy") == null){
		  getLogger().warning("\n+---------------------------------------------------------------+"  +
                                "\n|               iConomy   Wurde nicht gefunden           |" +
			            "\n+---------------------------------------------------------------+");
		}else {
			getServer().getLogger().info(prefix + "iConomy Gefunden!");
		}
		}
		
		if (cfg.getBoolean("Vault")){
			if(getServer().getPluginManager().getPlugin("Vault") == null){
			  getLogger().warning("\n+---------------------------------------------------------------+"  +
                                    "\n|               Vault   Wurde nicht gefunden           |" +
				                    "\n+---------------------------------------------------------------+");
			}else {
				getServer().getLogger().info(prefix + "Vault Gefunden!");
		}
		}
	}
	private void registerEvents() {
		Bukkit.getPluginManager().registerEvents(new PlaceListener(this), this);
		Bukkit.getPluginManager().registerEvents(new InteractListener(this), this);
	}
	
	private void registerCommands() {
		getCommand("se").setExecutor(new SE_use(this));
	}
	
	
	
	public Economy economy = null;
	
	/**
	 * Asks the Bukkit services manager for a registered Economy provider, stores it in economy and
	 * returns whether economy is non-null afterwards. When no registration exists, economy keeps
	 * its earlier value, so the result then reflects that value.
	 */
	public boolean setupEconomy() {
    RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
    if (economyProvider != null) {
        economy = economyProvider.getProvider();
    }

    return (economy != null);
}
	
	

	

	/**
	 * Text placed in front of console and player chat messages.
	 */
	public String prefix;

   public static SignEnchant instance;
    
    /**
     * Returns null until onEnable has run.
     */
    public static SignEnchant getInstance() {
        return instance;
    }
}
