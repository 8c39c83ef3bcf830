package com.sap.bcb.ccs;

public class CcsPhoneCallParty  {

    // constructor
    public CcsPhoneCallParty() {
        line="";
        internal=false;
        accepted=false;
    }

    /**
     * Built from a line number, a party is internal. The no-arg constructor makes it external, and
     * nothing changes it later.
     */
    public CcsPhoneCallParty(String line) {
        this.line=new String(line);
        internal=true;
  accepted=false;
    }
    
    // getter for line
    public String getLine(){
        return line;
    }
    
    // getter for internal flag
    public boolean isInternal(){
        return internal;
    }
  
  // setter for line
  public void setLine(String line){
        this.line=new String(line);
  }
  
  // sets flag for accepted
  public void setAccepted()
  {
    // Once set, accepted is never reset.
    accepted=true;
  }
  
  // getter for accepted
  public boolean hasAccepted(){
    return accepted;
  }
  
  // members
  private String line;
  private boolean internal;
  private boolean accepted;

}
