package com.selmerio.mixin;

import com.selmerio.TotemRefiller;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    /**
     * Inyecta al final de method_6095 (protección de muerte por totem).
     *
     * Si el protector salvó al jugador (return true), rellenamos
     * el totem del jugador del servidor.
     */
    @Inject(
            method = "method_6095",
            at = @At("RETURN")
    )
    private void selmerio$onCheckTotemDeathProtection(class_1282 damageSource,
                                                         CallbackInfoReturnable<Boolean> cir) {
        // A false return means no protection was applied this time, so there is nothing to refill.
        if (!cir.getReturnValue()) return;

        // Casting through Object lets the mixin test its target instance; only class_3222
        // instances are refilled, and other class_1309 entities are skipped.
        if (((Object) this) instanceof class_3222 serverPlayer) {
            TotemRefiller.refill(serverPlayer);
        }
    }
}
