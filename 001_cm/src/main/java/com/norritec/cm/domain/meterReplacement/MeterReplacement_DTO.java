/*
 * Carries a detached copy of a meter replacement's values. String fields start as empty strings,
 * while the date/time and the account id start as null. The id is kept by the base class,
 * fetchAccount loads the account only when asked, and newEntity delegates entity creation to the
 * base class.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

@SuppressWarnings({"rawtypes","unchecked"})
public class MeterReplacement_DTO extends AbstractDataTransferObject<MeterReplacement> {
	// The empty-string defaults mean every string getter returns non-null until a caller sets null
	// explicitly.
	private String meter ="";

	private String meterConfigurationId ="";

	private String fieldActivityId ="";

	private String installMeterReadId ="";

	private String removalMeterReadId ="";

	private String toDoCaseId ="";
	
	private String mtrRepStatus ="";
	
	// Unlike the string fields, the date/time has no empty default and stays null until it is set.
	private DateTime mtrRepDttm = null;
	
	private String isNewMeter ="";

	private Account_Id accountId;

	public MeterReplacement_DTO(){
	}

	public String entityName() {
		return "meterReplacement";
	}

	// The base class holds the id in untyped form, and this getter casts it to the meter
	// replacement key.
	public MeterReplacement_Id getId() {
		return ((MeterReplacement_Id) getAbstractId());
	}

	public String getMeter() {
		return meter;
	}

	public void setMeter(String value) {
		this.meter = value;
	}

	public String getMeterConfigurationId() {
		return meterConfigurationId;
	}

	public void setMeterConfigurationId(String value) {
		this.meterConfigurationId = value;
	}

	public String getFieldActivityId() {
		return fieldActivityId;
	}

	public void setFieldActivityId(String value) {
		this.fieldActivityId = value;
	}

	public String getInstallMeterReadId() {
		return installMeterReadId;
	}

	public void setInstallMeterReadId(String value) {
		this.installMeterReadId = value;
	}

	public String getRemovalMeterReadId() {
		return removalMeterReadId;
	}

	public void setRemovalMeterReadId(String value) {
		this.removalMeterReadId = value;
	}

	public String getToDoCaseId() {
		return toDoCaseId;
	}

	public void setToDoCaseId(String value) {
		this.toDoCaseId = value;
	}

	public String getMtrRepStatus() {
		return mtrRepStatus;
	}

	public void setMtrRepStatus(String value) {
		this.mtrRepStatus = value;
	}
	
	public DateTime getMtrRepDttm() {
		return mtrRepDttm;
	}

	public void setMtrRepDttm(DateTime value) {
		this.mtrRepDttm = value;
	}


	public String getIsNewMeter() {
		return isNewMeter;
	}

	public void setIsNewMeter(String value) {
		this.isNewMeter = value;
	}

	public Account_Id getAccountId() {
		return accountId;
	}

	public void setAccountId(Account_Id theValue) {
		this.accountId = theValue;
	}

	// Returns null when no account id is set or the id is a null id. Otherwise it loads the
	// Account through id.getEntity().
	public Account fetchAccount() {
		Account_Id id = getAccountId();
		if ((id != null) && (!(id.isNull()))) {
			return ((Account) id.getEntity());
		}
		return null;
	}

	// Creation is delegated to abstractNewEntity, and the result is cast to the entity interface.
	public MeterReplacement newEntity() {
		return (MeterReplacement) abstractNewEntity();
	}
}
