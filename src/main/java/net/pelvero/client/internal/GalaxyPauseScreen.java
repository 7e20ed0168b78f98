/*
 * Pause menu shown in place of a class_433, which it keeps so that its bottom row and its
 * disconnect button can press that screen's own buttons. method_25426 computes the layout fields
 * and adds every button. method_25394 reads y from those fields to place the logo, so it relies on
 * init having run first.
 */
package net.pelvero.client.internal;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_433;
import net.minecraft.class_437;

public final class GalaxyPauseScreen extends class_437 {
    private final class_433 original; private int x,y,w,bh,gap;
    public GalaxyPauseScreen(class_433 original){super(class_2561.method_43470("Galaxy pause menu"));this.original=original;}
    /**
     * Every size passes through UiHelper.unit. Five buttons form a centered column whose top sits u(38)
     * above the middle.
     */
    private int u(int v){return UiHelper.unit(v);} @Override protected void method_25426(){w=u(157);bh=u(30);gap=u(6);x=(field_22789-w)/2;y=field_22790/2-u(38);
        // Rows step down by bh+gap. With u returning its input, bh=30 and gap=6 put the fifth
        // button 144 below y.
        method_37063(new MenuButton(x,y,w,bh,"BACK TO GAME",true,b->field_22787.method_1507(null)).withIcon("back"));
        method_37063(new MenuButton(x,y+bh+gap,w,bh,"GALAXY MODS",false,b->field_22787.method_1507(new GalaxyModMenuScreen(this))).withIcon("grid"));
        method_37063(new MenuButton(x,y+2*(bh+gap),w,bh,"EDIT HUD",false,b->field_22787.method_1507(new HudEditorScreen(this))).withIcon("screen"));
        method_37063(new MenuButton(x,y+3*(bh+gap),w,bh,"OPTIONS",false,b->field_22787.method_1507(new class_429(this,field_22787.field_1690))).withIcon("gear"));
        method_37063(new MenuButton(x,y+4*(bh+gap),w,bh,"DISCONNECT",false,b->disconnect()).withIcon("exit"));
        // q is copied on each pass so that each lambda captures its own name. With u returning its
        // input, four 31-wide buttons spaced 34 apart start 145 from the right edge and end at
        // width-12.
        String[] quick={"chat","list","folder","rules"}; for(int i=0;i<quick.length;i++){String q=quick[i]; method_37063(new MenuButton(field_22789-u(145)+i*u(34),u(9),u(31),u(31),"",false,b->{switch(q){case "chat"->class_156.method_668().method_670("https://discord.gg/exampleinvite");case "list"->UiHelper.openMods(this);case "folder"->class_156.method_668().method_60932(field_22787.field_1697.toPath());case "rules"->class_156.method_668().method_670("https://rules.example");}}).withIcon(q));}
        // The row is 3*cw plus two u(6) gaps wide, so subtracting half of that width from the
        // middle centres it. With u as identity, the row is 312 wide.
        int cw=u(100),cx=field_22789/2-(3*cw+u(12))/2; method_37063(new MenuButton(cx,field_22790-u(37),cw,u(23),"ADVANCEMENTS",false,b->originalAction("gui.advancements"))); method_37063(new MenuButton(cx+cw+u(6),field_22790-u(37),cw,u(23),"STATISTICS",false,b->originalAction("gui.stats"))); method_37063(new MenuButton(cx+2*(cw+u(6)),field_22790-u(37),cw,u(23),"REPORTING",false,b->originalAction("menu.playerReporting")));}
    // Presses the vanilla pause menu button whose label matches the given translation key
    private void originalAction(String key){String label=class_2561.method_43471(key).getString(); for(class_364 child:original.method_25396()){ if(child instanceof class_4185 button && button.field_22763 && button.method_25369().getString().equals(label)){button.method_25306(null);return;}}}
    /**
     * Accepts either the menu.disconnect or the menu.returnToMenu label without checking
     * field_22763. When neither is found, it shows the original screen instead.
     */
    private void disconnect(){for(class_364 child:original.method_25396())if(child instanceof class_4185 b&&(b.method_25369().getString().equals(class_2561.method_43471("menu.disconnect").getString())||b.method_25369().getString().equals(class_2561.method_43471("menu.returnToMenu").getString()))){b.method_25306(null);return;}field_22787.method_1507(original);}
    @Override public void method_25420(class_332 g,int mx,int my,float pt){if(field_22787.field_1687==null)UiHelper.scene(g,field_22789,field_22790);} @Override public void method_25394(class_332 g,int mx,int my,float pt){g.method_25294(0,0,field_22789,field_22790,0x66000000);UiHelper.logo(g,field_22789/2,y-u(94),u(120));super.method_25394(g,mx,my,pt);} @Override public void method_25419(){field_22787.method_1507(null);}
}
