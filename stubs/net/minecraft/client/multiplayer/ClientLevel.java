// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** The client's view of a server level: its entities, with the client's player in place of its server player. */
public class ClientLevel extends Level {
	public ClientLevel(ServerLevel level, LocalPlayer player) {
		super(level.server, level.m_46472_());
		level.entities.forEach(e -> entities.add(e == player.serverPlayer ? player : e));
	}
}
