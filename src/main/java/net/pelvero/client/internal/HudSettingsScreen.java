/*
 * Presents an on/off screen for one HUD module, reading and writing its flag through the supplied
 * read and write functions, so one class serves any module. Setup centres a 240 by 181 unit panel
 * and keeps its corner in x and y, which rendering reuses to draw the panel and title. Its buttons
 * toggle the flag, open the HUD editor, cycle panel opacity and go back.
 */
package net.pelvero.client.internal;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.pelvero.client.ClientConfig;
import net.pelvero.client.GalaxyClient;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class HudSettingsScreen extends class_437 {
  private final class_437 parent;
  private final String name;
  private final BooleanSupplier read;
  private final Consumer<Boolean> write;
  private int x;
  private int y;

  public HudSettingsScreen(class_437 parent, String name, BooleanSupplier read, Consumer<Boolean> write) {
    super(class_2561.method_43470(name));
    this.parent = parent;
    this.name = name;
    this.read = read;
    this.write = write;
  }

  private int u(int base) {
    return UiHelper.unit(base);
  }

  @Override
  protected void method_25426() {
    // Subtracts half of the 240 by 181 panel so that the panel drawn in render sits at the screen
    // centre.
    x = field_22789 / 2 - u(120);
    y = field_22790 / 2 - u(90);

    method_37063(new MenuButton(x + u(15), y + u(43), u(210), u(23),
        read.getAsBoolean() ? "Enabled" : "Disabled", read.getAsBoolean(),
        button -> {
          // Writes the inverse of the current value, saves, then rebuilds the widgets so the label
          // shows the new state.
          write.accept(!read.getAsBoolean());
          GalaxyClient.config.save();
          method_41843();
        }));

    method_37063(new MenuButton(
        x + u(15), y + u(77), u(210), u(23),
        "Edit HUD position and size", false,
        button -> field_22787.method_1507(new HudEditorScreen(this))).withIcon("screen"));

    method_37063(new MenuButton(
        x + u(15), y + u(111), u(210), u(23),
        "HUD panel opacity", false,
        button -> {
          ClientConfig config = GalaxyClient.config;
          // Values of 0.8 or more wrap to 0.05; anything lower gains 0.15, so 0.5 becomes 0.65.
          // The sum is rounded to hundredths, so the steps from 0.05 reach 0.8 itself rather than
          // 0.7999.
          config.hudOpacity = config.hudOpacity >= 0.8F ? 0.05F : Math.round((config.hudOpacity + 0.15F) * 100) / 100F;
          config.save();
        }));

    method_37063(new MenuButton(
        x + u(15), y + u(145), u(210), u(22),
        "Back", false, button -> method_25419()).withIcon("back"));
  }

  @Override
  public void method_25420(class_332 graphics, int mouseX, int mouseY, float delta) {
    if (field_22787.field_1687 == null) {
      UiHelper.scene(graphics, field_22789, field_22790);
    }
  }

  @Override
  public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
    graphics.method_25294(0, 0, field_22789, field_22790, 0x99000000);
    UiHelper.surface(graphics, x, y, u(240), u(181), 0xF0151722, 0xFF514060);
    UiHelper.text(graphics, name, x + u(15), y + u(16), 0xFFE8E8E8);
    super.method_25394(graphics, mouseX, mouseY, delta);
  }

  @Override
  public void method_25419() {
    // Returns without saving, since each button saves its own change.
    field_22787.method_1507(parent);
  }

  @Override
  public boolean method_25421() {
    return false;
  }
}
