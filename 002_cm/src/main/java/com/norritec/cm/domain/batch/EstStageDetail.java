package com.norritec.cm.domain.batch;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * generated interface only class. do not modify
 These are the components of an estimation interface record.
*/
public interface EstStageDetail extends CompositeKeyedBusinessEntity<EstStageDetail>, OwnedChildEntity<EstStageDetail>, Versioned
{
  /**
   * Shared root metadata instance, built with the private constructor so it has no referencing
   * property.
   */
  public static final EntityProperties properties = new EntityProperties();
  /**
   * The id is composite: the parent estimation plus the line sequence (see EstStageDetail_Id).
   */
  public EstStageDetail_Id						getId();

  /**
   * Reads the parent from the id, so the id must be set.
   */
  public EstStageUp						fetchIdEst();
  public BigInteger fetchIdLineSequence();
  public Money	getChargeAmount();

  public String	getComment1();

  public String	getComments2();

  public String	getDescrBill1();

  public String	getDescrBill2();

  public String	getDistributionCode();

  public BigInteger	getItmQty();

  public EstStageDetail_DTO					getDTO();

  public static class EntityProperties extends PropertyHolder<EstStageDetail>
  {
    /**
     * Builds the property metadata relative to the given referencing property.
     */
    public EntityProperties(Property<EstStageDetail> referencingProperty)
    {
      // Used when this entity's properties are reached from another entity's reference, so
      // property paths stay relative to that reference.
      super(referencingProperty);
    }

    private EntityProperties()
    {
      // A null referencing property marks the root holder used by the static properties field.
      super(null);
    }
      
    /** 
     * The name used to refer to the entity in the RID or DTO form of the entity 
     */
    public String getEntityName()
    {
      return "estStageDetail";
    }
    
