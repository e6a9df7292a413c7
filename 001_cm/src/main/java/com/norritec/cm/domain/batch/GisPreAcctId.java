package com.norritec.cm.domain.batch;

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
 * @BusinessEntity
 */
@SuppressWarnings({"unused","rawtypes"})
public interface GisPreAcctId extends SimpleKeyedBusinessEntity<GisPreAcctId>, SessionManagedEntity {

 	// Shared property holder for the entity. It is built with the private constructor, so it has
 	// no referencing property. A holder tied to a referencing property comes from the public
 	// constructor instead.
 	EntityProperties properties = new EntityProperties();

	/**
 	 * @BusinessEntityId
 	 */
 	public GisPreAcctId_Id getId();

 	public String getAction();

 	public String getBookno();

 	public String getBuildingId();

 	public String getCinNumber();

 	public String getDivision();

 	public String getDivisionCode();

 	public String getDtNumber();

 	public String getDtrName();

 	public String getFeederCode();

 	public String getGroupCode();

 	public String getKNO();

 	public Date getMigrationDate();

 	public String getPloeNumber();

 	public String getRemark();

 	public String getServiceConnNo();

 	public String getServicePointId();

 	public String getAliasStatusDescr();

 	public String getSubDivisionCode();

 	public String getSubStationCode();

 	@Override
 	public GisPreAcctId_DTO getDTO();

/**
 * Lists all of the properties of this entity as public fields.
 */

 public static class EntityProperties extends PropertyHolder<GisPreAcctId> {

	/**
	 * Create a new instance with the specified referencingProperty.
	 * 
	 * @param referencingProperty the property through which this entity is referenced
	 */
	public EntityProperties(Property<GisPreAcctId> referencingProperty) {

 		// The referencing property is the path through which another entity reaches this one.
 		// Conditions built from this holder's fields are scoped to that path.
 		super(referencingProperty);

 	}

		/**
		 * Create the shared instance that has no referencing property.
		 */
		private EntityProperties() {
		
				// A null referencing property marks this as the top-level holder used through the
				// static field properties.
				super(null);
		}

 		public String getEntityName() {

	 		// Entity name in lower camel case. It differs from the table name returned by
	 		// getReferencedTableName, so the two cannot be swapped.
	 		return "gisPreAcctId";

 		}

 		public final Property[] getAllProperties() {

 			// Returns a copy, so a caller that reorders or overwrites entries cannot change the
 			// array seen by later callers. The copy is shallow: the Property objects themselves
 			// are shared.
 			return (Property[]) ALL_PROPERTIES.clone();

 		}

