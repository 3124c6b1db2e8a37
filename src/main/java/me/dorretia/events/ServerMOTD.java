/*
 * Replaces the server-list message of the day with fixed aqua text on every server list ping.
 */
package me.dorretia.events;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerMOTD implements Listener{
	
	@EventHandler
	public void onPing(ServerListPingEvent e){
		String motd = ChatColor.AQUA + "Spigot Survive_v1.0_Beta Server";
		e.setMotd(motd);
	}
}
