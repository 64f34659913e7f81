package com.jalvobex.nw;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import backend.ApiServer;

/** The README's start command: the API stand-in, then the launcher activity under Robolectric (see LaunchScreen). */
public class ShowApp {
    public static void main(String[] args) {
        // Port 0 lets the system pick a free port; base() hands the real address to the app
        // through nw.api.
        ApiServer server = ApiServer.start(0);
        System.setProperty("nw.api", server.base());
        Result result = new JUnitCore().run(LaunchScreen.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
