/*
 * Cancels dishonoured (NSF) cheque payments picked on a grid and opens a case for each one. change
 * walks each selected row. A tender is cancelled when it passes the lockbox subdivision check, or
 * when it carries a TD_ID characteristic on a non-lockbox source. Cancelling a tender also cancels
 * its payment, posts an NSF adjustment and a rounded LPSC adjustment, and sets the LASTCHK flag on
 * the account. The CM_CASE_INIT service script then runs for the row. Row values reach the helper
 * methods through instance fields, not parameters, so callcellationProcess and the adjustment
 * helpers must run only after change has loaded the current row; change also stores the processed
 * pay event IDs in tempRoot for read to return.
 */
package com.norritec.cm.domain.collection.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.ccb.domain.adjustment.adjustment.CreateFrozenAdjustment;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason_Id;
import com.norritec.ccb.domain.admin.tenderSource.entity.TenderSource;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters_Impl;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_Id;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.domain.collection.businessComp.CmPayCancelSoa_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Builds on the generated base class, whose STRUCTURE constants name the page and grid fields read
 * and written here.
 */
public class CmChequeCancelWithNsf extends CmChequeCancelWithNsf_Gen {
    /**
     * change fills this and read reads it back; one value is held per instance.
     */
    DataElement tempRoot = null;
    /**
     * Grid rows of the latest change call; each row carries a pay event, account, selection
     * switch, payment amount and cheque number.
     */
    ItemList<DataElement> chequeDetailList;
    DataElement root = null;
    /**
     * payEventId, payTenderId, accountId and paymentAmt are overwritten for every grid row and
     * read by callcellationProcess and the adjustment helpers, so they hold only the row being
     * processed.
     */
    String payEventId; // Pay Event ID in Grid as payId
    String payTenderId; // Pay Tender ID from Backend.
    String accountId; // UI field
    /**
     * Master SA found by callcellationProcess; createFrozenAdjustment posts the NSF adjustment
     * against it.
     */
    ServiceAgreement mstServiceAgriment;
    Bool paySw;
    String payId; // Payment ID fetched from Backend
    String paymentAmt;
    String billCycleId; // For Fetching Account BillCycle ID
    BinderMonthLookup binderMonth; // To fill From BinderMonth.
    String fcoValue;
    Double lpscValue;
    /**
     * Reset to null by createLpscAdjustment and set only when a feature option matches the binder
     * month; it stays null when none matches, and the LPSC adjustment is then skipped.
     */
    Money lpscAmt;
    /**
     * Set from accountId in callcellationProcess before the adjustment helpers and the
     * characteristic step read it.
     */
    Account_Id acctId;
    Double futConValue;
    Double payAmt;
    PaymentTenderCharacteristic payTndrChar = null;
    CharacteristicType_Id payTndrCharId = null;
    String payTndrCharacteristicType = null;
    String checkNumber = null; // Check Number from the Grid
    Date chequeDate = null; // Header of Cheque Date
    int count = 0;
    List resultList = new ArrayList();
    CmPayCancelSoa_Impl cancelPay = new CmPayCancelSoa_Impl();
    public static Logger logger = LoggerFactory.getLogger(CmChequeCancelWithNsf.class);

    /**
     * Returns an empty element until change has run on this instance. After that it carries the
     * pay event ID of the last grid row, whether or not that row was selected.
     */
    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {

        root = new DataElement();
        if (tempRoot == null) {
            return root;
        }
        String payEventId1 = tempRoot.get(STRUCTURE.PAY_EVENT_ID1);
        String payEvId = tempRoot.get(STRUCTURE.PAY_EVENT_ID);
        payEventId1.split(",");
        root.put(STRUCTURE.PAY_EVENT_ID, payEvId);
        return root;
    }

