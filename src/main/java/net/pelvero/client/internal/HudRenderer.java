/*
 * Turns each HUD element id into lines of text, measures them, and draws them at the position and
 * scale stored in the config. render walks IDS, skips disabled elements unless edit is set, and
 * skips text elements that produced no lines. Each element is drawn inside a pushed matrix, and in
 * edit mode an outline, handles and a name label are added on top. For example, fps placed at 1.0,
 * 1.0 with scale 0.85 on a 760x470 screen, with content at the 44x19 minimum, gives a 38x17 box
 * clamped to 722,453. Its text, drawn at 6,4, then lands at 727,456.
 */
package net.pelvero.client.internal;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.pelvero.client.ClientConfig;
import net.pelvero.client.GalaxyClient;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_640;

/**
 * Builds the text for each HUD element and draws it. Returns the drawn boxes for hit-testing in
 * edit mode.
 */
public final class HudRenderer {
	/**
	 * Elements are drawn in this order, so later ones cover earlier ones where they overlap.
	 */
	public static final String[] IDS = {"fps","coordinates","ping","durability","clock","session","watermark","keystrokes","speed","compass"}; private record Content(String id, List<String> lines, int width, int height){}
	/**
	 * Any id not listed falls through to the keystrokes flag.
	 */
	public static boolean enabled(String id){ClientConfig c=GalaxyClient.config;return switch(id){case "fps"->c.fps;case "coordinates"->c.coordinates;case "ping"->c.ping;case "durability"->c.durability;case "clock"->c.clock;case "session"->c.session;case "watermark"->c.watermark;case "speed"->c.speed;case "compass"->c.compass;default->c.keystrokes;};}
	/**
	 * Speed is velocity per tick times 20 ticks per second, so 0.2 gives "4.0 blocks/s". For the
	 * compass, yaw 0 gives S, 90 gives W, and -90 wraps to E. Session minutes never roll into
	 * hours, so 3725 s shows "62:05". Text elements are at least 44x18.
	 */
	private static Content content(String id,boolean preview){class_310 mc=class_310.method_1551();List<String> lines=new ArrayList<>();switch(id){case "fps"->lines.add(mc.method_47599()+" FPS");case "coordinates"->{if(mc.field_1724!=null){class_2338 p=mc.field_1724.method_24515();lines.add(p.method_10263()+" / "+p.method_10264()+" / "+p.method_10260());}else lines.add("X / Y / Z");}case "ping"->{int p=0;if(mc.field_1724!=null&&mc.method_1562()!=null){class_640 info=mc.method_1562().method_2871(mc.field_1724.method_5667());if(info!=null)p=info.method_2959();}lines.add(p+" ms");}case "speed"->{double speed=mc.field_1724==null?0:mc.field_1724.method_18798().method_37267()*20;lines.add(String.format(Locale.ROOT,"%.1f blocks/s",speed));}case "compass"->{String[]dir={"S","SW","W","NW","N","NE","E","SE"};float yaw=mc.field_1724==null?0:mc.field_1724.method_36454();lines.add(dir[Math.floorMod(Math.round(yaw/45),8)]+"  "+Math.floorMod((int)yaw,360)+"°");}case "clock"->lines.add(LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));case "session"->{long session=GalaxyClient.sessionStart==0?0:(System.nanoTime()-GalaxyClient.sessionStart)/1_000_000_000;lines.add(String.format("%02d:%02d session",session/60,session%60));}case "durability"->{if(mc.field_1724!=null){add(lines,"Tool",mc.field_1724.method_6047());for(var slot:new class_1304[]{class_1304.field_6169,class_1304.field_6174,class_1304.field_6172,class_1304.field_6166})add(lines,slot.method_5923(),mc.field_1724.method_6118(slot));}if(lines.isEmpty()&&preview)lines.add("Tool  1,561 / 1,561");}}if(id.equals("watermark"))return new Content(id,lines,53,36);if(id.equals("keystrokes"))return new Content(id,lines,62,56);int width=32;for(String l:lines)width=Math.max(width,mc.field_1772.method_27525(UiHelper.label(l)));return new Content(id,lines,width+12,Math.max(18,lines.size()*11+8));}
	/**
	 * Lists only damageable stacks, showing remaining uses out of the maximum.
	 */
	private static void add(List<String>lines,String name,class_1799 stack){if(stack.method_7963())lines.add(name+"  "+(stack.method_7936()-stack.method_7919())+" / "+stack.method_7936());}
	/**
	 * A non-finite scale falls back to 0.85. Positions are screen fractions, clamped so the box
	 * stays on screen: x 0.9 on a width of 400 with w 60 gives 340. The edit overlay is drawn
	 * after popMatrix, in unscaled screen coordinates.
	 */
	public static List<Box> render(class_332 c,boolean edit){class_310 mc=class_310.method_1551();ClientConfig cfg=GalaxyClient.config;List<Box>boxes=new ArrayList<>();for(String id:IDS){if(!edit&&!enabled(id))continue;Content content=content(id,edit);if(content.lines().isEmpty()&&!id.equals("watermark")&&!id.equals("keystrokes"))continue;var placement=cfg.placement(id);float scale=Float.isFinite(placement.scale)?Math.clamp(placement.scale,.45f,2.5f):.85f;int w=(int)Math.ceil(content.width()*scale),h=(int)Math.ceil(content.height()*scale);int x=Math.clamp((int)(placement.x*c.method_51421()),0,Math.max(0,c.method_51421()-w)),y=Math.clamp((int)(placement.y*c.method_51443()),0,Math.max(0,c.method_51443()-h));boxes.add(new Box(id,x,y,w,h,scale));c.method_51448().pushMatrix();c.method_51448().translate(x,y);c.method_51448().scale(scale,scale);int bg=(int)(cfg.hudOpacity*255)<<24|0x151515;if(cfg.panel&&!id.equals("keystrokes")&&!id.equals("watermark")){UiHelper.panel(c,0,0,content.width(),content.height(),bg);c.method_25294(0,0,1,content.height(),0xffae74ee);}if(id.equals("watermark"))UiHelper.logo(c,26,1,51);else if(id.equals("keystrokes")){key(c,21,0,19,17,"W",mc.field_1690.field_1894.method_1434(),bg);key(c,0,19,19,17,"A",mc.field_1690.field_1913.method_1434(),bg);key(c,21,19,19,17,"S",mc.field_1690.field_1881.method_1434(),bg);key(c,42,19,19,17,"D",mc.field_1690.field_1849.method_1434(),bg);key(c,0,39,61,17,"SPACE",mc.field_1690.field_1903.method_1434(),bg);}else{int yy=4;for(String line:content.lines()){c.method_51439(mc.field_1772,UiHelper.label(line),6,yy,0xfff0f3f8,false);yy+=11;}}c.method_51448().popMatrix();if(edit){c.method_73198(x-1,y-1,w+2,h+2,enabled(id)?0xaa8b8b8b:0x55444444);c.method_25294(x+w-5,y,x+w,y+5,0xff9ca6ab);UiHelper.panel(c,x+w-8,y+h-8,8,8,0xffff535b);c.method_25294(x+w-6,y+h-5,x+w-2,y+h-4,-1);UiHelper.icon(c,"gear",x+1,y+h-8,8,0xff57d9e8);c.method_51433(mc.field_1772,id.substring(0,1).toUpperCase()+id.substring(1),x,y+h+4,0xffeeeeee,false);}}return boxes;}
	/**
	 * Draws one keystrokes key. A pressed key gets a fixed translucent fill instead of the shared
	 * background, and the label is centred 4 units below the top. Sizes are unscaled because the
	 * matrix already holds the element's scale, so the 61-wide SPACE bar spans the three 19-wide
	 * keys plus their two 2-unit gaps.
	 */
	private static void key(class_332 c,int x,int y,int w,int h,String label,boolean active,int bg){UiHelper.panel(c,x,y,w,h,active?0xb06e519a:bg);UiHelper.center(c,label,x+w/2,y+4,0xfff0f3f8);}
	/**
	 * Edges are inclusive on all four sides.
	 */
	public record Box(String id,int x,int y,int width,int height,float scale){public boolean contains(double mx,double my){return mx>=x&&mx<=x+width&&my>=y&&my<=y+height;}}
}
