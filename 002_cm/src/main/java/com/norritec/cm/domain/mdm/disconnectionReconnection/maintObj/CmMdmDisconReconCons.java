/*
 * Describes a stored record keyed by CmMdmDisconReconCons_Id. The interface declares only getters
 * for each stored value, plus getDTO. Its nested EntityProperties holder binds each value to a
 * table column through one property object per field. The shared static properties instance is
 * built with no referencing property, while the public constructor lets another holder reach these
 * properties through a reference. ReferenceProperty and ReferencePropertyValue build
 * change-handling Conditions that compare a reference to this entity against a cached old value or
 * against an id.
 */
package com.norritec.cm.domain.mdm.disconnectionReconnection.maintObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CmMdmDisconReconCons extends SimpleKeyedBusinessEntity<CmMdmDisconReconCons>, SessionManagedEntity {
	/**
	 * Interface fields are implicitly public, static and final, so every use of
	 * CmMdmDisconReconCons.properties shares this one holder instance.
	 */
	static final EntityProperties properties = new EntityProperties();

	public CmMdmDisconReconCons_Id getId();

	public java.lang.String getAccountId();

	public java.lang.String getBadgeNumber();

	public java.lang.String getBatchControl();

	/**
	 * Returned as BigInteger, although EntityProperties describes this column with an
	 * IntegerProperty of length 10; getMobileNo follows the same pairing.
	 */
	public java.math.BigInteger getBatchNumber();

	public java.lang.String getBillCycle();

	public java.lang.String getToDoCaseId();

	public java.lang.String getCircleName();

	public com.norritec.base.api.datatypes.DateTime getCreationDateTime();

	public com.norritec.base.api.datatypes.DateTime getDisconnectionDateTime();

	public java.lang.String getDisconReconFlg();

	public java.lang.String getExcpMsg();

	public com.norritec.base.api.datatypes.DateTime getExpirationDateTime();

	public java.lang.String getGroupCd();

	public java.lang.String getManufacturer();

	public java.math.BigInteger getMobileNo();

	public java.lang.String getMeterConfigurationId();

	public java.lang.String getMeterConfigurationType();

	public java.lang.String getMeter();

	public java.lang.String getMeterType();

	public java.lang.String getName();

	public java.lang.String getOutboundMessageId();

	/**
	 * This is the ICU com.ibm.icu.math.BigDecimal, not java.math.BigDecimal, so values must be
	 * converted before mixing with JDK decimal arithmetic.
	 */
	public com.ibm.icu.math.BigDecimal getOutstandingAmount();

	public java.lang.String getPersonId();

	public java.lang.String getPremiseId();

	public com.norritec.base.api.datatypes.DateTime getReconDttm();

	public java.lang.String getRequestType();

	public java.lang.String getSdoID();

	public java.lang.String getSdoName();

	public java.lang.String getSerialNumber();

	public java.lang.String getServicePointId();

	/**
	 * Returns CmMdmDisconReconCons_DTO, the same type that the maintenance class's
	 * beforeChangeRoot and beforeAddRoot cast incoming DTOs to.
	 */
	public CmMdmDisconReconCons_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CmMdmDisconReconCons> {

		/**
		 * Reached only from the interface's static properties field, which Java allows because the
		 * constructor is inside the same top-level type. It passes null as the referencing
		 * property.
		 */
		private EntityProperties() {
			super(null);
		}

		/**
		 * Forwards the caller's Property unchanged to PropertyHolder, so these column properties
		 * can be reached through another holder's reference.
		 */
		public EntityProperties(Property<CmMdmDisconReconCons> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Uses a property-style name with a lower-case first letter, unlike the upper-case table
		 * name repeated in every metadata entry below.
		 */
		public java.lang.String getEntityName() {
			return "cmMdmDisconReconCons";
		}

		/**
		 * Returns a copy of the array, so a caller that overwrites or reorders elements cannot
		 * change the holder's own list. The Property objects inside are the same instances.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Each metadata entry takes this holder, the property name, the table and column names
		 * padded with trailing spaces, a false flag and two numbers. The column name ACCT_ID
		 * matches the ACCT_ID field in the maintenance class's STRUCTURE.
		 */
		public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(this, "accountId",
				"CM_MDM_DISCON_RECON_CONS      ", "ACCT_ID                       ", false, 10, 0));

		public final StringProperty badgeNumber = new StringProperty(new SinglePropertyStaticMetadata(this,
				"badgeNumber", "CM_MDM_DISCON_RECON_CONS      ", "BADGE_NBR                     ", false, 30, 0));

		public final StringProperty batchControl = new StringProperty(new SinglePropertyStaticMetadata(this,
				"batchControl", "CM_MDM_DISCON_RECON_CONS      ", "BATCH_CD                      ", false, 8, 0));

		/**
		 * An IntegerProperty here, while getBatchNumber returns BigInteger and STRUCTURE uses a
		 * BigIntegerRowField for BATCH_NBR.
		 */
		public final IntegerProperty batchNumber = new IntegerProperty(new SinglePropertyStaticMetadata(this,
				"batchNumber", "CM_MDM_DISCON_RECON_CONS      ", "BATCH_NBR                     ", false, 10, 0));

		public final StringProperty billCycle = new StringProperty(new SinglePropertyStaticMetadata(this, "billCycle",
				"CM_MDM_DISCON_RECON_CONS      ", "BILL_CYC_CD                   ", false, 4, 0));

		public final StringProperty toDoCaseId = new StringProperty(new SinglePropertyStaticMetadata(this,
				"toDoCaseId", "CM_MDM_DISCON_RECON_CONS      ", "CASE_ID                       ", false, 10, 0));

		public final StringProperty circleName = new StringProperty(new SinglePropertyStaticMetadata(this,
				"circleName", "CM_MDM_DISCON_RECON_CONS      ", "CIRCLE_NAME                   ", false, 254, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
				"creationDateTime", "CM_MDM_DISCON_RECON_CONS      ", "CRE_DTTM                      ", false, 26, 0));

		public final DateTimeProperty disconnectionDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(
				this, "disconnectionDateTime", "CM_MDM_DISCON_RECON_CONS      ", "DISCON_DTTM                   ",
				false, 26, 0));

		public final StringProperty disconReconFlg = new StringProperty(new SinglePropertyStaticMetadata(this,
				"disconReconFlg", "CM_MDM_DISCON_RECON_CONS      ", "DISCON_RECON_FLG              ", false, 20, 0));

		/**
		 * At 2000, this has the largest first number of any entry; the 254 entries for circleName,
		 * groupCd, name and sdoName come next.
		 */
		public final StringProperty excpMsg = new StringProperty(new SinglePropertyStaticMetadata(this, "excpMsg",
				"CM_MDM_DISCON_RECON_CONS      ", "EXCP_MSG                      ", false, 2000, 0));

		public final DateTimeProperty expirationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
				"expirationDateTime", "CM_MDM_DISCON_RECON_CONS      ", "EXPIRE_DTTM                   ", false, 26, 0));

		public final StringProperty groupCd = new StringProperty(new SinglePropertyStaticMetadata(this, "groupCd",
				"CM_MDM_DISCON_RECON_CONS      ", "GRP_CD                        ", false, 254, 0));

		public final StringProperty manufacturer = new StringProperty(new SinglePropertyStaticMetadata(this,
				"manufacturer", "CM_MDM_DISCON_RECON_CONS      ", "MFG_CD                        ", false, 8, 0));

		public final IntegerProperty mobileNo = new IntegerProperty(new SinglePropertyStaticMetadata(this, "mobileNo",
				"CM_MDM_DISCON_RECON_CONS      ", "MOBILE_NO                     ", false, 10, 0));

		public final StringProperty meterConfigurationId = new StringProperty(new SinglePropertyStaticMetadata(this,
				"meterConfigurationId", "CM_MDM_DISCON_RECON_CONS      ", "MTR_CONFIG_ID                 ", false, 10,
				0));

		public final StringProperty meterConfigurationType = new StringProperty(new SinglePropertyStaticMetadata(this,
				"meterConfigurationType", "CM_MDM_DISCON_RECON_CONS      ", "MTR_CONFIG_TY_CD              ", false, 12,
				0));

		public final StringProperty meter = new StringProperty(new SinglePropertyStaticMetadata(this, "meter",
				"CM_MDM_DISCON_RECON_CONS      ", "MTR_ID                        ", false, 10, 0));

		public final StringProperty meterType = new StringProperty(new SinglePropertyStaticMetadata(this, "meterType",
				"CM_MDM_DISCON_RECON_CONS      ", "MTR_TYPE_CD                   ", false, 8, 0));

		public final StringProperty name = new StringProperty(new SinglePropertyStaticMetadata(this, "name",
				"CM_MDM_DISCON_RECON_CONS      ", "NAME                          ", false, 254, 0));

		public final StringProperty outboundMessageId = new StringProperty(new SinglePropertyStaticMetadata(this,
				"outboundMessageId", "CM_MDM_DISCON_RECON_CONS      ", "OUTMSG_ID                     ", false, 12, 0));

		/**
		 * The only entry whose last number is nonzero: 15 and 2, against 0 everywhere else.
		 */
		public final DecimalProperty outstandingAmount = new DecimalProperty(new SinglePropertyStaticMetadata(this,
				"outstandingAmount", "CM_MDM_DISCON_RECON_CONS      ", "OUTSTANDING_AMT               ", false, 15, 2));

		public final StringProperty personId = new StringProperty(new SinglePropertyStaticMetadata(this, "personId",
				"CM_MDM_DISCON_RECON_CONS      ", "PER_ID                        ", false, 10, 0));

		public final StringProperty premiseId = new StringProperty(new SinglePropertyStaticMetadata(this, "premiseId",
				"CM_MDM_DISCON_RECON_CONS      ", "PREM_ID                       ", false, 10, 0));

		public final DateTimeProperty reconDttm = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
				"reconDttm", "CM_MDM_DISCON_RECON_CONS      ", "RECON_DTTM                    ", false, 26, 0));

		public final StringProperty requestType = new StringProperty(new SinglePropertyStaticMetadata(this,
				"requestType", "CM_MDM_DISCON_RECON_CONS      ", "REQUEST_TYPE                  ", false, 13, 0));

		public final StringProperty sdoID = new StringProperty(new SinglePropertyStaticMetadata(this, "sdoID",
				"CM_MDM_DISCON_RECON_CONS      ", "SDO_ID                        ", false, 10, 0));

		public final StringProperty sdoName = new StringProperty(new SinglePropertyStaticMetadata(this, "sdoName",
				"CM_MDM_DISCON_RECON_CONS      ", "SDO_NAME                      ", false, 254, 0));

		public final StringProperty serialNumber = new StringProperty(new SinglePropertyStaticMetadata(this,
				"serialNumber", "CM_MDM_DISCON_RECON_CONS      ", "SERIAL_NBR                    ", false, 16, 0));

		public final StringProperty servicePointId = new StringProperty(new SinglePropertyStaticMetadata(this,
				"servicePointId", "CM_MDM_DISCON_RECON_CONS      ", "SP_ID                         ", false, 10, 0));

		/**
		 * Built differently from the column properties: it takes the table name and two further
		 * padded strings rather than a SinglePropertyStaticMetadata.
		 */
		public final IdProperty<CmMdmDisconReconCons> id = new IdProperty(this, "CM_MDM_DISCON_RECON_CONS      ",
				"CMMDMDISCON ", "CM  ");

		/**
		 * Represents the new side of a reference: isNewVersion answers true and isOldVersion
		 * answers false. It keeps a plain ReferencePropertyValue as its old-side companion.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName,
					String dbName, String owner, boolean isInPK, boolean optional) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, optional);
			}

			/**
			 * Created on the first call from this object's own holder, names, owner and key flags,
			 * then cached. Later calls, and every wasChanged, therefore compare against the same
			 * instance.
			 */
			public ReferencePropertyValue getOldValue() {
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(getPropertyHolder(), this.getPropertyName(),
							this.getTableName(), this.getDbName(), this.getOwner(), isPKForeignKeyProperty(),
							isOptionalFKProperty());
				}
				return this.oldValue;
			}

			/**
			 * Negates the isEqualTo Condition against the cached old value, so the result holds
			 * when the reference differs from it.
			 */
			public Condition wasChanged() {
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
		 * Narrows ManyToOnePropertyValue so isEqualTo accepts only another reference to this
		 * entity or a CmMdmDisconReconCons_Id. Both overloads delegate to privateEqualTo.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmMdmDisconReconCons> {
			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName,
					String dbName, String owner, boolean isInPK, boolean optional) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, optional);
			}

			public Condition isEqualTo(CmMdmDisconReconCons.EntityProperties.ReferencePropertyValue operand) {
				return privateEqualTo(operand);
			}

			public Condition isEqualTo(CmMdmDisconReconCons_Id operand) {
				return privateEqualTo(operand);
			}
		}

		/**
		 * Declared after every property field because instance fields initialize in textual order;
		 * placed above them, the array would capture null entries. It holds the 30 column
		 * properties plus id, and neither nested class.
		 */
		private final Property[] ALL_PROPERTIES = { accountId, badgeNumber, batchControl, batchNumber, billCycle,
				toDoCaseId, circleName, creationDateTime, disconnectionDateTime, disconReconFlg, excpMsg,
				expirationDateTime, groupCd, manufacturer, mobileNo, meterConfigurationId, meterConfigurationType,
				meter, meterType, name, outboundMessageId, outstandingAmount, personId, premiseId, reconDttm,
				requestType, sdoID, sdoName, serialNumber, servicePointId, id };
	}

}
