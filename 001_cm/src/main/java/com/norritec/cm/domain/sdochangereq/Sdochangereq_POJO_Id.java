package com.norritec.cm.domain.sdochangereq;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Wraps the request ID string, which maps to the REQ_ID column with a size of 12 characters.
 */
public class Sdochangereq_POJO_Id extends HibernatePOJOStringId {

	/**
	 * field size of request ID
	 */
	public static final int FIELD_SIZE = 12;

	/**
	 * Constructor. Used to wrap an id value in the ID class
	 * @param requestId ID value
	 */
	public Sdochangereq_POJO_Id(String requestId) {
		super(requestId);
	}

	/**
	 * This method is used to return the corresponding field name for the id value
	 * @return field name
	 */
	@Override
	public String getFieldName() {
		return "REQ_ID";
	}

	/**
	 * This method is used to return the field size for the id value
	 * @return field size
	 */
	@Override
	public int fieldSize() {
		// Returns the shared constant so the size is defined in only one place.
		return Sdochangereq_POJO_Id.FIELD_SIZE;
	}

	/**
	 * This method is used to internally determine the entity that this belongs to.
	 * @return entity name
	 */
	@Override
	public String getEntityName() {
		return "sdochangereq";
	}
	
	/**
	 * This method is used to internally determine the ID class that this belongs to.
	 * @return id class name
	 */
	@Override
	public String getSimpleIdClassName() {
		// Names the entity's ID class, Sdochangereq_Id, rather than this POJO class.
		return "Sdochangereq_Id";
	}
	
}
