/* Stand-in for Vault's economy interface: the two calls SignEnchant makes. */
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
	boolean has(Player player, double amount);

	void withdrawPlayer(Player player, double amount);
}
