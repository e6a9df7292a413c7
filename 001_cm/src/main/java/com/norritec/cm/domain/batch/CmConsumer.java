/*
 * Exports changed consumer records to a semicolon-separated file for another system to process.
 * getJobWork opens the file, writes two heading lines, and finds audit rows created after the last
 * recorded run; each audit row becomes one work unit carrying its key and creation date. Each unit
 * runs a wide join with that key and writes one line per new row, skipping rows whose six ids were
 * already written. Writers, the statement, the row lists and the counters are static and shared by
 * every worker, so getJobWork must run first and all access happens under the CmConsumer.class
 * lock. The thread that finalizes once no units remain records the run in CM_BATCH_RUN and closes
 * the file.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.norritec.cm.domain.common.CommonUtils;

/**
 * This Batch Control is to fetch the AMR Consumer's data which will be processed by a destination
 * system
 */

public class CmConsumer extends CmConsumer_Gen {
  /**
   * Public and static so the nested worker class logs through the same logger.
   */
  public static Logger logger = LoggerFactory.getLogger(CmConsumer.class);
  /**
   * Opened by fileCreation and closed only by the finalizing thread that sees pendingUnits at
   * zero; every worker writes through buffWriter.
   */
  private static FileWriter fileWriter;
  private static BufferedWriter buffWriter;
  /**
   * Holds the result of whichever query ran last, in getJobWork or in the current unit; it is set
   * to null after use and by closeDBConnection.
   */
  private static List<SQLResultRow> sqlRowList;
  /**
   * The six id lists are parallel: index i in all six together identifies one written row, and
   * alreadyWritten compares them position by position.
   */
  private static List<String> perIdList;
  private static List<String> accountIdList;
  private static List<String> premiseIdList;
  private static List<String> spIdList;
  private static List<String> saIdList;
  private static List<String> meterIdList;
  /**
   * One statement shared by getJobWork and every unit; closeDBConnection closes it before each new
   * one is created.
   */
  private static PreparedStatement preparedStatement;
  /**
   * Counts lines written to the file body across all units in this JVM; it is only logged, in
   * finalizeThreadWork.
   */
  private static int countRow = 0;
  /**
   * Set to the number of work units in getJobWork, lowered by one in each unit's finally block,
   * and set to -1 once the run is recorded and the file is closed.
   */
  private static int pendingUnits = 0;

  /**
   * Each new instance replaces the six static lists with empty ones, so duplicate detection starts
   * fresh from that point.
   */
  public CmConsumer() {
    super();
    perIdList = new ArrayList<String>();
    accountIdList = new ArrayList<String>();
    premiseIdList = new ArrayList<String>();
    spIdList = new ArrayList<String>();
    saIdList = new ArrayList<String>();
    meterIdList = new ArrayList<String>();
  }

