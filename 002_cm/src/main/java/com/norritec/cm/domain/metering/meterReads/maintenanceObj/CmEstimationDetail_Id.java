/*
 * Composite primary key for the estimation detail, made of ids for service point, service
 * agreement, register, bill and account plus the end read date-time. It can be built from
 * entities, from ids, or from a map of column names. toMap turns it back into that map and puts
 * each id type's NULL in place of a null part. Each entity getter loads its entity once through
 * the stored id and caches it in a transient field. All setters are private, so a key does not
 * change after construction.
 */
package com.norritec.cm.domain.metering.meterReads.maintenanceObj;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmEstimationDetail_Id extends EntityCompositeId<CmEstimationDetail> {

	/**
	 * Placeholder key: each id part is its type's NULL and the end read time is null.
	 */
	public static final CmEstimationDetail_Id NULL = new CmEstimationDetail_Id(
			ServicePoint_Id.NULL,
			ServiceAgreement_Id.NULL,
			Register_Id.NULL,
			Bill_Id.NULL,
			Account_Id.NULL,
			null
	);

	/**
	 * Entity caches are transient, so serialization keeps only the ids and the time, and after
	 * deserialization a getter loads the entity again.
	 */
	private transient ServicePoint _servicePoint;

	private com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id _servicePointId;

	private transient ServiceAgreement _serviceAgreement;

	private com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id _serviceAgreementId;

	private transient Register _register;

	private com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id _registerId;

	private transient com.norritec.ccb.domain.billing.bill.entity.Bill _bill;

	private com.norritec.ccb.domain.billing.bill.entity.Bill_Id _billId;

	private transient com.norritec.ccb.domain.customerinfo.account.entity.Account _account;

	private com.norritec.ccb.domain.customerinfo.account.entity.Account_Id _accountId;

	private DateTime _endReadDateTime;

	/**
	 * Column names, in the same order as the constructor parameters and matching the keys read by
	 * the map constructor and written by toMap; getConstructorFields returns this same static list
	 * to every caller.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();
	static {
		constructorFields.add("SP_ID");
		constructorFields.add("SA_ID");
		constructorFields.add("REG_ID");
		constructorFields.add("BILL_ID");
		constructorFields.add("ACCT_ID");
		constructorFields.add("END_READ_DTTM");
	}

	/**
	 * Stores each entity and takes its id through getId; a null entity leaves both entity and id
	 * null, and toMap later writes that type's NULL value.
	 */
	public CmEstimationDetail_Id( ServicePoint servicePoint ,ServiceAgreement serviceAgreement ,Register register ,com.norritec.ccb.domain.billing.bill.entity.Bill bill ,com.norritec.ccb.domain.customerinfo.account.entity.Account account ,DateTime endReadDateTime )

	{
		this.setServicePoint(servicePoint);
		this.setServiceAgreement(serviceAgreement);
		this.setRegister(register);
		this.setBill(bill);
		this.setAccount(account);
		this.setEndReadDateTime(endReadDateTime);
	}
	/**
	 * Sets ids only, so each entity cache stays null until its getter first loads it.
	 */
	public CmEstimationDetail_Id( ServicePoint_Id servicePointId ,ServiceAgreement_Id serviceAgreementId ,Register_Id registerId ,com.norritec.ccb.domain.billing.bill.entity.Bill_Id billId ,com.norritec.ccb.domain.customerinfo.account.entity.Account_Id accountId ,DateTime endReadDateTime )

	{
		this.setServicePointId(servicePointId);
		this.setServiceAgreementId(serviceAgreementId);
		this.setRegisterId(registerId);
		this.setBillId(billId);
		this.setAccountId(accountId);
		this.setEndReadDateTime(endReadDateTime);
	}

	/**
	 * Each id type reads its own column, so each one gets a fresh single-entry map; for example
	 * {"SP_ID": x, "SA_ID": y, ...} builds ServicePoint_Id from {"SP_ID": x}. A missing key passes
	 * a null value to that id's constructor.
	 */
	public CmEstimationDetail_Id( Map<String, Object> valuePairs ) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		subMap.put("SP_ID", valuePairs.get("SP_ID"));
		setServicePointId(new com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id(subMap));
		subMap = new HashMap<String, Object>();
		subMap.put("SA_ID", valuePairs.get("SA_ID"));
		setServiceAgreementId(new com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id(subMap));
		subMap = new HashMap<String, Object>();
		subMap.put("REG_ID", valuePairs.get("REG_ID"));
		setRegisterId(new com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id(subMap));
		subMap = new HashMap<String, Object>();
		subMap.put("BILL_ID", valuePairs.get("BILL_ID"));
		setBillId(new com.norritec.ccb.domain.billing.bill.entity.Bill_Id(subMap));
		subMap = new HashMap<String, Object>();
		subMap.put("ACCT_ID", valuePairs.get("ACCT_ID"));
		setAccountId(new com.norritec.ccb.domain.customerinfo.account.entity.Account_Id(subMap));
		// The end time is cast directly, so a value that is not a DateTime throws
		// ClassCastException.
		setEndReadDateTime((DateTime) valuePairs.get("END_READ_DTTM"));
	}

	private CmEstimationDetail_Id() {
	}

	/**
	 * Flattens the key into a column map: for each part it takes that id's own map and copies its
	 * one column, so a null _billId gives BILL_ID from Bill_Id.NULL.toMap().
	 */
	public Map<String, Object> toMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> subMap;
		if (_servicePointId != null)
			subMap = _servicePointId.toMap();
		else
			subMap = com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id.NULL.toMap();
		map.put("SP_ID", subMap.get("SP_ID"));
		if (_serviceAgreementId != null)
			subMap = _serviceAgreementId.toMap();
		else
			subMap = com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id.NULL.toMap();
		map.put("SA_ID", subMap.get("SA_ID"));
		if (_registerId != null)
			subMap = _registerId.toMap();
		else
			subMap = com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id.NULL.toMap();
		map.put("REG_ID", subMap.get("REG_ID"));
		if (_billId != null)
			subMap = _billId.toMap();
		else
			subMap = com.norritec.ccb.domain.billing.bill.entity.Bill_Id.NULL.toMap();
		map.put("BILL_ID", subMap.get("BILL_ID"));
		if (_accountId != null)
			subMap = _accountId.toMap();
		else
			subMap = com.norritec.ccb.domain.customerinfo.account.entity.Account_Id.NULL.toMap();
		map.put("ACCT_ID", subMap.get("ACCT_ID"));
		// Written as stored, so the value can be null.
		map.put("END_READ_DTTM", _endReadDateTime);
		return map;
	}

	/**
	 * Loads the entity once from _servicePointId and caches it; this needs a non-null id, because
	 * getEntity is called on it.
	 */
	public ServicePoint getServicePoint() {
		if (_servicePoint == null) {
			_servicePoint = (ServicePoint) _servicePointId.getEntity();
		}
		return _servicePoint;
	}

	/**
	 * Keeps the entity and its id in step: the id always comes from the entity passed in.
	 */
	private void setServicePoint(ServicePoint aValue) {
		_servicePoint = aValue;
		if (aValue == null) {
			_servicePointId = null;
		} else {
			_servicePointId = aValue
		.getId();
		}
	}

	private void setServicePointId(com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id anId) {
		_servicePointId = anId;
	}

	public com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id getServicePointId() {
		return _servicePointId;
	}

	/**
	 * The same lazy load-and-cache as getServicePoint, here keyed by the service agreement id.
	 */
	public ServiceAgreement getServiceAgreement() {
		if (_serviceAgreement == null) {
			_serviceAgreement = (ServiceAgreement) _serviceAgreementId
			.getEntity();
		}
		return _serviceAgreement;
	}

	/**
	 * The id is taken from the entity, or cleared when the entity is null.
	 */
	private void setServiceAgreement(ServiceAgreement aValue) {
		_serviceAgreement = aValue;
		if (aValue == null) {
			_serviceAgreementId = null;
		} else {
			_serviceAgreementId = aValue
		.getId();
		}
	}

	private void setServiceAgreementId(com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id anId) {
		_serviceAgreementId = anId;
	}

	public com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id getServiceAgreementId() {
		return _serviceAgreementId;
	}

	/**
	 * Loads the register once through _registerId.getEntity() and caches it.
	 */
	public Register getRegister() {
		if (_register == null) {
			_register = (Register) _registerId.getEntity();
		}
		return _register;
	}

	private void setRegister(Register aValue) {
		_register = aValue;
		if (aValue == null) {
			_registerId = null;
		} else {
			_registerId = aValue
		.getId();
		}
	}

	private void setRegisterId(com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id anId) {
		_registerId = anId;
	}

	public com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id getRegisterId() {
		return _registerId;
	}

	/**
	 * Loads the bill once through _billId.getEntity() and caches it.
	 */
	public com.norritec.ccb.domain.billing.bill.entity.Bill getBill() {
		if (_bill == null) {
			_bill = (com.norritec.ccb.domain.billing.bill.entity.Bill) _billId
			.getEntity();
		}
		return _bill;
	}

	private void setBill(com.norritec.ccb.domain.billing.bill.entity.Bill aValue) {
		_bill = aValue;
		if (aValue == null) {
			_billId = null;
		} else {
			_billId = aValue
		.getId();
		}
	}

	private void setBillId(com.norritec.ccb.domain.billing.bill.entity.Bill_Id anId) {
		_billId = anId;
	}

	public com.norritec.ccb.domain.billing.bill.entity.Bill_Id getBillId() {
		return _billId;
	}

	/**
	 * Loads the account once through _accountId.getEntity() and caches it.
	 */
	public com.norritec.ccb.domain.customerinfo.account.entity.Account getAccount() {
		if (_account == null) {
			_account = (com.norritec.ccb.domain.customerinfo.account.entity.Account) _accountId
			.getEntity();
		}
		return _account;
	}

	private void setAccount(
			com.norritec.ccb.domain.customerinfo.account.entity.Account aValue) {
		_account = aValue;
		if (aValue == null) {
			_accountId = null;
		} else {
			_accountId = aValue
		.getId();
		}
	}

	private void setAccountId(
			com.norritec.ccb.domain.customerinfo.account.entity.Account_Id anId) {
		_accountId = anId;
	}

	public com.norritec.ccb.domain.customerinfo.account.entity.Account_Id getAccountId() {
		return _accountId;
	}

	public DateTime getEndReadDateTime() {
		return _endReadDateTime;
	}

	private void setEndReadDateTime(DateTime aValue) {
		_endReadDateTime = aValue;
	}

	/**
	 * The same entity name is returned by the POJO key class.
	 */
	public String getEntityName() {
		return "cmEstimationDetail";
	}

	/**
	 * Property names match the id getters, in constructor order, and name the five parts that
	 * refer to other entities.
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
	 * The only key part that is a plain value and not an entity reference.
	 */
	public String[] getSimpleProperties() {
		return new String[] {
				"endReadDateTime"
				};
	}

	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	/**
	 * Returns a new empty list on each call, so no key part is listed as allowed to be null.
	 */
	public List<String> getAllowedNullProperties() {
		List<String> props = new ArrayList<String>();
		return props;
	}

	public Class<CmEstimationDetail> getEntityInterface() {
		return CmEstimationDetail.class;
	}

}
