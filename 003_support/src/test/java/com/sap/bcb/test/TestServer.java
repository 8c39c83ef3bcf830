package com.sap.bcb.test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import standin.Server;

/**
 * Starts the server stand-in once per test JVM on a free port, with a copy of the config folder
 * whose simulator paths point into the copy. Log lines go to bcb.log in that copy.
 */
public final class TestServer {

    private static File home;

    private TestServer() {
    }

    /** Starts the server if it isn't running and returns sys.global.dir. */
    public static synchronized File start() throws Exception {
        if (home == null) {
            Path dir = Files.createTempDirectory("bcb");
            Path source = new File("../config").toPath();
            try (Stream<Path> files = Files.walk(source)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    Path target = dir.resolve(source.relativize(p).toString());
                    if (Files.isDirectory(p)) {
                        Files.createDirectories(target);
                    } else {
                        Files.copy(p, target);
                    }
                }
            }
            Path ccs = dir.resolve("bcb/bcb_ccs.properties");
            String text = new String(Files.readAllBytes(ccs), StandardCharsets.UTF_8);
            text = text.replace("config/bcb/ccs/", dir.resolve("bcb/ccs").toString() + "/");
            Files.write(ccs, text.getBytes(StandardCharsets.UTF_8));
            System.setProperty("log.file", dir.resolve("bcb.log").toString());
            Server.start(0, dir.toString());
            home = dir.toFile();
        }
        return home;
    }

    /** The log written so far. */
    public static String log() throws Exception {
        return new String(Files.readAllBytes(new File(home, "bcb.log").toPath()), StandardCharsets.UTF_8);
    }

    /** Waits up to the given seconds until the condition holds. */
    public static boolean await(Callable<Boolean> condition, int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            if (Boolean.TRUE.equals(condition.call())) {
                return true;
            }
            Thread.sleep(50);
        }
        return Boolean.TRUE.equals(condition.call());
    }
}
