/*
 * Declares the entity contract for rows of CM_AUDIT_TBL, with a typed getter per column, a key
 * getter, a DTO accessor and a shared metadata holder. EntityProperties builds one property object
 * per column from SinglePropertyStaticMetadata, using the property name plus the table and column
 * names padded with trailing blanks. ALL_PROPERTIES gathers these properties and the id for
 * getAllProperties. ReferenceProperty and ReferencePropertyValue let conditions compare references
 * to an audit row, either to another reference or to a key. The two decimal getters return
 * com.ibm.icu.math.BigDecimal, not java.math.BigDecimal, so callers needing the JDK type must
 * convert.
 */
package com.norritec.cm.domain.audit.audittable;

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

/**
 *	CM_AUDIT_TBL
 */
public interface Audittable extends SimpleKeyedBusinessEntity<Audittable>, SessionManagedEntity {
	/**
	 * Returns the key as an Audittable_Id, the same type that ReferencePropertyValue.isEqualTo
	 * accepts, so a row's key can be compared directly with a reference. The id property in
	 * EntityProperties describes the key's column.
	 */
	Audittable_Id getId();
	/**
	 *	ADDRESS
	 */
	public String getAddress2();
	/**
	 *	BADGENUMBER
	 */
	public String getBadgenumber();
	/**
	 *	BAUDRATE
	 */
	public String getBaudRate();
	/**
	 *	BILL_CYCLE_FLG
	 */
	public String getBillcycleflg();
	/**
	 *	BUSINESSCHANGEDATE
	 */
	public Date getBusinessChangeDate();
	/**
	 *	CITY
	 */
	public String getCity();
	/**
	 *	CONNECTEDMETERCOMMUPORT
	 */
	public String getConnectedmPort();
	/**
	 *	CONNECTIONCATEGORY
	 */
	public String getConcategory();
	/**
	 *	CONSUMERNUMBER
	 */
	public String getCnumber();
	/**
	 *	CREATE_DTTM
	 */
	public Date getCreatedttm();
	/**
	 *	DISCOMID
	 */
	public String getDiscomid();
	/**
	 *	DISCONNECTIONSTATUS
	 */
	public String getDisconnectionStatus();
	/**
	 *	ENERGISATIONDATE
	 */
	public Date getEnergisationDate();
	/**
	 *	ENERGYMF
	 */
	public BigDecimal getEnergyMF();
	/**
	 *	EXTERNALCTRATIO
	 */
	public String getExternalCTRatio();
	/**
	 *	EXTERNALPTRATIO
	 */
	public String getExternalPTRatio();
	/**
	 *	IMEINO
	 */
	public String getImeino();
	/**
	 *	INTERNALCTRATIO
	 */
	public String getInternalCTRatio();
	/**
	 *	INTERNALPTRATIO
	 */
	public String getInternalPTRatio();
	/**
	 *	MANUFACTURER
	 */
	public String getManufctr();
	/**
	 *	MANUFACTURERNAME
	 */
	public String getManufacturerName();
	/**
	 *	MEASUREMENTTYPE
	 */
	public String getMeasurementTp();
	/**
	 *	METERID
	 */
	public String getMeterId();
	/**
	 *	METERINSTALLATIONDATE
	 */
	public Date getMeterInstallationDate();
	/**
	 *	METERMODEL
	 */
	public String getMtrmodel();
	/**
	 *	METERNUMBER
	 */
	public String getMeterNumber();
	/**
	 *	METERUSAGETYPE
	 */
	public String getMeterUsageType();
	/**
	 *	MODEMINSTALLATIONDATE
	 */
	public Date getModemInstallationDate();
	/**
	 *	MODEMSERAILNO
	 */
	public String getModemSerailNo();
	/**
	 *	MULTIPLIER
	 */
	public String getMultiplier();
	/**
	 *	NAME
	 */
	public String getName();
	/**
	 *	ORGANISATIONTYPE
	 */
	public String getOrganisationType();
	/**
	 *	PERSONID
	 */
	public String getPersonId();
	/**
	 *	PHONENUMBER
	 */
	public String getPhoneNumber();
	/**
	 *	POSTAL
	 */
	public String getPostal();
	/**
	 *	PREMISESID
	 */
	public String getPremid();
	/**
	 *	PROTOCOLTYPE
	 */
	public String getPttype();
	/**
	 *	RECORDTYPE
	 */
	public String getRecordType();
	/**
	 *	RECORD_TYPE_FLG
	 */
	public String getRecordtpflg();
	/**
	 *	REMOVALDATETIME
	 */
	public String getRemovalDateTime();
	/**
	 *	SAID
	 */
	public String getSaId();
	/**
	 *	SANCTIONEDLOAD
	 */
	public BigDecimal getSanctionedLoad();
	/**
	 *	SERIALNUMBER
	 */
	public String getSnumber();
	/**
	 *	SERVICEPOINTID
	 */
	public String getSpid();
	/**
	 *	SIMSERIALNO
	 */
	public String getSIMSerialNo();
	/**
	 *	SIMSTATICIPADDRESS
	 */
	public String getSimipaddress();
	/**
	 *	STATUS
	 */
	public String getAliasStatusDescr();
	/**
	 *	STATUS_FLG
	 */
	public String getSTATUS_FLG();
	/**
	 *	SUBDIVISIONID
	 */
	public String getSubDivisionId();
	/**
	 *	SUPPLYTYPE
	 */
	public String getSupplyType();
	/**
	 *	TIMEOFUSE
	 */
	public String getTimeofuse();
	/**
	 *	USER_ID
	 */
	public String getUser();
	/**
	 *	VOLTAGELEVEL
	 */
	public String getVoltageLevel();
	/**
	 * 
	 * @return Returns the DTO for this entity.
	 */
	@Override
	public Audittable_DTO getDTO();
	
