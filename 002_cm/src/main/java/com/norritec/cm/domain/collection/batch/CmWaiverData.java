package com.norritec.cm.domain.collection.batch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @BatchJob
 * @Description Selects the pending accounts of CM_GOVT_SUBSIDY_DATA_DT, invokes the service script CM_WAIVER_DT for
 *              each of them and stores its results (or the error) back in that table.
 * @MultiThreadedWorker
 */
public class CmWaiverData extends CmWaiverData_Gen {
  private static Logger logger = LoggerFactory.getLogger(CmWaiverData.class);

  /**
   * The following method is invoked once when the job begins. The method is required to return a JobWork implemented
   * object that contains the information required for processing during the job run.
   */
  public JobWork getJobWork() {
    ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
    ThreadWorkUnit threadworkunit = null;
    PreparedStatement preparedStatement = null;
    StringBuffer query = new StringBuffer();
    List<SQLResultRow> list = null;

    try {
      // Fetch account id from CM-GovtSubsidyDataDt only for Stat_Flag='P' and Consumer_Status='B'
      query.append(" SELECT ");
      query.append(" ACCT_ID ");
      query.append(" FROM CISADM.CM_GOVT_SUBSIDY_DATA_DT ");
      // Only pending rows ('P') with consumer status 'B' and a default date are picked. Workers
      // move each row to 'C' or 'E', so it is not selected again on the next run.
      query.append(" WHERE STAT_FLAG='P' ");
      query.append(" AND CONSUMER_STAT='B' ");
      query.append(" AND DEFAULT_DT IS NOT NULL ");

      preparedStatement = null;
      preparedStatement = createPreparedStatement(query.toString());
      list = preparedStatement.list();
      for (SQLResultRow row : list) {
        SQLResultRow sqlResultRow = row;
        threadworkunit = new ThreadWorkUnit();
        // A null ACCT_ID throws here. The catch below logs it, and the job runs with the units
        // built so far.
        threadworkunit.setPrimaryId(new Account_Id(row.get("ACCT_ID").toString()));
        threadWorkUnitList.add(threadworkunit);
      }
      logger.info("Thread Work Unit List Size is " + threadWorkUnitList.size());
    } catch (Exception e) {
      logger.error("Exception from getjobwork" + e.getLocalizedMessage());
    } finally {
      // The statement is closed even when the query or the loop fails.
      if (notNull(preparedStatement)) {
        preparedStatement.close();
      }
    }
    return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
  }

  /**
   * This method is used by the batch framework to instantiate the inner class that extends
   * AbstractThreadWorkerWithParametersAndStatistics, AbstractThreadWorker, or ThreadWorker based on whether or not the
   * batch job uses parameters and reports statistics.
   */
  public Class<CmWaiverDataWorker> getThreadWorkerClass() {
    return CmWaiverDataWorker.class;
  }

  /**
   * Worker class used to process the work unit using an execution strategy.
   */
  public static class CmWaiverDataWorker extends CmWaiverDataWorker_Gen {

    /**
     * Constructor
     */
    public CmWaiverDataWorker() {
    }

    /**
     * Use this method to inform the framework of the execution strategy to be used by the work unit that is being
     * processed by the worker. The types of execution strategies are DoNothingCommitStrategy,
     * FrequentCommitStrategy, AlwaysRollbackStrategy, StandardCommitStrategy. If this method is not implemented, the
     * default execution strategy used by the framework is StandardCommitStrategy.
     */
    public ThreadExecutionStrategy createExecutionStrategy() {
      return new StandardCommitStrategy(this);
    }

    public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

      logger.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
      Account_Id acctId = (Account_Id) unit.getPrimaryId();
      // The trimmed id is used both as the script input and as the key of the update or error row.
      String accountIdString = acctId.getIdValue().trim();
      StringBuffer query = new StringBuffer();
      PreparedStatement preparedStatement = null;
      List<SQLResultRow> list = null;

