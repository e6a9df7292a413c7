/*
 * Stand-in for the host framework: key of a bill segment calculation header (CI_BSEG_CALC), keyed
 * by BSEG_ID, HEADER_SEQ.
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class BillSegmentCalculationHeader_Id extends EntityCompositeId<BillSegmentCalculationHeader> {

	private static final long serialVersionUID = 1L;

	public static final BillSegmentCalculationHeader_Id NULL = new BillSegmentCalculationHeader_Id(BillSegment_Id.NULL, (BigInteger) null);

	private final BillSegment_Id billSegmentId;
	private final BigInteger headerSequence;

	public BillSegmentCalculationHeader_Id(BillSegment_Id billSegmentId, BigInteger headerSequence) {
		this.billSegmentId = billSegmentId;
		this.headerSequence = headerSequence;
	}

	public BillSegmentCalculationHeader_Id(BillSegment billSegment, BigInteger headerSequence) {
		this(billSegment == null ? null : billSegment.getId(), headerSequence);
	}

	public BillSegmentCalculationHeader_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.billSegmentId = new BillSegment_Id(valuePairs);
		this.headerSequence = toBigInteger(valuePairs.get("HEADER_SEQ"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("BSEG_ID", billSegmentId == null ? null : billSegmentId.getIdValue());
		map.put("HEADER_SEQ", headerSequence);
		return map;
	}

	public BillSegment_Id getBillSegmentId() {
		return billSegmentId;
	}

	public BillSegment getBillSegment() {
		return billSegmentId == null ? null : billSegmentId.getEntity();
	}

	public BigInteger getHeaderSequence() {
		return headerSequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "billSegment" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "headerSequence" };
	}

	public Class<BillSegmentCalculationHeader> getEntityInterface() {
		return BillSegmentCalculationHeader.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
