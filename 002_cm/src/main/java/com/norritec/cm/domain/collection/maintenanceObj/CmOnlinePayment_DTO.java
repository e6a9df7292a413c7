/*
 * Carries the values of one online payment as plain fields, with a getter and setter for every
 * column and a newEntity method that turns the object into a CmOnlinePayment through the inherited
 * abstractNewEntity. Strings start as empty strings, dates and timestamps as null, and the amount
 * as Money.ZERO. Four setters pass their input through modifyVarCharString with a size, and the
 * rest store what they receive.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/*Data transfer object for CM_ONLINE_PAYMENT                    */
public class CmOnlinePayment_DTO extends AbstractDataTransferObject<CmOnlinePayment> {

    /* INSTANCE VARIABLES */
    private Date accountingDate = null;
    /**
     * Each string field starts as an empty string instead of null, so a fresh DTO reads back empty
     * strings until its setters run.
     */
    private String accountId = "";
    private String checkNumber = "";
    private DateTime creationDateTime = null;
    private String depositControlId = "";
    private String excpMsg = "";
    private String externalBatchId = "";
    private String externalReferenceId = "";
    private String externalSourceId = "";
    private String externalTransmissionId = "";
    private String micrId = "";
    private String name = "";
    /**
     * Starts at Money.ZERO, not null, although setPaymentAmount stores whatever it receives, null
     * included.
     */
    private Money paymentAmount = Money.ZERO;
    private String paymentId = "";
    private String remarks = "";
    private String statusFlag = "";
    private String tenderType = "";
    private String tenderControlId = "";
    private DateTime transmissionDateTime = null;

    /* ENTITY NAME */
    public String entityName() {
        return "cmOnlinePayment";
    }

    /* ID FIELD */
    public CmOnlinePayment_Id getId() {
        // Casts the id held by AbstractDataTransferObject; an id of any other type throws
        // ClassCastException.
        return (CmOnlinePayment_Id) getAbstractId();
    }

    /* ACCESSOR METHODS (all columns) */

    public Date getAccountingDate(){
        return accountingDate;
    }

    public void setAccountingDate(Date accountingDate){
        this.accountingDate = accountingDate;
    }

    public String getAccountId(){
        return accountId;
    }

    public void setAccountId(String accountId){
        this.accountId = accountId;
    }

    public String getCheckNumber(){
        return checkNumber;
    }

    public void setCheckNumber(String checkNumber){
        this.checkNumber = checkNumber;
    }

    public DateTime getCreationDateTime(){
        return creationDateTime;
    }

    public void setCreationDateTime(DateTime creationDateTime){
        this.creationDateTime = creationDateTime;
    }

    public String getDepositControlId(){
        return depositControlId;
    }

    public void setDepositControlId(String depositControlId){
        this.depositControlId = depositControlId;
    }

    public String getExcpMsg(){
        return excpMsg;
    }

    public void setExcpMsg(String excpMsg){
        // Goes through modifyVarCharString with the field name and 2000, the size EntityProperties
        // declares for excpMsg; only this setter and those for micrId, name and remarks do this.
        this.excpMsg = modifyVarCharString("excpMsg", excpMsg, 2000); 
    }

    public String getExternalBatchId(){
        return externalBatchId;
    }

    public void setExternalBatchId(String externalBatchId){
        this.externalBatchId = externalBatchId;
    }

    public String getExternalReferenceId(){
        return externalReferenceId;
    }

    public void setExternalReferenceId(String externalReferenceId){
        this.externalReferenceId = externalReferenceId;
    }

    public String getExternalSourceId(){
        return externalSourceId;
    }

    public void setExternalSourceId(String externalSourceId){
        this.externalSourceId = externalSourceId;
    }

    public String getExternalTransmissionId(){
        return externalTransmissionId;
    }

    public void setExternalTransmissionId(String externalTransmissionId){
        this.externalTransmissionId = externalTransmissionId;
    }

    public String getMicrId(){
        return micrId;
    }

    public void setMicrId(String micrId){
        // Limited with 30, the same size EntityProperties.micrId declares.
        this.micrId = modifyVarCharString("micrId", micrId, 30); 
    }

    public String getName(){
        return name;
    }

    public void setName(String name){
        // Limited with 40, matching EntityProperties.name, whose column is NAME1.
        this.name = modifyVarCharString("name", name, 40); 
    }

    public Money getPaymentAmount(){
        return paymentAmount;
    }

    public void setPaymentAmount(Money paymentAmount){
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentId(){
        return paymentId;
    }

    public void setPaymentId(String paymentId){
        this.paymentId = paymentId;
    }

    public String getRemarks(){
        return remarks;
    }

    public void setRemarks(String remarks){
        // Limited with 80, matching EntityProperties.remarks.
        this.remarks = modifyVarCharString("remarks", remarks, 80); 
    }

    public String getStatusFlag(){
        return statusFlag;
    }

    public void setStatusFlag(String statusFlag){
        this.statusFlag = statusFlag;
    }

    public String getTenderType(){
        return tenderType;
    }

    public void setTenderType(String tenderType){
        this.tenderType = tenderType;
    }

    public String getTenderControlId(){
        return tenderControlId;
    }

    public void setTenderControlId(String tenderControlId){
        this.tenderControlId = tenderControlId;
    }

    public DateTime getTransmissionDateTime(){
        return transmissionDateTime;
    }

    public void setTransmissionDateTime(DateTime transmissionDateTime){
        this.transmissionDateTime = transmissionDateTime;
    }

    public CmOnlinePayment newEntity(){
	// Delegates to the inherited abstractNewEntity and casts the result to CmOnlinePayment; a
	// result of any other type throws ClassCastException.
	return (CmOnlinePayment)abstractNewEntity();
    }
}
