// Stand-in for the Bukkit API, so that the plug-in builds and runs here; not Bukkit itself.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    public void runTaskAsynchronously(Plugin plugin, Runnable task) {
        // Ignores plugin and returns nothing, unlike Bukkit, which returns a BukkitTask.
        new Thread(task).start();
    }
}
