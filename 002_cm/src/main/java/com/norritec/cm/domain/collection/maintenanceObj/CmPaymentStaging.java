package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Child row of a CmPayStagHdr batch. Its id combines the parent batch number with accountId and
 * stubId, the three properties flagged as key parts below.
 */
public interface CmPaymentStaging extends CompositeKeyedBusinessEntity<CmPaymentStaging>, OwnedChildEntity<CmPaymentStaging> {

  /**
   * Shared holder built with no referencing property. Holders reached through a reference use the
   * public constructor instead.
   */
  static final EntityProperties properties = new EntityProperties();

  /** Returns the composite id object. **/
  public CmPaymentStaging_Id getId();

  /** fetches the FK batchNumber. **/
  public CmPayStagHdr fetchIdBatchNumber();

  /**
   * fetches the accountId part of this object's id
   */
  public java.lang.String fetchIdAccountId();

  /**
   * fetches the stubId part of this object's id
   */
  public java.lang.String fetchIdStubId();

  /**
   * gets the value of the paymentAmount property.
   * Size: [15,2]
   */
  public Money getPaymentAmount();

  /**
   * gets the value of the paymentDate property.
   */
  public Date getPaymentDate();

  /**
   * gets the value of the tenderType property.
   * Size: [4,0]
   */
  public String getTenderType();

  /**
   * gets the value of the checkNo property.
   * Size: [20,0]
   */
  public String getCheckNo();

  /**
   * gets the value of the checkDate property.
   */
  public Date getCheckDate();

  /**
   * gets the value of the micrId property.
   * Size: [30,0]
   */
  public String getMicrId();

  /**
   * gets the value of the bankName property.
   * Size: [100,0]
   */
  public String getBankName();

  /**
   * gets the value of the referenceId property.
   * Size: [30,0]
   */
  public String getReferenceId();

  /**
   * gets the value of the aliasStatusDescr property.
   * Size: [60,0]
   */
  public String getAliasStatusDescr();

  /**
   * gets the value of the bookNo property.
   * Size: [5,0]
   */
  public BigInteger getBookNo();

  /**
   * gets the value of the pageNo property.
   * Size: [6,0]
   */
  public String getPageNo();

  /**
   * gets the value of the itemNo property.
   * Size: [5,0]
   */
  public BigInteger getItemNo();

  /**
   * Retrieve a Data Transfer Object with the data of this entity.
   *
   * @return a data transfer object containing the data of this entity.
   **/
  public CmPaymentStaging_DTO getDTO();

  /**
   * Property metadata for this entity, usable in update and query operations.
   **/
  public static class EntityProperties extends PropertyHolder<CmPaymentStaging> {

    /**
    * Private constructor used for the shared <code>properties</code> instance.
    **/
    private EntityProperties()
    {
      // Null marks this as the root holder, not one navigated from a reference.
      this(null);
    }

    /** 
     * Used only if the property was navigated from a reference. 
     * @param referencingProperty the property that the reference property lead to the current entity
     **/ 
    public EntityProperties(final Property<CmPaymentStaging> referencingProperty)
    {
      super(referencingProperty);
      // Field initializers run before this constructor body, so every property named here is
      // already built. The order is value columns, then key parts, then the reference and the id.
      allProperties = new Property[] {
        paymentAmount, 
        paymentDate, 
        tenderType, 
        checkNo, 
        checkDate, 
        micrId, 
        bankName, 
        referenceId, 
        aliasStatusDescr, 
        bookNo, 
        pageNo, 
        itemNo, 
        accountId, 
        stubId, 
        batchNumberId, 
        id};
    }

    /**
     * gets the name of the BO.
     * @return the name of the bo entity. 
     **/
    public String getEntityName()
    {
         return "cmPaymentStaging";
    }

    /**
     * Assigned once in the constructor and never handed out directly.
     */
    private final Property[] allProperties;

    /**
     * Return all properties defined for this entity.
     * @return array of all properties having metadata.
     **/
    public final Property[] getAllProperties()
    {
      // Note that we clone the array to protect against modification.
      return allProperties.clone();
    }

    /**
     * gets the value of the paymentAmount property of type MoneyProperty.
     * @return an object corresponding to the paymentAmount property.
     **/
    public final MoneyProperty paymentAmount = new MoneyProperty(
    new SinglePropertyStaticMetadata (
             this,
             "paymentAmount",
             "CM_PAY_STG                    ",
             "PAY_AMT                       ",
             false,
             15,
             2));

