/*
 * Reads product information from the simulator over SOAP through BcbSystem and checks the
 * interface versions it reports as compatible: 3.00 is accepted and 2.00 is not.
 */
package com.sap.bcb.test;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sap.bcb.BcbSession;
import com.sap.bcb.BcbSystem;
import com.sap.bcb.common.ProductInformation;

/** Product information and compatibility with the simulator over SOAP. */
public class SystemJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void productInformationAndCompatibility() throws Exception {
        BcbSession session = new BcbSession("SYSADMIN", "EN");
        // Sends this client's own version and receives the simulator's product name, interface
        // version and message groups.
        ProductInformation info = BcbSystem.exchangeProductInformation(session, BcbSystem.getBcbVersion());
        assertEquals("SAP Contact Center Simulator", info.getProductName());
        assertEquals("3.00", info.getIciVersion());
        assertTrue(Arrays.asList(info.getIciMessageGroups()).contains(BcbSystem.ICI_GROUP_TELEPHONY));

        assertTrue(BcbSystem.checkCompatibility(session, "3.00"));
        // An older interface version must be refused, not just any version accepted.
        assertFalse(BcbSystem.checkCompatibility(session, "2.00"));
    }
}
