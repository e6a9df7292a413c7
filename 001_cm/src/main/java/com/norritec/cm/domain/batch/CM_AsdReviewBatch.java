/*
 * Batch job that opens a case for accounts listed as recoverable in CM_ASD_REVIEW. getJobWork
 * selects up to 100 pending rows without a case id and turns each account id into a work unit. For
 * each unit, the Worker checks the deposit service agreement's balances against the row's proposed
 * security amount. If both checks pass, it creates a CM_ASD_CHRG case with a first log and writes
 * the case id and status C back. Otherwise it writes status E and a message, and either outcome
 * removes the row from later selections.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseTypeCaseStatues;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseLogs;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CM_AsdReviewBatch extends CM_AsdReviewBatch_Gen {
  private static final Logger      logger               = LoggerFactory
      .getLogger(CM_AsdReviewBatch.class);

  /**
   * Kept in static fields so that the static closeDBConnection can release a statement and row
   * list left from an earlier call before getJobWork builds new ones.
   */
  private static List<SQLResultRow> sqlRowList;
  private static PreparedStatement preparedStatement   = null;

  /**
   * Setting the field to null after closing means a second call does not close the same statement
   * again.
   */
  static void closeDBConnection() {
    sqlRowList = null;
    if (preparedStatement != null) {
      preparedStatement.close();
      preparedStatement = null;
    }
  }

  @Override
  public JobWork getJobWork() {
    StringBuilder quer = new StringBuilder();
    quer.append(" select ACCT_ID from CM_ASD_REVIEW ");
    // A null BATCH_STATUS counts as 'P', so only rows already marked 'C' or 'E' are excluded.
    quer.append(" where NVL(BATCH_STATUS,'P') not in ('C','E') ");
    quer.append(" and ASD_STATUS='RECOVERABLE' ");
    // rownum<101 caps one run at 100 accounts. The rest stay selectable for the next run, because
    // only rows updated to C or E, or given a case id, drop out of this filter.
    quer.append(" and Case_id is null and rownum<101 ");
    logger.info(new StringBuilder(" Query***** ***").append(quer).toString());

    // The previous statement is closed first. Otherwise assigning the static field below would
    // replace it without closing it.
    closeDBConnection();
    preparedStatement = createPreparedStatement(quer.toString());

    List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
    sqlRowList = preparedStatement.list();

    if (!sqlRowList.isEmpty()) {
      logger.info(new StringBuilder("Total no of Accounts eligible for ASD case********")
          .append(sqlRowList.size()).toString());

      // Each row becomes exactly one work unit whose primary id is the account. The same account
      // listed in two pending rows therefore yields two units.
      for (SQLResultRow row : sqlRowList) {
        String accountId = String.valueOf(row.get("ACCT_ID"));
        logger.info(new StringBuilder("accountId********").append(accountId).toString());

        ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
        Account_Id accountIds = new Account_Id(accountId);
        threadWorkUnit.setPrimaryId(accountIds);
        threadWorkUnitList.add(threadWorkUnit);

        threadWorkUnit = null;
        row = null;
      }
    } else {
      logger.info("No Accounts are eligile for ASD Case**********");
    }
    return this.createJobWorkForThreadWorkUnitList(threadWorkUnitList);
  }

  public Class<Worker> getThreadWorkerClass() {
    return Worker.class;
  }

  /**
   * Worker class.
   */
  public static class Worker extends CM_AsdReviewBatch_Gen.CM_AsdReviewBatchWorker_Gen {
    private ToDoCase               toDoCase;
    private Person_Id              person_Id;
    private Premise_Id             premise_Id;
    private CaseStatus_Id          caseStatus_Id;

    @Override
    public ThreadExecutionStrategy createExecutionStrategy() {
      return new CommitEveryUnitStrategy(this);
    }

    @Override
    public boolean executeWorkUnit(final ThreadWorkUnit unit) throws ThreadAbortedException,
        RunAbortedException {
      // The primary id is the Account_Id built in getJobWork. Its string value is passed on so
      // createCase can rebuild the id and also bind the value into SQL.
      Account_Id account_Id = (Account_Id) unit.getPrimaryId();

      // Create Case For Account
      createCase(account_Id.getIdValue().toString());

      // Returns true for every unit that finishes, including units rejected by a check and marked
      // E. Exceptions thrown by createCase propagate instead of producing false.
      return true;
    }

    private void createCase(String accountId) {
      logger.info("Entering into createCase()");
      try {
        // A blank account id returns early without updating CM_ASD_REVIEW, so that row stays
        // selectable.
        if (!StringUtilities.notEmptyOrBlank(accountId)) {
          return;
        }
        Account_Id acc_Id = new Account_Id(accountId);
        // Both amounts are in INR. The deposit payoff balance is negated, so for example -3000
        // becomes 3000 before it is compared in the checks below.
        Money securityAmount = new Money(getSecurityAmount(accountId),new Currency_Id("INR"));
        Money payOffBalance = new Money(getPayOffAmount(acc_Id),new Currency_Id("INR")).negate();
        // Both checks run before any case is created. A rejected account therefore gets only an
        // error message and status E, with an empty case id.
        if (validation2(acc_Id, payOffBalance) == false) {
        	updateCaseIdtoASD("", accountId,"Before intitiating the case, security current balance should be zero","E");
        	return;
          }
        if (validation3(securityAmount, payOffBalance)==false) {
        	updateCaseIdtoASD("", accountId,"Difference of proposed required security amount and payoff balance is less then or equal to zero","E");
        	return;
        }
        // Order matters here. The premise and person are fetched and caseStatus_Id is set before
        // createCaseForAccount uses them. The case must exist before its log is added and its id
        // is written back with status C.
        premise_Id = retrievePremise_Id(acc_Id);
        person_Id = retrievePerson(acc_Id);
        CaseType_Id caseTypeId = new CaseType_Id("CM_ASD_CHRG");
        caseStatus_Id = getCaseStatus(caseTypeId);
        toDoCase = createCaseForAccount(acc_Id, person_Id, premise_Id);
        createCaseLog(toDoCase, caseTypeId);
        updateCaseIdtoASD(toDoCase.getId().getIdValue().toString().trim(), accountId, "", "C");
        logger.info(new StringBuilder("case id generated - ").append(toDoCase.getId().getIdValue())
            .toString());
      } catch (Exception ex) {
        ex.printStackTrace();
        // Runtime exceptions are rethrown unchanged and checked ones are wrapped. Either way,
        // after the stack trace is printed, the failure leaves this unit instead of being
        // swallowed.
        if (ex instanceof RuntimeException) throw (RuntimeException) ex;
        throw new RuntimeException(ex);
      }
    }

    /**
     * Finds the first service agreement whose trimmed type code ends in -DEP. The check passes
     * only when that agreement's total amount to bill exceeds the given payoff balance by at most
     * 1 INR. For example, 5000 to bill against a payoff of 4999.50 leaves 0.50 and passes. 5000
     * against 3000 leaves 2000 and fails.
     */
    private boolean validation2(Account_Id accountId, Money payOffAmountBalance) {
      ServiceAgreement depositSA = null;
      ServiceAgreement serviceAgreement = null;
      Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
      saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) accountId.getEntity());
      Iterator saIterator = saQuery.list().iterator();
      while (saIterator.hasNext()) {
        serviceAgreement = (ServiceAgreement) saIterator.next();
        if (serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim()
            .endsWith("-DEP")) {
          depositSA = serviceAgreement;
          break;
        }
      }
      Money totalAmountToBill = depositSA.getTotalAmountToBill();
      logger.info(new StringBuilder("payOffAmountBalance >>>>>>>>>>>>>").append(payOffAmountBalance)
          .append(" and DepositAmount To Pay ").append(totalAmountToBill).append(" Result ")
          .append(totalAmountToBill.subtract(payOffAmountBalance)
              .isGreaterThan(new Money("1", new Currency_Id("INR")))).toString());
      if (totalAmountToBill.subtract(payOffAmountBalance)
          .isGreaterThan(new Money("1", new Currency_Id("INR")))) {
        return false;
      }
      else {
        return true;
      }
    }

    /**
     * Passes only when the payoff balance is strictly below the proposed security amount. With
     * security 10000, a payoff of 6000 passes, while 10000 or more fails, because equality counts
     * as a failure.
     */
    private boolean validation3(Money securityAmount, Money payOffBalance) {
    	logger.info(new StringBuilder("payOffAmountBalance >>>>>>>>>>>>>").append(payOffBalance)
                .append(" and proposedSecurityAmount ").append(securityAmount).append(" Result ")
                .append(payOffBalance.compareTo(securityAmount)>=0).toString());
    	if (payOffBalance.compareTo(securityAmount)>=0) {
        	return false;
        }
        else {
          return true;
        }
	}
    
	/**
	 * Reads CURR_REQ_SEC from the first CM_ASD_REVIEW row for the account and returns it as text.
	 * If no row matches, the result is null.
	 */
	private String getSecurityAmount(String accountId) {
      PreparedStatement fetchCurrSecurity = null;
      StringBuilder quer = new StringBuilder();
      quer.append(" select CURR_REQ_SEC from CM_ASD_REVIEW ");
      quer.append(" where ACCT_ID = :acctId ");
      logger.info(new StringBuilder(" Query***** ***").append(quer).toString());
      String amount = null;
      fetchCurrSecurity = createPreparedStatement(quer.toString());
      fetchCurrSecurity.bindString("acctId", accountId, "ACCT_ID");
      SQLResultRow firstRow = fetchCurrSecurity.firstRow();
      if (notNull(firstRow)) {
        amount = firstRow.get("CURR_REQ_SEC").toString();
      }
      logger.info(
          new StringBuilder("Proposed Security deposit amount >>>>>>>>>>>>>").append(amount).toString());
      return amount;
    }

    /**
     * Uses the same first -DEP search as validation2, so both methods read the same deposit
     * agreement. Its payoff balance is returned as plain text for createCase to parse into Money.
     */
    private String getPayOffAmount(Account_Id accountId) {
      String amount = "";
      ServiceAgreement depositSA = null;
      ServiceAgreement serviceAgreement = null;
      Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
      saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) accountId.getEntity());
      Iterator saIterator = saQuery.list().iterator();

      while (saIterator.hasNext()) {
        serviceAgreement = (ServiceAgreement) saIterator.next();
        if (serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim()
            .endsWith("-DEP")) {
          depositSA = serviceAgreement;
          break;
        }
      }

      amount = depositSA.getPayoffBalance().toPlainString();
      logger.info(new StringBuilder("PayOff Balance amount >>>>>>>>>>>>>").append(amount).toString());
      return amount;
    }

    /**
     * Writes the case id, error message and status to every CM_ASD_REVIEW row with this account
     * id. Callers pass either an empty case id with a message and status E, or the trimmed new
     * case id with an empty message and status C.
     */
    private void updateCaseIdtoASD(String caseId, String accountId, String errMsg,
        String stat) {
      PreparedStatement addServicePointStmt = null;

      String insertStmt = " update CM_ASD_REVIEW set Case_id = :caseId, CASE_BULK_ERROR_MSG = :errMsg, "
          + " BATCH_STATUS = :stat where ACCT_ID = :acctId ";

      logger.info(new StringBuilder("Update >>>>>>>>>>>> ").append(insertStmt).toString());
      addServicePointStmt = createPreparedStatement(insertStmt);
      addServicePointStmt.bindString("caseId", caseId, "CASE_ID");
      addServicePointStmt.bindString("errMsg", errMsg, "CASE_BULK_ERROR_MSG");
      addServicePointStmt.bindString("stat", stat, "BATCH_STATUS");
      addServicePointStmt.bindString("acctId", accountId, "ACCT_ID");
      addServicePointStmt.executeUpdate();
      logger.info(new StringBuilder("Case ").append(caseId)
          .append(" has been updated in ASD REVIEW TABLE for account >>>>>>>>>").append(accountId)
          .toString());
    }

    /**
     * Walks all persons on the account. If more than one is flagged as main customer, the last one
     * wins. The result is stored in the person_Id field as well as returned.
     */
    public Person_Id retrievePerson(Account_Id account_Id) {
      AccountPersons accPers = account_Id.getEntity().getPersons();
      for (AccountPerson accPer : accPers) {
        if (accPer.getIsMainCustomer().isTrue()) {
          person_Id = accPer.fetchIdPerson().getId();
        }
      }
      return person_Id;
    }

    @SuppressWarnings("unchecked")
    private Premise_Id retrievePremise_Id(Account_Id account_Id) {
      Premise_Id premise_Id = null;
      ServiceAgreement sa = null;
      Query<ServiceAgreement> saQry = this
          .createQuery("from ServiceAgreement sa where sa.account=:acct");
      saQry.bindEntity("acct", (SimpleKeyedBusinessEntity) account_Id.getEntity());
      List<ServiceAgreement> saList = saQry.list();

      for (ServiceAgreement agreement : saList) {
        if (agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim()
            .equals("E")) {
          sa = agreement;
          break;
        }
      }
      if (sa != null) {
        premise_Id = sa.getPremiseId();
      }
      return premise_Id;
    }

    private ToDoCase createCaseForAccount(Account_Id accountId, Person_Id personId,
        Premise_Id premise_Id) {
      try {
        ToDoCase_DTO caseDto = new ToDoCase_DTO();
        caseDto.setAccountId(accountId);
        caseDto.setCaseCondition(CaseConditionLookup.constants.OPEN);
        caseDto.setCaseStatusId(caseStatus_Id);
        caseDto.setUserId(this.getActiveContextUser().getId());
        caseDto.setContactPersonId(personId);
        caseDto.setPersonId(personId);
        caseDto.setPremiseId(premise_Id);

        toDoCase = caseDto.newEntity();

      } catch (Exception e) {
        e.printStackTrace();
        if (e instanceof RuntimeException) throw (RuntimeException) e;
        throw new RuntimeException(e);
      }
      return toDoCase;
    }

    private void createCaseLog(ToDoCase toDoCase, CaseType_Id caseTypeId) {
      ToDoCaseLogs toDoCaseLogs = toDoCase.getLogs();
      Iterator caseLogIterator = toDoCaseLogs.iterator();
      while (caseLogIterator.hasNext()) {
        caseLogIterator.next();
      }

      // The log gets sequence 1 and log type CREATED. Its status is looked up again from the same
      // case type, so it matches the status set on the case.
      CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
      CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, BigInteger.ONE);
      caseLogDto.setId(caseLogId);

      caseLogDto.setLogDateTime(this.getSystemDateTime());
      caseLogDto.setUserId(this.getActiveContextUser().getId());
      caseLogDto.setCaseStatusId(getCaseStatus(caseTypeId));
      caseLogDto.setLogType(CaseLogTypeLookup.constants.CREATED);
      caseLogDto.newEntity();
    }

    /**
     * Returns the first status of the case type whose condition is initial, or null if no status
     * is flagged initial.
     */
    private CaseStatus_Id getCaseStatus(CaseType_Id caseTypeId) {
      CaseTypeCaseStatues caseStatues = caseTypeId.getEntity().getCaseStatues();
      Iterator caseStatusIterator = caseStatues.iterator();

      CaseStatus caseStatus;
      while (caseStatusIterator.hasNext()) {
        caseStatus = (CaseStatus) caseStatusIterator.next();
        if (caseStatus.getStatusCondition().isInitial()) {
          return new CaseStatus_Id(caseTypeId, caseStatus.getId().getStatus());
        }
      }
      return null;
    }

    private void createCaseCharacteristic(Money amount,String charId) {
      CaseCharacteristic_DTO characteristic_DTO = new CaseCharacteristic_DTO();
      CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(charId);
      CaseCharacteristic_Id caseCharacteristic_Id = new CaseCharacteristic_Id(
          characteristicType_Id, toDoCase.getId(), new BigInteger("40"));
      characteristic_DTO.setId(caseCharacteristic_Id);
      characteristic_DTO.setAdhocCharacteristicValue(amount.toPlainString().trim());
      characteristic_DTO.setVersion(BigInteger.ONE.intValue());
      try {
        toDoCase.getCharacteristics().add(characteristic_DTO, characteristicType_Id,
            new BigInteger("40"));
      } catch (Exception e) {
        logger.error(e);
      }
    }
  }

}
