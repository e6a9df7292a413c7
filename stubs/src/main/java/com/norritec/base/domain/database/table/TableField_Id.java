/*
 * Stand-in for the host framework: key of a field of a table: TBL_NAME, FLD_NAME.
 */
package com.norritec.base.domain.database.table;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.database.field.Field_Id;

public class TableField_Id extends EntityCompositeId<TableField> {

	private static final long serialVersionUID = 1L;

	public static final TableField_Id NULL = new TableField_Id(Table_Id.NULL, Field_Id.NULL);

	private final Table_Id tableId;
	private final Field_Id fieldId;

	public TableField_Id(Table_Id tableId, Field_Id fieldId) {
		this.tableId = tableId;
		this.fieldId = fieldId;
	}

	public TableField_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.tableId = new Table_Id(valuePairs);
		this.fieldId = new Field_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("TBL_NAME", tableId == null ? null : tableId.getIdValue());
		map.put("FLD_NAME", fieldId == null ? null : fieldId.getIdValue());
		return map;
	}

	public Table_Id getTableId() {
		return tableId;
	}

	public Field_Id getFieldId() {
		return fieldId;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "tableId", "fieldId" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<TableField> getEntityInterface() {
		return TableField.class;
	}
}
