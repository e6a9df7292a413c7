/*
 * Holds the string key of a cmTcsTdsLedger entity and reports its column name LEDGER_ID, the
 * maximum key length of 12, and the entity and id class names.
 */
package com.norritec.cm.domain.tdstcs.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class CmTcsTdsLedger_POJO_Id extends HibernatePOJOStringId {
	public final static int FIELD_SIZE = 12;

	public CmTcsTdsLedger_POJO_Id(String internalValue) {
		super(internalValue);
	}

	public String getFieldName() {
		return "LEDGER_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public String getEntityName() {
		return "cmTcsTdsLedger";
	}

	public String getSimpleIdClassName() {
		return "CmTcsTdsLedger_Id";
	}
}
