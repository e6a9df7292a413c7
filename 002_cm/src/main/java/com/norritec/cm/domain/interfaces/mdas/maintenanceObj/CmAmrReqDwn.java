/*
 * Describes the CM_AMR_REQ_DWN request-download record in two layers. The interface declares
 * getters for one record, and the nested EntityProperties holder has one property object per
 * column, used to build conditions and change checks. Each property is built with its name, table,
 * column, a length and a flags value, and is then gathered in ALL_PROPERTIES, which
 * getAllProperties hands out as a copy. The static properties instance is the root holder. Other
 * holders are made with a referencing property, so another entity's properties can be reached
 * through a reference, as lookOnServicePoint does for the service point. ReferenceProperty pairs
 * the current reference value with an old value, built on first use, to express change conditions.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;

/**
 * This is the Entity interface class for the CM Amr Request Download Maintenance Object.
 */
public interface CmAmrReqDwn extends SimpleKeyedBusinessEntity<CmAmrReqDwn>, SessionManagedEntity {

    /**
     * Shared root holder, created once when the interface is initialized. Fields of an interface
     * are implicitly public, static and final, so every caller sees this same instance. It uses
     * the private constructor, so its referencing property is null.
     */
    static final EntityProperties properties = new EntityProperties();

    /**
     * This is the typed identifier for this entity.
     */
    CmAmrReqDwn_Id getId();

    String getBatchJobId();

    String getDwnldId();

    String getDivision();

    String getBillCycle();

    Date getWindowStartDate();

    Date getWindowEndDate();

    String getAccountId();

    String getMeter();

    String getBadgeNumber();

    String getManufacturer();

    String getSerialNumber();

    DateTime getReadDateTime();

    String getGroupCd();

    String getOutboundMessageId();

    String getFinalBillFlg();

    String getReqDwnldStatus();

    DateTime getCreationDateTime();

    String getPreChkID();

    String getRemark();

    String getAmrOrCmri();

    /**
     * Returns the related service point entity itself. The DTO keeps only its ServicePoint_Id and
     * resolves it through fetchServicePoint.
     */
    ServicePoint getServicePoint();

    /**
     * This method will return a representation of this class that is appropriate to use outside of the entity/domain layer.
     */
    CmAmrReqDwn_DTO getDTO();

    /**
     * Nested in an interface, this class is implicitly public and static. Its property fields are
     * instance fields, so each holder, root or referenced, gets its own set, bound to itself
     * through the this argument.
     */
    static class EntityProperties extends PropertyHolder<CmAmrReqDwn> {

        /**
         * Private, so the only root holder is the static properties field. Passing null tells the
         * PropertyHolder base that no reference leads to this holder.
         */
        private EntityProperties() {
            super(null);
        }

        /**
         * Builds a holder reached through referencingProperty, the same way lookOnServicePoint
         * builds a ServicePoint holder from servicePointId.
         */
        public EntityProperties(Property<CmAmrReqDwn> referencingProperty) {
            super(referencingProperty);
        }

        @Override
        public String getEntityName() {
            // Same name that CmAmrReqDwn_DTO.entityName returns for this entity.
            return "cmAmrReqDwn";
        }

        @Override
        public final Property[] getAllProperties() {
            // Returns a fresh copy of the array, so a caller that reorders or overwrites entries
            // in its copy leaves ALL_PROPERTIES unchanged. The copy is shallow, so the property
            // objects themselves are shared.
            return ALL_PROPERTIES.clone();
        }

        /**
         * Current value of a reference to this entity. It reports itself as the new version and
         * compares against a separate old-value object to tell whether the reference changed.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {

            public ReferenceProperty(
                    PropertyHolder propertyHolder,
                    String propertyName,
                    String tableName,
                    String dbName,
                    String owner,
                    boolean isInPK,
                    boolean isOptional) {
                super(propertyHolder,
                        propertyName,
                        tableName,
                        dbName, 
                        owner,
                        isInPK,
                        isOptional);
            }

            /**
             * Created on the first getOldValue call and reused afterwards, so wasChanged always
             * compares against the same instance.
             */
            private ReferencePropertyValue oldValue;

