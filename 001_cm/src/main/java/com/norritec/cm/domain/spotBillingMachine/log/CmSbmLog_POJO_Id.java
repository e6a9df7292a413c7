package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class CmSbmLog_POJO_Id extends HibernatePOJOCompositeId
{
	/**
	 * The entity version of the _cmSbmBatchLog;
	 */
	private CmSbmBatchLog_POJO _cmSbmBatchLog;

	/**
	 * The ID version of the _cmSbmBatchLog;
	 */
	private CmSbmBatchLog_POJO_Id _cmSbmBatchLogId;

	/**
	 * Backing field for accountId;
	 */
	private String _accountId;


	/**
	 * Default constructor
	 */
	public CmSbmLog_POJO_Id() {
		super();
	}

	
	/**
	 * Replacing the entity also replaces the id; null clears both.
	 */
	protected void setCmSbmBatchLog(CmSbmBatchLog_POJO aValue) {
		_cmSbmBatchLog = aValue;

		if (aValue == null) {
			_cmSbmBatchLogId = null;
		}
		else {
			_cmSbmBatchLogId = aValue.getId();
		}
	}

	protected void setCmSbmBatchLogId(CmSbmBatchLog_POJO_Id anId) {

		_cmSbmBatchLogId = anId;
	}

	public CmSbmBatchLog_POJO_Id getCmSbmBatchLogId() {

		return _cmSbmBatchLogId;
	}

	/**
	 * Gets the _cmSbmBatchLog value.
	 */
	public CmSbmBatchLog_POJO getCmSbmBatchLog() {
		// No lazy load: this is null unless setCmSbmBatchLog was called, even when the id is set.
		return _cmSbmBatchLog;
	}

	/**
	 * Gets the _accountId value.
	 */
	public String getAccountId() {

		return _accountId;
	}

	protected void setAccountId(String value) {
		// Same 10-character limit and upper-casing as CmSbmLog_Id.setAccountId, without its fourth
		// argument.
		_accountId = validateAndFormatStringComponent("ACCT_ID                       ", value, 10);
		_accountId = (_accountId == null) ? null : _accountId.toUpperCase();
	}

	/**
	 * Getter for the "entity name".
	 */
	public String getEntityName() {

		return "cmSbmLog";
	}


	public String[] getManyToOneProperties() {


		String[] manyToOne = {"cmSbmBatchLogId"};
		return manyToOne;
	}

	public String[] getSimpleProperties() {


		String[] simpleProperties = {"accountId"};
		return simpleProperties;
	}

}
