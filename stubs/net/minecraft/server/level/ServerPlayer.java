// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	/** The messages that reached this player's chat. */
	public final List<String> chat = new ArrayList<>();

	public ServerPlayer(String name) {
		super(name);
	}

	/** Moves the player into that level, leaving the one it was in. */
	public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		m_9236_().entities.remove(this);
		level.add(this);
		m_6021_(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
	}
}
