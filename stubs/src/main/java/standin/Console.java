/*
 * The stand-in server's console, not a real server: starts it with the economy plugins named in
 * the arguments (Vault, iConomy), enables the plugin from plugin.yml and reads one player's
 * actions and console commands from standard input, a line each; at the end of input the plugin
 * is disabled.
 */
package standin;

import com.iCo6.system.Accounts;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Console {

	public static void main(String[] args) throws Exception {
		Server server = new Server(args);
		server.enable();
		Player player = new Player("Steve");
		Block sign = null;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			line = line.trim();
			String[] words = line.split(" ", 2);
			String rest = words.length > 1 ? words[1] : "";
			try {
				if (line.startsWith("/")) {
					server.dispatch(player, line);
					continue;
				}
				switch (words[0]) {
				case "sign" -> {
					sign = server.writeSign(player, rest.split("\\|", -1));
					System.out.println(String.join(" / ", ((Sign) sign.getState()).getLines()));
				}
				case "hold" -> player.setItemInHand(new ItemStack(Material.valueOf(rest)));
				case "click" -> {
					server.rightClick(player, sign);
					System.out.println(player.getItemInHand().getType() + " " + player.getItemInHand().getEnchantments()
							+ ", Vault: " + Bank.getBalance(player.getName())
							+ ", iConomy: " + new Accounts().get(player.getName()).getHoldings().getBalance());
				}
				case "console" -> server.dispatch(server.getConsoleSender(), rest);
				case "deny" -> player.deny(rest);
				case "money" -> server.setMoney(player, Double.parseDouble(rest));
				default -> System.out.println("/..., console /..., sign a|b|c|d, hold MATERIAL, click, deny PERMISSION, money AMOUNT");
				}
			} catch (IllegalArgumentException ex) {
				System.out.println(ex.getMessage());
			}
		}
		server.disable();
	}
}
