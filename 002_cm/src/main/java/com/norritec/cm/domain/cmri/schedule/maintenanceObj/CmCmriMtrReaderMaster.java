/*
 * Declares the meter reader master business entity as seen by callers: getters for its stored
 * fields, a DTO snapshot, and one shared EntityProperties holder. The holder binds each field to a
 * table column, a width and a typed Property, so change-handling conditions can name fields
 * without reading an instance. ReferenceProperty and ReferencePropertyValue serve entities that
 * point at this one: they build conditions that compare such a reference with its earlier value or
 * with a given id.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.MeterReaderStatLookup;

/**
 * Interface fields are implicitly public static final, so the properties holder is one instance
 * shared by every caller, made with no referencing property.
 */
public interface CmCmriMtrReaderMaster extends SimpleKeyedBusinessEntity<CmCmriMtrReaderMaster>, SessionManagedEntity {
    
    /**
     * Holder of the Property objects of this entity, used for change handling conditions.
     */
    EntityProperties properties = new EntityProperties();
    
    CmCmriMtrReaderMaster_Id getId();
    
    String getComments();
    
    String getCreatedUserId();
    
    DateTime getCreationDateTime();
    
    Date getEffectiveDate();
    
    /**
     * Held in the METER_READER_ID column, which is separate from the key returned by getId.
     */
    String getMeterReaderId();
    
    String getMeterReaderName();
    
    /**
     * Stored in the one-character METER_READER_STAT column, per its metadata below.
     */
    MeterReaderStatLookup getMeterReaderStat();
    
    String getRetiredUserId();
    
    DateTime getRetireDttm();
    
    String getSdoID();
    
    /**
     * This method returns a DTO instance for this BE instance.
     */
    CmCmriMtrReaderMaster_DTO getDTO();
    
    /**
     * Each instance creates its own Property objects bound to itself, so a holder made with a
     * referencing property gets a separate set tied to that path.
     */
    class EntityProperties extends PropertyHolder<CmCmriMtrReaderMaster> {
        
        public EntityProperties(Property<CmCmriMtrReaderMaster> referencingProperty) {
            super(referencingProperty);
        }
        
        /**
         * Private, but the enclosing interface can still call it; it backs the root properties
         * field.
         */
        private EntityProperties() {
            super(null);
        }
        
        public String getEntityName() {
            return "cmCmriMtrReaderMaster";
        }
        
        /**
         * Returns a copy so callers cannot replace entries in the holder's array; the copy is
         * shallow, so the Property objects themselves are shared.
         */
        public final Property[] getAllProperties() {
            return (Property[]) ALL_PROPERTIES.clone();
        }
        
        /**
         * Widths follow the column sizes: 254 here and 50 for meterReaderName match the limits the
         * DTO setters pass to modifyVarCharString.
         */
        public final StringProperty comments = new StringProperty(new SinglePropertyStaticMetadata(this, "comments",
                "CM_CMRI_MTR_READER_MASTER     ", "COMMENTS                      ", false, 254, 0));
        
        public final StringProperty createdUserId = new StringProperty(new SinglePropertyStaticMetadata(this,
                "createdUserId", "CM_CMRI_MTR_READER_MASTER     ", "CREATED_USER_ID               ", false, 8, 0));
        
        /**
         * Date-time columns are given width 26, while the date column below is given 10.
         */
        public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
                "creationDateTime", "CM_CMRI_MTR_READER_MASTER     ", "CRE_DTTM                      ", false, 26, 0));
        
        public final DateProperty effectiveDate = new DateProperty(new SinglePropertyStaticMetadata(this,
                "effectiveDate", "CM_CMRI_MTR_READER_MASTER     ", "EFFDT                         ", false, 10, 0));
        
        public final StringProperty meterReaderId = new StringProperty(new SinglePropertyStaticMetadata(this,
                "meterReaderId", "CM_CMRI_MTR_READER_MASTER     ", "METER_READER_ID               ", false, 10, 0));
        
        public final StringProperty meterReaderName = new StringProperty(new SinglePropertyStaticMetadata(this,
                "meterReaderName", "CM_CMRI_MTR_READER_MASTER     ", "METER_READER_NAME             ", false, 50, 0));
        
        public final LookupProperty<MeterReaderStatLookup> meterReaderStat = new LookupProperty(new SinglePropertyStaticMetadata(this,
                "meterReaderStat", "CM_CMRI_MTR_READER_MASTER     ", "METER_READER_STAT             ", false, 1, 0));
        
        public final StringProperty retiredUserId = new StringProperty(new SinglePropertyStaticMetadata(this,
                "retiredUserId", "CM_CMRI_MTR_READER_MASTER     ", "RETIRED_USER_ID               ", false, 8, 0));
        
        public final DateTimeProperty retireDttm = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
                "retireDttm", "CM_CMRI_MTR_READER_MASTER     ", "RETIRE_DTTM                   ", false, 26, 0));
        
        public final StringProperty sdoID = new StringProperty(new SinglePropertyStaticMetadata(this, "sdoID",
                "CM_CMRI_MTR_READER_MASTER     ", "SDO_ID                        ", false, 10, 0));
        
        public final IdProperty<CmCmriMtrReaderMaster> id = new IdProperty(this, "CM_CMRI_MTR_READER_MASTER     ",
                "CMCMRIMTRREA", "CM  ");
        
        /**
         * Must stay after every property field, because field initializers run in textual order
         * and an earlier position would capture nulls; it holds eleven entries, with id last.
         */
        private final Property[] ALL_PROPERTIES = {(Property) comments, (Property) createdUserId,
                (Property) creationDateTime, (Property) effectiveDate, (Property) meterReaderId,
                (Property) meterReaderName, meterReaderStat, (Property) retiredUserId, (Property) retireDttm,
                (Property) sdoID, id};
        
        /**
         * Marks the current value of a reference to this entity, with fixed flags saying it is the
         * new version and not the old.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            
            private ReferencePropertyValue oldValue;
            
            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }
            
            /**
             * Made lazily on first use and then cached, with the same holder, name, table, column,
             * owner and key flags, so both values address the same column.
             */
            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
                            getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }
            
            /**
             * The condition holds when the current reference differs from the cached old value.
             */
            public Condition wasChanged() {
                return isEqualTo(getOldValue()).not();
            }
            
            public boolean isOldVersion() {
                return false;
            }
            
            public boolean isNewVersion() {
                return true;
            }
        }
        
        /**
         * Adds typed equality overloads, so a reference can be compared only with another
         * reference of this entity or with this entity's id.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmCmriMtrReaderMaster> {
            
            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
                    String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }
            
            public Condition isEqualTo(ReferencePropertyValue other) {
                // Both overloads delegate to privateEqualTo; the typed signatures are what
                // restrict the argument.
                return privateEqualTo(other);
            }
            
            public Condition isEqualTo(CmCmriMtrReaderMaster_Id id) {
                return privateEqualTo(id);
            }
        }
    }
}
