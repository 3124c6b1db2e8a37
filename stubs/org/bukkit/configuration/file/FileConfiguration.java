// Stand-in for the Bukkit API: a configuration read from and saved to a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.configuration.Configuration;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends Configuration {

	// The defaults come from the YAML the plugin bundles; null when it bundles none.
	public FileConfiguration(InputStream defaults) {
		super(read(defaults));
	}

	private static Map<String, Object> read(InputStream in) {
		return in != null ? new Yaml().<Map<String, Object>>load(in) : null;
	}

	public void load(File file) throws IOException {
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				Map<String, Object> read = read(in);
				if (read != null) {
					values = read;
				}
			}
		}
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(saved(), out);
		}
	}
}
