/*
 * Batch job that writes two semicolon-separated files, a consumer file and a meter file, with one
 * row in each for every service agreement whose SAACT-DT characteristic is on or after the
 * business date of the latest completed run of this batch control. getJobWork finds that date,
 * queries the matching agreements, opens both files through fileCreation and writes their header
 * lines, records the unit count in pendingUnits, and returns the agreements as work units. Each
 * Worker builds its two rows in local buffers from the agreement, its account, main customer,
 * to-do case, service point and starting meter read. It then appends the rows to the shared static
 * writers under a class lock. Those writers must exist before any unit runs, and
 * finalizeThreadWork closes and nulls them in the thread that pendingUnits reports as finishing
 * the run's last units.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Iterator;
import com.norritec.cm.domain.common.CommonUtils;

public class CmNewCustDetForGis extends CmNewCustDetForGis_Gen {

    private final static Logger logger = LoggerFactory.getLogger(CmNewCustDetForGis.class);

    /**
     * Shared writers for the consumer file and the meter file. fileCreation opens them in
     * getJobWork, workers append to them while holding the CmNewCustDetForGis class lock, and the
     * finishing thread closes and nulls them. Being static, they hold one run's files at a time.
     */
    private static BufferedWriter bufferedWriter = null;
    private static BufferedWriter bufferedWriterMtr = null;
    /**
     * File streams under the two writers above, kept so finalizeThreadWork can close and null them
     * as well.
     */
    private static FileWriter fstream = null;
    private static FileWriter fstreamMtr = null;
    // Units of the run that no thread has finished yet.
    private static final PendingRunUnits pendingUnits = new PendingRunUnits();



    /**
     * Prepares the run before units are handed out: it picks the lower date bound, builds the unit
     * query, creates both output files with their headers and tells pendingUnits how many units to
     * expect. Exceptions from the two query steps are logged and swallowed, while a failure to
     * create the files propagates as a RuntimeException.
     */
    public JobWork getJobWork() {

        logger.info("Batch started to generate new Consumer Details for GIS");
        logger.info("file version********1.7");
        // Default lower bound, kept when no completed run is found or the lookup throws: the
        // current system date, so only agreements with an activation value from today onward
        // qualify.
        Date prevBatchDate = getSystemDateTime().getDate();
        try {

            // Business date of the latest completed run of this batch control
            Query<QueryResultRow> q1 = createQuery(" from BatchRun run "

            + "where run.id.batchControl=:batchControl " + " and run.runStatus=:status");

            q1.bindLookup("status", RunStatusLookup.constants.COMPLETE);
            q1.bindEntity("batchControl", getBatchControlId().getEntity());
            q1.addResult("date", "run.batchBusinessDate");
            q1.addResult("batchNumber", "run.id.batchNumber");
            // Newest business date first, with ties broken by the higher batch number, so firstRow
            // below is the latest completed run. Example: two completed runs on the same business
            // date numbered 4 and 5 yield run 5's date.
            q1.orderBy("date", -1);
            q1.orderBy("batchNumber", -1);


            logger.info("**q1*******" + q1);
            if (q1.listSize() > 0) {
                logger.info("**q1.listSize()*******" + q1.listSize());
                QueryResultRow row = q1.firstRow();
                prevBatchDate = row.getDate("date");

            }
        } catch (Exception e) {
            logger.info(e);
            e.printStackTrace();
        }

        Query saQuery = null;
        try {

            // One unit per SAACT-DT characteristic row whose value is on or after prevBatchDate.
            // The row's service agreement id becomes the unit's primary id, which
            // Worker.executeWorkUnit casts back to ServiceAgreement_Id.
            saQuery =
                    createQuery(" from ServiceAgreementCharacteristic sa "
                            + " where sa.id.characteristicType='SAACT-DT' and " + " sa.adhocCharacteristicValue >=:prevBatchDate ");

            logger.info("** before** prevBatchDate*******" + prevBatchDate);
            logger.info("** before** presentBatchDate*******" + getProcessDateTime().getDate().toString());
            saQuery.bindDate("prevBatchDate", prevBatchDate);

            saQuery.addResult("saId", "sa.id.serviceAgreement");


            logger.info("**saQuery*******" + saQuery);


        } catch (Exception e) {
            System.out.println(e);
            e.printStackTrace();
        }

        // This row count is the total number of units the workers are expected to finish before
        // the shared files are closed.
        Long size = saQuery.listSize();
        logger.info("Size of second query(SAACT-DT)*****" + size);

        // The files are created and their headers written before the job work is returned, so they
        // exist before any work unit appends a row. All workers write through the same static
        // writers, which the thread that finishes the run's last units closes.
        fileCreation(size);
        // Set before the job work is returned, because each thread's finalizeThreadWork asks
        // pendingUnits whether its finished count completes the run.
        pendingUnits.start(size);

        return createJobWorkForEntityQuery(saQuery);
    }



    public Class<Worker> getThreadWorkerClass() {
        return Worker.class;
    }


    /**
     * Per-thread worker; each unit yields one consumer row and one meter row. Fields are looked up
     * with iterate-and-overwrite loops, so where several child records match, the last one the set
     * iterator returns wins.
     */
    public static class Worker extends CmNewCustDetForGisWorker_Gen {
        /**
         * Units this worker instance has started, passed to pendingUnits.finishedBy when the
         * thread finishes.
         */
        private int unitsDone = 0;

        public ThreadExecutionStrategy createExecutionStrategy() {
            return new CommitEveryUnitStrategy(this);
        }


        /**
         * Returns true once both rows are appended to the shared files, and false when anything
         * inside the row-building try block throws. In that case neither row reaches the files,
         * because the shared append is the last step of the block. Lookups before that block are
         * not inside it, so an exception there leaves the method instead.
         */
        public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

            // Counted before any lookup, so units that fail still count toward the total that
            // pendingUnits waits for.
            unitsDone++;
            ServiceAgreement_Id saId = (ServiceAgreement_Id) unit.getPrimaryId();

            Person_Id personId = null;


            Account acct = saId.getEntity().getAccount();
            logger.info("Step 1******");
            logger.info("New Connection SAID:" + saId + "-Account Id:" + acct);
            ToDoCase toDoCase = null;
            @SuppressWarnings("rawtypes")
            Query q;

            q = createQuery("from ToDoCase case where case.accountId=:acctId");
            q.bindId("acctId", acct.getId());
            System.out.println(q.listSize());
            QueryIterator queryIterator = q.iterate();
            while (queryIterator.hasNext()) {
                logger.info("Step 2******");
                toDoCase = (ToDoCase) queryIterator.next();
            }
            queryIterator.close();
            logger.info("Step 3******");

            logger.info(acct + "'s new   Connection case" + toDoCase);




            // Meter fields default to empty strings and the register flags to NO; the meter row
            // carries these values when no starting meter read is found.
            String mtrId = "";
            String mtrType = "";
            String mtrmanufacturer = "";
            String meterLoc = "";
            String meterSerialNo = "";
            String meterBadgeNo = "";
            String meterStatus = "";
            String meterRemark = "";
            String sealNo = "";
            String sealType = "";

            String UOM_KWH = "NO";
            String UOM_KVAH = "NO";
            String UOM_PF = "NO";
            String UOM_KVA = "NO";
            String UOM_KW = "NO";
            String ctRatio = "";


            DateTime InstallDateTime = null;
            Meter meter = null;
            MeterRead_Id meterReadId = null;
            ServicePoint servicePoint = null;



            logger.info("Go to Service Points");
            // Every service point is visited. servicePoint ends as the last one iterated, while
            // meterReadId and InstallDateTime come from the last one whose start meter read
            // exists, so the two can belong to different service points.
            Iterator mtrIter = saId.getEntity().getServicePoints().asSet().iterator();

            while (mtrIter.hasNext()) {
                logger.info("Step 4******");
                ServiceAgreementServicePoint saSp = (ServiceAgreementServicePoint) mtrIter.next();
                servicePoint = saSp.getServicePoint();
                logger.info("servicePoint:" + servicePoint);
                logger.info("sp start meter read date:" + saSp.getStartMeterReadId());

                if ((saSp.getStartMeterReadId() != null) && (saSp.getStartMeterReadId().getEntity() != null)) {
                    logger.info("Step 5******");
                    meterReadId = saSp.getStartMeterReadId();

                    InstallDateTime = saSp.getStartMeterReadId().getEntity().getReadDateTime();

                }
            }


            // The meter and every meter-derived field come from the meter configuration of that
            // starting read.
            if (meterReadId != null) {
                logger.info("Step 6******");
                meter = meterReadId.getEntity().getMeterConfiguration().getMeter();
                meterLoc = servicePoint.getMeterLocationDetails();
                mtrId = meter.getId().getIdValue().trim();
                mtrType = meter.getMeterType().getId().getIdValue().trim();

                mtrmanufacturer = meter.getModel().fetchIdManufacturer().getId().getIdValue();
                meterSerialNo = meter.getSerialNumber();
                meterBadgeNo = meter.getBadgeNumber();
                meterStatus = meter.getMeterStatus().getLookupValue().getValueName();

                logger.info("Meter Registers writing into file");
                // Each register whose unit of measure is KVA, KVAH, KW, KWH or PF sets that flag
                // to YES; other units are ignored, and a flag never goes back to NO. Example:
                // registers in KWH and KVAH give KWH and KVAH YES and the rest NO.
                Iterator regIter = meterReadId.getEntity().getMeterConfiguration().getRegisters().asSet().iterator();

                while (regIter.hasNext()) {
                    logger.info("Step 7******");
                    Register reg = (Register) regIter.next();
                    if (reg.getUnitOfMeasure().getId().getIdValue().trim().equals("KVA"))
                        UOM_KVA = "YES";
                    if (reg.getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH"))
                        UOM_KVAH = "YES";
                    if (reg.getUnitOfMeasure().getId().getIdValue().trim().equals("KW"))
                        UOM_KW = "YES";
                    if (reg.getUnitOfMeasure().getId().getIdValue().trim().equals("KWH"))
                        UOM_KWH = "YES";
                    if (reg.getUnitOfMeasure().getId().getIdValue().trim().equals("PF"))
                        UOM_PF = "YES";

                }

                logger.info("Step 8******");
                logger.info("Meter Reamrk status");
                // The last remark that has a meter reader remark set supplies its language
                // description, which fills both remark columns of the meter row.
                Iterator remarkIter = meterReadId.getEntity().getRemarks().asSet().iterator();

                while (remarkIter.hasNext()) {
                    logger.info("Step 9******");
                    MeterReadRemark remark = (MeterReadRemark) remarkIter.next();
                    if (remark.fetchIdMeterReaderRemark() != null)
                        if (!isNull(remark.fetchIdMeterReaderRemark())) {
                            logger.info("Step 10******");
                            meterRemark = remark.fetchIdMeterReaderRemark().fetchLanguageDescription();
                        }
                }

                logger.info("Meter Seal and Seal Type");
                // MBSN takes the free-text (adhoc) value, while MTRSLTP takes the predefined
                // value. Both are trimmed, and with duplicates the last one wins.
                Iterator charIter = meter.getCharacteristics().asSet().iterator();

                while (charIter.hasNext()) {
                    logger.info("Step 11******");
                    MeterCharacteristic meterChar = (MeterCharacteristic) charIter.next();
                    if (meterChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("MBSN")) {
                        logger.info("Step 12******");
                        sealNo = meterChar.getAdhocCharacteristicValue().trim();

                    }
                    logger.info("Step 13******");
                    if (meterChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("MTRSLTP")) {
                        logger.info("Step 14******");
                        sealType = meterChar.getCharacteristicValue().trim();

                    }


                }

                logger.info("Step 15******");
                logger.info("Meter Installation constant into file");
                try {
                    // The installation constant of the history row that links this service point
                    // to this meter configuration becomes ctRatio, written through floatValue so
                    // that 40 becomes 40.0. Any failure here is logged and leaves ctRatio empty
                    // without failing the unit.
                    q = createQuery(" from ServicePointMeterHistory spMtr where spMtr.servicePoint=:spId and "
                            + " spMtr.meterConfiguration=:mtrconfig");
                    q.bindId("spId", servicePoint.getId());
                    q.bindId("mtrconfig", meterReadId.getEntity().getMeterConfiguration().getId());
                    q.addResult("installationConstant", "spMtr.installationConstant");
                    if (q.listSize() > 0) {
                        logger.info("Step 16******");
                        BigDecimal constant = (BigDecimal) q.firstRow();
                        ctRatio = (constant.floatValue()) + "";


                    }

                } catch (Exception e) {
                    logger.info("Error while Sp/Meter Installtion constant getting");
                    e.printStackTrace();
                }

                logger.info("Step 17******");

            }


            logger.info("Account Person details");
            // personId ends as the last account person flagged as main customer. With none it
            // stays null, the first dereference inside the try below throws, and the unit returns
            // false without writing.
            Iterator i = acct.getPersons().asSet().iterator();

            while (i.hasNext()) {
                logger.info("Step 18******");
                AccountPerson accountPerson = (AccountPerson) i.next();
                if (accountPerson.getIsMainCustomer().equals(Bool.TRUE)) {
                    personId = accountPerson.getId().getPersonId();
                    logger.info(acct + "main  customer Id:" + personId);
                }

            }


            // Rows are first written to these in-memory writers. The local BufferedWriter
            // variables shadow the static fields of the same names, which are reached below only
            // through the class-qualified names inside the lock.
            StringWriter consumerRow = new StringWriter();
            StringWriter meterRow = new StringWriter();
            try {
                // Each row is built locally and appended whole to the shared files at the end.
                BufferedWriter bufferedWriter = new BufferedWriter(consumerRow);
                BufferedWriter bufferedWriterMtr = new BufferedWriter(meterRow);

                logger.info("Step 19******");
                // Consumer columns follow the header written in fileCreation, in the same order.
                // CONNECTIONSTATUS is always NEW, and CONFIG_CHANGE_DATE is the agreement's
                // SAACT-DT value.
                bufferedWriter.append("syncConsumerDetails");
                bufferedWriter.append(';');
                bufferedWriter.append((CommonUtils.CheckNull(acct.getId().getIdValue())));
                bufferedWriter.append(';');
                bufferedWriter.append(CommonUtils.CheckNull(acct.fetchDivision().getId().getIdValue()));
                bufferedWriter.append(';');
                bufferedWriter.append("NEW");
                bufferedWriter.append(';');

                String saActivaDt = getSAActiveDate(saId.getEntity());
                bufferedWriter.append((CommonUtils.CheckNull(saActivaDt)));
                bufferedWriter.append(";");
                bufferedWriter.append(CommonUtils.CheckNull(getPersonName(personId)));
                bufferedWriter.append(';');
                bufferedWriter.append(CommonUtils.CheckNull(getPanOrKno(personId, "PANCARD")).trim());
                bufferedWriter.append(';');
                bufferedWriter.append(CommonUtils.CheckNull(getPersonChar(personId, "FATHERNM")).trim());
                bufferedWriter.append(';');
                bufferedWriter.append(CommonUtils.CheckNull(getPersonChar(personId, "HUSBANNM")).trim());
                bufferedWriter.append(';');

                String address =
                        CommonUtils.CheckNull(personId.getEntity().getAddress1()).trim()
                                + CommonUtils.CheckNull(personId.getEntity().getAddress2()).trim();

                if (address == null || address.equals("") || address.equals(" "))
                    bufferedWriter.append(CommonUtils.CheckNull("NA"));
                else
                    bufferedWriter.append(CommonUtils.CheckNull(address));

                bufferedWriter.append(';');

                bufferedWriter.append(CommonUtils.CheckNull(personId.getEntity().getEmailAddress()).trim());
                bufferedWriter.append(';');
                // GOVTEMPLOYEE is YES or NO, derived from the account's collection class in
                // getGovtEmp.
                bufferedWriter.append(CommonUtils.CheckNull(getGovtEmp(acct)).trim());
                bufferedWriter.append(';');

                bufferedWriter.append(CommonUtils.CheckNull(getPhoneNum(personId, "MOB")).trim());
                bufferedWriter.append(';');
                bufferedWriter.append(CommonUtils.CheckNull(getPhoneNum(personId, "LANDLINE")).trim());
                bufferedWriter.append(';');
                bufferedWriter.append(CommonUtils.CheckNull(getSATarrif(saId)).trim());
                bufferedWriter.append(';');



                // Each sanctioned load is 0 when the agreement has no contract quantity of that
                // type, so a missing type adds nothing to the totals.
                BigDecimal saLoadKW = getSASanctionLoad(saId, "SANCKW");
                BigDecimal saLoadKVA = getSASanctionLoad(saId, "SANCKVA");
                BigDecimal saLoadBHP = getSASanctionLoad(saId, "SANCBHP");

                // Horsepower is converted with 0.7457 and kVA with 0.9 into kW, and the kVA total
                // is the kW total divided by 0.9. Example: 5 KW, 2 BHP and 0 KVA give 5 + 1.4914 =
                // 6.4914 kW and about 7.2127 kVA.
                BigDecimal totalLoadInKW =
                        saLoadKW.add(saLoadBHP.multiply(new BigDecimal(0.7457))).add(saLoadKVA.multiply(new BigDecimal(0.9)));
                BigDecimal totalLoadInKVA = totalLoadInKW.divide(new BigDecimal(0.9));

                bufferedWriter.append(CommonUtils.CheckNull(new StringBuilder().append(totalLoadInKW.doubleValue()).toString()).trim());
                bufferedWriter.append(';');
                bufferedWriter.append(CommonUtils.CheckNull(new StringBuilder().append(totalLoadInKVA.doubleValue()).toString()).trim());
                bufferedWriter.append(';');


                // The three raw sanctioned loads follow in BHP, KVA, KW order to match the header.
                bufferedWriter.append(CommonUtils.CheckNull(saLoadBHP.toString()).trim());
                bufferedWriter.append(';');
                bufferedWriter.append(CommonUtils.CheckNull(saLoadKVA.toString()).trim());
                bufferedWriter.append(';');
                bufferedWriter.append(CommonUtils.CheckNull(saLoadKW.toString()).trim());
                bufferedWriter.append(';');

                bufferedWriter.append(CommonUtils.CheckNull((saId.getEntity().getServiceAgreementType()
                        .getServiceType().fetchLanguageDescription())).trim());
                bufferedWriter.append(';');
                // The EMPCLASS account value fills DEPTEMPLOYEE, and the person's KNO identifier
                // fills KNO.
                bufferedWriter.append(CommonUtils.CheckNull(getAccountChar(acct, "EMPCLASS")).trim());

                bufferedWriter.append(';');
                bufferedWriter.append(CommonUtils.CheckNull(getPanOrKno(personId, "KNO")).trim());
                bufferedWriter.append(';');


                // The PSTTFR2 and TFRCODE1 case values fill the DT_NO and POLE_NO columns.
                bufferedWriter.append(CommonUtils.CheckNull(getCaseChars(toDoCase, "PSTTFR2")).trim());
                bufferedWriter.append(';');
                bufferedWriter.append(CommonUtils.CheckNull(getCaseChars(toDoCase, "TFRCODE1")).trim());
                bufferedWriter.append(';');

                // AUGMENT falls back to N when the case has no value for it or there is no case.
                String augStatus = getCaseChars(toDoCase, "AUGMENT");
                if (augStatus != null && !augStatus.equals("")) {
                    bufferedWriter.append(CommonUtils.CheckNull(augStatus).trim());
                } else
                    bufferedWriter.append(CommonUtils.CheckNull("N").trim());
                bufferedWriter.append(';');
                // SUPPLYTY comes from the agreement and the 1PH/3PH value from servicePoint, which
                // is empty when the agreement had no service point.
                bufferedWriter.append(CommonUtils.CheckNull(getSACharSupplyType(saId, "SUPPLYTY")).trim());
                bufferedWriter.append(';');
                bufferedWriter.append(CommonUtils.CheckNull(getSpCharSupplyPhase(servicePoint, "1PH/3PH")).trim());
                bufferedWriter.newLine();

                // Meter columns match the meter header. The install date fills both
                // CONFIG_CHANGE_DATE and ENERGY_METER_INSTL_DATE, the remark fills
                // ENERGY_METER_TAMPER and ENERGY_METER_SEAL_COND, the badge number fills
                // ENERGY_METER_LAB_NO, and ENERGY_METER_STATUS is always A.
                bufferedWriterMtr.append("syncNewMeterDetails");
                bufferedWriterMtr.append(';');
                bufferedWriterMtr.append(CommonUtils.CheckNull((acct.getId().getIdValue())));
                bufferedWriterMtr.append(';');
                bufferedWriterMtr.append(CommonUtils.CheckNull(acct.fetchDivision().getId().getIdValue()));
                bufferedWriterMtr.append(';');
                bufferedWriterMtr.append("NEW");
                bufferedWriterMtr.append(';');

                String installDt = "";
                // Without a start read, both install date columns get a fixed literal date
                // instead.
                if (InstallDateTime != null) {
                    installDt = InstallDateTime.getDate().toString();
                    bufferedWriterMtr.append((CommonUtils.CheckNull(installDt)));
                } else {
                    bufferedWriterMtr.append((CommonUtils.CheckNull("2011-07-03")));
                }
                bufferedWriterMtr.append(";");
                bufferedWriterMtr.append(CommonUtils.CheckNull((mtrId)).trim());
                bufferedWriterMtr.append(';');
                bufferedWriterMtr.append(CommonUtils.CheckNull((mtrType)).trim());
                bufferedWriterMtr.append(';');

                bufferedWriterMtr.append(CommonUtils.CheckNull((mtrmanufacturer)).trim());
                bufferedWriterMtr.append(';');
                if (InstallDateTime != null) {
                    bufferedWriterMtr.append((CommonUtils.CheckNull(installDt)));
                } else {
                    bufferedWriterMtr.append((CommonUtils.CheckNull("2011-07-03")));
                }

                bufferedWriterMtr.append(';');
                bufferedWriterMtr.append(CommonUtils.CheckNull(sealNo));
                bufferedWriterMtr.append(';');

                bufferedWriterMtr.append(CommonUtils.CheckNull(meterRemark).trim());
                bufferedWriterMtr.append(';');
                bufferedWriterMtr.append(CommonUtils.CheckNull(meterLoc).trim());
                bufferedWriterMtr.append(';');
                bufferedWriterMtr.append(CommonUtils.CheckNull(meterSerialNo).trim());
                bufferedWriterMtr.append(';');
                bufferedWriterMtr.append(CommonUtils.CheckNull(meterBadgeNo).trim());
                bufferedWriterMtr.append(';');
                bufferedWriterMtr.append(CommonUtils.CheckNull(sealType).trim());
                bufferedWriterMtr.append(';');
                bufferedWriterMtr.append(CommonUtils.CheckNull(meterRemark).trim());
                bufferedWriterMtr.append(';');
                bufferedWriterMtr.append("A");
                bufferedWriterMtr.append(';');

                // The five flags are written in KVA, KWH, KW, KVAH, PF order, which matches the
                // header rather than the order in which they were set.
                bufferedWriterMtr.append(CommonUtils.CheckNull(ctRatio).trim());
                bufferedWriterMtr.append(';');
                bufferedWriterMtr.append(CommonUtils.CheckNull(UOM_KVA).trim());
                bufferedWriterMtr.append(';');
                bufferedWriterMtr.append(CommonUtils.CheckNull(UOM_KWH).trim());
                bufferedWriterMtr.append(';');
                bufferedWriterMtr.append(CommonUtils.CheckNull(UOM_KW).trim());
                bufferedWriterMtr.append(';');
                bufferedWriterMtr.append(CommonUtils.CheckNull(UOM_KVAH).trim());
                bufferedWriterMtr.append(';');
                bufferedWriterMtr.append(CommonUtils.CheckNull(UOM_PF).trim());
                bufferedWriterMtr.newLine();
                // Flushing moves each row from its BufferedWriter into the StringWriter, so
                // toString below returns the complete row.
                bufferedWriter.flush();
                bufferedWriterMtr.flush();
                // Both appends happen under one class lock, so rows appended by different units do
                // not interleave mid-line, and each file receives its rows in the same order.
                synchronized (CmNewCustDetForGis.class) {
                    CmNewCustDetForGis.bufferedWriter.append(consumerRow.toString());
                    CmNewCustDetForGis.bufferedWriterMtr.append(meterRow.toString());
                }


            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            return true;

        }


        /**
         * Returns the entity name of the last primary name found, with each comma replaced by a
         * space (Doe,John becomes Doe John). Returns null when the person has no primary name.
         */
        private String getPersonName(Person_Id personId) {
            String name = null;
            Iterator i = personId.getEntity().getNames().asSet().iterator();
            while (i.hasNext()) {
                PersonName personname = (PersonName) i.next();

                if (personname.getIsPrimaryName().equals(Bool.TRUE)) {

                    name = personname.getEntityName();

                }
            }
            if (name != null) {
                name = name.replace(',', ' ');
            }
            return name;
        }

        /**
         * Value of the person identifier whose id type matches IdType1, with both sides trimmed.
         * The last match wins, and the result is empty when none matches; used for both PANCARD
         * and KNO.
         */
        private String getPanOrKno(Person_Id personId, String IdType1) {

            String charValue = "";
            Iterator iter = personId.getEntity().getIds().asSet().iterator();
            while (iter.hasNext()) {

                PersonId perId = (PersonId) iter.next();
                if (perId.fetchIdIdType().getId().getIdValue().trim().equals(IdType1.trim())) {
                    charValue = perId.getPersonIdNumber();
                }
            }


            return charValue;
        }

        /**
         * Free-text (adhoc) value of the person characteristic of the given type; the last match
         * wins, and the result is empty if none matches.
         */
        private String getPersonChar(Person_Id personId, String charType) {
            String charValue = "";
            Iterator iter = personId.getEntity().getCharacteristics().asSet().iterator();
            while (iter.hasNext()) {
                PersonCharacteristic perChar = (PersonCharacteristic) iter.next();

                if (perChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType.trim())) {

                    charValue = perChar.getAdhocCharacteristicValue();

                }

            }

            return charValue;
        }

        /**
         * Trimmed predefined value of the account characteristic of the given type; the last match
         * wins, and the result is empty if none matches.
         */
        private String getAccountChar(Account acct, String charType) {
            String charValue = "";
            Iterator i = acct.getCharacteristics().asSet().iterator();
            while (i.hasNext()) {

                AccountCharacteristic acChar = (AccountCharacteristic) i.next();
                if (acChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType.trim())) {

                    charValue = acChar.getCharacteristicValue().trim();

                }
            }
            return charValue;
        }



        /**
         * Trimmed number of the person's phone whose phone type matches charType, such as MOB or
         * LANDLINE; empty if none matches.
         */
        private String getPhoneNum(Person_Id personId, String charType) {
            String phoneNum = "";
            Iterator i = personId.getEntity().getPhones().asSet().iterator();
            while (i.hasNext()) {
                PersonPhone ph = (PersonPhone) i.next();

                if (ph.getPhoneType().getId().getIdValue().trim().equals(charType.trim())) {
                    phoneNum = ph.getPhone().trim();


                }
            }

            return phoneNum;
        }

        /**
         * Keeps the rate schedule of the history entry with the latest effective date. isAfter is
         * strict, so on equal dates the entry iterated first is kept, and an agreement without
         * history yields an empty string.
         */
        private String getSATarrif(ServiceAgreement_Id saId) {
            Date effDt = null;
            String rateSchedule = "";

            // Rate schedule with the latest effective date
            Iterator i = saId.getEntity().getRateScheduleHistories().asSet().iterator();
            while (i.hasNext()) {
                ServiceAgreementRateScheduleHistory rs = (ServiceAgreementRateScheduleHistory) i.next();
                if (effDt == null) {
                    effDt = rs.fetchIdEffectiveDate();
                    rateSchedule = rs.getRateSchedule().getId().getIdValue().trim();
                } else if ((rs.fetchIdEffectiveDate()).isAfter(effDt)) {

                    effDt = rs.fetchIdEffectiveDate();
                    rateSchedule = rs.getRateSchedule().getId().getIdValue().trim();
                }
            }

            return rateSchedule;
        }

        /**
         * Free-text value of the SAACT-DT characteristic, the same characteristic the job query
         * selects on; if several exist, the last one iterated is used.
         */
        private String getSAActiveDate(ServiceAgreement serviceAgreement) {
            String activeDate = "";

            Iterator saCharIter = serviceAgreement.getCharacteristics().asSet().iterator();

            while (saCharIter.hasNext()) {

                ServiceAgreementCharacteristic saChar = (ServiceAgreementCharacteristic) saCharIter.next();
                if (saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("SAACT-DT")) {
                    activeDate = saChar.getAdhocCharacteristicValue();
                }
            }
            return activeDate;
        }

        /**
         * Trimmed predefined value of the agreement characteristic whose trimmed type equals
         * charType exactly; charType itself is not trimmed here.
         */
        private String getSACharSupplyType(ServiceAgreement_Id saId, String charType) {

            String supplyType = "";
            Iterator i = saId.getEntity().getCharacteristics().asSet().iterator();
            while (i.hasNext()) {
                ServiceAgreementCharacteristic saChar = (ServiceAgreementCharacteristic) i.next();
                if (saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType)) {

                    supplyType = saChar.getCharacteristicValue().trim();
                }
            }
            return supplyType;

        }

        /**
         * Matches on the literal 1PH/3PH type and returns the untrimmed predefined value. Returns
         * empty when sp is null or no characteristic matches.
         */
        private String getSpCharSupplyPhase(ServicePoint sp, String charType) {
            String supplyPhase = "";
            logger.info("SP********" + sp);
            if (sp != null) {
                Iterator i = sp.getCharacteristics().asSet().iterator();
                while (i.hasNext()) {
                    ServicePointCharacteristic spChar = (ServicePointCharacteristic) i.next();
                    if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("1PH/3PH")) {

                        supplyPhase = spChar.getCharacteristicValue();
                    }
                }
                return supplyPhase;
            }
            return supplyPhase;
        }



        /**
         * Contract quantity of the given type, starting at 0 so that an agreement without that
         * type adds nothing to the load sums; with several matches the last wins.
         */
        private BigDecimal getSASanctionLoad(ServiceAgreement_Id saId, String loadType) {
            BigDecimal load = new BigDecimal(0);

            Iterator i = saId.getEntity().getContractQuantities().asSet().iterator();
            while (i.hasNext()) {
                ServiceAgreementContractQuantity contractQuantity = (ServiceAgreementContractQuantity) i.next();
                if (contractQuantity.fetchIdContractQuantityType().getId().getIdValue().trim().equals(loadType.trim())) {

                    load = contractQuantity.getContractQuantity();
                }

            }

            return load;
        }

        /**
         * YES when the account's collection class is one of DV-GOV, MV-GOV, PV-GOV or PU-GOV,
         * otherwise NO; a null account also gives NO.
         */
        private String getGovtEmp(Account acct) {
            String charVal = "NO";
            if (acct != null && (acct.fetchCollectionClass().getId().getIdValue().trim().equals("DV-GOV")
                    || acct.fetchCollectionClass().getId().getIdValue().trim().equals("MV-GOV")
                    || acct.fetchCollectionClass().getId().getIdValue().trim().equals("PV-GOV")
                    || acct.fetchCollectionClass().getId().getIdValue().trim().equals("PU-GOV")))
                charVal = "YES";

            return charVal;
        }


        /**
         * Takes the adhoc value when the characteristic type is ad hoc and the predefined value
         * when it is predefined. Returns empty for a null case, for one that isNull reports as
         * null, and when no characteristic matches.
         */
        private String getCaseChars(ToDoCase toDoCase, String charType) {
            String value = "";
            if ((toDoCase != null) && !isNull(toDoCase)) {
                Iterator i = toDoCase.getCharacteristics().asSet().iterator();
                while (i.hasNext()) {
                    CaseCharacteristic caseChar = (CaseCharacteristic) i.next();

                    if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType.trim())) {

                        if (caseChar.fetchIdCharacteristicType().getCharacteristicType().isAdhocValue()) {
                            value = caseChar.getAdhocCharacteristicValue();
                        }
                        if (caseChar.fetchIdCharacteristicType().getCharacteristicType().isPredefinedValue()) {

                            value = caseChar.getCharacteristicValue();
                        }
                    }
                }

                return value;
            }

            return value;
        }

        /**
         * Closing a BufferedWriter flushes it and closes its FileWriter, so the extra FileWriter
         * close does nothing more. Nulling the statics makes the next run open fresh writers in
         * fileCreation. The writers are shared by the run's threads, so only the thread that
         * finishes the run's last units closes them.
         */
        public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {


            try {
                // The close block runs only when finishedBy reports that this thread's count
                // completes the run; other threads skip straight to saveChanges.
                if (pendingUnits.finishedBy(unitsDone)) {
                    if (bufferedWriter != null) {
                        bufferedWriter.close();
                    }
                    bufferedWriter = null;
                    if (fstream != null) {
                        fstream.close();
                    }
                    fstream = null;
                    if (bufferedWriterMtr != null) {
                        bufferedWriterMtr.close();
                    }
                    bufferedWriterMtr = null;
                    if (fstreamMtr != null) {
                        fstreamMtr.close();
                    }
                    fstreamMtr = null;
                }

                // Runs in every thread, whether or not that thread closed the files.
                saveChanges();
            } catch (IOException e) {
                // A close failure is only printed and logged; super.finalizeThreadWork below still
                // runs.
                e.printStackTrace();
                logger.debug("Exception in finalizeThreadWork: " + e);
            }


            super.finalizeThreadWork();
        }
    }



    /**
     * Opens both output files under the output path parameter and writes two header lines to each:
     * a tag line with a fixed value and an empty trailing field, then the column names. The
     * writers are opened with append false, so existing content is replaced. An IOException
     * becomes a RuntimeException, which leaves getJobWork before any work is returned.
     */
    private void fileCreation(Long size) {

        logger.info("*****Inside ********************");
        String filePath = getParameters().getOutputFilePath();
        String consumerFileName = getParameters().getOutputConsumerDetailsFileName();
        String meterFileName = getParameters().getOutputMeterDetailsFileName();


        // Paths are joined with a forward slash, so path /out and name cust.txt give
        // /out/cust.txt.
        File fileConsumer = new File(filePath + "/" + consumerFileName);
        File fileMeter = new File(filePath + "/" + meterFileName);

        try {

            fstream = new FileWriter(fileConsumer, false);

            bufferedWriter = new BufferedWriter(fstream);

            bufferedWriter.append("syncConsumerDetails");
            bufferedWriter.append(';');
            bufferedWriter.append("27");
            bufferedWriter.append(';');
            bufferedWriter.append("");
            bufferedWriter.newLine();

            // Column names in the order executeWorkUnit writes each consumer row, so adding or
            // moving a column means changing both places.
            bufferedWriter.append("syncConsumerDetails");
            bufferedWriter.append(';');
            bufferedWriter.append("ACCOUNTNO");
            bufferedWriter.append(';');
            bufferedWriter.append("DISCOM");
            bufferedWriter.append(';');
            bufferedWriter.append("CONNECTIONSTATUS");
            bufferedWriter.append(';');
            bufferedWriter.append("CONFIG_CHANGE_DATE");
            bufferedWriter.append(';');
            bufferedWriter.append("CUSTOMER_NAME");
            bufferedWriter.append(';');
            bufferedWriter.append("CUST_PAN_NO");
            bufferedWriter.append(';');
            bufferedWriter.append("FATHER_NAME");
            bufferedWriter.append(';');
            bufferedWriter.append("HUSBAND_NAME");
            bufferedWriter.append(';');
            bufferedWriter.append("ADDRESS");
            bufferedWriter.append(';');
            bufferedWriter.append("EMAIID");
            bufferedWriter.append(';');
            bufferedWriter.append("GOVTEMPLOYEE");
            bufferedWriter.append(';');
            bufferedWriter.append("PHONE_NO_MOBILE");
            bufferedWriter.append(';');
            bufferedWriter.append("PHONE_NO_LL");
            bufferedWriter.append(';');
            bufferedWriter.append("TARRIF_CAT");
            bufferedWriter.append(';');
            bufferedWriter.append("CON_TOT_LOAD_INKW");
            bufferedWriter.append(';');
            bufferedWriter.append("CON_TOT_LOAD_INKVA");
            bufferedWriter.append(';');
            bufferedWriter.append("SANCTIONED_LOAD_BHP");
            bufferedWriter.append(';');
            bufferedWriter.append("SANCTIONED_LOAD_KVA");
            bufferedWriter.append(';');
            bufferedWriter.append("SANCTIONED_LOAD_KW");
            bufferedWriter.append(';');
            bufferedWriter.append("SERVICETYPE");
            bufferedWriter.append(';');
            bufferedWriter.append("DEPTEMPLOYEE");
            bufferedWriter.append(';');
            bufferedWriter.append("KNO");
            bufferedWriter.append(';');
            bufferedWriter.append("DT_NO");
            bufferedWriter.append(';');
            bufferedWriter.append("POLE_NO");
            bufferedWriter.append(';');
            bufferedWriter.append("AUGMENT");
            bufferedWriter.append(';');
            bufferedWriter.append("SUPPLY TYPE");
            bufferedWriter.append(';');
            bufferedWriter.append("SUPPLY PHASE");
            bufferedWriter.newLine();

            fstreamMtr = new FileWriter(fileMeter, false);
            bufferedWriterMtr = new BufferedWriter(fstreamMtr);

            bufferedWriterMtr.append("syncNewMeterDetails");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("21");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("");
            bufferedWriterMtr.newLine();

            // Column names in the order executeWorkUnit writes each meter row; the register flag
            // columns come last.
            bufferedWriterMtr.append("syncNewMeterDetails");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("ACCOUNTNO");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("DISCOM");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("CONNECTIONSTATUS");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("CONFIG_CHANGE_DATE");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("ENERGY_METER_NO");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("ENERGY_METER_TYPE");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("ENERGY_METER_MAKE");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("ENERGY_METER_INSTL_DATE");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("ENERGY_METER_SEAL");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("ENERGY_METER_TAMPER");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("ENERGY_METER_LOC");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("ENERGY_METER_SERIAL_NO");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("ENERGY_METER_LAB_NO");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("ENERGY_METER_SEAL_TYPE");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("ENERGY_METER_SEAL_COND");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("ENERGY_METER_STATUS");
            bufferedWriterMtr.append(';');

            bufferedWriterMtr.append("METERCTRATIO");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("KVA");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("KWH");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("KW");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("KVAH");
            bufferedWriterMtr.append(';');
            bufferedWriterMtr.append("PF");
            bufferedWriterMtr.newLine();


        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }


}
