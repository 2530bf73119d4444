/*
 * Handles a key-press packet. buffer and the byte-buffer constructor write and read its two ints
 * in one order, and handler runs pressAction on the game thread with the sending player.
 * pressAction opens the teleport menu for type 0 at the sender's block position, and
 * registerMessage adds this message to the channel as id 0 during common setup.
 */
package net.mcreator.teleportinstant.network;

import io.netty.buffer.Unpooled;

import java.util.function.Supplier;

import net.mcreator.teleportinstant.TeleportinstantMod;
import net.mcreator.teleportinstant.world.inventory.TeleportGuiMenuMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

/**
 * Sent by the F7 key; on the server it opens the teleport menu.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TeleportGuiActivateMessage {
	/**
	 * Only type 0 makes pressAction act; pressedms travels along with it.
	 */
	int type, pressedms;

	public TeleportGuiActivateMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public TeleportGuiActivateMessage(FriendlyByteBuf buffer) {
		// Reads type and then pressedms, mirroring buffer; reordering only one of the two swaps
		// the fields.
		this(buffer.readInt(), buffer.readInt());
	}

	public static void buffer(TeleportGuiActivateMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(TeleportGuiActivateMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Opening a menu waits for the game thread. On a client getSender is null, so
		// pressAction's instanceof check does nothing.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	/**
	 * Only a server player opens the menu; the client's own player does nothing here.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		if (type == 0 && entity instanceof ServerPlayer player) {
			// The same pos goes both to openScreen, which sends it to the client, and into the
			// server menu's buffer, so both menus hold equal x, y, z.
			BlockPos pos = player.m_20183_();
			NetworkHooks.openScreen(player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("TeleportGuiMenu");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					return new TeleportGuiMenuMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				}
			}, pos);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Id 0 must not be reused, because TeleportGuiMenuButtonMessage takes id 1 on this
		// channel.
		TeleportinstantMod.PACKET_HANDLER.registerMessage(0, TeleportGuiActivateMessage.class, TeleportGuiActivateMessage::buffer, TeleportGuiActivateMessage::new, TeleportGuiActivateMessage::handler);
	}
}
