/* Stand-in for Bukkit's Enchantment: the ones SignEnchant names, each with its maximum level. */
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL(4), PROTECTION_FIRE(4), PROTECTION_PROJECTILE(4), PROTECTION_EXPLOSIONS(4),
	DURABILITY(3), OXYGEN(3), WATER_WORKER(1), THORNS(3), PROTECTION_FALL(4),
	FIRE_ASPECT(2), LOOT_BONUS_MOBS(3), ARROW_DAMAGE(5), DAMAGE_ALL(5), DAMAGE_UNDEAD(5),
	DAMAGE_ARTHROPODS(5), KNOCKBACK(2), ARROW_KNOCKBACK(2), ARROW_FIRE(1), ARROW_INFINITE(1);

	private final int maxLevel;

	Enchantment(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public int getMaxLevel() {
		return maxLevel;
	}
}
