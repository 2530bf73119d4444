// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

/** A dimension of flat ground: one surface height for every column. */
public class ServerLevel extends Level {
	private final int surface;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, int surface) {
		super(server, dimension);
		this.surface = surface;
		server.levels.put(dimension, this);
	}

	public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
		return new BlockPos(pos.m_123341_(), surface, pos.m_123343_());
	}
}
