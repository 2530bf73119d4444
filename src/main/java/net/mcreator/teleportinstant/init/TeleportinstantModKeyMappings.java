/*
 * Registers an F7 key in the UI category whose press, not its hold, sends a
 * TeleportGuiActivateMessage with zeros to the server and also runs that message's pressAction for
 * the local player.
 */
package net.mcreator.teleportinstant.init;

import net.mcreator.teleportinstant.TeleportinstantMod;
import net.mcreator.teleportinstant.network.TeleportGuiActivateMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TeleportinstantModKeyMappings {
	public static final KeyMapping TELEPORT_GUI_ACTIVATE = new KeyMapping("key.teleportinstant.teleport_gui_activate", GLFW.GLFW_KEY_F7, "key.categories.ui") {
		// Previous key state, so a repeated true without a release between does not send again.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// Fires only on the change from up to down.
			if (isDownOld != isDown && isDown) {
				TeleportinstantMod.PACKET_HANDLER.sendToServer(new TeleportGuiActivateMessage(0, 0));
				TeleportGuiActivateMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(TELEPORT_GUI_ACTIVATE);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// Calls m_90859_ on the mapping each client tick, but only while no screen is open.
			if (Minecraft.m_91087_().f_91080_ == null) {
				TELEPORT_GUI_ACTIVATE.m_90859_();
			}
		}
	}
}
