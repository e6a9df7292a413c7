package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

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

/**
 * Meter ID MDM Changing Bean table
 * 
 */
public interface CmAmrMeterInfo extends SimpleKeyedBusinessEntity<CmAmrMeterInfo>, SessionManagedEntity {
    /**
     * Shared root holder for building conditions on this entity. The private constructor gives it
     * no referencing property.
     */
    public static final EntityProperties properties = new EntityProperties();

    /**
     * Key of this record, backed by the MTRCHANGIDPK column declared in EntityProperties.
     */
    public CmAmrMeterInfo_Id getId();

    /**
     * Unique identifier of the specific MDM batch cycle file
     */
    public String getJobId();

    /**
     * Indicates the logical grouping of meter records according to operating utility 
     * responsibilities in the MDM importer table.
     */
    public String getDivision();

    /**
     * Account identifier associated with the service point. 
     */
    public String getAccountId();

    /**
     * User-defined identifier used by consumers, point of sale systems, field 
       personnel, and back-end systems for a point of attachment.
     */
    public String getServicePointId();

    /**
     * Unique meter serial number.
     */
    public String getSerialNumber();

    /**
     * Name of the manufacturer.
     */
    public String getManufacturer();

    /**
     * Name of the meter measurement splinter.
     */
    public String getMeasurementType();

    /**
     * Name of the meter model code.
     */
    public String getModel();

    /**
     * Name of the meter communication protocol splinter.
     */
    public String getProtocol();

    /**
     * Internal current transformer ratio.
     */
    public String getIntCtRatio();

    /**
     * Internal potential transformer ratio.
     */
    public String getIntPtRatio();

    /**
     * External current transformer ratio.
     */
    public String getExtCtRatio();

    /**
     * External potential transformer ratio.
     */
    public String getExtPtRatio();

    /**
     * Name of the meter communication interface code.
     */
    public String getBaudRate();

    /**
     * Effective date/time of the meter installation, or removal. In this case it 
       refers to the effective date/time of the meter removal.
     */
    public DateTime getEffectiveDateTime();

    /**
     * Removal date/time of the meter from service.
     */
    public DateTime getRemovalDateTime();

    /**
     * data type that pertains to the model status of the meter.
     */
    public String getMtrUsageType();

    /**
     * The date/time at which the record was sent to the MDAS system.
     */
    public DateTime getUpdateDateTime();

    /**
     * Detial or summary record indicator.
     */
    public String getRecordType();

    /**
     * CIS Status code.
     */
    public String getStatusFlag();

    /**
     * Date/time that this record was created in the MDM system.
     */
    public DateTime getCreationDateTime();

    /**
     * Attribute staging nethod with the relate record in general control table.
     */
    public CmAttributeOnchange_Id getOnchangeId();

    /**
     * Attribute staging nethod with the relate record in general control table.
     */
    public CmAttributeOnchange fetchOnchange();

    /**
     * Copy of this record's values as a CmAmrMeterInfo_DTO.
     */
    public CmAmrMeterInfo_DTO getDTO();

