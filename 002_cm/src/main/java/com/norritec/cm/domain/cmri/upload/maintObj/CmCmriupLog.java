/*
 * Declares the read-only contract for a keyed, session-managed entity stored in table
 * CM_CMRIUP_LOG: a string id plus division, MAC id, creation time, error flag and text, file name,
 * Sdo and a total count, with getDTO giving a snapshot of those values. The nested
 * EntityProperties pairs each value with its table, column and length metadata and lists them all
 * for the change-handling framework. ReferenceProperty and ReferencePropertyValue let another
 * entity hold a many-to-one link to this one and build conditions that compare the link's new
 * value with its old value or with a fixed id.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public abstract interface CmCmriupLog extends SimpleKeyedBusinessEntity<CmCmriupLog>, SessionManagedEntity {
	/**
	 * Shared root holder, built through the private constructor, so it has no referencing
	 * property.
	 */
	public final static EntityProperties properties = new EntityProperties();

	public abstract CmCmriupLog_Id getId();

	public abstract String getDivision();

	public abstract String getCmriMacId();

	public abstract DateTime getCreationDateTime();

	public abstract String getErrorFlag();

	public abstract String getErrorInfo();

	public abstract String getFileName();
	
	public abstract String getSdo();

	public abstract BigInteger getTotCount();

	public abstract CmCmriupLog_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CmCmriupLog> {
		/**
		 * Used when these properties are reached through another entity's reference property
		 * rather than from the root holder.
		 */
		public EntityProperties(Property<CmCmriupLog> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super((Property) null);
		}

		public String getEntityName() {
			return "cmCmriupLog";
		}

		/**
		 * Returns a clone, so callers cannot replace or reorder entries in the shared array,
		 * though the elements are the same property objects.
		 */
		public final Property[] getAllProperties() {
			return (Property[]) this.ALL_PROPERTIES.clone();
		}

		/**
		 * Table and column names are padded with trailing spaces to 30 characters and are passed
		 * as they stand; the lengths 30, 10, 254, 256 and 16 for the string columns match the
		 * limits the DTO setters pass to modifyVarCharString.
		 */
		public final StringProperty division = new StringProperty(
				new SinglePropertyStaticMetadata(this, "division",
						"CM_CMRIUP_LOG                 ",
						"CIS_DIVISION                  ", false, 5, 0));

		public final StringProperty cmriMacId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "cmriMacId",
						"CM_CMRIUP_LOG                 ",
						"CMRI_MAC_ID                   ", false, 30, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, "creationDateTime",
						"CM_CMRIUP_LOG                 ",
						"CRE_DTTM                      ", false, 26, 0));

		public final StringProperty errorFlag = new StringProperty(
				new SinglePropertyStaticMetadata(this, "errorFlag",
						"CM_CMRIUP_LOG                 ",
						"ERROR_FLG                     ", false, 10, 0));

		public final StringProperty errorInfo = new StringProperty(
				new SinglePropertyStaticMetadata(this, "errorInfo",
						"CM_CMRIUP_LOG                 ",
						"ERROR_INFO                    ", false, 254, 0));

		public final StringProperty fileName = new StringProperty(
				new SinglePropertyStaticMetadata(this, "fileName",
						"CM_CMRIUP_LOG                 ",
						"FILE_NAME                     ", false, 256, 0));
		
		public final StringProperty Sdo = new StringProperty(
				new SinglePropertyStaticMetadata(this, "Sdo",
						"CM_CMRIUP_LOG                 ",
						"SDO                           ", false, 16, 0));

		/**
		 * Declared as an IntegerProperty with length 10, while the getter and DTO carry the value
		 * as a BigInteger.
		 */
		public final IntegerProperty totCount = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "totCount",
						"CM_CMRIUP_LOG                 ",
						"TOT_COUNT                     ", false, 10, 0));

		public final IdProperty<CmCmriupLog> id = new IdProperty<CmCmriupLog>(
				this, "CM_CMRIUP_LOG                 ", "PKFILEID    ", "CM  ");

		/**
		 * Must stay below every property field, because instance initializers run in textual order
		 * and an earlier declaration would fill the array with nulls; a new property must also be
		 * added here.
		 */
		private final Property[] ALL_PROPERTIES = { this.division, this.cmriMacId, this.creationDateTime, this.errorFlag, this.errorInfo, this.fileName, this.Sdo, this.totCount,
				this.id };

		/**
		 * New-version view of a reference, paired with a lazily made plain ReferencePropertyValue
		 * that stands for the old value.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName,
					String tableName, String dbName, String owner,
					boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				// The old-value twin is built once from this property's own metadata and reused on
				// later calls.
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(
							getPropertyHolder(), getPropertyName(),
							getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return this.oldValue;
			}

			/**
			 * Negates equality with the old value, so the condition holds when the reference now
			 * points elsewhere.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * Fixed answers mark this object as the new version; the twin from getOldValue is the
			 * plain base class.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends
				ManyToOnePropertyValue<CmCmriupLog> {
			public ReferencePropertyValue(PropertyHolder holder,
					String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			/**
			 * Both overloads go through privateEqualTo, comparing against either another reference
			 * value or a fixed id.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(CmCmriupLog_Id id) {
				return privateEqualTo(id);
			}
		}
	}
}
