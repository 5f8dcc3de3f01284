// Stand-in for Bukkit's YAML configuration, as FileConfiguration.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
