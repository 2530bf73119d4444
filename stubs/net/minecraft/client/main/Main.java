// Stand-in for the game's start (Minecraft 1.20.1 with Forge 47): loads the mod as Forge would, then plays the client and its integrated server from typed lines.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
	public static ServerPlayer player;
	private static final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public static void main(String[] args) throws Exception {
		start();
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;)
			out.print(run(line));
	}

	/** Loads the mod as Forge does, then makes the world, the player and the client. */
	public static void start() throws Exception {
		URI uri = Main.class.getClassLoader().getResource("META-INF/mods.toml").toURI();
		if (uri.getScheme().equals("jar"))
			FileSystems.newFileSystem(uri, Map.of());
		Path toml = Path.of(uri), root = toml.getParent().getParent();
		List<String> modIds = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml)).results().map(m -> m.group(1)).toList();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (String name : files.map(p -> root.relativize(p).toString().replace('/', '.')).filter(n -> n.endsWith(".class")).sorted().toList())
				if (!name.startsWith("com.mojang.") && !name.startsWith("net.minecraft.") && !name.startsWith("net.minecraftforge."))
					classes.add(Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader()));
		}
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && !modIds.contains(mod.value()))
				throw new IllegalStateException("No modId in META-INF/mods.toml names the mod " + mod.value());
			if (mod != null)
				type.getConstructor().newInstance();
		}
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null)
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new FMLClientSetupEvent());
		modBus.post(new RegisterKeyMappingsEvent());

		MinecraftServer server = new MinecraftServer("world");
		new ServerLevel(server, Level.f_46428_, 64);
		new ServerLevel(server, Level.f_46429_, 32);
		new ServerLevel(server, Level.f_46430_, 50);
		player = new ServerPlayer("Dev");
		server.m_129880_(Level.f_46428_).add(player);
		player.m_6021_(0.5, 64, 0.5);
		Minecraft.m_91087_().f_91074_ = new LocalPlayer(player);
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	/** Runs one typed line; returns what it prints: chat, errors, then the player's state. */
	public static String run(String line) {
		StringBuilder out = new StringBuilder();
		Minecraft minecraft = Minecraft.m_91087_();
		int seen = player.chat.size();
		// Queued client work runs only here, at the start of each line, so work queued during one
		// line runs in the next; the game drains its queue every frame.
		for (Runnable task; (task = minecraft.tasks.poll()) != null;)
			task.run();
		String[] words = line.trim().split(" ");
		try {
			switch (line.startsWith("/") ? "/" : words[0]) {
			case "/" -> dispatcher.execute(line.substring(1), new CommandSourceStack(player));
			case "summon" -> spawn(new LivingEntity(words[1]), words);
			case "join" -> spawn(new ServerPlayer(words[1]), words);
			case "goto" -> player.m_6027_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
			case "key" -> {
				int key = Integer.parseInt(words[1]);
				if (minecraft.f_91080_ != null)
					minecraft.f_91080_.m_7933_(key, 0, 0);
				else
					minecraft.keyMappings.stream().filter(k -> k.key == key).forEach(KeyMapping::press);
				// One client tick is posted per key line and none for other lines, whereas the
				// game ticks 20 times a second.
				MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
			}
			case "click" -> {
				String label = line.trim().substring(5).trim();
				Screen screen = minecraft.f_91080_;
				// Only a visible button with the exact label can be clicked, and the first match
				// wins; the game clicks by mouse position.
				Button button = screen == null ? null : screen.widgets.stream().filter(b -> b.f_93624_ && b.message.getString().equals(label)).findFirst().orElse(null);
				if (button == null)
					out.append("No button: ").append(label).append('\n');
				else
					button.press();
			}
			default -> out.append("Unknown input; type /<command>, summon, join, goto, key or click\n");
			}
		} catch (CommandSyntaxException | IllegalArgumentException | IndexOutOfBoundsException e) {
			out.append(e.getMessage()).append('\n');
		}
		// Drops each § and the character after it, which the game shows as formatting instead.
		player.chat.subList(seen, player.chat.size()).forEach(message -> out.append(message.replaceAll("§.", "")).append('\n'));
		out.append(String.format("[%s %.3f %.3f %.3f]", player.m_9236_().m_46472_().m_135782_().m_135815_(), player.m_20185_(), player.m_20186_(), player.m_20189_()));
		Screen screen = minecraft.f_91080_;
		if (screen != null) {
			// Rendered once per line with the mouse at 0,0, whereas the game renders every frame.
			screen.m_88315_(new GuiGraphics(), 0, 0, 0);
			out.append(" ").append(screen.title.getString()).append(":");
			screen.widgets.stream().filter(b -> b.f_93624_).forEach(b -> out.append(" [").append(b.message.getString()).append("]"));
		}
		return out.append('\n').toString();
	}

	private static void spawn(Entity entity, String[] words) {
		player.m_9236_().add(entity);
		entity.m_6021_(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
	}
}