  /**
   * Opens the output file, queries the audit table for changes since the last recorded run, and
   * returns one work unit per matching audit row.
   */
  public JobWork getJobWork() {
    logger.info("Inside in getJobWork() method");
    // create the output file and write its header
    fileCreation();
    // Code to query data from the table and return list of ids
    StringBuilder query1 = new StringBuilder();
    // Only audit entries for the listed field names count as changes that need exporting.
    query1.append(" select PK_VALUE1,to_char(CRE_DTTM,'dd-MON-yyyy') AS CREATE_DTTM from CI_AUDIT where AUDIT_FLD_NAME ");

    query1.append(" in('CIS_DIVISION','CHAR_VAL','ACCT_ID','PREM_ID','SP_ID','ENTITY_NAME',");
    query1.append(" 'PHONE','SERIAL_NBR','MFG_CD','REG_CONST','INSTALL_CONST','TOU_CD','ADHOC_CHAR_VAL','CUST_CL_CD ','CONT_QTY','START_DT',");
    query1.append(" 'ADDRESS1','ADDRESS2','ADDRESS3','ADDRESS4','STATE','CITY','POSTAL') ");
    // Both sides are compared as formatted text. With the fixed-width year-month-day-hour layout,
    // text order matches time order.
    query1.append(" AND TO_CHAR(CRE_DTTM,'YYYYMMDD:HH24:MI:SS') > ");

    // NVL takes the recorded business date of this batch code's highest batch number with
    // RUN_STATUS 40 in CI_BATCH_RUN. If no such row exists, it falls back to FROM_DT of the row
    // with batch number 0.
    query1.append(" (SELECT NVL((SELECT TO_CHAR(BATCH_BUS_DT,'YYYYMMDD:HH24:MI:SS') FROM CM_BATCH_RUN ");
    query1.append(" WHERE BATCH_CD =:batchCd");
    query1.append(" AND BATCH_NBR = (SELECT MAX(BATCH_NBR) FROM CI_BATCH_RUN ");
    query1.append(" WHERE BATCH_CD =:batchCd AND RUN_STATUS = 40))");
    query1.append(" ,(SELECT TO_CHAR(FROM_DT,'YYYYMMDD HH24:MI:SS' ) FROM CM_BATCH_RUN ");
    query1.append(" WHERE BATCH_CD=:batchCd and batch_nbr=0)) FROM DUAL)");
    // Created List <ThreadWorkUnit>
    List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
    preparedStatement = createPreparedStatement(query1.toString());
    // The batchCd name appears three times in the query, and this single bind supplies all three.
    preparedStatement.bindString("batchCd", java.lang.String
        .valueOf(this.getBatchControlId().getIdValue()), "BATCH_CD");
    query1 = null;
    sqlRowList = preparedStatement.list();
    logger.info("Size of Audit(1st) Query********" + sqlRowList.size());
    if (!(sqlRowList.isEmpty())) {
      logger.info("Total no of Audited records********" + sqlRowList.size());
      // A key audited several times yields several units with the same key; the repeated rows they
      // fetch are then dropped by alreadyWritten.
      for (SQLResultRow row : sqlRowList) {
        String PrimaryKey = String.valueOf(row.get("PK_VALUE1"));
        String lastUpdatedDate = String.valueOf(row.get("CREATE_DTTM"));
        logger.info("Primary key********" + PrimaryKey);
        ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
        // String.valueOf turns a null column into the text "null" rather than failing.
        CmConsumer_Id resultId = new CmConsumer_Id(PrimaryKey, lastUpdatedDate);
        threadWorkUnit.setPrimaryId(resultId);
        threadWorkUnitList.add(threadWorkUnit);
        threadWorkUnit = null;
        row = null;
      }
    }
    else {
      logger.info("No Attributes/fields of AMR consumer's have been changed**********");
    }
    sqlRowList = null;
    // Closes the shared statement so the first unit starts without one open.
    closeDBConnection();
    logger.info("Ending in getJobWork() method********");
    // Must be set before units start, because finalizeThreadWork closes the file when this count
    // reaches zero.
    pendingUnits = threadWorkUnitList.size();
    return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
  }

  /**
   * The framework creates instances of this class to run the work units.
   */
  public Class<CmConsumerWorker> getThreadWorkerClass() {
    return CmConsumerWorker.class;
  }

  /**
   * This is the thread worker class which is instantiated by the framework
   */
  public static class CmConsumerWorker extends CmConsumerWorker_Gen {

    /**
     * Overwritten at the start of every unit. lastUpdatedDate is read later by writeToFile for
     * every row of that unit.
     */
    CmConsumer_Id primaryKey = null;
    String lastUpdatedDate = null;

    /**
     * Commits after each unit, so the database work of one failed unit does not undo earlier
     * units.
     */
    public ThreadExecutionStrategy createExecutionStrategy() {

      return new com.norritec.base.api.batch.CommitEveryUnitStrategy(this);
    }

