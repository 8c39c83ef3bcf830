/*
 * Session bean that serves phone call requests by checking their string arguments and forwarding
 * them to the phone manager returned by CcsPhoneManager.getManager(). Each request method runs the
 * same sequence: it tags the TraceWriter with channel, line number, call handle and user, writes
 * an entry record and the received parameters, validates inside a try block, calls the manager,
 * and on success writes an exit record, after logging the result for the two methods that return
 * one. A failure of any kind, whether a validation InternalException or any other Exception, goes
 * through throwSoap, which logs it and throws a SoapException. The transient log field is the only
 * instance state; the container lifecycle callbacks set and clear it, so the request methods
 * depend on setSessionContext or ejbActivate having run first.
 */
package com.sap.bcb.ici;

import com.sap.bcb.ccs.CcsPhoneManager;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.PhoneCall;
import com.sap.bcb.common.SoapException;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The definition of an EJB session bean.
 * This class,  which implements the 'javax.ejb.SessionBean' interface,
 * holds the implementation of the phone call request methods.
 * Each request method handles one type of request and returns
 * a corresponding result.
 */
public class IciPhoneCallBean implements SessionBean
{
        // instance of the TraceWriter for this EJB
        private transient TraceWriter log;

        // initialization (automatically called by EJB container)
        
        public void ejbCreate()
                        throws CreateException, EJBException {     }
        
        /**
         * After the container restores a passivated instance the transient log field is null, so
         * the TraceWriter has to be fetched again here via TraceWriter.getLog(this) before any
         * request method runs.
         */
        public void ejbActivate()
                        throws EJBException {
                // set up log environment
                log = TraceWriter.getLog(this);
        }
        
        /**
         * Dropping the TraceWriter reference before passivation matches its transient marking: it
         * is not carried through serialization, and ejbActivate fetches a fresh one.
         */
        public void ejbPassivate()
                        throws EJBException { 
                // deallocate log environment
                log = null;
        }
        
        /**
         * No cleanup is done on removal; log is not cleared here as it is in ejbPassivate.
         */
        public void ejbRemove()         throws EJBException { }
        
        /**
         * The container calls this before ejbCreate and before any business method, so this is
         * where log first becomes non-null for a new instance.
         */
        public void setSessionContext(SessionContext SessionContext) 
                        throws EJBException  {
                // set up log environment
                log = TraceWriter.getLog(this);
        }
        
