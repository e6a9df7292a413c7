package com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/*
 * Hibernate type mapping the POJO ID of the disconnection reconnection details entity.
 */
public class CmMdmDisconReconCons_POJO_IdType extends HibernatePOJOStringIdType {

	/**
	 * This must name the same class that getId below builds, or Hibernate receives an object of a
	 * type it did not expect.
	 */
	public Class returnedClass() {
		 return CmMdmDisconReconCons_POJO_Id.class;
	}

	@Override
	protected HibernatePOJOStringId getId(String value) {
		 // Wraps each column string read by Hibernate in a new POJO id.
		 return new CmMdmDisconReconCons_POJO_Id(value);
	}

}
