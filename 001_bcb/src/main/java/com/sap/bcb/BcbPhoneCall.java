/*
 * Client-side proxy for one phone call on an agent's line. It reaches a remote SrvPhoneCall bean
 * through a naming lookup and mirrors the call's state from PhoneCall snapshots. Each constructor
 * calls initSrvAccess and then initialize, so the bean handle and the non-null defaults exist
 * before any update or action runs. Action methods send the line (container) id, this call's id
 * and any extra ids or addresses to the bean. They wrap each request in a JARM request monitor and
 * PerformanceMonitor sections, and rethrow failures as InternalException. update copies a snapshot
 * under the lock on this, which the address getters also take, and reports which attributes
 * changed.
 */
package com.sap.bcb;

import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.PhoneCall;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;
import com.sap.bcb.srv.SrvPhoneCall;
import com.sap.bcb.srv.SrvPhoneCallHome;
import com.sap.util.monitor.jarm.IMonitor;
import com.sap.util.monitor.jarm.TaskMonitor;

import java.util.Date;

import javax.rmi.PortableRemoteObject;

/**
 * A call item held by a container, normally a BcbPhoneLine. Call-specific status and capability
 * codes start above TEXT_OFFSET, so they can sit next to the item-level codes that the inherited
 * check methods handle.
 */
public class BcbPhoneCall extends BcbItem {

	public static final int NS_UNKNOWN = 1;
	public static final int NS_TRANSFER = 2;
	public static final int NS_CONFERENCE = 3;
	public static final int NS_RECONNECT = 4;

	private BcbPhoneAddress lineNumber;
	private BcbPhoneAddress[] remoteNumbers;
	private BcbPhoneAddress dialedNumber;
	private boolean inbound;
	private boolean internal;
	private String trunkId;
	private boolean wasConnected;

	private SrvPhoneCall srvPhoneCall;
	
	/**
	 * Status ids and capability codes are TEXT_OFFSET + n. Anything at or below the offset, or
	 * past the table, is left to the inherited item-level checks.
	 */
	protected final static int TEXT_OFFSET = 100;
	
	/**
	 * Status ids are strings holding the decimal value: IS_CONNECTED is String.valueOf(101), which
	 * is "101", and IS_LISTENED is "110". They are compared with the id of currentStatus.
	 */
	public final static String IS_CONNECTED = String.valueOf(TEXT_OFFSET + 1);
	public final static String IS_IDLE = String.valueOf(TEXT_OFFSET + 2);
	public final static String IS_DIALING = String.valueOf(TEXT_OFFSET + 3);
	public final static String IS_RINGING = String.valueOf(TEXT_OFFSET + 4);
	public final static String IS_BUSY = String.valueOf(TEXT_OFFSET + 5);
	public final static String IS_HOLD = String.valueOf(TEXT_OFFSET + 6);
	public final static String IS_HELD = String.valueOf(TEXT_OFFSET + 7);
	public final static String IS_CONFERENCE_OWNER = String.valueOf(TEXT_OFFSET + 8);
	public final static String IS_CONFERENCE_PARTICIPANT = String.valueOf(TEXT_OFFSET + 9);
    public final static String IS_LISTENED = String.valueOf(TEXT_OFFSET + 10);
	
	/**
	 * Capability codes run from 101 (CA_DIAL) to 112 (CA_LISTENEND). They are the same numbers as
	 * the status ids, but as ints, so the two sets are told apart by type, not by value.
	 */
	public final static int CA_DIAL = TEXT_OFFSET + 1;
	public final static int CA_DROP = TEXT_OFFSET + 2;
	public final static int CA_CONSULT = TEXT_OFFSET + 3;
	public final static int CA_TRANSFER = TEXT_OFFSET + 4;
	public final static int CA_CONFERENCE = TEXT_OFFSET + 5;
	public final static int CA_DROPPARTY = TEXT_OFFSET + 6;
	public final static int CA_HOLD = TEXT_OFFSET + 7;
	public final static int CA_UNHOLD = TEXT_OFFSET + 8;
	public final static int CA_ALTERNATE = TEXT_OFFSET + 9;
	public final static int CA_RECONNECT = TEXT_OFFSET + 10;
    public final static int CA_LISTEN = TEXT_OFFSET + 11;
    public final static int CA_LISTENEND = TEXT_OFFSET + 12;
	
	/**
	 * Indexed by capability - TEXT_OFFSET. Entry 0 is a placeholder, so the valid indexes are 1 to
	 * 12. For example, CA_HOLD = 107 gives index 7, which is "Hold". The array length (13) is the
	 * upper bound used by checkCapability and getCapabilityString.
	 */
	private final static String[] CHANNEL_CAPABILITY_TEXT = new String[] {
		"Invalid (Null value)",
		"Dial",
		"Drop",
		"Consult",
		"Transfer",
		"Conference",
		"Drop party",
		"Hold",
		"Unhold",
		"Alternate",
		"Reconnect",
		"Listen",
		"Listen end"
	};
	
