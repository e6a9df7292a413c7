/*
 * Stand-in for the host framework: the algorithm spot InstallationControlCentralAlertAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.common.installation;

import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import java.util.List;

public interface InstallationControlCentralAlertAlgorithmSpot extends AlgorithmSpot {

	void setAccount(Account account);

	void setMaxSize(int value);

	void setPerson(Person person);

	void setPremise(Premise premise);

	List<ControlCentralAlert> getAlerts();
}
