package com.norritec.cm.domain.cmPrepaidPayment;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * This user type is associated with the class that is used for the primary key value for Hibernate.
 */
public class CmPrepaidPayment_POJO_IdType extends HibernatePOJOStringIdType {

	public CmPrepaidPayment_POJO_IdType() {
		super();
	}

	/**
	 * @return The class for this user type, which for an ID type is the ID class.
	 */
	@SuppressWarnings("unchecked")
	public Class returnedClass() {
		// Must name the same class that getId below builds, so that the mapped key has one type.
		return CmPrepaidPayment_POJO_Id.class;
	}

	@Override
	protected HibernatePOJOStringId getId(String value) {
		// Wraps the raw key string from the column in the POJO ID type.
		return new CmPrepaidPayment_POJO_Id(value);
	}
}
