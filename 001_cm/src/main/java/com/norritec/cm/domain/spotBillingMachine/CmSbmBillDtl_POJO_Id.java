package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

/**
 * This is the Implementation Class for the Id of business entity CmSbmBillDtl.
 */
public class CmSbmBillDtl_POJO_Id extends HibernatePOJOCompositeId {
	// ~ Instance fields
	// --------------------------------------------------------

	private CmSbmHdr_POJO 	_sbmBill;
	/**
	 * Mirrors CmSbmBillDtl_Id, whose only key part is the header's id.
	 */
	private CmSbmHdr_POJO_Id _sbmBillId;
	/**
	 * Get the Business Entity CmSbmHdr
	 * 
	 * @return CmSbmHdr_POJO
	 */
	public CmSbmHdr_POJO getSbmBill() {
		// Unlike CmSbmBillDtl_Id, there is no lazy load here: this returns null unless setSbmBill
		// was called.
		return this._sbmBill;
	}

	
	/**
	 * Keeps the header and its id in step; passing null clears both.
	 */
	protected void setSbmBill(CmSbmHdr_POJO aValue) {
		this._sbmBill = aValue;
		if (aValue == null) {
			this._sbmBillId = null;
		} else {
			this._sbmBillId = aValue.getId();
		}
	}

	/**
	 * Sets only the id, so _sbmBill may still refer to a different header.
	 */
	protected void setSbmBillId(CmSbmHdr_POJO_Id anId) {
		this._sbmBillId = anId;
	}

	/**
	 * Get the Id CmSbmHdr_POJO_Id
	 * 
	 * @return CmSbmHdr_POJO_Id
	 */
	public CmSbmHdr_POJO_Id getSbmBillId() {
		return this._sbmBillId;
	}

	/**
	 * @return an entity name String
	 */
	public String getEntityName() {
		return "cmSbmBillDtl";
	}

	/**
	 * @return an array of Strings which are the names of the many-to-one
	 *         attributes
	 */
	public String[] getManyToOneProperties() {
		return new String[] { "sbmBillId" };
	}

	/**
	 * @return an array of Strings which are the names of the simple attributes
	 */
	public String[] getSimpleProperties() {
		return new String[] {};
	}

}