	/**
	 * Shared root holder, built through the private constructor, so its referencing property is
	 * null. As an interface field it is implicitly public, static and final. Code that starts a
	 * condition or property lookup from the audit entity itself can use this one instance instead
	 * of building another.
	 */
	public static final EntityProperties properties = new EntityProperties();
	
	/**
	 * Holds one metadata object per column of the audit table, plus the key. As a class nested in
	 * an interface it is implicitly static, so it needs no Audittable instance. Each instance
	 * builds its own set of property objects, and every instance holds exactly the same column
	 * list.
	 */
	public static class EntityProperties extends PropertyHolder<Audittable> {
		/**
		 * Creates a holder whose properties hang under the given referencing property, by passing
		 * it unchanged to PropertyHolder. It is the only way outside code can create a holder,
		 * because the no-argument form is private.
		 */
		public EntityProperties(Property<Audittable> referencingProperty) {
			super(referencingProperty);
		}
		/**
		 * Passes null as the referencing property, so the holder stands at the root rather than
		 * under another entity's property. Being private, it is reachable only from within
		 * Audittable, which uses it for the static properties field.
		 */
		private EntityProperties() {
			super(null);
		}
		/**
		 * Returns the lower-case name audittable, which differs from the table name CM_AUDIT_TBL
		 * used in the column metadata. Code that looks up by entity name must use this string, not
		 * the table name.
		 */
		public String getEntityName() {
			return "audittable";
		}
		/**
		 * Clones the array on each call, so callers cannot replace or reorder entries in
		 * ALL_PROPERTIES. The copy is shallow: the Property objects inside are the holder's own
		 * instances, not duplicates.
		 */
		public final Property[] getAllProperties() {
			return (Property[]) ALL_PROPERTIES.clone();
		}
		/**
		 *	ADDRESS
		 */
		public final StringProperty address2 = new StringProperty(new SinglePropertyStaticMetadata(this, "address2", 
			"CM_AUDIT_TBL                  ", "ADDRESS                       ", false, 64, 0));
		/**
		 *	BADGENUMBER
		 */
		public final StringProperty badgenumber = new StringProperty(new SinglePropertyStaticMetadata(this, "badgenumber", 
			"CM_AUDIT_TBL                  ", "BADGENUMBER                   ", false, 30, 0));
		/**
		 *	BAUDRATE
		 */
		public final StringProperty BaudRate = new StringProperty(new SinglePropertyStaticMetadata(this, "BaudRate", 
			"CM_AUDIT_TBL                  ", "BAUDRATE                      ", false, 254, 0));
		/**
		 *	BILL_CYCLE_FLG
		 */
		public final StringProperty billcycleflg = new StringProperty(new SinglePropertyStaticMetadata(this, "billcycleflg", 
			"CM_AUDIT_TBL                  ", "BILL_CYCLE_FLG                ", false, 2, 0));
		/**
		 *	BUSINESSCHANGEDATE
		 */
		public final DateProperty BusinessChangeDate = new DateProperty(new SinglePropertyStaticMetadata(this, "BusinessChangeDate", 
			"CM_AUDIT_TBL                  ", "BUSINESSCHANGEDATE            ", false, 10, 0));
		/**
		 *	CITY
		 */
		public final StringProperty city = new StringProperty(new SinglePropertyStaticMetadata(this, "city", 
			"CM_AUDIT_TBL                  ", "CITY                          ", false, 90, 0));
		/**
		 *	CONNECTEDMETERCOMMUPORT
		 */
		public final StringProperty ConnectedmPort = new StringProperty(new SinglePropertyStaticMetadata(this, "ConnectedmPort", 
			"CM_AUDIT_TBL                  ", "CONNECTEDMETERCOMMUPORT       ", false, 254, 0));
		/**
		 *	CONNECTIONCATEGORY
		 */
		public final StringProperty concategory = new StringProperty(new SinglePropertyStaticMetadata(this, "concategory", 
			"CM_AUDIT_TBL                  ", "CONNECTIONCATEGORY            ", false, 8, 0));
		/**
		 *	CONSUMERNUMBER
		 */
		public final StringProperty cnumber = new StringProperty(new SinglePropertyStaticMetadata(this, "cnumber", 
			"CM_AUDIT_TBL                  ", "CONSUMERNUMBER                ", false, 10, 0));
		/**
		 *	CREATE_DTTM
		 */
		public final DateProperty createdttm = new DateProperty(new SinglePropertyStaticMetadata(this, "createdttm", 
			"CM_AUDIT_TBL                  ", "CREATE_DTTM                   ", false, 10, 0));
		/**
		 *	DISCOMID
		 */
		public final StringProperty discomid = new StringProperty(new SinglePropertyStaticMetadata(this, "discomid", 
			"CM_AUDIT_TBL                  ", "DISCOMID                      ", false, 256, 0));
		/**
		 *	DISCONNECTIONSTATUS
		 */
		public final StringProperty DisconnectionStatus = new StringProperty(new SinglePropertyStaticMetadata(this, "DisconnectionStatus", 
			"CM_AUDIT_TBL                  ", "DISCONNECTIONSTATUS           ", false, 2, 0));
		/**
		 *	ENERGISATIONDATE
		 */
		public final DateProperty EnergisationDate = new DateProperty(new SinglePropertyStaticMetadata(this, "EnergisationDate", 
			"CM_AUDIT_TBL                  ", "ENERGISATIONDATE              ", false, 10, 0));
		/**
		 *	ENERGYMF
		 */
		public final DecimalProperty EnergyMF = new DecimalProperty(new SinglePropertyStaticMetadata(this, "EnergyMF", 
			"CM_AUDIT_TBL                  ", "ENERGYMF                      ", false, 12, 6));
		/**
		 *	EXTERNALCTRATIO
		 */
		public final StringProperty ExternalCTRatio = new StringProperty(new SinglePropertyStaticMetadata(this, "ExternalCTRatio", 
			"CM_AUDIT_TBL                  ", "EXTERNALCTRATIO               ", false, 254, 0));
		/**
		 *	EXTERNALPTRATIO
		 */
		public final StringProperty ExternalPTRatio = new StringProperty(new SinglePropertyStaticMetadata(this, "ExternalPTRatio", 
			"CM_AUDIT_TBL                  ", "EXTERNALPTRATIO               ", false, 254, 0));
		/**
		 *	IMEINO
		 */
		public final StringProperty imeino = new StringProperty(new SinglePropertyStaticMetadata(this, "imeino", 
			"CM_AUDIT_TBL                  ", "IMEINO                        ", false, 30, 0));
		/**
		 *	INTERNALCTRATIO
		 */
		public final StringProperty InternalCTRatio = new StringProperty(new SinglePropertyStaticMetadata(this, "InternalCTRatio", 
			"CM_AUDIT_TBL                  ", "INTERNALCTRATIO               ", false, 254, 0));
		/**
		 *	INTERNALPTRATIO
		 */
		public final StringProperty InternalPTRatio = new StringProperty(new SinglePropertyStaticMetadata(this, "InternalPTRatio", 
			"CM_AUDIT_TBL                  ", "INTERNALPTRATIO               ", false, 254, 0));
		/**
		 *	MANUFACTURER
		 */
		public final StringProperty manufctr = new StringProperty(new SinglePropertyStaticMetadata(this, "manufctr", 
			"CM_AUDIT_TBL                  ", "MANUFACTURER                  ", false, 10, 0));
		/**
		 *	MANUFACTURERNAME
		 */
		public final StringProperty ManufacturerName = new StringProperty(new SinglePropertyStaticMetadata(this, "ManufacturerName", 
			"CM_AUDIT_TBL                  ", "MANUFACTURERNAME              ", false, 8, 0));
		/**
		 *	MEASUREMENTTYPE
		 */
		public final StringProperty MeasurementTp = new StringProperty(new SinglePropertyStaticMetadata(this, "MeasurementTp", 
			"CM_AUDIT_TBL                  ", "MEASUREMENTTYPE               ", false, 254, 0));
		/**
		 *	METERID
		 */
		public final StringProperty MeterId = new StringProperty(new SinglePropertyStaticMetadata(this, "MeterId", 
			"CM_AUDIT_TBL                  ", "METERID                       ", false, 10, 0));
		/**
		 *	METERINSTALLATIONDATE
		 */
		public final DateProperty MeterInstallationDate = new DateProperty(new SinglePropertyStaticMetadata(this, "MeterInstallationDate", 
			"CM_AUDIT_TBL                  ", "METERINSTALLATIONDATE         ", false, 10, 0));
		/**
		 *	METERMODEL
		 */
		public final StringProperty mtrmodel = new StringProperty(new SinglePropertyStaticMetadata(this, "mtrmodel", 
			"CM_AUDIT_TBL                  ", "METERMODEL                    ", false, 8, 0));
		/**
		 *	METERNUMBER
		 */
		public final StringProperty MeterNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "MeterNumber", 
			"CM_AUDIT_TBL                  ", "METERNUMBER                   ", false, 30, 0));
		/**
		 *	METERUSAGETYPE
		 */
		public final StringProperty MeterUsageType = new StringProperty(new SinglePropertyStaticMetadata(this, "MeterUsageType", 
			"CM_AUDIT_TBL                  ", "METERUSAGETYPE                ", false, 20, 0));
		/**
		 *	MODEMINSTALLATIONDATE
		 */
		public final DateProperty ModemInstallationDate = new DateProperty(new SinglePropertyStaticMetadata(this, "ModemInstallationDate", 
			"CM_AUDIT_TBL                  ", "MODEMINSTALLATIONDATE         ", false, 20, 0));
		/**
		 *	MODEMSERAILNO
		 */
		public final StringProperty ModemSerailNo = new StringProperty(new SinglePropertyStaticMetadata(this, "ModemSerailNo", 
			"CM_AUDIT_TBL                  ", "MODEMSERAILNO                 ", false, 254, 0));
		/**
		 *	MULTIPLIER
		 */
		public final StringProperty multiplier = new StringProperty(new SinglePropertyStaticMetadata(this, "multiplier", 
			"CM_AUDIT_TBL                  ", "MULTIPLIER                    ", false, 30, 0));
		/**
		 *	NAME
		 */
		public final StringProperty name = new StringProperty(new SinglePropertyStaticMetadata(this, "name", 
			"CM_AUDIT_TBL                  ", "NAME                          ", false, 254, 0));
		/**
		 *	ORGANISATIONTYPE
		 */
		public final StringProperty OrganisationType = new StringProperty(new SinglePropertyStaticMetadata(this, "OrganisationType", 
			"CM_AUDIT_TBL                  ", "ORGANISATIONTYPE              ", false, 10, 0));
		/**
		 *	PERSONID
		 */
		public final StringProperty PersonId = new StringProperty(new SinglePropertyStaticMetadata(this, "PersonId", 
			"CM_AUDIT_TBL                  ", "PERSONID                      ", false, 10, 0));
		/**
		 *	PHONENUMBER
		 */
		public final StringProperty PhoneNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "PhoneNumber", 
			"CM_AUDIT_TBL                  ", "PHONENUMBER                   ", false, 24, 0));
		/**
		 *	POSTAL
		 */
		public final StringProperty postal = new StringProperty(new SinglePropertyStaticMetadata(this, "postal", 
			"CM_AUDIT_TBL                  ", "POSTAL                        ", false, 12, 0));
		/**
		 *	PREMISESID
		 */
		public final StringProperty premid = new StringProperty(new SinglePropertyStaticMetadata(this, "premid", 
			"CM_AUDIT_TBL                  ", "PREMISESID                    ", false, 10, 0));
		/**
		 *	PROTOCOLTYPE
		 */
		public final StringProperty pttype = new StringProperty(new SinglePropertyStaticMetadata(this, "pttype", 
			"CM_AUDIT_TBL                  ", "PROTOCOLTYPE                  ", false, 254, 0));
		/**
		 *	RECORDTYPE
		 */
		public final StringProperty RecordType = new StringProperty(new SinglePropertyStaticMetadata(this, "RecordType", 
			"CM_AUDIT_TBL                  ", "RECORDTYPE                    ", false, 100, 0));
		/**
		 *	RECORD_TYPE_FLG
		 */
		public final StringProperty recordtpflg = new StringProperty(new SinglePropertyStaticMetadata(this, "recordtpflg", 
			"CM_AUDIT_TBL                  ", "RECORD_TYPE_FLG               ", false, 2, 0));
		/**
		 *	REMOVALDATETIME
		 */
		public final StringProperty RemovalDateTime = new StringProperty(new SinglePropertyStaticMetadata(this, "RemovalDateTime", 
			"CM_AUDIT_TBL                  ", "REMOVALDATETIME               ", false, 10, 0));
		/**
		 *	SAID
		 */
		public final StringProperty SaId = new StringProperty(new SinglePropertyStaticMetadata(this, "SaId", 
			"CM_AUDIT_TBL                  ", "SAID                          ", false, 10, 0));
		/**
		 *	SANCTIONEDLOAD
		 */
		public final DecimalProperty SanctionedLoad = new DecimalProperty(new SinglePropertyStaticMetadata(this, "SanctionedLoad", 
			"CM_AUDIT_TBL                  ", "SANCTIONEDLOAD                ", false, 17, 6));
		/**
		 *	SERIALNUMBER
		 */
		public final StringProperty snumber = new StringProperty(new SinglePropertyStaticMetadata(this, "snumber", 
			"CM_AUDIT_TBL                  ", "SERIALNUMBER                  ", false, 16, 0));
		/**
		 *	SERVICEPOINTID
		 */
		public final StringProperty spid = new StringProperty(new SinglePropertyStaticMetadata(this, "spid", 
			"CM_AUDIT_TBL                  ", "SERVICEPOINTID                ", false, 10, 0));
		/**
		 *	SIMSERIALNO
		 */
		public final StringProperty SIMSerialNo = new StringProperty(new SinglePropertyStaticMetadata(this, "SIMSerialNo", 
			"CM_AUDIT_TBL                  ", "SIMSERIALNO                   ", false, 254, 0));
		/**
		 *	SIMSTATICIPADDRESS
		 */
		public final StringProperty Simipaddress = new StringProperty(new SinglePropertyStaticMetadata(this, "Simipaddress", 
			"CM_AUDIT_TBL                  ", "SIMSTATICIPADDRESS            ", false, 254, 0));
		/**
		 *	STATUS
		 */
		public final StringProperty aliasStatusDescr = new StringProperty(new SinglePropertyStaticMetadata(this, "aliasStatusDescr", 
			"CM_AUDIT_TBL                  ", "STATUS                        ", false, 60, 0));
		/**
		 *	STATUS_FLG
		 */
		public final StringProperty STATUS_FLG = new StringProperty(new SinglePropertyStaticMetadata(this, "STATUS_FLG", 
			"CM_AUDIT_TBL                  ", "STATUS_FLG                    ", false, 1, 0));
		/**
		 *	SUBDIVISIONID
		 */
		public final StringProperty SubDivisionId = new StringProperty(new SinglePropertyStaticMetadata(this, "SubDivisionId", 
			"CM_AUDIT_TBL                  ", "SUBDIVISIONID                 ", false, 50, 0));
		/**
		 *	SUPPLYTYPE
		 */
		public final StringProperty SupplyType = new StringProperty(new SinglePropertyStaticMetadata(this, "SupplyType", 
			"CM_AUDIT_TBL                  ", "SUPPLYTYPE                    ", false, 8, 0));
		/**
		 *	TIMEOFUSE
		 */
		public final StringProperty timeofuse = new StringProperty(new SinglePropertyStaticMetadata(this, "timeofuse", 
			"CM_AUDIT_TBL                  ", "TIMEOFUSE                     ", false, 30, 0));
		/**
		 *	USER_ID
		 */
		public final StringProperty user = new StringProperty(new SinglePropertyStaticMetadata(this, "user", 
			"CM_AUDIT_TBL                  ", "USER_ID                       ", false, 8, 0));
		/**
		 *	VOLTAGELEVEL
		 */
		public final StringProperty VoltageLevel = new StringProperty(new SinglePropertyStaticMetadata(this, "VoltageLevel", 
			"CM_AUDIT_TBL                  ", "VOLTAGELEVEL                  ", false, 8, 0));
	
		/**
		 * Describes the primary key: the table name, the padded key column name AUDITPK and a
		 * further padded code are passed as written. It is declared last among the properties and
		 * is also the last entry of ALL_PROPERTIES.
		 */
		public final IdProperty<Audittable> id =
			new IdProperty<Audittable>(this, "CM_AUDIT_TBL                  ", "AUDITPK     ", "CM  ");
	
		/**
		 * Lists all 53 column properties in declaration order, followed by id, for 54 entries. It
		 * must stay below every field it names, because an instance initializer cannot refer by
		 * simple name to a field declared later. A new column property must also be added here, or
		 * getAllProperties will leave it out.
		 */
		private final Property[] ALL_PROPERTIES = {
			address2, badgenumber, BaudRate, billcycleflg, BusinessChangeDate, city, ConnectedmPort, concategory, 
			cnumber, createdttm, discomid, DisconnectionStatus, EnergisationDate, EnergyMF, ExternalCTRatio, ExternalPTRatio, 
			imeino, InternalCTRatio, InternalPTRatio, manufctr, ManufacturerName, MeasurementTp, MeterId, MeterInstallationDate, 
			mtrmodel, MeterNumber, MeterUsageType, ModemInstallationDate, ModemSerailNo, multiplier, name, OrganisationType, 
			PersonId, PhoneNumber, postal, premid, pttype, RecordType, recordtpflg, RemovalDateTime, 
			SaId, SanctionedLoad, snumber, spid, SIMSerialNo, Simipaddress, aliasStatusDescr, STATUS_FLG, 
			SubDivisionId, SupplyType, timeofuse, user, VoltageLevel,
			id};
	
		/**
		 * A reference to an audit row that also tracks an old value. The current reference is this
		 * object, while the old one is a separate ReferencePropertyValue built from the same
		 * settings. wasChanged compares the two, and the version flags mark this object as the new
		 * side.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			/**
			 * Stays null until the first getOldValue call, then is kept, so every later call
			 * returns the same object.
			 */
			private ReferencePropertyValue oldValue;
	
			/**
			 * Passes all seven arguments unchanged to ReferencePropertyValue; nothing is stored
			 * here until getOldValue runs.
			 */
			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String ownerTableName, boolean isPKForeignKey, boolean isOptionalFK) {
				super(propertyHolder, propertyName, tableName, dbName, ownerTableName, isPKForeignKey, isOptionalFK);
			}
	
			/**
			 * Builds the old value from this object's own holder, name, table, database name,
			 * owner and both key flags, so the two values describe the same reference. The old
			 * value is a plain ReferencePropertyValue, so it carries neither this class's version
			 * flags nor its own old value.
			 */
			public ReferencePropertyValue getOldValue() {
				// Lazy creation means the old value object exists only once something asks for it,
				// such as wasChanged.
				if (oldValue ==null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}
	
			/**
			 * Builds an equality condition between the current reference and its old value, then
			 * negates it. It returns a Condition object rather than a boolean, and the first call
			 * also creates the old value through getOldValue.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}
	
			/**
			 * Fixed at false: this object always stands for the current value, never the old one.
			 */
			public boolean isOldVersion() {
				return false;
			}
			/**
			 * Fixed at true, the counterpart of isOldVersion; getOldValue supplies the old side
			 * instead.
			 */
			public boolean isNewVersion() {
				return true;
			}
		}
	
		/**
		 * A many-to-one value that points at an audit row. Both isEqualTo overloads delegate to
		 * the inherited privateEqualTo, so this type can be compared with another reference or
		 * with a key.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<Audittable> {
			/**
			 * Takes the holder, property name, table, database name, owner table and two flags for
			 * whether the key is a foreign key and whether the foreign key is optional. All seven
			 * are passed on unchanged.
			 */
			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String ownerTableName, boolean isPKForeignKey, boolean isOptionalFK) {
				super(propertyHolder, propertyName, tableName, dbName, ownerTableName, isPKForeignKey, isOptionalFK);
			}
	
			/**
			 * Compares with another reference value; wasChanged uses it with the old value as the
			 * argument.
			 */
			public Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}
	
			/**
			 * Compares with a key of the type returned by getId, so a condition can be checked
			 * against a specific audit row.
			 */
			public Condition isEqualTo(Audittable_Id key) {
				return privateEqualTo(key);
			}

			/**
			 * Returns CM_AUDIT_TBL without the trailing blanks that the column and key metadata
			 * carry.
			 */
			public String getReferencedTableName() {
				return "CM_AUDIT_TBL";
			}
		}
	}
}
