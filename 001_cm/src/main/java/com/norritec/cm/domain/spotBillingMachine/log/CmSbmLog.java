/*
 * Describes the cmSbmLog child entity, which a CmSbmBatchLog owns. Its composite key parts are
 * read through fetchIdCmSbmBatchLog and fetchIdAccountId. The nested EntityProperties holds static
 * metadata for each property, such as table and column names, flags and lengths, and is used to
 * build change-handling conditions. The shared properties instance has no referencing property.
 * The public constructor builds a holder that is reached through some other entity's reference, as
 * lookOnParentCmSbmBatchLog does for the parent batch log.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CmSbmLog extends CompositeKeyedBusinessEntity<CmSbmLog>, OwnedChildEntity<CmSbmLog> {
	/**
	 * Shared root holder, built with the private constructor and so having no referencing
	 * property.
	 */
	CmSbmLog.EntityProperties properties = new CmSbmLog.EntityProperties();

	CmSbmLog_Id getId();

	CmSbmBatchLog fetchIdCmSbmBatchLog();

	String fetchIdAccountId();

	String getKno();

	CmSbmLog_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CmSbmLog> {
		public EntityProperties(Property<CmSbmLog> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super((Property) null);
		}

		public String getEntityName() {
			return "cmSbmLog";
		}

		public final Property[] getAllProperties() {
			// Returns a copy, so callers cannot replace entries in the shared array.
			return (Property[]) this.ALL_PROPERTIES.clone();
		}

		/**
		 * The table and column names are passed space-padded, as they stand.
		 */
		public final StringProperty kno = new StringProperty(new SinglePropertyStaticMetadata(this, "kno",
				"CM_SBM_LOG                    ", "K_NO                          ", false, 20, 0));
		public final IdProperty<CmSbmLog> id = new IdProperty(this, "CM_SBM_LOG                    ", "SBMLOG_PK   ",
				"CM  ");
		public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(this, "accountId",
				"CM_SBM_LOG                    ", "ACCT_ID                       ", true, 10, 0));
		/**
		 * Reference to the owning batch log, using this holder as its property holder.
		 */
		public final CmSbmBatchLog.EntityProperties.ReferenceProperty cmSbmBatchLogId = new CmSbmBatchLog.EntityProperties.ReferenceProperty(
				this, "cmSbmBatchLogId", "CM_SBM_LOG                    ", "CMSBMLOG_FK ", "CM  ", true, false);

		public final CmSbmBatchLog.EntityProperties lookOnParentCmSbmBatchLog() {
			// Builds a new holder whose referencing property is cmSbmBatchLogId, so conditions on
			// the parent's properties are expressed through this reference.
			return new CmSbmBatchLog.EntityProperties(this.cmSbmBatchLogId);
		}

		/**
		 * Field initializers run in textual order, so this array has to stay below the property
		 * fields it lists, or it would capture nulls.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] { this.kno, this.accountId, this.cmSbmBatchLogId,
				this.id };

		/**
		 * Property that other entities use to refer to a CmSbmLog; it stands for the new value of
		 * the reference.
		 */
		public static class ReferenceProperty extends CmSbmLog.EntityProperties.ReferencePropertyValue {
			private CmSbmLog.EntityProperties.ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public CmSbmLog.EntityProperties.ReferencePropertyValue getOldValue() {
				// The old-value counterpart is created once, with the same metadata, and then
				// cached.
				if (this.oldValue == null) {
					this.oldValue = new CmSbmLog.EntityProperties.ReferencePropertyValue(
							this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(),
							this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
				}

				return this.oldValue;
			}

			public Condition wasChanged() {
				// The condition is true when the current reference differs from the old one.
				return this.isEqualTo(this.getOldValue()).not();
			}

			/**
			 * This property reports itself as the new version; the plain ReferencePropertyValue
			 * returned by getOldValue stands for the old one.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmSbmLog> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
					String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(CmSbmLog.EntityProperties.ReferencePropertyValue other) {
				// Both overloads delegate to privateEqualTo, one comparing with another reference
				// value and one comparing with a fixed id.
				return this.privateEqualTo(other);
			}

			public Condition isEqualTo(CmSbmLog_Id id) {
				return this.privateEqualTo(id);
			}

			public String getReferencedTableName() {
				// Unlike the metadata strings above, this table name is returned without padding.
				return "CM_SBM_LOG";
			}
		}
	}
}
