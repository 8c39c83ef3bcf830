package com.sap.bcb.ici;

import com.sap.bcb.ccs.CcsPhoneManager;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.PhoneCall;
import com.sap.bcb.common.SoapException;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session Bean for queries about PhoneLines. The line is identified by its line number.
 */
public class IciPhoneLineBean implements SessionBean {

    private transient TraceWriter log;

    /**
     * Create a new IciPhoneLine session bean.
     */
    public void ejbCreate() {
    }

    /**
     * Called by the container before removing the session bean instance.
     */
    public void ejbRemove() throws EJBException {
    }

    /**
     * Called by the container to retrieve a logger.
     */
    public void ejbActivate() throws EJBException {
        log = TraceWriter.getLog(this);
    }

    /**
     * Remove reference to logger.
     */
    public void ejbPassivate() throws EJBException {
        log = null;
    }

    /**
     * Called by the container to retrieve a logger.
     *
     * @param sessionContext
     *            context of the a session bean instance.
     */
    public void setSessionContext(SessionContext sessionContext)
        throws EJBException {
        log = TraceWriter.getLog(this);
    }

    /**
     * Current calls on the phone line.
     *
     * @param hUser
     *            id of the user
     * @param hLanguage
     *            language used by the user
     * @param lineNumber
     *            id of the server phone line
     */
    public PhoneCall[] getCalls(String hUser, String hLanguage,
        String lineNumber) throws EJBException, SoapException {

        String subloc = "getCalls";

        log.setUser(hUser);
        log.setChannel("1");
        log.setContainer(lineNumber);
        log.setItem("");
        String entryId = log.writeEntry(subloc);
        log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
        log.writeParam(subloc, "lineNumber", lineNumber);
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);

        PhoneCall callList[] = null;

        try {
            /*
             * check line id
             */
            if (lineNumber.length() <= 0) {
                log.writeParamValueMissing(subloc, "lineNumber");
                throw new InternalException(log, 5, 1);
            }

            CcsPhoneManager phMan = CcsPhoneManager.getManager();
            callList = phMan.getCalls(lineNumber, hLanguage);
        }
        catch(InternalException internalException) {
            throwSoap(internalException, subloc);
        }
        catch(Exception exception) {
            throwSoap(new InternalException(log,
                    1, 1, exception), subloc);
        }

        /*
         * write output parameters
         */
        log.writeParamSend(subloc, TraceWriter.CALL_SOAPIN);
        log.writeArrayParam(subloc, "callList", callList);
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);

        log.writeExit(subloc, entryId);

        return callList;
    }

    /**
     * Remove all calls via phone line.
     *
     * @param hUser
     *            id of the user
     * @param hLanguage
     *            language used by the user
     * @param lineNumber
     *            id of the server phone line
     */
    public void dropCalls(String hUser, String hLanguage, String lineNumber)
        throws EJBException, SoapException {

        String subloc = "dropCalls";

        log.setUser(hUser);
        log.setChannel("1");
        log.setContainer(lineNumber);
        log.setItem("");
        String entryId = log.writeEntry(subloc);

        /*
         * write input parameters
         */
        log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
        log.writeParam(subloc, "lineNumber", lineNumber);
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);

        try {
            /*
             * check line id
             */
            if (lineNumber.length() <= 0) {
                log.writeParamValueMissing(subloc, "lineNumber");
                throw new InternalException(log, 5, 1);
            }

            CcsPhoneManager phMan = CcsPhoneManager.getManager();
            phMan.dropCalls(lineNumber);
        }
        catch(InternalException internalException) {
            throwSoap(internalException, subloc);
        }
        catch(Exception exception) {
            throwSoap(new InternalException(log,
                    1, 1, exception), subloc);
        }

        log.writeExit(subloc, entryId);
    }

    /**
     * Create SoapException from InternalException, log to SOAP error category and throw
     * SoapException to client.
     *
     * @param ie
     *            InternalException to be thrown as SoapException.
     */
    private void throwSoap(InternalException ie, String subloc)
        throws SoapException {

        SoapException se = new SoapException(ie);
        LogWriter.getLog(this).writeSoapException(LogWriter.SEVER_ERROR,
            subloc, LogWriter.SOAP_EXC_THROWN, se.errorText, se);

        throw se;
    }

}
