// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/** A dimension: it holds its entities. */
public class Level {
	public static final ResourceKey<Level> f_46428_ = key("overworld"), f_46429_ = key("the_nether"), f_46430_ = key("the_end");
	public final List<Entity> entities = new ArrayList<>();
	public final MinecraftServer server;
	private final ResourceKey<Level> dimension;

	public Level(MinecraftServer server, ResourceKey<Level> dimension) {
		this.server = server;
		this.dimension = dimension;
	}

	private static ResourceKey<Level> key(String path) {
		return new ResourceKey<>(new ResourceLocation("minecraft", path));
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	public void add(Entity entity) {
		entity.level = this;
		entities.add(entity);
	}

	/** The entities of that type whose position lies in the box. */
	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		// Minecraft instead tests each entity's bounding box against the box, so an entity
		// positioned outside but overlapping it counts there and not here.
		return entities.stream().filter(e -> type.isInstance(e) && box.contains(e.m_20185_(), e.m_20186_(), e.m_20189_())).map(type::cast).collect(Collectors.toList());
	}

	public List<Entity> m_45933_(Entity except, AABB box) {
		List<Entity> found = m_45976_(Entity.class, box);
		found.remove(except);
		return found;
	}

	public Entity m_6815_(int id) {
		return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null);
	}

	public List<Player> m_6907_() {
		return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).collect(Collectors.toList());
	}

	/** No renderer here, so particles are not drawn. */
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double speedX, double speedY, double speedZ) {
	}
}
