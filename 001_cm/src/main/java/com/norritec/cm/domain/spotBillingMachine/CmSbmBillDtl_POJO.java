/*
 * Holds one bill detail row as plain mutable fields for persistence mapping: an id of type
 * CmSbmBillDtl_POJO_Id, which carries the parent CmSbmHdr_POJO and its id, plus the amounts, unit
 * totals, rates and status that CmSbmBillDtl_Gen exposes through its getters. Each field has a
 * getter that returns the stored reference and a setter that replaces it with no checks, so nulls
 * and any numeric value are accepted and nothing is copied. Only toString reads a field in a way
 * that can fail: it needs id to be set first.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Defines POJO for the business entity CmSbmBillDtl.
 */
public class CmSbmBillDtl_POJO {
	/**
	 * The composite key. It is the only field toString reads, and nothing in this class ever
	 * assigns it except setId.
	 */
	private CmSbmBillDtl_POJO_Id id;
	/**
	 * Field names keep their own capitalization, such as AdjAftLastBill, TotProvEstUnits and
	 * LPCRate, while the accessors always add a get or set prefix to the same spelling.
	 */
	private Money AdjAftLastBill;
	private Money fixedChgAmt;	
	private Money demandChgAmt;	
	private Money energyChgAmt;	
	private Money minChgAmt;	
	private Money maintChgAmt;	
	private Money taxAmount;	
	private Money penaltyMdAmt;	
	private Money penaltyPfAmt;	
	private Money penaltyPlAmt;	
	private Money rebatePwlAmt;	
	private Money rebateRurAmt;	
	private Money rebateEmpAmt;	
	private Money rebateLfAmt;	
	/**
	 * Unit totals are com.ibm.icu.math.BigDecimal, the same ICU type the entity getters return,
	 * not java.math.BigDecimal.
	 */
	private BigDecimal TotProvEstUnits;	
	private BigDecimal TotAvgEstUnits;	
	private Money ceilingLimitAmt;
	/**
	 * The status is held as a HibernatePOJOLookup, not as the StatusOfSbmBillLookup type that
	 * CmSbmBillDtl_Gen returns for the same value.
	 */
	private HibernatePOJOLookup statusSbmFlag;
	/**
	 * Two groups of three amounts follow, SBMLPC and LPC, each with Prev, Cur and a total; each
	 * field is set independently, so this class never keeps the total equal to Prev plus Cur.
	 */
	private Money SBMLPCPrevAmt;
	private Money SBMLPCCurAmt;
	private Money SBMLPCAmt;
	private Money LPCPrevAmt;
	private Money LPCCurAmt;
	private Money LPCAmt;
	private Money CorrAftLastBill;
	private Money ProvBillCancelAmt;
	private Money NSFAftLastBill;
	private Money PayAftLastBill;
	private Money OtherBsegAmt;
	/**
	 * The three arrear amounts are independent Money fields with no derived relation between them.
	 */
	private Money ArrearPrevYr;
	private Money ArrearCurYr;	
	private Money ArrearLastBill;	
	/**
	 * LPCRate and powerLoomChargeAmount are BigDecimal rather than Money, so they carry no Money
	 * type of their own.
	 */
	private BigDecimal LPCRate;	
	private BigDecimal powerLoomChargeAmount;	
	/**
	 * @return CmSbmBillDtl_POJO_Id
	 */
	public CmSbmBillDtl_POJO_Id getId() {
		return id;
	}

	/**
	 * @param newId
	 */
	public void setId(CmSbmBillDtl_POJO_Id newId) {
		this.id = newId;
	}


	/**
	 * @return AdjAftLastBill
	 */
	public Money getAdjAftLastBill() {
		return AdjAftLastBill;
	}

	/**
	 * @param AdjAftLastBill
	 */
	public void setAdjAftLastBill(Money value) {
		// The setter stores the given reference, so a Money object passed in is shared with the
		// caller, and null simply clears the amount.
		AdjAftLastBill = value;
	}

	/**
	 * @return fixedChgAmt
	 */
	public Money getFixedChgAmt() {
		return fixedChgAmt;
	}

	/**
	 * @param fixedChgAmt
	 */
	public void setFixedChgAmt(Money value) {
		fixedChgAmt = value;
	}	
	
	/**
	 * @return demandChgAmt
	 */
	public Money getDemandChgAmt() {
		return demandChgAmt;
	}

	/**
	 * @param demandChgAmt
	 */
	public void setDemandChgAmt(Money value) {
		demandChgAmt = value;
	}
	
	/**
	 * @return energyChgAmt
	 */
	public Money getEnergyChgAmt() {
		return energyChgAmt;
	}

	/**
	 * @param energyChgAmt
	 */
	public void setEnergyChgAmt(Money value) {
		energyChgAmt = value;
	}

