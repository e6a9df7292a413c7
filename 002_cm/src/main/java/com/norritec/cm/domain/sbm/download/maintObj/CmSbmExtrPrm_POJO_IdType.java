/*
 * Mapping type that reports CmSbmExtrPrm_POJO_Id as its class and builds one from a given string
 * value.
 */
package com.norritec.cm.domain.sbm.download.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class CmSbmExtrPrm_POJO_IdType extends HibernatePOJOStringIdType {

	public Class returnedClass() {
		return CmSbmExtrPrm_POJO_Id.class;
	}

	@Override
	protected HibernatePOJOStringId getId(String value) {
		return new CmSbmExtrPrm_POJO_Id(value);
	}

}
