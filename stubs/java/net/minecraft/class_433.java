package net.minecraft;

/**
 * Stand-in for Minecraft's pause menu. The full one holds the buttons the mod presses; Disconnect
 * leaves the world. The menu-less one (showMenu false) holds none.
 */
public class class_433 extends class_437 {
    private final boolean showMenu;
    public class_433(boolean showMenu) { super(class_2561.method_43471(showMenu ? "menu.game" : "menu.paused")); this.showMenu = showMenu; }
    public boolean method_53558() { return showMenu; }
    @Override protected void method_25426() {
        if (!showMenu) return;
        int y = field_22790 / 4;
        for (String key : new String[] {"gui.advancements", "gui.stats", "menu.playerReporting"}) {
            method_37063(new class_4185(field_22789 / 2 - 102, y, 204, 20, class_2561.method_43471(key), b -> field_22787.method_1507(new class_437(class_2561.method_43471(key))), class_4185.field_40754));
            y += 24;
        }
        method_37063(new class_4185(field_22789 / 2 - 102, y, 204, 20, class_2561.method_43471("menu.disconnect"), b -> field_22787.leave(), class_4185.field_40754));
    }
}
