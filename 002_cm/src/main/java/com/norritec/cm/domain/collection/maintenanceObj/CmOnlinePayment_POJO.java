/*
 * Plain holder for an online payment record. It carries a CmOnlinePayment_POJO_Id key plus date,
 * timestamp, money and string fields, and each field has a getter and a setter that read or assign
 * it directly, with no checks. Unlike CmOnlinePayment_Per, no accessor here calls verifyFreshState
 * or touches DTOs or a persistence strategy. The only behaviour beyond plain access is toString,
 * which needs the id to be set first.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;

/**
 * Has a no-argument constructor and setters for every field, so an instance is built empty and
 * then filled one field at a time.
 */
public class CmOnlinePayment_POJO {

	public CmOnlinePayment_POJO() {
	}

	/**
	 * Key object for the record, wrapped in CmOnlinePayment_POJO_Id rather than held as a raw
	 * string. It stays null until setId is called.
	 */
	private CmOnlinePayment_POJO_Id id;

	public CmOnlinePayment_POJO_Id getId() {
		return this.id;
	}

	public void setId(CmOnlinePayment_POJO_Id newId) {
		this.id = newId;
	}
	/**
	 * Uses the framework's Date type, not java.util.Date, so any code that copies values into or
	 * out of this holder must use the same type.
	 */
	private Date accountingDate;

	public Date getAccountingDate() {
		return this.accountingDate;
	}

	public void setAccountingDate(Date value) {accountingDate = value;}

	private String accountId;

	public String getAccountId() {
		return this.accountId;
	}

	public void setAccountId(String value) {accountId = value;}

	private String checkNumber;

	public String getCheckNumber() {
		return this.checkNumber;
	}

	public void setCheckNumber(String value) {checkNumber = value;}

	/**
	 * Creation timestamp held as the framework DateTime, separate from the day-level
	 * accountingDate above.
	 */
	private DateTime creationDateTime;

	public DateTime getCreationDateTime() {
		return this.creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {creationDateTime = value;}

	private String depositControlId;

	public String getDepositControlId() {
		return this.depositControlId;
	}

	public void setDepositControlId(String value) {depositControlId = value;}

	private String excpMsg;

	public String getExcpMsg() {
		return this.excpMsg;
	}

	public void setExcpMsg(String value) {excpMsg = value;}

	private String externalBatchId;

	public String getExternalBatchId() {
		return this.externalBatchId;
	}

	public void setExternalBatchId(String value) {externalBatchId = value;}

	private String externalReferenceId;

	public String getExternalReferenceId() {
		return this.externalReferenceId;
	}

	public void setExternalReferenceId(String value) {externalReferenceId = value;}

	private String externalSourceId;

	public String getExternalSourceId() {
		return this.externalSourceId;
	}

	public void setExternalSourceId(String value) {externalSourceId = value;}

	private String externalTransmissionId;

	public String getExternalTransmissionId() {
		return this.externalTransmissionId;
	}

	public void setExternalTransmissionId(String value) {externalTransmissionId = value;}

	private String micrId;

	public String getMicrId() {
		return this.micrId;
	}

	public void setMicrId(String value) {micrId = value;}

	private String name;

	public String getName() {
		return this.name;
	}

	public void setName(String value) {name = value;}

	/**
	 * Amount held as the framework Money type; the holder does no rounding or scale checks of its
	 * own.
	 */
	private Money paymentAmount;

	public Money getPaymentAmount() {
		return this.paymentAmount;
	}

	public void setPaymentAmount(Money value) {paymentAmount = value;}

	private String paymentId;

	public String getPaymentId() {
		return this.paymentId;
	}

	public void setPaymentId(String value) {paymentId = value;}

	private String remarks;

	public String getRemarks() {
		return this.remarks;
	}

	public void setRemarks(String value) {remarks = value;}

	private String statusFlag;

	public String getStatusFlag() {
		return this.statusFlag;
	}

	public void setStatusFlag(String value) {statusFlag = value;}

	private String tenderType;

	public String getTenderType() {
		return this.tenderType;
	}

	public void setTenderType(String value) {tenderType = value;}

	private String tenderControlId;

	public String getTenderControlId() {
		return this.tenderControlId;
	}

	public void setTenderControlId(String value) {tenderControlId = value;}

	private DateTime transmissionDateTime;

	public DateTime getTransmissionDateTime() {
		return this.transmissionDateTime;
	}

	public void setTransmissionDateTime(DateTime value) {transmissionDateTime = value;}

	/**
	 * Prints "Entity: " followed by the id's own string form. It dereferences id without a null
	 * check, so calling it before setId throws NullPointerException.
	 */
	@Override
	public String toString() {
		return "Entity: " + id.toString();
	}
}
