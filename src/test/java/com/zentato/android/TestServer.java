/*
 * Starts the server stand-in (stubs/server/ZentaToServer.java) once per test JVM as a child process on a free loopback
 * port, stops it when the JVM exits, and points the app's preferences (AppPreferences2, file "zentatoPrefs") at it.
 */
package com.zentato.android;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public final class TestServer {

    private static URI address;

    private TestServer() {
    }

    /** The stand-in's base address (http://127.0.0.1:port), starting it on first use. */
    public static synchronized URI address() {
        if (address == null) {
            address = start();
        }
        return address;
    }

    public static int port() {
        return address().getPort();
    }

    /** Stops the stand-in (the app then reaches no server); the next address() starts a fresh one. */
    public static synchronized void stop() {
        if (process != null) {
            process.destroy();
            process = null;
            address = null;
        }
    }

    private static Process process;

    private static final java.util.Queue<String> requests = new java.util.concurrent.ConcurrentLinkedQueue<>();

    /** The requests the stand-in has answered so far, as it logs them: "METHOD /path?query -> status". */
    public static java.util.List<String> requests() {
        return new java.util.ArrayList<>(requests);
    }

    /** Writes the server scheme, host and port where AppPreferences2 reads them. */
    public static void pointAppAtServer() {
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("zentatoPrefs", Context.MODE_PRIVATE)
                .edit()
                .putString("zentato.prefs.connection_scheme", "http")
                .putString("pref_svc_hostname", "127.0.0.1")
                .putString("pref_port", Integer.toString(port()))
                .commit();
    }

    private static URI start() {
        File base = new File(System.getProperty("user.dir"));
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        try {
            process = new ProcessBuilder(java, "stubs/server/ZentaToServer.java", "--port", "0",
                    "--data", "stubs/server/data")
                    .directory(base)
                    .redirectErrorStream(true)
                    .start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            BufferedReader out = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            // First line: "ZentaTo server stand-in listening on http://127.0.0.1:<port>"
            String line = out.readLine();
            if (line == null || !line.contains("http://")) {
                process.destroy();
                throw new IllegalStateException("server stand-in did not start: " + line);
            }
            Thread drain = new Thread(() -> {
                try {
                    for (String answered; (answered = out.readLine()) != null; ) {
                        requests.add(answered); // "METHOD /path?query -> status"
                    }
                } catch (IOException ignored) {
                    // the process ended
                }
            }, "server-stand-in-output");
            drain.setDaemon(true);
            drain.start();
            return URI.create(line.substring(line.indexOf("http://")).trim());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