    /**
     * Works through every grid row, cancelling and opening a case for each selected one, then
     * saves the results in tempRoot for read.
     */
    protected void change(DataElement item) throws ApplicationError {

        // Builds a comma-terminated list, e.g. selected rows P1 and P3 give "P1,P3,".
        String payEventIds = "";
        chequeDetailList = item.getList(STRUCTURE.list_CHEQUE_DETAILS.name);
        Iterator cheDellistItr = chequeDetailList.iterator();
        chequeDate = item.get(STRUCTURE.CHEQUE_DATE);
        while (cheDellistItr.hasNext()) {

            DataElement listBody = (DataElement) cheDellistItr.next();
            payEventId = listBody.get(STRUCTURE.list_CHEQUE_DETAILS.PAY_ID);
            accountId = listBody.get(STRUCTURE.list_CHEQUE_DETAILS.ACCT_ID);
            paySw = listBody.get(STRUCTURE.list_CHEQUE_DETAILS.SELECT_PAY);
            paymentAmt = listBody.get(STRUCTURE.list_CHEQUE_DETAILS.PAYMENT_AMT);
            checkNumber = listBody.get(STRUCTURE.list_CHEQUE_DETAILS.CHECK_NBR);
            // Unselected rows only refresh the row fields; nothing is cancelled and no case script
            // runs for them.
            if (paySw.isTrue()) {

                Query<PaymentTender> getQuery = createQuery("from PaymentTender pt where pt.paymentEvent=:payEventId ");
                getQuery.bindId("payEventId", new PaymentEvent_Id(payEventId));
                // Only the first tender returned for the pay event is processed.
                payTenderId = getQuery.firstRow().getId().getIdValue();
                PaymentTender_Id payTndrId = new PaymentTender_Id(payTenderId);
                Set payTndrChars = payTndrId.getEntity().getCharacteristics().asSet();
                boolean flag = true;
                TenderSource tndrSrc = (payTndrId.getEntity()
                        .getTenderControlId().getEntity())
                        .getTenderSource();

                // Lockbox tender of the user's own subdivision
                boolean isLockSubDivision = isLockBoxAndSameSubDivision(tndrSrc);
                // When this matches, the tender is cancelled here. The characteristic loop below
                // cannot cancel it again, because its test needs a non-lockbox source.
                if (isLockSubDivision) {
                    logger.info("STUB LockBox Contion matched No Cancellation Activities are inPreogress....START...");
                    flag = false;
                    callcellationProcess();
                    logger.info("STUB LockBox Contion matched No Cancellation Activities are inPreogress....END..");
                }
                Iterator j = payTndrChars.iterator();
                while (j.hasNext()) {
                    payTndrChar = (PaymentTenderCharacteristic) j.next();
                    payTndrCharId = payTndrChar.getId().getCharacteristicType().getId();
                    payTndrCharacteristicType = payTndrCharId.getIdValue().trim();
                    // A TD_ID characteristic on a non-lockbox tender also triggers cancellation;
                    // break stops at the first match, so a tender is cancelled at most once on
                    // this path.
                    if (payTndrCharacteristicType.equalsIgnoreCase("TD_ID") && !tndrSrc.getTenderSourceType().isLockbox()) {

                        flag = false;
                        callcellationProcess();
                        break;

                    }
                }
                // flag is still true only when neither path cancelled, so the user gets the
                // not-remitted error.
                if (flag) {

                    addError(MessageRepository.paymentnotRemit());
                }

                // Service Script: CM_CASE_INIT

                ServiceScriptInstance resultDispatcher = null;
                ServiceScriptDispatcher srDispatcher = null;
                // The case script receives the row's account, cheque number, header cheque date,
                // pay event and amount, with NSF as the flag type and NSF/PS as the reason.
                ServiceScriptInstance srInstance = ServiceScriptInstance.create("CM_CASE_INIT");
                srInstance.getFieldAndMDForPath("acctId").setValue(accountId.toString());
                srInstance.getFieldAndMDForPath("chqDishChqNbr").setValue(checkNumber.toString());
                srInstance.getFieldAndMDForPath("chqDishPayDate").setValue(chequeDate.toString());
                srInstance.getFieldAndMDForPath("chqDishPaymentEventId").setValue(payEventId);
                srInstance.getFieldAndMDForPath("chqDishPayAmt").setValue(paymentAmt);
                srInstance.getFieldAndMDForPath("flgType").setValue("NSF");
                srInstance.getFieldAndMDForPath("chqDishReason").setValue("NSF/PS");
                ServiceScriptDispatcher.invoke(srInstance);

                payEventIds = payEventIds + payEventId + ",";
            }
        }
        // A new element replaces the previous one, so read sees only this call's results.
        tempRoot = new DataElement();
        tempRoot.put(STRUCTURE.PAY_EVENT_ID1, payEventIds);
        tempRoot.put(STRUCTURE.PAY_EVENT_ID, payEventId);

    }


