// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client;

public class KeyMapping {
	public final int key;
	private int clickCount;

	public KeyMapping(String name, int key, String category) {
		this.key = key;
	}

	public void m_7249_(boolean isDown) {
	}

	/** A press and a release of the key. */
	public void press() {
		clickCount++;
		m_7249_(true);
		m_7249_(false);
	}

	/** Takes one click, if there is one. */
	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}
}
