/*
 * Stand-in for the host framework: key of a severance event field activity (CI_SEV_EVT_FA), keyed
 * by SEV_PROC_ID, EVT_SEQ, FA_ID.
 */
package com.norritec.ccb.domain.creditcollections.severanceProcess.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class SeveranceEventFieldActivity_Id extends EntityCompositeId<SeveranceEventFieldActivity> {

	private static final long serialVersionUID = 1L;

	public static final SeveranceEventFieldActivity_Id NULL = new SeveranceEventFieldActivity_Id(SeveranceEvent_Id.NULL, FieldActivity_Id.NULL);

	private final SeveranceEvent_Id severanceEventId;
	private final FieldActivity_Id fieldActivityId;

	public SeveranceEventFieldActivity_Id(SeveranceEvent_Id severanceEventId, FieldActivity_Id fieldActivityId) {
		this.severanceEventId = severanceEventId;
		this.fieldActivityId = fieldActivityId;
	}

	public SeveranceEventFieldActivity_Id(SeveranceEvent severanceEvent, FieldActivity fieldActivity) {
		this(severanceEvent == null ? null : severanceEvent.getId(), fieldActivity == null ? null : fieldActivity.getId());
	}

	public SeveranceEventFieldActivity_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.severanceEventId = new SeveranceEvent_Id(valuePairs);
		this.fieldActivityId = new FieldActivity_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("SEV_PROC_ID", severanceEventId == null ? null : severanceEventId.toMap().get("SEV_PROC_ID"));
		map.put("EVT_SEQ", severanceEventId == null ? null : severanceEventId.toMap().get("EVT_SEQ"));
		map.put("FA_ID", fieldActivityId == null ? null : fieldActivityId.getIdValue());
		return map;
	}

	public SeveranceEvent_Id getSeveranceEventId() {
		return severanceEventId;
	}

	public SeveranceEvent getSeveranceEvent() {
		return severanceEventId == null ? null : severanceEventId.getEntity();
	}

	public FieldActivity_Id getFieldActivityId() {
		return fieldActivityId;
	}

	public FieldActivity getFieldActivity() {
		return fieldActivityId == null ? null : fieldActivityId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "severanceEvent", "fieldActivity" };
	}

	public Class<SeveranceEventFieldActivity> getEntityInterface() {
		return SeveranceEventFieldActivity.class;
	}
}
