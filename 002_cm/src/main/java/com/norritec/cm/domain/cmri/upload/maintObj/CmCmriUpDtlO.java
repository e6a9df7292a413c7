/*
 * Describes one upload detail record as a read-only set of getters. They cover account, agent,
 * device and location text, a read timestamp, register readings in kVA, kVAh, kW and kWh with
 * eight numbered TOD slots each, and upload status and error text. The nested EntityProperties
 * holds one property object per column of CM_CMRIUP_DTL_O, and each object pairs the Java property
 * name with its column name. Callers reach these objects through the shared static properties
 * instance to build query conditions, and getAllProperties returns them in one ordered array.
 * ReferenceProperty and ReferencePropertyValue build conditions on many-to-one references to this
 * entity, including whether such a reference was changed.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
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
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface CmCmriUpDtlO extends
		SimpleKeyedBusinessEntity<CmCmriUpDtlO>, SessionManagedEntity {

	/**
	 * Interface fields are implicitly static and final, so this one holder is shared by all
	 * callers. It is built with the private constructor, which gives it no referencing property,
	 * so it is the root holder rather than one reached through another entity's reference.
	 */
	public final static EntityProperties properties = new EntityProperties();

	/**
	 * The key type returned here is the one that ReferencePropertyValue.isEqualTo(CmCmriUpDtlO_Id)
	 * accepts, so an id read from one record can be compared directly against a reference column.
	 */
	public CmCmriUpDtlO_Id getId();

	public String getAccountId();

	public String getAddRemark();

	public String getAgentId();

	public String getAgentName();

	public String getBadgeNumber();

	public String getBillCycle();

	public String getBillMonth();

	public String getCmriMacId();

	public String getDevId();

	public String getErrorCode();

	public String getExcpMsg();

	public String getGroupCd();

	public String getImageId();

	public String getImeiNo();

	public String getLatitude();

	public String getLongitude();

	public String getMeterLocation();

	public String getMeterMake();

	public String getMeterType();

	public String getMeterReadId();

	public String getMeterReadSource();

	/**
	 * This getter returns BigInteger while its metadata is an IntegerProperty, so callers get an
	 * arbitrary-size integer rather than an int or long.
	 */
	public BigInteger getMeterReadUploadStagingId();

	public String getMtrsrlno();

	public String getMeterConfigurationId();

	public String getMeter();

	public String getOpticalCableAvailability();

	public String getOpticalPortWorking();

	public String getPreChkID();

	public String getMeterReaderRemark();

	/**
	 * The value is the platform's DateTime type, not a java.time type, and matches the
	 * DateTimeProperty readDateTime declared below.
	 */
	public DateTime getReadDateTime();

	/**
	 * All reading getters use com.ibm.icu.math.BigDecimal from the import, which is a different
	 * class from java.math.BigDecimal. Code that mixes these values with standard-library
	 * arithmetic has to convert between the two explicitly.
	 */
	public BigDecimal getRegReadKva();

	public BigDecimal getRegReadKvah();

	/**
	 * The eight kvahTod getters run in sequence from 1 to 8, and each one matches a
	 * REG_READ_KVAH_TODn column of the same number. The kvaTod and kwhTod groups below follow the
	 * same pattern.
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

	public BigDecimal getRegReadKWH();

	public BigDecimal getKwhTod1();

	public BigDecimal getKwhTod2();

	public BigDecimal getKwhTod3();

	public BigDecimal getKwhTod4();

	public BigDecimal getKwhTod5();

	public BigDecimal getKwhTod6();

	public BigDecimal getKwhTod7();

	public BigDecimal getKwhTod8();

	public String getRemark();

	public String getSdoID();

	public String getSerialNumber();

	public String getServicePointId();

	public String getUploadStatus();

	public DateTime getUploadDttm();

	/**
	 * Returns the record's values in its DTO type; which fields the DTO carries is decided by
	 * CmCmriUpDtlO_DTO, not here.
	 */
	public CmCmriUpDtlO_DTO getDTO();

	/**
	 * Each field initializer passes this to SinglePropertyStaticMetadata, so every property object
	 * is tied to the holder instance that created it. Because Java runs instance field
	 * initializers in textual order, all property fields exist before ALL_PROPERTIES collects
	 * them.
	 */
	public static class EntityProperties extends PropertyHolder<CmCmriUpDtlO> {

		/**
		 * Passes the given referencing property up to PropertyHolder so that this set of
		 * properties can be reached from another entity's property. The static instance above
		 * passes null instead.
		 */
		public EntityProperties(Property<CmCmriUpDtlO> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Private, so the no-argument form is only used to build the shared static properties
		 * instance.
		 */
		private EntityProperties() {
			super(null);
		}

		/**
		 * The entity name is the interface name with a lowercase first letter, and it is
		 * independent of the table name used in the metadata.
		 */
		public String getEntityName() {
			return "cmCmriUpDtlO";
		}

		/**
		 * Cloning the array means a caller that reorders or overwrites entries in the result
		 * cannot disturb the holder's own array. The property objects inside are the same
		 * instances the fields hold.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}
		/**
		 * Each string property passes SinglePropertyStaticMetadata the holder, the Java property
		 * name, the table name, the column name, a boolean and two numbers. The table and column
		 * strings are padded with trailing spaces and are passed exactly as written.
		 */
		public final StringProperty accountId =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"accountId",
								"CM_CMRIUP_DTL_O               ",
								"ACCT_ID                       ",
								false, 10, 0));
		public final StringProperty addRemark =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"addRemark",
								"CM_CMRIUP_DTL_O               ",
								"ADD_REMARK                    ",
								false, 100, 0));
		public final StringProperty agentId =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"agentId",
								"CM_CMRIUP_DTL_O               ",
								"AGENT_ID                      ",
								false, 20, 0));
		public final StringProperty agentName =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"agentName",
								"CM_CMRIUP_DTL_O               ",
								"AGENT_NAME                    ",
								false, 254, 0));
		public final StringProperty badgeNumber =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"badgeNumber",
								"CM_CMRIUP_DTL_O               ",
								"BADGE_NBR                     ",
								false, 30, 0));
		public final StringProperty billCycle =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"billCycle",
								"CM_CMRIUP_DTL_O               ",
								"BILL_CYC_CD                   ",
								false, 4, 0));
		public final StringProperty billMonth =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"billMonth",
								"CM_CMRIUP_DTL_O               ",
								"BILL_MONTH                    ",
								false, 20, 0));
		public final StringProperty cmriMacId =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"cmriMacId",
								"CM_CMRIUP_DTL_O               ",
								"CMRI_MAC_ID                   ",
								false, 30, 0));
		public final StringProperty devId =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"devId",
								"CM_CMRIUP_DTL_O               ",
								"DEV_ID                        ",
								false, 20, 0));
		public final StringProperty errorCode =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"errorCode",
								"CM_CMRIUP_DTL_O               ",
								"ERROR_CODE                    ",
								false, 20, 0));
		public final StringProperty excpMsg =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"excpMsg",
								"CM_CMRIUP_DTL_O               ",
								"EXCP_MSG                      ",
								false, 2000, 0));
		public final StringProperty groupCd =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"groupCd",
								"CM_CMRIUP_DTL_O               ",
								"GRP_CD                        ",
								false, 254, 0));
		public final StringProperty imageId =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"imageId",
								"CM_CMRIUP_DTL_O               ",
								"IMAGE_ID                      ",
								false, 50, 0));
		public final StringProperty imeiNo =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"imeiNo",
								"CM_CMRIUP_DTL_O               ",
								"IMEI_NO                       ",
								false, 100, 0));
		public final StringProperty latitude =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"latitude",
								"CM_CMRIUP_DTL_O               ",
								"LATITUDE                      ",
								false, 50, 0));
		public final StringProperty longitude =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"longitude",
								"CM_CMRIUP_DTL_O               ",
								"LONGITUDE                     ",
								false, 50, 0));
		public final StringProperty meterLocation =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"meterLocation",
								"CM_CMRIUP_DTL_O               ",
								"METER_LOCATION                ",
								false, 50, 0));
		public final StringProperty meterMake =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"meterMake",
								"CM_CMRIUP_DTL_O               ",
								"METER_MAKE                    ",
								false, 20, 0));
		public final StringProperty meterType =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"meterType",
								"CM_CMRIUP_DTL_O               ",
								"METER_TYPE                    ",
								false, 50, 0));
		/**
		 * The property name and the column name can differ: meterReadId reads from MR_ID, and
		 * meterReadSource below reads from MR_SOURCE_CD. Query code refers to the property, while
		 * the metadata carries the column.
		 */
		public final StringProperty meterReadId =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"meterReadId",
								"CM_CMRIUP_DTL_O               ",
								"MR_ID                         ",
								false, 12, 0));
		public final StringProperty meterReadSource =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"meterReadSource",
								"CM_CMRIUP_DTL_O               ",
								"MR_SOURCE_CD                  ",
								false, 12, 0));
		/**
		 * This is the only IntegerProperty in the holder, which matches the BigInteger returned by
		 * getMeterReadUploadStagingId.
		 */
		public final IntegerProperty meterReadUploadStagingId =
				new IntegerProperty(
						new SinglePropertyStaticMetadata(
								this,
								"meterReadUploadStagingId",
								"CM_CMRIUP_DTL_O               ",
								"MR_STAGE_UP_ID                ",
								false, 12, 0));
		public final StringProperty mtrsrlno =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"mtrsrlno",
								"CM_CMRIUP_DTL_O               ",
								"MTRSRLNO                      ",
								false, 17, 0));
		public final StringProperty meterConfigurationId =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"meterConfigurationId",
								"CM_CMRIUP_DTL_O               ",
								"MTR_CONFIG_ID                 ",
								false, 10, 0));
		/**
		 * The property is named meter, but it is bound to the MTR_ID column and holds a plain
		 * String, not a related entity.
		 */
		public final StringProperty meter =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"meter",
								"CM_CMRIUP_DTL_O               ",
								"MTR_ID                        ",
								false, 10, 0));
		public final StringProperty opticalCableAvailability =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"opticalCableAvailability",
								"CM_CMRIUP_DTL_O               ",
								"OPT_CABLE_AVAIL               ",
								false, 50, 0));
		public final StringProperty opticalPortWorking =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"opticalPortWorking",
								"CM_CMRIUP_DTL_O               ",
								"OPT_PORT_WORK                 ",
								false, 50, 0));
		public final StringProperty preChkID =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"preChkID",
								"CM_CMRIUP_DTL_O               ",
								"PRE_CHK_ID                    ",
								false, 12, 0));
		/**
		 * meterReaderRemark is bound to READER_REM_CD, a column distinct from the REMARK and
		 * ADD_REMARK columns behind remark and addRemark.
		 */
		public final StringProperty meterReaderRemark =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"meterReaderRemark",
								"CM_CMRIUP_DTL_O               ",
								"READER_REM_CD                 ",
								false, 4, 0));
		/**
		 * Declared as a DateTimeProperty, so conditions built on it compare DateTime values rather
		 * than strings.
		 */
		public final DateTimeProperty readDateTime =
				new DateTimeProperty(
						new SinglePropertyStaticMetadata(
								this,
								"readDateTime",
								"CM_CMRIUP_DTL_O               ",
								"READ_DTTM                     ",
								false,  26, 0));
		/**
		 * Every DecimalProperty from here through kwhTod8 passes the same two numbers, 15 and 6.
		 * The reading columns are therefore described identically, whichever unit or TOD slot they
		 * hold.
		 */
		public final DecimalProperty regReadKva =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"regReadKva",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KVA                  ",
								false, 15, 6));
		public final DecimalProperty regReadKvah =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"regReadKvah",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KVAH                 ",
								false, 15, 6));
		/**
		 * The TOD properties use short names such as kvahTod1, while their columns keep the
		 * REG_READ_ prefix, for example REG_READ_KVAH_TOD1.
		 */
		public final DecimalProperty kvahTod1 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kvahTod1",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KVAH_TOD1            ",
								false, 15, 6));
		public final DecimalProperty kvahTod2 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kvahTod2",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KVAH_TOD2            ",
								false, 15, 6));
		public final DecimalProperty kvahTod3 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kvahTod3",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KVAH_TOD3            ",
								false, 15, 6));
		public final DecimalProperty kvahTod4 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kvahTod4",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KVAH_TOD4            ",
								false, 15, 6));
		public final DecimalProperty kvahTod5 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kvahTod5",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KVAH_TOD5            ",
								false, 15, 6));
		public final DecimalProperty kvahTod6 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kvahTod6",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KVAH_TOD6            ",
								false, 15, 6));
		public final DecimalProperty kvahTod7 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kvahTod7",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KVAH_TOD7            ",
								false, 15, 6));
		public final DecimalProperty kvahTod8 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kvahTod8",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KVAH_TOD8            ",
								false, 15, 6));
		public final DecimalProperty kvaTod1 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kvaTod1",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KVA_TOD1             ",
								false, 15, 6));
		public final DecimalProperty kvaTod2 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kvaTod2",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KVA_TOD2             ",
								false, 15, 6));
		public final DecimalProperty kvaTod3 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kvaTod3",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KVA_TOD3             ",
								false, 15, 6));
		public final DecimalProperty kvaTod4 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kvaTod4",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KVA_TOD4             ",
								false, 15, 6));
		public final DecimalProperty kvaTod5 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kvaTod5",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KVA_TOD5             ",
								false, 15, 6));
		public final DecimalProperty kvaTod6 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kvaTod6",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KVA_TOD6             ",
								false, 15, 6));
		public final DecimalProperty kvaTod7 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kvaTod7",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KVA_TOD7             ",
								false, 15, 6));
		public final DecimalProperty kvaTod8 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kvaTod8",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KVA_TOD8             ",
								false, 15, 6));
		public final DecimalProperty regReadKw =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"regReadKw",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KW                   ",
								false, 15, 6));
		/**
		 * The property name string "regReadKWH" keeps the field's exact capitalisation, which
		 * differs from the lowercase "w" in regReadKw above.
		 */
		public final DecimalProperty regReadKWH =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"regReadKWH",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KWH                  ",
								false, 15, 6));
		public final DecimalProperty kwhTod1 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kwhTod1",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KWH_TOD1             ",
								false, 15, 6));
		public final DecimalProperty kwhTod2 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kwhTod2",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KWH_TOD2             ",
								false, 15, 6));
		public final DecimalProperty kwhTod3 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kwhTod3",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KWH_TOD3             ",
								false, 15, 6));
		public final DecimalProperty kwhTod4 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kwhTod4",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KWH_TOD4             ",
								false, 15, 6));
		public final DecimalProperty kwhTod5 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kwhTod5",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KWH_TOD5             ",
								false, 15, 6));
		public final DecimalProperty kwhTod6 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kwhTod6",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KWH_TOD6             ",
								false, 15, 6));
		public final DecimalProperty kwhTod7 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kwhTod7",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KWH_TOD7             ",
								false, 15, 6));
		public final DecimalProperty kwhTod8 =
				new DecimalProperty(
						new SinglePropertyStaticMetadata(
								this,
								"kwhTod8",
								"CM_CMRIUP_DTL_O               ",
								"REG_READ_KWH_TOD8             ",
								false, 15, 6));
		public final StringProperty remark =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"remark",
								"CM_CMRIUP_DTL_O               ",
								"REMARK                        ",
								false, 254, 6));
		public final StringProperty sdoID =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"sdoID",
								"CM_CMRIUP_DTL_O               ",
								"SDO_ID                        ",
								false, 10, 0));
		public final StringProperty serialNumber =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"serialNumber",
								"CM_CMRIUP_DTL_O               ",
								"SERIAL_NBR                    ",
								false, 16, 0));
		public final StringProperty servicePointId =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"servicePointId",
								"CM_CMRIUP_DTL_O               ",
								"SP_ID                         ",
								false, 10, 0));
		/**
		 * uploadStatus maps to the UPD_STATUS column. Its getter returns a String, and the
		 * metadata passes 1 as its first number.
		 */
		public final StringProperty uploadStatus =
				new StringProperty(
						new SinglePropertyStaticMetadata(
								this,
								"uploadStatus",
								"CM_CMRIUP_DTL_O               ",
								"UPD_STATUS                    ",
								false, 1, 0));
		public final DateTimeProperty uploadDttm =
				new DateTimeProperty(
						new SinglePropertyStaticMetadata(
								this,
								"uploadDttm",
								"CM_CMRIUP_DTL_O               ",
								"UPLOAD_DTTM                   ",
								false,  6, 0));

		/**
		 * The id property is not built from SinglePropertyStaticMetadata. Its constructor takes
		 * the holder, the table name and two further strings directly, and it is the last entry in
		 * ALL_PROPERTIES.
		 */
		public final IdProperty<CmCmriUpDtlO> id =
				new IdProperty<>(
						this,
						"CM_CMRIUP_DTL_O               ",
						"CMCMRIUPDTLP",
						"CM  "
						);

		/**
		 * This is an instance field, not a static one, so each EntityProperties instance collects
		 * its own property objects. It must stay below every property field: if it were moved
		 * above them, the initializers would run first and the array would be filled with nulls.
		 */
		private final Property[] ALL_PROPERTIES  =
				{
			    accountId,
			    addRemark,
			    agentId,
			    agentName,
			    badgeNumber,
			    billCycle,
			    billMonth,
			    cmriMacId,
			    devId,
			    errorCode,
			    excpMsg,
			    groupCd,
			    imageId,
			    imeiNo,
			    latitude,
			    longitude,
			    meterLocation,
			    meterMake,
			    meterType,
			    meterReadId,
			    meterReadSource,
			    meterReadUploadStagingId,
			    mtrsrlno,
			    meterConfigurationId,
			    meter,
			    opticalCableAvailability,
			    opticalPortWorking,
			    preChkID,
			    meterReaderRemark,
			    readDateTime,
			    regReadKva,
			    regReadKvah,
			    kvahTod1,
			    kvahTod2,
			    kvahTod3,
			    kvahTod4,
			    kvahTod5,
			    kvahTod6,
			    kvahTod7,
			    kvahTod8,
			    kvaTod1,
			    kvaTod2,
			    kvaTod3,
			    kvaTod4,
			    kvaTod5,
			    kvaTod6,
			    kvaTod7,
			    kvaTod8,
			    regReadKw,
			    regReadKWH,
			    kwhTod1,
			    kwhTod2,
			    kwhTod3,
			    kwhTod4,
			    kwhTod5,
			    kwhTod6,
			    kwhTod7,
			    kwhTod8,
			    remark,
			    sdoID,
			    serialNumber,
			    servicePointId,
			    uploadStatus,
			    uploadDttm,
			    id
			};


		// Properties can be used to form conditions in queries
		// Example: myRefProperty.isEqualTo(otherRefProperty)
		public static class ReferenceProperty extends ReferencePropertyValue
		{
			/**
			 * Passes every argument unchanged to ReferencePropertyValue. The same arguments are
			 * reused later to build the old-value object.
			 */
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isPKForeignKeyProperty, boolean isOptionalFKProperty) {
				super(holder, propertyName, tableName, dbName, owner, isPKForeignKeyProperty, isOptionalFKProperty);
			}

			/**
			 * Created on the first call to getOldValue and then cached, so later calls return the
			 * same object.
			 */
			private ReferencePropertyValue oldValue ;
			/**
			 * The old value is built with this object's own holder, names, owner and flags, so it
			 * refers to the same reference column as this property.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Builds an equality condition between this value and its old value through the
			 * ReferencePropertyValue overload of isEqualTo, then negates it. The resulting
			 * condition holds when the reference differs from its old value.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * Always answers false here and true in isNewVersion, which marks this object as the
			 * current-value side of the comparison made in wasChanged.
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
		 * Binds ManyToOnePropertyValue to CmCmriUpDtlO, so these conditions describe references
		 * that point at this entity.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmCmriUpDtlO>
		{
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isPKForeignKeyProperty, boolean isOptionalFKProperty) {
				super(holder, propertyName, tableName, dbName, owner, isPKForeignKeyProperty, isOptionalFKProperty);
			}

			/**
			 * Both isEqualTo overloads hand off to the inherited privateEqualTo. The public
			 * signatures limit the comparison to another reference value or to a CmCmriUpDtlO_Id
			 * key.
			 */
			public Condition isEqualTo(ReferencePropertyValue newValue) {
				return privateEqualTo(newValue);
			}

			/**
			 * Accepts a key object, so a condition can be built from an id without first loading
			 * the referenced record.
			 */
			public Condition isEqualTo(CmCmriUpDtlO_Id newValue) {
				return privateEqualTo(newValue);
			}
		}

	}

}
