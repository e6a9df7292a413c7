/*
 * Describes a row of the GIS_DATA_UPD_ERROR table with the same getter-only shape as GisData. It
 * has the same location, account, migration and batch columns, plus aliasStatusDescr, stored in
 * STATUS, and remark, stored in REMARK, but no gisStatus. EntityProperties binds each property to
 * its padded table and column names and collects them in a fixed order, and the static properties
 * instance is the shared root holder. The nested ReferenceProperty and ReferencePropertyValue
 * build Condition objects for references from other entities to a row of this table, including
 * whether such a reference changed from its old value.
 */
package com.norritec.cm.domain.nc.batch.mo;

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

public abstract interface GisDataUpdError extends SimpleKeyedBusinessEntity<GisDataUpdError>, SessionManagedEntity {
	/**
	 * A single holder shared by all code that uses this interface; it is created through the
	 * private constructor, so it has no referencing property.
	 */
	public static final GisDataUpdError.EntityProperties properties = new GisDataUpdError.EntityProperties();

	public abstract GisDataUpdError_Id getId();

	public abstract String getKNO();

	public abstract String getServiceConnNo();

	public abstract String getBookno();

	public abstract String getGroupCd();

	public abstract String getDivisionCode();

	public abstract String getCinNumber();

	public abstract String getSubDivisionCode();

	public abstract String getSubStationCode();

	public abstract String getFeederCode();

	public abstract String getPloeNumber();

	public abstract String getDtNumber();

	public abstract String getDtrName();

	public abstract String getBuildingId();

	public abstract String getDivision();

	public abstract String getAccountId();

	public abstract Date getMigrationDate();

	/**
	 * Read from the STATUS column, not from a column named after the getter.
	 */
	public abstract String getAliasStatusDescr();

	public abstract String getRemark();

	public abstract String getBatchStamp();

