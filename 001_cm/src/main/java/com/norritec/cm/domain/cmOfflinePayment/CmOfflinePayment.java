/*
 * Describes an offline payment record and the metadata the change-handling layer uses to map it.
 * The interface exposes read-only getters and a typed DTO. The nested EntityProperties holder
 * pairs each getter with a typed property object that names its table and column, and a shared
 * static instance, properties, serves as the root holder. ReferenceProperty and
 * ReferencePropertyValue let other entities point at this one through a many-to-one link, and its
 * equality conditions accept either another reference or a CmOfflinePayment_Id.
 */
package com.norritec.cm.domain.cmOfflinePayment;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CmOfflinePayment extends com.norritec.base.api.SimpleKeyedBusinessEntity<CmOfflinePayment>,
com.norritec.base.api.SessionManagedEntity 
{
	/**
	 * Interface fields are implicitly public static final, so all callers share this one holder;
	 * it is built with the private constructor and so has no referencing property.
	 */
	EntityProperties properties = new EntityProperties();
	
	/**
	 * The key is a typed id rather than a String; the upload builds it from the receipt id text in
	 * the first cell of a row.
	 */
	public CmOfflinePayment_Id getId();

	public String getCompId();

	public String getAccountId();

	public String getCheckBank();

	public Date getCheckDate();

	public String getCheckMicrId();

	public String getCheckNo();

	public String getExtColOne();

	public String getExtColTwo();

	/**
	 * Returned as Money, so the currency travels with the amount; the upload always builds it in
	 * INR.
	 */
	public Money getOfflinePaymentAmount();

	public DateTime getOfflinePaymentDttm();

	public String getOfflinePaymentType();

	public String getStatusOfflPaymentFlag();

	public String getUser();

	/**
	 * Narrows the inherited return type to this entity's own DTO, which the upload fills and turns
	 * into a new entity.
	 */
	@Override
	public CmOfflinePayment_DTO getDTO();


	public static class EntityProperties extends PropertyHolder<CmOfflinePayment> { 

		/**
		 * Used when this holder sits under another entity's property, so that conditions can be
		 * built along that path.
		 */
		public EntityProperties(Property<CmOfflinePayment> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Only reachable from inside the interface, which is how the static properties instance
		 * gets a null referencing property.
		 */
		private EntityProperties() {
			super(null);
		}	

		@Override	
		public String getEntityName(){ 
			return "cmOfflinePayment";
		}

		/**
		 * Returns a fresh copy on each call, so callers cannot reorder or overwrite the shared
		 * array; the id is its last element.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Each property gets its logical name, then the table and column names padded with
		 * trailing spaces, a flag and two numbers; the fields below follow the same layout.
		 */
		public final com.norritec.base.api.changehandling.StringProperty compId = new com.norritec.base.api.changehandling.StringProperty(
			new SinglePropertyStaticMetadata(this, "compId","CM_OFFLINE_PAY                ","COMP_ID                       ", false,30, 0)
		);

		public final com.norritec.base.api.changehandling.StringProperty accountId = new com.norritec.base.api.changehandling.StringProperty(
			new SinglePropertyStaticMetadata(this, "accountId","CM_OFFLINE_PAY                ","ACCT_ID                       ", false,10, 0)
		);

		public final com.norritec.base.api.changehandling.StringProperty checkBank = new com.norritec.base.api.changehandling.StringProperty(
			new SinglePropertyStaticMetadata(this, "checkBank","CM_OFFLINE_PAY                ","CHECK_BANK                    ", false,20, 0)
		);

		public final com.norritec.base.api.changehandling.DateProperty checkDate = new com.norritec.base.api.changehandling.DateProperty(
			new SinglePropertyStaticMetadata(this, "checkDate","CM_OFFLINE_PAY                ","CHECK_DT                      ", false,10, 0)
		);

		public final com.norritec.base.api.changehandling.StringProperty checkMicrId = new com.norritec.base.api.changehandling.StringProperty(
			new SinglePropertyStaticMetadata(this, "checkMicrId","CM_OFFLINE_PAY                ","CHECK_MICRID                  ", false,20, 0)
		);

		public final com.norritec.base.api.changehandling.StringProperty checkNo = new com.norritec.base.api.changehandling.StringProperty(
			new SinglePropertyStaticMetadata(this, "checkNo","CM_OFFLINE_PAY                ","CHECK_NO                      ", false,20, 0)
		);

		public final com.norritec.base.api.changehandling.StringProperty extColOne = new com.norritec.base.api.changehandling.StringProperty(
			new SinglePropertyStaticMetadata(this, "extColOne","CM_OFFLINE_PAY                ","EXT_COL1                      ", false,30, 0)
		);

		public final com.norritec.base.api.changehandling.StringProperty extColTwo = new com.norritec.base.api.changehandling.StringProperty(
			new SinglePropertyStaticMetadata(this, "extColTwo","CM_OFFLINE_PAY                ","EXT_COL2                      ", false,30, 0)
		);

		public final com.norritec.base.api.changehandling.MoneyProperty offlinePaymentAmount = new com.norritec.base.api.changehandling.MoneyProperty(
			new SinglePropertyStaticMetadata(this, "offlinePaymentAmount","CM_OFFLINE_PAY                ","OFFL_PAY_AMT                  ", false,9, 2)
		);

		public final com.norritec.base.api.changehandling.DateTimeProperty offlinePaymentDttm = new com.norritec.base.api.changehandling.DateTimeProperty(
			new SinglePropertyStaticMetadata(this, "offlinePaymentDttm","CM_OFFLINE_PAY                ","OFFL_PAY_DTTM                 ", false,26, 0)
		);

		public final com.norritec.base.api.changehandling.StringProperty offlinePaymentType = new com.norritec.base.api.changehandling.StringProperty(
			new SinglePropertyStaticMetadata(this, "offlinePaymentType","CM_OFFLINE_PAY                ","OFFL_PAY_TYPE                 ", false,6, 0)
		);

		public final com.norritec.base.api.changehandling.StringProperty statusOfflPaymentFlag = new com.norritec.base.api.changehandling.StringProperty(
			new SinglePropertyStaticMetadata(this, "statusOfflPaymentFlag","CM_OFFLINE_PAY                ","STATUS_OFFL_PAY_FLG           ", false,1, 0)
		);

		public final com.norritec.base.api.changehandling.StringProperty user = new com.norritec.base.api.changehandling.StringProperty(
			new SinglePropertyStaticMetadata(this, "user","CM_OFFLINE_PAY                ","USER_ID                       ", false,8, 0)
		);

		/**
		 * The key is an IdProperty bound to the same table rather than a plain column property,
		 * and it is typed to this entity.
		 */
		public final com.norritec.base.api.changehandling.IdProperty<CmOfflinePayment> id = new com.norritec.base.api.changehandling.IdProperty<>(this, "CM_OFFLINE_PAY                ", "PK_OFFL_P   ", "CM  ");


		/**
		 * Must stay below every property field, because instance initializers run in text order;
		 * moved above them, the array would hold nulls.
		 */
		private final Property[] ALL_PROPERTIES = {compId, accountId, checkBank, checkDate, checkMicrId, checkNo, extColOne, extColTwo, offlinePaymentAmount, offlinePaymentDttm, offlinePaymentType, statusOfflPaymentFlag, user, id};

		/**
		 * A live reference to an offline payment that can compare itself with the value it had
		 * before a change.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue { 
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String table, String column, String enumFieldName, boolean isPKFK, boolean isNullable) {
				super(propertyHolder, propertyName, table, column, enumFieldName, isPKFK, isNullable);
			}

			@Override
			public ReferencePropertyValue getOldValue() 
			{ 
				// Built lazily once and then cached from this property's own holder, name, table,
				// column and flags, so repeated calls return the same object.
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), 
						this.getTableName(),this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
				}
				return this.oldValue;
			}

			@Override
			public Condition wasChanged() 
			{ 
				// Yields a condition that holds when the current reference differs from the cached
				// old value.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * Always reports itself as the new side of a change; the object from getOldValue is a
			 * plain ReferencePropertyValue without these overrides.
			 */
			@Override
			public boolean isOldVersion() { 
				return false;
			}

			@Override
			public boolean isNewVersion() { 
				return true;
			}
		}

		/**
		 * The base form of a link to this entity, also used as the old value of a
		 * ReferenceProperty.
		 */
		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<CmOfflinePayment>
		{
			
			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String table, String column, String enumFieldName, boolean isPKFK, boolean isNullable) {
				super(propertyHolder, propertyName, table, column, enumFieldName, isPKFK, isNullable);
			}
	
			/**
			 * Both overloads hand off to the same privateEqualTo, so a condition can be built
			 * against another reference or against a bare id.
			 */
			public Condition isEqualTo(ReferencePropertyValue value) 
			{
				return privateEqualTo(value);
			}

			public Condition isEqualTo(CmOfflinePayment_Id value) 
			{
				return privateEqualTo(value);
			}

			/**
			 * Unlike the padded metadata strings above, this table name carries no trailing
			 * spaces.
			 */
			public String getReferencedTableName() { 
				return "CM_OFFLINE_PAY";
			}
		}
	} 
}
