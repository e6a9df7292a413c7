package com.norritec.cm.domain.sdochangereq;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

/**
 * Hibernate type for the Sdochangereq POJO ID.
 */

public class Sdochangereq_POJO_IdType extends HibernatePOJOStringIdType {

	/* Returns the ID class this type maps */
	public Class returnedClass() {
		// This must name the same class that getId builds, so the declared and actual ID types
		// agree.
		return Sdochangereq_POJO_Id.class;
	}

	/*
	 * Returns an instance of the ID by passing in the string value of the ID
	 */
	protected HibernatePOJOStringId getId(String id) {

		// The string is passed through unchanged; this class does no trimming or null check.
		return new Sdochangereq_POJO_Id(id);
	}
}
