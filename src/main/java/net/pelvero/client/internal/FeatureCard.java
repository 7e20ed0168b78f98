/*
 * Draws a toggleable feature tile with a title, a favourite heart, a sample preview, an
 * enabled/disabled bar and a settings gear, and routes each click to the matching action. The
 * BooleanSupplier is asked on every render and every toggle, so the card keeps no enabled flag of
 * its own. The Consumer gets the flipped value through the press handler handed to MenuButton.
 * Favourites live in the shared GalaxyClient.config set, keyed by the title, and both the
 * favourite path and the toggle path call config.save() right after the change. Click zones and
 * tooltip zones use the same scaled offsets, so a change to one must be matched in the other.
 */
package net.pelvero.client.internal;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.pelvero.client.GalaxyClient;
import net.minecraft.class_11909;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;

public final class FeatureCard extends MenuButton {
  /**
   * Shown truncated on the card and used in tooltips. It is also the key stored in the favourites
   * set, so two cards with the same title share one favourite entry.
   */
  private final String title;

  /**
   * Selects the sample drawing in the render switch; any string not listed there gets the gear
   * icon.
   */
  private final String preview;

  /**
   * Queried each frame to pick colours and labels, and on each toggle to compute the new value.
   */
  private final BooleanSupplier read;

  /**
   * Runs when the gear area in the bottom-right corner is clicked.
   */
  private final Runnable settings;

  public FeatureCard(
    final int x,
    final int y,
    final int width,
    final int height,
    final String title,
    final String preview,
    final BooleanSupplier read,
    final Consumer<Boolean> write,
    final Runnable settings
  ) {
    // The button passed in by the base class is ignored. The new state is always the inverse of
    // what read reports, and every toggle saves the config.
    super(x, y, width, height, title, false, button -> {
      write.accept(!read.getAsBoolean());
      GalaxyClient.config.save();
    });
    this.title = title;
    this.preview = preview;
    this.read = read;
    this.settings = settings;
  }

  @Override
  public boolean method_25402(final class_11909 click, final boolean doubleClick) {
    // Clicks outside the card, or where method_74245 is not 0, skip every zone below and go
    // straight to the base handler.
    if (!this.method_25405(click.comp_4798(), click.comp_4799()) || click.method_74245() != 0) {
      return super.method_25402(click, doubleClick);
    }
    // Heart zone: the rightmost 28 scaled pixels of the top 28 scaled rows. It is tested before
    // the gear zone, so on a card short enough for the two zones to overlap, the heart wins.
    if (
        (click.comp_4798() > this.method_46426() + this.method_25368() - this.scaled(28))
            && (click.comp_4799() < this.method_46427() + this.scaled(28))
    ) {
      final var favorites = GalaxyClient.config.favorites;
      // Set.add returns false when the title is already present, so this line toggles membership:
      // it adds the title if absent and removes it otherwise.
      if (!favorites.add(this.title)) favorites.remove(this.title);
      GalaxyClient.config.save();
      return true;
    }
    // Gear zone: the rightmost 32 scaled pixels of the bottom 34 scaled rows, matching the gear
    // button drawn in the render method.
    if (
        (click.comp_4798() > this.method_46426() + this.method_25368() - this.scaled(32))
            && (click.comp_4799() > this.method_46427() + this.method_25364() - this.scaled(34))
    ) {
      this.settings.run();
      return true;
    }
    // Clicks above the bottom 36 scaled rows are consumed without toggling. Only the bottom strip
    // holding the enable bar reaches the base handler and its toggle action. For example, at scale
    // 1 with h = 120, any click with a y value less than y + 84 is swallowed.
    return click.comp_4799() < this.method_46427() + this.method_25364() - this.scaled(36) || super.method_25402(click, doubleClick);
  }

