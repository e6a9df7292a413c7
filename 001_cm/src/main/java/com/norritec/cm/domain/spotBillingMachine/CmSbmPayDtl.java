/*
 * Read-only view of one payment detail row owned by a spot billing header (CmSbmHdr), plus the
 * static descriptor set that ties each attribute to a column of CM_SBM_PAY_DTL with its length and
 * scale. The shared `properties` instance is the root holder for this entity, while the public
 * constructor builds a holder reached through another entity's reference, so conditions can be
 * written on these columns from elsewhere. The many-to-one descriptor sbmBillId links each row to
 * its parent, and its key type CmSbmPayDtl_Id holds only that parent key. getDTO returns the
 * values as a CmSbmPayDtl_DTO.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;

/**
 * Spot Billing Machine Payment Detail Es
 *
 */
public interface CmSbmPayDtl extends CompositeKeyedBusinessEntity<CmSbmPayDtl>,OwnedChildEntity<CmSbmPayDtl>{/**
   * Use this class to define property values.
   */
  static public final EntityProperties properties = new EntityProperties();
  
  /**
   * Return an instance of CmSbmPayDtl_Id.
   */
  public CmSbmPayDtl_Id getId();
  /**
   * SBM Network Payment Id
   */
  public String getSbmPaymentReceiptId();
  /**
   * Payment Amount
   */
  public Money getPaymentAmount();
  /**
   * Payment Date Time
   */
  public DateTime getPaymentDateTime();
  /**
   * SBM Network User ID
   */
  public String getSbmUserId();
  /**
   * Status of SBM Bill
   */
  public StatusOfSbmBillLookup getStatusSbmFlag();
  /**
   * Cheque no
   */
  public String getCheckNo();
  /**
   * Cheque date
   */
  public Date getCheckDate();
  /**
   * cheque bank
   */
  public String getChqBank();
  /**
   * Cheque MICR ID
   */
  public String getChqMICRId();

  /**
  *  Billbasis No
  *
  */
  public String getBillBasis();



  /**
   * Parent Instance Field
   */
   public CmSbmHdr fetchIdSbmBill();
  
  
  /**
   * The class that defines all the property objects for the entity.
   */
  static public class EntityProperties extends PropertyHolder<CmSbmPayDtl>{
    
    /**
     * Copy constructor.
     */
    public EntityProperties(Property<CmSbmPayDtl> referencingProperty) {
      // Keeps the referencing property so that every descriptor created below is addressed through
      // that reference rather than on this entity directly; lookOnParentSbmBill does the same
      // thing for the parent header.
      super(referencingProperty);
    }

    /**
     * Constructor.
     */
    private EntityProperties() {
      // Private, so the static `properties` field is the only root holder; passing null means its
      // descriptors refer to this entity itself and not through another entity's reference.
      super(null);
    }

    public String getEntityName() {
      // Same name string that CmSbmPayDtl_DTO, CmSbmPayDtl_Id and CmSbmPayDtl_POJO_Id return, so a
      // rename has to be made in all four places.
      return "cmSbmPayDtl";
    }

    public final Property[] getAllProperties() {
      // Returns a clone so callers cannot replace or reorder entries in the shared array; the
      // descriptor objects themselves are not copied.
      return ALL_PROPERTIES.clone();
    }
    /**
     * Property descriptor for sbmPaymentReceiptId
     */
    public final StringProperty sbmPaymentReceiptId =
      new StringProperty(new SinglePropertyStaticMetadata(this, "sbmPaymentReceiptId", "CM_SBM_PAY_DTL                ", "SBM_PAY_ID                    ", false, 17, 0));
    /**
     * Property descriptor for paymentAmount
     */
    public final MoneyProperty paymentAmount =
      new MoneyProperty(new SinglePropertyStaticMetadata(this, "paymentAmount", "CM_SBM_PAY_DTL                ", "SBM_PAY_AMT                   ", false, 9, 2));
    /**
     * Property descriptor for paymentDateTime
     */
    public final DateTimeProperty paymentDateTime =
      new DateTimeProperty(new SinglePropertyStaticMetadata(this, "paymentDateTime", "CM_SBM_PAY_DTL                ", "SBM_PAY_DTTM                  ", false, 26, 0));
    /**
     * Property descriptor for sbmUserId
     */
    public final StringProperty sbmUserId =
      new StringProperty(new SinglePropertyStaticMetadata(this, "sbmUserId", "CM_SBM_PAY_DTL                ", "SBM_USER_ID                   ", false, 15, 0));
    /**
     * Property descriptor for statusSbmFlag
     */
    public final LookupProperty<StatusOfSbmBillLookup> statusSbmFlag =
      new LookupProperty<StatusOfSbmBillLookup>(new SinglePropertyStaticMetadata(this, "statusSbmFlag", "CM_SBM_PAY_DTL                ", "STATUS_SBM_FLG                ", false, 1, 0));
    /**
     * Property descriptor for CheckNo
     */
    public final StringProperty checkNo =
      new StringProperty(new SinglePropertyStaticMetadata(this, "checkNo", "CM_SBM_PAY_DTL                ", "CHECK_NO                      ", false, 20, 0));
   
