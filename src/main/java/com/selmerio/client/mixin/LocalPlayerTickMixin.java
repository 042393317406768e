/*
 * Calls ClientTotemRefiller.onClientTick at the end of every class_746.method_5773 run, which
 * drives the deferred refill countdown.
 */
package com.selmerio.client.mixin;

import com.selmerio.client.ClientTotemRefiller;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public abstract class LocalPlayerTickMixin {
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void selmerio$onTick(CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not a declared subtype of
        // class_746.
        ClientTotemRefiller.onClientTick((class_746) (Object) this);
    }
}
