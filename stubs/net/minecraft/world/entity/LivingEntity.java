// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
	public LivingEntity(String name) {
		super(name);
	}
}
