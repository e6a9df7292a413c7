/*
 * Declares a persisted entity whose getters each correspond to one column of the CM_TRUST_READ
 * table, together with the metadata that maps them. The shared static `properties` holder carries
 * one typed property object per column, recording the column name, declared length and scale, so
 * that queries and change conditions can be built against those columns. `getAllProperties` hands
 * out a copy of the full list, and the two nested reference classes build conditions that compare
 * a reference to this entity by id or by another reference, including a check for whether the
 * reference changed.
 */
package com.norritec.cm.domain.billing.trustRead;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * @MeritToCreateThisClass
 */
public interface CmTrustRead extends SimpleKeyedBusinessEntity<CmTrustRead>, SessionManagedEntity {
	/**
	 * Shared root metadata holder, built through the private constructor with no referencing
	 * property; holders that sit behind a referencing property come from the public constructor
	 * instead.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 * The key type is CmTrustRead_Id, the same type that `ReferencePropertyValue.isEqualTo`
	 * accepts, so an id taken from here can be used directly in reference conditions.
	 */
	public CmTrustRead_Id getId();

	public String getAccountId();

	public String getBadgeNumber();

	public String getBillCycle();

	public DateTime getBillDateTime();

	public String getBillId();

	/**
	 * Backed by the BO_DATA_AREA column, which is declared with length 1073741824 (2^30) in the
	 * metadata below, far larger than any other string column here.
	 */
	public String getBusinessObjectDataArea();

	public DateTime getCreationDateTime();

	public String getErrorCode();

	/**
	 * Backed by EXCP_MSG with declared length 2000, while `getErrorCode` is limited to 20
	 * characters.
	 */
	public String getExcpMsg();

	public String getManufacturer();

	public String getMeterReadId();

	public String getMeterConfigurationId();
	
	public String getMeter();

	public String getName();

	public String getPreChkID();

	public String getMeterReaderRemark();

	public DateTime getReadDateTime();

	/**
	 * Every decimal getter returns com.ibm.icu.math.BigDecimal rather than java.math.BigDecimal,
	 * so callers working with the JDK type must convert explicitly.
	 */
	public BigDecimal getRegReadKva();

	public BigDecimal getRegReadKvah();

	/**
	 * Eight numbered slots exist for each of the kVAh, kVA and kWh groups, and slot n maps to the
	 * column whose name ends in TODn, for example `getKvahTod3` reads REG_READ_KVAH_TOD3.
	 */
	public BigDecimal getKvahTod1();

	public BigDecimal getKvahTod2();

	public BigDecimal getKvahTod3();

	public BigDecimal getKvahTod4();

	public BigDecimal getKvahTod5();

	public BigDecimal getKvahTod6();

	public BigDecimal getKvahTod7();

	public BigDecimal getKvahTod8();

	public BigDecimal getKvaTod1();

	public BigDecimal getKvaTod2();

	public BigDecimal getKvaTod3();

	public BigDecimal getKvaTod4();

	public BigDecimal getKvaTod5();

	public BigDecimal getKvaTod6();

	public BigDecimal getKvaTod7();

	public BigDecimal getKvaTod8();

	public BigDecimal getRegReadKw();

	/**
	 * The upper-case "KWH" suffix matches the property field `regReadKWH`, so the two spellings
	 * must stay in step if either is renamed.
	 */
	public BigDecimal getRegReadKWH();

	public BigDecimal getKwhTod1();

	public BigDecimal getKwhTod2();

	public BigDecimal getKwhTod3();

	public BigDecimal getKwhTod4();

	public BigDecimal getKwhTod5();

	public BigDecimal getKwhTod6();

	public BigDecimal getKwhTod7();

	public BigDecimal getKwhTod8();

	public String getSdoID();

	public String getSerialNumber();

	public String getStatusFlag();

	/**
	 * Returns the data-transfer form of this entity as CmTrustRead_DTO.
	 */
	public CmTrustRead_DTO getDTO();

	/**
	 * These are the properties the entity.
	 */
	public static class EntityProperties extends PropertyHolder<CmTrustRead> {
		/**
		 * Used when this entity is reached through another entity's property; the given property
		 * is passed up to PropertyHolder as the referencing property.
		 */
		public EntityProperties(Property<CmTrustRead> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			// Only the static `properties` field uses this constructor, and passing null marks it
			// as the holder that no other property points to.
			super(null);
		}

		public String getEntityName() {
			// Entity name in lower camel case, distinct from the upper-case table name used in the
			// column metadata.
			return "cmTrustRead";
		}

