package net.mcreator.teleportinstant.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import net.mcreator.teleportinstant.TeleportinstantMod;
import net.mcreator.teleportinstant.network.TeleportGuiMenuButtonMessage;
import net.mcreator.teleportinstant.world.inventory.TeleportGuiMenuMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.lwjgl.glfw.GLFW;

/**
 * Client screen that lists nearby non-player entities or nearby players, seven per page, and moves
 * the player to the one clicked.
 */
public class TeleportGuiMenuScreen extends AbstractContainerScreen<TeleportGuiMenuMenu> {

    /**
     * Shared static map: each init overwrites the same keys, so it only holds the buttons of the
     * latest screen.
     */
    private final static HashMap<String, Object> guistate = TeleportGuiMenuMenu.guistate;
    private final Level world;
    private final int x, y, z;
    private final Player entity;
    private final Random random = new Random();

    Button button_entidades;
    Button button_players;
    Button button_next;
    Button button_previous;
    List<Button> entityButtons; // Para manejar los botones de entidades
    List<Button> playerButtons; // Para manejar los botones de jugadores
    /**
     * Start of the current page; it moves in steps of BUTTON_LIMIT and goes back to 0 on every
     * mode switch.
     */
    private int currentIndex = 0; // Índice actual de la lista
    private final int BUTTON_LIMIT = 7; // Número máximo de botones por página
    private boolean showingEntities = true; // Para saber si estamos mostrando entidades o jugadores

    // Leer la configuración del archivo de idioma al inicio
    private static boolean isSpanish = false; // Valor por defecto
    /**
     * Relative path, so it resolves against the game's working directory.
     */
    private static final Path languageFile = Path.of("teleport_language.txt");

    static {
        loadLanguage();
    }

