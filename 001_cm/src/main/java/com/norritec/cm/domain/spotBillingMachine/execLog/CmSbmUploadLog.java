/*
 * Defines the upload log entity, which is keyed by its parent execution log together with an
 * absolute file path and is owned by that parent. The nested EntityProperties describes each
 * column for building query conditions: three plain string columns with their maximum lengths, the
 * id, the file path key column and the foreign key to the parent. Reference properties produce
 * equality conditions against other references or ids. ReferenceProperty also keeps a lazily made
 * old-value twin, so wasChanged can compare the two.
 */
package com.norritec.cm.domain.spotBillingMachine.execLog;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Entity for CM_SBM_UPL_LOG.
 * 
 */
public interface CmSbmUploadLog extends
		CompositeKeyedBusinessEntity<CmSbmUploadLog>,
		OwnedChildEntity<CmSbmUploadLog> {

	/**
	 * Casting helper.
	 */
	EntityProperties properties = new EntityProperties();

	/*
	 * structure identifier.
	 */
	CmSbmUploadLog_Id getId();

	/**
	 * Both fetch methods return the two parts of the composite key: the owning execution log and
	 * the file path.
	 */
	CmSbmExecLog fetchIdSbmExecLog();

	String fetchIdSbmAbsFilePath();

	/*
	 * Getter method for division.
	 */
	String getDivision();

	/*
	 * Getter method for subDivisionOfficeId.
	 */
	String getSubDivisionOfficeId();

	/*
	 * Getter method for machineId.
	 */
	String getMachineId();

	/*
	 * API for getting a DTO.
	 */

	CmSbmUploadLog_DTO getDTO();

	/*
	 * Used in querying against this entity. To be used only by the Framework.
	 */
	static class EntityProperties extends PropertyHolder<CmSbmUploadLog> {

		/**
		 * Used when this holder is reached through another entity's reference property, as
		 * lookOnParentSbmExecLog does for the parent.
		 */
		@SuppressWarnings("unchecked")
		public EntityProperties(Property<CmSbmUploadLog> referencingProperty) {
			super(referencingProperty);
		}

		@SuppressWarnings("unchecked")
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "cmSbmUploadLog";
		}

		public final Property[] getAllProperties() {
			// A clone is returned, so callers cannot replace entries in the shared array.
			return (Property[]) ALL_PROPERTIES.clone();
		}

		/**
		 * The padded strings are the table and column names; the lengths are 5, 16 and 50 here and
		 * 264 for the path, the same limits the DTO setter and the id class apply to machineId and
		 * the path.
		 */
		public final StringProperty division = new StringProperty(
				new SinglePropertyStaticMetadata(this, "division",
						"CM_SBM_UPL_LOG                ",
						"CIS_DIVISION                  ", false, 5, 0));

		public final StringProperty subDivisionOfficeId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "subDivisionOfficeId",
						"CM_SBM_UPL_LOG                ",
						"SDO                           ", false, 16, 0));

		public final StringProperty machineId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "machineId",
						"CM_SBM_UPL_LOG                ",
						"MACHINE_ID                    ", false, 50, 0));

		public final IdProperty<CmSbmUploadLog> id = new IdProperty(this,
				"CM_SBM_UPL_LOG                ", "CMSBMUPL_PK ", "CM  ");

		public final StringProperty sbmAbsFilePath = new StringProperty(
				new SinglePropertyStaticMetadata(this, "sbmAbsFilePath",
						"CM_SBM_UPL_LOG                ",
						"ABS_FILE_PATH                 ", true, 264, 0));

		public static class ReferencePropertyValue extends
				ManyToOnePropertyValue<CmSbmUploadLog> {

			public ReferencePropertyValue(PropertyHolder holder,
					String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			/**
			 * The two overloads build an equality condition against another reference column or
			 * against one concrete key value.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(CmSbmUploadLog_Id id) {
				return privateEqualTo(id);
			}

			public String getReferencedTableName() {
				return "CM_SBM_UPL_LOG";
			}
		}

		/**
		 * Returns the parent's property holder anchored on sbmExecLogId, so conditions on
		 * execution log columns are reached through this foreign key.
		 */
		public final CmSbmExecLog.EntityProperties lookOnParentSbmExecLog() {
			return new CmSbmExecLog.EntityProperties(sbmExecLogId);
		}

		public static class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder,
					String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			/**
			 * The old-value twin is built once from this property's own metadata and then cached.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(),
							getPropertyName(), getTableName(), getDbName(),
							getOwner(), isPKForeignKeyProperty(),
							isOptionalFKProperty());
				}

				return oldValue;
			}

			/**
			 * A change is the negation of equality with the old-value twin.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This instance reports itself as the new version; its old-value twin is a plain
			 * ReferencePropertyValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * The type comes from the CmSbmExecLog interface, not from the ReferenceProperty nested in
		 * this class.
		 */
		public final CmSbmExecLog.EntityProperties.ReferenceProperty sbmExecLogId = new CmSbmExecLog.EntityProperties.ReferenceProperty(
				this, "sbmExecLogId", "CM_SBM_UPL_LOG                ",
				"CMSBMUPL_FK ", "CM  ", true, false);

		/**
		 * It must stay after all the fields it lists, because field initializers run in textual
		 * order and an earlier position would capture null entries.
		 */
		private final Property[] ALL_PROPERTIES = { division,
				subDivisionOfficeId, machineId, sbmAbsFilePath, sbmExecLogId,
				id };
	}

}
