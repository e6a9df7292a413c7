/*
 * Binds the cmEbillExtr id to a string column for Hibernate: returnedClass names
 * CmEbillExtr_POJO_Id, and getId wraps each input string in a new CmEbillExtr_POJO_Id.
 */
package com.norritec.cm.domain.eBilling.mo.cmEbillExtr;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmEbillExtr_POJO_IdType extends HibernatePOJOStringIdType {

	@Override
	public Class returnedClass() {
		return com.norritec.cm.domain.eBilling.mo.cmEbillExtr.CmEbillExtr_POJO_Id.class;
	}

	@Override
	protected HibernatePOJOStringId getId(String input) {
		return new CmEbillExtr_POJO_Id(input);
	}

}
