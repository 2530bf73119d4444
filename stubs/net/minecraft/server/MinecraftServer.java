// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.WorldData;

public class MinecraftServer {
	/**
	 * Filled only by ServerLevel's constructor, not by server startup.
	 */
	public final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
	private final WorldData worldData;

	public MinecraftServer(String worldName) {
		this.worldData = new WorldData(worldName);
	}

	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	public WorldData m_129910_() {
		return worldData;
	}
}
