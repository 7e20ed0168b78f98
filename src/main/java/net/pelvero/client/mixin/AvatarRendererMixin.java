/*
 * Hooks the return of the avatar renderer's name-tag check and forces it to true for the local
 * player's own avatar, so that player's name shows in third person.
 */
package net.pelvero.client.mixin;

import net.minecraft.class_1007;
import net.minecraft.class_11890;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1007.class)
public abstract class AvatarRendererMixin {
  @Inject(method = "method_74935(Lnet/minecraft/class_11890;D)Z", at = @At("RETURN"), cancellable = true)
  private void galaxy$ownThirdPersonName(class_11890 state, double distanceSq,
      CallbackInfoReturnable<Boolean> returnable) {
    class_310 client = class_310.method_1551();
    if (client.field_1724 == null || !state.method_5667().equals(client.field_1724.method_5667())) {
      return;
    }
    // The original result stands when the HUD is hidden, the view is first person, the avatar is
    // invisible, the player is spectating, or the avatar is 64 blocks or more away (a distanceSq
    // of 4096).
    if (client.field_1690.field_1842 || client.field_1690.method_31044().method_31034() || state.method_5767()
        || client.field_1724.method_7325() || distanceSq >= 64.0 * 64.0) {
      return;
    }
    returnable.setReturnValue(true);
  }
}