    /**
     * Only the first line counts and must equal "español" exactly. A missing file or read error
     * leaves isSpanish as it was, and it is static, so an earlier value carries over.
     */
    private static void loadLanguage() {
        if (Files.exists(languageFile)) {
            try (BufferedReader reader = new BufferedReader(new FileReader(languageFile.toFile(), StandardCharsets.UTF_8))) {
                String line = reader.readLine();
                isSpanish = line != null && line.equals("español"); // Leer la línea y verificar si es "español"
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public TeleportGuiMenuScreen(TeleportGuiMenuMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // The same two values go in as both draw size and texture size in m_7286_, so the texture
        // must match them.
        this.f_97726_ = 174;
        this.f_97727_ = 219;
        entityButtons = new ArrayList<>(); // Inicializar la lista de botones de entidades
        playerButtons = new ArrayList<>(); // Inicializar la lista de botones de jugadores
    }

    private static final ResourceLocation texture = new ResourceLocation("teleportinstant:textures/screens/teleport_menu_instant.png");

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
        RenderSystem.disableBlend();
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, scanCode, modifiers);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    @Override
    public void m_7856_() {
        super.m_7856_();

        // Read again on every init, so editing the file takes effect the next time the screen
        // opens.
        loadLanguage();

        button_entidades = new PlainTextButton(
                this.f_97735_ + 23,
                this.f_97736_ + 11,
                72,
                20,
                isSpanish ? Component.m_237115_("Entidades") : Component.m_237115_("Entities"),
                e -> {
                    showingEntities = true; // Cambiar a modo de entidades
                    currentIndex = 0; // Reiniciar el índice
                    showEntities();
                },
                this.f_96547_
        );
        guistate.put("button:button_entidades", button_entidades);
        this.m_142416_(button_entidades);

        int buttonPlayersXPos = this.f_97735_ + 100;
        // The English labels are shorter, so this button sits 10 further right.
        if (!isSpanish) {
            buttonPlayersXPos += 10;
        }
        button_players = new PlainTextButton(
                buttonPlayersXPos,
                this.f_97736_ + 11,
                61,
                20,
                isSpanish ? Component.m_237115_("Jugadores") : Component.m_237115_("Players"),
                e -> {
                    showingEntities = false; // Cambiar a modo de jugadores
                    currentIndex = 0; // Reiniciar el índice
                    showPlayers();
                },
                this.f_96547_
        );
        guistate.put("button:button_players", button_players);
        this.m_142416_(button_players);

        int buttonNextXPos = this.f_97735_ + 110;
        // Shifted 20 further right for the same reason.
        if (!isSpanish) {
            buttonNextXPos += 20;
        }

        button_next = new PlainTextButton(
                buttonNextXPos,
                this.f_97736_ + 195,
                40,
                20,
                isSpanish ? Component.m_237115_("Siguiente >") : Component.m_237115_("Next >"),
                e -> {
                    // No bound check here; the button is only visible while another page exists,
                    // as set in showEntities and showPlayers.
                    currentIndex += BUTTON_LIMIT; // Avanzar a la siguiente página
                    if (showingEntities) {
                        showEntities();
                    } else {
                        showPlayers();
                    }
                },
                this.f_96547_
        );

        // Botón para "Previous"
        button_previous = new PlainTextButton(
                this.f_97735_ + 10,
                this.f_97736_ + 195,
                40,
                20,
                isSpanish ? Component.m_237115_("< Anterior") : Component.m_237115_("< Previous"),
                e -> {
                    currentIndex -= BUTTON_LIMIT; // Retroceder a la página anterior
                    if (showingEntities) {
                        showEntities();
                    } else {
                        showPlayers();
                    }
                },
                this.f_96547_
        );
        // Añadir los botones "Next" y "Previous"
        this.m_142416_(button_next); // Añadir botón "Next" a la pantalla
        this.m_142416_(button_previous); // Añadir botón "Previous" a la pantalla

        // Mostrar las entidades inicialmente; tras un cambio de tamaño, la lista y la página actuales
        if (showingEntities) {
            showEntities();
        } else {
            showPlayers();
        }
    }

    /**
     * The list is rebuilt on every page turn, so entries can shift between pages as entities move.
     */
    private void showEntities() {
        clearButtons(); // Limpiar botones anteriores

        // Obtener todas las entidades cercanas que no sean jugadores
        List<Entity> entities = world.m_45933_(entity, entity.m_20191_().m_82400_(5000))
                .stream()
                .filter(e -> !(e instanceof Player))
                .sorted(Comparator.comparingDouble(entity::m_20270_)) // Ordenar por distancia
                .collect(Collectors.toList());

        // Crear botones para las entidades desde el índice actual hasta el límite de botones
        int yOffset = 35; // Coordenada Y para empezar a dibujar los botones
        // With 16 entities the pages start at 0, 7 and 14; the last one shows 2 buttons and hides
        // "Next" because 21 < 16 is false.
        for (int i = currentIndex; i < currentIndex + BUTTON_LIMIT && i < entities.size(); i++) {
            Entity e = entities.get(i);
            Button entityButton = new PlainTextButton(
                    this.f_97735_ + 23,
                    this.f_97736_ + yOffset,
                    120,
                    20,
                    Component.m_237113_(e.m_7755_().getString()),
                    btn -> teleportTo(e),
                    this.f_96547_
            );

            this.m_142416_(entityButton);
            entityButtons.add(entityButton); // Guardar referencia del botón
            // Seven rows end at 35 + 6 * 22 + 20 = 187, just above the "Next"/"Previous" row at
            // 195.
            yOffset += 22; // Margen entre botones
        }

        // Actualizar visibilidad de los botones "Next" y "Previous"
        button_next.f_93624_ = currentIndex + BUTTON_LIMIT < entities.size(); // Mostrar "Next" si hay más entidades
        button_previous.f_93624_ = currentIndex > 0; // Mostrar "Previous" si hay entidades anteriores
    }

    private void showPlayers() {
        clearButtons(); // Limpiar botones anteriores

        // Obtener todos los jugadores cercanos que no sean la entidad principal
        List<Player> players = world.m_6907_().stream()
                .filter(p -> p != entity && p.m_20270_(entity) < 10) // Limitar distancia
                .collect(Collectors.toList());

        // Crear botones para los jugadores desde el índice actual hasta el límite de botones
        int yOffset = 35; // Coordenada Y para empezar a dibujar los botones
        for (int i = currentIndex; i < currentIndex + BUTTON_LIMIT && i < players.size(); i++) {
            Player p = players.get(i);
            Button playerButton = new PlainTextButton(
                    this.f_97735_ + 23,
                    this.f_97736_ + yOffset,
                    120,
                    20,
                    Component.m_237113_(p.m_7755_().getString()),
                    btn -> teleportTo(p),
                    this.f_96547_
            );

            this.m_142416_(playerButton);
            playerButtons.add(playerButton); // Guardar referencia del botón
            yOffset += 22; // Margen entre botones
        }

        // Actualizar visibilidad de los botones "Next" y "Previous"
        button_next.f_93624_ = currentIndex + BUTTON_LIMIT < players.size(); // Mostrar "Next" si hay más Players
        button_previous.f_93624_ = currentIndex > 0; // Mostrar "Previous" si hay jugadores anteriores
    }

    private void clearButtons() {
        // Limpiar botones de entidades y jugadores
        if (entityButtons != null) {
            // Buttons come off the screen before the lists are emptied; clearing only the lists
            // would leave them drawn and clickable.
            entityButtons.forEach(this::m_169411_); // Eliminar botones de la pantalla
        }
        if (playerButtons != null) {
            playerButtons.forEach(this::m_169411_); // Eliminar botones de la pantalla
        }

        // Limpiar las listas de referencia
        entityButtons.clear();
        playerButtons.clear();

        // No necesitamos limpiar los botones "Next" y "Previous" porque ya son parte de los GUI principales
    }

    /**
     * Asks the server to move this client's player, with particles before and after, then closes
     * the screen.
     */
    private void teleportTo(Entity target) {
        double targetX = target.m_20185_();
        double targetY = target.m_20186_();
        double targetZ = target.m_20189_();

        // Lands beside the target instead of at its exact X: if m_20205_() returns 0.6, X drops by
        // 1.1.
        targetX -= target.m_20205_() + 0.5;

        // Esparcir partículas en la posición inicial del jugador
        for (int i = 0; i < 100; i++) {
            // Offsets stay within ±0.5 sideways and 0 to 0.5 upward; speeds within ±3 sideways and
            // 0 to 6 upward.
            double offsetX = random.nextDouble() - 0.5;
            double offsetY = random.nextDouble() * 0.5;
            double offsetZ = random.nextDouble() - 0.5;
            double speedX = (random.nextDouble() - 0.5) * 6.0;
            double speedY = random.nextDouble() * 6.0;
            double speedZ = (random.nextDouble() - 0.5) * 6.0;
            world.m_7106_(ParticleTypes.f_123760_, entity.m_20185_() + offsetX, entity.m_20186_() + offsetY, entity.m_20189_() + offsetZ, speedX, speedY, speedZ);
        }

        // Teletransportar al jugador a la posición objetivo (solo el servidor puede)
        TeleportinstantMod.PACKET_HANDLER.sendToServer(new TeleportGuiMenuButtonMessage(target.m_19879_()));

        // Esparcir partículas en la nueva posición del jugador
        for (int i = 0; i < 100; i++) {
            double offsetX = random.nextDouble() - 0.5;
            double offsetY = random.nextDouble() * 0.5;
            double offsetZ = random.nextDouble() - 0.5;
            double speedX = (random.nextDouble() - 0.5) * 6.0;
            double speedY = random.nextDouble() * 6.0;
            double speedZ = (random.nextDouble() - 0.5) * 6.0;
            world.m_7106_(ParticleTypes.f_123760_, targetX + offsetX, targetY + offsetY, targetZ + offsetZ, speedX, speedY, speedZ);
        }

        // Lanzar los efectos adicionales de partículas durante 1 segundo
        ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
        // Reads the player's position on each run, so the particles follow the player after the
        // move.
        Runnable particleTask = new Runnable() {
            @Override
            public void run() {
                // Esparcir más partículas cerca del jugador
                for (int i = 0; i < 20; i++) {
                    double offsetX = random.nextDouble() - 0.5;
                    double offsetY = random.nextDouble() * 0.5;
                    double offsetZ = random.nextDouble() - 0.5;
                    double speedX = (random.nextDouble() - 0.5) * 6.0;
                    double speedY = random.nextDouble() * 6.0;
                    double speedZ = (random.nextDouble() - 0.5) * 6.0;
                    // Runs on the client's thread: the executor only hands it over.
                    world.m_7106_(ParticleTypes.f_123760_, entity.m_20185_() + offsetX, entity.m_20186_() + offsetY, entity.m_20189_() + offsetZ, speedX, speedY, speedZ);
                }
            }
        };

        // Ejecutar el efecto de partículas cada 100 milisegundos
        scheduler.scheduleAtFixedRate(() -> this.f_96541_.execute(particleTask), 0, 100, TimeUnit.MILLISECONDS);

        // Detener el efecto después de 1 segundo
        scheduler.schedule(() -> {
            // With the default policy, shutdown cancels the periodic task, so it runs about 10 or
            // 11 times at 20 particles each.
            scheduler.shutdown();
        }, 1, TimeUnit.SECONDS);

        // Cerrar el menú después del teletransporte
        this.f_96541_.f_91074_.m_6915_();
    }
}
