package com.sap.bcb.test;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

import javax.rmi.PortableRemoteObject;

import com.sap.bcb.BcbChangedItemAttributes;
import com.sap.bcb.BcbContainer;
import com.sap.bcb.BcbContainerChangeEventSink;
import com.sap.bcb.BcbException;
import com.sap.bcb.BcbItem;
import com.sap.bcb.BcbTextElement;
import com.sap.bcb.ccs.CcsUserInterface;
import com.sap.bcb.ccs.CcsUserInterfaceHome;
import com.sap.bcb.common.Customizing;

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

    /** The simulator console (CcsUserInterfaceBean). */
    public static CcsUserInterface console() throws Exception {
        Object home = Customizing.getInitialContext().lookup("CcsUserInterfaceBean");
        return ((CcsUserInterfaceHome) PortableRemoteObject.narrow(home, CcsUserInterfaceHome.class)).create();
    }

    public interface Call {
        void run() throws Exception;
    }

    /** Asserts that the call fails with a BcbException of the area and error code, and returns it. */
    public static BcbException assertRejected(int area, int error, Call call) throws Exception {
        try {
            call.run();
        } catch (BcbException e) {
            assertEquals(area + "/" + error, e.getAreaCode() + "/" + e.getErrorCode());
            return e;
        }
        throw new AssertionError("expected " + area + "/" + error);
    }

    /**
     * Records container events as "new|changed|deleted:<item id>:<status>:<processing status>:<attached data>"
     * and "ended:<reason id>", and the items of new and changed events; has and await look at events since mark().
     */
    public static class Sink implements BcbContainerChangeEventSink {
        public final List<String> events = new CopyOnWriteArrayList<>();
        public final List<BcbItem> items = new CopyOnWriteArrayList<>();
        private volatile int mark;

        private void add(String event, BcbItem item) {
            events.add(event + ":" + item.getId() + ":" + item.getCurrentStatus().getId() + ":"
                + item.getProcessingStatus().getId() + ":" + item.getAttachedData());
        }
        public void itemNew(BcbItem item) {
            items.add(item);
            add("new", item);
        }
        public void itemChanged(BcbItem item, BcbChangedItemAttributes changed) {
            items.add(item);
            add("changed", item);
        }
        public void itemDeleted(BcbItem item, BcbChangedItemAttributes changed) {
            add("deleted", item);
        }
        public void containerChanged(BcbContainer container) {
        }
        public void containerDeleted(BcbContainer container) {
        }
        public void subscriptionEnded(BcbTextElement reason) {
            events.add("ended:" + reason.getId());
        }

        public void mark() {
            mark = events.size();
        }

        /** Whether an event since mark() begins with the parts, e.g. has("new", id) or has("changed", id, status). */
        public boolean has(String... parts) {
            String event = String.join(":", parts);
            return events.stream().skip(mark).anyMatch(e -> e.equals(event) || e.startsWith(event + ":"));
        }

        /** Asserts that has(parts) within 10 seconds. */
        public void await(String... parts) throws Exception {
            assertTrue(String.join(":", parts) + " not in " + events, TestServer.await(() -> has(parts), 10));
        }

        /** Asserts that within 10 seconds an event since mark() reports the item with the status. */
        public void await(BcbItem item, String status) throws Exception {
            String id = item.getId();
            assertTrue(id + ":" + status + " not in " + events, TestServer.await(
                () -> has("new", id, status) || has("changed", id, status) || has("deleted", id, status), 10));
        }

        /** The first reported item with the id, waiting up to 10 seconds for it. */
        public BcbItem item(String id) throws Exception {
            assertTrue(id + " not in " + events, TestServer.await(() -> items.stream().anyMatch(i -> i.getId().equals(id)), 10));
            return items.stream().filter(i -> i.getId().equals(id)).findFirst().get();
        }
    }
}
