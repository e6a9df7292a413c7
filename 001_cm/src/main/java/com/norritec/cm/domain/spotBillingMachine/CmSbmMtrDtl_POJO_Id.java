package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class CmSbmMtrDtl_POJO_Id extends HibernatePOJOCompositeId {

	private CmSbmMtrHdr_POJO _cmSbmMtrHdr;
	private CmSbmMtrHdr_POJO_Id _cmSbmMtrHdrId;
	private BigInteger _seqNo;

	/**
	* Return the many to one reference.
	*/
	public CmSbmMtrHdr_POJO getCmSbmMtrHdr() {
		// Returns only the object given to setCmSbmMtrHdr(); unlike CmSbmMtrDtl_Id, nothing is
		// fetched here.
		return(_cmSbmMtrHdr);
	}

	/**
	 * Setting the header also replaces its id, and null clears both. Setting only the id leaves
	 * any earlier header object unchanged.
	 */
	protected void setCmSbmMtrHdr( CmSbmMtrHdr_POJO aValue) {
		_cmSbmMtrHdr = aValue;
		if (aValue == null)
			_cmSbmMtrHdrId = null;
		else
			_cmSbmMtrHdrId = aValue.getId();
	}

	protected void setCmSbmMtrHdrId( CmSbmMtrHdr_POJO_Id anId) {
		_cmSbmMtrHdrId = anId;
	}

	public CmSbmMtrHdr_POJO_Id getCmSbmMtrHdrId() {
		return _cmSbmMtrHdrId;
	}

	/**
	* Return the sequence number.
	*/
	public BigInteger getSeqNo() {
		return _seqNo;
	}

	/**
	* Set the sequence number.
	*/
	protected void setSeqNo(BigInteger value) {
		_seqNo = value;
	}

	/**
	* Return the entity name.
	*/
	@Override
	public String getEntityName() {
		return "cmSbmMtrDtl";
	}

	/**
	* Return the many-to-one fields in the class.
	*/
	@Override
	public String[] getManyToOneProperties(){
		return new String[]{ "cmSbmMtrHdrId" };
	}

	/**
	* Return the simple fields in the key.
	*/
	@Override
	public String[] getSimpleProperties(){
		return new String[]{ "seqNo" };
	}

}
