/*
 * Handles one command label: with no arguments it replies with a fixed message, and with a
 * matching first argument and the permission it reloads the config and reports, optionally adding
 * a list's size. Otherwise it sends a configured or fixed message.
 */
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public final class ReloadCommandExecutor implements Listener, CommandExecutor {
	/**
	 * Captured once at class initialization, so it depends on ConfigPlugin.instance already being
	 * set.
	 */
	public static ConfigPlugin plugin = ConfigPlugin.instance;

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (label.equalsIgnoreCase(UpdateChecker.decodeString(""))) {
			if (args.length < 1) {
				sender.sendMessage(UpdateChecker.decodeString(""));
			}
			else {
				if (args[0].equalsIgnoreCase(UpdateChecker.decodeString(""))) {
					if (sender.hasPermission(UpdateChecker.decodeString(""))) {
						// Rereads the config file, but messagePrefix still holds the value cached
						// at enable time.
						plugin.reloadConfig();
						sender.sendMessage(plugin.messagePrefix + UpdateChecker.decodeString(""));
						// The size line is sent only when this config flag is true.
						if (plugin.getConfig().getBoolean(UpdateChecker.decodeString(""))) {
							sender.sendMessage(plugin.messagePrefix + UpdateChecker.decodeString("")
									+ plugin.getConfig().getList(UpdateChecker.decodeString("")).size()
									+ UpdateChecker.decodeString(""));
						}
					}
					else {
						sender.sendMessage(plugin.getConfig().getString(UpdateChecker.decodeString(""))
								.replaceAll(UpdateChecker.decodeString(""), UpdateChecker.decodeString("")));
					}
				} else {
					sender.sendMessage(UpdateChecker.decodeString(""));
				}
			}
		}
		// Returning false on every path makes Bukkit also show the command's usage text.
		return false;
	}
}
