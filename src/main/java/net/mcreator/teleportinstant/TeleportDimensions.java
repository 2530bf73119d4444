/*
 * Registers /tnth, /tend and /twrd, which move the calling player to another dimension at the top
 * of the same x, z column. teleportToDimension handles the first two and skips the move when the
 * player is already in the target dimension; teleportToOverworld always moves the player. Both
 * reload the language flag from the shared file before building their message. A source that is
 * not a player makes the command return 0 without moving anything.
 */
package net.mcreator.teleportinstant;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TeleportDimensions {
	/**
	 * Refreshed from the file when the class loads and again at the start of each command.
	 */
	private static boolean isSpanish = false; // Inicializar idioma
	private static final Path languageFile = Path.of("teleport_language.txt"); // Archivo para guardar el idioma

	static {
		loadLanguage(); // Cargar idioma al inicio
	}

	private static void loadLanguage() {
		if (Files.exists(languageFile)) {
			try (BufferedReader reader = new BufferedReader(new FileReader(languageFile.toFile(), StandardCharsets.UTF_8))) {
				String line = reader.readLine();
				isSpanish = line != null && line.equals("español");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@SubscribeEvent
	public static void registerCommands(RegisterCommandsEvent event) {
		CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
		// The key passed for /tnth is the one teleportToDimension names Nether; any other key is
		// named End.
		dispatcher.register(Commands.m_82127_("tnth").executes(context -> teleportToDimension(context, Level.f_46429_)));
		dispatcher.register(Commands.m_82127_("twrd").executes(context -> teleportToOverworld(context)));
		dispatcher.register(Commands.m_82127_("tend").executes(context -> teleportToDimension(context, Level.f_46430_)));
	}

	/**
	 * Looks up the target level by key, takes the MOTION_BLOCKING heightmap position there at the
	 * player's current block x, z, and moves the player to that block. Coordinates are not scaled
	 * between dimensions, so a player standing at x 800 lands at x 800.
	 */
	private static int teleportToDimension(CommandContext<CommandSourceStack> context, ResourceKey<Level> dimension) {
		try {
			loadLanguage(); // Cargar el idioma antes de cada comando
			ServerPlayer player = context.getSource().m_81375_();
			// When the player is already in the target dimension, nothing moves and no message is
			// sent, but the command still returns 1.
			if (player.m_9236_().m_46472_() != dimension) {
				BlockPos pos = player.m_20183_();
				BlockPos surfacePos = player.m_20194_().m_129880_(dimension).m_5452_(Heightmap.Types.MOTION_BLOCKING, pos);
				player.m_8999_(player.m_20194_().m_129880_(dimension), surfacePos.m_123341_(), surfacePos.m_123342_(), surfacePos.m_123343_(), player.m_146908_(), player.m_146909_());
				// Any key other than the Nether one is named End, which holds for the two keys
				// registered above.
				String dimensionName = dimension == Level.f_46429_ ? "Nether" : "End";
				String message = isSpanish ? "¡Te has teletransportado al " + dimensionName + "!" : "You have been teleported to the " + dimensionName + "!";
				context.getSource().m_288197_(() -> Component.m_237113_(message), true);
			}
			return 1;
		} catch (CommandSyntaxException e) {
			return 0;
		}
	}

	/**
	 * Performs the same surface lookup in the overworld, with one further adjustment of the found
	 * position and no same-dimension check. Running it while already in the overworld moves the
	 * player to the top of the current column.
	 */
	private static int teleportToOverworld(CommandContext<CommandSourceStack> context) {
		try {
			loadLanguage(); // Cargar el idioma antes de cada comando
			ServerPlayer player = context.getSource().m_81375_();
			BlockPos pos = player.m_20183_();
			// Buscar la superficie superior a partir de la posición actual
			BlockPos surfacePos = player.m_20194_().m_129880_(Level.f_46428_).m_5452_(Heightmap.Types.MOTION_BLOCKING, pos).m_7494_();
			player.m_8999_(player.m_20194_().m_129880_(Level.f_46428_), surfacePos.m_123341_(), surfacePos.m_123342_(), surfacePos.m_123343_(), player.m_146908_(), player.m_146909_());
			String message = isSpanish ? "¡Te has teletransportado al Overworld!" : "You have been teleported to the Overworld!";
			context.getSource().m_288197_(() -> Component.m_237113_(message), true);
			return 1;
		} catch (CommandSyntaxException e) {
			return 0;
		}
	}
}
