/*
 * Lets the player rearrange the HUD by mouse. Each frame it draws the HUD in edit mode and keeps
 * the returned boxes, which the press, drag and scroll handlers then hit-test. A left press on a
 * box selects it and records either a grab offset for moving or, near its top-right, a start point
 * for resizing. Dragging writes that box's placement in GalaxyClient.config, and a release or a
 * scroll saves it. A bottom bar holds buttons for the module menu, layout reset, snap toggle and
 * Done.
 */
package net.pelvero.client.internal;

import java.util.List;

import net.pelvero.client.ClientConfig;
import net.pelvero.client.GalaxyClient;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class HudEditorScreen extends class_437 {
  private final class_437 parent;
  /**
   * Boxes from the latest render; the list is empty until the first frame, so presses before then
   * hit nothing.
   */
  private List<HudRenderer.Box> boxes = List.of();
  private HudRenderer.Box selected;
  private boolean resizing;
  /**
   * Offset from the box's top-left corner to the press point, kept so a moved box does not jump to
   * the cursor.
   */
  private double dx;
  private double dy;
  /**
   * Mouse x and scale when the resize began; the drag measures from these, not from the previous
   * frame.
   */
  private double startX;
  private float startScale;

  public HudEditorScreen(class_437 parent) {
    super(class_2561.method_43470("Edit Galaxy HUD"));
    this.parent = parent;
  }

  private int u(int base) {
    return UiHelper.unit(base);
  }

  @Override
  protected void method_25426() {
    // The bar is at most 440 units wide and keeps 10 units of margin per side on narrow screens.
    // Its four buttons share the width minus padding and three gaps, so if u returns its argument,
    // 440 gives (440 - 20 - 21) / 4 = 99.
    int width = Math.min(u(440), field_22789 - u(20));
    int x = (field_22789 - width) / 2;
    int y = field_22790 - u(48);
    int gap = u(7);
    int buttonWidth = (width - u(20) - gap * 3) / 4;
    method_37063(new MenuButton(x + u(10), y + u(8), buttonWidth, u(25),
        "Modules", false,
        button -> field_22787.method_1507(new GalaxyModMenuScreen(parent))).withIcon("grid"));
    method_37063(new MenuButton(x + u(10) + buttonWidth + gap, y + u(8), buttonWidth, u(25),
        "Reset", false, button -> {
          GalaxyClient.config.layout.clear();
          GalaxyClient.config.save();
        }).withIcon("back").withTooltip("Reset HUD positions and sizes"));
    method_37063(new MenuButton(x + u(10) + 2 * (buttonWidth + gap), y + u(8), buttonWidth, u(25),
        GalaxyClient.config.snapHud ? "Snap: On" : "Snap: Off",
        GalaxyClient.config.snapHud,
        button -> {
          GalaxyClient.config.snapHud = !GalaxyClient.config.snapHud;
          GalaxyClient.config.save();
          // Rebuilds the widgets so the button label and highlight show the new snap state.
          method_41843();
        }).withIcon("grid"));
    method_37063(new MenuButton(x + u(10) + 3 * (buttonWidth + gap), y + u(8), buttonWidth, u(25),
        "Done", true, button -> method_25419()));
  }

  @Override
  public void method_25420(class_332 graphics, int mouseX, int mouseY, float delta) {
    if (field_22787.field_1687 == null) {
      UiHelper.scene(graphics, field_22789, field_22790);
    }
  }

  @Override
  public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
    graphics.method_25294(0, 0, field_22789, field_22790, 0x40060911);
    // Stored so the press, drag and scroll handlers test against what was just drawn.
    boxes = HudRenderer.render(graphics, true);
    int panelWidth = Math.min(u(440), field_22789 - u(20));
    UiHelper.surface(graphics, (field_22789 - panelWidth) / 2, field_22790 - u(48), panelWidth, u(41),
        0xF0151722, 0xFF3D344E);
    UiHelper.center(graphics, "Drag to move  /  Scroll or drag top-right to resize",
        field_22789 / 2, u(15), 0xFFDED5ED);
    if (selected != null) {
      // Shows the selected id with its scale as a percentage, so a scale of 1.25 reads 125%.
      UiHelper.center(
          graphics,
          selected.id() + "  " + Math.round(GalaxyClient.config.placement(selected.id()).scale * 100)
              + "%",
          field_22789 / 2,
          u(33),
          0xFFC3A5EC);
    }
    super.method_25394(graphics, mouseX, mouseY, delta);
  }

  @Override
  public boolean method_25402(class_11909 event, boolean doubled) {
    // A press taken by a bar button ends any HUD selection.
    if (super.method_25402(event, doubled)) {
      selected = null;
      return true;
    }
    if (event.method_74245() != 0) {
      return false;
    }
    // Walks from the last box back, so where boxes overlap, the later one in the list takes the
    // press.
    for (int index = boxes.size() - 1; index >= 0; index--) {
      HudRenderer.Box box = boxes.get(index);
      if (box.contains(event.comp_4798(), event.comp_4799())) {
        // Bottom-right corner toggles the module on or off; like a widget click, it drops the
        // selection.
        if (event.comp_4798() > box.x() + box.width() - 9 && event.comp_4799() > box.y() + box.height() - 9) {
          selected = null;
          toggle(box.id());
          GalaxyClient.config.save();
          return true;
        }
        selected = box;
        dx = event.comp_4798() - box.x();
        dy = event.comp_4799() - box.y();
        // Resizing starts only in the strip within 8 pixels of both the right edge and the top;
        // anywhere else on the box moves it.
        resizing = dx > box.width() - 8 && dy < 8;
        startX = event.comp_4798();
        startScale = GalaxyClient.config.placement(box.id()).scale;
        return true;
      }
    }
    selected = null;
    return false;
  }

  @Override
  public boolean method_25403(class_11909 event, double dragX, double dragY) {
    if (selected == null || event.method_74245() != 0) {
      return super.method_25403(event, dragX, dragY);
    }
    ClientConfig.Placement placement = GalaxyClient.config.placement(selected.id());
    if (resizing) {
      // Scale grows by startScale for each box width dragged right, so a 100-wide box at 1.0
      // dragged 50 pixels right becomes 1.5. The width floor of 30 damps tiny boxes, the width is
      // the one captured at the press, and the result stays within 0.45 to 2.5.
      placement.scale = Math.clamp(
          startScale + (float) (event.comp_4798() - startX) / Math.max(30, selected.width())
              * startScale,
          0.45F,
          2.5F);
    } else {
      double x = event.comp_4798() - dx;
      double y = event.comp_4799() - dy;
      if (GalaxyClient.config.snapHud) {
        // Snapping rounds to the nearest multiple of 4, so 37.6 becomes 36.
        x = Math.round(x / 4) * 4;
        y = Math.round(y / 4) * 4;
      }
      // Positions are stored as fractions of the screen size, clamped to 0..1, so 36 on a 480-wide
      // screen is 0.075.
      placement.x = (float) Math.clamp(x / field_22789, 0.0, 1.0);
      placement.y = (float) Math.clamp(y / field_22790, 0.0, 1.0);
    }
    return true;
  }

  @Override
  public boolean method_25406(class_11909 event) {
    // Any release saves and ends a resize, even without a drag; the selection stays so its label
    // keeps showing.
    GalaxyClient.config.save();
    resizing = false;
    return super.method_25406(event);
  }

  @Override
  public boolean method_25401(
      double mouseX, double mouseY, double scrollX, double scrollY) {
    // Unlike a press, scrolling takes the first matching box in list order. Each notch changes the
    // scale by 0.05 whatever the scroll amount, within the same 0.45 to 2.5 range, and selects the
    // box.
    for (HudRenderer.Box box : boxes) {
      if (box.contains(mouseX, mouseY)) {
        ClientConfig.Placement placement = GalaxyClient.config.placement(box.id());
        placement.scale = Math.clamp(placement.scale + (float) Math.signum(scrollY) * 0.05F,
            0.45F, 2.5F);
        selected = box;
        GalaxyClient.config.save();
        return true;
      }
    }
    return super.method_25401(mouseX, mouseY, scrollX, scrollY);
  }

  /**
   * Flips the enabled flag that matches a box id; unknown ids are ignored, and the caller saves.
   */
  private void toggle(String id) {
    ClientConfig config = GalaxyClient.config;
    switch (id) {
      case "speed" -> config.speed = !config.speed;
      case "compass" -> config.compass = !config.compass;
      case "fps" -> config.fps = !config.fps;
      case "coordinates" -> config.coordinates = !config.coordinates;
      case "ping" -> config.ping = !config.ping;
      case "durability" -> config.durability = !config.durability;
      case "clock" -> config.clock = !config.clock;
      case "session" -> config.session = !config.session;
      case "watermark" -> config.watermark = !config.watermark;
      case "keystrokes" -> config.keystrokes = !config.keystrokes;
      default -> {
      }
    }
  }

  @Override
  public void method_25419() {
    // Saves before returning to the screen this editor was opened from.
    GalaxyClient.config.save();
    field_22787.method_1507(parent);
  }

  @Override
  public boolean method_25421() {
    // Returning false keeps the game running behind the editor.
    return false;
  }
}