            public ReferencePropertyValue getOldValue(){
                if (oldValue == null){
                    // Built from this property's own holder, name, table, column, owner and key
                    // flags, so the old value addresses the same column. As a plain
                    // ReferencePropertyValue it does not carry the version overrides of this
                    // class.
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }

            @Override
            public Condition wasChanged() {
                // The condition holds when the current reference differs from the old value; it is
                // the negation of the equality test from isEqualTo.
                return isEqualTo(getOldValue()).not();
            }

            /**
             * This object stands for the current value, so it answers false here and true to
             * isNewVersion. The old value comes from getOldValue instead.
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
         * Many-to-one property value for a reference to this entity. The two isEqualTo overloads
         * limit comparisons to another reference of this entity type or to a CmAmrReqDwn_Id.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmAmrReqDwn> {

            public ReferencePropertyValue(
                    PropertyHolder propertyHolder,
                    String propertyName,
                    String tableName,
                    String dbName,
                    String owner,
                    boolean isInPK,
                    boolean isOptional) {
                super(propertyHolder,
                      propertyName,
                      tableName,
                      dbName, 
                      owner,
                      isInPK,
                      isOptional);
            }

            /**
             * Both overloads pass their argument to the inherited privateEqualTo. Java picks the
             * overload by static type, so a CmAmrReqDwn_Id argument goes to the one below.
             */
            public Condition isEqualTo(CmAmrReqDwn.EntityProperties.ReferencePropertyValue value) {
                return privateEqualTo(value);
            }

            /**
             * Compares the reference against a fixed key value rather than against another
             * property.
             */
            public Condition isEqualTo(CmAmrReqDwn_Id id) {
                return privateEqualTo(id);
            }

        }

