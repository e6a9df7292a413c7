/*
 * Hibernate type for string ids of this entity: returnedClass reports CmMrUpHdr_POJO_Id, and getId
 * wraps each string value in that same class.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * Hibernate type mapping the string upload id to CmMrUpHdr_POJO_Id.
 */
public class CmMrUpHdr_POJO_IdType extends HibernatePOJOStringIdType {
	@Override
	public Class returnedClass() {
        return CmMrUpHdr_POJO_Id.class;
	}

	@Override
	protected HibernatePOJOStringId getId(String value) {
		return new CmMrUpHdr_POJO_Id(value);
	}
}
