// Stand-in for the Bukkit API: the server that Bukkit hands its calls to.
package org.bukkit;

public interface Server {
    int broadcastMessage(String message);
}
