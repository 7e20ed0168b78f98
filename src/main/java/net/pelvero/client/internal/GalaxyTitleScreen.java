/*
 * Title screen shown in place of class_442. It lays out a centred column of five buttons, a quit
 * button near the bottom, an invite button at the top left, five icon buttons at the top right and
 * a box with the session name beside them. Buttons that need method_29043 are disabled through
 * field_22763 when it returns false.
 */
package net.pelvero.client.internal;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_412;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_500;
import net.minecraft.class_526;
import net.minecraft.class_639;
import net.minecraft.class_642;

public final class GalaxyTitleScreen extends class_437 {
    private int x,y,w,bh,gap,logoY,logoW;
    public GalaxyTitleScreen(){super(class_2561.method_43470("Galaxy Client"));}
    private int u(int v){return UiHelper.unit(v);}
    @Override protected void method_25426(){w=u(143);bh=u(30);gap=u(5);x=(field_22789-w)/2;y=field_22790/2-u(24);logoW=u(112);logoY=y-u(89);
        method_37063(new MenuButton(x,y,w,bh,"SINGLEPLAYER",false,b->field_22787.method_1507(new class_526(this))).withIcon("skin"));
        // method_37063 returns the added button, so its field_22763 can be set in the same
        // statement. The value is read once per init.
        method_37063(new MenuButton(x,y+bh+gap,w,bh,"MULTIPLAYER",false,b->field_22787.method_1507(new class_500(this))).withIcon("list")).field_22763=field_22787.method_29043();
        method_37063(new MenuButton(x,y+2*(bh+gap),w,bh,"GALAXY MODS",false,b->field_22787.method_1507(new GalaxyModMenuScreen(this))).withIcon("grid"));
        method_37063(new MenuButton(x,y+3*(bh+gap),w,bh,"EDIT HUD",false,b->field_22787.method_1507(new HudEditorScreen(this))).withIcon("screen"));
        // The lambda checks method_29043 again before connecting, because the enabled state was
        // fixed at init.
        method_37063(new MenuButton(x,y+4*(bh+gap),w,bh,"GALAXY SMP",true,b->{if(!field_22787.method_29043())return;String address="play.server.example";class_412.method_36877(this,field_22787,class_639.method_2950(address),new class_642("Galaxy SMP",address,class_642.class_8678.field_45611),false,null);}).withIcon("play")).field_22763=field_22787.method_29043();
        method_37063(new MenuButton(x,field_22790-u(60),w,bh,"QUIT GAME",false,b->field_22787.method_1592()));
        method_37063(new MenuButton(u(8),u(8),u(125),u(31),"JOIN OUR DISCORD",true,b->class_156.method_668().method_670("https://discord.gg/exampleinvite")).withIcon("chat"));
        // With u returning its input, five 31-wide icons spaced 34 apart start 179 from the right
        // edge and end at width-12.
        String[] quick={"grid","chat","screen","gear","folder"}; int qx=field_22789-u(179); for(int i=0;i<quick.length;i++){String q=quick[i];method_37063(new MenuButton(qx+i*u(34),u(8),u(31),u(31),"",false,b->{switch(q){case "grid"->field_22787.method_1507(new GalaxyModMenuScreen(this));case "chat"->class_156.method_668().method_670("https://discord.gg/exampleinvite");case "screen"->field_22787.method_1507(new HudEditorScreen(this));case "gear"->field_22787.method_1507(new class_429(this,field_22787.field_1690));case "folder"->class_156.method_668().method_60932(field_22787.field_1697.toPath());}}).withIcon(q));}}
    @Override public void method_25420(class_332 g,int mx,int my,float pt){UiHelper.scene(g,field_22789,field_22790);g.method_25294(0,0,field_22789,field_22790,0x33000000);}
    /**
     * The name box ends at width-187, which leaves 8 before the icon row. It is drawn before super
     * so the buttons draw over it, and the footer text is drawn after.
     */
    @Override public void method_25394(class_332 g,int mx,int my,float pt){UiHelper.logo(g,field_22789/2,logoY,logoW);int tw=u(112),tx=field_22789-u(299);UiHelper.frame(g,tx,u(8),tw,u(31),0xEE202020,0xFF484848);UiHelper.icon(g,"skin",tx+u(9),u(19),u(9),0xFFBBBBBB);UiHelper.text(g,field_22787.method_1548().method_1676(),tx+u(25),u(18),0xFFDDDDDD);super.method_25394(g,mx,my,pt);UiHelper.center(g,"Galaxy Client 0.9.4  /  Minecraft 1.21.11",field_22789/2,field_22790-u(18),0xFFA7A0AF);}
    @Override public boolean method_25422(){return false;}
}
