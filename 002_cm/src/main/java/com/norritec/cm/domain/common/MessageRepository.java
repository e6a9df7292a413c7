/*
 * Builds the ServerMessage objects that the cm module raises as errors, warnings and notices.
 * Nearly every public static method here does the same thing. It puts its arguments into a fresh
 * MessageParameters object in argument order, then asks one shared MessageRepository for a message
 * by number. That number is usually a constant reached through the Messages superclass and
 * sometimes a numeric literal. The shared instance is created on first use by getInstance and
 * reused by every later call, so the methods keep no other state between calls. Long texts are cut
 * into 29-character pieces, either by the loop in TRANSFER_NOT_POSSIBLE or by
 * comm_getSplitMessage, before they are added as raw-string parameters.
 */
package com.norritec.cm.domain.common;

import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * Extends Messages so that the message-number constants and the one- and two-argument getMessage
 * calls used below resolve without qualification. The constant a method passes, not the method's
 * own name, decides which message is produced.
 */
public class MessageRepository extends Messages {

    /**
     * Shared repository behind every factory method; it is null until the first getInstance call,
     * and this class assigns it nowhere else.
     */
    private static MessageRepository instance;

    /**
     * Chunk length for splitting long strings into raw-string parameters. For example, a
     * 60-character text becomes pieces of 29, 29 and 2 characters.
     */
    private static final int MAX_INDEX = 29;

    /**
     * Package-private lazy accessor. The first call creates the repository and every later call
     * returns that same object, so all factory methods share one instance instead of building
     * their own.
     */
    static MessageRepository getInstance() {
        if (instance == null) {
            instance = new MessageRepository();
        }
        return instance;
    }

