/*
 * Draws a fixed panel with a "Galaxy badge" title and an "Always active" caption along its bottom
 * edge; its button action is empty, so the widget only displays.
 */
package net.pelvero.client.internal;

import net.minecraft.class_332;

public final class GalaxyBadgeWidget extends MenuButton {
  public GalaxyBadgeWidget(int x, int y, int width, int height) {
    super(x, y, width, height, "Galaxy badge", false, button -> {
    });
  }

  @Override
  protected void method_75752(class_332 graphics, int mouseX, int mouseY, float delta) {
    int x = method_46426();
    int y = method_46427();
    int width = method_25368();
    int height = method_25364();
    UiHelper.panel(graphics, x, y, width, height, 0x55344256);
    UiHelper.text(graphics, "Galaxy badge", x + 7, y + 6, 0xFFE9DDF9);
    // The logo is drawn only when the panel is at least 42 tall, placed 18 left of the right edge.
    if (height >= 42) {
      UiHelper.logo(graphics, x + width - 18, y + 15, 25);
    }
    UiHelper.text(graphics, "Always active", x + 7, y + height - 13, 0xFFBCDAF0);
  }
}
