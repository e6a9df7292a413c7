/*
 * Stand-in for the host framework: key of a bill segment exception (CI_BSEG_EXCP), keyed by
 * BSEG_ID.
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class BillSegmentException_Id extends EntityCompositeId<BillSegmentException> {

	private static final long serialVersionUID = 1L;

	public static final BillSegmentException_Id NULL = new BillSegmentException_Id(BillSegment_Id.NULL);

	private final BillSegment_Id billSegmentId;

	public BillSegmentException_Id(BillSegment_Id billSegmentId) {
		this.billSegmentId = billSegmentId;
	}

	public BillSegmentException_Id(BillSegment billSegment) {
		this(billSegment == null ? null : billSegment.getId());
	}

	public BillSegmentException_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.billSegmentId = new BillSegment_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("BSEG_ID", billSegmentId == null ? null : billSegmentId.getIdValue());
		return map;
	}

	public BillSegment_Id getBillSegmentId() {
		return billSegmentId;
	}

	public BillSegment getBillSegment() {
		return billSegmentId == null ? null : billSegmentId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "billSegment" };
	}

	public Class<BillSegmentException> getEntityInterface() {
		return BillSegmentException.class;
	}
}
