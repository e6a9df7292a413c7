/*
 * Concrete persistent rate revision change that keeps the bill date, bill cycle and status in its
 * own fields. Each getter and getDTO first calls verifyFreshState, while the setters write the
 * fields directly. setAbstractDTOValues applies a DTO to the entity and, when an existing record
 * is changed with change handling on, returns a snapshot of the values as they were before.
 */
package com.norritec.cm.domain.rateRevision;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;

public class CmRateRevisionChange_Per extends CmRateRevisionChange_Impl implements CmRateRevisionChange,
	FrameworkBusinessEntity<CmRateRevisionChange> {
	private Date billDate;

	private String billCycle;

	private String STATUS_FLG;

	public CmRateRevisionChange_Per() {
		// Records freshness information at construction, which later verifyFreshState calls rely
		// on.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public CmRateRevisionChange_Id getId() {
		return (CmRateRevisionChange_Id) getPrivateId();
	}

	public void setId(CmRateRevisionChange_Id newId) {
		this.setPrivateId(newId);
	}

	@Override
	public Date getBillDate() {
		verifyFreshState();
		return this.billDate;
	}

	public void setBillDate(Date value) {
		this.billDate = value;
	}

	@Override
	public String getBillCycle() {
		verifyFreshState();
		return this.billCycle;
	}

	public void setBillCycle(String value) {
		this.billCycle = value;
	}

	@Override
	public String getSTATUS_FLG() {
		verifyFreshState();
		return this.STATUS_FLG;
	}

	public void setSTATUS_FLG(String value) {
		this.STATUS_FLG = value;
	}

	@Override
	public void setDTO(DataTransferObject<CmRateRevisionChange> dto) {
		setDTOEtc(dto);
	}

	/**
	 * Copies the id and all three fields into a new DTO, so changes to the DTO do not reach this
	 * entity until they are applied through setDTO.
	 */
	@Override
	public CmRateRevisionChange_DTO getDTO() {
		verifyFreshState();
		CmRateRevisionChange_DTO dto = new CmRateRevisionChange_DTO();
		dto.setId(getId());
		dto.setBillDate(this.billDate);
		dto.setBillCycle(this.billCycle);
		dto.setSTATUS_FLG(this.STATUS_FLG);
		return dto;
	}

	public String entityName() {
		return "cmRateRevisionChange";
	}

	/**
	 * Goes through the id, which loads and caches the bill on first use.
	 */
	@Override
	public Bill fetchIdBill() {
		return getId().getBill();
	}

	@Override
	public Account fetchIdAccount() {
		return getId().getAccount();
	}

	@Override
	public void delete() {
		executeDelete();
	}

	public DataTransferObject<CmRateRevisionChange> setAbstractDTOValues(DataTransferObject<CmRateRevisionChange> newDto) {
		CmRateRevisionChange_DTO dto = (CmRateRevisionChange_DTO) newDto;
		Id id = getPrivateId();
		// A missing id or a null id means the record is being added, not changed.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();
		CmRateRevisionChange_DTO oldDTO = null;
		FrameworkSession frameworkSession = ((FrameworkSession) getSession());
		// The old values are captured only for a change with change handling enabled; on add, or
		// when change handling is disabled, null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// Framework step run with the shared NULL id; it runs before the fields are copied, so the
		// old snapshot is already taken by then.
		privateSetAbstractDTOValuesMiddle(beingAdded, CmRateRevisionChange_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// The id and fields are copied only when the persistence strategy asks for it. A null
		// proposed id stays null and a NULL id is stored as null, so an id built from two NULL
		// parts gives no id.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			id = proposedId == null || proposedId.isNull() ? null : proposedId;
			this.setPrivateId(id);
			this.billDate = dto.getBillDate();
			this.billCycle = dto.getBillCycle();
			this.STATUS_FLG = dto.getSTATUS_FLG();
		}
		return oldDTO;
	}
}
