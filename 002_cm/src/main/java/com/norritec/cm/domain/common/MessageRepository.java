package com.norritec.cm.domain.common;

import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * Each public static method returns the ServerMessage for one fixed message number, using the
 * getMessage inherited from Messages. Methods that take arguments first put them into
 * MessageParameters, in the order the add calls appear. Several message numbers are used by more
 * than one method, so changing the text of one of those messages changes every method that uses
 * it. Each such shared number is noted at its method.
 */
public class MessageRepository extends Messages {

    /**
     * Holds the one shared instance; it is created on the first getInstance call and reused by
     * every factory method.
     */
    private static MessageRepository instance;

    private static final int MAX_INDEX = 29;

    /**
     * Package-private, so code outside this package reaches messages only through the static
     * factory methods. The instance is created lazily on the first call.
     */
    static MessageRepository getInstance() {
        if (instance == null) {
            instance = new MessageRepository();
        }
        return instance;
    }

    public static ServerMessage caseNavigationInfo() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13401);
    }

    public static ServerMessage invalidConnectionType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13405);
    }

    public static ServerMessage requiredValues(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13402, msgParam);
    }

    public static ServerMessage invalidDateFormat(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13404, msgParam);
    }

    public static ServerMessage featureConfigCheck() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13403);
    }

    public static ServerMessage invalidUserGroup() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13406);
    }

    /**
     * Uses 13406, the same number as the no-argument invalidUserGroup, but with one parameter.
     */
    public static ServerMessage invalidUserGroup(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13406, msgParam);
    }

    public static ServerMessage invalidExpiryDate() {
        MessageParameters msgParam = new MessageParameters();
        MessageRepository repo = getInstance();
        return repo.getMessage(13474, msgParam);
    }

    public static ServerMessage invalidDescription() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13407);
    }

    public static ServerMessage dtLoadIncUpto(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13443, p);
    }

    public static ServerMessage dtLoadRchToMax(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13444, p);
    }

    public static ServerMessage dtLoadRchByndCapcity(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13445, p);
    }

    public static ServerMessage demandNoteCancellationValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13449);
    }

    public static ServerMessage dtLoadRchToMaxNonAug(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13492, p);
    }

    public static ServerMessage dtLoadRchToMaxGovCon(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13493, p);
    }

    public static ServerMessage dtLoadRchToMaxAug(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13494, p);
    }

    public static ServerMessage charMissing(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13471, p);
    }

    public static ServerMessage customerCategoryNotDefined(String field1, String field2) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        p.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(13472, p);
    }

    public static ServerMessage duplicateValuesForCategory(String field1, String field2) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        p.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(13473, p);
    }

    public static ServerMessage validSANotFound(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13408, msgParam);
    }

    public static ServerMessage missingLoadAppStatus() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13409);
    }

    public static ServerMessage caseIdNotExists(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13410, msgParam);
    }

    public static ServerMessage userNotEligibleToDoEntry() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13411);
    }

    public static ServerMessage toDoEntryCompleted() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13412);
    }

    public static ServerMessage loadApprovalPending() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13413);
    }

    public static ServerMessage invalidAccountChar(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13414, msgParam);
    }

    public static ServerMessage invalidEntity(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13415, msgParam);
    }

    public static ServerMessage duesExistsOnAccount(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13416, msgParam);
    }

    public static ServerMessage fieldActivityPending() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13417);
    }

    public static ServerMessage payAmount(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13418, msgParam);
    }

    public static ServerMessage missingCaseChar(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13419, msgParam);
    }

    public static ServerMessage invalidOrderField(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13420, msgParam);
    }

    public static ServerMessage invalidEnrlInfoFlg(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13421, msgParam);
    }

    public static ServerMessage invalidEMailAddress() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13422);
    }

    public static ServerMessage invalidOrderStartDate() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13423);
    }

    public static ServerMessage invalidIntegerRange(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13426, msgParam);
    }

    public static ServerMessage invalidTconLT() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13427);
    }

    public static ServerMessage invalidTconAndUsgtype(String field1, String field2, String field3) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        msgParam.addField(field3);
        MessageRepository repo = getInstance();
        return repo.getMessage(13428, msgParam);
    }

    public static ServerMessage adjTypeMismatch(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(13429, msgParam);
    }

    public static ServerMessage missingPremiseChar(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13430, msgParam);
    }

    public static ServerMessage invalidMtrInstalCharge() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13431);
    }

    public static ServerMessage noSuspectedAccount() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13432);
    }

    public static ServerMessage redistributeAmount() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13433);
    }

    public static ServerMessage invalidAmount(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13434, msgParam);
    }

    public static ServerMessage invalidTransAmount(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13435, msgParam);
    }

    public static ServerMessage invalidOutstandingAmt(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13436, msgParam);
    }

    public static ServerMessage chargeFromWAM(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13439, msgParam);
    }

    public static ServerMessage testingNigamMtr() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13440);
    }

    public static ServerMessage testingReqConMtr() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13441);
    }

    public static ServerMessage invalidBinderStatus() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13442);

    }

    public static ServerMessage getRateCheckException(String field1) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        return repo.getMessage(11021, parms);
    }

    public static ServerMessage getRateCheckNetAmt(String field1) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        return repo.getMessage(11022, parms);
    }

    public static ServerMessage noBillAfterMco() {
        MessageRepository repo = getInstance();
        return repo.getMessage(16965);
    }

    public static ServerMessage AugWarning() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13446);
    }

    public static ServerMessage mtrReplReq() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12001);
    }

    public static ServerMessage checkCharInCaseType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12003);
    }

    public static ServerMessage checkSPWithWAM() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12002);
    }

    public static ServerMessage DisUserType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12004);
    }

    public static ServerMessage checkUserJE() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12005);
    }

    public static ServerMessage checkJESDO() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12006);
    }

    public static ServerMessage checkJESDOType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12007);
    }

    public static ServerMessage checkBinderType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12008);
    }

    public static ServerMessage checkBinderSDOType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12009);
    }

    public static ServerMessage readAvailable() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12011);
    }

    public static ServerMessage sbmBsegNotInFreezedFreezableStatus(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(12014, p);

    }

    public static ServerMessage sbmTotalBillsInvalid(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(12016, p);

    }

    public static ServerMessage sbmMrMismathWithCcbMr(String field1) {
        MessageParameters parms = new MessageParameters();
        // Passes its value with addRawString, unlike the addField calls in the neighbouring sbm
        // methods.
        parms.addRawString(field1);
        return getInstance().getMessage(12013, parms);

    }

    public static ServerMessage validateSdoLevel() {
        MessageParameters parms = new MessageParameters();
        MessageRepository repo = getInstance();
        return repo.getMessage(11001, parms);
    }

    public static ServerMessage validateBinderLevel() {
        MessageParameters parms = new MessageParameters();
        MessageRepository repo = getInstance();
        return repo.getMessage(11002, parms);
    }

    public static ServerMessage validateSdo() {
        MessageParameters parms = new MessageParameters();
        MessageRepository repo = getInstance();
        return repo.getMessage(11003, parms);
    }

    public static ServerMessage validateBinder() {
        MessageParameters parms = new MessageParameters();
        MessageRepository repo = getInstance();
        return repo.getMessage(11004, parms);
    }

    public static ServerMessage validateSdoBinderLevel() {
        MessageParameters parms = new MessageParameters();
        MessageRepository repo = getInstance();
        return repo.getMessage(11005, parms);
    }

    public static ServerMessage notYorN(String field1) {
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(11006, parms);
    }

    public static ServerMessage invalidBusinessDate() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11008);
    }

    public static ServerMessage ghostBill(String field1) {
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(11007, parms);
    }

    public static ServerMessage noRecord() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11009);
    }

    public static ServerMessage getCmException(String field1) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        return repo.getMessage(11010, parms);
    }

    public static ServerMessage getBillCycleScheduleException() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11020);
    }

    /**
     * Uses 11010, the same number as getCmException, but without a parameter.
     */
    public static ServerMessage isNumeric() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11010);
    }

    public static ServerMessage notDefinedSaSp(String field1) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        return repo.getMessage(11012, parms);
    }

    public static ServerMessage noBillIdWithBR(String field1) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        return repo.getMessage(11013, parms);
    }

    public static ServerMessage comsumptionPeriod() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11014);
    }

    public static ServerMessage invalidPremiseCharValue(String field1) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        return repo.getMessage(11015, parms);
    }

    public static ServerMessage invalidBillFactor(String field1) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        return repo.getMessage(11016, parms);
    }

    public static ServerMessage charTypeNotFound(String field1, String field2) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        parms.addField(field2);
        return repo.getMessage(11017, parms);
    }

    public static ServerMessage invalidSoprt(String field1, String field2) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        parms.addField(field2);
        return repo.getMessage(11018, parms);
    }

    public static ServerMessage configureHighLow(String field1) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        return repo.getMessage(11019, parms);
    }

    public static ServerMessage noMsgMasterBilSegId() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11091);
    }

    public static ServerMessage noBillCycCodeDef(String field) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field);
        return repo.getMessage(11092, parms);
    }

    public static ServerMessage noBillCycDtAgainstBilDt(String bilId) {
        MessageParameters p = new MessageParameters();
        p.addField(bilId);
        MessageRepository repo = getInstance();
        return repo.getMessage(11093, p);
    }

    public static ServerMessage noLegacyBinderIdDef(String bndrId) {
        MessageParameters p = new MessageParameters();
        p.addField(bndrId);
        MessageRepository repo = getInstance();
        return repo.getMessage(11094, p);
    }

    public static ServerMessage invalidAccountId(String acctId) {
        MessageParameters p = new MessageParameters();
        p.addField(acctId);
        MessageRepository repo = getInstance();
        return repo.getMessage(11095, p);
    }

    public static ServerMessage invalidBinderId(String bndrId) {
        MessageParameters p = new MessageParameters();
        p.addField(bndrId);
        MessageRepository repo = getInstance();
        return repo.getMessage(11096, p);
    }

    public static ServerMessage invalidFilePath(String file) {
        MessageParameters p = new MessageParameters();
        p.addField(file);
        MessageRepository repo = getInstance();
        return repo.getMessage(11097, p);
    }

    public static ServerMessage recordsMisMatch(String field1, String field2, String field3) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        p.addField(field2);
        p.addField(field3);
        MessageRepository repo = getInstance();
        return repo.getMessage(11098, p);
    }

    public static ServerMessage invalidPreAudtChkId(String id) {
        MessageParameters p = new MessageParameters();
        p.addField(id);
        MessageRepository repo = getInstance();
        return repo.getMessage(11099, p);
    }

    public static ServerMessage misMatchEntries(String id, String binder) {
        MessageParameters p = new MessageParameters();
        p.addField(id);
        p.addField(binder);
        MessageRepository repo = getInstance();
        return repo.getMessage(11100, p);
    }

    public static ServerMessage invalidCombination() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13490);
    }

    public static ServerMessage noMrUpHdrIdFound(String tbl, String binder) {
        MessageParameters p = new MessageParameters();
        p.addField(tbl);
        p.addField(binder);
        MessageRepository repo = getInstance();
        return repo.getMessage(13491, p);
    }

    public static ServerMessage noMobFound(String msg) {
        MessageParameters p = new MessageParameters();
        p.addField(msg);
        MessageRepository repo = getInstance();
        return repo.getMessage(10231, p);
    }

    public static ServerMessage noFTRCharFound(String msg, String caseChar) {
        MessageParameters p = new MessageParameters();
        p.addField(msg);
        p.addField(caseChar);
        MessageRepository repo = getInstance();
        return repo.getMessage(10232, p);
    }

    public static ServerMessage notEligibleForBillSend() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10101);
    }

    public static ServerMessage validateReReadingFails(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(10102, msgParam);
    }

    public static ServerMessage rspValidationFailForIssueDt(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(10103, msgParam);
    }

    public static ServerMessage noHighLowRead() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10104);
    }

    public static ServerMessage notValidAdjustmentType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11101);
    }

    public static ServerMessage notValidBinderLevelType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11110);
    }

    public static ServerMessage notValidByPassSwitch() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11118);
    }

    public static ServerMessage notValidBinderIdType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11111);
    }

    public static ServerMessage notValidPreCheckIdType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11114);
    }

    public static ServerMessage notEligibleBillType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11113);
    }

    public static ServerMessage getExceptioninCatch() {
        MessageParameters parms = new MessageParameters();
        MessageRepository repo = getInstance();
        return repo.getMessage(11119);
    }

    public static ServerMessage notValidSaType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11102);
    }

    public static ServerMessage notValidmonthlyBillCycle() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11103);
    }

    public static ServerMessage notValidBimonthlyBillCycle() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11104);
    }

    public static ServerMessage notValidLpscOsAmtChar() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11105);
    }

    public static ServerMessage notValidcredittoLpscOsAmtChar() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11106);
    }

    public static ServerMessage notValidAmtLpscChar() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11107);
    }

    public static ServerMessage notValidprofBillLpscCharLpscBatchRun() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11108);
    }

    public static ServerMessage notEligibleSa() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11109);
    }

    public static ServerMessage rejectReasonRequired() {
        MessageRepository parms = getInstance();
        return parms.getMessage(11121);
    }

    public static ServerMessage nonEnergyEStSaMissing() {
        MessageRepository parms = getInstance();
        return parms.getMessage(11122);
    }

    public static ServerMessage oneEnergyReqBRTwo() {
        MessageRepository parms = getInstance();
        return parms.getMessage(11123);
    }

    public static ServerMessage noAccountFound() {
        MessageRepository parms = getInstance();
        return parms.getMessage(16956);
    }

    public static ServerMessage invalidBill() {
        MessageRepository parms = getInstance();
        return parms.getMessage(16951);
    }

    public static ServerMessage checkBrStatus() {
        MessageRepository parms = getInstance();
        return parms.getMessage(16952);
    }

    public static ServerMessage checkBinderStatus() {
        MessageRepository parms = getInstance();
        return parms.getMessage(16953);
    }

    public static ServerMessage checkProvisBill() {
        MessageParameters parms = new MessageParameters();
        MessageRepository repo = getInstance();
        return repo.getMessage(13002);

    }

    public static ServerMessage masterSaClosed() {
        MessageRepository parms = getInstance();
        return parms.getMessage(16960);
    }

    public static ServerMessage masterSaStatusNotValid(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository parms = getInstance();
        return parms.getMessage(16962, msgParam);
    }

    public static ServerMessage offCycBillIsNotGenerated() {
        MessageRepository parms = getInstance();
        return parms.getMessage(16964);
    }

    public static ServerMessage noCompleteBillExists() {
        MessageRepository parms = getInstance();
        return parms.getMessage(16963);
    }

    public static ServerMessage uipdcoFAPending(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository parms = getInstance();
        return parms.getMessage(16961, msgParam);
    }

    public static ServerMessage checkProvisionalStatus() {
        MessageRepository parms = getInstance();
        return parms.getMessage(16954);
    }

    public static ServerMessage noRecordFound() {
        MessageRepository parms = getInstance();
        return parms.getMessage(16955);
    }

    public static ServerMessage notAllowBr3() {
        MessageRepository parms = getInstance();
        return parms.getMessage(16957);
    }

    public static ServerMessage notAllowPartialBr() {
        MessageRepository parms = getInstance();
        return parms.getMessage(16958);
    }

    public static ServerMessage notAllowBrFour() {
        MessageRepository parms = getInstance();
        return parms.getMessage(16959);
    }

    public static ServerMessage invalidSdoLevel() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10201);
    }

    public static ServerMessage invalidBinderLevel() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10202);
    }

    public static ServerMessage invalidBinder() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10204);
    }

    public static ServerMessage invalidSdo() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10203);
    }

    public static ServerMessage invalidInput() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10222);
    }

    public static ServerMessage softParmValidationFail() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10205);
    }

    public static ServerMessage initBinderValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10206);
    }

    public static ServerMessage saSpIdValidation(String field) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(10207, msgParam);
    }

    public static ServerMessage noPopulationInRdTableValidation(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(10208, msgParam);
    }

    public static ServerMessage noReadAvailableValidation(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(10209, msgParam);
    }

    public static ServerMessage noMeterConfigurationValidation(String field1, String field2, String field3) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        msgParam.addField(field3);
        MessageRepository repo = getInstance();
        return repo.getMessage(10210, msgParam);
    }

    public static ServerMessage noEffectiveSpValidation(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(10211, msgParam);
    }

    public static ServerMessage noEligibleSAValidation(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(10212, msgParam);
    }

    public static ServerMessage noAccountForBinderValidation(String field) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(10213, msgParam);
    }

    public static ServerMessage noRSPValidation(String field) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(10214, msgParam);
    }

    public static ServerMessage binderFailValidation(String field) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(10215, msgParam);
    }

    /**
     * Uses 10215, the same number as binderFailValidation, but with two parameters instead of one.
     */
    public static ServerMessage toCreation(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(10215, msgParam);
    }

    public static ServerMessage passBinderValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10217);
    }

    public static ServerMessage noMeterReadsAvailable(String field) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(10218, msgParam);
    }

    public static ServerMessage noPreviousMrId(String field) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(10219, msgParam);
    }

    public static ServerMessage readValidationFail(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(10220, msgParam);
    }

    public static ServerMessage noCurrentMtrReadRMK(String field) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(10221, msgParam);
    }

    public static ServerMessage checkWhetherMeterReadIsOnBillValidation(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(10227, msgParam);
    }

    public static ServerMessage xaiAcctFieldMissing() {
        MessageParameters parms = new MessageParameters();
        return getInstance().getMessage(10223, parms);
    }

    public static ServerMessage isMaxError(String text) {
        MessageParameters p = new MessageParameters();
        p.addField(text);
        MessageRepository repo = getInstance();
        return repo.getMessage(15902, p);

    }

    public static ServerMessage fileError(String text) {
        MessageParameters p = new MessageParameters();
        p.addField(text);
        MessageRepository repo = getInstance();
        return repo.getMessage(15901, p);
    }

    public static ServerMessage isGivenError() {
        MessageRepository repo = getInstance();
        return repo.getMessage(15903);

    }

    public static ServerMessage energySANotEqualPDCOSA() {
        MessageRepository repo = getInstance();
        return repo.getMessage(14914);
    }

    public static ServerMessage noPDCOSA_ToTransferMoney() {
        MessageRepository repo = getInstance();
        return repo.getMessage(14915);
    }

    public static ServerMessage noUserFoundForToDo() {
        MessageRepository repo = getInstance();
        return repo.getMessage(14908);
    }

    public static ServerMessage invalidTotalLoad() {
        MessageRepository repo = getInstance();
        return repo.getMessage(15909);
    }

    public static ServerMessage inTransitStatusOfBinder() {
        MessageRepository repo = getInstance();
        return repo.getMessage(14938);
    }

    public static ServerMessage isLatestError(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(15904, parms);

    }

    public static ServerMessage isMonOneError(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(15905, parms);

    }

    public static ServerMessage isMonTwoError(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(15906, parms);

    }

    public static ServerMessage isMonThreeError(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(15907, parms);

    }

    public static ServerMessage isMonFourError(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(15908, parms);

    }

    // the file name is passed as raw string parameters of at most MAX_INDEX characters each
    public static ServerMessage TRANSFER_NOT_POSSIBLE(String filename) {
        // Example with MAX_INDEX 29: a 70-character name becomes three raw-string parameters of
        // 29, 29 and 12 characters. The bound is i <= length, so a 58-character name gives 29, 29
        // and then an empty third parameter. An empty name gives a single empty parameter. The
        // number of pieces has no cap, unlike comm_getSplitMessage. A null name throws
        // NullPointerException on length().
        MessageParameters parms = new MessageParameters();

        for (int i = 0; i <= filename.length(); i += MAX_INDEX) {
            // Only the final piece is shorter; it holds the remaining 0 to 28 characters.
            if ((i + MAX_INDEX) > filename.length()) {
                parms.addRawString(filename.substring(i, filename.length()));
            } else {
                parms.addRawString(filename.substring(i, i + MAX_INDEX));
            }
        }
        return getInstance().getMessage(14903, parms);
    }

    public static ServerMessage CUSTREQ_PDCO_ERROR_FIVE(String field1, String field2, String field3, String field4, String field5,
            String field6) {
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        parms.addField(field2);
        parms.addField(field3);
        parms.addField(field4);
        parms.addField(field5);
        parms.addField(field6);
        MessageRepository repo = getInstance();
        return repo.getMessage(14920, parms);

    }

    public static ServerMessage MOREDAYS_ELAPSED_ERROR_FOUR(String field1, String field2, String field3, String field4) {
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        parms.addField(field2);
        parms.addField(field3);
        parms.addField(field4);
        MessageRepository repo = getInstance();
        return repo.getMessage(14919, parms);

    }

    public static ServerMessage OUTSTAND_AMOUNT_ERROR_THREE(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(14918, parms);

    }

    public static ServerMessage NODUPLIC_ERROR_TWO(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(14917, parms);

    }

    public static ServerMessage NON_HT_OR_LT_CUSTOMER() {
        MessageRepository repo = getInstance();
        return repo.getMessage(14921);

    }

    public static ServerMessage OUTSTAND_AMOUNT_ERROR_THREE_CRTDCO(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(14922, parms);

    }

    public static ServerMessage OUTSTAND_AMOUNT_ERROR_CRPDCO(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(14923, parms);

    }

    public static ServerMessage FRTCASE_ID_IS_WRONG() {
        MessageRepository repo = getInstance();
        return repo.getMessage(14901);

    }

    public static ServerMessage SERVICE_POINT_ERROR() {
        MessageRepository repo = getInstance();
        return repo.getMessage(14905);

    }

    public static ServerMessage SERVICE_AGREEMENT_ERROR() {
        MessageRepository repo = getInstance();
        return repo.getMessage(14906);

    }

    public static ServerMessage AGRICUST_ERROR_ONE() {
        MessageRepository repo = getInstance();
        return repo.getMessage(14916);

    }

    public static ServerMessage NO_DEP_SA_ERROR() {
        MessageRepository repo = getInstance();
        return repo.getMessage(14907);

    }

    public static ServerMessage ONE_GETORDER_ERROR() {
        MessageRepository repo = getInstance();
        return repo.getMessage(15910);

    }

    public static ServerMessage TWO_GETENERGYSA_ERROR() {
        MessageRepository repo = getInstance();
        return repo.getMessage(15911);

    }

    public static ServerMessage THREE_SPSTATUS_ERROR() {
        MessageRepository repo = getInstance();
        return repo.getMessage(15912);

    }

    public static ServerMessage FOUR_SPOPAREA_ERROR() {
        MessageRepository repo = getInstance();
        return repo.getMessage(15913);

    }

    public static ServerMessage FIVE_MTRSTATUS_ERROR() {
        MessageRepository repo = getInstance();
        return repo.getMessage(15914);

    }

    public static ServerMessage noBillIdAgaistSA(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(15920, parms);

    }

    public static ServerMessage reconProcessStopDueToOldSANotClosed(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(15921, parms);

    }

    public static ServerMessage TDCO_Effective_Date() {
        MessageRepository repo = getInstance();
        return repo.getMessage(14932);

    }

    public static ServerMessage CRTDCO_DUPCASE_NOT() {
        MessageRepository repo = getInstance();
        return repo.getMessage(14933);

    }

    public static ServerMessage NO_OF_MONTHS_NOT_GREATER_THAN(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(14934, parms);

    }

    public static ServerMessage duplicateCase() {
        MessageRepository repository = getInstance();
        return repository.getMessage(14935);
    }

    public static ServerMessage noPDCOBinderShift(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(14927, parms);

    }

    public static ServerMessage PDCOBINDER_ERROR_SIX() {
        MessageRepository repo = getInstance();
        return repo.getMessage(14931);

    }

    public static ServerMessage noAmrOrCmriBinderType(String field) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(10224, msgParam);
    }

    public static ServerMessage noAmrOrCmriBinderInitialized() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10225);
    }

    public static ServerMessage noMtrReadingDataInPreUpldStg() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10226);
    }

    public static ServerMessage noDataInOnChangeEntity() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10228);
    }

    public static ServerMessage invalidBinderFound(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(10301, parms);

    }

    public static ServerMessage multipleRemarksAvailableValidation(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(10302, msgParam);
    }

    public static ServerMessage noElectricSaAvailableValidation(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(10303, msgParam);
    }

    public static ServerMessage noBsegFoundValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10304);
    }

    public static ServerMessage noInstallationMrReadValidation(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(10305, msgParam);
    }

    public static ServerMessage noStartMrReadValidation(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(10306, msgParam);
    }

    public static ServerMessage noMrReadRemarkValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10307);
    }

    public static ServerMessage noRevisedMrReadValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10308);
    }

    public static ServerMessage openMtrChngCaseFound(String field1, String field2) {
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        parms.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(10339, parms);
    }

    public static ServerMessage openLoadChngCaseFound(String field1, String field2) {
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        parms.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(10340, parms);
    }

    public static ServerMessage openNameLoadChngCaseFound(String field1, String field2) {
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        parms.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(10341, parms);
    }

    public static ServerMessage openUIDISCCaseFound(String field1, String field2) {
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        parms.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(10344, parms);
    }

    public static ServerMessage InvalBadgeNo() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10345);
    }

    public static ServerMessage meterReadDateValidation(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(10309, msgParam);
    }

    public static ServerMessage meterReadReadingValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10310);
    }

    public static ServerMessage meterReadTypeValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10311);
    }

    public static ServerMessage meterReadRemarkMandatoryValidation(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(10312, msgParam);
    }

    public static ServerMessage meterReadRemarkSingleValidation(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(10313, msgParam);
    }

    public static ServerMessage meterReadRemarkNonEstValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10314);
    }

    public static ServerMessage meterReadRemarkChangeValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10315);
    }

    public static ServerMessage instMeterReadValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10316);
    }

    public static ServerMessage removalMeterReadValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10317);
    }

    public static ServerMessage removalMeterRemarkValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10318);
    }

    public static ServerMessage instMeterRemarkValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10319);
    }

    public static ServerMessage normalRegReadMeterRemarkValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10320);
    }

    public static ServerMessage meterTypeValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10349);
    }

    public static ServerMessage saCharValidationForSeasonalBilling() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10350);
    }

    public static ServerMessage binderNotYetInitiated(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(10351, msgParam);
    }

    public static ServerMessage allBindersNotYetDownloaded() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10352);
    }

    public static ServerMessage alreadyAttach(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(13512, msgParam);
    }

    public static ServerMessage notAttach() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13513);
    }

    public static ServerMessage alreadyEndDateAttach() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13514);
    }

    public static ServerMessage wrongDate() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13515);
    }

    public static ServerMessage WrongEndDate() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13516);
    }

    public static ServerMessage totalCountMismatchForGrp(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(10353, msgParam);
    }

    public static ServerMessage totalCountMismatchForBinder(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(10354, msgParam);
    }

    public static ServerMessage selectBinderWiseOPtion() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10355);
    }

    public static ServerMessage noFACharFoundValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10321);
    }

    public static ServerMessage singleMRRemarkOnFAUploadValidation(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(10322, msgParam);
    }

    public static ServerMessage faCharValueValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10323);
    }

    public static ServerMessage faCharValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10324);
    }

    public static ServerMessage meterSerialNoValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10325);
    }

    public static ServerMessage meterStatusValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10326);
    }

    public static ServerMessage meterRegReadValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10327);
    }

    public static ServerMessage pendingBRValidation(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(10328, msgParam);
    }

    public static ServerMessage meterTpeSpTypeValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10329);
    }

    public static ServerMessage fieldActivityNotFound() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10330);
    }

    public static ServerMessage meterNotFound() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10331);
    }

    public static ServerMessage meterReadFutureDateValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10337);
    }

    public static ServerMessage meterReadValidationForCaseChar(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(10338, msgParam);
    }

    public static ServerMessage meterInstalledValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10342);
    }

    public static ServerMessage canNotLeaveBlank() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10400);
    }

    public static ServerMessage meterReadIdNotFoundOnCaseChar() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10343);
    }

    public static ServerMessage currPrevTimeDiffIsNotTwo() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10346);
    }

    public static ServerMessage meterReadReadingValidationForCatCorr() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10347);
    }

    public static ServerMessage partPaymentApprovalRequired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12701);
    }

    public static ServerMessage offCycleBillIdRequired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12702);
    }

    public static ServerMessage dataRequiredcmCreatePayment() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12703);
    }

    public static ServerMessage paymentEventIdRequired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12704);
    }

    public static ServerMessage bankNameRequired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12705);
    }

    public static ServerMessage micrIdRequired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12706);
    }

    public static ServerMessage chequeNumberRequired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12707);
    }

    public static ServerMessage micrIdValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12708);
    }

    public static ServerMessage chequeNumValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12709);
    }

    public static ServerMessage invalidTenderType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12710);
    }

    public static ServerMessage chequeDateNotMached() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12717);
    }

    public static ServerMessage chequeNumberNotAvailable() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12716);
    }

    public static ServerMessage dataNotAvailable() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12713);
    }

    public static ServerMessage invalidAccount() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12714);
    }

    public static ServerMessage onlyOneDC() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12718);
    }

    public static ServerMessage divisionsNotMatching() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12719);
    }

    public static ServerMessage partPayDaysRequired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12720);
    }

    public static ServerMessage dcNotVerified(String divId) {
        MessageParameters p = new MessageParameters();
        p.addField(divId);
        MessageRepository repo = getInstance();
        return repo.getMessage(12721, p);
    }

    public static ServerMessage dcNotBalanced(String divId) {
        MessageParameters p = new MessageParameters();
        p.addField(divId);
        MessageRepository repo = getInstance();
        return repo.getMessage(12722, p);
    }

    public static ServerMessage userDivisionRequired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12723);
    }

    public static ServerMessage headCashierCanBalance() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12724);
    }

    public static ServerMessage tenderControlOpenChek() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12725);
    }

    public static ServerMessage todaysTenderControlOpenChek() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12726);
    }

    public static ServerMessage moreThanOneTenderControlOpenChek() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12727);
    }

    public static ServerMessage tenderedAmtWarning() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12730);
    }

    public static ServerMessage micrIdNumeric() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12728);
    }

    public static ServerMessage chequeNoNumeric() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12729);
    }

    public static ServerMessage chequeDishonerError() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12731);
    }

    public static ServerMessage remitDateIsMandatory() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12732);
    }

    public static ServerMessage draftNumberRequired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12733);
    }

    public static ServerMessage draftNumberNumeric() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12734);
    }

    public static ServerMessage bankCodeNoNumeric() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12735);
    }

    public static ServerMessage paymentAmtLess() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12736);
    }

    public static ServerMessage tenderNoDepositControl() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12737);
    }

    public static ServerMessage remitNotInFutureDate() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12738);
    }

    public static ServerMessage nonEnergyPaymentNotAvailable() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12739);
    }

    public static ServerMessage paymentnotRemit() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12740);
    }

    public static ServerMessage paymentNotExistForCanceletion() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12741);
    }

    public static ServerMessage glDistCodeIsNull(String field1, String field2, String field3) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        msgParam.addField(field3);
        MessageRepository repo = getInstance();
        return repo.getMessage(12742, msgParam);
    }

    public static ServerMessage adocCharValIsNull(String field1, String field2, String field3) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        msgParam.addField(field3);
        MessageRepository repo = getInstance();
        return repo.getMessage(12743, msgParam);
    }

    public static ServerMessage tenderAmtIsNotDecimal() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12744);
    }

    public static ServerMessage partPaymentLessThanDueAmt() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12745);
    }

    public static ServerMessage NeHeadCashierCheck() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12746);
    }

    public static ServerMessage EnCashierCheck() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12747);
    }

    public static ServerMessage partPaymentDecimalValueNoAlow() {
        MessageRepository repo = getInstance();
        return repo.getMessage(12748);
    }

    public static ServerMessage noPayEventIdAtBillChar(String acctId, String payEventId) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(acctId);
        msgParam.addField(payEventId);
        MessageRepository repo = getInstance();
        return repo.getMessage(12750, msgParam);
    }

    public static ServerMessage userCanCancelSubDivisionChk() {
        MessageParameters msgParam = new MessageParameters();
        MessageRepository repo = getInstance();
        return repo.getMessage(12751);
    }

    public static ServerMessage BatchError(String info) {
        MessageParameters p = new MessageParameters();
        p.addField(info);

        MessageRepository repo = getInstance();
        return repo.getMessage(90096, p);
    }

    public static ServerMessage batchParam() {
        MessageRepository repo = getInstance();
        return repo.getMessage(90064);
    }

    public static ServerMessage exceptionInExecution(String errorString) {
        MessageParameters parms = new MessageParameters();
        // Passes the text with addRawString rather than addField.
        parms.addRawString(errorString);
        return getInstance().getMessage(90067, parms);
    }

    public static ServerMessage ReInitiateBinderError(String info) {
        MessageParameters p = new MessageParameters();
        p.addField(info);
        MessageRepository repo = getInstance();
        return repo.getMessage(90099, p);
    }

    public static ServerMessage smsMsg1(String info) {
        MessageParameters p = new MessageParameters();
        p.addField(info);
        MessageRepository repo = getInstance();
        return repo.getMessage(90091, p);
    }

    public static ServerMessage smsMsg2(String info) {
        MessageParameters p = new MessageParameters();
        p.addField(info);
        MessageRepository repo = getInstance();
        return repo.getMessage(90092, p);
    }

    // only non-empty texts are added as message parameters
    public static ServerMessage smsMsg(String textMessage1, String textMessage2, String textMessage3, String textMessage4,
            String textMessage5, String textMessage6, int messageCode) {
        // Later texts move up past any skipped ones. If textMessage2 is null or "", textMessage3
        // becomes the second parameter. A text made only of spaces is not "" and is still added.
        // With all six texts empty, the message gets no parameters. The message number comes from
        // the caller and is used as given.
        MessageParameters p = new MessageParameters();

        if (textMessage1 != null && !textMessage1.equals("")) {

            p.addField(textMessage1);
        }

        if (textMessage2 != null && !textMessage2.equals("")) {

            p.addField(textMessage2);
        }

        if (textMessage3 != null && !textMessage3.equals("")) {

            p.addField(textMessage3);
        }

        if (textMessage4 != null && !textMessage4.equals("")) {

            p.addField(textMessage4);
        }
        if (textMessage5 != null && !textMessage5.equals("")) {

            p.addField(textMessage5);
        }

        if (textMessage6 != null && !textMessage6.equals("")) {

            p.addField(textMessage6);
        }

        MessageRepository repo = getInstance();
        return repo.getMessage(messageCode, p);
    }

    public static ServerMessage newConErrorInNA(String info) {
        MessageParameters p = new MessageParameters();
        p.addField(info);
        MessageRepository repo = getInstance();
        return repo.getMessage(90095, p);
    }

    public static ServerMessage noMeterConfiguration(String field) {
        MessageParameters parm = new MessageParameters();
        parm.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(17001, parm);
    }

    public static ServerMessage noMeterReadConfiguration(String field) {
        MessageParameters parm = new MessageParameters();
        parm.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(17002, parm);
    }

    public static ServerMessage noMasterServiceAgreement(String field) {
        MessageParameters parm = new MessageParameters();
        parm.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(17003, parm);
    }

    public static ServerMessage noEndreadOfBillSegment(String field) {
        MessageParameters parm = new MessageParameters();
        parm.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(17005, parm);
    }

    /**
     * Uses 17005, the same number as noEndreadOfBillSegment.
     */
    public static ServerMessage noRequiredServicePoint(String field) {
        MessageParameters parm = new MessageParameters();
        parm.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(17005, parm);
    }

    public static ServerMessage WAMLineCharges() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13456);
    }

    public static ServerMessage paymentHold() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13476);
    }

    public static ServerMessage loadDiff() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13458);
    }

    public static ServerMessage caseAlreadyOpenforAccount(String field1, String field2) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        p.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(13451, p);
    }

    public static ServerMessage reconAccountDueCaseMonitor(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13452, p);
    }

    public static ServerMessage checkAccountStatus(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13453, p);
    }

    public static ServerMessage docRecieveStatus() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13461);
    }

    public static ServerMessage checkActiveSA() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13459);
    }

    public static ServerMessage pendingFA() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13454);
    }

    public static ServerMessage paymentPendingForOffcycleBill(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13455, p);
    }

    public static ServerMessage caseNotFoundWarning(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13457, p);
    }

    public static ServerMessage saStatus(String field) {
        MessageParameters p = new MessageParameters();
        p.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(13460, p);
    }

    public static ServerMessage binderCheck() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13465);
    }

    public static ServerMessage acdAmountCheck() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13466);
    }

    public static ServerMessage serverError(String field) {
        MessageParameters p = new MessageParameters();
        p.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(13467, p);
    }

    public static ServerMessage fileCurrenlyworkingWithInCurrentUnit(String field) {
        MessageParameters p = new MessageParameters();
        p.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(13469, p);
    }

    public static ServerMessage fileUploadMessageForException(String field) {
        MessageParameters p = new MessageParameters();
        p.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(13470, p);
    }

    public static ServerMessage fileUploadCMRIMessageForException(String field) {
        MessageParameters p = new MessageParameters();
        p.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(13475, p);
    }

    public static ServerMessage removeSuspectedAccountIdFromCase() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13481);
    }

    public static ServerMessage masterSAStatusNeedToCheck() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13482);
    }

    public static ServerMessage payDemandNote() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13484);
    }

    public static ServerMessage getDTLoadPercentage(String load) {
        MessageParameters p = new MessageParameters();
        p.addField(load);
        MessageRepository repo = getInstance();
        return repo.getMessage(13485, p);
    }

    public static ServerMessage getDTLoadWithPhase(String phase, String load) {
        MessageParameters p = new MessageParameters();
        p.addField(phase);
        p.addField(load);
        MessageRepository repo = getInstance();
        return repo.getMessage(13486, p);
    }

    public static ServerMessage getDTLoadWithPhase3(String phase, String load) {
        MessageParameters p = new MessageParameters();
        p.addField(phase);
        p.addField(load);
        MessageRepository repo = getInstance();
        return repo.getMessage(13487, p);
    }

    public static ServerMessage clkGISLinkWithReqVal() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13488);
    }

    public static ServerMessage uHORDHDivisionRequired(String uh, String dh) {
        MessageParameters p = new MessageParameters();
        p.addField(uh);
        p.addField(dh);
        MessageRepository repo = getInstance();
        return repo.getMessage(13489, p);
    }

    public static ServerMessage invalidParameterLength(String field1, String field2) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        p.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(90451, p);
    }

    public static ServerMessage duplicateConfigId(String meterConfigId) {
        MessageParameters p = new MessageParameters();
        p.addField(meterConfigId);
        MessageRepository repo = getInstance();
        return repo.getMessage(10109, p);
    }

    public static ServerMessage noBinderLinkToAccount() {
        MessageRepository repo = getInstance();
        return repo.getMessage(14943);
    }

    public static ServerMessage noTdcoBillCharAdded() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10229);
    }

    public static ServerMessage noStopReadPopulated(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(10230, p);
    }

    public static ServerMessage requiredMeterType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13098);
    }

    public static ServerMessage notExtendedDueDt() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11756);
    }

    public static ServerMessage billIdMismatchExtDueDt(String field) {
        MessageParameters p = new MessageParameters();
        p.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(11757, p);
    }

    public static ServerMessage dueDtMismatchExtDueDt(String field) {
        MessageParameters p = new MessageParameters();
        p.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(11758, p);
    }

    public static ServerMessage rejectReasonMandatory() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11759);
    }

    public static ServerMessage narrationrrMandatory() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11760);
    }

    public static ServerMessage uniqueAccountIdCheck(String billId, String accoutnt) {
        MessageParameters p = new MessageParameters();
        p.addField(billId);
        p.addField(accoutnt);
        MessageRepository repo = getInstance();
        return repo.getMessage(11761, p);
    }

    public static ServerMessage newDueDateMandatory() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11762);
    }

    public static ServerMessage dueDateExpired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11763);
    }

    public static ServerMessage invalidSDO() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11764);
    }

    public static ServerMessage invalidNewDueDt() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11765);
    }

    public static ServerMessage duplicateAcctId(String field) {
        MessageParameters p = new MessageParameters();
        p.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(11766, p);
    }

    public static ServerMessage unAuthorizedUser() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11767);
    }

    public static ServerMessage binderNotExist() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11768);
    }

    public static ServerMessage noRecordExist() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11769);
    }

    public static ServerMessage dueDtExpired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11770);
    }

    public static ServerMessage isHolidayError(String field) {
        MessageParameters p = new MessageParameters();
        p.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(11771, p);
    }

    public static ServerMessage duplicateBinderError() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11772);
    }

    public static ServerMessage validateDayesDSNDSMonthlyError(String acctId) {
        MessageParameters p = new MessageParameters();
        p.addField(acctId);
        MessageRepository repo = getInstance();
        return repo.getMessage(11773, p);
    }

    public static ServerMessage validateDayesLTMonthlyError(String acctId) {
        MessageParameters p = new MessageParameters();
        p.addField(acctId);
        MessageRepository repo = getInstance();
        // Message numbers in this group do not follow method order: 11775 is the LT check and
        // 11774 is the bi-monthly check below. Check the number itself when editing.
        return repo.getMessage(11775, p);
    }

    public static ServerMessage validateDayesDSNDSBiMonthlyError(String acctId) {
        MessageParameters p = new MessageParameters();
        p.addField(acctId);
        MessageRepository repo = getInstance();
        return repo.getMessage(11774, p);
    }

    public static ServerMessage validateDayesPWWMonthlyError(String acctId) {
        MessageParameters p = new MessageParameters();
        p.addField(acctId);
        MessageRepository repo = getInstance();
        return repo.getMessage(11777, p);
    }

    public static ServerMessage validateDayesHTMonthlyError(String acctId) {
        MessageParameters p = new MessageParameters();
        p.addField(acctId);
        MessageRepository repo = getInstance();
        return repo.getMessage(11776, p);
    }

    public static ServerMessage validateDayesForGovtError(String acctId) {
        MessageParameters p = new MessageParameters();
        p.addField(acctId);
        MessageRepository repo = getInstance();
        return repo.getMessage(11778, p);
    }

    public static ServerMessage validateDayesForBinderError() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11779);
    }

    public static ServerMessage calculatedMF(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13464, p);
    }

    public static ServerMessage requiredBinderId() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11781);
    }

    public static ServerMessage requiredAccountId() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11780);
    }

    public static ServerMessage binderStatusBLCM(String acctId) {
        MessageParameters p = new MessageParameters();
        p.addField(acctId);
        MessageRepository repo = getInstance();
        return repo.getMessage(11782, p);
    }

    public static ServerMessage demandNoteCancellationWarning() {
        MessageRepository repo = getInstance();
        return repo.getMessage(13448);
    }

	public static ServerMessage customMessage(String field1, String field2, String field3, String field4, String field5) {
		MessageParameters p = new MessageParameters();
		// All five fields are added whatever their value, so their positions never shift, unlike
		// smsMsg, which skips empty texts.
		p.addField(field1);
		p.addField(field2);
		p.addField(field3);
		p.addField(field4);
		p.addField(field5);
		MessageRepository repo = getInstance();
		return repo.getMessage(10000, p);
	}

	public static ServerMessage meterIdNotCorrect() {
		MessageRepository repo = getInstance();
		return repo.getMessage(13468);
	}

	public static ServerMessage augmentHt() {
		MessageRepository repo = getInstance();
		return repo.getMessage(13495);
	}


	public static ServerMessage multipleMeterIdFound(String field1,
			String field2, String field3) {
		MessageParameters p1 = new MessageParameters();
		p1.addField(field1);
		p1.addField(field2);
		p1.addField(field3);
		MessageRepository repo = getInstance();
		return repo.getMessage(13479,p1);
	}

	public static ServerMessage noMeterIdFound() {
		MessageParameters p1 = new MessageParameters();
		MessageRepository repo = getInstance();
		return repo.getMessage(13478);
	}

	public static ServerMessage messageNoToDisplay(Integer msgNo) {
		MessageParameters p1 = new MessageParameters();
		MessageRepository repo = getInstance();
		// The caller chooses the number, and no parameters are passed. A null msgNo throws
		// NullPointerException on intValue().
		return repo.getMessage(msgNo.intValue());
	}

	public static ServerMessage warningforextension() {
		MessageParameters msgParm = new MessageParameters();
		MessageRepository repo = getInstance();
		return repo.getMessage(13499);
	}



	public static ServerMessage serviceAggStatusInvalid(String acctId) {
		MessageParameters p = new MessageParameters();
		p.addField(acctId);
		MessageRepository repo = getInstance();
		return repo.getMessage(13497, p);
	}

	public static ServerMessage PdserviceAgg(String acctId) {
		MessageParameters p = new MessageParameters();
		p.addField(acctId);
		MessageRepository repo = getInstance();
		return repo.getMessage(13501, p);
	}

	public static ServerMessage softParameterSaNotFound(String likeData) {
		MessageParameters p = new MessageParameters();
		p.addField(likeData);
		MessageRepository repo = getInstance();
		return repo.getMessage(13502, p);
	}


    public static ServerMessage invalidCase(String message) {
		MessageParameters p = new MessageParameters();
		p.addField(message);
		MessageRepository repo = getInstance();
		return repo.getMessage(13498, p);
	}

    public static ServerMessage invalid(String message) {
		MessageParameters p = new MessageParameters();
		p.addField(message);
		MessageRepository repo = getInstance();
		return repo.getMessage(13500, p);
	}

	/**
	 * Uses 13515, the same number as wrongDate, here with four parameters.
	 */
	public static ServerMessage meterSource(String field1, String field2, String field3, String field4) {
   		MessageParameters msgParam = new MessageParameters();
   		msgParam.addField(field1);
   		msgParam.addField(field2);
   		msgParam.addField(field3);
   		msgParam.addField(field4);
   		MessageRepository repo = getInstance();
   		return repo.getMessage(13515, msgParam);
   	}

	/**
	 * Uses 13516, the same number as WrongEndDate.
	 */
	public static ServerMessage meterReading() {
	   		MessageRepository repo = getInstance();
	   		return repo.getMessage(13516);
	   	}

	public static ServerMessage meterRemoveDate() {
	   		MessageRepository repo = getInstance();
	   		return repo.getMessage(13517);
	   	}

	public static ServerMessage testAlreadyDone(String field1) {
   		MessageParameters msgParam = new MessageParameters();
   		msgParam.addField(field1);
   		MessageRepository repo = getInstance();
   		return repo.getMessage(13518, msgParam);
   	}

	public static ServerMessage testComponentVal() {
   		MessageRepository repo = getInstance();
   		return repo.getMessage(13519);
   	}

	public static ServerMessage futureDateNotAllowed(String newdate) {
		MessageParameters p = new MessageParameters();
		p.addField(newdate);
		MessageRepository repo = getInstance();
		return repo.getMessage(90100, p);
	}
	public static ServerMessage Required(String message) {
		MessageParameters p = new MessageParameters();
		p.addField(message);
		MessageRepository repo = getInstance();
		return repo.getMessage(13503, p);
	}

	// code to break long message into 10 parts of size 29
	public static String[] comm_getSplitMessage(String message) {
		// Splits the text into pieces of MAX_INDEX characters and keeps at most ten pieces.
		// Example with 29: a 70-character text gives pieces of 29, 29 and 12 characters, and the
		// other seven entries stay "". A 300-character text fills all ten entries with 29
		// characters each, and its last 10 characters are dropped. An empty text leaves all ten
		// entries as "". The result always has length 10, so callers can read indexes 0 to 9
		// without checking. A null message throws NullPointerException on length().
		int counter = 0;
		String[] msg = { "", "", "", "", "", "", "", "", "", "" };
		// The counter bound stops the loop once ten full pieces are stored, even if text remains.
		for (int i = 0; i <= message.length() && counter < msg.length; i += MAX_INDEX) {
			// The short last piece goes into the current slot without advancing the counter. The
			// next step moves i past the end, so the loop stops there. When the length is an exact
			// multiple of MAX_INDEX, this branch runs with i equal to the length and writes ""
			// into a slot that already held "".
			if ((i + MAX_INDEX) > message.length()) {
				msg[counter] = message.substring(i, message.length());
			} else {
				msg[counter] = message.substring(i, i + MAX_INDEX);
				counter++;
			}
		}
		return msg;

	}

	//MSG 1001 Missing Inputs
	public static ServerMessage mco_MissingInputs(String strAccount, String strBadge) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		return getInstance().getMessage(1001, parms);
    }
	//MSG 1002 Blank Inputs
	public static ServerMessage mco_BlankInputs(String strAccount, String strBadge) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		return getInstance().getMessage(1002, parms);
    }
	//MSG 1003 Date Format Incorrect
	public static ServerMessage mco_DateFormatIncorrect(String strAccount, String strBadge,String strFieldName) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		parms.addRawString(strFieldName);
		return getInstance().getMessage(1003, parms);
    }
	//MSG 1004 Numeric Format Incorrect
	public static ServerMessage mco_numericFormatIncorrect(String strAccount, String strBadge, String strFieldName) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		parms.addRawString(strFieldName);
		return getInstance().getMessage(1004, parms);
    }
	//MSG 1005 Multiple Reads for UOM
	public static ServerMessage mco_MultipleReadsUOM(String strAccount, String strBadge, String strUom) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		parms.addRawString(strUom);
		return getInstance().getMessage(1005, parms);
    }
	//MSG 1006 Invalid Account Meter
	public static ServerMessage mco_AccountMeterInvalid(String strAccount, String strBadge) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		return getInstance().getMessage(1006, parms);
    }
	//MSG 1007 Invalid Account
	public static ServerMessage mco_InvalidAccount(String strAccountId) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccountId);
		return getInstance().getMessage(1007, parms);
    }
	//MSG 1008  Read for UOM Required
	public static ServerMessage mco_ReadforUOMRequired(String strUOM, String strAccount, String strBadge) {
		MessageParameters parms = new MessageParameters();
		// The unit of measure comes first, then account, then badge.
		parms.addRawString(strUOM);
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		return getInstance().getMessage(1008, parms);
    }
	//MSG 1009 Read less than previous
	public static ServerMessage mco_ReadLessthanPrevious(String strBadge, String strAccount) {
		MessageParameters parms = new MessageParameters();
		// Badge is added before account, the reverse of most mco_ methods.
		parms.addRawString(strBadge);
		parms.addRawString(strAccount);
		return getInstance().getMessage(1009, parms);
    }
	//MSG 1010 Invalid Directory
	public static ServerMessage mco_invalidDirectory(String strFilePath) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strFilePath);
		return getInstance().getMessage(1010, parms);
    }
	//MSG 1011 Invalid To Do Role
	public static ServerMessage mco_invalidToDoRoleforToDoType(String strToDoRole, String strTodoType) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strToDoRole);
		parms.addRawString(strTodoType);
		return getInstance().getMessage(1011, parms);
    }

	/**
	 * Uses 1012, the same number as mco_InocrrectMF, but adds badge before account.
	 */
	public static ServerMessage mco_ReadMNF(String strBadge, String strAccount) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strBadge);
		parms.addRawString(strAccount);
		return getInstance().getMessage(1012, parms);
    }
	// MSG 1012  Invalid Multiplying factor
	public static ServerMessage mco_InocrrectMF(String strAccount, String strBadge) {
		// Number 1012 is also used by mco_ReadMNF, which passes the same two values in the reverse
		// order.
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		return getInstance().getMessage(1012, parms);
    }

	/**
	 * Always adds exactly six raw-string parameters in this order: account, badge, the first three
	 * pieces from comm_getSplitMessage, then the whole error text again. Example: a 100-character
	 * error splits into 29, 29, 29 and 13 characters. The first three are passed as pieces, and
	 * the 13-character tail appears only inside the full text. A shorter error gives empty
	 * trailing pieces, so the positions never shift. A null error throws NullPointerException
	 * inside comm_getSplitMessage.
	 */
	public static ServerMessage mco_genericError(String strAccount, String strBadge, String error) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		String[] errorMessageArray = comm_getSplitMessage(error);
		// The split array always has ten entries, so the i < 3 bound is the one that ends this
		// loop.
		for (int i = 0; i < errorMessageArray.length && i < 3; i++) {
			parms.addRawString(errorMessageArray[i]);
		}
		parms.addRawString(error);
		return getInstance().getMessage(1014, parms);
    }

	public static ServerMessage mco_multipleSASP(String strAccount, String strBadge) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		return getInstance().getMessage(1015, parms);
    }

	public static ServerMessage mco_noSDOCharonPremise(String strPremise, String strAccount,String strBadge) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strPremise);
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		return getInstance().getMessage(1016, parms);
    }

	public static ServerMessage mco_noLineCharOnMeter(String strCharType, String strAccount,String strBadge) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strCharType);
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		return getInstance().getMessage(1017, parms);
    }

	public static ServerMessage mco_digitOnLeftDigitOnRightNotMatchFullScale(String strAccount,String strBadge) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		return getInstance().getMessage(1018, parms);
    }

	public static ServerMessage mco_InvalidMeterType(String strAccount,String strBadge) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		return getInstance().getMessage(1019, parms);
    }

	/**
	 * Passes exactly eight raw-string parameters, the first eight pieces from
	 * comm_getSplitMessage. At most 8 x 29 = 232 characters of the list reach the message.
	 * Example: a 40-character list gives pieces of 29 and 11 characters, followed by six empty
	 * pieces. A null list throws NullPointerException inside comm_getSplitMessage.
	 */
	public static ServerMessage mrreq_invalidBinderListValue(String binderList) {
		MessageParameters parms = new MessageParameters();
		String[] errorMessageArray = comm_getSplitMessage(binderList);
		for (int i = 0; i < errorMessageArray.length && i < 8; i++) {
			parms.addRawString(errorMessageArray[i]);
		}
		return getInstance().getMessage(1101, parms);
	}

	public static ServerMessage mrreq_invalidStartDateEndDate(String startDate, String endDate) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(startDate);
		parms.addRawString(endDate);
		return getInstance().getMessage(1102, parms);
	}

	public static ServerMessage mrreq_genericError(String downLoadId) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(downLoadId);
		return getInstance().getMessage(1103, parms);
	}

	/**
	 * Uses 1103, the same number as mrreq_genericError.
	 */
	public static ServerMessage mrreq_OutMessageNotCreated(String downLoadId) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(downLoadId);
		return getInstance().getMessage(1103, parms);
	}

	public static ServerMessage mrreq_missingFieldHeader(String downLoadId, String fieldName) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(downLoadId);
		parms.addRawString(fieldName);
		return getInstance().getMessage(1104, parms);
	}

	public static ServerMessage mrreq_missingFieldDetail(String downLoadId,String servicePointId,String fieldName) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(downLoadId);
		parms.addRawString(servicePointId);
		parms.addRawString(fieldName);
		return getInstance().getMessage(1105, parms);
	}

	public static ServerMessage mrreq_missingExternalSystemOurName(String externalSystem) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(externalSystem);
		return getInstance().getMessage(1106, parms);
	}



	public static ServerMessage workDateShdBeGreater() {
		MessageRepository repo = getInstance();
		return repo.getMessage(10003);
	}

	// Detail For REG_ID Required
	public static ServerMessage mco_DetailforREGIDrequired(String strRegId,String strBadge,String strAccount) {
		MessageParameters parms = new MessageParameters();
		// Register id comes first, then badge, then account.
		parms.addRawString(strRegId);
		parms.addRawString(strBadge);
		parms.addRawString(strAccount);
		return getInstance().getMessage(1025, parms);
	}
}
