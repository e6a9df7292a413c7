package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

/**
 * Key for CmPaymentStaging_POJO. Its setters are protected, so only this package and subclasses
 * can set values.
 */
public class CmPaymentStaging_POJO_Id extends HibernatePOJOCompositeId {
	private CmPayStagHdr_POJO _batchNumber;	private CmPayStagHdr_POJO_Id _batchNumberId;
	private String _accountId;
	private String _stubId;

	/**  
	 * Default constructor. 
	 */
	public CmPaymentStaging_POJO_Id() {
	}

	/**
	 * Returns the stored object only; unlike CmPaymentStaging_Id, it does no lookup from the id.
	 */
	public CmPayStagHdr_POJO getBatchNumber() {
		return this._batchNumber;
	}

	/**
	 * Keeps _batchNumberId in step with the object; null clears both.
	 */
	protected void setBatchNumber(CmPayStagHdr_POJO aValue) {
		this._batchNumber = aValue;
		if(aValue == null){
			this._batchNumberId = null;	
		}else {
			this._batchNumberId = aValue.getId();
		}
	}

	protected void setBatchNumberId(CmPayStagHdr_POJO_Id anId) {
		this._batchNumberId = anId;
	}

	public CmPayStagHdr_POJO_Id getBatchNumberId() {
		return this._batchNumberId;
	}

	/**
	 * Getter method for _accountId.
	 * @return the _accountId
	 */
	public String getAccountId() {
		return this._accountId;
	}

	/**
	 * Setter method for _accountId.
	 * @param value the accountId to set
	 */
	protected void setAccountId(String value) {
		this._accountId = validateAndFormatStringComponent("ACCT_ID                       ", value, 10);
			// Uppercased like the entity key, but using the three-argument
			// validateAndFormatStringComponent. Null stays null.
			this._accountId = this._accountId == null ? null : this._accountId.toUpperCase();
	}

	/**
	 * Getter method for _stubId.
	 * @return the _stubId
	 */
	public String getStubId() {
		return this._stubId;
	}

	/**
	 * Setter method for _stubId.
	 * @param value the stubId to set
	 */
	protected void setStubId(String value) {
		this._stubId = validateAndFormatStringComponent("STUB_ID                       ", value, 30);
			this._stubId = this._stubId == null ? null : this._stubId.toUpperCase();
	}

	public String getEntityName() {
		return "cmPaymentStaging";
	}

	public String[] getManyToOneProperties() {
		return new String[] { "batchNumberId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "accountId", "stubId" };
	}




}
