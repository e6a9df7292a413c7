package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;

/**
 * This is the persistence class of instances of CM AMR Request Download.
 */
public abstract class CmAmrReqDwn_Per extends CmAmrReqDwn_Impl implements CmAmrReqDwn, FrameworkBusinessEntity<CmAmrReqDwn> {

	/**
	 * This variable is the persistence strategy for the class.
	 */
	private static PersistenceStrategy _persistenceStrategy;

	/**
	 * This is the definition of the field ID with the name REQ_ID.
	 */
	private CmAmrReqDwn_Id id;

	/**
	 * This is the definition of the field BATCH_JOB_ID.
	 */
	private String batchJobId;

	/**
	 * This is the definition of the field DWNLD_ID.
	 */
	private String dwnldId;

	/**
	 * This is the definition of the field DIVISION.
	 */
	private String division;

	/**
	 * This is the definition of the field BILL_CYCLE.
	 */
	private String billCycle;

	/**
	 * This is the definition of the field WINDOW_START_DATE.
	 */
	private Date windowStartDate;

	/**
	 * This is the definition of the field WINDOW_END_DATE.
	 */
	private Date windowEndDate;

	/**
	 * This is the definition of the field ACCOUNT_ID.
	 */
	private String accountId;

	/**
	 * This is the definition of the field METER.
	 */
	private String meter;

	/**
	 * This is the definition of the field BADGE_NUMBER.
	 */
	private String badgeNumber;

	/**
	 * This is the definition of the field MANUFACTURER.
	 */
	private String manufacturer;

	/**
	 * This is the definition of the field SERIAL_NUMBER.
	 */
	private String serialNumber;

	/**
	 * This is the definition of the field READ_DATE_TIME.
	 */
	private DateTime readDateTime;

	/**
	 * This is the definition of the field GROUP_CD.
	 */
	private String groupCd;

	/**
	 * This is the definition of the field OUTBOUND_MESSAGE_ID.
	 */
	private String outboundMessageId;

	/**
	 * This is the definition of the field FINAL_BILL_FLG.
	 */
	private String finalBillFlg;

	/**
	 * This is the definition of the field REQ_DWNLD_STATUS.
	 */
	private String reqDwnldStatus;

	/**
	 * This is the definition of the field CREATION_DATE_TIME.
	 */
	private DateTime creationDateTime;

	/**
	 * This is the definition of the field PRE_CHK_ID.
	 */
	private String preChkID;

	/**
	 * This is the definition of the field REMARK.
	 */
	private String remark;

	/**
	 * This is the definition of the field AMR_OR_CMRI.
	 */
	private String amrOrCmri;

	/**
	 * The id of the referenced service point.
	 */
	private ServicePoint_Id _id_servicePoint;

	/**
	 * The referenced service point.
	 */
	private ServicePoint servicePoint;

