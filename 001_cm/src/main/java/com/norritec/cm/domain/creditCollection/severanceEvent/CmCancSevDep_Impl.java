/*
 * Decides whether to cancel an account's active severance processes for one debt class by
 * comparing the summed balance of the matching agreements with a threshold parameter. The
 * framework supplies the account and debt class through the setters before invoke. invoke calls
 * getSAsCumBalForACID, which totals the whole-number balances of the account's agreements in that
 * debt class and, as a side effect, collects the ids of their active severance processes into
 * SevProcList. When the total does not exceed the threshold, each collected id goes to
 * cancelSevProcess, which marks that process inactive with a status reason.
 */
package com.norritec.cm.domain.creditCollection.severanceEvent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.SeveranceStatusLookup;
import com.norritec.ccb.api.lookup.SeveranceStatusReasonLookup;
import com.norritec.ccb.domain.admin.debtClass.algorithm.severanceProcess.DebtClassSeveranceProcessCancellationAlgorithmSpot;
import com.norritec.ccb.domain.admin.debtClass.entity.DebtClass;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_DTO;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.paymentPlan.entity.PaymentPlan;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This algorithm stops severance process which are initiated due to the low amount dues for
 * Service agreements under Account with in the same Severance driven Debt Class. 
 * 
 * 	
 * 1. Get All the Service Agreements for the Account.
 * 
 * 2.Based on the  Service Agreement Type lookup the Debt class.
 * 
 * 3.Calculate the Cumulative Balance Duee for the Service agreements 
 * which are belongs to the same Debt class.
 * 
 *
 *Parameter List: Threshold Factor.
 *
 *
 *
 */
public class CmCancSevDep_Impl extends CmCancSevDep_Gen implements DebtClassSeveranceProcessCancellationAlgorithmSpot {

  private final static Logger logger = LoggerFactory.getLogger(CmCancSevDep_Impl.class);

  /**
   * Account whose agreements are examined; set by setAccount and needed before invoke, which
   * dereferences it at once.
   */
  Account acct;

  /**
   * Debt class that each agreement's debt class id is compared against; set by setDebtClass and
   * read inside getSAsCumBalForACID.
   */
  DebtClass debtcls;

  /**
   * Holds the ids, as strings, of the active severance processes of the account's service
   * agreements in the debt class. It is filled only as a side effect of getSAsCumBalForACID, and
   * this class never removes entries.
   */
  ArrayList SevProcList = new ArrayList();
  /**
   * Total from the latest invoke, in whole units; each run overwrites it rather than adding to it.
   */
  int cumbal = 0;

  @Override
  public Money getArrearsAmount() {

    return null;
  }

  @Override
  public Bool getDoesActiveSeveranceProcessExist() {

    return Bool.valueOf(true);
  }

  @Override
  public void setAccount(Account account) {

    acct = account;

  }

  @Override
  public void setDebtClass(DebtClass debtClass) {

    debtcls = debtClass;

  }

  @Override
  public void setMustUseInputPayPlan(Bool mustUseInputPayPlan) {

  }

  @Override
  public void setPayPlanCurrentScheduledDate(Date payPlanCurrentScheduledDate) {

  }

  @Override
  public void setPayPlanCurrentTotalAmount(Money payPlanCurrentTotalAmount) {

  }

  @Override
  public void setPayPlanFutureScheduledDate(Date payPlanFutureScheduledDate) {

  }

  @Override
  public void setPayPlanFutureTotalAmount(Money payPlanFutureTotalAmount) {

  }

  @Override
  public void setPaymentPlan(PaymentPlan paymentPlan) {

  }

  @Override
  public void invoke() {

    logger.info(new StringBuilder().append("Account Id").append(acct.getId()).toString());
    Account_Id acid = acct.getId();
    // This call must come before the loop below, because it is what fills SevProcList.
    cumbal = this.getSAsCumBalForACID(acid);
    logger.info(new StringBuilder().append("cumulative balance of SAs of Account").append(acid)
        .append("is:").append(cumbal).toString());

    // A total equal to the threshold still cancels: with balances 40 and 30 and a threshold of 70,
    // 70 <= 70, so both agreements' processes are cancelled, while at 69 they continue.
    if (cumbal <= getThresoldFactor().intValue()) {
      logger.info(new StringBuilder().append("***Severence Process of Account").append(acid)
          .append(" cancelation started").toString());
      // Entries are read as strings, matching the id values getSEVPIDForSAID stores.
      Iterator sps = SevProcList.iterator();
      while (sps.hasNext()) {
        String spid = (String) sps.next();
        cancelSevProcess(spid);
      }
    } else {
      logger.info("***Severence Process will continue because of over debt ****");
    }

  }

