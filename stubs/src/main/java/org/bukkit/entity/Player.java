/* Stand-in for a Bukkit player: holds all permissions but those denied, and prints each message. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	/** Every message sent to this player, in order. */
	public final List<String> messages = new ArrayList<>();
	private final Set<String> denied = new HashSet<>();
	private final String name;
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean hasPermission(String permission) {
		return !denied.contains(permission);
	}

	public void deny(String permission) {
		denied.add(permission);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(message);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public void updateInventory() {
	}
}