        /**
         * Each property gets its name, the table name, the column name, a boolean that is false
         * for every property here, a length and a flags value. The table and column strings carry
         * trailing spaces and are passed exactly as they stand.
         */
        public final StringProperty batchJobId = new StringProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "batchJobId",
                        "CM_AMR_REQ_DWN                ",
                        "BATCH_JOB_ID                  ",
                        false,
                        14,
                        0)// Flags
        );

        /**
         * Length 12 matches the limit that setDwnldId passes to modifyVarCharString in
         * CmAmrReqDwn_DTO.
         */
        public final StringProperty dwnldId = new StringProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "dwnldId",
                        "CM_AMR_REQ_DWN                ",
                        "DWNLD_ID                      ",
                        false,
                        12,
                        0)// Flags
        );

        public final StringProperty division = new StringProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "division",
                        "CM_AMR_REQ_DWN                ",
                        "CIS_DIVISION                  ",
                        false,
                        5,
                        0)// Flags
        );

        public final StringProperty billCycle = new StringProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "billCycle",
                        "CM_AMR_REQ_DWN                ",
                        "BILL_CYC_CD                   ",
                        false,
                        4,
                        0)// Flags
        );

        public final DateProperty windowStartDate = new DateProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "windowStartDate",
                        "CM_AMR_REQ_DWN                ",
                        "WIN_START_DT                  ",
                        false,
                        10,
                        0)// Flags
        );

        public final DateProperty windowEndDate = new DateProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "windowEndDate",
                        "CM_AMR_REQ_DWN                ",
                        "WIN_END_DT                    ",
                        false,
                        10,
                        0)// Flags
        );

        public final StringProperty accountId = new StringProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "accountId",
                        "CM_AMR_REQ_DWN                ",
                        "ACCT_ID                       ",
                        false,
                        10,
                        0)// Flags
        );

        public final StringProperty meter = new StringProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "meter",
                        "CM_AMR_REQ_DWN                ",
                        "MTR_ID                        ",
                        false,
                        10,
                        0)// Flags
        );

        public final StringProperty badgeNumber = new StringProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "badgeNumber",
                        "CM_AMR_REQ_DWN                ",
                        "BADGE_NBR                     ",
                        false,
                        30,
                        0)// Flags
        );

        public final StringProperty manufacturer = new StringProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "manufacturer",
                        "CM_AMR_REQ_DWN                ",
                        "MFG_CD                        ",
                        false,
                        8,
                        0)// Flags
        );

        /**
         * Length 16 is the same limit that setSerialNumber uses in the DTO.
         */
        public final StringProperty serialNumber = new StringProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "serialNumber",
                        "CM_AMR_REQ_DWN                ",
                        "SERIAL_NBR                    ",
                        false,
                        16,
                        0)// Flags
        );

        public final DateTimeProperty readDateTime = new DateTimeProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "readDateTime",
                        "CM_AMR_REQ_DWN                ",
                        "READ_DTTM                     ",
                        false,
                        26,
                        0)// Flags
        );

        /**
         * Length 254, as for remark; setGroupCd in the DTO passes the same 254.
         */
        public final StringProperty groupCd = new StringProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "groupCd",
                        "CM_AMR_REQ_DWN                ",
                        "GRP_CD                        ",
                        false,
                        254,
                        0)// Flags
        );

        public final StringProperty outboundMessageId = new StringProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "outboundMessageId",
                        "CM_AMR_REQ_DWN                ",
                        "OUTMSG_ID                     ",
                        false,
                        12,
                        0)// Flags
        );

        public final StringProperty finalBillFlg = new StringProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "finalBillFlg",
                        "CM_AMR_REQ_DWN                ",
                        "FINAL_BILL_FLG                ",
                        false,
                        1,
                        0)// Flags
        );

        public final StringProperty reqDwnldStatus = new StringProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "reqDwnldStatus",
                        "CM_AMR_REQ_DWN                ",
                        "REQ_DWNLD_STATUS              ",
                        false,
                        1,
                        0)// Flags
        );

        public final DateTimeProperty creationDateTime = new DateTimeProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "creationDateTime",
                        "CM_AMR_REQ_DWN                ",
                        "CRE_DTTM                      ",
                        false,
                        26,
                        0)// Flags
        );

        public final StringProperty preChkID = new StringProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "preChkID",
                        "CM_AMR_REQ_DWN                ",
                        "PRE_CHK_ID                    ",
                        false,
                        12,
                        0)// Flags
        );

        /**
         * The only property here whose flags value is not 0. Its length of 254 matches the limit
         * in setRemark in the DTO.
         */
        public final StringProperty remark = new StringProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "remark",
                        "CM_AMR_REQ_DWN                ",
                        "REMARK                        ",
                        false,
                        254,
                        6)// Flags
        );

        public final StringProperty amrOrCmri = new StringProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "amrOrCmri",
                        "CM_AMR_REQ_DWN                ",
                        "AMR_CMRI_FLG                  ",
                        false,
                        4,
                        0)// Flags
        );

        /**
         * Uses ServicePoint's ReferenceProperty class rather than this file's own, since the value
         * held is a reference to a service point. It is listed in ALL_PROPERTIES like the column
         * properties.
         */
        public final ServicePoint.EntityProperties.ReferenceProperty servicePointId = new ServicePoint.EntityProperties.ReferenceProperty(
                this,
                "servicePointId",
                "CM_AMR_REQ_DWN                ",
                "CMSPIDFK    ",
                "CM  ",
                false,
                false);

        public final ServicePoint.EntityProperties lookOnServicePoint() {
            // Each call makes a new ServicePoint holder whose referencing property is
            // servicePointId, so service point properties can be addressed from this entity.
            return new ServicePoint.EntityProperties((Property) servicePointId);
        }

        /**
         * Key of the table, given by table name, key name and owner strings. It is the last entry
         * of ALL_PROPERTIES.
         */
        public final IdProperty<CmAmrReqDwn> id = new IdProperty<CmAmrReqDwn>(
                this,
                "CM_AMR_REQ_DWN                ",
                "CMAMRREQPK  ",
                "CM  ");

        /**
         * Must stay below every property field: instance initializers run in text order, so moving
         * this array higher would fill it with nulls. The order listed here is the order
         * getAllProperties returns.
         */
        private final Property[] ALL_PROPERTIES = new Property[] {
                batchJobId,
                dwnldId,
                division,
                billCycle,
                windowStartDate,
                windowEndDate,
                accountId,
                meter,
                badgeNumber,
                manufacturer,
                serialNumber,
                readDateTime,
                groupCd,
                outboundMessageId,
                finalBillFlg,
                reqDwnldStatus,
                creationDateTime,
                preChkID,
                remark,
                amrOrCmri,
                servicePointId,
                id
        };

    }
}
