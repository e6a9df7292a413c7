/*
 * Describes one bill-detail row of the CM_SBM_BILL_DTL table as a child entity owned by a
 * CmSbmHdr, with a composite id. The interface exposes read-only getters for money amounts, a
 * bill-basis string and a status lookup, and getDTO gives the mutable copy used for changes. The
 * nested EntityProperties holds one property object per column, built from table and column names.
 * A reference property links the row to its parent header, and lookOnParentSbmBillID navigates to
 * that parent's properties. ReferenceProperty pairs a current foreign-key value with a lazily
 * built old value, so wasChanged can compare them as a Condition.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.StatusSbmFlgLookup;

public abstract interface CmSbmBillDtl
  extends CompositeKeyedBusinessEntity<CmSbmBillDtl>, OwnedChildEntity<CmSbmBillDtl>
{
  /**
   * Root property holder, built through the private no-argument constructor, so it has no
   * referencing property; holders reached by navigation are built instead with the property they
   * came through.
   */
  public static final EntityProperties properties = new EntityProperties();
  
  public abstract CmSbmBillDtl_Id getId();
  
  /**
   * Resolves the parent header that the sbmBillIDId reference property points at.
   */
  public abstract CmSbmHdr fetchIdSbmBillID();
  
  /**
   * Amounts use com.ibm.icu.math.BigDecimal, not java.math.BigDecimal, so code that mixes the two
   * types must convert between them.
   */
  public abstract BigDecimal getAcmRbtAmt();
  
  public abstract BigDecimal getAdjAftLastBill();
  
  public abstract String getBillBasis();
  
  public abstract BigDecimal getCapRntAmt();
  
  public abstract BigDecimal getCapSchgAmt();
  
  public abstract BigDecimal getDemandChgAmt();
  
  public abstract BigDecimal getEdAmt();
  
  public abstract BigDecimal getEnergyChgAmt();
  
  public abstract BigDecimal getExcLdSchgAmt();
  
  public abstract BigDecimal getFixedChgAmt();
  
  public abstract BigDecimal getFsaAmt();
  
  public abstract BigDecimal getGovtSubAmt();
  
  public abstract BigDecimal getLpcRate();
  
  public abstract BigDecimal getMinChgAmt();
  
  public abstract BigDecimal getMtaxAmt();
  
  public abstract BigDecimal getMtrRntAmt();
  
  public abstract BigDecimal getPayAftLastBill();
  
  public abstract BigDecimal getProvBillCancelAmt();
  
  public abstract BigDecimal getRebateSolrAmt();
  
  public abstract BigDecimal getRebateWmnAmt();
  
  public abstract BigDecimal getSbmlpcAmt();
  
  /**
   * Status is a lookup value, not a raw string; its column metadata passes 1 and 0 like billBasis.
   */
  public abstract StatusSbmFlgLookup getStatusSbmFlg();
  
  public abstract BigDecimal getSvcRntAmt();
  
  /**
   * Returns a CmSbmBillDtl_DTO, the mutable copy whose setters hold changed values; the getters
   * here offer no way to change the entity.
   */
  public abstract CmSbmBillDtl_DTO getDTO();
  
  /**
   * Fields are initialised in textual order, so every property object exists before ALL_PROPERTIES
   * below collects them.
   */
  public static class EntityProperties
    extends PropertyHolder<CmSbmBillDtl>
  {
    /**
     * Passes null as the referencing property; only the static properties field uses it, marking
     * that holder as the root.
     */
    private EntityProperties()
    {
      super(null);
    }
    
    /**
     * Used when navigating from another entity; referencingProperty records the path, as
     * lookOnParentSbmBillID does in the reverse direction for CmSbmHdr.
     */
    public EntityProperties(Property<CmSbmBillDtl> referencingProperty)
    {
      super(referencingProperty);
    }
    
    /**
     * Same entity name string that CmSbmBillDtl_DTO.entityName returns.
     */
    public String getEntityName()
    {
      return "cmSbmBillDtl";
    }
    
    /**
     * Returns a shallow clone, so callers may reorder or overwrite the returned array without
     * affecting the holder, though the Property objects themselves are shared.
     */
    public final Property[] getAllProperties()
    {
      return (Property[])ALL_PROPERTIES.clone();
    }
    
    /**
     * Table and column names are passed with trailing spaces exactly as written; most amount
     * columns pass false, 11 and 2 as their last three arguments.
     */
    public final DecimalProperty acmRbtAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "acmRbtAmt", "CM_SBM_BILL_DTL               ", "ACM_RBT_AMT                   ", false, 11, 2));
    public final DecimalProperty adjAftLastBill = new DecimalProperty(new SinglePropertyStaticMetadata(this, "adjAftLastBill", "CM_SBM_BILL_DTL               ", "ADJ_AFT_LAST_BILL             ", false, 11, 2));
    public final StringProperty billBasis = new StringProperty(new SinglePropertyStaticMetadata(this, "billBasis", "CM_SBM_BILL_DTL               ", "BILL_BASIS                    ", false, 1, 0));
    public final DecimalProperty capRntAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "capRntAmt", "CM_SBM_BILL_DTL               ", "CAP_RNT_AMT                   ", false, 11, 2));
    public final DecimalProperty capSchgAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "capSchgAmt", "CM_SBM_BILL_DTL               ", "CAP_SCHG_AMT                  ", false, 11, 2));
    public final DecimalProperty demandChgAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "demandChgAmt", "CM_SBM_BILL_DTL               ", "DEMAND_CHG_AMT                ", false, 11, 2));
    public final DecimalProperty edAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "edAmt", "CM_SBM_BILL_DTL               ", "ED_AMT                        ", false, 11, 2));
    public final DecimalProperty energyChgAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "energyChgAmt", "CM_SBM_BILL_DTL               ", "ENERGY_CHG_AMT                ", false, 11, 2));
    public final DecimalProperty excLdSchgAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "excLdSchgAmt", "CM_SBM_BILL_DTL               ", "EXC_LD_SCHG_AMT               ", false, 11, 2));
    public final DecimalProperty fixedChgAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "fixedChgAmt", "CM_SBM_BILL_DTL               ", "FIXED_CHG_AMT                 ", false, 11, 2));
    public final DecimalProperty fsaAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "fsaAmt", "CM_SBM_BILL_DTL               ", "FSA_AMT                       ", false, 11, 2));
    /**
     * govtSubAmt and lpcRate pass 9 and 2 instead of the 11 and 2 used by most amounts.
     */
    public final DecimalProperty govtSubAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "govtSubAmt", "CM_SBM_BILL_DTL               ", "GOVT_SUB_AMT                  ", false, 9, 2));
    public final DecimalProperty lpcRate = new DecimalProperty(new SinglePropertyStaticMetadata(this, "lpcRate", "CM_SBM_BILL_DTL               ", "LPC_RATE                      ", false, 9, 2));
    public final DecimalProperty minChgAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "minChgAmt", "CM_SBM_BILL_DTL               ", "MIN_CHG_AMT                   ", false, 11, 2));
    /**
     * mtaxAmt passes 15 and 2, the largest pair among the amounts.
     */
    public final DecimalProperty mtaxAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "mtaxAmt", "CM_SBM_BILL_DTL               ", "MTAX_AMT                      ", false, 15, 2));
    public final DecimalProperty mtrRntAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "mtrRntAmt", "CM_SBM_BILL_DTL               ", "MTR_RNT_AMT                   ", false, 11, 2));
    public final DecimalProperty payAftLastBill = new DecimalProperty(new SinglePropertyStaticMetadata(this, "payAftLastBill", "CM_SBM_BILL_DTL               ", "PAY_AFT_LAST_BILL             ", false, 11, 2));
    public final DecimalProperty provBillCancelAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "provBillCancelAmt", "CM_SBM_BILL_DTL               ", "PROV_BILL_CANCEL_AMT          ", false, 11, 2));
    public final DecimalProperty rebateSolrAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "rebateSolrAmt", "CM_SBM_BILL_DTL               ", "REBATE_SOLR_AMT               ", false, 11, 2));
    public final DecimalProperty rebateWmnAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "rebateWmnAmt", "CM_SBM_BILL_DTL               ", "REBATE_WMN_AMT                ", false, 11, 2));
    public final DecimalProperty sbmlpcAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "sbmlpcAmt", "CM_SBM_BILL_DTL               ", "SBMLPC_AMT                    ", false, 11, 2));
    /**
     * Built with a raw LookupProperty constructor and assigned to the typed field, so the
     * StatusSbmFlgLookup type comes from the field declaration alone.
     */
    public final LookupProperty<StatusSbmFlgLookup> statusSbmFlg = new LookupProperty(new SinglePropertyStaticMetadata(this, "statusSbmFlg", "CM_SBM_BILL_DTL               ", "STATUS_SBM_FLG                ", false, 1, 0));
    public final DecimalProperty svcRntAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "svcRntAmt", "CM_SBM_BILL_DTL               ", "SVC_RNT_AMT                   ", false, 11, 2));
    /**
     * Composite id property; the "SBMBILLDT_PK" and "CM  " strings are passed as they stand.
     */
    public final IdProperty<CmSbmBillDtl> id = new IdProperty(this, "CM_SBM_BILL_DTL               ", "SBMBILLDT_PK", "CM  ");
    /**
     * Foreign-key property to the parent CmSbmHdr; fetchIdSbmBillID and lookOnParentSbmBillID both
     * work through it.
     */
    public final CmSbmHdr.EntityProperties.ReferenceProperty sbmBillIDId = new CmSbmHdr.EntityProperties.ReferenceProperty(this, "sbmBillIDId", "CM_SBM_BILL_DTL               ", "SBMBILLDTLFK", "CM  ", true, false);
    
    /**
     * Each call creates a new CmSbmHdr holder whose referencing property is sbmBillIDId, so
     * conditions on the parent's properties are expressed through this child's foreign key.
     */
    public final CmSbmHdr.EntityProperties lookOnParentSbmBillID()
    {
      return new CmSbmHdr.EntityProperties(this.sbmBillIDId);
    }
    
    /**
     * Holds all 25 property fields: every column, then sbmBillIDId and id. Because the initialiser
     * runs after the fields above, moving this line higher would fill the array with nulls.
     */
    private final Property[] ALL_PROPERTIES = { this.acmRbtAmt, this.adjAftLastBill, this.billBasis, this.capRntAmt, this.capSchgAmt, this.demandChgAmt, this.edAmt, this.energyChgAmt, this.excLdSchgAmt, this.fixedChgAmt, this.fsaAmt, this.govtSubAmt, this.lpcRate, this.minChgAmt, this.mtaxAmt, this.mtrRntAmt, this.payAftLastBill, this.provBillCancelAmt, this.rebateSolrAmt, this.rebateWmnAmt, this.sbmlpcAmt, this.statusSbmFlg, this.svcRntAmt, this.sbmBillIDId, this.id };
    
    /**
     * Reference value for other entities that point at a CmSbmBillDtl; both isEqualTo overloads
     * delegate to the inherited privateEqualTo.
     */
    public static class ReferencePropertyValue
      extends ManyToOnePropertyValue<CmSbmBillDtl>
    {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
      {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      /**
       * Compares two reference values, for example a current value with its old value as
       * wasChanged does.
       */
      public Condition isEqualTo(ReferencePropertyValue other)
      {
        return privateEqualTo(other);
      }
      
      /**
       * Compares the reference with a concrete bill-detail id.
       */
      public Condition isEqualTo(CmSbmBillDtl_Id id)
      {
        return privateEqualTo(id);
      }
    }
    
    /**
     * Adds an old-value view to a reference, so conditions can test whether the reference changed.
     */
    public static class ReferenceProperty
      extends ReferencePropertyValue
    {
      /**
       * Built lazily by getOldValue and then reused for the life of this property object.
       */
      private ReferencePropertyValue oldValue;
      
      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
      {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      /**
       * On first call, builds a plain ReferencePropertyValue with the same holder, name, table,
       * database name, owner and key flags; later calls return that cached instance.
       */
      public ReferencePropertyValue getOldValue()
      {
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }
      
      /**
       * Produces a Condition, not a boolean: the negation of equality between the current
       * reference and getOldValue.
       */
      public Condition wasChanged()
      {
        return isEqualTo(getOldValue()).not();
      }
      
      /**
       * This object always stands for the new version; the old version is the separate
       * ReferencePropertyValue from getOldValue.
       */
      public boolean isOldVersion()
      {
        return false;
      }
      
      public boolean isNewVersion()
      {
        return true;
      }
    }
  }
}
