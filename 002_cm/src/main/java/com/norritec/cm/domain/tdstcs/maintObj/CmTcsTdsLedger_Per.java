/*
 * Persists one cmTcsTdsLedger row as plain fields, with a getter and setter for each. The data
 * moves as a CmTcsTdsLedger_DTO in both directions: getDTO builds one from the fields, and
 * setAbstractDTOValues writes one back. Every getter except getId calls verifyFreshState before it
 * reads a field, while setters assign directly with no check. Writing through setAbstractDTOValues
 * goes through a fixed order of steps: snapshot the old state, run the prepare hook, update the
 * backend, validate the id, then copy the fields.
 */
package com.norritec.cm.domain.tdstcs.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.api.lookup.BillStatusLookup;

import java.math.BigInteger;

public abstract class CmTcsTdsLedger_Per extends CmTcsTdsLedger_Impl implements CmTcsTdsLedger, FrameworkBusinessEntity<CmTcsTdsLedger> {
	/**
	 * Static, so it is resolved once by the first instance that asks and then shared by every
	 * instance of the class.
	 */
	private static PersistenceStrategy _persistenceStrategy;
	private CmTcsTdsLedger_Id id;
	private String accountId;
	private String adjustmentId;
	private DateTime billCreDttm;
	private String billCycle;
	private String billId;
	private String billMonth;
	private BillStatusLookup billStatus;
	private BigInteger billYear;
	private String businessObjectDataArea;
	private Money ceilingAmt;
	private DateTime creationDateTime;
	private Money currCycleCharge;
	private Date endDate;
	private String financialYear;
	private String groupCd;
	private String panCard;
	private String panGrpId;
	private String preChkID;
	private String sdoID;
	private Date startDate;
	private String tanNo;
	private Money tdsTcsAmt;
	/**
	 * Uses ICU's BigDecimal, per the import, not java.math.BigDecimal, so the DTO's accessor for
	 * this field must use the same type.
	 */
	private BigDecimal tdsTcsChargedAmount;
	private String tdsTcsChargedFlag;
	private String tdsTcsExemptFlag;
	private Money totalCummulativeAmt;

	/**
	 * Calls storePersistentFreshnessInfo on the new instance before any getter can reach
	 * verifyFreshState.
	 */
	public CmTcsTdsLedger_Per() {
		super();
		storePersistentFreshnessInfo(this);
	}

	public PersistenceStrategy getPersistenceStrategy() {
		// Lazy lookup: while the static field is null, determinePersistenceStrategy supplies the
		// value and stores it. Later calls on any instance return the stored value.
		if (_persistenceStrategy == null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}
		return _persistenceStrategy;
	}

	/**
	 * Unlike the other getters, this one skips verifyFreshState, so setAbstractDTOValues and
	 * callers can read the id without that check.
	 */
	public CmTcsTdsLedger_Id getId() {
		return id;
	}

	public void setId(CmTcsTdsLedger_Id newId) {
		id = newId;
	}

	public String getAccountId() {
		verifyFreshState();
		return accountId;
	}

	public void setAccountId(String value) {
		accountId = value;
	}

	public String getAdjustmentId() {
		verifyFreshState();
		return adjustmentId;
	}

	public void setAdjustmentId(String value) {
		adjustmentId = value;
	}

	public DateTime getBillCreDttm() {
		verifyFreshState();
		return billCreDttm;
	}

	public void setBillCreDttm(DateTime value) {
		billCreDttm = value;
	}

	public String getBillCycle() {
		verifyFreshState();
		return billCycle;
	}

	public void setBillCycle(String value) {
		billCycle = value;
	}

	public String getBillId() {
		verifyFreshState();
		return billId;
	}

	public void setBillId(String value) {
		billId = value;
	}

	public String getBillMonth() {
		verifyFreshState();
		return billMonth;
	}

	public void setBillMonth(String value) {
		billMonth = value;
	}

	public BillStatusLookup getBillStatus() {
		verifyFreshState();
		return billStatus;
	}

	public void setBillStatus(BillStatusLookup value) {
		billStatus = value;
	}

	public BigInteger getBillYear() {
		verifyFreshState();
		return billYear;
	}

	public void setBillYear(BigInteger value) {
		billYear = value;
	}

	public String getBusinessObjectDataArea() {
		verifyFreshState();
		return businessObjectDataArea;
	}

	public void setBusinessObjectDataArea(String value) {
		businessObjectDataArea = value;
	}

