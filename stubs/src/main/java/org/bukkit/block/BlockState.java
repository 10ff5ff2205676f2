/* Stand-in for Bukkit's BlockState. */
package org.bukkit.block;

public interface BlockState {
}
