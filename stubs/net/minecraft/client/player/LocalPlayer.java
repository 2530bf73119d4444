// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/** The client's player, tied to its player on the integrated server. */
public class LocalPlayer extends Player {
	public final ServerPlayer serverPlayer;

	public LocalPlayer(ServerPlayer serverPlayer) {
		super(serverPlayer.m_7755_().getString());
		this.serverPlayer = serverPlayer;
	}

	/** Closes the open screen and the server's menu. */
	@Override
	public void m_6915_() {
		Minecraft.m_91087_().setScreen(null);
		serverPlayer.m_6915_();
	}
}
