/*
 * Writes a customizing file with two contact centers into a temporary directory and points the
 * system properties at it before any test runs. The test then checks that the centers come back in
 * index order and that sessions are opened only on configured aliases.
 */
package com.sap.bcb;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/** Sessions on the contact centers of the customizing. */
public class ContactCenterJobTest {

    @BeforeClass
    public static void writeCustomizing() throws Exception {
        File dir = Files.createTempDirectory("bcb").toFile();
        // The customizing file goes into a bcb subdirectory of the directory that sys.global.dir
        // is set to below.
        new File(dir, "bcb").mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, "bcb/bcb_customizing.properties"))) {
            w.write("MaxCC=2\nDefaultCC=Second\n"
                + "cc0Id=First\ncc0Host=localhost\ncc0Port=1080\n"
                + "cc1Id=Second\ncc1Host=localhost\ncc1Port=1081\n");
        }
        System.setProperty("sys.global.dir", dir.getPath());
        System.setProperty("log.file", new File(dir, "bcb.log").getPath());
    }

    @Test
    public void sessionsOnConfiguredContactCentersOnly() throws Exception {
        BcbContactCenter[] centers = BcbSystem.getContactCenters();
        assertEquals(2, centers.length);
        assertEquals("First", centers[0].getId());
        assertEquals("Second", centers[1].getId());

        // With no alias given, the first context uses the DefaultCC alias, Second, rather than the
        // first center listed.
        assertEquals("Second", new BcbSession("SMITH", "EN").getContext(0).getCcSystem());
        assertEquals("First", new BcbSession("SMITH", "EN", "First").getContext(0).getCcSystem());
        try {
            new BcbSession("SMITH", "EN", "Unknown");
            fail("unknown contact center accepted");
        } catch (BcbException e) {
            assertEquals("The contact center Unknown is not configured", e.getMessage());
        }
    }
}
