/*
 * Declares read access to a payment-upload entity keyed by CmPayUpload_Id, plus a shared metadata
 * object, properties, describing each attribute. Each attribute's metadata holds a field name, the
 * CM_PAY_UPLOAD table, a space-padded column name, a false flag and two numbers. Those properties
 * and the nested reference classes are used to build change-handling Conditions. ReferenceProperty
 * compares a reference's current value with a lazily built old value to express whether it
 * changed.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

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

public interface CmPayUpload extends
		SimpleKeyedBusinessEntity<CmPayUpload>, SessionManagedEntity {

	/**
	 * Fields of an interface are implicitly public static final, so this single instance, built
	 * through the private constructor, is shared by every user of the interface.
	 */
	public CmPayUpload.EntityProperties properties = new CmPayUpload.EntityProperties();

	public CmPayUpload_Id getId();

	public Date getAccountingDate();

	public String getAccountId();

	public DateTime getCreationDateTime();

	public String getExceptionFlag();

	public String getExcpMsg();

	public String getExternalSourceId();

	public String getFileName();

	public String getName();

	public Money getTenderAmount();

	public CmPayUpload_DTO getDTO();

	public static class EntityProperties extends
			PropertyHolder<CmPayUpload> {

		/**
		 * Instances made here carry the property that references this entity; the private
		 * constructor below passes null and is used only for the shared properties constant.
		 */
		public EntityProperties(Property<CmPayUpload> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			// The cast makes null resolve to the super constructor that takes a Property.
			super((Property<CmPayUpload>) null);
		}

		public String getEntityName() {
			return "cmPayUpload";
		}

		/**
		 * Returns a clone so callers cannot replace entries in the holder's own array; the clone
		 * is shallow, so it holds the same Property objects.
		 */
		public final Property[] getAllProperties() {
			return (Property[]) ALL_PROPERTIES.clone();
		}

		/**
		 * Table and column names are stored space-padded as shown; keep the padding when adding or
		 * editing a property.
		 */
		public final DateProperty accountingDate = new DateProperty(
				new SinglePropertyStaticMetadata(this, "accountingDate",
						"CM_PAY_UPLOAD                 ",
						"ACCOUNTING_DT                 ", false, 10, 0));
		public final StringProperty accountId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "accountId",
						"CM_PAY_UPLOAD                 ",
						"ACCT_ID                       ", false, 10, 0));
		public final DateTimeProperty creationDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, "creationDateTime",
						"CM_PAY_UPLOAD                 ",
						"CRE_DTTM                      ", false, 26, 0));
		public final StringProperty exceptionFlag = new StringProperty(
				new SinglePropertyStaticMetadata(this, "exceptionFlag",
						"CM_PAY_UPLOAD                 ",
						"EXCP_FLG                      ", false, 1, 0));
		public final StringProperty excpMsg = new StringProperty(
				new SinglePropertyStaticMetadata(this, "excpMsg",
						"CM_PAY_UPLOAD                 ",
						"EXCP_MSG                      ", false, 2000, 0));
		public final StringProperty externalSourceId = new StringProperty(
				new SinglePropertyStaticMetadata(this, "externalSourceId",
						"CM_PAY_UPLOAD                 ",
						"EXT_SOURCE_ID                 ", false, 30, 0));
		public final StringProperty fileName = new StringProperty(
				new SinglePropertyStaticMetadata(this, "fileName",
						"CM_PAY_UPLOAD                 ",
						"FILE_NAME                     ", false, 256, 0));
		public final StringProperty name = new StringProperty(
				new SinglePropertyStaticMetadata(this, "name",
						"CM_PAY_UPLOAD                 ",
						"NAME                          ", false, 254, 0));
		public final MoneyProperty tenderAmount = new MoneyProperty(
				new SinglePropertyStaticMetadata(this, "tenderAmount",
						"CM_PAY_UPLOAD                 ",
						"TENDER_AMT                    ", false, 15, 2));
		/**
		 * The id property takes the table, the padded key column PAY_UPLD_ID and the padded string
		 * "CM  " instead of a SinglePropertyStaticMetadata.
		 */
		public final IdProperty<CmPayUpload> id = new IdProperty(
				this, "CM_PAY_UPLOAD                 ", "PAY_UPLD_ID ",
				"CM  ");
		/**
		 * Instance field initializers run in textual order, so this array must stay after the
		 * properties it lists; moving it above them would fill it with nulls. It holds 10 entries,
		 * ending with id.
		 */
		private final Property[] ALL_PROPERTIES = { accountingDate,
				accountId, creationDateTime, exceptionFlag, excpMsg,
				externalSourceId, fileName, name, tenderAmount, id };

		/**
		 * Represents the new side of a reference to this entity: it builds its old side on demand
		 * from the same holder, table, column and key flags.
		 */
		public static class ReferenceProperty extends
				CmPayUpload.EntityProperties.ReferencePropertyValue {
			private CmPayUpload.EntityProperties.ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder,
					String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,
						isOptional);
			}

			public CmPayUpload.EntityProperties.ReferencePropertyValue getOldValue() {
				// The old value is created on the first call and cached, so later wasChanged calls
				// compare against the same object.
				if (this.oldValue == null) {
					this.oldValue = new CmPayUpload.EntityProperties.ReferencePropertyValue(
							getPropertyHolder(), getPropertyName(),
							getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}

				return this.oldValue;
			}

			public Condition wasChanged() {
				// The condition is true when the reference differs from its old value, built as
				// the negation of isEqualTo.
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}

		}

		/**
		 * Each isEqualTo overload passes to privateEqualTo, comparing either with another
		 * reference value or with a concrete CmPayUpload_Id.
		 */
		public static class ReferencePropertyValue extends
				ManyToOnePropertyValue<CmPayUpload> {
			public ReferencePropertyValue(PropertyHolder holder,
					String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner,
						isInPK, isOptional);
			}

			public Condition isEqualTo(
					CmPayUpload.EntityProperties.ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(CmPayUpload_Id id) {
				return privateEqualTo(id);
			}
		}
	}
}
