package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_POJO;

/**
 * This is the POJO class of instances of CM AMR Request Download.
 */
public class CmAmrReqDwn_POJO {

	/**
	 * This is the definition of the field ID with the name REQ_ID.
	 * It is the POJO ID type for the entity cmAmrReqDwn.
	 */
	private CmAmrReqDwn_POJO_Id id;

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
	 * This is the definition of the service point field.
	 */
	private ServicePoint_POJO servicePoint;

	/**
	 * The no-arguments constructor is needed by Hibernate for deserialization.
	 */
	public CmAmrReqDwn_POJO() {
	}

	/**
	 * Gets the value of the attribute with the ID REQ_ID.
	 */
	public CmAmrReqDwn_POJO_Id getId() {
		// Returns null until setId is called, because the no-arguments constructor sets no fields.
		return id;
	}

	/**
	 * Sets the value of the attribute with the ID REQ_ID.
	 */
	public void setId(CmAmrReqDwn_POJO_Id newId) {
		// The ID is stored as given, with no check against its 12-character column size.
		id = newId;
	}

	/**
	 * Gets the value of the field with the name BATCH_JOB_ID.
	 */
	public String getBatchJobId() {
		return batchJobId;
	}

	/**
	 * Sets the value of the field with the name BATCH_JOB_ID.
	 */
	public void setBatchJobId(String value) {
		// The setters store values without validation, so nulls, empty strings and overlong text
		// are all kept as passed.
		batchJobId = value;
	}

	/**
	 * Gets the value of the field with the name DWNLD_ID.
	 */
	public String getDwnldId() {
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
	public String getDivision() {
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
	public String getBillCycle() {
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
	public Date getWindowStartDate() {
		return windowStartDate;
	}

	/**
	 * Sets the value of the field with the name WINDOW_START_DATE.
	 */
	public void setWindowStartDate(Date value) {
		// No ordering between the window start and end dates is enforced here.
		windowStartDate = value;
	}

	/**
	 * Gets the value of the field with the name WINDOW_END_DATE.
	 */
	public Date getWindowEndDate() {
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
	public String getAccountId() {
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
	public String getMeter() {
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
	public String getBadgeNumber() {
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
	public String getManufacturer() {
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
	public String getSerialNumber() {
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
	public DateTime getReadDateTime() {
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
	public String getGroupCd() {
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
	public String getOutboundMessageId() {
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
	public String getFinalBillFlg() {
		return finalBillFlg;
	}

	/**
	 * Sets the value of the field with the name FINAL_BILL_FLG.
	 */
	public void setFinalBillFlg(String value) {
		// Held as a plain string; no allowed flag values are checked in this class.
		finalBillFlg = value;
	}

	/**
	 * Gets the value of the field with the name REQ_DWNLD_STATUS.
	 */
	public String getReqDwnldStatus() {
		return reqDwnldStatus;
	}

	/**
	 * Sets the value of the field with the name REQ_DWNLD_STATUS.
	 */
	public void setReqDwnldStatus(String value) {
		// Any status string is accepted; no state transitions are checked here.
		reqDwnldStatus = value;
	}

	/**
	 * Gets the value of the field with the name CREATION_DATE_TIME.
	 */
	public DateTime getCreationDateTime() {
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
	public String getPreChkID() {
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
	public String getRemark() {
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
	public String getAmrOrCmri() {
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
	public ServicePoint_POJO getServicePoint() {
		return servicePoint;
	}

	/**
	 * Sets the service point.
	 */
	public void setServicePoint(ServicePoint_POJO theValue) {
		// Only the service point object is held here; unlike CmAmrReqDwn_Per, no separate service
		// point id is kept in step.
		servicePoint = theValue;
	}

	/**
	 * Builds String representation of this entity
	 */
	@Override
	public String toString() {
		// Requires id to be set first; on an instance built with the no-arguments constructor it
		// is still null.
		return "Entity: " + id.toString();
	}
}
