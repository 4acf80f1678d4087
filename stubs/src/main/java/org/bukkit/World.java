// Stand-in for the Bukkit API's World: only what the plugin calls.
package org.bukkit;

public interface World {

	Location getSpawnLocation();
}