        /**
         * Returns the PhoneCall that the phone manager reports for callHandle on lineNumber, with
         * hLanguage passed along to the manager. callHandle and then lineNumber must be non-empty,
         * and the first empty one decides the error code. A null argument makes length() throw
         * NullPointerException inside the try, which the generic catch turns into an
         * InternalException with codes 1, 1. The return statement is reached only on success,
         * because throwSoap always throws.
         */
        public PhoneCall getAttributes(String hUser, String hLanguage, 
                                                                        String lineNumber, String callHandle)
                        throws EJBException,  SoapException
        {
                // subloc names this method in the trace records written below and is passed to
                // throwSoap, so the error log entry names the same location.
                final String subloc = "getAttributes";
                // a PhoneCall object
                PhoneCall call = null; 

                // start of request processing
                log.setChannel("1");
                // These setters tag the following trace records with the line number as container,
                // the call handle as item and hUser as user; they are set again at the start of
                // each request because the one TraceWriter held by this instance serves every
                // request it handles.
                log.setContainer(lineNumber); 
                log.setItem(callHandle);
                log.setUser(hUser);
                // writeEntry returns an id that writeExit needs at the end to pair the exit record
                // with this entry; it is used only on the success path, since a failure leaves
                // through throwSoap before writeExit.
                String entryId = log.writeEntry(subloc);

                // get input
                log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
                // The received parameters are written before validation, so a rejected request
                // still leaves its raw input in the trace.
                log.writeParam(subloc, "callHandle",         callHandle);
                log.writeParam(subloc, "lineNumber",        lineNumber);
                // decreaseLevel with PARAM_END closes the parameter block that writeParamReceive
                // opened; the same pairing brackets the output block further down.
                log.decreaseLevel(subloc, TraceMessages.PARAM_END);

                // Validation sits inside the try, so a NullPointerException from a null argument's
                // length() call is also caught and reported through the generic branch instead of
                // escaping as a raw runtime exception.
                try {
                        // validate input
                        if (callHandle.length() <= 0) {
                                // The missing value is written to the trace first, then an
                                // InternalException is thrown with first code 5 and second code
                                // 30, the same code the other methods use for an empty callHandle.
                                log.writeParamValueMissing(subloc, "callHandle");
                                throw new InternalException(log, 5, 30);
                        }
                        // lineNumber is checked after callHandle in this method, so a request with
                        // both empty is reported with 5, 30 and not 5, 1.
                        if (lineNumber.length() <= 0) {
                                log.writeParamValueMissing(subloc, "lineNumber");
                                throw new InternalException(log, 5, 1);
                        }
                        // get the phone manager
                        CcsPhoneManager phMan = CcsPhoneManager.getManager();
                        // process request
                        call = phMan.getAttributes(callHandle, lineNumber, hLanguage);
                }
                catch(InternalException internalException) {
                        // handle InternalException 
                        throwSoap(internalException, subloc);
                }
                catch (Exception exception) {
                        // handle all other exceptions
                        InternalException internalException = new InternalException(log,  1, 1, exception);
                        // Any other exception from the manager, or a NullPointerException from
                        // validation, is wrapped with codes 1, 1 and the original exception
                        // attached, then sent down the same throwSoap path. The SoapException that
                        // throwSoap raises in the first catch is not caught here, because sibling
                        // catch clauses of one try never catch each other's exceptions.
                        throwSoap(internalException, subloc);
                }

                // send output
                log.writeParamSend(subloc, TraceWriter.CALL_SOAPIN);
                // call holds exactly what the manager returned, since this line is reached only
                // when no exception was thrown.
                log.writeObjectParam(subloc, "phoneCall" , call);
                log.decreaseLevel(subloc, TraceMessages.PARAM_END);
                // The exit record is written only on success; a failed request ends with the SOAP
                // exception record from throwSoap instead.
                log.writeExit(subloc, entryId);

                // end of request processing

                // return the result
                return call;
        }

        /**
         * Asks the phone manager to dial dialNumber from lineNumber under callHandle and returns
         * the number string the manager reports as dialed. lineNumber and then dialNumber must be
         * non-empty; callHandle is forwarded as received. For example, lineNumber "" with
         * dialNumber "" fails on lineNumber with codes 5, 1, and dialNumber is never checked.
         */
        public String dial(String hUser, String hLanguage, String lineNumber, 
                                                        String callHandle, String dialNumber)
                        throws EJBException,  SoapException
        {
                final String subloc = "dial";
                // the dialed number
                String dialedNumber = "";   

                // start of request processing
                log.setChannel("1");
                // Same trace tagging as in the other requests: lineNumber as container, callHandle
                // as item, hUser as user.
                log.setContainer(lineNumber); 
                log.setItem(callHandle);
                log.setUser(hUser);
                String entryId = log.writeEntry(subloc);

                // get input
                log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
                log.writeParam(subloc, "lineNumber",        lineNumber);
                log.writeParam(subloc, "callHandle",        callHandle);
                log.writeParam(subloc, "dialNumber",       dialNumber);
                log.decreaseLevel(subloc, TraceMessages.PARAM_END);

                try {
                        // validate input
                        if (lineNumber.length() <= 0) {
                                log.writeParamValueMissing(subloc, "lineNumber");
                                throw new InternalException(log, 5, 1);
                        }
                        // Code 10 is used only for an empty dialNumber, and this check runs only
                        // once lineNumber has passed.
                        if (dialNumber.length() <= 0) {
                                log.writeParamValueMissing(subloc, "dialNumber");
                                throw new InternalException(log, 5, 10);
                        }
                        // get the phone manager
                        CcsPhoneManager manager = CcsPhoneManager.getManager();

                        // dialedNumber keeps its initial empty string only until this assignment;
                        // if the manager throws, the method leaves through throwSoap and never
                        // returns that empty value.
                        dialedNumber = manager.dial(lineNumber, callHandle, dialNumber);
                }
                catch(InternalException internalException) {
                        // handle InternalException 
                        throwSoap(internalException, subloc);
                }
                catch (Exception exception) {
                        // handle all other exceptions
                        InternalException internalException = new InternalException(log,  1, 1, exception);
                        throwSoap(internalException, subloc);
                }

                // send output
                log.writeParamSend(subloc, TraceWriter.CALL_SOAPIN);
                // The dialed number is logged with writeParam as a plain string, unlike the
                // writeObjectParam call getAttributes uses for its PhoneCall.
                log.writeParam(subloc, "dialedNumber" , dialedNumber);
                log.decreaseLevel(subloc, TraceMessages.PARAM_END);
                log.writeExit(subloc, entryId);

                // end of request processing

                // return the result
                return dialedNumber;
        }

