package com.selmerio;

import net.fabricmc.loader.Knot;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Starts the stand-in loader, so that JUnit loads the tests through its class loader.
public class KnotSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            // JUnit loads the test classes through the context class loader, so without this line
            // the tests would run without the mixins applied.
            Thread.currentThread().setContextClassLoader(Knot.start());
        } catch (Exception e) {
            // start throws checked exceptions, which this override cannot declare.
            throw new IllegalStateException(e);
        }
    }
}