    /**
     * The whole body holds the CmConsumer.class lock, so units run one at a time across threads
     * while they share the static statement, row list, writer and id lists. Returns true whenever
     * no exception is thrown.
     */
    public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException,
        RunAbortedException {
      logger.info("Start Inside executeWorkUnit(ThreadWorkUnit unit) method************");
      synchronized (CmConsumer.class) {
      try {
      primaryKey = (CmConsumer_Id) unit.getPrimaryId();
      lastUpdatedDate = primaryKey.getLastUpdateDate();
      logger.info("Fire 2nd query for******" + primaryKey.getPrimaryKey());
      StringBuilder query2 = new StringBuilder();
      queryGeneration(query2);
      // Closes any statement left open before the shared field is replaced.
      closeDBConnection();
      preparedStatement = createPreparedStatement(query2.toString());
      logger.info("Query 2***" + query2);
      // The same audit key is bound to all six named parameters. The query's final OR clause then
      // matches it against person, account, agreement, service point, meter or premise id, so a
      // key from any of these entities finds its rows.
      preparedStatement.bindString("perId",
          java.lang.String.valueOf(primaryKey.getPrimaryKey()), "PER_ID");
      preparedStatement.bindString("accountId", java.lang.String.valueOf(primaryKey.getPrimaryKey()),
          "ACCT_ID");
      preparedStatement.bindString("saId",
          java.lang.String.valueOf(primaryKey.getPrimaryKey()), "SA_ID");
      preparedStatement.bindString("spId",
          java.lang.String.valueOf(primaryKey.getPrimaryKey()), "SP_ID");
      preparedStatement.bindString("meterId", java.lang.String.valueOf(primaryKey.getPrimaryKey()),
          "MTR_ID");
      preparedStatement.bindString("premiseId", java.lang.String.valueOf(primaryKey
          .getPrimaryKey()), "PREM_ID");
      sqlRowList = preparedStatement.list();
      logger.info("SIZE of 2nd QUERY *********" + sqlRowList.size());
      query2 = null;
      if (!(sqlRowList.isEmpty())) {
        logger.info(" Total no of records " + sqlRowList.size());
        // write the data in to the file
        writeToFile();
      }
      else {
        logger.info("There is no record corresponding to AuditId******" + primaryKey.getPrimaryKey());
        logger.info("Possible reason is ******");
        logger.info("AMR Consumer Data might not have been configured properly for Audit Id*****"
            + primaryKey.getPrimaryKey());

      }
      // Releases the statement and the row list before the lock is released, so the next unit
      // starts clean.
      closeDBConnection();
      return true;
      } finally {
      // A unit in error counts as done too, so the last thread still closes the file.
      pendingUnits = pendingUnits - 1;
      }
      }
    }

