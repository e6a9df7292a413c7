package com.norritec.cm.domain.dueDateExtension.maintObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

/**
 * Due Date Extension
 *
 *
 */
public abstract class CmDueDtExt_Gen extends AbstractBusinessEntity<CmDueDtExt>  {


	/**
	 * Cast, not a check: if the runtime object does not implement CmDueDtExt, this throws
	 * ClassCastException.
	 */
	protected CmDueDtExt thisEntity(){
		return (CmDueDtExt)this;
	}

  	/**
	* {@inheritDoc}
	*/
	public CmDueDtExt_Id getId(){
	    // Each accessor here throws until a subclass overrides it, so an object whose class
	    // overrides nothing fails on the first call instead of returning null.
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  	}

    /**
   	 * Account ID
   	 *
   	 * 
   	 */
   	public String getAccountId(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Approved By User ID
   	 *
   	 * 
   	 */
   	public String getApprovedUserId(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Approver's Comments
   	 *
   	 * 
   	 */
   	public String getApproverComments(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Approve Date/Time
   	 *
   	 * 
   	 */
   	public DateTime getApproveDateTime(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Batch Control
   	 *
   	 * 
   	 */
   	public String getBatchControl(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Batch Job ID
   	 *
   	 * 
   	 */
   	public String getBatchJobId(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Batch Nbr
   	 *
   	 * 
   	 */
   	public BigInteger getBatchNumber(){
   		// BigInteger, so the batch number has no fixed upper bound and cannot wrap the way an int
   		// or long would.
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Bill Cycle
   	 *
   	 * ID of the Bill Cycle
   	 */
   	public String getBillCycle(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Bill ID
   	 *
   	 * 
   	 */
   	public String getBillId(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * BO Data Area
   	 *
   	 * 
   	 */
   	public String getBusinessObjectDataArea(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Created By User ID
   	 *
   	 * 
   	 */
   	public String getCreatedUserId(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Creator's Comments
   	 *
   	 * 
   	 */
   	public String getCreatorComments(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Creation Date/Time
   	 *
   	 * 
   	 */
   	public DateTime getCreationDateTime(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Due Date
   	 *
   	 * 
   	 */
   	public Date getDueDate(){
   		// Due date and new due date are separate accessors; nothing in this class relates one to
   		// the other.
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Error Code
   	 *
   	 * 
   	 */
   	public String getErrorCode(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Exception Message
   	 *
   	 * 
   	 */
   	public String getExcpMsg(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Expiration Date And Time
   	 *
   	 * Expires the Due Date Extension entity on midnight of given date and time
   	 */
   	public DateTime getExpirationDateTime(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Type of Extension
   	 *
   	 * Is this an Emergency Due Date Extension, Payment Arrangement, or Current Due Date Extension
   	 */
   	public String getExtensionType(){
   		// Returned as a plain String; the three kinds named above are not enforced by the type.
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * From Date
   	 *
   	 * 
   	 */
   	public Date getFromDate(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Group Code
   	 *
   	 * Group Code, used for linking extensions together
   	 */
   	public String getGroupCd(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Late Payment Charge Post Date
   	 *
   	 * 
   	 */
   	public Date getLatePaymentChargeDate(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * New Due Date
   	 *
   	 * 
   	 */
   	public Date getNewDueDate(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * New Late Payment Charge Post Date
   	 *
   	 * 
   	 */
   	public Date getNewLatePaymentChargeDate(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Pre-Check ID
   	 *
   	 * 
   	 */
   	public String getPreChkID(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Rejector's Comments
   	 *
   	 * 
   	 */
   	public String getRejectorComments(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Reject Date/Time
   	 *
   	 * 
   	 */
   	public DateTime getRejectDttm(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Rejected By User ID
   	 *
   	 * 
   	 */
   	public String getRejectedUserId(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Service Delivery Organization ID
   	 *
   	 * 
   	 */
   	public String getSdoID(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * Status
   	 *
   	 * 
   	 */
   	public String getStatusFlag(){
   		// Status is a plain String; no allowed values are checked in this class.
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
    /**
   	 * To Date
   	 *
   	 * 
   	 */
   	public Date getToDate(){
   		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   	}

 
	/**
	* Sets the DTO instance given in the abstract entity.
	* 
    * The implementations for this are supplied by generated persistence code.
	* @param dto The instance of the DTO that this entity is to be synchronised with.
	*/
	public void setDTO(CmDueDtExt_DTO dto){
		// This overload takes the concrete DTO type and is chosen at compile time only when the
		// argument's static type is CmDueDtExt_DTO. Both setDTO forms throw here, so a subclass
		// has to override both or the other one still fails.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
 
	/**
	* Returns a DTO instance of this entity, initialised with the current values.
    * 
    * The implementations for this are supplied by generated persistence code.
	* @return The DTO instance. 
	*/
	@Override
	public CmDueDtExt_DTO getDTO(){
		// Narrows the inherited return type to CmDueDtExt_DTO, so callers need no cast.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

 
	/**
	* {@inheritDoc}
	*/
	public void setDTO(DataTransferObject<CmDueDtExt> dto)  {
	    // Reached when the caller holds only a DataTransferObject<CmDueDtExt>; this body does not
	    // forward to the concrete overload above.
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	* Deletes this instance of the BO.
	*/
	public void delete(){
	    // Throws like the accessors until overridden; this body removes nothing.
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
