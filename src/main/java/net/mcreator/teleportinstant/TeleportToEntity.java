/*
 * Registers /te, which moves the calling player next to the nearest living entity found in a box
 * around them grown by 200, in the same level. The language flag is reloaded from the shared file
 * on every call, so messages follow the last /tespañol or /tenglish.
 */
package net.mcreator.teleportinstant;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TeleportToEntity {
	/**
	 * Read only by the command, which refreshes it first each time.
	 */
	private static boolean isSpanish = false; // Inicializar idioma
	private static final Path languageFile = Path.of("teleport_language.txt"); // Archivo para guardar el idioma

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
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("te").executes(arguments -> {
			loadLanguage(); // Cargar el idioma al inicio

			CommandSourceStack source = arguments.getSource();
			ServerPlayer player = source.m_81375_();
			ServerLevel world = (ServerLevel) player.m_20193_();

			// The search box is the player's own box grown by 200 on each side.
			List<LivingEntity> nearbyEntities = world.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(200.0));
			nearbyEntities.remove(player); // El jugador está en su propia caja

			// If the player is the only entity found, the command reports that none are nearby and
			// returns 0.
			if (nearbyEntities.isEmpty()) {
				String message = isSpanish ? "No hay entidades vivas cercanas." : "No nearby living entities.";
				source.m_288197_(() -> Component.m_237113_(message), true);
				return 0;
			}

			LivingEntity closestEntity = null;
			// Starting at Double.MAX_VALUE makes the first entity the first candidate. The strict
			// comparison means a tie keeps the earlier entity in list order.
			double closestDistance = Double.MAX_VALUE;

			for (LivingEntity entity : nearbyEntities) {
				if (entity != player) {
					double distance = player.m_20270_(entity);
					if (distance < closestDistance) {
						closestDistance = distance;
						closestEntity = entity;
					}
				}
			}

			if (closestEntity != null) {
				BlockPos entityPos = closestEntity.m_20183_();
				// For example, an entity at block 10, 64, -5 gives a target of 11, 64, -4.
				BlockPos teleportPos = entityPos.m_7918_(1, 0, 1); // Un bloque adelante en X y Z

				// The target uses the player's current level, so this command never changes
				// dimension.
				player.m_8999_(world, teleportPos.m_123341_(), teleportPos.m_123342_(), teleportPos.m_123343_(), player.m_146908_(),
						player.m_146909_());

				String entityName = closestEntity.m_5446_().getString();
				String message = isSpanish ? "Teletransportado al frente de " + entityName + "." : "Teleported in front of " + entityName + ".";
				source.m_288197_(() -> Component.m_237113_(message), true);
			}
			return 1;
		}));
	}
}