	/**
	 * Public constructor for a call known only by its handle. It attaches the call to the line at
	 * the user's address "1", fetches the call's attributes from the bean and copies them in
	 * through update. Every path out must end the component and the request that it opened.
	 */
	public BcbPhoneCall(BcbSession session, String handle)
		throws BcbException {

		super(session, handle);
		
		// The request monitor is keyed by the session user. The constructor component opened here
		// is closed in each catch block and at the end, because this constructor has no finally
		// block.
		IMonitor rmon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbPhoneCall.constructor");
		rmon.startComponent("BC:BCB:BcbPhoneCall.constructor");

		// Only the handle is known, so the call is read on the phone line of the session's agent.
		BcbAddress line = new BcbUser(session, session.getUser()).getAddress("1");
		// container is assigned here before initialize runs, because initialize reads
		// container.getId() for the default line number.
		if (line != null) {
			container = new BcbPhoneLine(session, (BcbPhoneAddress) line);
		}

		// The bean handle must exist before the getAttributes call below, and initialize must set
		// the defaults that update compares against.
		initSrvAccess();
		initialize();

		String method = new String("constructor");

		// t1 marks the start of timing. Each changeSection call returns the mark for the next
		// section, which is kept in pt1.
		long pt1, t1 = PerformanceMonitor.getTimeStamp();
		PhoneCall call;

		try {
			// The session context receives the current section mark, so the server side can
			// continue the same timing.
			pt1 = PerformanceMonitor.changeSection(className, method, "before SRV call", t1, "");
			rmon.startComponent("BC:BCB:BcbPhoneCall.constructor.callBean");
			ResultTransportObject result =
				srvPhoneCall.getAttributes(
					session.getContext(pt1),
					container.getId(),
					getId());
			rmon.endComponent("BC:BCB:BcbPhoneCall.constructor.callBean");
			// The server's own timestamp from the result starts the next section, so the section
			// covers the return trip.
			pt1 = PerformanceMonitor.changeSection(className, method, "SRV return", result.getTimestamp(), "");
			call = (PhoneCall) result.getResult();
		} catch (InternalException e) {
			rmon.endComponent("BC:BCB:BcbPhoneCall.constructor.callBean");
			rmon.endComponent("BC:BCB:BcbPhoneCall.constructor");
			rmon.endRequest("BC:BCB:BcbPhoneCall.constructor");
			throw e;
		} catch (Exception e) {
			rmon.endComponent("BC:BCB:BcbPhoneCall.constructor.callBean");
			rmon.endComponent("BC:BCB:BcbPhoneCall.constructor");
			rmon.endRequest("BC:BCB:BcbPhoneCall.constructor");
			throw new InternalException(
				log,
				"EXC_BCB_SRV_CALL_FAILED",
				0,
				11,
				new Object[] { "getAttributes", "SrvPhoneCallBean" },
				e);
		}

		// The snapshot is applied outside the try. A failure inside update therefore leaves the
		// monitor components and the request open, because only the end of the constructor closes
		// them.
		update(call);
		PerformanceMonitor.endOfSection(className, method, "after SRV return", pt1, "");

		rmon.endComponent("BC:BCB:BcbPhoneCall.constructor");
		rmon.endRequest("BC:BCB:BcbPhoneCall.constructor");
	}
	
	/**
	 * Builds an empty call on a given container without contacting the server for attributes. The
	 * fields keep initialize's defaults until update is called.
	 */
	BcbPhoneCall(BcbSession session, BcbContainer container)
		throws BcbException {

		super(session, container);

		initSrvAccess();
		initialize();
	}

	/**
	 * Builds a call with a known handle and adds it to the container's item list. The list is
	 * shared, so it is changed only while holding the container's lock. This constructor is used
	 * only from inside the class.
	 */
	private BcbPhoneCall(
		BcbSession session,
		BcbContainer container,
		String handle)
		throws BcbException {
			
		super(session, handle, container);
			
		initSrvAccess();
		initialize();
			
		String method = new String("BcbPhoneCall");
			
		log.writeText(TraceWriter.SEVER_DEBUG,method, TraceMessages.LOCK_WAIT);
		// Locks the container, not this call, because other items of the same container add
		// themselves to the same list.
		synchronized (container) {
			log.writeText(TraceWriter.SEVER_DEBUG, method, TraceMessages.LOCK_GOT);
			container.items.add(this);
		}
		log.writeText(TraceWriter.SEVER_DEBUG, method, TraceMessages.LOCK_RELEASED);
	}

	/**
	 * Builds a call from a server snapshot. The handle comes from the snapshot, and update then
	 * copies every attribute over the defaults that initialize set.
	 */
	BcbPhoneCall(
		BcbSession session,
		PhoneCall call,
		BcbContainer container)
		throws BcbException {

		super(session, call.getCallHandle(), container);

		initSrvAccess();
		initialize();
		update(call);
	}

