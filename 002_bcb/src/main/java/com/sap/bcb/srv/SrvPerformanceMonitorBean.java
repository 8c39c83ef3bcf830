/*
 * Exposes the static PerformanceMonitor controls as session bean methods: each method only
 * forwards its arguments to the matching static call, and the bean keeps no state of its own.
 */
package com.sap.bcb.srv;

public class SrvPerformanceMonitorBean implements javax.ejb.SessionBean {

    public void ejbCreate() throws javax.ejb.CreateException, javax.ejb.EJBException {}
    public void ejbActivate() throws javax.ejb.EJBException {}
    public void ejbPassivate() throws javax.ejb.EJBException {}
    public void ejbRemove() throws javax.ejb.EJBException {}

    /**
     * The context is not stored, since no method here needs it.
     */
    public void setSessionContext (javax.ejb.SessionContext context)
        throws javax.ejb.EJBException {}	

    /**
     * Returns the result of PerformanceMonitor.switchOn unchanged.
     */
    public boolean switchOn(boolean withSOAP) throws javax.ejb.EJBException {
        return com.sap.bcb.common.PerformanceMonitor.switchOn(withSOAP);
    }

    public void switchOff() throws javax.ejb.EJBException {
        com.sap.bcb.common.PerformanceMonitor.switchOff();
    }

    public void initialize() throws javax.ejb.EJBException {
        com.sap.bcb.common.PerformanceMonitor.initialize();
    }

    public void writeToLog(String heading, boolean withSOAP) throws javax.ejb.EJBException {
        com.sap.bcb.common.PerformanceMonitor.writeToLog(heading, withSOAP);
    }
}
