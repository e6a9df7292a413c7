package com.norritec.cm.domain.audit.audittable;

// This is the ID class for Audittable entities.
public class Audittable_Id extends com.norritec.base.api.datatypes.StringId<com.norritec.cm.domain.audit.audittable.Audittable>
{
	// - Constants
	public static final int FIELD_SIZE = 30;
	public static final Audittable_Id NULL = new Audittable_Id("");
	
	// - Constructor - create a new Audittable_Id from the given string ID
	public Audittable_Id( String jaudit )
	{
		super( jaudit);
	}

	// - Constructor - create a new Audittable_Id from a map of value pairs
	public Audittable_Id( java.util.Map valuePairs )
	{
		super( valuePairs );
	}

	/**
	 * The id maps to column AUDIT_KEY. fieldSize reports FIELD_SIZE, which is 30.
	 */
	public String getFieldName()
	{
		return "AUDIT_KEY";
	}

	public String getEntityName()
	{
		return "audittable";
	}

	public int fieldSize()
	{
		return FIELD_SIZE;
	}

	protected Class getUserTypeClass()
	{
		// Hibernate maps this id through StringIdType.
		return com.norritec.base.support.hibernatetypes.StringIdType.class;
	}
	
	public Class<com.norritec.cm.domain.audit.audittable.Audittable> getEntityInterface()
	{
		return com.norritec.cm.domain.audit.audittable.Audittable.class;
	}
}