	/**
	 * Copies a PhoneCall snapshot into this object and returns flags telling which attributes
	 * differed. A field is replaced only when its value changed, so unchanged fields keep their
	 * object references. Callers can use the returned flags to react to changes only.
	 */
	BcbChangedPhoneCallAttributes update(PhoneCall call)
		throws BcbException {

		String method = new String("update");
		String blockId = log.writeEntry(method);

		BcbContainer container = null;
		BcbChangedPhoneCallAttributes BcbChangedPhoneCallAttributes = null;

		boolean lineNumberChanged = false;
		boolean dialedNumberChanged = false;
		boolean remoteNumbersChanged = false;
		boolean inboundChanged = false;
		boolean internalChanged = false;
		boolean trunkIdChanged = false;
		boolean attachedDataChanged = false;
		boolean capabilitiesChanged = false;
		boolean callStatusChanged = false;
		boolean processingStatusChanged = false;

		log.writeText(TraceWriter.SEVER_DEBUG,method, TraceMessages.LOCK_WAIT);
		// Holds the lock on this while comparing and replacing, so the synchronized getters never
		// see a half-applied snapshot.
		synchronized (this) {
			log.writeText(TraceWriter.SEVER_DEBUG,method, TraceMessages.LOCK_GOT);

			// The snapshot's attachedData object is stored as-is, not copied.
			if (!attachedData.equals(call.getAttachedData())) {
				attachedData = call.getAttachedData();
				attachedDataChanged = true;
			}
			// previousStatus moves only on a real change, so it always holds the last status that
			// differed from the current one, never a repeat of it.
			if (!currentStatus.equals(call.getCallStatus())) {
				previousStatus = currentStatus;
				currentStatus = new BcbTextElement(call.getCallStatus());
				callStatusChanged = true;
			}
			// Checked after the status swap, so a snapshot that arrives already connected sets the
			// flag. Nothing in this class resets it, so wasConnected stays true for the rest of
			// the call's life.
			if (currentStatus.getId().equals(IS_CONNECTED)) {
				wasConnected = true;
			}
			if (!processingStatus.equals(call.getProcessingStatus())) {
				processingStatus = new BcbTextElement(call.getProcessingStatus());
				processingStatusChanged = true;
			}
			// compareCapabilities is inherited. Its boolean result decides whether the list is
			// replaced and flagged.
			if (!compareCapabilities(capabilities, call.getCapabilityList())) {
				capabilities = call.getCapabilityList();
				capabilitiesChanged = true;
			}
			// Addresses are compared by string form. A line number initialised from the container
			// id counts as unchanged when the snapshot reports the same string.
			if (!lineNumber.toString().equals(call.getLineNumber())) {
				lineNumber = new BcbPhoneAddress(call.getLineNumber());
				lineNumberChanged = true;
			}
			// The default dialed number is the empty string, so the first non-empty value reported
			// by the server sets dialedNumberChanged.
			if (!dialedNumber.toString().equals(call.getDialedNumber())) {
				dialedNumber = new BcbPhoneAddress(call.getDialedNumber());
				dialedNumberChanged = true;
			}
			if (inbound != call.getInbound()) {
				inbound = call.getInbound();
				inboundChanged = true;
			}
			if (internal != call.getInternal()) {
				internal = call.getInternal();
				internalChanged = true;
			}
			if (!trunkId.equals(call.getTrunkId())) {
				trunkId = call.getTrunkId();
				trunkIdChanged = true;
			}

			// sameNumbers compares element by element and in order. If the same numbers arrive in
			// a different order, the array is rebuilt and remoteNumbersChanged is set.
			String[] numbers = call.getRemoteNumbers();
			if (!sameNumbers(numbers)) {
				remoteNumbers = new BcbPhoneAddress[numbers.length];
				for (int i = 0; i < numbers.length; i++) {
					remoteNumbers[i] = new BcbPhoneAddress(numbers[i]);
				}
				remoteNumbersChanged = true;
			}
		}
		log.writeText(TraceWriter.SEVER_DEBUG,method, TraceMessages.LOCK_RELEASED);

		// The flags object is built after the lock is released. It is stamped with the local time
		// of the comparison, not the server's time.
		BcbChangedPhoneCallAttributes =
			new BcbChangedPhoneCallAttributes(
				new Date(),
				attachedDataChanged,
				capabilitiesChanged,
				callStatusChanged,
				processingStatusChanged,
				lineNumberChanged,
				dialedNumberChanged,
				remoteNumbersChanged,
				inboundChanged,
				internalChanged,
				trunkIdChanged);

		log.writeExit(method, blockId);
		return BcbChangedPhoneCallAttributes;
	}

	/**
	 * Sets the defaults that update compares against: the line number from the container id, an
	 * empty dialed number and trunk id, false flags and an empty remote number array. container
	 * must already be set when this runs.
	 */
	private void initialize() throws BcbException {
		lineNumber = new BcbPhoneAddress(container.getId());
		dialedNumber = new BcbPhoneAddress("");
		inbound = false;
		internal = false;
		trunkId = new String("");
		remoteNumbers = new BcbPhoneAddress[0];
		log.setChannel("1");
	}



	/**
	 * Asks the bean to dial phoneAddress on this call. On success, dialedNumber is replaced by the
	 * string the bean returns, which may differ from the argument.
	 */
	public void dial(String phoneAddress) throws BcbException {

		IMonitor rmon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbPhoneCall.dial");
		rmon.startComponent("BC:BCB:BcbPhoneCall.dial");

		String method = new String("dial");
		ResultTransportObject result;

		long pt1, t1 = PerformanceMonitor.getTimeStamp();

		// callBeanStarted is true only between starting and ending the nested component. The
		// finally block uses it to end the nested component when an exception happens between the
		// two, so it is ended exactly once on every path. The outer component and the request are
		// always ended in finally.
		boolean callBeanStarted = false;
		try {
			pt1 = PerformanceMonitor.changeSection(className, method, "before SRV call", t1, "");
			rmon.startComponent("BC:BCB:BcbPhoneCall.dial.callBean");
			callBeanStarted = true;
			result = srvPhoneCall.dial(session.getContext(pt1), container.getId(), getId(), phoneAddress);
			rmon.endComponent("BC:BCB:BcbPhoneCall.dial.callBean");
			callBeanStarted = false;
			pt1 = PerformanceMonitor.changeSection(className, method, "SRV return", result.getTimestamp(), "");
			// The cast on the result runs inside the try, so a result of the wrong type is wrapped
			// as EXC_BCB_SRV_CALL_FAILED.
			dialedNumber = new BcbPhoneAddress((String)result.getResult());
		} catch (InternalException e) {
			throw e;
		} catch (Exception e) {
			throw new InternalException(
				log,
				"EXC_BCB_SRV_CALL_FAILED",
				0,
				11,
				new Object[] { "dial", "SrvPhoneCallBean" },
				e);
		} finally {
			if (callBeanStarted) {
				rmon.endComponent("BC:BCB:BcbPhoneCall.dial.callBean");
			}
			rmon.endComponent("BC:BCB:BcbPhoneCall.dial");
			rmon.endRequest("BC:BCB:BcbPhoneCall.dial");
		}

		// Runs only on success. On failure the exception leaves the method before this point, so
		// the section is not closed.
		PerformanceMonitor.endOfSection(className, method, "after SRV return", pt1, "");
	}

