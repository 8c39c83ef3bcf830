/*
 * Holds one user's id, current and available workmodes, wrap-up mode, current and available
 * channels and queues, and addresses, and can validate and log them. The constructor and every
 * setter store fresh arrays or elements: a null argument becomes an empty string, new
 * TextElement() or a zero-length array, and each null array entry becomes a new empty element, so
 * no field is ever null. Getters hand back the stored references themselves. checkConsistency
 * walks the fields in a fixed order and throws at the first problem, while getLogText flattens
 * every field, including each element's own log lines, into a string array.
 */
package com.sap.bcb.common;

import com.sap.bcb.BcbException;
import com.sap.bcb.BcbSystem;
import com.sap.bcb.BcbUser;
import com.sap.bcb.log.LogObject;
import com.sap.bcb.log.TraceWriter;

import java.io.Serializable;
import java.util.ArrayList;

public class User implements LogObject, Serializable {
  
  
  /**
   * Never null: the constructor and setUserId replace null with the empty string, which
   * checkConsistency then rejects.
   */
  private String      userId;
  /**
   * Never null; checkConsistency requires its id to be non-empty.
   */
  private TextElement currentWorkmode;
  /**
   * To pass checkConsistency this must contain entries with ids "1" and "2", and every entry needs
   * a non-empty id.
   */
  private TextElement [] workmodes;
  /**
   * Stored as given; which values are allowed is decided only by BcbUser.checkWrapUpMode during
   * checkConsistency.
   */
  private int wrapUpMode ;
  /**
   * Entries here and in channels must have non-empty ids that BcbSystem.checkChannelType accepts.
   */
  private TextElement [] currentChannels;
  private TextElement [] channels;
  /**
   * Queue entries, here and in queues, are only checked for a non-empty id.
   */
  private TextElement [] currentQueues;
  private TextElement [] queues;
  /**
   * Each address is validated by its own checkConsistency.
   */
  private Address [] addresses;
  
  /**
   * Default user with an empty id, new TextElement() as current workmode and zero-length arrays;
   * checkConsistency rejects it at the first step because userId is empty.
   */
  public User() {
        userId = "";
        wrapUpMode = 0;
        currentWorkmode = new TextElement();
        workmodes = new TextElement [0];
        currentChannels = new TextElement [0];
        channels = new TextElement [0];
        currentQueues = new TextElement [0];
        queues = new TextElement [0];
        addresses = new Address [0];
  }
  
  /**
   * Every non-null array argument is rebuilt as a new array whose slots are filled with new
   * TextElement(...) or new Address(...), so later replacing entries in the caller's array does
   * not affect this user.
   */
  public User ( String          userId           ,
                TextElement     currentWorkmode  ,
                TextElement []  workmodes        ,
                int wrapUpMode                   ,
                TextElement []  currentChannels  ,
                TextElement []  channels         ,
                TextElement []  currentQueues    ,
                TextElement []  queues           ,
                Address []      addresses        ) {
      
        if ( userId != null ) {
            this.userId = userId;
        } else {
            this.userId = "";
        }
        if ( currentWorkmode != null ) {
            this.currentWorkmode = new TextElement (currentWorkmode);
        } else {
            this.currentWorkmode = new TextElement();
        }
        // Not checked here; a bad value only surfaces when checkConsistency calls
        // BcbUser.checkWrapUpMode.
        this.wrapUpMode = wrapUpMode;
        
        // Example: workmodes {A, null} yields a two-slot array holding new TextElement(A) and new
        // TextElement() in place of the null.
        if ( workmodes != null ) {
            this.workmodes = new TextElement [workmodes.length];
            for (int idx0=0; idx0<workmodes.length; idx0++) {
                if ( workmodes[idx0] != null ) {
                    this.workmodes[idx0] = new TextElement ( workmodes[idx0] );
                } else {
                    this.workmodes[idx0] = new TextElement();
                }
            }
        } else {
            this.workmodes = new TextElement [0];
        }
        
        if ( currentChannels != null ) {
            this.currentChannels = new TextElement [currentChannels.length];
            for (int idx0=0; idx0<currentChannels.length; idx0++) {
                if ( currentChannels[idx0] != null ) {
                    this.currentChannels[idx0] = new TextElement ( currentChannels[idx0] );
                } else {
                    this.currentChannels[idx0] = new TextElement();
                }
            }
        } else {
            this.currentChannels = new TextElement [0];
        }
        
        if ( channels != null ) {
            this.channels = new TextElement [channels.length];
            for (int idx0=0; idx0<channels.length; idx0++) {
                if ( channels[idx0] != null ) {
                    this.channels[idx0] = new TextElement ( channels[idx0] );
                } else {
                    this.channels[idx0] = new TextElement();
                }
            }
        } else {
            this.channels = new TextElement [0];
        }
        
        if ( currentQueues != null ) {
            this.currentQueues = new TextElement [currentQueues.length];
            for (int idx0=0; idx0<currentQueues.length; idx0++) {
                if ( currentQueues[idx0] != null ) {
                    this.currentQueues[idx0] = new TextElement ( currentQueues[idx0] );
                } else {
                    this.currentQueues[idx0] = new TextElement();
                }
            }
        } else {
            this.currentQueues = new TextElement [0];
        }
        
        if ( queues != null ) {
            this.queues = new TextElement [queues.length];
            for (int idx0=0; idx0<queues.length; idx0++) {
                if ( queues[idx0] != null ) {
                    this.queues[idx0] = new TextElement ( queues[idx0] );
                } else {
                    this.queues[idx0] = new TextElement();
                }
            }
        } else {
            this.queues = new TextElement [0];
        }
        
        // Addresses follow the same pattern with Address, so a null entry becomes new Address().
        if ( addresses != null ) {
            this.addresses = new Address [addresses.length];
            for (int idx0=0; idx0<addresses.length; idx0++) {
                if ( addresses[idx0] != null ) {
                    this.addresses[idx0] = new Address ( addresses[idx0] );
                } else {
                    this.addresses[idx0] = new Address();
                }
            }
        } else {
            this.addresses = new Address [0];
        }
        
  }
  
