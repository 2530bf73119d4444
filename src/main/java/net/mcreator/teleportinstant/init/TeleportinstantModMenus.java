/*
 * Declares the deferred menu-type registry for the teleportinstant namespace and its
 * teleport_gui_menu entry, which IForgeMenuType builds so TeleportGuiMenuMenu's constructor also
 * receives the packet buffer.
 */
package net.mcreator.teleportinstant.init;

import net.mcreator.teleportinstant.world.inventory.TeleportGuiMenuMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TeleportinstantModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "teleportinstant");
	public static final RegistryObject<MenuType<TeleportGuiMenuMenu>> TELEPORT_GUI_MENU = REGISTRY.register("teleport_gui_menu",
			() -> IForgeMenuType.create(TeleportGuiMenuMenu::new));
}
