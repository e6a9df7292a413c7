package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * <p>
 * Interface for entity extension type 'Meter Header'.
 * </p>
 * 
 */
public interface CmSbmHdrCmSbmMtrHdrs extends SimpleEntityList<CmSbmMtrHdr> {

	/**
	 * Pass the request to add an element to the list on to the entity.
	 */
	public CmSbmMtrHdr add(CmSbmMtrHdr_DTO childDTO, String meterBadgeNumber,
			java.math.BigInteger sbmMrId);

	/**
	 * Pass the request to add an element to the list on to the entity.
	 */
	public boolean add(CmSbmMtrHdr child);

	/**
	 * Pass the request to remove an element from the list on to the entity.
	 */
	public boolean remove(CmSbmMtrHdr child);

	/**
	 * Pass the request to remove an element from the list on to the entity.
	 */
	public boolean remove(CmSbmMtrHdr_Id childId);

	/**
	 * Overridden to simply call return the owning sub-entity.
	 */
	public CmSbmHdr getOwner();

	/**
	 * Overridden to provide strict typing for the data transfer object base class this list works with.
	 */
	public CmSbmMtrHdr_DTO newChildDTO();
}