	/**
	 * Same flow as the String overload. The address is sent to the bean as its string form, and
	 * dialedNumber is again taken from the bean's reply.
	 */
	public void dial(BcbPhoneAddress phoneAddress) throws BcbException {

		IMonitor rmon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbPhoneCall.dial");
		rmon.startComponent("BC:BCB:BcbPhoneCall.dial");

		String method = new String("dial");
		ResultTransportObject result;

		long pt1, t1 = PerformanceMonitor.getTimeStamp();

		boolean callBeanStarted = false;
		try {
			pt1 = PerformanceMonitor.changeSection(className, method, "before SRV call", t1, "");
			rmon.startComponent("BC:BCB:BcbPhoneCall.dial.callBean");
			callBeanStarted = true;
			result = srvPhoneCall.dial(session.getContext(pt1), container.getId(), getId(), phoneAddress.toString());
			rmon.endComponent("BC:BCB:BcbPhoneCall.dial.callBean");
			callBeanStarted = false;
			pt1 = PerformanceMonitor.changeSection(className, method, "SRV return", result.getTimestamp(), "");
			dialedNumber = new BcbPhoneAddress((String)result.getResult());
		} catch (InternalException e) {
			throw e;
		} catch (Exception e) {
			throw new InternalException(
				log,
				"EXC_BCB_SRV_CALL_FAILED",
				0,
				11,
				new Object[] { "dial", "SrvPhoneCallBean" },
				e);
		} finally {
			if (callBeanStarted) {
				rmon.endComponent("BC:BCB:BcbPhoneCall.dial.callBean");
			}
			rmon.endComponent("BC:BCB:BcbPhoneCall.dial");
			rmon.endRequest("BC:BCB:BcbPhoneCall.dial");
		}

		PerformanceMonitor.endOfSection(className, method, "after SRV return", pt1, "");
	}
	
    /**
     * Asks the bean to listen to this call from another container. The parameter hides the field:
     * this.container is this call's own line, and the argument's id is sent as the fourth value.
     * No local state changes.
     */
    public void listen(BcbContainer container) throws BcbException {
        IMonitor rmon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbPhoneCall.listen");
        rmon.startComponent("BC:BCB:BcbPhoneCall.listen");
        String method = new String("listen");
        ResultTransportObject result;
        long pt1, t1 = PerformanceMonitor.getTimeStamp();
        boolean callBeanStarted = false;
        try {
            pt1 = PerformanceMonitor.changeSection(className, method, "before SRV call", t1, "");
            rmon.startComponent("BC:BCB:BcbPhoneCall.listen.callBean");
            callBeanStarted = true;
            result = srvPhoneCall.listen(session.getContext(pt1), this.container.getId(), getId(), container.getId());
            rmon.endComponent("BC:BCB:BcbPhoneCall.listen.callBean");
            callBeanStarted = false;
            pt1 = PerformanceMonitor.changeSection(className, method, "SRV return", result.getTimestamp(), "");
        } catch (InternalException e) {
            throw e;
        } catch(Exception e) {
            throw new InternalException(
                log,
                "EXC_BCB_SRV_CALL_FAILED",
                0,
                11,
                new Object[] { "listen", "SrvPhoneCallBean" },
                e);
        } finally {
            if (callBeanStarted) {
                rmon.endComponent("BC:BCB:BcbPhoneCall.listen.callBean");
            }
            rmon.endComponent("BC:BCB:BcbPhoneCall.listen");
            rmon.endRequest("BC:BCB:BcbPhoneCall.listen");
        }

        PerformanceMonitor.endOfSection(className, method, "after SRV return", pt1, "");
    }

    /**
     * Ends listening on this call. Only the own line id and the call id go to the bean, and the
     * result is used only for its timestamp.
     */
    public void listenEnd() throws BcbException {
        IMonitor rmon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbPhoneCall.listenEnd");
        rmon.startComponent("BC:BCB:BcbPhoneCall.listenEnd");
        String method = new String("listenEnd");
        ResultTransportObject result;
        long pt1, t1 = PerformanceMonitor.getTimeStamp();
        boolean callBeanStarted = false;
        try {
            pt1 = PerformanceMonitor.changeSection(className, method, "before SRV call", t1, "");
            rmon.startComponent("BC:BCB:BcbPhoneCall.listenEnd.callBean");
            callBeanStarted = true;
            result = srvPhoneCall.listenEnd(session.getContext(pt1), container.getId(), getId());
            rmon.endComponent("BC:BCB:BcbPhoneCall.listenEnd.callBean");
            callBeanStarted = false;
            pt1 = PerformanceMonitor.changeSection(className, method, "SRV return", result.getTimestamp(), "");
        } catch (InternalException e) {
            throw e;
        } catch(Exception e) {
            throw new InternalException(
                log,
                "EXC_BCB_SRV_CALL_FAILED",
                0,
                11,
                new Object[] { "listenEnd", "SrvPhoneCallBean" },
                e);
        } finally {
            if (callBeanStarted) {
                rmon.endComponent("BC:BCB:BcbPhoneCall.listenEnd.callBean");
            }
            rmon.endComponent("BC:BCB:BcbPhoneCall.listenEnd");
            rmon.endRequest("BC:BCB:BcbPhoneCall.listenEnd");
        }

        PerformanceMonitor.endOfSection(className, method, "after SRV return", pt1, "");
    }

    /**
     * Asks the bean to drop this call. The local fields are not changed here; they change only
     * through a later update.
     */
    public void drop() throws BcbException {

		IMonitor rmon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbPhoneCall.drop");
		rmon.startComponent("BC:BCB:BcbPhoneCall.drop");

		String method = new String("drop");
		ResultTransportObject result;

		long pt1, t1 = PerformanceMonitor.getTimeStamp();

		boolean callBeanStarted = false;
		try {
			pt1 = PerformanceMonitor.changeSection(className, method, "before SRV call", t1, "");
			rmon.startComponent("BC:BCB:BcbPhoneCall.drop.callBean");
			callBeanStarted = true;
			result = srvPhoneCall.drop(session.getContext(pt1), container.getId(), getId());
			rmon.endComponent("BC:BCB:BcbPhoneCall.drop.callBean");
			callBeanStarted = false;
			pt1 = PerformanceMonitor.changeSection(className, method, "SRV return", result.getTimestamp(), "");
		} catch (InternalException e) {
			throw e;
		} catch (Exception e) {
			throw new InternalException(
				log,
				"EXC_BCB_SRV_CALL_FAILED",
				0,
				11,
				new Object[] { "drop", "SrvPhoneCallBean" },
				e);
		} finally {
			if (callBeanStarted) {
				rmon.endComponent("BC:BCB:BcbPhoneCall.drop.callBean");
			}
			rmon.endComponent("BC:BCB:BcbPhoneCall.drop");
			rmon.endRequest("BC:BCB:BcbPhoneCall.drop");
		}

		PerformanceMonitor.endOfSection(className, method, "after SRV return", pt1, "");
	}

