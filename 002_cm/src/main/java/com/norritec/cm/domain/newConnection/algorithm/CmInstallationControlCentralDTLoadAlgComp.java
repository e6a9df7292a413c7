/*
 * Declares the contract for a control-central alert algorithm that takes an account, and
 * optionally a person, premise and maximum size, builds alerts on invoke and returns them through
 * getAlerts. Callers set the inputs first, then call invoke, then read the alerts.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.BusinessComponent;
import com.norritec.ccb.domain.common.installation.ControlCentralAlert;
import com.norritec.ccb.domain.common.installation.InstallationControlCentralAlertAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;

import java.util.List;

public abstract interface CmInstallationControlCentralDTLoadAlgComp extends
		BusinessComponent,
		InstallationControlCentralAlertAlgorithmSpot {
	public abstract List<ControlCentralAlert> getAlerts();

	public abstract void setAccount(Account paramAccount)
	;

	public abstract void setMaxSize(int paramInt)
	;

	public abstract void setPerson(Person paramPerson)
	;

	public abstract void setPremise(Premise paramPremise)
	;

	public abstract void invoke();
}
