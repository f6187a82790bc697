// Stand-in for WorldGuard's plugin class, so that the plug-in builds here; not WorldGuard itself.
// The stand-in server never loads it.
package com.sk89q.worldguard.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
    public boolean hasPermission(CommandSender sender, String permission) {
        return sender.hasPermission(permission);
    }
}
