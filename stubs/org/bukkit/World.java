// Stand-in for the Bukkit API, so that the plug-in builds and runs here; not Bukkit itself.
package org.bukkit;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
