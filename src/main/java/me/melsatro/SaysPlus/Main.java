/*
 * Bukkit plugin that answers three command labels: "say" broadcasts a "[Server] " line to the
 * server, either as the sender's words colored by a leading color keyword or as one of two fixed
 * notices picked by "1" or "2", while "saycolor" and "saylist" only reply to the sender with the
 * keywords that "say" accepts. Every branch first checks the "saysplus.use" permission, and player
 * and non-player senders run identical code in separate branches. The whole flow lives in
 * onCommand, which ends with false on every path, and the lifecycle methods only print a status
 * line.
 */
package me.melsatro.SaysPlus;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit creates this JavaPlugin subclass, calls onEnable and onDisable around its lifetime, and
 * routes the commands registered to this plugin into onCommand.
 */
public class Main
extends JavaPlugin {
    
    /**
     * Prints straight to standard output instead of through the plugin's logger, so the line
     * carries its own "[SaysPlus]" prefix.
     */
    public void onDisable() {
        System.out.println("[SaysPlus] Plugin has been disabled!");
    }

    /**
     * Performs no setup; the command handling below needs no state, so nothing must run before
     * onCommand.
     */
    public void onEnable() {
        System.out.println("[SaysPlus] Plugin has been enabled!");
    }
    
	/**
	 * Dispatches on commandLabel, the alias the sender typed, and not on cmd.getName(), so an
	 * alias other than "say", "saycolor" or "saylist" matches no branch and falls through to the
	 * final return. Bukkit sends the command's plugin.yml usage text to the sender when false is
	 * returned, and every path here returns false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Matched case-insensitively, so "/SAY" and "/say" behave the same.
		if (commandLabel.equalsIgnoreCase("say")) {
			// Players take this branch; the console and any other non-player sender take the else
			// branch, which repeats the same keyword handling line for line, so a change to one
			// branch must be copied to the other.
			if ((sender instanceof Player)) {
		        if (sender.hasPermission("saysplus.use")) {
		        	// Guards the args[0] reads below; with no words after the command, indexing
		        	// args[0] would throw ArrayIndexOutOfBoundsException.
		        	if (args.length == 0) {
		        		sender.sendMessage(ChatColor.RED+"Usage: /say <color or number> <message>");
		        		return false;
		        	}
		        	 // The keyword checks run in order and the first match broadcasts and returns,
		        	 // so at most one message goes out per command. Only the first word selects
		        	 // the color, and it must equal a keyword exactly, ignoring case.
		        	 if(args[0].equalsIgnoreCase("blue")){  
		                // Each kept word is appended followed by one space, so "/say Blue hello
		                // world" yields "hello world " with a trailing space, and "/say blue"
		                // alone broadcasts just "[Server] " with no text after it.
		                String toBroadcast = "";
		                for (String s : args) {
		                  // Only the first word, the color name in any case, is left out: args[0]
		                  // is compared by reference, so "/say red bored red" broadcasts
		                  // "[Server] bored red ".
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                // The color code is placed before "[Server] ", so the prefix and the
		                // message share one color.
		                Bukkit.broadcastMessage(ChatColor.BLUE+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("red")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.RED+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("white")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.WHITE+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("gray")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.GRAY+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("aqua")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.AQUA+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("green")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.GREEN+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("gold")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.GOLD+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("yellow")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.YELLOW+"[Server] "+toBroadcast);
		                return false;
		            }
		        	// Two-word colors use a hyphen; "dark_aqua" or "darkaqua" matches nothing and
		        	// ends at the usage message below.
		        	if(args[0].equalsIgnoreCase("dark-aqua")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.DARK_AQUA+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("dark-purple")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.DARK_PURPLE+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("dark-red")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.DARK_RED+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("dark-green")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.DARK_GREEN+"[Server] "+toBroadcast);
		                return false;
		            }
		        	// A numeric keyword selects a fixed notice, and any words after "1" have no
		        	// effect on the broadcast text.
		        	if(args[0].equalsIgnoreCase("1")){  
		                for (String s : args) {
		                  s.contains("1");
		                }
		                // Unlike the color branches, this text is fixed, so "/say 1 now" and "/say
		                // 1" broadcast the same line.
		                Bukkit.broadcastMessage(ChatColor.RED+"[Server] Server restarting, join again in a few minutes.");
		                return false;
		            }
		        	// "2" works like "1" with a different fixed notice; numbers other than these
		        	// two fall through to the usage message.
		        	if(args[0].equalsIgnoreCase("2")){  
		                for (String s : args) {
		                  s.contains("2");
		                }
		                Bukkit.broadcastMessage(ChatColor.RED+"[Server] Server reloading, expect lag...");
		                return false;
		            }
		        	// "pink" is the one keyword whose color constant has a different name,
		        	// LIGHT_PURPLE.
		        	if(args[0].equalsIgnoreCase("pink")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE+"[Server] "+toBroadcast);
		                return false;
		            }
					// Reached when the first word is not one of the thirteen color names or the
					// two numbers; nothing is broadcast, and control drops through to the final
					// return.
					sender.sendMessage(ChatColor.RED+"Usage: /say <color or number> <message>");
		            } else {
		                // Sent when the player lacks "saysplus.use"; no keyword checking happens
		                // first, so a denied sender never sees the usage text from this method.
		                sender.sendMessage(ChatColor.RED+"I'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that this is in error.");
		            }
				} else {
		        // Non-player senders go through the same permission check as players, so whether
		        // the console can broadcast depends on how its permissions resolve.
		        if (sender.hasPermission("saysplus.use")) {
		        	if (args.length == 0) {
		        		sender.sendMessage(ChatColor.RED+"Usage: /say <color or number> <message>");
		        		return false;
		        	}
		        	 // Same color handling as the player branch: exact first-word match, then leave
		        	 // out that first word alone.
		        	 if(args[0].equalsIgnoreCase("blue")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                // Same output format as the player branch: color, then "[Server] ", then
		                // the remaining words each followed by a space.
		                Bukkit.broadcastMessage(ChatColor.BLUE+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("red")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.RED+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("white")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.WHITE+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("gray")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.GRAY+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("aqua")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.AQUA+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("green")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.GREEN+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("gold")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.GOLD+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("yellow")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.YELLOW+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("dark-aqua")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.DARK_AQUA+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("dark-purple")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.DARK_PURPLE+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("dark-red")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.DARK_RED+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("dark-green")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.DARK_GREEN+"[Server] "+toBroadcast);
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("1")){  
		                for (String s : args) {
		                  s.contains("1");
		                }
		                // Same fixed restart notice as in the player branch; keep both copies
		                // identical when editing the text.
		                Bukkit.broadcastMessage(ChatColor.RED+"[Server] Server restarting, join again in a few minutes.");
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("2")){  
		                for (String s : args) {
		                  s.contains("2");
		                }
		                Bukkit.broadcastMessage(ChatColor.RED+"[Server] Server reloading, expect lag...");
		                return false;
		            }
		        	if(args[0].equalsIgnoreCase("pink")){  
		                String toBroadcast = "";
		                for (String s : args) {
		                  if (s != args[0]) {
		                    toBroadcast = toBroadcast + s + " ";
		                  }
		                }
		                Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE+"[Server] "+toBroadcast);
		                return false;
		            }
					// Fallback for an unknown first word from a non-player sender, mirroring the
					// player branch.
					sender.sendMessage(ChatColor.RED+"Usage: /say <color or number> <message>");
		            } else {
		                sender.sendMessage(ChatColor.RED+"I'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that this is in error.");
		            }
			}
			} else if (commandLabel.equalsIgnoreCase("saycolor")) {
				// Lists the thirteen color keywords that the "say" branches accept; the list is
				// plain text, so a color added or removed above must also be edited in both copies
				// here.
				if (sender instanceof Player) {
			        if (sender.hasPermission("saysplus.use")) {
			        	// Replies only to the sender; nothing is broadcast. The message is split
			        	// into two string literals joined with "+" to keep the source line short.
			        	sender.sendMessage(ChatColor.GREEN+"There are all colors avaliable: yellow, pink, red, green, blue,"+
			        " gold, aqua, white, gray, dark-aqua, dark-purple, dark-red and dark-green.");
			            } else {
			                sender.sendMessage(ChatColor.RED+"I'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that this is in error.");
			            }
					} else {
			        // Non-player copy of the same reply and permission check.
			        if (sender.hasPermission("saysplus.use")) {
			        	sender.sendMessage(ChatColor.GREEN+"There are all colors avaliable: yellow, pink, red, green, blue,"+
					        " gold, aqua, white, gray, dark-aqua, dark-purple, dark-red and dark-green.");
			            } else {
			                sender.sendMessage(ChatColor.RED+"I'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that this is in error.");
			            }
					}
			} else if (commandLabel.equalsIgnoreCase("saylist")) {
				// Describes the two numeric keywords of "say"; the texts given here must be kept
				// in step by hand with the fixed notices broadcast for "1" and "2".
				if (sender instanceof Player) {
			        if (sender.hasPermission("saysplus.use")) {
			        	// Replies only to the sender and takes no arguments, so any words after
			        	// "/saylist" are ignored.
			        	sender.sendMessage(ChatColor.GREEN+"There are all numbers of predefined messages avaliable: 1: Server restarting, join again in a few minutes, 2: Server reloading, expect lag...");
			            } else {
			                sender.sendMessage(ChatColor.RED+"I'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that this is in error.");
			            }
					} else {
			        // Non-player copy of the same reply and permission check.
			        if (sender.hasPermission("saysplus.use")) {
			        	sender.sendMessage(ChatColor.GREEN+"There are all numbers of predefined messages avaliable: 1: Server restarting, join again in a few minutes, 2: Server reloading, expect lag...");
			            } else {
			                sender.sendMessage(ChatColor.RED+"I'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that this is in error.");
			            }
					}
			}
			// Shared exit for every branch that did not return earlier, including the usage,
			// permission-denied, "saycolor" and "saylist" replies and any unmatched label, so the
			// method returns false in all cases.
			return false;
	}
}
