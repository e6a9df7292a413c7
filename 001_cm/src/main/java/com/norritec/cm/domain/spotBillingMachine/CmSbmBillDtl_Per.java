/*
 * Holds one bill-detail record: a set of money amounts, two unit totals, a rate, a power-loom
 * charge and a status lookup, keyed by a composite id that also carries the owning header. Each
 * field getter calls verifyFreshState before returning its field, while setters assign directly
 * with no check. getDTO copies every field into a new DTO, and setAbstractDTOValues does the
 * reverse. Before copying back, setAbstractDTOValues snapshots the current values of an existing
 * entity, and it copies only when the persistence strategy allows. fetchIdSbmBill and
 * getOwningLists both reach the header through the id.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent implementation of CmSbmBillDtl that keeps the field state on top of CmSbmBillDtl_Impl
 * and plugs into the framework entity contract through FrameworkBusinessEntity.
 */
public class CmSbmBillDtl_Per extends com.norritec.cm.domain.spotBillingMachine.CmSbmBillDtl_Impl implements CmSbmBillDtl,
		FrameworkBusinessEntity<CmSbmBillDtl> {

	/**
	 * Each field has a matching DTO property in getDTO and in setAbstractDTOValues, so a new field
	 * must be added to both methods or its value is lost when it passes through a DTO.
	 */
	private Money						AdjAftLastBill;
	private Money						fixedChgAmt;
	private Money						demandChgAmt;
	private Money						energyChgAmt;
	private Money						minChgAmt;
	private Money						maintChgAmt;
	private Money						taxAmount;
	private Money						penaltyMdAmt;
	private Money						penaltyPfAmt;
	private Money						penaltyPlAmt;
	private Money						rebatePwlAmt;
	private Money						rebateRurAmt;
	private Money						rebateEmpAmt;
	private Money						rebateLfAmt;
	/**
	 * These BigDecimal fields use the ICU type imported above, not java.math.BigDecimal, so a
	 * java.math value has to be converted before it can be passed to their setters.
	 */
	private BigDecimal					TotProvEstUnits;
	private BigDecimal					TotAvgEstUnits;
	private Money						ceilingLimitAmt;
	private StatusOfSbmBillLookup		statusSbmFlag;
	private Money						SBMLPCPrevAmt;
	private Money						SBMLPCCurAmt;
	private Money						SBMLPCAmt;
	private Money						LPCPrevAmt;
	private Money						LPCCurAmt;
	private Money						LPCAmt;
	private Money						CorrAftLastBill;
	private Money						ProvBillCancelAmt;
	private Money						NSFAftLastBill;
	private Money						PayAftLastBill;
	private Money						OtherBsegAmt;
	private Money						ArrearPrevYr;
	private Money						ArrearCurYr;
	private Money						ArrearLastBill;
	/**
	 * The rate and the power-loom charge are held as plain ICU BigDecimal values, not Money, even
	 * though the second is an amount.
	 */
	private BigDecimal					LPCRate;
	private BigDecimal					powerLoomChargeAmount;

	public CmSbmBillDtl_Per() {
		super();
		// Runs once at construction, after super(), and before any getter can call
		// verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public CmSbmBillDtl_Id getId() {
		// The cast fails with ClassCastException if setPrivateId was given some other Id type;
		// setId accepts only CmSbmBillDtl_Id for that reason. This getter skips verifyFreshState,
		// so the id can be read even when field getters would not pass the check.
		return (CmSbmBillDtl_Id) getPrivateId();
	}

	public void setId(CmSbmBillDtl_Id newId) {
		// same as setPrivateId(), just with specific type
		this.setPrivateId(newId);
	}
	
	@Override	
	public Money getAdjAftLastBill() {
		// Every field getter in this class runs this check before reading, so a stale entity is
		// rejected at the point of read and not when it is written.
		verifyFreshState();
		return AdjAftLastBill;
	}
	
	/**
	 * Setters assign with no freshness check and record no change here; for an existing entity,
	 * any before/after comparison depends on the snapshot taken in setAbstractDTOValues.
	 */
	public void setAdjAftLastBill(Money value) {
		AdjAftLastBill = value;
	}
	
	@Override	
	public Money getFixedChgAmt() {
		verifyFreshState();
		return fixedChgAmt;
	}
	
	public void setFixedChgAmt(Money value) {
		fixedChgAmt = value;
	}
	
	@Override	
	public Money getDemandChgAmt() {
		verifyFreshState();
		return demandChgAmt;
	}
	
	public void setDemandChgAmt(Money value) {
		demandChgAmt = value;
	}
	
	@Override	
	public Money getEnergyChgAmt() {
		verifyFreshState();
		return energyChgAmt;
	}
	
	public void setEnergyChgAmt(Money value) {
		energyChgAmt = value;
	}
	
	@Override	
	public Money getMinChgAmt() {
		verifyFreshState();
		return minChgAmt;
	}
	
	public void setMinChgAmt(Money value) {
		minChgAmt = value;
	}
	
	@Override	
	public Money getMaintChgAmt() {
		verifyFreshState();
		return maintChgAmt;
	}
	
	public void setMaintChgAmt(Money value) {
		maintChgAmt = value;
	}
	
	@Override	
	public Money getTaxAmount() {
		verifyFreshState();
		return taxAmount;
	}
	
	public void setTaxAmount(Money value) {
		taxAmount = value;
	}
	
	@Override	
	public Money getPenaltyMdAmt() {
		verifyFreshState();
		return penaltyMdAmt;
	}
	
	public void setPenaltyMdAmt(Money value) {
		penaltyMdAmt = value;
	}
	
	@Override	
	public Money getPenaltyPfAmt() {
		verifyFreshState();
		return penaltyPfAmt;
	}
	
	public void setPenaltyPfAmt(Money value) {
		penaltyPfAmt = value;
	}
	
	@Override	
	public Money getPenaltyPlAmt() {
		verifyFreshState();
		return penaltyPlAmt;
	}
	
	public void setPenaltyPlAmt(Money value) {
		penaltyPlAmt = value;
	}
	
	@Override	
	public Money getRebatePwlAmt() {
		verifyFreshState();
		return rebatePwlAmt;
	}
	
	public void setRebatePwlAmt(Money value) {
		rebatePwlAmt = value;
	}
	
	@Override	
	public Money getRebateRurAmt() {
		verifyFreshState();
		return rebateRurAmt;
	}
	
	public void setRebateRurAmt(Money value) {
		rebateRurAmt = value;
	}
	
	@Override	
	public Money getRebateEmpAmt() {
		verifyFreshState();
		return rebateEmpAmt;
	}
	
	public void setRebateEmpAmt(Money value) {
		rebateEmpAmt = value;
	}
	
	@Override	
	public Money getRebateLfAmt() {
		verifyFreshState();
		return rebateLfAmt;
	}
	
	public void setRebateLfAmt(Money value) {
		rebateLfAmt = value;
	}
	
	@Override	
	public BigDecimal getTotProvEstUnits() {
		verifyFreshState();
		return TotProvEstUnits;
	}
	
	public void setTotProvEstUnits(BigDecimal value) {
		TotProvEstUnits = value;
	}
	
	@Override	
	public BigDecimal getTotAvgEstUnits() {
		verifyFreshState();
		return TotAvgEstUnits;
	}
	
	public void setTotAvgEstUnits(BigDecimal value) {
		TotAvgEstUnits = value;
	}
	
	@Override	
	public Money getCeilingLimitAmt() {
		verifyFreshState();
		return ceilingLimitAmt;
	}
	
	public void setCeilingLimitAmt(Money value) {
		ceilingLimitAmt = value;
	}
	
	@Override	
	public StatusOfSbmBillLookup getStatusSbmFlag() {
		verifyFreshState();
		return statusSbmFlag;
	}
	
	public void setStatusSbmFlag(StatusOfSbmBillLookup value) {
		statusSbmFlag = value;
	}
	
	/**
	 * @return the sBMLPCPrevAmt
	 */
	@Override
	public Money getSBMLPCPrevAmt() {
		verifyFreshState();
		return SBMLPCPrevAmt;
	}

	/**
	 * @param value the sBMLPCPrevAmt to set
	 */
	public void setSBMLPCPrevAmt(Money value) {
		SBMLPCPrevAmt = value;
	}

	/**
	 * @return the sBMLPCCurAmt
	 */
	@Override
	public Money getSBMLPCCurAmt() {
		verifyFreshState();
		return SBMLPCCurAmt;
	}

	/**
	 * @param value the sBMLPCCurAmt to set
	 */
	public void setSBMLPCCurAmt(Money value) {
		SBMLPCCurAmt = value;
	}
	/**
	 * @return the sBMLPCAmt
	 */
	@Override
	public Money getSBMLPCAmt() {
		verifyFreshState();
		return SBMLPCAmt;
	}

	/**
	 * @param value the sBMLPCAmt to set
	 */
	public void setSBMLPCAmt(Money value) {
		SBMLPCAmt = value;
	}
	
	@Override	
	public Money getLPCPrevAmt() {
		verifyFreshState();
		return LPCPrevAmt;
	}
	
	public void setLPCPrevAmt(Money value) {
		LPCPrevAmt = value;
	}
	
	@Override	
	public Money getLPCCurAmt() {
		verifyFreshState();
		return LPCCurAmt;
	}
	
	public void setLPCCurAmt(Money value) {
		LPCCurAmt = value;
	}
	
	@Override	
	public Money getLPCAmt() {
		verifyFreshState();
		return LPCAmt;
	}
	
	public void setLPCAmt(Money value) {
		LPCAmt = value;
	}
	
	@Override	
	public Money getCorrAftLastBill() {
		verifyFreshState();
		return CorrAftLastBill;
	}
	
	public void setCorrAftLastBill(Money value) {
		CorrAftLastBill = value;
	}
	
	@Override	
	public Money getProvBillCancelAmt() {
		verifyFreshState();
		return ProvBillCancelAmt;
	}
	
	public void setProvBillCancelAmt(Money value) {
		ProvBillCancelAmt = value;
	}
	
	@Override	
	public Money getNSFAftLastBill() {
		verifyFreshState();
		return NSFAftLastBill;
	}
	
	public void setNSFAftLastBill(Money value) {
		NSFAftLastBill = value;
	}
	
	@Override	
	public Money getPayAftLastBill() {
		verifyFreshState();
		return PayAftLastBill;
	}
	
	public void setPayAftLastBill(Money value) {
		PayAftLastBill = value;
	}
	
	@Override	
	public Money getOtherBsegAmt() {
		verifyFreshState();
		return OtherBsegAmt;
	}
	
	public void setOtherBsegAmt(Money value) {
		OtherBsegAmt = value;
	}
	
	@Override	
	public Money getArrearPrevYr() {
		verifyFreshState();
		return ArrearPrevYr;
	}
	
	public void setArrearPrevYr(Money value) {
		ArrearPrevYr = value;
	}
	
	@Override	
	public Money getArrearCurYr() {
		verifyFreshState();
		return ArrearCurYr;
	}
	
	public void setArrearCurYr(Money value) {
		ArrearCurYr = value;
	}
	
	@Override	
	public Money getArrearLastBill() {
		verifyFreshState();
		return ArrearLastBill;
	}
	
	public void setArrearLastBill(Money value) {
		ArrearLastBill = value;
	}
	
	@Override	
	public BigDecimal getLPCRate() {
		verifyFreshState();
		return LPCRate;
	}
	
	public void setLPCRate(BigDecimal value) {
		LPCRate = value;
	}
	
	@Override	
	public BigDecimal getPowerLoomChargeAmount() {
		verifyFreshState();
		return powerLoomChargeAmount;
	}
	
	public void setPowerLoomChargeAmount(BigDecimal value) {
		powerLoomChargeAmount = value;
	}
	
	@Override
	public void setDTO(DataTransferObject<CmSbmBillDtl> dto) {
		// Delegates entirely to the inherited setDTOEtc; the field-by-field copy for this class is
		// done in setAbstractDTOValues below.
		setDTOEtc(dto);
	}
	
	@Override
	public CmSbmBillDtl_DTO getDTO() {
		// The freshness check runs once here, and the fields are then read directly rather than
		// through their getters, which would repeat the check for every property.
		verifyFreshState();
		CmSbmBillDtl_DTO dto = new CmSbmBillDtl_DTO();
		// The id is taken through getId, so the DTO gets the typed composite id, or null if none
		// is set.
		dto.setId(getId());
		dto.setAdjAftLastBill(AdjAftLastBill);
		dto.setFixedChgAmt(fixedChgAmt);
		dto.setDemandChgAmt(demandChgAmt);
		dto.setEnergyChgAmt(energyChgAmt);
		dto.setMinChgAmt(minChgAmt);
		dto.setMaintChgAmt(maintChgAmt);
		dto.setTaxAmount(taxAmount);
		dto.setPenaltyMdAmt(penaltyMdAmt);
		dto.setPenaltyPfAmt(penaltyPfAmt);
		dto.setPenaltyPlAmt(penaltyPlAmt);
		dto.setRebatePwlAmt(rebatePwlAmt);
		dto.setRebateRurAmt(rebateRurAmt);
		dto.setRebateEmpAmt(rebateEmpAmt);
		dto.setRebateLfAmt(rebateLfAmt);
		dto.setTotProvEstUnits(TotProvEstUnits);
		dto.setTotAvgEstUnits(TotAvgEstUnits);
		dto.setCeilingLimitAmt(ceilingLimitAmt);
		dto.setStatusSbmFlag(statusSbmFlag);
		dto.setSBMLPCPrevAmt(SBMLPCPrevAmt);
		dto.setSBMLPCCurAmt(SBMLPCCurAmt);
		dto.setSBMLPCAmt(SBMLPCAmt);
		dto.setLPCPrevAmt(LPCPrevAmt);
		dto.setLPCCurAmt(LPCCurAmt);
		dto.setLPCAmt(LPCAmt);
		dto.setCorrAftLastBill(CorrAftLastBill);
		dto.setProvBillCancelAmt(ProvBillCancelAmt);
		dto.setNSFAftLastBill(NSFAftLastBill);
		dto.setPayAftLastBill(PayAftLastBill);
		dto.setOtherBsegAmt(OtherBsegAmt);
		dto.setArrearPrevYr(ArrearPrevYr);
		dto.setArrearCurYr(ArrearCurYr);
		dto.setArrearLastBill(ArrearLastBill);
		dto.setLPCRate(LPCRate);
		dto.setPowerLoomChargeAmount(powerLoomChargeAmount);
		return dto;
	}

	public String entityName() {
		// Fixed entity name returned for every instance of this class.
		return "cmSbmBillDtl";
	}

	@Override
	public CmSbmHdr fetchIdSbmBill() {
		// Reads the header straight from the composite id, so the id must already be set before
		// this is called.
		return this.getId().getSbmBill();
	}
	
	@Override
	public final List<SimpleEntityList<CmSbmBillDtl>> getOwningLists() {
		// Builds a fresh list each call with at most one element: the header's detail list when
		// the id resolves to a header, otherwise an empty list.
		List<SimpleEntityList<CmSbmBillDtl>> owners = new ArrayList<SimpleEntityList<CmSbmBillDtl>>();
		CmSbmHdr myCmSbmHdr = this.getId().getSbmBill();
		if (myCmSbmHdr != null) {
			owners.add(myCmSbmHdr.getCmSbmBillDtls());
		}
		return owners;
	} 
	
	public DataTransferObject<CmSbmBillDtl> setAbstractDTOValues(
		DataTransferObject<CmSbmBillDtl> newDto)
	{
		// The cast assumes callers pass this entity's own DTO type; any other DataTransferObject
		// fails here before any state is touched.
		final CmSbmBillDtl_DTO dto = (CmSbmBillDtl_DTO) newDto;

		Id id = getPrivateId();
		// An entity counts as being added when it has no id yet or its id reports isNull; for
		// example, a detail created without a key gives beingAdded = true.
		boolean beingAdded = (id == null) || id.isNull();

		verifyFreshState();

		CmSbmBillDtl_DTO oldDTO = null;
		FrameworkSession frameworkSession =
			(FrameworkSession) getSession();

		// The old snapshot is taken before any field is overwritten, and only for an existing
		// entity while change handling is on. A new entity, or a session with change handling
		// disabled, leaves oldDTO null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
			oldDTO = (CmSbmBillDtl_DTO) getDTO();

		PersistenceStrategy persistenceStrategy =
			getPersistenceStrategy();

		// UNLIKE ADD, prefer the id form DTO if specified:
		privateSetAbstractDTOValuesMiddle(beingAdded, CmSbmBillDtl_Id.NULL, dto, persistenceStrategy);
		// The proposed id is read only after the middle step has run with the DTO, because that
		// step may act on the DTO that is read here.
		Id proposedId = dto.getId();

		// When the strategy declines, the fields and the id keep their current values, and only
		// the old snapshot, which may be null, is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
		{
			// A null-like id from the DTO is stored as null rather than as an empty id object, so
			// later beingAdded checks still see a missing key; a DTO whose id reports isNull
			// therefore clears the private id.
			id = ((proposedId == null) || proposedId.isNull()) ? null : proposedId;

			setPrivateId(id);

			// Every field is overwritten wholesale from the DTO, including nulls, so a DTO built
			// with only some properties set clears the rest.
			AdjAftLastBill = dto.getAdjAftLastBill();
			fixedChgAmt = dto.getFixedChgAmt();
			demandChgAmt = dto.getDemandChgAmt();
			energyChgAmt = dto.getEnergyChgAmt();
			minChgAmt = dto.getMinChgAmt();
			maintChgAmt = dto.getMaintChgAmt();
			taxAmount = dto.getTaxAmount();
			penaltyMdAmt = dto.getPenaltyMdAmt();
			penaltyPfAmt = dto.getPenaltyPfAmt();
			penaltyPlAmt = dto.getPenaltyPlAmt();
			rebatePwlAmt = dto.getRebatePwlAmt();
			rebateRurAmt = dto.getRebateRurAmt();
			rebateEmpAmt = dto.getRebateEmpAmt();
			rebateLfAmt = dto.getRebateLfAmt();
			TotProvEstUnits = dto.getTotProvEstUnits();
			TotAvgEstUnits = dto.getTotAvgEstUnits();
			ceilingLimitAmt = dto.getCeilingLimitAmt();
			statusSbmFlag = dto.getStatusSbmFlag();
			SBMLPCPrevAmt = dto.getSBMLPCPrevAmt();
			SBMLPCCurAmt = dto.getSBMLPCCurAmt();
			SBMLPCAmt = dto.getSBMLPCAmt();
			LPCPrevAmt = dto.getLPCPrevAmt();
			LPCCurAmt = dto.getLPCCurAmt();
			LPCAmt = dto.getLPCAmt();
			CorrAftLastBill = dto.getCorrAftLastBill();
			ProvBillCancelAmt = dto.getProvBillCancelAmt();
			NSFAftLastBill = dto.getNSFAftLastBill();
			PayAftLastBill = dto.getPayAftLastBill();
			OtherBsegAmt = dto.getOtherBsegAmt();
			ArrearPrevYr = dto.getArrearPrevYr();
			ArrearCurYr = dto.getArrearCurYr();
			ArrearLastBill = dto.getArrearLastBill();
			LPCRate = dto.getLPCRate();
			powerLoomChargeAmount = dto.getPowerLoomChargeAmount();
		}
		// Returns the pre-change snapshot for an existing entity with change handling on, and null
		// in every other case, whether or not the fields were copied.
		return oldDTO;
	}
	
	
}
