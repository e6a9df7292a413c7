/*
 * Stand-in for the host framework: key of a field activity remark (CI_FA_FA_REM), keyed by FA_ID,
 * FA_REM_CD.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivity.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.fieldActivityRemarkCode.entity.FieldActivityRemarkCode;
import com.norritec.ccb.domain.admin.fieldActivityRemarkCode.entity.FieldActivityRemarkCode_Id;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class FieldActivityRemark_Id extends EntityCompositeId<FieldActivityRemark> {

	private static final long serialVersionUID = 1L;

	public static final FieldActivityRemark_Id NULL = new FieldActivityRemark_Id(FieldActivity_Id.NULL, FieldActivityRemarkCode_Id.NULL);

	private final FieldActivity_Id fieldActivityId;
	private final FieldActivityRemarkCode_Id fieldActivityRemarkId;

	public FieldActivityRemark_Id(FieldActivity_Id fieldActivityId, FieldActivityRemarkCode_Id fieldActivityRemarkId) {
		this.fieldActivityId = fieldActivityId;
		this.fieldActivityRemarkId = fieldActivityRemarkId;
	}

	public FieldActivityRemark_Id(FieldActivity fieldActivity, FieldActivityRemarkCode fieldActivityRemark) {
		this(fieldActivity == null ? null : fieldActivity.getId(), fieldActivityRemark == null ? null : fieldActivityRemark.getId());
	}

	public FieldActivityRemark_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.fieldActivityId = new FieldActivity_Id(valuePairs);
		this.fieldActivityRemarkId = new FieldActivityRemarkCode_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("FA_ID", fieldActivityId == null ? null : fieldActivityId.getIdValue());
		map.put("FA_REM_CD", fieldActivityRemarkId == null ? null : fieldActivityRemarkId.getIdValue());
		return map;
	}

	public FieldActivity_Id getFieldActivityId() {
		return fieldActivityId;
	}

	public FieldActivity getFieldActivity() {
		return fieldActivityId == null ? null : fieldActivityId.getEntity();
	}

	public FieldActivityRemarkCode_Id getFieldActivityRemarkId() {
		return fieldActivityRemarkId;
	}

	public FieldActivityRemarkCode getFieldActivityRemark() {
		return fieldActivityRemarkId == null ? null : fieldActivityRemarkId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "fieldActivity", "fieldActivityRemark" };
	}

	public Class<FieldActivityRemark> getEntityInterface() {
		return FieldActivityRemark.class;
	}
}
