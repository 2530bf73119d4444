// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
	public boolean f_93624_ = true;
	public final Component message;
	private final OnPress onPress;

	/**
	 * Position and size are ignored here, unlike in Minecraft's class.
	 */
	public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
		this.message = message;
		this.onPress = onPress;
	}

	public void press() {
		onPress.onPress(this);
	}

	public interface OnPress {
		void onPress(Button button);
	}
}
