// Stand-in for the Bukkit API, so that the plug-in builds and runs here; not Bukkit itself.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A YAML file's top-level keys. */
public class FileConfiguration {
    private final Map<String, Object> values;

    public FileConfiguration(File file) {
        try (InputStream in = new FileInputStream(file)) {
            values = new Yaml().load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public List<?> getList(String path) {
        // Dotted paths are one key here; Bukkit splits them at dots.
        Object value = values.get(path);
        return value instanceof List ? (List<?>) value : null;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    /** The value's text, or null where there is none. */
    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : String.valueOf(value);
    }
}
