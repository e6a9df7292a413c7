/*
 * Key for the POJO form of the estimation detail, with the same six parts as CmEstimationDetail_Id
 * but holding POJO types. Setting a related POJO also sets its id from getId, and a null POJO
 * clears it. Setting an id alone leaves the POJO reference as it was. Getters return the stored
 * fields with no lazy loading. Setters are protected, so only subclasses and this package can
 * change a key.
 */
package com.norritec.cm.domain.metering.meterReads.maintenanceObj;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class CmEstimationDetail_POJO_Id extends HibernatePOJOCompositeId {
	/**
	 * Each related part is held twice, as a POJO reference and as its POJO id, and the two are
	 * kept in step only through the POJO setter.
	 */
	private com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_POJO _servicePoint;
	private com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_POJO_Id _servicePointId;
	private com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_POJO _serviceAgreement;
	private com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_POJO_Id _serviceAgreementId;
	private com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_POJO _register;
	private com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_POJO_Id _registerId;
	private com.norritec.ccb.domain.billing.bill.entity.Bill_POJO _bill;
	private com.norritec.ccb.domain.billing.bill.entity.Bill_POJO_Id _billId;
	private com.norritec.ccb.domain.customerinfo.account.entity.Account_POJO _account;
	private com.norritec.ccb.domain.customerinfo.account.entity.Account_POJO_Id _accountId;
	private DateTime _endReadDateTime;
	public com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_POJO getServicePoint() {
		return _servicePoint;
	}

	/**
	 * Derives the id from the POJO's getId, so a later change to that POJO's id is not seen here.
	 */
	protected void setServicePoint(com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_POJO aValue) {
		_servicePoint = aValue;
		if (aValue == null) {
			_servicePointId = null;
		} else {
			_servicePointId = aValue.getId();
		}
	}

	/**
	 * Changes only the id, so the POJO reference can then point at a different record than the id.
	 */
	protected void setServicePointId(com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_POJO_Id anId) {
		_servicePointId = anId;
	}

	public com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_POJO_Id getServicePointId() {
		return _servicePointId;
	}

	public com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_POJO getServiceAgreement() {
		return _serviceAgreement;
	}

	protected void setServiceAgreement(com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_POJO aValue) {
		_serviceAgreement = aValue;
		if (aValue == null) {
			_serviceAgreementId = null;
		} else {
			_serviceAgreementId = aValue.getId();
		}
	}

	protected void setServiceAgreementId(com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_POJO_Id anId) {
		_serviceAgreementId = anId;
	}

	public com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_POJO_Id getServiceAgreementId() {
		return _serviceAgreementId;
	}

	public com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_POJO getRegister() {
		return _register;
	}

	protected void setRegister(com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_POJO aValue) {
		_register = aValue;
		if (aValue == null) {
			_registerId = null;
		} else {
			_registerId = aValue.getId();
		}
	}

	protected void setRegisterId(com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_POJO_Id anId) {
		_registerId = anId;
	}

	public com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_POJO_Id getRegisterId() {
		return _registerId;
	}

	public com.norritec.ccb.domain.billing.bill.entity.Bill_POJO getBill() {
		return _bill;
	}

	protected void setBill(com.norritec.ccb.domain.billing.bill.entity.Bill_POJO aValue) {
		_bill = aValue;
		if (aValue == null) {
			_billId = null;
		} else {
			_billId = aValue.getId();
		}
	}

	protected void setBillId(com.norritec.ccb.domain.billing.bill.entity.Bill_POJO_Id anId) {
		_billId = anId;
	}

	public com.norritec.ccb.domain.billing.bill.entity.Bill_POJO_Id getBillId() {
		return _billId;
	}

	public com.norritec.ccb.domain.customerinfo.account.entity.Account_POJO getAccount() {
		return _account;
	}

	protected void setAccount(com.norritec.ccb.domain.customerinfo.account.entity.Account_POJO aValue) {
		_account = aValue;
		if (aValue == null) {
			_accountId = null;
		} else {
			_accountId = aValue.getId();
		}
	}

	protected void setAccountId(com.norritec.ccb.domain.customerinfo.account.entity.Account_POJO_Id anId) {
		_accountId = anId;
	}

	public com.norritec.ccb.domain.customerinfo.account.entity.Account_POJO_Id getAccountId() {
		return _accountId;
	}

	public DateTime getEndReadDateTime() {
		return _endReadDateTime;
	}

	/**
	 * Plain value part, so no related id needs updating.
	 */
	protected void setEndReadDateTime(DateTime aValue) {
		_endReadDateTime = aValue;
	}

	/**
	 * Same entity name as CmEstimationDetail_Id, tying the two key forms to one entity.
	 */
	public String getEntityName() {
		return "cmEstimationDetail";
	}

	/**
	 * Same five names, in the same order, as in CmEstimationDetail_Id, naming the id getters of
	 * the related parts.
	 */
	public String[] getManyToOneProperties() {
		return new String[] {
				"servicePointId",
				"serviceAgreementId",
				"registerId",
				"billId",
				"accountId"
				};
	}

	/**
	 * The end read time is the only plain key part, matching CmEstimationDetail_Id.
	 */
	public String[] getSimpleProperties() {
		return new String[] {
				"endReadDateTime"
				};
	}

}
