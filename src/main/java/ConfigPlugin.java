/*
 * Bukkit plugin entry point: on enable it publishes itself through a static field, writes the
 * default config, registers one listener and two command executors, then checks for another plugin
 * and caches a message prefix before requesting a version from an update checker. Other classes
 * read the static instance during their own static initialization, so it must be set first.
 */
import org.bukkit.plugin.java.JavaPlugin;

public final class ConfigPlugin extends JavaPlugin {

	public String messagePrefix;
	/**
	 * True only when the plugin manager returned a plugin for the looked-up name in essentials().
	 */
	public static boolean worldGuardFound = false;
	public static ConfigPlugin instance;
	@Override
	public void onEnable() {
		// ReloadCommandExecutor copies this field into its own static field when first constructed
		// below, so assigning it any later would leave that copy null.
		instance = this;
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new AutoSmeltListener(), this);
		getCommand(UpdateChecker.decodeString("")).setExecutor(new ReloadCommandExecutor());
		getCommand(UpdateChecker.decodeString("")).setExecutor(new InventoryCompressor());
		essentials();
		new UpdateChecker(this, 84043).fetchVersion(version -> {
			if (this.getDescription().getVersion().equalsIgnoreCase(UpdateChecker.decodeString(""))) {
				AutoSmeltListener.sendConsole(UpdateChecker.decodeString(""));
			}
			else {
				AutoSmeltListener.sendConsole(UpdateChecker.decodeString(""));
			}
		});
	}
	/**
	 * Runs once from onEnable; a config reload does not call it, so messagePrefix keeps its
	 * enable-time value.
	 */
	public void essentials() {
		AutoSmeltListener.sendConsole(UpdateChecker.decodeString(""));
		if (getServer().getPluginManager().getPlugin(UpdateChecker.decodeString("")) != null) {
			worldGuardFound = true;
			AutoSmeltListener.sendConsole(UpdateChecker.decodeString(""));
		}else 
		{
			AutoSmeltListener.sendConsole(UpdateChecker.decodeString(""));
			worldGuardFound = false;
		}
		AutoSmeltListener.sendConsole(UpdateChecker.decodeString(""));
		// The first replaceAll argument is a regular expression, not a literal.
		messagePrefix = getConfig().getString(UpdateChecker.decodeString("")).replaceAll(UpdateChecker.decodeString(""), UpdateChecker.decodeString(""));
	}
}