	/**
	 * Initializes the instance of the class as a new, never before persisted instance of the class with no values set yet.  It must have a no-arguments constructor to work with
	 * the framework APIs that deal with persistence.
	 */
	public CmAmrReqDwn_Per() {

		// Records the freshness state that verifyFreshState checks in every field getter.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * Returns the strategy for persistence of CM AMR Request Download instances.
	 */
	public PersistenceStrategy getPersistenceStrategy() {
		// The strategy is worked out from the first instance that asks and cached in a static
		// field, so all instances share that first result.
		if (_persistenceStrategy == null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}
		return _persistenceStrategy;
	}

	/**
	 * Returns the permanent identifier of type CmAmrReqDwn_Id for this CM AMR Request Download instance.
	 */
	@Override
	public CmAmrReqDwn_Id getId() {
		// Unlike the field getters, the ID is returned without a freshness check.
		return id;
	}

	/**
	 * Sets the value of the attribute with the ID REQ_ID.
	 */
	public void setId(CmAmrReqDwn_Id newId) {

		// Setters, including this one, skip the freshness check and only assign the field.
		id = newId;
	}

	/**
	 * Gets the value of the field with the name BATCH_JOB_ID.
	 */
	@Override
	public String getBatchJobId() {

		// Every field getter checks freshness before returning its value.
		verifyFreshState();

		return batchJobId;
	}

	/**
	 * Sets the value of the field with the name BATCH_JOB_ID.
	 */
	public void setBatchJobId(String value) {

		batchJobId = value;
	}

	/**
	 * Gets the value of the field with the name DWNLD_ID.
	 */
	@Override
	public String getDwnldId() {

		verifyFreshState();

		return dwnldId;
	}

	/**
	 * Sets the value of the field with the name DWNLD_ID.
	 */
	public void setDwnldId(String value) {

		dwnldId = value;
	}

	/**
	 * Gets the value of the field with the name DIVISION.
	 */
	@Override
	public String getDivision() {

		verifyFreshState();

		return division;
	}

	/**
	 * Sets the value of the field with the name DIVISION.
	 */
	public void setDivision(String value) {

		division = value;
	}

	/**
	 * Gets the value of the field with the name BILL_CYCLE.
	 */
	@Override
	public String getBillCycle() {

		verifyFreshState();

		return billCycle;
	}

	/**
	 * Sets the value of the field with the name BILL_CYCLE.
	 */
	public void setBillCycle(String value) {

		billCycle = value;
	}

	/**
	 * Gets the value of the field with the name WINDOW_START_DATE.
	 */
	@Override
	public Date getWindowStartDate() {

		verifyFreshState();

		return windowStartDate;
	}

	/**
	 * Sets the value of the field with the name WINDOW_START_DATE.
	 */
	public void setWindowStartDate(Date value) {

		windowStartDate = value;
	}

	/**
	 * Gets the value of the field with the name WINDOW_END_DATE.
	 */
	@Override
	public Date getWindowEndDate() {

		verifyFreshState();

		return windowEndDate;
	}

	/**
	 * Sets the value of the field with the name WINDOW_END_DATE.
	 */
	public void setWindowEndDate(Date value) {

		windowEndDate = value;
	}

	/**
	 * Gets the value of the field with the name ACCOUNT_ID.
	 */
	@Override
	public String getAccountId() {

		verifyFreshState();

		return accountId;
	}

	/**
	 * Sets the value of the field with the name ACCOUNT_ID.
	 */
	public void setAccountId(String value) {

		accountId = value;
	}

	/**
	 * Gets the value of the field with the name METER.
	 */
	@Override
	public String getMeter() {

		verifyFreshState();

		return meter;
	}

	/**
	 * Sets the value of the field with the name METER.
	 */
	public void setMeter(String value) {

		meter = value;
	}

	/**
	 * Gets the value of the field with the name BADGE_NUMBER.
	 */
	@Override
	public String getBadgeNumber() {

		verifyFreshState();

		return badgeNumber;
	}

	/**
	 * Sets the value of the field with the name BADGE_NUMBER.
	 */
	public void setBadgeNumber(String value) {

		badgeNumber = value;
	}

	/**
	 * Gets the value of the field with the name MANUFACTURER.
	 */
	@Override
	public String getManufacturer() {

		verifyFreshState();

		return manufacturer;
	}

	/**
	 * Sets the value of the field with the name MANUFACTURER.
	 */
	public void setManufacturer(String value) {

		manufacturer = value;
	}

	/**
	 * Gets the value of the field with the name SERIAL_NUMBER.
	 */
	@Override
	public String getSerialNumber() {

		verifyFreshState();

		return serialNumber;
	}

	/**
	 * Sets the value of the field with the name SERIAL_NUMBER.
	 */
	public void setSerialNumber(String value) {

		serialNumber = value;
	}

	/**
	 * Gets the value of the field with the name READ_DATE_TIME.
	 */
	@Override
	public DateTime getReadDateTime() {

		verifyFreshState();

		return readDateTime;
	}

	/**
	 * Sets the value of the field with the name READ_DATE_TIME.
	 */
	public void setReadDateTime(DateTime value) {

		readDateTime = value;
	}

	/**
	 * Gets the value of the field with the name GROUP_CD.
	 */
	@Override
	public String getGroupCd() {

		verifyFreshState();

		return groupCd;
	}

	/**
	 * Sets the value of the field with the name GROUP_CD.
	 */
	public void setGroupCd(String value) {

		groupCd = value;
	}

	/**
	 * Gets the value of the field with the name OUTBOUND_MESSAGE_ID.
	 */
	@Override
	public String getOutboundMessageId() {

		verifyFreshState();

		return outboundMessageId;
	}

	/**
	 * Sets the value of the field with the name OUTBOUND_MESSAGE_ID.
	 */
	public void setOutboundMessageId(String value) {

		outboundMessageId = value;
	}

	/**
	 * Gets the value of the field with the name FINAL_BILL_FLG.
	 */
	@Override
	public String getFinalBillFlg() {

		verifyFreshState();

		return finalBillFlg;
	}

	/**
	 * Sets the value of the field with the name FINAL_BILL_FLG.
	 */
	public void setFinalBillFlg(String value) {

		finalBillFlg = value;
	}

	/**
	 * Gets the value of the field with the name REQ_DWNLD_STATUS.
	 */
	@Override
	public String getReqDwnldStatus() {

		verifyFreshState();

		return reqDwnldStatus;
	}

	/**
	 * Sets the value of the field with the name REQ_DWNLD_STATUS.
	 */
	public void setReqDwnldStatus(String value) {

		reqDwnldStatus = value;
	}

	/**
	 * Gets the value of the field with the name CREATION_DATE_TIME.
	 */
	@Override
	public DateTime getCreationDateTime() {

		verifyFreshState();

		return creationDateTime;
	}

	/**
	 * Sets the value of the field with the name CREATION_DATE_TIME.
	 */
	public void setCreationDateTime(DateTime value) {

		creationDateTime = value;
	}

	/**
	 * Gets the value of the field with the name PRE_CHK_ID.
	 */
	@Override
	public String getPreChkID() {

		verifyFreshState();

		return preChkID;
	}

	/**
	 * Sets the value of the field with the name PRE_CHK_ID.
	 */
	public void setPreChkID(String value) {

		preChkID = value;
	}

	/**
	 * Gets the value of the field with the name REMARK.
	 */
	@Override
	public String getRemark() {

		verifyFreshState();

		return remark;
	}

	/**
	 * Sets the value of the field with the name REMARK.
	 */
	public void setRemark(String value) {

		remark = value;
	}

	/**
	 * Gets the value of the field with the name AMR_OR_CMRI.
	 */
	@Override
	public String getAmrOrCmri() {

		verifyFreshState();

		return amrOrCmri;
	}

	/**
	 * Sets the value of the field with the name AMR_OR_CMRI.
	 */
	public void setAmrOrCmri(String value) {

		amrOrCmri = value;
	}

	/**
	 * Gets the service point.
	 */
	@Override
	public ServicePoint getServicePoint() {

		verifyFreshState();

		return servicePoint;
	}

	/**
	 * Sets the service point and keeps its id in step.
	 */
	public void setServicePoint(ServicePoint theValue) {

		// The object and its id are set together, so getDTO, which copies only the id, stays
		// consistent with getServicePoint.
		servicePoint = theValue;

		// A null service point clears the stored id as well, so no stale id is kept.
		if (theValue == null)
			_id_servicePoint = null;
		else
			_id_servicePoint = theValue.getId();
	}

	/**
	 * Copies the values of the given DTO to this instance.
	 */
	@Override
	public void setDTO(DataTransferObject<CmAmrReqDwn> dto) {
		setDTOEtc(dto);
	}

	/**
	 * Creates a new DTO holding all the values of this instance.
	 */
	@Override
	public CmAmrReqDwn_DTO getDTO() {
		// The check runs once before the copy, so all values come from the same checked state.
		verifyFreshState();

		CmAmrReqDwn_DTO dto = new CmAmrReqDwn_DTO();
		// The ID may be null here for an instance that has not yet been added.
		dto.setId(id);
		dto.setBatchJobId(batchJobId);
		dto.setDwnldId(dwnldId);
		dto.setDivision(division);
		dto.setBillCycle(billCycle);
		dto.setWindowStartDate(windowStartDate);
		dto.setWindowEndDate(windowEndDate);
		dto.setAccountId(accountId);
		dto.setMeter(meter);
		dto.setBadgeNumber(badgeNumber);
		dto.setManufacturer(manufacturer);
		dto.setSerialNumber(serialNumber);
		dto.setReadDateTime(readDateTime);
		dto.setGroupCd(groupCd);
		dto.setOutboundMessageId(outboundMessageId);
		dto.setFinalBillFlg(finalBillFlg);
		dto.setReqDwnldStatus(reqDwnldStatus);
		dto.setCreationDateTime(creationDateTime);
		dto.setPreChkID(preChkID);
		dto.setRemark(remark);
		dto.setAmrOrCmri(amrOrCmri);
		// The DTO carries only the service point id, not the referenced object.
		dto.setServicePointId(_id_servicePoint);
		return dto;
	}

	/**
	 * Returns the entity name of CM AMR Request Download.
	 */
	public String entityName() {
		return "cmAmrReqDwn";
	}

	/**
	 * Deletes this business component from the database.
	 */
	@Override
	public void delete() {
		executeDelete();
	}

	/**
	 * This utility method takes the given DTO and copies all of the values from the DTO to the object.
	 */
	public DataTransferObject<CmAmrReqDwn> setAbstractDTOValues(DataTransferObject<CmAmrReqDwn> newDto) {
		CmAmrReqDwn_DTO dto = (CmAmrReqDwn_DTO)(Object) newDto;

		// Computed before anything changes: a null ID or a null-valued ID both mean the record is
		// being added.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();

		CmAmrReqDwn_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// A snapshot of the old values is taken only for a change with change handling enabled; on
		// add or when disabled, null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// Taken before the prepare and backend steps below, so it holds the values as they
			// were before this update.
			oldDTO = getDTO();
		}
		performPrepareAddOrChange(beingAdded, this, newDto);
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// Freshness is checked again after this call, before any field is overwritten.
		persistenceStrategy.updatePersistentBackendForChange(dto);

		verifyFreshState();

		CmAmrReqDwn_Id proposedId = dto.getId();
		// The ID is validated only on add, and a missing ID is passed as CmAmrReqDwn_Id.NULL so
		// the validator never receives null.
		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			validateIdOnAdd(entityName(), (proposedId == null) ? CmAmrReqDwn_Id.NULL : proposedId);
		}
		// Fields are copied only when the strategy asks for it; otherwise the instance keeps its
		// current values.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null ID and a null-valued ID are both stored as null, so a later call still treats
			// the record as being added.
			id = (proposedId == null) || proposedId.isNull() ? null : proposedId;
			// Each value is taken from the DTO as-is, including nulls.
			batchJobId = dto.getBatchJobId();
			dwnldId = dto.getDwnldId();
			division = dto.getDivision();
			billCycle = dto.getBillCycle();
			windowStartDate = dto.getWindowStartDate();
			windowEndDate = dto.getWindowEndDate();
			accountId = dto.getAccountId();
			meter = dto.getMeter();
			badgeNumber = dto.getBadgeNumber();
			manufacturer = dto.getManufacturer();
			serialNumber = dto.getSerialNumber();
			readDateTime = dto.getReadDateTime();
			groupCd = dto.getGroupCd();
			outboundMessageId = dto.getOutboundMessageId();
			finalBillFlg = dto.getFinalBillFlg();
			reqDwnldStatus = dto.getReqDwnldStatus();
			creationDateTime = dto.getCreationDateTime();
			preChkID = dto.getPreChkID();
			remark = dto.getRemark();
			amrOrCmri = dto.getAmrOrCmri();
			// The service point id is set and checked for an existing row before the referenced
			// object is fetched from the DTO.
			_id_servicePoint = dto.getServicePointId();
			validateForeignKeyExists((EntityId) _id_servicePoint);
			servicePoint = dto.fetchServicePoint();
		}
		// Null for an add or when change handling is disabled; otherwise the values from before
		// this update.
		return oldDTO;
	}
}