	/**
	 * Puts this call on hold through the bean. The new status reaches this object only through a
	 * later update.
	 */
	public void hold() throws BcbException {

		IMonitor rmon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbPhoneCall.hold");
		rmon.startComponent("BC:BCB:BcbPhoneCall.hold");

		String method = new String("hold");
		ResultTransportObject result;

		long pt1, t1 = PerformanceMonitor.getTimeStamp();

		boolean callBeanStarted = false;
		try {
			pt1 = PerformanceMonitor.changeSection(className, method, "before SRV call", t1, "");
			rmon.startComponent("BC:BCB:BcbPhoneCall.hold.callBean");
			callBeanStarted = true;
			result = srvPhoneCall.hold(session.getContext(pt1), container.getId(), getId());
			rmon.endComponent("BC:BCB:BcbPhoneCall.hold.callBean");
			callBeanStarted = false;
			pt1 = PerformanceMonitor.changeSection(className, method, "SRV return", result.getTimestamp(), "");
		} catch (InternalException e) {
			throw e;
		} catch (Exception e) {
			throw new InternalException(
				log,
				"EXC_BCB_SRV_CALL_FAILED",
				0,
				11,
				new Object[] { "hold", "SrvPhoneCallBean" },
				e);
		} finally {
			if (callBeanStarted) {
				rmon.endComponent("BC:BCB:BcbPhoneCall.hold.callBean");
			}
			rmon.endComponent("BC:BCB:BcbPhoneCall.hold");
			rmon.endRequest("BC:BCB:BcbPhoneCall.hold");
		}

		PerformanceMonitor.endOfSection(className, method, "after SRV return", pt1, "");
	}
	
	/**
	 * Takes this call off hold through the bean. The flow matches hold, and the status again
	 * changes locally only through a later update.
	 */
	public void unhold() throws BcbException {

		IMonitor rmon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbPhoneCall.unhold");
		rmon.startComponent("BC:BCB:BcbPhoneCall.unhold");

		String method = new String("unhold");
		ResultTransportObject result;

		long pt1, t1 = PerformanceMonitor.getTimeStamp();

		boolean callBeanStarted = false;
		try {
			pt1 = PerformanceMonitor.changeSection(className, method, "before SRV call", t1, "");
			rmon.startComponent("BC:BCB:BcbPhoneCall.unhold.callBean");
			callBeanStarted = true;
			result = srvPhoneCall.unhold(session.getContext(pt1), container.getId(), getId());
			rmon.endComponent("BC:BCB:BcbPhoneCall.unhold.callBean");
			callBeanStarted = false;
			pt1 = PerformanceMonitor.changeSection(className, method, "SRV return", result.getTimestamp(), "");
		} catch (InternalException e) {
			throw e;
		} catch (Exception e) {
			throw new InternalException(
				log,
				"EXC_BCB_SRV_CALL_FAILED",
				0,
				11,
				new Object[] { "unhold", "SrvPhoneCallBean" },
				e);
		} finally {
			if (callBeanStarted) {
				rmon.endComponent("BC:BCB:BcbPhoneCall.unhold.callBean");
			}
			rmon.endComponent("BC:BCB:BcbPhoneCall.unhold");
			rmon.endRequest("BC:BCB:BcbPhoneCall.unhold");
		}

		PerformanceMonitor.endOfSection(className, method, "after SRV return", pt1, "");
	}
	
	/**
	 * Removes one party, given by its address, from this call. The address is sent before the call
	 * id, which is the reverse of the argument order used by the other actions.
	 */
	public void dropParty(BcbPhoneAddress phoneAddress) throws BcbException {

		IMonitor rmon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbPhoneCall.dropParty");
		rmon.startComponent("BC:BCB:BcbPhoneCall.dropParty");

		String method = new String("dropParty");
		ResultTransportObject result;

		long pt1, t1 = PerformanceMonitor.getTimeStamp();

		boolean callBeanStarted = false;
		try {
			pt1 = PerformanceMonitor.changeSection(className, method, "before SRV call", t1, "");
			rmon.startComponent("BC:BCB:BcbPhoneCall.dropParty.callBean");
			callBeanStarted = true;
			result = srvPhoneCall.dropParty(session.getContext(pt1), container.getId(), phoneAddress.toString(), getId());
			rmon.endComponent("BC:BCB:BcbPhoneCall.dropParty.callBean");
			callBeanStarted = false;
			pt1 = PerformanceMonitor.changeSection(className, method, "SRV return", result.getTimestamp(), "");
		} catch(InternalException e) {
			throw e;
		} catch(Exception e) {
			throw new InternalException(
				log,
				"EXC_BCB_SRV_CALL_FAILED",
				0,
				11,
				new Object[] { "dropParty", "SrvPhoneCallBean" },
				e);
		} finally {
			if (callBeanStarted) {
				rmon.endComponent("BC:BCB:BcbPhoneCall.dropParty.callBean");
			}
			rmon.endComponent("BC:BCB:BcbPhoneCall.dropParty");
			rmon.endRequest("BC:BCB:BcbPhoneCall.dropParty");
		}

		PerformanceMonitor.endOfSection(className, method, "after SRV return", pt1, "");
	}
	