        /**
         * Forwards a consultation request on lineNumber for callHandle to the phone manager,
         * together with connCallHandle, dialNumber and nextStep. Only lineNumber, callHandle and
         * nextStep are checked here; connCallHandle and dialNumber go to the manager as received,
         * empty or not. Nothing is returned, so success shows only as the absence of an exception.
         */
        public void consult(String hUser, String hLanguage, String lineNumber, 
                                                                String callHandle, 
                                                                String connCallHandle, 
                                                                String dialNumber, int nextStep)
                        throws EJBException,  SoapException
        {
                final String subloc = "consult";

                // start of request processing
                log.setChannel("1");
                log.setContainer(lineNumber); 
                log.setItem(callHandle);
                log.setUser(hUser);
                String entryId = log.writeEntry(subloc);

                // get input
                log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
                log.writeParam(subloc, "lineNumber",        lineNumber);
                log.writeParam(subloc, "callHandle",        callHandle);
                log.writeParam(subloc, "connCallHandle",        connCallHandle);
                log.writeParam(subloc, "dialNumber",        dialNumber);
                // nextStep is an int, so String.valueOf turns it into text for writeParam, which
                // is called with strings throughout; for example 2 is traced as "2".
                log.writeParam(subloc, "nextStep",        String.valueOf(nextStep));
                log.decreaseLevel(subloc, TraceMessages.PARAM_END);

                try {
                        // validate input
                        if (lineNumber.length() <= 0) {
                                log.writeParamValueMissing(subloc, "lineNumber");
                                throw new InternalException(log, 5, 1);
                        }
                        if (callHandle.length() <= 0) {
                                log.writeParamValueMissing(subloc, "callHandle");
                                throw new InternalException(log, 5, 30);
                        }
                        // Any value other than 1, 2 or 3 is rejected: for nextStep 4 the trace
                        // gets writeParamValueError with the value "4" and the reason text, and
                        // the request fails with codes 5, 41. This check runs after the two string
                        // checks, so an empty lineNumber with nextStep 4 is reported as 5, 1.
                        if (nextStep != 1 && nextStep != 2 && nextStep != 3) {
                                log.writeParamValueError(subloc, "nextStep", String.valueOf(nextStep), "invalid value (not 1, 2, 3)");
                                throw new InternalException(log, 5, 41);
                        }
                        // get the phone manager
                        CcsPhoneManager manager = CcsPhoneManager.getManager();
                        
                        manager.consult(lineNumber, callHandle, connCallHandle, dialNumber, nextStep);
                }
                catch(InternalException internalException) {
                        // handle InternalException 
                        throwSoap(internalException, subloc);
                }
                catch (Exception exception) {
                        // handle all other exceptions
                        InternalException internalException = new InternalException(log,  1, 1, exception);
                        throwSoap(internalException, subloc);
                }

                // end of request processing
                log.writeExit(subloc, entryId);
        }

