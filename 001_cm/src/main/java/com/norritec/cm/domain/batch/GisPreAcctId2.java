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
public interface GisPreAcctId2 extends SimpleKeyedBusinessEntity<GisPreAcctId2>, SessionManagedEntity {

 	// Shared property holder for the entity. It has no referencing property because it comes from
 	// the private constructor.
 	EntityProperties properties = new EntityProperties();

	/**
 	 * @BusinessEntityId
 	 */
 	public GisPreAcctId2_Id getId();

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

 	public String getPremiseId();

 	public String getRemark();

 	public String getServiceConnNo();

 	public String getAliasStatusDescr();

 	public String getSubDivisionCode();

 	public String getSubStationCode();

 	@Override
 	public GisPreAcctId2_DTO getDTO();

/**
 * Lists all of the properties of this entity as public fields.
 */

 public static class EntityProperties extends PropertyHolder<GisPreAcctId2> {

	/**
	 * Create a new instance with the specified referencingProperty.
	 * 
	 * @param referencingProperty the property through which this entity is referenced
	 */
	public EntityProperties(Property<GisPreAcctId2> referencingProperty) {

 		// The referencing property is the path from another entity to this one. Conditions built
 		// from this holder are scoped to that path.
 		super(referencingProperty);

 	}

		/**
		 * Create the shared instance that has no referencing property.
		 */
		private EntityProperties() {
		
				// A null referencing property marks this as the top-level holder behind the static
				// field properties.
				super(null);
		}

 		public String getEntityName() {

	 		// Entity name; the DTO's entityName returns the same string. The table name returned
	 		// by getReferencedTableName is a different value.
	 		return "gisPreAcctId2";

 		}

 		public final Property[] getAllProperties() {

 			// Returns a shallow copy, so callers cannot alter the shared array. The Property
 			// objects inside are still shared.
 			return (Property[]) ALL_PROPERTIES.clone();

 		}

