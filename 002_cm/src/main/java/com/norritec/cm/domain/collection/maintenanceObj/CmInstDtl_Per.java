/*
 * Backs an installment detail entity with in-memory field values and moves them to and from
 * CmInstDtl_DTO objects. Each field getter calls verifyFreshState before reading, while setters
 * write straight through without that check. getDTO snapshots the current fields.
 * setAbstractDTOValues applies an incoming DTO in stages: it captures the old snapshot for an
 * existing entity, runs the add-or-change preparation and the strategy's backend update, then
 * copies the DTO's fields into this object only if the strategy asks for it. The persistence
 * strategy is resolved once and then shared by every instance of the class.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

public abstract class CmInstDtl_Per extends CmInstDtl_Impl implements
		CmInstDtl, FrameworkBusinessEntity<CmInstDtl> {
	/**
	 * Static, so the first instance to call getPersistenceStrategy fixes the strategy for all
	 * later instances.
	 */
	private static PersistenceStrategy _persistenceStrategy;
	private CmInstDtl_Id id;
	private String accountId;
	private String adjustmentId;
	private String adjustmentType;
	private String billCycle;
	private String businessObjectDataArea;
	private String closingSw;
	private String comments;
	private DateTime creationDateTime;
	private String excpMsg;
	private BigDecimal instAmt;
	private String instFlag;
	private BigInteger instSeq;
	private String preChkID;
	private String serviceAgreement;

	public CmInstDtl_Per() {
		// Runs on every construction, before any field has been set.
		storePersistentFreshnessInfo(this);
	}

	public PersistenceStrategy getPersistenceStrategy() {
		// Computed from whichever instance calls first. Later calls reuse that value, even when
		// they come from other instances.
		if (_persistenceStrategy == null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}
		return _persistenceStrategy;
	}

	public CmInstDtl_Id getId() {
		return this.id;
	}

	/**
	 * @param newId
	 *            The newId to set.
	 */
	public void setId(CmInstDtl_Id newId) {
		this.id = newId;
	}

	/**
	 * Account
	 */
	public String getAccountId() {
		// Freshness is checked on reads only; the matching setter, like every setter here, skips
		// it.
		verifyFreshState();
		return this.accountId;
	}

	public void setAccountId(String value) {
		this.accountId = value;
	}

	/**
	 * Adjustment Identifier
	 */
	public String getAdjustmentId() {
		verifyFreshState();
		return this.adjustmentId;
	}

	public void setAdjustmentId(String value) {
		this.adjustmentId = value;
	}

	/**
	 * Adjustment Type
	 */
	public String getAdjustmentType() {
		verifyFreshState();
		return this.adjustmentType;
	}

	public void setAdjustmentType(String value) {
		this.adjustmentType = value;
	}

	/**
	 * Bill Cycle
	 */
	public String getBillCycle() {
		verifyFreshState();
		return this.billCycle;
	}

	public void setBillCycle(String value) {
		this.billCycle = value;
	}

	/**
	 * Business Object Data Area
	 */
	public String getBusinessObjectDataArea() {
		verifyFreshState();
		return this.businessObjectDataArea;
	}

	public void setBusinessObjectDataArea(String value) {
		this.businessObjectDataArea = value;
	}

	/**
	 * Closing Sw
	 */
	public String getClosingSw() {
		verifyFreshState();
		return this.closingSw;
	}

	public void setClosingSw(String value) {
		this.closingSw = value;
	}

	/**
	 * Comments
	 */
	public String getComments() {
		verifyFreshState();
		return this.comments;
	}

	public void setComments(String value) {
		this.comments = value;
	}

	/**
	 * Creation Date Time
	 */
	public DateTime getCreationDateTime() {
		verifyFreshState();
		return this.creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	/**
	 * Exception Message
	 */
	public String getExcpMsg() {
		verifyFreshState();
		return this.excpMsg;
	}

	public void setExcpMsg(String value) {
		this.excpMsg = value;
	}

	/**
	 * Installment Amount
	 */
	public BigDecimal getInstAmt() {
		verifyFreshState();
		return this.instAmt;
	}

	public void setInstAmt(BigDecimal value) {
		this.instAmt = value;
	}

	/**
	 * Installment Flag
	 */
	public String getInstFlag() {
		verifyFreshState();
		return this.instFlag;
	}

	public void setInstFlag(String value) {
		this.instFlag = value;
	}

	/**
	 * Installement Sequence
	 */
	public BigInteger getInstSeq() {
		verifyFreshState();
		return this.instSeq;
	}

	public void setInstSeq(BigInteger value) {
		this.instSeq = value;
	}

	/**
	 * Precheck Identifier
	 */
	public String getPreChkID() {
		verifyFreshState();
		return this.preChkID;
	}

	public void setPreChkID(String value) {
		this.preChkID = value;
	}

	/**
	 * Service Agreement ID
	 */
	public String getServiceAgreement() {
		verifyFreshState();
		return this.serviceAgreement;
	}

	public void setServiceAgreement(String value) {
		this.serviceAgreement = value;
	}

	public void setDTO(DataTransferObject<CmInstDtl> dto) {
		setDTOEtc(dto);
	}

	public CmInstDtl_DTO getDTO() {
		// Checks freshness once, then assigns each field into a new DTO by reference. The DTO
		// therefore shares the id object and the BigDecimal, BigInteger and DateTime objects held
		// here.
		verifyFreshState();
		CmInstDtl_DTO dto = new CmInstDtl_DTO();
		dto.setId(this.id);
		dto.setAccountId(this.accountId);
		dto.setAdjustmentId(this.adjustmentId);
		dto.setAdjustmentType(this.adjustmentType);
		dto.setBillCycle(this.billCycle);
		dto.setBusinessObjectDataArea(this.businessObjectDataArea);
		dto.setClosingSw(this.closingSw);
		dto.setComments(this.comments);
		dto.setCreationDateTime(this.creationDateTime);
		dto.setExcpMsg(this.excpMsg);
		dto.setInstAmt(this.instAmt);
		dto.setInstFlag(this.instFlag);
		dto.setInstSeq(this.instSeq);
		dto.setPreChkID(this.preChkID);
		dto.setServiceAgreement(this.serviceAgreement);
		return dto;
	}

	public String entityName() {
		return "cmInstDtl";
	}

	/**
	 * Reads through getId(), so it needs a non-null id and throws NullPointerException while the
	 * id is still null. fetchIdBillId has the same requirement.
	 */
	public CmInstHdr fetchIdInst() {
		return getId().getInst();
	}

	public String fetchIdBillId() {
		return getId().getBillId();
	}

	public void delete() {
		executeDelete();
	}

	public DataTransferObject<CmInstDtl> setAbstractDTOValues(
			DataTransferObject<CmInstDtl> newDto) {
		CmInstDtl_DTO dto = (CmInstDtl_DTO) newDto;

		// An entity counts as new when it has no id, or has an id that reports isNull, as a
		// freshly constructed object does.
		boolean beingAdded = (this.id == null) || (this.id.isNull());
		verifyFreshState();

		CmInstDtl_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old snapshot must be taken here, before any field is overwritten below; taken later
		// it would hold the new values. For a new entity, or when the session disables change
		// handling, oldDTO stays null and the method returns null.
		if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
			oldDTO = getDTO();
		}

		// The preparation step and the backend update both see the incoming DTO while this
		// object's fields still hold their previous values.
		performPrepareAddOrChange(beingAdded, this, newDto);
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		persistenceStrategy.updatePersistentBackendForChange(dto);

		verifyFreshState();
		CmInstDtl_Id proposedId = (CmInstDtl_Id) dto.getId();
		if ((beingAdded) && (persistenceStrategy.shouldSetInternalValuesFromSetDto())) {
			// A missing proposed id is replaced by CmInstDtl_Id.NULL, so validateIdOnAdd never
			// receives null.
			validateIdOnAdd(entityName(), proposedId == null ? CmInstDtl_Id.NULL : proposedId);
		}

		// When the strategy returns false, no field here changes and only the earlier backend
		// update has been applied.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// Stores null for both a missing and a null-valued proposed id, so a later call will
			// still compute beingAdded as true.
			this.id = ((proposedId == null) || (proposedId.isNull()) ? null : proposedId);
			this.accountId = dto.getAccountId();
			this.adjustmentId = dto.getAdjustmentId();
			this.adjustmentType = dto.getAdjustmentType();
			this.billCycle = dto.getBillCycle();
			this.businessObjectDataArea = dto.getBusinessObjectDataArea();
			this.closingSw = dto.getClosingSw();
			this.comments = dto.getComments();
			this.creationDateTime = dto.getCreationDateTime();
			this.excpMsg = dto.getExcpMsg();
			this.instAmt = dto.getInstAmt();
			this.instFlag = dto.getInstFlag();
			this.instSeq = dto.getInstSeq();
			this.preChkID = dto.getPreChkID();
			this.serviceAgreement = dto.getServiceAgreement();
		}
		return oldDTO;
	}
}
