/*
 * Stand-in for the host framework: key of an account alert: ALERT_TYPE_CD, ACCT_ID, START_DT.
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.ccb.domain.admin.alertType.entity.AlertType;
import com.norritec.ccb.domain.admin.alertType.entity.AlertType_Id;

public class AccountAlert_Id extends EntityCompositeId<AccountAlert> {

	private static final long serialVersionUID = 1L;

	public static final AccountAlert_Id NULL = new AccountAlert_Id(AlertType_Id.NULL, Account_Id.NULL, (Date) null);

	private final AlertType_Id alertTypeId;
	private final Account_Id accountId;
	private final Date startDate;

	public AccountAlert_Id(AlertType_Id alertTypeId, Account_Id accountId, Date startDate) {
		this.alertTypeId = alertTypeId;
		this.accountId = accountId;
		this.startDate = startDate;
	}

	public AccountAlert_Id(AlertType alertType, Account_Id accountId, Date startDate) {
		this(alertType == null ? null : alertType.getId(), accountId, startDate);
	}

	public AccountAlert_Id(AlertType_Id alertTypeId, Account account, Date startDate) {
		this(alertTypeId, account == null ? null : account.getId(), startDate);
	}

	public AccountAlert_Id(AlertType alertType, Account account, Date startDate) {
		this(alertType == null ? null : alertType.getId(), account == null ? null : account.getId(), startDate);
	}

	public AccountAlert_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.alertTypeId = new AlertType_Id(valuePairs);
		this.accountId = new Account_Id(valuePairs);
		this.startDate = (Date) valuePairs.get("START_DT");
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("ALERT_TYPE_CD", alertTypeId == null ? null : alertTypeId.getIdValue());
		map.put("ACCT_ID", accountId == null ? null : accountId.getIdValue());
		map.put("START_DT", startDate);
		return map;
	}

	public AlertType_Id getAlertTypeId() {
		return alertTypeId;
	}

	public AlertType getAlertType() {
		return alertTypeId == null ? null : alertTypeId.getEntity();
	}

	public Account_Id getAccountId() {
		return accountId;
	}

	public Account getAccount() {
		return accountId == null ? null : accountId.getEntity();
	}

	public Date getStartDate() {
		return startDate;
	}

	public String[] getManyToOneProperties() {
		return new String[] { "alertType", "account" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "startDate" };
	}

	public Class<AccountAlert> getEntityInterface() {
		return AccountAlert.class;
	}
}
