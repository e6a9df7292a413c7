/*
 * Declares the read contract for a batch header record: dates, agency, counts, amounts, maker and
 * checker remarks, status, user, and its list of payment staging children. It also declares the
 * static property metadata that change handling uses to refer to its columns. EntityProperties
 * maps each value to a space-padded column of CM_PAY_STG_HDR with a length and scale. It adds a
 * child collection backed by CM_PAY_STG, whose element metadata comes from
 * CmPaymentStaging.properties, and an id property. One shared holder is exposed as the properties
 * constant. ReferenceProperty and ReferencePropertyValue let a many-to-one column that points at
 * this header be compared with an id or with its own prior value.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Business entity for entity CmPayStagHdr.
 */
public interface CmPayStagHdr extends SimpleKeyedBusinessEntity<CmPayStagHdr>, SessionManagedEntity{

  /**
   * The property definitions for this entity type.
   */
  public static final EntityProperties properties = new EntityProperties();
  /**
   * Gets the id field.
   */
  public CmPayStagHdr_Id getId();
  /**
   * Read-only accessors, each matching a property below whose metadata names the CM_PAY_STG_HDR
   * column it maps to.
   */
  public Date getRibDate();
  public String getAgencyName();
  public Date getPayCollectionDate();
  /**
   * BigDecimal here is com.ibm.icu.math.BigDecimal, not java.math.BigDecimal; its metadata below
   * gives scale 2.
   */
  public BigDecimal getNumPayInBatch();
  public Money getTotalPayAmtInBatch();
  public String getMakerRemark();
  public String getCheckerRemark();
  public String getBatchStatus();
  public String getUser();
  public Money getActualPaymentAmount();
  public BigDecimal getActualPaymentCount();
  /**
   * Returns the child list of CmPaymentStaging entities owned by this header.
   */
  public CmPayStagHdrCmPaymentStagings getCmPaymentStagings( );
    /**
   * Gets DTO representation of this entity.
   */
  public CmPayStagHdr_DTO getDTO();
  /**
   * Provides the property definitions for CmPayStagHdr entity
   */
  public static class EntityProperties extends PropertyHolder<CmPayStagHdr> {
      /**
       * Creates a holder tied to a referencing property, while the shared properties constant is
       * built by the private constructor with null.
       */
      public EntityProperties(Property<CmPayStagHdr> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Private, so outside this class the only holder with no referencing property is the static
     * properties constant.
     */
    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "cmPayStagHdr";
    }

    public final Property[] getAllProperties() {
      // Returns a clone so callers cannot replace entries in the shared array.
      return ALL_PROPERTIES.clone();
    }

    
    /**
     * Describes the child collection; childProperties hands back CmPaymentStaging's static
     * metadata as the holder for the children's properties.
     */
    public static class CmPaymentStagings extends ChildCollectionProperty {
    
      CmPaymentStagings(PropertyHolder referencingPropertyHolder, String referencingProperty, String tableName) {
      super(referencingPropertyHolder, referencingProperty, tableName);
        }
      public CmPaymentStaging.EntityProperties childProperties() {
        return CmPaymentStaging.properties;
      }
      public PropertyHolder getAbstractChildProperties() {
        return this.childProperties();
      } 
  }
    
    /**
     * Arguments are the holder, the Java property name, the table, the space-padded column, a
     * boolean flag, then the length and scale, for example 10 and 0 for dates.
     */
    public final DateProperty ribDate = new DateProperty(
      new SinglePropertyStaticMetadata(this, "ribDate", 
        "CM_PAY_STG_HDR                ", "RIB_DT                        ", 
        false, 10, 0
      )
    );
    public final StringProperty agencyName = new StringProperty(
      new SinglePropertyStaticMetadata(this, "agencyName", 
        "CM_PAY_STG_HDR                ", "AGENCY_NAME                   ", 
        false, 80, 0
      )
    );
    public final DateProperty payCollectionDate = new DateProperty(
      new SinglePropertyStaticMetadata(this, "payCollectionDate", 
        "CM_PAY_STG_HDR                ", "PAY_COLLECTION_DT             ", 
        false, 10, 0
      )
    );
    /**
     * Uses the same 15 and 2 for length and scale as the money columns such as totalPayAmtInBatch.
     */
    public final DecimalProperty numPayInBatch = new DecimalProperty(
      new SinglePropertyStaticMetadata(this, "numPayInBatch", 
        "CM_PAY_STG_HDR                ", "NUM_PAY_IN_BATCH              ", 
        false, 15, 2
      )
    );
    public final MoneyProperty totalPayAmtInBatch = new MoneyProperty(
      new SinglePropertyStaticMetadata(this, "totalPayAmtInBatch", 
        "CM_PAY_STG_HDR                ", "TOTAL_PAY_AMT_IN_BATCH        ", 
        false, 15, 2
      )
    );
    public final StringProperty makerRemark = new StringProperty(
      new SinglePropertyStaticMetadata(this, "makerRemark", 
        "CM_PAY_STG_HDR                ", "MAKER_REMARK                  ", 
        false, 250, 0
      )
    );

