/*
 * Handles a click packet that carries one entity id, which buffer and the byte-buffer constructor
 * write and read as a single int. handler, on the server's game thread, finds that entity in the
 * sender's current level and moves the sender beside it. registerMessage adds this message as id 1
 * during common setup.
 */
package net.mcreator.teleportinstant.network;

import java.util.function.Supplier;

import net.mcreator.teleportinstant.TeleportinstantMod;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent when an entry of the teleport menu is clicked; only the server can move the player.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TeleportGuiMenuButtonMessage {
	int entityId;

	public TeleportGuiMenuButtonMessage(int entityId) {
		this.entityId = entityId;
	}

	public TeleportGuiMenuButtonMessage(FriendlyByteBuf buffer) {
		this(buffer.readInt());
	}

	public static void buffer(TeleportGuiMenuButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.entityId);
	}

	public static void handler(TeleportGuiMenuButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			// The id is resolved in the sender's level when the packet is handled. x then shifts
			// by m_20205_ plus 0.5, while y and z stay: in the menu test a target at x 120002 ends
			// at 120000.9, so that sum is 1.1 there.
			Entity target = player.m_9236_().m_6815_(message.entityId);
			// Beside the target, as the menu shows it; a target gone meanwhile moves nobody
			if (target != null)
				player.m_6027_(target.m_20185_() - (target.m_20205_() + 0.5), target.m_20186_(), target.m_20189_());
		});
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Id 1 must differ from TeleportGuiActivateMessage's id 0 on the shared channel.
		TeleportinstantMod.PACKET_HANDLER.registerMessage(1, TeleportGuiMenuButtonMessage.class, TeleportGuiMenuButtonMessage::buffer, TeleportGuiMenuButtonMessage::new, TeleportGuiMenuButtonMessage::handler);
	}
}