	/**
	 * Starts a consultation call to phoneAddress. A new call object is first created on this
	 * call's line, and the bean then receives the line id, the new call's id, this call's id, the
	 * address and callType. The new object is returned to the caller.
	 */
	public BcbPhoneCall consult(BcbPhoneAddress phoneAddress, int callType) throws BcbException {

		IMonitor rmon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbPhoneCall.consult");
		rmon.startComponent("BC:BCB:BcbPhoneCall.consult");

		String method = new String("consult");
		ResultTransportObject result;
		BcbPhoneCall phoneCall = null;
		long pt1, t1 = PerformanceMonitor.getTimeStamp();

		boolean callBeanStarted = false;
		try {
			// Created inside the try, so a container that is not a BcbPhoneLine causes a
			// ClassCastException, which is wrapped as an InternalException before any bean call.
			phoneCall = ((BcbPhoneLine)container).createPhoneCall();
			pt1 = PerformanceMonitor.changeSection(className, method, "before SRV call", t1, "");
			rmon.startComponent("BC:BCB:BcbPhoneCall.consult.callBean");
			callBeanStarted = true;
			result = srvPhoneCall.consult(session.getContext(pt1), container.getId(), phoneCall.getId(), getId(), phoneAddress.toString(), callType);
			rmon.endComponent("BC:BCB:BcbPhoneCall.consult.callBean");
			callBeanStarted = false;
			pt1 = PerformanceMonitor.changeSection(className, method, "SRV return", result.getTimestamp(), "");
		} catch (InternalException e) {
			throw e;
		} catch (Exception e) {
			throw new InternalException(
				log,
				"EXC_BCB_SRV_CALL_FAILED",
				0,
				11,
				new Object[] { "consult", "SrvPhoneCallBean" },
				e);
		} finally {
			if (callBeanStarted) {
				rmon.endComponent("BC:BCB:BcbPhoneCall.consult.callBean");
			}
			rmon.endComponent("BC:BCB:BcbPhoneCall.consult");
			rmon.endRequest("BC:BCB:BcbPhoneCall.consult");
		}

		PerformanceMonitor.endOfSection(className, method, "after SRV return", pt1, "");

		return phoneCall;
	}
	
	/**
	 * Variant of consult where the caller supplies the consultation call object. The argument
	 * order sent to the bean is the same, and nothing is returned.
	 */
	public void consult(BcbPhoneCall phoneCall, BcbPhoneAddress phoneAddress, int callType) throws BcbException {

		IMonitor rmon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbPhoneCall.consult");
		rmon.startComponent("BC:BCB:BcbPhoneCall.consult");

		String method = new String("consult");
		ResultTransportObject result;

		long pt1, t1 = PerformanceMonitor.getTimeStamp();

		boolean callBeanStarted = false;
		try {
			pt1 = PerformanceMonitor.changeSection(className, method, "before SRV call", t1, "");
			rmon.startComponent("BC:BCB:BcbPhoneCall.consult.callBean");
			callBeanStarted = true;
			result = srvPhoneCall.consult(session.getContext(pt1), container.getId(), phoneCall.getId(), getId(), phoneAddress.toString(), callType);
			rmon.endComponent("BC:BCB:BcbPhoneCall.consult.callBean");
			callBeanStarted = false;
			pt1 = PerformanceMonitor.changeSection(className, method, "SRV return", result.getTimestamp(), "");
		} catch (InternalException e) {
			throw e;
		} catch (Exception e) {
			throw new InternalException(
				log,
				"EXC_BCB_SRV_CALL_FAILED",
				0,
				11,
				new Object[] { "consult", "SrvPhoneCallBean" },
				e);
		} finally {
			if (callBeanStarted) {
				rmon.endComponent("BC:BCB:BcbPhoneCall.consult.callBean");
			}
			rmon.endComponent("BC:BCB:BcbPhoneCall.consult");
			rmon.endRequest("BC:BCB:BcbPhoneCall.consult");
		}
	
		PerformanceMonitor.endOfSection(className, method, "after SRV return", pt1, "");
	}
	
	/**
	 * Transfers using this call and phoneCall. This call's id goes first and the other call's id
	 * second; the bean carries out the operation on the two ids.
	 */
	public void transfer(BcbPhoneCall phoneCall) throws BcbException {
		
		IMonitor rmon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbPhoneCall.transfer");
		rmon.startComponent("BC:BCB:BcbPhoneCall.transfer");
		
		String method = new String("transfer");
		ResultTransportObject result;

		long pt1, t1 = PerformanceMonitor.getTimeStamp();

		boolean callBeanStarted = false;
		try {
			pt1 = PerformanceMonitor.changeSection(className, method, "before SRV call", t1, "");
			rmon.startComponent("BC:BCB:BcbPhoneCall.transfer.callBean");
			callBeanStarted = true;
			result = srvPhoneCall.transfer(session.getContext(pt1), container.getId(), getId(), phoneCall.getId());
			rmon.endComponent("BC:BCB:BcbPhoneCall.transfer.callBean");
			callBeanStarted = false;
			pt1 = PerformanceMonitor.changeSection(className, method, "SRV return", result.getTimestamp(), "");
		} catch (InternalException e) {
			throw e;
		} catch (Exception e) {
			throw new InternalException(
				log,
				"EXC_BCB_SRV_CALL_FAILED",
				0,
				11,
				new Object[] { "transfer", "SrvPhoneCallBean" },
				e);
		} finally {
			if (callBeanStarted) {
				rmon.endComponent("BC:BCB:BcbPhoneCall.transfer.callBean");
			}
			rmon.endComponent("BC:BCB:BcbPhoneCall.transfer");
			rmon.endRequest("BC:BCB:BcbPhoneCall.transfer");
		}

		PerformanceMonitor.endOfSection(className, method, "after SRV return", pt1, "");
	}

