/*
 * Describes one row of the CM_ATTR_CORR_DATA table, keyed by CASE_ID, through read-only getters
 * for each column, a DTO for changes, and a shared static properties holder. EntityProperties
 * builds one typed property per column from its table name, column name and length. Code can then
 * form query conditions from fields such as properties.caseStatus or properties.id. Its
 * ReferenceProperty compares a reference to this entity with another reference or an id, and tests
 * for change against a lazily built old-value twin. getAllProperties returns a copy of the full
 * property list, which ends with the id.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * 
 * Stores the attribute correction data like old value new value etc.
 */
public interface AttributeCorrectionData extends SimpleKeyedBusinessEntity<AttributeCorrectionData>, 
	SessionManagedEntity
{

	/**
	 * The single shared holder, built with the private no-argument constructor so it has no
	 * referencing property; the public constructor is the one that takes a referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();
	
	public AttributeCorrectionData_Id getId();
	public String getUser();
	public String getOldNewVal();
	public String getAttrType();
	public String getAttrName();
	public String getReviewBy();
	public String getApprRejBy();
	public Date getCreDate();
	public String getApprStatus();
	public String getColExt1();
	public String getColExt2();
	public String getColExt3();
	public String getColExt4();
	public String getColExt5();
	public String getCaseStatus();

	public AttributeCorrectionData_DTO getDTO();

	class EntityProperties extends PropertyHolder<AttributeCorrectionData>
	{

		/**
		 * The value side of a reference to this entity. Both isEqualTo overloads build a Condition
		 * through privateEqualTo, one against another reference value and one against a fixed id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<AttributeCorrectionData>
		{
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
			{
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other)
			{
				return privateEqualTo(other);
			}

			public Condition isEqualTo(AttributeCorrectionData_Id id)
			{
				return privateEqualTo(id);
			}
		}

		public static class ReferenceProperty extends ReferencePropertyValue
		{
			/**
			 * Built on the first call to getOldValue from this property's own metadata and then
			 * reused, so every later call returns the same object.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
			{
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue()
			{
				if (oldValue == null)
				{
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Builds a condition that holds when the current reference differs from the old one,
			 * by negating the equality condition against getOldValue.
			 */
			public Condition wasChanged()
			{
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This property stands for the current value, so it reports false for old version and
			 * true for new version.
			 */
			public boolean isOldVersion()
			{
				return false;
			}

			public boolean isNewVersion()
			{
				return true;
			}
		}

		/**
		 * Only the static properties field uses this constructor; super(null) leaves the holder
		 * without a referencing property.
		 */
		private EntityProperties()
		{
			super(null);
		}

		public EntityProperties(Property<AttributeCorrectionData> referencingProperty)
		{
			super(referencingProperty);
		}

		@Override
		public String getEntityName()
		{
			return "attributeCorrectionData";
		}

		/**
		 * clone gives the caller a shallow copy, so changing the returned array leaves
		 * ALL_PROPERTIES untouched; the property objects themselves are shared.
		 */
		public final Property[] getAllProperties()
		{
			return (Property[]) ALL_PROPERTIES.clone();
		}


		/**
		 * Each property takes its name, table, column and length, with the table and column
		 * strings passed exactly as written, trailing spaces included. The lengths 2000 for
		 * oldNewVal and 12 for caseStatus match the limits the DTO setters pass to
		 * modifyVarCharString.
		 */
		public final StringProperty user =  new StringProperty(new SinglePropertyStaticMetadata(this, 
			"user",
			"CM_ATTR_CORR_DATA             ",
			"USER_ID                       ",
			false,
			8,
			0));

		public final StringProperty oldNewVal = new StringProperty(new SinglePropertyStaticMetadata(this, 
			"oldNewVal",
			"CM_ATTR_CORR_DATA             ",
			"OLD_NEW_VAL                   ",
			false,
			2000,
			0));

		public final StringProperty attrType = new StringProperty(new SinglePropertyStaticMetadata(this, 
			"attrType",
			"CM_ATTR_CORR_DATA             ",
			"ATTR_TYPE                     ",
			false,
			20,
			0));

		public final StringProperty attrName = new StringProperty(new SinglePropertyStaticMetadata(this, 
			"attrName",
			"CM_ATTR_CORR_DATA             ",
			"ATTR_NAME                     ",
			false,
			20,
			0));

		public final StringProperty reviewBy = new StringProperty(new SinglePropertyStaticMetadata(this, 
			"reviewBy",
			"CM_ATTR_CORR_DATA             ",
			"REVIEW_BY                     ",
			false,
			20,
			0));

		public final StringProperty apprRejBy = new StringProperty(new SinglePropertyStaticMetadata(this, 
			"apprRejBy",
			"CM_ATTR_CORR_DATA             ",
			"APPR_REJ_BY                   ",
			false,
			20,
			0));

		public final DateProperty creDate = new DateProperty(new SinglePropertyStaticMetadata(this, 
			"creDate",
			"CM_ATTR_CORR_DATA             ",
			"CRE_DATE                      ",
			false,
			20,
			0));

		public final StringProperty apprStatus = new StringProperty(new SinglePropertyStaticMetadata(this, 
			"apprStatus",
			"CM_ATTR_CORR_DATA             ",
			"APPR_STATUS                   ",
			false,
			20,
			0));

		public final StringProperty colExt1 = new StringProperty(new SinglePropertyStaticMetadata(this, 
			"colExt1",
			"CM_ATTR_CORR_DATA             ",
			"COL_EXT1                      ",
			false,
			20,
			0));

		public final StringProperty colExt2 = new StringProperty(new SinglePropertyStaticMetadata(this, 
			"colExt2",
			"CM_ATTR_CORR_DATA             ",
			"COL_EXT2                      ",
			false,
			20,
			0));

		public final StringProperty colExt3 = new StringProperty(new SinglePropertyStaticMetadata(this, 
			"colExt3",
			"CM_ATTR_CORR_DATA             ",
			"COL_EXT3                      ",
			false,
			20,
			0));

		public final StringProperty colExt4 = new StringProperty(new SinglePropertyStaticMetadata(this, 
			"colExt4",
			"CM_ATTR_CORR_DATA             ",
			"COL_EXT4                      ",
			false,
			20,
			0));

		public final StringProperty colExt5 = new StringProperty(new SinglePropertyStaticMetadata(this, 
			"colExt5",
			"CM_ATTR_CORR_DATA             ",
			"COL_EXT5                      ",
			false,
			20,
			0));

		/**
		 * caseStatus has a length of 12, shorter than the 20 used for most other string columns
		 * here.
		 */
		public final StringProperty caseStatus = new StringProperty(new SinglePropertyStaticMetadata(this, 
			"caseStatus",
			"CM_ATTR_CORR_DATA             ",
			"CASE_STATUS                   ",
			false,
			12,
			0));

		/**
		 * The key property maps to the CASE_ID column of the same table. It is the last entry in
		 * ALL_PROPERTIES.
		 */
		public final IdProperty<AttributeCorrectionData> id = new IdProperty<AttributeCorrectionData>(this, 
			"CM_ATTR_CORR_DATA             ",
			"CASE_ID     ",
			"CM  " );

		// Declared after the properties it lists so they are initialised first
		private final Property[] ALL_PROPERTIES =
		{ user,  oldNewVal, attrType,  attrName,  reviewBy,  apprRejBy,  creDate,  apprStatus, colExt1, colExt2, colExt3, colExt4, colExt5, caseStatus, id };

	}

}
