/*
 * Declares the business-entity contract for rows of table CM_GIS_PRE_SCNO_BOOK, keyed by the pair
 * serviceConnNo and bookno held in a GisPreScNoBookNo_Id. The nested EntityProperties class
 * carries one typed property object per column. Each property is built from static metadata:
 * property name, blank-padded table and column names, a key flag and a length. The shared
 * properties instance exposes them for building change-handling conditions. The interface getters
 * read the same columns from a live entity, and getDTO hands back their values as a
 * GisPreScNoBookNo_DTO.
 */
package com.norritec.cm.domain.gis.nc.batch;

public interface GisPreScNoBookNo extends
		com.norritec.base.api.CompositeKeyedBusinessEntity<GisPreScNoBookNo>,
		com.norritec.base.api.SessionManagedEntity {

	/**
	 * Holds one property object per column; every field passes this holder into its metadata, so
	 * each property is tied to the holder that created it.
	 */
	class EntityProperties extends
			com.norritec.base.support.changehandlers.PropertyHolder<GisPreScNoBookNo> {

		/**
		 * Passes the given referencing property up to PropertyHolder; the private constructor
		 * below is the variant with no referencing property.
		 */
		public EntityProperties(
				com.norritec.base.api.Property<GisPreScNoBookNo> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Used only for the static properties instance of the interface, and passes null as the
		 * referencing property.
		 */
		private EntityProperties() {
			super(null);
		}

		/**
		 * A many-to-one value that also keeps a snapshot of itself, so a condition can compare the
		 * current value with the earlier one.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			public ReferenceProperty(
					com.norritec.base.support.changehandlers.PropertyHolder holder,
					String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			/**
			 * Created lazily by getOldValue and then reused, so every call after the first returns
			 * the same object.
			 */
			private ReferencePropertyValue oldValue;

			/**
			 * On first call copies this property's holder, name, table, column, owner, key flag
			 * and optional flag into a new ReferencePropertyValue, and caches it.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(
							getPropertyHolder(),
							getPropertyName(),
							getTableName(),
							getDbName(),
							getOwner(),
							isPKForeignKeyProperty(),
							isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Builds a condition that holds when the current value differs from the snapshot, by
			 * negating isEqualTo against getOldValue().
			 */
			public com.norritec.base.api.changehandling.Condition wasChanged() {
				return (isEqualTo(getOldValue()).not());
			}

			/**
			 * Fixed answers: this object stands for the new version, while the snapshot from
			 * getOldValue is a plain ReferencePropertyValue that lacks these two methods.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}

		}

		/**
		 * Adds typed equality checks on top of ManyToOnePropertyValue; both overloads hand their
		 * argument straight to privateEqualTo.
		 */
		public static class ReferencePropertyValue extends
				com.norritec.base.api.changehandling.ManyToOnePropertyValue<GisPreScNoBookNo> {

			public ReferencePropertyValue(
					com.norritec.base.support.changehandlers.PropertyHolder holder,
					String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(
					ReferencePropertyValue property) {
				return privateEqualTo(property);
			}

			/**
			 * Lets a condition compare against a fixed key value instead of against another
			 * property.
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo(
					GisPreScNoBookNo_Id id) {
				return privateEqualTo(id);
			}

		}

		/**
		 * Same string as GisPreScNoBookNo_DTO.entityName and GisPreScNoBookNo_Id.getEntityName, so
		 * all three must change together.
		 */
		public String getEntityName() {
			return "gisPreScNoBookNo";
		}

		/**
		 * Returns a copy of ALL_PROPERTIES so callers cannot reorder or replace entries in the
		 * holder's own array.
		 */
		public final com.norritec.base.api.Property[] getAllProperties() {
			return (com.norritec.base.api.Property[]) ALL_PROPERTIES
					.clone();
		}

		/**
		 * Metadata arguments are holder, property name, table name, column name, key flag, length
		 * and a last number; the lengths match the figures the DTO setters pass to
		 * modifyVarCharString, e.g. 16 for action and 75 for buildingId.
		 */
		public final com.norritec.base.api.changehandling.StringProperty accountId = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this, "accountId",
						"CM_GIS_PRE_SCNO_BOOK          ",
						"ACCT_ID                       ", false, 10, 0));

		public final com.norritec.base.api.changehandling.StringProperty action = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this, "action",
						"CM_GIS_PRE_SCNO_BOOK          ",
						"ACTION                        ", false, 16, 0));

		public final com.norritec.base.api.changehandling.StringProperty buildingId = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this, "buildingId",
						"CM_GIS_PRE_SCNO_BOOK          ",
						"BUILDINGID                    ", false, 75, 0));

		public final com.norritec.base.api.changehandling.StringProperty cinNumber = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"cinNumber",
						"CM_GIS_PRE_SCNO_BOOK          ",
						"CINNUMBER                     ", false, 75, 0));

		/**
		 * Property and column names differ here: division is stored in column CIS_DIVISION.
		 */
		public final com.norritec.base.api.changehandling.StringProperty division = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this, "division",
						"CM_GIS_PRE_SCNO_BOOK          ",
						"CIS_DIVISION                  ", false, 5, 0));

		public final com.norritec.base.api.changehandling.StringProperty divisionCode = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this, "divisionCode",
						"CM_GIS_PRE_SCNO_BOOK          ",
						"DIVISIONCODE                  ", false, 9, 0));

		public final com.norritec.base.api.changehandling.StringProperty dtNumber = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this, "dtNumber",
						"CM_GIS_PRE_SCNO_BOOK          ",
						"DTNUMBER                      ", false, 75, 0));

		public final com.norritec.base.api.changehandling.StringProperty dtrName = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this, "dtrName",
						"CM_GIS_PRE_SCNO_BOOK          ",
						"DTRNAME                       ", false, 50, 0));

		public final com.norritec.base.api.changehandling.StringProperty feederCode = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"feederCode",
						"CM_GIS_PRE_SCNO_BOOK          ",
						"FEEDERCODE                    ", false, 50, 0));

		public final com.norritec.base.api.changehandling.StringProperty groupCd = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this, "groupCd",
						"CM_GIS_PRE_SCNO_BOOK          ",
						"GRP_CD                        ", false, 254, 0));

		public final com.norritec.base.api.changehandling.StringProperty KNO = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this, "KNO",
						"CM_GIS_PRE_SCNO_BOOK          ",
						"KNO                           ", false, 100, 0));

		/**
		 * The only DateProperty in the holder, built with length 8.
		 */
		public final com.norritec.base.api.changehandling.DateProperty migrationDate = new com.norritec.base.api.changehandling.DateProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"migrationDate",
						"CM_GIS_PRE_SCNO_BOOK          ",
						"MIGRATIONDATE                 ", false, 8, 0));

		/**
		 * Property ploeNumber maps to column POLENUMBER, so code must use the property spelling
		 * while queries see the column one.
		 */
		public final com.norritec.base.api.changehandling.StringProperty ploeNumber = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"ploeNumber",
						"CM_GIS_PRE_SCNO_BOOK          ",
						"POLENUMBER                    ", false, 50, 0));

		/**
		 * The only metadata entry whose last argument is 6 instead of 0.
		 */
		public final com.norritec.base.api.changehandling.StringProperty remark = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this, "remark",
						"CM_GIS_PRE_SCNO_BOOK          ",
						"REMARK                        ", false, 254, 6));

		public final com.norritec.base.api.changehandling.StringProperty servicePointId = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"servicePointId",
						"CM_GIS_PRE_SCNO_BOOK          ",
						"SP_ID                         ", false, 10, 0));

		/**
		 * aliasStatusDescr reads column STATUS.
		 */
		public final com.norritec.base.api.changehandling.StringProperty aliasStatusDescr = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"aliasStatusDescr",
						"CM_GIS_PRE_SCNO_BOOK          ",
						"STATUS                        ", false, 60, 0));

		public final com.norritec.base.api.changehandling.StringProperty subDivisionCode = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"subDivisionCode",
						"CM_GIS_PRE_SCNO_BOOK          ",
						"SUBDIVISIONCODE               ", false, 7, 0));

		public final com.norritec.base.api.changehandling.StringProperty subStationCode = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"subStationCode",
						"CM_GIS_PRE_SCNO_BOOK          ",
						"SUBSTATIONCODE                ", false, 50, 0));

		/**
		 * The id property takes the holder, the table name and two further blank-padded codes
		 * rather than per-column metadata, and stands for the whole composite key.
		 */
		public final com.norritec.base.api.changehandling.IdProperty<GisPreScNoBookNo> id = new com.norritec.base.api.changehandling.IdProperty(
				this, "CM_GIS_PRE_SCNO_BOOK          ", "SCNOBOOKNO  ",
				"CM  ");
		/**
		 * serviceConnNo and bookno are the only properties with the key flag set to true, and
		 * their length 15 matches the limit used by the setters in GisPreScNoBookNo_Id.
		 */
		public final com.norritec.base.api.changehandling.StringProperty serviceConnNo = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this,
						"serviceConnNo",
						"CM_GIS_PRE_SCNO_BOOK          ",
						"SCNO                          ", true, 15, 0));

		public final com.norritec.base.api.changehandling.StringProperty bookno = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(
						this, "bookno",
						"CM_GIS_PRE_SCNO_BOOK          ",
						"BOOKNO                        ", true, 15, 0));

		/**
		 * Declared after every property field because instance fields initialise in source order;
		 * placed earlier, the array would capture nulls. It lists all 21 properties, with id last.
		 */
		private final com.norritec.base.api.Property[] ALL_PROPERTIES = {
				accountId, action, buildingId, cinNumber, division,
				divisionCode, dtNumber, dtrName, feederCode, groupCd, KNO,
				migrationDate, ploeNumber, remark, servicePointId,
				aliasStatusDescr, subDivisionCode, subStationCode,
				serviceConnNo, bookno, id };

	}

	/**
	 * Shared root holder, implicitly public static final as an interface field, built with the
	 * private no-argument constructor.
	 */
	static final GisPreScNoBookNo.EntityProperties properties = new GisPreScNoBookNo.EntityProperties();

	public GisPreScNoBookNo_Id getId();

	public java.lang.String fetchIdServiceConnNo();

	public java.lang.String fetchIdBookno();

	public java.lang.String getAccountId();

	public java.lang.String getAction();

	public java.lang.String getBuildingId();

	public java.lang.String getCinNumber();

	public java.lang.String getDivision();

	public java.lang.String getDivisionCode();

	public java.lang.String getDtNumber();

	public java.lang.String getDtrName();

	public java.lang.String getFeederCode();

	public java.lang.String getGroupCd();

	public java.lang.String getKNO();

	/**
	 * The only getter that does not return a String.
	 */
	public com.norritec.base.api.datatypes.Date getMigrationDate();

	public java.lang.String getPloeNumber();

	public java.lang.String getRemark();

	public java.lang.String getServicePointId();

	public java.lang.String getAliasStatusDescr();

	public java.lang.String getSubDivisionCode();

	public java.lang.String getSubStationCode();

	/**
	 * Returns a GisPreScNoBookNo_DTO whose getters mirror the ones above.
	 */
	public com.norritec.cm.domain.gis.nc.batch.GisPreScNoBookNo_DTO getDTO();

}
