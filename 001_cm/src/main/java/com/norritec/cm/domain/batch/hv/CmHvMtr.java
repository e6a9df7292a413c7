/*
 * Declares the interface of an entity whose key is composite: a reference to a CmHvAcctBill plus
 * unit-of-measure and time-of-use codes. Its data values are a register reading, a meter
 * configuration id, a read date-time and a sequence number. The nested EntityProperties holder
 * describes each persisted column by table, column, flag, length and scale. ReferenceProperty and
 * ReferencePropertyValue let other entities reference this one and build conditions on that
 * reference, including whether it changed.
 */
package com.norritec.cm.domain.batch.hv;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface CmHvMtr extends CompositeKeyedBusinessEntity<CmHvMtr>, OwnedChildEntity<CmHvMtr> {
    /**
     * Shared holder built with the private constructor, so it has no referencing property and acts
     * as the root for conditions on this entity.
     */
    public static final EntityProperties properties = new EntityProperties();

    public CmHvMtr_Id getId();

    /**
     * The fetchId methods return parts of the composite id, not separate columns.
     */
    public CmHvAcctBill fetchIdBadgeNumber();

    public String fetchIdUnitOfMeasure();

    public String fetchIdTimeOfUse();

    public BigDecimal getRegisterReading();

    public String getMeterConfigurationId();

    public DateTime getReadDateTime();
    
    public BigInteger getSeq();
    
    @Override
    public CmHvMtr_DTO getDTO();
    
    public static class EntityProperties extends PropertyHolder<CmHvMtr> {

        /**
         * Used when a reference from another entity navigates into this one, so conditions built
         * here are resolved through that reference.
         */
        public EntityProperties(Property<CmHvMtr> referencingProperty) {
            super(referencingProperty);
        }
        private EntityProperties() {
            super(null);
        }
        @Override
        public String getEntityName() {
            return "cmHvMtr";
        }
        
        @Override
        public final Property[] getAllProperties() {
            // Returns a copy, so callers cannot replace entries in the holder's own array.
            return ALL_PROPERTIES.clone();
        }
        
        /**
         * Arguments are holder, property name, table, column name padded to a fixed width, a flag,
         * length and scale. Here the length is 15 with scale 6, which leaves up to 9 digits before
         * the decimal point.
         */
        public final DecimalProperty registerReading = new DecimalProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "registerReading",
                        "CM_HV_MTR                     ",
                        "REG_READING                   ",
                        false,
                        15,
                        6 ) );
        public final StringProperty meterConfigurationId = new StringProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "meterConfigurationId",
                        "CM_HV_MTR                     ",
                        "MTR_CONFIG_ID                 ",
                        false,
                        10,
                        0 ) );
        public final DateTimeProperty readDateTime = new DateTimeProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "readDateTime",
                        "CM_HV_MTR                     ",
                        "READ_DTTM                     ",
                        false,
                        26,
                        0 ) );
        public final IntegerProperty seq = new IntegerProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "seq",
                        "CM_HV_MTR                     ",
                        "READ_SEQ                      ",
                        false,
                        2,
                        0 ) );
        public final IdProperty<CmHvMtr> id = new IdProperty<CmHvMtr>(this, "CM_HV_MTR                     ", "HV_MTR_PK   ", "CM  ");
        /**
         * unitOfMeasure and timeOfUse pass true in the flag position where the other columns pass
         * false; these two are also the simple parts of the id.
         */
        public final StringProperty unitOfMeasure = new StringProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "unitOfMeasure",
                        "CM_HV_MTR                     ",
                        "UOM_CD                        ",
                        true,
                        30,
                        0 ) );
        public final StringProperty timeOfUse = new StringProperty(
                new SinglePropertyStaticMetadata(
                        this,
                        "timeOfUse",
                        "CM_HV_MTR                     ",
                        "TOU_CD                        ",
                        true,
                        30,
                        0 ) );
        /**
         * Stands for the new version of a reference; its old counterpart carries the same table,
         * column, owner and flags.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            private ReferencePropertyValue oldValue;
            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super (holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }
            public ReferencePropertyValue getOldValue() {
                // The old value is built on first use and cached, so later conditions compare
                // against the same object.
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
                }
                return oldValue;
            }
            public Condition wasChanged() {
                // Yields a condition that holds when the current reference differs from the old
                // one.
                return isEqualTo(getOldValue()).not();
            }
            @Override
            public boolean isOldVersion() { return false; }
            @Override
            public boolean isNewVersion() { return true; }
        }

        /**
         * Value class for references to a CmHvMtr.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmHvMtr> {
            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super (holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }
            public Condition isEqualTo(ReferencePropertyValue otherValue) {
                return privateEqualTo (otherValue);
            }
            /**
             * This overload compares the reference with a concrete id instead of another
             * reference.
             */
            public Condition isEqualTo(CmHvMtr_Id id) {
                return privateEqualTo(id);
            }
            @Override
            public String getReferencedTableName() {
                return "CM_HV_MTR";
            }
        }

        /**
         * Property for the reference "badgeNumber".
         */
        public final CmHvAcctBill.EntityProperties.ReferenceProperty badgeNumberId = new CmHvAcctBill.EntityProperties.ReferenceProperty(this, "badgeNumberId", "CM_HV_MTR                     ", "BDG_NO_FK   ", "CM  ", true, false);
        /**
         * Each call creates a new parent holder rooted at badgeNumberId, so conditions on it
         * follow that reference into the parent.
         */
        public final CmHvAcctBill.EntityProperties lookOnParentBadgeNumber() {
            return new CmHvAcctBill.EntityProperties(this.badgeNumberId);
        }

        /**
         * Declared after the property fields because instance initializers run top to bottom;
         * placed earlier, the array would hold nulls.
         */
        private final Property[] ALL_PROPERTIES = { registerReading, meterConfigurationId, readDateTime,seq, unitOfMeasure,
                timeOfUse, badgeNumberId, id };
    }
}
