/*
 * Hooks the return of class_897's name-tag text method and swaps in the badged name for entities
 * on the presence roster.
 */
package net.pelvero.client.mixin;

import net.pelvero.client.internal.NameBadge;
import net.pelvero.client.internal.PresenceClient;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_897.class)
public abstract class EntityRendererMixin {
  /**
   * Prefixes the name tag of every Galaxy user, the player included, with the badge glyph.
   */
  @Inject(method = "method_62426(Lnet/minecraft/class_1297;)Lnet/minecraft/class_2561;", at = @At("RETURN"), cancellable = true)
  private void galaxy$badgeName(class_1297 entity, CallbackInfoReturnable<class_2561> returnable) {
    // Any other entity keeps the name the target method computed.
    if (PresenceClient.has(entity.method_5667())) {
      // Decorates the value the target already produced, so the original name and its styling stay
      // after the glyph.
      returnable.setReturnValue(NameBadge.decorate(returnable.getReturnValue()));
    }
  }
}
