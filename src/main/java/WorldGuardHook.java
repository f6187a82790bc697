import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import org.bukkit.plugin.Plugin;

public final class WorldGuardHook {
	public static ConfigPlugin instance = ConfigPlugin.instance;

	public static WorldGuardPlugin getWorldGuard() {
		Plugin re;
		if ((re = instance.getServer().getPluginManager().getPlugin(UpdateChecker.decodeString(""))) != null
				&& re instanceof WorldGuardPlugin) {
			return (WorldGuardPlugin) re;
		}
		return null;
	}

}
