// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
	private final Entity entity;

	public CommandSourceStack(Entity entity) {
		this.entity = entity;
	}

	public Entity m_81373_() {
		return entity;
	}

	public ServerPlayer m_81375_() throws CommandSyntaxException {
		if (entity instanceof ServerPlayer player)
			return player;
		throw new CommandSyntaxException("A player is required to run this command here");
	}

	/** Delivers the message to the player's chat. */
	public void m_288197_(Supplier<Component> message, boolean allowLogging) {
		// allowLogging is ignored here; when it is true, Minecraft also informs operators.
		if (entity instanceof ServerPlayer player)
			player.chat.add(message.get().getString());
	}
}
