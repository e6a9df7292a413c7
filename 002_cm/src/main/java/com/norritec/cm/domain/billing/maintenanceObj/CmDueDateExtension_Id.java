package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * String key of at most 12 characters (FIELD_SIZE), stored in column DDEX_ID. NULL stands for an
 * entity that has no key yet.
 */
public class CmDueDateExtension_Id
	extends StringId<CmDueDateExtension>
{

	/**
	 * The maximum size of this id.
	 */
	public static final int FIELD_SIZE = 12;
	/**
	 * The static NULL id.
	 */
	public static final CmDueDateExtension_Id NULL =
		new CmDueDateExtension_Id("");


	/**
	 * Get an id from its string representation.
	 *
	 * @param dueDateExtention The String form of the id.
	 */
	public CmDueDateExtension_Id(String dueDateExtention)
	{

		super(dueDateExtention);

	}


	/**
	 * Get an id from a map of its component fields' values.
	 *
	 * @param valuePairs A map keyed by field name with values
	 *     of the corresponding Object field types.
	 */
	public CmDueDateExtension_Id(Map valuePairs)
	{

		super(valuePairs);

	}



	/**
	 * Get the database column name.
	 *
	 * @return The column name.
	 */
	public String getFieldName()
	{

		// Must name the same column as CmDueDateExtension_POJO_Id.getFieldName, because both
		// classes map one key.
		return "DDEX_ID";

	}

	/**
	 * Get the entity name.
	 *
	 * @return The entity name.
	 */
	public String getEntityName()
	{
		
		// Must equal entityName() in CmDueDateExtension_Per and getEntityName in the POJO id.
		return "cmDueDateExtension";
		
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
	 * This is a internal method.
	 *
	 * @return A type representing this id's type in the implementation.
	 */
	protected Class getUserTypeClass()
	{

		// Hibernate converts this id to and from its column through StringIdType.
		return StringIdType.class;

	}
	
	public Class<CmDueDateExtension> getEntityInterface()
	{
		
		return CmDueDateExtension.class;
		
	}

}
