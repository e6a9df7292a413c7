/*
 * Stand-in for the host framework: key of a bill calculation line (CI_BSEG_CALC_LN), keyed by
 * BSEG_ID, HEADER_SEQ, SEQNO.
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class BillCalculationLine_Id extends EntityCompositeId<BillCalculationLine> {

	private static final long serialVersionUID = 1L;

	public static final BillCalculationLine_Id NULL = new BillCalculationLine_Id(BillSegmentCalculationHeader_Id.NULL, (BigInteger) null);

	private final BillSegmentCalculationHeader_Id billSegmentCalculationHeaderId;
	private final BigInteger sequence;

	public BillCalculationLine_Id(BillSegmentCalculationHeader_Id billSegmentCalculationHeaderId, BigInteger sequence) {
		this.billSegmentCalculationHeaderId = billSegmentCalculationHeaderId;
		this.sequence = sequence;
	}

	public BillCalculationLine_Id(BillSegmentCalculationHeader billSegmentCalculationHeader, BigInteger sequence) {
		this(billSegmentCalculationHeader == null ? null : billSegmentCalculationHeader.getId(), sequence);
	}

	public BillCalculationLine_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.billSegmentCalculationHeaderId = new BillSegmentCalculationHeader_Id(valuePairs);
		this.sequence = toBigInteger(valuePairs.get("SEQNO"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("BSEG_ID", billSegmentCalculationHeaderId == null ? null : billSegmentCalculationHeaderId.toMap().get("BSEG_ID"));
		map.put("HEADER_SEQ", billSegmentCalculationHeaderId == null ? null : billSegmentCalculationHeaderId.toMap().get("HEADER_SEQ"));
		map.put("SEQNO", sequence);
		return map;
	}

	public BillSegmentCalculationHeader_Id getBillSegmentCalculationHeaderId() {
		return billSegmentCalculationHeaderId;
	}

	public BillSegmentCalculationHeader getBillSegmentCalculationHeader() {
		return billSegmentCalculationHeaderId == null ? null : billSegmentCalculationHeaderId.getEntity();
	}

	public BigInteger getSequence() {
		return sequence;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "billSegmentCalculationHeader" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}

	public Class<BillCalculationLine> getEntityInterface() {
		return BillCalculationLine.class;
	}

	private static BigInteger toBigInteger(Object value) {
		return value == null ? null : value instanceof BigInteger ? (BigInteger) value : new BigInteger(value.toString().trim());
	}
}
