// Stand-in for the Bukkit API: the colours SaysPlus names, each as its formatting code.
package org.bukkit;

public enum ChatColor {
    BLUE('9'), RED('c'), WHITE('f'), GRAY('7'), AQUA('b'), GREEN('a'), GOLD('6'), YELLOW('e'),
    DARK_AQUA('3'), DARK_PURPLE('5'), DARK_RED('4'), DARK_GREEN('2'), LIGHT_PURPLE('d');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
