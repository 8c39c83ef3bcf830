package com.sap.bcb.common;

import com.sap.bcb.BcbException;
import com.sap.bcb.BcbMailAddress;
import com.sap.bcb.BcbPhoneAddress;
import com.sap.bcb.BcbSystem;
import com.sap.bcb.log.LogObject;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;

import java.io.Serializable;

/**
 * Stores addresses of different types.
**/
public class Address implements LogObject, Serializable {

    private String channel;
    private String address;


    /**
     * Constructs an empty address object.
    **/
    public Address() {
        channel = "";
        address = "";
    }

    /**
     * Constructs a new address object with the passed data.
     *
     * @param channel type of address; valid values are checked during consistency check.
     * @param address desired address, depending on channel this can be
     *                      e.g. a email address, telephone number, ...
     *                      The different formats are checked during consistency check.
    **/
    public Address(String channel, String address) {
        initialize(channel, address);
    }

    /**
     * Constructs a new address object by copying the passed address.
     *
     * @param address address object with data, or <code>null</code> for empty object.
    **/
    public Address(Address address) {
        // A null source gives the same empty object as the no-argument constructor.
        if (address == null) {
            this.channel = "";
            this.address = "";
        }
        else {
            initialize(address.getChannel(), address.getAddress());
        }
    }


    /**
     * Initializes this address object.
     *
     * @param channel name of desired channel.
     * @param address desired address, according to channel type.
    **/
    private void initialize(String channel, String address) {
        // Null arguments become empty strings. This way checkConsistency can call length() on both
        // fields without a null check.
        if (channel == null) {
            this.channel = "";
        }
        else {
            this.channel = new String(channel);
        }
        if (address == null) {
            this.address = "";
        }
        else {
            this.address = new String(address);
        }
    }

    /**
     * Changes the channel of this address.
     *
     * @param channel new channel type; valid values are checked during consistency check.
    **/
    public void setChannel(String channel) {
        // The setters follow the same rule as initialize: null is stored as an empty string.
        if (channel == null) {
            this.channel = "";
        }
        else {
            this.channel = new String(channel);
        }
    }

    /**
     * Changes the address.
    **/
    public void setAddress(String address) {
        if (address == null) {
            this.address = "";
        }
        else {
            this.address = new String(address);
        }
    }

    /**
     * @return the channel of this address
    **/
    public String getChannel() {
        return channel;
    }

    /**
     * @return address.
    **/
    public String getAddress() {
        return address;
    }

    /**
     * Checks data of this address object.
     * @throws InternalException
     *            on error
    **/
    public void checkConsistency() throws InternalException {
        // Checks run in order: channel not empty, channel valid, address not empty, then address
        // format. The format check depends on the channel, so the channel must be validated first.
        // Channels other than "1", "2" and "3" get no format check on the address.
        try {
            // no initial channel
            if (channel.length() <= 0) {
                throw new InternalException(TraceWriter.getLog(this),"EXC_COMMON_ATTRIBUTE_INITIAL",3,12,new Object[] {"channel", "Address"});
            }
            // check for correct channel
            BcbSystem.checkChannelType(channel);

            // no initial address
            if (address.length() <= 0) {
                throw new InternalException(TraceWriter.getLog(this),"EXC_COMMON_ATTRIBUTE_INITIAL",3,20,new Object[] {"address", "Address"});
            }
            // check for correct address
            if ( channel.equals("1") ) {
                // phone number
                BcbPhoneAddress.check(address);
            }
            else if ( channel.equals("2") ) {
                // electronic mail address
                BcbMailAddress.check(address);
            }
            else if ( channel.equals("3") ) {
                // electronic mail address
                BcbMailAddress.check(address);
            }
        }
        catch (InternalException ie) {
            // Caught first so an InternalException raised above passes through unchanged and is
            // not wrapped again by the handlers below.
            throw ie;
        }
        catch (BcbException bcbe) {
            // Failures reported by the BcbSystem, BcbPhoneAddress or BcbMailAddress checks are
            // converted rather than wrapped.
            throw InternalException.convertFromBcb(bcbe);
        }
        catch (Exception e) {
            // Any other exception, such as a runtime error from a check, is wrapped as a
            // data-check failure that names this class.
            throw new InternalException(TraceWriter.getLog(this),"EXC_COMMON_DATACHECK_FAILED",1,1,new Object[] {"Address"}, e);
        }
    }

    /**
     * Return trace representation of this address.
    **/
    public String[] getLogText()
    {
        String[] logText = new String[1];

        // The channel is logged through TraceMessages.channelText, followed by the raw address on
        // the same line.
        logText[0] = new StringBuffer().append("address = ").append(TraceMessages.channelText(channel)).append(" ").append(address).toString();
        return logText;

    }


}
