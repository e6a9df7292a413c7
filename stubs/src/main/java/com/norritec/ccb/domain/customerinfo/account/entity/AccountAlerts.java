/*
 * Stand-in for the host framework: the alerts of an account (rows of CI_ACCT_ALERT with its key).
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.alertType.entity.AlertType_Id;

public interface AccountAlerts extends SimpleEntityList<AccountAlert> {

	public Account getOwner();

	public AccountAlert_DTO newChildDTO();

	/** Inserts the child of this account and alert type, start date from the DTO values. */
	public default AccountAlert add(AccountAlert_DTO child, AlertType_Id alertTypeId, Date startDate) {
		child.setId(new AccountAlert_Id(alertTypeId, getOwner().getId(), startDate));
		AccountAlert added = child.newEntity();
		add(added);
		return added;
	}
}
