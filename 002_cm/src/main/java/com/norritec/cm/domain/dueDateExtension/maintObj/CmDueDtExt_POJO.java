package com.norritec.cm.domain.dueDateExtension.maintObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;

import java.math.BigInteger;

/**
 * Due Date Extension
 *
 *
 */
public class CmDueDtExt_POJO  {

	/**
	 * Entity Object identifier
   	* Due Date Extension
   	* ID for this entity.
   	 * 
   	 */
   	private CmDueDtExt_POJO_Id  id;
	
	/**
	 * Account ID
	 * 
	 * 
	 */
	private String  accountId;
	
	/**
	 * Approved By User ID
	 * 
	 * 
	 */
	private String  approvedUserId;
	
	/**
	 * Approver's Comments
	 * 
	 * 
	 */
	private String  approverComments;
	
	/**
	 * Approve Date/Time
	 * 
	 * 
	 */
	private DateTime  approveDateTime;
	
	/**
	 * Batch Control
	 * 
	 * 
	 */
	private String  batchControl;
	
	/**
	 * Batch Job ID
	 * 
	 * 
	 */
	private String  batchJobId;
	
	/**
	 * Batch Nbr
	 * 
	 * 
	 */
	private BigInteger  batchNumber;
	
	/**
	 * Bill Cycle
	 * 
	 * ID of the Bill Cycle
	 */
	private String  billCycle;
	
	/**
	 * Bill ID
	 * 
	 * 
	 */
	private String  billId;
	
	/**
	 * BO Data Area
	 * 
	 * 
	 */
	private String  businessObjectDataArea;
	
	/**
	 * Created By User ID
	 * 
	 * 
	 */
	private String  createdUserId;
	
	/**
	 * Creator's Comments
	 * 
	 * 
	 */
	private String  creatorComments;
	
	/**
	 * Creation Date/Time
	 * 
	 * 
	 */
	private DateTime  creationDateTime;
	
	/**
	 * Due Date
	 * 
	 * 
	 */
	private Date  dueDate;
	
	/**
	 * Error Code
	 * 
	 * 
	 */
	private String  errorCode;
	
	/**
	 * Exception Message
	 * 
	 * 
	 */
	private String  excpMsg;
	
	/**
	 * Expiration Date And Time
	 * 
	 * Expires the Due Date Extension entity on midnight of given date and time
	 */
	private DateTime expirationDateTime;
	
	/**
	 * Type of Extension
	 * 
	 * Is this an Emergency Due Date Extension, Payment Arrangement, or Current Due Date Extension
	 */
	private String  extensionType;
	
	/**
	 * From Date
	 * 
	 * 
	 */
	private Date  fromDate;
	
	/**
	 * Group Code
	 * 
	 * Group Code, used for linking extensions together
	 */
	private String  groupCd;
	
	/**
	 * Late Payment Charge Post Date
	 * 
	 * 
	 */
	private Date  latePaymentChargeDate;
	
	/**
	 * New Due Date
	 * 
	 * 
	 */
	private Date  newDueDate;
	
	/**
	 * New Late Payment Charge Post Date
	 * 
	 * 
	 */
	private Date  newLatePaymentChargeDate;
	
	/**
	 * Pre-Check ID
	 * 
	 * 
	 */
	private String  preChkID;
	
	/**
	 * Rejector's Comments
	 * 
	 * 
	 */
	private String  rejectorComments;
	
	/**
	 * Reject Date/Time
	 * 
	 * 
	 */
	private DateTime  rejectDttm;
	
	/**
	 * Rejected By User ID
	 * 
	 * 
	 */
	private String  rejectedUserId;
	
	/**
	 * Service Delivery Organization ID
	 * 
	 * 
	 */
	private String  sdoID;
	
	/**
	 * Status
	 * 
	 * 
	 */
	private String  statusFlag;
	
	/**
	 * To Date
	 * 
	 * 
	 */
	private Date  toDate;
	