    /**
     * Builds a join from person and account through agreement, service point, premise and meter
     * history to the meter. Each effective-dated characteristic is narrowed to its latest row with
     * a MAX(effdt) subquery, so a single row per entity is expected for each characteristic type.
     */
    private void queryGeneration(StringBuilder query2) {
      query2.append("   SELECT per.per_id,  ");
      query2.append("     acct.cis_division,  ");
      query2.append("     prem_char.char_val_fk1 AS prem_char_val,  ");
      query2.append("     acct.acct_id,  ");
      query2.append("     prem.prem_id,  ");
      query2.append("     sp.sp_id,  ");
      query2.append("     sp.sp_status_flg,  ");
      query2.append("     sp.sp_src_status_flg,  ");
      query2.append("     sp_char1.char_val AS voltagelevel,  ");
      // Scalar subqueries in the select list must return at most one row, or the database raises
      // an error. This one takes the latest TEMPDISC value of the service point.
      query2.append("       (SELECT sp_char.char_val  ");
      query2.append("      FROM ci_sp_char sp_char  ");
      query2.append("      WHERE sp_char.sp_id = sp.sp_id  ");
      query2.append("      AND sp_char.char_type_cd = 'TEMPDISC'  ");
      query2.append("      AND sp_char.effdt =  ");
      query2.append("       (SELECT MAX(sp_char11.effdt)  ");
      query2.append("        FROM ci_sp_char sp_char11  ");
      query2.append("        WHERE sp_char.sp_id = sp_char11.sp_id  ");
      query2.append("        AND sp_char11.char_type_cd = 'TEMPDISC')  ");
      query2.append("     )  ");
      query2.append("   AS  ");
      query2.append("   temp_disconn_status,  ");
      query2.append("     per_name.entity_name,  ");
      // Gives one row at most only if a person has no more than one MOB phone.
      query2.append("       (SELECT per_phone.phone  ");
      query2.append("      FROM ci_per_phone per_phone  ");
      query2.append("      WHERE per.per_id = per_phone.per_id  ");
      query2.append("      AND per_phone.phone_type_cd = 'MOB')  ");
      query2.append("   AS  ");
      query2.append("   phone,  ");
      query2.append("     mtr.serial_nbr,  ");
      query2.append("     mtr.mtr_id,  ");
      query2.append("     mtr.mfg_cd,  ");
      query2.append("     mtr_history.install_const AS multiplier,  ");
      // Latest TYFIRM premise characteristic, read as the ad hoc value rather than a coded value.
      query2.append("       (SELECT prem_char2.adhoc_char_val  ");
      query2.append("      FROM ci_prem_char prem_char2  ");
      query2.append("      WHERE prem_char2.prem_id = prem.prem_id  ");
      query2.append("      AND prem_char2.char_type_cd = 'TYFIRM'  ");
      query2.append("      AND prem_char2.effdt =  ");
      query2.append("       (SELECT MAX(prem_char22.effdt)  ");
      query2.append("        FROM ci_prem_char prem_char22  ");
      query2.append("        WHERE prem_char2.prem_id = prem_char22.prem_id  ");
      query2.append("        AND prem_char22.char_type_cd = 'TYFIRM')  ");
      query2.append("     )  ");
      query2.append("   AS  ");
      query2.append("   organisationtype,  ");
      query2.append("     sa_char.char_val AS sa_char_val,  ");
      query2.append("     acct.cust_cl_cd,  ");
      query2.append("     sa_cont.cont_qty,  ");
      query2.append("     to_char(sa.start_dt,   'DD-MON-yyyy') AS  ");
      query2.append("   start_dt,  ");
      query2.append("     sa.sa_id,  ");
      query2.append("     per.address1,  ");
      query2.append("     per.address2,  ");
      query2.append("     per.address3,  ");
      query2.append("     per.address4,  ");
      query2.append("     per.city,  ");
      query2.append("     per.postal  ");
      // Comma-separated tables joined by WHERE conditions. A missing VOLTAGE, LTHT, SDOFICE,
      // SANCKVA or AMRMETER row drops the whole row rather than giving nulls.
      query2.append("     FROM ci_mtr mtr,  ");
      query2.append("     ci_mtr_char mtr_char13,  ");
      query2.append("     ci_mtr_config mtr_config,  ");
      query2.append("     ci_acct acct,  ");
      query2.append("     ci_acct_per acct_per,  ");
      query2.append("     ci_per per,  ");
      query2.append("     ci_per_name per_name,  ");
      query2.append("     ci_sa sa,  ");
      query2.append("     ci_sa_sp sa_sp,  ");
      query2.append("     ci_sp sp,  ");
      query2.append("     ci_sp_char sp_char1,  ");
      query2.append("     ci_prem prem,  ");
      query2.append("     ci_prem_char prem_char,  ");
      query2.append("     ci_sa_cont_qty sa_cont,  ");
      query2.append("     ci_sa_char sa_char,  ");
      query2.append("     ci_sp_mtr_hist mtr_history  ");
      query2.append("   WHERE acct_per.acct_id = acct.acct_id  ");
      query2.append("    AND acct_per.per_id = per.per_id  ");
      query2.append("    AND per_name.per_id = per.per_id  ");
      query2.append("    AND per_name.name_type_flg = 'PRIM'  ");
      query2.append("    AND sa.acct_id = acct.acct_id  ");
      query2.append("    AND sa.sa_id = sa_sp.sa_id  ");
      query2.append("    AND sa_cont.sa_id = sa.sa_id  ");
      query2.append("    AND sa_cont.cont_qty_type_cd = 'SANCKVA'  ");
      query2.append("    AND sa_sp.sp_id = sp.sp_id  ");
      query2.append("    AND sa_char.sa_id = sa.sa_id  ");
      query2.append("    AND sa_char.char_type_cd = 'LTHT'  ");
      // Keeps only the latest LTHT characteristic per agreement; its value becomes the supply
      // type.
      query2.append("    AND sa_char.effdt =  ");
      query2.append("     (SELECT MAX(sa_char11.effdt)  ");
      query2.append("      FROM ci_sa_char sa_char11  ");
      query2.append("      WHERE sa_char.sa_id = sa_char11.sa_id  ");
      query2.append("      AND sa_char11.char_type_cd = 'LTHT')  ");
      query2.append("   AND sp.prem_id = prem.prem_id  ");
      query2.append("    AND prem_char.prem_id = prem.prem_id  ");
      query2.append("    AND prem_char.char_type_cd = 'SDOFICE'  ");
      query2.append("    AND prem_char.effdt =  ");
      query2.append("     (SELECT MAX(prem_char11.effdt)  ");
      query2.append("      FROM ci_prem_char prem_char11  ");
      query2.append("      WHERE prem_char.prem_id = prem_char11.prem_id  ");
      query2.append("      AND prem_char11.char_type_cd = 'SDOFICE')  ");
      query2.append("   AND sa_sp.sp_id = sp.sp_id  ");
      query2.append("    AND sp.sp_id = mtr_history.sp_id  ");
      query2.append("    AND mtr_history.mtr_config_id = mtr_config.mtr_config_id  ");
      query2.append("    AND mtr_config.mtr_id = mtr.mtr_id  ");
      query2.append("    AND sp_char1.sp_id = sp.sp_id  ");
      query2.append("    AND sp_char1.char_type_cd = 'VOLTAGE'  ");
      query2.append("    AND sp_char1.effdt =  ");
      query2.append("     (SELECT MAX(sp_char12.effdt)  ");
      query2.append("      FROM ci_sp_char sp_char12  ");
      query2.append("      WHERE sp_char1.sp_id = sp_char12.sp_id  ");
      query2.append("      AND sp_char12.char_type_cd = 'VOLTAGE')  ");
      query2.append("   AND mtr_char13.mtr_id = mtr.mtr_id  ");
      query2.append("    AND mtr_char13.char_type_cd = 'AMRMETER'  ");
      query2.append("    AND mtr_char13.char_val = 'Y'  ");
      // The latest-date subquery also filters on value Y, so a meter passes if any Y row exists at
      // that meter's latest Y date.
      query2.append("    AND mtr_char13.effdt =  ");
      query2.append("     (SELECT MAX(mtr_char123.effdt)  ");
      query2.append("      FROM ci_mtr_char mtr_char123  ");
      query2.append("      WHERE mtr_char123.mtr_id = mtr_char13.mtr_id  ");
      query2.append("      AND mtr_char123.char_type_cd = 'AMRMETER'  ");
      query2.append("      AND mtr_char123.char_val = 'Y')  ");
      // Any one of the six ids matching the bound key is enough for a row to be returned.
      query2.append(" AND (per.PER_ID=:perId or acct.ACCT_ID=:accountId or sa.sa_id=:saId or sp.sp_id=:spId or mtr.mtr_id=:meterId or prem.prem_id=:premiseId)");
    }

