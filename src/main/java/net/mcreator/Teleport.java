/*
 * Stores up to ten teleport points per player, world and dimension, and registers chat commands to
 * save them, jump to them alone or with nearby entities, and switch the message language. Points
 * live in a map keyed by getPlayerWorldKey. Each key is mirrored to one text file under
 * teleport_coords. The static block reads those files once when the class loads, and every save
 * rewrites the whole file for that key. The language flag is read from teleport_language.txt at
 * class load and written back by the two language commands.
 */
package net.mcreator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class Teleport {
	/**
	 * Each key holds exactly this many points, registered as commands numbered 1 to 10, and each
	 * file is read and written with this many lines.
	 */
	private static final int MAX_POINTS = 10;
	/**
	 * Relative path, so it resolves against the server's working directory.
	 */
	private static final Path saveDir = Path.of("teleport_coords");
	/**
	 * The key is the player/world/dimension string from getPlayerWorldKey, and the value is
	 * MAX_POINTS rows of x, y, z. Unsaved rows stay at 0,0,0.
	 */
	private static final Map<String, double[][]> playerCoordinates = new HashMap<>();
	private static boolean isSpanish = false; // Variable para almacenar el idioma
	private static final Path languageFile = Path.of("teleport_language.txt"); // Archivo para guardar el idioma

	static {
		loadLanguage(); // Cargar idioma al inicio
		loadAllCoordinates(); // Cargar coordenadas al inicio
	}

	/**
	 * Rebuilds the map from disk: each file name minus .txt becomes the key, and the file's first
	 * MAX_POINTS lines fill the rows in order. A file with only three lines leaves rows 4 to 10 at
	 * zero, which isSet treats as unsaved, and lines past the tenth are ignored.
	 */
	private static void loadAllCoordinates() {
		try {
			// Creating the directory first lets listFiles run on a first start, before anything
			// has been saved.
			Files.createDirectories(saveDir);
			for (File file : saveDir.toFile().listFiles()) {
				String playerName = file.getName().replace(".txt", "");
				double[][] coordinates = new double[MAX_POINTS][3];
				try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
					for (int i = 0; i < MAX_POINTS; i++) {
						String line = reader.readLine();
						if (line != null) {
							// Only IOException is caught below, so a line that is not three
							// comma-separated numbers throws NumberFormatException or
							// ArrayIndexOutOfBoundsException out of this method.
							String[] parts = line.split(",");
							coordinates[i][0] = Double.parseDouble(parts[0]);
							coordinates[i][1] = Double.parseDouble(parts[1]);
							coordinates[i][2] = Double.parseDouble(parts[2]);
						}
					}
				}
				playerCoordinates.put(playerName, coordinates);
			}
		} catch (IOException e) {
			// The try encloses the whole loop, so an IOException on one file stops the loading of
			// any files after it.
			e.printStackTrace();
		}
	}

	/**
	 * Rewrites the key's file from scratch with all MAX_POINTS rows, writing unsaved ones as
	 * 0.0,0.0,0.0, so the file matches the map entry. The key must already be in the map; the save
	 * command puts it there through computeIfAbsent.
	 */
	private static void saveCoordinates(String playerName) {
		try (BufferedWriter writer = new BufferedWriter(new FileWriter(saveDir.resolve(playerName + ".txt").toFile()))) {
			double[][] coordinates = playerCoordinates.get(playerName);
			for (int i = 0; i < MAX_POINTS; i++) {
				writer.write(coordinates[i][0] + "," + coordinates[i][1] + "," + coordinates[i][2]);
				writer.newLine();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// Un punto sin guardar queda en 0,0,0
	private static boolean isSet(double[] point) {
		// A point saved at exactly 0,0,0 therefore counts as an empty slot, and /te and the
		// numbered commands skip it.
		return point[0] != 0 || point[1] != 0 || point[2] != 0;
	}

	/**
	 * Builds the map and file key from the player, world and dimension names joined by
	 * underscores. For example, player P in world W and dimension D gives P_W_D, stored in
	 * teleport_coords/P_W_D.txt, so points saved in one world or dimension are not visible from
	 * another.
	 */
	private static String getPlayerWorldKey(ServerPlayer player) {
		String dimensionName = player.m_20193_().m_46472_().m_135782_().m_135815_(); // Obtener el nombre de la dimensión
		String worldName = player.m_20194_().m_129910_().m_5462_(); // Obtener el nombre del mundo
		String playerName = player.m_7755_().getString(); // Obtener el nombre del jugador
		return playerName + "_" + worldName + "_" + dimensionName; // Generar la clave única
	}

	/**
	 * Sets isSpanish only when the first line is exactly español; any other text, or an empty
	 * file, selects English. A missing file leaves the current value.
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

	/**
	 * Called only by /te1 to /te10 after they have checked that the point is set, so coordinates
	 * is non-null here. Each other entity in the player's box grown by 5.0 that passes the check
	 * is moved to the point together with the player. If none qualify, nobody moves and only the
	 * none-nearby message is sent.
	 */
	private static void teleportEntityAndOthers(CommandSourceStack source, Entity entity, int index) {
		if (entity instanceof ServerPlayer player) {
			String playerWorldKey = getPlayerWorldKey(player);
			double[][] coordinates = playerCoordinates.get(playerWorldKey);
			Level world = player.m_20193_();
			// An AtomicBoolean is used because the lambda below can only capture effectively final
			// locals.
			AtomicBoolean hasNearbyEntities = new AtomicBoolean(false);

			world.m_45976_(Entity.class, player.m_20191_().m_82400_(5.0)).forEach(otherEntity -> {
				if (otherEntity != player && otherEntity.m_6084_()) { // Verificar si el ente es válido y no es el jugador
					player.m_6021_(coordinates[index][0], coordinates[index][1], coordinates[index][2]);
					otherEntity.m_6021_(coordinates[index][0], coordinates[index][1], coordinates[index][2]);
					hasNearbyEntities.set(true);
				}
			});

			// The point number is shown one-based, so index 6 reads as point 7.
			String message = hasNearbyEntities.get() ? (isSpanish ? "Teletransportado junto a entidades vivas a punto " + (index + 1) : "Teleported along with living entities to point " + (index + 1)) : isSpanish ? "No hay entidades vivas cerca." : "There are no living entities nearby.";
			source.m_288197_(() -> Component.m_237113_(message), true);
		}
	}

	/**
	 * Writes español or english; español is the value that loadLanguage here and in the other
	 * command classes checks for.
	 */
	private static void saveLanguage() {
		try (BufferedWriter writer = new BufferedWriter(new FileWriter(languageFile.toFile(), StandardCharsets.UTF_8))) {
			writer.write(isSpanish ? "español" : "english");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The language commands change this class's flag at once and persist it. The other command
		// classes pick up the change from the file.
		event.getDispatcher().register(Commands.m_82127_("tespañol").executes(arguments -> {
			isSpanish = true;
			saveLanguage(); // Guardar el idioma
			arguments.getSource().m_288197_(() -> Component.m_237113_("Idioma cambiado a Español."), true);
			return 0;
		}));
		event.getDispatcher().register(Commands.m_82127_("tenglish").executes(arguments -> {
			isSpanish = false;
			saveLanguage(); // Guardar el idioma
			arguments.getSource().m_288197_(() -> Component.m_237113_("Language changed to English."), true);
			return 0;
		}));

		// Registers /t1 to /t10, each saving the caller's current position into the slot one below
		// its number.
		for (int i = 0; i < MAX_POINTS; i++) {
			// Copying i into index gives each lambda its own effectively final slot number, since
			// the loop variable itself cannot be captured.
			int index = i;
			event.getDispatcher().register(Commands.m_82127_("t" + (index + 1)).executes(arguments -> {
				CommandSourceStack source = arguments.getSource();
				Entity entity = source.m_81373_();
				// A source that is not a player is ignored silently, and the command still returns
				// 0.
				if (entity instanceof ServerPlayer player) {
					String playerWorldKey = getPlayerWorldKey(player);
					// The first save for a key creates an all-zero MAX_POINTS by 3 array, so every
					// other slot starts out unset.
					double[][] coordinates = playerCoordinates.computeIfAbsent(playerWorldKey, k -> new double[MAX_POINTS][3]);
					coordinates[index][0] = entity.m_20185_();
					coordinates[index][1] = entity.m_20186_();
					coordinates[index][2] = entity.m_20189_();
					String message = isSpanish ? "Punto de teletransportación " + (index + 1) + " guardado." : "Teleport point " + (index + 1) + " saved.";
					source.m_288197_(() -> Component.m_237113_(message), true);
					// Saving after each update rewrites only the changed key's file.
					saveCoordinates(playerWorldKey); // Guardar coordenadas después de actualizar
				}
				return 0;
			}));
		}

		// Registers /te1 to /te10. An unknown key or an unset slot does nothing and sends no
		// message.
		for (int i = 0; i < MAX_POINTS; i++) {
			int index = i;
			event.getDispatcher().register(Commands.m_82127_("te" + (index + 1)).executes(arguments -> {
				CommandSourceStack source = arguments.getSource();
				Entity entity = source.m_81373_();
				if (entity instanceof ServerPlayer player) {
					String playerWorldKey = getPlayerWorldKey(player);
					double[][] coordinates = playerCoordinates.get(playerWorldKey);
					if (coordinates != null && isSet(coordinates[index])) {
						teleportEntityAndOthers(source, entity, index);
					}
				}
				return 0;
			}));
		}

		// Registers /1 to /10, which move only the player to the saved point and report the
		// coordinates.
		for (int i = 0; i < MAX_POINTS; i++) {
			int index = i;
			event.getDispatcher().register(Commands.m_82127_(String.valueOf(index + 1)).executes(arguments -> {
				CommandSourceStack source = arguments.getSource();
				Entity entity = source.m_81373_();
				if (entity instanceof ServerPlayer player) {
					String playerWorldKey = getPlayerWorldKey(player);
					double[][] coordinates = playerCoordinates.get(playerWorldKey);
					if (coordinates != null && isSet(coordinates[index])) {
						player.m_6021_(coordinates[index][0], coordinates[index][1], coordinates[index][2]);
						// Formats to three decimals in the default locale, so 12.5 becomes 12.500.
						String formattedX = String.format("%.3f", coordinates[index][0]);
						String formattedY = String.format("%.3f", coordinates[index][1]);
						String formattedZ = String.format("%.3f", coordinates[index][2]);
						String message = isSpanish ? "Teletransportado a X: " + formattedX + ", Y: " + formattedY + ", Z: " + formattedZ : "Teleported to X: " + formattedX + ", Y: " + formattedY + ", Z: " + formattedZ;
						source.m_288197_(() -> Component.m_237113_(message), true);
					}
				}
				return 0;
			}));
		}
	}
}