	public Money getCeilingAmt() {
		verifyFreshState();
		return ceilingAmt;
	}

	public void setCeilingAmt(Money value) {
		ceilingAmt = value;
	}

	public DateTime getCreationDateTime() {
		verifyFreshState();
		return creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		creationDateTime = value;
	}

	public Money getCurrCycleCharge() {
		verifyFreshState();
		return currCycleCharge;
	}

	public void setCurrCycleCharge(Money value) {
		currCycleCharge = value;
	}

	public Date getEndDate() {
		verifyFreshState();
		return endDate;
	}

	public void setEndDate(Date value) {
		endDate = value;
	}

	public String getFinancialYear() {
		verifyFreshState();
		return financialYear;
	}

	public void setFinancialYear(String value) {
		financialYear = value;
	}

	public String getGroupCd() {
		verifyFreshState();
		return groupCd;
	}

	public void setGroupCd(String value) {
		groupCd = value;
	}

	public String getPanCard() {
		verifyFreshState();
		return panCard;
	}

	public void setPanCard(String value) {
		panCard = value;
	}

	public String getPanGrpId() {
		verifyFreshState();
		return panGrpId;
	}

	public void setPanGrpId(String value) {
		panGrpId = value;
	}

	public String getPreChkID() {
		verifyFreshState();
		return preChkID;
	}

	public void setPreChkID(String value) {
		preChkID = value;
	}

	public String getSdoID() {
		verifyFreshState();
		return sdoID;
	}

	public void setSdoID(String value) {
		sdoID = value;
	}

	public Date getStartDate() {
		verifyFreshState();
		return startDate;
	}

	public void setStartDate(Date value) {
		startDate = value;
	}

	public String getTanNo() {
		verifyFreshState();
		return tanNo;
	}

	public void setTanNo(String value) {
		tanNo = value;
	}

	public Money getTdsTcsAmt() {
		verifyFreshState();
		return tdsTcsAmt;
	}

	public void setTdsTcsAmt(Money value) {
		tdsTcsAmt = value;
	}

	public BigDecimal getTdsTcsChargedAmount() {
		verifyFreshState();
		return tdsTcsChargedAmount;
	}

	public void setTdsTcsChargedAmount(BigDecimal value) {
		tdsTcsChargedAmount = value;
	}

	public String getTdsTcsChargedFlag() {
		verifyFreshState();
		return tdsTcsChargedFlag;
	}

	public void setTdsTcsChargedFlag(String value) {
		tdsTcsChargedFlag = value;
	}

	public String getTdsTcsExemptFlag() {
		verifyFreshState();
		return tdsTcsExemptFlag;
	}

	public void setTdsTcsExemptFlag(String value) {
		tdsTcsExemptFlag = value;
	}

	public Money getTotalCummulativeAmt() {
		verifyFreshState();
		return totalCummulativeAmt;
	}

	public void setTotalCummulativeAmt(Money value) {
		totalCummulativeAmt = value;
	}

	/**
	 * Hands the DTO to setDTOEtc in the superclass. The field-by-field copy happens in
	 * setAbstractDTOValues.
	 */
	public void setDTO(DataTransferObject<CmTcsTdsLedger> dto) {
		this.setDTOEtc(dto);
	}

	/**
	 * Builds a new DTO from every instance field except the persistence strategy, including the
	 * id, after one freshness check. setAbstractDTOValues also uses it to take the pre-change
	 * snapshot.
	 */
	public CmTcsTdsLedger_DTO getDTO() {
		verifyFreshState();
		CmTcsTdsLedger_DTO dto = new CmTcsTdsLedger_DTO();
		dto.setId(this.id);
		dto.setAccountId(this.accountId);
		dto.setAdjustmentId(this.adjustmentId);
		dto.setBillCreDttm(this.billCreDttm);
		dto.setBillCycle(this.billCycle);
		dto.setBillId(this.billId);
		dto.setBillMonth(this.billMonth);
		dto.setBillStatus(this.billStatus);
		dto.setBillYear(this.billYear);
		dto.setBusinessObjectDataArea(this.businessObjectDataArea);
		dto.setCeilingAmt(this.ceilingAmt);
		dto.setCreationDateTime(this.creationDateTime);
		dto.setCurrCycleCharge(this.currCycleCharge);
		dto.setEndDate(this.endDate);
		dto.setFinancialYear(this.financialYear);
		dto.setGroupCd(this.groupCd);
		dto.setPanCard(this.panCard);
		dto.setPanGrpId(this.panGrpId);
		dto.setPreChkID(this.preChkID);
		dto.setSdoID(this.sdoID);
		dto.setStartDate(this.startDate);
		dto.setTanNo(this.tanNo);
		dto.setTdsTcsAmt(this.tdsTcsAmt);
		dto.setTdsTcsChargedAmount(this.tdsTcsChargedAmount);
		dto.setTdsTcsChargedFlag(this.tdsTcsChargedFlag);
		dto.setTdsTcsExemptFlag(this.tdsTcsExemptFlag);
		dto.setTotalCummulativeAmt(this.totalCummulativeAmt);
		return dto;
	}

