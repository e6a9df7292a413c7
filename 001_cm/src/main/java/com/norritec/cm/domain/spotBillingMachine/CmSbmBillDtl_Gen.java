/*
 * Declares the abstract base of the bill detail entity for spot billing machine bills. Amounts
 * such as charges, penalties, rebates, late payment and arrear amounts are exposed as Money, unit
 * totals and rates as ICU BigDecimal, and the status as StatusOfSbmBillLookup. Every method here
 * except thisEntity throws UnsupportedOperationException, so callers get values only through a
 * subclass that overrides them; CmSbmBillDtl_Impl adds no overrides of its own. The key type
 * CmSbmBillDtl_Id carries nothing beyond the parent CmSbmHdr id, so a detail is identified by its
 * header alone.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;

import java.util.List;

public abstract class CmSbmBillDtl_Gen extends AbstractBusinessEntity<CmSbmBillDtl> {
	
	/**
	 * Refers to the current instance as the correct entity type
	 */
	protected CmSbmBillDtl thisEntity() {
		// The cast succeeds only when the runtime object also implements CmSbmBillDtl, otherwise
		// it throws ClassCastException; it lets shared base-class code hand out this instance
		// typed as the entity interface AbstractBusinessEntity is parameterized with.
		return (CmSbmBillDtl) this;
	}
	/**
	 * Gets the id of this CmSbmBillDtl
	 * @return the business entity's id
	 */
	public CmSbmBillDtl_Id getId(){
		// An overriding implementation must return a CmSbmBillDtl_Id, whose toMap emits a single
		// SBM_BILL_ID entry taken from the header id, or from CmSbmHdr_Id.NULL when that header id
		// is null.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

    /**
     * Each Money getter from here down has a same-named Money field with a getter and setter in
     * CmSbmBillDtl_POJO, so adding an amount here means adding the matching field and accessors
     * there.
     */
    public Money getAdjAftLastBill()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getFixedChgAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getDemandChgAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getEnergyChgAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getMinChgAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getMaintChgAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getTaxAmount()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getPenaltyMdAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getPenaltyPfAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getPenaltyPlAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getRebatePwlAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getRebateRurAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getRebateEmpAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getRebateLfAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    
    /**
    *
    * Total Provisional Estimated Units
    *
    */
    public BigDecimal getTotProvEstUnits()
    {
        // Unit totals use com.ibm.icu.math.BigDecimal, not java.math.BigDecimal, so code mixing
        // the two must convert explicitly rather than pass one where the other is expected.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    
    /**
    *
    * Total Average Estimated Units
    *
    */
    public BigDecimal getTotAvgEstUnits()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getCeilingLimitAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    
    /**
     * The status comes back as StatusOfSbmBillLookup, while CmSbmBillDtl_POJO holds the same value
     * in a HibernatePOJOLookup field.
     */
    public StatusOfSbmBillLookup getStatusSbmFlag()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Two parallel groups of three amounts follow, SBMLPC and LPC, each with a Prev, a Cur and a
     * plain total getter; nothing in this class computes the total from the other two or checks
     * that they agree.
     */
    public Money getSBMLPCPrevAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getSBMLPCCurAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getSBMLPCAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getLPCPrevAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getLPCCurAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getLPCAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getCorrAftLastBill()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getProvBillCancelAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getNSFAftLastBill()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getPayAftLastBill()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public Money getOtherBsegAmt()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * The three arrear getters return Money like the other amounts and have same-named Money
     * fields in the POJO.
     */
    public Money getArrearPrevYr()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    public Money getArrearCurYr()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    public Money getArrearLastBill()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * getLPCRate returns ICU BigDecimal, and so does getPowerLoomChargeAmount below, matching
     * their POJO fields, so Money arithmetic can't be applied to either value without converting
     * it first.
     */
    public BigDecimal getLPCRate()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    public BigDecimal getPowerLoomChargeAmount()
    {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    /**
     * Sets the DTO to use for the current entity.
     * 
     * @param lowestDto - the lowest DTO in the inheritance chain of the entity type. e.g.
     *            {@link com.norritec.base.api.businessEntity.BusinessEntity_DTO BusinessEntity_DTO}
     */
    public void setDTO(CmSbmBillDtl_DTO lowestDto) {
        // Java picks this overload when the argument's static type is CmSbmBillDtl_DTO, and the
        // generic DataTransferObject overload further down in every other case; both throw here.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Returns the DTO used for the current entity.
     * 
     * @return CmSbmBillDtl_DTO
     */
    @Override
    public CmSbmBillDtl_DTO getDTO() {
        // The return type narrows the inherited one to CmSbmBillDtl_DTO, so callers holding this
        // type need no cast.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void setDTO(DataTransferObject<CmSbmBillDtl> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public List<SimpleEntityList<CmSbmBillDtl>> getOwningLists() {
        // Returns lists of SimpleEntityList typed to CmSbmBillDtl; like every other accessor here,
        // it throws unless a subclass overrides it.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