    // pass Pay Event ID
    public String cancelTender(String payEventId, String payTenderId) {

        // Create C1-PaymentEventChange XML
        Document request = DocumentHelper.createDocument();
        Element root = request.addElement("C1-PaymentEventChange");
        root.addElement("payEventId").addText(payEventId);
        Element elementTenders = root.addElement("tenders");
        Element elementTender = elementTenders.addElement("tender");
        elementTender.addElement("tenderId").addText(payTenderId);
        elementTender.addElement("tenderStatus").addText("60");
        elementTender.addElement("cancelReason").addText("NSF");
        Element elementTenderCancelInfo = elementTender.addElement("tenderCancelInformation");
        elementTenderCancelInfo.addElement("inputCancelReason").addText("NSF");

        try {
            Document result = BusinessServiceDispatcher.execute(request);
            root = result.getRootElement();
        } catch (Exception e) {

            logger.info("Exception: " + e);
            throw e;
        }
        // dom4j returns null for a missing child, so a response without payments/payment ends in a
        // NullPointerException here.
        Element outPayments = root.element("payments");
        Element outPayment = outPayments.element("payment");
        return outPayment.elementText("paymentId").trim();

    }

    /**
     * Cancels the payment through the payment entity's own cancel operation, with cancel reason
     * NSF.
     */
    public void paymentCancel(String payId) {

        Payment_Id pay_Id = new Payment_Id(payId);
        Payment pmnt = pay_Id.getEntity();
        PaymentOnlineDriverParameters pParams = new PaymentOnlineDriverParameters_Impl();
        pParams.setPayment(pmnt);
        PaymentCancelReason pCancelReason = (new PaymentCancelReason_Id("NSF")).getEntity();
        pParams.setPaymentCancelReason(pCancelReason);
        pmnt.cancelPayment(pParams);

    }

    /**
     * Posts one frozen adjustment of type NSF at that type's default amount on mstServiceAgriment,
     * dated the process date; zero amounts are allowed. mstServiceAgriment must be set first,
     * which callcellationProcess does.
     */
    private void createFrozenAdjustment() {

        AdjustmentType_Id adjTypeId = new AdjustmentType_Id("NSF");
        AdjustmentType adjTyp = (adjTypeId).getEntity();
        CreateFrozenAdjustmentData principalCreateFrozenAdjustmentData = CreateFrozenAdjustmentData.Factory
                .newInstance();

        principalCreateFrozenAdjustmentData.setAdjustmentAmount(adjTyp.getDefaultAmount());
        principalCreateFrozenAdjustmentData.setAdjustmentType(adjTyp);
        principalCreateFrozenAdjustmentData.setServiceAgreement(mstServiceAgriment);
        principalCreateFrozenAdjustmentData.setAdjustmentDate(getProcessDateTime().getDate());
        principalCreateFrozenAdjustmentData.setCalculationDate(getProcessDateTime().getDate());
        principalCreateFrozenAdjustmentData.setAllowZeroAmount(Bool.TRUE);

        CreateFrozenAdjustment principalCreateFrozenAdjustment = CreateFrozenAdjustment.Factory.newInstance();

        principalCreateFrozenAdjustment.createFrozenAdjustment(principalCreateFrozenAdjustmentData).getAdjustment();

    }

