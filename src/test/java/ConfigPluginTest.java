/*
 * Starts a server on an empty temporary folder and checks what enabling the plug-in leaves behind:
 * its registration, logger, saved config, command executor, flags and a logged record.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigPluginTest {
    @TempDir
    File root;

    @Test
    void enablesFromPluginYmlAndLogsTheFailedUpdateCheck() throws Exception {
        CompletableFuture<String> logged = new CompletableFuture<>();
        Logger logger = Logger.getLogger("ConfigPlugin");
        // The handler is added before the server starts so that records logged while the plug-in
        // enables are caught; the future keeps only the first one.
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                logged.complete(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });

        Server server = new Server(root);

        assertSame(ConfigPlugin.instance, server.getPluginManager().getPlugin("ConfigPlugin"));
        assertSame(logger, ConfigPlugin.instance.getLogger());
        assertTrue(new File(root, "plugins/ConfigPlugin/config.yml").isFile());
        assertTrue(ConfigPlugin.instance.getCommand("").getExecutor() instanceof InventoryCompressor);
        // This server registers only the plug-in named in plugin.yml, so no WorldGuard is found.
        assertFalse(ConfigPlugin.worldGuardFound);
        assertEquals(ConfigPlugin.instance.getConfig().getList("").toString(), ConfigPlugin.instance.messagePrefix);
        // Waits up to ten seconds, which allows for a record logged after the constructor returns.
        assertTrue(logged.get(10, TimeUnit.SECONDS).endsWith("84043"));
    }
}
