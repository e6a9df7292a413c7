package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * A usertype for a {@link com.norritec.cm.domain.billing.maintenanceObj.CmDueDateExtension_POJO_Id} for framework POJO entities.
 */
public class CmDueDateExtension_POJO_IdType
	extends HibernatePOJOStringIdType
{

	/**
	 * The type of the POJO id class corresponding to the hibernate-level type.
	 */
	public Class returnedClass()
	{

		// Must name the class that getId builds, or Hibernate will be given ids of an unexpected
		// type.
		return CmDueDateExtension_POJO_Id.class;

	}


	protected HibernatePOJOStringId getId(String value)
	{

		// Each key string read from the database becomes a CmDueDateExtension_POJO_Id.
		return new CmDueDateExtension_POJO_Id(value);

	}

}