	/**
	 * Entity Object identifier
   	* Due Date Extension
   	* ID for this entity.
   	 * 
   	 * @return  Entity identifier. 
   	 */
	public CmDueDtExt_POJO_Id getId(){
		// Null until setId is called. The class has no constructor that sets it, and toString
		// depends on it.
		return id;
	}

	/**
	 * Entity Object identifier
   	* Due Date Extension
   	* ID for this entity.
   	 * @param  newId Entity identifier. 
   	 */
	public void setId(CmDueDtExt_POJO_Id newId){
		// Keeps the reference passed in, null included, with no copy or check.
		id = newId;
	}

	/**
	 * Account ID
	 * 
	 * 
	 * @return  Account ID 
	 */
	public String  getAccountId(){
		// Returns whatever was last set, or null if nothing was.
		return accountId;
	}

	/**
	 * 
	 * @param  value Account ID 
	 */
	public void setAccountId(String value){
		// Setters in this class store the value as given, with no length, format or null check. An
		// empty string is kept as an empty string and is not turned into null.
		this.accountId = value;
	}

	
	/**
	 * Approved By User ID
	 * 
	 * 
	 * @return  Approved User ID 
	 */
	public String  getApprovedUserId(){
		return approvedUserId;
	}

	/**
	 * 
	 * @param  value Approved User ID 
	 */
	public void setApprovedUserId(String value){
		this.approvedUserId = value;
	}

	
	/**
	 * Approver's Comments
	 * 
	 * 
	 * @return  Approver Comments 
	 */
	public String  getApproverComments(){
		return approverComments;
	}

	/**
	 * 
	 * @param  value Approver Comments 
	 */
	public void setApproverComments(String value){
		this.approverComments = value;
	}

	
	/**
	 * Approve Date/Time
	 * 
	 * 
	 * @return  Approve Date/Time 
	 */
	public DateTime  getApproveDateTime(){
		return approveDateTime;
	}

	/**
	 * 
	 * @param  value Approve Date/Time 
	 */
	public void setApproveDateTime(DateTime value){
		this.approveDateTime = value;
	}

	
	/**
	 * Batch Control
	 * 
	 * 
	 * @return  Batch Control 
	 */
	public String  getBatchControl(){
		return batchControl;
	}

	/**
	 * 
	 * @param  value Batch Control 
	 */
	public void setBatchControl(String value){
		this.batchControl = value;
	}

	
	/**
	 * Batch Job ID
	 * 
	 * 
	 * @return  Batch Job ID 
	 */
	public String  getBatchJobId(){
		return batchJobId;
	}

	/**
	 * 
	 * @param  value Batch Job ID 
	 */
	public void setBatchJobId(String value){
		this.batchJobId = value;
	}

	
	/**
	 * Batch Nbr
	 * 
	 * 
	 * @return  Batch Nbr 
	 */
	public BigInteger  getBatchNumber(){
		return batchNumber;
	}

	/**
	 * 
	 * @param  value Batch Nbr 
	 */
	public void setBatchNumber(BigInteger value){
		// BigInteger is immutable, so sharing the caller's reference cannot let later changes leak
		// in.
		this.batchNumber = value;
	}

	
	/**
	 * Bill Cycle
	 * 
	 * ID of the Bill Cycle
	 * @return  Bill Cycle 
	 */
	public String  getBillCycle(){
		return billCycle;
	}

	/**
	 * 
	 * @param  value Bill Cycle 
	 */
	public void setBillCycle(String value){
		this.billCycle = value;
	}

	
	/**
	 * Bill ID
	 * 
	 * 
	 * @return  Bill ID 
	 */
	public String  getBillId(){
		return billId;
	}

	/**
	 * 
	 * @param  value Bill ID 
	 */
	public void setBillId(String value){
		this.billId = value;
	}

	
	/**
	 * BO Data Area
	 * 
	 * 
	 * @return  Business Data Area 
	 */
	public String  getBusinessObjectDataArea(){
		return businessObjectDataArea;
	}