        /**
         * Asks the phone manager to transfer between the connected call connCallHandle and the
         * held call heldCallHandle on lineNumber. All three strings must be non-empty, checked in
         * the order lineNumber (5, 1), connCallHandle (5, 33), heldCallHandle (5, 36), and the
         * first empty one decides the reported code.
         */
        public void transfer(String hUser, String hLanguage, String lineNumber, 
                                                                String connCallHandle, String heldCallHandle)
                        throws EJBException, SoapException
        {
                final String subloc = "transfer";

                // start of request processing
                log.setChannel("1");
                log.setContainer(lineNumber); 
                // In the two-call requests (transfer, reconnect, conference, alternate) the trace
                // item is the connected call handle, not the held one.
                log.setItem(connCallHandle);
                log.setUser(hUser);
                String entryId = log.writeEntry(subloc);

                // get input
                log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
                log.writeParam(subloc, "lineNumber",           lineNumber);
                log.writeParam(subloc, "connCallHandle",           connCallHandle);
                log.writeParam(subloc, "heldCallHandle",           heldCallHandle);
                log.decreaseLevel(subloc, TraceMessages.PARAM_END);

                try {
                        // validate input
                        if (lineNumber.length() <= 0) {
                                log.writeParamValueMissing(subloc, "lineNumber");
                                throw new InternalException(log, 5, 1);
                        }
                        if (connCallHandle.length() <= 0) {
                                log.writeParamValueMissing(subloc, "connCallHandle");
                                throw new InternalException(log, 5, 33);
                        }
                        if (heldCallHandle.length() <= 0) {
                                log.writeParamValueMissing(subloc, "heldCallHandle");
                                throw new InternalException(log, 5, 36);
                        }
                        // get the phone manager
                        CcsPhoneManager manager = CcsPhoneManager.getManager();
                        
                        // The arguments keep the order line number, connected handle, held handle;
                        // swapping the two handles would still pass validation, since both only
                        // need to be non-empty.
                        manager.transfer(lineNumber, connCallHandle, heldCallHandle);
                }
                catch(InternalException internalException) {
                        // handle InternalException 
                        throwSoap(internalException, subloc);
                }
                catch (Exception exception) {
                        // handle all other exceptions
                        InternalException internalException = new InternalException(log,  1, 1, exception);
                        throwSoap(internalException, subloc);
                }

                // end of request processing
                log.writeExit(subloc, entryId);
        }

        /**
         * Reconnects the connected call and the held call.
         * @param lineNumber: the phone number of the telephone
         *             (has to have a length greater than 0)
         */
        public void reconnect(String hUser, String hLanguage, String lineNumber,  
                                                                String connCallHandle, String heldCallHandle)
                        throws EJBException, SoapException
        {
                final String subloc = "reconnect";

                // start of request processing
                log.setChannel("1");
                log.setContainer(lineNumber); 
                log.setItem(connCallHandle);
                log.setUser(hUser);
                String entryId = log.writeEntry(subloc);

                // get input
                log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
                log.writeParam(subloc, "lineNumber",           lineNumber);
                log.writeParam(subloc, "connCallHandle",           connCallHandle);
                log.writeParam(subloc, "heldCallHandle",           heldCallHandle);
                log.decreaseLevel(subloc, TraceMessages.PARAM_END);

                try {
                        // validate input
                        if (lineNumber.length() <= 0) {
                                log.writeParamValueMissing(subloc, "lineNumber");
                                throw new InternalException(log, 5, 1);
                        }
                        if (connCallHandle.length() <= 0) {
                                log.writeParamValueMissing(subloc, "connCallHandle");
                                throw new InternalException(log, 5, 33);
                        }
                        if (heldCallHandle.length() <= 0) {
                                log.writeParamValueMissing(subloc, "heldCallHandle");
                                throw new InternalException(log, 5, 36);
                        }
                        // get the phone manager
                        CcsPhoneManager manager = CcsPhoneManager.getManager();
                        
                        // The same three checks and codes as in transfer precede this call, so
                        // reconnect, transfer, conference and alternate reject exactly the same
                        // inputs and differ only in the manager method they reach.
                        manager.reconnect(lineNumber, connCallHandle, heldCallHandle);
                }
                catch(InternalException internalException) {
                        // handle InternalException 
                        throwSoap(internalException, subloc);
                }
                catch (Exception exception) {
                        // handle all other exceptions
                        InternalException internalException = new InternalException(log,  1, 1, exception);
                        throwSoap(internalException, subloc);
                }

                // end of request processing
                log.writeExit(subloc, entryId);
        }

