package com.valtebex.ayurvedicdoctor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

/**
 * The host's part that Robolectric leaves out: the stand-in server of stubs/server as a process of
 * its own, and a main looper that runs until the app's background work has shown its result.
 */
public final class Host {

    /** The portal's data file that the server reads: a copy of the sample, which tests may change. */
    public static final Path PORTAL_DATA = Paths.get("target/stub-data/portal.tsv");
    public static final Path PORTAL_SAMPLE = Paths.get("stubs/server/portal.tsv");

    private Host() {
    }

    /** Starts the stand-in server on port 443 unless one is listening there already. */
    public static synchronized void startStubServer() throws Exception {
        if (listening()) {
            return;
        }
        Files.createDirectories(PORTAL_DATA.getParent());
        Files.copy(PORTAL_SAMPLE, PORTAL_DATA, StandardCopyOption.REPLACE_EXISTING);
        Process server = new ProcessBuilder(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dstub.portal=" + PORTAL_DATA, "stubs/server/StubServer.java")
                .redirectErrorStream(true)
                .redirectOutput(new File("target/stub-server.log"))
                .start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        for (long end = System.currentTimeMillis() + 60_000; !listening(); Thread.sleep(200)) {
            if (!server.isAlive() || System.currentTimeMillis() > end) {
                throw new IllegalStateException("stub server did not start; see target/stub-server.log");
            }
        }
    }

    /**
     * Runs the main looper until the condition holds, or for at most 20 seconds. The looper runs
     * once more after the condition first holds, so that what background work posted runs too.
     */
    public static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            boolean done = condition.getAsBoolean();
            shadowOf(Looper.getMainLooper()).idle();
            if (done) {
                return true;
            }
        }
        return false;
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 443), 500);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
