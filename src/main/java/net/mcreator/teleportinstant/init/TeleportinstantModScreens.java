package net.mcreator.teleportinstant.init;

import net.mcreator.teleportinstant.client.gui.TeleportGuiMenuScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TeleportinstantModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// During client setup, binds the teleport_gui_menu type to TeleportGuiMenuScreen;
		// enqueueWork defers the binding to the main thread, after the registry entry exists.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(TeleportinstantModMenus.TELEPORT_GUI_MENU.get(), TeleportGuiMenuScreen::new);
		});
	}
}
