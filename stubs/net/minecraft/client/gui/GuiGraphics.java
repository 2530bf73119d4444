// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.resources.ResourceLocation;

/** Draws nothing, but reads each texture as the game would, and fails when it is missing or of another size. */
public class GuiGraphics {
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		String path = "assets/" + texture.namespace() + "/" + texture.m_135815_();
		try (InputStream in = GuiGraphics.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null)
				throw new IllegalStateException("Missing texture " + path);
			BufferedImage image = ImageIO.read(in);
			if (image.getWidth() != textureWidth || image.getHeight() != textureHeight)
				throw new IllegalStateException("Texture " + path + " is " + image.getWidth() + "x" + image.getHeight() + ", not " + textureWidth + "x" + textureHeight);
		} catch (IOException e) {
			throw new IllegalStateException("Unreadable texture " + path, e);
		}
	}
}