    /**
     * Writes one line per row in the shared sqlRowList that has not yet been written. Every line
     * of one unit carries that unit's audit creation date.
     */
    private void writeToFile() {
      for (SQLResultRow row : sqlRowList) {
        // A null column becomes the text "null" before trim. The duplicate check and the file both
        // see that text.
        String perId = String.valueOf(row.getString("PER_ID")).trim();
        String accountId = String.valueOf(row.getString("ACCT_ID")).trim();
        String saId = String.valueOf(row.getString("SA_ID")).trim();
        String spId = String.valueOf(row.getString("SP_ID")).trim();
        String premId = String.valueOf(row.getString("PREM_ID")).trim();
        String mtrId = String.valueOf(row.getString("MTR_ID")).trim();
        logger.info("Before If condition Start-----------------------------");
        logger.info("perId:" + perId);
        logger.info("accountID:" + accountId);
        logger.info("saId:" + saId);
        logger.info("spId:" + spId);
        logger.info("premiseID:" + premId);
        logger.info("mtrId:" + mtrId);
        logger.info("Before adding in list********************************");
        logger.info("perIdList.size()" + perIdList.size());
        logger.info("accountIdList" + accountIdList);
        logger.info("accountIdList.size():" + accountIdList.size());
        logger.info("saIdList.size():" + saIdList.size());
        logger.info("spIdList.size():" + spIdList.size());
        logger.info("premiseIdList.size():" + premiseIdList.size());
        logger.info("meterIdList.size():" + meterIdList.size());
        logger.info("End-----------------------------------------");

        // A row is skipped only when one earlier written row had the same six ids. The lists are
        // static, so this check spans every
        // work unit handled in this JVM since the last constructor call.
        if (alreadyWritten(perId, accountId, saId, spId, premId, mtrId)) {
          logger.info("No need to write the same row again and again");
        }
        else {
          String cisDivision = String.valueOf(row.getString("CIS_DIVISION")).trim();
          String name = String.valueOf(row.getString("ENTITY_NAME")).trim();
          String phoneNumber = String.valueOf(row.getString("PHONE")).trim();
          String serialNumber = String.valueOf(row.getString("SERIAL_NBR")).trim();
          String manufacturer = String.valueOf(row.getString("MFG_CD")).trim();
          String organisationType = String.valueOf(row.getString("ORGANISATIONTYPE")).trim();
          String connectionCategory = String.valueOf(row.getString("CUST_CL_CD")).trim();
          String multiplier = String.valueOf(row.get("MULTIPLIER"));
          String sanctionedLoad = String.valueOf(row.get("CONT_QTY"));
          String subDivisionId = String.valueOf(row.getString("PREM_CHAR_VAL")).trim();
          String supplyType = String.valueOf(row.getString("SA_CHAR_VAL")).trim();
          String voltageLevel = String.valueOf(row.getString("VOLTAGELEVEL")).trim();
          String energisationDate = String.valueOf(row.get("START_DT")).trim();
          String address1 = String.valueOf(row.getString("ADDRESS1")).trim();
          String address2 = String.valueOf(row.getString("ADDRESS2")).trim();
          String address3 = String.valueOf(row.getString("ADDRESS3")).trim();
          String address4 = String.valueOf(row.getString("ADDRESS4")).trim();
          // The four address parts are joined with no separator, e.g. "A" and "B" become "AB".
          String address = address1 + address2 + address3 + address4;
          String city = String.valueOf(row.getString("CITY")).trim();
          String postal = String.valueOf(row.getString("POSTAL")).trim();
          String lastUpdateDate = CommonUtils.CheckNull(lastUpdatedDate);
          String sp_Status_flg = String.valueOf(row.getString("SP_STATUS_FLG")).trim();
          String sp_Src_flg = String.valueOf(row.getString("SP_SRC_STATUS_FLG")).trim();
          // This value is trimmed before it is compared with "Y".
          String temp_Disconn_Stat_flg = String.valueOf(row.getString("TEMP_DISCONN_STATUS")).trim();
          // The first matching rule wins. The service point status literal gives P, otherwise
          // source status D gives P, otherwise a temporary disconnection value of Y gives T, and
          // anything else gives E. For example, source status D with temporary value Y gives P.
          String disconnectionStatus = "";
          if ("l".equals(sp_Status_flg)) {
            disconnectionStatus = "P";
          }
          else if ("D".equals(sp_Src_flg)) {
            disconnectionStatus = "P";
          }
          else if ("Y".equals(temp_Disconn_Stat_flg)) {
            disconnectionStatus = "T";
          }
          else {
            disconnectionStatus = "E";
          }
          // Fields must stay in the same order as the headings written by fileCreation: 23 values
          // separated by 22 semicolons.
          try {
            logger.info("Start Writing the file *****");
            logger.info("buffWriter object *****" + buffWriter);
            // This is to write into the body of the file
            buffWriter.write("syncAMRConsumerData");
            buffWriter.append(';');
            buffWriter.write(CommonUtils.CheckNull(cisDivision));
            buffWriter.append(';');
            buffWriter.write(CommonUtils.CheckNull(subDivisionId));
            buffWriter.append(';');
            buffWriter.write(CommonUtils.CheckNull(accountId));
            buffWriter.append(';');
            buffWriter.write(CommonUtils.CheckNull(premId));
            buffWriter.append(';');
            buffWriter.write(CommonUtils.CheckNull(spId));
            buffWriter.append(';');
            // Commas in the name become spaces, e.g. "A, B" becomes "A  B".
            if (name.contains(",")) {
              name = name.replace(",", " ");
            }
            buffWriter.write(CommonUtils.CheckNull(name));
            buffWriter.append(';');
            buffWriter.write(CommonUtils.CheckNull(phoneNumber));
            buffWriter.append(';');
            buffWriter.write(CommonUtils.CheckNull(serialNumber));
            buffWriter.append(';');
            buffWriter.write(CommonUtils.CheckNull(manufacturer));
            buffWriter.append(';');
            buffWriter.write(CommonUtils.CheckNull(multiplier));
            buffWriter.append(';');
            // The time-of-use column is always written empty.
            buffWriter.write("");// tou_cd
            buffWriter.append(';');
            buffWriter.write(CommonUtils.CheckNull(organisationType));
            buffWriter.append(';');
            buffWriter.write(CommonUtils.CheckNull(supplyType));
            buffWriter.append(';');
            buffWriter.write(CommonUtils.CheckNull(voltageLevel));
            buffWriter.append(';');
            buffWriter.write(CommonUtils.CheckNull(connectionCategory));
            buffWriter.append(';');
            buffWriter.write(CommonUtils.CheckNull(sanctionedLoad));
            buffWriter.append(';');
            buffWriter.write(CommonUtils.CheckNull(energisationDate));
            buffWriter.append(';');
            buffWriter.write(CommonUtils.CheckNull(address));
            buffWriter.append(';');
            buffWriter.write(CommonUtils.CheckNull(city));
            buffWriter.append(';');
            buffWriter.write(CommonUtils.CheckNull(postal));
            buffWriter.append(';');
            buffWriter.write(CommonUtils.CheckNull(lastUpdateDate));
            buffWriter.append(';');
            buffWriter.write(CommonUtils.CheckNull(disconnectionStatus));
            buffWriter.newLine();
            // End writing the body of the file
            perIdList.add(perId);
            accountIdList.add(accountId);
            saIdList.add(saId);
            spIdList.add(spId);
            premiseIdList.add(premId);
            meterIdList.add(mtrId);
            logger.info("Start*********************************");
            logger.info("after adding in list********************************");
            logger.info("perIdList.size()" + perIdList.size());
            logger.info("accountIdList.size():" + accountIdList.size());
            logger.info("saIdList.size():" + saIdList.size());
            logger.info("spIdList.size():" + spIdList.size());
            logger.info("premiseIdList.size():" + premiseIdList.size());
            logger.info("meterIdList.size():" + meterIdList.size());
            logger.info("End*********************************");
            countRow = countRow + 1;
          }
          catch (Exception e) {
            e.printStackTrace();
            throw new RunAbortedException(MessageRepository.exceptionInExecution("Error While Writing to file "));
          }
        }
        row = null;
      }
      // Clears the shared list so that closeDBConnection and the next unit see no stale rows.
      sqlRowList = null;
    }

