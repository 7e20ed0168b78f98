/*
 * Puts the badge glyph in front of a name component; EntityRendererMixin calls decorate for Galaxy
 * users' name tags.
 */
package net.pelvero.client.internal;

import net.minecraft.class_11719;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;

/** Prefixes a text component with the badge glyph from the mod's font. */
public final class NameBadge {
	/**
	 * Font id galaxyclient:badge, set on ICON's style so that the glyph is looked up in the mod's
	 * own font.
	 */
	private static final class_2960 BADGE = class_2960.method_60655("galaxyclient", "badge");
	/**
	 * The glyph is drawn with the badge font in white, so it shows correctly only if that font
	 * defines this codepoint.
	 */
	private static final class_2561 ICON = class_2561.method_43470("\uE001")
		.method_27696(class_2583.field_24360.method_27704(new class_11719.class_11721(BADGE)).method_36139(0xFFFFFF));
	/**
	 * The result is the icon, then a space, then the original component, all wrapped in a new
	 * empty parent.
	 */
	public static class_2561 decorate(class_2561 original){ return class_2561.method_43473().method_10852(ICON).method_27693(" ").method_10852(original); }
}