        /**
         * Forwards a conference request for connCallHandle and heldCallHandle on lineNumber to the
         * phone manager; validation and error codes are identical to transfer's.
         */
        public void conference(String hUser, String hLanguage, String lineNumber,  
                                                                String connCallHandle, String heldCallHandle)
                        throws EJBException, SoapException
        {
                final String subloc = "conference";

                // start of request processing
                log.setChannel("1");
                log.setContainer(lineNumber); 
                log.setItem(connCallHandle);
                log.setUser(hUser);
                String entryId = log.writeEntry(subloc);

                // get input
                log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
                log.writeParam(subloc, "lineNumber",           lineNumber);
                log.writeParam(subloc, "connCallHandle",           connCallHandle);
                log.writeParam(subloc, "heldCallHandle",           heldCallHandle);
                log.decreaseLevel(subloc, TraceMessages.PARAM_END);

                try {
                        // validate input
                        if (lineNumber.length() <= 0) {
                                log.writeParamValueMissing(subloc, "lineNumber");
                                throw new InternalException(log, 5, 1);
                        }
                        if (connCallHandle.length() <= 0) {
                                log.writeParamValueMissing(subloc, "connCallHandle");
                                throw new InternalException(log, 5, 33);
                        }
                        if (heldCallHandle.length() <= 0) {
                                log.writeParamValueMissing(subloc, "heldCallHandle");
                                throw new InternalException(log, 5, 36);
                        }
                        // get the phone manager
                        CcsPhoneManager manager = CcsPhoneManager.getManager();
                        
                        manager.conference(lineNumber, connCallHandle, heldCallHandle);
                }
                catch(InternalException internalException) {
                        // handle InternalException 
                        throwSoap(internalException, subloc);
                }
                catch (Exception exception) {
                        // handle all other exceptions
                        InternalException internalException = new InternalException(log,  1, 1, exception);
                        throwSoap(internalException, subloc);
                }

                // end of request processing
                log.writeExit(subloc, entryId);
        }

        /**
         * Forwards a request to drop remoteNumber from the call callHandle on lineNumber. Checks
         * run in the order lineNumber (5, 1), remoteNumber (5, 21), callHandle (5, 30), and the
         * manager receives remoteNumber before callHandle, matching this method's own parameter
         * order.
         */
        public void dropParty(String hUser, String hLanguage, String lineNumber,  
                                                                String remoteNumber, String callHandle)
                        throws EJBException, SoapException
        {
                final String subloc = "dropParty";

                // start of request processing
                log.setChannel("1");
                log.setContainer(lineNumber); 
                log.setItem(callHandle);
                log.setUser(hUser);
                String entryId = log.writeEntry(subloc);

                // get input
                log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
                log.writeParam(subloc, "lineNumber",           lineNumber);
                log.writeParam(subloc, "remoteNumber",           remoteNumber);
                log.writeParam(subloc, "callHandle",           callHandle);
                log.decreaseLevel(subloc, TraceMessages.PARAM_END);

                try {
                        // validate input
                        if (lineNumber.length() <= 0) {
                                log.writeParamValueMissing(subloc, "lineNumber");
                                throw new InternalException(log, 5, 1);
                        }
                        // Code 21 is used only for an empty remoteNumber; with lineNumber "100",
                        // remoteNumber "" and callHandle "", the request fails here with 5, 21 and
                        // callHandle is never checked.
                        if (remoteNumber.length() <= 0) {
                                log.writeParamValueMissing(subloc, "remoteNumber");
                                throw new InternalException(log, 5, 21);
                        }
                        if (callHandle.length() <= 0) {
                                log.writeParamValueMissing(subloc, "callHandle");
                                throw new InternalException(log, 5, 30);
                        }
                        // get the phone manager
                        CcsPhoneManager manager = CcsPhoneManager.getManager();
                        
                        manager.dropParty(lineNumber, remoteNumber, callHandle);
                }
                catch(InternalException internalException) {
                        // handle InternalException 
                        throwSoap(internalException, subloc);
                }
                catch (Exception exception) {
                        // handle all other exceptions
                        InternalException internalException = new InternalException(log,  1, 1, exception);
                        throwSoap(internalException, subloc);
                }

                // end of request processing
                log.writeExit(subloc, entryId);
        }

