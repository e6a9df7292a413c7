/*
 * Raises the security deposit on an account's deposit SA to an amount taken from a case
 * characteristic. invoke reads that amount through the characteristic type named by soft parameter
 * 0. It then calls getServiceAgreeMents, which finds the deposit SA and, as a side effect, stores
 * its current total to bill in existingDepositMoney. The old amount is recorded on the case as an
 * OLD_SEC characteristic, an error is added when the new amount is not higher, and the SA's total
 * amount to bill is set to the new amount. setCase must be called before invoke; the next status,
 * transition condition and auto-transition getters all return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

/**
 *
 * Sub Algorithm to add security amount to existing SA
 *
 */

public class CmAddSecurityAmount_Impl extends CmAddSecurityAmount_Gen
        implements EnterStatusAlgorithmSpot {

    ToDoCase toDoCase = null;
    Account_Id accountId = null;
    CCBUtils ccbUtils = null;
    String securityAmtFrmChar = null;
    /**
     * Written by getServiceAgreeMents and read afterwards in invoke, so that call must come first.
     */
    Money existingDepositMoney = null;

    private static final Logger logger = LoggerFactory
            .getLogger(CmAddSecurityAmount_Impl.class);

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
        this.toDoCase = paramToDoCase;
    }

    @Override
    public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
    }

    @Override
    public void invoke() {
        String depositSA = null;
        Money securityAmtBigDec = null;
        ccbUtils = new CCBUtils();
        accountId = this.toDoCase.getAccountId();
        securityAmtFrmChar = ccbUtils.getCaseCharVal(getTPayAmount(),
                this.toDoCase);
        CharacteristicType_Id oldSecurityAmountCharTypeId = new CharacteristicType_Id(
                "OLD_SEC");

        // A null or empty characteristic value skips all work, leaving the deposit SA unchanged.
        if (notNull(securityAmtFrmChar)
                && !securityAmtFrmChar.equalsIgnoreCase("")) {
            depositSA = getServiceAgreeMents(accountId);
            logger.info("Existing >>>>>>>>>>>>  " + existingDepositMoney);

            securityAmtBigDec = new Money(securityAmtFrmChar);
            logger.info("New  Deposite Amount >>>>>> " + securityAmtBigDec);

            if (notNull(existingDepositMoney)) {
                // The OLD_SEC characteristic is written only when that characteristic type exists,
                // with sequence 1 and the existing amount as text.
                if (notNull(oldSecurityAmountCharTypeId.getEntity())) {
                    ccbUtils.createCaseChar(
                            oldSecurityAmountCharTypeId
                                    .getEntity(), this.toDoCase,
                            BigInteger.ONE.toString(), existingDepositMoney
                                    .getAmount().toString());
                }
                // Adds the error when the existing amount is greater than or equal to the new one.
                // Example: an existing 500 with a new 500 or 400 fails; a new 600 passes.
                if (existingDepositMoney.getAmount()
                        .compareTo(securityAmtBigDec.getAmount()) == 1
                        || existingDepositMoney.getAmount().compareTo(
                                securityAmtBigDec.getAmount()) == 0) {
                    addError(MessageRepository.eistingSDAgreatethanNewSAD());
                }
            }
            if (notNull(depositSA)) {
                // The SA is updated by reading its DTO, setting the new total amount to bill and
                // writing the DTO back.
                ServiceAgreement_DTO agreement_DTO = (new ServiceAgreement_Id(
                        depositSA).getEntity()).getDTO();
                agreement_DTO.setTotalAmountToBill(securityAmtBigDec);
                (new ServiceAgreement_Id(depositSA)
                        .getEntity()).setDTO(agreement_DTO);
            }
        }
    }

    private String getServiceAgreeMents(Account_Id account) {
        logger.info("******Start getServiceAgreeMents Method **************");
        String securityDepositId = null;
        Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct ");
        saQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) account
                .getEntity());
        List<ServiceAgreement> saList = saQuery.list();
        if (notNull(saList)) {
            // Every SA of the account is scanned; when several have a type ending in -DEP, the
            // last one in list order wins, both for the returned id and the stored amount.
            for (ServiceAgreement agreement : saList) {
                if (agreement.getServiceAgreementType().getId().getSaType()
                        .toString().trim().endsWith("-DEP")) {

                    securityDepositId = agreement.getId().getIdValue();
                    logger.info("Deposite SA ID >>>>..> " + securityDepositId);
                    existingDepositMoney = agreement.getTotalAmountToBill();
                }
            }
        }
        // Returns null when the account has no SA of a -DEP type.
        return securityDepositId;
    }

}
