/*
 * Enter-status algorithm that acts only for cases whose log contains a CM_BRREQ status. For such a
 * case, it finds the date the case was logged in CM_INITIATE and looks in CM_BR for a revised bill
 * for the case's account with status flag 60, created on or after that date. If one is found, its
 * id is stored on the case as a REBL_ID characteristic; otherwise an error asks for bill revision.
 * setCase must precede invoke, and the getters return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CmCheckBRStatusForOtsEnterStatus_Impl extends
        CmCheckBRStatusForOtsEnterStatus_Gen implements EnterStatusAlgorithmSpot {

    ToDoCase toDoCase = null;
    String caseId = null;
    Account_Id account_Id = null;
    PreparedStatement checkBrPstmt = null;
    String revisedBillId = null;
    CCBUtils ccbUtils = null;
    /**
     * Becomes true once a CM_BRREQ log is found. Nothing in invoke sets it back to false.
     */
    boolean isBRRequired = false;

    private static final Logger logger = LoggerFactory
            .getLogger(CmCheckBRStatusForOtsEnterStatus_Impl.class);

    @Override
    public String getNextCaseStatus() {
        return null;
    }

    @Override
    public String getNextTransCondition() {
        return null;
    }

    @Override
    public Bool getShouldAutoTransition() {
        return null;
    }

    @Override
    public void setCase(ToDoCase arg0) {
        toDoCase = arg0;

    }

    @Override
    public void setCaseOriginalStatus(CaseStatus arg0) {
        
    }

    @Override
    public void invoke() {
        ccbUtils = new CCBUtils();
        SQLResultRow row = null;
        caseId = toDoCase.getId().getIdValue();
        account_Id = toDoCase.getAccountId();
        logger.info("caseId >>>>>>> " + caseId);
        // The logs are walked in the set's iteration order, and the loop stops at the first
        // CM_BRREQ entry. Without one, invoke ends with no query and no error.
        Set<CaseLog> caseLogList = toDoCase.getLogs().asSet();
        Iterator<CaseLog> caseLogItr = caseLogList.iterator();
        CaseLog caseLog = null;
        String caseStatus = null;
        while (caseLogItr.hasNext()) {
            caseLog = caseLogItr.next();

            // The status code is trimmed and compared case-insensitively, so a value such as
            // "cm_brreq " also matches.
            caseStatus = caseLog.getCaseStatus().fetchIdStatus().trim();
            logger.info("caseStatus >>>>>>>> " + caseStatus);
            if (caseStatus.equalsIgnoreCase("CM_BRREQ")) {
                isBRRequired = true;
                break;
            }

        }
        if (isBRRequired) {
            // This is text in YYYY-MM-DD form, or null when the case has no CM_INITIATE log.
            String caseLogDateTime = getCaseLogDate(caseId);
            // TO_DATE turns the day text back into the start of that day. Any bill revision
            // created at any time on the CM_INITIATE day therefore qualifies.
            checkBrPstmt = createPreparedStatement("SELECT REVISED_BILL_ID FROM CM_BR WHERE ACCT_ID =:acctId"
                    + " AND BR_STATUS_FLG='60' "
                    + "AND CREATED_DTTM>=  TO_DATE(:logDate"
                    + " ,'YYYY-MM-DD')");
            if (notNull(checkBrPstmt)) {
                checkBrPstmt.bindString("acctId", account_Id.getIdValue(), "ACCT_ID");
                checkBrPstmt.bindString("logDate", caseLogDateTime, null);
                // Only the first returned row is used when several bill revisions match.
                row = checkBrPstmt.firstRow();
            }
            if (notNull(row)) {
                revisedBillId = row.getString("REVISED_BILL_ID");
            }
            if (notNull(revisedBillId)) {
                // The revised bill id is attached to the case under the REBL_ID characteristic
                // type through CCBUtils.createCaseChar.
                ccbUtils.createCaseChar(
                        new CharacteristicType_Id(
                                "REBL_ID").getEntity(), toDoCase, "70",
                        revisedBillId);
            } else {
                // This is reached when no qualifying bill revision row exists or its
                // REVISED_BILL_ID is null.
                addError(MessageRepository
                        .ncCaseExitMonitor("Please perform bill revision "));
            }
        }
    } 

    /**
     * Formats the CM_INITIATE log time of the given case as YYYY-MM-DD in SQL. It takes the first
     * returned row and returns null when there is none.
     */
    private String getCaseLogDate(String caseId) {
        String caseLogDt = null;
        StringBuilder caseLogDate = new StringBuilder();
        caseLogDate
                .append(" SELECT TO_CHAR(LOG_DTTM,'YYYY-MM-DD') LOG_DTTM FROM CI_CASE_LOG WHERE CASE_STATUS_CD='CM_INITIATE' AND ")
                .append(" CASE_ID=:caseId");
        PreparedStatement caseLogStmt = createPreparedStatement(caseLogDate
                .toString());
        caseLogStmt.bindString("caseId", caseId, "CASE_ID");
        SQLResultRow row = caseLogStmt.firstRow();
        if (notNull(row)) {
            caseLogDt = row.getString("LOG_DTTM");

        }
        logger.info("Query >>>>>>>>>>>> " + caseLogDate.toString());
        return caseLogDt;
    }

}
