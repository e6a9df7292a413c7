/*
 * Defines the composite key of a meter header record, made of the parent bill's key, a meter badge
 * number and a BigInteger read id. A key can be built from the parent entity, from the parent's
 * key, or from a map keyed by column name. toMap writes the same three column names back, in the
 * order held in constructorFields. The parent entity is kept in a transient cache and fetched
 * through the parent key only when first asked for. Each constructor sets its fields through the
 * private setters, so the badge number is validated and upper-cased however the key is made.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CmSbmMtrHdr_Id extends EntityCompositeId<CmSbmMtrHdr> {
	/**
	 * Shared placeholder key built from the parent's NULL key and zero. CmSbmMtrHdr_Per passes it
	 * as the null marker when applying DTO values.
	 */
	public static final CmSbmMtrHdr_Id NULL = new CmSbmMtrHdr_Id(CmSbmHdr_Id.NULL, "", BigInteger.ZERO);

	/**
	 * Column names in key order, returned by getConstructorFields; the map constructor and toMap
	 * use the same three names.
	 */
	private static Collection<String> constructorFields = new ArrayList<>();

	static {
		constructorFields.add("SBM_BILL_ID");
		constructorFields.add("MTR_BDG_NO");
		constructorFields.add("SBM_MR_ID");
	}

	/**
	 * Transient, so it is not serialized; only _sbmBillId has to survive, and getSbmBill can look
	 * the entity up again from it.
	 */
	private transient CmSbmHdr _sbmBill;

	private CmSbmHdr_Id _sbmBillId;

	private String _meterBadgeNumber;

	private java.math.BigInteger _sbmMrId;

	/**
	 * Takes the parent entity; setSbmBill derives the parent key from it, and a null entity leaves
	 * that key null.
	 */
	public CmSbmMtrHdr_Id(CmSbmHdr sbmBill, String meterBadgeNumber, java.math.BigInteger sbmMrId) {
		setSbmBill(sbmBill);

		setMeterBadgeNumber(meterBadgeNumber);

		setSbmMrId(sbmMrId);
	}

	public CmSbmMtrHdr_Id(CmSbmHdr_Id sbmBillId, String meterBadgeNumber, java.math.BigInteger sbmMrId) {
		setSbmBillId(sbmBillId);

		setMeterBadgeNumber(meterBadgeNumber);

		setSbmMrId(sbmMrId);
	}

	/**
	 * A key missing from the map gives a null component. A value of the wrong type fails with
	 * ClassCastException at the cast. The parent key is built from a one-entry sub-map holding
	 * only SBM_BILL_ID.
	 */
	public CmSbmMtrHdr_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("SBM_BILL_ID", (valuePairs.get("SBM_BILL_ID")));
		setSbmBillId(new CmSbmHdr_Id(subMap));

		setMeterBadgeNumber(((String) (valuePairs.get("MTR_BDG_NO"))));

		setSbmMrId(((java.math.BigInteger) (valuePairs.get("SBM_MR_ID"))));
	}

	/**
	 * Leaves every component null.
	 */
	private CmSbmMtrHdr_Id() {
	}

	/**
	 * LinkedHashMap keeps insertion order: SBM_BILL_ID, MTR_BDG_NO, SBM_MR_ID. If the parent key
	 * is null, the parent column comes from CmSbmHdr_Id.NULL, so the map always has all three
	 * keys.
	 */
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		if (_sbmBillId != null) {
			subMap = _sbmBillId.toMap();
		} else {
			subMap = CmSbmHdr_Id.NULL.toMap();
		}
		map.put("SBM_BILL_ID", subMap.get("SBM_BILL_ID"));

		map.put("MTR_BDG_NO", _meterBadgeNumber);
		map.put("SBM_MR_ID", _sbmMrId);

		return map;
	}

	/**
	 * The first call looks the entity up through the parent key and caches it, and later calls
	 * return that cached object. An entity given to the constructor is returned as it is.
	 */
	public CmSbmHdr getSbmBill() {
		if (_sbmBill == null) {
			_sbmBill = (CmSbmHdr) _sbmBillId.getEntity();
		}
		return _sbmBill;
	}

	/**
	 * Keeps the cached entity and the parent key in step: the key is always taken from the entity,
	 * or set to null with it.
	 */
	private void setSbmBill(CmSbmHdr aValue) {
		_sbmBill = aValue;
		if (aValue == null) {
			_sbmBillId = null;
		} else {
			_sbmBillId = aValue.getId();
		}
	}

	private void setSbmBillId(CmSbmHdr_Id anId) {
		_sbmBillId = anId;
	}

	public CmSbmHdr_Id getSbmBillId() {
		return _sbmBillId;
	}

	public String getMeterBadgeNumber() {
		return _meterBadgeNumber;
	}

	private void setMeterBadgeNumber(String value) {
		// The padded name and the limit of 30 go to the base-class check. Whatever the check
		// returns is upper-cased, so "ab12" is stored as "AB12", while a null result stays null.
		_meterBadgeNumber = validateAndFormatStringComponent("MTR_BDG_NO                    ", value, 30, false);
		_meterBadgeNumber = (_meterBadgeNumber == null) ? null : _meterBadgeNumber.toUpperCase();
	}

	public java.math.BigInteger getSbmMrId() {
		return _sbmMrId;
	}

	private void setSbmMrId(java.math.BigInteger value) {
		_sbmMrId = value;
	}

	public String getEntityName() {
		return "cmSbmMtrHdr";
	}

	/**
	 * The parent key is exposed as a many-to-one property, apart from the two simple ones listed
	 * below.
	 */
	public String[] getManyToOneProperties() {
		return new String[] { "sbmBillId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "meterBadgeNumber", "sbmMrId" };
	}

	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	/**
	 * Returns a new empty list on each call, so no key component is listed as nullable.
	 */
	public List<String> getAllowedNullProperties() {
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<CmSbmMtrHdr> getEntityInterface() {
		return CmSbmMtrHdr.class;
	}
}