    /**
     * Linear scan over every written row, so each check takes longer as the file grows. Returns
     * true only when all six ids match at the same index.
     */
    private static boolean alreadyWritten(String perId, String accountId, String saId,
        String spId, String premId, String mtrId) {
      for (int i = 0; i < perIdList.size(); i++) {
        if (perIdList.get(i).equals(perId) && accountIdList.get(i).equals(accountId)
            && saIdList.get(i).equals(saId) && spIdList.get(i).equals(spId)
            && premiseIdList.get(i).equals(premId) && meterIdList.get(i).equals(mtrId)) {
          return true;
        }
      }
      return false;
    }

    /**
     * Each worker thread runs this. Under the class lock, only the first call that sees
     * pendingUnits at zero sets it to -1, records the run and closes the writers; later calls find
     * -1 and skip that step. saveChanges runs for every thread.
     */
    @Override
    public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {

      try {
        logger.info("Total no of Records*******" + countRow);
        synchronized (CmConsumer.class) {
        sqlRowList = null;
        // Only the thread that finds every unit done records the run and closes the file.
        if (pendingUnits == 0) {
        pendingUnits = -1;
        // Insert the data into CM_BATCH_RUN Table
        insertBatchRunInformation();
        if (buffWriter != null) {
          buffWriter.close();
        }
        buffWriter = null;
        if (fileWriter != null) {
          fileWriter.close();
        }
        fileWriter = null;
        }
        }
        saveChanges();
      }
      catch (IOException e) {
        e.printStackTrace();
        logger.debug("Exception in finalizeThreadWork: " + e);
        throw new RunAbortedException(MessageRepository.exceptionInExecution(e.getMessage()));

      }

      super.finalizeThreadWork();
    }

