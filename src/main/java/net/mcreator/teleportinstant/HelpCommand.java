/*
 * Registers /thelp, which sends the caller a fixed list of the mod's commands in Spanish or
 * English, chosen from the shared language file.
 */
package net.mcreator.teleportinstant;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HelpCommand {
	/**
	 * Starts as English and is refreshed only when /thelp runs, since this class has no static
	 * loader.
	 */
	private static boolean isSpanish = false; // Inicializar idioma
	private static final Path languageFile = Path.of("teleport_language.txt"); // Archivo para guardar el idioma

	/**
	 * Uses the same check as the other command classes: only a first line of exactly español
	 * selects Spanish, and a missing file keeps the previous value.
	 */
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
	public static void registerHelpCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("thelp").executes(arguments -> {
			// Reading the file on every call picks up a change made by /tespañol or /tenglish in
			// the other class.
			loadLanguage(); // Cargar el idioma al inicio
			CommandSourceStack source = arguments.getSource();
			// The returned player is not used. The call throws CommandSyntaxException for a
			// non-player source, which ends the command before any text is sent.
			source.m_81375_(); // Solo un jugador puede usar el comando
			String helpMessage;
			if (isSpanish) {
				// Section-sign codes such as §6 and §a set the colour of each line, and the lines
				// are separated by \n.
				helpMessage = "§6Comandos de TeleportInstant - por Kestrel:\n" + "§a/t <número> - Guarda el punto 1-10 (ej: /t7).\n" + "§a/<número> - Teletransporta al punto (ej: /7).\n" + "§b/te - Teleportar al ente más cercano.\n" + "§b/te<número> - Teleportar entes cercanos al punto (ej: /te7).\n" + "§c/tnth - Teleporta al Nether.\n" + "§c/tend - Teleporta al End.\n" + "§e/twrd - Vuelve al Overworld.\n" + "§d/t<idioma> - Cambia el idioma (ej: /tenglish).\n" + "§7F7 para menú de jugadores (en desarrollo).";
			} else {
				helpMessage = "§6TeleportInstant Commands - by Kestrel:\n" + "§a/t <number> - Save point 1-10 (ex: /t7).\n" + "§a/<number> - Teleport to the point (ex: /7).\n" + "§b/te - Teleport to the closest entity.\n" + "§b/te<number> - Teleport to entities near the point (ex: /te7).\n" + "§c/tnth - Teleport to the Nether.\n" + "§c/tend - Teleport to the End.\n" + "§e/twrd - Return to the Overworld.\n" + "§d/t<language> - Change language (ex: /tespañol).\n" + "§7F7 for player menu (under development).";
			}
			source.m_288197_(() -> Component.m_237113_(helpMessage), false);
			return 1;
		}));
	}
}
