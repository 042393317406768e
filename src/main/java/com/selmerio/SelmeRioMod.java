/*
 * Defines the mod id and the shared logger that the client classes write to, and logs one line on
 * initialization.
 */
package com.selmerio;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelmeRioMod implements ModInitializer {
	public static final String MOD_ID = "selmerio";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Totem Auto-Refill loaded");
	}
}
