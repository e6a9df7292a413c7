/*
 * Validates a to do case at a status exit: it takes the account's first service agreement whose
 * type code contains DEP and adds an invalid off-cycle bill error when its absolute current plus
 * payoff balance, less the amount to bill, truncates below 1 and that balance differs from the
 * amount to bill. setCase must run before invoke; with no such agreement, no error is added.
 */
package com.norritec.cm.domain.billing;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmValidateOffCycleBill_Impl extends CmValidateOffCycleBill_Gen implements ExitStatusValidationAlgorithmSpot {

  public static Logger logger = LoggerFactory.getLogger(CmValidateOffCycleBill_Impl.class);

  /**
   * Set by setCase; invoke reads the account from it, so it must be set first.
   */
  ToDoCase toDoCase = null;
  Account_Id acctId;

  public void setCase(ToDoCase toDoCase) {
    this.toDoCase = toDoCase;
  }

  public void setPreviousCaseStatus(CaseStatus previousCasestatus) {

  }

  public void invoke() {

    logger.info("entered  into invoke method ***************************  ");

    Account_Id acctId = toDoCase.getAccountId();

    logger.info("Account id  is   " + acctId);

    // Matches every agreement whose type code contains DEP anywhere; only the first row returned
    // is used.
    Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1 and  sa_type_cd like '%DEP%'");

    saQuery.bindEntity("account1", acctId.getEntity());

    ServiceAgreement serviceAgreement = null;

    if (notNull(saQuery.firstRow())) {
      serviceAgreement = saQuery.firstRow();
    }

    if (!isNull(serviceAgreement)) {

      logger.info("SA is not null  " + serviceAgreement.getId().getIdValue());

      BigDecimal currAmt = serviceAgreement.getCurrentBalance().getAmount().abs();

      logger.info("absolute current  balance  is   " + currAmt);

      BigDecimal payoffAmt = serviceAgreement.getPayoffBalance().getAmount().abs();

      logger.info("absolute Pay off balance is   " + payoffAmt);

      BigDecimal depAmt = serviceAgreement.getTotalAmountToBill().getAmount();

      logger.info("deposit amount to pay  " + depAmt);

      BigDecimal amount = currAmt.add(payoffAmt);

      logger.info(" current balance + Payoff balance " + amount);

      // Example: current balance -100 and payoff 0 give amount 100; with 150 to bill the
      // difference is -50, which leads to the error.
      BigDecimal diffValue = amount.subtract(depAmt);

      logger.info("difference value is  " + diffValue);

      // intValue drops the fraction, so a difference of 0.8 counts as 0 and is checked, while 1.2
      // counts as 1 and skips the check.
      if (diffValue.intValue() < 1) {

        logger.info("differnece value is less than 1  ");

        // compareTo compares numerically, so 100 and 100.00 match; a match suppresses the error.
        if (depAmt.compareTo(amount) == 0)
          logger.info("deposit amount  matched to total amount   ");

        else
          addError(MessageRepository.invalidOffCycleBill());
      }

    }

  }

}