	public String entityName() {
		return "cmTcsTdsLedger";
	}

	/**
	 * Hands deletion to executeDelete in the superclass.
	 */
	public void delete() {
		this.executeDelete();
	}

	/**
	 * Applies a new DTO and returns the pre-change DTO, or null when no snapshot was taken. For
	 * example, with id null the entity counts as being added, no snapshot is taken, and null is
	 * returned. The cast means newDto must be a CmTcsTdsLedger_DTO.
	 */
	public DataTransferObject<CmTcsTdsLedger> setAbstractDTOValues(DataTransferObject<CmTcsTdsLedger> newDto) {
		CmTcsTdsLedger_DTO dto = (CmTcsTdsLedger_DTO) newDto;
		// The add-or-change decision is made from the current id before anything is changed. A
		// null id and an id whose isNull is true both count as an add.
		boolean beingAdded = this.id == null || this.id.isNull();
		this.verifyFreshState();
		CmTcsTdsLedger_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
		// A snapshot is taken only for an existing row and only while the session's change
		// handling is enabled. In every other case oldDTO stays null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = this.getDTO();
		}
		// The prepare hook runs before the backend update and before any field is overwritten, so
		// it still sees the old values on this entity alongside newDto.
		this.performPrepareAddOrChange(beingAdded, this, newDto);
		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		persistenceStrategy.updatePersistentBackendForChange(dto);
		// The freshness check is repeated after the backend update, ahead of the id check and the
		// field copy.
		this.verifyFreshState();
		CmTcsTdsLedger_Id proposedId = dto.getId();
		// The id is checked only when adding and only when this strategy copies values from the
		// DTO. A missing proposed id is passed as CmTcsTdsLedger_Id.NULL instead of null.
		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			this.validateIdOnAdd(this.entityName(), proposedId == null ? CmTcsTdsLedger_Id.NULL : proposedId);
		}
		// When the strategy returns false, the local fields are left as they were.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// An empty id is stored as null, not as a NULL id object, so a later call on this
			// entity again sees beingAdded as true.
			this.id = proposedId != null && !proposedId.isNull() ? proposedId : null;
			this.accountId = dto.getAccountId();
			this.adjustmentId = dto.getAdjustmentId();
			this.billCreDttm = dto.getBillCreDttm();
			this.billCycle = dto.getBillCycle();
			this.billId = dto.getBillId();
			this.billMonth = dto.getBillMonth();
			this.billStatus = dto.getBillStatus();
			this.billYear = dto.getBillYear();
			this.businessObjectDataArea = dto.getBusinessObjectDataArea();
			this.ceilingAmt = dto.getCeilingAmt();
			this.creationDateTime = dto.getCreationDateTime();
			this.currCycleCharge = dto.getCurrCycleCharge();
			this.endDate = dto.getEndDate();
			this.financialYear = dto.getFinancialYear();
			this.groupCd = dto.getGroupCd();
			this.panCard = dto.getPanCard();
			this.panGrpId = dto.getPanGrpId();
			this.preChkID = dto.getPreChkID();
			this.sdoID = dto.getSdoID();
			this.startDate = dto.getStartDate();
			this.tanNo = dto.getTanNo();
			this.tdsTcsAmt = dto.getTdsTcsAmt();
			this.tdsTcsChargedAmount = dto.getTdsTcsChargedAmount();
			this.tdsTcsChargedFlag = dto.getTdsTcsChargedFlag();
			this.tdsTcsExemptFlag = dto.getTdsTcsExemptFlag();
			this.totalCummulativeAmt = dto.getTotalCummulativeAmt();
		}
		// Null for adds, or when change handling is disabled. Otherwise it is the state captured
		// before the prepare hook ran.
		return oldDTO;
	}
}
