/*
 * Describes a row of the GIS_DATA table through getters only: one per column, plus an identifier
 * and a DTO accessor. The nested EntityProperties pairs each Java property name with its padded
 * table and column names and keeps them in one ordered array. A single static instance,
 * properties, is shared by every user of the interface. ReferenceProperty and
 * ReferencePropertyValue model a reference from another entity to a GisData row, producing
 * Condition objects that compare it with another reference, with an id, or with its own earlier
 * value.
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

public abstract interface GisData extends SimpleKeyedBusinessEntity<GisData>, SessionManagedEntity {
	/**
	 * Built through the private constructor, so this shared holder has no referencing property; a
	 * holder reached through another entity's property would use the public constructor instead.
	 */
	public static final GisData.EntityProperties properties = new GisData.EntityProperties();

	public abstract GisData_Id getId();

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

	public abstract String getBatchStamp();

	public abstract String getGisStatus();

	public abstract GisData_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<GisData> {
		public EntityProperties(Property<GisData> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Private, so only code inside GisData can call it; the static properties field uses it to
		 * create the root holder with a null referencing property.
		 */
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "gisData";
		}

		/**
		 * Returns a copy of the array, so a caller that reorders or overwrites entries cannot
		 * change the list other callers see; the Property objects inside are still shared.
		 */
		public final Property[] getAllProperties() {
			return (Property[]) ALL_PROPERTIES.clone();
		}

		/**
		 * Each descriptor passes this holder, the Java property name, and the table and column
		 * names padded with trailing spaces, followed by a flag and two literal numbers. For most
		 * fields the property name differs from the column, for example serviceConnNo is stored in
		 * SCNO.
		 */
		public final StringProperty KNO = new StringProperty(
				new SinglePropertyStaticMetadata(this, "KNO", "GIS_DATA                      ",
						"KNO                           ", false, 100, 0));

		public final StringProperty serviceConnNo = new StringProperty(
				new SinglePropertyStaticMetadata(this, "serviceConnNo", "GIS_DATA                      ",
						"SCNO                          ", false, 15, 0));

		public final StringProperty bookno = new StringProperty(
				new SinglePropertyStaticMetadata(this, "bookno", "GIS_DATA                      ",
						"BOOKNO                        ", false, 15, 0));

		public final StringProperty groupCd = new StringProperty(
				new SinglePropertyStaticMetadata(this, "groupCd", "GIS_DATA                      ",
						"GRP_CD                        ", false, 254, 0));

		public final StringProperty divisionCode = new StringProperty(
				new SinglePropertyStaticMetadata(this, "divisionCode", "GIS_DATA                      ",
						"DIVISIONCODE                  ", false, 9, 0));

		public final StringProperty cinNumber = new StringProperty(
				new SinglePropertyStaticMetadata(this, "cinNumber", "GIS_DATA                      ",
						"CINNUMBER                     ", false, 75, 0));

		public final StringProperty subDivisionCode = new StringProperty(
				new SinglePropertyStaticMetadata(this, "subDivisionCode", "GIS_DATA                      ",
						"SUBDIVISIONCODE               ", false, 7, 0));

		public final StringProperty subStationCode = new StringProperty(
				new SinglePropertyStaticMetadata(this, "subStationCode", "GIS_DATA                      ",
						"SUBSTATIONCODE                ", false, 50, 0));

		public final StringProperty feederCode = new StringProperty(
				new SinglePropertyStaticMetadata(this, "feederCode", "GIS_DATA                      ",
						"FEEDERCODE                    ", false, 50, 0));

		/**
		 * The property is spelled ploeNumber and is bound to the POLENUMBER column, so the name
		 * used in code does not match the column letter for letter.
		 */
		public final StringProperty ploeNumber = new StringProperty(
				new SinglePropertyStaticMetadata(this, "ploeNumber", "GIS_DATA                      ",
						"POLENUMBER                    ", false, 50, 0));

		public final StringProperty dtNumber = new StringProperty(
				new SinglePropertyStaticMetadata(this, "dtNumber", "GIS_DATA                      ",
						"DTNUMBER                      ", false, 75, 0));

		public final StringProperty dtrName = new StringProperty(
				new SinglePropertyStaticMetadata(this, "dtrName", "GIS_DATA                      ",
						"DTRNAME                       ", false, 50, 0));

		public final StringProperty buildingId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "buildingId", "GIS_DATA                      ",
						"BUILDINGID                    ", false, 75, 0));

		public final StringProperty division = new StringProperty(
				new SinglePropertyStaticMetadata(this, "division", "GIS_DATA                      ",
						"CIS_DIVISION                  ", false, 5, 0));

		public final StringProperty accountId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "accountId", "GIS_DATA                      ",
						"ACCT_ID                       ", false, 10, 0));

		/**
		 * The only date-typed property; every other column except the id uses a StringProperty.
		 */
		public final DateProperty migrationDate = new DateProperty(
				new SinglePropertyStaticMetadata(this, "migrationDate", "GIS_DATA                      ",
						"MIGRATIONDATE                 ", false, 8, 0));

		public final StringProperty batchStamp = new StringProperty(
				new SinglePropertyStaticMetadata(this, "batchStamp", "GIS_DATA                      ",
						"BATCH_STAMP                   ", false, 20, 0));

		public final StringProperty gisStatus = new StringProperty(
				new SinglePropertyStaticMetadata(this, "gisStatus", "GIS_DATA                      ",
						"GIS_STATUS                    ", false, 1, 0));

		/**
		 * The identifier descriptor takes the padded table name and two further padded codes
		 * instead of a SinglePropertyStaticMetadata, and it is listed last in ALL_PROPERTIES.
		 */
		public final IdProperty<GisData> id = new IdProperty<GisData>(this, "GIS_DATA                      ",
				"PK1         ", "CM  ");

		/**
		 * Instance fields are initialised in source order, so this array must stay below every
		 * property it lists; placed above them, it would capture null entries. Its order, the
		 * columns first and then the id, is the order getAllProperties returns.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] { this.KNO, this.serviceConnNo, this.bookno,
				this.groupCd, this.divisionCode, this.cinNumber, this.subDivisionCode, this.subStationCode,
				this.feederCode, this.ploeNumber, this.dtNumber, this.dtrName, this.buildingId, this.division,
				this.accountId, this.migrationDate, this.batchStamp, this.gisStatus, this.id };

		/**
		 * A reference from another entity that also tracks its previous value, so change-handling
		 * conditions can ask whether the referenced GisData row changed.
		 */
		public static class ReferenceProperty extends GisData.EntityProperties.ReferencePropertyValue {
			private GisData.EntityProperties.ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public GisData.EntityProperties.ReferencePropertyValue getOldValue() {
				// Created on the first request and reused afterwards, copying this reference's
				// holder, names, owner, and key and optional flags, so repeated calls return the
				// same object.
				if (this.oldValue == null)
					this.oldValue = new GisData.EntityProperties.ReferencePropertyValue(getPropertyHolder(),
							getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				return this.oldValue;
			}

			/**
			 * Yields a condition that holds when the current reference differs from the old value;
			 * it is built by negating the equality condition rather than by computing a result at
			 * once.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * Marks this object as the new version; the earlier value is held in the separate
			 * object returned by getOldValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * A typed view of a many-to-one reference to GisData. The isEqualTo overloads accept only
		 * GisData references or GisData_Id values, and both delegate to privateEqualTo.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<GisData> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(GisData.EntityProperties.ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(GisData_Id id) {
				return privateEqualTo(id);
			}
		}
	}
}