 		/**
 		 * Each property pairs a Java name with a table and a column. Both are space-padded to
 		 * fixed widths of 30 characters. The number after the flag is the column size: 16 for this
 		 * one.
 		 */
 		public final StringProperty action =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "action",
 				"CM_GIS_PRE_ACCTID             ", "ACTION                        "
 				,false, 16, 0));

 		public final StringProperty bookno =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "bookno",
 				"CM_GIS_PRE_ACCTID             ", "BOOKNO                        "
 				,false, 50, 0));

 		public final StringProperty buildingId =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "buildingId",
 				"CM_GIS_PRE_ACCTID             ", "BUILDINGID                    "
 				,false, 50, 0));

 		public final StringProperty cinNumber =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "cinNumber",
 				"CM_GIS_PRE_ACCTID             ", "CINNUMBER                     "
 				,false, 50, 0));

 		/**
 		 * The Java name division maps to column CIS_DIVISION, not DIVISION. Lookups by column must
 		 * use the padded column string.
 		 */
 		public final StringProperty division =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "division",
 				"CM_GIS_PRE_ACCTID             ", "CIS_DIVISION                  "
 				,false, 5, 0));

 		public final StringProperty divisionCode =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "divisionCode",
 				"CM_GIS_PRE_ACCTID             ", "DIVISIONCODE                  "
 				,false, 6, 0));

 		public final StringProperty dtNumber =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "dtNumber",
 				"CM_GIS_PRE_ACCTID             ", "DTNUMBER                      "
 				,false, 50, 0));

 		public final StringProperty dtrName =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "dtrName",
 				"CM_GIS_PRE_ACCTID             ", "DTRNAME                       "
 				,false, 50, 0));

 		public final StringProperty feederCode =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "feederCode",
 				"CM_GIS_PRE_ACCTID             ", "FEEDERCODE                    "
 				,false, 50, 0));

 		public final StringProperty groupCode =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "groupCode",
 				"CM_GIS_PRE_ACCTID             ", "GROUPCODE                     "
 				,false, 1, 0));

 		public final StringProperty KNO =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "KNO",
 				"CM_GIS_PRE_ACCTID             ", "KNO                           "
 				,false, 10, 0));

 		public final DateProperty migrationDate =
 			new DateProperty(new SinglePropertyStaticMetadata(this, "migrationDate",
 				"CM_GIS_PRE_ACCTID             ", "MIGRATIONDATE                 "
 				,false, 8, 0));

 		/**
 		 * The property name ploeNumber maps to column POLENUMBER. The getter and this field use
 		 * the name as spelled, so renaming one without the other breaks the mapping.
 		 */
 		public final StringProperty ploeNumber =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "ploeNumber",
 				"CM_GIS_PRE_ACCTID             ", "POLENUMBER                    "
 				,false, 50, 0));

 		public final StringProperty remark =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "remark",
 				"CM_GIS_PRE_ACCTID             ", "REMARK                        "
 				,false, 1000, 0));

 		/**
 		 * serviceConnNo is stored in column SCNO, with a size of 10.
 		 */
 		public final StringProperty serviceConnNo =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "serviceConnNo",
 				"CM_GIS_PRE_ACCTID             ", "SCNO                          "
 				,false, 10, 0));

 		public final StringProperty servicePointId =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "servicePointId",
 				"CM_GIS_PRE_ACCTID             ", "SP_ID                         "
 				,false, 10, 0));

 		/**
 		 * aliasStatusDescr is stored in column STATUS, with a size of 60.
 		 */
 		public final StringProperty aliasStatusDescr =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "aliasStatusDescr",
 				"CM_GIS_PRE_ACCTID             ", "STATUS                        "
 				,false, 60, 0));

 		public final StringProperty subDivisionCode =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "subDivisionCode",
 				"CM_GIS_PRE_ACCTID             ", "SUBDIVISIONCODE               "
 				,false, 7, 0));

 		public final StringProperty subStationCode =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "subStationCode",
 				"CM_GIS_PRE_ACCTID             ", "SUBSTATIONCODE                "
 				,false, 50, 0));

 		/**
 		 * Primary key. The table name is padded to 30 characters, the column ACCT_ID to 12, and
 		 * the last argument to 4.
 		 */
 		public final IdProperty<com.norritec.cm.domain.batch.GisPreAcctId> id =
 			new IdProperty<GisPreAcctId>(this, "CM_GIS_PRE_ACCTID             ", "ACCT_ID     ", "CM  ");

	/**
	 * A {@link ManyToOnePropertyValue} that references the parent entity 
	 */
 	public static class ReferencePropertyValue extends ManyToOnePropertyValue<GisPreAcctId> {

		/**
	 	 * Create a new instance associated with the parent entity 
		 *
		 * @param propertyHolder the entity property that uses this property type
	 	 * @param propertyName the name of the property associated with this value
		 * @param tableName the name of the entity where this property is referenced
		 * @param dbName the actual database name of the foreign key column
		 * @param owner the name of the entity that owns the foreign key columns
		 * @param isInPK whether the foreign key columns are part of the recipient's identity
		 * @param isOptional whether the PropertyValue is optional
		 */
		public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, 
			String tableName, String dbName, String owner,
			boolean isInPK, boolean isOptional) {

			super(propertyHolder, propertyName, tableName, dbName, owner, 
				isInPK, isOptional);

		}

		/**
		 * Compare this PropertyValue with another such that the result will be 
		 * true if and only if this PropertyValue has a value that is equal to the value of the 
		 * PropertyValue passed to this method.
		 * 
		 * @param propertyValue The PropertyValue with which this PropertyValue is to be compared.
		 * @return          A Condition that represents the logical "equals" operation between
		 *                  this PropertyValue and the value passed in the argument.
		 */
		public Condition isEqualTo(ReferencePropertyValue propertyValue) {

			// Compares two references. It delegates to the same privateEqualTo as the id overload
			// below.
			return privateEqualTo(propertyValue);

		}

		/**
		 * Compare this PropertyValue with an instance of entity Id such that the result will be 
		 * true if and only if the value of this PropertyValue equals the entity Id passed as an argument.
		 * 
		 * @param id an entity Id
		 * @return          A Condition that represents the logical "equals" operation between
		 *                  this PropertyValue and the value passed in the argument.
		 */
		public Condition isEqualTo(GisPreAcctId_Id id) {

			// Compares with a bare id, so a condition can be built without loading the referenced
			// entity.
			return privateEqualTo(id);

		}

 		public String getReferencedTableName() {

			// Unpadded table name, unlike the space-padded form passed to the property metadata.
			return "CM_GIS_PRE_ACCTID";
			
		}

	}

	/**
	 * A {@link ReferencePropertyValue} that also gives access to the old version of the parent entity 
	 */
	public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Null until getOldValue first runs; that instance is then reused.
			 */
			private ReferencePropertyValue oldValue;

		/**
		 * Create a new instance associated with the parent entity.
		 *
		 * @param propertyHolder the entity property that uses this property type
		 * @param propertyName the name of the property associated with this value
		 * @param tableName the name of the entity where this property is referenced
		 * @param dbName the actual database name of the foreign key column
		 * @param owner the name of the entity table that "owns" the foreign keys
		 * @param isPKFK whether the foreign key is part of the entity's identity
		 * @param isOptional whether the PropertyValue is optional
		 */
 		public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, 
	 			String tableName, String dbName,
				String owner, boolean isPKFK, boolean isOptional) {

			super(propertyHolder, propertyName, tableName, dbName,
	 			owner, isPKFK, isOptional);

		}

	 	/**
		 * Return a {@link ReferencePropertyValue} representing the old value of this entity,
		 * created on first use.
		 * 
		 * @return a {@link ReferencePropertyValue} representing the old value of this entity 
		 */
		public ReferencePropertyValue getOldValue() {

	 		// Created on the first call only; later calls return the same instance.
	 		if (oldValue == null) {

	 			// Copies every mapping attribute of this reference, so the old value points at the
	 			// same column and carries the same key and optional settings.
	 			oldValue = new ReferencePropertyValue(this.getPropertyHolder(),
	 				this.getPropertyName(),
					this.getTableName(), this.getDbName(), this.getOwner(),
					this.isPKForeignKeyProperty(), this.isOptionalFKProperty());

	 			}

	 		return oldValue;

	 		}

		/**
		 * Returns a condition that is true if this property differs from its old value.
		 *  
		 * @return a condition that is true if this property has changed.
		 */
		public Condition wasChanged() {

	 		// True when the current reference differs from the old one. This relies on getOldValue
	 		// describing the same column.
	 		return this.isEqualTo(getOldValue()).not();

		}

 		/**
 		 * This reference stands for the new version. The old version is reached only through
 		 * getOldValue.
 		 */
 		public boolean isOldVersion() {
 			return false;
 		}

 		public boolean isNewVersion() {
 			return true;
 		}

	}

 		/**
 		 * Must stay after all the property fields. Instance field initializers run in source
 		 * order, so declaring this array earlier would fill it with nulls. This order is the order
 		 * getAllProperties returns, with id last.
 		 */
 		private final Property[] ALL_PROPERTIES =
 			{(Property) action, (Property) bookno, (Property) buildingId, (Property) cinNumber, (Property) division, (Property) divisionCode, 
 			(Property) dtNumber, (Property) dtrName, (Property) feederCode, (Property) groupCode, (Property) KNO, (Property) migrationDate, 
 			(Property) ploeNumber, (Property) remark, (Property) serviceConnNo, (Property) servicePointId, (Property) aliasStatusDescr, (Property) subDivisionCode, 
 		(Property) subStationCode, id};

 	}
}
