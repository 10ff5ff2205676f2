/*
 * Drives the plugin named in plugin.yml through the Server from the stubs, acting as the one
 * player "Steve". Each test first calls start, which resets config.yml and FileManager.cfg and
 * builds a server with the chosen economy plugins. It then writes signs, right-clicks them with an
 * item, dispatches "/se" lines, and checks the player's messages, the console lines, the held
 * item's enchantments and the saved file. Bank and Accounts keep balances in static state across
 * tests, so tests that charge money set the balance first with setMoney.
 */
package de.telterex.signenchant;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.iCo6.system.Accounts;

import de.telterex.signenchant.util.FileManager;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import standin.Bank;

/** Enables SignEnchant from its plugin.yml through the stand-in server and acts as one player. */
class SignEnchantTest {
	/**
	 * The config default "&a[SignEnchant]" with & codes turned into § and " §r" appended, as the
	 * assertions on the config and on prefix together show.
	 */
	static final String PREFIX = "§a[SignEnchant] §r";
	Server server;
	Player player = new Player("Steve");

	/** Starts with this config.yml (null: none yet) and these economy plugins installed. */
	void start(String config, String... installed) throws Exception {
		// Deleting first keeps a config saved by an earlier test from leaking in; deleting a
		// missing file just returns false.
		File file = FileManager.getConfigFile();
		file.delete();
		if (config != null) {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), config);
		}
		// A server loads the plugin's classes anew at each start, and FileManager.cfg with them.
		FileManager.cfg = FileManager.getFileConfiguration();
		// The constructor registers itself with Bukkit and installs the economy plugins, so it has
		// to come before enable.
		server = new Server(installed);
		server.enable();
	}

	/**
	 * Returns the enchantments on whatever is in hand after the click; an empty map means nothing
	 * was applied. Each call writes a fresh sign and hands over a fresh item.
	 */
	Map<Enchantment, Integer> click(String name, String level, String price, Material item) {
		Block sign = server.writeSign(player, "[Verzaubern]", name, level, price);
		player.setItemInHand(new ItemStack(item));
		server.rightClick(player, sign);
		return player.getItemInHand().getEnchantments();
	}

	/**
	 * The lines as stored on the sign after the listeners ran, not as typed.
	 */
	String[] lines(String... written) {
		return ((Sign) server.writeSign(player, written).getState()).getLines();
	}

	static String last(List<String> lines) {
		return lines.get(lines.size() - 1);
	}

	@Test
	void enablingWritesConfigReadsPrefixAndChecksEconomy() throws Exception {
		// No economy plugin is installed, so iConomy is reported missing even though the config
		// enables it.
		start("iConomy: true\n");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(FileManager.getConfigFile());
		assertEquals("&a[SignEnchant]", cfg.getString("prefix"));
		assertEquals(true, cfg.get("iConomy"));
		assertEquals(false, cfg.get("Vault"));
		assertEquals(PREFIX, SignEnchant.getInstance().prefix);
		assertEquals(PREFIX + "wird geladen...", server.console.get(0));
		assertTrue(server.console.get(1).contains("iConomy   Wurde nicht gefunden"));
		// The logger prints records as "[LEVEL] message", hence the "[INFO] " in front.
		start("Vault: true\n", "Vault");
		assertEquals("[INFO] " + PREFIX + "Vault Gefunden!", last(server.console));
	}

	@Test
	void disablingSaysSo() throws Exception {
		start(null);
		server.disable();
		assertEquals(PREFIX + "wird gestoppt...", last(server.console));
	}

	@Test
	void writingSignFormatsKnownEnchantmentsOnly() throws Exception {
		start(null);
		// The header matches case-insensitively, and the third and fourth lines are rewritten with
		// colour codes.
		assertArrayEquals(new String[] {"§aVerzauberung", "§3Sharpness", "§b3", "§6Coins: 25"}, lines("[verzaubern]", "Sharpness", "3", "25"));
		// Empty price becomes 0 and a non-number becomes -1.
		assertEquals("§6Coins: 0", lines("[Verzaubern]", "Power", "1", "")[3]);
		assertEquals("§6Coins: -1", lines("[Verzaubern]", "Power", "1", "25 Coins")[3]);
		assertArrayEquals(new String[] {"[Verzaubern]", "Nothing", "1", "5"}, lines("[Verzaubern]", "Nothing", "1", "5"));
		// One header line plus the 19 enchantment names. The formatted signs above sent nothing,
		// so every message comes from the unknown "Nothing".
		assertEquals(20, player.messages.size());
		assertEquals(PREFIX + "Benutze bitte eine der Folgenden Verzauberungen:", player.messages.get(0));
		assertEquals(PREFIX + "Infinity", last(player.messages));
		player.deny("se.create");
		assertArrayEquals(new String[] {"[Verzaubern]", "Sharpness", "3", ""}, lines("[Verzaubern]", "Sharpness", "3", ""));
	}

	@Test
	void clickEnchantsMatchingItemForFreeUpToItsMaxLevel() throws Exception {
		start(null);
		assertEquals(Map.of(Enchantment.DAMAGE_ALL, 3), click("Sharpness", "3", "", Material.DIAMOND_SWORD));
		// Level 5 is capped at FIRE_ASPECT's maximum of 2.
		assertEquals(Map.of(Enchantment.FIRE_ASPECT, 2), click("Fireaspect", "5", "", Material.IRON_SWORD));
		// A helmet cannot take Sharpness, and an empty hand (AIR) takes nothing.
		assertEquals(Map.of(), click("Sharpness", "3", "", Material.DIAMOND_HELMET));
		assertEquals(Map.of(), click("Protection", "1", "", Material.AIR));
	}

	@ParameterizedTest
	@ValueSource(strings = {"Vault", "iConomy"})
	void economyChargesThePriceOrRefuses(String backend) throws Exception {
		start(backend + ": true\n", backend);
		server.setMoney(player, 15);
		// 15 minus the price of 10 leaves 5.
		assertEquals(Map.of(Enchantment.ARROW_DAMAGE, 2), click("Power", "2", "10", Material.BOW));
		assertEquals(5, backend.equals("Vault") ? Bank.getBalance("Steve") : new Accounts().get("Steve").getHoldings().getBalance());
		// Only 5 is left for a price of 10, so the new bow stays plain.
		assertEquals(Map.of(), click("Power", "2", "10", Material.BOW));
		assertEquals(PREFIX + "§4Du hast zu wenig Geld!", last(player.messages));
	}

	@Test
	void useSwitchesAndSavesTheBackend() throws Exception {
		start(null, "Vault");
		server.setMoney(player, 15);
		// No config exists yet, so Vault reads as false and the switch succeeds.
		server.dispatch(player, "/se use Vault");
		assertEquals(PREFIX + "§aDu verwendest nun §bVault§a für SignEnchant!", last(player.messages));
		assertTrue(YamlConfiguration.loadConfiguration(FileManager.getConfigFile()).getBoolean("Vault"));
		assertEquals(Map.of(Enchantment.ARROW_DAMAGE, 2), click("Power", "2", "10", Material.BOW));
		assertEquals(5, Bank.getBalance("Steve"));
		// Lower-case "vault" hits the same branch and finds Vault already on.
		server.dispatch(player, "/se use vault");
		assertEquals(PREFIX + "§bVault§4 wird bereits für SignEnchant verwendet!", last(player.messages));
		server.dispatch(player, "/se use iConomy");
		FileConfiguration saved = YamlConfiguration.loadConfiguration(FileManager.getConfigFile());
		assertTrue(saved.getBoolean("iConomy"));
		assertFalse(saved.getBoolean("Vault"));
		// An unknown backend, a missing argument and an extra argument each get the usage line.
		for (String wrong : new String[] {"/se use Gold", "/se use", "/se use iConomy now"}) {
			server.dispatch(player, wrong);
			assertEquals(PREFIX + "§b/se use <iConomy|Vault>", last(player.messages));
		}
		player.deny("se.use");
		server.dispatch(player, "/se use Vault");
		assertEquals(PREFIX + "§4Du hast keine Rechte dazu!", last(player.messages));
		// The console has every permission, and Vault was switched off by the iConomy step, so
		// this switch succeeds and its reply goes to the console.
		server.dispatch(server.getConsoleSender(), "/se use Vault");
		assertEquals(PREFIX + "§aDu verwendest nun §bVault§a für SignEnchant!", last(server.console));
	}

	@Test
	void listsNeedSeHelp() throws Exception {
		start(null);
		// Map.of has no fixed order; each pair is checked on its own, so order does not matter.
		Map<String, String> lastLines = Map.of(
				"/se help", "§b/se tut | Zeigt ein Tutorial zu den Schildern",
				"/se enchantments", "§bInfinity 1 | Infinity",
				"/se items", "§bDiamanthelm",
				"/se tut", "§bZeile 4: Die Kosten (/se use <iConomy|Vault> | um Vault oder iConomy für SignEnchant zu verweden");
		lastLines.forEach((command, line) -> {
			server.dispatch(player, command);
			assertEquals(line, last(player.messages));
		});
		// All four lists share the one permission, so denying it blocks every one.
		player.deny("se.help");
		for (String command : lastLines.keySet()) {
			server.dispatch(player, command);
			assertEquals(PREFIX + "§4Du hast keine Rechte dazu!", last(player.messages));
		}
	}

	@Test
	void bareOrUnknownSeHintsAtHelp() throws Exception {
		start(null);
		// A bare "/se" reaches the executor with an empty args array.
		for (String command : new String[] {"/se", "/se foo"}) {
			server.dispatch(player, command);
			assertEquals(PREFIX + "§b/se help", last(player.messages));
		}
	}

	@Test
	void levelIsTheHighestDigitFromOneToFiveOnTheThirdLine() throws Exception {
		start(null);
		// "2-4" yields 4, and "10" yields 1 because 0 is outside one to five.
		assertEquals(Map.of(Enchantment.DAMAGE_ALL, 4), click("Sharpness", "2-4", "", Material.STONE_SWORD));
		assertEquals(Map.of(Enchantment.DAMAGE_ALL, 1), click("Sharpness", "10", "", Material.STONE_SWORD));
	}

	@Test
	void negativePriceOnTheFourthLineSellsNothing() throws Exception {
		start("Vault: true\n", "Vault");
		server.setMoney(player, 15);
		assertEquals(Map.of(), click("Power", "2", "-5", Material.BOW));
		// The balance stays at 15, so nothing was charged.
		assertEquals(15, Bank.getBalance("Steve"));
	}
}
