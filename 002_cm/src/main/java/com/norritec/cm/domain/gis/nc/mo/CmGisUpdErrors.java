/*
 * Declares what can be read from a cmGisUpdErrors entity and describes its properties. Each getter
 * has a matching property in EntityProperties, which ties the Java name to a column of
 * CM_GIS_DATA_UPD_ERROR along with a flag and two numbers. ALL_PROPERTIES gathers every property,
 * including the id, and getAllProperties hands out copies of that array. ReferenceProperty and
 * ReferencePropertyValue model a many-to-one reference to this entity. A change is detected by
 * comparing the reference's current value with an old value that is created when first needed.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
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

public interface CmGisUpdErrors extends
        SimpleKeyedBusinessEntity<CmGisUpdErrors>,
        SessionManagedEntity {

    /**
     * Interface fields are implicitly public static final, so this one EntityProperties instance,
     * made through the private no-argument constructor, is shared by every user of the interface.
     */
    EntityProperties properties = new EntityProperties();

    CmGisUpdErrors_Id getId();

    String getBatchId();

    String getFeederId();

    String getDtrgisId();

    String getPolegisId();

    String getSubStationCode();

    String getBinderNumber();

    String getLegacyAccountNumber();

    String getGroupCode();

    BigInteger getSubDivCodeCcb();

    String getGisId();

    String getGisAcctId();

    String getTownCode();

    Date getMigrationDate();

    String getDtrCode();

    /**
     * Backed by the SP_ID column, according to the servicePointId metadata below.
     */
    String getServicePointId();

    String getGisStatus();

    String getRemark();

    CmGisUpdErrors_DTO getDTO();


    /**
     * <p>
     * Entity property definitions.
     * </p>
     */
     public static class EntityProperties extends PropertyHolder<CmGisUpdErrors> {

    	/**
    	 * Used when these properties are reached through another entity's property. The private
    	 * constructor passes null instead, for the shared top-level instance.
    	 */
    	public EntityProperties(Property<CmGisUpdErrors> referencingProperty) {
            super(referencingProperty);
        }

        private EntityProperties() {
            super(null);
        }

        public String getEntityName() {
            return "cmGisUpdErrors";
        }

        /**
         * Returns a clone, so a caller that overwrites or reorders slots cannot affect
         * ALL_PROPERTIES; the Property objects inside are still shared.
         */
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

            /**
             * Each property receives its holder, Java name, table name and column name (both
             * space-padded), a false flag and two numbers. The first number matches the length the
             * DTO setter passes to modifyVarCharString for the same field, for example 75 for
             * batchId and 13 for feederId.
             */
            public final StringProperty batchId = new StringProperty(new SinglePropertyStaticMetadata(this,"batchId","CM_GIS_DATA_UPD_ERROR         ","BATCHID                       ",false,75,0));
            public final StringProperty feederId = new StringProperty(new SinglePropertyStaticMetadata(this,"feederId","CM_GIS_DATA_UPD_ERROR         ","FEEDERID                      ",false,13,5));
            public final StringProperty dtrgisId = new StringProperty(new SinglePropertyStaticMetadata(this,"dtrgisId","CM_GIS_DATA_UPD_ERROR         ","DTRGISID                      ",false,383,0));
            public final StringProperty polegisId = new StringProperty(new SinglePropertyStaticMetadata(this,"polegisId","CM_GIS_DATA_UPD_ERROR         ","POLEGISID                     ",false,383,0));
            public final StringProperty subStationCode = new StringProperty(new SinglePropertyStaticMetadata(this,"subStationCode","CM_GIS_DATA_UPD_ERROR         ","SUBSTATIONCODE                ",false,50,0));
            public final StringProperty binderNumber = new StringProperty(new SinglePropertyStaticMetadata(this,"binderNumber","CM_GIS_DATA_UPD_ERROR         ","BINDERNUMBER                  ",false,75,0));
            public final StringProperty legacyAccountNumber = new StringProperty(new SinglePropertyStaticMetadata(this,"legacyAccountNumber","CM_GIS_DATA_UPD_ERROR         ","LEGACY_ACCOUNTNUMBER          ",false,383,0));
            public final StringProperty groupCode = new StringProperty(new SinglePropertyStaticMetadata(this,"groupCode","CM_GIS_DATA_UPD_ERROR         ","GROUPCODE                     ",false,383,0));
            /**
             * The only numeric property: it is declared as an IntegerProperty, while the interface
             * getter returns a BigInteger.
             */
            public final IntegerProperty subDivCodeCcb = new IntegerProperty(new SinglePropertyStaticMetadata(this,"subDivCodeCcb","CM_GIS_DATA_UPD_ERROR         ","SUBDIVCODE_CCB                ",false,38,0));
            public final StringProperty gisId = new StringProperty(new SinglePropertyStaticMetadata(this,"gisId","CM_GIS_DATA_UPD_ERROR         ","GISID                         ",false,256,0));
            public final StringProperty gisAcctId = new StringProperty(new SinglePropertyStaticMetadata(this,"gisAcctId","CM_GIS_DATA_UPD_ERROR         ","GIS_ACCT_ID                   ",false,30,0));
            public final StringProperty townCode = new StringProperty(new SinglePropertyStaticMetadata(this,"townCode","CM_GIS_DATA_UPD_ERROR         ","TOWNCODE                      ",false,30,0));
            /**
             * The only date property, backed by the MIGRATIONDATE column.
             */
            public final DateProperty migrationDate = new DateProperty(new SinglePropertyStaticMetadata(this,"migrationDate","CM_GIS_DATA_UPD_ERROR         ","MIGRATIONDATE                 ",false,8,0));
            public final StringProperty dtrCode = new StringProperty(new SinglePropertyStaticMetadata(this,"dtrCode","CM_GIS_DATA_UPD_ERROR         ","DTRCODE                       ",false,10,0));
            public final StringProperty servicePointId = new StringProperty(new SinglePropertyStaticMetadata(this,"servicePointId","CM_GIS_DATA_UPD_ERROR         ","SP_ID                         ",false,10,0));
            public final StringProperty gisStatus = new StringProperty(new SinglePropertyStaticMetadata(this,"gisStatus","CM_GIS_DATA_UPD_ERROR         ","GIS_STATUS                    ",false,1,0));
            public final StringProperty remark = new StringProperty(new SinglePropertyStaticMetadata(this,"remark","CM_GIS_DATA_UPD_ERROR         ","REMARK                        ",false,254,6));
    
            /**
             * The primary key property, built from the table name and two further strings rather
             * than from SinglePropertyStaticMetadata.
             */
            public final IdProperty<CmGisUpdErrors> id = new IdProperty(this, "CM_GIS_DATA_UPD_ERROR         ","PK_GISERROR ","CM  ");
            

            /**
             * Field initializers run in textual order, so this array must stay below every
             * property it lists; placed above them, it would capture nulls.
             */
            private final Property[] ALL_PROPERTIES = {batchId,feederId,dtrgisId,polegisId,subStationCode,binderNumber,legacyAccountNumber,groupCode,subDivCodeCcb,gisId,gisAcctId,townCode,migrationDate,dtrCode,servicePointId,gisStatus,remark,id,};
                             

        /**
         * The new-value side of a reference: isNewVersion returns true and isOldVersion false, and
         * the old value is held in a separate ReferencePropertyValue.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            private ReferencePropertyValue oldValue;

            
            public ReferenceProperty(PropertyHolder holder, String propertyName,
            		String tableName, String dbName,
						String owner,
						boolean isInPK,
						boolean isOptional) {
						super(holder, propertyName,
								tableName, dbName,  owner, isInPK, isOptional);
            }
                    
            public ReferencePropertyValue getOldValue() {
                // Created on first use with the same holder, name, table, column, owner and
                // key/optional flags as this property, then reused on every later call.
                if (this.oldValue == null) {
                    this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), getPropertyName(),
                    		getTableName(), getDbName(), getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
                }
                return this.oldValue;
            }

            /**
             * Returns a condition that holds when the current value differs from the value given
             * by getOldValue.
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
         * A plain many-to-one value over CmGisUpdErrors. It serves both as the base class of
         * ReferenceProperty and as the type of that property's old value.
         */
        public static class ReferencePropertyValue
        		extends ManyToOnePropertyValue<CmGisUpdErrors> {	
            public ReferencePropertyValue(PropertyHolder holder, String propertyName,
            						String tableName, String dbName, 
										String owner,
										boolean isInPK,
										boolean isOptional) {		
				super(holder, propertyName, tableName,
						dbName, owner, isInPK, isOptional);
            }
            
            /**
             * Both overloads go to privateEqualTo, so a reference can be compared with another
             * reference value or directly with an id.
             */
            public Condition isEqualTo(CmGisUpdErrors.EntityProperties.ReferencePropertyValue value) { 
                return privateEqualTo(value);
            }
            
            public Condition isEqualTo(CmGisUpdErrors_Id value) {
            	return privateEqualTo(value);
            }
        }
    }


}
