/*
 * Validates an account's service agreements when a case enters a status. invoke finds the newest
 * electric master SA, meaning one whose SA type has the MASTERSA characteristic set to Y. It adds
 * an error unless that SA is stopped, reactivated or closed and has a closing bill segment in
 * status 50. It then sets stopped SAs of the four listed types back to active when their current
 * and payoff balances differ. Through currentAmountSum it sums the current amounts of the master
 * SAs, their related SAs and the LPS SA, and it rejects the case when any listed SA's amount has
 * the opposite sign to the total. Results are reported only through addError.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmValidateAcdAndMtrSecurityRefund_Impl extends CmValidateAcdAndMtrSecurityRefund_Gen
        implements EnterStatusValidationAlgorithmSpot {

    private Logger logger = LoggerFactory.getLogger(CmValidateAcdAndMtrSecurityRefund_Impl.class);

    ToDoCase toDoCase;
    Date date;
    ServiceAgreement_Id currentMasterSAId;
    CmCommonBusinessComp_Impl commomBusinessComp = null;
    /**
     * These running amounts and lists are instance fields: currentAmountSum adds into
     * totalcurrentAmount and saList, and invoke reads them afterwards, so they carry state between
     * the two calls.
     */
    BigDecimal currBalanceSa = new BigDecimal("0");
    BigDecimal payOffBalanceSa = new BigDecimal("0");
    BigDecimal totToBillofSa = new BigDecimal("0");
    BigDecimal totalcurrentAmount = new BigDecimal("0");
    StringBuilder saIdListStr = new StringBuilder();
    ArrayList<ServiceAgreement_Id> saList = new ArrayList<ServiceAgreement_Id>();
    Account_Id accountId = null;

    @Override
    public void invoke() {
        accountId = toDoCase.getAccountId();
        commomBusinessComp = new CmCommonBusinessComp_Impl();
        // The MASTERSA characteristic type entity is what isValidSAType tests each SA type
        // against.
        CharacteristicType_Id charId = new CharacteristicType_Id("MASTERSA");
        currentMasterSAId = getMasterSA(accountId, charId.getEntity());

        // The master SA must be stopped, reactivated or closed and have a closing
        // bill segment in status 50.
        if (isNull(currentMasterSAId) || (!currentMasterSAId.getEntity().getStatus().isStopped()
                && !currentMasterSAId.getEntity().getStatus().isReactivated()
                && !currentMasterSAId.getEntity().getStatus().isClosed())) {
            // Because of the ||, a missing master SA skips the status checks, so getEntity is
            // never called on a null id.
            addError(MessageRepository.customMessage("Master SA should be", "Stopped/Closed/Reactivate",
                    " with closing bill", "", ""));
        } else {
            // This query runs only when the master SA exists and has an allowed status, so each
            // failing path adds the shared message once. It needs a bill segment flagged as
            // closing (CLOSING_BSEG_SW = 'Y') with status 50.
            String validateSADetails = "select BSEG_ID from ci_bseg where SA_ID=:saId and CLOSING_BSEG_SW='Y' and bseg_stat_flg='50'";
            PreparedStatement prepSaQuery = createPreparedStatement(validateSADetails);
            prepSaQuery.bindId("saId", currentMasterSAId);
            if (isNull(prepSaQuery.firstRow())) {
                addError(MessageRepository.customMessage("Master SA should be", "Stopped/Closed/Reactivate",
                        " with closing bill", "", ""));
            }
        }
        int count = 0;

        // Only SAs with these four SA type codes are considered for reactivation; stopped SAs of
        // other types are left unchanged.
        String fetchSaDetails = "select SA_ID,SA_TYPE_CD from ci_sa where ACCT_ID=:acctId and sa_type_cd IN ('ACD-E','ACD-NE','MT-S-E','MT-S-NE')";
        PreparedStatement prepSaQuery = createPreparedStatement(fetchSaDetails);
        prepSaQuery.bindId("acctId", accountId);
        List<SQLResultRow> saRes = prepSaQuery.list();

        String subSa = null;
        for (SQLResultRow row : saRes) {
            subSa = row.getString("SA_ID").trim();
            ServiceAgreement_Id saIdCheck = new ServiceAgreement_Id(subSa);
            if (saIdCheck.getEntity().getStatus().isStopped()) {
                // Example: a current balance of 120.00 and a payoff balance of 100.00 differ, so
                // the SA is set to active, while equal balances leave it stopped.
                currBalanceSa = saIdCheck.getEntity().getCurrentBalance().getAmount();
                payOffBalanceSa = saIdCheck.getEntity().getPayoffBalance().getAmount();
                totToBillofSa = saIdCheck.getEntity().getTotalAmountToBill().getAmount();
                // Making all stopped SA's as active if current amount and payoff balance are
                // not same.
                if (!currBalanceSa.equals(payOffBalanceSa)) {
                    ServiceAgreement_DTO serviceAgreement_DTO = saIdCheck.getEntity().getDTO();
                    serviceAgreement_DTO.setEndDate(date);
                    serviceAgreement_DTO.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
                    // setDTO writes the changed end date and status back onto the SA entity.
                    saIdCheck.getEntity().setDTO(serviceAgreement_DTO);
                }
            }
        }
        // This must run before the sign check below, because it fills the saList and
        // totalcurrentAmount that the check reads.
        currentAmountSum();

        // Counts the SAs in saList by the sign of their current amount, and a zero amount counts
        // in neither. An SA listed more than once, such as the LPS SA, is counted each time.
        Iterator<ServiceAgreement_Id> itr = saList.iterator();
        int countPos = 0; // positive balance SA
        int countNeg = 0; // negative balance SA
        while (itr.hasNext()) {
            ServiceAgreement_Id saId = itr.next();
            ServiceAgreementBalanceData saBalanceData = saId.getEntity().getFinancialBalances();
            BigDecimal amt = saBalanceData.getCurrentAmount().getAmount();
            if ((amt.compareTo(new BigDecimal("0")) > 0)) {
                countPos++;
            } else if (amt.compareTo(new BigDecimal("0")) < 0) {
                countNeg++;
            }
        }
        // Example: a total of 100 from amounts 150 and -50 gives countNeg 1 and an error; a total
        // of -20 from 30 and -50 gives countPos 1 and an error. A total of exactly zero never
        // raises this error, whatever the signs.
        if ((totalcurrentAmount.compareTo(new BigDecimal("0")) > 0) && (countNeg > 0)) {
            addError(MessageRepository.customMessage("All SA,s Amount should be ", "greater than or equal to Zero", "",
                    "", ""));
        } else if ((totalcurrentAmount.compareTo(new BigDecimal("0")) < 0) && (countPos > 0)) {
            addError(MessageRepository.customMessage("All SA,s Amount should be ", "greater than or equal to Zero", "",
                    "", ""));
        }
    }

    /**
     * Adds to totalcurrentAmount and saList the current amount of each master SA, of every SA
     * sharing its SA relationship, and of the account's LPS SA, if it has one. The LPS SA is added
     * once per master SA.
     */
    private void currentAmountSum() {

        logger.info("*****Inside Invoke CmCheckDefaulterForRefund_Impl--Start method currentAmountSum********");
        String subSaId1 = null;
        String subSaIdType1 = null;
        BigDecimal currentAmount = new BigDecimal("0");
        commomBusinessComp = new CmCommonBusinessComp_Impl();
        CharacteristicType_Id masterSaChar = new CharacteristicType_Id("MASTERSA");
        // Applies the same electric and MASTERSA test as getMasterSA, but keeps every matching SA
        // instead of only the first.
        List<ServiceAgreement_Id> saIdList = getMasterSAList(toDoCase.getAccountId(), masterSaChar.getEntity());
        Iterator<ServiceAgreement_Id> itr = saIdList.iterator();
        while (itr.hasNext()) {
            ServiceAgreement_Id saId = itr.next();

            // The master SA's own amount is added before its related SAs, so the total covers the
            // master and all its relations.
            ServiceAgreementBalanceData saBalanceDataMaster = saId.getEntity().getFinancialBalances();
            totalcurrentAmount = totalcurrentAmount.add(saBalanceDataMaster.getCurrentAmount().getAmount());
            saList.add(saId);

            // Related SAs are those whose SA_REL_ID equals the one recorded for the master SA in
            // CI_SA_REL; the scalar subquery expects at most one such row.
            PreparedStatement prepSaQuery = createPreparedStatement("select SA_ID,SA_TYPE_CD from CI_SA where sa_rel_id=(select SA_REL_ID from CI_SA_REL where sa_id=:saId)");
            if (null != prepSaQuery) {
                prepSaQuery.bindId("saId", saId);
                List<SQLResultRow> rows = prepSaQuery.list();
                for (SQLResultRow row : rows) {
                    subSaId1 = row.getString("SA_ID");
                    subSaIdType1 = row.getString("SA_TYPE_CD").substring(0, 2);
                    ServiceAgreement_Id subSaIdNew1 = new ServiceAgreement_Id(subSaId1);
                    ServiceAgreementBalanceData saBalanceData = subSaIdNew1.getEntity().getFinancialBalances();
                    currentAmount = saBalanceData.getCurrentAmount().getAmount();
                    totalcurrentAmount = totalcurrentAmount.add(currentAmount);
                    saList.add(subSaIdNew1);
                }
                ServiceAgreement_Id lpscSa = commomBusinessComp.getServiceAgreementId("LPS", toDoCase.getAccountId());
                if (notNull(lpscSa)) {
                    ServiceAgreementBalanceData saBalanceDataLPS = lpscSa.getEntity().getFinancialBalances();
                    currentAmount = saBalanceDataLPS.getCurrentAmount().getAmount();
                    totalcurrentAmount = totalcurrentAmount.add(currentAmount);
                    saList.add(lpscSa);
                }
            }

        }
        logger.info("*****Inside Invoke CmCheckDefaulterForRefund_Impl--End method currentAmountSum********");

    }

    /**
     * Returns the first SA, in the query's start-date order, whose service type is E and whose SA
     * type passes isValidSAType with the given characteristic, or null when none qualifies or the
     * account has no SAs.
     */
    private ServiceAgreement_Id getMasterSA(Account_Id accId, CharacteristicType masterSA) {
        ServiceAgreement_Id saId = null;
        ServiceAgreement_Id eligibleSAId = null;
        int count = 0;
        String serviceType = null;
        // The start date is added as a result column only so that the rows can be ordered by it.
        Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
        saQuery.bindId("accountID", accId);
        saQuery.addResult("sa_id", "sa.id");
        saQuery.addResult("start_date", "sa.startDate");
        saQuery.orderBy("start_date", -1);

        if (saQuery.listSize() > 0) {
            // Picks the latest (by start date) electric SA whose SA type is flagged as master.
            List<QueryResultRow> rows = saQuery.list();
            for (QueryResultRow row : rows) {
                saId = (ServiceAgreement_Id) row.get("sa_id");
                // The service type id is trimmed and compared to E ignoring case before the more
                // costly characteristic scan runs.
                serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();
                if ("E".equalsIgnoreCase(serviceType) && isValidSAType(saId, masterSA)) {
                    eligibleSAId = saId;
                    break;
                }
            }
        }
        return eligibleSAId;
    }

    /**
     * Returns true as soon as the SA type carries a characteristic of the given type whose trimmed
     * value is Y in any case. A matching type with another value keeps the search going, and no
     * match gives false. Example: MASTERSA ' y ' passes, while MASTERSA 'N' does not.
     */
    private Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType) {

        ServiceAgreementType serviceAgreementType = saId.getEntity().getServiceAgreementType();
        Set<ServiceAgreementTypeCharacteristic> saTypeCharSet = serviceAgreementType.getCharacteristics().asSet();
        Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saTypeCharSet.iterator();
        while (saTypeCharItr.hasNext()) {
            ServiceAgreementTypeCharacteristic saTypeChar = saTypeCharItr.next();
            if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim()
                    .equalsIgnoreCase(charType.getId().getIdValue().trim())) {
                if (saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y")) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Uses the same query and filter as getMasterSA but collects every match in start-date order.
     * It returns an empty list when the account has no SAs or none qualify.
     */
    private List<ServiceAgreement_Id> getMasterSAList(Account_Id accId, CharacteristicType masterSA) {
        ServiceAgreement_Id saId = null;
        ArrayList<ServiceAgreement_Id> masterSAList = new ArrayList<ServiceAgreement_Id>();
        int count = 0;
        String serviceType = null;
        Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
        saQuery.bindId("accountID", accId);
        saQuery.addResult("sa_id", "sa.id");
        saQuery.addResult("start_date", "sa.startDate");
        saQuery.orderBy("start_date", -1);

        if (saQuery.listSize() > 0) {
            List<QueryResultRow> rows = saQuery.list();
            for (QueryResultRow row : rows) {
                saId = (ServiceAgreement_Id) row.get("sa_id");
                serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();
                if ("E".equalsIgnoreCase(serviceType) && isValidSAType(saId, masterSA)) {
                    masterSAList.add(saId);
                    count++;
                }
            }
        } else {
            return masterSAList;
        }
        return masterSAList;
    }

    /**
     * This validation never picks a next status or transition, so these getters return null.
     */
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
    public void setCase(ToDoCase paramToDoCase) {
        toDoCase = paramToDoCase;
    }

    @Override
    public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
    }

}
