/*
 * Declares a business component with helpers for service agreements: arrears details and arrears
 * totals for one agreement, a helper that turns a null Bool into false, the active agreements of
 * an account, and the ids of an account's agreements in chosen statuses. Callers get the
 * implementation through the nested Factory, which asks the current session for the component
 * registered under this interface.
 */
package com.norritec.cm.domain.cac.businessComp;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoArrearsCollection;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

import java.math.BigInteger;
import java.util.List;

public interface CmSaUtil extends BusinessComponent {
	
	public List<ArrearsInfoArrearsCollection> getArrearsInfoOnSA(ServiceAgreement sa,Bool MustReturnCumulativeArrears,Bool MustReturnTotalAmount,
			Bool MustExcludeSaInSeverance,Bool MustReturnNewDebits,BigInteger oldestBucketAge, Date referenceDate) ;
	
	public Money getTotArrearAndDebtAmt(ServiceAgreement sa,Bool MustReturnCumulativeArrears,Bool MustReturnTotalAmount,
			Bool MustExcludeSaInSeverance,Bool MustReturnNewDebits,BigInteger oldestBucketAge, Date referenceDate) ;
	
	public Bool checkNull( Object obj) ;

	public List getActiveSA(Account_Id acct_Id) ;

	public List<ServiceAgreement_Id> getSAwithPendingPendingStopStopped(Account_Id acct_Id);

	public static class Factory
	{
		public static CmSaUtil newInstance()
		{
			// Needs a session from SessionHolder at call time; the object the session returns is
			// cast to this interface.
			return (CmSaUtil) SessionHolder.getSession().getBusinessComponent(CmSaUtil.class);
		}
	}
}
