package com.lornevio.teacher_xia;

import android.app.Activity;

import com.lornevio.teacher_xia.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import xia.backend.BackendServer;

/**
 * The start command (README): starts the backend stand-in, launches the launcher activity under Robolectric,
 * prints the texts of the screen shown and writes a PNG of it to target/screenshots/start.png.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        try (BackendServer server = Screens.backend()) {
            System.out.println("backend stand-in at " + server.baseUrl());
            Activity launcher = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Screens.waitUntil(() -> true);
            System.out.println("screen: " + launcher.getClass().getSimpleName());
            for (String text : Screens.texts(launcher)) System.out.println("  " + text);
            File png = Screens.png(launcher, "start");
            System.out.println("screenshot: " + png.getAbsolutePath());
        }
    }
}
