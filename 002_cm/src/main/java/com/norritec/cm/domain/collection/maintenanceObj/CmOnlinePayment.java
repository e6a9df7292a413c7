/*
 * Describes an online payment record kept in table CM_ONLINE_PAYMENT. The record holds accounting
 * and creation dates, account and check identifiers, external batch, reference, source and
 * transmission ids, a payer name, an amount, remarks, a status flag, a tender type and control
 * ids. The nested EntityProperties gives each getter's value a property object that carries its
 * table and column name, and the static properties field exposes one shared instance of it.
 * ReferenceProperty and ReferencePropertyValue let a many-to-one link to an online payment be
 * compared with another link, with a CmOnlinePayment_Id, or with its own old value.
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

/**
 * Online Payment
 */
public interface CmOnlinePayment extends SimpleKeyedBusinessEntity<CmOnlinePayment>, SessionManagedEntity {
    /**
     * Holds one typed property object per column plus the id, each built with this holder as its
     * owner; getEntityName and getAllProperties report the holder's entity name and its full
     * property list.
     */
    public static class EntityProperties extends PropertyHolder<CmOnlinePayment> {

        /**
         * Passes the given referencing property on to PropertyHolder; the private constructor
         * below is the variant that passes null.
         */
        public EntityProperties(Property<CmOnlinePayment> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Passes null as the referencing property and is used by the interface's static properties
         * field; being private, it can be called only from code inside CmOnlinePayment, because
         * Java lets an enclosing type reach private members of its nested classes.
         */
        private EntityProperties() {
            super(null);
        }

        /**
         * Same literal as CmOnlinePayment_DTO.entityName and CmOnlinePayment_Id.getEntityName;
         * changing one without the others leaves them out of step.
         */
        public String getEntityName() {
            return "cmOnlinePayment";
        }

        /**
         * Returns a copy of the array, so a caller that replaces or nulls entries changes only its
         * own copy; the property objects inside are still the shared instances.
         */
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

        /**
         * Each property gets static metadata: this holder, the Java property name, the table and
         * column names padded with spaces to 30 characters, a flag that is false for every column
         * here, and two numbers; for excpMsg, micrId, name and remarks, the first number equals
         * the size the DTO passes to modifyVarCharString.
         */
        public final DateProperty accountingDate = 
                new DateProperty(
                    new SinglePropertyStaticMetadata(
                        this,
                        "accountingDate",
                        "CM_ONLINE_PAYMENT             ",
                        "ACCOUNTING_DT                 ",
                        false,
                        10,
                        0));

        public final StringProperty accountId = 
                new StringProperty(
                    new SinglePropertyStaticMetadata(
                        this,
                        "accountId",
                        "CM_ONLINE_PAYMENT             ",
                        "ACCT_ID                       ",
                        false,
                        10,
                        0));

        public final StringProperty checkNumber = 
                new StringProperty(
                    new SinglePropertyStaticMetadata(
                        this,
                        "checkNumber",
                        "CM_ONLINE_PAYMENT             ",
                        "CHECK_NBR                     ",
                        false,
                        10,
                        0));

        public final DateTimeProperty creationDateTime = 
                new DateTimeProperty(
                    new SinglePropertyStaticMetadata(
                        this,
                        "creationDateTime",
                        "CM_ONLINE_PAYMENT             ",
                        "CRE_DTTM                      ",
                        false,
                        26,
                        0));

        public final StringProperty depositControlId = 
                new StringProperty(
                    new SinglePropertyStaticMetadata(
                        this,
                        "depositControlId",
                        "CM_ONLINE_PAYMENT             ",
                        "DEP_CTL_ID                    ",
                        false,
                        10,
                        0));

        /**
         * Declared with 2000, the largest size in the holder and the same limit that setExcpMsg in
         * the DTO applies.
         */
        public final StringProperty excpMsg = 
                new StringProperty(
                    new SinglePropertyStaticMetadata(
                        this,
                        "excpMsg",
                        "CM_ONLINE_PAYMENT             ",
                        "EXCP_MSG                      ",
                        false,
                        2000,
                        0));

        public final StringProperty externalBatchId = 
                new StringProperty(
                    new SinglePropertyStaticMetadata(
                        this,
                        "externalBatchId",
                        "CM_ONLINE_PAYMENT             ",
                        "EXT_BATCH_ID                  ",
                        false,
                        30,
                        0));

        public final StringProperty externalReferenceId = 
                new StringProperty(
                    new SinglePropertyStaticMetadata(
                        this,
                        "externalReferenceId",
                        "CM_ONLINE_PAYMENT             ",
                        "EXT_REFERENCE_ID              ",
                        false,
                        30,
                        0));

        public final StringProperty externalSourceId = 
                new StringProperty(
                    new SinglePropertyStaticMetadata(
                        this,
                        "externalSourceId",
                        "CM_ONLINE_PAYMENT             ",
                        "EXT_SOURCE_ID                 ",
                        false,
                        30,
                        0));

        public final StringProperty externalTransmissionId = 
                new StringProperty(
                    new SinglePropertyStaticMetadata(
                        this,
                        "externalTransmissionId",
                        "CM_ONLINE_PAYMENT             ",
                        "EXT_TRANSMIT_ID               ",
                        false,
                        30,
                        0));

        public final StringProperty micrId = 
                new StringProperty(
                    new SinglePropertyStaticMetadata(
                        this,
                        "micrId",
                        "CM_ONLINE_PAYMENT             ",
                        "MICR_ID                       ",
                        false,
                        30,
                        0));

        /**
         * The property is called name but its column is NAME1, and STRUCTURE in the maintenance
         * class uses the column name, so a lookup there needs NAME1, not name.
         */
        public final StringProperty name = 
                new StringProperty(
                    new SinglePropertyStaticMetadata(
                        this,
                        "name",
                        "CM_ONLINE_PAYMENT             ",
                        "NAME1                         ",
                        false,
                        40,
                        0));

        /**
         * The only MoneyProperty, and the only entry whose second number is 2 instead of 0; the
         * DTO starts this field at Money.ZERO rather than null.
         */
        public final MoneyProperty paymentAmount = 
                new MoneyProperty(
                    new SinglePropertyStaticMetadata(
                        this,
                        "paymentAmount",
                        "CM_ONLINE_PAYMENT             ",
                        "PAY_AMT                       ",
                        false,
                        15,
                        2));

        /**
         * Separate from the key: paymentId maps to PAY_ID, while the key column ONLINE_PAY_ID is
         * reached through id.
         */
        public final StringProperty paymentId = 
                new StringProperty(
                    new SinglePropertyStaticMetadata(
                        this,
                        "paymentId",
                        "CM_ONLINE_PAYMENT             ",
                        "PAY_ID                        ",
                        false,
                        12,
                        0));

        public final StringProperty remarks = 
                new StringProperty(
                    new SinglePropertyStaticMetadata(
                        this,
                        "remarks",
                        "CM_ONLINE_PAYMENT             ",
                        "REMARKS                       ",
                        false,
                        80,
                        0));

        public final StringProperty statusFlag = 
                new StringProperty(
                    new SinglePropertyStaticMetadata(
                        this,
                        "statusFlag",
                        "CM_ONLINE_PAYMENT             ",
                        "STATUS_FLG                    ",
                        false,
                        1,
                        0));

        public final StringProperty tenderType = 
                new StringProperty(
                    new SinglePropertyStaticMetadata(
                        this,
                        "tenderType",
                        "CM_ONLINE_PAYMENT             ",
                        "TENDER_TYPE_CD                ",
                        false,
                        4,
                        0));

        public final StringProperty tenderControlId = 
                new StringProperty(
                    new SinglePropertyStaticMetadata(
                        this,
                        "tenderControlId",
                        "CM_ONLINE_PAYMENT             ",
                        "TNDR_CTL_ID                   ",
                        false,
                        10,
                        0));

        public final DateTimeProperty transmissionDateTime = 
                new DateTimeProperty(
                    new SinglePropertyStaticMetadata(
                        this,
                        "transmissionDateTime",
                        "CM_ONLINE_PAYMENT             ",
                        "TRANSMIT_DTTM                 ",
                        false,
                        26,
                        0));

        /**
         * The key is described by IdProperty rather than SinglePropertyStaticMetadata; its column
         * name appears as ONLINE_PAY_ID in CmOnlinePayment_Id.getFieldName.
         */
        public final IdProperty<CmOnlinePayment> id = 
                new IdProperty(
                    this,
                    "CM_ONLINE_PAYMENT             ",
                    "CMONLINEPAYM",
                    "CM  ");

        /**
         * Must come after every property field: instance initializers run in source order, so
         * declaring it earlier would fill the array with nulls. A new property must be added here
         * too, or getAllProperties will not report it.
         */
        private final Property[] ALL_PROPERTIES = new Property[] {
            accountingDate,
            accountId,
            checkNumber,
            creationDateTime,
            depositControlId,
            excpMsg,
            externalBatchId,
            externalReferenceId,
            externalSourceId,
            externalTransmissionId,
            micrId,
            name,
            paymentAmount,
            paymentId,
            remarks,
            statusFlag,
            tenderType,
            tenderControlId,
            transmissionDateTime,
            id
            };

        /**
         * A many-to-one link to an online payment as it stands now, paired with a lazily built
         * view of the same column that stands for its previous value, so a condition can test
         * whether the link changed.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {

            /**
             * Null until getOldValue first runs, then reused by every later call.
             */
            private ReferencePropertyValue oldValue;
            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, 
                    String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Builds the old-value view from this property's own holder, name, table, column,
             * owner and key and optional flags, so both views address the same column.
             */
            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), 
                            getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }

