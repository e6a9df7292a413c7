/*
 * Stand-in for the host framework: key of a lookup value: FIELD_NAME, FIELD_VALUE.
 */
package com.norritec.base.domain.common.lookup;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;

public class LookupValue_Id extends EntityCompositeId<LookupValue> {

	private static final long serialVersionUID = 1L;

	public static final LookupValue_Id NULL = new LookupValue_Id(LookupField_Id.NULL, (String) null);

	private final LookupField_Id fieldId;
	private final String fieldValue;

	public LookupValue_Id(LookupField_Id fieldId, String fieldValue) {
		this.fieldId = fieldId;
		this.fieldValue = fieldValue;
	}

	public LookupValue_Id(LookupField field, String fieldValue) {
		this(field == null ? null : field.getId(), fieldValue);
	}

	public LookupValue_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.fieldId = new LookupField_Id(valuePairs);
		this.fieldValue = valuePairs.get("FIELD_VALUE") == null ? null : valuePairs.get("FIELD_VALUE").toString();
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("FIELD_NAME", fieldId == null ? null : fieldId.getIdValue());
		map.put("FIELD_VALUE", fieldValue == null || fieldValue.isEmpty() ? " " : fieldValue);
		return map;
	}

	public LookupField_Id getFieldId() {
		return fieldId;
	}

	public LookupField getField() {
		return fieldId == null ? null : fieldId.getEntity();
	}

	public String getFieldValue() {
		return fieldValue;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "field" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "fieldValue" };
	}

	public Class<LookupValue> getEntityInterface() {
		return LookupValue.class;
	}
}