	/**
	 * Joins this call and phoneCall into a conference through the bean. The ids are sent in the
	 * order this call, then the other call.
	 */
	public void conference(BcbPhoneCall phoneCall) throws BcbException {

		IMonitor rmon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbPhoneCall.conference");
		rmon.startComponent("BC:BCB:BcbPhoneCall.conference");

		String method = new String("conference");
		ResultTransportObject result;

		long pt1, t1 = PerformanceMonitor.getTimeStamp();

		boolean callBeanStarted = false;
		try {
			pt1 = PerformanceMonitor.changeSection(className, method, "before SRV call", t1, "");
			rmon.startComponent("BC:BCB:BcbPhoneCall.conference.callBean");
			callBeanStarted = true;
			result = srvPhoneCall.conference(session.getContext(pt1), container.getId(), getId(), phoneCall.getId());
			rmon.endComponent("BC:BCB:BcbPhoneCall.conference.callBean");
			callBeanStarted = false;
			pt1 = PerformanceMonitor.changeSection(className, method, "SRV return", result.getTimestamp(), "");
		} catch (InternalException e) {
			throw e;
		} catch (Exception e) {
			throw new InternalException(
				log,
				"EXC_BCB_SRV_CALL_FAILED",
				0,
				11,
				new Object[] { "conference", "SrvPhoneCallBean" },
				e);
		} finally {
			if (callBeanStarted) {
				rmon.endComponent("BC:BCB:BcbPhoneCall.conference.callBean");
			}
			rmon.endComponent("BC:BCB:BcbPhoneCall.conference");
			rmon.endRequest("BC:BCB:BcbPhoneCall.conference");
		}

		PerformanceMonitor.endOfSection(className, method, "after SRV return", pt1, "");
	}	
	
	/**
	 * Switches between this call and phoneCall through the bean, with the same id order as
	 * transfer and conference.
	 */
	public void alternate(BcbPhoneCall phoneCall) throws BcbException {

		IMonitor rmon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbPhoneCall.alternate");
		rmon.startComponent("BC:BCB:BcbPhoneCall.alternate");

		String method = new String("alternate");
		ResultTransportObject result;

		long pt1, t1 = PerformanceMonitor.getTimeStamp();

		boolean callBeanStarted = false;
		try {
			pt1 = PerformanceMonitor.changeSection(className, method, "before SRV call", t1, "");
			rmon.startComponent("BC:BCB:BcbPhoneCall.alternate.callBean");
			callBeanStarted = true;
			result = srvPhoneCall.alternate(session.getContext(pt1), container.getId(), getId(), phoneCall.getId());
			rmon.endComponent("BC:BCB:BcbPhoneCall.alternate.callBean");
			callBeanStarted = false;
			pt1 = PerformanceMonitor.changeSection(className, method, "SRV return", result.getTimestamp(), "");
		} catch (InternalException e) {
			throw e;
		} catch (Exception e) {
			throw new InternalException(
				log,
				"EXC_BCB_SRV_CALL_FAILED",
				0,
				11,
				new Object[] { "alternate", "SrvPhoneCallBean" },
				e);
		} finally {
			if (callBeanStarted) {
				rmon.endComponent("BC:BCB:BcbPhoneCall.alternate.callBean");
			}
			rmon.endComponent("BC:BCB:BcbPhoneCall.alternate");
			rmon.endRequest("BC:BCB:BcbPhoneCall.alternate");
		}

		PerformanceMonitor.endOfSection(className, method, "after SRV return", pt1, "");
	}	
	
	/**
	 * Reconnects using this call and phoneCall, with the same id order as the other two-call
	 * actions. Local state changes only through a later update.
	 */
	public void reconnect(BcbPhoneCall phoneCall) throws BcbException {

		IMonitor rmon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbPhoneCall.reconnect");
		rmon.startComponent("BC:BCB:BcbPhoneCall.reconnect");

		String method = new String("reconnect");
		ResultTransportObject result;

		long pt1, t1 = PerformanceMonitor.getTimeStamp();

		boolean callBeanStarted = false;
		try {
			pt1 = PerformanceMonitor.changeSection(className, method, "before SRV call", t1, "");
			rmon.startComponent("BC:BCB:BcbPhoneCall.reconnect.callBean");
			callBeanStarted = true;
			result = srvPhoneCall.reconnect(session.getContext(pt1), container.getId(), getId(), phoneCall.getId());
			rmon.endComponent("BC:BCB:BcbPhoneCall.reconnect.callBean");
			callBeanStarted = false;
			pt1 = PerformanceMonitor.changeSection(className, method, "SRV return", result.getTimestamp(), "");
		} catch (InternalException e) {
			throw e;
		} catch (Exception e) {
			throw new InternalException(
				log,
				"EXC_BCB_SRV_CALL_FAILED",
				0,
				11,
				new Object[] { "reconnect", "SrvPhoneCallBean" },
				e);
		} finally {
			if (callBeanStarted) {
				rmon.endComponent("BC:BCB:BcbPhoneCall.reconnect.callBean");
			}
			rmon.endComponent("BC:BCB:BcbPhoneCall.reconnect");
			rmon.endRequest("BC:BCB:BcbPhoneCall.reconnect");
		}

		PerformanceMonitor.endOfSection(className, method, "after SRV return", pt1, "");
	}

	/**
	 * Returns a new BcbPhoneAddress built from the stored line number's string, taken under the
	 * same lock that update uses. Changing the returned object does not affect this call.
	 */
	public BcbPhoneAddress getlineNumber() throws BcbException {
		String method = new String("getlineNumber");
		BcbPhoneAddress lineNumber = null;

		log.writeText(TraceWriter.SEVER_DEBUG,method, TraceMessages.LOCK_WAIT);
		synchronized (this) {
			log.writeText(TraceWriter.SEVER_DEBUG,method, TraceMessages.LOCK_GOT);
			lineNumber = new BcbPhoneAddress(this.lineNumber.toString());
		}
		log.writeText(TraceWriter.SEVER_DEBUG,method, TraceMessages.LOCK_RELEASED);

		return lineNumber;
	}