	/**
	 * @return minChgAmt
	 */
	public Money getMinChgAmt() {
		return minChgAmt;
	}

	/**
	 * @param minChgAmt
	 */
	public void setMinChgAmt(Money value) {
		minChgAmt = value;
	}	
	
	/**
	 * @return maintChgAmt
	 */
	public Money getMaintChgAmt() {
		return maintChgAmt;
	}

	/**
	 * @param maintChgAmt
	 */
	public void setMaintChgAmt(Money value) {
		maintChgAmt = value;
	}
	
	/**
	 * @return taxAmount
	 */
	public Money getTaxAmount() {
		return taxAmount;
	}

	/**
	 * @param taxAmount
	 */
	public void setTaxAmount(Money value) {
		taxAmount = value;
	}	
	
	/**
	 * @return penaltyMdAmt
	 */
	public Money getPenaltyMdAmt() {
		return penaltyMdAmt;
	}

	/**
	 * @param penaltyMdAmt
	 */
	public void setPenaltyMdAmt(Money value) {
		penaltyMdAmt = value;
	}
	
	/**
	 * @return penaltyPfAmt
	 */
	public Money getPenaltyPfAmt() {
		return penaltyPfAmt;
	}

	/**
	 * @param penaltyPfAmt
	 */
	public void setPenaltyPfAmt(Money value) {
		penaltyPfAmt = value;
	}	
	
	/**
	 * @return penaltyPlAmt
	 */
	public Money getPenaltyPlAmt() {
		return penaltyPlAmt;
	}

	/**
	 * @param penaltyPlAmt
	 */
	public void setPenaltyPlAmt(Money value) {
		penaltyPlAmt = value;
	}
	
	/**
	 * @return rebatePwlAmt
	 */
	public Money getRebatePwlAmt() {
		return rebatePwlAmt;
	}

	/**
	 * @param rebatePwlAmt
	 */
	public void setRebatePwlAmt(Money value) {
		rebatePwlAmt = value;
	}	
	
	/**
	 * @return rebateRurAmt
	 */
	public Money getRebateRurAmt() {
		return rebateRurAmt;
	}

	/**
	 * @param rebateRurAmt
	 */
	public void setRebateRurAmt(Money value) {
		rebateRurAmt = value;
	}
	
	/**
	 * @return rebateEmpAmt
	 */
	public Money getRebateEmpAmt() {
		return rebateEmpAmt;
	}

	/**
	 * @param rebateEmpAmt
	 */
	public void setRebateEmpAmt(Money value) {
		rebateEmpAmt = value;
	}
	
	/**
	 * @return rebateLfAmt
	 */
	public Money getRebateLfAmt() {
		return rebateLfAmt;
	}

	/**
	 * @param rebateLfAmt
	 */
	public void setRebateLfAmt(Money value) {
		rebateLfAmt = value;
	}	
	
	/**
	 * @return TotProvEstUnits
	 */
	public BigDecimal getTotProvEstUnits() {
		// Returns the stored ICU BigDecimal reference, or null if setTotProvEstUnits was never
		// called.
		return TotProvEstUnits;
	}

	/**
	 * @param TotProvEstUnits
	 */
	public void setTotProvEstUnits(BigDecimal value) {
		TotProvEstUnits = value;
	}
	
	/**
	 * @return TotAvgEstUnits
	 */
	public BigDecimal getTotAvgEstUnits() {
		return TotAvgEstUnits;
	}

	/**
	 * @param TotAvgEstUnits
	 */
	public void setTotAvgEstUnits(BigDecimal value) {
		TotAvgEstUnits = value;
	}
	
	/**
	 * @return ceilingLimitAmt
	 */
	public Money getCeilingLimitAmt() {
		return ceilingLimitAmt;
	}


	/**
	 * @param ceilingLimitAmt
	 */
	public void setCeilingLimitAmt(Money value) {
		ceilingLimitAmt = value;
	}
	
	
	public HibernatePOJOLookup getStatusSbmFlag() {
		return statusSbmFlag;
	}

	public void setStatusSbmFlag(HibernatePOJOLookup value) {
		// The lookup is stored as given, with null allowed; nothing checks it against any set of
		// status values.
		this.statusSbmFlag = value;
	}
	
	/**
	 * @return SBMLPCPrevAmt
	 */
	public Money getSBMLPCPrevAmt() {
		return SBMLPCPrevAmt;
	}
	
	/**
	 * @param SBMLPCPrevAmt
	 */
	public void setSBMLPCPrevAmt(Money value) {
		// Like the other setters, this one replaces the field outright; for example, setting 10
		// and then 5 leaves 5, not 15.
		SBMLPCPrevAmt = value;
	} 
	
