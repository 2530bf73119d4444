// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
	private static int nextId;

	/** The server's menu from the provider, then the client's from the menu type with the client's player and the position, then its screen. */
	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		int id = ++nextId;
		player.containerMenu = provider.m_7208_(id, player.inventory, player);
		Inventory inventory = Minecraft.m_91087_().f_91074_.inventory;
		AbstractContainerMenu clientMenu = player.containerMenu.type.factory.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
		Minecraft.m_91087_().setScreen(MenuScreens.create(clientMenu, inventory, provider.m_5446_()));
	}
}
