package net.minecraft;

/** Stand-in for Minecraft's equipment slots (the armour slots keep their intermediary names). */
public enum class_1304 {
    /**
     * The offhand and body slots are absent here.
     */
    MAINHAND("mainhand"), field_6169("head"), field_6174("chest"), field_6172("legs"), field_6166("feet");
    private final String name;
    class_1304(String name) { this.name = name; }
    public String method_5923() { return name; }
}
