/*
 * Maps stored string values to CmCmrUpDtl_POJO_Id: getId wraps each string in a new key, and
 * returnedClass reports that class to the base type.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmCmrUpDtl_POJO_IdType extends HibernatePOJOStringIdType {

	@SuppressWarnings("rawtypes")
	@Override
	public Class returnedClass() {
		return CmCmrUpDtl_POJO_Id.class;
	}

	@Override
	protected HibernatePOJOStringId getId(String value) {
		return new CmCmrUpDtl_POJO_Id(value);
	}
	 
}
