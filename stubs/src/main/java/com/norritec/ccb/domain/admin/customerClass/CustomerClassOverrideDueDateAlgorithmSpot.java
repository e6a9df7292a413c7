/*
 * Stand-in for the host framework: the algorithm spot CustomerClassOverrideDueDateAlgorithmSpot. The host sets the spot's
 * inputs through its setters, calls invoke() and reads the results through its getters.
 */
package com.norritec.ccb.domain.admin.customerClass;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.algorithm.AlgorithmSpot;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import java.math.BigInteger;

public interface CustomerClassOverrideDueDateAlgorithmSpot extends AlgorithmSpot {

	void setAccount(Account account);

	void setBillDate(Date date);

	void setCisDivision(CisDivision cisDivision);

	void setDueDate(Date date);

	void setNumberOfDaysSkipped(BigInteger bigInteger);

	void setNumberOfDaysUntilDue(BigInteger bigInteger);

	Date getDueDate();

	ServiceAgreement_Id getMasterSa();

	Bool getMustOverrideDueDate();

	BigInteger getOverrideDaysDifference();

	Date getOverrideDueDate();
}
