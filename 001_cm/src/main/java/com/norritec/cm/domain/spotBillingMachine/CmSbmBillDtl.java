/*
 * Declares the business entity for one row of CM_SBM_BILL_DTL. It offers read-only getters for the
 * row's money, decimal and lookup values, a link to a CmSbmHdr, and a DTO accessor for copying
 * those values out. The nested EntityProperties holder describes each value as a Property object
 * bound to a table and column. Callers reach those objects through the shared properties instance
 * or through getAllProperties. The nested ReferenceProperty and ReferencePropertyValue let callers
 * build conditions that compare a reference to a bill detail with its old value or with a
 * CmSbmBillDtl_Id.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;

/**
 * This interface declares no setters; the matching setters exist only on CmSbmBillDtl_DTO, which
 * getDTO returns.
 */
public interface CmSbmBillDtl
  extends CompositeKeyedBusinessEntity<CmSbmBillDtl>, OwnedChildEntity<CmSbmBillDtl> {
  /**
   * Shared holder built with the private no-argument constructor, so its referencing property is
   * null and it describes this entity's properties reached directly rather than through another
   * entity's reference.
   */
  public static final EntityProperties properties = new EntityProperties();

  /**
   * The key type is CmSbmBillDtl_Id, the same type that ReferencePropertyValue.isEqualTo accepts
   * for a key comparison.
   */
  public CmSbmBillDtl_Id getId();

  /**
   * Returns a CmSbmHdr, the type that the sbmBillId reference property and lookOnParentSbmBill
   * also lead to.
   */
  public CmSbmHdr fetchIdSbmBill();

  public Money getAdjAftLastBill();

  public Money getFixedChgAmt();

  public Money getDemandChgAmt();

  public Money getEnergyChgAmt();

  public Money getMinChgAmt();

  public Money getMaintChgAmt();

  public Money getTaxAmount();

  public Money getPenaltyMdAmt();

  public Money getPenaltyPfAmt();

  public Money getPenaltyPlAmt();

  public Money getRebatePwlAmt();

  public Money getRebateRurAmt();

  public Money getRebateEmpAmt();

  public Money getRebateLfAmt();

  /**
   * Unlike the money getters around it, the unit totals come back as ICU BigDecimal, matching the
   * DecimalProperty entries TotProvEstUnits and TotAvgEstUnits in the holder.
   */
  public BigDecimal getTotProvEstUnits();

  public BigDecimal getTotAvgEstUnits();

  public Money getCeilingLimitAmt();

  /**
   * Returns the value typed as StatusOfSbmBillLookup, matching the LookupProperty statusSbmFlag
   * declared in the holder.
   */
  public StatusOfSbmBillLookup getStatusSbmFlag();

  public Money getSBMLPCPrevAmt();

  public Money getSBMLPCCurAmt();

  public Money getSBMLPCAmt();

  public Money getLPCPrevAmt();

  public Money getLPCCurAmt();

  public Money getLPCAmt();

  public Money getCorrAftLastBill();

  public Money getProvBillCancelAmt();

  public Money getNSFAftLastBill();

  public Money getPayAftLastBill();

  public Money getOtherBsegAmt();

  public Money getArrearPrevYr();

  public Money getArrearCurYr();

  public Money getArrearLastBill();

  /**
   * LPCRate and powerLoomChargeAmount are ICU BigDecimal rather than Money, so code that combines
   * them with the Money getters has to work across the two types.
   */
  public BigDecimal getLPCRate();

  public BigDecimal getPowerLoomChargeAmount();

  /**
   * Covariant override narrows the DTO to CmSbmBillDtl_DTO, whose getters mirror this interface
   * one for one and which adds the setters.
   */
  @Override
  public CmSbmBillDtl_DTO getDTO();

  /**
   * Each final field is a Property that ties a Java-side name to a column of CM_SBM_BILL_DTL. The
   * referencingProperty passed to the superclass records whether the holder is reached directly or
   * through another entity's reference.
   */
  public static class EntityProperties
    extends PropertyHolder<CmSbmBillDtl> {

    /**
     * Used when another holder reaches this entity through a reference property, in the same
     * pattern lookOnParentSbmBill uses to build a CmSbmHdr holder from sbmBillId.
     */
    public EntityProperties(Property<CmSbmBillDtl> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Private, so the only direct holder is the static properties field; null here marks that no
     * reference leads to this holder.
     */
    private EntityProperties() {
      super(null);
    }

    /**
     * Returns the same string as CmSbmBillDtl_DTO.entityName.
     */
    public String getEntityName() {
      return "cmSbmBillDtl";
    }

    /**
     * Returns a shallow copy, so callers can overwrite or reorder entries without changing
     * ALL_PROPERTIES, while the Property objects themselves stay shared.
     */
    public final Property[] getAllProperties() {
      return (Property[]) ALL_PROPERTIES.clone();
    }

    /**
     * Each column property passes its Java-side name, the table name and the column name, both
     * padded with trailing spaces, then false and two numbers. Every money property here passes 9
     * and 2 except taxAmount.
     */
    public final MoneyProperty AdjAftLastBill =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "AdjAftLastBill", "CM_SBM_BILL_DTL               ",
    	"ADJ_AFT_LAST_BILL             ", false, 9,  2));
    
    public final MoneyProperty fixedChgAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "fixedChgAmt", "CM_SBM_BILL_DTL               ",
        "FIXED_CHG_AMT                 ", false, 9,  2));
    
    public final MoneyProperty demandChgAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "demandChgAmt", "CM_SBM_BILL_DTL               ",
        "DEMAND_CHG_AMT                ", false, 9,  2));
    
    public final MoneyProperty energyChgAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "energyChgAmt", "CM_SBM_BILL_DTL               ",
        "ENERGY_CHG_AMT                ", false, 9,  2));
    
    public final MoneyProperty minChgAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "minChgAmt", "CM_SBM_BILL_DTL               ",
        "MIN_CHG_AMT                   ", false, 9,  2));
    
    public final MoneyProperty maintChgAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "maintChgAmt", "CM_SBM_BILL_DTL               ",
        "MAINT_CHG_AMT                 ", false, 9,  2));
    
    /**
     * taxAmount is the one money property passing 15 instead of 9 as the first trailing number,
     * and its Java name differs from its column name TAX_AMT.
     */
    public final MoneyProperty taxAmount =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "taxAmount", "CM_SBM_BILL_DTL               ",
        "TAX_AMT                       ", false, 15, 2));
    
    public final MoneyProperty penaltyMdAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "penaltyMdAmt", "CM_SBM_BILL_DTL               ",
    	"PENALTY_MD_AMT                ", false, 9,  2));
    
    public final MoneyProperty penaltyPfAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "penaltyPfAmt", "CM_SBM_BILL_DTL               ",
        "PENALTY_PF_AMT                ", false, 9,  2));
	
    public final MoneyProperty penaltyPlAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "penaltyPlAmt", "CM_SBM_BILL_DTL               ",
        "PENALTY_PL_AMT                ", false, 9,  2));
    
    public final MoneyProperty rebatePwlAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "rebatePwlAmt", "CM_SBM_BILL_DTL               ",
        "REBATE_PWL_AMT                ", false, 9,  2));
    
    public final MoneyProperty rebateRurAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "rebateRurAmt", "CM_SBM_BILL_DTL               ",
        "REBATE_RUR_AMT                ", false, 9,  2));
    
    public final MoneyProperty rebateEmpAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "rebateEmpAmt", "CM_SBM_BILL_DTL               ",
        "REBATE_EMP_AMT                ", false, 9,  2));
    
    public final MoneyProperty rebateLfAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "rebateLfAmt", "CM_SBM_BILL_DTL               ",
        "REBATE_LF_AMT                 ", false, 9,  2));
	
	
    /**
     * Declared as DecimalProperty rather than MoneyProperty, matching the BigDecimal return of
     * getTotProvEstUnits; the next property does the same for getTotAvgEstUnits.
     */
    public final DecimalProperty TotProvEstUnits =
        new DecimalProperty(new SinglePropertyStaticMetadata(this, "TotProvEstUnits", "CM_SBM_BILL_DTL               ",
        "TOT_PROV_EST_AMT              ", false,  9, 2));

    public final DecimalProperty TotAvgEstUnits =
        new DecimalProperty(new SinglePropertyStaticMetadata(this, "TotAvgEstUnits", "CM_SBM_BILL_DTL               ",
        "TOT_AVG_EST_AMT               ", false,  9, 2));
    
    public final MoneyProperty ceilingLimitAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "ceilingLimitAmt", "CM_SBM_BILL_DTL               ",
        "CEILING_LIMIT_AMT             ", false, 9,  2));
    
    /**
     * The raw LookupProperty constructor is used, so the StatusOfSbmBillLookup type argument is
     * asserted only by the field declaration. It passes 1 and 0 as trailing numbers instead of 9
     * and 2.
     */
    public final LookupProperty<StatusOfSbmBillLookup> statusSbmFlag =
        new LookupProperty(new SinglePropertyStaticMetadata(this, "statusSbmFlag", "CM_SBM_BILL_DTL               ",
        "STATUS_SBM_FLG                ", false, 1,  0));
    
    /**
     * SBMLPCPrevAmt, SBMLPCCurAmt and SBMLPCAmt are three independent columns; nothing in this
     * holder computes one from the others, and the same holds for the LPC trio below.
     */
    public final MoneyProperty SBMLPCPrevAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "SBMLPCPrevAmt", "CM_SBM_BILL_DTL               ",
        "SBMLPC_PREV_AMT               ", false, 9,  2));
    
    public final MoneyProperty SBMLPCCurAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "SBMLPCCurAmt", "CM_SBM_BILL_DTL               ",
        "SBMLPC_CUR_AMT                ", false, 9,  2));
    
    public final MoneyProperty SBMLPCAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "SBMLPCAmt", "CM_SBM_BILL_DTL               ",
        "SBMLPC_AMT                    ", false, 9,  2));
    
    public final MoneyProperty LPCPrevAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "LPCPrevAmt", "CM_SBM_BILL_DTL               ",
        "LPC_PREV_AMT                  ", false, 9,  2));
    
    public final MoneyProperty LPCCurAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "LPCCurAmt", "CM_SBM_BILL_DTL               ",
        "LPC_CUR_AMT                   ", false, 9,  2));
    
    public final MoneyProperty LPCAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "LPCAmt", "CM_SBM_BILL_DTL               ",
        "LPC_AMT                       ", false, 9,  2));
    
    
    public final MoneyProperty CorrAftLastBill =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "CorrAftLastBill", "CM_SBM_BILL_DTL               ",
        "CORR_AFT_LAST_BILL            ", false, 9,  2));
    
    public final MoneyProperty ProvBillCancelAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "ProvBillCancelAmt", "CM_SBM_BILL_DTL               ",
        "PROV_BILL_CANCEL_AMT          ", false, 9,  2));
    
    public final MoneyProperty NSFAftLastBill =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "NSFAftLastBill", "CM_SBM_BILL_DTL               ",
        "NSF_AFT_LAST_BILL             ", false, 9,  2));
   
	public final MoneyProperty PayAftLastBill =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "PayAftLastBill", "CM_SBM_BILL_DTL               ",
        "PAY_AFT_LAST_BILL             ", false, 9,  2));
    
    public final MoneyProperty OtherBsegAmt =
        new MoneyProperty(new SinglePropertyStaticMetadata(this, "OtherBsegAmt", "CM_SBM_BILL_DTL               ",
        "OTHER_BSEG_AMT                ", false, 9,  2));
        
    public final MoneyProperty ArrearPrevYr =
            new MoneyProperty(new SinglePropertyStaticMetadata(this, "ArrearPrevYr", "CM_SBM_BILL_DTL               ",
            "ARREAR_PREV_YR                ", false, 9,  2));
            
	
    public final MoneyProperty ArrearCurYr =
            new MoneyProperty(new SinglePropertyStaticMetadata(this, "ArrearCurYr", "CM_SBM_BILL_DTL               ",
            "ARREAR_CUR_YR                 ", false, 9,  2));
			
			
    public final MoneyProperty ArrearLastBill =
            new MoneyProperty(new SinglePropertyStaticMetadata(this, "ArrearLastBill", "CM_SBM_BILL_DTL               ",
            "ARREAR_LAST_BILL              ", false, 9,  2));
    
    

    /**
     * Like the unit totals, LPCRate is a DecimalProperty, so it is read back as BigDecimal and not
     * as Money.
     */
    public final DecimalProperty LPCRate =
        new DecimalProperty(new SinglePropertyStaticMetadata(this, "LPCRate", "CM_SBM_BILL_DTL               ",
        "LPC_RATE                      ", false,  9, 2));


    public final DecimalProperty powerLoomChargeAmount =
        new DecimalProperty(new SinglePropertyStaticMetadata(this, "powerLoomChargeAmount", "CM_SBM_BILL_DTL               ",
        "PWR_LOOM_CHG_AMT              ", false,  9, 2));


    /**
     * Unlike the column properties, IdProperty takes the holder, the table, a key name and an
     * owner string directly instead of a SinglePropertyStaticMetadata.
     */
    public final IdProperty<CmSbmBillDtl> id =
        new IdProperty(this, "CM_SBM_BILL_DTL               ", "SBMBILLDT_PK", "CM  ");

    /**
     * Reference to CmSbmHdr, built with CmSbmHdr's own ReferenceProperty type. Its trailing flags
     * are true and false, in the position where the ReferenceProperty in this file takes
     * isPrimaryKeyFK and isOptional.
     */
    public final CmSbmHdr.EntityProperties.ReferenceProperty sbmBillId =
        new CmSbmHdr.EntityProperties.ReferenceProperty(this, "sbmBillId", "CM_SBM_BILL_DTL               ",
            "SBMBILLDTLFK", "CM  ", true, false);

    /**
     * Builds a new CmSbmHdr holder on every call, passing sbmBillId as its referencing property.
     */
    public final CmSbmHdr.EntityProperties lookOnParentSbmBill() {
      return new CmSbmHdr.EntityProperties(sbmBillId);
    }

    /**
     * Placed after every property field because instance initializers run in textual order; moved
     * above them, this array would hold nulls. It lists every property field of the holder, with
     * sbmBillId and id last, and its order is the order getAllProperties returns.
     */
    private final Property[] ALL_PROPERTIES = { (Property) AdjAftLastBill, (Property) fixedChgAmt, (Property) demandChgAmt, (Property) energyChgAmt, (Property) minChgAmt, (Property) maintChgAmt,
        (Property) taxAmount, (Property) penaltyMdAmt, (Property) penaltyPfAmt, (Property) penaltyPlAmt, (Property) rebatePwlAmt, (Property) rebateRurAmt, (Property) rebateEmpAmt, (Property) rebateLfAmt,
        (Property) TotProvEstUnits, (Property) TotAvgEstUnits, (Property) ceilingLimitAmt, statusSbmFlag, (Property) SBMLPCPrevAmt,
        (Property) SBMLPCCurAmt, (Property) SBMLPCAmt, (Property) LPCPrevAmt, (Property) LPCCurAmt, (Property) LPCAmt, (Property) CorrAftLastBill, (Property) ProvBillCancelAmt,
		(Property) NSFAftLastBill, (Property) PayAftLastBill, (Property) OtherBsegAmt, (Property) ArrearPrevYr,
		(Property) ArrearCurYr, (Property) ArrearLastBill, (Property) LPCRate, (Property) powerLoomChargeAmount,
        sbmBillId, id };

    /**
     * Stands for the new side of a reference to a CmSbmBillDtl. A companion
     * ReferencePropertyValue, created on demand with the same metadata, stands for the old value.
     */
    public static class ReferenceProperty
      extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String dbTable,
          String dbName, String dbOwner, boolean isPrimaryKeyFK, boolean isOptional) {
        super(propertyHolder, propertyName, dbTable, dbName, dbOwner, isPrimaryKeyFK, isOptional);
      }

      /**
       * Created once on first call and cached in oldValue, so each later call returns the same
       * instance. It copies the holder, name, table, column, owner and both flags from this
       * property.
       */
      public ReferencePropertyValue getOldValue() {
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
              getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
              isOptionalFKProperty());
        }

        return this.oldValue;
      }

      /**
       * Negating isEqualTo against the cached old value yields a condition that holds when the
       * current reference differs from the old one.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * Fixed answers mark this object as the new side of a change, while getOldValue supplies the
       * separate old side.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }

    }

    /**
     * Comparison helpers for a many-to-one reference to this entity. Both isEqualTo overloads hand
     * off to the inherited privateEqualTo: one with another reference value, the other with a
     * concrete key.
     */
    public static class ReferencePropertyValue extends
        ManyToOnePropertyValue<CmSbmBillDtl> {
      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName,
          String dbTable, String dbName, String dbOwner, boolean isPrimaryKeyFK,
          boolean isOptional) {
        super(propertyHolder, propertyName, dbTable, dbName, dbOwner, isPrimaryKeyFK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(CmSbmBillDtl_Id id) {
        return privateEqualTo(id);
      }

      /**
       * Returns the table name without the trailing-space padding that the metadata strings in the
       * holder carry.
       */
      public String getReferencedTableName() {
        return "CM_SBM_BILL_DTL";
      }
    }
  }
}