	public abstract GisDataUpdError_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<GisDataUpdError> {
		public EntityProperties(Property<GisDataUpdError> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Only code inside GisDataUpdError can call this; the static properties field uses it to
		 * make the root holder.
		 */
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "gisDataUpdError";
		}

		/**
		 * Hands out a copy of ALL_PROPERTIES, so callers can change the returned array freely
		 * without altering the order other callers see.
		 */
		public final Property[] getAllProperties() {
			return (Property[]) ALL_PROPERTIES.clone();
		}

		/**
		 * Every descriptor below follows the same layout: the holder, the Java property name, the
		 * table and column names padded with trailing spaces, then a flag and two literal numbers
		 * passed through unchanged.
		 */
		public final StringProperty KNO = new StringProperty(
				new SinglePropertyStaticMetadata(this, "KNO", "GIS_DATA_UPD_ERROR            ",
						"KNO                           ", false, 100, 0));

		public final StringProperty serviceConnNo = new StringProperty(
				new SinglePropertyStaticMetadata(this, "serviceConnNo", "GIS_DATA_UPD_ERROR            ",
						"SCNO                          ", false, 15, 0));

		public final StringProperty bookno = new StringProperty(
				new SinglePropertyStaticMetadata(this, "bookno", "GIS_DATA_UPD_ERROR            ",
						"BOOKNO                        ", false, 15, 0));

		public final StringProperty groupCd = new StringProperty(
				new SinglePropertyStaticMetadata(this, "groupCd", "GIS_DATA_UPD_ERROR            ",
						"GRP_CD                        ", false, 254, 0));

		public final StringProperty divisionCode = new StringProperty(
				new SinglePropertyStaticMetadata(this, "divisionCode", "GIS_DATA_UPD_ERROR            ",
						"DIVISIONCODE                  ", false, 9, 0));

		public final StringProperty cinNumber = new StringProperty(
				new SinglePropertyStaticMetadata(this, "cinNumber", "GIS_DATA_UPD_ERROR            ",
						"CINNUMBER                     ", false, 75, 0));

		public final StringProperty subDivisionCode = new StringProperty(
				new SinglePropertyStaticMetadata(this, "subDivisionCode", "GIS_DATA_UPD_ERROR            ",
						"SUBDIVISIONCODE               ", false, 7, 0));

		public final StringProperty subStationCode = new StringProperty(
				new SinglePropertyStaticMetadata(this, "subStationCode", "GIS_DATA_UPD_ERROR            ",
						"SUBSTATIONCODE                ", false, 50, 0));

		public final StringProperty feederCode = new StringProperty(
				new SinglePropertyStaticMetadata(this, "feederCode", "GIS_DATA_UPD_ERROR            ",
						"FEEDERCODE                    ", false, 50, 0));

		/**
		 * The property is spelled ploeNumber but is bound to the POLENUMBER column.
		 */
		public final StringProperty ploeNumber = new StringProperty(
				new SinglePropertyStaticMetadata(this, "ploeNumber", "GIS_DATA_UPD_ERROR            ",
						"POLENUMBER                    ", false, 50, 0));

		public final StringProperty dtNumber = new StringProperty(
				new SinglePropertyStaticMetadata(this, "dtNumber", "GIS_DATA_UPD_ERROR            ",
						"DTNUMBER                      ", false, 75, 0));

		public final StringProperty dtrName = new StringProperty(
				new SinglePropertyStaticMetadata(this, "dtrName", "GIS_DATA_UPD_ERROR            ",
						"DTRNAME                       ", false, 50, 0));

		public final StringProperty buildingId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "buildingId", "GIS_DATA_UPD_ERROR            ",
						"BUILDINGID                    ", false, 75, 0));

		public final StringProperty division = new StringProperty(
				new SinglePropertyStaticMetadata(this, "division", "GIS_DATA_UPD_ERROR            ",
						"CIS_DIVISION                  ", false, 5, 0));

		public final StringProperty accountId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "accountId", "GIS_DATA_UPD_ERROR            ",
						"ACCT_ID                       ", false, 10, 0));

		public final DateProperty migrationDate = new DateProperty(
				new SinglePropertyStaticMetadata(this, "migrationDate", "GIS_DATA_UPD_ERROR            ",
						"MIGRATIONDATE                 ", false, 8, 0));

		/**
		 * Bound to the STATUS column under the property name aliasStatusDescr; this entity has no
		 * gisStatus property.
		 */
		public final StringProperty aliasStatusDescr = new StringProperty(
				new SinglePropertyStaticMetadata(this, "aliasStatusDescr", "GIS_DATA_UPD_ERROR            ",
						"STATUS                        ", false, 60, 0));

		/**
		 * Unlike every other descriptor in this file, remark passes a non-zero final number, 6;
		 * the other arguments follow the usual pattern.
		 */
		public final StringProperty remark = new StringProperty(
				new SinglePropertyStaticMetadata(this, "remark", "GIS_DATA_UPD_ERROR            ",
						"REMARK                        ", false, 254, 6));

		public final StringProperty batchStamp = new StringProperty(
				new SinglePropertyStaticMetadata(this, "batchStamp", "GIS_DATA_UPD_ERROR            ",
						"BATCH_STAMP                   ", false, 20, 0));

		/**
		 * Passes a different padded code from the GisData id, PK_GIS_01 instead of PK1, together
		 * with the table name and the CM code.
		 */
		public final IdProperty<GisDataUpdError> id = new IdProperty<GisDataUpdError>(this,
				"GIS_DATA_UPD_ERROR            ", "PK_GIS_01   ", "CM  ");

		/**
		 * Must stay after all the property fields, because instance initialisers run in source
		 * order and an earlier position would fill the array with nulls. Its twenty entries end
		 * with the id, and this is the order getAllProperties returns.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] { this.KNO, this.serviceConnNo, this.bookno,
				this.groupCd, this.divisionCode, this.cinNumber, this.subDivisionCode, this.subStationCode,
				this.feederCode, this.ploeNumber, this.dtNumber, this.dtrName, this.buildingId, this.division,
				this.accountId, this.migrationDate, this.aliasStatusDescr, this.remark, this.batchStamp,
				this.id };

		/**
		 * A reference to a GisDataUpdError row that keeps a lazily made copy of itself as its
		 * earlier value, so that wasChanged can compare the two.
		 */
		public static class ReferenceProperty extends GisDataUpdError.EntityProperties.ReferencePropertyValue {
			private GisDataUpdError.EntityProperties.ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public GisDataUpdError.EntityProperties.ReferencePropertyValue getOldValue() {
				// On the first call, builds the old value from this object's holder, property and
				// table names, owner, and key and optional flags, then caches it in oldValue for
				// later calls.
				if (this.oldValue == null)
					this.oldValue = new GisDataUpdError.EntityProperties.ReferencePropertyValue(
							getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				return this.oldValue;
			}

			/**
			 * Returns a condition, not a boolean: the negation of equality between the current
			 * reference and the cached old value.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * Fixed answers that mark this object as the new version of the reference.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Restricts equality checks to GisDataUpdError references or GisDataUpdError_Id values;
		 * both overloads hand the work to privateEqualTo, inherited through
		 * ManyToOnePropertyValue.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<GisDataUpdError> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
					String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(GisDataUpdError.EntityProperties.ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(GisDataUpdError_Id id) {
				return privateEqualTo(id);
			}
		}
	}
}
