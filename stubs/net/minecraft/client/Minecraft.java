// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

/** The client: its player, its open screen, the key mappings that reach it and the work handed to its thread. */
public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	public LocalPlayer f_91074_;
	public Screen f_91080_;
	public final Font font = new Font();
	public final List<KeyMapping> keyMappings = new ArrayList<>();
	public final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public static Minecraft m_91087_() {
		return instance;
	}

	/** Runs the task on the client's thread, at its next tick. */
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** Shows the screen in a window of 427 x 240 (scaled) pixels, or none. */
	public void setScreen(Screen screen) {
		f_91080_ = screen;
		if (screen != null)
			screen.init(this, 427, 240);
	}
}
