// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
	private static int nextId;
	private final int id = ++nextId;
	private final String name;
	private double x, y, z;
	protected float yRot, xRot;
	public Level level;

	public Entity(String name) {
		this.name = name;
	}

	public int m_19879_() {
		return id;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public Component m_7755_() {
		return Component.m_237113_(name);
	}

	/**
	 * Plain name, without Minecraft's team formatting and hover style.
	 */
	public Component m_5446_() {
		return m_7755_();
	}

	/**
	 * Fixed at 0.6 for every entity; Minecraft uses each type's dimensions.
	 */
	public float m_20205_() {
		return 0.6F;
	}

	public Level m_20193_() {
		return level;
	}

	public Level m_9236_() {
		return level;
	}

	/** Nothing dies in the stand-in. */
	public boolean m_6084_() {
		return true;
	}

	/** Width across, 1.8 high, standing on its position. */
	public AABB m_20191_() {
		double half = m_20205_() / 2.0, x = m_20185_(), y = m_20186_(), z = m_20189_();
		return new AABB(x - half, y, z - half, x + half, y + 1.8, z + half);
	}

	public float m_20270_(Entity other) {
		double dx = m_20185_() - other.m_20185_(), dy = m_20186_() - other.m_20186_(), dz = m_20189_() - other.m_20189_();
		return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public BlockPos m_20183_() {
		return BlockPos.containing(m_20185_(), m_20186_(), m_20189_());
	}

	public void m_6021_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** Only the server moves an entity this way; on the client it does nothing. */
	public void m_6027_(double x, double y, double z) {
		if (level instanceof ServerLevel)
			m_6021_(x, y, z);
	}

	/**
	 * Any level's server, where Minecraft gives null off the server.
	 */
	public MinecraftServer m_20194_() {
		return level.server;
	}
}
