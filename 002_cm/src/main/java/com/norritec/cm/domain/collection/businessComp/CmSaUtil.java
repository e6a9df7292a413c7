/*
 * Declares helper operations over an account's service agreements and their arrears; callers get
 * an implementation through the session-backed Factory.
 */
package com.norritec.cm.domain.collection.businessComp;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoArrearsCollection;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

import java.math.BigInteger;
import java.util.List;

public interface CmSaUtil extends BusinessComponent {

	/**
	 * Takes one service agreement, flags for current, arrears, overdue and pending amounts, an
	 * arrear level and an as-of date, and returns arrears collection rows.
	 */
	public List<ArrearsInfoArrearsCollection> getArrearsInfoOnSA(ServiceAgreement sa, Bool includeCurrent, Bool includeArrears, Bool includeOverdue, Bool includePending, BigInteger arrearLevel,
			Date asOfDate);

	public Bool checkNull(Object object);

	/**
	 * Returns a raw List, so callers must cast its elements.
	 */
	public List getActiveSA(Account_Id accountId);

	/**
	 * Returns a typed list of service agreement ids for the account, unlike getActiveSA.
	 */
	public List<ServiceAgreement_Id> getSAwithPendingPendingStopStopped(Account_Id accountId);

	/**
	 * A factory for creating CmSaUtil instances.
	 */
	public static class Factory {

		/**
		 * Returns a new instance of a class implementing the CmSaUtil BusinessComponent.
		 */
		public static CmSaUtil newInstance() {

			// Asks the current session for its registered implementation, so it needs an active
			// session.
			return SessionHolder.getSession().getBusinessComponent(CmSaUtil.class);
		}
	}
}
