/*
 * Declares the checks and the final update that a binder update needs, through an interface whose
 * implementation is looked up from the current session. Most checks return a Boolean for one
 * account, service point, bill cycle, meter read cycle or town, and several also take the
 * CmBinderUpdate id being processed. setMeterReadSequence returns an int, ValidateBinderType
 * returns a String, and updateCmBinderUpdate takes every new value in one call.
 */
package com.norritec.cm.domain.binderUpdt.businessComponent;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.binderUpdt.maintenanceObj.CmBinderUpdate_Id;

import java.math.BigInteger;

public abstract interface CmCommonBinderBusinessComp extends BusinessComponent
{
  public abstract Boolean ValidateAccount(Account_Id accountId, CmBinderUpdate_Id binderUpdateId);
  
  public abstract Boolean ValidateAccessGroup(AccessGroup_Id accessGroupId, Account_Id accountId, CmBinderUpdate_Id binderUpdateId);
  
  public abstract Boolean ValidateSdo(ServicePoint_Id servicePointId);
  
  public abstract Boolean ValidateSdoLinkToAcct(Account_Id accountId, ServicePoint_Id servicePointId);
  
  public abstract Boolean ValidateDepositCntrlForOldSdo(ServicePoint_Id servicePointId, Account_Id accountId, CmBinderUpdate_Id binderUpdateId);
  
  public abstract Boolean ValidateNoPartPayment(Account_Id accountId, String value, CmBinderUpdate_Id binderUpdateId);
  
  /**
   * caseClosed and caseStatusMapping are plain strings, the same type that the batch parameters
   * return from getCaseClosed and from the three case status mapping getters.
   */
  public abstract Boolean ValidateCaseStatus(Account_Id accountId, String caseClosed, String caseStatusMapping);
  
  public abstract Boolean ValidateDueDateStatus(Account_Id accountId, BillCycle_Id billCycleId, CmBinderUpdate_Id binderUpdateId);
  
  public abstract Boolean ValidateStubPunchInitiated(Account_Id accountId, ServicePoint_Id servicePointId, CmBinderUpdate_Id binderUpdateId);
  
  public abstract Boolean ValidateBatchNum(Account_Id accountId, CmBinderUpdate_Id binderUpdateId);
  
  public abstract Boolean ValidateBinder(BillCycle_Id billCycleId);
  
  public abstract Boolean ValidateBinderStatus(BillCycle_Id billCycleId);
  
  public abstract Boolean ValidateBinderStatusOldBinder(BillCycle_Id billCycleId);
  
  /**
   * Unlike the other binder checks it returns a String, so callers get a value rather than a pass
   * or fail.
   */
  public abstract String ValidateBinderType(BillCycle_Id billCycleId);
  
  public abstract Boolean ValidateTown(String town);
  
  public abstract Boolean ValidateTownLinkToAcct(Account_Id accountId, String town);
  
  public abstract Boolean ValidateMeterCycleCode(MeterReadCycle_Id meterReadCycleId);
  
  public abstract Boolean ValidateMeterRateCode(String meterRateCode, MeterReadCycle_Id meterReadCycleId);
  
  public abstract int setMeterReadSequence(BillCycle_Id billCycleId, Account_Id accountId, CharacteristicType characteristicType);
  
  /**
   * meterCycleRateSequence is a BigInteger and meterReadSequence a String, matching the types of
   * the entity's mrCycRateSeq and mrSeq fields rather than the int that setMeterReadSequence
   * returns.
   */
  public abstract Boolean updateCmBinderUpdate(Account_Id accountId, AccessGroup_Id accessGroupId, BillCycle_Id billCycleId, ServicePoint_Id servicePointId, String town, MeterReadCycle_Id meterReadCycleId, String meterRateCode, BigInteger meterCycleRateSequence, String meterReadSequence, CmBinderUpdate_Id binderUpdateId);
  
  public static class Factory
  {
    public static CmCommonBinderBusinessComp newInstance()
    {
      // The lookup goes through SessionHolder on each call, so it needs a current session, and the
      // result is cast to this interface.
      return (CmCommonBinderBusinessComp)SessionHolder.getSession().getBusinessComponent(CmCommonBinderBusinessComp.class);
    }
  }
}