	/**
	 * 
	 * @param  value Business Data Area 
	 */
	public void setBusinessObjectDataArea(String value){
		this.businessObjectDataArea = value;
	}

	
	/**
	 * Created By User ID
	 * 
	 * 
	 * @return  Created User ID 
	 */
	public String  getCreatedUserId(){
		return createdUserId;
	}

	/**
	 * 
	 * @param  value Created User ID 
	 */
	public void setCreatedUserId(String value){
		this.createdUserId = value;
	}

	
	/**
	 * Creator's Comments
	 * 
	 * 
	 * @return  Creator Comments 
	 */
	public String  getCreatorComments(){
		return creatorComments;
	}

	/**
	 * 
	 * @param  value Creator Comments 
	 */
	public void setCreatorComments(String value){
		this.creatorComments = value;
	}

	
	/**
	 * Creation Date/Time
	 * 
	 * 
	 * @return  Creation Date/Time 
	 */
	public DateTime  getCreationDateTime(){
		return creationDateTime;
	}

	/**
	 * 
	 * @param  value Creation Date/Time 
	 */
	public void setCreationDateTime(DateTime value){
		// Date and DateTime setters keep the caller's object itself, not a copy.
		this.creationDateTime = value;
	}

	
	/**
	 * Due Date
	 * 
	 * 
	 * @return  Due Date 
	 */
	public Date  getDueDate(){
		return dueDate;
	}

	/**
	 * 
	 * @param  value Due Date 
	 */
	public void setDueDate(Date value){
		this.dueDate = value;
	}

	
	/**
	 * Error Code
	 * 
	 * 
	 * @return  Error Code 
	 */
	public String  getErrorCode(){
		return errorCode;
	}

	/**
	 * 
	 * @param  value Error Code 
	 */
	public void setErrorCode(String value){
		// Error code and message are set separately; setting one leaves the other untouched.
		this.errorCode = value;
	}

	
	/**
	 * Exception Message
	 * 
	 * 
	 * @return  Exception Message 
	 */
	public String  getExcpMsg(){
		return excpMsg;
	}

	/**
	 * 
	 * @param  value Exception Message 
	 */
	public void setExcpMsg(String value){
		this.excpMsg = value;
	}

	
	/**
	 * Expiration Date And Time
	 * 
	 * Expires the Due Date Extension entity on midnight of given date and time
	 * @return  Expiration Date And Time 
	 */
	public DateTime getExpirationDateTime(){
		return expirationDateTime;
	}

	/**
	 * 
	 * @param  value Expiration Date And Time 
	 */
	public void setExpirationDateTime(DateTime value){
		// Stored exactly as given; the midnight expiry in the field description is not applied
		// here.
		this.expirationDateTime = value;
	}

	
	/**
	 * Type of Extension
	 * 
	 * Is this an Emergency Due Date Extension, Payment Arrangement, or Current Due Date Extension
	 * @return  Extension Type 
	 */
	public String  getExtensionType(){
		return extensionType;
	}

	/**
	 * 
	 * @param  value Extension Type 
	 */
	public void setExtensionType(String value){
		// Any string is accepted; the extension kinds listed above are not checked.
		this.extensionType = value;
	}

	
	/**
	 * From Date
	 * 
	 * 
	 * @return  From Date 
	 */
	public Date  getFromDate(){
		return fromDate;
	}

	/**
	 * 
	 * @param  value From Date 
	 */
	public void setFromDate(Date value){
		// No ordering between fromDate and toDate is checked, so a range with toDate before
		// fromDate is stored as is.
		this.fromDate = value;
	}

	
	/**
	 * Group Code
	 * 
	 * Group Code, used for linking extensions together
	 * @return  Group Code 
	 */
	public String  getGroupCd(){
		return groupCd;
	}