    public final StringProperty checkerRemark = new StringProperty(
      new SinglePropertyStaticMetadata(this, "checkerRemark", 
        "CM_PAY_STG_HDR                ", "CHECKER_REMARK                ", 
        false, 250, 0
      )
    );

    /**
     * Length 1, so the batch status column holds a single-character code.
     */
    public final StringProperty batchStatus = new StringProperty(
      new SinglePropertyStaticMetadata(this, "batchStatus", 
        "CM_PAY_STG_HDR                ", "BATCH_STATUS                  ", 
        false, 1, 0
      )
    );

    /**
     * Maps the user getter to the USER_ID column with an 8-character limit.
     */
    public final StringProperty user = new StringProperty(
      new SinglePropertyStaticMetadata(this, "user", 
        "CM_PAY_STG_HDR                ", "USER_ID                       ", 
        false, 8, 0
      )
    );

    public final MoneyProperty actualPaymentAmount = new MoneyProperty(
      new SinglePropertyStaticMetadata(this, "actualPaymentAmount", 
        "CM_PAY_STG_HDR                ", "ACTUAL_PAY_AMT                ", 
        false, 15, 2
      )
    );
    public final DecimalProperty actualPaymentCount = new DecimalProperty(
      new SinglePropertyStaticMetadata(this, "actualPaymentCount", 
        "CM_PAY_STG_HDR                ", "ACTUAL_PAY_CNT                ", 
        false, 15, 2
      )
    );
	/**
	 * The child list is tied to the CM_PAY_STG table under the name cmPaymentStagings.
	 */
	public final CmPaymentStagings cmPaymentStagings = new CmPaymentStagings( this, "cmPaymentStagings", "CM_PAY_STG                    ");
    
    /**
     * The id maps to the BATCH_PK1 column, and the last argument is the owner code passed to
     * IdProperty.
     */
    public final IdProperty<CmPayStagHdr> id = new IdProperty<CmPayStagHdr>(this,  
        "CM_PAY_STG_HDR                ",  
        "BATCH_PK1   ",  
        "CM  ");
            

    /**
     * Declared after every field it lists, because Java runs instance field initializers in
     * textual order and moving this above them would fill the array with nulls.
     */
    private final Property[] ALL_PROPERTIES = {
		ribDate, agencyName, payCollectionDate,numPayInBatch,totalPayAmtInBatch,makerRemark,checkerRemark, batchStatus, user,actualPaymentAmount,actualPaymentCount,
		cmPaymentStagings, id
    };
    
    /**
     * A reference value that keeps its prior value: getOldValue builds a twin with the same
     * holder, name, table, column and flags, and wasChanged negates equality with that twin.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {

      public ReferenceProperty(PropertyHolder referencingPropertyHolder, String referencingProperty, String tableName, String dbColumn, String dbOwner, boolean isPK, boolean isOptional) {
        super(referencingPropertyHolder, referencingProperty, tableName, dbColumn, dbOwner, isPK, isOptional);
      }
      
      private ReferencePropertyValue oldValue;
      public ReferencePropertyValue getOldValue() {
      // Built once for each instance and cached, so later calls return the same object.
      if (oldValue == null) {
          oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
        }
        return oldValue;
      }
      public Condition wasChanged() {
      return isEqualTo(getOldValue()).not();
      }
      /**
       * Marks this object as the new version, while the twin from getOldValue is a plain
       * ReferencePropertyValue.
       */
      public boolean isOldVersion() {
        return false;
      }
      public boolean isNewVersion() {
        return true;
      }
    }
    
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmPayStagHdr> {
    public ReferencePropertyValue(PropertyHolder referencingPropertyHolder, String referencingProperty, String tableName, String dbColumn, String dbOwner, boolean isPK, boolean isOptional) {
        super(referencingPropertyHolder, referencingProperty, tableName, dbColumn, dbOwner, isPK, isOptional);
      }
      /**
       * Both overloads delegate to privateEqualTo, comparing the reference with a concrete id or
       * with another reference value.
       */
      public Condition isEqualTo(CmPayStagHdr_Id that) {
        return privateEqualTo(that);
      }
      public Condition isEqualTo(ReferencePropertyValue that) {
        return privateEqualTo(that);
      }
    }
    
  }
  

}