    /**
     * Works out the late-payment surcharge from the binder month of the account's bill cycle and
     * the row's payment amount. It posts the surcharge as an LPSENY adjustment on each LPS-type SA
     * of the account.
     */
    private void createLpscAdjustment() {

        billCycleId = acctId.getEntity().getBillCycleId().getIdValue(); // Bill cycle id of Account

        // Binder month of the bill cycle from CM_BINDER_DETAIL
        Query<CmBinderDetail> biderQuery = createQuery(" from CmBinderDetail pe where pe.id.billCycle=:billCycleId ");

        biderQuery.bindId("billCycleId", new BillCycle_Id(billCycleId));
        // Only the first binder-detail row of the bill cycle is used.
        binderMonth = biderQuery.firstRow().getBindermonth();

        // feature-configuration:CMLPSCRT
        FeatureConfiguration_Id futConId = new FeatureConfiguration_Id("CMLPSCRT"); // LPSC CALCULATION
        Set setOptions = futConId.getEntity().getOptions().asSet();
        Iterator iteratorOptions = setOptions.iterator();
        lpscAmt = null;
        while (iteratorOptions.hasNext()) {
            FeatureConfigurationOption featureConfigurationOption = (FeatureConfigurationOption) iteratorOptions.next();

            // Option types are matched to the binder month text, ignoring case and spaces. If no
            // option matches, no LPSC adjustment is made.
            if (featureConfigurationOption.fetchIdOptionType().toString().trim()
                    .equalsIgnoreCase(binderMonth.toString().trim())) {

                fcoValue = featureConfigurationOption.getValue();

                // Both strings must be numeric; a non-numeric option value or payment amount
                // throws NumberFormatException.
                futConValue = Double.parseDouble(fcoValue);
                payAmt = Double.parseDouble(paymentAmt);
                lpscValue = futConValue * payAmt; // eg.5*97=485.00
                BigDecimal lpsVal = new BigDecimal(lpscValue);
                // Rounds half up to whole units, e.g. a rate of 0.02 on 1234.50 gives 24.69,
                // stored as 25.
                BigDecimal lpsValue = lpsVal.setScale(0, BigDecimal.ROUND_HALF_UP);
                lpscAmt = new Money(lpsValue.toString());
                break;
            }
        }

        if (lpscAmt == null) {
            return;
        }

        Query saQuery = createQuery("from ServiceAgreement sa where sa.account = :accountId");
        saQuery.bindId("accountId", new Account_Id(accountId));
        List<ServiceAgreement> saList = saQuery.list();
        // Every SA of the account whose type code trims to LPS gets its own adjustment of the same
        // amount; with no LPS SA nothing is posted.
        for (ServiceAgreement sa : saList) {

            String saTypeCd = sa.getServiceAgreementType().getId().getSaType();
            if (saTypeCd.trim().equalsIgnoreCase("LPS")) {

                // adjType: LPSENY
                AdjustmentType_Id adjTypeId = new AdjustmentType_Id("LPSENY");
                AdjustmentType adjTyp = (adjTypeId).getEntity();
                CreateFrozenAdjustmentData principalCreateFrozenAdjustmentData = CreateFrozenAdjustmentData.Factory
                        .newInstance();

                principalCreateFrozenAdjustmentData.setAdjustmentAmount(lpscAmt);
                principalCreateFrozenAdjustmentData.setAdjustmentType(adjTyp); // LPSENY
                principalCreateFrozenAdjustmentData.setServiceAgreement(sa);
                principalCreateFrozenAdjustmentData.setAdjustmentDate(getProcessDateTime().getDate());
                principalCreateFrozenAdjustmentData.setCalculationDate(getProcessDateTime().getDate());
                principalCreateFrozenAdjustmentData.setAllowZeroAmount(Bool.TRUE);

                CreateFrozenAdjustment principalCreateFrozenAdjustment = CreateFrozenAdjustment.Factory.newInstance();

                principalCreateFrozenAdjustment.createFrozenAdjustment(principalCreateFrozenAdjustmentData)
                        .getAdjustment();
            }
        }
    }


    /**
     * Adds the LASTCHK characteristic with value Y to acctId, effective on the system date; acctId
     * must already be set, which callcellationProcess does.
     */
    public void addAccountCharacteristicsAndValue() {

        AccountCharacteristic_DTO accCharDto = new AccountCharacteristic_DTO();
        AccountCharacteristic_Id acctCharId = new AccountCharacteristic_Id(
                new CharacteristicType_Id("LASTCHK").getEntity(),
                acctId.getEntity(),
                getSystemDateTime().getDate());

        accCharDto.setId(acctCharId);
        accCharDto.setCharacteristicValue("Y");
        accCharDto.newEntity();
    }

