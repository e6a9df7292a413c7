/*
 * Abstract persistent layer for an entity with an id and seventeen data fields, which moves those
 * fields to and from a DTO. Every getter except getId calls verifyFreshState before returning its
 * field, while setters assign directly. getDTO takes a snapshot of all fields, and
 * setAbstractDTOValues applies an incoming DTO in a fixed order: it snapshots the old state,
 * prepares the add or change, updates the backend, then copies the fields in. One persistence
 * strategy, cached in a static field, decides whether that last copy happens.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

public abstract class CmCmriSchedule_Per extends com.norritec.cm.domain.cmri.schedule.maintenanceObj.CmCmriSchedule_Impl
		implements
			com.norritec.cm.domain.cmri.schedule.maintenanceObj.CmCmriSchedule,
			com.norritec.base.support.api.FrameworkBusinessEntity<CmCmriSchedule> {

	/**
	 * Static, so a single strategy is shared by every instance; the first instance to ask
	 * determines it.
	 */
	private static com.norritec.base.support.api.PersistenceStrategy _persistenceStrategy;

	public CmCmriSchedule_Per() {
		// Freshness information is stored as soon as the instance exists, before any getter's
		// verifyFreshState call.
		storePersistentFreshnessInfo(this);
	}

	public com.norritec.base.support.api.PersistenceStrategy getPersistenceStrategy() {
		// determinePersistenceStrategy runs only while the cached value is null; later calls from
		// any instance reuse the cached strategy.
		if (_persistenceStrategy == null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}

		return _persistenceStrategy;
	}

	private com.norritec.cm.domain.cmri.schedule.maintenanceObj.CmCmriSchedule_Id id;

	public com.norritec.cm.domain.cmri.schedule.maintenanceObj.CmCmriSchedule_Id getId() {
		// Unlike the other getters, no freshness check is made here, so the id can be read at any
		// time.
		return this.id;
	}

	public void setId(com.norritec.cm.domain.cmri.schedule.maintenanceObj.CmCmriSchedule_Id newId) {
		this.id = newId;
	}

	private com.norritec.cm.api.lookup.ActiveFllgLookup activeFlg;

	public com.norritec.cm.api.lookup.ActiveFllgLookup getActiveFlg() {
		verifyFreshState();
		return this.activeFlg;
	}

	public void setActiveFlg(com.norritec.cm.api.lookup.ActiveFllgLookup value) {
		// Setters assign with no freshness check or validation; the same pattern holds for every
		// field below.
		this.activeFlg = value;
	}

	private java.lang.String billCycle;

	public java.lang.String getBillCycle() {
		verifyFreshState();
		return this.billCycle;
	}

	public void setBillCycle(java.lang.String value) {
		this.billCycle = value;
	}

	private com.norritec.cm.api.lookup.BinderMonthLookup bindermonth;

	public com.norritec.cm.api.lookup.BinderMonthLookup getBindermonth() {
		verifyFreshState();
		return this.bindermonth;
	}

	public void setBindermonth(com.norritec.cm.api.lookup.BinderMonthLookup value) {
		this.bindermonth = value;
	}

	private java.lang.String comments;

	public java.lang.String getComments() {
		verifyFreshState();
		return this.comments;
	}

	public void setComments(java.lang.String value) {
		this.comments = value;
	}

	private java.lang.String createdUserId;

	public java.lang.String getCreatedUserId() {
		verifyFreshState();
		return this.createdUserId;
	}

	public void setCreatedUserId(java.lang.String value) {
		this.createdUserId = value;
	}

	private com.norritec.base.api.datatypes.DateTime creationDateTime;

	public com.norritec.base.api.datatypes.DateTime getCreationDateTime() {
		verifyFreshState();
		return this.creationDateTime;
	}

	public void setCreationDateTime(com.norritec.base.api.datatypes.DateTime value) {
		this.creationDateTime = value;
	}

	private com.norritec.base.api.datatypes.Date effectiveDate;

	public com.norritec.base.api.datatypes.Date getEffectiveDate() {
		verifyFreshState();
		return this.effectiveDate;
	}

	public void setEffectiveDate(com.norritec.base.api.datatypes.Date value) {
		this.effectiveDate = value;
	}

	private java.math.BigInteger fromDate;

	public java.math.BigInteger getFromDate() {
		verifyFreshState();
		return this.fromDate;
	}

	public void setFromDate(java.math.BigInteger value) {
		this.fromDate = value;
	}

	private java.lang.String groupCd;

	public java.lang.String getGroupCd() {
		verifyFreshState();
		return this.groupCd;
	}

	public void setGroupCd(java.lang.String value) {
		this.groupCd = value;
	}

	private java.lang.String machineTransacId;

	public java.lang.String getMachineTransacId() {
		verifyFreshState();
		return this.machineTransacId;
	}

	public void setMachineTransacId(java.lang.String value) {
		this.machineTransacId = value;
	}

	private java.lang.String mtrRdTransacId;

	public java.lang.String getMtrRdTransacId() {
		verifyFreshState();
		return this.mtrRdTransacId;
	}

	public void setMtrRdTransacId(java.lang.String value) {
		this.mtrRdTransacId = value;
	}

	private com.norritec.cm.api.lookup.OddEvenFlgLookup oddEvenFlg;

	public com.norritec.cm.api.lookup.OddEvenFlgLookup getOddEvenFlg() {
		verifyFreshState();
		return this.oddEvenFlg;
	}

	public void setOddEvenFlg(com.norritec.cm.api.lookup.OddEvenFlgLookup value) {
		this.oddEvenFlg = value;
	}

	private java.lang.String retiredUserId;

	public java.lang.String getRetiredUserId() {
		verifyFreshState();
		return this.retiredUserId;
	}

	public void setRetiredUserId(java.lang.String value) {
		this.retiredUserId = value;
	}

	private com.norritec.base.api.datatypes.DateTime retireDttm;

	public com.norritec.base.api.datatypes.DateTime getRetireDttm() {
		verifyFreshState();
		return this.retireDttm;
	}

	public void setRetireDttm(com.norritec.base.api.datatypes.DateTime value) {
		this.retireDttm = value;
	}

	private java.math.BigInteger scheduleDay;

	public java.math.BigInteger getScheduleDay() {
		verifyFreshState();
		return this.scheduleDay;
	}

	public void setScheduleDay(java.math.BigInteger value) {
		this.scheduleDay = value;
	}

	private java.lang.String sdoID;

	public java.lang.String getSdoID() {
		verifyFreshState();
		return this.sdoID;
	}

	public void setSdoID(java.lang.String value) {
		this.sdoID = value;
	}

	private java.math.BigInteger toDate;

	public java.math.BigInteger getToDate() {
		verifyFreshState();
		return this.toDate;
	}

	public void setToDate(java.math.BigInteger value) {
		this.toDate = value;
	}

	public void setDTO(com.norritec.base.api.DataTransferObject<CmCmriSchedule> dto) {
		setDTOEtc(dto);
	}

	/**
	 * Builds a new DTO on each call, so setting values on the returned DTO does not change this
	 * entity, though field objects are shared by reference.
	 */
	public com.norritec.cm.domain.cmri.schedule.maintenanceObj.CmCmriSchedule_DTO getDTO() {

		// One freshness check covers the whole snapshot because the fields are read directly, not
		// through the getters.
		verifyFreshState();

		CmCmriSchedule_DTO dto = new CmCmriSchedule_DTO();

		dto.setId(id);
		dto.setActiveFlg(activeFlg);
		dto.setBillCycle(billCycle);
		dto.setBindermonth(bindermonth);
		dto.setComments(comments);
		dto.setCreatedUserId(createdUserId);
		dto.setCreationDateTime(creationDateTime);
		dto.setEffectiveDate(effectiveDate);
		dto.setFromDate(fromDate);
		dto.setGroupCd(groupCd);
		dto.setMachineTransacId(machineTransacId);
		dto.setMtrRdTransacId(mtrRdTransacId);
		dto.setOddEvenFlg(oddEvenFlg);
		dto.setRetiredUserId(retiredUserId);
		dto.setRetireDttm(retireDttm);
		dto.setScheduleDay(scheduleDay);
		dto.setSdoID(sdoID);
		dto.setToDate(toDate);

		return dto;

	}

	public java.lang.String entityName() {
		// Passed to validateIdOnAdd when a new id is checked.
		return "cmCmriSchedule";
	}

	public void delete() {
		// Removal is left entirely to the inherited executeDelete.
		executeDelete();
	}

	public com.norritec.base.api.DataTransferObject<CmCmriSchedule> setAbstractDTOValues(
			com.norritec.base.api.DataTransferObject<CmCmriSchedule> newDto) {

		// Assumes the concrete DTO type; any other DataTransferObject implementation throws
		// ClassCastException here.
		CmCmriSchedule_DTO dto = (CmCmriSchedule_DTO) newDto;
		// Add versus change is decided from the current id: a fresh instance with a null id gives
		// true, and a loaded one with a real id gives false.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();

		CmCmriSchedule_DTO oldDTO = null;
		com.norritec.base.support.context.FrameworkSession frameworkSession = (com.norritec.base.support.context.FrameworkSession) getSession();

		// The old snapshot is taken only for a change with change handling enabled, and before any
		// field is overwritten; otherwise oldDTO stays null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = this.getDTO();
		}

		// Preparation sees the entity still holding its old values, since the copy happens only
		// after the backend update.
		performPrepareAddOrChange(beingAdded, this, newDto);

		com.norritec.base.support.api.PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		// The backend receives the new DTO before the internal fields change, so a failure here
		// leaves the fields untouched.
		persistenceStrategy.updatePersistentBackendForChange(dto);

		// Checked again because preparation and the backend update ran in between.
		verifyFreshState();

		CmCmriSchedule_Id proposedId = dto.getId();

		// An id is validated only on add and only when the strategy copies values; a null proposal
		// is replaced by CmCmriSchedule_Id.NULL so validation always receives an object.
		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			validateIdOnAdd(entityName(),
					proposedId == null ? CmCmriSchedule_Id.NULL : proposedId);
		}

		// When the strategy returns false, the backend was still updated, but the fields keep
		// their old values.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or null-like proposed id is stored as null, so the next call again takes the
			// add path. For example, proposing CmCmriSchedule_Id.NULL leaves id null and
			// beingAdded true next time.
			id = (proposedId != null) && !proposedId.isNull() ? proposedId : null;
			activeFlg = dto.getActiveFlg();
			billCycle = dto.getBillCycle();
			bindermonth = dto.getBindermonth();
			comments = dto.getComments();
			createdUserId = dto.getCreatedUserId();
			creationDateTime = dto.getCreationDateTime();
			effectiveDate = dto.getEffectiveDate();
			fromDate = dto.getFromDate();
			groupCd = dto.getGroupCd();
			machineTransacId = dto.getMachineTransacId();
			mtrRdTransacId = dto.getMtrRdTransacId();
			oddEvenFlg = dto.getOddEvenFlg();
			retiredUserId = dto.getRetiredUserId();
			retireDttm = dto.getRetireDttm();
			scheduleDay = dto.getScheduleDay();
			sdoID = dto.getSdoID();
			toDate = dto.getToDate();
		}

		// Returns the pre-change snapshot for the caller to compare, or null on an add or when
		// change handling is disabled.
		return oldDTO;
	}

}
