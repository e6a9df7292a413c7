/*
 * Maps stored string values to keys: getId wraps each value in a MeterReplacement_POJO_Id, and
 * returnedClass reports that class as the mapped type.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class MeterReplacement_POJO_IdType extends HibernatePOJOStringIdType {

	protected HibernatePOJOStringId getId(String value) {
		return new MeterReplacement_POJO_Id(value);
	}

	public Class returnedClass() {
		return MeterReplacement_POJO_Id.class;
	}

}
