/*
 * Turns sign edits into enchanting shop signs. When the first line reads "[Verzaubern]" in any
 * case and the second line, with its level removed, is found in InteractListener.enchants, setSign
 * rewrites the lines; otherwise the player is sent the list of accepted names. setSign changes
 * nothing unless the player holds "se.create", so the typed text then stays as it is. Messages
 * begin with the plugin's prefix field, a field of the same name that FileManager.readConfig
 * fills.
 */
package de.telterex.signenchant.events;

import de.telterex.signenchant.SignEnchant;

import org.bukkit.ChatColor;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class PlaceListener implements Listener {
	
	/**
	 * Set once by the constructor and used only for the message prefix.
	 */
	SignEnchant plugin;
	
	public PlaceListener(SignEnchant instance){
		plugin = instance;
	}

	@EventHandler
	public void onPlaceSign(SignChangeEvent e){
		Player p = e.getPlayer();
		BlockState bs = e.getBlock().getState();
		// Only sign blocks are handled; any other block state skips the event.
		if(bs instanceof Sign){
			if(e.getLine(0).equalsIgnoreCase("[Verzaubern]")){
				// strip the level suffix (" 1" to " 5") before looking up the enchantment name
				if(InteractListener.enchants.contains(e.getLine(1).replaceAll(" 1", "").replaceAll(" 2", "").replaceAll(" 3", "").replaceAll(" 4", "").replaceAll(" 5", ""))){
					setSign(e, p);
				} else {
					p.sendMessage( plugin.prefix + "Benutze bitte eine der Folgenden Verzauberungen:");
					p.sendMessage( plugin.prefix + "Protection");
					p.sendMessage( plugin.prefix + "Fireprot");
					p.sendMessage( plugin.prefix + "Projectprot");
					p.sendMessage( plugin.prefix + "Blastprot");
					p.sendMessage( plugin.prefix + "Unbreaking");
					p.sendMessage( plugin.prefix + "Respiration");
					p.sendMessage( plugin.prefix + "Aquaaff");
					p.sendMessage( plugin.prefix + "Throns");
					p.sendMessage( plugin.prefix + "Featherfal");
					p.sendMessage( plugin.prefix + "Fireaspect");
					p.sendMessage( plugin.prefix + "Looting");
					p.sendMessage( plugin.prefix + "Power");
					p.sendMessage( plugin.prefix + "Sharpness");
					p.sendMessage( plugin.prefix + "Smite");
					p.sendMessage( plugin.prefix + "Baneofarth");
					p.sendMessage( plugin.prefix + "Knockback");
					p.sendMessage( plugin.prefix + "Punch");
					p.sendMessage( plugin.prefix + "Flame");
					p.sendMessage( plugin.prefix + "Infinity");
				}
			}
		}
	}
	
	public void setSign(SignChangeEvent e, Player p){
		if(p.hasPermission("se.create")){
			// Each setLine changes the text the sign will show, and each getLine in an argument is
			// read first, so it still sees the player's typed text.
			e.setLine(0, ChatColor.GREEN + "Verzauberung");
			e.setLine(1, "§3" + e.getLine(1));
			e.setLine(2, ChatColor.AQUA + e.getLine(2));
			int coins;
			// An empty fourth line sets a price of 0 coins, and one that is no number -1, which no
			// click sells for.
			if(e.getLine(3).isEmpty()){
				coins = 0;
			} else {
				try{
					// Integer.valueOf does not trim, so " 25" counts as no number and gives -1,
					// while "25" gives 25.
					coins = Integer.valueOf(e.getLine(3));
				}catch(NumberFormatException ex){
					coins = -1;
				}
			}
			// For example, a fourth line of "abc" ends up as "Coins: -1" in gold.
			e.setLine(3, "§6Coins: " + coins);
		}
	}

}
