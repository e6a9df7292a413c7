/*
 * Describes the meter replacement entity stored in table CM_MTR_REP. The interface declares
 * getters for its columns, its account, its id and a DTO copy. EntityProperties pairs each
 * property with its table and column metadata and exposes them as typed property objects for
 * building conditions. Its nested ReferenceProperty and ReferencePropertyValue classes represent a
 * foreign key pointing at this entity, and they track an old value so that a change can be tested.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;

@SuppressWarnings({ "rawtypes", "serial" })
public interface MeterReplacement extends SimpleKeyedBusinessEntity<MeterReplacement>, SessionManagedEntity {

	// A shared root holder built with no referencing property, so its properties describe the
	// entity directly.
	static final EntityProperties properties = new EntityProperties();

	public MeterReplacement_Id getId();

	public String getMeter();

	public String getMeterConfigurationId();
	
	public String getFieldActivityId();

	public String getInstallMeterReadId();

	public String getRemovalMeterReadId();

	public String getToDoCaseId();
	
	public String getMtrRepStatus();
	
	public DateTime getMtrRepDttm();

	public String getIsNewMeter();

	public com.norritec.ccb.domain.customerinfo.account.entity.Account getAccount();

	public MeterReplacement_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MeterReplacement> {
		/**
		 * Passing null marks a holder that is not reached through another entity's reference; only
		 * the static properties instance uses it.
		 */
		private EntityProperties(){
			super(null);
		}

		/**
		 * Used to reach these properties through a reference held by another entity, in the same
		 * way lookOnAccount reaches Account through accountId.
		 */
		public EntityProperties(Property<MeterReplacement> referencingProperty) {
			super(referencingProperty);
		}

		public String getEntityName() {
			return "meterReplacement";
		}

		/**
		 * A clone is returned so callers cannot replace entries of the shared internal array.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Each metadata entry carries the holder, the property name, the table name and column
		 * name (both blank padded to a fixed width, as in every property here), a flag and the
		 * column length. Lengths are 10 for the plain id columns, 12 for the two meter read ids, 2
		 * for the status, 26 for the date/time and 1 for IS_NEW_MTR.
		 */
		public final StringProperty meter = new StringProperty(new SinglePropertyStaticMetadata(this, "meter", "CM_MTR_REP                    ", "MTR_ID                        ", false, 10, 0));

		public final StringProperty meterConfigurationId = new StringProperty(new SinglePropertyStaticMetadata(this, "meterConfigurationId", "CM_MTR_REP                    ", "MTR_CONFIG_ID                 ", false, 10
		, 0));

		public final StringProperty fieldActivityId = new StringProperty(new SinglePropertyStaticMetadata(this, "fieldActivityId", "CM_MTR_REP                    ", "FA_ID                         ", false, 10, 0
		));

		public final StringProperty installMeterReadId = new StringProperty(new SinglePropertyStaticMetadata(this, "installMeterReadId", "CM_MTR_REP                    ", "INSTALL_MR_ID                 ", false, 12, 0
		));

		public final StringProperty removalMeterReadId = new StringProperty(new SinglePropertyStaticMetadata(this, "removalMeterReadId", "CM_MTR_REP                    ", "REMOVAL_MR_ID                 ", false, 12, 0
		));

		public final StringProperty toDoCaseId = new StringProperty(new SinglePropertyStaticMetadata(this, "toDoCaseId", "CM_MTR_REP                    ", "CASE_ID                       ", false, 10, 0
		));
		
		public final StringProperty mtrRepStatus = new StringProperty(new SinglePropertyStaticMetadata(this, "mtrRepStatus", "CM_MTR_REP                    ", "MTR_REP_STATUS                ", false, 2, 0
		));
		
		public final DateTimeProperty mtrRepDttm = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "mtrRepDttm", "CM_MTR_REP                    ", "MTR_REP_DTTM                  ", false, 26, 0
		));
		

		public final StringProperty isNewMeter = new StringProperty(new SinglePropertyStaticMetadata(this, "isNewMeter", "CM_MTR_REP                    ", "IS_NEW_MTR                    ", false, 1, 0
		));

		/**
		 * The account link is declared through the foreign key MR_ACCT_FK with owner CM.
		 */
		public final Account.EntityProperties.ReferenceProperty accountId = new Account.EntityProperties.ReferenceProperty(this, "accountId", "CM_MTR_REP                    ", "MR_ACCT_FK  ", "CM  ", false, false);

		/**
		 * Returns Account's properties seen through accountId, so conditions can test fields of
		 * the linked account.
		 */
		public final Account.EntityProperties lookOnAccount() {
			return new Account.EntityProperties(accountId);
		}

		/**
		 * The primary key is declared as MTR_REP_PK with owner CM.
		 */
		public final IdProperty<MeterReplacement> id = new IdProperty(this, "CM_MTR_REP                    ", "MTR_REP_PK  ", "CM  ");

		/**
		 * Instance fields initialise in textual order, so this array must stay below every
		 * property it lists; placed above them, it would hold nulls.
		 */
		private final Property[] ALL_PROPERTIES = {meter, meterConfigurationId, fieldActivityId, installMeterReadId, removalMeterReadId, toDoCaseId, mtrRepStatus,mtrRepDttm, isNewMeter, accountId, id,};

		/**
		 * A foreign key from another entity to a meter replacement, seen as its new value and able
		 * to yield a matching old value.
		 */
		public static class ReferenceProperty
		extends ReferencePropertyValue
		{

			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String dbOwner, boolean fkIsPK, boolean fkIsOptional) {
				super(propertyHolder, propertyName, tableName, dbName, dbOwner, fkIsPK, fkIsOptional);
			}

			private ReferencePropertyValue oldValue;

			/**
			 * Creates the old value lazily with the same metadata on the first call and caches it,
			 * so every later call returns that same instance.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * The condition holds when the reference's current value differs from its old value.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This object always stands for the new version; the old version is the separate
			 * object returned by getOldValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue
		extends ManyToOnePropertyValue<MeterReplacement>
		{

			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName,
					String dbName, String dbOwner, boolean fkIsPK, boolean fkIsOptional) {
				super(propertyHolder, propertyName, tableName, dbName, dbOwner, fkIsPK, fkIsOptional);
			}

			/**
			 * Both overloads delegate to privateEqualTo: this one compares against another
			 * reference, and the next one compares against a concrete meter replacement id.
			 */
			public Condition isEqualTo(ReferencePropertyValue valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			public Condition isEqualTo(MeterReplacement_Id valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			/**
			 * Returns the plain table name, without the padding used in the property metadata.
			 */
			public String getReferencedTableName() {
				return "CM_MTR_REP";
			}
		}
	}
}
