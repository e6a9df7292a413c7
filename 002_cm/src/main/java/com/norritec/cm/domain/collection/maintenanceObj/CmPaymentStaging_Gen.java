package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * This is the bean class for the CmPaymentStaging business component.
 *
 */
public abstract class CmPaymentStaging_Gen extends AbstractBusinessEntity<CmPaymentStaging> {

	/**
	 * A narrowing cast of this. It holds because CmPaymentStaging_Per, the concrete class below
	 * this one, implements CmPaymentStaging.
	 */
	protected CmPaymentStaging thisEntity() {
		return (CmPaymentStaging) this;
	};

	// -------------------------------------------------------------------------
	//  Accessor methods for each field.
	// -------------------------------------------------------------------------

	/**
	 *  Accessor method for field Id.
	 */
	public CmPaymentStaging_Id getId() {

		// Every accessor in this class throws. CmPaymentStaging_Per overrides getId, the field
		// getters, getDTO, setDTO(DataTransferObject) and getOwningLists with real field access. A
		// new field needs a throwing stub here and an override there.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Accessor method for field Amount.
	 */
	public Money getPaymentAmount() {

		// Same pattern for each field below: this class holds no state of its own.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Accessor method for field Payment Date.
	 */
	public Date getPaymentDate() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Accessor method for field Tender Type.
	 */
	public String getTenderType() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Accessor method for field Check Number.
	 */
	public String getCheckNo() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Accessor method for field Check Date.
	 */
	public Date getCheckDate() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Accessor method for field MICR ID.
	 */
	public String getMicrId() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Accessor method for field Bank.
	 */
	public String getBankName() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Accessor method for field Reference ID.
	 */
	public String getReferenceId() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Accessor method for field Alias Status Description.
	 */
	public String getAliasStatusDescr() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Accessor method for field Book.
	 */
	public java.math.BigInteger getBookNo() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Accessor method for field Page.
	 */
	public String getPageNo() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  Accessor method for field Item.
	 */
	public java.math.BigInteger getItemNo() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  DTO mutator method.
	 */
	public void setDTO(CmPaymentStaging_DTO lowestDto) {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  DTO accessor method.
	 */
	public CmPaymentStaging_DTO getDTO() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  DTO mutator method.
	 */
	public void setDTO(DataTransferObject<CmPaymentStaging> dto) {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 *  collection lists accessor method for this entity which will be used for entity identity creation and context sensitive side menu.
	 */
	public List<SimpleEntityList<CmPaymentStaging>> getOwningLists() {

		// Overridden as final in CmPaymentStaging_Per, where it returns the batch header's
		// CmPaymentStaging collection.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