  @Override
  protected void method_75752(
    final class_332 graphics,
    final int mouseX,
    final int mouseY,
    final float partialTick
  ) {
    this.animate();
    final int x = this.method_46426();
    final int y = this.method_46427();
    final int w = this.method_25368();
    final int h = this.method_25364();
    final boolean enabled = this.read.getAsBoolean();
    final int textColor = enabled ? 0xffe1e1e1 : 0xff858585;
    // As hover goes from 0 to 1, the fill moves from the idle grey toward the second shade. blend
    // clamps hover, so values outside that range give one end colour.
    int fill = UiHelper.blend(0xf0202020, 0xf028252d, this.hover);
    var edge = 0xff414141;
    UiHelper.frame(graphics, x, y, w, h, fill, edge);
    var label = this.title;
    // Reserves 37 scaled pixels on the right for the heart, so the title may use only w minus
    // that.
    int after = this.scaled(37);
    final var font = class_310.method_1551().field_1772;
    var scale = UiHelper.fontScale() * 0.85F;
    // Each pass drops one trailing character until the scaled text width fits. The loop stops at
    // two characters even if those still overflow. At font scale 1, with w = 150, the limit is
    // 113, so the unscaled font width must fall to about 132 or less (132 × 0.85 ≈ 112.2).
    while (label.length() > 2 && font.method_27525(UiHelper.label(label)) * scale > w - after) label = label.substring(
      0,
      label.length() - 1
    );
    // Any shortening is marked with an ellipsis added after the loop.
    if (!label.equals(this.title)) label += "…";
    // The push and pop pair keeps this translate and scale from affecting the later drawing.
    graphics.method_51448().pushMatrix();
    graphics.method_51448().translate(x + this.scaled(12), y + this.scaled(13));
    graphics.method_51448().scale(scale, scale);
    graphics.method_51439(font, UiHelper.label(label), 0, 0, textColor, false);
    graphics.method_51448().popMatrix();
    // fill is reused here for the heart colour: the accent shade when the title is in favourites,
    // grey otherwise.
    fill = GalaxyClient.config.favorites.contains(this.title) ? 0xffbf83fc : 0xff858585;
    UiHelper.icon(graphics, "heart", x + w - this.scaled(25), y + this.scaled(13), this.scaled(10), fill);
    final int centerX = x + w / 2;
    // Every preview drawing is laid out around this point, 40 scaled pixels below the card top.
    final int centerY = y + this.scaled(40);
    // Each case draws fixed sample content, not live values.
    switch (this.preview) {
      case "FPS" -> {
        UiHelper.largeCenter(graphics, "144", centerX, centerY, 1.65F, textColor);
        UiHelper.center(graphics, "FPS", centerX, centerY + this.scaled(20), textColor);
      }
      case "PING" -> {
        // Four bars, each 7 scaled pixels wide and spaced 11 apart, share a bottom at centerY +
        // 25. Each next bar's top rises 7 more, so at scale 1 the heights are 2, 9, 16 and 23.
        for (var index = 0; index < 4; index++) {
          graphics.method_25294(
            centerX - this.scaled(20) + (index * this.scaled(11)),
            centerY + this.scaled(23) - (index * this.scaled(7)),
            centerX - this.scaled(13) + (index * this.scaled(11)),
            centerY + this.scaled(25),
            textColor
          );
        }
      }
      // TIME and CLOCK share one case and differ only in the sample string.
      case "TIME", "CLOCK" -> {
        UiHelper.largeCenter(graphics, preview.equals("TIME") ? "00:42" : "12:00", centerX, centerY + this.scaled(8), 1.3F, textColor);
      }
      case "SPEED" -> {
        UiHelper.largeCenter(graphics, "5.6", centerX, centerY, 1.6F, textColor);
        UiHelper.center(graphics, "blocks/s", centerX, centerY + this.scaled(21), textColor);
      }
      case "XYZ" -> UiHelper.icon(graphics, "screen", centerX - this.scaled(17), centerY, this.scaled(34), textColor);
      case "COMPASS" -> {
        UiHelper.largeCenter(graphics, "N", centerX, centerY, 1.4F, textColor);
        graphics.method_25294(centerX - this.scaled(27), centerY + this.scaled(22), centerX + this.scaled(27), centerY + this.scaled(23), textColor);
        // Five one-pixel ticks sit across the baseline at -24, -12, 0, 12 and 24 pixels from
        // centre at scale 1.
        for (var i = -2; i <= 2; i++) graphics.method_25294(
          centerX + (i * this.scaled(12)),
          centerY + this.scaled(18),
          centerX + (i * this.scaled(12)) + 1,
          centerY + this.scaled(25),
          textColor
        );
      }
      case "LOGO" -> UiHelper.logo(graphics, centerX, centerY - this.scaled(3), this.scaled(52));
      case "WASD" -> {
        var keySize = this.scaled(16);
        var gap = this.scaled(2);
        UiHelper.frame(graphics, centerX - keySize / 2, centerY - this.scaled(7), keySize, keySize, 0xff303030, 0xff666666);
        UiHelper.center(graphics, "W", centerX, centerY - this.scaled(3), textColor);
        var labels = new String[] { "A", "S", "D" };
        for (var i = 0; i < 3; i++) {
          // i - 1 runs -1, 0, 1, so A, S and D sit left of, under and right of the W key, each one
          // key width plus the gap apart.
          var keyX = (centerX - keySize / 2) + ((i - 1) * (keySize + gap));
          UiHelper.frame(graphics, keyX, centerY + keySize - this.scaled(5), keySize, keySize, 0xff303030, 0xff666666);
          UiHelper.center(graphics, labels[i], keyX + keySize / 2, (centerY + keySize) - this.scaled(1), textColor);
        }
      }
      case "ARMOR" -> {
        graphics.method_51448().pushMatrix();
        graphics.method_51448().translate(centerX - this.scaled(14), centerY - this.scaled(3));
        // The item is drawn at 1.8 times the font scale inside its own pushed matrix.
        graphics.method_51448().scale(UiHelper.fontScale() * 1.8F, UiHelper.fontScale() * 1.8F);
        graphics.method_51427(new class_1799(class_1802.field_8523), 0, 0);
        graphics.method_51448().popMatrix();
      }
      case "PANELS" -> {
        // Three frames offset by -21, 0 and 21 scaled pixels from the centre.
        for (var i = -1; i <= 1; i++) UiHelper.frame(
          graphics,
          (centerX - this.scaled(11)) + (i * this.scaled(21)),
          centerY + this.scaled(3),
          this.scaled(19),
          this.scaled(23),
          0xff353535,
          textColor
        );
      }
      default -> UiHelper.icon(graphics, "gear", centerX - this.scaled(17), centerY, this.scaled(34), textColor);
    }
    // The bottom row starts 34 scaled pixels above the card's lower edge, the same line the click
    // handler's gear zone uses.
    final int buttonY = y + h - this.scaled(34);
    // The bar gives up 47 scaled pixels: 11 for the left margin, 31 for the gear button measured
    // from the right edge, and a 5 pixel gap between them.
    final int controlWidth = w - this.scaled(47);
    UiHelper.frame(
      graphics,
      x + this.scaled(11),
      buttonY,
      controlWidth,
      this.scaled(24),
      enabled ? 0xff262032 : 0xff1b1b1b,
      enabled ? 0xffad6cee : 0xff4a4a4a
    );
    UiHelper.center(graphics, enabled ? "ENABLED" : "DISABLED", x + this.scaled(11) + controlWidth / 2, buttonY + this.scaled(8), enabled ? 0xffd1a3ff : 0xff8e8e8e);
    UiHelper.frame(graphics, x + w - this.scaled(31), buttonY, this.scaled(23), this.scaled(24), 0xff242424, 0xff474747);
    UiHelper.icon(graphics, "gear", x + w - this.scaled(25), buttonY + this.scaled(6), this.scaled(11), 0xff9a9a9a);
    final int heartLeft = this.method_46426() + this.method_25368() - this.scaled(28);
    final String message;
    // Tooltip choice mirrors the click zones: heart first, then gear. Anywhere else shows the
    // enable or disable action for the current state.
    if (
        (mouseX > heartLeft) && (mouseY < this.method_46427() + this.scaled(28))
    ) message = "Favourite " + this.title;
    else if ((mouseX > this.method_46426() + this.method_25368() - this.scaled(32)) && (mouseY > buttonY)) message = "Configure " + this.title;
    else message = (enabled ? "Disable " : "Enable ") + this.title;
    this.withTooltip(message);
  }

  /**
   * Routes every offset in this card through UiHelper.unit so it follows the same window-based
   * scale.
   */
  private int scaled(final int value) {
    return UiHelper.unit(value);
  }
}