    /**
     * Property descriptor for CheckDate
     */
    public final DateProperty checkDate =
      new DateProperty(new SinglePropertyStaticMetadata(this, "checkDate", "CM_SBM_PAY_DTL                ", "CHECK_DT                      ", false, 10, 0));
        
    /**
     * Property descriptor for Cheque Bank
     */
    public final StringProperty ChqBank =
      new StringProperty(new SinglePropertyStaticMetadata(this, "ChqBank", "CM_SBM_PAY_DTL                ", "CHQ_BANK                      ", false, 20, 0));
    /**
     * Property descriptor for Cheque MICRId
     */
    public final StringProperty ChqMICRId =
      new StringProperty(new SinglePropertyStaticMetadata(this, "ChqMICRId", "CM_SBM_PAY_DTL                ", "CHQ_MICRID                    ", false, 20, 0));
	
    /**
     * Property descriptor for Billbasis 
     */
    public final StringProperty BillBasis =
      new StringProperty(new SinglePropertyStaticMetadata(this, "BillBasis", "CM_SBM_PAY_DTL                ", "BILLBASIS                     ", false, 1, 0));
      
    /**
     * Descriptor for the whole composite key; it comes last in ALL_PROPERTIES after the simple
     * columns and the parent reference.
     */
    public final IdProperty<CmSbmPayDtl> id =
      new IdProperty<CmSbmPayDtl>(this, "CM_SBM_PAY_DTL                ", "SBMPAY_PK   ", "CM  ");
    
    
    //Many to one properties

    
    /**
     * Property Descriptor for sbmBillId
     */
    public final CmSbmHdr.EntityProperties.ReferenceProperty sbmBillId =
      new CmSbmHdr.EntityProperties.ReferenceProperty(this, "sbmBillId", "CM_SBM_PAY_DTL                ", "SBMPAYDTL_FK", "CM  ", true, false);

    
    /**
     * Creates a new CmSbmHdr holder on every call, reached through sbmBillId, so a condition on a
     * payment detail can test the parent header's columns; nothing is cached between calls.
     */
    public final CmSbmHdr.EntityProperties lookOnParentSbmBill(){
      return new CmSbmHdr.EntityProperties(sbmBillId);
    }        

    
    /**
     * Instance initializers run in source order and Java rejects a simple-name forward reference,
     * so this array has to stay below every descriptor it lists; it holds twelve entries: ten
     * simple columns, sbmBillId and id.
     */
    private final Property[] ALL_PROPERTIES = {sbmPaymentReceiptId, paymentAmount, paymentDateTime, sbmUserId, statusSbmFlag, checkNo, checkDate, ChqBank, ChqMICRId,  BillBasis, sbmBillId, id};
    /**
     * Reference descriptor for a column that points at a payment detail row. It always reports
     * itself as the new version and builds a separate old-value twin on demand, so wasChanged can
     * compare the two.
     */
    static public class ReferenceProperty extends ReferencePropertyValue{
          
    /**
     * Null until the first call to getOldValue or wasChanged; after that the same twin is reused.
     */
    private ReferencePropertyValue oldValue;

    public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean         isInPK, boolean isOptional) 
    {
      super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
    }

    /**
     * The twin copies this descriptor's holder, names, table, owner and key flags but is a plain
     * ReferencePropertyValue, so it has none of the version overrides below.
     */
    public ReferencePropertyValue getOldValue() 
    { if (oldValue == null) {oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),         getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty()); } return oldValue; }

    /**
     * Compares the current value with the old-value twin and negates the result; the first call is
     * what creates the twin.
     */
    public Condition wasChanged() 
    { return this.isEqualTo(getOldValue()).not(); }

    /**
     * Fixed answer: this descriptor is never the old-value side.
     */
    public boolean isOldVersion() {return false;}

    /**
     * Fixed answer: this descriptor is always the current-value side, and the twin from
     * getOldValue is the other side.
     */
    public boolean isNewVersion() 
    {return true;}
    
    }

    /**
     * Many-to-one value typed on CmSbmPayDtl. Both isEqualTo overloads pass their argument to
     * privateEqualTo, so it can be compared with another reference value or with a CmSbmPayDtl_Id.
     */
    static public class ReferencePropertyValue extends ManyToOnePropertyValue<CmSbmPayDtl>{
          
    public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean         isInPK, boolean isOptional) 
    {
      super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
    }    

    public Condition isEqualTo(ReferencePropertyValue bop) 
    { return privateEqualTo(bop);  }
    
    public Condition isEqualTo(CmSbmPayDtl_Id id) 
    { return privateEqualTo(id);  } 
     
    /**
     * Gives the table name without the trailing padding that the descriptors above pass.
     */
    public String getReferencedTableName()
    { return "CM_SBM_PAY_DTL";}
    
}

    
    
  }

  /**
   * Snapshot of the entity's values in the transfer object, whose string setters trim values to
   * column widths.
   */
  public CmSbmPayDtl_DTO getDTO();
}
