// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** The client's player: where its player on the integrated server is, in the client's view of that level. */
public class LocalPlayer extends Player {
	public final ServerPlayer serverPlayer;

	public LocalPlayer(ServerPlayer serverPlayer) {
		super(serverPlayer.m_7755_().getString());
		this.serverPlayer = serverPlayer;
	}

	@Override
	public double m_20185_() {
		return serverPlayer.m_20185_();
	}

	@Override
	public double m_20186_() {
		return serverPlayer.m_20186_();
	}

	@Override
	public double m_20189_() {
		return serverPlayer.m_20189_();
	}

	@Override
	public Level m_9236_() {
		return new ClientLevel((ServerLevel) serverPlayer.m_9236_(), this);
	}

	/** Closes the open screen and the server's menu. */
	@Override
	public void m_6915_() {
		Minecraft.m_91087_().setScreen(null);
		serverPlayer.m_6915_();
	}
}
