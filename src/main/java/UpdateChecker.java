/*
 * Decodes the plugin's string constants, and asks a web endpoint, keyed by a resource id, for the
 * latest version text.
 */
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class UpdateChecker {
    private int resourceId;
    private JavaPlugin plugin;

    // XORs the input with the calling class and method name, walked from the end
    public static String decodeString(String str) {
        // The key is the caller's class name followed by its method name, taken from the frame
        // just above this one. Moving a call into another method therefore changes its result.
        StackTraceElement[] stackTraceElement = new RuntimeException().getStackTrace();
        String s = new StringBuffer(stackTraceElement[1].getMethodName()).insert(0, stackTraceElement[1].getClassName()).toString();
        int i = s.length() - 1, j = s.length() - 1;
        char[] Builder_ = new char[str.length()];
        // Characters are handled in pairs from the end; the key index steps back once per pair and
        // wraps to the key's end.
        for (int u = str.length() - 1; u >= 0; u--) {
            Builder_[u] = (char) (((str.charAt(u) ^ s.charAt(i)) ^ ((3 ^ (1 << 3)))));
            u--;
            if (u < 0)
                break;
            Builder_[u] = (char) (((str.charAt(u) ^ s.charAt(i--)) ^ (5 ^ 3 ^ (4 << 3))));
            if (i < 0)
                i = j;
        }
        return new String(Builder_);
    }

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    public void fetchVersion(Consumer consumer) {
        // The request and the consumer both run on an asynchronous scheduler thread. Only the
        // first whitespace-separated token is passed on, and I/O failures are only logged.
        Bukkit.getScheduler().runTaskAsynchronously(plugin,
                () -> {
                    try (InputStream inputStream = new URL(decodeString("") + resourceId).openStream(); Scanner scanner = new Scanner(inputStream)) {
                        if (scanner.hasNext()) {
                            consumer.accept(scanner.next());
                        }
                    } catch (IOException exception) {
                        plugin.getLogger().info(decodeString("") + exception.getMessage());
                    }
                });
    }
}