 		/**
 		 * Table and column names are space-padded to 30 characters. The number after the flag is
 		 * the column size. It is 16 here, matching the limit setAction applies in the DTO.
 		 */
 		public final StringProperty action =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "action",
 				"CM_GIS_PRE_ACCTID2            ", "ACTION                        "
 				,false, 16, 0));

 		public final StringProperty bookno =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "bookno",
 				"CM_GIS_PRE_ACCTID2            ", "BOOKNO                        "
 				,false, 50, 0));

 		public final StringProperty buildingId =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "buildingId",
 				"CM_GIS_PRE_ACCTID2            ", "BUILDINGID                    "
 				,false, 50, 0));

 		public final StringProperty cinNumber =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "cinNumber",
 				"CM_GIS_PRE_ACCTID2            ", "CINNUMBER                     "
 				,false, 50, 0));

 		/**
 		 * The Java name division maps to column CIS_DIVISION.
 		 */
 		public final StringProperty division =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "division",
 				"CM_GIS_PRE_ACCTID2            ", "CIS_DIVISION                  "
 				,false, 5, 0));

 		public final StringProperty divisionCode =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "divisionCode",
 				"CM_GIS_PRE_ACCTID2            ", "DIVISIONCODE                  "
 				,false, 6, 0));

 		public final StringProperty dtNumber =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "dtNumber",
 				"CM_GIS_PRE_ACCTID2            ", "DTNUMBER                      "
 				,false, 50, 0));

 		public final StringProperty dtrName =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "dtrName",
 				"CM_GIS_PRE_ACCTID2            ", "DTRNAME                       "
 				,false, 50, 0));

 		public final StringProperty feederCode =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "feederCode",
 				"CM_GIS_PRE_ACCTID2            ", "FEEDERCODE                    "
 				,false, 50, 0));

 		public final StringProperty groupCode =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "groupCode",
 				"CM_GIS_PRE_ACCTID2            ", "GROUPCODE                     "
 				,false, 1, 0));

 		public final StringProperty KNO =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "KNO",
 				"CM_GIS_PRE_ACCTID2            ", "KNO                           "
 				,false, 10, 0));

 		public final DateProperty migrationDate =
 			new DateProperty(new SinglePropertyStaticMetadata(this, "migrationDate",
 				"CM_GIS_PRE_ACCTID2            ", "MIGRATIONDATE                 "
 				,false, 8, 0));

 		/**
 		 * The property name ploeNumber maps to column POLENUMBER. The getter, this field and the
 		 * DTO all use ploeNumber, so a rename must cover all three.
 		 */
 		public final StringProperty ploeNumber =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "ploeNumber",
 				"CM_GIS_PRE_ACCTID2            ", "POLENUMBER                    "
 				,false, 50, 0));

 		/**
 		 * premiseId is stored in column PREM_ID, with a size of 10.
 		 */
 		public final StringProperty premiseId =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "premiseId",
 				"CM_GIS_PRE_ACCTID2            ", "PREM_ID                       "
 				,false, 10, 0));

 		public final StringProperty remark =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "remark",
 				"CM_GIS_PRE_ACCTID2            ", "REMARK                        "
 				,false, 1000, 0));

 		/**
 		 * serviceConnNo is stored in column SCNO.
 		 */
 		public final StringProperty serviceConnNo =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "serviceConnNo",
 				"CM_GIS_PRE_ACCTID2            ", "SCNO                          "
 				,false, 10, 0));

 		/**
 		 * aliasStatusDescr is stored in column STATUS, with a size of 60.
 		 */
 		public final StringProperty aliasStatusDescr =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "aliasStatusDescr",
 				"CM_GIS_PRE_ACCTID2            ", "STATUS                        "
 				,false, 60, 0));

 		public final StringProperty subDivisionCode =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "subDivisionCode",
 				"CM_GIS_PRE_ACCTID2            ", "SUBDIVISIONCODE               "
 				,false, 7, 0));

 		public final StringProperty subStationCode =
 			new StringProperty(new SinglePropertyStaticMetadata(this, "subStationCode",
 				"CM_GIS_PRE_ACCTID2            ", "SUBSTATIONCODE                "
 				,false, 50, 0));

 		/**
 		 * Primary key column ACCT_ID2, padded to 12 characters. The table name is padded to 30.
 		 */
 		public final IdProperty<com.norritec.cm.domain.batch.GisPreAcctId2> id =
 			new IdProperty<GisPreAcctId2>(this, "CM_GIS_PRE_ACCTID2            ", "ACCT_ID2    ", "CM  ");

	/**
	 * A {@link ManyToOnePropertyValue} that references the parent entity 
	 */
 	public static class ReferencePropertyValue extends ManyToOnePropertyValue<GisPreAcctId2> {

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

			// Compares two references through privateEqualTo.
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
		public Condition isEqualTo(GisPreAcctId2_Id id) {

			// Compares with a bare id, so no entity has to be loaded to build the condition.
			return privateEqualTo(id);

		}

 		public String getReferencedTableName() {

			// Unpadded table name, unlike the padded form in the metadata.
			return "CM_GIS_PRE_ACCTID2";
			
		}

	}

	/**
	 * A {@link ReferencePropertyValue} that also gives access to the old version of the parent entity 
	 */
	public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Null until getOldValue first runs.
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

	 		// Built once; later calls return the same instance.
	 		if (oldValue == null) {

	 			// Copies every mapping attribute, so the old value refers to the same column and
	 			// key settings.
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

	 		// True when the current reference differs from its old value.
	 		return this.isEqualTo(getOldValue()).not();

		}

 		/**
 		 * This reference is the new version. The old one comes only from getOldValue.
 		 */
 		public boolean isOldVersion() {
 			return false;
 		}

 		public boolean isNewVersion() {
 			return true;
 		}

	}

 		/**
 		 * Must follow all property fields, because field initializers run in source order. This
 		 * sets the order getAllProperties returns, with id last.
 		 */
 		private final Property[] ALL_PROPERTIES =
 			{(Property) action, (Property) bookno, (Property) buildingId, (Property) cinNumber, (Property) division, (Property) divisionCode, 
 			(Property) dtNumber, (Property) dtrName, (Property) feederCode, (Property) groupCode, (Property) KNO, (Property) migrationDate, 
 			(Property) ploeNumber, (Property) premiseId, (Property) remark, (Property) serviceConnNo, (Property) aliasStatusDescr, (Property) subDivisionCode, 
 		(Property) subStationCode, id};

 	}
}
