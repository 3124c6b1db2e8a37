// Stand-in for the Bukkit API: the chat colour codes the plugin uses.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), YELLOW('e'), GOLD('6'), DARK_RED('4'), RED('c'), DARK_GREEN('2'), GREEN('a'), GRAY('7'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
