/*
 * Keeps the file's maps over a defaults layer that the plain getters fall back to; options()
 * returns the configuration itself.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

// Stand-in for Bukkit's YAML configuration: dotted paths over the maps SnakeYAML reads, with defaults beneath them.
public class FileConfiguration {
	private final Map<String, Object> values;
	private final FileConfiguration defaults;
	private boolean copyDefaults;

	private FileConfiguration(Map<String, Object> values, FileConfiguration defaults) {
		this.values = values == null ? new LinkedHashMap<>() : values;
		this.defaults = defaults;
	}

	/** Reads the file, where there is one, over the defaults that the stream holds. */
	public static FileConfiguration load(File file, InputStream defaults) {
		try (InputStream in = file.exists() ? new FileInputStream(file) : null) {
			return new FileConfiguration(read(in), new FileConfiguration(read(defaults), null));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Map<String, Object> read(InputStream in) throws IOException {
		try (InputStream stream = in) {
			return stream == null ? null : new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8));
		}
	}

	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		Object value = get(path);
		return value == null ? def : String.valueOf(value);
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List) {
			((List<?>) get(path)).forEach(item -> list.add(String.valueOf(item)));
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public FileConfiguration getConfigurationSection(String path) {
		Object value = get(path);
		// A section here has no defaults beneath it, unlike Bukkit's, whose values fall back to
		// the defaults.
		return value instanceof Map ? new FileConfiguration((Map<String, Object>) value, null) : null;
	}

	public Set<String> getKeys(boolean deep) {
		// Ignores deep and gives only the file's own top-level keys, where Bukkit's getKeys(true)
		// also lists nested paths.
		return values.keySet();
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	/** Writes the values, and with copyDefaults the defaults that they lack, as block YAML. */
	public void save(File file) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(copyDefaults ? merge(values, defaults.values) : values, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> merge(Map<String, Object> over, Map<String, Object> under) {
		Map<String, Object> merged = new LinkedHashMap<>(under);
		over.forEach((key, value) -> merged.merge(key, value, (below, above) -> below instanceof Map && above instanceof Map
				? merge((Map<String, Object>) above, (Map<String, Object>) below) : above));
		return merged;
	}
}
