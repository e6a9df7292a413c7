/*
 * Stand-in for the host framework: key of a billable charge line (CI_B_CHG_LINE), keyed by
 * BILLABLE_CHG_ID, LINE_SEQ.
 */
package com.norritec.ccb.domain.billing.billableCharge.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class BillableChargeLine_Id extends EntityCompositeId<BillableChargeLine> {

	private static final long serialVersionUID = 1L;

	public static final BillableChargeLine_Id NULL = new BillableChargeLine_Id(BillableCharge_Id.NULL, (BigInteger) null);

	private final BillableCharge_Id billableChargeId;
	private final BigInteger lineSequence;

	public BillableChargeLine_Id(BillableCharge_Id billableChargeId, BigInteger lineSequence) {
		this.billableChargeId = billableChargeId;
		this.lineSequence = lineSequence;
	}

	public BillableChargeLine_Id(BillableCharge billableCharge, BigInteger lineSequence) {
		this(billableCharge == null ? null : billableCharge.getId(), lineSequence);
	}

	public BillableChargeLine_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.billableChargeId = new BillableCharge_Id(valuePairs);
		this.lineSequence = toBigInteger(valuePairs.get("LINE_SEQ"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("BILLABLE_CHG_ID", billableChargeId == null ? null : billableChargeId.getIdValue());
		map.put("LINE_SEQ", lineSequence);
		return map;
	}

	public BillableCharge_Id getBillableChargeId() {
		return billableChargeId;
	}

	public BillableCharge getBillableCharge() {
		return billableChargeId == null ? null : billableChargeId.getEntity();
	}

	public BigInteger getLineSequence() {
		return lineSequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "billableCharge" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "lineSequence" };
	}

	public Class<BillableChargeLine> getEntityInterface() {
		return BillableChargeLine.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
