/*
 * Handles the se command for any sender, the console included, by matching the first argument and
 * either switching the economy backend or printing fixed help texts. Switching changes the iConomy
 * and Vault flags in the configuration held by FileManager and saves it through
 * FileManager.saveConfig. Switching to Vault also calls plugin.setupEconomy. Every reply goes back
 * to the sender as chat lines, and the status lines start with the plugin's prefix.
 */
package de.telterex.signenchant.commands;

import de.telterex.signenchant.SignEnchant;
import de.telterex.signenchant.util.FileManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Handles the "se" command: switching the economy backend between iConomy and Vault, and printing
 * the help, enchantment, item and tutorial lists. The first argument picks the subcommand,
 * case-insensitively. The sender p may be the console too.
 */
public class SE_use implements CommandExecutor {
	/**
	 * Used for the message prefix and, when switching to Vault, for setupEconomy.
	 */
	SignEnchant plugin;
	
	public SE_use(SignEnchant instance) {
		plugin = instance;
	}
	/**
	 * This field initializer runs when SE_use is constructed and keeps the reference
	 * FileManager.cfg holds at that moment, so if FileManager.cfg is later assigned a new object,
	 * this class still reads and writes the old one.
	 */
	FileConfiguration cfg = FileManager.cfg;
	
	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		// If a command with another name reaches this executor, nothing is sent, but true is still
		// returned.
		if (cmd.getName().equalsIgnoreCase("se")) { 
				// Handling the empty case first means the later branches can read args[0] without
				// an ArrayIndexOutOfBoundsException.
				if (args.length == 0) {
					p.sendMessage(plugin.prefix + ChatColor.AQUA + "/se help");
				}
				else if (args[0].equalsIgnoreCase("use")) {
					if (p.hasPermission("se.use")) {
						// Exactly two arguments are required, so both "/se use" and "/se use vault
						// now" only get the usage line.
						if (args.length == 2) {
							if (args[1].equalsIgnoreCase("iconomy")) {
								// getBoolean returns false for a missing key, so a config without
								// an iConomy entry counts as off and the switch goes ahead. For
								// example, with iConomy false and Vault true, "/se use ICONOMY"
								// sets iConomy to true and Vault to false, then saves.
								if (cfg.getBoolean("iConomy") == false) {
									// Both flags are written so that after a successful switch
									// only the chosen backend is marked true, and the save after
									// them writes this change to disk.
									cfg.set("iConomy", true);
									cfg.set("Vault", false);
									FileManager.saveConfig(cfg);
									p.sendMessage(plugin.prefix + ChatColor.GREEN + "Du verwendest nun " + ChatColor.AQUA + "iConomy" + ChatColor.GREEN + " für SignEnchant!");
								}
								else {
									p.sendMessage(plugin.prefix + ChatColor.AQUA + "iConomy" + ChatColor.DARK_RED + " wird bereits für SignEnchant verwendet!");
								}
							}
							else if (args[1].equalsIgnoreCase("Vault")) {
								// This is the same check as for iConomy: a missing Vault key reads
								// as false and leads to the switch.
								if (cfg.getBoolean("Vault") == false) {
									cfg.set("Vault", true);
									cfg.set("iConomy", false);
									FileManager.saveConfig(cfg);
									// This runs after the save, so setupEconomy sees Vault already
									// set to true. The iConomy branch makes no matching call.
									plugin.setupEconomy();
									p.sendMessage(plugin.prefix + ChatColor.GREEN + "Du verwendest nun " + ChatColor.AQUA + "Vault" + ChatColor.GREEN + " für SignEnchant!");
								}
								else {
									p.sendMessage(plugin.prefix + ChatColor.AQUA + "Vault" + ChatColor.DARK_RED + " wird bereits für SignEnchant verwendet!");
								}
							}
							else {
								// This reply covers a second argument that is neither iconomy nor
								// vault in any letter case.
								p.sendMessage(plugin.prefix + ChatColor.AQUA + "/se use <iConomy|Vault>");
							}
						}
						else {
							p.sendMessage(plugin.prefix + ChatColor.AQUA + "/se use <iConomy|Vault>");
						}
					}
					else {
						p.sendMessage(plugin.prefix + ChatColor.DARK_RED + "Du hast keine Rechte dazu!");
					}
				}
				else if (args[0].equalsIgnoreCase("help")) {
					// The help, enchantments, items and tut listings all check se.help, while
					// se.use guards only the backend switch.
					if (p.hasPermission("se.help")) {
						p.sendMessage(ChatColor.AQUA + "--------------- SignEnchant Hilfe ---------------");
						p.sendMessage(ChatColor.AQUA + "/se help | Zeigt alle möglichen Befehle an");
						p.sendMessage(ChatColor.AQUA + "/se use <iConomy|Vault> | Aktiviert Vault oder iConomy für SignEnchant");
						p.sendMessage(ChatColor.AQUA + "/se enchantments | Zeigt alle möglichen Verzauberungen, die dazugehörigen Level und ihre Namen auf dem Schild an");
						p.sendMessage(ChatColor.AQUA + "/se items | Zeigt alle verzauberbaren Items an");
						p.sendMessage(ChatColor.AQUA + "/se tut | Zeigt ein Tutorial zu den Schildern");
					}
					else {
						p.sendMessage(plugin.prefix + ChatColor.DARK_RED + "Du hast keine Rechte dazu!");
					}
				}
				else if (args[0].equalsIgnoreCase("enchantments")) {
					if (p.hasPermission("se.help")) {
						p.sendMessage(ChatColor.AQUA + "--------------- SignEnchant Items ---------------");
						// Each line gives an enchantment and its level range, then, after the bar,
						// the word a player writes on the sign's second line as described by the
						// tutorial.
						p.sendMessage(ChatColor.AQUA + "Protection 1-4 | Protection");
						p.sendMessage(ChatColor.AQUA + "Fire Protection 1-4 | Fireprot");
						p.sendMessage(ChatColor.AQUA + "Projectile Protection 1-4 | Projectprot");
						p.sendMessage(ChatColor.AQUA + "Blast Protection 1-4 | Blastprot");
						p.sendMessage(ChatColor.AQUA + "Unbreaking 1-3 | Unbreaking");
						p.sendMessage(ChatColor.AQUA + "Respiration 1-3 | Respiration");
						p.sendMessage(ChatColor.AQUA + "Aqua Affinity 1 | Aquaaff");
						p.sendMessage(ChatColor.AQUA + "Throns 1-3 | Throns");
						p.sendMessage(ChatColor.AQUA + "Feather Falling 1-4 | Featherfal");
						p.sendMessage(ChatColor.AQUA + "Fire Aspect 1-2 | Fireaspect");
						p.sendMessage(ChatColor.AQUA + "Looting 1-3 | Looting");
						p.sendMessage(ChatColor.AQUA + "Power 1-5 | Power");
						p.sendMessage(ChatColor.AQUA + "Sharpness 1-5 | Sharpness");
						p.sendMessage(ChatColor.AQUA + "Smite 1-5 | Smite");
						p.sendMessage(ChatColor.AQUA + "Bane of Arthropods 1-5 | Baneofarth");
						p.sendMessage(ChatColor.AQUA + "Knockback 1-2 | Knockback");
						p.sendMessage(ChatColor.AQUA + "Punch 1-2 | Punch");
						p.sendMessage(ChatColor.AQUA + "Flame 1 | Flame");
						p.sendMessage(ChatColor.AQUA + "Infinity 1 | Infinity");
					}
					else {
						p.sendMessage(plugin.prefix + ChatColor.DARK_RED + "Du hast keine Rechte dazu!");
					}
				}
				else if (args[0].equalsIgnoreCase("items")) {
					if (p.hasPermission("se.help")) {
						p.sendMessage(ChatColor.AQUA + "--------------- SignEnchant Items ---------------");
						// These are fixed texts that are printed as shown; no item data is looked
						// up.
						p.sendMessage(ChatColor.AQUA + "Bogen");
						p.sendMessage(ChatColor.AQUA + "--------------- Schwerter ---------------");
						p.sendMessage(ChatColor.AQUA + "Holzschwert");
						p.sendMessage(ChatColor.AQUA + "Steinschwert");
						p.sendMessage(ChatColor.AQUA + "Eisenschwert");
						p.sendMessage(ChatColor.AQUA + "Goldschwert");
						p.sendMessage(ChatColor.AQUA + "Diamantschwert");
						p.sendMessage(ChatColor.AQUA + "Eisenschwert");
						p.sendMessage(ChatColor.AQUA + "--------------- Schuhe ---------------");
						p.sendMessage(ChatColor.AQUA + "Lederschuhe");
						p.sendMessage(ChatColor.AQUA + "Kettenschuhe");
						p.sendMessage(ChatColor.AQUA + "Eisenschuhe");
						p.sendMessage(ChatColor.AQUA + "Goldschuhe");
						p.sendMessage(ChatColor.AQUA + "Diamantschuhe");
						p.sendMessage(ChatColor.AQUA + "--------------- Hosen ---------------");
						p.sendMessage(ChatColor.AQUA + "Lederhose");
						p.sendMessage(ChatColor.AQUA + "Kettenhose");
						p.sendMessage(ChatColor.AQUA + "Eisenhose");
						p.sendMessage(ChatColor.AQUA + "Goldhose");
						p.sendMessage(ChatColor.AQUA + "Diamanthose");
						p.sendMessage(ChatColor.AQUA + "--------------- Brustpanzer ---------------");
						p.sendMessage(ChatColor.AQUA + "Leder Brustpanzer");
						p.sendMessage(ChatColor.AQUA + "Ketten Brustpanzer");
						p.sendMessage(ChatColor.AQUA + "Eisen Brustpanzer");
						p.sendMessage(ChatColor.AQUA + "Gold Brustpanzer");
						p.sendMessage(ChatColor.AQUA + "Diamant Brustpanzer");
						p.sendMessage(ChatColor.AQUA + "--------------- Helme ---------------");
						p.sendMessage(ChatColor.AQUA + "Lederhelm");
						p.sendMessage(ChatColor.AQUA + "Kettenhelm");
						p.sendMessage(ChatColor.AQUA + "Eisenhelm");
						p.sendMessage(ChatColor.AQUA + "Goldhelm");
						p.sendMessage(ChatColor.AQUA + "Diamanthelm");
					}
					else {
						p.sendMessage(plugin.prefix + ChatColor.DARK_RED + "Du hast keine Rechte dazu!");
					}
				}
				else if (args[0].equalsIgnoreCase("tut")) {
					if (p.hasPermission("se.help")) {
						p.sendMessage(ChatColor.AQUA + "--------------- SignEnchant Tutorial ---------------");
						// These four lines describe the sign layout from top to bottom: a header
						// tag, the enchantment word, the level, and the cost.
						p.sendMessage(ChatColor.AQUA + "Zeile 1: [Verzauberung]");
						p.sendMessage(ChatColor.AQUA + "Zeile 2: Eine Verzauberung (/se enchantments | um alle Verzauberungen anzuzeigen)");
						p.sendMessage(ChatColor.AQUA + "Zeile 3: Ein Level zur Verzauberung (/se enchantments | um die Level für alle Verzauberungen anzuzeigen)");
						p.sendMessage(ChatColor.AQUA + "Zeile 4: Die Kosten (/se use <iConomy|Vault> | um Vault oder iConomy für SignEnchant zu verweden");
					}
					else {
						p.sendMessage(plugin.prefix + ChatColor.DARK_RED + "Du hast keine Rechte dazu!");
					}
				}
				else {
					// Any first argument that matches no subcommand, such as "/se foo", ends here
					// and only gets the hint to use /se help.
					p.sendMessage(plugin.prefix + ChatColor.AQUA + "/se help");
				}
			}
		// Always true: each case has sent its own reply, so Bukkit sends no usage text after it.
		return true;
	}
}