    /**
     * Parameterless lookup: the one-argument getMessage is used, so no MessageParameters object is
     * created or passed.
     */
    public static ServerMessage caseNavigationInfo() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CASE_NAVIGATION_INFO);
    }

    /**
     * Takes no input, so the resulting message carries no caller-specific values.
     */
    public static ServerMessage invalidConnectionType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_CONNECTION_TYPE);
    }

    /**
     * Wraps the single caller value as the only field parameter. A null field1 is handed to
     * addField unchanged, and this method does not check it.
     */
    public static ServerMessage requiredValues(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(REQUIRED_VALUES, msgParam);
    }

    /**
     * One-field message; whatever text the caller passes becomes the first and only parameter.
     */
    public static ServerMessage invalidDateFormat(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_DATE_FORMAT, msgParam);
    }

    /**
     * Fetched without parameters through the shared instance.
     */
    public static ServerMessage featureConfigCheck() {
        MessageRepository repo = getInstance();
        return repo.getMessage(FEATURE_CONFIG_CHECK);
    }

    /**
     * First of two overloads for INVALID_USER_GRP. This one sends no parameters, so callers
     * without a value to show use it.
     */
    public static ServerMessage invalidUserGroup() {
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_USER_GRP);
    }

    /**
     * Overload of the method above for the same message number, adding one field so the caller can
     * include the offending value.
     */
    public static ServerMessage invalidUserGroup(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_USER_GRP, msgParam);
    }

    /**
     * Unlike most parameterless methods, this passes an empty MessageParameters to the
     * two-argument getMessage instead of calling the one-argument form.
     */
    public static ServerMessage invalidExpiryDate() {
        MessageParameters msgParam = new MessageParameters();
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_EXPIRY_DATE, msgParam);
    }

    /**
     * Plain lookup with no parameters.
     */
    public static ServerMessage invalidDescription() {
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_DESC);
    }

    /**
     * First of a group of DT load warnings that share one shape: one field, added by addField, and
     * a distinct message constant for each.
     */
    public static ServerMessage dtLoadIncUpto(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(DT_LOAD_INCUPTO_WARNING, p);
    }

    /**
     * Same one-field pattern as dtLoadIncUpto; only the message constant differs.
     */
    public static ServerMessage dtLoadRchToMax(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(DT_LOAD_RCH_MAX_WARNING, p);
    }

    /**
     * One-field warning; the caller's text is the only parameter.
     */
    public static ServerMessage dtLoadRchByndCapcity(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(DT_LOAD_RCH_BEYOND_CAP_WARNING, p);
    }

    /**
     * No parameters are supplied to this validation message.
     */
    public static ServerMessage demandNoteCancellationValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(DEMAND_CANCEL_VALIDATION);
    }

    /**
     * Beyond-capacity variant of the DT load warnings; like its siblings it takes exactly one
     * field.
     */
    public static ServerMessage dtLoadRchToMaxNonAug(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(DT_LOAD_RCH_BEYOND_CAP_NON_AUG, p);
    }

    /**
     * One-field beyond-capacity warning, built the same way as dtLoadRchToMaxNonAug with a
     * different constant.
     */
    public static ServerMessage dtLoadRchToMaxGovCon(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(DT_LOAD_RCH_BEYOND_CAP_GOV_CON, p);
    }

    /**
     * One-field beyond-capacity warning; the third variant of the group with the same
     * construction.
     */
    public static ServerMessage dtLoadRchToMaxAug(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(DT_LOAD_RCH_BEYOND_CAP_AUG, p);
    }

    /**
     * Single-field message; the caller decides what text identifies the missing characteristic
     * value.
     */
    public static ServerMessage charMissing(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(CHAR_MISSING, p);
    }

    /**
     * Two fields are added in argument order, field1 then field2, so swapping the arguments swaps
     * the parameter positions.
     */
    public static ServerMessage customerCategoryNotDefined(String field1, String field2) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        p.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(CONSUMER_CATEGORY_NOT_DEFINED, p);
    }

    /**
     * Two-field message built in argument order like customerCategoryNotDefined.
     */
    public static ServerMessage duplicateValuesForCategory(String field1, String field2) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        p.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(DUPLICATE_VALUES_FOR_CATEGORY, p);
    }

    /**
     * One field, added before the shared instance is fetched; the order of those two steps does
     * not affect the result.
     */
    public static ServerMessage validSANotFound(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(VALID_SA_NOT_FOUND, msgParam);
    }

    /**
     * Parameterless lookup.
     */
    public static ServerMessage missingLoadAppStatus() {
        MessageRepository repo = getInstance();
        return repo.getMessage(MISSING_LOAD_APP_STATUS);
    }

    /**
     * The caller's value becomes the sole parameter of the message.
     */
    public static ServerMessage caseIdNotExists(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(CASE_ID_NOT_EXISTS, msgParam);
    }

    /**
     * No parameters are passed.
     */
    public static ServerMessage userNotEligibleToDoEntry() {
        MessageRepository repo = getInstance();
        return repo.getMessage(USER_NOT_ELIGIBLE_TD_ENTRY);
    }

    /**
     * No parameters are passed.
     */
    public static ServerMessage toDoEntryCompleted() {
        MessageRepository repo = getInstance();
        return repo.getMessage(TO_DO_ENTRY_CMPT);
    }

    /**
     * Parameterless lookup through the shared instance.
     */
    public static ServerMessage loadApprovalPending() {
        MessageRepository repo = getInstance();
        return repo.getMessage(LOAD_APPROVAL_PENDING);
    }

    /**
     * One field carries the caller's value into the message.
     */
    public static ServerMessage invalidAccountChar(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_ACCOUNT_CHAR, msgParam);
    }

    /**
     * One field carries the caller's value into the message.
     */
    public static ServerMessage invalidEntity(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_ENTITY, msgParam);
    }

    /**
     * Single-parameter message; the caller's text is added with addField.
     */
    public static ServerMessage duesExistsOnAccount(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(DUES_EXISTS, msgParam);
    }

    /**
     * No parameters.
     */
    public static ServerMessage fieldActivityPending() {
        MessageRepository repo = getInstance();
        return repo.getMessage(FA_PENDING);
    }

    /**
     * The amount is passed as a String, so any formatting such as decimal places is up to the
     * caller.
     */
    public static ServerMessage payAmount(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(PAY_AMOUNT, msgParam);
    }

    /**
     * One-field message.
     */
    public static ServerMessage missingCaseChar(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(MISSING_CASE_CHAR, msgParam);
    }

    /**
     * One-field message.
     */
    public static ServerMessage invalidOrderField(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_ORDER_FIELD, msgParam);
    }

    /**
     * One-field message; the value is passed through unchecked.
     */
    public static ServerMessage invalidEnrlInfoFlg(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_ENRL_INFO_FLG, msgParam);
    }

    /**
     * Parameterless lookup.
     */
    public static ServerMessage invalidEMailAddress() {
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_EMAIL_ADDRESS);
    }

    /**
     * Parameterless lookup.
     */
    public static ServerMessage invalidOrderStartDate() {
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_ORDER_STARTDATE);
    }

    /**
     * The caller supplies the text for the range as a single field; this method does not format or
     * check it.
     */
    public static ServerMessage invalidIntegerRange(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_INT_RANGE, msgParam);
    }

    /**
     * No parameters.
     */
    public static ServerMessage invalidTconLT() {
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_TCON_LT);
    }

    /**
     * Three fields in argument order; field1, field2 and field3 fill the first, second and third
     * parameter positions.
     */
    public static ServerMessage invalidTconAndUsgtype(String field1, String field2, String field3) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        msgParam.addField(field3);
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_TCON_USGTYP, msgParam);
    }

    /**
     * Two fields in argument order.
     */
    public static ServerMessage adjTypeMismatch(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(ADJ_TYPE_MISMATCH, msgParam);
    }

    /**
     * One-field message.
     */
    public static ServerMessage missingPremiseChar(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(MISSING_PREMISE_CHAR, msgParam);
    }

    /**
     * No parameters.
     */
    public static ServerMessage invalidMtrInstalCharge() {
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_MTR_INSTAL_CHARGE);
    }

    /**
     * No parameters.
     */
    public static ServerMessage noSuspectedAccount() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_SUSPECTED_ACCOUNT);
    }

    /**
     * No parameters.
     */
    public static ServerMessage redistributeAmount() {
        MessageRepository repo = getInstance();
        return repo.getMessage(REDISTRIBUTE_AMOUNT);
    }

    /**
     * Amount arrives as a String and is added unchanged as the only field.
     */
    public static ServerMessage invalidAmount(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_AMOUNT, msgParam);
    }

    /**
     * Same one-field construction as invalidAmount with its own constant.
     */
    public static ServerMessage invalidTransAmount(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_TRANS_AMOUNT, msgParam);
    }

    /**
     * One field; the caller formats the outstanding amount.
     */
    public static ServerMessage invalidOutstandingAmt(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_OUSTANDING_AMT, msgParam);
    }

    /**
     * One field holding the caller's text.
     */
    public static ServerMessage chargeFromWAM(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(CHARGE_WAM, msgParam);
    }

    /**
     * Parameterless lookup of NA_NIGAM_MTR.
     */
    public static ServerMessage testingNigamMtr() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NA_NIGAM_MTR);
    }

    /**
     * Parameterless lookup.
     */
    public static ServerMessage testingReqConMtr() {
        MessageRepository repo = getInstance();
        return repo.getMessage(REQ_CON_MTR);
    }

    /**
     * Parameterless lookup.
     */
    public static ServerMessage invalidBinderStatus() {
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_BINDER_STATUS);

    }

    /**
     * Gets the repository before building the parameters; the order does not matter because the
     * two steps are independent.
     */
    public static ServerMessage getRateCheckException(String field1) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        return repo.getMessage(RATE_CHECK_EXCEPTION, parms);
    }

    /**
     * Same construction as getRateCheckException with its own constant.
     */
    public static ServerMessage getRateCheckNetAmt(String field1) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        return repo.getMessage(RATE_CHECK_NET_AMOUNT, parms);
    }

    /**
     * No parameters.
     */
    public static ServerMessage noBillAfterMco() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_BILL_AFTER_MCO);
    }

    /**
     * No parameters.
     */
    public static ServerMessage AugWarning() {
        MessageRepository repo = getInstance();
        return repo.getMessage(AUGMENTATION_WARNING);
    }

    /**
     * No parameters.
     */
    public static ServerMessage mtrReplReq() {
        MessageRepository repo = getInstance();
        return repo.getMessage(MTR_RPLC_REQ);
    }

    /**
     * No parameters.
     */
    public static ServerMessage checkCharInCaseType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CHK_CHAR_CASE);
    }

    /**
     * No parameters.
     */
    public static ServerMessage checkSPWithWAM() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CHECK_SP_WAM);
    }

    /**
     * No parameters.
     */
    public static ServerMessage DisUserType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CHECK_USER_TYPE);
    }

    /**
     * No parameters.
     */
    public static ServerMessage checkUserJE() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CHECK_SDO_TYPE);
    }

    /**
     * No parameters.
     */
    public static ServerMessage checkJESDO() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CHECK_USER_JE);
    }

    /**
     * No parameters.
     */
    public static ServerMessage checkJESDOType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CHECK_JE_SDO_TYPE);
    }

    /**
     * No parameters.
     */
    public static ServerMessage checkBinderType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CHECK_BINDER_TYPE);
    }

    /**
     * No parameters.
     */
    public static ServerMessage checkBinderSDOType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CHECK_BINDER_SDO_TYPE);
    }

    /**
     * No parameters.
     */
    public static ServerMessage readAvailable() {
        MessageRepository repo = getInstance();
        return repo.getMessage(READ_AVAILABLE);
    }

    /**
     * Uses the numeric literal 12014 directly as the message number instead of a named constant;
     * the caller's value is the single field.
     */
    public static ServerMessage sbmBsegNotInFreezedFreezableStatus(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(12014, p);

    }

    /**
     * One-field message; the caller supplies the total as text.
     */
    public static ServerMessage sbmTotalBillsInvalid(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(SBM_TOTAL_AMT_INVALID, p);

    }

    /**
     * Adds the value with addRawString rather than addField and chains the getInstance call. It is
     * the only method in this early group to use raw strings.
     */
    public static ServerMessage sbmMrMismathWithCcbMr(String field1) {
        MessageParameters parms = new MessageParameters();
        parms.addRawString(field1);
        return getInstance().getMessage(SBM_MR_MISMATCH_CCB_MR, parms);

    }

    /**
     * Passes an empty MessageParameters to the two-argument getMessage; the next four validate
     * methods do the same.
     */
    public static ServerMessage validateSdoLevel() {
        MessageParameters parms = new MessageParameters();
        MessageRepository repo = getInstance();
        return repo.getMessage(SDOLEVEL, parms);
    }

    /**
     * Empty parameter set, two-argument getMessage.
     */
    public static ServerMessage validateBinderLevel() {
        MessageParameters parms = new MessageParameters();
        MessageRepository repo = getInstance();
        return repo.getMessage(BINDERLEVEL, parms);
    }

    /**
     * Empty parameter set, two-argument getMessage.
     */
    public static ServerMessage validateSdo() {
        MessageParameters parms = new MessageParameters();
        MessageRepository repo = getInstance();
        return repo.getMessage(SDO, parms);
    }

    /**
     * Empty parameter set, two-argument getMessage.
     */
    public static ServerMessage validateBinder() {
        MessageParameters parms = new MessageParameters();
        MessageRepository repo = getInstance();
        return repo.getMessage(BINDER, parms);
    }

    /**
     * Empty parameter set, two-argument getMessage.
     */
    public static ServerMessage validateSdoBinderLevel() {
        MessageParameters parms = new MessageParameters();
        MessageRepository repo = getInstance();
        return repo.getMessage(BINDERLEVEL_SDO, parms);
    }

    /**
     * One field; the caller names the value that is neither Y nor N.
     */
    public static ServerMessage notYorN(String field1) {
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(NOT_Y_N, parms);
    }

    /**
     * No parameters.
     */
    public static ServerMessage invalidBusinessDate() {
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_BUSINESSDATE);
    }

    /**
     * One field holding the caller's identifier.
     */
    public static ServerMessage ghostBill(String field1) {
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(GHOST_BILL, parms);
    }

    /**
     * Uses the numeric literal 11009 as the message number and passes no parameters.
     */
    public static ServerMessage noRecord() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11009);
    }

    /**
     * Generic one-field message; callers pass their own error text as the parameter.
     */
    public static ServerMessage getCmException(String field1) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        return repo.getMessage(CM_EXCEPTION, parms);
    }

    /**
     * No parameters.
     */
    public static ServerMessage getBillCycleScheduleException() {
        MessageRepository repo = getInstance();
        return repo.getMessage(BILL_CYCLE_SCHEDULE_EXCEPTION);
    }

    /**
     * Uses the numeric literal 11010 with no parameters. Despite its name, this method does no
     * numeric check and only returns a message.
     */
    public static ServerMessage isNumeric() {
        MessageRepository repo = getInstance();
        return repo.getMessage(11010);
    }

    /**
     * One field.
     */
    public static ServerMessage notDefinedSaSp(String field1) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        return repo.getMessage(NOT_DEFINED_SA_SP, parms);
    }

    /**
     * One field.
     */
    public static ServerMessage noBillIdWithBR(String field1) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        return repo.getMessage(NO_BILL_ID_WITH_BR, parms);
    }

    /**
     * No parameters.
     */
    public static ServerMessage comsumptionPeriod() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CONSUMPTIONPERIOD);
    }

    /**
     * One field.
     */
    public static ServerMessage invalidPremiseCharValue(String field1) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        return repo.getMessage(INVALIDPREMISECHARVALUE, parms);
    }

    /**
     * One field.
     */
    public static ServerMessage invalidBillFactor(String field1) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        return repo.getMessage(INVALID_BILLFACTOR, parms);
    }

    /**
     * Two fields in argument order.
     */
    public static ServerMessage charTypeNotFound(String field1, String field2) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        parms.addField(field2);
        return repo.getMessage(CHAR_TYPE_NOT_FOUND, parms);
    }

    /**
     * Two fields in argument order.
     */
    public static ServerMessage invalidSoprt(String field1, String field2) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        parms.addField(field2);
        return repo.getMessage(INVALIDSOPRT, parms);
    }

    /**
     * One field.
     */
    public static ServerMessage configureHighLow(String field1) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        return repo.getMessage(CONFIGUREHIGHLOW, parms);
    }

    /**
     * No parameters.
     */
    public static ServerMessage noMsgMasterBilSegId() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_MSG_SEG_BILL_ID);
    }

    /**
     * One field; the caller's value is added unchanged.
     */
    public static ServerMessage noBillCycCodeDef(String field) {
        MessageRepository repo = getInstance();
        MessageParameters parms = new MessageParameters();
        parms.addField(field);
        return repo.getMessage(NO_BILL_CYC_CODE_DEF, parms);
    }

    /**
     * The bill id is the single field.
     */
    public static ServerMessage noBillCycDtAgainstBilDt(String bilId) {
        MessageParameters p = new MessageParameters();
        p.addField(bilId);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_Bill_CYC_DT_AGAIST_BIL_DT, p);
    }

    /**
     * The binder id is the single field.
     */
    public static ServerMessage noLegacyBinderIdDef(String bndrId) {
        MessageParameters p = new MessageParameters();
        p.addField(bndrId);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_LEGACY_BINDER_ID_DEF, p);
    }

    /**
     * The account id is the single field; no format check happens here.
     */
    public static ServerMessage invalidAccountId(String acctId) {
        MessageParameters p = new MessageParameters();
        p.addField(acctId);
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_ACCOUNT, p);
    }

    /**
     * The binder id is the single field.
     */
    public static ServerMessage invalidBinderId(String bndrId) {
        MessageParameters p = new MessageParameters();
        p.addField(bndrId);
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_BINDER_ID, p);
    }

    /**
     * The file path text is added as one field, unlike TRANSFER_NOT_POSSIBLE, which splits its
     * file name into raw pieces.
     */
    public static ServerMessage invalidFilePath(String file) {
        MessageParameters p = new MessageParameters();
        p.addField(file);
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_FILE_PATH, p);
    }

    /**
     * Three fields in argument order.
     */
    public static ServerMessage recordsMisMatch(String field1, String field2, String field3) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        p.addField(field2);
        p.addField(field3);
        MessageRepository repo = getInstance();
        return repo.getMessage(RECORDS_MIS_MATCHED, p);
    }

    /**
     * One field holding the caller's id.
     */
    public static ServerMessage invalidPreAudtChkId(String id) {
        MessageParameters p = new MessageParameters();
        p.addField(id);
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_PRE_AUDT_ID, p);
    }

    /**
     * Two fields: the id first, then the binder.
     */
    public static ServerMessage misMatchEntries(String id, String binder) {
        MessageParameters p = new MessageParameters();
        p.addField(id);
        p.addField(binder);
        MessageRepository repo = getInstance();
        return repo.getMessage(MIS_MATCH_ENTRIES, p);
    }

    /**
     * No parameters.
     */
    public static ServerMessage invalidCombination() {
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_COMBINATION);
    }

    /**
     * Two fields: the table text first, then the binder.
     */
    public static ServerMessage noMrUpHdrIdFound(String tbl, String binder) {
        MessageParameters p = new MessageParameters();
        p.addField(tbl);
        p.addField(binder);
        MessageRepository repo = getInstance();
        return repo.getMessage(MR_UP_HDR_ID_NOT_FOUND, p);
    }

    /**
     * One field holding the caller's text.
     */
    public static ServerMessage noMobFound(String msg) {
        MessageParameters p = new MessageParameters();
        p.addField(msg);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_MOB_FOUND, p);
    }

    /**
     * Two fields: msg first, then caseChar.
     */
    public static ServerMessage noFTRCharFound(String msg, String caseChar) {
        MessageParameters p = new MessageParameters();
        p.addField(msg);
        p.addField(caseChar);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_FRT_CHAR_FOUND, p);
    }

    /**
     * No parameters.
     */
    public static ServerMessage notEligibleForBillSend() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NOTELIGIBLEFORBILLSEND);
    }

    /**
     * One field.
     */
    public static ServerMessage validateReReadingFails(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(REREADFAILS, msgParam);
    }

    /**
     * One field.
     */
    public static ServerMessage rspValidationFailForIssueDt(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(RSPFAILSFORISSUEDT, msgParam);
    }

    /**
     * No parameters.
     */
    public static ServerMessage noHighLowRead() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NOHILOREAD);
    }

    /**
     * The validation methods from here to notEligibleBillType are parameterless lookups, each with
     * its own constant.
     */
    public static ServerMessage notValidAdjustmentType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_VALID_ADJ);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage notValidBinderLevelType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_VALID_BINDERLEVEL);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage notValidByPassSwitch() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_VALID_BYPASSSWITCH);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage notValidBinderIdType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_VALID_BINDERID);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage notValidPreCheckIdType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_VALID_PRECHECKID);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage notEligibleBillType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_VALID_BILLID);
    }

    /**
     * Fetched with the one-argument getMessage, so the message carries no parameters.
     */
    public static ServerMessage getExceptioninCatch() {
        MessageParameters parms = new MessageParameters();
        MessageRepository repo = getInstance();
        return repo.getMessage(GET_EXCEPTION_IN_CATCH);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage notValidSaType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_VALID_SA);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage notValidmonthlyBillCycle() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_VALID_MONTHLY_RATE);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage notValidBimonthlyBillCycle() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_VALID_BIMONTHLY_RATE);
    }

    /**
     * The LPSC characteristic checks from here to notValidprofBillLpscCharLpscBatchRun are
     * parameterless lookups.
     */
    public static ServerMessage notValidLpscOsAmtChar() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_VALID_LPSC_OS_AMT_CHAR);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage notValidcredittoLpscOsAmtChar() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_VALID_LPSC_CREDIT_OS_AMT_CHAR);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage notValidAmtLpscChar() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_VALID_LPSC_AMT_CHAR);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage notValidprofBillLpscCharLpscBatchRun() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_VALID_LPSC_BATCH_RUN_CHAR);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage notEligibleSa() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NOT_A_ELIGIBLE_SA);
    }

    /**
     * The local variable is named parms but holds the repository instance; no parameters are sent.
     */
    public static ServerMessage rejectReasonRequired() {
        MessageRepository parms = getInstance();
        return parms.getMessage(REJECT_REASON_REQUIRED);
    }

    /**
     * Parameterless; parms holds the repository, not parameters.
     */
    public static ServerMessage nonEnergyEStSaMissing() {
        MessageRepository parms = getInstance();
        return parms.getMessage(NON_EN_ESTSA_MISSING);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage oneEnergyReqBRTwo() {
        MessageRepository parms = getInstance();
        return parms.getMessage(EN_ADJ_REQ_BRTWO);
    }

    /**
     * Uses the numeric literal 16956 as the message number, with no parameters.
     */
    public static ServerMessage noAccountFound() {
        MessageRepository parms = getInstance();
        return parms.getMessage(16956);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage invalidBill() {
        MessageRepository parms = getInstance();
        return parms.getMessage(NO_BILL);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage checkBrStatus() {
        MessageRepository parms = getInstance();
        return parms.getMessage(BR_STATUS);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage checkBinderStatus() {
        MessageRepository parms = getInstance();
        return parms.getMessage(BINDER_STATUS);
    }

    /**
     * Fetched with the one-argument getMessage, so no parameters reach the message.
     */
    public static ServerMessage checkProvisBill() {
        MessageParameters parms = new MessageParameters();
        MessageRepository repo = getInstance();
        return repo.getMessage(CHECK_PROVBILL);

    }

    /**
     * Parameterless.
     */
    public static ServerMessage masterSaClosed() {
        MessageRepository parms = getInstance();
        return parms.getMessage(MASTER_SA_CLOSED);
    }

    /**
     * One field; here msgParam holds the parameters and parms holds the repository.
     */
    public static ServerMessage masterSaStatusNotValid(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository parms = getInstance();
        return parms.getMessage(MASTER_SA_STATUS_NOT_VALID, msgParam);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage offCycBillIsNotGenerated() {
        MessageRepository parms = getInstance();
        return parms.getMessage(OFF_CYC_BILL_NOT_GEN);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage noCompleteBillExists() {
        MessageRepository parms = getInstance();
        return parms.getMessage(NO_BILL_EXISTS);
    }

    /**
     * One field holding the caller's value.
     */
    public static ServerMessage uipdcoFAPending(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository parms = getInstance();
        return parms.getMessage(UIPDCO_FA_PENDING, msgParam);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage checkProvisionalStatus() {
        MessageRepository parms = getInstance();
        return parms.getMessage(PROVISIONAL_STATUS);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage noRecordFound() {
        MessageRepository parms = getInstance();
        return parms.getMessage(NO_RECORD_BR3);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage notAllowBr3() {
        MessageRepository parms = getInstance();
        return parms.getMessage(NOT_ALLOWED_BR3);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage notAllowPartialBr() {
        MessageRepository parms = getInstance();
        return parms.getMessage(NOT_ALLOW_PARTIALBR);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage notAllowBrFour() {
        MessageRepository parms = getInstance();
        return parms.getMessage(NOT_ALLOWED_BR4);
    }

    /**
     * Parameterless lookup, separate from validateSdoLevel above, which sends an empty parameter
     * object for a different constant.
     */
    public static ServerMessage invalidSdoLevel() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NOT_VALID_SDO_LEVEL);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage invalidBinderLevel() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NOT_VALID_BINDER_LEVEL);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage invalidBinder() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NOT_VALID_BINDER);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage invalidSdo() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NOT_VALID_SDO);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage invalidInput() {
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_INPUT);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage softParmValidationFail() {
        MessageRepository repo = getInstance();
        return repo.getMessage(SOFT_PRM_VALIDATION_FAIL);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage initBinderValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_INIT_BINDER);
    }

    /**
     * Uses the numeric literal 10207 as the message number, with one field.
     */
    public static ServerMessage saSpIdValidation(String field) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(10207, msgParam);
    }

    /**
     * Uses the numeric literal 10208, with two fields in argument order.
     */
    public static ServerMessage noPopulationInRdTableValidation(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(10208, msgParam);
    }

    /**
     * Two fields in argument order.
     */
    public static ServerMessage noReadAvailableValidation(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_READ_AVAILABLE, msgParam);
    }

    /**
     * Three fields in argument order.
     */
    public static ServerMessage noMeterConfigurationValidation(String field1, String field2, String field3) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        msgParam.addField(field3);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_METER_CONFIGURATION, msgParam);
    }

    /**
     * Two fields in argument order.
     */
    public static ServerMessage noEffectiveSpValidation(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_EFFECTIVE_SP, msgParam);
    }

    /**
     * Two fields in argument order.
     */
    public static ServerMessage noEligibleSAValidation(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_ELIGIBLE_SA, msgParam);
    }

    /**
     * One field.
     */
    public static ServerMessage noAccountForBinderValidation(String field) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_ACCOUNT_FOR_BINDER, msgParam);
    }

    /**
     * One field.
     */
    public static ServerMessage noRSPValidation(String field) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_RSP, msgParam);
    }

    /**
     * One field.
     */
    public static ServerMessage binderFailValidation(String field) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(BINDER_FAIL, msgParam);
    }

    /**
     * Uses the numeric literal 10215, with two fields in argument order.
     */
    public static ServerMessage toCreation(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(10215, msgParam);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage passBinderValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_PASS_BINDER);
    }

    /**
     * One field.
     */
    public static ServerMessage noMeterReadsAvailable(String field) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_MTR_READ, msgParam);
    }

    /**
     * One field.
     */
    public static ServerMessage noPreviousMrId(String field) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_PRE_MR_ID, msgParam);
    }

    /**
     * Two fields in argument order.
     */
    public static ServerMessage readValidationFail(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(READ_VALIDATION_FAIL, msgParam);
    }

    /**
     * One field.
     */
    public static ServerMessage noCurrentMtrReadRMK(String field) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_CURR_MR_RMK, msgParam);
    }

    /**
     * Two fields in argument order.
     */
    public static ServerMessage checkWhetherMeterReadIsOnBillValidation(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(CURR_READ_IS_BSEG_END_READ, msgParam);
    }

    /**
     * Sends an empty parameter set through the chained getInstance call.
     */
    public static ServerMessage xaiAcctFieldMissing() {
        MessageParameters parms = new MessageParameters();
        return getInstance().getMessage(XAI_ACCT_FIELD_MISSING, parms);
    }

    /**
     * Uses the MAX_ERROR message constant; it is unrelated to the MAX_INDEX chunk length above.
     */
    public static ServerMessage isMaxError(String text) {
        MessageParameters p = new MessageParameters();
        p.addField(text);
        MessageRepository repo = getInstance();
        return repo.getMessage(MAX_ERROR, p);

    }

    /**
     * One field holding the caller's text.
     */
    public static ServerMessage fileError(String text) {
        MessageParameters p = new MessageParameters();
        p.addField(text);
        MessageRepository repo = getInstance();
        return repo.getMessage(FILE_ERROR, p);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage isGivenError() {
        MessageRepository repo = getInstance();
        return repo.getMessage(GIVEN_ERROR);

    }

    /**
     * Parameterless.
     */
    public static ServerMessage energySANotEqualPDCOSA() {
        MessageRepository repo = getInstance();
        return repo.getMessage(ENERGYSA_NOTEQUAL_PDCOSA);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage noPDCOSA_ToTransferMoney() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NOPDCOSA_TOTRANSFERMONEY);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage noUserFoundForToDo() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_USER_FOUND_FOR_TODO);
    }

    /**
     * The argument is the constant invalidTotalLoad from the Messages hierarchy; it shares its
     * name with this method, and Java keeps field and method names apart.
     */
    public static ServerMessage invalidTotalLoad() {
        MessageRepository repo = getInstance();
        return repo.getMessage(invalidTotalLoad);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage inTransitStatusOfBinder() {
        MessageRepository repo = getInstance();
        return repo.getMessage(TRANSIT_STATUS_BINDER);
    }

    /**
     * One field holding the caller's error text.
     */
    public static ServerMessage isLatestError(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(LATEST_ERROR, parms);

    }

    /**
     * The isMon*Error family maps to the IS_MAX_*_ERROR constants; each takes one field.
     */
    public static ServerMessage isMonOneError(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(IS_MAX_ONE_ERROR, parms);

    }

    /**
     * One field, constant IS_MAX_TWO_ERROR.
     */
    public static ServerMessage isMonTwoError(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(IS_MAX_TWO_ERROR, parms);

    }

    /**
     * One field, constant IS_MAX_THREE_ERROR.
     */
    public static ServerMessage isMonThreeError(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(IS_MAX_THREE_ERROR, parms);

    }

    /**
     * One field, constant IS_MAX_FOUR_ERROR.
     */
    public static ServerMessage isMonFourError(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(IS_MAX_FOUR_ERROR, parms);

    }

    // the file name is passed as raw string parameters of at most MAX_INDEX characters each
    public static ServerMessage TRANSFER_NOT_POSSIBLE(String filename) {
        // Starts empty; the loop below adds one raw string per 29-character slice of the file
        // name.
        MessageParameters parms = new MessageParameters();

        // Steps through the name 29 characters at a time. For a 60-character name, i takes 0, 29
        // and 58, which gives slices 0–29, 29–58 and 58–60, and stops at 87. Because the test is i
        // <= length, a name whose length is an exact multiple of 29 gets an extra empty last
        // piece. An empty name yields one empty piece, and a null name throws NullPointerException
        // at length().
        for (int i = 0; i <= filename.length(); i += MAX_INDEX) {
            // The final slice is shorter than MAX_INDEX, so the substring is cut at the string's
            // end. Without this branch, substring(i, i + 29) would throw
            // StringIndexOutOfBoundsException.
            if ((i + MAX_INDEX) > filename.length()) {
                parms.addRawString(filename.substring(i, filename.length()));
            } else {
                parms.addRawString(filename.substring(i, i + MAX_INDEX));
            }
        }
        // The unqualified TRANSFER_NOT_POSSIBLE here is the inherited message constant, not this
        // method of the same name.
        return getInstance().getMessage(TRANSFER_NOT_POSSIBLE, parms);
    }

    /**
     * Takes six fields, which are added in argument order field1 to field6. This is the largest
     * field count of any method in this class.
     */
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
        return repo.getMessage(ERROR_FIVE_CRPDCO, parms);

    }

    /**
     * Four fields in argument order.
     */
    public static ServerMessage MOREDAYS_ELAPSED_ERROR_FOUR(String field1, String field2, String field3, String field4) {
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        parms.addField(field2);
        parms.addField(field3);
        parms.addField(field4);
        MessageRepository repo = getInstance();
        return repo.getMessage(ERROR_FOUR_DAYSELAP, parms);

    }

    /**
     * One field holding the caller's error text.
     */
    public static ServerMessage OUTSTAND_AMOUNT_ERROR_THREE(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(ERROR_THREE_AMOUNT, parms);

    }

    /**
     * One field holding the caller's error text.
     */
    public static ServerMessage NODUPLIC_ERROR_TWO(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(ERROR_TWO_NODUPLIC, parms);

    }

    /**
     * Parameterless.
     */
    public static ServerMessage NON_HT_OR_LT_CUSTOMER() {
        MessageRepository repo = getInstance();
        return repo.getMessage(ERROR_NONHTORLT);

    }

    /**
     * One field; this is the CRTDCO counterpart of OUTSTAND_AMOUNT_ERROR_THREE with its own
     * constant.
     */
    public static ServerMessage OUTSTAND_AMOUNT_ERROR_THREE_CRTDCO(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(ERROR_THREE_AMOUNT_CRTDCO, parms);

    }

    /**
     * One field with the CRPDCO amount constant.
     */
    public static ServerMessage OUTSTAND_AMOUNT_ERROR_CRPDCO(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(ERROR_AMOUNT_CRPDCO, parms);

    }

    /**
     * Parameterless.
     */
    public static ServerMessage FRTCASE_ID_IS_WRONG() {
        MessageRepository repo = getInstance();
        return repo.getMessage(ERROR_FRT_CASEID);

    }

    /**
     * Parameterless.
     */
    public static ServerMessage SERVICE_POINT_ERROR() {
        MessageRepository repo = getInstance();
        return repo.getMessage(ERROR_SP);

    }

    /**
     * Parameterless.
     */
    public static ServerMessage SERVICE_AGREEMENT_ERROR() {
        MessageRepository repo = getInstance();
        return repo.getMessage(ERROR_SA);

    }

    /**
     * Parameterless.
     */
    public static ServerMessage AGRICUST_ERROR_ONE() {
        MessageRepository repo = getInstance();
        return repo.getMessage(ERROR_ONE_AGRI);

    }

    /**
     * Parameterless.
     */
    public static ServerMessage NO_DEP_SA_ERROR() {
        MessageRepository repo = getInstance();
        return repo.getMessage(ERROR_NO_DEP_SA);

    }

    /**
     * The method and the constant it passes share the name ONE_GETORDER_ERROR; the argument
     * resolves to the inherited field. The same holds for the next four methods.
     */
    public static ServerMessage ONE_GETORDER_ERROR() {
        MessageRepository repo = getInstance();
        return repo.getMessage(ONE_GETORDER_ERROR);

    }

    /**
     * The argument is the inherited constant TWO_GETENERGYSA_ERROR, not this method.
     */
    public static ServerMessage TWO_GETENERGYSA_ERROR() {
        MessageRepository repo = getInstance();
        return repo.getMessage(TWO_GETENERGYSA_ERROR);

    }

    /**
     * The argument is the inherited constant THREE_SPSTATUS_ERROR.
     */
    public static ServerMessage THREE_SPSTATUS_ERROR() {
        MessageRepository repo = getInstance();
        return repo.getMessage(THREE_SPSTATUS_ERROR);

    }

    /**
     * The argument is the inherited constant FOUR_SPOPAREA_ERROR.
     */
    public static ServerMessage FOUR_SPOPAREA_ERROR() {
        MessageRepository repo = getInstance();
        return repo.getMessage(FOUR_SPOPAREA_ERROR);

    }

    /**
     * The argument is the inherited constant FIVE_MTRSTATUS_ERROR.
     */
    public static ServerMessage FIVE_MTRSTATUS_ERROR() {
        MessageRepository repo = getInstance();
        return repo.getMessage(FIVE_MTRSTATUS_ERROR);

    }

    /**
     * One field.
     */
    public static ServerMessage noBillIdAgaistSA(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_BILL_ID_AGAIST_SA, parms);

    }

    /**
     * One field holding the caller's text.
     */
    public static ServerMessage reconProcessStopDueToOldSANotClosed(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(RECON_PROCESS_STOP_DUE_TO_OLD_SA_NOT_CLOSED, parms);

    }

    /**
     * Parameterless.
     */
    public static ServerMessage TDCO_Effective_Date() {
        MessageRepository repo = getInstance();
        return repo.getMessage(EFFEC_DATE);

    }

    /**
     * Parameterless.
     */
    public static ServerMessage CRTDCO_DUPCASE_NOT() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CRTDCODUP_CASE);

    }

    /**
     * One field; the caller supplies the month limit as text.
     */
    public static ServerMessage NO_OF_MONTHS_NOT_GREATER_THAN(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_OF_MON_NOT_GREATER, parms);

    }

    /**
     * Parameterless; the local variable is named repository instead of repo.
     */
    public static ServerMessage duplicateCase() {
        MessageRepository repository = getInstance();
        return repository.getMessage(CASE_DUPLICATE);
    }

    /**
     * One field.
     */
    public static ServerMessage noPDCOBinderShift(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_PDCO_BINDER, parms);

    }

    /**
     * Parameterless.
     */
    public static ServerMessage PDCOBINDER_ERROR_SIX() {
        MessageRepository repo = getInstance();
        return repo.getMessage(ERROR_SIX_PDCOBIN);

    }

    /**
     * One field.
     */
    public static ServerMessage noAmrOrCmriBinderType(String field) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_AMR_OR_CMRI_BINDER_TYPE, msgParam);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage noAmrOrCmriBinderInitialized() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_AMR_OR_CMRI_BINDER_INITIALIZED);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage noMtrReadingDataInPreUpldStg() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_DATA_IN_UPLD_PRE_STG);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage noDataInOnChangeEntity() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_DATA_IN_ONCHANGE_ENTITY);
    }

    /**
     * One field.
     */
    public static ServerMessage invalidBinderFound(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        MessageRepository repo = getInstance();
        return repo.getMessage(BINDER_INVALID, parms);

    }

    /**
     * Two fields in argument order.
     */
    public static ServerMessage multipleRemarksAvailableValidation(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(MULTIPLE_REMARKS_AVAILABLE, msgParam);
    }

    /**
     * One field.
     */
    public static ServerMessage noElectricSaAvailableValidation(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_ELECTRICSA_AVAILABLE, msgParam);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage noBsegFoundValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_BSEG_AVAILABLE);
    }

    /**
     * One field.
     */
    public static ServerMessage noInstallationMrReadValidation(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_INSTT_MRREAD_AVAILABLE, msgParam);
    }

    /**
     * One field.
     */
    public static ServerMessage noStartMrReadValidation(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_START_MRREAD_AVAILABLE, msgParam);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage noMrReadRemarkValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_MRREAD_REMARK_AVAILABLE);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage noRevisedMrReadValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_REVISED_MRREAD_AVAILABLE);
    }

    /**
     * The four open-case checks from here each take two fields in argument order and differ only
     * in their constant.
     */
    public static ServerMessage openMtrChngCaseFound(String field1, String field2) {
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        parms.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(OPEN_MTRCHANGE_FOUND, parms);
    }

    /**
     * Two fields, constant OPEN_LOADCHANGE_FOUND.
     */
    public static ServerMessage openLoadChngCaseFound(String field1, String field2) {
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        parms.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(OPEN_LOADCHANGE_FOUND, parms);
    }

    /**
     * Two fields, constant OPEN_NAMELOADCHANGE_FOUND.
     */
    public static ServerMessage openNameLoadChngCaseFound(String field1, String field2) {
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        parms.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(OPEN_NAMELOADCHANGE_FOUND, parms);
    }

    /**
     * Two fields, constant OPEN_UIDISCCHANGE_FOUND.
     */
    public static ServerMessage openUIDISCCaseFound(String field1, String field2) {
        MessageParameters parms = new MessageParameters();
        parms.addField(field1);
        parms.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(OPEN_UIDISCCHANGE_FOUND, parms);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage InvalBadgeNo() {
        MessageRepository repo = getInstance();
        return repo.getMessage(METER_INVALIDBDG_MSG_ID);
    }

    /**
     * Uses the numeric literal 10309, with two fields in argument order.
     */
    public static ServerMessage meterReadDateValidation(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(10309, msgParam);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage meterReadReadingValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(LASTREAD_FOUND_BIGGER);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage meterReadTypeValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(READTYPE_FOUND_INCORR);
    }

    /**
     * One field.
     */
    public static ServerMessage meterReadRemarkMandatoryValidation(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(REMARK_NOT_FOUND, msgParam);
    }

    /**
     * One field.
     */
    public static ServerMessage meterReadRemarkSingleValidation(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(REMARKS_NOT_SINGLE, msgParam);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage meterReadRemarkNonEstValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(REMARKS_NON_ESTIMATE);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage meterReadRemarkChangeValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(REMARKS_NOT_CHANGED);
    }

    /**
     * The meter-read and remark checks from here to meterTypeValidation are parameterless lookups.
     */
    public static ServerMessage instMeterReadValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(INST_MRREAD_NOTFOUND);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage removalMeterReadValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(REMOVAL_MRREAD_NOTFOUND);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage removalMeterRemarkValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(REMOVAL_MRREADREM_NOTFOUND);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage instMeterRemarkValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(INST_MRREADREM_NOTFOUND);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage normalRegReadMeterRemarkValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NREGREAD_MRREADREM_NOTFOUND);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage meterTypeValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(MTRTYPE_VALUE_NOTMATCHED);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage saCharValidationForSeasonalBilling() {
        MessageRepository repo = getInstance();
        return repo.getMessage(SACHARTYPE_VALUE_NOTMATCHED);
    }

    /**
     * One field.
     */
    public static ServerMessage binderNotYetInitiated(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(BIND_INIT_VAL_FAIL, msgParam);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage allBindersNotYetDownloaded() {
        MessageRepository repo = getInstance();
        return repo.getMessage(BIND_DWN_VAL_FAIL);
    }

    /**
     * Two fields in argument order.
     */
    public static ServerMessage alreadyAttach(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(ALREADY_ATTACH, msgParam);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage notAttach() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NOT_ATTACH);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage alreadyEndDateAttach() {
        MessageRepository repo = getInstance();
        return repo.getMessage(ALREADY_ATTACHE_END_DATE);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage wrongDate() {
        MessageRepository repo = getInstance();
        return repo.getMessage(WRONG_DATE);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage WrongEndDate() {
        MessageRepository repo = getInstance();
        return repo.getMessage(WRONG_END_DATE);
    }

    /**
     * One field.
     */
    public static ServerMessage totalCountMismatchForGrp(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(GRP_ACCT_COUNT_VAL_FAIL, msgParam);
    }

    /**
     * One field; this is the binder counterpart of totalCountMismatchForGrp.
     */
    public static ServerMessage totalCountMismatchForBinder(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(BIND_ACCT_COUNT_VAL_FAIL, msgParam);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage selectBinderWiseOPtion() {
        MessageRepository repo = getInstance();
        return repo.getMessage(GRP_WISE_OPT_FAIL);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage noFACharFoundValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(FAUPLOAD_STAGING_CHAR_NOTFOUND);
    }

    /**
     * One field.
     */
    public static ServerMessage singleMRRemarkOnFAUploadValidation(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(MULTIPLE_REMARK_FOUND, msgParam);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage faCharValueValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(FACHAR_VALUE_NOTFOUND);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage faCharValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(FACHAR_VALUE_NOTCORRECT);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage meterSerialNoValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(MTRSERIAL_VALUE_NOTCORRECT);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage meterStatusValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(MTRSTATUS_VALUE_NOTCORRECT);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage meterRegReadValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(REGREAD_VALUE_NOTCORRECT);
    }

    /**
     * Uses the numeric literal 10328, with one field.
     */
    public static ServerMessage pendingBRValidation(String field1) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(10328, msgParam);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage meterTpeSpTypeValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(MTRTYPESPTYPE_ENTITY_NOTFOUND);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage fieldActivityNotFound() {
        MessageRepository repo = getInstance();
        return repo.getMessage(FA_ENTITY_NOTFOUND);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage meterNotFound() {
        MessageRepository repo = getInstance();
        return repo.getMessage(METER_ENTITY_NOTFOUND);
    }

    /**
     * Uses the numeric literal 10337, with no parameters.
     */
    public static ServerMessage meterReadFutureDateValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10337);
    }

    /**
     * Uses the numeric literal 10338, with two fields in argument order.
     */
    public static ServerMessage meterReadValidationForCaseChar(String field1, String field2) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(10338, msgParam);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage meterInstalledValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(ATTCHD_METER_FOUND);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage canNotLeaveBlank() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CAN_NOT_LEAVE_BLANK);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage meterReadIdNotFoundOnCaseChar() {
        MessageRepository repo = getInstance();
        return repo.getMessage(MRID_ON_CASECHAR_NOT_FOUND);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage currPrevTimeDiffIsNotTwo() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CURR_PREV_TIME_DIFF);
    }

    /**
     * Uses the numeric literal 10347, with no parameters.
     */
    public static ServerMessage meterReadReadingValidationForCatCorr() {
        MessageRepository repo = getInstance();
        return repo.getMessage(10347);
    }

    /**
     * The payment checks from here to partPayDaysRequired are parameterless lookups.
     */
    public static ServerMessage partPaymentApprovalRequired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(PART_PAYMENT_APPROVAL_REQD);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage offCycleBillIdRequired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(OFF_CYCLE_BILL_ID_REQD);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage dataRequiredcmCreatePayment() {
        MessageRepository repo = getInstance();
        return repo.getMessage(DATA_FIELD_REQD);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage paymentEventIdRequired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(PAY_EVENTID_REQD);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage bankNameRequired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(BANK_NAME_MANDATORY);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage micrIdRequired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(MICR_ID_MANDATORY);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage chequeNumberRequired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CHEQUE_NO_MANDATORY);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage micrIdValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(MICR_ID_VAL);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage chequeNumValidation() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CHEQUE_NUM_VAL);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage invalidTenderType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_TENDER_TYPE);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage chequeDateNotMached() {
        MessageRepository repo = getInstance();
        return repo.getMessage(DATE_NOT_MACHED);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage chequeNumberNotAvailable() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CHEQUE_NUMBER_NOT_AVAILABLE);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage dataNotAvailable() {
        MessageRepository repo = getInstance();
        return repo.getMessage(DATA_NOT_AVAILABLE);
    }

    /**
     * Parameterless lookup of INVALID_ACCT, separate from invalidAccountId, which uses
     * INVALID_ACCOUNT with one field.
     */
    public static ServerMessage invalidAccount() {
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_ACCT);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage onlyOneDC() {
        MessageRepository repo = getInstance();
        return repo.getMessage(ONLY_ONE_DC);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage divisionsNotMatching() {
        MessageRepository repo = getInstance();
        return repo.getMessage(DIVS_NOT_MATCH);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage partPayDaysRequired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(PART_PAY_DAYS_REQD);
    }

    /**
     * The division id is the single field.
     */
    public static ServerMessage dcNotVerified(String divId) {
        MessageParameters p = new MessageParameters();
        p.addField(divId);
        MessageRepository repo = getInstance();
        return repo.getMessage(DC_NOT_VERIFIED, p);
    }

    /**
     * The division id is the single field.
     */
    public static ServerMessage dcNotBalanced(String divId) {
        MessageParameters p = new MessageParameters();
        p.addField(divId);
        MessageRepository repo = getInstance();
        return repo.getMessage(DC_NOT_BALANCED, p);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage userDivisionRequired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(USER_DIV_REQD);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage headCashierCanBalance() {
        MessageRepository repo = getInstance();
        return repo.getMessage(ONLY_HC_CAN_BAL);
    }

    /**
     * The three tender-control checks from here are parameterless lookups.
     */
    public static ServerMessage tenderControlOpenChek() {
        MessageRepository repo = getInstance();
        return repo.getMessage(TENDER_CONTROL_NOT_OPEN);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage todaysTenderControlOpenChek() {
        MessageRepository repo = getInstance();
        return repo.getMessage(TODAYS_TENDER_CONTROL_NOT_OPEN);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage moreThanOneTenderControlOpenChek() {
        MessageRepository repo = getInstance();
        return repo.getMessage(MORE_THAN_ONE_TENDER_CONTROL_OPEN);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage tenderedAmtWarning() {
        MessageRepository repo = getInstance();
        return repo.getMessage(AMT_WARNING);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage micrIdNumeric() {
        MessageRepository repo = getInstance();
        return repo.getMessage(MICR_ID_NUMERIC);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage chequeNoNumeric() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CHEQUE_NO_NUMERIC);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage chequeDishonerError() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CHEQUE_DISHOUNER);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage remitDateIsMandatory() {
        MessageRepository repo = getInstance();
        return repo.getMessage(REMIT_DATE_MANDATORY);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage draftNumberRequired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(DRAFT_NO_MANDATORY);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage draftNumberNumeric() {
        MessageRepository repo = getInstance();
        return repo.getMessage(DRAFT_ID_NUMERIC);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage bankCodeNoNumeric() {
        MessageRepository repo = getInstance();
        return repo.getMessage(BANKCODE_NO_NUMERIC);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage paymentAmtLess() {
        MessageRepository repo = getInstance();
        return repo.getMessage(PAYMENT_MIN);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage tenderNoDepositControl() {
        MessageRepository repo = getInstance();
        return repo.getMessage(TNDR_DEPT_CONT);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage remitNotInFutureDate() {
        MessageRepository repo = getInstance();
        return repo.getMessage(REMIT__NOT_IN_FUTURE_DATE);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage nonEnergyPaymentNotAvailable() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NON_ENERGY_PAY_NOT_AVAIL);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage paymentnotRemit() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NOT_REMIT);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage paymentNotExistForCanceletion() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_PAYMENT_EXISTS_FOR_CANCELLATION);
    }

    /**
     * Three fields in argument order.
     */
    public static ServerMessage glDistCodeIsNull(String field1, String field2, String field3) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        msgParam.addField(field3);
        // The repository is fetched only after all three fields are added; the order has no effect
        // on the outcome.
        MessageRepository repo = getInstance();
        return repo.getMessage(GL_DISTRIBUTION_NULL, msgParam);
    }

    /**
     * Three fields in argument order, built like glDistCodeIsNull with its own constant.
     */
    public static ServerMessage adocCharValIsNull(String field1, String field2, String field3) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(field1);
        msgParam.addField(field2);
        msgParam.addField(field3);
        MessageRepository repo = getInstance();
        return repo.getMessage(ADOC_CHAR_VAL_NULL, msgParam);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage tenderAmtIsNotDecimal() {
        MessageRepository repo = getInstance();
        return repo.getMessage(TENDER_AMT_NOT_DECIMAL);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage partPaymentLessThanDueAmt() {
        MessageRepository repo = getInstance();
        return repo.getMessage(PATRT_PAYMENT_LESS);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage NeHeadCashierCheck() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CHECK_HEADCASH_CHK);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage EnCashierCheck() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CHECK_CASHIER);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage partPaymentDecimalValueNoAlow() {
        MessageRepository repo = getInstance();
        return repo.getMessage(PATRT_PAYMENT_DECIMAL_VALUE_NOT_ALOW);
    }

    /**
     * Two fields: the account id first, then the payment event id.
     */
    public static ServerMessage noPayEventIdAtBillChar(String acctId, String payEventId) {
        MessageParameters msgParam = new MessageParameters();
        msgParam.addField(acctId);
        msgParam.addField(payEventId);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_PAY_EVENT_ID_AT_BILL_CHAR, msgParam);
    }

    /**
     * Fetched with the one-argument getMessage, so no parameters are sent.
     */
    public static ServerMessage userCanCancelSubDivisionChk() {
        MessageParameters msgParam = new MessageParameters();
        MessageRepository repo = getInstance();
        return repo.getMessage(USER_CHK_CANCEL_SUB_DIV);
    }

    /**
     * One field holding the caller's batch information text.
     */
    public static ServerMessage BatchError(String info) {
        MessageParameters p = new MessageParameters();
        p.addField(info);

        MessageRepository repo = getInstance();
        return repo.getMessage(BATCH_ERROR, p);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage batchParam() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CASE_BATCH_PARAM);
    }

    /**
     * Adds the error text with addRawString in one piece, without the 29-character splitting used
     * elsewhere.
     */
    public static ServerMessage exceptionInExecution(String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addRawString(errorString);
        return getInstance().getMessage(EXCEPTION, parms);
    }

    /**
     * One field.
     */
    public static ServerMessage ReInitiateBinderError(String info) {
        MessageParameters p = new MessageParameters();
        p.addField(info);
        MessageRepository repo = getInstance();
        return repo.getMessage(REINIT_BINDER_ERROR, p);
    }

    /**
     * One field, with the SMS_TXT1 constant.
     */
    public static ServerMessage smsMsg1(String info) {
        MessageParameters p = new MessageParameters();
        p.addField(info);
        MessageRepository repo = getInstance();
        return repo.getMessage(SMS_TXT1, p);
    }

    /**
     * One field, with the SMS_TXT2 constant.
     */
    public static ServerMessage smsMsg2(String info) {
        MessageParameters p = new MessageParameters();
        p.addField(info);
        MessageRepository repo = getInstance();
        return repo.getMessage(SMS_TXT2, p);
    }

    // only non-empty texts are added as message parameters
    public static ServerMessage smsMsg(String textMessage1, String textMessage2, String textMessage3, String textMessage4,
            String textMessage5, String textMessage6, int messageCode) {
        // Starts empty; only non-blank texts among the six are appended, in argument order.
        MessageParameters p = new MessageParameters();

        // Null is tested before equals so that a null text is skipped instead of throwing
        // NullPointerException. Skipped texts leave no gap, so if textMessage1 is empty and
        // textMessage2 is "A", then "A" becomes the first parameter.
        if (textMessage1 != null && !textMessage1.equals("")) {

            p.addField(textMessage1);
        }

        // Same null and empty test; a value here moves up one position if textMessage1 was
        // skipped.
        if (textMessage2 != null && !textMessage2.equals("")) {

            p.addField(textMessage2);
        }

        // Same test for the third text.
        if (textMessage3 != null && !textMessage3.equals("")) {

            p.addField(textMessage3);
        }

        // Same test for the fourth text.
        if (textMessage4 != null && !textMessage4.equals("")) {

            p.addField(textMessage4);
        }
        // Same test for the fifth text.
        if (textMessage5 != null && !textMessage5.equals("")) {

            p.addField(textMessage5);
        }

        // Same test for the sixth text. With all six blank, the message gets an empty parameter
        // set.
        if (textMessage6 != null && !textMessage6.equals("")) {

            p.addField(textMessage6);
        }

        // The message number comes from the caller rather than a constant, so any message defined
        // for that number can be produced.
        MessageRepository repo = getInstance();
        return repo.getMessage(messageCode, p);
    }

    /**
     * One field.
     */
    public static ServerMessage newConErrorInNA(String info) {
        MessageParameters p = new MessageParameters();
        p.addField(info);
        MessageRepository repo = getInstance();
        return repo.getMessage(NEW_CONN_ERROR, p);
    }

    /**
     * One field.
     */
    public static ServerMessage noMeterConfiguration(String field) {
        MessageParameters parm = new MessageParameters();
        parm.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_METERCONFIG_EXISTS, parm);
    }

    /**
     * One field.
     */
    public static ServerMessage noMeterReadConfiguration(String field) {
        MessageParameters parm = new MessageParameters();
        parm.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_METERREAD_EXISTS, parm);
    }

    /**
     * One field.
     */
    public static ServerMessage noMasterServiceAgreement(String field) {
        MessageParameters parm = new MessageParameters();
        parm.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_MASTERSA_EXISTS, parm);
    }

    /**
     * Uses the numeric literal 17005 with one field; noRequiredServicePoint below builds exactly
     * the same message.
     */
    public static ServerMessage noEndreadOfBillSegment(String field) {
        MessageParameters parm = new MessageParameters();
        parm.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(17005, parm);
    }

    /**
     * Same literal 17005 and the same one-field construction as noEndreadOfBillSegment, so the two
     * methods return equivalent messages.
     */
    public static ServerMessage noRequiredServicePoint(String field) {
        MessageParameters parm = new MessageParameters();
        parm.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(17005, parm);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage WAMLineCharges() {
        MessageRepository repo = getInstance();
        return repo.getMessage(WAM_LINE);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage paymentHold() {
        MessageRepository repo = getInstance();
        return repo.getMessage(PAY_HOLD);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage loadDiff() {
        MessageRepository repo = getInstance();
        return repo.getMessage(LOAD_DIFF);
    }

    /**
     * Two fields in argument order.
     */
    public static ServerMessage caseAlreadyOpenforAccount(String field1, String field2) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        p.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(CASE_OPEN_ALRAEDY_ACCT, p);
    }

    /**
     * One field.
     */
    public static ServerMessage reconAccountDueCaseMonitor(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(RECONN_ACCTDUE_CASEMONITOR, p);
    }

    /**
     * One field.
     */
    public static ServerMessage checkAccountStatus(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(CASE_ACCOUNT_TEMP, p);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage docRecieveStatus() {
        MessageRepository repo = getInstance();
        return repo.getMessage(DOC_RECIEVE);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage checkActiveSA() {
        MessageRepository repo = getInstance();
        return repo.getMessage(ACTIVE_SA);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage pendingFA() {
        MessageRepository repo = getInstance();
        return repo.getMessage(PENDING_FA);
    }

    /**
     * One field.
     */
    public static ServerMessage paymentPendingForOffcycleBill(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(PAYMENT_PENDING, p);
    }

    /**
     * One field.
     */
    public static ServerMessage caseNotFoundWarning(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(CASE_NOT_FOUND_WARNING, p);
    }

    /**
     * One field.
     */
    public static ServerMessage saStatus(String field) {
        MessageParameters p = new MessageParameters();
        p.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(SA_STATUS, p);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage binderCheck() {
        MessageRepository repo = getInstance();
        return repo.getMessage(BINDER_TRANSIT);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage acdAmountCheck() {
        MessageRepository repo = getInstance();
        return repo.getMessage(ACD_AMOUNT);
    }

    /**
     * One field holding the caller's error text.
     */
    public static ServerMessage serverError(String field) {
        MessageParameters p = new MessageParameters();
        p.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(SERVER_ERROR, p);
    }

    /**
     * One field.
     */
    public static ServerMessage fileCurrenlyworkingWithInCurrentUnit(String field) {
        MessageParameters p = new MessageParameters();
        p.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(SBM_FILE_WARN, p);
    }

    /**
     * One field, the SBM read-error constant.
     */
    public static ServerMessage fileUploadMessageForException(String field) {
        MessageParameters p = new MessageParameters();
        p.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(SBM_FILE_READ_ERROR, p);
    }

    /**
     * One field, the CMRI counterpart of fileUploadMessageForException.
     */
    public static ServerMessage fileUploadCMRIMessageForException(String field) {
        MessageParameters p = new MessageParameters();
        p.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(CMRI_FILE_READ_ERROR, p);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage removeSuspectedAccountIdFromCase() {
        MessageRepository repo = getInstance();
        return repo.getMessage(REMOVE_SUS_ACCT_ID);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage masterSAStatusNeedToCheck() {
        MessageRepository repo = getInstance();
        return repo.getMessage(MASTER_SA_STATUS_NEED_TO_CHECK);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage payDemandNote() {
        MessageRepository repo = getInstance();
        return repo.getMessage(PAY_DEMAND_NOTE);
    }

    /**
     * The load value arrives as text and becomes the single field.
     */
    public static ServerMessage getDTLoadPercentage(String load) {
        MessageParameters p = new MessageParameters();
        p.addField(load);
        MessageRepository repo = getInstance();
        return repo.getMessage(DT_LOAD, p);
    }

    /**
     * Two fields: the phase first, then the load.
     */
    public static ServerMessage getDTLoadWithPhase(String phase, String load) {
        MessageParameters p = new MessageParameters();
        p.addField(phase);
        p.addField(load);
        MessageRepository repo = getInstance();
        return repo.getMessage(PHASE1_DTLOAD, p);
    }

    /**
     * Same two-field order as getDTLoadWithPhase, with the PHASE3_DTLOAD constant.
     */
    public static ServerMessage getDTLoadWithPhase3(String phase, String load) {
        MessageParameters p = new MessageParameters();
        p.addField(phase);
        p.addField(load);
        MessageRepository repo = getInstance();
        return repo.getMessage(PHASE3_DTLOAD, p);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage clkGISLinkWithReqVal() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CLK_GIS_LINK);
    }

    /**
     * Two fields: uh first, then dh.
     */
    public static ServerMessage uHORDHDivisionRequired(String uh, String dh) {
        MessageParameters p = new MessageParameters();
        p.addField(uh);
        p.addField(dh);
        MessageRepository repo = getInstance();
        return repo.getMessage(UH_OR_DH_DIVISION_REQ, p);
    }

    /**
     * Two fields in argument order.
     */
    public static ServerMessage invalidParameterLength(String field1, String field2) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        p.addField(field2);
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_PARM_LENGTH, p);
    }

    /**
     * The meter configuration id is the single field.
     */
    public static ServerMessage duplicateConfigId(String meterConfigId) {
        MessageParameters p = new MessageParameters();
        p.addField(meterConfigId);
        MessageRepository repo = getInstance();
        return repo.getMessage(METER_CONFIG, p);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage noBinderLinkToAccount() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_BINDER_LINK_TO_ACCOUNT);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage noTdcoBillCharAdded() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_TDCOBILL_CHAR_ADDED);
    }

    /**
     * One field.
     */
    public static ServerMessage noStopReadPopulated(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_STOP_READ_POPULATED, p);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage requiredMeterType() {
        MessageRepository repo = getInstance();
        return repo.getMessage(METER_TYPE);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage notExtendedDueDt() {
        MessageRepository repo = getInstance();
        return repo.getMessage(DUE_DATE_NOT_EXTENDED);
    }

    /**
     * One field.
     */
    public static ServerMessage billIdMismatchExtDueDt(String field) {
        MessageParameters p = new MessageParameters();
        p.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(BILL_ID_MISMATCH, p);
    }

    /**
     * One field.
     */
    public static ServerMessage dueDtMismatchExtDueDt(String field) {
        MessageParameters p = new MessageParameters();
        p.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(DUE_DATE_MISMATCH, p);
    }

    /**
     * Parameterless; this is a separate constant from rejectReasonRequired above.
     */
    public static ServerMessage rejectReasonMandatory() {
        MessageRepository repo = getInstance();
        return repo.getMessage(REJECTION_REASON);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage narrationrrMandatory() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NARRATION);
    }

    /**
     * Uses the numeric literal 11761, with two fields: the bill id, then the account.
     */
    public static ServerMessage uniqueAccountIdCheck(String billId, String accoutnt) {
        MessageParameters p = new MessageParameters();
        p.addField(billId);
        p.addField(accoutnt);
        MessageRepository repo = getInstance();
        return repo.getMessage(11761, p);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage newDueDateMandatory() {
        MessageRepository repo = getInstance();
        return repo.getMessage(BLANK_NEW_DUE_DATE);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage dueDateExpired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(EXPAIR_DUE_DATE_BINDER);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage invalidSDO() {
        MessageRepository repo = getInstance();
        return repo.getMessage(IVALID_USR_SDO);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage invalidNewDueDt() {
        MessageRepository repo = getInstance();
        return repo.getMessage(INVALID_OLD_NEW_DUE_DT);
    }

    /**
     * One field.
     */
    public static ServerMessage duplicateAcctId(String field) {
        MessageParameters p = new MessageParameters();
        p.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(DUPLICATE_ACCT_ID, p);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage unAuthorizedUser() {
        MessageRepository repo = getInstance();
        return repo.getMessage(UNAUTHORIZED_USER);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage binderNotExist() {
        MessageRepository repo = getInstance();
        return repo.getMessage(BINDER_NOT_EXIST);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage noRecordExist() {
        MessageRepository repo = getInstance();
        return repo.getMessage(NO_RECORD_ESXIST);
    }

    /**
     * Parameterless; this is a separate constant from dueDateExpired above.
     */
    public static ServerMessage dueDtExpired() {
        MessageRepository repo = getInstance();
        return repo.getMessage(DUE_DT_EXPAIRED);
    }

    /**
     * One field holding the caller's date text.
     */
    public static ServerMessage isHolidayError(String field) {
        MessageParameters p = new MessageParameters();
        p.addField(field);
        MessageRepository repo = getInstance();
        return repo.getMessage(IS_HOLIDAY, p);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage duplicateBinderError() {
        MessageRepository repo = getInstance();
        return repo.getMessage(DUPLICATE_BINDER);
    }

    /**
     * The validateDayes*Error family from here each take the account id as one field and differ
     * only in their constant.
     */
    public static ServerMessage validateDayesDSNDSMonthlyError(String acctId) {
        MessageParameters p = new MessageParameters();
        p.addField(acctId);
        MessageRepository repo = getInstance();
        return repo.getMessage(ERROR_DSNDS_MNTH, p);
    }

    /**
     * One field, with the LT monthly constant.
     */
    public static ServerMessage validateDayesLTMonthlyError(String acctId) {
        MessageParameters p = new MessageParameters();
        p.addField(acctId);
        MessageRepository repo = getInstance();
        return repo.getMessage(ERROR_LT_MNTH, p);
    }

    /**
     * One field, with the DSNDS bimonthly constant.
     */
    public static ServerMessage validateDayesDSNDSBiMonthlyError(String acctId) {
        MessageParameters p = new MessageParameters();
        p.addField(acctId);
        MessageRepository repo = getInstance();
        return repo.getMessage(ERROR_DSNDS_BMNTH, p);
    }

    /**
     * One field, with the PWW monthly constant.
     */
    public static ServerMessage validateDayesPWWMonthlyError(String acctId) {
        MessageParameters p = new MessageParameters();
        p.addField(acctId);
        MessageRepository repo = getInstance();
        return repo.getMessage(ERROR_PWW_MNTH, p);
    }

    /**
     * One field, with the HT monthly constant.
     */
    public static ServerMessage validateDayesHTMonthlyError(String acctId) {
        MessageParameters p = new MessageParameters();
        p.addField(acctId);
        MessageRepository repo = getInstance();
        return repo.getMessage(ERROR_HT_MNTH, p);
    }

    /**
     * One field, with the government constant.
     */
    public static ServerMessage validateDayesForGovtError(String acctId) {
        MessageParameters p = new MessageParameters();
        p.addField(acctId);
        MessageRepository repo = getInstance();
        return repo.getMessage(ERROR_GOVT_MNTH, p);
    }

    /**
     * The binder member of the family takes no account id and sends no parameters.
     */
    public static ServerMessage validateDayesForBinderError() {
        MessageRepository repo = getInstance();
        return repo.getMessage(ERROR_BINDER_MAX_DAYS);
    }

    /**
     * Uses the numeric literal 13464, with one field.
     */
    public static ServerMessage calculatedMF(String field1) {
        MessageParameters p = new MessageParameters();
        p.addField(field1);
        MessageRepository repo = getInstance();
        return repo.getMessage(13464, p);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage requiredBinderId() {
        MessageRepository repo = getInstance();
        return repo.getMessage(REQUIRD_BINDER_ID);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage requiredAccountId() {
        MessageRepository repo = getInstance();
        return repo.getMessage(REQUIRD_ACCOUNT_ID);
    }

    /**
     * Uses the numeric literal 11782, with the account id as one field.
     */
    public static ServerMessage binderStatusBLCM(String acctId) {
        MessageParameters p = new MessageParameters();
        p.addField(acctId);
        MessageRepository repo = getInstance();
        return repo.getMessage(11782, p);
    }

    /**
     * Parameterless.
     */
    public static ServerMessage demandNoteCancellationWarning() {
        MessageRepository repo = getInstance();
        return repo.getMessage(CANCELING_DEMAND_NOTE);
    }

	/**
	 * Five fields in argument order for CUSTOM_MESSAGE, so callers can fill all five positions
	 * with their own text.
	 */
	public static ServerMessage customMessage(String field1, String field2, String field3, String field4, String field5) {
		MessageParameters p = new MessageParameters();
		p.addField(field1);
		p.addField(field2);
		p.addField(field3);
		p.addField(field4);
		p.addField(field5);
		MessageRepository repo = getInstance();
		return repo.getMessage(CUSTOM_MESSAGE, p);
	}

	/**
	 * Parameterless.
	 */
	public static ServerMessage meterIdNotCorrect() {
		MessageRepository repo = getInstance();
		return repo.getMessage(METER_ID_WRONG);
	}

	/**
	 * Parameterless.
	 */
	public static ServerMessage augmentHt() {
		MessageRepository repo = getInstance();
		return repo.getMessage(AUGMENTHT);
	}


	/**
	 * Three fields in argument order.
	 */
	public static ServerMessage multipleMeterIdFound(String field1,
			String field2, String field3) {
		MessageParameters p1 = new MessageParameters();
		p1.addField(field1);
		p1.addField(field2);
		p1.addField(field3);
		MessageRepository repo = getInstance();
		return repo.getMessage(MULTIPLE_METER_ID,p1);
	}

	/**
	 * Fetched with the one-argument getMessage, so no parameters are sent.
	 */
	public static ServerMessage noMeterIdFound() {
		MessageParameters p1 = new MessageParameters();
		MessageRepository repo = getInstance();
		return repo.getMessage(NO_METER_ID);
	}

	/**
	 * Looks up any message number the caller gives, with no parameters. A null msgNo throws
	 * NullPointerException at intValue().
	 */
	public static ServerMessage messageNoToDisplay(Integer msgNo) {
		MessageParameters p1 = new MessageParameters();
		MessageRepository repo = getInstance();
		return repo.getMessage(msgNo.intValue());
	}

	/**
	 * Fetched with the one-argument getMessage, so no parameters are sent.
	 */
	public static ServerMessage warningforextension() {
		MessageParameters msgParm = new MessageParameters();
		MessageRepository repo = getInstance();
		return repo.getMessage(DAYS_EXTENSION_WARNING);
	}



	/**
	 * One field.
	 */
	public static ServerMessage serviceAggStatusInvalid(String acctId) {
		MessageParameters p = new MessageParameters();
		p.addField(acctId);
		MessageRepository repo = getInstance();
		return repo.getMessage(SA_AGG_STATUS_INVALID, p);
	}

	/**
	 * Uses the numeric literal 13501, with the account id as one field.
	 */
	public static ServerMessage PdserviceAgg(String acctId) {
		MessageParameters p = new MessageParameters();
		p.addField(acctId);
		MessageRepository repo = getInstance();
		return repo.getMessage(13501, p);
	}

	/**
	 * One field holding the caller's text.
	 */
	public static ServerMessage softParameterSaNotFound(String likeData) {
		MessageParameters p = new MessageParameters();
		p.addField(likeData);
		MessageRepository repo = getInstance();
		return repo.getMessage(SA_TYPE_NOT_IN_PARAMETER, p);
	}


    /**
     * One field, the INVALID_MESSAGE constant.
     */
    public static ServerMessage invalidCase(String message) {
		MessageParameters p = new MessageParameters();
		p.addField(message);
		MessageRepository repo = getInstance();
		return repo.getMessage(INVALID_MESSAGE, p);
	}

    /**
     * One field, the INVALID constant; the general-purpose counterpart of invalidCase.
     */
    public static ServerMessage invalid(String message) {
		MessageParameters p = new MessageParameters();
		p.addField(message);
		MessageRepository repo = getInstance();
		return repo.getMessage(INVALID, p);
	}

	/**
	 * Four fields in argument order.
	 */
	public static ServerMessage meterSource(String field1, String field2, String field3, String field4) {
   		MessageParameters msgParam = new MessageParameters();
   		msgParam.addField(field1);
   		msgParam.addField(field2);
   		msgParam.addField(field3);
   		msgParam.addField(field4);
   		MessageRepository repo = getInstance();
   		return repo.getMessage(METER_SOURCE, msgParam);
   	}

	/**
	 * Parameterless.
	 */
	public static ServerMessage meterReading() {
	   		MessageRepository repo = getInstance();
	   		return repo.getMessage(METER_READING_DATE);
	   	}

	/**
	 * Parameterless.
	 */
	public static ServerMessage meterRemoveDate() {
	   		MessageRepository repo = getInstance();
	   		return repo.getMessage(METER_REMOVAL_DATE);
	   	}

	/**
	 * One field.
	 */
	public static ServerMessage testAlreadyDone(String field1) {
   		MessageParameters msgParam = new MessageParameters();
   		msgParam.addField(field1);
   		MessageRepository repo = getInstance();
   		return repo.getMessage(TEST_ALREADY_DONE, msgParam);
   	}

	/**
	 * Parameterless.
	 */
	public static ServerMessage testComponentVal() {
   		MessageRepository repo = getInstance();
   		return repo.getMessage(TEST_COMP_VAL);
   	}

	/**
	 * The rejected date text is the single field.
	 */
	public static ServerMessage futureDateNotAllowed(String newdate) {
		MessageParameters p = new MessageParameters();
		p.addField(newdate);
		MessageRepository repo = getInstance();
		return repo.getMessage(FUTURE_DATE_NOT_ALLOWED, p);
	}
	/**
	 * The argument is the inherited constant Required, which shares its name with this method; one
	 * field carries the caller's text.
	 */
	public static ServerMessage Required(String message) {
		MessageParameters p = new MessageParameters();
		p.addField(message);
		MessageRepository repo = getInstance();
		return repo.getMessage(Required, p);
	}

	// code to break long message into 10 parts of size 29
	public static String[] comm_getSplitMessage(String message) {
		// Index of the next slot to fill; it advances only after a full 29-character slice.
		int counter = 0;
		// All ten slots start as empty strings, so unused slots come back as "" rather than null.
		String[] msg = { "", "", "", "", "", "", "", "", "", "" };
		// Stops when the text is used up or all ten slots are full. For a 300-character text, ten
		// full slices cover characters 0–290 and the loop ends with counter at 10, so the last 10
		// characters are dropped. A null message throws NullPointerException at length().
		for (int i = 0; i <= message.length() && counter < msg.length; i += MAX_INDEX) {
			// The short tail is stored in the current slot without advancing counter. The next
			// step moves i past the end, so the loop ends anyway. For 60 characters, slots 0 and 1
			// get 29 characters each and slot 2 gets 2.
			if ((i + MAX_INDEX) > message.length()) {
				msg[counter] = message.substring(i, message.length());
			} else {
				msg[counter] = message.substring(i, i + MAX_INDEX);
				// Advancing only here keeps the tail in the slot right after the last full slice.
				counter++;
			}
		}
		// Always returns a 10-element array; for example, a 40-character message gives a
		// 29-character slot, an 11-character slot and eight empty ones.
		return msg;

	}

	//MSG 1001 Missing Inputs
	public static ServerMessage mco_MissingInputs(String strAccount, String strBadge) {
		// The account and badge are added as raw strings in that order; most mco_ methods that
		// follow start the same way.
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		return getInstance().getMessage(MCO_INPUTS_MISSING, parms);
    }
	//MSG 1002 Blank Inputs
	public static ServerMessage mco_BlankInputs(String strAccount, String strBadge) {
		// Same account-then-badge order as mco_MissingInputs, with the blank-input constant.
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		return getInstance().getMessage(MCO_INPUTS_BLANK, parms);
    }
	//MSG 1003 Date Format Incorrect
	public static ServerMessage mco_DateFormatIncorrect(String strAccount, String strBadge,String strFieldName) {
		// Adds three raw strings: account, badge, then the field name.
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		parms.addRawString(strFieldName);
		return getInstance().getMessage(MCO_DATE_FORMAT_INCORRECT, parms);
    }
	//MSG 1004 Numeric Format Incorrect
	public static ServerMessage mco_numericFormatIncorrect(String strAccount, String strBadge, String strFieldName) {
		// Adds three raw strings in the same order as mco_DateFormatIncorrect, with the
		// numeric-format constant.
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		parms.addRawString(strFieldName);
		return getInstance().getMessage(MCO_NUMERIC_VALUE_INCORRECT, parms);
    }
	//MSG 1005 Multiple Reads for UOM
	public static ServerMessage mco_MultipleReadsUOM(String strAccount, String strBadge, String strUom) {
		// Adds three raw strings: account, badge, then the unit of measure.
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		parms.addRawString(strUom);
		return getInstance().getMessage(MCO_MULTIPLE_UOM, parms);
    }
	//MSG 1006 Invalid Account Meter
	public static ServerMessage mco_AccountMeterInvalid(String strAccount, String strBadge) {
		// Adds two raw strings: account, then badge.
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		return getInstance().getMessage(MCO_ACCOUNT_METER_MISMATCH, parms);
    }
	//MSG 1007 Invalid Account
	public static ServerMessage mco_InvalidAccount(String strAccountId) {
		// The account id is the only raw-string parameter, sent with MCO_MULTIPLE_BADGE.
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccountId);
		return getInstance().getMessage(MCO_MULTIPLE_BADGE, parms);
    }
	//MSG 1008  Read for UOM Required
	public static ServerMessage mco_ReadforUOMRequired(String strUOM, String strAccount, String strBadge) {
		// The order differs from the other mco_ methods: the unit of measure comes first, then
		// account and badge.
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strUOM);
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		return getInstance().getMessage(MCO_MISSING_UOM, parms);
    }
	//MSG 1009 Read less than previous
	public static ServerMessage mco_ReadLessthanPrevious(String strBadge, String strAccount) {
		// Badge comes before account here, the reverse of most other mco_ methods.
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strBadge);
		parms.addRawString(strAccount);
		return getInstance().getMessage(MCO_READ_LESS_THAN_PREVIOUS, parms);
    }
	//MSG 1010 Invalid Directory
	public static ServerMessage mco_invalidDirectory(String strFilePath) {
		// The file path is the single raw-string parameter, added unsplit.
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strFilePath);
		return getInstance().getMessage(MCO_INVALID_DIRECTORY, parms);
    }
	//MSG 1011 Invalid To Do Role
	public static ServerMessage mco_invalidToDoRoleforToDoType(String strToDoRole, String strTodoType) {
		// Adds two raw strings: the To Do role, then the To Do type.
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strToDoRole);
		parms.addRawString(strTodoType);
		return getInstance().getMessage(MCO_INVALID_TODOROLE_TODOTYPE, parms);
    }

	/**
	 * Adds badge then account and uses MCO_READ_MNF, the same constant that mco_InocrrectMF below
	 * sends with account first.
	 */
	public static ServerMessage mco_ReadMNF(String strBadge, String strAccount) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strBadge);
		parms.addRawString(strAccount);
		return getInstance().getMessage(MCO_READ_MNF, parms);
    }
	// MSG 1012  Invalid Multiplying factor
	public static ServerMessage mco_InocrrectMF(String strAccount, String strBadge) {
		// Adds account then badge to MCO_READ_MNF, the same message number mco_ReadMNF uses with
		// the opposite order.
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		return getInstance().getMessage(MCO_READ_MNF, parms);
    }

	/**
	 * Builds six raw-string parameters: account, badge, the first three 29-character slices of the
	 * error, and finally the whole error text.
	 */
	public static ServerMessage mco_genericError(String strAccount, String strBadge, String error) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		// Splitting through comm_getSplitMessage means a short error yields empty slices instead
		// of nulls. A 40-character error gives a 29-character slice, an 11-character slice and "".
		String[] errorMessageArray = comm_getSplitMessage(error);
		// Only the first three slices are used, so at most the first 87 characters appear in
		// sliced form; the loop always runs three times because the array has ten slots.
		for (int i = 0; i < errorMessageArray.length && i < 3; i++) {
			parms.addRawString(errorMessageArray[i]);
		}
		// The full error is appended as well, so the unsliced text follows the three slices.
		parms.addRawString(error);
		return getInstance().getMessage(MCO_GENERIC, parms);
    }

	/**
	 * Adds two raw strings: account, then badge.
	 */
	public static ServerMessage mco_multipleSASP(String strAccount, String strBadge) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		return getInstance().getMessage(MCO_MULTI_SA_SP_LINKED, parms);
    }

	/**
	 * Adds three raw strings: premise, account, then badge.
	 */
	public static ServerMessage mco_noSDOCharonPremise(String strPremise, String strAccount,String strBadge) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strPremise);
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		return getInstance().getMessage(MCO_SDO_CHAR_MISSING, parms);
    }

	/**
	 * Adds three raw strings: the characteristic type, account, then badge.
	 */
	public static ServerMessage mco_noLineCharOnMeter(String strCharType, String strAccount,String strBadge) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strCharType);
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		return getInstance().getMessage(MCO_LINE_CHAR_NOT_FOUND, parms);
    }

	/**
	 * Adds two raw strings: account, then badge.
	 */
	public static ServerMessage mco_digitOnLeftDigitOnRightNotMatchFullScale(String strAccount,String strBadge) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		return getInstance().getMessage(MCO_DIGIR_ON_LEFT_RIGHT_DO_NOT_MATCH_FOR_FULL_SCALE, parms);
    }

	/**
	 * Adds two raw strings: account, then badge.
	 */
	public static ServerMessage mco_InvalidMeterType(String strAccount,String strBadge) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strAccount);
		parms.addRawString(strBadge);
		return getInstance().getMessage(MCO_INVALID_METER_TYPE, parms);
    }

	/**
	 * Sends exactly eight raw-string parameters taken from the split binder list, which covers up
	 * to 232 characters. A shorter list is padded with the empty strings from
	 * comm_getSplitMessage.
	 */
	public static ServerMessage mrreq_invalidBinderListValue(String binderList) {
		MessageParameters parms = new MessageParameters();
		String[] errorMessageArray = comm_getSplitMessage(binderList);
		// The i < 8 bound caps the count because the split array always has ten slots; slots 8 and
		// 9 are never sent.
		for (int i = 0; i < errorMessageArray.length && i < 8; i++) {
			parms.addRawString(errorMessageArray[i]);
		}
		return getInstance().getMessage(MRREQ_INVALID_BINDER_IN_PARM, parms);
	}

	/**
	 * Adds two raw strings: the start date, then the end date.
	 */
	public static ServerMessage mrreq_invalidStartDateEndDate(String startDate, String endDate) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(startDate);
		parms.addRawString(endDate);
		return getInstance().getMessage(MRREQ_START_DATE_LESS_THAN_END_DATE, parms);
	}

	/**
	 * Produces the same message and parameter as mrreq_OutMessageNotCreated below, so the two
	 * methods are interchangeable.
	 */
	public static ServerMessage mrreq_genericError(String downLoadId) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(downLoadId);
		return getInstance().getMessage(MRREQ_OUT_MESSAGE_COULD_NOT_BE_CREATED, parms);
	}

	/**
	 * The download id is the single raw-string parameter.
	 */
	public static ServerMessage mrreq_OutMessageNotCreated(String downLoadId) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(downLoadId);
		return getInstance().getMessage(MRREQ_OUT_MESSAGE_COULD_NOT_BE_CREATED, parms);
	}

	/**
	 * Adds two raw strings: the download id, then the field name.
	 */
	public static ServerMessage mrreq_missingFieldHeader(String downLoadId, String fieldName) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(downLoadId);
		parms.addRawString(fieldName);
		return getInstance().getMessage(MRREQ_OUT_MESSAGE_COULD_NOT_BE_CREATED_MISSING_FIELD_HDR, parms);
	}

	/**
	 * Adds three raw strings: the download id, the service point id, then the field name.
	 */
	public static ServerMessage mrreq_missingFieldDetail(String downLoadId,String servicePointId,String fieldName) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(downLoadId);
		parms.addRawString(servicePointId);
		parms.addRawString(fieldName);
		return getInstance().getMessage(MRREQ_OUT_MESSAGE_COULD_NOT_BE_CREATED_MISSING_FIELD_DTL, parms);
	}

	/**
	 * The external system text is the single raw-string parameter.
	 */
	public static ServerMessage mrreq_missingExternalSystemOurName(String externalSystem) {
		MessageParameters parms = new MessageParameters();
		parms.addRawString(externalSystem);
		return getInstance().getMessage(MRREQ_EXT_SYSTEM_OUR_NAME_MISSING, parms);
	}



	/**
	 * Parameterless lookup through the shared instance.
	 */
	public static ServerMessage workDateShdBeGreater() {
		MessageRepository repo = getInstance();
		return repo.getMessage(WORK_DT_SHD_BE_GRT);
	}

	// Detail For REG_ID Required
	public static ServerMessage mco_DetailforREGIDrequired(String strRegId,String strBadge,String strAccount) {
		// Adds three raw strings: the register id first, then badge, then account.
		MessageParameters parms = new MessageParameters();
		parms.addRawString(strRegId);
		parms.addRawString(strBadge);
		parms.addRawString(strAccount);
		return getInstance().getMessage(MCO_MISSING_REGID_DETAILS, parms);
	}
}