            /**
             * Gives a Condition that holds when the current link is not equal to the old one,
             * built by negating isEqualTo against getOldValue.
             */
            public Condition wasChanged() {
                return (isEqualTo(getOldValue())).not();
            }

            /**
             * Marks this object as the current-value side; the object returned by getOldValue is a
             * plain ReferencePropertyValue and lacks these overrides.
             */
            public boolean isOldVersion() {
                return false;
            }

            public boolean isNewVersion() {
                return true;
            }
        }

        /**
         * Base view of a many-to-one column typed to CmOnlinePayment, whose equality conditions
         * accept only another such link or a CmOnlinePayment_Id.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmOnlinePayment> {

            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, 
                    String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Both overloads delegate to the inherited privateEqualTo; the typed parameters limit
             * at compile time what a caller can compare against.
             */
            public Condition isEqualTo(ReferencePropertyValue other) {
                return privateEqualTo(other);
            }

            public Condition isEqualTo(CmOnlinePayment_Id id) {
                return privateEqualTo(id);
            }

        }
    }

    /**
     * Interface fields are implicitly public, static and final, so every use of
     * CmOnlinePayment.properties shares this one holder.
     */
    public static final EntityProperties properties = new EntityProperties();

    /**
     * Narrows the key to CmOnlinePayment_Id, a string id whose field is ONLINE_PAY_ID.
     */
    CmOnlinePayment_Id getId();

    public Date getAccountingDate();

    public String getAccountId();

    public String getCheckNumber();

    public DateTime getCreationDateTime();

    public String getDepositControlId();

    public String getExcpMsg();

    public String getExternalBatchId();

    public String getExternalReferenceId();

    public String getExternalSourceId();

    public String getExternalTransmissionId();

    public String getMicrId();

    public String getName();

    public Money getPaymentAmount();

    public String getPaymentId();

    public String getRemarks();

    public String getStatusFlag();

    public String getTenderType();

    public String getTenderControlId();

    public DateTime getTransmissionDateTime();

    /**
     * Returns the DTO form of the entity, whose setters for excpMsg, micrId, name and remarks
     * apply size limits and whose newEntity casts back to CmOnlinePayment.
     */
    public CmOnlinePayment_DTO getDTO();
}