    /** 
     * Gets a list of all properties, needed by FK properties. 
     */
    public final Property[] getAllProperties()
    {
      // Returns a copy so callers cannot replace or reorder entries in the shared array; the
      // property objects themselves are shared.
      return (Property[])ALL_PROPERTIES.clone();
    }

  
	/**
	 * Charge Amount
	 */
	public final MoneyProperty chargeAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "chargeAmount", "CM_EST_DTL_STG_UP             ",  "CHARGE_AMT                    ", false, 15, 2));

	/**
	 * Comments1
	 */
	public final StringProperty comment1 = new StringProperty(new SinglePropertyStaticMetadata(this, "comment1", "CM_EST_DTL_STG_UP             ",  "COMMENTS1                     ", false, 254, 0));

	/**
	 * Comment 2
	 */
	public final StringProperty comments2 = new StringProperty(new SinglePropertyStaticMetadata(this, "comments2", "CM_EST_DTL_STG_UP             ",  "COMMENTS2                     ", false, 254, 0));

	/**
	 * DescrB1
	 */
	public final StringProperty descrBill1 = new StringProperty(new SinglePropertyStaticMetadata(this, "descrBill1", "CM_EST_DTL_STG_UP             ",  "DESCR_ON_BILL1                ", false, 80, 0));

	/**
	 * DescrB2
	 */
	public final StringProperty descrBill2 = new StringProperty(new SinglePropertyStaticMetadata(this, "descrBill2", "CM_EST_DTL_STG_UP             ",  "DESCR_ON_BILL2                ", false, 80, 0));

	/**
	 * Distribution ID
	 */
	public final StringProperty distributionCode = new StringProperty(new SinglePropertyStaticMetadata(this, "distributionCode", "CM_EST_DTL_STG_UP             ",  "DST_ID                        ", false, 10, 0));

	/**
	 * Items Quantity
	 */
	public final IntegerProperty itmQty = new IntegerProperty(new SinglePropertyStaticMetadata(this, "itmQty", "CM_EST_DTL_STG_UP             ",  "ITM_QTY                       ", false, 15, 0));

    /**
     * Composite id made of estId and lineSequence, which are the two key parts listed in
     * EstStageDetail_Id.
     */
    public final IdProperty<EstStageDetail> id = new IdProperty(this, "CM_EST_DTL_STG_UP             ", "ESTDTLCOMP  ", "CM  ");

    
        /**
         * Line Sequence
                 */
        public final IntegerProperty lineSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "lineSequence", "CM_EST_DTL_STG_UP             ",  "LINE_SEQ                      ", true, 3, 0));



	/**
	 * Parent EstStageUp
	 * <p/>
	 * Method used for determining the keys for a single field in a to-one relationship.
	 */
        public final EstStageUp.EntityProperties.ReferenceProperty estId = new EstStageUp.EntityProperties.ReferenceProperty(this, "estId", "CM_EST_DTL_STG_UP             ", "ESTFK       ", "CM  " ,true, false);

        /** this looks on the parent (EstStageUp)*/
        public final EstStageUp.EntityProperties lookOnParentEst() 
        {
          // Each call builds a new holder whose referencing property is estId, so parent
          // properties are resolved through this detail's reference.
          return new EstStageUp.EntityProperties(estId);
        }

    
    /**
     * Backs optimistic concurrency: getDTO copies the version into the DTO, and
     * setAbstractDTOValues hands it back through touchVersion.
     */
    public final VersionProperty version = new VersionProperty(this, "CM_EST_DTL_STG_UP             ");


  
    /**
     * Must stay below every field it lists, because instance initializers run in textual order and
     * earlier placement would fill the array with nulls.
     */
    private final Property[] ALL_PROPERTIES = {
      chargeAmount,
      comment1,
      comments2,
      descrBill1,
      descrBill2,
      distributionCode,
      itmQty,
      lineSequence,
      estId, 
      id, 
      version 
    };

        /**
         * this class must be subclassed in order to have a static variable in its parent class refer to the version of the usage where it is contained 
         */
        public static class ReferenceProperty extends ReferencePropertyValue
        {
            /**
             * Built on the first getOldValue call and never reset, so every call on one property
             * returns the same object.
             */
            private ReferencePropertyValue oldValue; // caches the result of getOldValue

            public ReferenceProperty(PropertyHolder referencingObj, String propertyName, String tableName, String dbName, String owningEntity, boolean isPrimaryKeyFK, boolean isOptionalFK)
            {
              super(referencingObj, propertyName, tableName, dbName, owningEntity, isPrimaryKeyFK, isOptionalFK);
            }

            /**
             * this is a potentially misleading name for this method, it kind of makes like we can ask what a property was rather than ourselves
             *
             * This can be used to perform asserts on the state before a change
             */
            public ReferencePropertyValue getOldValue()
            {
              if(oldValue == null)
              {
                // The copy repeats this property's metadata but is a plain ReferencePropertyValue,
                // so the overrides below do not apply to it.
                oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
              }
              return oldValue;
            }

            public Condition wasChanged()
            {
              // True when the current reference differs from the value before the change.
              return isEqualTo(getOldValue()).not();
            }

            /**
             * returns false, since this is not the old version
             * @return false
             */
            public boolean isOldVersion()
            {
              // Lets framework code tell this current-value property from the old-value copy.
              return false;
            }

            /**
             * returns true, since this is the new version
             * @return true
             */
             public boolean isNewVersion()
             {
               return true;
             }
           }

           /**
            * Internal object used for creating metadata for many to one properties
            */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<EstStageDetail>
       {
         /**
          * this should only be called from ReferenceProperty, and certainly not by anything outside of this class
          */
         public ReferencePropertyValue(PropertyHolder referencingObj, String propertyName, String tableName, String dbName, String owningEntity, boolean isPrimaryKeyFK, boolean isOptionalFK)
         {
           super(referencingObj, propertyName, tableName, dbName, owningEntity, isPrimaryKeyFK, isOptionalFK);
         }

         public Condition isEqualTo(ReferencePropertyValue otherObj)
         {
             // Both overloads go through privateEqualTo, comparing either with another reference
             // property or with a concrete id.
             return privateEqualTo(otherObj);
         }
         
         public Condition isEqualTo(EstStageDetail_Id idObj)
         {
             return privateEqualTo(idObj);
           }
         
       }
    }
}
