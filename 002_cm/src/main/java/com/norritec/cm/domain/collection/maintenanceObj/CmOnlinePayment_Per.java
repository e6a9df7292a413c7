/*
 * Persistent form of the online payment entity. It holds an id and nineteen data fields; each
 * getter calls verifyFreshState before returning its field, while setters assign without that
 * check. getDTO copies the id and every field into a new CmOnlinePayment_DTO. setAbstractDTOValues
 * is the write path: it takes an old-value snapshot for changes, runs the prepare hook, hands the
 * DTO to the persistence strategy, and copies the DTO back into the fields when the strategy
 * allows. The strategy is looked up once and cached in a static field shared by all instances.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

public abstract class CmOnlinePayment_Per extends com.norritec.cm.domain.collection.maintenanceObj.CmOnlinePayment_Impl
		implements com.norritec.cm.domain.collection.maintenanceObj.CmOnlinePayment,
		FrameworkBusinessEntity<CmOnlinePayment> {

	/**
	 * Calls storePersistentFreshnessInfo during construction, before any getter's verifyFreshState
	 * call can run on this instance.
	 */
	public CmOnlinePayment_Per() {
		storePersistentFreshnessInfo(this);
	}

	/**
	 * Lazy lookup. Because _persistenceStrategy is static, whatever determinePersistenceStrategy
	 * returns for the first instance that asks is reused by every later instance of this class.
	 */
	public PersistenceStrategy getPersistenceStrategy() {
		if (_persistenceStrategy == null)
			_persistenceStrategy = determinePersistenceStrategy(this);
		return (_persistenceStrategy);
	}

	private static PersistenceStrategy _persistenceStrategy;
	private CmOnlinePayment_Id		id;

	public CmOnlinePayment_Id getId() {
		return id;
	}

	/**
	 * Like every setter in this class, this assigns without calling verifyFreshState; only the
	 * getters and the DTO methods check.
	 */
	public void setId(CmOnlinePayment_Id newId) {
		id = (CmOnlinePayment_Id) newId;
	}

	private Date accountingDate;

	/**
	 * The same pattern holds for each getter below: verifyFreshState runs first, then the field is
	 * returned.
	 */
	public Date getAccountingDate() {
		verifyFreshState();
		return this.accountingDate;
	}

	public void setAccountingDate(Date value) {
		accountingDate = value;
	}

	private String accountId;

	public String getAccountId() {
		verifyFreshState();
		return this.accountId;
	}

	public void setAccountId(String value) {
		accountId = value;
	}

	private String checkNumber;

	public String getCheckNumber() {
		verifyFreshState();
		return this.checkNumber;
	}

	public void setCheckNumber(String value) {
		checkNumber = value;
	}

	private DateTime creationDateTime;

	public DateTime getCreationDateTime() {
		verifyFreshState();
		return this.creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		creationDateTime = value;
	}

	private String depositControlId;

	public String getDepositControlId() {
		verifyFreshState();
		return this.depositControlId;
	}

	public void setDepositControlId(String value) {
		depositControlId = value;
	}

	private String excpMsg;

	public String getExcpMsg() {
		verifyFreshState();
		return this.excpMsg;
	}

	public void setExcpMsg(String value) {
		excpMsg = value;
	}

	private String externalBatchId;

	public String getExternalBatchId() {
		verifyFreshState();
		return this.externalBatchId;
	}

	public void setExternalBatchId(String value) {
		externalBatchId = value;
	}

	private String externalReferenceId;

	public String getExternalReferenceId() {
		verifyFreshState();
		return this.externalReferenceId;
	}

	public void setExternalReferenceId(String value) {
		externalReferenceId = value;
	}

	private String externalSourceId;

	public String getExternalSourceId() {
		verifyFreshState();
		return this.externalSourceId;
	}

	public void setExternalSourceId(String value) {
		externalSourceId = value;
	}

	private String externalTransmissionId;

	public String getExternalTransmissionId() {
		verifyFreshState();
		return this.externalTransmissionId;
	}

	public void setExternalTransmissionId(String value) {
		externalTransmissionId = value;
	}

	private String micrId;

	public String getMicrId() {
		verifyFreshState();
		return this.micrId;
	}

	public void setMicrId(String value) {
		micrId = value;
	}

	private String name;

	public String getName() {
		verifyFreshState();
		return this.name;
	}

	public void setName(String value) {
		name = value;
	}

	private Money paymentAmount;

	public Money getPaymentAmount() {
		verifyFreshState();
		return this.paymentAmount;
	}

	public void setPaymentAmount(Money value) {
		paymentAmount = value;
	}

	private String paymentId;

	public String getPaymentId() {
		verifyFreshState();
		return this.paymentId;
	}

	public void setPaymentId(String value) {
		paymentId = value;
	}

	private String remarks;

	public String getRemarks() {
		verifyFreshState();
		return this.remarks;
	}

	public void setRemarks(String value) {
		remarks = value;
	}

	private String statusFlag;

	public String getStatusFlag() {
		verifyFreshState();
		return this.statusFlag;
	}

	public void setStatusFlag(String value) {
		statusFlag = value;
	}

	private String tenderType;

	public String getTenderType() {
		verifyFreshState();
		return this.tenderType;
	}

	public void setTenderType(String value) {
		tenderType = value;
	}

	private String tenderControlId;

	public String getTenderControlId() {
		verifyFreshState();
		return this.tenderControlId;
	}

	public void setTenderControlId(String value) {
		tenderControlId = value;
	}

	private DateTime transmissionDateTime;

	public DateTime getTransmissionDateTime() {
		verifyFreshState();
		return this.transmissionDateTime;
	}

	public void setTransmissionDateTime(DateTime value) {
		transmissionDateTime = value;
	}

	/**
	 * Both setDTO overloads delegate to setDTOEtc. The typed overload lets callers pass a
	 * CmOnlinePayment_DTO without casting it to the generic interface.
	 */
	public void setDTO(DataTransferObject<CmOnlinePayment> dto) {
		setDTOEtc(dto);
	}

	public void setDTO(CmOnlinePayment_DTO dto) {
		setDTOEtc(dto);
	}

	/**
	 * Reads the fields directly rather than through the getters, so verifyFreshState runs once per
	 * copy instead of once per field.
	 */
	public CmOnlinePayment_DTO getDTO() {

		verifyFreshState();
		CmOnlinePayment_DTO dto = new CmOnlinePayment_DTO();
		dto.setId(id);
		dto.setAccountingDate(accountingDate);
		dto.setAccountId(accountId);
		dto.setCheckNumber(checkNumber);
		dto.setCreationDateTime(creationDateTime);
		dto.setDepositControlId(depositControlId);
		dto.setExcpMsg(excpMsg);
		dto.setExternalBatchId(externalBatchId);
		dto.setExternalReferenceId(externalReferenceId);
		dto.setExternalSourceId(externalSourceId);
		dto.setExternalTransmissionId(externalTransmissionId);
		dto.setMicrId(micrId);
		dto.setName(name);
		dto.setPaymentAmount(paymentAmount);
		dto.setPaymentId(paymentId);
		dto.setRemarks(remarks);
		dto.setStatusFlag(statusFlag);
		dto.setTenderType(tenderType);
		dto.setTenderControlId(tenderControlId);
		dto.setTransmissionDateTime(transmissionDateTime);

		return dto;
	}

	public String entityName() {
		return "cmOnlinePayment";
	}

	/**
	 * Delegates to executeDelete; no field is cleared here.
	 */
	public void delete() {
		executeDelete();
	}

	/**
	 * Returns the state before the change, or null. The cast on the next line assumes newDto is a
	 * CmOnlinePayment_DTO; any other DataTransferObject throws ClassCastException.
	 */
	public DataTransferObject<CmOnlinePayment> setAbstractDTOValues(DataTransferObject<CmOnlinePayment> newDto)
					{

		CmOnlinePayment_DTO dto = (CmOnlinePayment_DTO) newDto;
		// A record counts as new when it has no id or its id reports isNull. For example, a
		// freshly built entity whose id field is still null is treated as an add.
		boolean beingAdded = id == null || id.isNull();

		verifyFreshState();
		CmOnlinePayment_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// A snapshot is taken only for a change to an existing record while change handling is
		// enabled. On an add it stays null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
		{
			// Taken before the prepare hook and the backend update, so it still holds the old
			// values for the caller to compare against.
			oldDTO = getDTO();
		}
		// The prepare hook runs before the strategy writes the DTO to the backend, so any checks
		// in that hook come before the write.
		performPrepareAddOrChange(beingAdded, this, newDto);
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		persistenceStrategy.updatePersistentBackendForChange(dto);
		// Checks freshness again, because the backend update above may have changed the entity's
		// stored state.
		verifyFreshState();

		CmOnlinePayment_Id proposedId = dto.getId();

		// The id is validated only on an add, and only when the strategy will copy values into the
		// fields. A missing proposed id is replaced with CmOnlinePayment_Id.NULL, so
		// validateIdOnAdd never receives null.
		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			validateIdOnAdd(entityName(), proposedId == null ? CmOnlinePayment_Id.NULL
					: (CmOnlinePayment_Id) proposedId);
		}

		// When the strategy says not to copy, the fields keep their previous values and only the
		// backend update above carries the change.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

			// A null or isNull proposed id is stored as null. The next call therefore still sees
			// beingAdded as true, as traced at the top of this method.
			id = proposedId != null && !proposedId.isNull()?proposedId:null;
			accountingDate = dto.getAccountingDate();
			accountId = dto.getAccountId();
			checkNumber = dto.getCheckNumber();
			creationDateTime = dto.getCreationDateTime();
			depositControlId = dto.getDepositControlId();
			excpMsg = dto.getExcpMsg();
			externalBatchId = dto.getExternalBatchId();
			externalReferenceId = dto.getExternalReferenceId();
			externalSourceId = dto.getExternalSourceId();
			externalTransmissionId = dto.getExternalTransmissionId();
			micrId = dto.getMicrId();
			name = dto.getName();
			paymentAmount = dto.getPaymentAmount();
			paymentId = dto.getPaymentId();
			remarks = dto.getRemarks();
			statusFlag = dto.getStatusFlag();
			tenderType = dto.getTenderType();
			tenderControlId = dto.getTenderControlId();
			transmissionDateTime = dto.getTransmissionDateTime();
		}

		// Null for adds and when change handling is disabled; otherwise the snapshot taken before
		// the update.
		return oldDTO;
	}

}
