/*
 * Stand-in for the host framework: key of a field activity upload (CI_FA_STAGE_UP), keyed by
 * FA_ID.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivityUpload.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class FieldActivityUpload_Id extends EntityCompositeId<FieldActivityUpload> {

	private static final long serialVersionUID = 1L;

	public static final FieldActivityUpload_Id NULL = new FieldActivityUpload_Id(FieldActivity_Id.NULL);

	private final FieldActivity_Id fieldActivityId;

	public FieldActivityUpload_Id(FieldActivity_Id fieldActivityId) {
		this.fieldActivityId = fieldActivityId;
	}

	public FieldActivityUpload_Id(FieldActivity fieldActivity) {
		this(fieldActivity == null ? null : fieldActivity.getId());
	}

	public FieldActivityUpload_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.fieldActivityId = new FieldActivity_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("FA_ID", fieldActivityId == null ? null : fieldActivityId.getIdValue());
		return map;
	}

	public FieldActivity_Id getFieldActivityId() {
		return fieldActivityId;
	}

	public FieldActivity getFieldActivity() {
		return fieldActivityId == null ? null : fieldActivityId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "fieldActivity" };
	}

	public Class<FieldActivityUpload> getEntityInterface() {
		return FieldActivityUpload.class;
	}
}
