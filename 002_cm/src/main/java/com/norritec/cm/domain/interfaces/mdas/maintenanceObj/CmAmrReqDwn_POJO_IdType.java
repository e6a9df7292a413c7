package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * This class is used by CM AMR Request Download to convert between instances of the entity ID class and Hibernate Strings.
 */
public class CmAmrReqDwn_POJO_IdType extends HibernatePOJOStringIdType {

	/**
	 * Identifies the class to be instantiated by Hibernate.
	 */
	public Class returnedClass() {
		// Must be the same class that getId constructs, so Hibernate receives the type it was told
		// to expect.
		return CmAmrReqDwn_POJO_Id.class;
	}

	/**
	 * Constructs the proper serializable ID object.
	 */
	protected HibernatePOJOStringId getId(String serializedRep) {
		// Rebuilds the ID from the stored REQ_ID string.
		return new CmAmrReqDwn_POJO_Id(serializedRep);		
	}	
}
