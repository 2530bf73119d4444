// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.network.chat;

public record Component(String getString) {
	public static Component m_237113_(String text) {
		return new Component(text);
	}

	/** Translatable: with no translation loaded, its text is its key. */
	public static Component m_237115_(String key) {
		return new Component(key);
	}
}
