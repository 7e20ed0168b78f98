/*
 * Turns the window size into one scale factor and builds every text, frame, icon and texture draw
 * on it. Every size helper goes through fontScale, so layouts grow with the window up to a fixed
 * cap. The text and icon helpers push a matrix, translate to the target point, scale, draw at the
 * origin and pop. That lets callers nest them: largeCenter scales once and then calls center,
 * which scales again. The remaining helpers are plain functions: an easing curve, a per-channel
 * colour blend, layered frames and a backdrop that depends on client state.
 */
package net.pelvero.client.internal;

import net.pelvero.client.GalaxyClient;
import net.minecraft.class_10799;
import net.minecraft.class_11719;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * Shared rendering helpers for the client's custom GUI.
 */
public final class UiHelper {
  /**
   * Texture identifiers in the galaxyclient namespace, drawn by logo and scene.
   */
  public static final class_2960 LOGO = class_2960.method_60655("galaxyclient", "textures/gui/logo.png");

  public static final class_2960 SCENE = class_2960.method_60655("galaxyclient", "textures/gui/menu-landscape.png");

  /**
   * The style that label applies to every text component here, built once and reused.
   */
  private static final class_2583 UI = class_2583.field_24360.method_27704(new class_11719.class_11721(class_2960.method_60655("minecraft", "default")));


  /**
   * Rounds base times fontScale and never returns less than 1, so small offsets do not vanish on
   * tiny windows. At scale 1.25, 28 becomes 35; at scale 0.3, base 1 rounds to 0 and is raised to
   * 1.
   */
  public static int unit(final int base) {
    return Math.max(1, Math.round(base * fontScale()));
  }

  public static float fontScale() {
    final var window = class_310.method_1551().method_22683();
    // Takes the smaller of method_4486 over 760 and method_4502 over 470, then caps the result at
    // 1.25 with no lower bound. For example, values of 1520 and 940 give 2.0 on both and return
    // 1.25, while 760 and 470 give exactly 1.
    return Math.min(1.25F, Math.min(window.method_4486() / 760F, window.method_4502() / 470F));
  }

  /**
   * Draws the bundled landscape scaled to cover the whole area while keeping its aspect ratio,
   * centred on both axes.
   */
  public static void scene(
    final class_332 graphics,
    final int width,
    final int height
  ) {
    final var aspectRatio = 3.0029325F;
    // The width is at least the target width and at least what the height needs at this ratio. The
    // height then follows from that width, so the image covers the area and any overflow is split
    // evenly. For width 1000 and height 200, 200 × ratio rounds up to 601, so drawWidth stays
    // 1000, drawHeight becomes 334 and the image is drawn at y = -67.
    final var drawWidth = Math.max(width, (int) Math.ceil(height * aspectRatio));
    final var drawHeight = (int) Math.ceil(drawWidth / aspectRatio);
    graphics.method_25290(class_10799.field_56883, SCENE, (width - drawWidth) / 2, (height - drawHeight) / 2, 0F, 0F, drawWidth, drawHeight, drawWidth, drawHeight);
  }

  public static class_2561 label(final String text) {
    return class_2561.method_43470(text).method_27696(UI);
  }

  /**
   * Draws at x, y with the font scaled by fontScale. Because the translate comes before the scale,
   * x and y are in unscaled coordinates.
   */
  public static void text(
    final class_332 graphics,
    final String content,
    final int x,
    final int y,
    final int colour
  ) {
    graphics.method_51448().pushMatrix();
    graphics.method_51448().translate(x, y);
    graphics.method_51448().scale(fontScale(), fontScale());
    graphics.method_51439(class_310.method_1551().field_1772, label(content), 0, 0, colour, false);
    graphics.method_51448().popMatrix();
  }

  public static void center(
    final class_332 graphics,
    final String text,
    final int centerX,
    final int y,
    final int colour
  ) {
    final var font = class_310.method_1551().field_1772;
    graphics.method_51448().pushMatrix();
    graphics.method_51448().translate(centerX, y);
    graphics.method_51448().scale(fontScale(), fontScale());
    final var component = label(text);
    // The half-width offset is applied after scaling, so it is in font units and the text stays
    // centred on centerX at any scale.
    graphics.method_51439(font, component, -font.method_27525(component) / 2, 0, colour, false);
    graphics.method_51448().popMatrix();
  }

  public static void openMods(final class_437 parent) {
    try {
      // Mod Menu is optional, so its screen is looked up reflectively.
      final var type = Class.forName("com.terraformersmc.modmenu.gui.ModsScreen");
      // Builds the screen through its constructor that takes the parent screen, then passes it to
      // method_1507.
      class_310.method_1551().method_1507((class_437) type.getConstructor(class_437.class).newInstance(parent));
    } catch (ReflectiveOperationException exception) {
      GalaxyClient.LOG.warn("Could not open installed mods. Check Mod Menu installation.", exception);
    }
  }

