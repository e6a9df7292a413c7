/*
 * Hibernate type that turns a stored string into a CmCmriupLog_POJO_Id, declaring that class as
 * its returned type.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmCmriupLog_POJO_IdType extends HibernatePOJOStringIdType {
	public Class returnedClass() {
		return CmCmriupLog_POJO_Id.class;
	}

	/**
	 * Wraps the raw column string in a new plain id.
	 */
	protected HibernatePOJOStringId getId(String value) {
		return new CmCmriupLog_POJO_Id(value);
	}
}