  /**
   * Appends to SevProcList the id value of every severance process of the given agreement whose
   * status is ACTIVE, and adds nothing when none match; the agreement id is cast to StringId for
   * binding.
   */
  public void getSEVPIDForSAID(ServiceAgreement_Id said) {

    Query sevprocq =
        createQuery("from SeveranceProcess as sevp " + "where sevp.serviceAgreement=:said "
            + "and sevp.severanceStatus=:status");

    SeveranceStatusLookup status = SeveranceStatusLookup.constants.ACTIVE;

    sevprocq.bindId("said", (StringId) said);
    sevprocq.bindLookup("status", status);
    Iterator si = sevprocq.iterate();
    while (si.hasNext()) {
      SeveranceProcess sp = (SeveranceProcess) si.next();
      logger.info(new StringBuilder().append("Severance Process Id of SAID:")
          .append(said.getIdValue()).append("is:").append(sp.getId().getIdValue()).toString());
      SevProcList.add(sp.getId().getIdValue());
    }
  }

  /**
   * Returns the int sum of the current balances of the account's agreements whose debt class
   * matches debtcls, collecting their active process ids along the way; returns 0 when the account
   * has no agreements or none match.
   */
  public int getSAsCumBalForACID(Account_Id acid) {

    logger.info(new StringBuilder().append("For Account").append(acid)
        .append(" Cumulative balance Calculation stared").toString());

    Query q = createQuery("from ServiceAgreement as sa where sa.account=:acid");
    q.bindId("acid", (StringId) acid);
    Iterator i = q.iterate();
    int cumbalance = 0;
    while (i.hasNext()) {
      ServiceAgreement SA = (ServiceAgreement) i.next();
      ServiceAgreement_Id said = SA.getId();
      logger.info(new StringBuilder().append("Service Agreement Id:").append(said.getIdValue())
          .toString());
      // The debt class is reached through the agreement's type, after loading the agreement entity
      // from its id.
      String debtclass = said.getEntity().getServiceAgreementType().getDebtClass().getId()
          .getIdValue();
      logger.info(new StringBuilder().append("Service Agreement Debt class:").append(debtclass)
          .toString());

      // Only the agreement's debt class id is trimmed before this exact, case-sensitive
      // comparison; the configured id is used as is.
      if (debtclass.trim().equals(debtcls.getId().getIdValue())) {

        // intValue drops each agreement's fraction, so balances 10.75 and 5.50 add up to 15, not
        // 16.25.
        int curbal = said.getEntity().getCurrentBalance().getAmount().intValue();
        logger.info(new StringBuilder().append("SAID:").append(said).append("Current balance ")
            .append("Balnace is :").append(curbal).toString());
        cumbalance += curbal;
        // Only the active processes of agreements in the debt class are collected, to be
        // cancelled when the total is within the threshold.
        this.getSEVPIDForSAID(said);

      }

    }

    logger.info(new StringBuilder().append("Total Cumulative balance of ACID:").append(acid)
        .append("is:").append(cumbalance).toString());
    return cumbalance;
  }

  /**
   * Loads the process named by the string id, sets its status to INACTIVE with a reason chosen
   * from the active user, and writes the changed DTO back; the change reaches the entity only
   * through setDTO.
   */
  public void cancelSevProcess(String spid) {

    logger.info(new StringBuilder().append("severance process").append(spid)
        .append(" cancellation started").toString());
    SeveranceProcess_Id SPID = new SeveranceProcess_Id(spid);
    SeveranceProcess_DTO sevD = SPID.getEntity().getDTO();
    sevD.setSeveranceStatus(SeveranceStatusLookup.constants.INACTIVE);
    // The reason depends only on whether the trimmed active user id equals the fixed id "SYSUSER".
    if (getActiveContextUser().getId().getIdValue().trim().equals("SYSUSER")) {

      sevD.setSeveranceStatusReason(SeveranceStatusReasonLookup.constants.CANCELEDBY_USER);
    } else {
      sevD.setSeveranceStatusReason(SeveranceStatusReasonLookup.constants.CANCELEDBY_SYSTEM);
    }
    SPID.getEntity().setDTO((DataTransferObject) sevD);
  }
}
