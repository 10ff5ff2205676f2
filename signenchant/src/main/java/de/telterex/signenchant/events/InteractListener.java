/*
 * Turns right-clicks on signs into paid or free enchantments of the item in the player's hand.
 * onPlayerInteract reads the sign's second line as an enchantment name and sorts the held item
 * into a category by material name. When the name is allowed for that category, it calls enchant,
 * which takes the level from the third line and charges through iConomy, charges through Vault or
 * applies the enchantment for free, depending on the config. The price comes from the fourth line
 * via signCost. The static name lists are shared state that loadEnchants and loadItems must fill
 * before any sign has an effect.
 */
package de.telterex.signenchant.events;

import com.iCo6.system.Account;
import com.iCo6.system.Accounts;
import com.iCo6.system.Holdings;

import de.telterex.signenchant.SignEnchant;
import de.telterex.signenchant.util.FileManager;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class InteractListener implements Listener {
	
	
	/**
	 * Read in enchant to choose the payment path.
	 */
	FileConfiguration cfg = FileManager.cfg;
	/**
	 * Gives access to the Vault economy and the message prefix.
	 */
	SignEnchant plugin;
	public InteractListener(SignEnchant instance){
	this.plugin = instance;

	}

	


	//Enchantments
	public static ArrayList<String> enchants = new ArrayList<String>();
	//Helmets	
	public static ArrayList<String> helmets = new ArrayList<String>();
	//Boots		
	public static ArrayList<String> boots = new ArrayList<String>();
	//Leggings
	public static ArrayList<String> leggings = new ArrayList<String>();
	//Chestplates
	public static ArrayList<String> chestplates = new ArrayList<String>();
	//swords
	public static ArrayList<String> swords = new ArrayList<String>();
	//bow
	public static ArrayList<String> bow = new ArrayList<String>();
	
	/**
	 * Whitelist checked case-sensitively against the second sign line after "§3" is removed. A
	 * sign must therefore spell a name exactly as written here, such as "Fireaspect", even though
	 * the later per-category checks ignore case.
	 */
	public static void loadEnchants(){
		enchants.add("Protection");
		enchants.add("Fireprot");
		enchants.add("Projectprot");
		enchants.add("Blastprot");
		enchants.add("Unbreaking");
		enchants.add("Respiration");
		enchants.add("Aquaaff");
		enchants.add("Throns");
		enchants.add("Featherfal");
		enchants.add("Fireaspect");
		enchants.add("Looting");
		enchants.add("Power");
		enchants.add("Sharpness");
		enchants.add("Smite");
		enchants.add("Baneofarth");
		enchants.add("Knockback");
		enchants.add("Punch");
		enchants.add("Flame");
		enchants.add("Infinity");
	}
	

	
	
	
	/**
	 * Material names compared with the held item's type name, so an item in none of these lists is
	 * never enchanted. The armor lists cover leather, chainmail, iron, diamond and gold pieces.
	 */
	public static void loadItems(){
		//bow
		bow.add("BOW");
		//swords
		swords.add("IRON_SWORD");
		swords.add("WOOD_SWORD");
		swords.add("STONE_SWORD");
		swords.add("DIAMOND_SWORD");
		swords.add("GOLD_SWORD");
		//Armor
		boots.add("LEATHER_BOOTS");
		chestplates.add("LEATHER_CHESTPLATE");
		helmets.add("LEATHER_HELMET");
		leggings.add("LEATHER_LEGGINGS");
		boots.add("CHAINMAIL_BOOTS");
		chestplates.add("CHAINMAIL_CHESTPLATE");
		helmets.add("CHAINMAIL_HELMET");
		leggings.add("CHAINMAIL_LEGGINGS");
		boots.add("IRON_BOOTS");
		chestplates.add("IRON_CHESTPLATE");
		helmets.add("IRON_HELMET");
		leggings.add("IRON_LEGGINGS");
		boots.add("DIAMOND_BOOTS");
		chestplates.add("DIAMOND_CHESTPLATE");
		helmets.add("DIAMOND_HELMET");
		leggings.add("DIAMOND_LEGGINGS");
		boots.add("GOLD_BOOTS");
		chestplates.add("GOLD_CHESTPLATE");
		helmets.add("GOLD_HELMET");
		leggings.add("GOLD_LEGGINGS");
		
	}
	

	
	
	

	
	/**
	 * Nothing happens unless the click is a right-click on a sign whose first line contains
	 * "Verzauberung" and whose second line holds a whitelisted name. The held item's type is then
	 * tested against helmets, boots, leggings, chestplates, swords and bow in that order, and only
	 * the first list that holds it is used. Within a category the names are separate ifs, but
	 * since they differ, at most one can match. A name valid only in another category, such as
	 * "Power" on a helmet, does nothing.
	 */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		Block b = e.getClickedBlock();
		
		// getClickedBlock returns null when the player clicks air, so this guard must come before
		// getState.
		if (b != null){
		BlockState bs = b.getState();
		if (bs instanceof Sign){
			Sign s = (Sign) bs;
			if ((e.getAction() == Action.RIGHT_CLICK_BLOCK) && s.getLine(0).contains("Verzauberung")){
				if (enchants.contains(s.getLine(1).replaceAll("§3", ""))){
				if (helmets.contains(p.getItemInHand().getType().toString())){
				
					
					// Helmets are the only category that accepts Respiration and Aquaaff.
					if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("protection")){
						Enchantment enchantment = Enchantment.PROTECTION_ENVIRONMENTAL;
						enchant(enchantment, p, s);										 
					}
					
					if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("fireprot")){
						Enchantment enchantment = Enchantment.PROTECTION_FIRE;
						enchant(enchantment, p, s);	
					}
					
					if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("projectprot")){
						Enchantment enchantment = Enchantment.PROTECTION_PROJECTILE;
						enchant(enchantment, p, s);	
					}
					
					if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("blastprot")){
						Enchantment enchantment = Enchantment.PROTECTION_EXPLOSIONS;
						enchant(enchantment, p, s);	
					}
					
					if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("unbreaking")){
						Enchantment enchantment = Enchantment.DURABILITY;
						enchant(enchantment, p, s);	
					}
					
					if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("respiration")){
						Enchantment enchantment = Enchantment.OXYGEN;
						enchant(enchantment, p, s);	
					}
					
					if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("aquaaff")){
						Enchantment enchantment = Enchantment.WATER_WORKER;
						enchant(enchantment, p, s);	
					}
					
					if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("throns")){
						Enchantment enchantment = Enchantment.THORNS;
						enchant(enchantment, p, s);	
					}
					
					
				
				
				//Boots
			}else if(boots.contains(p.getItemInHand().getType().toString())){
				
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("fireprot")){
					Enchantment enchantment = Enchantment.PROTECTION_FIRE;
					enchant(enchantment, p, s);	
				}
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("projectprot")){
					Enchantment enchantment = Enchantment.PROTECTION_PROJECTILE;
					enchant(enchantment, p, s);	
				}
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("blastprot")){
					Enchantment enchantment = Enchantment.PROTECTION_EXPLOSIONS;
					enchant(enchantment, p, s);	
				}

				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("unbreaking")){
					Enchantment enchantment = Enchantment.DURABILITY;
					enchant(enchantment, p, s);	
				}
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("protection")){
					Enchantment enchantment = Enchantment.PROTECTION_ENVIRONMENTAL;
					enchant(enchantment, p, s);	
				}
				
				// Featherfal is accepted only on boots.
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("featherfal")){
					Enchantment enchantment = Enchantment.PROTECTION_FALL;
					enchant(enchantment, p, s);	
				}
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("throns")){
					Enchantment enchantment = Enchantment.THORNS;
					enchant(enchantment, p, s);	
				}
				
				
				
				//leggings
			}else if(leggings.contains(p.getItemInHand().getType().toString())){
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("fireprot")){
					Enchantment enchantment = Enchantment.PROTECTION_FIRE;
					enchant(enchantment, p, s);	
				}
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("projectprot")){
					Enchantment enchantment = Enchantment.PROTECTION_PROJECTILE;
					enchant(enchantment, p, s);	
				}
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("blastprot")){
					Enchantment enchantment = Enchantment.PROTECTION_EXPLOSIONS;
					enchant(enchantment, p, s);	
				}

				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("unbreaking")){
					Enchantment enchantment = Enchantment.DURABILITY;
					enchant(enchantment, p, s);	
				}

				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("protection")){
					Enchantment enchantment = Enchantment.PROTECTION_ENVIRONMENTAL;
					enchant(enchantment, p, s);	
				}
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("throns")){
					Enchantment enchantment = Enchantment.THORNS;
					enchant(enchantment, p, s);	
				}
				
				
				//chestplates
			}else if(chestplates.contains(p.getItemInHand().getType().toString())){
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("fireprot")){
					Enchantment enchantment = Enchantment.PROTECTION_FIRE;
					enchant(enchantment, p, s);	
				}
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("projectprot")){
					Enchantment enchantment = Enchantment.PROTECTION_PROJECTILE;
					enchant(enchantment, p, s);	
				}
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("blastprot")){
					Enchantment enchantment = Enchantment.PROTECTION_EXPLOSIONS;
					enchant(enchantment, p, s);	
				}

				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("unbreaking")){
					Enchantment enchantment = Enchantment.DURABILITY;
					enchant(enchantment, p, s);	
				}

				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("protection")){
					Enchantment enchantment = Enchantment.PROTECTION_ENVIRONMENTAL;
					enchant(enchantment, p, s);	
				}
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("throns")){
					Enchantment enchantment = Enchantment.THORNS;
					enchant(enchantment, p, s);	
				}
				
				
				
				//Schwerter
			}else if(swords.contains(p.getItemInHand().getType().toString())){
				
				// Swords take Fireaspect, Looting, Unbreaking, Sharpness, Smite, Baneofarth and
				// Knockback. The protection names and Throns do nothing on a sword.
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("fireaspect")){
					Enchantment enchantment = Enchantment.FIRE_ASPECT;
					enchant(enchantment, p, s);	
				}
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("looting")){
					Enchantment enchantment = Enchantment.LOOT_BONUS_MOBS;
					enchant(enchantment, p, s);	
				}
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("unbreaking")){
					Enchantment enchantment = Enchantment.DURABILITY;
					enchant(enchantment, p, s);	
				}
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("sharpness")){
					Enchantment enchantment = Enchantment.DAMAGE_ALL;
					enchant(enchantment, p, s);	
				}
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("smite")){
					Enchantment enchantment = Enchantment.DAMAGE_UNDEAD;
					enchant(enchantment, p, s);	
				}
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("baneofarth")){
					Enchantment enchantment = Enchantment.DAMAGE_ARTHROPODS;
					enchant(enchantment, p, s);	
				}
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("knockback")){
					Enchantment enchantment = Enchantment.KNOCKBACK;
					enchant(enchantment, p, s);	
				}
				
				
				//Bow Bereich
			}else if(bow.contains(p.getItemInHand().getType().toString())){
				
				// Unbreaking is accepted in every category. Power, Punch, Flame and Infinity are
				// accepted only on the bow.
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("unbreaking")){
					Enchantment enchantment = Enchantment.DURABILITY;
					enchant(enchantment, p, s);	
				}
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("power")){
					Enchantment enchantment = Enchantment.ARROW_DAMAGE;
					enchant(enchantment, p, s);	
				}
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("punch")){
					Enchantment enchantment = Enchantment.ARROW_KNOCKBACK;
					enchant(enchantment, p, s);	
				}
				
				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("flame")){
					Enchantment enchantment = Enchantment.ARROW_FIRE;
					enchant(enchantment, p, s);	
				}

				if(s.getLine(1).replaceAll("§3", "").equalsIgnoreCase("infinity")){
					Enchantment enchantment = Enchantment.ARROW_INFINITE;
					enchant(enchantment, p, s);	
				}
				
			}
			}
		
		}
	
	}
	
	}
	}
	
	public void enchant(Enchantment enchantment, Player p, Sign s){
		
	// Level from the third sign line, capped at the enchantment's maximum
	int level = 1;
	// Each check overrides the one before, so the highest of the digits 1 to 5 found anywhere in
	// the line wins. "Level 25" yields 5, and a line with none of those digits keeps 1.
	if(s.getLine(2).contains("1")){
		level = 1;
	}
	if(s.getLine(2).contains("2")){
		level = 2;
	}
	if(s.getLine(2).contains("3")){
		level = 3;
	}
	if(s.getLine(2).contains("4")){
		level = 4;
	}
	if(s.getLine(2).contains("5")){
		level = 5;
	}
	// For example, a sign asking for 3 on an enchantment whose getMaxLevel is 2 ends up at 2.
	// Bukkit's addEnchantment throws for levels above the maximum, so this cap keeps the call from
	// failing for that reason.
	if(level >= enchantment.getMaxLevel()){
		level = enchantment.getMaxLevel();
	}

	    // iConomy takes precedence when both payment flags are true. With neither flag set, the
	    // enchantment is applied without any charge.
	    if (cfg.getBoolean("iConomy")){
		iConomyEnchant(enchantment, p, level, s);
	    }else if (cfg.getBoolean("Vault") == true){
		Vault(enchantment, p, level, s);
	    }else{
		ItemStack is = p.getItemInHand();		
		is.addEnchantment(enchantment, level);
		p.updateInventory();
	    }
		
	}
	
	

		
	
	
	
	/**
	 * Reads the price from the fourth line. An empty line gives 0, which makes the enchantment
	 * free. Otherwise the "§6Coins: " text is removed and the rest is parsed, so "§6Coins: 50"
	 * gives 50. Unparseable text returns -1, and a parsed negative number such as "-5" is also
	 * below zero. Both payment methods stop on a negative cost without sending any message.
	 */
	private int signCost(Sign s){
		String line = s.getLine(3);
		if(line.isEmpty()){
			return 0;
		}
		try{
			return Integer.parseInt(line.replaceAll("§6Coins: ", "").trim());
		}catch(NumberFormatException ex){
			return -1;
		}
	}
	
	public void Vault(Enchantment enchantment, Player p, int level, Sign s){
	    int cost = signCost(s);
	    if(cost < 0){
	    return;
	    }

	    // Requires plugin.economy, which is set at enable time when "Vault" is true, or by
	    // "/se use Vault".
	    if (plugin.economy.has(p, cost)) {
		
	    	// The item is enchanted before the withdrawal, so if addEnchantment throws, no money
	    	// is taken.
	    	ItemStack is = p.getItemInHand();
	        is.addEnchantment(enchantment, level);
	        plugin.economy.withdrawPlayer(p, cost);
            p.updateInventory();
	    }else{
		// With too little money the item stays unchanged and only this chat message is sent.
		p.sendMessage(plugin.prefix + ChatColor.DARK_RED + "Du hast zu wenig Geld!");		    
	    }
	
	}
	
	public void iConomyEnchant(Enchantment enchantment, Player p, int level, Sign s){
		// Looks up the iConomy account by the player's name so that its holdings can be compared
		// with the sign price.
		Accounts accounts = new Accounts();
	    Account account = accounts.get(p.getName());
	    Holdings money = account.getHoldings();
	    int cost = signCost(s);
	    if(cost < 0){
	    return;
	    }
		if (money.getBalance() >= cost){
			// As in the Vault path, the enchantment is applied before money.subtract, so a
			// throwing addEnchantment leaves the balance untouched.
			ItemStack is = p.getItemInHand();
	        is.addEnchantment(enchantment, level);
	        p.updateInventory();
		
		money.subtract(cost);
		}else{
	        p.sendMessage(plugin.prefix + ChatColor.DARK_RED + "Du hast zu wenig Geld!");
	    }
		
	}
	
	

	
	
	
	}
