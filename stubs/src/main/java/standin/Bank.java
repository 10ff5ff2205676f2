/* Stand-in for the economy plugin behind Vault: one balance per player name, 0 until set. */
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;

public class Bank implements Economy {
	private static final Map<String, Double> balances = new HashMap<>();

	public static double getBalance(String name) {
		return balances.getOrDefault(name, 0.0);
	}

	public static void setBalance(String name, double amount) {
		balances.put(name, amount);
	}

	@Override
	public boolean has(Player player, double amount) {
		return getBalance(player.getName()) >= amount;
	}

	/**
	 * Returns nothing, whereas Vault's withdrawPlayer returns an EconomyResponse.
	 */
	@Override
	public void withdrawPlayer(Player player, double amount) {
		setBalance(player.getName(), getBalance(player.getName()) - amount);
	}
}
