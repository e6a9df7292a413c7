/*
 * Stand-in for the host framework: key of a rate version (CI_RV), keyed by RS_CD, EFFDT.
 */
package com.norritec.ccb.domain.rate.rateVersion.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class RateVersion_Id extends EntityCompositeId<RateVersion> {

	private static final long serialVersionUID = 1L;

	public static final RateVersion_Id NULL = new RateVersion_Id(RateSchedule_Id.NULL, (Date) null);

	private final RateSchedule_Id rateScheduleId;
	private final Date effectiveDate;

	public RateVersion_Id(RateSchedule_Id rateScheduleId, Date effectiveDate) {
		this.rateScheduleId = rateScheduleId;
		this.effectiveDate = effectiveDate;
	}

	public RateVersion_Id(RateSchedule rateSchedule, Date effectiveDate) {
		this(rateSchedule == null ? null : rateSchedule.getId(), effectiveDate);
	}

	public RateVersion_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.rateScheduleId = new RateSchedule_Id(valuePairs);
		this.effectiveDate = toDate(valuePairs.get("EFFDT"));
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("RS_CD", rateScheduleId == null ? null : rateScheduleId.getIdValue());
		map.put("EFFDT", effectiveDate);
		return map;
	}

	public RateSchedule_Id getRateScheduleId() {
		return rateScheduleId;
	}

	public RateSchedule getRateSchedule() {
		return rateScheduleId == null ? null : rateScheduleId.getEntity();
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "rateSchedule" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "effectiveDate" };
	}

	public Class<RateVersion> getEntityInterface() {
		return RateVersion.class;
	}

	private static Date toDate(Object value) {
		return (Date) value;
	}
}