  /**
   * Same null handling as the constructor; only checkConsistency reports an empty id.
   */
  public void setUserId ( String userId ) {
        if ( userId != null ) {
            this.userId = userId;
        } else {
            this.userId = "";
        }
  }
  
  public void setCurrentWorkmode ( TextElement currentWorkmode ) {
        if ( currentWorkmode != null ) {
            this.currentWorkmode = new TextElement ( currentWorkmode );
        } else {
            this.currentWorkmode = new TextElement();
        }
  }
  
  /**
   * Replaces the whole array; a null argument gives a zero-length array, which then fails the
   * requirement that ids "1" and "2" be present.
   */
  public void setWorkmodes ( TextElement [] workmodes ) {
        if ( workmodes != null ) {
            this.workmodes = new TextElement [workmodes.length];
            for (int idx0=0; idx0<workmodes.length; idx0++) {
                if ( workmodes[idx0] != null ) {
                    this.workmodes[idx0] = new TextElement ( workmodes[idx0] );
                } else {
                    this.workmodes[idx0] = new TextElement();
                }
            }
        } else {
            this.workmodes = new TextElement [0];
        }
  }
  
  public void setWrapUpMode ( int wrapUpMode ) {
        this.wrapUpMode = wrapUpMode;
  }
  
  /**
   * Same copying as setWorkmodes; a null or empty channel list is accepted by checkConsistency
   * because its loop has nothing to check.
   */
  public void setCurrentChannels ( TextElement [] currentChannels ) {
        if ( currentChannels != null ) {
            this.currentChannels = new TextElement [currentChannels.length];
            for (int idx0=0; idx0<currentChannels.length; idx0++) {
                if ( currentChannels[idx0] != null ) {
                    this.currentChannels[idx0] = new TextElement ( currentChannels[idx0] );
                } else {
                    this.currentChannels[idx0] = new TextElement();
                }
            }
        } else {
            this.currentChannels = new TextElement [0];
        }
  }
  
  public void setChannels ( TextElement [] channels ) {
        if ( channels != null ) {
            this.channels = new TextElement [channels.length];
            for (int idx0=0; idx0<channels.length; idx0++) {
                if ( channels[idx0] != null ) {
                    this.channels[idx0] = new TextElement ( channels[idx0] );
                } else {
                    this.channels[idx0] = new TextElement();
                }
            }
        } else {
            this.channels = new TextElement [0];
        }
  }
  
  /**
   * Same copying as the other array setters; queues and currentQueues have no required entries.
   */
  public void setCurrentQueues ( TextElement [] currentQueues ) {
        if ( currentQueues != null ) {
            this.currentQueues = new TextElement [currentQueues.length];
            for (int idx0=0; idx0<currentQueues.length; idx0++) {
                if ( currentQueues[idx0] != null ) {
                    this.currentQueues[idx0] = new TextElement ( currentQueues[idx0] );
                } else {
                    this.currentQueues[idx0] = new TextElement();
                }
            }
        } else {
            this.currentQueues = new TextElement [0];
        }
  }
  
  public void setQueues ( TextElement [] queues ) {
        if ( queues != null ) {
            this.queues = new TextElement [queues.length];
            for (int idx0=0; idx0<queues.length; idx0++) {
                if ( queues[idx0] != null ) {
                    this.queues[idx0] = new TextElement ( queues[idx0] );
                } else {
                    this.queues[idx0] = new TextElement();
                }
            }
        } else {
            this.queues = new TextElement [0];
        }
  }
  
