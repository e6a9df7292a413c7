/*
 * Validates a requested issue date for one binder and service point and, when the checks pass,
 * moves their pre-audit records to the bill-send status. The read method takes the binder ID,
 * service point ID and issue date from the page header. It then derives the pre-audit issue date,
 * the binder start time and the latest linked meter read date, and counts pre-audit reads still in
 * a blocking status. Only when none remain and the issue date is not before any of those dates
 * does it update every matching record. Failures are reported through addError rather than thrown,
 * and the returned element carries the two IDs only after an update.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_DTO;
import com.norritec.shared.common.ApplicationError;
import java.util.List;

/**
 * Send to Billing after Pre-Audit Completed.
 */
public class CmPreAdtBillSend extends CmPreAdtBillSend_Gen {

  @Override
  protected DataElement read(PageHeader pageHeader) throws ApplicationError {

    Date rspEndDate = null;
    Date mtDateLast = null;
    Date binderInitDate = null;
    String mtrDtLastStr = null;

    DataElement root = new DataElement();

    String binderId = this.getInputHeader().get(CmPreAdtBillSend_Gen.STRUCTURE.HEADER.BINDER_ID);
    String sdoId = this.getInputHeader().get(CmPreAdtBillSend_Gen.STRUCTURE.HEADER.SDO_ID);
    Date issueDt = null;
    issueDt = this.getInputHeader().get(CmPreAdtBillSend_Gen.STRUCTURE.HEADER.ISSUE_DATE);
    PreparedStatement prpstmt = null;

    // Only the first row is used, so with several pre-audit records for the binder the issue date
    // and start time come from whichever row the query returns first; if none exist, both stay
    // null.
    Query<Cmchkpradt> preAdtrow = createQuery(
        "  from Cmchkpradt pradt "
            + "where pradt.billCycle.id=:binderId and "
            + "   pradt.binderStatus in (:prPa,:prPn) ");
    preAdtrow.bindId("binderId", (StringId) (new BillCycle_Id(binderId)));
    preAdtrow.bindLookup("prPa", BinderStatusLookup.constants.PASS_BINDER);
    preAdtrow.bindLookup("prPn", BinderStatusLookup.constants.PR_PEND);
    Cmchkpradt cmchkpradt = preAdtrow.firstRow();
    if (notNull(cmchkpradt)) {
      rspEndDate = cmchkpradt.getIssueDate();
      binderInitDate = cmchkpradt.getBinderInitDttm();
    }

    String binderIdfromUi = (new BillCycle_Id(binderId)).getIdValue().trim();
    // Takes the maximum read time of meter reads tied to this binder's pre-audit reads through a
    // record in PRPN or PRPA status; an aggregate with no grouping yields one row, so the order by
    // does not change the result.
    String sql = "select max(MR.read_dttm) as  MAXREADDT from ci_mr mr where exists "
        + "(select 1 "
        + " from CM_CHK_PRADT PRADT, CM_CHK_PRADT_RD PRADTRD "
        + " where PRADTRD.PRE_CHK_ID = PRADT.PRE_CHK_ID AND PRADTRD.BILL_CYC_CD = :binderIdfromUi "
        + "AND PRADTRD.MR_ID = MR.MR_ID "
        + " AND PRADT.BINDER_STATUS IN ('PRPN','PRPA')) order by MAXREADDT desc ";

    prpstmt = createPreparedStatement(sql);
    prpstmt.bindId("binderIdfromUi", ((StringId) (new BillCycle_Id(binderId))));
    // mtDateLast ends as the latest read date, or as the pre-audit issue date when no read is
    // found; it can still be null if neither exists.
    if (!notNull(prpstmt.firstRow())) {
      mtDateLast = rspEndDate;
    } else {
      DateTime mtDateTimeLastest = prpstmt.firstRow().getDateTime("MAXREADDT");
      // Without any meter reads, fall back to the pre-audit issue date
      if (notNull(mtDateTimeLastest)) {
        mtDateLast = mtDateTimeLastest.getDate();
      } else {
        mtDateLast = rspEndDate;
      }
    }

    String sdoIdfromUI = (new ServicePoint_Id(sdoId)).getIdValue().trim();

    // Counts this binder and service point's pre-audit reads still in RERD, FAIL or PEND status
    // under a PRPN or PRPA record; any such read blocks the send.
    PreparedStatement row = createPreparedStatement(
        "SELECT COUNT(rownum) as COUNTROWNUM FROM CM_CHK_PRADT PRADT, CM_CHK_PRADT_RD PRADTRD "
            + "WHERE PRADTRD.BILL_CYC_CD = PRADT.BILL_CYC_CD AND PRADTRD.PRE_CHK_ID = PRADT.PRE_CHK_ID "
            + "AND PRADT.BINDER_STATUS IN ('PRPN','PRPA') AND PRADTRD.PRE_AUDIT_STATUS IN ('RERD' , 'FAIL' , 'PEND') "
            + "AND PRADT.BILL_CYC_CD=:binderIdfromUi "
            + " AND PRADT.SP_ID=:sdoIdfromUI ");

    row.bindId("binderIdfromUi", ((StringId) (new BillCycle_Id(binderId))));
    row.bindId("sdoIdfromUI", ((StringId) (new ServicePoint_Id(sdoId))));
    if (notNull(row.firstRow())) {
      String countInStr = row.firstRow().getString("COUNTROWNUM");
      Integer rowCount = Integer.parseInt(countInStr);

      if (rowCount < 1) {
        // The issue date must not fall before the binder start time, the pre-audit issue date or
        // the latest read date. Example: start on the 1st, pre-audit issue on the 5th, last read
        // on the 8th and issue date on the 10th passes; a last read on the 12th fails, and the
        // error cites the 12th.
        if (notNull(binderInitDate) && issueDt.isSameOrAfter(binderInitDate)) {
          if (notNull(rspEndDate) && issueDt.isSameOrAfter(rspEndDate) && issueDt
              .isSameOrAfter(mtDateLast)) {
            Query<Cmchkpradt> preadtChkRow = createQuery(
                " from Cmchkpradt pradt where "
                    +
                    "pradt.billCycle.id=:binderIdfromUi "
                    + " and pradt.servicePointId=:sdoIdfromUI and "
                    + "pradt.binderStatus in (:prPend,:prPass) ");

            preadtChkRow.bindId("binderIdfromUi", (StringId) (new BillCycle_Id(binderId)));
            preadtChkRow.bindId("sdoIdfromUI", (StringId) (new ServicePoint_Id(sdoId)));
            preadtChkRow.bindLookup("prPend", BinderStatusLookup.constants.PR_PEND);
            preadtChkRow.bindLookup("prPass", BinderStatusLookup.constants.PASS_BINDER);
            List<Cmchkpradt> preAdtChkList = preadtChkRow.list();

            // Each matching record gets BILL_SEND, the current system time as its send time and
            // the requested issue date; setDTO writes the changes back to the entity. An empty
            // list leaves root empty with no error.
            for (Cmchkpradt prAdtRow : preAdtChkList) {
              Cmchkpradt_DTO pradtDto = prAdtRow.getDTO();
              pradtDto.setBinderStatus(BinderStatusLookup.constants.BILL_SEND);
              pradtDto.setSfbDateTime(this.getSystemDateTime());
              pradtDto.setIssueDate(issueDt);
              prAdtRow.setDTO(pradtDto);
              // Set inside the loop, so the IDs are returned only when at least one record was
              // updated.
              root.put(CmPreAdtBillSend_Gen.STRUCTURE.BINDER_ID, binderId);
              root.put(CmPreAdtBillSend_Gen.STRUCTURE.SDO_ID, sdoId);
            }

          } else if (notNull(mtDateLast)) {
            // When mtDateLast is null no error is added, and root comes back empty.
            this.addError(MessageRepository.rspValidationFailForIssueDt(mtDateLast.toString()));
          }
        } else if (notNull(mtDateLast)) {
          this.addError(MessageRepository.rspValidationFailForIssueDt(mtDateLast.toString()));
        }
      } else {
        // Reached when at least one read still has a blocking status.
        this.addError(MessageRepository.notEligibleForBillSend());
      }
    }

    return root;
  }

}
