/*
 * Draws a framed button whose fill and outline blend toward a highlight as a hover value eases
 * between 0 and 1. Each render first calls animate. It then centres the icon alone when the label
 * is blank, or otherwise lays out the icon and a label scaled to 0.85 of the UI font scale and
 * shortened to fit. Primary buttons keep the highlight outline and corner mark whatever the hover
 * value. withTooltip and withIcon return the button, so they can be chained onto the constructor.
 */
package net.pelvero.client.internal;

import java.time.Duration;

import net.pelvero.client.GalaxyClient;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_7919;

/** Menu button with an animated hover state, optional icon and tooltip. */
public class MenuButton extends class_4185 {
	/**
	 * hover stays within 0..1 because animate only moves it part of the way toward 0 or 1. last
	 * holds the previous frame time, so the first step is measured from construction.
	 */
	private final boolean primary; private String icon = "", tooltipText = ""; protected float hover; private long last = System.nanoTime();
	/**
	 * The tooltip defaults to the button text and appears after 220 ms.
	 */
	public MenuButton(int x,int y,int width,int height,String text,boolean primary,class_4185.class_4241 action){super(x,y,width,height,UiHelper.label(text),action,field_40754);this.primary=primary;method_47402(Duration.ofMillis(220));if(!text.isBlank())withTooltip(text);}
	/**
	 * Compares the new text with the stored text before rebuilding the tooltip, so calling it
	 * again with the same text does nothing. The constructor's call sets the label as the first
	 * tooltip, and a later call replaces it.
	 */
	public MenuButton withTooltip(String text){ if(!text.equals(tooltipText)){ tooltipText=text; method_47400(class_7919.method_47407(UiHelper.label(text))); } return this; }
	/**
	 * Only icon-only buttons get a tooltip named after the icon. Labelled buttons keep their text
	 * tooltip.
	 */
	public MenuButton withIcon(String icon){ this.icon=icon; if(method_25369().getString().isBlank())withTooltip(switch(icon){case "chat"->"Discord";case "rules"->"Server rules";case "folder"->"Minecraft folder";case "heart"->"Favourite modules";case "list"->"Installed mods";case "screen"->"Edit HUD";case "gear"->"Options";case "close"->"Close";default->"Galaxy Client";}); return this; }
	/**
	 * dt is capped at 0.1 s so that a stalled frame cannot overshoot. The hover value eases at a
	 * rate of 14 per second, or jumps straight to its target with reduced motion.
	 */
	protected void animate(){long now=System.nanoTime();float dt=Math.min(.1f,(now-last)/1_000_000_000f);last=now;float target=method_25367()?1:0;hover=GalaxyClient.config.reducedMotion?target:hover+(target-hover)*Math.min(1,dt*14);}
	/**
	 * Icon-only buttons return early. Long labels are first trimmed until they fit and then
	 * trimmed again to leave room for the ellipsis, always keeping at least one character.
	 */
	@Override protected void method_75752(class_332 c,int mouseX,int mouseY,float deltaTicks){animate();int x=method_46426(),y=method_46427(),w=method_25368(),h=method_25364();int fill=UiHelper.blend(0xEE202020,0xF02C2635,hover),line=primary?0xFFB877FA:UiHelper.blend(0xFF484848,0xFFB877FA,hover);UiHelper.frame(c,x,y,w,h,fill,line);if(primary){c.method_25294(x+w-5,y+1,x+w-1,y+2,0xFFECD8FF);c.method_25294(x+w-2,y+1,x+w-1,y+5,0xFFECD8FF);}class_327 font=class_310.method_1551().field_1772;int text=!field_22763?0xFF777777:primary?0xFFCC9DFF:0xFFE0E0E0;int iconSize=UiHelper.unit(9);int gap=UiHelper.unit(7);String label=method_25369().getString();if(label.isBlank()){if(!this.icon.isEmpty())UiHelper.icon(c,this.icon,x+(w-iconSize)/2,y+(h-iconSize)/2,iconSize,text);return;}float s=UiHelper.fontScale()*.85f;String value=label;int iconSpace=this.icon.isEmpty()?0:iconSize+gap;float available=Math.max(1,w-UiHelper.unit(14)-iconSpace);while(value.length()>1&&font.method_27525(UiHelper.label(value))*s>available)value=value.substring(0,value.length()-1);if(!value.equals(label)){while(value.length()>1&&font.method_27525(UiHelper.label(value+"…"))*s>available)value=value.substring(0,value.length()-1);value=value+"…";}float contentWidth=font.method_27525(UiHelper.label(value))*s+iconSpace;float tx=x+(w-contentWidth)/2;if(!this.icon.isEmpty()){UiHelper.icon(c,this.icon,Math.round(tx),y+(h-iconSize)/2,iconSize,text);tx+=iconSpace;}c.method_51448().pushMatrix();c.method_51448().translate(tx,y+(h-9*s)/2);c.method_51448().scale(s,s);c.method_51439(font,UiHelper.label(value),0,0,text,false);c.method_51448().popMatrix();}
}