    /**
     * Property metadata for table CM_AMRMTR, one field per column. Each entry gives the property
     * name, table, column, a flag and a length, e.g. jobId is column JOB_ID with length 30. Table
     * and column strings are space-padded to 30 characters; new entries should keep the same form.
     * The DTO setters that pass a length repeat these numbers, so a length change here should be
     * made there too.
     */
    public static class EntityProperties extends PropertyHolder<CmAmrMeterInfo> {
        /**
         * Unique identifier of the specific MDM batch cycle file
         */
        public final StringProperty jobId = new StringProperty(new SinglePropertyStaticMetadata(this, "jobId",
                "CM_AMRMTR                     ", "JOB_ID                        ", false, 30, 0));
        /**
         * Indicates the logical grouping of meter records according to operating utility
         * responsibilities in the MDM importer table.
         */
        public final StringProperty division = new StringProperty(new SinglePropertyStaticMetadata(this, "division",
                "CM_AMRMTR                     ", "CIS_DIVISION                  ", false, 5, 0));
        /**
         * Account identifier associated with the service point.
         */
        public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(this, "accountId",
                "CM_AMRMTR                     ", "ACCT_ID                       ", false, 10, 0));
        /**
         * User-defined identifier used by consumers, point of sale systems, field
           personnel, and back-end systems for a point of attachment.
         */
        public final StringProperty servicePointId = new StringProperty(new SinglePropertyStaticMetadata(this,
                "servicePointId", "CM_AMRMTR                     ", "SP_ID                         ", false, 10, 0));
        /**
         * Unique meter serial number.
         */
        public final StringProperty serialNumber = new StringProperty(new SinglePropertyStaticMetadata(this,
                "serialNumber", "CM_AMRMTR                     ", "SERIAL_NBR                    ", false, 16, 0));
        /**
         * Name of the manufacturer.
         */
        public final StringProperty manufacturer = new StringProperty(new SinglePropertyStaticMetadata(this,
                "manufacturer", "CM_AMRMTR                     ", "MFG_CD                        ", false, 8, 0));
        /**
         * Name of the meter measurement splinter.
         */
        public final StringProperty measurementType = new StringProperty(new SinglePropertyStaticMetadata(this,
                "measurementType", "CM_AMRMTR                     ", "MEASURE_TYP                   ", false, 8, 0));
        /**
         * Name of the meter model code.
         */
        public final StringProperty model = new StringProperty(new SinglePropertyStaticMetadata(this, "model",
                "CM_AMRMTR                     ", "MODEL_CD                      ", false, 8, 0));
        /**
         * Name of the meter communication protocol splinter.
         */
        public final StringProperty protocol = new StringProperty(new SinglePropertyStaticMetadata(this, "protocol",
                "CM_AMRMTR                     ", "PROTOCOL_CD                   ", false, 8, 0));
        /**
         * Internal current transformer ratio.
         */
        public final StringProperty intCtRatio = new StringProperty(new SinglePropertyStaticMetadata(this, "intCtRatio",
                "CM_AMRMTR                     ", "I_CT_RATIO                    ", false, 16, 0));
        /**
         * Internal potential transformer ratio.
         */
        public final StringProperty intPtRatio = new StringProperty(new SinglePropertyStaticMetadata(this, "intPtRatio",
                "CM_AMRMTR                     ", "I_PT_RATIO                    ", false, 16, 0));
        /**
         * External current transformer ratio.
         */
        public final StringProperty extCtRatio = new StringProperty(new SinglePropertyStaticMetadata(this, "extCtRatio",
                "CM_AMRMTR                     ", "E_CT_RATIO                    ", false, 16, 0));
        /**
         * External potential transformer ratio.
         */
        public final StringProperty extPtRatio = new StringProperty(new SinglePropertyStaticMetadata(this, "extPtRatio",
                "CM_AMRMTR                     ", "E_PT_RATIO                    ", false, 16, 0));
        /**
         * Name of the meter communication interface code.
         */
        public final StringProperty baudRate = new StringProperty(new SinglePropertyStaticMetadata(this, "baudRate",
                "CM_AMRMTR                     ", "BAUD_RT                       ", false, 16, 0));
        /**
         * Effective date/time of the meter installation, or removal. In this case it
           refers to the effective date/time of the meter removal.
         */
        public final DateTimeProperty effectiveDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
                "effectiveDateTime", "CM_AMRMTR                     ", "EFF_DTTM                      ", false, 26, 0));
        /**
         * Removal date/time of the meter from service.
         */
        public final DateTimeProperty removalDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
                "removalDateTime", "CM_AMRMTR                     ", "REMOVAL_DTTM                  ", false, 26, 0));
        /**
         * data type that pertains to the model status of the meter.
         */
        public final StringProperty mtrUsageType = new StringProperty(new SinglePropertyStaticMetadata(this,
                "mtrUsageType", "CM_AMRMTR                     ", "MTR_USAGE_TYP                 ", false, 16, 0));
        /**
         * The date/time at which the record was sent to the MDAS system.
         */
        public final DateTimeProperty updateDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
                "updateDateTime", "CM_AMRMTR                     ", "UPDATE_DTTM                   ", false, 26, 0));
        /**
         * Detial or summary record indicator.
         */
        public final StringProperty recordType = new StringProperty(new SinglePropertyStaticMetadata(this, "recordType",
                "CM_AMRMTR                     ", "RECORD_TYP                    ", false, 1, 0));
        /**
         * CIS Status code.
         */
        public final StringProperty statusFlag = new StringProperty(new SinglePropertyStaticMetadata(this, "statusFlag",
                "CM_AMRMTR                     ", "STATUS_FLG                    ", false, 1, 0));
        /**
         * Date/time that this record was created in the MDM system.
         */
        public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
                "creationDateTime", "CM_AMRMTR                     ", "CRE_DTTM                      ", false, 26, 0));
        /**
         * Attribute staging nethod with the relate record in general control table.
         */
        public final CmAttributeOnchange.EntityProperties.ReferenceProperty onchangeId = new CmAttributeOnchange.EntityProperties.ReferenceProperty(this,
                "onchangeId", "CM_AMRMTR                     ", "ONCHANGID_FK", "CM  ", false, true);
        /**
         * Key property over the MTRCHANGIDPK column with owner code "CM  ", whose trailing spaces
         * are part of the value. It is listed last in ALL_PROPERTIES.
         */
        public final IdProperty<CmAmrMeterInfo> id = new IdProperty(this, "CM_AMRMTR                     ",
                "MTRCHANGIDPK", "CM  ");

        /**
         * A reference that always presents itself as the new version of a value. It keeps a
         * separate old value for change checks.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(final PropertyHolder propertyHolder, final String propertyName,
                    final String tableName, final String foreignKeyName, final String ownerCode,
                    final boolean isPKForeignKeyProperty, final boolean isOptionalFKProperty) {
                super(propertyHolder, propertyName, tableName, foreignKeyName, ownerCode, isPKForeignKeyProperty,
                        isOptionalFKProperty);
            }

            /**
             * Builds the old value on first call with the same holder, name, table, column, owner
             * and flags as this property. Later calls return that same cached instance.
             */
            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
                            getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }

            /**
             * True when the current reference is not equal to the old value. It relies on
             * getOldValue, so the old value is created if it does not exist yet.
             */
            public Condition wasChanged() {
                return isEqualTo(getOldValue()).not();
            }

            /**
             * Fixed at false, paired with isNewVersion below.
             */
            public boolean isOldVersion() {
                return false;
            }

            /**
             * Fixed at true; this property never acts as the old version.
             */
            public boolean isNewVersion() {
                return true;
            }
        }

        /**
         * Many-to-one value pointing at a CmAmrMeterInfo. The two isEqualTo overloads let a
         * condition compare it with a key or with another reference value.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmAmrMeterInfo> {

            public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName,
                    String foreignKeyName, String ownerCode, boolean isPKForeignKeyProperty,
                    boolean isOptionalFKProperty) {
                super(propertyHolder, propertyName, tableName, foreignKeyName, ownerCode, isPKForeignKeyProperty,
                        isOptionalFKProperty);
            }

            /**
             * Condition comparing this reference with the given key.
             */
            public Condition isEqualTo(CmAmrMeterInfo_Id id) {
                return privateEqualTo(id);
            }

            /**
             * Condition comparing this reference with another reference value, as wasChanged does
             * with the old value.
             */
            public Condition isEqualTo(ReferencePropertyValue rpv) {
                return privateEqualTo(rpv);
            }
        }

        /**
         * Returns a new CmAttributeOnchange holder reached through onchangeId on every call.
         * Conditions built on it refer to the record linked from this one.
         */
        public final CmAttributeOnchange.EntityProperties lookOnOnchange() {
            return (new CmAttributeOnchange.EntityProperties(onchangeId));
        }

        /**
         * Every property declared above must also be listed here, or getAllProperties leaves it
         * out. The array must stay below the fields it names, because Java rejects a forward
         * reference in a field initializer. onchangeId and id come after the column properties.
         */
        private final Property[] ALL_PROPERTIES = { jobId, division, accountId, servicePointId, serialNumber,
                manufacturer, measurementType, model, protocol, intCtRatio, intPtRatio, extCtRatio,extPtRatio,
                baudRate, effectiveDateTime, removalDateTime, mtrUsageType, updateDateTime, recordType, statusFlag,
                creationDateTime, onchangeId, id };

        /**
         * Root holder with no referencing property. Being private, it is used only for the static
         * properties field.
         */
        private EntityProperties() {
            super(null);
        }

        /**
         * Holder reached through another entity's reference. Conditions built from it apply to the
         * record that reference points at.
         */
        public EntityProperties(final Property<CmAmrMeterInfo> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * @return this bean's name as a string
         */
        public String getEntityName() {
            // Must equal the name used by CmAmrMeterInfo_DTO.entityName and
            // CmAmrMeterInfo_Id.getEntityName.
            return "cmAmrMeterInfo";
        }

        public final Property[] getAllProperties() {
            // Returns a copy of the array, so callers cannot replace or reorder the shared
            // entries. The property objects inside are still the same instances.
            return ALL_PROPERTIES.clone();
        }
    }
}
