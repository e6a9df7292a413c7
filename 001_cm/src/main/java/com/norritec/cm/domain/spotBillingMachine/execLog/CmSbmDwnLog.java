/*
 * Declares CmSbmDwnLog, a composite-keyed child entity owned by a CmSbmExecLog. Its key pairs that
 * parent with an sbmAbsFilePath string. Besides access to the id and the DTO, it publishes a
 * static EntityProperties holder that describes the key, path and parent-reference properties
 * against table CM_SBM_DWN_LOG. Query conditions are built from those property objects, and
 * lookOnParentSbmExecLog moves from them to the parent's properties.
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

public interface CmSbmDwnLog extends CompositeKeyedBusinessEntity<CmSbmDwnLog>,
		OwnedChildEntity<CmSbmDwnLog> {

	/**
	 * Get the value of id
	 * @return id, or null.
	 */
	public CmSbmDwnLog_Id getId();

	/**
	 * Fetch the value of sbmExecLog, or null.
	 * @return sbmExecLog, or null.
	 */
	public CmSbmExecLog fetchIdSbmExecLog();

	/**
	 * Fetch the value of sbmAbsFilePath, or null.
	 * @return sbmAbsFilePath, or null.
	 */
	public String fetchIdSbmAbsFilePath();

	public CmSbmDwnLog_DTO getDTO();

	/**
	 * Root holder built with the private constructor, so it has no referencing property; other
	 * holders reach these properties through the public constructor.
	 */
	public static final EntityProperties properties = new EntityProperties();

	static public class EntityProperties extends
			PropertyHolder<CmSbmDwnLog> {
		public EntityProperties(Property<CmSbmDwnLog> referencingProperty) {
			super(referencingProperty);
		}

		public String getEntityName() {
			return "cmSbmDwnLog";
		}

		private EntityProperties() {
			super(null);
		}

		public final Property[] getAllProperties() {
			// Returns a copy, so callers cannot reorder or replace entries in the shared array.
			return ALL_PROPERTIES.clone();
		}

		public final IdProperty<CmSbmDwnLog> id = new IdProperty<CmSbmDwnLog>(
				this, "CM_SBM_DWN_LOG                ", "CMSBMDN_LGPK", 
				"CM  ");
		/**
		 * The padded column string matches the one CmSbmDwnLog_Id passes when it validates the
		 * path, so any change must be made in both places.
		 */
		public final StringProperty sbmAbsFilePath = new StringProperty(
				new SinglePropertyStaticMetadata<CmSbmDwnLog>(this,
						"sbmAbsFilePath", "CM_SBM_DWN_LOG                ",
						"ABS_FILE_PATH                 ", true, 264, 0));
		public final CmSbmExecLog.EntityProperties.ReferenceProperty sbmExecLogId = new CmSbmExecLog.EntityProperties.ReferenceProperty(
				this, "sbmExecLogId", "CM_SBM_DWN_LOG                ",
				"CMSBMDN_LGFK", "CM  ", true, false);

		// parent entity properties
		public final CmSbmExecLog.EntityProperties lookOnParentSbmExecLog() {
			// Each call builds a new parent holder whose referencing property is sbmExecLogId.
			return new CmSbmExecLog.EntityProperties(sbmExecLogId);
		}

		/**
		 * Must stay declared after the three property fields: instance initialisers run in source
		 * order, so moving this line up would fill the array with nulls.
		 */
		private final Property[] ALL_PROPERTIES = { sbmAbsFilePath,
				sbmExecLogId, id };

		/**
		 * Value of a reference to a CmSbmDwnLog row that can be compared with another reference or
		 * with a concrete key.
		 */
		static public class ReferencePropertyValue extends
				ManyToOnePropertyValue<CmSbmDwnLog> {
			public ReferencePropertyValue(PropertyHolder holder,
					String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(CmSbmDwnLog_Id id) {
				return privateEqualTo(id);
			}

			public String getReferencedTableName() {
				return "CM_SBM_DWN_LOG";
			}
		}

		/**
		 * Reference property for the current version, able to compare itself with its earlier
		 * value.
		 */
		static public class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferencePropertyValue getOldValue() {
				// Built once on first use with the same holder, names and flags, then reused on
				// every later call.
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(
							getPropertyHolder(), getPropertyName(),
							getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(),
							isOptionalFKProperty());
				}
				return this.oldValue;
			}

			public Condition wasChanged() {
				// Gives a condition that holds when the current reference differs from the old
				// one, written as a negated equality.
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				// Marks this object as the new side of an old/new pair; the old side from
				// getOldValue is a plain ReferencePropertyValue.
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}

			public ReferenceProperty(PropertyHolder holder,
					String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}
		}
	}
}