    /**
     * Runs the cancellation for the current row in a fixed order: tender, then payment, then
     * master SA lookup, NSF adjustment, LPSC adjustment and the account flag. The adjustments need
     * mstServiceAgriment and acctId, which are set here just before them.
     */
    private void callcellationProcess() {

        cancelTender(this.payEventId, this.payTenderId);
        // Find the payment of the payment event
        Query<Payment> paymentQuery = createQuery(" from Payment pe where pe.paymentEvent=:payEventId ");

        paymentQuery.bindId("payEventId", new PaymentEvent_Id(payEventId));
        // Takes the first payment recorded for the pay event.
        payId = paymentQuery.firstRow().getId().getIdValue();
        paymentCancel(payId); // Cancel the payment..

        acctId = new Account_Id(accountId);

        // Master SA of the account
        CmPostCaseCharToEntityCharBusinessComp_Impl businessComponent = new CmPostCaseCharToEntityCharBusinessComp_Impl();
        List<ServiceAgreement_Id> saIdList = businessComponent.getServiceAgreementIdList(acctId);
        // getEligibleSAId chooses among the account's SAs using the MASTERSA characteristic type.
        ServiceAgreement_Id masterServiceAgreementId = businessComponent.getEligibleSAId(saIdList,
                new CharacteristicType_Id("MASTERSA").getEntity());
        mstServiceAgriment = masterServiceAgreementId.getEntity();

        // Call LPSC Calculation
        createFrozenAdjustment(); // NSF adj
        createLpscAdjustment(); // LPSC adj

        // LAST CHK: Y
        addAccountCharacteristicsAndValue(); // ACCT CHAR
    }

    /**
     * Returns true only for a lockbox tender source whose ID starts with A1S in any case, and only
     * when the active user has a characteristic whose FK1 value equals the SDO characteristic FK1
     * of the account's mailing premise. A premise SDO value with no matching user characteristic
     * adds the subdivision error. A premise without SDO returns false without an error.
     */
    private boolean isLockBoxAndSameSubDivision(TenderSource tndrSrc) {

        logger.info("mChequeCancelWithNsf@isLockBoxAndSameSubDivision...........START");
        // substring(0, 3) throws StringIndexOutOfBoundsException when the tender source ID is
        // shorter than three characters.
        if (!isNull(tndrSrc) && (tndrSrc.getTenderSourceType().isLockbox()) && (tndrSrc.getId().getIdValue().substring(0, 3).equalsIgnoreCase("A1S"))) {

            ListFilter<PremiseCharacteristic> premChar = (new Account_Id(accountId).getEntity()
                    .getMailingPremiseId().getEntity()).getCharacteristics()
                    .createFilter(" where this.id.characteristicType=:sdo  ");

            premChar.bindEntity("sdo", (SimpleKeyedBusinessEntity) new CharacteristicType_Id("SDO").getEntity());
            String charVAlFk1 = null;
            if (premChar.listSize() != 0) {

                charVAlFk1 = premChar.firstRow().getCharacteristicValueForeignKey1().trim();
                ListFilter<UserCharacteristic> userCharacteristic = getActiveContextUser()
                        .getCharacteristics().createFilter(" where this.characteristicValueForeignKey1=:charVAlFk1 ");

                userCharacteristic.bindStringProperty("charVAlFk1", UserCharacteristic.properties.characteristicValueForeignKey1, charVAlFk1);
                if (userCharacteristic.listSize() != 0) {

                    charVAlFk1 = userCharacteristic.firstRow()
                            .getCharacteristicValueForeignKey1().trim();
                    return true;
                } else {

                    addError(MessageRepository.userCanCancelSubDivisionChk());
                }
            }
        }
        // The END message is logged only on the false path; the true return leaves earlier.
        logger.info("mChequeCancelWithNsf@isLockBoxAndSameSubDivision...........END");
        return false;
    }
}
