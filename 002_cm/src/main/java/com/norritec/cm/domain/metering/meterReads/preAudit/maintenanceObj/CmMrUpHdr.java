/*
 * Declares the upload header entity: its key, its scalar values, and its collection of detail
 * rows. The shared EntityProperties instance describes each value as framework property metadata,
 * giving the property name, the padded table name and the padded column name. The child collection
 * property links the header to the detail entity's own property holder. ReferenceProperty and
 * ReferencePropertyValue build conditions that compare header references, including a check for
 * whether a reference changed.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface CmMrUpHdr extends SimpleKeyedBusinessEntity<CmMrUpHdr>, SessionManagedEntity {
    /** EntityProperties instance to make available queries, properties, .. */
    EntityProperties properties = new EntityProperties();

    /** Getter for property 'id'. */
    CmMrUpHdr_Id getId();

    /** Getter for property 'totRecUp'. */
    BigInteger getTotRecUp();

    /** Getter for property 'billCycle'. */
    String getBillCycle();

    /** Getter for property 'groupCd'. */
    String getGroupCd();

    /** Getter for property 'windowStartDate'. */
    Date getWindowStartDate();

    /** Getter for property 'windowEndDate'. */
    Date getWindowEndDate();

    /** Getter for property 'outboundMessageId'. */
    String getOutboundMessageId();

    /** Getter for property 'upldStatus'. */
    String getUpldStatus();

    /** Getter for collection 'cmMrUpDtls'. */
    CmMrUpHdrCmMrUpDtls getCmMrUpDtls();

    /**
     * This method was generated to support the framework's infrastructure and is not intended to be called from
     * user code.
     */
    CmMrUpHdr_DTO getDTO();

    /**
     * One holder is kept as the static properties constant. The public constructor lets another
     * entity's reference property root a separate holder at itself.
     */
    class EntityProperties extends PropertyHolder<CmMrUpHdr> {
        public EntityProperties(Property<CmMrUpHdr> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Private, so the only holder with no referencing property is the shared properties
         * constant.
         */
        private EntityProperties() {
            super(null);
        }

        public String getEntityName() {
            return "cmMrUpHdr";
        }

        //
        // All the properties
        public final Property[] getAllProperties() {
            // Returns a clone, so callers cannot replace entries in the shared array.
            return ALL_PROPERTIES.clone();
        }

        /**
         * The sizes 15, 4, 254, 12 and 1 passed in these definitions match the maximum lengths
         * noted in the header DTO.
         */
        public final IntegerProperty totRecUp = new IntegerProperty(new SinglePropertyStaticMetadata(this,
                "totRecUp", "CM_MR_UP_HDR                  ",
                "TOT_REC_UP                    ", false, 15, 0));

        public final StringProperty billCycle = new StringProperty(new SinglePropertyStaticMetadata(this,
                "billCycle", "CM_MR_UP_HDR                  ",
                "BILL_CYC_CD                   ", false, 4, 0));

        public final StringProperty groupCd = new StringProperty(new SinglePropertyStaticMetadata(this, "groupCd",
                "CM_MR_UP_HDR                  ", "GRP_CD                        ", false, 254, 0));

        public final DateProperty windowStartDate = new DateProperty(new SinglePropertyStaticMetadata(this,
                "windowStartDate", "CM_MR_UP_HDR                  ",
                "WIN_START_DT                  ", false, 10, 0));

        public final DateProperty windowEndDate = new DateProperty(new SinglePropertyStaticMetadata(this,
                "windowEndDate", "CM_MR_UP_HDR                  ",
                "WIN_END_DT                    ", false, 10, 0));

        public final StringProperty outboundMessageId = new StringProperty(new SinglePropertyStaticMetadata(this,
                "outboundMessageId", "CM_MR_UP_HDR                  ",
                "OUTMSG_ID                     ", false, 12, 0));

        public final StringProperty upldStatus = new StringProperty(new SinglePropertyStaticMetadata(this,
                "upldStatus", "CM_MR_UP_HDR                  ",
                "UPLD_STATUS                   ", false, 1, 0));

        /**
         * The child collection is tied to the detail table, not the header table.
         */
        public final CmMrUpDtls cmMrUpDtls = new CmMrUpDtls(this, "cmMrUpDtls", "CM_MR_UP_DTL                  ");

        public final IdProperty<CmMrUpHdr> id = new IdProperty<CmMrUpHdr>(this, "CM_MR_UP_HDR                  ",
                "PK_CMMRUPHD ", "CM  ");
        //
        // Array of all the properties.
        private final Property[] ALL_PROPERTIES = new Property[] { totRecUp, billCycle, groupCd, windowStartDate,
                windowEndDate, outboundMessageId, upldStatus, cmMrUpDtls, id, };

        public static class CmMrUpDtls extends ChildCollectionProperty {
            CmMrUpDtls(PropertyHolder holder, String propertyName, String tableName) {
                super(holder, propertyName, tableName);
            }

            /**
             * Returns the detail entity's static holder, so every header shares one instance.
             */
            public CmMrUpDtl.EntityProperties childProperties() {
                return CmMrUpDtl.properties;
            }

            /**
             * Hands back the same object as childProperties, typed only as PropertyHolder.
             */
            public PropertyHolder getAbstractChildProperties() {
                // returns the same object, but with an API that does not include info specific to this class
                return childProperties();
            }
        }

        public static class ReferenceProperty extends ReferencePropertyValue {
            /**
             * Cached after the first getOldValue call and reused for every later comparison.
             */
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public ReferencePropertyValue getOldValue() {
                // Built lazily from this property's own metadata, so the old value points at the
                // same column and table.
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
                            getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }

            public Condition wasChanged() {
                // Negates an equality test against the old value, so wasChanged holds exactly when
                // the current and old references differ.
                return isEqualTo(getOldValue()).not();
            }

            public boolean isOldVersion() {
                // Marks this object as the current value; the cached old value is a plain
                // ReferencePropertyValue.
                return false;
            }

            public boolean isNewVersion() {
                return true;
            }
        }

        public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmMrUpHdr> {
            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Both overloads go through privateEqualTo, so a reference can be compared with
             * another reference value or with a header id.
             */
            public Condition isEqualTo(ReferencePropertyValue other) {
                return privateEqualTo(other);
            }

            public Condition isEqualTo(CmMrUpHdr_Id id) {
                return privateEqualTo(id);
            }
        }
    }
}
