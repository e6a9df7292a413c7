/*
 * Composite key for a payment staging record, made of a batch header reference, an account id and
 * a stub id. It is built from a header entity, a header id, or a map keyed by BATCH_NO, ACCT_ID
 * and STUB_ID, and toMap flattens it back into that same map form. Account and stub ids are
 * validated and upper-cased on the way in, and the header entity is loaded lazily from its id.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmPaymentStaging_Id extends EntityCompositeId<CmPaymentStaging> {

	/**
	 * Shared placeholder key whose batch part is CmPayStagHdr_Id.NULL; toMap also borrows that
	 * header id's map when no batch id is set.
	 */
	public static final CmPaymentStaging_Id NULL = new CmPaymentStaging_Id(CmPayStagHdr_Id.NULL, "", "");

	/**
	 * Map keys read by the map constructor, exposed through getConstructorFields.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("BATCH_NO");
		constructorFields.add("ACCT_ID");
		constructorFields.add("STUB_ID");
	}

	public CmPaymentStaging_Id(CmPayStagHdr aBatchNumber, String anAccountId, String aStubId) {
		this();
		setBatchNumber(aBatchNumber);
		setAccountId(anAccountId);
		setStubId(aStubId);
	}

	public CmPaymentStaging_Id(CmPayStagHdr_Id aBatchNumberId, String anAccountId, String aStubId) {
		this();
		setBatchNumberId(aBatchNumberId);
		setAccountId(anAccountId);
		setStubId(aStubId);
	}

	/**
	 * BATCH_NO is copied into a one-entry map so the header id is built from just its own column.
	 */
	public CmPaymentStaging_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("BATCH_NO", valuePairs.get("BATCH_NO"));
		this.setBatchNumberId(new CmPayStagHdr_Id(subMap));
		this.setAccountId((String) valuePairs.get("ACCT_ID"));
		this.setStubId((String) valuePairs.get("STUB_ID"));
	}

	private CmPaymentStaging_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> subMap;
		// Falling back to the NULL header id keeps BATCH_NO present in every map this returns.
		if (_batchNumberId != null) {
			subMap = _batchNumberId.toMap();
		}
		else {
			subMap = CmPayStagHdr_Id.NULL.toMap();
		}
		map.put("BATCH_NO", subMap.get("BATCH_NO"));
		map.put("ACCT_ID", _accountId);
		map.put("STUB_ID", _stubId);
		return map;
	}

	/**
	 * Transient cache of the header entity; constructors that take an id leave it null until
	 * getBatchNumber resolves it.
	 */
	private transient CmPayStagHdr _batchNumber;
	private CmPayStagHdr_Id _batchNumberId;
	private String _accountId;
	private String _stubId;

	public CmPayStagHdr getBatchNumber() {

		// Precondition: when the cache is empty, _batchNumberId must be set, since its entity is
		// looked up here.
		if (this._batchNumber == null) {
			_batchNumber =   (CmPayStagHdr) this._batchNumberId.getEntity();
		}
		return this._batchNumber;
	}

	/**
	 * Setter method for _batchNumber; also updates _batchNumberId.
	 */
	private void setBatchNumber(CmPayStagHdr aValue) {

		_batchNumber = aValue;
		// Keeps the id in step with the entity; a null header clears both.
		if(aValue == null){
			this._batchNumberId = null;	
		}else {
			this._batchNumberId = aValue.getId();
		}
	}

	/**
	 * Setter method for _batchNumberId.
	 */
	private void setBatchNumberId(CmPayStagHdr_Id anId) {

		this._batchNumberId = anId;
	}

	public CmPayStagHdr_Id getBatchNumberId() {

		return this._batchNumberId;
	}

	public String getAccountId() {

		return this._accountId;
	}

	private void setAccountId(String value) {

		// Account id is checked against length 10 and stub id against 30; non-null results are
		// upper-cased, so "ab12" is stored as "AB12".
		_accountId = validateAndFormatStringComponent("ACCT_ID                       ", value, 10, false );
			_accountId = _accountId == null ? null : _accountId.toUpperCase();
	}

	public String getStubId() {

		return this._stubId;
	}

	private void setStubId(String value) {

		_stubId = validateAndFormatStringComponent("STUB_ID                       ", value, 30, true );
			_stubId = _stubId == null ? null : _stubId.toUpperCase();
	}

	public String getEntityName() {

		return "cmPaymentStaging";
	}

	/**
	 * Splits the key's properties by kind: one many-to-one reference versus two plain values.
	 */
	public String[] getManyToOneProperties() {

		return new String[] { "batchNumberId"};
	}

	public String[] getSimpleProperties() {

		return new String[] { "accountId", "stubId"};
	}

	protected Collection<String> getConstructorFields() {

		return constructorFields;
	}

		/**
		 * Returns a fresh empty list on each call.
		 */
		public List<String> getAllowedNullProperties(){
		List<String> props = new ArrayList<String>();

			return props;
	}

	public Class<CmPaymentStaging> getEntityInterface() {

		return CmPaymentStaging.class;
	}
}
