/*
 * Forge constructs this @Mod class at load. It creates the mod's network channel, on which both
 * message classes register, and attaches the menu registry to the mod event bus so that
 * TeleportGuiMenuMenu's type exists.
 */
package net.mcreator.teleportinstant;

import net.mcreator.teleportinstant.init.TeleportinstantModMenus;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("teleportinstant")
public class TeleportinstantMod {
	public static final String MODID = "teleportinstant";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Each side accepts the other only if the other's version string equals "1".
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public TeleportinstantMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// Registers the menu type; without it the F7 menu cannot open
		TeleportinstantModMenus.REGISTRY.register(bus);
	}
}
