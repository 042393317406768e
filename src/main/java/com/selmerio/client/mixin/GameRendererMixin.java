/*
 * Hooks the start of class_757's method_3189, logs the given stack and, when a local player
 * exists, arms the refill countdown. The stack is only logged and never checked, so every call
 * schedules a refill check whatever item it carries.
 */
package com.selmerio.client.mixin;

import com.selmerio.SelmeRioMod;
import com.selmerio.client.ClientTotemRefiller;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public abstract class GameRendererMixin {
    /**
     * Runs when the client displays an item activation; treated as the signal that the
     * local player used a totem, scheduling a refill check.
     */
    @Inject(method = "method_3189", at = @At("HEAD"))
    private void selmerio$onDisplayItemActivation(class_1799 stack, CallbackInfo ci) {
        SelmeRioMod.LOGGER.info("[selmerio] displayItemActivation fired, stack={}", stack);
        class_746 player = class_310.method_1551().field_1724;
        // When field_1724 is null, the countdown is left as it was.
        if (player == null) {
            SelmeRioMod.LOGGER.info("[selmerio] no local player, abort");
            return;
        }

        ClientTotemRefiller.onLocalPlayerTotemUsed(player);
    }
}
