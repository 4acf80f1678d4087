// Stand-in for the Bukkit API's PluginManager: the plugin only asks for it.
package org.bukkit.plugin;

public interface PluginManager {
}
