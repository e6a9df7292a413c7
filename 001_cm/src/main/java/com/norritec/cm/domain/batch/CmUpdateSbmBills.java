/*
 * Finds SBM bill headers that have a meter header in IN_PROGRESS status, matches each one to a CCB
 * bill, and for each match writes the link on both sides. getJobWork runs the header query. For
 * each header row it reads the end register reads of the account's qualifying bill segments, and
 * it keeps a segment only when that read's meter read falls on the same calendar day as the SBM
 * meter read. Each kept pair of header id and bill id becomes one CmSbmBillEntityList_Id work unit
 * in the static threadWorkUnitList, with duplicates skipped by containsUnit.
 * Worker.executeWorkUnit then adds a bill characteristic holding the header id, stores the bill id
 * on the header, and sets every meter header and bill detail of that header to COMPLETED.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;
import com.norritec.cm.domain.spotBillingMachine.CmSbmBillDtl;
import com.norritec.cm.domain.spotBillingMachine.CmSbmBillDtl_DTO;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr_DTO;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr_Id;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr_DTO;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CmUpdateSbmBills extends CmUpdateSbmBills_Gen {

  /**
   * Static scratch slot shared by every instance of the job: each matching pair gets a fresh unit
   * here, and the slot is nulled once the unit has been offered to the list.
   */
  static ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();

  /**
   * Static raw list of the ThreadWorkUnit objects that getJobWork builds and hands to the
   * framework; containsUnit reads it to detect duplicates, so it must hold only units whose
   * primary id is a CmSbmBillEntityList_Id.
   */
  static ArrayList threadWorkUnitList = new ArrayList();

  /**
   * Current row of the header query, overwritten on each loop pass.
   */
  static QueryResultRow queryResultRow = null;

  static ArrayList allDataRowsList = new ArrayList();

  public static Logger logger = LoggerFactory.getLogger(CmUpdateSbmBills.class);

  /**
   * Builds the job's units in one pass on the submitting side; the result holds at most one unit
   * per distinct header/bill pair, and an empty list when no header, segment or same-day read
   * matches.
   */
  public JobWork getJobWork() {
    CmSbmHdr_Id cmSbmHdr_Id = null;
    Bill_Id bill_id = null;
    DateTime sbmMtrReadDttm = null;
    Iterator iterator;

    logger.info("!!!!!!!!! in Get job work ");

    // * Placed this to avoid double creaiton of thread

    if (threadWorkUnitList != null && threadWorkUnitList.size() > 0) {
      threadWorkUnitList.clear();

    } // end if

    try {
      // The join returns one row per IN_PROGRESS meter header, so a header with several such meter
      // headers is visited several times and can produce the same bill more than once.
      String acctListString = "from CmSbmHdr hdr ,CmSbmMtrHdr  mtrHdr where hdr.id = mtrHdr.id.sbmBill and mtrHdr.statusSbmFlag=:statusSbmFlag ";

      Query acctListQuery = createQuery(acctListString);
      acctListQuery.bindLookup("statusSbmFlag",
          StatusOfSbmBillLookup.constants.IN_PROGRESS);
      acctListQuery.addResult("sbmBillId", "hdr.id");
      acctListQuery.addResult("mtrReadDttm", "mtrHdr.sbmMeterReadDateTime");
      acctListQuery.addResult("billDateTime", "hdr.billDateTime");
      acctListQuery.orderBy("billDateTime", -1);

      iterator = acctListQuery.iterate();
      while (iterator.hasNext()) {

        queryResultRow = (QueryResultRow) iterator.next();
        logger.info(queryResultRow);
        cmSbmHdr_Id = (CmSbmHdr_Id) queryResultRow.get("sbmBillId");
        logger.info("Cm SBM Hdr Id" + cmSbmHdr_Id);

        // The account comes from the header entity's account id, trimmed; a null account id would
        // throw here and end up in the catch below.
        Account_Id account_Id =
            new Account_Id(cmSbmHdr_Id.getEntity().getAccountId().trim());
        logger.info("Acct Id" + account_Id);

        sbmMtrReadDttm = (DateTime) queryResultRow.get("mtrReadDttm");
        logger.info(" sbmMtrReadDttm " + sbmMtrReadDttm);

        // End register reads of the account's completed bills
        String queryMtrReadDttm = "select cbr.END_REG_READ_ID ENDREGISTERREADID,cbr.bseg_id BSEGID from ci_bseg_read cbr where bseg_id in (select cbs.BSEG_ID from ci_bill cb,ci_bseg cbs where cb.BILL_ID = cbs.BILL_ID and cb.acct_id=:acctId "
            + "and cbs.BSEG_STAT_FLG ='50' and cb.BILL_STAT_FLG='C')";

        String endRegReadId = null;
        String bsegId = null;
        // A new statement is built for each header row and bound to the trimmed account id, so
        // each row pulls its account's segment reads afresh.
        PreparedStatement ps1 = createPreparedStatement(queryMtrReadDttm);
        ps1.bindString("acctId", account_Id.getIdValue().trim(), "ACCT_ID");
        // All end register reads of segments with status flag '50' on bills with status 'C' for
        // the account are loaded at once, one row per segment read.
        List bsegList2 = ps1.list();
        Iterator bsegIterator2 = bsegList2.iterator();
        while (bsegIterator2.hasNext()) {
          SQLResultRow bsegRow = (SQLResultRow) bsegIterator2.next();
          logger.info(bsegRow);
          endRegReadId = (String) bsegRow.get("ENDREGISTERREADID");
          bsegId = (String) bsegRow.get("BSEGID");

          // Meter read of that register read taken on the same day as the SBM meter read
          queryMtrReadDttm = "select cm.READ_DTTM MTRREADDTTM from ci_reg_read crr,ci_mr cm where crr.mr_id=cm.mr_id and to_char(cm.READ_DTTM,'dd-mm-yyyy')=to_char(:sbmMtrReadDttm,'dd-mm-yyyy')  and crr.REG_READ_ID=:regReadId"
              + " and cm.MR_ID = crr.MR_ID";

          // Both sides are formatted as dd-mm-yyyy before comparing, so only the calendar day
          // counts; for example a meter read at 09:10 and an SBM read at 17:45 on the same day
          // match, while reads on adjacent days do not.
          PreparedStatement ps2 = createPreparedStatement(queryMtrReadDttm);
          ps2.bindDateTime("sbmMtrReadDttm", sbmMtrReadDttm);
          ps2.bindString("regReadId", endRegReadId, "REG_READ_ID");

          List billList = ps2.list();
          Iterator billIterator = billList.iterator();

          // Only the first matching meter read is used. A pair of header and bill already in the
          // list is not added again.
          if (billIterator.hasNext()) {
            SQLResultRow mtrReadRow = (SQLResultRow) billIterator.next();
            // The matched read time is only logged; the bill is taken from the segment, not from
            // this read.
            DateTime bsMtrReadDttm = mtrReadRow.getDateTime("MTRREADDTTM");

            // The bill id comes from loading the segment entity with the trimmed segment id, so
            // several segments of one bill give the same bill id.
            bill_id = new BillSegment_Id(bsegId.trim()).getEntity().getBillId();

            logger.info("CCB bill_id " + bill_id);

            logger.info("CCB bsMtrReadDttm" + bsMtrReadDttm);
            threadWorkUnit = new ThreadWorkUnit();
            // The composite id carries both halves of the pair to the worker; it is built before
            // the duplicate check and dropped if the pair is already listed.
            CmSbmBillEntityList_Id cmSbmEntityList_Id = new CmSbmBillEntityList_Id(cmSbmHdr_Id, bill_id);
            threadWorkUnit.setPrimaryId(cmSbmEntityList_Id);
            // Example: header H1 reached twice through two segments of bill B7 adds the unit only
            // on the first visit.
            if (!containsUnit(cmSbmHdr_Id, bill_id)) {
              threadWorkUnitList.add(threadWorkUnit);
            }
            threadWorkUnit = null;


          }
        }
      }

    }

    catch (Exception e) {
      // The failure is logged and rethrown, so no partial unit list is handed to the framework.
      logger.info(e.toString());
      logger.info(e.toString());
      // Unchecked exceptions are rethrown unchanged and checked ones are wrapped, so getJobWork
      // needs no throws clause.
      if (e instanceof RuntimeException) throw (RuntimeException) e;
      throw new RuntimeException(e);
    }

    // The static list itself is passed in, which is why it is cleared at the start of the next
    // call rather than replaced.
    return this.createJobWorkForThreadWorkUnitList(threadWorkUnitList);
  }

  /**
   * Scans the whole list and compares both ids by their id value strings, so the cost grows with
   * the list size on every insert; it returns false on an empty list.
   */
  private static boolean containsUnit(CmSbmHdr_Id hdrId, Bill_Id billId) {
    for (Object o : threadWorkUnitList) {
      // The cast holds because getJobWork is the only code that adds units, and each of them gets
      // this id type.
      CmSbmBillEntityList_Id id = (CmSbmBillEntityList_Id) ((ThreadWorkUnit) o).getPrimaryId();
      if (id.getCmsbmHdr_Id().getIdValue().equals(hdrId.getIdValue())
          && id.getCcbBillId().getIdValue().equals(billId.getIdValue())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Composite primary id of a work unit, pairing the SBM header id with the CCB bill id; the
   * worker reads both halves through the getters, and the setters allow either half to be
   * replaced.
   */
  public static final class CmSbmBillEntityList_Id implements Id {
    CmSbmHdr_Id cmsbmHdr_Id = null;

    Bill_Id ccbBillId = null;

    public Bill_Id getCcbBillId() {
      return ccbBillId;
    }

    public void setCcbBillId(Bill_Id ccbBillId) {
      this.ccbBillId = ccbBillId;
    }

    public CmSbmHdr_Id getCmsbmHdr_Id() {
      return cmsbmHdr_Id;
    }

    public void setCmsbmHdr_Id(CmSbmHdr_Id cmsbmHdr_Id) {
      this.cmsbmHdr_Id = cmsbmHdr_Id;
    }

    public CmSbmBillEntityList_Id(CmSbmHdr_Id cmsbmHdr_Id, Bill_Id ccbBillId) {
      this.cmsbmHdr_Id = cmsbmHdr_Id;
      this.ccbBillId = ccbBillId;
    }

    /**
     * Always reports a value, whatever the fields hold, including null fields.
     */
    public boolean isNull() {
      return false;

    }

    /**
     * Appends nothing, so the id adds no text to the builder it is given.
     */
    public void appendContents(StringBuilder stringbuilder) {

    }

  }

  // END: Get Job Work
  // BEGIN: Processing - Worker
  public Class<Worker> getThreadWorkerClass() {
    return Worker.class;
  }

  /**
   * Worker run by the framework once per unit from getJobWork; each call touches the bill and the
   * SBM header named by the unit's id.
   */
  public static class Worker extends CmUpdateSbmBills_Gen.CmUpdateSbmBillsWorker_Gen {

    public ThreadExecutionStrategy createExecutionStrategy() {
      return new StandardCommitStrategy(this);
    } 

    /**
     * Overwritten at the start of each unit, so it holds only the id of the unit being processed
     * or the last one processed.
     */
    CmSbmBillEntityList_Id primaryId = null;

    /**
     * The three steps run in order with no catch, so an exception from any of them leaves the
     * method without returning, and the remaining steps do not run for that unit.
     */
    public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
      logger.info("in Executing work unti");
      primaryId = (CmSbmBillEntityList_Id) unit.getPrimaryId();

      // DTO creation for Bill charecteristics

      logger.info("adding to  CCB BillCharacteristics ");
      Bill_Id billId = primaryId.getCcbBillId();
      CmSbmHdr_Id sbmBillId = primaryId.getCmsbmHdr_Id();
      // BILL CHARACTERISTICS
      BillCharacteristic_DTO billChar_Dto = new BillCharacteristic_DTO();
      // The key is characteristic type SBMBILID, the bill, and a sequence that is always 1, so two
      // units with the same bill build the same key.
      BillCharacteristic_Id billCharId =
          new BillCharacteristic_Id(new CharacteristicType_Id("SBMBILID"), billId, BigInteger.ONE);
      billChar_Dto.setId(billCharId);
      // The stored value is the header id with surrounding spaces trimmed.
      billChar_Dto.setAdhocCharacteristicValue(sbmBillId.getIdValue().trim());
      billChar_Dto.newEntity();
      logger.info(sbmBillId + " addding to CCB Bill Characteristcs finished ");

      // SBM HEADER
      logger.info(billId + " adding to SBM Hdr " + sbmBillId);
      CmSbmHdr sbmHdr = sbmBillId.getEntity();
      // The header's DTO is edited and then applied through setDTO below; the bill id is stored as
      // a trimmed string, not as an id object.
      CmSbmHdr_DTO sbmHdr_dto = sbmBillId.getEntity().getDTO();
      sbmHdr_dto.setId(sbmBillId);
      sbmHdr_dto.setCcbBillId(billId.getIdValue().trim());
      sbmHdr.setDTO(sbmHdr_dto);
      logger.info("Adding CCB Bill Id to SBM Hdr Finished");

      // CM SBM MTR HDR
      logger.info("changeing SBM MTR DTL status to Complete started");
      // Every meter header of this SBM header is set to COMPLETED, not only the IN_PROGRESS ones
      // that led to it, so the header query no longer returns this header once the unit's changes
      // take effect.
      Iterator mtrHdrIter = sbmBillId.getEntity().getCmSbmMtrHdrs().asSet().iterator();

      while (mtrHdrIter.hasNext()) {
        CmSbmMtrHdr mtrHdr = (CmSbmMtrHdr) mtrHdrIter.next();
        CmSbmMtrHdr_DTO mtrHdr_Dto = mtrHdr.getDTO();
        mtrHdr_Dto.setId(mtrHdr.getId());
        mtrHdr_Dto.setStatusSbmFlag(StatusOfSbmBillLookup.constants.COMPLETED);
        mtrHdr.setDTO(mtrHdr_Dto);
        logger.info(mtrHdr.getId() + " status changed to Complete");
      }

      // SETTING CM SBM BILL DTL STATUS AS COMPLETE
      logger.info("changeing SBM Bill DTL status to Complete started");
      // Every bill detail of the header is set to COMPLETED in the same way, whatever its current
      // status.
      Iterator bilDtlIter = sbmBillId.getEntity().getCmSbmBillDtls().asSet().iterator();

      while (bilDtlIter.hasNext()) {
        CmSbmBillDtl billDtl = (CmSbmBillDtl) bilDtlIter.next();
        CmSbmBillDtl_DTO billDtl_Dto = billDtl.getDTO();
        billDtl_Dto.setId(billDtl.getId());
        billDtl_Dto.setStatusSbmFlag(StatusOfSbmBillLookup.constants.COMPLETED);
        billDtl.setDTO(billDtl_Dto);
        logger.info(billDtl.getId() + " status changed to Complete");
      }

      // Always true; a failure shows up only as an exception from the steps above.
      return true;
    }
  }
}
