/*
 * Declares the business-entity contract for one meter read entered on a bill revision, keyed by
 * the owning CmBillRev plus a register id, together with the property metadata used to describe
 * and compare its fields. The static EntityProperties holder creates one property object per
 * field, each bound to a column of the CM_BREV_MR table. getAllProperties exposes them through
 * ALL_PROPERTIES. The nested ReferenceProperty and ReferencePropertyValue let other holders point
 * at a CmBillRevMeterRead and test whether that reference changed. Values themselves come from
 * CmBillRevMeterRead_Gen subclasses and CmBillRevMeterRead_DTO.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.ReadTypeLookup;

/**
* This one holds the meter reads entered for a bill revision.
* 
* This BO has an owner-owned relationship with CmBillRev
* 
*/
public interface CmBillRevMeterRead extends CompositeKeyedBusinessEntity<CmBillRevMeterRead>, OwnedChildEntity<CmBillRevMeterRead>, Versioned {
    /**
     * This is a single shared holder created through the private constructor, so it has no
     * referencing property. A holder reached through another entity's reference is built with the
     * public constructor instead.
     */
    EntityProperties properties = new EntityProperties();

    public CmBillRevMeterRead_Id getId();

    /**
     * Returns the owning CmBillRev, the same owner that forms the first component of
     * CmBillRevMeterRead_Id.
     */
    public CmBillRev fetchIdBillRevision_();

    /**
     * Register that gets the read
     */
    public String fetchIdRegisterId();

    public String getBadgeNumber();

    public String getMeter();

    public String getMeterConfigurationId();

    public String getMeterReadId();

    /**
     * Register Reading ID
     */
    public String getRegisterReadingId();

    public String getUnitOfMeasure();

    public String getTimeOfUse();

    /**
     * Register Reading
     */
    public BigDecimal getRegisterReading();

    public ReadTypeLookup getReadType();

    public Date getReadDate();

    public String getBillRevMrEx1();
    
    /**
     * Meter Reader remark code
     */
    public String getMeterReaderRemark();

    /**
     * CmBillRevMeterRead_Gen's own getDTO throws UnsupportedOperationException, so a working
     * implementation must override it.
     */
    public CmBillRevMeterRead_DTO getDTO();

    public static class EntityProperties extends PropertyHolder<CmBillRevMeterRead> {
        private EntityProperties(){
                // Passing null marks this holder as a root, not reached through any reference.
                super(null);
        }

        public EntityProperties(Property<CmBillRevMeterRead> referencingProperty){
                super(referencingProperty);
        }

        public String getEntityName(){
                return "cmBillRevMeterRead";
        }

        public final Property[] getAllProperties(){
                // The array is cloned on each call so that callers who reorder or overwrite
                // entries in the result cannot alter the shared ALL_PROPERTIES array.
                return ALL_PROPERTIES.clone();
        }

        /**
         * The metadata arguments are this holder, the property name, the table and column names as
         * space-padded strings, a flag, and two numbers; the flag is true only for registerId
         * further down.
         */
        public final StringProperty badgeNumber = new StringProperty(new SinglePropertyStaticMetadata(this,"badgeNumber","CM_BREV_MR                    ","BADGE_NBR                     ",false,30,0));

        public final StringProperty meter = new StringProperty(new SinglePropertyStaticMetadata(this,"meter","CM_BREV_MR                    ","MTR_ID                        ",false,10,0));

        public final StringProperty meterConfigurationId = new StringProperty(new SinglePropertyStaticMetadata(this,"meterConfigurationId","CM_BREV_MR                    ","MTR_CONFIG_ID                 ",false,10,0));

        public final StringProperty meterReadId = new StringProperty(new SinglePropertyStaticMetadata(this,"meterReadId","CM_BREV_MR                    ","MR_ID                         ",false,12,0));

        public final StringProperty registerReadingId = new StringProperty(new SinglePropertyStaticMetadata(this,"registerReadingId","CM_BREV_MR                    ","REG_READ_ID                   ",false,12,0));

        public final StringProperty unitOfMeasure = new StringProperty(new SinglePropertyStaticMetadata(this,"unitOfMeasure","CM_BREV_MR                    ","UOM_CD                        ",false,4,0));

        public final StringProperty timeOfUse = new StringProperty(new SinglePropertyStaticMetadata(this,"timeOfUse","CM_BREV_MR                    ","TOU_CD                        ",false,8,0));

        /**
         * registerReading is the only property given a non-zero second number (15, 6).
         */
        public final DecimalProperty registerReading = new DecimalProperty(new SinglePropertyStaticMetadata(this,"registerReading","CM_BREV_MR                    ","REG_READING                   ",false,15,6));

