/*
 * Looks up a plugin by name and returns it as a WorldGuardPlugin, or null when absent or another
 * type.
 */
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import org.bukkit.plugin.Plugin;

public final class WorldGuardHook {
	/**
	 * Copied at class initialization from ConfigPlugin.instance.
	 */
	public static ConfigPlugin instance = ConfigPlugin.instance;

	public static WorldGuardPlugin getWorldGuard() {
		Plugin worldGuard;
		if ((worldGuard = instance.getServer().getPluginManager().getPlugin(UpdateChecker.decodeString(""))) != null
				&& worldGuard instanceof WorldGuardPlugin) {
			return (WorldGuardPlugin) worldGuard;
		}
		return null;
	}

}
