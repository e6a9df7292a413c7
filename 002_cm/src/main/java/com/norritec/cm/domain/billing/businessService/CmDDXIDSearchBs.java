/*
 * Builds the search page of due date extensions waiting for approval that the signed-in supervisor
 * may act on, split into an account list (type DDX1) and a binder list (type DDX2). read first
 * counts matching extensions with an entity query, then fetches up to 30 of them with native SQL
 * filtered by the user's SDO characteristic. Each fetched row is reloaded as an entity so that its
 * DTO fills the page. The page also carries the total count and a page number derived from
 * CMFIELD5.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.api.lookup.DueDateExtentionFlagLookup;
import com.norritec.cm.api.lookup.DueDateExtentionStatusLookup;
import com.norritec.cm.domain.billing.businessComp.CmBinderComponent_Impl;
import com.norritec.cm.domain.billing.maintenanceObj.CmDueDateExtension;
import com.norritec.cm.domain.billing.maintenanceObj.CmDueDateExtension_DTO;
import com.norritec.cm.domain.billing.maintenanceObj.CmDueDateExtension_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmDDXIDSearchBs extends CmDDXIDSearchBs_Gen

{
  private static final Logger logger = LoggerFactory
      .getLogger(CmDDXIDSearchBs.class);

  String ddexId = null;

  String billId = null;

  Date newDueDt;

  String acctId;

  String binderId;

  String ddxStatusFlag;

  DataElement root = null;

  DataElement dataElement = null;

  DataElement listBodyA = null;

  DataElement listBodyB;

  ItemList<DataElement> acctIdList = null;

  ItemList<DataElement> binderIdList;

  static DataElement tempRoot = null;

  ItemList<DataElement> acctDetailLists;

  ItemList<DataElement> acctDetailList;

  DueDateExtentionFlagLookup dueDateExtType;

  DueDateExtentionStatusLookup dueDateExtStatusFlg;

  String dueDateExtPageId;

  Date currentDueDate;

  Date newDueDate;

  DateTime sysDateTime;

  Date sysDate;

  /**
   * Header values come in, and the count query is built from DDEX_TYPE_FLG. The SQL window is only
   * run when that count is non-zero, and one list entry is added per SQL row according to the row
   * entity's own extension flag.
   */
  @Override
  protected DataElement read(PageHeader header) throws ApplicationError

  {
    logger.info("Enter in CmDDXIDSearchBs:read...Start Time...".concat(
        String.valueOf(getSystemDateTime())));

    // This local shadows the dataElement field, so the field is left untouched and only this local
    // is filled and returned.
    DataElement dataElement = new DataElement();

    /* Getting values from Page Header */

    ddexId = getInputHeader().get(STRUCTURE.HEADER.DDEX_ID);
    acctId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
    binderId = getInputHeader().get(STRUCTURE.HEADER.BINDER_ID);
    logger.info("HEADER VALUE FETCHED");
    // The type flag decides which entity query, which native SQL and which output list are used
    // further down.
    dueDateExtType = (DueDateExtentionFlagLookup) getInputHeader().get(
        STRUCTURE.HEADER.DDEX_TYPE_FLG);

    // Get SDO for Supervisor

    User activeUser = getActiveContextUser();

    // The characteristics are only walked later, inside the branch where the count query found
    // rows.
    Set userCharSet = activeUser.getCharacteristics().asSet();

    Iterator userCharIterator = userCharSet.iterator();

    String userSdoValue = null;

    BigDecimal pageNumber = null;

    getInputHeader().get(STRUCTURE.HEADER.CMFIELD4);

    String cmField5Value = getInputHeader().get(STRUCTURE.HEADER.CMFIELD5);

    BigDecimal constantVal = new BigDecimal(30);

    // CMFIELD5 must hold a numeric string, otherwise the BigDecimal constructor throws before any
    // query runs.
    BigDecimal cmField5Number = new BigDecimal(cmField5Value);

    // Page number is the CMFIELD5 value divided by the page size of 30, for example "60" gives 2;
    // it is only echoed back in CMFIELD3.
    pageNumber = cmField5Number.divide(constantVal);

    PreparedStatement ps = null;

    Query<CmDueDateExtension_Id> getDueData = null;

    StringBuilder stQryDt = new StringBuilder();

    stQryDt.append("from CmDueDateExtension cmdudtext ");
    stQryDt.append(" where cmdudtext.dueDateExtentionStatus= :statusFlg1 ");

    // A type flag whose text is empty does not build a query and raises the unauthorized-user
    // error instead.
    if (!"".equalsIgnoreCase(dueDateExtType.toString())) {

      // Only an exact DDX1 (ignoring case and padding) picks the DDX1 filter; every other
      // non-empty value is queried as DDX2.
      if ("DDX1".equalsIgnoreCase(dueDateExtType.toString().trim())) {
        stQryDt
            .append(" and cmdudtext.dueDateExtentionFlag= 'DDX1' ");

      } else {
        stQryDt
            .append(" and cmdudtext.dueDateExtentionFlag= 'DDX2' ");

      }
      getDueData = createQuery(stQryDt.toString());
      getDueData.bindLookup("statusFlg1",
          DueDateExtentionStatusLookup.constants.SUBMIT_FOR_APPROVAL);

    } else {
      addError(MessageRepository.unAuthorizedUser());
    }

    // Only the entity id is selected, so list() yields extension ids, which are counted for
    // CMFIELD1 and reloaded in the loop below.
    getDueData.addResult("ddxid", "cmdudtext.id");

    List<CmDueDateExtension_Id> ddxIdList = getDueData.list();

    // With no pending extensions of this type, the SDO lookup and SQL are skipped and only the
    // zero count is returned.
    if (ddxIdList.size() != 0)

    {

      logger.info("Enter in CmDDXIDSearchBs:Query for Pagination.Start..");

      StringBuilder queryBuf = new StringBuilder();

      // If several characteristics have type SDO, the last one the set iterator returns wins;
      // without any, userSdoValue stays null and the trim or substring below throws.
      while (userCharIterator.hasNext())

      {
        UserCharacteristic userCharacteristic = ((UserCharacteristic) userCharIterator
            .next());
        if (userCharacteristic.getId().getCharacteristicTypeId().getIdValue()
            .trim().equalsIgnoreCase("SDO")) {

          userSdoValue = userCharacteristic.getSearchCharacteristicValue();

        }

      }
      String sdoBindValue;
      // DDX2 requests are matched to the supervisor through the binder detail rows that share the
      // request's bill cycle and carry the SDO id.
      if ("DDX2".equalsIgnoreCase(dueDateExtType.toString().trim())) {
        queryBuf
            .append(" SELECT rr.* from  (SELECT cmd.DDEX_ID,cmd.ddex_status_flg, cmd.acct_id, cmd.bill_cyc_cd, rownum Row_Num FROM cm_due_dt_ext cmd , cm_binder_detail dtl ");
        queryBuf
            .append(" WHERE cmd.DDEX_STATUS_FLG = '20' and cmd.ddex_Type_flg = 'DDX2'  and ");
        queryBuf
            .append(" dtl.bill_cyc_cd=cmd.bill_cyc_cd and ");
        queryBuf
            .append(" dtl.sdo_id= :sdoValue order by cmd.ddex_id) rr where ");
        // The window is always rows 1 to 30 of the ordered inner result, whatever page number was
        // computed above.
        queryBuf
            .append(" Row_Num BETWEEN '" + "1" + "' and '" + "30" + "' ");
        // Binder details are compared with the whole trimmed SDO value, while the DDX1 branch
        // drops its first three characters.
        sdoBindValue = userSdoValue.trim();

      }

      else {

        queryBuf
            .append(" SELECT rr.* from  (SELECT cmd.DDEX_ID,cmd.ddex_status_flg, cmd.acct_id , rownum Row_Num FROM cm_due_dt_ext cmd , ci_acct a ");
        queryBuf
            .append(" WHERE cmd.DDEX_STATUS_FLG = '20' and cmd.ddex_Type_flg = 'DDX1' and a.acct_id = cmd.acct_id and ");
        queryBuf
            .append(" substr(a.access_grp_cd,1,5) = :sdoValue ORDER BY cmd.ddex_id ) rr where ");
        queryBuf
            .append(" Row_Num BETWEEN '" + "1" + "' and '" + "30" + "' ");
        // The account access group starts with the SDO value without its first three characters
        sdoBindValue = userSdoValue.substring(3, userSdoValue.length());
      }

      ps = createPreparedStatement(queryBuf.toString());
      // Both SQL variants use the same named parameter, so one bind covers either branch.
      ps.bindString("sdoValue", sdoBindValue, null);

      List<SQLResultRow> sqlRowList = null;
      sqlRowList = ps.list();
      logger
          .info("Size :***".concat(String.valueOf(sqlRowList.size())));
      // An empty SQL result means the supervisor's SDO matches none of the pending requests, which
      // is reported as an error below.
      if (!sqlRowList.isEmpty()) {

        // Both lists are created on the returned element even though each request fills only one
        // of them.
        binderIdList = dataElement
            .newList(STRUCTURE.list_IND_BINDER.name);
        acctIdList = dataElement
            .newList(STRUCTURE.list_IND_ACCT.name);

        // This pass walks every id from the count query, not only the 30 rows shown, loading each
        // entity to check its bill cycle.
        for (CmDueDateExtension_Id ddxid : ddxIdList) {

          CmDueDateExtension_Id cmDueDateExtId = new CmDueDateExtension_Id(
              ddxid.getIdValue().trim());
          CmDueDateExtension_DTO cmDueDateExtDTO = (cmDueDateExtId
              .getEntity()).getDTO();

          // check 1:bill cycle code
          if (isNull(cmDueDateExtDTO.getBillCycle())) {
            logger
                .info("no Bill Cycle Code Identified...");
            // A request without a bill cycle raises the missing bill cycle error.
            addError(MessageRepository.noBillCycCodeDef(cmDueDateExtDTO
                .getBillCycle()));
          }
          // The returned id list is not kept; the call is made once per request for its own
          // effect.
          new CmBinderComponent_Impl()
              .getPreAdtChkIdList(new BillCycle_Id(cmDueDateExtDTO
                  .getBillCycle()));

        }
        logger
            .info("Here");
        if (sqlRowList.size() > 0) {
          // Each SQL row is reloaded through its DDEX_ID so that all displayed fields come from
          // the entity DTO rather than the few selected columns.
          for (SQLResultRow sqlrow : sqlRowList) {
            CmDueDateExtension_Id cmDueDateExtId = new CmDueDateExtension_Id(
                String.valueOf(sqlrow.getString("DDEX_ID")).trim());
            CmDueDateExtension_DTO cmDueDateExtDTO = (cmDueDateExtId
                .getEntity()).getDTO();

            // The entity's own flag, trimmed, chooses the target list, so a row lands in the
            // account list only when it is DDX1.
            if (cmDueDateExtDTO.getDueDateExtentionFlag().trimmedValue()
                .equals("DDX1")) {

              dataElement
                  .put(STRUCTURE.DDEX_TYPE_FLG,
                      cmDueDateExtDTO.getDueDateExtentionFlag());

              // CMFIELD1 always holds the full count from the entity query, for example 45 pending
              // requests, even though at most 30 rows are listed; it is rewritten with the same
              // value for every row.
              dataElement
                  .put(STRUCTURE.CMFIELD1,
                      String.valueOf(ddxIdList.size()));
              dataElement
                  .put(STRUCTURE.CMFIELD3,
                      String.valueOf(pageNumber));

              // newDataElement appends a fresh entry to the account list, giving one entry per SQL
              // row.
              listBodyA = acctIdList.newDataElement();

              listBodyA
                  .put(STRUCTURE.list_IND_ACCT.ACCT_ID,
                      cmDueDateExtDTO.getAccountId());

              listBodyA
                  .put(STRUCTURE.list_IND_ACCT.CURRENT_DUE_DT,
                      cmDueDateExtDTO.getCurrentDueDate());
              listBodyA
                  .put(STRUCTURE.list_IND_ACCT.NEW_DUE_DT,
                      cmDueDateExtDTO.getNewDueDate());

              listBodyA
                  .put(STRUCTURE.list_IND_ACCT.BILL_ID,
                      cmDueDateExtDTO.getBillId());
              listBodyA
                  .put(STRUCTURE.list_IND_ACCT.DDEX_ID,
                      String.valueOf(sqlrow.getString("DDEX_ID")).trim());

              listBodyA
                  .put(STRUCTURE.list_IND_ACCT.CRE_DTTM,
                      cmDueDateExtDTO.getCreationDateTime());
              listBodyA
                  .put(STRUCTURE.list_IND_ACCT.CREATED_BY,
                      cmDueDateExtDTO.getCreatedBy());
              // The completion date and approver are only set when a completion timestamp exists,
              // so pending requests leave both fields empty.
              if (cmDueDateExtDTO.getCompletedDatetime() != null) {
                listBodyA
                    .put(STRUCTURE.list_IND_ACCT.HIDDEN_NEW_DUE_DT,
                        cmDueDateExtDTO.getCompletedDatetime().getDate());
                listBodyA
                    .put(STRUCTURE.list_IND_ACCT.APPROVED_BY,
                        cmDueDateExtDTO.getApprovedBy());

              }
              listBodyA
                  .put(STRUCTURE.list_IND_ACCT.DDEX_STATUS_FLG,
                      cmDueDateExtDTO.getDueDateExtentionStatus());
              listBodyA
                  .put(STRUCTURE.list_IND_ACCT.DDEX_TYPE_FLG,
                      cmDueDateExtDTO.getDueDateExtentionFlag());
              listBodyA
                  .put(STRUCTURE.list_IND_ACCT.NARRATION,
                      cmDueDateExtDTO.getNarration());
              listBodyA
                  .put(STRUCTURE.list_IND_ACCT.REJECT_REASON,
                      cmDueDateExtDTO.getRejectReason());

            }
            // The DDX2 test is separate, not an else branch, so a row whose flag is neither DDX1
            // nor DDX2 adds no entry.
            if (cmDueDateExtDTO.getDueDateExtentionFlag().trimmedValue()
                .equals("DDX2")) {

              dataElement
                  .put(STRUCTURE.DDEX_TYPE_FLG,
                      cmDueDateExtDTO.getDueDateExtentionFlag());

              dataElement
                  .put(STRUCTURE.CMFIELD1,
                      String.valueOf(ddxIdList.size()));
              dataElement
                  .put(STRUCTURE.CMFIELD3,
                      String.valueOf(pageNumber));
              listBodyB = binderIdList.newDataElement();

              // The binder list shows the request's bill cycle in its BINDER_ID column.
              listBodyB
                  .put(STRUCTURE.list_IND_BINDER.BINDER_ID,
                      cmDueDateExtDTO.getBillCycle());
              listBodyB
                  .put(STRUCTURE.list_IND_BINDER.CURRENT_DUE_DT,
                      cmDueDateExtDTO.getCurrentDueDate());

              listBodyB
                  .put(STRUCTURE.list_IND_BINDER.NEW_DUE_DT,
                      cmDueDateExtDTO.getNewDueDate());
              listBodyB
                  .put(STRUCTURE.list_IND_BINDER.DDEX_ID,
                      String.valueOf(sqlrow.getString("DDEX_ID")).trim());

              listBodyB
                  .put(STRUCTURE.list_IND_BINDER.CRE_DTTM,
                      cmDueDateExtDTO.getCreationDateTime());
              listBodyB
                  .put(STRUCTURE.list_IND_BINDER.CREATED_BY,
                      cmDueDateExtDTO.getCreatedBy());
              // As in the account list, completion details are only filled for requests that have
              // a completion timestamp.
              if (cmDueDateExtDTO.getCompletedDatetime() != null) {
                listBodyB
                    .put(STRUCTURE.list_IND_BINDER.HIDDEN_NEW_DUE_DT,
                        cmDueDateExtDTO.getCompletedDatetime().getDate());
                listBodyB
                    .put(STRUCTURE.list_IND_BINDER.APPROVED_BY,
                        cmDueDateExtDTO.getApprovedBy());

              }
              listBodyB
                  .put(STRUCTURE.list_IND_BINDER.DDEX_STATUS_FLG,
                      cmDueDateExtDTO.getDueDateExtentionStatus());

              listBodyB
                  .put(STRUCTURE.list_IND_BINDER.DDEX_TYPE_FLG,
                      cmDueDateExtDTO.getDueDateExtentionFlag());
              listBodyB
                  .put(STRUCTURE.list_IND_BINDER.NARRATION,
                      cmDueDateExtDTO.getNarration());
              listBodyB
                  .put(STRUCTURE.list_IND_BINDER.REJECT_REASON,
                      cmDueDateExtDTO.getRejectReason());

            }
            sqlrow = null;

          }
        } else {
          addError(MessageRepository.invalidSDO());
        }

      } else {
        // Pending requests exist but none match this SDO, so the error is raised and the count and
        // page number are still set.
        addError(MessageRepository
            .customMessage("No Record exists for this SDO ", "", "", "", ""));
        dataElement
            .put(STRUCTURE.CMFIELD1, String.valueOf(ddxIdList.size()));
        dataElement
            .put(STRUCTURE.CMFIELD3, String.valueOf(pageNumber));

      }
    } else {
      // No pending requests of this type: CMFIELD1 is "0" and neither list nor CMFIELD3 is set.
      dataElement
          .put(STRUCTURE.CMFIELD1, String.valueOf(ddxIdList.size()));

    }

    logger.info("Enter in CmDDXIDSearchBs:read...End Time...".concat(
        String.valueOf(getSystemDateTime())));

    // The local element is returned with the count, the page number and whichever lists were
    // filled.
    return dataElement;

  }
}