	/**
	 * Returns an independent copy of the dialed number, built under the lock in the same way as
	 * getlineNumber.
	 */
	public BcbPhoneAddress getdialedNumber() throws BcbException {
		String method = new String("getdialedNumber");
		BcbPhoneAddress dialedNumber = null;

		log.writeText(TraceWriter.SEVER_DEBUG,method, TraceMessages.LOCK_WAIT);
		synchronized (this) {
			log.writeText(TraceWriter.SEVER_DEBUG,method, TraceMessages.LOCK_GOT);
			dialedNumber = new BcbPhoneAddress(this.dialedNumber.toString());
		}
		log.writeText(TraceWriter.SEVER_DEBUG,method, TraceMessages.LOCK_RELEASED);

		return dialedNumber;
	}

	/**
	 * Returns a new array of new address objects. A null or empty internal array gives an empty
	 * array, never null.
	 */
	public BcbPhoneAddress[] getRemoteNumbers() throws BcbException {
		String method = new String("getRemoteNumbers");
		BcbPhoneAddress[] remoteNumbers = null;

		// This check runs before taking the lock, so the result can reflect an array that update
		// replaces at the same moment.
		if (this.remoteNumbers == null || this.remoteNumbers.length == 0) {
			return new BcbPhoneAddress[0];
		}

		log.writeText(TraceWriter.SEVER_DEBUG,method, TraceMessages.LOCK_WAIT);
		synchronized (this) {
			log.writeText(TraceWriter.SEVER_DEBUG,method, TraceMessages.LOCK_GOT);
			remoteNumbers = new BcbPhoneAddress[this.remoteNumbers.length];
			for (int i = 0; i < this.remoteNumbers.length; i++) {
				remoteNumbers[i] = new BcbPhoneAddress(this.remoteNumbers[i].toString());
			}
		}
		log.writeText(TraceWriter.SEVER_DEBUG,method, TraceMessages.LOCK_RELEASED);

		return remoteNumbers;
	}
	
	public boolean isInbound() {
		return inbound;
	}

	public boolean isInternal() {
		return internal;
	}

	/**
	 * True when the current status id is the conference owner ("108") or the conference
	 * participant ("109") status.
	 */
	public boolean isConferenced() {
		String status = currentStatus.getId();
		return status.equals(IS_CONFERENCE_OWNER) || status.equals(IS_CONFERENCE_PARTICIPANT);
	}

	public boolean wasConnected() {
		return wasConnected;
	}

	/**
	 * Accepts the ten call status ids, from "101" to "110". Any other string is handed to the
	 * inherited checkItemStatus, which decides whether it is valid. A null status causes a
	 * NullPointerException at the first equals call.
	 */
	public static void checkStatus(String status) throws BcbException {
		if (status.equals(IS_CONNECTED)
			|| status.equals(IS_IDLE)
			|| status.equals(IS_DIALING)
			|| status.equals(IS_RINGING)
			|| status.equals(IS_BUSY)
		 	|| status.equals(IS_HOLD)
			|| status.equals(IS_HELD)
			|| status.equals(IS_CONFERENCE_OWNER)
			|| status.equals(IS_CONFERENCE_PARTICIPANT)
            || status.equals(IS_LISTENED)) {
			return;
		} else {
			checkItemStatus(status);
		}
	}

	/**
	 * Codes from 101 to 112 pass without further checks. Any other code goes to
	 * checkItemCapability. For example, 113 gives 13, which is not below the table length 13, so
	 * it is delegated.
	 */
	public static void checkCapability(int capability) throws BcbException {
		if (capability - TEXT_OFFSET < 1
			|| capability - TEXT_OFFSET >= CHANNEL_CAPABILITY_TEXT.length) {
			checkItemCapability(capability);
		}
	}

	/**
	 * Checks the code first, then reads the text. CA_LISTEN = 111 gives index 11, which is
	 * "Listen". Codes outside 101 to 112 take their text from getItemCapabilityString.
	 */
	public String getCapabilityString(int capability) throws BcbException {
		checkCapability(capability);
		if (capability - TEXT_OFFSET < 1
			|| capability - TEXT_OFFSET >= CHANNEL_CAPABILITY_TEXT.length) {
			return getItemCapabilityString(capability);
		} else {
			return CHANNEL_CAPABILITY_TEXT[capability - TEXT_OFFSET];
		}
	}

	/**
	 * Compares the stored addresses with plain strings by their string form, in order. Two nulls
	 * count as equal, while null against a non-null array, or arrays of different lengths, count
	 * as different.
	 */
	public boolean sameNumbers(String[] numbers) {
		if (remoteNumbers == null && numbers != null)
			return false;
		if (remoteNumbers != null && numbers == null)
			return false;
		if (remoteNumbers == null && numbers == null)
			return true;
		int length = remoteNumbers.length;
		if (numbers.length != length)
			return false;
		for (int i = 0; i < length; i++) {
			if (!remoteNumbers[i].toString().equals(numbers[i])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Holds the home interface class after the first load, so later calls to initSrvAccess skip
	 * Class.forName.
	 */
	static Class srvPhoneCallHomeClass;

	/**
	 * Looks up the bean's home by the name "SrvPhoneCallBean", narrows it to SrvPhoneCallHome and
	 * creates a bean instance. A failed lookup and a failed narrow or create throw
	 * InternalException with different numeric codes.
	 */
	private void initSrvAccess() throws InternalException {
		Object ref;
		try {
			ref = bcbCtx.lookup("SrvPhoneCallBean");
		} catch (Exception e) {
			throw new InternalException(
				log,
				0,
				5,
				e);
		}
		try {
			srvPhoneCall =
				((SrvPhoneCallHome) PortableRemoteObject.narrow(
					ref,
					((srvPhoneCallHomeClass == null)
						? (srvPhoneCallHomeClass =
							loadClass("com.sap.bcb.srv.SrvPhoneCallHome"))
						: srvPhoneCallHomeClass))).create();
		} catch (Exception e) {
			throw new InternalException(
				log,
				0,
				6,
				e);
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError. This lets it be called
	 * inside the conditional expression in initSrvAccess without a throws clause.
	 */
	static Class loadClass(String name) {

		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
