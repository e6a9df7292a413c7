/*
 * Validates, on leaving a case status, that neither the utility nor the LPSC outstanding balance
 * of the case's account is negative. invoke gets the utility service agreement from CCBUtils and
 * the LPSC agreement from getLPSCSA. It totals each agreement's financial transactions with
 * getOutstngAmnt, then adds the same error message once for each negative total. The framework
 * must call setCase before invoke, because invoke reads the stored case without a null check. The
 * previous case status passed in is not kept or used.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * Exit status validation: raises an error when the utility or LPSC outstanding amount is negative.
 *
 */
public class CmValLpscNutilyAmountForOTS_Impl extends CmValLpscNutilyAmountForOTS_Gen implements ExitStatusValidationAlgorithmSpot {

    /**
     * Set by setCase and read by invoke; all other state is derived from it on each invoke.
     */
    ToDoCase toDoCase = null;
    String caseId = null;
    /**
     * Overwritten on every invoke with the case's account and passed on to both helper methods.
     */
    Account_Id account_Id = null;
    com.norritec.cm.domain.util.CCBUtils ccbUtils = null;


    /** The Constant logger. */
    private final static Logger logger = LoggerFactory.getLogger(CmValLpscNutilyAmountForOTS_Impl.class);

	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
	}

    /**
     * Stores nothing, so the checks below give the same result whatever status the case is
     * leaving.
     */
    @Override
    public void setPreviousCaseStatus(CaseStatus paramCaseStatus) {
        
    }


    @Override
    public void invoke() {

        logger.info("<<<<<<<<<<<<<<<<<<<<<start of the code>>>>>>>>>>>>>>>>>>");
        ccbUtils = new CCBUtils();
        // Serves as the comparison baseline and as the LPSC amount when the account has no LPSC
        // agreement.
        BigDecimal zero = new BigDecimal(0);
        account_Id = toDoCase.getAccountId();
        logger.info("Account id is >>>>>>>>>>>>>>>>>" + account_Id);
        ccbUtils = new CCBUtils();
        // The trimmed id is bound as saId in getOutstngAmnt together with the trimmed account id.
        String utilitySaStr = ccbUtils.getUtilitySA(toDoCase).getId().getIdValue().trim();
        logger.info("utility sa id is >>>>>>>>>>>>>>>>>" + utilitySaStr);
        BigDecimal principalAmt = getOutstngAmnt(account_Id.getIdValue().trim(), utilitySaStr);
        logger.info("utility sa amount is >>>>>>>>>>>>>>>>>" + principalAmt);
        String lpscSaStr = getLPSCSA(account_Id);
        logger.info("LPSC sa id is >>>>>>>>>>>>>>>>>" + lpscSaStr);
        // With no -LPSC agreement the LPSC check always passes; for example, no LPSC agreement and
        // a utility total of -50 give exactly one error.
        BigDecimal lpscAmt = lpscSaStr == null ? zero : getOutstngAmnt(account_Id.getIdValue().trim(), lpscSaStr.trim());
        logger.info("LPSC sa amount is >>>>>>>>>>>>>>>>>" + lpscAmt);


        // compareTo is a numeric test, so a total of exactly zero passes and only a strictly
        // negative balance fails.
        if (principalAmt.compareTo(zero) < 0) {
            logger.info("utility sa amount is less then zero >>>>>>>>>>>>>>>>>" + principalAmt);
            addError(MessageRepository.invalidLpscUtiltyAmountForOTS());
        }

        // Runs whether or not the utility check failed; if both totals are negative, the same
        // message is added twice.
        if (lpscAmt.compareTo(zero) < 0) {
            logger.info("LPSC sa amount is less then zero >>>>>>>>>>>>>>>>>" + lpscAmt);
            addError(MessageRepository.invalidLpscUtiltyAmountForOTS());
        }
        logger.info("All amount validations are true>>>>>>>>>>>>>>>>>");
    }



    /**
     * Sums cur_amt over the financial transactions of saId, but only when that agreement belongs
     * to accountId and has one of the five listed status flags. Types BS and AD count only when
     * they carry a non-blank bill id; BX, AX, PS and PX always count. NVL turns an empty match
     * into 0 instead of null. For example, an SA with a BS row of 100 and no bill id and a PS row
     * of -30 totals -30.
     */
    private BigDecimal getOutstngAmnt(String accountId, String saId) {

        PreparedStatement preparedStatement = null;
        BigDecimal totalAmnt = null;
        preparedStatement =
                createPreparedStatement(
                        "SELECT  NVL(SUM(cur_amt),0) cur_amt FROM  ci_ft ft "+
                        "WHERE  sa_id IN  "+
                        "( "+
                        "SELECT sa.sa_id FROM cisadm.ci_sa sa, ci_sa_type sat WHERE sa.acct_id = :acctId AND sat.sa_type_cd = sa.sa_type_cd AND ( sa.sa_status_flg  ='10' OR sa.sa_status_flg ='20' OR sa.SA_STATUS_FLG ='30' OR sa.SA_STATUS_FLG ='40' OR sa.SA_STATUS_FLG ='50' ) and SA.SA_ID=:saId "+
                        ") "+
                        "AND  ( ( ft.ft_type_flg IN ('BS', 'AD') AND trim(ft.bill_id) IS NOT NULL )  OR ft.ft_type_flg IN ('BX', 'AX', 'PS', 'PX') )");


        preparedStatement.bindString("acctId", accountId, "acct_id");
        preparedStatement.bindString("saId", saId, "saId");

        // The ungrouped aggregate gives one row, so the loop leaves totalAmnt holding that single
        // sum.
        List<SQLResultRow> sqlRowList = preparedStatement.list();
        for (SQLResultRow row : sqlRowList) {
            totalAmnt = row.getBigDecimal("CUR_AMT");
        }


        return totalAmnt;
    }



    /**
     * Returns the first service agreement of the account whose trimmed type code ends with
     * "-LPSC", or null if there is none. The query has no ordering, so when there are several,
     * the pick follows the list order.
     */
    private String getLPSCSA(Account_Id acct) {
        ServiceAgreement lpscSa = null;
        ServiceAgreement serviceAgreement = null;
        Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
        saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) acct.getEntity());


        Iterator saIterator = saQuery.list().iterator();
        while (saIterator.hasNext()) {
            serviceAgreement = (ServiceAgreement) saIterator.next();

            // Trimming first lets a type code padded with trailing spaces, such as "X-LPSC  ",
            // still match the suffix.
            if (serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-LPSC")) {
                lpscSa = serviceAgreement;
                break;
            }
        }

        // The id is returned untrimmed; invoke trims it before binding.
        return lpscSa == null ? null : lpscSa.getId().getIdValue();
    }

}
