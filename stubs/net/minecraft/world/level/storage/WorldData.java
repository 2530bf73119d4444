// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.storage;

/** m_5462_: the world's name. */
public record WorldData(String m_5462_) {
}
