/*
 * Read interface of the cmMtrRpl entity, offering its id, its DTO and six field accessors. The
 * nested EntityProperties describes each field with metadata: property name, table CM_MTR_RPL,
 * space-padded column name and length. The shared static properties instance exposes those fields
 * and the id property for building conditions on this entity. ReferenceProperty adds a view of a
 * reference's old value, so a change can be tested as "not equal to the old value".
 */
package com.norritec.cm.domain.metering.meterReplacement.maintenanceObj;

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

public interface CmMtrRpl
    extends SimpleKeyedBusinessEntity<CmMtrRpl>, SessionManagedEntity {

    /**
     * Holds one metadata property for each entity field; the id property is built from the padded
     * table name and two padded codes.
     */
    static class EntityProperties extends PropertyHolder<CmMtrRpl> {
        /**
         * Typed isEqualTo overloads limit comparisons to another reference of this kind or to a
         * CmMtrRpl_Id, and both delegate to privateEqualTo.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmMtrRpl> {
            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
                    boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public Condition isEqualTo(ReferencePropertyValue other) {
                return this.privateEqualTo(other);
            }

            public Condition isEqualTo(CmMtrRpl_Id id) {
                return this.privateEqualTo(id);
            }


        }

        /**
         * The new-version side of a reference; its old-value counterpart is created on first
         * request from the same holder, names, owner and key flags, then reused.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
                    boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
                }
                return oldValue;
            }

            /**
             * Builds a condition that is true when the current reference differs from its old
             * value.
             */
            public Condition wasChanged() {
                return this.isEqualTo(getOldValue()).not();
            }

            public boolean isOldVersion() {
                return false;
            }

            public boolean isNewVersion() {
                return true;
            }
        }

        /**
         * No-arg form with a null referencing property, used by the static properties instance
         * below.
         */
        private EntityProperties(){ super(null);}

        public EntityProperties(Property<CmMtrRpl> referencingProperty) {
            super(referencingProperty);
        }

        public String getEntityName() {
            return "cmMtrRpl";
        }

        /**
         * Returns a copy, so callers cannot reorder or replace entries in the shared array.
         */
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

        /**
         * Lengths from the metadata: account 10, bill cycle 4, creation date-time 26, old meter
         * 10, SDO 10, user 8.
         */
        public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(this, "accountId", "CM_MTR_RPL                    ", "ACCT_ID                       ", false, 10, 0));
        public final StringProperty billCycle = new StringProperty(new SinglePropertyStaticMetadata(this, "billCycle", "CM_MTR_RPL                    ", "BILL_CYC_CD                   ", false, 4, 0));
        public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CM_MTR_RPL                    ", "CRE_DTTM                      ", false, 26, 0));
        public final StringProperty oldMeterId = new StringProperty(new SinglePropertyStaticMetadata(this, "oldMeterId", "CM_MTR_RPL                    ", "OLD_MTR_ID                    ", false, 10, 0));
        public final StringProperty sdoID = new StringProperty(new SinglePropertyStaticMetadata(this, "sdoID", "CM_MTR_RPL                    ", "SDO_ID                        ", false, 10, 0));
        public final StringProperty user = new StringProperty(new SinglePropertyStaticMetadata(this, "user", "CM_MTR_RPL                    ", "USER_ID                       ", false, 8, 0));
        public final IdProperty<CmMtrRpl> id = new IdProperty<>(this, "CM_MTR_RPL                    ", "CMMTRRPL    ", "CM  ");

        /**
         * Declared after the property fields so that they are already initialised when the array
         * is built; placed above them, it would hold nulls.
         */
        private final Property[] ALL_PROPERTIES = { accountId, billCycle, creationDateTime, oldMeterId, sdoID, user, id };
    }

    /**
     * One shared metadata instance for the interface, built with the private no-arg constructor.
     */
    public static final EntityProperties properties = new EntityProperties();

    CmMtrRpl_Id getId();
    CmMtrRpl_DTO getDTO();

    String getAccountId();
    String getBillCycle();
    DateTime getCreationDateTime();
    String getOldMeterId();
    String getSdoID();
    String getUser();
}
