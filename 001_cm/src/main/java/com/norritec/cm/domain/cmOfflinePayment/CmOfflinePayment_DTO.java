package com.norritec.cm.domain.cmOfflinePayment;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * This is a generated class -- any changes made in this file will be overwritten
 * on subsequent regenerations.
 **/

public class CmOfflinePayment_DTO extends AbstractDataTransferObject<CmOfflinePayment>{

	/**
     * A string returning the name of the Entity associated with this class. 
	 **/
	public String entityName() {
		// Must match the entity name returned by CmOfflinePayment_Id.
		return "cmOfflinePayment";
	}

	/**
	 * Strings start empty, the amount starts at Money.ZERO and dates start null, so a DTO whose
	 * amount is never set stages nothing in the batch.
	 */
	private String compId = "";
	
	private String checkBank = "";
	
	private Date checkDate = null;
	
	private String checkMicrId = "";
	
	private String checkNo = "";
	
	private String extColOne = "";
	
	private String extColTwo = "";
	
	private Money offlinePaymentAmount = Money.ZERO;
	
	private DateTime offlinePaymentDttm = null;
		
	private String accountId = "";
	
	private String offlinePaymentType = "";
				
	private String statusOfflPaymentFlag = "";
	
	private String user = "";
	
	/**
	* Accessor for the ID business key instance associated with this entity.
	*/
	public CmOfflinePayment_Id getId() {
		return (CmOfflinePayment_Id) getAbstractId();
	}
	
	/**
	 * Getter for the CompId property.
	 * @see #compId
	 */
	public String getCompId() {
		return compId;
	}
	
	/**
	 * Setter for the CompId property.
	* @see #compId
	 **/
	public void setCompId(String value) {
		// Passes 30 as the column length; the other string setters pass their own lengths.
		compId = modifyVarCharString("compId", value, 30);
	}
	
	/**
	 * Getter for the CheckBank property.
	 * @see #checkBank
	 */
	public String getCheckBank() {
		return checkBank;
	}
	
	/**
	 * Setter for the CheckBank property.
	* @see #checkBank
	 **/
	public void setCheckBank(String value) {
		checkBank = modifyVarCharString("checkBank", value, 20);
	}
	
	/**
	 * Getter for the checkDate property.
	 * @see #checkDate
	 */
	public Date getCheckDate() {
		return checkDate;
	}
	
	/**
	 * Setter for the checkDate property.
	* @see #checkDate
	 **/
	public void setCheckDate(Date value) {
		checkDate = value;
	}

	/**
	 * Getter for the CheckMicrId property.
	 * @see #checkMicrId
	 */
	public String getCheckMicrId() {
		return checkMicrId;
	}
	
	/**
	 * Setter for the CheckMicrId property.
	* @see #checkMicrId
	 **/
	public void setCheckMicrId(String value) {
		checkMicrId = modifyVarCharString("checkMicrId", value, 20);
	}
	
	/**
	 * Getter for the checkNo property.
	 * @see #checkNo
	 */
	public String getCheckNo() {
		return checkNo;
	}
	
	/**
	 * Setter for the checkNo property.
	* @see #checkNo
	 **/
	public void setCheckNo(String value) {
		checkNo = modifyVarCharString("checkNo", value, 20);
	}
	
	/**
	 * Getter for the extColOne property.
	 * @see #extColOne
	 */
	public String getExtColOne() {
		return extColOne;
	}
	
	/**
	 * Setter for the extColOne property.
	* @see #extColOne
	 **/
	public void setExtColOne(String value) {
		extColOne = modifyVarCharString("extColOne", value, 30);
	}
	
	/**
	 * Getter for the extColTwo property.
	 * @see #extColTwo
	 */
	public String getExtColTwo() {
		return extColTwo;
	}
	
	/**
	 * Setter for the extColTwo property.
	* @see #extColTwo
	 **/
	public void setExtColTwo(String value) {
		extColTwo = modifyVarCharString("extColTwo", value, 30);
	}
	
	/**
	 * Getter for the OfflinePaymentAmount property.
	 * @see #offlinePaymentAmount
	 */
	public Money getOfflinePaymentAmount() {
		return offlinePaymentAmount;
	}
	
	/**
	 * Setter for the OfflinePaymentAmount property.
	* @see #offlinePaymentAmount
	 **/
	public void setOfflinePaymentAmount(Money value) {
		// Stored as given; a null here replaces the Money.ZERO default.
		offlinePaymentAmount = value;
	}
	
	/**
	 * Getter for the OfflinePaymentDttm property.
	 * @see #offlinePaymentDttm
	 */
	public DateTime getOfflinePaymentDttm() {
		return offlinePaymentDttm;
	}
	
	/**
	 * Setter for the OfflinePaymentDttm property.
	* @see #offlinePaymentDttm
	 **/
	public void setOfflinePaymentDttm(DateTime value) {
		this.offlinePaymentDttm = value;
	}

	/**
	 * Getter for the OfflinePaymentType property.
	 * @see #offlinePaymentType
	 */
	public String getOfflinePaymentType() {
		return offlinePaymentType;
	}
	
	/**
	 * Setter for the OfflinePaymentType property.
	* @see #offlinePaymentType
	 **/
	public void setOfflinePaymentType(String value) {
		// Passes 6 as the length; the batch trims this value and uses it as the tender type code.
		offlinePaymentType = modifyVarCharString("offlinePaymentType", value, 6);
	}
	
	/**
	 * Getter for the AccountId property.
	 * @see #accountId
	 */
	public String getAccountId() {
		return accountId;
	}
	
	/**
	 * Setter for the AccountId property.
	* @see #accountId
	 **/
	public void setAccountId(String value) {
		// Stored as given, with no length passed, unlike the string setters above.
		this.accountId = value;
	}
	
	/**
	 * Getter for the StatusOfflPaymentFlag property.
	 * @see #statusOfflPaymentFlag
	 */
	public String getStatusOfflPaymentFlag() {
		return statusOfflPaymentFlag;
	}
	
	/**
	 * Setter for the StatusOfflPaymentFlag property.
	* @see #statusOfflPaymentFlag
	 **/
	public void setStatusOfflPaymentFlag(String value) {
		// Free string with no length passed; the batch queries for 'P' and writes the completed
		// lookup value here.
		this.statusOfflPaymentFlag = value;
	}
	
	/**
	 * Getter for the User property.
	 * @see #user
	 */
	public String getUser() {
		return user;
	}
	
	/**
	 * Setter for the User property.
	* @see #user
	 **/
	public void setUser(String value) {
		user = value;
	}
		
	/**
	 * This method will return a domain entity instance according to this DTO's definition.
	 */
	public CmOfflinePayment newEntity() {
		// Creates the entity from this DTO's current values.
		return (CmOfflinePayment) abstractNewEntity();
	}

	
}