        /**
         * Forwards a drop of callHandle on lineNumber to the phone manager once both pass the
         * non-empty checks, reported as 5, 1 and 5, 30.
         */
        public void drop(String hUser, String hLanguage, String lineNumber,
                                                String callHandle)
                        throws EJBException, SoapException
        {
                final String subloc = "drop";

                // start of request processing
                log.setChannel("1");
                log.setContainer(lineNumber); 
                log.setItem(callHandle);
                log.setUser(hUser);
                String entryId = log.writeEntry(subloc);

                // get input
                log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
                log.writeParam(subloc, "lineNumber",          lineNumber);
                log.writeParam(subloc, "callHandle",          callHandle);
                log.decreaseLevel(subloc, TraceMessages.PARAM_END);

                try {
                        // validate input
                        if (lineNumber.length() <= 0) {
                                log.writeParamValueMissing(subloc, "lineNumber");
                                throw new InternalException(log, 5, 1);
                        }
                        if (callHandle.length() <= 0) {
                                log.writeParamValueMissing(subloc, "callHandle");
                                throw new InternalException(log, 5, 30);
                        }
                        // get the phone manager
                        CcsPhoneManager phMan = CcsPhoneManager.getManager();
                        // process request
                        phMan.drop(lineNumber, callHandle); 
                }
                catch(InternalException internalException) {
                        // handle InternalException 
                        throwSoap(internalException, subloc);
                }
                catch (Exception exception) {
                        // handle all other exceptions
                        InternalException internalException = new InternalException(log,  1, 1, exception);
                        throwSoap(internalException, subloc);
                }

                // end of request processing
                log.writeExit(subloc, entryId);
        }

        /**
         * Forwards a hold request for callHandle on lineNumber; validation and codes are the same
         * as in drop.
         */
        public void hold(String hUser, String hLanguage, String lineNumber, String callHandle)
                        throws EJBException, SoapException
        {
                final String subloc = "hold";

                // start of request processing
                log.setChannel("1");
                log.setContainer(lineNumber); 
                log.setItem(callHandle);
                log.setUser(hUser);
                String entryId = log.writeEntry(subloc);

                // get input
                log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
                log.writeParam(subloc, "lineNumber",          lineNumber);
                log.writeParam(subloc, "callHandle",         callHandle);
                log.decreaseLevel(subloc, TraceMessages.PARAM_END);

                try {
                        // validate input
                        if (lineNumber.length() <= 0) {
                                log.writeParamValueMissing(subloc, "lineNumber");
                                throw new InternalException(log, 5, 1);
                        }
                        if (callHandle.length() <= 0) {
                                log.writeParamValueMissing(subloc, "callHandle");
                                throw new InternalException(log, 5, 30);
                        }
                        // get the phone manager
                        CcsPhoneManager phMan = CcsPhoneManager.getManager();
                        // process request
                        phMan.hold(lineNumber, callHandle); 
                }
                catch(InternalException internalException) {
                        // handle InternalException 
                        throwSoap(internalException, subloc);
                }
                catch (Exception exception) {
                        // handle all other exceptions
                        InternalException internalException = new InternalException(log,  1, 1, exception);
                        throwSoap(internalException, subloc);
                }

                // end of request processing
                log.writeExit(subloc, entryId);
        }

