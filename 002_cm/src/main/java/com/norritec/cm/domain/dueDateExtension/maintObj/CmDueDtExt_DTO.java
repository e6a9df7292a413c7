/*
 * Holds one set of CmDueDtExt column values as plain fields, each with a getter and setter, so
 * they can be read or filled outside the entity. Text fields start as empty strings, date and
 * date-time fields as null, and batchNumber as zero. Six setters, for the three comment fields,
 * the error code, the exception message and the group code, pass the value through
 * modifyVarCharString with the property name and the same number given to that column's metadata
 * in CmDueDtExt. The remaining setters store the argument as given, and getId and newEntity cast
 * what the base class returns to this entity's types.
 */
package com.norritec.cm.domain.dueDateExtension.maintObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

public class CmDueDtExt_DTO extends AbstractDataTransferObject<CmDueDtExt> {  
/**
 * The empty-string default lasts only until a setter runs; this setter, like most here, stores
 * null if it is given null.
 */
private String accountId = "";
public String getAccountId() {return accountId;}
public void setAccountId(String value) {this.accountId = value;}

private String approvedUserId = "";
public String getApprovedUserId() {return approvedUserId;}
public void setApprovedUserId(String value) {this.approvedUserId = value;}

private String approverComments = "";
public String getApproverComments() {return approverComments;}
/**
 * Passes the property name and 254, the number also given to approverComments in CmDueDtExt;
 * whatever modifyVarCharString returns is what gets stored.
 */
public void setApproverComments(String value) {this.approverComments = modifyVarCharString("approverComments", value, 254);}

private DateTime approveDateTime = null;
public DateTime getApproveDateTime() {return approveDateTime;}
public void setApproveDateTime(DateTime value) {this.approveDateTime = value;}

private String batchControl = "";
public String getBatchControl() {return batchControl;}
public void setBatchControl(String value) {this.batchControl = value;}


private String batchJobId = "";
public String getBatchJobId() {return batchJobId;}
public void setBatchJobId(String value) {this.batchJobId = value;}

/**
 * Starts at zero rather than null, unlike the date and date-time fields.
 */
private BigInteger batchNumber = BigInteger.ZERO;
public BigInteger getBatchNumber() {return batchNumber;}
public void setBatchNumber(BigInteger value) {this.batchNumber = value;}

private String billCycle = "";
public String getBillCycle() {return billCycle;}
public void setBillCycle(String value) {this.billCycle = value;}


private String billId = "";
public String getBillId() {return billId;}
public void setBillId(String value) {this.billId = value;}

private String businessObjectDataArea = "";
public String getBusinessObjectDataArea() {return businessObjectDataArea;}
public void setBusinessObjectDataArea(String value) {this.businessObjectDataArea = value;}

private String createdUserId = "";
public String getCreatedUserId() {return createdUserId;}
public void setCreatedUserId(String value) {this.createdUserId = value;}

private String creatorComments = "";
public String getCreatorComments() {return creatorComments;}
public void setCreatorComments(String value) {this.creatorComments = modifyVarCharString("creatorComments", value, 254);}


private DateTime creationDateTime = null;
public DateTime getCreationDateTime() {return creationDateTime;}
public void setCreationDateTime(DateTime value) {this.creationDateTime = value;}

/**
 * Null until set; nothing here supplies a default date.
 */
private Date dueDate = null;
public Date getDueDate() {return dueDate;}
public void setDueDate(Date value) {this.dueDate = value;}

private String errorCode = "";
public String getErrorCode() {return errorCode;}
/**
 * Uses a limit of 20, matching the number in errorCode's metadata.
 */
public void setErrorCode(String value) {this.errorCode = modifyVarCharString("errorCode", value, 20);}


private String excpMsg = "";
public String getExcpMsg() {return excpMsg;}
/**
 * Uses a limit of 2000, matching the number in excpMsg's metadata.
 */
public void setExcpMsg(String value) {this.excpMsg = modifyVarCharString("excpMsg", value, 2000);}

private DateTime expirationDateTime = null;
public DateTime getExpirationDateTime() {return expirationDateTime;}
public void setExpirationDateTime(DateTime value) {this.expirationDateTime = value;}

private String extensionType = "";
public String getExtensionType() {return extensionType;}
public void setExtensionType(String value) {this.extensionType = value;}


private Date fromDate = null;
public Date getFromDate() {return fromDate;}
public void setFromDate(Date value) {this.fromDate = value;}


private String groupCd = "";
public String getGroupCd() {return groupCd;}
public void setGroupCd(String value) {this.groupCd = modifyVarCharString("groupCd", value, 254);}


private Date latePaymentChargeDate = null;
public Date getLatePaymentChargeDate() {return latePaymentChargeDate;}
public void setLatePaymentChargeDate(Date value) {this.latePaymentChargeDate = value;}

private Date newDueDate = null;
public Date getNewDueDate() {return newDueDate;}
public void setNewDueDate(Date value) {this.newDueDate = value;}

private Date newLatePaymentChargeDate = null;
public Date getNewLatePaymentChargeDate() {return newLatePaymentChargeDate;}
public void setNewLatePaymentChargeDate(Date value) {this.newLatePaymentChargeDate = value;}


private String preChkID = "";
public String getPreChkID() {return preChkID;}
public void setPreChkID(String value) {this.preChkID = value;}

private String rejectorComments = "";
public String getRejectorComments() {return rejectorComments;}
public void setRejectorComments(String value) {this.rejectorComments = modifyVarCharString("rejectorComments", value, 254);}


private DateTime rejectDttm = null;
public DateTime getRejectDttm() {return rejectDttm;}
public void setRejectDttm(DateTime value) {this.rejectDttm = value;}


private String rejectedUserId = "";
public String getRejectedUserId() {return rejectedUserId;}
public void setRejectedUserId(String value) {this.rejectedUserId = value;}

private String sdoID = "";
public String getSdoID() {return sdoID;}
public void setSdoID(String value) {this.sdoID = value;}


private String statusFlag = "";
public String getStatusFlag() {return statusFlag;}
public void setStatusFlag(String value) {this.statusFlag = value;}


private Date toDate = null;
public Date getToDate() {return toDate;}
public void setToDate(Date value) {this.toDate = value;}

/**
 * The cast throws ClassCastException if the base class holds an ID of another type.
 */
public CmDueDtExt_Id getId() {return (CmDueDtExt_Id)getAbstractId();}

/**
 * Asks the base class for a new entity and casts it to CmDueDtExt.
 */
public CmDueDtExt newEntity() {return (CmDueDtExt)abstractNewEntity();}

/**
 * Returns the same name as CmDueDtExt.EntityProperties.getEntityName.
 */
public String  entityName(){ return "cmDueDtExt"; }
}
