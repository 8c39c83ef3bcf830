package com.sap.bcb;

/**
 * This Java Interface provides the methods for an EventSink which allows to react
 * on changes on <code>BcbItem</code> and <code>BcbContainer</code>.
 * <code>BcbContainer</code> classes implement facilities
 * to register such an <code>BcbContainerChangeEventSink</code>.
 * Events of different types can be fired by an <code>BcbContainer</code>:
 * <ul>
 * <li>New BcbItem</li>
 * <li>Changed an BcbItem in the BcbContainer</li>
 * <li>Delete an BcbItem out of the BcbContainer</li>
 * <li>BcbContainer is marked as removed in backend</li>
 * <li>Subscripition of BcbContainer not possible</li>
 * </ul>
 * <p>
 * The calling methods are asynchronous.
 */

public interface BcbContainerChangeEventSink {

	/**
	*  Interface method for a client registered at <code>BcbContainer</code>.
	*  Change of an <code>BcbItem</code> in container was detected.
	*  <p>
	*  @param   item changed <code>BcbItem</code>
	*/
  	public void itemChanged(BcbItem item, BcbChangedItemAttributes changedItemAttributes);

	/**
	*  Interface method for a client registered at <code>BcbContainer</code>.
	*  A new <code>BcbItem</code> in container was detected.
	*  <p>
	*  To refresh the contents of a <code>BcbItem</code>, use the <code>update()</code>
	*  method of class <code>BcbItem</code>.
	*  <p>
	*  @param   item new <code>BcbItem</code> object
	*/
  	public void itemNew(BcbItem item);


	/**
	*  Interface method for a client registered at/by <code>BcbContainer</code>.
	*  An BcbItem was detected to be deleted in <code>BcbContainer</code>.
	*  <p>
	*  @param   item deleted <code>BcbItem</code>
	*/
  	public void itemDeleted(BcbItem item, BcbChangedItemAttributes changedItemAttributes);

	/**
	*  Interface method for a client registered at/by <code>BcbContainer</code>.
	*  The container was detected to be changed.
	*  <p>
	*  @param   container the changed <code>BcbContainer</code>
	*/
  	public void containerChanged( BcbContainer container );


	/**
	*  Interface method for a client registered at/by <code>BcbContainer</code>.
	*  The container was detected to be removed.
	*  <p>
	*  @param   container the deleted <code>BcbContainer</code>
	*/
  	public void containerDeleted( BcbContainer container );

	/**
	*  Interface method for a client registered at <code>BcbContainer.</code>
	*  Registration in backend was not finished due to errors.
	*  <p>
	*  @param   subscriptionEndedText <code>BcbTextElement</code> with error information
	*/
  	public void subscriptionEnded( BcbTextElement subscriptionEndedText );


}
