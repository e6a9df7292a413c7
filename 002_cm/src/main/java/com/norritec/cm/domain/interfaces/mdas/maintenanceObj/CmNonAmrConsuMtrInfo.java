/*
 * Describes a session-managed entity keyed by a CmNonAmrConsuMtrInfo_Id that stores meter and
 * account fields as strings, a service point status lookup, two timestamps and a reference to a
 * CmAttributeOnchange. The nested EntityProperties holder gives one typed property object per
 * field, each bound to its table and column through its metadata. The reference classes let
 * change-handling conditions compare the current value of a reference with its earlier value.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;

/**
 * Business entity for the CM_NONAMR table, holding non-AMR consumer meter information.
 */
public interface CmNonAmrConsuMtrInfo extends SimpleKeyedBusinessEntity<CmNonAmrConsuMtrInfo>, SessionManagedEntity {

	/**
	 * Interface fields are implicitly public, static and final, so this one root holder, built
	 * with no referencing property, is shared by every caller.
	 */
	EntityProperties properties = new EntityProperties();

	/**
	 * Returns the ID object associated with this CmNonAmrConsuMtrInfo business entity.
	 */
	public CmNonAmrConsuMtrInfo_Id getId();

	/**
	 * Job identifier.
	 */
	public String getJobId();

	/**
	 * CCB Account id.
	 */
	public String getAccountId();

	/**
	 * CCB access group code.
	 */
	public String getAccessGroup();

	/**
	 * Entity name.
	 */
	public String getEntityName();

	/**
	 * Serial number of the meter.
	 */
	public String getSerialNumber();

	/**
	 * Manufacturer code.
	 */
	public String getManufacturer();

	/**
	 * Badge number/ device ID
	 */
	public String getBadgeNumber();

	/**
	 * Service point status.
	 */
	public ServicePointStatusLookup getServicePointStatus();

	/**
	 * Record type
	 */
	public String getRecordType();

	/**
	 * Status flag
	 */
	public String getStatusFlag();

	/**
	 * Update date time
	 */
	public DateTime getUpdateDateTime();

	/**
	 * Created date time
	 */
	public DateTime getCreationDateTime();

	/**
	 * ON Change ID
	 * 
	 * <P>
	 * Note: Foreign Key to the CmAttributeOnchange entity
	 */
	public CmAttributeOnchange_Id getOnchangeId();

	/**
	 * Returns the referenced entity itself, while getOnchangeId returns only its key.
	 */
	public CmAttributeOnchange fetchOnchange();

	public CmNonAmrConsuMtrInfo_DTO getDTO();

	/**
	 * All of the properties of this entity.
	 */
	public static class EntityProperties extends PropertyHolder<CmNonAmrConsuMtrInfo> {

		/**
		 * Builds a holder reached through a reference on another entity, so its properties are
		 * addressed by way of that reference rather than from the root.
		 */
		public EntityProperties(Property<CmNonAmrConsuMtrInfo> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Being private, this constructor can only be called from code inside the interface, such
		 * as the properties constant.
		 */
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "cmNonAmrConsuMtrInfo";
		}