	/**
	 * @return SBMLPCCurAmt
	 */
	public Money getSBMLPCCurAmt() {
		return SBMLPCCurAmt;
	}
	
	
	/**
	 * @param SBMLPCCurAmt
	 */
	public void setSBMLPCCurAmt(Money value) {
		SBMLPCCurAmt = value;
	} 
	
	/**
	 * @return SBMLPCAmt
	 */
	public Money getSBMLPCAmt() {
		return SBMLPCAmt;
	}

	/**
	 * @param SBMLPCAmt
	 */
	public void setSBMLPCAmt(Money value) {
		SBMLPCAmt = value;
	} 
	
	/**
	 * @return LPCPrevAmt
	 */
	public Money getLPCPrevAmt() {
		return LPCPrevAmt;
	}
	
	/**
	 * @param LPCPrevAmt
	 */
	public void setLPCPrevAmt(Money value) {
		LPCPrevAmt = value;
	}
	
	/**
	 * @return LPCCurAmt
	 */
	public Money getLPCCurAmt() {
		return LPCCurAmt;
	}
	
	/**
	 * @param LPCCurAmt
	 */
	public void setLPCCurAmt(Money value) {
		LPCCurAmt = value;
	} 
	
	/**
	 * @return LPCAmt
	 */
	public Money getLPCAmt() {
		return LPCAmt;
	}
	
	/**
	 * @param LPCAmt
	 */
	public void setLPCAmt(Money value) {
		LPCAmt = value;
	} 
	
	/**
	 * @return CorrAftLastBill
	 */
	public Money getCorrAftLastBill() {
		return CorrAftLastBill;
	}
	
	/**
	 * @param CorrAftLastBill
	 */
	public void setCorrAftLastBill(Money value) {
		CorrAftLastBill = value;
	} 
	
	
	/**
	 * @return ProvBillCancelAmt
	 */
	public Money getProvBillCancelAmt() {
		return ProvBillCancelAmt;
	}


	/**
	 * @param ProvBillCancelAmt
	 */
	public void setProvBillCancelAmt(Money value) {
		ProvBillCancelAmt = value;
	} 
	
	/**
	 * @return NSFAftLastBill
	 */
	public Money getNSFAftLastBill() {
		return NSFAftLastBill;
	}


	/**
	 * @param NSFAftLastBill
	 */
	public void setNSFAftLastBill(Money value) {
		NSFAftLastBill = value;
	} 
	
	
	/**
	 * @return PayAftLastBill
	 */
	public Money getPayAftLastBill() {
		return PayAftLastBill;
	}


	/**
	 * @param PayAftLastBill
	 */
	public void setPayAftLastBill(Money value) {
		PayAftLastBill = value;
	} 
	
	/**
	 * @return OtherBsegAmt
	 */
	public Money getOtherBsegAmt() {
		return OtherBsegAmt;
	}


	/**
	 * @param OtherBsegAmt
	 */
	public void setOtherBsegAmt(Money value) {
		OtherBsegAmt = value;
	}
	
	/**
	 * The arrear accessors have no javadoc but follow the same plain get and set pattern as the
	 * others.
	 */
	public Money getArrearPrevYr() {
		return ArrearPrevYr;
	}


	public void setArrearPrevYr(Money value) {
		ArrearPrevYr = value;
	}
	public Money getArrearCurYr() {
		return ArrearCurYr;
	}

	public void setArrearCurYr(Money value) {
		ArrearCurYr = value;
	}
	
	public Money getArrearLastBill() {
		return ArrearLastBill;
	}


	public void setArrearLastBill(Money value) {
		ArrearLastBill = value;
	}
	
	/**
	 * @return LPCRate
	 */
	public BigDecimal getLPCRate() {
		return LPCRate;
	}


	/**
	 * @param LPCRate
	 */
	public void setLPCRate(BigDecimal value) {
		// Any rate is accepted, including zero, negative values or null, because there is no range
		// check here.
		LPCRate = value;
	}
	
	/**
	 * @return powerLoomChargeAmount
	 */
	public BigDecimal getPowerLoomChargeAmount() {
		return powerLoomChargeAmount;
	}


	/**
	 * @param powerLoomChargeAmount
	 */
	public void setPowerLoomChargeAmount(BigDecimal value) {
		// The amount is stored as BigDecimal, matching the BigDecimal getter in CmSbmBillDtl_Gen.
		powerLoomChargeAmount = value;
	}
	
	/**
	 * @return String value
	 */
	@Override
	public String toString() {
		// With id set, the result is "Entity: " followed by id.toString(); if setId was never
		// called, id is null and this line throws NullPointerException.
		return new StringBuilder("Entity: ").append(id.toString()).toString();
	}
}
