package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.SimpleEntityList;

/**
 * <p>
 * Interface for entity extension type 'Payment Detail'.
 * </p>
 * 
 */
public interface CmSbmHdrCmSbmPayDtls extends SimpleEntityList<CmSbmPayDtl> {

	/**
	 * Pass the request to add an element to the list on to the entity.
	 */
	public CmSbmPayDtl add(CmSbmPayDtl_DTO childDTO);

	/**
	 * Pass the request to add an element to the list on to the entity.
	 */
	public boolean add(CmSbmPayDtl child);

	/**
	 * Pass the request to remove an element from the list on to the entity.
	 */
	public boolean remove(CmSbmPayDtl child);

	/**
	 * Pass the request to remove an element from the list on to the entity.
	 */
	public boolean remove(CmSbmPayDtl_Id childId);

	/**
	 * Overridden to simply call return the owning sub-entity.
	 */
	public CmSbmHdr getOwner();

	/**
	 * Overridden to provide strict typing for the data transfer object base class this list works with.
	 */
	public CmSbmPayDtl_DTO newChildDTO();
}