    /**
     * Adds a CM_BATCH_RUN row for this batch code and number with the process date and time as
     * text. A later run's audit query looks up this table by batch code and by the highest batch
     * number that has RUN_STATUS 40.
     */
    private void insertBatchRunInformation() {
      String insertQuery = " INSERT INTO CM_BATCH_RUN VALUES(:batchCd,:batchNbr,TO_CHAR(:batchDateTime,'YYYYMMDD:HH24:MI:SS'),'')";
      PreparedStatement insertPreparedStatement = createPreparedStatement(insertQuery);
      insertPreparedStatement.bindString("batchCd", String.valueOf(this.getBatchControlId()
          .getIdValue()), "BATCH_CD");
      insertPreparedStatement.bindString("batchNbr",
          String.valueOf(this.getBatchNumber()), "BATCH_NBR");
      insertPreparedStatement.bindDateTime("batchDateTime", this.getProcessDateTime());
      insertPreparedStatement.executeUpdate();
      if (insertPreparedStatement != null) {
        insertPreparedStatement.close();
      }
      insertPreparedStatement = null;
      logger.info("Inserted data in CM_BATCH_RUN for this batch***********");
    }
  }

  /**
   * Builds the path by joining the parameter directory and file name with "/". FileWriter replaces
   * any existing file of that name. An IOException is only printed, not rethrown.
   */
  private void fileCreation() {
    String filepath = this.getParameters().getOutputFilePath();
    String filename = this.getParameters().getOutputFileName();
    logger.info("*************************");
    // Logs a fixed version label for the file layout.
    logger.info("FILE VERSION*******" + 2.0);
    logger.info("*************************");
    logger.info("filepath*******" + filepath);
    logger.info("filename*******" + filename);

    File file = new File(filepath + "/" + filename);
    try {
      fileWriter = new FileWriter(file);
      buffWriter = new BufferedWriter(fileWriter);
      // This is to write into the header of the file
      buffWriter.append("syncAMRConsumerData");
      buffWriter.append(';');
      buffWriter.append("");
      buffWriter.append(';');
      buffWriter.append("");
      buffWriter.newLine();
      // End of writing the header of the file

      // Writing column headings for better readability of the csv file
      buffWriter.append("syncAMRConsumerData");
      buffWriter.append(';');
      buffWriter.append("CISDivision");
      buffWriter.append(';');
      buffWriter.append("SubDivisionId");
      buffWriter.append(';');
      buffWriter.append("AccountId");
      buffWriter.append(';');
      buffWriter.append("PremisesID");
      buffWriter.append(';');
      buffWriter.append("ServicePointID");
      buffWriter.append(';');
      buffWriter.append("Name");
      buffWriter.append(';');
      buffWriter.append("PhoneNumber");
      buffWriter.append(';');
      buffWriter.append("SerialNumber");
      buffWriter.append(';');
      buffWriter.append("Manufacturer");
      buffWriter.append(';');
      buffWriter.append("Multiplier");
      buffWriter.append(';');
      buffWriter.append("TimeofUse");
      buffWriter.append(';');
      buffWriter.append("OrganisationType");
      buffWriter.append(';');
      buffWriter.append("SupplyType");
      buffWriter.append(';');
      buffWriter.append("VoltageLevel");
      buffWriter.append(';');
      buffWriter.append("ConnectionCategory ");
      buffWriter.append(';');
      buffWriter.append("SanctionedLoad");
      buffWriter.append(';');
      buffWriter.append("EnergisationDate");
      buffWriter.append(';');
      buffWriter.append("Address");
      buffWriter.append(';');
      buffWriter.append("City");
      buffWriter.append(';');
      buffWriter.append("Postal");
      buffWriter.append(';');
      buffWriter.append("LastUpdatedDate");
      buffWriter.append(';');
      buffWriter.append("DisconnectionStatus");
      buffWriter.newLine();
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Work unit id carrying the audit key and its creation date formatted as day-month-year. isNull
   * always reports false, and appendContents writes only the key.
   */
  private static final class CmConsumer_Id implements Id {

    String primaryKey = null;
    String lastUpdateDate = null;

    public CmConsumer_Id(String primaryKey, String lastUpdateDate) {
      setPrimaryKey(primaryKey);
      setLastUpdateDate(lastUpdateDate);
    }

    @Override
    public boolean isNull() {
      return false;
    }

    public String getPrimaryKey() {
      return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
      this.primaryKey = primaryKey;
    }

    public String getLastUpdateDate() {
      return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
      this.lastUpdateDate = lastUpdateDate;
    }

    public void appendContents(StringBuilder builder) {
      builder.append(primaryKey);
    }

  }

  /**
   * Clears the shared row list and closes and clears the shared statement when one is open. It is
   * static so that both getJobWork and the workers can call it.
   */
  static void closeDBConnection() {
    sqlRowList = null;
    if (preparedStatement != null) {
      preparedStatement.close();
      preparedStatement = null;
    }
  }
}
