/*
 * Key counterpart of the plain data holder. It holds the parent bill object and that bill's key,
 * the meter badge number and the read id. Its setters are protected and follow the same rules as
 * the entity key: setting the parent object also sets the parent key, and the badge number is
 * validated to 30 characters and then upper-cased. It lists the same many-to-one and simple
 * property names as the entity key.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class CmSbmMtrHdr_POJO_Id extends HibernatePOJOCompositeId {
	private com.norritec.cm.domain.spotBillingMachine.CmSbmHdr_POJO _sbmBill;

	private com.norritec.cm.domain.spotBillingMachine.CmSbmHdr_POJO_Id _sbmBillId;

	private String _meterBadgeNumber;

	private java.math.BigInteger _sbmMrId;

	public com.norritec.cm.domain.spotBillingMachine.CmSbmHdr_POJO getSbmBill() {
		return _sbmBill;
	}

	/**
	 * Keeps the parent key in step with the parent object, and clears the key when the object is
	 * null.
	 */
	protected void setSbmBill(com.norritec.cm.domain.spotBillingMachine.CmSbmHdr_POJO aValue) {
		_sbmBill = aValue;
		if (aValue == null) {
			_sbmBillId = null;
		} else {
			_sbmBillId = aValue.getId();
		}
	}

	protected void setSbmBillId(com.norritec.cm.domain.spotBillingMachine.CmSbmHdr_POJO_Id anId) {
		_sbmBillId = anId;
	}

	public com.norritec.cm.domain.spotBillingMachine.CmSbmHdr_POJO_Id getSbmBillId() {
		return _sbmBillId;
	}

	public String getMeterBadgeNumber() {
		return _meterBadgeNumber;
	}

	protected void setMeterBadgeNumber(String value) {
		// Uses the three-argument check, with no flag argument as in the entity key; a null result
		// stays null and is not upper-cased.
		_meterBadgeNumber = validateAndFormatStringComponent("MTR_BDG_NO                    ", value, 30);
		_meterBadgeNumber = (_meterBadgeNumber == null) ? null : _meterBadgeNumber.toUpperCase();
	}

	public java.math.BigInteger getSbmMrId() {
		return _sbmMrId;
	}

	protected void setSbmMrId(java.math.BigInteger value) {
		_sbmMrId = value;
	}

	public String getEntityName() {
		return "cmSbmMtrHdr";
	}

	public String[] getManyToOneProperties() {
		return new String[] { "sbmBillId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "meterBadgeNumber", "sbmMrId" };
	}
}
