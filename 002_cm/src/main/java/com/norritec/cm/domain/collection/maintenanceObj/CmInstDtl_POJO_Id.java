/*
 * Composite key for an installment detail, made of a reference to an installment header plus a
 * bill id. setInst keeps the cached header id in step with the header object, and setBillId stores
 * the inherited validator's result in upper case. The entity name and the two property-name lists
 * describe the key's parts by property name.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class CmInstDtl_POJO_Id extends HibernatePOJOCompositeId {
	private CmInstHdr_POJO _inst;
	private CmInstHdr_POJO_Id _instId;
	private String _billId;

	public CmInstHdr_POJO getInst() {
		return this._inst;
	}

	/**
	 * Installment ID
	 */
	protected void setInst(CmInstHdr_POJO aValue) {
		this._inst = aValue;
		// A null header clears the cached id as well. Otherwise the id is read from the header, so
		// getInstId matches getInst.
		if (aValue == null) {
			this._instId = null;
		} else
			this._instId = aValue.getId();
	}

	/**
	 * Sets only the id and leaves _inst untouched, so after this call getInst and getInstId can
	 * refer to different headers.
	 */
	protected void setInstId(CmInstHdr_POJO_Id anId) {
		this._instId = anId;
	}

	public CmInstHdr_POJO_Id getInstId() {
		return this._instId;
	}

	public String getBillId() {
		return this._billId;
	}

	/**
	 * Bill ID
	 */
	protected void setBillId(String value) {
		// The helper's return value is what gets stored, not the raw argument, and it may be null.
		this._billId = (String) validateAndFormatStringComponent(
				"BILL_ID                       ", value, 12);
		// Upper-cases whatever the helper returned, so a returned "b100" becomes "B100". A null
		// result stays null instead of throwing.
		this._billId = (this._billId == null ? null : this._billId
				.toUpperCase());
	}

	public String getEntityName() {
		return "cmInstDtl";
	}

	public String[] getManyToOneProperties() {
		// Names the key's many-to-one part by "instId" rather than "inst". Each call returns a new
		// array.
		return new String[] { "instId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "billId" };
	}
}
