/*
 * Stand-in for the host framework: key of a bill segment service quantity (CI_BSEG_SQ), keyed by
 * UOM_CD, TOU_CD, SQI_CD, BSEG_ID.
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity.ServiceQuantityIdentifier;
import com.norritec.ccb.domain.admin.serviceQuantityIdentifier.entity.ServiceQuantityIdentifier_Id;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse;
import com.norritec.ccb.domain.admin.timeOfUse.entity.TimeOfUse_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class BillSegmentServiceQuantity_Id extends EntityCompositeId<BillSegmentServiceQuantity> {

	private static final long serialVersionUID = 1L;

	public static final BillSegmentServiceQuantity_Id NULL = new BillSegmentServiceQuantity_Id(UnitOfMeasure_Id.NULL, TimeOfUse_Id.NULL, ServiceQuantityIdentifier_Id.NULL, BillSegment_Id.NULL);

	private final UnitOfMeasure_Id unitOfMeasureId;
	private final TimeOfUse_Id timeOfUseId;
	private final ServiceQuantityIdentifier_Id serviceQuantityIdentifierId;
	private final BillSegment_Id billSegmentId;

	public BillSegmentServiceQuantity_Id(UnitOfMeasure_Id unitOfMeasureId, TimeOfUse_Id timeOfUseId, ServiceQuantityIdentifier_Id serviceQuantityIdentifierId, BillSegment_Id billSegmentId) {
		this.unitOfMeasureId = unitOfMeasureId;
		this.timeOfUseId = timeOfUseId;
		this.serviceQuantityIdentifierId = serviceQuantityIdentifierId;
		this.billSegmentId = billSegmentId;
	}

	public BillSegmentServiceQuantity_Id(UnitOfMeasure unitOfMeasure, TimeOfUse timeOfUse, ServiceQuantityIdentifier serviceQuantityIdentifier, BillSegment billSegment) {
		this(unitOfMeasure == null ? null : unitOfMeasure.getId(), timeOfUse == null ? null : timeOfUse.getId(), serviceQuantityIdentifier == null ? null : serviceQuantityIdentifier.getId(), billSegment == null ? null : billSegment.getId());
	}

	/** The key from the owner's id and the text codes of the other parts. */
	public BillSegmentServiceQuantity_Id(BillSegment_Id billSegmentId, String unitOfMeasure, String timeOfUse, String serviceQuantityIdentifier) {
		this(unitOfMeasure == null ? null : new UnitOfMeasure_Id(unitOfMeasure), timeOfUse == null ? null : new TimeOfUse_Id(timeOfUse), serviceQuantityIdentifier == null ? null : new ServiceQuantityIdentifier_Id(serviceQuantityIdentifier), billSegmentId);
	}

	public BillSegmentServiceQuantity_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.unitOfMeasureId = new UnitOfMeasure_Id(valuePairs);
		this.timeOfUseId = new TimeOfUse_Id(valuePairs);
		this.serviceQuantityIdentifierId = new ServiceQuantityIdentifier_Id(valuePairs);
		this.billSegmentId = new BillSegment_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("UOM_CD", unitOfMeasureId == null ? null : unitOfMeasureId.getIdValue());
		map.put("TOU_CD", timeOfUseId == null ? null : timeOfUseId.getIdValue());
		map.put("SQI_CD", serviceQuantityIdentifierId == null ? null : serviceQuantityIdentifierId.getIdValue());
		map.put("BSEG_ID", billSegmentId == null ? null : billSegmentId.getIdValue());
		return map;
	}

	public UnitOfMeasure_Id getUnitOfMeasureId() {
		return unitOfMeasureId;
	}

	/** The part's code (the callers compare it as text). */
	public String getUnitOfMeasure() {
		return unitOfMeasureId == null ? null : unitOfMeasureId.getIdValue();
	}

	public TimeOfUse_Id getTimeOfUseId() {
		return timeOfUseId;
	}

	/** The part's code (the callers compare it as text). */
	public String getTimeOfUse() {
		return timeOfUseId == null ? null : timeOfUseId.getIdValue();
	}

	public ServiceQuantityIdentifier_Id getServiceQuantityIdentifierId() {
		return serviceQuantityIdentifierId;
	}

	/** The part's code (the callers compare it as text). */
	public String getServiceQuantityIdentifier() {
		return serviceQuantityIdentifierId == null ? null : serviceQuantityIdentifierId.getIdValue();
	}

	public BillSegment_Id getBillSegmentId() {
		return billSegmentId;
	}

	public BillSegment getBillSegment() {
		return billSegmentId == null ? null : billSegmentId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "unitOfMeasure", "timeOfUse", "serviceQuantityIdentifier", "billSegment" };
	}

	public Class<BillSegmentServiceQuantity> getEntityInterface() {
		return BillSegmentServiceQuantity.class;
	}
}