    /**
     * gets the value of the paymentDate property of type DateProperty.
     * @return an object corresponding to the paymentDate property.
     **/
    public final DateProperty paymentDate = new DateProperty(
    new SinglePropertyStaticMetadata (
             this,
             "paymentDate",
             "CM_PAY_STG                    ",
             "PAY_DT                        ",
             false,
             10,
             0));

    /**
     * gets the value of the tenderType property of type StringProperty.
     * @return an object corresponding to the tenderType property.
     **/
    public final StringProperty tenderType = new StringProperty(
    new SinglePropertyStaticMetadata (
             this,
             "tenderType",
             "CM_PAY_STG                    ",
             "TENDER_TYPE_CD                ",
             false,
             4,
             0));

    /**
     * gets the value of the checkNo property of type StringProperty.
     * @return an object corresponding to the checkNo property.
     **/
    public final StringProperty checkNo = new StringProperty(
    new SinglePropertyStaticMetadata (
             this,
             "checkNo",
             "CM_PAY_STG                    ",
             "CHECK_NO                      ",
             false,
             20,
             0));

    /**
     * gets the value of the checkDate property of type DateProperty.
     * @return an object corresponding to the checkDate property.
     **/
    public final DateProperty checkDate = new DateProperty(
    new SinglePropertyStaticMetadata (
             this,
             "checkDate",
             "CM_PAY_STG                    ",
             "CHECK_DT                      ",
             false,
             10,
             0));

    /**
     * gets the value of the micrId property of type StringProperty.
     * @return an object corresponding to the micrId property.
     **/
    public final StringProperty micrId = new StringProperty(
    new SinglePropertyStaticMetadata (
             this,
             "micrId",
             "CM_PAY_STG                    ",
             "MICR_ID                       ",
             false,
             30,
             0));

    /**
     * gets the value of the bankName property of type StringProperty.
     * @return an object corresponding to the bankName property.
     **/
    public final StringProperty bankName = new StringProperty(
    new SinglePropertyStaticMetadata (
             this,
             "bankName",
             "CM_PAY_STG                    ",
             "BANK_NAME                     ",
             false,
             100,
             0));

    /**
     * gets the value of the referenceId property of type StringProperty.
     * @return an object corresponding to the referenceId property.
     **/
    public final StringProperty referenceId = new StringProperty(
    new SinglePropertyStaticMetadata (
             this,
             "referenceId",
             "CM_PAY_STG                    ",
             "REFERENCE_ID                  ",
             false,
             30,
             0));

    /**
     * gets the value of the aliasStatusDescr property of type StringProperty.
     * @return an object corresponding to the aliasStatusDescr property.
     **/
    public final StringProperty aliasStatusDescr = new StringProperty(
    new SinglePropertyStaticMetadata (
             this,
             "aliasStatusDescr",
             "CM_PAY_STG                    ",
             "STATUS                        ",
             false,
             60,
             0));

    /**
     * gets the value of the bookNo property of type IntegerProperty.
     * @return an object corresponding to the bookNo property.
     **/
    public final IntegerProperty bookNo = new IntegerProperty(
    new SinglePropertyStaticMetadata (
             this,
             "bookNo",
             "CM_PAY_STG                    ",
             "BOOK_NO                       ",
             false,
             5,
             0));

    /**
     * gets the value of the pageNo property of type StringProperty.
     * @return an object corresponding to the pageNo property.
     **/
    public final StringProperty pageNo = new StringProperty(
    new SinglePropertyStaticMetadata (
             this,
             "pageNo",
             "CM_PAY_STG                    ",
             "PAGE_NO                       ",
             false,
             6,
             0));

    /**
     * gets the value of the itemNo property of type IntegerProperty.
     * @return an object corresponding to the itemNo property.
     **/
    public final IntegerProperty itemNo = new IntegerProperty(
    new SinglePropertyStaticMetadata (
             this,
             "itemNo",
             "CM_PAY_STG                    ",
             "ITEM_NO                       ",
             false,
             5,
             0));

    /**
     * returns the Id type property.
     * @return the Id type property.
     **/
    public final IdProperty<CmPaymentStaging> id = new IdProperty<CmPaymentStaging>(this,
            "CM_PAY_STG                    ",
             "BATCH_PK_1  ",
             "CM  "
            );

    /**
     * gets the value of the accountId property of type StringProperty.
     * @return an object corresponding to the accountId property.
     **/
    public final StringProperty accountId = new StringProperty(
    new SinglePropertyStaticMetadata (
             this,
             "accountId",
             "CM_PAY_STG                    ",
             "ACCT_ID                       ",
             true,
             10,
             0));

