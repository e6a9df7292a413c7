package com.norritec.cm.domain.cmOfflinePayment;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * This is a generated class -- any changes made in this file will be overwritten
 * on subsequent regenerations.
 **/
public abstract class CmOfflinePayment_Gen extends AbstractBusinessEntity<CmOfflinePayment> {
	
	/**
	 * Typed self reference for subclasses.
	 */
	protected CmOfflinePayment thisEntity() {
		return (CmOfflinePayment) this;
	}
	
	/**
	 * This method will return the entity's ID.
     */
    public CmOfflinePayment_Id getId() {
    	// Every accessor here throws until overridden by persistence code, so instances must come
    	// from the persistence layer.
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
   
	/**
	 *  Getter for the CompId property.
	 *  @see CmOfflinePayment_DTO#getCompId
	 */
	public String getCompId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Getter for the AccountId property.
	 *  @see CmOfflinePayment_DTO#getAccountId
	 */
	public String getAccountId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

     /**
	 *  Getter for the CheckBank property.
	 *  @see CmOfflinePayment_DTO#getCheckBank
	 */
	public String getCheckBank() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
	 *  Getter for the CheckDate property.
	 *  @see CmOfflinePayment_DTO#getCheckDate
	 */
	public Date getCheckDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Getter for the CheckMicrId property.
	 *  @see CmOfflinePayment_DTO#getCheckMicrId
	 */
	public String getCheckMicrId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Getter for the CheckNo property.
	 *  @see CmOfflinePayment_DTO#getCheckNo
	 */
	public String getCheckNo() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Getter for the ExtColOne property.
	 *  @see CmOfflinePayment_DTO#getExtColOne
	 */
	public String getExtColOne() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Getter for the ExtColTwo property.
	 *  @see CmOfflinePayment_DTO#getExtColTwo
	 */
	public String getExtColTwo() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Getter for the OfflinePaymentAmount property.
	 *  @see CmOfflinePayment_DTO#getOfflinePaymentAmount
	 */
	public Money getOfflinePaymentAmount() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Getter for the OfflinePaymentDttm property.
	 *  @see CmOfflinePayment_DTO#getOfflinePaymentDttm
	 */
	public DateTime getOfflinePaymentDttm() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Getter for the OfflinePaymentType property.
	 *  @see CmOfflinePayment_DTO#getOfflinePaymentType
	 */
	public String getOfflinePaymentType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Getter for the StatusOfflPaymentFlag property.
	 *  @see CmOfflinePayment_DTO#getStatusOfflPaymentFlag
	 */
	public String getStatusOfflPaymentFlag() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Getter for the User property.
	 *  @see CmOfflinePayment_DTO#getUser
	 */
	public String getUser() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
 
	/**
	 * This method will populate the entity according to the DTO's definition.
     **/
    public void setDTO(CmOfflinePayment_DTO lowestDto) {
    	// The batch passes a CmOfflinePayment_DTO, so Java picks this typed overload over the
    	// generic one below.
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
     * This method will return a DTO representing the instance data in this entity.
     * @return <DTO>A concrete instance of CmOfflinePayment_DTO.</DTO>
     **/
    public CmOfflinePayment_DTO getDTO() {
    	// The batch edits the returned DTO and passes it back through setDTO to change the entity.
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This method will populate this entity according to the DTO's definition.
     **/
    public void setDTO(DataTransferObject<CmOfflinePayment> dto) {
    	throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public void delete() {
		// Also throws unless overridden.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
