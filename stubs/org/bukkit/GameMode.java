// Stand-in for the Bukkit API, so that the plug-in builds and runs here; not Bukkit itself.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE
}
