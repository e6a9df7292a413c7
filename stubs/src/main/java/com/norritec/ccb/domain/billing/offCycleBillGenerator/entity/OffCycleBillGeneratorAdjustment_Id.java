/*
 * Stand-in for the host framework: key of an off cycle bill generator adjustment
 * (C1_OFFCYC_BGEN_ADJ), keyed by ADJ_ID, OFFCYC_BGEN_ID.
 */
package com.norritec.ccb.domain.billing.offCycleBillGenerator.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class OffCycleBillGeneratorAdjustment_Id extends EntityCompositeId<OffCycleBillGeneratorAdjustment> {

	private static final long serialVersionUID = 1L;

	public static final OffCycleBillGeneratorAdjustment_Id NULL = new OffCycleBillGeneratorAdjustment_Id(Adjustment_Id.NULL, OffCycleBillGenerator_Id.NULL);

	private final Adjustment_Id adjustmentId;
	private final OffCycleBillGenerator_Id offCycleBillGeneratorId;

	public OffCycleBillGeneratorAdjustment_Id(Adjustment_Id adjustmentId, OffCycleBillGenerator_Id offCycleBillGeneratorId) {
		this.adjustmentId = adjustmentId;
		this.offCycleBillGeneratorId = offCycleBillGeneratorId;
	}

	public OffCycleBillGeneratorAdjustment_Id(Adjustment adjustment, OffCycleBillGenerator offCycleBillGenerator) {
		this(adjustment == null ? null : adjustment.getId(), offCycleBillGenerator == null ? null : offCycleBillGenerator.getId());
	}

	public OffCycleBillGeneratorAdjustment_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.adjustmentId = new Adjustment_Id(valuePairs);
		this.offCycleBillGeneratorId = new OffCycleBillGenerator_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("ADJ_ID", adjustmentId == null ? null : adjustmentId.getIdValue());
		map.put("OFFCYC_BGEN_ID", offCycleBillGeneratorId == null ? null : offCycleBillGeneratorId.getIdValue());
		return map;
	}

	public Adjustment_Id getAdjustmentId() {
		return adjustmentId;
	}

	public Adjustment getAdjustment() {
		return adjustmentId == null ? null : adjustmentId.getEntity();
	}

	public OffCycleBillGenerator_Id getOffCycleBillGeneratorId() {
		return offCycleBillGeneratorId;
	}

	public OffCycleBillGenerator getOffCycleBillGenerator() {
		return offCycleBillGeneratorId == null ? null : offCycleBillGeneratorId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "adjustment", "offCycleBillGenerator" };
	}

	public Class<OffCycleBillGeneratorAdjustment> getEntityInterface() {
		return OffCycleBillGeneratorAdjustment.class;
	}
}
