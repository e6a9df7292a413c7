/*
 * Maps the ledger's string id column to and from CmTcsTdsLedger_POJO_Id, building each id value
 * through getId.
 */
package com.norritec.cm.domain.tdstcs.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmTcsTdsLedger_POJO_IdType extends HibernatePOJOStringIdType {
	public Class returnedClass() {
		return CmTcsTdsLedger_POJO_Id.class;
	}

	protected HibernatePOJOStringId getId(String value) {
		return new CmTcsTdsLedger_POJO_Id(value);
	}
}
