// Stand-in for Bukkit's ChatColor: Minecraft's colour codes.
package org.bukkit;

public enum ChatColor {
	GREEN, WHITE, RED, YELLOW, AQUA;

	@Override
	public String toString() {
		return "\u00a7" + "afceb".charAt(ordinal());
	}
}
