package de.telterex.signenchant.commands;

import de.telterex.signenchant.SignEnchant;
import de.telterex.signenchant.util.FileManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Handles "/se use <iConomy|Vault>", which chooses the economy backend used to charge for sign
 * enchantments.
 */
public class SE_use implements CommandExecutor {
	
	SignEnchant plugin;
	public SE_use(SignEnchant instance){
	this.plugin = instance;

	}
	
FileConfiguration cfg = FileManager.cfg;
	
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("se")){
        	// Assumes the sender is a player; any other sender fails this cast.
        	Player p = (Player) sender;
        	if (p.hasPermission("se.use")){
        		// Exactly two arguments are accepted; every other form gets the usage line.
        		if (args.length == 2){
        			if (args[0].equalsIgnoreCase("use")){
        				if (args[1].equalsIgnoreCase("iconomy")){
        					if (cfg.getBoolean("iConomy") == false){
        					// Both flags are set together, so this command leaves only one backend
        					// enabled, and saveConfig keeps the choice across restarts.
        					cfg.set("iConomy", true);
        					cfg.set("Vault", false);
        					FileManager.saveConfig(cfg);
        					p.sendMessage(plugin.prefix + ChatColor.GREEN + "Du verwendest nun " + ChatColor.AQUA + "iConomy" + ChatColor.GREEN + " für SignEnchant!");
        					}else{
        					p.sendMessage(plugin.prefix + ChatColor.AQUA + "iConomy" + ChatColor.DARK_RED + " wird bereits für SignEnchant verwendet!");
        					}
        				}else if (args[1].equalsIgnoreCase("Vault")){
        					if (cfg.getBoolean("Vault") == false){
        						cfg.set("Vault", true);
        						cfg.set("iConomy", false);
        						FileManager.saveConfig(cfg);
        						p.sendMessage(plugin.prefix + ChatColor.GREEN + "Du verwendest nun " + ChatColor.AQUA + "Vault" + ChatColor.GREEN + " für SignEnchant!");
        						}else{
        						p.sendMessage(plugin.prefix + ChatColor.AQUA + "Vault" + ChatColor.DARK_RED + " wird bereits für SignEnchant verwendet!");
        						}
        				}else{
        					p.sendMessage(plugin.prefix + ChatColor.AQUA + "/se use <iConomy|Vault>");
        				}
        			}else{
        				p.sendMessage(plugin.prefix + ChatColor.AQUA + "/se use <iConomy|Vault>");
        			}
        		}else{
					p.sendMessage(plugin.prefix + ChatColor.AQUA + "/se use <iConomy|Vault>");
        		}
        	}else{
        		p.sendMessage(plugin.prefix + ChatColor.DARK_RED + "Du hast keine Rechte dazu!");
        	}
        	
        }
        // Always false, so Bukkit also sends the command's usage text after the plugin's own
        // reply.
        return false;
    }	

}
