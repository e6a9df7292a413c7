package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

/**
 * Id classes have state equivalent to natural keys.
 */
public class CmDueDateExtension_POJO_Id
	extends HibernatePOJOStringId
{

	/**
	 * The maximum size of this id.
	 */
	public static final int FIELD_SIZE = 12;
	
	/**
	 * Get an id from its string representation.
	 */
	public CmDueDateExtension_POJO_Id(String dueDateExtention)
	{

		// The value is at most FIELD_SIZE (12) characters, the same limit as
		// CmDueDateExtension_Id.
		super(dueDateExtention);

	}


	/**
	 * Get the database column name.
	 *
	 * @return The column name.
	 */
	public String getFieldName()
	{

		// Same column as CmDueDateExtension_Id, so both id forms address one key.
		return "DDEX_ID";

	}


	/**
	 * Get the id's max field size.
	 *
	 * @return The field size.
	 */
	public int fieldSize()
	{

		return FIELD_SIZE;

	}


	/**
	 * Get the name of the entity that this Id refers to.
	 */
	public String getEntityName() {
	
		return "cmDueDateExtension";
	
	}


	/**
	 * Get the simple id class name for the object that this Id refers to.
	 */
	public String getSimpleIdClassName() {
	
		// This is a plain string, not a class reference. It must be edited by hand if
		// CmDueDateExtension_Id is renamed.
		return "CmDueDateExtension_Id";
	
	}

}