        /**
         * Forwards an unhold request for callHandle on lineNumber, with the same two checks as
         * hold.
         */
        public void unhold(String hUser, String hLanguage, String lineNumber, String callHandle)
                        throws EJBException, SoapException
        {
                final String subloc = "unhold";

                // start of request processing
                log.setChannel("1");
                log.setContainer(lineNumber); 
                log.setItem(callHandle);
                log.setUser(hUser);
                String entryId = log.writeEntry(subloc);

                // get input
                log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
                log.writeParam(subloc, "lineNumber",          lineNumber);
                log.writeParam(subloc, "callHandle",         callHandle);
                log.decreaseLevel(subloc, TraceMessages.PARAM_END);

                try {
                        // validate input
                        if (lineNumber.length() <= 0) {
                                log.writeParamValueMissing(subloc, "lineNumber");
                                throw new InternalException(log, 5, 1);
                        }
                        if (callHandle.length() <= 0) {
                                log.writeParamValueMissing(subloc, "callHandle");
                                throw new InternalException(log, 5, 30);
                        }
                        // get the phone manager
                        CcsPhoneManager phMan = CcsPhoneManager.getManager();
                        // process request
                        phMan.unhold(lineNumber, callHandle); 
                }
                catch(InternalException internalException) {
                        // handle InternalException 
                        throwSoap(internalException, subloc);
                }
                catch (Exception exception) {
                        // handle all other exceptions
                        InternalException internalException = new InternalException(log,  1, 1, exception);
                        throwSoap(internalException, subloc);
                }

                // end of request processing
                log.writeExit(subloc, entryId);
        }

        /**
         * Forwards an alternate request for the connected and held call handles on lineNumber;
         * validation and codes match transfer.
         */
        public void alternate(String hUser, String hLanguage, String lineNumber,  
                                                                String connCallHandle, String heldCallHandle)
                        throws EJBException, SoapException
        {
                final String subloc = "alternate";

                // start of request processing
                log.setChannel("1");
                log.setContainer(lineNumber); 
                log.setItem(connCallHandle);
                log.setUser(hUser);
                String entryId = log.writeEntry(subloc);

                // get input
                log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
                log.writeParam(subloc, "lineNumber",           lineNumber);
                log.writeParam(subloc, "connCallHandle",           connCallHandle);
                log.writeParam(subloc, "heldCallHandle",           heldCallHandle);
                log.decreaseLevel(subloc, TraceMessages.PARAM_END);

                try {
                        // validate input
                        if (lineNumber.length() <= 0) {
                                log.writeParamValueMissing(subloc, "lineNumber");
                                throw new InternalException(log, 5, 1);
                        }
                        if (connCallHandle.length() <= 0) {
                                log.writeParamValueMissing(subloc, "connCallHandle");
                                throw new InternalException(log, 5, 33);
                        }
                        if (heldCallHandle.length() <= 0) {
                                log.writeParamValueMissing(subloc, "heldCallHandle");
                                throw new InternalException(log, 5, 36);
                        }
                        // get the phone manager
                        CcsPhoneManager manager = CcsPhoneManager.getManager();
                        // process request
                        manager.alternate(lineNumber, connCallHandle, heldCallHandle);
                }
                catch(InternalException internalException) {
                        // handle InternalException 
                        throwSoap(internalException, subloc);
                }
                catch (Exception exception) {
                        // handle all other exceptions
                        InternalException internalException = new InternalException(log,  1, 1, exception);
                        throwSoap(internalException, subloc);
                }

                // end of request processing
                log.writeExit(subloc, entryId);
        }