        public final LookupProperty<ReadTypeLookup> readType = new LookupProperty(new SinglePropertyStaticMetadata(this,"readType","CM_BREV_MR                    ","READ_TYPE_FLG                 ",false,2,0));

        public final DateProperty readDate = new DateProperty(new SinglePropertyStaticMetadata(this,"readDate","CM_BREV_MR                    ","READ_DT                       ",false,10,0));

        /**
         * The 12 here matches the limit CmBillRevMeterRead_DTO.setBillRevMrEx1 passes to
         * modifyVarCharString, which no other DTO setter applies.
         */
        public final StringProperty billRevMrEx1 = new StringProperty(new SinglePropertyStaticMetadata(this,"billRevMrEx1","CM_BREV_MR                    ","BREV_MR_EX1                   ",false,12,0));
        
        public final StringProperty meterReaderRemark = new StringProperty(new SinglePropertyStaticMetadata(this,"meterReaderRemark","CM_BREV_MR                    ","READER_REM_CD                 ",false,4,0));

        public final IdProperty<CmBillRevMeterRead> id = new IdProperty(this,"CM_BREV_MR                    ","BREV_MR_PK  ","CM  ");

        /**
         * registerId is the one simple property with the flag set to true, and it is also the
         * register component of the composite id. Its 10 matches the length
         * CmBillRevMeterRead_Id.setRegisterId validates against.
         */
        public final StringProperty registerId = new StringProperty(new SinglePropertyStaticMetadata(this,"registerId","CM_BREV_MR                    ","REG_ID                        ",true,10,0));

        /**
         * This uses CmBillRev's own ReferenceProperty type, not the one nested below. In the
         * nested constructor signature, the trailing true and false take the isInPK and isOptional
         * positions.
         */
        public final CmBillRev.EntityProperties.ReferenceProperty billRevision_Id = new CmBillRev.EntityProperties.ReferenceProperty(this,"billRevision_Id","CM_BREV_MR                    ","CM_BRV_MR_FK","CM  ",true,false);

        public final CmBillRev.EntityProperties lookOnParentBillRevision_(){
                // Each call builds a new CmBillRev holder rooted at billRevision_Id, so properties
                // of the parent bill revision can be addressed through this entity's reference.
                return new CmBillRev.EntityProperties(billRevision_Id);
        }

        public final VersionProperty version = new VersionProperty(this,"CM_BREV_MR                    ");

        /**
         * This is for other holders that reference a CmBillRevMeterRead; nothing in this holder
         * uses it.
         */
        public static class ReferenceProperty extends ReferencePropertyValue{

                public ReferenceProperty(PropertyHolder holder,String propertyName,String tableName,String dbName,String owner,boolean isInPK,boolean isOptional){
                        super(holder,propertyName,tableName,dbName,owner,isInPK,isOptional);
                }

                private ReferencePropertyValue oldValue;

                public ReferencePropertyValue getOldValue(){
                        // The old value is created lazily on first request with the same holder,
                        // names, owner and key and optional flags, and is then cached for every
                        // later call.
                        if(oldValue == null){
                                oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                        }
                        return oldValue;
                }

                public Condition wasChanged(){	
                        // Changed means the current reference is not equal to the cached old
                        // value, so wasChanged and getOldValue share that one cached instance.
                        return isEqualTo(getOldValue()).not();
                }

                public boolean isOldVersion(){
                        // This object reports itself as the new version, while its cached oldValue
                        // is a plain ReferencePropertyValue.
                        return false;
                }

                public boolean isNewVersion(){
                        return true;
                }

        }

        public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmBillRevMeterRead>{

                public ReferencePropertyValue(PropertyHolder holder,String propertyName,String tableName,String dbName,String owner,boolean isInPK,boolean isOptional){
                        super(holder,propertyName,tableName,dbName,owner,isInPK,isOptional);
                }

                /**
                 * Both overloads delegate to the inherited privateEqualTo, so a reference can be
                 * compared either to another reference value or to a concrete id.
                 */
                public Condition isEqualTo(ReferencePropertyValue value){
                        return privateEqualTo(value);
                }

                public Condition isEqualTo(CmBillRevMeterRead_Id id){
                        return privateEqualTo(id);
                }

        }

        /**
         * Instance fields initialise in textual order, so this array must stay after every field
         * it lists; placed earlier, it would capture nulls.
         */
        private final Property[] ALL_PROPERTIES = {badgeNumber,meter,meterConfigurationId,meterReadId,registerReadingId,unitOfMeasure,
        		timeOfUse,registerReading,readType,readDate,billRevMrEx1,meterReaderRemark,registerId,billRevision_Id,id,version,};
    }

	// end of class CmBillRevMeterRead
}