  /**
   * Null entries become new Address(), whose own checkConsistency will later run.
   */
  public void setAddresses ( Address [] addresses ) {
        if ( addresses != null ) {
            this.addresses = new Address [addresses.length];
            for (int idx0=0; idx0<addresses.length; idx0++) {
                if ( addresses[idx0] != null ) {
                    this.addresses[idx0] = new Address ( addresses[idx0] );
                } else {
                    this.addresses[idx0] = new Address();
                }
            }
        } else {
            this.addresses = new Address [0];
        }
  }
  
  public String getUserId() {
        return userId;
  }
  
  public TextElement getCurrentWorkmode() {
        return currentWorkmode;
  }
  
  /**
   * Returns the stored array itself, so writing into it changes this user and skips the setters'
   * null replacement.
   */
  public TextElement [] getWorkmodes() {
        return workmodes;
  }
  
  public int getWrapUpMode() {
        return wrapUpMode;
  }
  
  public TextElement [] getCurrentChannels() {
        return currentChannels;
  }
  
  public TextElement [] getChannels() {
        return channels;
  }
  
  public TextElement [] getCurrentQueues() {
        return currentQueues;
  }
  
  public TextElement [] getQueues() {
        return queues;
  }
  
  public Address [] getAddresses() {
        return addresses;
  }
  
  /**
   * Checks run in this order: userId, currentWorkmode, workmodes, wrapUpMode, currentChannels,
   * channels, currentQueues, queues, addresses; the first failure ends the check with an
   * InternalException.
   */
  public void checkConsistency() throws InternalException {
    try {
      // userId is never null, so only the empty string fails here; e.g. a user built with userId
      // null is rejected with parameters {"userId", "User"}.
      if ( userId.length() <= 0 ) {
        throw new InternalException( TraceWriter.getLog (this), "EXC_COMMON_ATTRIBUTE_INITIAL", 3, 1, new Object [] {"userId", "User"} );
      }
      if ( currentWorkmode.getId().length() <= 0 ) {
        throw new InternalException( TraceWriter.getLog (this), "EXC_COMMON_ATTRIBUTE_INITIAL", 3, 4, new Object [] {"currentWorkmode", "User"} );
      }
      boolean workmode1 = false;
      boolean workmode2 = false;
      // Each entry is first matched against "1" and "2" and then checked for an empty id, so an
      // empty entry throws before the presence check below is reached.
      for (int idx0=0; idx0<workmodes.length; idx0++) {
        if ( workmodes[idx0].getId().equals("1") ) workmode1 = true;
        if ( workmodes[idx0].getId().equals("2") ) workmode2 = true;
        if ( workmodes[idx0].getId().length() <= 0 ) {
          throw new InternalException( TraceWriter.getLog (this), "EXC_COMMON_ATTRIBUTE_INITIAL", 3, 4, new Object [] {"workmodes (entry)", "User"} );
        }
      }
      // workmodes "1" and "2" must both be present
      if ( !(workmode1 && workmode2) )  {
        // Example: ids {"1", "3"} leave workmode2 false and end here with
        // EXC_COMMON_USER_WORKMODE; duplicates such as {"1", "1", "2"} pass, since only presence
        // is tracked.
        throw new InternalException( TraceWriter.getLog (this), "EXC_COMMON_USER_WORKMODE", 3, 5 );
      }
      // A BcbException raised here is converted in the catch clause below.
      BcbUser.checkWrapUpMode(wrapUpMode);
      for (int idx0=0; idx0<currentChannels.length; idx0++) {
        if ( currentChannels[idx0].getId().length() <= 0 ) {
          throw new InternalException( TraceWriter.getLog (this), "EXC_COMMON_ATTRIBUTE_INITIAL", 3, 12, new Object [] {"currentChannels (entry)", "User"} );
        }
        // Only runs for an entry whose id is non-empty; its BcbException is converted below.
        BcbSystem.checkChannelType(currentChannels[idx0].getId());
      }
      for (int idx0=0; idx0<channels.length; idx0++) {
        if ( channels[idx0].getId().length() <= 0 ) {
          throw new InternalException( TraceWriter.getLog (this), "EXC_COMMON_ATTRIBUTE_INITIAL", 3, 12, new Object [] {"channels (entry)", "User"} );
        }
        BcbSystem.checkChannelType(channels[idx0].getId());
      }
      // Queues get no check beyond the non-empty id.
      for (int idx0=0; idx0<currentQueues.length; idx0++) {
        if ( currentQueues[idx0].getId().length() <= 0 ) {
          throw new InternalException( TraceWriter.getLog (this), "EXC_COMMON_ATTRIBUTE_INITIAL", 3, 9, new Object [] {"currentQueues (entry)", "User"} );
        }
      }
      for (int idx0=0; idx0<queues.length; idx0++) {
        if ( queues[idx0].getId().length() <= 0 ) {
          throw new InternalException( TraceWriter.getLog (this), "EXC_COMMON_ATTRIBUTE_INITIAL", 3, 9, new Object [] {"queues (entry)", "User"} );
        }
      }
      for (int idx0=0; idx0<addresses.length; idx0++) {
        // An InternalException from an address passes straight through the first catch clause.
        addresses[idx0].checkConsistency();
      }
    } catch (InternalException ie) {
      // Rethrown unchanged so the catch clauses below do not convert or wrap it.
      throw ie;
    } catch (BcbException ae) {
      // Failures from the BcbUser and BcbSystem checks become an InternalException through
      // convertFromBcb.
      throw InternalException.convertFromBcb(ae);
    } catch (Exception e) {
      // Any other exception is wrapped under EXC_COMMON_DATACHECK_FAILED and kept as the cause;
      // e.g. a null stored into the array returned by getWorkmodes makes getId() throw
      // NullPointerException, which ends up here.
      throw new InternalException ( TraceWriter.getLog (this), "EXC_COMMON_DATACHECK_FAILED", 1, 1, new Object [] {"User"} , e);
    }
  }
  
