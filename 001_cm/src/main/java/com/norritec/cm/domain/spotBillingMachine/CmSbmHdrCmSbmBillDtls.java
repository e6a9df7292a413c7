package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.SimpleEntityList;

/**
 * This is the list of CmSbmBillDtl rows owned by one CmSbmHdr, stored in CM_SBM_BILL_DTL. Rows can
 * be added from a DTO or an element, and removed by element or by key.
 */
public interface CmSbmHdrCmSbmBillDtls extends SimpleEntityList<CmSbmBillDtl> { 
	
	/**
	 * Getter for the parent object of the list-object
	 */
	public CmSbmHdr getOwner();
	
	/** Returns a new line */
	public CmSbmBillDtl_DTO newChildDTO();

	/** Adds a new element to the list */
	public CmSbmBillDtl add(CmSbmBillDtl_DTO dto);
	
	/** Adds a new element to the list */
	public boolean add(CmSbmBillDtl element);
	
	/** Removes the element from the list */
	public boolean remove(CmSbmBillDtl element);
	
	/** Removes the element with the specified key from the list */
	public boolean remove(CmSbmBillDtl_Id key);
	
}