      try {

        ServiceScriptInstance resultDispatcher = null;
        ServiceScriptDispatcher srDispatcher = null;
        // The script's outputs are read back from the same instance after invoke. A failure inside
        // the script lands in the catch block.
        ServiceScriptInstance srInstance = ServiceScriptInstance.create("CM_WAIVER_DT");

        srInstance.getFieldAndMDForPath("acctId").setValue(accountIdString);
        ServiceScriptDispatcher.invoke(srInstance);

        // Updating the status of data returned by service script in CmGovtSubsidyDataDt.
        query.delete(0, (query.toString().length()));
        // The update matches every row of the account, not only the pending one, and sets
        // STAT_FLAG to 'C'.
        query.append(" UPDATE CISADM.CM_GOVT_SUBSIDY_DATA_DT DT set  ");
        query.append(" STAT_FLAG='C', ");
        query.append(" CONSUMPTION=:consumption, ");
        // Only the total principal is rounded to two decimals in SQL, e.g. 1234.567 becomes
        // 1234.57. The other outputs are stored as returned.
        query.append(" TOT_PRINCIPAL_AMT=ROUND(:totalPrincipalAmount,2), ");
        query.append(" TOT_PAYMENTS=:totalPayments, ");
        query.append(" ED_AMT=:principalAmountED, ");
        query.append(" SOP_AMT=:principalAmountSOP, ");
        query.append(" MT_AMT=:principalAmountMTax ");
        query.append(" WHERE acct_id=:acctId ");

        preparedStatement = null;
        preparedStatement = createPreparedStatement(query.toString());
        // A missing output is bound as a null value.
        preparedStatement.bindString("consumption",
            Objects.toString(srInstance.getFieldAndMDForPath("consumption").getValue(), null), null);
        preparedStatement.bindString("totalPrincipalAmount",
            Objects.toString(srInstance.getFieldAndMDForPath("totalPrincipalAmount").getValue(), null), null);
        preparedStatement.bindString("totalPayments",
            Objects.toString(srInstance.getFieldAndMDForPath("totalPayments").getValue(), null), null);
        preparedStatement.bindString("principalAmountED",
            Objects.toString(srInstance.getFieldAndMDForPath("principalAmountED").getValue(), null), null);
        preparedStatement.bindString("principalAmountSOP",
            Objects.toString(srInstance.getFieldAndMDForPath("principalAmountSOP").getValue(), null), null);
        preparedStatement.bindString("principalAmountMTax",
            Objects.toString(srInstance.getFieldAndMDForPath("principalAmountMTax").getValue(), null), null);
        preparedStatement.bindString("acctId", accountIdString, null);
        preparedStatement.executeUpdate();

        logger.info("Service Script executed for account " + accountIdString);
      } catch (Exception e) {

        // Marking the record of the account as errored in CmGovtSubsidyDataDt.
        query.delete(0, (query.toString().length()));
        // On any failure the account's rows are set to 'E' with the error message, so they also
        // leave the pending selection.
        query.append(" update CISADM.CM_GOVT_SUBSIDY_DATA_DT  set STAT_FLAG='E', error_msg=:errorMsg where acct_id=:acctId ");
        preparedStatement = null;
        preparedStatement = createPreparedStatement(query.toString());
        // Colons in the message are stored as '#', e.g. "Invalid: x" becomes "Invalid# x".
        preparedStatement.bindString("errorMsg",
            (e.getMessage() != null ? e.getMessage() : e.toString()).replace(":", "#"), null);
        preparedStatement.bindString("acctId", accountIdString, null);
        preparedStatement.executeUpdate();
        // Throwing warning for exception encountered.
        addWarning(MessageRepository.customMessage(e.getMessage(), " ", " ", " ", " "));
        logger.info("Exception for account " + accountIdString + " is " + e.getMessage());
        // Returning true lets the run go on. The failure shows only in the 'E' row and the
        // warning.
        return true;
      } finally {
        if (notNull(preparedStatement)) {
          preparedStatement.close();
        }
      }
      return true;
    }
  }
}