  /**
   * Lines follow the field order userId, currentWorkmode, workmodes, wrapUpMode, currentChannels,
   * channels, currentQueues, queues, addresses.
   */
  public String [] getLogText() {
    ArrayList tempList = new ArrayList();
    String stringLine;
    String tempLines[] ;
        stringLine = new String ( "userId = " + userId );
        tempList.add(stringLine);
        // Every line an element returns is kept, each with a prefix: single values use "name = "
        // and array entries use "name index: ".
        tempLines = currentWorkmode.getLogText();
        for ( int idx1 = 0 ; idx1 < tempLines.length ; idx1++ ) {
            stringLine = new String ( "currentWorkmode = " + tempLines[idx1] );
            tempList.add(stringLine);
        }
        for (int idx0=0; idx0<workmodes.length; idx0++) {
            tempLines = workmodes[idx0].getLogText();
            for ( int idx1 = 0 ; idx1 < tempLines.length ; idx1++ ) {
                // Example: if workmodes[1].getLogText() returns two lines, two entries start with
                // "workmodes 1: ".
                stringLine = new String ( "workmodes " + String.valueOf(idx0) + ": " + tempLines[idx1] );
                tempList.add(stringLine);
            }
        }
        stringLine = new String ( "wrapUpMode = " + String.valueOf(wrapUpMode) );
        tempList.add(stringLine);
        for (int idx0=0; idx0<currentChannels.length; idx0++) {
            tempLines = currentChannels[idx0].getLogText();
            for ( int idx1 = 0 ; idx1 < tempLines.length ; idx1++ ) {
                stringLine = new String ( "currentChannels " + String.valueOf(idx0) + ": " + tempLines[idx1] );
                tempList.add(stringLine);
            }
        }
        for (int idx0=0; idx0<channels.length; idx0++) {
            tempLines = channels[idx0].getLogText();
            for ( int idx1 = 0 ; idx1 < tempLines.length ; idx1++ ) {
                stringLine = new String ( "channels " + String.valueOf(idx0) + ": " + tempLines[idx1] );
                tempList.add(stringLine);
            }
        }
        for (int idx0=0; idx0<currentQueues.length; idx0++) {
            tempLines = currentQueues[idx0].getLogText();
            for ( int idx1 = 0 ; idx1 < tempLines.length ; idx1++ ) {
                stringLine = new String ( "currentQueues " + String.valueOf(idx0) + ": " + tempLines[idx1] );
                tempList.add(stringLine);
            }
        }
        for (int idx0=0; idx0<queues.length; idx0++) {
            tempLines = queues[idx0].getLogText();
            for ( int idx1 = 0 ; idx1 < tempLines.length ; idx1++ ) {
                stringLine = new String ( "queues " + String.valueOf(idx0) + ": " + tempLines[idx1] );
                tempList.add(stringLine);
            }
        }
        // Empty arrays add no lines, so a default user logs only the userId, currentWorkmode and
        // wrapUpMode lines.
        for (int idx0=0; idx0<addresses.length; idx0++) {
            tempLines = addresses[idx0].getLogText();
            for ( int idx1 = 0 ; idx1 < tempLines.length ; idx1++ ) {
                stringLine = new String ( "addresses " + String.valueOf(idx0) + ": " + tempLines[idx1] );
                tempList.add(stringLine);
            }
        }
    // The returned array is sized exactly to the collected lines.
    return (String[])tempList.toArray(new String[tempList.size()]);
  }
    
  
  
}
