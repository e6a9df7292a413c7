/*
 * Hibernate type that turns a stored string into an EstStageUp_POJO_Id by wrapping it in a new
 * instance.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class EstStageUp_POJO_IdType extends HibernatePOJOStringIdType {
	
	public Class returnedClass(){
		return EstStageUp_POJO_Id.class;
	}
	protected HibernatePOJOStringId getId(String value){
		return new EstStageUp_POJO_Id(value);
	}
}