  public static float ease(final float value) {
    // Quartic ease-out on a clamped input: 0 maps to 0, 1 maps to 1, and 0.5 maps to 1 - 0.5^4 =
    // 0.9375, so most of the motion happens early.
    return 1F - (float) Math.pow(1F - Math.clamp(value, 0F, 1F), 4);
  }

  public static void panel(
    final class_332 graphics,
    final int x,
    final int y,
    final int w,
    final int h,
    final int colour
  ) {
    graphics.method_25294(x, y, x + w, y + h, colour);
  }

  public static void frame(
    final class_332 graphics,
    final int x,
    final int y,
    final int width,
    final int height,
    final int fill,
    final int border
  ) {
    // Nested rectangles are drawn from the outside in, each inset one pixel: a dark outline, then
    // the border colour, then a dark inner ring.
    graphics.method_25294(x, y, x + width, y + height, 0xff070707);
    graphics.method_25294(x + 1, y + 1, (x + width) - 1, (y + height) - 1, border);
    graphics.method_25294(x + 2, y + 2, (x + width) - 2, (y + height) - 2, 0xff101010);
    // At a width or height of 6 or less, a fill inset 3 from both sides would have no area, so
    // only the three rings are drawn.
    if (width <= 6 || height <= 6) return;
    graphics.method_25294(x + 3, y + 3, (x + width) - 3, (y + height) - 3, fill);
    // One-pixel lighter top and left lines and a darker bottom line give the fill a bevel; no line
    // is drawn on the right.
    graphics.method_25294(x + 3, y + 3, (x + width) - 3, y + 4, 0xff383838);
    graphics.method_25294(x + 3, y + 3, x + 4, (y + height) - 3, 0xff303030);
    graphics.method_25294(x + 3, (y + height) - 4, (x + width) - 3, (y + height) - 3, 0xff141414);
  }

  public static int blend(final int fromColour, final int toColour, final float amount) {
    // Each 8-bit channel, alpha included, is blended separately and rounded, with amount clamped
    // to 0..1. From 0xf0202020 to 0xf028252d at 0.5, the lowest byte goes 32 → 38.5 → 39 and the
    // alpha stays 0xf0.
    final var channelAmount = Math.clamp(amount, 0F, 1F);
    var out = 0;
    for (var shift : new int[] { 0, 8, 16, 24 }) {
      final var from = (fromColour >>> shift) & 0xFF;
      final var to = (toColour >>> shift) & 0xFF;
      // Each rounded channel lies in 0..255, so OR-ing it into its own byte cannot spill into a
      // neighbour. The alpha byte shifted by 24 may make the int negative, which is the normal
      // ARGB form.
      out |= Math.round(from + ((to - from) * channelAmount)) << shift;
    }
    return out;
  }

  public static void surface(
    final class_332 graphics,
    final int x,
    final int y,
    final int w,
    final int h,
    final int background,
    final int outline
  ) {
    // Simply delegates to frame with the same arguments.
    frame(graphics, x, y, w, h, background, outline);
  }

  public static void logo(
    final class_332 graphics,
    final int centerX,
    final int y,
    final int size
  ) {
    // The logo is drawn size wide and size * 2 / 3 tall, centred on centerX with its top at y.
    // With size 52 that is 52 × 34, starting 26 pixels left of centre.
    graphics.method_25290(class_10799.field_56883, LOGO, centerX - size / 2, y, 0F, 0F, size, size * 2 / 3, size, size * 2 / 3);
  }

  public static void largeCenter(
    final class_332 graphics,
    final String text,
    final int centerX,
    final int y,
    final float scale,
    final int colour
  ) {
    graphics.method_51448().pushMatrix();
    graphics.method_51448().translate(centerX, y);
    // This scale multiplies with the fontScale that center applies, so the text ends up at scale ×
    // fontScale.
    graphics.method_51448().scale(scale, scale);
    center(graphics, text, 0, 0, colour);
    graphics.method_51448().popMatrix();
  }

