// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation m_135782_) {
}
