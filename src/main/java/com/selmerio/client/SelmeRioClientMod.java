package com.selmerio.client;

import com.selmerio.SelmeRioMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SelmeRioClientMod implements ClientModInitializer {
    /**
     * Nothing is registered here, so this method only logs; refill behaviour runs from the two
     * mixins.
     */
    @Override
    public void onInitializeClient() {
        // The actual hooks live in GameRendererMixin (totem-used signal) and
        // LocalPlayerTickMixin (timed swap).
        SelmeRioMod.LOGGER.info("Totem Auto-Refill client-side totem detection loaded");
    }
}
