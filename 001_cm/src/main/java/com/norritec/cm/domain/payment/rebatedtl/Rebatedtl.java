/*
 * Entity contract for rebate detail rows: a simply keyed, session-managed entity with read-only
 * getters for account, bill, amounts, dates, status flag and payment event, plus getDTO. The
 * shared properties holder ties each getter to its column in CM_PAY_REBATE_DTL and adds the
 * primary-key id, for use in change-handling conditions. ReferenceProperty and
 * ReferencePropertyValue model a many-to-one reference to this entity. The reference object
 * compares itself against a lazily made old value to tell whether the reference changed.
 */
package com.norritec.cm.domain.payment.rebatedtl;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("unused")

public abstract interface Rebatedtl extends SimpleKeyedBusinessEntity<Rebatedtl>, SessionManagedEntity {

	/**
	 * Single shared holder built with the private constructor, so it has no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();
	
	public abstract Rebatedtl_Id getId();
	
	public abstract String getAccountId();
	
	public abstract String getBillId();
	
	/**
	 * Amounts use the ICU BigDecimal, not java.math.BigDecimal.
	 */
	public abstract BigDecimal getBillAmount();
	
	public abstract BigDecimal getPayRebateAmt();
	
	public abstract Date getBillDate();
	
	public abstract Date getDueDate();
	
	public abstract String getPayStatusFlag();
	
	public abstract String getPaymentEventId();
	
	public abstract Date getPaymentDate();
	
	public Rebatedtl_DTO getDTO();
	
	
	/**
	 * The public constructor ties a holder to a referencing property; the private one, used only
	 * for the static instance above, passes null.
	 */
	public static class EntityProperties extends PropertyHolder<Rebatedtl> {
		
		public EntityProperties(Property<Rebatedtl> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}
		
		public String getEntityName() {
			return "rebatedtl";
		}

		/**
		 * Clones so callers cannot reorder or replace entries in the shared array.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Each property gives its Java property name and the space-padded table and column names,
		 * followed by a flag and two numbers; billAmount and payRebateAmt are the only ones whose
		 * last number is not 0.
		 */
		public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(this, "accountId", "CM_PAY_REBATE_DTL             ", "ACCT_ID                       ", false, 10, 0));
		public final StringProperty billId = new StringProperty(new SinglePropertyStaticMetadata(this, "billId", "CM_PAY_REBATE_DTL             ", "BILL_ID                       ", false, 12, 0));
		public final DecimalProperty billAmount = new DecimalProperty(new SinglePropertyStaticMetadata(this, "billAmount", "CM_PAY_REBATE_DTL             ", "BILL_AMOUNT                   ", false, 15, 2));
		public final DecimalProperty payRebateAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "payRebateAmt", "CM_PAY_REBATE_DTL             ", "PAY_REBATE_AMT                ", false, 15, 2));
		public final DateProperty billDate = new DateProperty(new SinglePropertyStaticMetadata(this, "billDate", "CM_PAY_REBATE_DTL             ", "BILL_DT                       ", false, 10, 0));
		public final DateProperty dueDate = new DateProperty(new SinglePropertyStaticMetadata(this, "dueDate", "CM_PAY_REBATE_DTL             ", "DUE_DT                        ", false, 10, 0));
		public final StringProperty payStatusFlag = new StringProperty(new SinglePropertyStaticMetadata(this, "payStatusFlag", "CM_PAY_REBATE_DTL             ", "PAY_STATUS_FLAG               ", false, 2, 0));
		public final StringProperty paymentEventId = new StringProperty(new SinglePropertyStaticMetadata(this, "paymentEventId", "CM_PAY_REBATE_DTL             ", "PAY_EVENT_ID                  ", false, 12, 0));
		public final DateProperty paymentDate = new DateProperty(new SinglePropertyStaticMetadata(this, "paymentDate", "CM_PAY_REBATE_DTL             ", "PAY_DT                        ", false, 10, 0));
		
		/**
		 * Built from the holder and padded strings directly, without the per-column metadata
		 * object the other properties use.
		 */
		public final IdProperty<Rebatedtl> id = new IdProperty(this, "CM_PAY_REBATE_DTL             ", "PRIMARY     ", "CM  ");

		/**
		 * Must stay below the property fields: instance initializers run in source order, so
		 * placed earlier this array would hold nulls.
		 */
		private final Property[] ALL_PROPERTIES = { accountId, billId, billAmount, payRebateAmt, billDate, dueDate, payStatusFlag, paymentEventId, paymentDate, id };
		
		
		/**
		 * Stands for the current value of the reference; getOldValue supplies the matching earlier
		 * value.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			
			/**
			 * Creates the old value on first call from this property's own holder, names and
			 * flags, then returns that same cached instance on each later call.
			 */
			public ReferencePropertyValue getOldValue() {
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
							getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return this.oldValue;
			}
			
			/**
			 * True when the current reference differs from the old value, built by negating the
			 * equality condition.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}
			
			/**
			 * Fixed answers mark this object as the new side of the comparison.
			 */
			public boolean isOldVersion() {
				return false;
			}
			
			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * One value of a many-to-one reference to Rebatedtl, able to build equality conditions.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<Rebatedtl> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			
			/**
			 * Two overloads compare with another reference value or with a Rebatedtl_Id; both go
			 * through privateEqualTo.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(Rebatedtl_Id id) {
				return privateEqualTo(id);
			}

			/**
			 * Unpadded, unlike the table name strings in the metadata above.
			 */
			public String getReferencedTableName() {
				return "CM_PAY_REBATE_DTL";
			}
		}
		
	}
}