		/**
		 * Returns a shallow copy, so callers can change their own array without changing the one
		 * that all callers share.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		public final StringProperty jobId = new StringProperty(new SinglePropertyStaticMetadata(this, "jobId", "CM_NONAMR                     ",
				"JOB_ID                        ", false, 30, 0));

		public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(this, "accountId", "CM_NONAMR                     ",
				"ACCT_ID                       ", false, 10, 0));

		public final StringProperty accessGroup = new StringProperty(new SinglePropertyStaticMetadata(this, "accessGroup", "CM_NONAMR                     ",
				"ACCESS_GRP_CD                 ", false, 12, 0));

		public final StringProperty entityName = new StringProperty(new SinglePropertyStaticMetadata(this, "entityName", "CM_NONAMR                     ",
				"ENTITY_NAME                   ", false, 254, 0));

		public final StringProperty serialNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "serialNumber",
				"CM_NONAMR                     ", "SERIAL_NBR                    ", false, 16, 0));

		public final StringProperty manufacturer = new StringProperty(new SinglePropertyStaticMetadata(this, "manufacturer", "CM_NONAMR                     ",
				"MFG_CD                        ", false, 8, 0));

		public final StringProperty badgeNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "badgeNumber", "CM_NONAMR                     ",
				"BADGE_NBR                     ", false, 30, 0));

		public final LookupProperty<ServicePointStatusLookup> servicePointStatus = new LookupProperty<ServicePointStatusLookup>(
				new SinglePropertyStaticMetadata(this, "servicePointStatus", "CM_NONAMR                     ", "SP_STATUS_FLG                 ", false, 2, 0));

		public final StringProperty recordType = new StringProperty(new SinglePropertyStaticMetadata(this, "recordType", "CM_NONAMR                     ",
				"RECORD_TYP                    ", false, 1, 0));

		public final StringProperty statusFlag = new StringProperty(new SinglePropertyStaticMetadata(this, "statusFlag", "CM_NONAMR                     ",
				"STATUS_FLG                    ", false, 1, 0));

		public final DateTimeProperty updateDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "updateDateTime", "CM_NONAMR                     ",
				"UPDATE_DTTM                   ", false, 26, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CM_NONAMR                     ",
				"CRE_DTTM                      ", false, 26, 0));

		public final CmAttributeOnchange.EntityProperties.ReferenceProperty onchangeId = new CmAttributeOnchange.EntityProperties.ReferenceProperty(this,
				"onchangeId", "CM_NONAMR                     ", "ONCHNGID_FK ", "CM  ", false, true);

		/**
		 * Each call builds a new CmAttributeOnchange holder that is reached through onchangeId, so
		 * a condition can refer to fields of the linked on-change record.
		 */
		public final CmAttributeOnchange.EntityProperties lookOnOnchange() {
			return new CmAttributeOnchange.EntityProperties(this.onchangeId);
		}

		public final IdProperty<CmNonAmrConsuMtrInfo> id = new IdProperty<CmNonAmrConsuMtrInfo>(this, "CM_NONAMR                     ", "NONAMRID_PK ", "CM  ");

		/**
		 * Field initializers run in the order they are written, so this array must stay below
		 * every property it lists, or it would capture nulls; a property added to the entity has
		 * to be added here too, or getAllProperties will leave it out.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] { this.jobId, this.accountId, this.accessGroup, this.entityName, this.serialNumber,
				this.manufacturer, this.badgeNumber, this.servicePointStatus, this.recordType, this.statusFlag, this.updateDateTime, this.creationDateTime,
				this.onchangeId, this.id };

		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Starts null and is filled on first use by getOldValue.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK,
					boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Creates the old-value copy once from this property's own holder, name, table,
			 * column, owner and key flags, then returns that same cached copy on later calls.
			 */
			public ReferencePropertyValue getOldValue() {
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(),
							this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
				}
				return this.oldValue;
			}

			/**
			 * Builds a condition that holds when the current reference differs from the old copy,
			 * by negating an equality check between the two.
			 */
			public Condition wasChanged() {
				return this.isEqualTo(this.getOldValue()).not();
			}

			/**
			 * This object stands for the current value, while the copy made by getOldValue is a
			 * plain ReferencePropertyValue that does not override these two methods.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmNonAmrConsuMtrInfo> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK,
					boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Compares with another property value, such as the old copy that wasChanged uses.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {
				return this.privateEqualTo(other);
			}

			/**
			 * Compares with a concrete key value; both overloads hand the work to privateEqualTo.
			 */
			public Condition isEqualTo(CmNonAmrConsuMtrInfo_Id id) {
				return this.privateEqualTo(id);
			}
		}
	}
}
