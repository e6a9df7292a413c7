/*
 * Declares the read side of a bill revision units record, a child of a bill revision keyed by the
 * parent revision and a register id. It also declares a metadata holder that describes each column
 * for change handling. EntityProperties creates one typed property object per column, each naming
 * table, column, key flag, length and scale, and gathers them into a fixed array. A static
 * properties instance serves as the root holder, while new holders can be built from a referencing
 * property to reach this entity through a foreign key. The nested reference types compare a
 * foreign key's current value with its old value or with a given id.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.support.changehandlers.PropertyHolder;

public  interface CmBillRevUnits    extends com.norritec.base.api.CompositeKeyedBusinessEntity  <  com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits  >  , com.norritec.base.support.api.OwnedChildEntity  <  com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits  >  , com.norritec.base.api.Versioned   {

    public static class EntityProperties extends  com.norritec.base.support.changehandlers.PropertyHolder  <  com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits  >  {

        /**
         * Used when this entity is reached through another entity's reference, so conditions built
         * here apply along that path.
         */
        public EntityProperties (Property<com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits> referencingProperty) {
            super(referencingProperty);
        }

        //Used for the static properties instance of this entity
        private EntityProperties() {
            // The root holder has no referencing property, so it is passed null.
            super(null);
        }
        
        public String getEntityName() {
            return "cmBillRevUnits";
        }

        public final com.norritec.base.api.Property[] getAllProperties() {
            // Returns a copy so that callers cannot reorder or replace entries in the shared
            // array.
            return (com.norritec.base.api.Property[]) ALL_PROPERTIES.clone();
        }

        /**
         * Arguments are holder, property name, table, column, key flag, length and scale;
         * badgeNumber is a value of up to 30 characters outside the key.
         */
        public final  com.norritec.base.api.changehandling.StringProperty  badgeNumber  =  new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "badgeNumber", "CM_BREV_UNITS                 ", "BADGE_NBR                     ", false, 30, 0));
        
        public final  com.norritec.base.api.changehandling.StringProperty  meterConfigurationId  =  new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "meterConfigurationId", "CM_BREV_UNITS                 ", "MTR_CONFIG_ID                 ", false, 10, 0));
        
        public final  com.norritec.base.api.changehandling.StringProperty  unitOfMeasure  =  new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "unitOfMeasure", "CM_BREV_UNITS                 ", "UOM_CD                        ", false, 4, 0));
        
        public final  com.norritec.base.api.changehandling.StringProperty  timeOfUse  =  new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "timeOfUse", "CM_BREV_UNITS                 ", "TOU_CD                        ", false, 8, 0));
        
        /**
         * Length 15 with scale 6 leaves 9 digits before the point, as in 123456789.123456; crUnits
         * has the same shape.
         */
        public final  com.norritec.base.api.changehandling.DecimalProperty  debitUnits  =  new com.norritec.base.api.changehandling.DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "debitUnits", "CM_BREV_UNITS                 ", "DEBIT_UNITS                   ", false, 15, 6));
        
        public final  com.norritec.base.api.changehandling.DecimalProperty  crUnits  =  new com.norritec.base.api.changehandling.DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "crUnits", "CM_BREV_UNITS                 ", "CR_UNITS                      ", false, 15, 6));
        
        public final  com.norritec.base.api.changehandling.StringProperty  billRevUnitsEx1  =  new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "billRevUnitsEx1", "CM_BREV_UNITS                 ", "BREV_UNITS_EX1                ", false, 12, 0));
        
        /**
         * The id property carries the primary key constraint name and an owner code rather than a
         * single column.
         */
        public final  com.norritec.base.api.changehandling.IdProperty  <  com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits  >  id  =  new com.norritec.base.api.changehandling.IdProperty  (this  ,  "CM_BREV_UNITS                 "  ,  "BREV_UNIT_PK"  ,  "CM  " );
        
        /**
         * Among the simple properties only registerId is flagged as part of the key; with
         * billRevision_Id it forms the key that fetchIdBillRevision_ and fetchIdRegisterId read.
         */
        public final  com.norritec.base.api.changehandling.StringProperty  registerId  =  new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "registerId", "CM_BREV_UNITS                 ", "REG_ID                        ", true, 10, 0));
        
        /**
         * The last two flags mark this foreign key as part of the key and as not optional.
         */
        public final  com.norritec.cm.domain.br.maintenanceObj.CmBillRev.EntityProperties.ReferenceProperty  billRevision_Id  =  new com.norritec.cm.domain.br.maintenanceObj.CmBillRev.EntityProperties.ReferenceProperty(this, "billRevision_Id", "CM_BREV_UNITS                 ", "CM_BRV_UT_FK", "CM  ", true, false);
        /**
        * Returns the parent bill revision's entity properties, referenced
        * through the 'billRevision_Id' foreign key.
        */
        public final com.norritec.cm.domain.br.maintenanceObj.CmBillRev.EntityProperties lookOnParentBillRevision_() {
            // A new holder is created on every call.
            return new com.norritec.cm.domain.br.maintenanceObj.CmBillRev.EntityProperties(billRevision_Id);
        }
        
        public final  com.norritec.base.api.changehandling.VersionProperty  version  =  new com.norritec.base.api.changehandling.VersionProperty(this, "CM_BREV_UNITS                 ");

        
        
        /**
         * Instance fields are set in textual order, so this array must stay below every property
         * it lists, or it would hold nulls.
         */
        private final com.norritec.base.api.Property[] ALL_PROPERTIES =
        {
        badgeNumber, 
        meterConfigurationId, 
        unitOfMeasure, 
        timeOfUse, 
        debitUnits, 
        crUnits, 
        billRevUnitsEx1, 
        registerId, 
        billRevision_Id, 
        id, 
        version
        };

        /**
         * Stands for a foreign key's new value; getOldValue gives the matching old value with the
         * same metadata.
         */
        public static class ReferenceProperty    extends ReferencePropertyValue {

            private ReferencePropertyValue oldValue;
            
            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public ReferencePropertyValue getOldValue() {
                // Built on first use and then reused by this property.
                if (oldValue == null)
                {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }

            public com.norritec.base.api.changehandling.Condition wasChanged() {
                // The condition is true when the new and old references differ.
                return isEqualTo(getOldValue()).not();
            }

            /**
             * These two flags mark this object as the new side of a comparison.
             */
            public boolean isOldVersion() {
                return false;
            }
            
            public boolean isNewVersion() {
                return true;
            }
        }

        public static class ReferencePropertyValue    extends com.norritec.base.api.changehandling.ManyToOnePropertyValue  <  com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits  >   {

            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Both overloads delegate to the base class comparison: one against another reference
             * value, one against a fixed key.
             */
            public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue other) {
                return privateEqualTo(other);
            }

            public com.norritec.base.api.changehandling.Condition isEqualTo(com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits_Id id) {
                return privateEqualTo(id);
            }
        }
    }
    
    
    /**
     * The key joins the parent revision and the register id, which the two fetch methods below
     * read apart.
     */
    public com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits_Id getId();
    
    public com.norritec.cm.domain.br.maintenanceObj.CmBillRev fetchIdBillRevision_();
    
    public String fetchIdRegisterId();
    
    public String getBadgeNumber();

    
    
    
    public String getMeterConfigurationId();

    
    
    
    public String getUnitOfMeasure();

    
    
    
    public String getTimeOfUse();

    
    
    
    /**
     * Unit amounts are ICU BigDecimal values, not java.math ones.
     */
    public com.ibm.icu.math.BigDecimal getDebitUnits();

    
    
    
    public com.ibm.icu.math.BigDecimal getCrUnits();

    
    
    
    public String getBillRevUnitsEx1();

    
    
    

    public com.norritec.cm.domain.br.maintenanceObj.CmBillRevUnits_DTO getDTO();

    
    
    


    
    /**
     * Interface fields are implicitly static, so this one root holder is shared by every user of
     * the type.
     */
    public final static CmBillRevUnits.EntityProperties properties = new CmBillRevUnits.EntityProperties();
    
}