	/**
	 * 
	 * @param  value Group Code 
	 */
	public void setGroupCd(String value){
		this.groupCd = value;
	}

	
	/**
	 * Late Payment Charge Post Date
	 * 
	 * 
	 * @return  Late Payment Charge Date 
	 */
	public Date  getLatePaymentChargeDate(){
		return latePaymentChargeDate;
	}

	/**
	 * 
	 * @param  value Late Payment Charge Date 
	 */
	public void setLatePaymentChargeDate(Date value){
		this.latePaymentChargeDate = value;
	}

	
	/**
	 * New Due Date
	 * 
	 * 
	 * @return  New Due Date 
	 */
	public Date  getNewDueDate(){
		return newDueDate;
	}

	/**
	 * 
	 * @param  value New Due Date 
	 */
	public void setNewDueDate(Date value){
		// Set independently of dueDate; nothing here requires the new date to differ from or
		// follow the old one.
		this.newDueDate = value;
	}

	
	/**
	 * New Late Payment Charge Post Date
	 * 
	 * 
	 * @return  New Late Payment Charge Date 
	 */
	public Date  getNewLatePaymentChargeDate(){
		return newLatePaymentChargeDate;
	}

	/**
	 * 
	 * @param  value New Late Payment Charge Date 
	 */
	public void setNewLatePaymentChargeDate(Date value){
		// Likewise independent of latePaymentChargeDate.
		this.newLatePaymentChargeDate = value;
	}

	
	/**
	 * Pre-Check ID
	 * 
	 * 
	 * @return  Pre-Check ID 
	 */
	public String  getPreChkID(){
		return preChkID;
	}

	/**
	 * 
	 * @param  value Pre-Check ID 
	 */
	public void setPreChkID(String value){
		this.preChkID = value;
	}

	
	/**
	 * Rejector's Comments
	 * 
	 * 
	 * @return  Rejector Comments 
	 */
	public String  getRejectorComments(){
		return rejectorComments;
	}

	/**
	 * 
	 * @param  value Rejector Comments 
	 */
	public void setRejectorComments(String value){
		this.rejectorComments = value;
	}

	
	/**
	 * Reject Date/Time
	 * 
	 * 
	 * @return  Reject Date/Time 
	 */
	public DateTime  getRejectDttm(){
		return rejectDttm;
	}

	/**
	 * 
	 * @param  value Reject Date/Time 
	 */
	public void setRejectDttm(DateTime value){
		this.rejectDttm = value;
	}

	
	/**
	 * Rejected By User ID
	 * 
	 * 
	 * @return  Rejected User ID 
	 */
	public String  getRejectedUserId(){
		return rejectedUserId;
	}

	/**
	 * 
	 * @param  value Rejected User ID 
	 */
	public void setRejectedUserId(String value){
		this.rejectedUserId = value;
	}

	
	/**
	 * Service Delivery Organization ID
	 * 
	 * 
	 * @return  SDO ID 
	 */
	public String  getSdoID(){
		return sdoID;
	}

	/**
	 * 
	 * @param  value SDO ID 
	 */
	public void setSdoID(String value){
		this.sdoID = value;
	}

	
	/**
	 * Status
	 * 
	 * 
	 * @return  Status 
	 */
	public String  getStatusFlag(){
		return statusFlag;
	}

	/**
	 * 
	 * @param  value Status 
	 */
	public void setStatusFlag(String value){
		// Any status string is accepted, and no transition rule is applied on set.
		this.statusFlag = value;
	}

	
	/**
	 * To Date
	 * 
	 * 
	 * @return  To Date 
	 */
	public Date  getToDate(){
		return toDate;
	}

	/**
	 * 
	 * @param  value To Date 
	 */
	public void setToDate(Date value){
		this.toDate = value;
	}

	/**
	 * Replaces Object.toString, which would print the class name and hash code.
	 */
	@Override
	public String toString() {
		// Precondition: id must be set, because a null id throws NullPointerException here. For an
		// id whose toString gives X, the result is "Entity: X"; no other field is included.
		return new StringBuilder("Entity: ").append(this.id.toString()).toString();
	}
}
