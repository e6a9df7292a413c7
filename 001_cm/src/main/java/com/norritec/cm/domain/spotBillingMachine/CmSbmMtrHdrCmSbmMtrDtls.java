package com.norritec.cm.domain.spotBillingMachine;

/**
 * Detail rows owned by one header. Adding from a DTO with a seqNo keys the new child by the
 * owner's id plus that seqNo.
 */
public interface CmSbmMtrHdrCmSbmMtrDtls extends
		com.norritec.base.api.SimpleEntityList<com.norritec.cm.domain.spotBillingMachine.CmSbmMtrDtl> {
	
	/**
	 * 
	 * @return the owner
	 */
	public com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr getOwner();
	
	/**
	 * 
	 * @return a copy of the child {@link CmSbmMtrDtl_DTO}
	 */
	public CmSbmMtrDtl_DTO newChildDTO();
	
	/**
	 * @param child
	 * @param seqNo
	 */
	public CmSbmMtrDtl add(CmSbmMtrDtl_DTO child, java.math.BigInteger seqNo);
	
	/**
	 * @param child
	 */
	public boolean add(CmSbmMtrDtl child);
	
	/**
	 * @param child
	 */
	public boolean remove(CmSbmMtrDtl child);
	
	/**
	 * @param childId
	 */
	public boolean remove(CmSbmMtrDtl_Id childId);
}
