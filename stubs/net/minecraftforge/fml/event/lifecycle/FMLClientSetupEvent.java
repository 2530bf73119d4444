// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
	/** Runs the work on this, the only thread. */
	public void enqueueWork(Runnable work) {
		work.run();
	}
}
