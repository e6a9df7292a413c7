/*
 * Declares the business component for service point, SA, bill-segment-switch and duplicate-case
 * lookups by account. Callers obtain an implementation through Factory, which asks the current
 * session for the component registered for this interface.
 */
package com.norritec.cm.domain.cac.businessComp;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;

public abstract interface CmCACRetrieveServicePoint
  extends BusinessComponent
{
  public  ServiceAgreement_Id getServiceAgreementId(Account_Id accountID);
  public  ServicePoint_Id getServicePointId(Account_Id accountID);
  public String billSegmentSwitch(Account_Id accountId);
  public ServiceAgreement_Id getServiceAgreementIdNew(Account_Id accountID);
  public String billSegmentSwitchNew(Account_Id accountId);
  public ToDoCase_Id toCheckDuplicateCase(Account_Id accountID,CaseType_Id CaseType_Id,String saList);
  public ServiceAgreement_Id getMasterServiceAgreementId(Account_Id accountID);
  
  public static class Factory
  {
    public static CmCACRetrieveServicePoint newInstance()
    {
      // Resolves the implementation through the session on each call, so a session must be active.
      return (CmCACRetrieveServicePoint)SessionHolder.getSession().getBusinessComponent(CmCACRetrieveServicePoint.class);
    }
  }
}