  public static void icon(
    final class_332 graphics,
    final String kind,
    final int x,
    final int y,
    final int size,
    final int colour
  ) {
    graphics.method_51448().pushMatrix();
    graphics.method_51448().translate(x, y);
    // Each icon is drawn on a 12 × 12 grid and scaled to size: size 10 gives a factor of about
    // 0.83 and size 34 about 2.83.
    final var factor = size / 12F;
    graphics.method_51448().scale(factor, factor);
    // Unknown kinds fall through to the default square shape rather than drawing nothing.
    switch (kind) {
      case "gear" -> {
        graphics.method_73198(2, 2, 8, 8, colour);
        graphics.method_73198(4, 4, 4, 4, colour);
        graphics.method_25294(5, 0, 7, 3, colour);
        graphics.method_25294(5, 9, 7, 12, colour);
        graphics.method_25294(0, 5, 3, 7, colour);
        graphics.method_25294(9, 5, 12, 7, colour);
      }
      case "play" -> {
        // Eight one-pixel columns whose top moves down and bottom moves up by one every two
        // columns, forming a right-pointing triangle.
        for (var offset = 0; offset < 8; offset++) graphics.method_25294(3 + offset, 2 + (offset / 2), 4 + offset, 11 - (offset / 2), colour);
      }
      case "folder" -> {
        graphics.method_73198(0, 3, 12, 8, colour);
        graphics.method_25294(1, 1, 5, 3, colour);
      }
      case "rules" -> {
        graphics.method_73198(2, 0, 8, 12, colour);
        graphics.method_25294(4, 3, 8, 4, colour);
        graphics.method_25294(4, 6, 8, 7, colour);
        graphics.method_25294(4, 9, 7, 10, colour);
      }
      case "chat" -> {
        graphics.method_73198(0, 1, 12, 8, colour);
        graphics.method_25294(2, 9, 4, 11, colour);
        graphics.method_25294(3, 3, 9, 4, colour);
        graphics.method_25294(3, 5, 8, 6, colour);
      }
      case "list" -> {
        for (var line : new int[] { 2, 5, 8 }) {
          graphics.method_25294(0, line, 2, line + 1, colour);
          graphics.method_25294(4, line, 12, line + 1, colour);
        }
      }
      case "skin" -> {
        graphics.method_25294(4, 0, 8, 4, colour);
        graphics.method_25294(2, 4, 10, 8, colour);
        graphics.method_25294(4, 8, 6, 12, colour);
        graphics.method_25294(7, 8, 9, 12, colour);
      }
      case "heart" -> {
        graphics.method_25294(1, 3, 5, 7, colour);
        graphics.method_25294(7, 3, 11, 7, colour);
        graphics.method_25294(3, 5, 9, 9, colour);
        graphics.method_25294(5, 9, 7, 11, colour);
      }
      case "back" -> {
        for (var offset = 0; offset < 5; offset++) {
          // Two diagonals meet at the left around rows 5 and 6, forming a left-pointing chevron.
          graphics.method_25294(2 + offset, 5 - offset, 4 + offset, 6 - offset, colour);
          graphics.method_25294(2 + offset, 5 + offset, 4 + offset, 6 + offset, colour);
        }
      }
      case "screen" -> {
        graphics.method_73198(0, 1, 12, 8, colour);
        graphics.method_25294(5, 9, 7, 11, colour);
        graphics.method_25294(3, 11, 9, 12, colour);
      }
      case "exit" -> {
        graphics.method_25294(0, 1, 2, 11, colour);
        graphics.method_25294(0, 1, 6, 2, colour);
        graphics.method_25294(0, 10, 6, 11, colour);
        graphics.method_25294(5, 5, 12, 7, colour);
        for (var offset = 0; offset < 4; offset++) {
          graphics.method_25294(8 + offset, 2 + offset, 9 + offset, 3 + offset, colour);
          graphics.method_25294(8 + offset, 9 - offset, 9 + offset, 10 - offset, colour);
        }
      }
      case "close" -> {
        // Two one-pixel diagonals, running from offset 1 to 10, cross to form an X.
        for (var offset = 1; offset < 11; offset++) {
          graphics.method_25294(offset, offset, offset + 1, offset + 1, colour);
          graphics.method_25294(11 - offset, offset, 12 - offset, offset + 1, colour);
        }
      }
      case "grid" -> {
        for (var x1 : new int[] { 1, 7 }) {
          for (var y1 : new int[] { 1, 7 }) graphics.method_73198(x1, y1, 4, 4, colour);
        }
      }
      default -> {
        graphics.method_73198(1, 1, 10, 10, colour);
        graphics.method_25294(4, 4, 8, 8, colour);
      }
    }
    graphics.method_51448().popMatrix();
  }

  public static void backdrop(
    final class_332 graphics,
    final int width,
    final int height,
    final double partialTick
  ) {
    // When field_1687 is not null, a translucent dark wash is drawn so whatever lies beneath stays
    // visible. Otherwise the area is covered with an opaque dark fill.
    if (class_310.method_1551().field_1687 != null) {
      graphics.method_25294(0, 0, width, height, 0x88060709);
      return;
    }
    graphics.method_25294(0, 0, width, height, 0xff0c0d0f);
  }
}
