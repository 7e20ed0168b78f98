/*
 * Shows a centred panel of header buttons above a grid of FeatureCard toggles, one for each entry
 * from modules(), and each card reads and writes a flag on GalaxyClient.config. method_25426 lays
 * out the panel and header, and then refreshGrid replaces only the cards, using filtered() to
 * apply the category, the search text and the favourites set. Category and favourite changes
 * rebuild the whole screen through method_41843, while typing and wheel scrolling only refresh the
 * grid. Filter state is kept in fields that survive rebuilds, and closing always saves the config
 * before returning to the parent.
 */
package net.pelvero.client.internal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.pelvero.client.ClientConfig;
import net.pelvero.client.GalaxyClient;
import net.minecraft.class_11908;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_429;
import net.minecraft.class_437;

/**
 * Mod menu screen that lays out toggleable modules as cards, filtered by category, search text and
 * favourites.
 */
public final class GalaxyModMenuScreen extends class_437 {
	/**
	 * Screen restored by method_25419. Every screen opened from this menu gets the menu as its
	 * parent instead, so leaving one comes back here.
	 */
	private final class_437 parent;
	/**
	 * category, query, favoritesOnly and scroll keep their values across rebuilds, because
	 * method_25426 recomputes only px, py, pw, ph, cols, visibleRows, gridY and cardH. refreshGrid
	 * and the draw code read those layout fields, so they are valid only after method_25426 has
	 * run.
	 */
	private String category = "All", query = ""; private boolean favoritesOnly; private int px, py, pw, ph, cols = 4, scroll, visibleRows, gridY, cardH; private class_342 search;
	/**
	 * Holds only the cards that refreshGrid added, so it can remove exactly those and leave the
	 * header widgets in place.
	 */
	private final List<MenuButton> cards = new ArrayList<>();
	public GalaxyModMenuScreen(class_437 parent) { super(class_2561.method_43470("Galaxy Mod Menu")); this.parent = parent; }
	/**
	 * Every panel size goes through UiHelper.unit, so the whole layout scales by whatever factor
	 * it applies.
	 */
	private int unit(int v) { return UiHelper.unit(v); }
	/**
	 * Builds the list fresh on every call, and each read and write is bound to the config object
	 * current at that moment. The title doubles as the key in the favourites set.
	 */
	private List<Module> modules() { ClientConfig c = GalaxyClient.config; return List.of(new Module("FPS Counter", "HUD", "FPS", () -> c.fps, v -> c.fps = v), new Module("Coordinates", "HUD", "XYZ", () -> c.coordinates, v -> c.coordinates = v), new Module("Ping", "HUD", "PING", () -> c.ping, v -> c.ping = v), new Module("Keystrokes", "HUD", "WASD", () -> c.keystrokes, v -> c.keystrokes = v), new Module("Durability", "HUD", "ARMOR", () -> c.durability, v -> c.durability = v), new Module("Session Timer", "HUD", "TIME", () -> c.session, v -> c.session = v), new Module("Local Clock", "HUD", "CLOCK", () -> c.clock, v -> c.clock = v), new Module("Galaxy Logo", "Style", "LOGO", () -> c.watermark, v -> c.watermark = v), new Module("HUD Panels", "Style", "PANELS", () -> c.panel, v -> c.panel = v), new Module("Reduced Motion", "Style", "MOTION", () -> c.reducedMotion, v -> c.reducedMotion = v), new Module("Movement Speed", "HUD", "SPEED", () -> c.speed, v -> c.speed = v), new Module("Compass", "HUD", "COMPASS", () -> c.compass, v -> c.compass = v)); }
	/**
	 * Runs when the screen opens and on every method_41843 rebuild. On a 760x470 window where
	 * unit(v) is v, pw is 690, px 35, ph 406, py 32, gridY 108, and visibleRows is (406 - 75) /
	 * 110 = 3, so all 12 cards fit. The first card then sits at px + 14, 108, which is the 49,108
	 * that ModMenuTest expects.
	 */
	@Override protected void method_25426() {
		// The panel is capped at 690 units and keeps a 14-unit margin on each side. visibleRows is
		// at least 1, so a very short window still shows one row of cards.
		cards.clear(); pw = Math.min(unit(690), field_22789 - unit(28)); ph = Math.min(unit(406), field_22790 - unit(28)); px = (field_22789 - pw) / 2; py = (field_22790 - ph) / 2; cols = 4; cardH = unit(103); gridY = py + unit(76); visibleRows = Math.max(1, (ph - unit(75)) / (cardH + unit(7)));
		// The MOD MENU button is primary, so it is always drawn highlighted, and its action does
		// nothing.
		method_37063(new MenuButton(px + unit(32), py + unit(2), unit(88), unit(28), "MOD MENU", true, b -> {}).withIcon("grid"));
		// Six 29-unit icon buttons are spaced 31 units apart, starting 122 units in, so with the
		// layout above the gear spans x 157..186. The folder button opens the game directory,
		// which ModMenuTest expects to be Game.DIR.
		String[] quick = {"gear", "chat", "screen", "list", "rules", "folder"}; for (int i = 0; i < quick.length; i++) { String q = quick[i]; method_37063(new MenuButton(px + unit(122) + i * unit(31), py + unit(2), unit(29), unit(28), "", false, b -> { switch (q) { case "gear" -> field_22787.method_1507(new class_429(this, field_22787.field_1690)); case "chat" -> class_156.method_668().method_670("https://discord.gg/exampleinvite"); case "screen" -> field_22787.method_1507(new HudEditorScreen(this)); case "list" -> UiHelper.openMods(this); case "rules" -> class_156.method_668().method_670("https://rules.example"); case "folder" -> class_156.method_668().method_60932(field_22787.field_1697.toPath()); } }).withIcon(q)); }
		// Runs method_25419, the same exit as Right Shift, so this button also saves the config.
		method_37063(new MenuButton(px+pw-unit(30), py+unit(2), unit(28), unit(28), "", false, b -> method_25419()).withIcon("close").withTooltip("Close mod menu"));
		// The status text is read only once here, so the tooltip changes only when the screen is
		// rebuilt.
		method_37063(new GalaxyBadgeWidget(px+pw-unit(190), py+unit(2), unit(150), unit(28)).withTooltip(PresenceClient.status()));
		// Changing category rebuilds the whole screen so the selected button is highlighted.
		// Scroll resets to the top.
		String[] cats={"All","HUD","Style"}; for(int i=0;i<cats.length;i++){String c=cats[i];method_37063(new MenuButton(px+unit(12)+i*unit(63),py+unit(41),unit(57),unit(25),c.toUpperCase(Locale.ROOT),category.equals(c),b->{category=c;scroll=0;method_41843();}));}
		// Typing only refreshes the grid rather than rebuilding the screen, so the field keeps its
		// text and focus. On a rebuild the query is put back through method_1852. Input is limited
		// to 32 characters and the field is at least 70x18.
		int searchWidth = Math.max(70, unit(155)), searchHeight = Math.max(18, unit(24)); search=new class_342(field_22793, px+pw-searchWidth-unit(68), py+unit(41)+(unit(25)-searchHeight)/2, searchWidth, searchHeight, class_2561.method_43470("Search")); search.method_1880(32); search.method_47404(class_2561.method_43470("Search")); search.method_1852(query); search.method_1863(v->{query=v;scroll=0;refreshGrid();}); method_37063(search);
		// The heart toggle rebuilds the screen so its highlighted state follows favoritesOnly.
		method_37063(new MenuButton(px+pw-unit(60),py+unit(41),unit(25),unit(25),"",favoritesOnly,b->{favoritesOnly=!favoritesOnly;scroll=0;method_41843();}).withIcon("heart"));method_37063(new MenuButton(px+pw-unit(31),py+unit(41),unit(25),unit(25),"",false,b->field_22787.method_1507(new HudEditorScreen(this))).withIcon("screen"));
		// The grid is built last because refreshGrid needs pw, cols, visibleRows and gridY, which
		// are set above.
		refreshGrid();
	}
	/**
	 * Creates the favourites set if the config has none. The title match is a case-insensitive
	 * substring check using Locale.ROOT.
	 */
	private List<Module> filtered() { if(GalaxyClient.config.favorites==null)GalaxyClient.config.favorites=new HashSet<>(); return modules().stream().filter(m->(category.equals("All")||category.equals(m.group()))&&m.title().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))&&(!favoritesOnly||GalaxyClient.config.favorites.contains(m.title()))).toList(); }
	/**
	 * Scroll counts whole rows, clamped to 0..(rows - visibleRows). With 12 modules, 4 columns and
	 * 2 visible rows, the maximum scroll is 1, which shows indexes 4..11. Old cards are removed
	 * before new ones are added.
	 */
	private void refreshGrid(){for(MenuButton c:cards)method_37066(c);cards.clear();List<Module> list=filtered();int w=(pw-unit(30)-(cols-1)*unit(7))/cols;scroll=Math.clamp(scroll,0,Math.max(0,(list.size()+cols-1)/cols-visibleRows));for(int i=scroll*cols;i<Math.min(list.size(),(scroll+visibleRows)*cols);i++){Module m=list.get(i);int index=i-scroll*cols;FeatureCard card=new FeatureCard(px+unit(14)+(index%cols)*(w+unit(7)),gridY+(index/cols)*(cardH+unit(7)),w,cardH,m.title(),m.preview(),m.read(),m.write(),()->field_22787.method_1507(new HudSettingsScreen(this,m.title(),m.read(),m.write())));cards.add(card);method_37063(card);}}
	/**
	 * Each wheel event over the grid moves exactly one row, whatever its size. A positive sy
	 * scrolls up.
	 */
	@Override public boolean method_25401(double mx,double my,double sx,double sy){if(mx>=px&&mx<=px+pw&&my>=gridY&&my<py+ph){scroll+=(int)-Math.signum(sy);refreshGrid();return true;}return super.method_25401(mx,my,sx,sy);}
	/**
	 * Draws the backdrop scene only when field_22787.field_1687 is null.
	 */
	@Override public void method_25420(class_332 c,int mouseX,int mouseY,float deltaTicks){if(field_22787.field_1687==null)UiHelper.scene(c,field_22789,field_22790);}
	/**
	 * Alpha is at least 210, so the panel never drops below about 82% opacity. The scrollbar is
	 * drawn only when count > visibleRows, which keeps the thumb-position divisor above zero.
	 */
	@Override public void method_25394(class_332 c,int mouseX,int mouseY,float deltaTicks){c.method_25294(0,0,field_22789,field_22790,0x55000000);int bg=Math.max(210,(int)(GalaxyClient.config.menuOpacity*255f))<<24|0x202020;UiHelper.frame(c,px,py,pw,ph,bg,0xff474747);c.method_25294(px+2,py+unit(32),px+pw-2,py+unit(33),0xff080808);UiHelper.logo(c,px+unit(16),py+unit(6),unit(24));if(filtered().isEmpty())UiHelper.center(c,"No matching modules",field_22789/2,gridY+unit(36),0xffaaaaaa);int count=(filtered().size()+cols-1)/cols;if(count>visibleRows){int track=visibleRows*(cardH+unit(7))-unit(7),thumb=Math.max(unit(20),track*visibleRows/count),y=gridY+(track-thumb)*scroll/(count-visibleRows);c.method_25294(px+pw-unit(7),gridY,px+pw-unit(2),gridY+track,0xff101010);c.method_25294(px+pw-unit(6),y,px+pw-unit(3),y+thumb,0xffbe7aff);}super.method_25394(c,mouseX,mouseY,deltaTicks);}
	// Right Shift (344) closes the menu
	@Override public boolean method_25404(class_11908 input){if(input.comp_4795()==344){method_25419();return true;}return super.method_25404(input);}
	/**
	 * Every exit, whether by the close button or Right Shift, saves the config before returning to
	 * the parent screen.
	 */
	public void method_25419(){GalaxyClient.config.save();field_22787.method_1507(parent);}
	/**
	 * In Module, title is both the card label and the favourites key, and group must equal a
	 * category name to pass the filter. read and write are handed to both the card and
	 * HudSettingsScreen, so either one changes the same flag.
	 */
	public boolean method_25421(){return false;} private record Module(String title,String group,String preview,BooleanSupplier read,Consumer<Boolean> write){}
}
