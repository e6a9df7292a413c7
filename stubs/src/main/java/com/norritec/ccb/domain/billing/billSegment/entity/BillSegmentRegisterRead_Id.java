/*
 * Stand-in for the host framework: key of a bill segment register read (CI_BSEG_READ), keyed by
 * BSEG_ID, SP_ID, SEQNO.
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class BillSegmentRegisterRead_Id extends EntityCompositeId<BillSegmentRegisterRead> {

	private static final long serialVersionUID = 1L;

	public static final BillSegmentRegisterRead_Id NULL = new BillSegmentRegisterRead_Id(BillSegment_Id.NULL, "", (BigInteger) null);

	private final BillSegment_Id billSegmentId;
	private final String servicePointIdString;
	private final BigInteger sequence;

	public BillSegmentRegisterRead_Id(BillSegment_Id billSegmentId, String servicePointIdString, BigInteger sequence) {
		this.billSegmentId = billSegmentId;
		this.servicePointIdString = servicePointIdString;
		this.sequence = sequence;
	}

	public BillSegmentRegisterRead_Id(BillSegment billSegment, String servicePointIdString, BigInteger sequence) {
		this(billSegment == null ? null : billSegment.getId(), servicePointIdString, sequence);
	}

	public BillSegmentRegisterRead_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.billSegmentId = new BillSegment_Id(valuePairs);
		this.servicePointIdString = toText(valuePairs.get("SP_ID"));
		this.sequence = toBigInteger(valuePairs.get("SEQNO"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("BSEG_ID", billSegmentId == null ? null : billSegmentId.getIdValue());
		map.put("SP_ID", servicePointIdString);
		map.put("SEQNO", sequence);
		return map;
	}

	public BillSegment_Id getBillSegmentId() {
		return billSegmentId;
	}

	public BillSegment getBillSegment() {
		return billSegmentId == null ? null : billSegmentId.getEntity();
	}

	public String getServicePointIdString() {
		return servicePointIdString;
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "billSegment" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "servicePointIdString", "sequence" };
	}

	public Class<BillSegmentRegisterRead> getEntityInterface() {
		return BillSegmentRegisterRead.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}

	private static String toText(Object value) {
		return value == null ? null : value.toString();
	}
}
