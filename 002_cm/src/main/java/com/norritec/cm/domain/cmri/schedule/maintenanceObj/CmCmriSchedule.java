/*
 * Declares the read-only contract of the cmCmriSchedule entity together with static property
 * metadata used to build change-handling conditions. The getters expose each column value, while
 * the nested EntityProperties holder pairs every property name with its table and column and
 * gathers them into one array. ReferenceProperty and ReferencePropertyValue let a reference to a
 * schedule be compared by id and tested for change between old and new versions.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.ActiveFllgLookup;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.api.lookup.OddEvenFlgLookup;

import java.math.BigInteger;

public interface CmCmriSchedule extends SimpleKeyedBusinessEntity<CmCmriSchedule>, SessionManagedEntity {
	/**
	 * Interface fields are implicitly static and final, so every caller shares this one holder,
	 * built by the private constructor with no referencing property.
	 */
	public EntityProperties properties = new CmCmriSchedule.EntityProperties();

	public CmCmriSchedule_Id getId();

	public ActiveFllgLookup getActiveFlg();

	public String getBillCycle();

	public BinderMonthLookup getBindermonth();

	public String getComments();

	public String getCreatedUserId();

	public DateTime getCreationDateTime();

	public Date getEffectiveDate();

	public BigInteger getFromDate();

	public String getGroupCd();

	public String getMachineTransacId();

	public String getMtrRdTransacId();

	public OddEvenFlgLookup getOddEvenFlg();

	public String getRetiredUserId();

	public DateTime getRetireDttm();

	public BigInteger getScheduleDay();

	public String getSdoID();

	public BigInteger getToDate();

	public CmCmriSchedule_DTO getDTO();

	/**
	 * Each holder instance creates its own property objects, because they are instance fields
	 * initialized with this holder as their owner.
	 */
	public static class EntityProperties extends PropertyHolder<CmCmriSchedule> {
		/**
		 * Builds a holder tied to the given referencing property, which is handed to
		 * PropertyHolder unchanged.
		 */
		public EntityProperties(Property<CmCmriSchedule> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "cmCmriSchedule";
		}

		/**
		 * Returns a copy, so callers that overwrite or reorder entries cannot alter the holder's
		 * own array; each call allocates a new 18-element array.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Each metadata entry names its owning holder, the Java property name, and the table and
		 * column names padded with trailing blanks, then a flag and two numbers passed on as they
		 * stand.
		 */
		public final LookupProperty<ActiveFllgLookup> activeFlg = new LookupProperty(new SinglePropertyStaticMetadata(this,
				"activeFlg", "CM_CMRI_SCHEDULE              ", "ACTIVE_FLG                    ", false, 1, 0));
		public final StringProperty billCycle = new StringProperty(new SinglePropertyStaticMetadata(this, "billCycle",
				"CM_CMRI_SCHEDULE              ", "BILL_CYC_CD                   ", false, 4, 0));
		public final LookupProperty<BinderMonthLookup> bindermonth = new LookupProperty(new SinglePropertyStaticMetadata(this,
				"bindermonth", "CM_CMRI_SCHEDULE              ", "BINDER_MTH                    ", false, 4, 0));
		public final StringProperty comments = new StringProperty(new SinglePropertyStaticMetadata(this, "comments",
				"CM_CMRI_SCHEDULE              ", "COMMENTS                      ", false, 254, 0));
		public final StringProperty createdUserId = new StringProperty(new SinglePropertyStaticMetadata(this,
				"createdUserId", "CM_CMRI_SCHEDULE              ", "CREATED_USER_ID               ", false, 8, 0));
		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
				"creationDateTime", "CM_CMRI_SCHEDULE              ", "CRE_DTTM                      ", false, 26, 0));
		public final DateProperty effectiveDate = new DateProperty(new SinglePropertyStaticMetadata(this, "effectiveDate",
				"CM_CMRI_SCHEDULE              ", "EFFDT                         ", false, 10, 0));
		/**
		 * Declared as IntegerProperty although getFromDate returns BigInteger; scheduleDay and
		 * toDate follow the same pattern.
		 */
		public final IntegerProperty fromDate = new IntegerProperty(new SinglePropertyStaticMetadata(this, "fromDate",
				"CM_CMRI_SCHEDULE              ", "FROM_DATE                     ", false, 2, 0));
		public final StringProperty groupCd = new StringProperty(new SinglePropertyStaticMetadata(this, "groupCd",
				"CM_CMRI_SCHEDULE              ", "GRP_CD                        ", false, 254, 0));
		public final StringProperty machineTransacId = new StringProperty(new SinglePropertyStaticMetadata(this,
				"machineTransacId", "CM_CMRI_SCHEDULE              ", "MACHINE_TRANSAC_ID            ", false, 10, 0));
		public final StringProperty mtrRdTransacId = new StringProperty(new SinglePropertyStaticMetadata(this,
				"mtrRdTransacId", "CM_CMRI_SCHEDULE              ", "MTR_RD_TRANSAC_ID             ", false, 10, 0));
		public final LookupProperty<OddEvenFlgLookup> oddEvenFlg = new LookupProperty(new SinglePropertyStaticMetadata(this,
				"oddEvenFlg", "CM_CMRI_SCHEDULE              ", "ODD_EVEN_FLG                  ", false, 1, 0));
		public final StringProperty retiredUserId = new StringProperty(new SinglePropertyStaticMetadata(this,
				"retiredUserId", "CM_CMRI_SCHEDULE              ", "RETIRED_USER_ID               ", false, 8, 0));
		public final DateTimeProperty retireDttm = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "retireDttm",
				"CM_CMRI_SCHEDULE              ", "RETIRE_DTTM                   ", false, 26, 0));
		public final IntegerProperty scheduleDay = new IntegerProperty(new SinglePropertyStaticMetadata(this, "scheduleDay",
				"CM_CMRI_SCHEDULE              ", "SCHEDULE_DAY                  ", false, 2, 0));
		public final StringProperty sdoID = new StringProperty(new SinglePropertyStaticMetadata(this, "sdoID",
				"CM_CMRI_SCHEDULE              ", "SDO_ID                        ", false, 10, 0));
		public final IntegerProperty toDate = new IntegerProperty(new SinglePropertyStaticMetadata(this, "toDate",
				"CM_CMRI_SCHEDULE              ", "TO_DATE                       ", false, 2, 0));

		public final IdProperty<CmCmriSchedule> id = new IdProperty(this, "CM_CMRI_SCHEDULE              ", "CMCMRISCHEDU",
				"CM  ");

		/**
		 * Must stay below every property field: instance initializers run in text order, so
		 * declaring this array earlier would fill it with nulls. It lists the seventeen column
		 * properties and then id.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] { this.activeFlg, this.billCycle, this.bindermonth,
				this.comments, this.createdUserId, this.creationDateTime, this.effectiveDate, this.fromDate, this.groupCd,
				this.machineTransacId, this.mtrRdTransacId, this.oddEvenFlg, this.retiredUserId, this.retireDttm,
				this.scheduleDay, this.sdoID, this.toDate, this.id };

		/**
		 * Adds old-value tracking and marks itself as the new version, so wasChanged compares it
		 * against a separate old-version value.
		 */
		public static class ReferenceProperty extends CmCmriSchedule.EntityProperties.ReferencePropertyValue {
			private CmCmriSchedule.EntityProperties.ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Lazily builds the old-version counterpart from this property's own holder, names,
			 * owner and key flags, then caches it so later calls reuse the same object.
			 */
			public CmCmriSchedule.EntityProperties.ReferencePropertyValue getOldValue() {
				if (this.oldValue == null) {
					this.oldValue = new CmCmriSchedule.EntityProperties.ReferencePropertyValue(getPropertyHolder(),
							getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
							isOptionalFKProperty());
				}
				return this.oldValue;
			}

			/**
			 * The condition holds when the current reference differs from the old value, obtained
			 * by negating the equality condition.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * These fixed flags mark this object as the new version; its cached old value is a
			 * plain ReferencePropertyValue rather than a ReferenceProperty.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Both isEqualTo overloads forward to privateEqualTo, restricting the argument to another
		 * schedule reference or a CmCmriSchedule_Id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmCmriSchedule> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(CmCmriSchedule.EntityProperties.ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(CmCmriSchedule_Id id) {
				return privateEqualTo(id);
			}
		}
	}
}