    /**
     * gets the value of the stubId property of type StringProperty.
     * @return an object corresponding to the stubId property.
     **/
    public final StringProperty stubId = new StringProperty(
    new SinglePropertyStaticMetadata (
             this,
             "stubId",
             "CM_PAY_STG                    ",
             "STUB_ID                       ",
             true,
             30,
             0));

    /**
     * gets a value corresponding to the property batchNumber of type ReferenceProperty.
     * @return an object corresponding to the batchNumber property.
     **/
    public final CmPayStagHdr.EntityProperties.ReferenceProperty batchNumberId =
        new CmPayStagHdr.EntityProperties.ReferenceProperty(
          this,
          "batchNumberId",
          "CM_PAY_STG                    ",
          "BATCH_FK_1  ",
          "CM  ",
          true,
          false//not optional
        );

    /**
     * gets the properties of the parent batch number entity.
     * @return the property holder navigated through batchNumberId.
     **/
    public final CmPayStagHdr.EntityProperties lookOnParentBatchNumber()
    {
      // Returns a new header holder on each call, navigated through batchNumberId, for building
      // conditions on the parent batch.
      return new CmPayStagHdr.EntityProperties(batchNumberId);
    }

    /**
     * Class corresponding to the portion of a reference property whose value is specific to this property.
     **/
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmPaymentStaging>{
      /**
       * Default constructor.
       * @param propertyHolder the constructor for the holder
       * @param propertyName the name of the property
       * @param tableName the database table name where the property's value is stored.
       * @param dbName the name of the property in the database
       * @param dataOwner the data owner name.
       * @param isPartOfCompositeKey true if this is part of a composite key (i.e. an owner child)
       * @param isOptional true if this is an optional reference.
       **/
      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName,
                                    String dbName, String dataOwner, boolean isPartOfCompositeKey, boolean isOptional)
      {
        super(propertyHolder, propertyName, tableName, dbName, dataOwner, isPartOfCompositeKey, isOptional);
      }

      /** Returns a condition that this value matches the other reference value. **/
      public Condition isEqualTo(ReferencePropertyValue other) {
        // Both overloads delegate to privateEqualTo; their parameter types limit comparisons to
        // CmPaymentStaging references and ids.
        return privateEqualTo(other);              
      }

      /** Returns a condition that this value matches the given entity id. **/
      public Condition isEqualTo(CmPaymentStaging_Id id) {
        return privateEqualTo(id);              
      }

    }


    /**
     * Reference property definition used to support construction of the reference.
     **/
    public static class ReferenceProperty extends ReferencePropertyValue {
      //=================================================================================================
      // Instance Data
      //=================================================================================================

      /** A property representing the old value of the entity. **/
      private ReferencePropertyValue oldValue;

      //=================================================================================================
      // Constructors
      //=================================================================================================
      /**
       * Default constructor.
       * @param referenceProperty the constructor for the holder of this property
       * @param propertyName the name of the property
       * @param tableName the database table name where the property's value is stored.
       * @param dbName the name of the property in the database
       * @param dataOwner the data owner name.
       * @param isPartOfCompositeKey true if this is part of a composite key (i.e. an owner child)
       * @param isOptional true if this is an optional reference.
       **/
      public ReferenceProperty(PropertyHolder referenceProperty, String propertyName, String tableName,
                               String dbName, String dataOwner, boolean isPartOfCompositeKey, boolean isOptional)
      {
        super(referenceProperty, propertyName, tableName, dbName, dataOwner, isPartOfCompositeKey, isOptional);
      }


      //=================================================================================================
      // Public Methods
      //=================================================================================================
      /** Gets the value representing the old version of the entity, created on first use. **/
      public ReferencePropertyValue getOldValue(){
        // Built on first use from this property's own metadata, so the old value refers to the
        // same table, column and owner as the new one.
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
              getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
                isOptionalFKProperty());
        }
        return oldValue;
      }

      /** Returns a condition that holds when the value differs from the old value. **/
      public Condition wasChanged() {
        // Holds when the current reference differs from the old one; getOldValue builds the old
        // value here if it does not exist yet.
        return isEqualTo(getOldValue()).not();
      }

      /** Returns false because this is not the old version of the property. **/
      public boolean isOldVersion()
      {
        // Instances of this class always stand for the new version; the old version is the plain
        // ReferencePropertyValue from getOldValue.
        return false;
      }

      /** Returns true - this is the new version of the property. **/
      public boolean isNewVersion()
      {
        return true;
      }
    }
  }
}
