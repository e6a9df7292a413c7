/*
 * Gives CmOnlinePayment's accessors, DTO exchange and delete a base form in which every method
 * except thisEntity throws UnsupportedOperationException, so the working behaviour must come from
 * an overriding subclass. thisEntity lets code in the class hierarchy treat the object as a
 * CmOnlinePayment without casting at each use.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;

/*****************************************
*Business Data Object for CM_ONLINE_PAYMENT                      *
******************************************/
public abstract class CmOnlinePayment_Gen extends AbstractBusinessEntity<CmOnlinePayment> {

    //Make "this" available as a CmOnlinePayment. 
    protected CmOnlinePayment thisEntity() {
        // The cast succeeds only when the runtime object also implements CmOnlinePayment;
        // otherwise it throws ClassCastException.
        return (CmOnlinePayment) this;
    }

    /* ID FIELD */
    public CmOnlinePayment_Id getId() {
        // This getter, like each getter after it, throws when called; a subclass has to override
        // every one it needs, one per property listed in EntityProperties.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    //getAccountingDate
    public Date getAccountingDate() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    //getAccountId
    public String getAccountId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    //getCheckNumber
    public String getCheckNumber() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    //getCreationDateTime
    public DateTime getCreationDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    //getDepositControlId
    public String getDepositControlId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    //getExcpMsg
    public String getExcpMsg() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    //getExternalBatchId
    public String getExternalBatchId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    //getExternalReferenceId
    public String getExternalReferenceId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    //getExternalSourceId
    public String getExternalSourceId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    //getExternalTransmissionId
    public String getExternalTransmissionId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    //getMicrId
    public String getMicrId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    //getName
    public String getName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    //getPaymentAmount
    public Money getPaymentAmount() {
        // Throws rather than returning a value, so the Money.ZERO default of the DTO does not
        // carry over to the entity here.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    //getPaymentId
    public String getPaymentId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    //getRemarks
    public String getRemarks() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    //getStatusFlag
    public String getStatusFlag() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    //getTenderType
    public String getTenderType() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    //getTenderControlId
    public String getTenderControlId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    //getTransmissionDateTime
    public DateTime getTransmissionDateTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }



    /**
     * One of two setDTO overloads; Java picks between them by the argument's compile-time type, so
     * a CmOnlinePayment_DTO held in a DataTransferObject variable reaches the generic one instead.
     */
    public void setDTO(CmOnlinePayment_DTO lowestDto){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    
    /**
     * Counterpart of the getDTO declared in CmOnlinePayment; it throws here.
     */
    public CmOnlinePayment_DTO getDTO(){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
    /**
     * The generic overload, which also throws.
     */
    public void setDTO(DataTransferObject<CmOnlinePayment> dto) {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Throws unless overridden, so deleting through this class alone fails.
     */
    public void delete(){
 		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