		public final Property[] getAllProperties() {
			// Returns a shallow clone, so callers may reorder or replace entries in their copy
			// without affecting the shared array, while the Property objects inside are still the
			// shared instances.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Each metadata call passes the holder, the Java property name, the table name and column
		 * name space-padded to a common width, a false flag, then the declared length and a scale
		 * of 0 for strings, here 10 characters for ACCT_ID.
		 */
		public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(this, "accountId", "CM_TRUST_READ                 ", "ACCT_ID                       ", false, 10, 0));
		public final StringProperty badgeNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "badgeNumber", "CM_TRUST_READ                 ", "BADGE_NBR                     ", false, 30, 0));
		public final StringProperty billCycle = new StringProperty(new SinglePropertyStaticMetadata(this, "billCycle", "CM_TRUST_READ                 ", "BILL_CYC_CD                   ", false, 4, 0));
		/**
		 * Date-time columns are declared with length 26 and scale 0.
		 */
		public final DateTimeProperty billDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "billDateTime", "CM_TRUST_READ                 ", "BILL_DTTM                     ", false, 26, 0));
		public final StringProperty billId = new StringProperty(new SinglePropertyStaticMetadata(this, "billId", "CM_TRUST_READ                 ", "BILL_ID                       ", false, 12, 0));
		public final StringProperty businessObjectDataArea = new StringProperty(new SinglePropertyStaticMetadata(this, "businessObjectDataArea", "CM_TRUST_READ                 ", "BO_DATA_AREA                  ", false, 1073741824, 0));
		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CM_TRUST_READ                 ", "CRE_DTTM                      ", false, 26, 0));
		public final StringProperty errorCode = new StringProperty(new SinglePropertyStaticMetadata(this, "errorCode", "CM_TRUST_READ                 ", "ERROR_CODE                    ", false, 20, 0));
		public final StringProperty excpMsg = new StringProperty(new SinglePropertyStaticMetadata(this, "excpMsg", "CM_TRUST_READ                 ", "EXCP_MSG                      ", false, 2000, 0));
		public final StringProperty manufacturer = new StringProperty(new SinglePropertyStaticMetadata(this, "manufacturer", "CM_TRUST_READ                 ", "MFG_CD                        ", false, 8, 0));
		public final StringProperty meterReadId = new StringProperty(new SinglePropertyStaticMetadata(this, "meterReadId", "CM_TRUST_READ                 ", "MR_ID                         ", false, 12, 0));
		public final StringProperty meterConfigurationId = new StringProperty(new SinglePropertyStaticMetadata(this, "meterConfigurationId", "CM_TRUST_READ                 ", "MTR_CONFIG_ID                 ", false, 10, 0));
		public final StringProperty meter = new StringProperty(new SinglePropertyStaticMetadata(this, "meter", "CM_TRUST_READ                 ", "MTR_ID                        ", false, 10, 0));
		/**
		 * NAME allows 254 characters, the longest ordinary text column after BO_DATA_AREA and
		 * EXCP_MSG.
		 */
		public final StringProperty name = new StringProperty(new SinglePropertyStaticMetadata(this, "name", "CM_TRUST_READ                 ", "NAME                          ", false, 254, 0));
		public final StringProperty preChkID = new StringProperty(new SinglePropertyStaticMetadata(this, "preChkID", "CM_TRUST_READ                 ", "PRE_CHK_ID                    ", false, 12, 0));
		public final StringProperty meterReaderRemark = new StringProperty(new SinglePropertyStaticMetadata(this, "meterReaderRemark", "CM_TRUST_READ                 ", "READER_REM_CD                 ", false, 4, 0));
		public final DateTimeProperty readDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "readDateTime", "CM_TRUST_READ                 ", "READ_DTTM                     ", false, 26, 0));
		/**
		 * Decimal columns pass 15 and 6 where string columns pass their length and 0. Read as
		 * precision and scale, that leaves 9 integer digits, e.g. 123456789.123456 fits and
		 * 1234567890.0 does not.
		 */
		public final DecimalProperty regReadKva = new DecimalProperty(new SinglePropertyStaticMetadata(this, "regReadKva", "CM_TRUST_READ                 ", "REG_READ_KVA                  ", false, 15, 6));
		public final DecimalProperty regReadKvah = new DecimalProperty(new SinglePropertyStaticMetadata(this, "regReadKvah", "CM_TRUST_READ                 ", "REG_READ_KVAH                 ", false, 15, 6));
		/**
		 * The TOD blocks are declared in the same order as the getters and as the entries in
		 * ALL_PROPERTIES, which makes gaps or swapped numbers easy to spot.
		 */
		public final DecimalProperty kvahTod1 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kvahTod1", "CM_TRUST_READ                 ", "REG_READ_KVAH_TOD1            ", false, 15, 6));
		public final DecimalProperty kvahTod2 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kvahTod2", "CM_TRUST_READ                 ", "REG_READ_KVAH_TOD2            ", false, 15, 6));
		public final DecimalProperty kvahTod3 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kvahTod3", "CM_TRUST_READ                 ", "REG_READ_KVAH_TOD3            ", false, 15, 6));
		public final DecimalProperty kvahTod4 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kvahTod4", "CM_TRUST_READ                 ", "REG_READ_KVAH_TOD4            ", false, 15, 6));
		public final DecimalProperty kvahTod5 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kvahTod5", "CM_TRUST_READ                 ", "REG_READ_KVAH_TOD5            ", false, 15, 6));
		public final DecimalProperty kvahTod6 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kvahTod6", "CM_TRUST_READ                 ", "REG_READ_KVAH_TOD6            ", false, 15, 6));
		public final DecimalProperty kvahTod7 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kvahTod7", "CM_TRUST_READ                 ", "REG_READ_KVAH_TOD7            ", false, 15, 6));
		public final DecimalProperty kvahTod8 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kvahTod8", "CM_TRUST_READ                 ", "REG_READ_KVAH_TOD8            ", false, 15, 6));
		public final DecimalProperty kvaTod1 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kvaTod1", "CM_TRUST_READ                 ", "REG_READ_KVA_TOD1             ", false, 15, 6));
		public final DecimalProperty kvaTod2 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kvaTod2", "CM_TRUST_READ                 ", "REG_READ_KVA_TOD2             ", false, 15, 6));
		public final DecimalProperty kvaTod3 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kvaTod3", "CM_TRUST_READ                 ", "REG_READ_KVA_TOD3             ", false, 15, 6));
		public final DecimalProperty kvaTod4 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kvaTod4", "CM_TRUST_READ                 ", "REG_READ_KVA_TOD4             ", false, 15, 6));
		public final DecimalProperty kvaTod5 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kvaTod5", "CM_TRUST_READ                 ", "REG_READ_KVA_TOD5             ", false, 15, 6));
		public final DecimalProperty kvaTod6 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kvaTod6", "CM_TRUST_READ                 ", "REG_READ_KVA_TOD6             ", false, 15, 6));
		public final DecimalProperty kvaTod7 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kvaTod7", "CM_TRUST_READ                 ", "REG_READ_KVA_TOD7             ", false, 15, 6));
		public final DecimalProperty kvaTod8 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kvaTod8", "CM_TRUST_READ                 ", "REG_READ_KVA_TOD8             ", false, 15, 6));
		public final DecimalProperty regReadKw = new DecimalProperty(new SinglePropertyStaticMetadata(this, "regReadKw", "CM_TRUST_READ                 ", "REG_READ_KW                   ", false, 15, 6));
		public final DecimalProperty regReadKWH = new DecimalProperty(new SinglePropertyStaticMetadata(this, "regReadKWH", "CM_TRUST_READ                 ", "REG_READ_KWH                  ", false, 15, 6));
		public final DecimalProperty kwhTod1 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kwhTod1", "CM_TRUST_READ                 ", "REG_READ_KWH_TOD1             ", false, 15, 6));
		public final DecimalProperty kwhTod2 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kwhTod2", "CM_TRUST_READ                 ", "REG_READ_KWH_TOD2             ", false, 15, 6));
		public final DecimalProperty kwhTod3 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kwhTod3", "CM_TRUST_READ                 ", "REG_READ_KWH_TOD3             ", false, 15, 6));
		public final DecimalProperty kwhTod4 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kwhTod4", "CM_TRUST_READ                 ", "REG_READ_KWH_TOD4             ", false, 15, 6));
		public final DecimalProperty kwhTod5 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kwhTod5", "CM_TRUST_READ                 ", "REG_READ_KWH_TOD5             ", false, 15, 6));
		public final DecimalProperty kwhTod6 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kwhTod6", "CM_TRUST_READ                 ", "REG_READ_KWH_TOD6             ", false, 15, 6));
		public final DecimalProperty kwhTod7 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kwhTod7", "CM_TRUST_READ                 ", "REG_READ_KWH_TOD7             ", false, 15, 6));
		public final DecimalProperty kwhTod8 = new DecimalProperty(new SinglePropertyStaticMetadata(this, "kwhTod8", "CM_TRUST_READ                 ", "REG_READ_KWH_TOD8             ", false, 15, 6));
		public final StringProperty sdoID = new StringProperty(new SinglePropertyStaticMetadata(this, "sdoID", "CM_TRUST_READ                 ", "SDO_ID                        ", false, 10, 0));
		public final StringProperty serialNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "serialNumber", "CM_TRUST_READ                 ", "SERIAL_NBR                    ", false, 16, 0));
		/**
		 * STATUS_FLG holds a single character.
		 */
		public final StringProperty statusFlag = new StringProperty(new SinglePropertyStaticMetadata(this, "statusFlag", "CM_TRUST_READ                 ", "STATUS_FLG                    ", false, 1, 0));
		/**
		 * Unlike the other columns, the id is built without SinglePropertyStaticMetadata: it
		 * receives the holder, the table name and two further fixed strings directly, and is typed
		 * to CmTrustRead so it can only compare ids of this entity.
		 */
		public final IdProperty<CmTrustRead> id = new IdProperty<CmTrustRead>(this, "CM_TRUST_READ                 ", "CMTRUSTREAD ", "CM  ");

		/**
		 * Current-value side of a reference to this entity, with `isNewVersion` true and
		 * `isOldVersion` false. It pairs with a lazily built old-value counterpart so that
		 * `wasChanged` can compare the two.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			/**
			 * Created on the first `getOldValue` call and reused afterwards, so every `wasChanged`
			 * condition compares against the same old-value object.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String foreignTableName, String foreignDBName, String uniquePropertyName, boolean isKeyProperty, boolean isOptionalProperty) {
				super(propertyHolder, propertyName, foreignTableName, foreignDBName, uniquePropertyName, isKeyProperty, isOptionalProperty);
			}

			public ReferencePropertyValue getOldValue() {
				if (this.oldValue == null) {
					// The old value is a plain ReferencePropertyValue rebuilt from this property's
					// own settings, read back through the superclass getters, so it targets the
					// same holder, name, table and key flags.
					this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), super.getTableName(), super.getDbName(), super.getOwner(), super.isPKForeignKeyProperty(), super.isOptionalFKProperty());
				}
				return this.oldValue;
			}

			public Condition wasChanged() {
				// Builds the equality condition between the current and old values and negates it,
				// so the result holds when they differ.
				return this.isEqualTo(this.getOldValue()).not();
			}

			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Restricts the generic many-to-one comparison to arguments typed for this entity. Both
		 * overloads delegate to `privateEqualTo`, so an id and a reference value are compared by
		 * the same logic.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmTrustRead> {
			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String foreignTableName, String foreignDBName, String uniquePropertyName, boolean isKeyProperty, boolean isOptionalProperty) {
				super(propertyHolder, propertyName, foreignTableName, foreignDBName, uniquePropertyName, isKeyProperty, isOptionalProperty);
			}

			/**
			 * Compares the reference with a concrete id, for example one obtained from `getId`.
			 */
			public Condition isEqualTo(CmTrustRead_Id cmTrustRead) {
				return this.privateEqualTo(cmTrustRead);
			}

			/**
			 * Compares with another reference value, which is how `ReferenceProperty.wasChanged`
			 * checks against its old value.
			 */
			public Condition isEqualTo(ReferencePropertyValue cmTrustRead) {
				return this.privateEqualTo(cmTrustRead);
			}
		}

		/**
		 * Java runs instance field initializers in textual order, so this array must stay below
		 * every property it lists; moving it above them would fill it with nulls. A newly added
		 * property must also be appended here, or `getAllProperties` will not return it.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] { accountId, badgeNumber, billCycle, billDateTime, billId, businessObjectDataArea, creationDateTime, errorCode, excpMsg, manufacturer, meterReadId, meterConfigurationId, meter, name, preChkID, meterReaderRemark, readDateTime, regReadKva, regReadKvah, kvahTod1, kvahTod2, kvahTod3, kvahTod4, kvahTod5, kvahTod6, kvahTod7, kvahTod8, kvaTod1, kvaTod2, kvaTod3, kvaTod4, kvaTod5, kvaTod6, kvaTod7, kvaTod8, regReadKw, regReadKWH, kwhTod1, kwhTod2, kwhTod3, kwhTod4, kwhTod5, kwhTod6, kwhTod7, kwhTod8, sdoID, serialNumber, statusFlag, this.id };
	}

}