        /**
         * Forwards a request for listenerLineNumber to listen to callHandle on lineNumber. Three
         * checks run in order: lineNumber (5, 1), callHandle (5, 30), listenerLineNumber (5, 6).
         * Only the number of the line being listened to goes into the trace container tag;
         * listenerLineNumber appears only in the parameter records.
         */
        public void listen(String hUser, String hLanguage, String lineNumber,
                                                                String callHandle, String listenerLineNumber)
                        throws EJBException, SoapException
        {
                final String subloc = "listen";

                // start of request processing
                log.setChannel("1");
                log.setContainer(lineNumber); 
                log.setItem(callHandle);
                log.setUser(hUser);
                String entryId = log.writeEntry(subloc);

                // get input
                log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
                log.writeParam(subloc, "lineNumber",           lineNumber);
                log.writeParam(subloc, "callHandle",           callHandle);
                log.writeParam(subloc, "listenerLineNumber",           listenerLineNumber);
                log.decreaseLevel(subloc, TraceMessages.PARAM_END);

                try {
                        // validate input
                        if (lineNumber.length() <= 0) {
                                log.writeParamValueMissing(subloc, "lineNumber");
                                throw new InternalException(log, 5, 1);
                        }
                        if (callHandle.length() <= 0) {
                                log.writeParamValueMissing(subloc, "callHandle");
                                throw new InternalException(log, 5, 30);
                        }
                        // Code 6 marks an empty listener line, distinct from the 1 used for
                        // lineNumber, so the error tells which of the two line numbers was
                        // missing.
                        if (listenerLineNumber.length() <= 0) {
                                log.writeParamValueMissing(subloc, "listenerLineNumber");
                                throw new InternalException(log, 5, 6);
                        }
                        // get the phone manager
                        CcsPhoneManager manager = CcsPhoneManager.getManager();
                        // process request
                        manager.listen(lineNumber, callHandle, listenerLineNumber);
                }
                catch(InternalException internalException) {
                        // handle InternalException 
                        throwSoap(internalException, subloc);
                }
                catch (Exception exception) {
                        // handle all other exceptions
                        InternalException internalException = new InternalException(log,  1, 1, exception);
                        throwSoap(internalException, subloc);
                }

                // end of request processing
                log.writeExit(subloc, entryId);
        }

        /**
         * Forwards the end of listening on callHandle at lineNumber; no listener line is taken, so
         * only the two usual checks apply.
         */
        public void listenEnd(String hUser, String hLanguage, String lineNumber, String callHandle)
                        throws EJBException, SoapException
        {
                final String subloc = "listenEnd";

                // start of request processing
                log.setChannel("1");
                log.setContainer(lineNumber); 
                log.setItem(callHandle);
                log.setUser(hUser);
                String entryId = log.writeEntry(subloc);

                // get input
                log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
                log.writeParam(subloc, "lineNumber",           lineNumber);
                log.writeParam(subloc, "callHandle",           callHandle);
                log.decreaseLevel(subloc, TraceMessages.PARAM_END);

                try {
                        // validate input
                        if (lineNumber.length() <= 0) {
                                log.writeParamValueMissing(subloc, "lineNumber");
                                throw new InternalException(log, 5, 1);
                        }
                        if (callHandle.length() <= 0) {
                                log.writeParamValueMissing(subloc, "callHandle");
                                throw new InternalException(log, 5, 30);
                        }
                        // get the phone manager
                        CcsPhoneManager manager = CcsPhoneManager.getManager();
                        // process request
                        manager.listenEnd(lineNumber, callHandle);
                }
                catch(InternalException internalException) {
                        // handle InternalException 
                        throwSoap(internalException, subloc);
                }
                catch (Exception exception) {
                        // handle all other exceptions
                        InternalException internalException = new InternalException(log,  1, 1, exception);
                        throwSoap(internalException, subloc);
                }

                // end of request processing
                log.writeExit(subloc, entryId);
        }

        /**
         * This method handles an internal exception.
         * @param ie  		the internal exception to be handled
         * @param subloc  	the subloc field to be used for the trace 
         *								information
         * @exception   throws a SOAP exception with an error code
         *					 corresponding to the internal exception
         */
        private void throwSoap(InternalException ie, String subloc)
                        throws SoapException
        {
                // The SoapException is built from the InternalException, and its errorText field
                // supplies the message for the error log entry.
                SoapException se  = new SoapException(ie);
                // The error goes to LogWriter rather than to the instance's TraceWriter, with
                // SEVER_ERROR severity and the SOAP_EXC_THROWN message, so each SOAP exception
                // this bean throws leaves an error log record naming subloc.
                LogWriter.getLog(this).writeSoapException(
                                LogWriter.SEVER_ERROR, subloc, LogWriter.SOAP_EXC_THROWN, se.errorText, se);
                // The method never returns normally; callers rely on this, since the code after
                // their catch blocks writes success output and an exit record that would otherwise
                // also run for a failed request.
                throw se;
        }
}
