// Stand-in for bStats' Metrics, which can't reach bStats from here.
package org.bstats.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin, int serviceId) {
	}
}
