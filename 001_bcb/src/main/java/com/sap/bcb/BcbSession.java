package com.sap.bcb;

import com.sap.bcb.common.ContactCenter;
import com.sap.bcb.common.ContextData;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.log.TraceWriter;

/**
 * This object represents a specific user session. It holds the user,
  * the language and the associated contact center system, which are
  * passed as context data with every service provider call.
 */

public class BcbSession { 
   /** Session user
     */
  private String user;

  /** Session language, "EN" if given empty
    */
  private String language;

  /** Associated contact center system
    */
  private String ccSystem;

  /** Logging of errors exceptions and tracing
    */
  private TraceWriter log=TraceWriter.getLog(this);

  /** Possible Contact Center Systems
    */
  public static final String CC_SIMULATOR = Customizing.CC_SIM;
  public static final String CC_EXTERNAL = "dummy";

  /** Creates an instance of the object <tt>BcbSession</tt>
    * using the contact center system from the customizing.
    */
  public BcbSession(String user, String language) {
    final String methodName = "BcbSession constructor";
    final String logToken=log.writeEntry(methodName);
    log.writeParam(methodName,"user",user);
    log.writeParam(methodName,"language",language);
    log.writeParam(methodName,"ccSystem",ccSystem);
    this.user=user;
    // A null language throws a NullPointerException; only the empty string falls back to "EN".
    if (language.equals("")) {
      this.language = "EN";
    }
    else {
      this.language=language;
    }
    // Taken from the customizing as is; checkCcSystem is not called for this constructor.
    ccSystem = Customizing.getCcId();
    log.writeExit(methodName, logToken);
    return;
  }

  /** Creates an instance of the object <tt>BcbSession</tt>
    * for the given contact center system.
    * @throws BcbException if the contact center system is not valid
    */
  public BcbSession(String user, String language, String ccSystem) throws BcbException {
    final String methodName = "BcbSession constructor";
    final String logToken=log.writeEntry(methodName);
    log.writeParam(methodName,"user",user);
    log.writeParam(methodName,"language",language);
    log.writeParam(methodName,"ccSystem",ccSystem);
    this.user=user;
    if (language.equals("")) {
      this.language = "EN";
    }
    else {
      this.language=language;
    }
    // Checked before assignment, so an invalid id makes the constructor throw and no session is
    // created.
    checkCcSystem(ccSystem);
    this.ccSystem = ccSystem;
    log.writeExit(methodName, logToken);
    return;
  }

  
  /** Checks, if the given parameter indicates a valid Contact Center System
    * @param ccSystemId
    * @throws BcbException if not valid.
    */
  private void checkCcSystem(String ccSystemId) throws BcbException {
    boolean found = false;
    ContactCenter[] ccSystem = Customizing.getContactCenters();
    if (ccSystemId != null) { // a null id is never valid
        // Comparison is exact and case sensitive; with no contact centers customized, every id is
        // rejected.
        for (int i = 0; i < ccSystem.length; i++) {
          if (ccSystem[i].getId().equals(ccSystemId)) {
            found = true;
          } // if
        } //for
    } // if not null
    if (!found) {
       // Thrown both for a null id and for an id not in the customizing.
       throw(new com.sap.bcb.common.InternalException(log,
         "EXC_BCB_CCSYSTEM_INVALID", 1,
         1, new Object[] {ccSystemId}));
    } // if invalid CC system
  } //checkCcSystem

  
  /** Returns the data of this user/session for including it in the 
    * context data of a service provider call
    * @return ContextData: User, Language, Contact Center System
    */
  ContextData getContext(long timestamp) {
    // A new ContextData is built per call, carrying the caller's timestamp for performance
    // tracing.
    return(new ContextData(user, language, ccSystem, timestamp));
  }
  
  /** Returns the user for which the session was created
     * @return Session user
    */
  String getUser() {
    return (user);
  }
}
