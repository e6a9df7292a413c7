/*
 * Answers a request for one electricity bill. read() takes the first non-blank search key in the
 * order account id, bill id, meter serial number and person id number, turns it into a bill id,
 * and reports the outcome through the status flag and DESCR on the returned DataElement. A
 * completed bill continues only when its CM_PAUDT characteristic is empty or N. Accounts with a
 * current meter installation then get address, characteristic, amount, billed-unit, register-read,
 * meter-change and calculation-line fields, while accounts without one are answered only for a
 * bill in the current month and year. Figures come from the CMGetCurrBillAmt and CMBLCONSUM
 * business services and from SQL and entity queries in the helpers. read() sets ccbUtils,
 * categoryType and the reading fields that addExtraInfo, checkCurrentYearBill, getBsegCalLineVal
 * and getMeterChangedAssesdUnits then use, so those helpers rely on read() having run first on the
 * same instance, and values from one call can carry into the next.
 */
package com.norritec.cm.domain.interfaces;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterReads;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristics;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.cm.api.lookup.ServiceStatusFlagLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.dom4j.Element;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import java.util.Iterator;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import java.util.HashSet;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Mobile bill information service. It looks up the latest or requested bill by one search key,
 * rejects incomplete or flagged bills, and fills the response from bill, meter, reading and charge
 * data for metered and unmetered accounts.
 *
 * Read-only lookups of bill, payment, adjustment and calculation-line amounts. Money results are
 * built in INR.
 *
 * Lookup helpers for bill, meter, account and meter-read data. Each method runs its own query and
 * returns an empty, zero or null result when nothing matches, instead of failing.
 *
 * Fills the mobile bill-info response with arrears, late charges, tariff amounts, bill
 * characteristics and customer contact details.
 */
public class CmBillInfoForMOBServiceRevised extends CmBillInfoForMOBServiceRevised_Gen {

    /**
     * Raw comparator: every element it compares must be a BillSegmentRegisterRead, or the cast
     * throws.
     *
     * Sorts by end read date-time, newest first. For example, reads ending in March, January and
     * February come out as March, February, January.
     */
    class BillSegmentRegisterReadSort implements Comparator {

        @Override
        public int compare(Object arg0, Object arg1) {
            BillSegmentRegisterRead dt1 = null;
            BillSegmentRegisterRead dt2 = null;
            dt1 = (BillSegmentRegisterRead) arg0;
            dt2 = (BillSegmentRegisterRead) arg1;
            // Calling compareTo on dt2's time with dt1's time as the argument, rather than the
            // other way round, is what turns the natural ascending order into newest first. The
            // second argument's end read date-time is dereferenced directly, so a read with no end
            // date-time throws here instead of sorting to either end.
            return dt2.getEndReadDateTime().compareTo(dt1.getEndReadDateTime());
        }
    }
    // logger variable
    Logger logger = LoggerFactory.getLogger(CmBillInfoForMOBServiceRevised.class);
    /**
     * Stays null until read() creates it on each call. addExtraInfo, checkCurrentYearBill and the
     * agreement characteristic lookups all go through this field, so calling those helpers on a
     * fresh instance before read() would dereference null.
     */
    private CCBUtils ccbUtils = null;
    DataElement root = new DataElement();
    String accountId = null;
    String badgeNbr = null;
    /**
     * Passed unchanged to ccbUtils.getSPId in the unmetered branch as extra SQL conditions. The
     * text names the aliases CSA and CSP, so it only fits a query that defines both aliases. The
     * status codes in it are matched literally and are not explained here.
     */
    String spQueryCon = "and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG in ('C' , 'R')";

    /**
     * Shared between read() and getBsegCalLineVal. read() stores the CMSTCD characteristic of the
     * active energy agreement here, and getBsegCalLineVal compares the trimmed value with 25, 67
     * and 68 to choose the rebate calculation sequence. When no such agreement is found, the field
     * is not touched: it keeps a value from an earlier call on this instance, or stays empty and
     * so takes the non-matching branch.
     */
    String categoryType = "";

    /**
     * These reading fields are assigned during read and are never reset at its start. A value from
     * an earlier call on the same instance stays unless this call overwrites it.
     *
     * These readings are instance fields, not locals, so a value set for one entry or by an
     * earlier call stays in place until another install read overwrites it.
     */
    String pREVKWH = null;
    String pREVKVAH = null;
    String pREVKVA = null;
    String pREVPF = null;
    String pREVREADDT = null;
    Date billAfterDate = null;

    // current read deatils for provisional bill scenario
    String provisionalKWH = null;
    String provisionalKVAH = null;
    String provisionalKVA = null;
    String provisionalPF = null;
    /**
     * Unlike the other provisional fields, this starts as an empty string. It is overwritten with
     * the end date of each matching estimate read, so after the loop it holds the date of the
     * oldest such read in the first segment, in dd-MM-yyyy form.
     */
    String provisionalReadDt = "";

    String errorMsg = null;

    /**
     * Holds the PUROFSUP characteristic of the active energy agreement, which read() puts in
     * CHAR_FLD2. Like categoryType it is an instance field, so it is not cleared when the
     * agreement cannot be found on a later call.
     */
    String suppyType = "";


    String forSpace = ",";
    String personAddress = null;
    String personName = "";


    /**
     * Read type of the bill segment register read currently in the loop. It decides whether the
     * read feeds the provisional fields, the previous-read fields or the system-estimate meter
     * read lookup.
     */
    private ReadTypeLookup regRdTypLookup;

    /**
     * Set in both reading paths of the metered branch. It becomes the meter read behind a
     * segment's end register read, a read picked by getCurrMeterReadForSystemEstimate, or the
     * start meter read of the service agreement's link to the service point in the first-billing
     * path.
     */
    MeterRead_Id currMeterRead = null;
    /**
     * Start read date-time of the last bill segment register read processed. Reads are handled
     * newest first, so this ends as the oldest start reached before the loop finishes or breaks.
     * It opens the bounce-cheque search window. Neither the first-billing path nor the unmetered
     * branch sets it, so there it holds whatever an earlier call on this instance left, or null.
     */
    DateTime preMeterReadDttm = null;
    /**
     * Main process to get the Bill from account
     */
    @Override
    protected DataElement read(PageHeader arg0) throws ApplicationError {
        // Every outcome here is written into the response instead of being thrown. A refused
        // search or bill puts FAILURE in CM_SER_STAT_FLG with a DESCR text and returns, and each
        // of the two success paths returns from inside its own branch.
        logger.info("Into the read method");
        // A new local root is built for each call. It shadows the root field of the same name, so
        // nothing from an earlier response is reused.
        DataElement root = new DataElement();
        // Pattern of two-digit day, two-digit month and four-digit year joined by dashes. It
        // formats the previous and provisional read dates and both ends of the period text.
        DateFormat dateFormat = new DateFormat("dd-MM-yyyy");

        // All three lists are attached to root before any validation, so they already exist when
        // an early failure returns. Only the metered branch adds entries to them.
        ItemList<DataElement> billedUnitList = root.newList(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_billedUnitsDetails.name);
        ItemList<DataElement> currentReadList = root.newList(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.name);
        ItemList<DataElement> prevReadList = root.newList(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_PREV_READ_DETAILS.name);

        // Created again on each call, because addExtraInfo, checkCurrentYearBill and the agreement
        // characteristic lookups below all use this field.
        ccbUtils = new CCBUtils();
        String address = " ";
        String personName = "";
        String personLoadSectionaed = "";
        // This comma-plus-space separator shadows the comma-only field of the same name, so the
        // address parts built below are joined as "part, part".
        String forSpace = ", ";
        // Filled from the BILLTYPE characteristic. The value CEIL makes the KWH billed-units entry
        // come from getBilledUnitsforCeilBill instead of the summed service rows.
        String billBasis = "";
        // Stays empty when the chosen key gives no completed bill, for example an account with no
        // completed bill or a meter serial with no current installation.
        String billIdToSearch = "";
        // Set from getLTMeterCheck. When true, the lower limit for the KVA and KW billed units
        // comes from the 75XKLTFC quantity instead of the largest of the four quantities read by
        // getMAXSQIValue.
        Boolean LTMeterAccount = false;
        BigInteger ltMeterBilledUitsToCheck = BigInteger.ZERO;
        BigDecimal LTMeterBillUnitsToChkVal = BigDecimal.ZERO;
        // Lower limit for the reported KVA and KW billed units. The value reported is the larger
        // of the highest row value and this number.
        BigDecimal billedUnitValToCheck = BigDecimal.ZERO;

        /**
         * Search Senario Section goes here
         *
         */

        String BillId = getInputHeader().get(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.HEADER.BILL_ID);

        String acString = getInputHeader().get(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.HEADER.ACCT_ID_SRCH);
        String meterSerNoString = getInputHeader().get(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.HEADER.SERIALNUMBER);
        String perIdString = getInputHeader().get(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.HEADER.PER_ID_NBR2);

        // The request is refused only when all four keys are blank. A single non-blank key is
        // enough to go on.
        if (StringUtilities.isBlankOrNull(acString) && StringUtilities.isBlankOrNull(meterSerNoString) && StringUtilities.isBlankOrNull(perIdString) && StringUtilities.isBlankOrNull(BillId)) {
            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DESCR, "Search Criteria Required");
            return root;
        }

        // The account id takes precedence, so a bill id in the same request is not looked at.
        if (!StringUtilities.isBlankOrNull(acString)) {
            Account_Id account_Id = new Account_Id(acString);
            // The account is checked for existence before any bill lookup, so an unknown account
            // gets its own message instead of the later "Bill Id Not Exist".
            if (isNull(account_Id.getEntity())) {
                root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
                root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DESCR, "Account Does Not Exist");
                return root;
            }
            // Takes the completed bill with the latest bill date for the account, or an empty
            // string when the account has none.
            billIdToSearch = getLatestBillIdFromAccount(account_Id);


        } else if (!StringUtilities.isBlankOrNull(BillId)) {
            // A bill id given directly is used as it is, without checking it against any account.
            billIdToSearch = BillId;
        } else if (!StringUtilities.isBlankOrNull(meterSerNoString)) {
            // Only the first meter with this serial number is taken, and its status is checked
            // before any account lookup.
            Meter_Id retreivedMeter_Id = getMeterFromSerialNo(meterSerNoString);
            if (isNull(retreivedMeter_Id)) {
                root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
                root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DESCR, new StringBuilder().append(" No Meter Exist With The Serial Number-").append(meterSerNoString).toString());
                return root;
            }
            // The meter status value is trimmed and compared with F, ignoring case. A match ends
            // the request with " Meter is Faulty" before any account or bill is resolved.
            if (retreivedMeter_Id.getEntity().getMeterStatus().getLookupValue().getId().getFieldValue().trim().equalsIgnoreCase("F")) {
                root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
                root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DESCR, " Meter is Faulty");
                return root;
            }
            // Resolves the account through the meter's current installation (a service point meter
            // history row with no removal time) and an agreement on that service point. When
            // nothing is found, billIdToSearch is left empty.
            String acctNoRetreived = getAccountNoFrmMtrSerialNo(meterSerNoString);
            if (!StringUtilities.isBlankOrNull(acctNoRetreived)) {
                Account_Id account_Id = new Account_Id(acctNoRetreived);
                if (isNull(account_Id.getEntity())) {
                    root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
                    root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DESCR, "Account Does Not Exist");
                    return root;
                }
                billIdToSearch = getLatestBillIdFromAccount(account_Id);
            }
        } else if (!StringUtilities.isBlankOrNull(perIdString)) {
            // Finds an account whose main customer holds an identifier with this number, whatever
            // the identifier type is.
            Account accountIdFrmPerId = getAcctFromPerId(perIdString);
            if (isNull(accountIdFrmPerId)) {
                root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
                root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DESCR, new StringBuilder().append("No Account Exist With SC Number-").append(perIdString).toString());
                return root;
            }
            // The latest completed bill of that account is searched just as for a direct account
            // id.
            billIdToSearch = getLatestBillIdFromAccount(accountIdFrmPerId.getId());
        }

        // Every search path ends here. A bill entity that cannot be found ends with "Bill Id Not
        // Exist".
        Bill billEntity = new Bill_Id(billIdToSearch).getEntity();
        if (notNull(billEntity)) {

            // Runs before the completeness and characteristic checks, so UDDD_FLD_4 is already set
            // on root when the request is refused further down.
            checkCurrentYearBill(billEntity.getAccount().getId().getIdValue(), root);

            // A bill that is not complete gets no status flag or description. Control falls
            // through to the final return with only UDDD_FLD_4 set on root.
            if (billEntity.getBillStatus().isComplete()) {
                logger.info("after the bill is completed");


                // bill inflation check
                CharacteristicType_Id billPrintCharacteristicType_Id = new CharacteristicType_Id("CM_PAUDT");
                String billPrintCharVal = "";
                String acctCharVal = "";
                if (notNull(billPrintCharacteristicType_Id.getEntity())) {
                    billPrintCharVal = getBillCharVal(billPrintCharacteristicType_Id.getEntity(), billEntity).trim();
                }


                // Only an empty value or N lets the bill through. Any other value ends with
                // INFLATED_BILL and UDDD_FLD_10 set to true.
                if (billPrintCharVal.trim().equals("N") || StringUtilities.isEmptyOrNull(billPrintCharVal)) {


                    // A non-null meter configuration id from the account's current installation
                    // marks the account as metered. getMtrConfigTypeCd runs its query again on
                    // each of the three calls here and just below, and each call reads the first
                    // row of the same query.
                    if (notNull(getMtrConfigTypeCd(billEntity.getAccount().getId().getIdValue().trim()).get("meterConfigId"))) {
                        logger.info("meter account");

                        // UDDD_FLD_10 is false on both success paths and true on the INFLATED_BILL
                        // and current-month refusals.
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.UDDD_FLD_10, "false");
                        Date dueDate = billEntity.getDueDate();
                        Account account = billEntity.getAccount();

                        // Both values come from the same first row whose meterConfigId was just
                        // found non-null. That row's service point id comes from the same join, so
                        // both values describe one installation.
                        String mtrConfigId = getMtrConfigTypeCd(account.getId().getIdValue().trim()).get("meterConfigId").toString();
                        String servicePointd = getMtrConfigTypeCd(account.getId().getIdValue().trim()).get("servicePointID").toString();
                        MeterConfiguration_Id meterConfiguration_Id = new MeterConfiguration_Id(mtrConfigId);

                        // Stays null unless a main customer is found. addExtraInfo below
                        // dereferences it, so this path expects the account to have a main
                        // customer.
                        Person personid = null;
                        for (AccountPerson acctPer : account.getPersons().asSet()) {
                            if (acctPer.getIsMainCustomer().isTrue()) {
                                personid = acctPer.fetchIdPerson();
                                // Each non-blank part is followed by ", " and the country id goes
                                // last without a separator. Parts A1, City and IN give "A1, City,
                                // IN". With no country the text ends in a trailing ", ".
                                if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress1()))
                                    address = acctPer.fetchIdPerson().getAddress1().concat(forSpace);

                                if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress2()))
                                    address = address.concat(acctPer.fetchIdPerson().getAddress2()).concat(forSpace);

                                if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress3()))
                                    address = address.concat(acctPer.fetchIdPerson().getAddress3()).concat(forSpace);

                                if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress4()))
                                    address = address.concat(acctPer.fetchIdPerson().getAddress4()).concat(forSpace);

                                if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getCity()))
                                    address = address.concat(acctPer.fetchIdPerson().getCity()).concat(forSpace);

                                if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getPostal()))
                                    address = address.concat(acctPer.fetchIdPerson().getPostal()).concat(forSpace);

                                if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getState()))
                                    address = address.concat(acctPer.fetchIdPerson().getState()).concat(forSpace);

                                if (notNull(acctPer.fetchIdPerson().getCountryId()) && StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getCountryId().getIdValue()))
                                    address = address.concat(acctPer.fetchIdPerson().getCountryId().getIdValue());

                                // First fallback, used only when the person gives no non-blank
                                // part. It is built from the account's mailing premise with the
                                // same order and separators.
                                if (StringUtilities.isBlankOrNull(address) && notNull(acctPer.fetchIdAccount().fetchMailingPremise())) {
                                    if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress1()))
                                        address = acctPer.fetchIdAccount().fetchMailingPremise().getAddress1().concat(forSpace);

                                    if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress2()))
                                        address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getAddress2()).concat(forSpace);

                                    if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress3()))
                                        address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getAddress3()).concat(forSpace);

                                    if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress4()))
                                        address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getAddress4()).concat(forSpace);

                                    if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getCity()))
                                        address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getCity()).concat(forSpace);

                                    if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getPostal()))
                                        address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getPostal()).concat(forSpace);

                                    if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getState()))
                                        address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getState()).concat(forSpace);

                                    if (notNull(acctPer.fetchIdAccount().fetchMailingPremise().getCountryId()) && StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getCountryId().getIdValue()))
                                        address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getCountryId().getIdValue());
                                }

                                // Second fallback, reached only when neither the person nor the
                                // mailing premise gave any part. It uses the address override of
                                // this account person.
                                if (StringUtilities.isBlankOrNull(address)) {
                                    PersonAddressOverride perOver = new PersonAddressOverride_Id(acctPer).getEntity();

                                    if (StringUtilities.notEmptyOrBlank(perOver.getAddress1()))
                                        address = perOver.getAddress1().concat(forSpace);

                                    if (StringUtilities.notEmptyOrBlank(perOver.getAddress2()))
                                        address = address.concat(perOver.getAddress2()).concat(forSpace);

                                    if (StringUtilities.notEmptyOrBlank(perOver.getAddress3()))
                                        address = address.concat(perOver.getAddress3()).concat(forSpace);


                                    if (StringUtilities.notEmptyOrBlank(perOver.getAddress4()))
                                        address = address.concat(perOver.getAddress4()).concat(forSpace);

                                    if (StringUtilities.notEmptyOrBlank(perOver.getCity()))
                                        address = address.concat(perOver.getCity()).concat(forSpace);

                                    if (StringUtilities.notEmptyOrBlank(perOver.getPostal()))
                                        address = address.concat(perOver.getPostal()).concat(forSpace);

                                    if (StringUtilities.notEmptyOrBlank(perOver.getState()))
                                        address = address.concat(perOver.getState()).concat(forSpace);

                                    if (notNull(perOver.getCountryId()) && StringUtilities.notEmptyOrBlank(perOver.getCountryId().getIdValue()))
                                        address = address.concat(perOver.getCountryId().getIdValue());
                                }


                                // ENTITY_NAME comes from the main customer's name record with
                                // sequence 1.
                                PersonName_Id personName_Id = new PersonName_Id(acctPer.fetchIdPerson(), BigInteger.ONE);
                                personName = personName_Id.getEntity().getEntityName();

                            }
                        }
                        // Puts connection type, email, mobile number and service point statuses on
                        // root. It uses the service point id from the installation row, not one
                        // found through the agreement below.
                        addExtraInfo(account.getId().getIdValue(), servicePointd, personid.getId().getIdValue(), root);

                        // Logs the built address and name before the agreement lookups, so the log
                        // shows what ADDRESS and ENTITY_NAME will carry.
                        logger.info(new StringBuilder().append("person sddress is:").append(address).toString());
                        logger.info(new StringBuilder().append("person name is:").append(personName).toString());

                        //get category type and sub category type
                        CharacteristicType_Id characteristicTypeForSA_Id1 = new CharacteristicType_Id("CMSTCD");
                        CharacteristicType_Id characteristicTypeForSA_Id2 = new CharacteristicType_Id("PUROFSUP");
                        // Returns an agreement only when the account has exactly one active
                        // agreement with service type E in the account's division. Otherwise the
                        // result is null and an error is added. The premise, segment and
                        // sanction-load steps below use it without a null check.
                        ServiceAgreement_Id utilitySAId = isActiveAndEnergySa(account.getId());
                        // When no agreement is found, these characteristics are not read, and
                        // categoryType and suppyType keep whatever an earlier call stored.
                        if (notNull(utilitySAId)) {
                            if (notNull(characteristicTypeForSA_Id1.getEntity())) {
                                categoryType = ccbUtils.getServiceAgreementCharacteristicValue(utilitySAId.getEntity(), characteristicTypeForSA_Id1.getEntity());
                            }

                            if (notNull(characteristicTypeForSA_Id2.getEntity())) {
                                suppyType = ccbUtils.getServiceAgreementCharacteristicValue(utilitySAId.getEntity(), characteristicTypeForSA_Id2.getEntity());
                            }
                        }
                        logger.info(new StringBuilder().append("supply type Code is >>>").append(suppyType).toString());

                        //get load service adhoc value code
                        CharacteristicType_Id characteristicType_Id1 = new CharacteristicType_Id("PNSLOAD");
                        CharacteristicType_Id characteristicType_Id2 = new CharacteristicType_Id("PNSLBHP");
                        CharacteristicType_Id characteristicType_Id3 = new CharacteristicType_Id("PNSLKVA");
                        //get bill type code
                        CharacteristicType_Id characteristicType_Id4 = new CharacteristicType_Id("BILLTYPE");

                        if (notNull(billEntity)) {
                            // The load text is read only when all three characteristic types
                            // exist. It is then the adhoc value of the first bill characteristic
                            // matching any of them.
                            if (notNull(characteristicType_Id1.getEntity()) && notNull(characteristicType_Id2.getEntity()) && notNull(characteristicType_Id3.getEntity())) {
                                personLoadSectionaed = getAdhocCharactersticValue(characteristicType_Id1, characteristicType_Id2, characteristicType_Id3, billEntity);
                            }

                            // billBasis is the trimmed predefined value of the bill's BILLTYPE
                            // characteristic, or empty when the bill has none.
                            if (notNull(characteristicType_Id4)) billBasis = getPreDefinedCharactersticValue(characteristicType_Id4, billEntity);
                        }

                        // Calls the CMGetCurrBillAmt business service. If that call throws,
                        // getAmountVal writes FAILURE and the exception text into root and returns
                        // zero amounts. The SUCCESS flag put a few steps below replaces that flag,
                        // while the DESCR text stays.
                        HashMap<String, Money> amountRet = getAmountVal(account.getId(), billEntity.getId(), root);
                        // Billed-unit rows from the CMBLCONSUM service for the bill date. An empty
                        // list, as after a service error, leaves the billed units list with no
                        // entries.
                        List<Element> eleList = getBilledUnits(account.getId(), root, billEntity.getId());
                        // The largest initial quantity among four service quantity identifiers on
                        // this bill's segments, or zero. It is the default lower limit for KVA and
                        // KW.
                        BigDecimal maxSqiVal = getMAXSQIValue(billEntity.getId(), utilitySAId);
                        billedUnitValToCheck = maxSqiVal;
                        // getBsegVal keeps the last row of a newest-first list, which is the
                        // frozen segment with the earliest end date. It is null when the bill has
                        // no frozen segment for the agreement.
                        BillSegment billSegment = getBsegVal(billEntity, utilitySAId);
                        if (notNull(billSegment)) {
                            // An account counts as LT when this segment has at least one
                            // calculation line whose sequence is in the fixed list in
                            // getLTMeterCheck. The limit is then the 75XKLTFC quantity, which is
                            // zero when the bill has none.
                            LTMeterAccount = getLTMeterCheck(billSegment);
                            if (LTMeterAccount) {
                                LTMeterBillUnitsToChkVal = getSQIValue(billEntity.getId(), utilitySAId, "75XKLTFC");
                                billedUnitValToCheck = LTMeterBillUnitsToChkVal;
                            }
                        }


                        // Status and identity fields are written only after all the lookups above
                        // have run.
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.SUCCESS);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.BILL_ID, billIdToSearch);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.ACCT_ID, account.getId().getIdValue().trim());
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.COMPLETE_DTTM, billEntity.getCompletedDatetime());
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DUE_DT, dueDate);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.ENTITY_NAME, personName);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.ADDRESS, address);
                        // Meter status of the meter on the current configuration.
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.MTR_STATUS_FLG, meterConfiguration_Id.getEntity().getMeter().getMeterStatus());

                        if (StringUtilities.notEmptyOrBlank("personLoadSectionaed"))
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.ADHOC_CHAR_VAL, personLoadSectionaed);

                        if (StringUtilities.notEmptyOrBlank("categoryType"))
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CHAR_FLD1, categoryType);

                        if (StringUtilities.notEmptyOrBlank("suppyType"))
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CHAR_FLD2, suppyType);

                        if (StringUtilities.notEmptyOrBlank("billBasis"))
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CHAR_FLD3, billBasis);

                        // The four amounts come from getAmountVal's map, where every key is filled
                        // on both its success and error paths.
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.BILL_AMT, amountRet.get("totalBilledAmount"));
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.PAY_AMT, amountRet.get("totalPayableAmount"));
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.ARREAR_LAST_BILL, amountRet.get("currMonthArrear"));
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CR_THR_AMT, amountRet.get("billCorrection"));
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.BILL_STAT_FLG, billEntity.getBillStatus());
                        // The configuration id is trimmed before it is returned.
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.MTR_CONFIG_ID, meterConfiguration_Id.getIdValue().trim());


                        DataElement bUnitElement = null;

                        int counter = 0;
                        // Totals are counted in a first pass so that the second pass knows which
                        // row is the last of each unit for this bill, and an entry is added only
                        // when a loop counter reaches its total. For rows KWH 100, KWH 50 and KVA
                        // 20, totalKWHCounter is 2 and one KWH entry of 150 is added at the second
                        // KWH row.
                        int totalKVAHCounter = 0;
                        int totalKWHCounter = 0;
                        int totalKWCounter = 0;
                        int totalKVACounter = 0;

                        int loopKVAHCounter = 0;
                        int loopKWHCounter = 0;
                        int loopKWCounter = 0;
                        int loopKVACounter = 0;


                        BigDecimal billedUnitKWH = BigDecimal.ZERO;
                        BigDecimal billedUnitKVAH = BigDecimal.ZERO;
                        BigDecimal billedUnitKVA = BigDecimal.ZERO;
                        BigDecimal billedUnitKW = BigDecimal.ZERO;

                        if (eleList.size() > 0) {
                            for (Element rowelement : eleList) {
                                // Rows for other bill numbers in the service response are not
                                // counted here and are skipped in the second pass. The bill number
                                // is trimmed before comparing.
                                if (rowelement.elementText("unitOfMeasure").equals("KVAH") && rowelement.elementText("billNumber").trim().equals(billIdToSearch)) {
                                    totalKVAHCounter++;
                                } else if (rowelement.elementText("unitOfMeasure").equals("KWH") && rowelement.elementText("billNumber").trim().equals(billIdToSearch)) {
                                    totalKWHCounter++;
                                } else if (rowelement.elementText("unitOfMeasure").equals("KVA") && rowelement.elementText("billNumber").trim().equals(billIdToSearch)) {
                                    totalKVACounter++;
                                } else if (rowelement.elementText("unitOfMeasure").equals("KW") && rowelement.elementText("billNumber").trim().equals(billIdToSearch)) {
                                    totalKWCounter++;
                                }
                            }
                            logger.info(new StringBuilder().append("total KVAH element are/is").append(totalKVAHCounter).toString());
                            logger.info(new StringBuilder().append("total KWH element are/is").append(totalKWHCounter).toString());
                            logger.info(new StringBuilder().append("total KVA element are/is").append(totalKVACounter).toString());
                            logger.info(new StringBuilder().append("total KW element are/is").append(totalKWCounter).toString());

                            for (Element row : eleList) {
                                counter++;
                                // Units are parsed as a decimal only for matching rows. A value
                                // that is not a number throws NumberFormatException.
                                String biledUnits = row.elementText("billedUnits");
                                String biledUOM = row.elementText("unitOfMeasure");
                                String billNumber = row.elementText("billNumber");

                                if (StringUtilities.notEmptyOrBlank(billNumber) && billNumber.trim().equals(billIdToSearch.trim())) {
                                    BigDecimal billedUnit = new BigDecimal(biledUnits);
                                    // KWH and KVAH units are summed over the rows, while KVA and
                                    // KW keep only the largest row value.
                                    if (biledUOM.equals("KWH")) {
                                        billedUnitKWH = billedUnitKWH.add(billedUnit);
                                        loopKWHCounter++;
                                        logger.info(new StringBuilder().append("loop for KWH").append(loopKWHCounter).toString());
                                        if (loopKWHCounter == totalKWHCounter) {
                                            //for KWH billed units
                                            bUnitElement = billedUnitList.newDataElement();
                                            // For a CEIL bill, the summed KWH rows are replaced by
                                            // the sum of the BILL_SQ values that
                                            // getBilledUnitsforCeilBill reads from the
                                            // earliest-ending frozen segment.
                                            if (billBasis.equals("CEIL")) {
                                                logger.info("bill basis found on CEIL***************");
                                                BigDecimal billedUnitsforCeil = BigDecimal.ZERO;
                                                billedUnitsforCeil = getBilledUnitsforCeilBill(billSegment);
                                                logger.info(new StringBuilder().append("value of billedUnitsforCeil is ***************").append(billedUnitsforCeil).toString());

                                                bUnitElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_billedUnitsDetails.UOM_CD, "KWH");
                                                bUnitElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitsforCeil);
                                            } else {
                                                bUnitElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_billedUnitsDetails.UOM_CD, "KWH");
                                                bUnitElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitKWH);
                                            }

                                        }
                                    } else if (biledUOM.equals("KVAH")) {
                                        //for kvah values
                                        billedUnitKVAH = billedUnitKVAH.add(billedUnit);
                                        loopKVAHCounter++;
                                        logger.info(new StringBuilder().append("loop for KVAH").append(loopKVAHCounter).toString());
                                        if (loopKVAHCounter == totalKVAHCounter) {
                                            bUnitElement = billedUnitList.newDataElement();
                                            bUnitElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_billedUnitsDetails.UOM_CD, "KVAH");
                                            bUnitElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitKVAH);
                                        }

                                    } else if (biledUOM.equals("KVA")) {

                                        // compareTo returning 1 means strictly greater, so the
                                        // running maximum changes only on a larger value. Rows of
                                        // 20, 35 and 30 end at 35.
                                        if (billedUnit.compareTo(billedUnitKVA) == 1)
                                            billedUnitKVA = billedUnit;

                                        loopKVACounter++;
                                        logger.info(new StringBuilder().append("loop for KVA").append(loopKVACounter).toString());
                                        if (loopKVACounter == totalKVACounter) {
                                            bUnitElement = billedUnitList.newDataElement();
                                            bUnitElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_billedUnitsDetails.UOM_CD, "KVA");
                                            // The reported value is never below the limit. A
                                            // highest row of 35 with a limit of 40 reports 40, and
                                            // 45 with 40 reports 45. Equal values report the
                                            // limit, which is the same number.
                                            if (billedUnitKVA.compareTo(billedUnitValToCheck) == 1)
                                                bUnitElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitKVA);
                                            else
                                                bUnitElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitValToCheck);

                                        }

                                    } else if (biledUOM.equals("KW")) {

                                        if (billedUnit.compareTo(billedUnitKW) == 1)
                                            billedUnitKW = billedUnit;

                                        loopKWCounter++;
                                        logger.info(new StringBuilder().append("loop for KW").append(loopKWCounter).toString());
                                        // Same maximum-then-limit rule as KVA, applied to the KW
                                        // rows.
                                        if (loopKWCounter == totalKWCounter) {
                                            bUnitElement = billedUnitList.newDataElement();
                                            bUnitElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_billedUnitsDetails.UOM_CD, "KW");

                                            if (billedUnitKW.compareTo(billedUnitValToCheck) == 1)
                                                bUnitElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitKW);
                                            else
                                                bUnitElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitValToCheck);
                                        }
                                    }
                                }
                            }
                        }

                        //get SDO office, division, division code and SDO
                        String SDO_OFFICE = "SDOFICE";
                        String sdofkRef = "";
                        String division = "NA";
                        String divcode = "NA";
                        String sdo = "NA";

                        String meterSerialNo = meterConfiguration_Id.getEntity().getMeter().getSerialNumber();
                        // DISCOM is the account's division id, not a value from the SDO lookup.
                        String discom = account.getDivisionId().getIdValue();

                        // The agreement from isActiveAndEnergySa is dereferenced here without a
                        // check, so this branch needs exactly one active energy agreement.
                        Premise_Id premise_Id = utilitySAId.getEntity().getPremiseId();
                        Premise saPremise = premise_Id.getEntity();
                        PremiseCharacteristics saPremChars = saPremise.getCharacteristics();
                        for (PremiseCharacteristic saPremChar : saPremChars) {
                            if (saPremChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(SDO_OFFICE)) {
                                sdofkRef = saPremChar.getCharacteristicValueForeignKey1();
                                break;
                            }
                        }
                        // getSdoAndDiv returns the SDO reference, the division reference and the
                        // division description in that order, with NA for any it cannot find.
                        if (!sdofkRef.equals("")) {
                            String[] sdoDiv = getSdoAndDiv(sdofkRef);
                            sdo = sdoDiv[0];
                            divcode = sdoDiv[1];
                            division = sdoDiv[2];
                        }

                        /**
                         * retreive max demand value
                         */
                        SQLResultRow row = getMaxDemandRegisterDetails(meterConfiguration_Id);
                        if (notNull(row)) {
                            String maxDemand = row.get("REG_READING").toString().trim();
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.MAX_DEMAND, maxDemand);
                        }

                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.SERIAL_NBR, meterSerialNo);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DISCOM, discom);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DIVNAME, division);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DIVCODE, divcode);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.SDO, sdo);


                        // Turns true once getCurrMRForSystemEstimate returns rows and then stays
                        // true, so that lookup runs at most once per call. Its rows go out with
                        // the read that found them and are then cleared, so later reads in the
                        // loop add no current-read entries.
                        boolean regListSysEstimate = false;
                        List<QueryResultRow> regReadDetails = new ArrayList<>();

                        // Frozen segments of this bill for the agreement, newest end date first.
                        // The reading loop below relies on this order to take the latest segment
                        // first.
                        Query<QueryResultRow> extractLatestBillSegment = createQuery(" " +
                                "from BillSegment bseg  " +
                                "where bseg.billSegmentStatus=:bsegStatus  " +
                                "and bseg.serviceAgreement=:sa and  " +
                                "bseg.billId=:billId");
                        extractLatestBillSegment.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
                        extractLatestBillSegment.bindEntity("sa", (SimpleKeyedBusinessEntity) utilitySAId.getEntity());
                        extractLatestBillSegment.bindEntity("billId", (SimpleKeyedBusinessEntity) billEntity);
                        extractLatestBillSegment.addResult("bsegId", "bseg.id");
                        extractLatestBillSegment.addResult("bsegEndDt", "bseg.endDate");
                        extractLatestBillSegment.orderBy("bsegEndDt", -1);
                        // With no frozen segment, an error is added through MessageRepository
                        // before the list is read.
                        if (isNull(extractLatestBillSegment.firstRow())) {
                            addError(MessageRepository.noBsegExistsforAccount(account.getId().getIdValue()));
                        }

                        int count = 0;
                        boolean checkPreviousBucketFilledByBillSeg = false;
                        // The else branch below, which reads the installation's start meter read,
                        // runs only when list() returns null rather than an empty list.
                        List<QueryResultRow> bsegIdResultRows = extractLatestBillSegment.list();
                        if (notNull(bsegIdResultRows)) {
                            logger.info("into the normal billing scenario");
                            // The label lets the register-count check leave every segment at once,
                            // not just the current one.
                            outerloop:
                            for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {

                                BillSegment bseg = ((BillSegment_Id) bsegIdResultRow.get("bsegId")).getEntity();

                                BillSegmentRegisterReads bsegRegisterReads = bseg.getRegisterReads();
                                // Register reads are copied into a list so they can be sorted
                                // newest first by end read time with BillSegmentRegisterReadSort.
                                ArrayList<BillSegmentRegisterRead> bsegRegReadList = new ArrayList<>();
                                for (BillSegmentRegisterRead bsegRegisterRead : bsegRegisterReads) {
                                    bsegRegReadList.add(bsegRegisterRead);
                                }
                                if (bsegRegReadList.size() > 0)
                                    Collections.sort(bsegRegReadList, new BillSegmentRegisterReadSort());
                                // Counts reads that are not system estimates, starting at 1. When
                                // the number of registers on the read's meter configuration drops
                                // below it, every register has been seen. With three registers,
                                // the first three such reads raise it to 4, and the fourth such
                                // read finds 3 < 4.
                                int registerCount = 1;
                                // Turns false once a system-estimate read is met in the first
                                // segment. After that the register-count check no longer stops the
                                // loops.
                                Bool isHavingAllRegularReadTypes = Bool.TRUE;
                                for (BillSegmentRegisterRead bsegRegisterRead : bsegRegReadList) {
                                    // A missing end register read adds an error, and the next
                                    // statement dereferences that same entity.
                                    if (isNull(bsegRegisterRead.getEndRegisterReadingId().getEntity())) {
                                        addError(MessageRepository.sbmEndRegReadOfBSegRegReadNull(account.getId().getIdValue()));
                                    }
                                    regRdTypLookup = bsegRegisterRead.getEndRegisterReadingId().getEntity().getReadType();

                                    //for the provisional bill scenario implementation
                                    if ((regRdTypLookup.isSystemEstimate()) && (count == 0) && (regRdTypLookup.equals(ReadTypeLookup.constants.SYSTEM_ESTIMATE))) {
                                        isHavingAllRegularReadTypes = Bool.FALSE;
                                        if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KWH")) {
                                            provisionalKWH = bsegRegisterRead.getEndRegisterReading().toString();
                                            logger.info(new StringBuilder().append("provisionalKWH >>> ").append(provisionalKWH).toString());
                                        } else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVAH")) {
                                            provisionalKVAH = bsegRegisterRead.getEndRegisterReading().toString();
                                            logger.info(new StringBuilder().append("provisionalKWH >>> ").append(provisionalKWH).toString());
                                        } else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVA")) {
                                            provisionalKVA = bsegRegisterRead.getEndRegisterReading().toString();
                                            logger.info(new StringBuilder().append("provisionalKVA >>> ").append(provisionalKVA).toString());
                                        } else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("PF")) {
                                            provisionalPF = bsegRegisterRead.getEndRegisterReading().toString();
                                            logger.info(new StringBuilder().append("provisionalPF >>> ").append(provisionalPF).toString());
                                        }
                                        // The provisional date is taken from each matching read,
                                        // so the last one processed wins.
                                        provisionalReadDt=bsegRegisterRead.getEndReadDateTime().toString(dateFormat);
                                    } else if (!(regRdTypLookup.equals(ReadTypeLookup.constants.SYSTEM_ESTIMATE))) {

                                        // Each reading overwrites the earlier one of its unit.
                                        // With reads processed newest first, the field ends
                                        // holding the oldest end reading reached. KVA and KW share
                                        // pREVKVA.
                                        if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KWH")) {
                                            pREVKWH = bsegRegisterRead.getEndRegisterReading().toString();
                                            logger.info(new StringBuilder().append("provisionalPF >>> ").append(pREVKWH).toString());
                                        } else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVAH")) {
                                            pREVKVAH = bsegRegisterRead.getEndRegisterReading().toString();
                                            logger.info(new StringBuilder().append("provisionalPF >>> ").append(pREVKVAH).toString());
                                        } else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVA") || bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KW")) {
                                            pREVKVA = bsegRegisterRead.getEndRegisterReading().toString();
                                            logger.info(new StringBuilder().append("provisionalPF >>> ").append(pREVKVA).toString());
                                        } else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("PF")) {
                                            pREVPF = bsegRegisterRead.getEndRegisterReading().toString();
                                            logger.info(new StringBuilder().append("provisionalPF >>> ").append(pREVPF).toString());
                                        }
                                        // The system-estimate meter read search runs only for
                                        // reads whose type reports system estimate or billing
                                        // force, and only until it has returned rows.
                                        if (regListSysEstimate == false) {
                                            if (regRdTypLookup.isSystemEstimate() || regRdTypLookup.isBillingForce()) {
                                                regReadDetails = getCurrMRForSystemEstimate(meterConfiguration_Id, bsegRegisterRead.getEndRegisterReadingId().getEntity().getMeterRead().getId());
                                            }
                                        }
                                        if (regReadDetails.size() > 0)
                                            regListSysEstimate = true;


                                        // pREVREADDT is rewritten for every non-estimate read, and
                                        // its final value becomes the start of PERIOD_DESCR.
                                        pREVREADDT = bsegRegisterRead.getStartReadDateTime().toString(dateFormat);
                                        // When the break is taken, this read's reading is already
                                        // stored in the pREV fields above, but it adds no current
                                        // or previous read entry. If an estimate read was seen,
                                        // the flag is set and processing goes on instead.
                                        if (bsegRegisterRead.getEndRegisterReadingId().getEntity().getRegister().getMeterConfiguration().getRegisters().size() < registerCount) {
                                            checkPreviousBucketFilledByBillSeg = true;
                                            if (isHavingAllRegularReadTypes.equals(Bool.TRUE)) break outerloop;
                                        } else {
                                            registerCount++;
                                        }
                                    }

                                    // With system-estimate rows in hand, the current meter read is
                                    // the newest read at or before this one that carries a remark
                                    // from getCurrMeterReadForSystemEstimate's set. Otherwise it
                                    // is the read behind this end register read.
                                    RegisterRead_Id registerRead_Id = bsegRegisterRead.getEndRegisterReadingId();
                                    if (regListSysEstimate) {
                                        currMeterRead = getCurrMeterReadForSystemEstimate(meterConfiguration_Id, bsegRegisterRead.getEndRegisterReadingId().getEntity().getMeterRead().getId());
                                    } else {
                                        currMeterRead = registerRead_Id.getEntity().getMeterRead().getId();
                                    }

                                    // Overwritten for every read, so the last read processed sets
                                    // the start of the bounce-cheque window.
                                    preMeterReadDttm = bsegRegisterRead.getStartReadDateTime();

                                    if (regListSysEstimate) {
                                        // Each register read of the OK-remarked meter read becomes
                                        // a current-read entry carrying this segment read's end
                                        // time. The list is cleared afterwards.
                                        for (QueryResultRow regReadrow : regReadDetails) {
                                            RegisterRead_Id regReadId = (RegisterRead_Id) regReadrow.get("regreadId");
                                            UnitOfMeasure uomCD = (UnitOfMeasure) regReadrow.get("uomCD");
                                            BigDecimal regReading = (BigDecimal) regReadrow.get("regReading");

                                            DataElement pAltLineElement = currentReadList.newDataElement();
                                            pAltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.UOM_CD, uomCD.getId().getIdValue().trim());
                                            pAltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.REG_READING, regReading);
                                            pAltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.READING_DTTM, bsegRegisterRead.getEndReadDateTime());
                                            pAltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.READ_SEQ, (regReadId.getEntity().getSeq()));
                                        }

                                        regReadDetails.clear();
                                    } else {
                                        // Normal case: one current-read entry per segment register
                                        // read, with the end reading turned from its string form
                                        // into a decimal.
                                        DataElement pAltLineElement = currentReadList.newDataElement();
                                        pAltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.UOM_CD, bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim());
                                        pAltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.REG_READING,new BigDecimal(bsegRegisterRead.getEndRegisterReading().toString()));
                                        pAltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.READING_DTTM, bsegRegisterRead.getEndReadDateTime());
                                        pAltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.READ_SEQ, (bsegRegisterRead.getEndRegisterReadingId().getEntity().getSeq()));
                                    }
                                    // Previous-read entries are skipped for KW and KVA registers,
                                    // so only the other units, such as KWH, KVAH and PF, are
                                    // listed there.
                                    if (!bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KW") && !bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVA")) {

                                        DataElement pA2ltLineElement = prevReadList.newDataElement();
                                        pA2ltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_PREV_READ_DETAILS.UOM, bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim());
                                        pA2ltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_PREV_READ_DETAILS.READING_LBL, bsegRegisterRead.getStartRegisterReading().toString());

                                        // The date comes from the segment returned by getBsegVal,
                                        // not from the segment in this loop, so every
                                        // previous-read entry carries the same start date.
                                        DateTime readDate=getstreadDttm(billSegment);
                                        logger.info(new StringBuilder().append("read dttm >>>>>>>>>>>>>>>>").append(readDate).toString());
                                        pA2ltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_PREV_READ_DETAILS.READING_DTTM, readDate);
                                    }
                                }
                                // Only the first segment in the list has count 0, which is what
                                // limits the provisional fields to it.
                                count++;
                            } //outer for
                        } else {
                            logger.info("into the first billing scenario");
                            // First-billing path: the agreement's link to the installation's
                            // service point supplies the start meter read. Its register reads
                            // serve as both the current entries and the previous values.
                            Query<ServiceAgreementServicePoint> extractServiceAgreementServicePoint = createQuery("" +
                                    "from ServiceAgreementServicePoint sasp " +
                                    "where sasp.serviceAgreement=:sa and sasp.servicePoint=:sp ");
                            extractServiceAgreementServicePoint.bindEntity("sa", (SimpleKeyedBusinessEntity) utilitySAId.getEntity());
                            extractServiceAgreementServicePoint.bindEntity("sp", (SimpleKeyedBusinessEntity) new ServicePoint_Id(servicePointd).getEntity());
                            ServiceAgreementServicePoint_Id saspId = extractServiceAgreementServicePoint.firstRow().getId();
                            ServiceAgreementServicePoint sasp = saspId.getEntity();
                            MeterReadRegisterReads meterRegReads = sasp.getStartMeterReadId().getEntity().getRegisterReads();
                            //getting current meter read id
                            currMeterRead = sasp.getStartMeterReadId().getEntity().getId();

                            for (RegisterRead meterRegRead : meterRegReads) {
                                DataElement pAltLineElement = currentReadList.newDataElement();
                                pAltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.UOM_CD, meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue());
                                pAltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.REG_READING, new BigDecimal(meterRegRead.getRegisterReading().toString()));
                                pAltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.READING_DTTM, meterRegRead.getMeterRead().getReadDateTime());
                                pAltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.READ_SEQ, (meterRegRead.getRegister().getSeq()));

                                if (meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KWH")) {
                                    pREVKWH = meterRegRead.getRegisterReading().toString();
                                    logger.info(new StringBuilder().append("pREVKWH >>>>>>>").append(pREVKWH).toString());
                                } else if (meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH")) {
                                    pREVKVAH = meterRegRead.getRegisterReading().toString();
                                    logger.info(new StringBuilder().append("pREVKVAH >>>>>>>").append(pREVKVAH).toString());
                                } else if (meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVA") || meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KW")) {
                                    pREVKVA = meterRegRead.getRegisterReading().toString();
                                    logger.info(new StringBuilder().append("pREVKVA >>>>>>>").append(pREVKVA).toString());
                                } else if (meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("PF")) {
                                    pREVPF = meterRegRead.getRegisterReading().toString();
                                    logger.info(new StringBuilder().append("pREVPF >>>>>>>").append(pREVPF).toString());
                                }
                                // The previous read date is the start meter read's own read time,
                                // the same for every register.
                                pREVREADDT = meterRegRead.getMeterRead().getReadDateTime().toString(dateFormat);
                                logger.info(new StringBuilder().append("Previous Read DTTM >>>>>>>>> ").append(pREVREADDT).toString());
                            }
                        }


                        String bookNo = "";
                        String consSCNumber = "";
                        // Sum in kW of the agreement's contract quantities, rounded to two
                        // decimals after each addition.
                        BigDecimal sancLoad = getSanctionLoad(utilitySAId.getIdValue().trim());
                        logger.info(new StringBuilder().append("sanction load value is:").append(sancLoad).toString());
                        String meterReadRem = "";

                        MeterReaderRemark_Id mtrRemarkId = new MeterReaderRemark_Id("OK");

                        String newMeterStMFConactVal = "";
                        boolean isConsSCNumberFound = false;
                        BigDecimal bounceChkAmt = BigDecimal.ZERO;

                        // PAYREB holds the rebate amount. An empty or missing value keeps the
                        // rebate at zero INR.
                        CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("PAYREB");

                        String billCharVal = "";
                        Money rebateAmtVal = new Money( BigDecimal.ZERO, new Currency_Id("INR"));
                        Money last_Pay_Amt_Ret = new Money( BigDecimal.ZERO, new Currency_Id("INR"));
                        Date last_Pay_Date_Ret = null;

                        // String.valueOf adds no leading zero, so a month value of 3 prints as 3
                        // while 11 prints as 11. DT becomes month/year in that form.
                        String billMonth = String.valueOf(billEntity.getBillDate().getMonth());
                        String billYear = Integer.toString(billEntity.getBillDate().getYear());
                        String BillMonthYear = billMonth.concat("/").concat(billYear);

                        // billFromDate comes from pREVREADDT, set by one of the reading paths
                        // above; without it the period starts blank.
                        String billFromDate = notNull(pREVREADDT) ? pREVREADDT : "";
                        String billToDate = billEntity.getBillDate().toString(dateFormat);
                        // PERIOD_DESCR joins both ends with " -to- ". With no previous read date,
                        // it begins with that separator.
                        String periodDesc = billFromDate.concat(" -to- ").concat(billToDate);

                        // STOP_DT is always seven days after the due date.
                        Date discDt = billEntity.getDueDate().addDays(7);

                        // The first account characteristic of type BOOKNO gives the adhoc value
                        // reported as BOOKNO, which stays empty when there is none.
                        Set<AccountCharacteristic> acctChar = account.getCharacteristics().asSet();
                        for (AccountCharacteristic acctCharRow : acctChar) {
                            if ((acctCharRow.getId().getCharacteristicTypeId().getIdValue().trim().equals("BOOKNO"))) {
                                bookNo = acctCharRow.getAdhocCharacteristicValue();
                                break;
                            }
                        }
                        logger.info(new StringBuilder().append("bookNO number  is: ").append(bookNo).toString());

                        // The consumer number prefers an identifier of type SERVCENO and falls
                        // back to KNO. Once found, the flag also stops the KNO search for any
                        // later main customer.
                        for (AccountPerson acctPer : account.getPersons().asSet()) {
                            if (acctPer.getIsMainCustomer().isTrue()) {
                                Set<PersonId> personIds = acctPer.getId().getPerson().getIds().asSet();
                                for (PersonId personIdRow : personIds) {
                                    if (personIdRow.fetchIdIdType().getId().getIdValue().trim().equals("SERVCENO")) {
                                        consSCNumber = personIdRow.getPersonIdNumber().trim();
                                        isConsSCNumberFound = true;
                                        break;
                                    }
                                }
                                if (isConsSCNumberFound == false) {
                                    for (PersonId personIdRow : personIds) {
                                        if (personIdRow.fetchIdIdType().getId().getIdValue().trim().equals("KNO")) {
                                            consSCNumber = personIdRow.getPersonIdNumber().trim();
                                            isConsSCNumberFound = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        logger.info(new StringBuilder().append("person identification number  is: ").append(consSCNumber).toString());

                        // MR_REM is the empty remark text, a slash and the installation constant.
                        // A constant of 1.5 gives /1.5, and no current installation gives /0.
                        BigDecimal mfFactor = getMF(mtrConfigId);
                        newMeterStMFConactVal = meterReadRem.concat("/").concat(mfFactor.toString());
                        logger.info(new StringBuilder().append("value of the meter read remark and MF factor is: ").append(newMeterStMFConactVal).toString());

                        // The FC quantity is cut to a whole number of months, so 2.9 reports 2.
                        BigDecimal totBillMon = getSQIValue(billEntity.getId(), utilitySAId, "FC");
                        BigInteger totalBillMonths = totBillMon.toBigInteger();

                        // The bounce-cheque amount is searched from the date of the oldest start
                        // read reached up to the bill date. With no start read it stays zero.
                        if (notNull(preMeterReadDttm))
                            bounceChkAmt = getbounceChqAmt(billEntity.getAccount().getId(), preMeterReadDttm.getDate(), billEntity.getBillDate());

                        Money totcreDebtAmt = getDebtCredtAmt(billEntity.getId());
                        // prevYearLPC is a fixed zero, so LPC_AMOUNT reports 0 while LPC_AMT
                        // carries the computed late payment surcharge.
                        Money prevYearLPC = Money.ZERO;
                        Money currYearLPC = newLpscCalculculate(billEntity.getId());
                        if (notNull(characteristicType_Id.getEntity())) {
                            billCharVal = getBillCharVal(characteristicType_Id.getEntity(), billEntity);
                        }
                        if(StringUtilities.notEmptyOrBlank(billCharVal))
                        {
                            // The rebate text must be a decimal number; anything else throws
                            // NumberFormatException here.
                            rebateAmtVal = new Money(new BigDecimal(billCharVal), new Currency_Id("INR"));
                        }

                        // The amount payable within the due date is the payable amount less the
                        // rebate, so 1200 payable with a 50 rebate gives 1150.
                        Money amtPayWithinDueDt = amountRet.get("totalPayableAmount").subtract(rebateAmtVal);
                        HashMap<String, Object> lasy_Pay_Val = getLastPaymentDateandAmount(billEntity);
                        // With no frozen payment the map is empty, and the last payment stays zero
                        // INR with a null date.
                        if (!lasy_Pay_Val.isEmpty()) {
                            last_Pay_Amt_Ret = (Money) lasy_Pay_Val.get("payAmt");
                            last_Pay_Date_Ret = (Date) lasy_Pay_Val.get("payDt");
                        }

                        // Every key is put into this map, as zero when the segment has no matching
                        // calculation line, so the gets below do not return null.
                        Map<String, Money> bsegCaLinesValue = getBsegCalLineVal(billEntity, utilitySAId);
                        // Assessed units from meter changes on the installation's service point;
                        // only this branch puts them on root. The call can also overwrite the pREV
                        // reading fields when a configuration has no billed read.
                        Map<String, BigDecimal> meterChangeUnits = getMeterChangedAssesdUnits(new ServicePoint_Id(servicePointd).getEntity());

                        // Writes latitude, longitude and the two advance-payment characteristics
                        // into root.
                        getBillCharTypeValue(billEntity, root);


                        // CHAR_FLD5 is the billed amount plus the CROSSSUBSIDY line, and CHAR_FLD6
                        // adds the PWTREBATE line to that.
                        setNewTarifBillAmountFileds(amountRet.get("totalBilledAmount"), bsegCaLinesValue.get("CROSSSUBSIDY"), bsegCaLinesValue.get("PWTREBATE"), root);


                        // CHAR_FLD7 is the sum of four calculation-line amounts, so 10, 5, 3 and 2
                        // give 20.
                        BigDecimal cross = (bsegCaLinesValue.get("CROSSSUBSIDY")).getAmount().add((bsegCaLinesValue.get("PWTREBATE")).getAmount().add((bsegCaLinesValue.get("TARIFFSUBSIDY")).getAmount().add((bsegCaLinesValue.get("RCSEQVALAMT")).getAmount())));
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DT, BillMonthYear);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.PERIOD_DESCR, periodDesc);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.SANCLOAD, sancLoad.toString());
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.STOP_DT, discDt);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.BOOKNO, bookNo);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.PER_ID_NBR, consSCNumber);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.PER_ID_NBR, consSCNumber);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.MR_REM, newMeterStMFConactVal);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.NO_OF_MONTHS, totalBillMonths);


                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.ASSESSED_UNITS, meterChangeUnits.get("ASSUNKWH"));
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.ASSESSED_UNITS_KVAH, meterChangeUnits.get("ASSUNKVAH"));
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.ENERGY_CHG_AMT, bsegCaLinesValue.get("ENECH"));
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DEMAND_CHG_AMT, bsegCaLinesValue.get("FIXENECH"));
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.OTHER_BSEG_AMT, bsegCaLinesValue.get("REGUSURCH"));
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CHARGE_AMT, bsegCaLinesValue.get("MINCH"));
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.PENALTY_AMT, bsegCaLinesValue.get("EXDMNDCH"));
                        // DFLT_AMT adds the current and old electricity duty lines.
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DFLT_AMT, ((bsegCaLinesValue.get("ELECTDUTYCH")).add(bsegCaLinesValue.get("ELECTDUTYOLD"))));
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.PENALTY_PF_AMT, bsegCaLinesValue.get("LOWPFCH"));
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.OTHER_AMT, bsegCaLinesValue.get("PWTREBATE"));


                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CHAR_FLD7,cross.toString());
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CHEK_AMT, bounceChkAmt);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.OTH_CR_AMT, totcreDebtAmt);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.LPC_AMOUNT, prevYearLPC.getAmount());
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.LPC_AMT, currYearLPC);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.REBATE_AMT, rebateAmtVal);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.AMTDUEDT, amtPayWithinDueDt.getAmount());
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CMLAST_PAY_AMT, last_Pay_Amt_Ret);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.PAY_DT, last_Pay_Date_Ret);


                        return root;
                    } else {
                        // Unmetered branch: the account has no meter configuration on a current
                        // installation. It is answered only for a bill whose month and year match
                        // the system date, and older bills are refused.
                        logger.info("unmeter account");

                        String billMonth1 = String.valueOf(billEntity.getBillDate().getMonth());
                        String billYear1 = Integer.toString(billEntity.getBillDate().getYear());

                        if (billMonth1.equalsIgnoreCase(String.valueOf((getSystemDateTime().getDate().getMonth())))&&billYear1.equalsIgnoreCase(String.valueOf(getSystemDateTime().getDate().getYear()))) {
                            logger.info("meter account");

                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.UDDD_FLD_10, "false");
                            Date dueDate = billEntity.getDueDate();
                            Account account = billEntity.getAccount();
                            // The service point comes from ccbUtils.getSPId, filtered by
                            // spQueryCon, instead of from a meter installation.
                            String servicePointd = ccbUtils.getSPId(account, spQueryCon);
                            Person personid = null;
                            for (AccountPerson acctPer : account.getPersons().asSet()) {
                                if (acctPer.getIsMainCustomer().isTrue()) {
                                    personid = acctPer.fetchIdPerson();
                                    if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress1()))
                                        address = acctPer.fetchIdPerson().getAddress1().concat(forSpace);

                                    if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress2()))
                                        address = address.concat(acctPer.fetchIdPerson().getAddress2()).concat(forSpace);

                                    if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress3()))
                                        address = address.concat(acctPer.fetchIdPerson().getAddress3()).concat(forSpace);

                                    if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress4()))
                                        address = address.concat(acctPer.fetchIdPerson().getAddress4()).concat(forSpace);

                                    if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getCity()))
                                        address = address.concat(acctPer.fetchIdPerson().getCity()).concat(forSpace);

                                    if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getPostal()))
                                        address = address.concat(acctPer.fetchIdPerson().getPostal()).concat(forSpace);

                                    if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getState()))
                                        address = address.concat(acctPer.fetchIdPerson().getState()).concat(forSpace);

                                    if (notNull(acctPer.fetchIdPerson().getCountryId()) && StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getCountryId().getIdValue()))
                                        address = address.concat(acctPer.fetchIdPerson().getCountryId().getIdValue());

                                    if (StringUtilities.isBlankOrNull(address) && notNull(acctPer.fetchIdAccount().fetchMailingPremise())) {
                                        if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress1()))
                                            address = acctPer.fetchIdAccount().fetchMailingPremise().getAddress1().concat(forSpace);

                                        if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress2()))
                                            address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getAddress2()).concat(forSpace);

                                        if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress3()))
                                            address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getAddress3()).concat(forSpace);

                                        if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress4()))
                                            address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getAddress4()).concat(forSpace);

                                        if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getCity()))
                                            address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getCity()).concat(forSpace);

                                        if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getPostal()))
                                            address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getPostal()).concat(forSpace);

                                        if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getState()))
                                            address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getState()).concat(forSpace);

                                        if (notNull(acctPer.fetchIdAccount().fetchMailingPremise().getCountryId()) && StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getCountryId().getIdValue()))
                                            address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getCountryId().getIdValue());
                                    }

                                    if (StringUtilities.isBlankOrNull(address)) {
                                        PersonAddressOverride perOver = new PersonAddressOverride_Id(acctPer).getEntity();

                                        if (StringUtilities.notEmptyOrBlank(perOver.getAddress1()))
                                            address = perOver.getAddress1().concat(forSpace);

                                        if (StringUtilities.notEmptyOrBlank(perOver.getAddress2()))
                                            address = address.concat(perOver.getAddress2()).concat(forSpace);

                                        if (StringUtilities.notEmptyOrBlank(perOver.getAddress3()))
                                            address = address.concat(perOver.getAddress3()).concat(forSpace);


                                        if (StringUtilities.notEmptyOrBlank(perOver.getAddress4()))
                                            address = address.concat(perOver.getAddress4()).concat(forSpace);

                                        if (StringUtilities.notEmptyOrBlank(perOver.getCity()))
                                            address = address.concat(perOver.getCity()).concat(forSpace);

                                        if (StringUtilities.notEmptyOrBlank(perOver.getPostal()))
                                            address = address.concat(perOver.getPostal()).concat(forSpace);

                                        if (StringUtilities.notEmptyOrBlank(perOver.getState()))
                                            address = address.concat(perOver.getState()).concat(forSpace);

                                        if (notNull(perOver.getCountryId()) && StringUtilities.notEmptyOrBlank(perOver.getCountryId().getIdValue()))
                                            address = address.concat(perOver.getCountryId().getIdValue());
                                    }


                                    PersonName_Id personName_Id = new PersonName_Id(acctPer.fetchIdPerson(), BigInteger.ONE);
                                    personName = personName_Id.getEntity().getEntityName();

                                }
                            }
                            addExtraInfo(account.getId().getIdValue(), servicePointd, personid.getId().getIdValue(), root);

                            logger.info(new StringBuilder().append("person sddress is:").append(address).toString());
                            logger.info(new StringBuilder().append("person name is:").append(personName).toString());

                            //get category type and sub category type
                            CharacteristicType_Id characteristicTypeForSA_Id1 = new CharacteristicType_Id("CMSTCD");
                            CharacteristicType_Id characteristicTypeForSA_Id2 = new CharacteristicType_Id("PUROFSUP");
                            // Same single-agreement rule as the metered branch. The premise and
                            // sanction-load steps below dereference the result.
                            ServiceAgreement_Id utilitySAId = isActiveAndEnergySa(account.getId());
                            if (notNull(utilitySAId)) {
                                if (notNull(characteristicTypeForSA_Id1.getEntity())) {
                                    categoryType = ccbUtils.getServiceAgreementCharacteristicValue(utilitySAId.getEntity(), characteristicTypeForSA_Id1.getEntity());
                                }

                                if (notNull(characteristicTypeForSA_Id2.getEntity())) {
                                    suppyType = ccbUtils.getServiceAgreementCharacteristicValue(utilitySAId.getEntity(), characteristicTypeForSA_Id2.getEntity());
                                }
                            }
                            logger.info(new StringBuilder().append("supply type Code is >>>").append(suppyType).toString());

                            //get load service adhoc value code
                            CharacteristicType_Id characteristicType_Id1 = new CharacteristicType_Id("PNSLOAD");
                            CharacteristicType_Id characteristicType_Id2 = new CharacteristicType_Id("PNSLBHP");
                            CharacteristicType_Id characteristicType_Id3 = new CharacteristicType_Id("PNSLKVA");
                            //get bill type code
                            CharacteristicType_Id characteristicType_Id4 = new CharacteristicType_Id("BILLTYPE");

                            if (notNull(billEntity)) {
                                if (notNull(characteristicType_Id1.getEntity()) && notNull(characteristicType_Id2.getEntity()) && notNull(characteristicType_Id3.getEntity())) {
                                    personLoadSectionaed = getAdhocCharactersticValue(characteristicType_Id1, characteristicType_Id2, characteristicType_Id3, billEntity);
                                }

                                if (notNull(characteristicType_Id4)) billBasis = getPreDefinedCharactersticValue(characteristicType_Id4, billEntity);
                            }

                            HashMap<String, Money> amountRet = getAmountVal(account.getId(), billEntity.getId(), root);

                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.SUCCESS);
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.BILL_ID, billIdToSearch);
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.ACCT_ID, account.getId().getIdValue().trim());
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.COMPLETE_DTTM, billEntity.getCompletedDatetime());
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DUE_DT, dueDate);
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.ENTITY_NAME, personName);
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.ADDRESS, address);

                            if (StringUtilities.notEmptyOrBlank("personLoadSectionaed"))
                                root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.ADHOC_CHAR_VAL, personLoadSectionaed);

                            if (StringUtilities.notEmptyOrBlank("categoryType"))
                                root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CHAR_FLD1, categoryType);

                            if (StringUtilities.notEmptyOrBlank("suppyType"))
                                root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CHAR_FLD2, suppyType);

                            if (StringUtilities.notEmptyOrBlank("billBasis"))
                                root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CHAR_FLD3, billBasis);

                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.BILL_AMT, amountRet.get("totalBilledAmount"));
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.PAY_AMT, amountRet.get("totalPayableAmount"));
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.ARREAR_LAST_BILL, amountRet.get("currMonthArrear"));
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CR_THR_AMT, amountRet.get("billCorrection"));
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.BILL_STAT_FLG, billEntity.getBillStatus());

                            DataElement bUnitElement = null;

                            int counter = 0;

                            String SDO_OFFICE = "SDOFICE";
                            String sdofkRef = "";
                            String division = "NA";
                            String divcode = "NA";
                            String sdo = "NA";
                            // The division fields are found the same way as in the metered branch,
                            // and the meter-related fields are left unset.
                            String discom = account.getDivisionId().getIdValue();
                            Premise_Id premise_Id = utilitySAId.getEntity().getPremiseId();
                            Premise saPremise = premise_Id.getEntity();
                            PremiseCharacteristics saPremChars = saPremise.getCharacteristics();
                            for (PremiseCharacteristic saPremChar : saPremChars) {
                                if (saPremChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(SDO_OFFICE)) {
                                    sdofkRef = saPremChar.getCharacteristicValueForeignKey1();
                                    break;
                                }
                            }

                            if (!sdofkRef.equals("")) {
                                String[] sdoDiv = getSdoAndDiv(sdofkRef);
                                sdo = sdoDiv[0];
                                divcode = sdoDiv[1];
                                division = sdoDiv[2];
                            }

                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DISCOM, discom);
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DIVNAME, division);
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DIVCODE, divcode);
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.SDO, sdo);

                            int count = 0;
                            boolean checkPreviousBucketFilledByBillSeg = false;

                            String bookNo = "";
                            String consSCNumber = "";
                            BigDecimal sancLoad = getSanctionLoad(utilitySAId.getIdValue().trim());
                            logger.info(new StringBuilder().append("sanction load value is:").append(sancLoad).toString());
                            String meterReadRem = "";
                            boolean isConsSCNumberFound = false;
                            BigDecimal bounceChkAmt = BigDecimal.ZERO;

                            CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("PAYREB");

                            String billCharVal = "";
                            Money rebateAmtVal = new Money( BigDecimal.ZERO, new Currency_Id("INR"));
                            Money last_Pay_Amt_Ret = new Money( BigDecimal.ZERO, new Currency_Id("INR"));
                            Date last_Pay_Date_Ret = null;

                            String billMonth = String.valueOf(billEntity.getBillDate().getMonth());
                            String billYear = Integer.toString(billEntity.getBillDate().getYear());
                            String BillMonthYear = billMonth.concat("/").concat(billYear);

                            String billFromDate = "";

                            // Same frozen-segment query as the metered branch, used here only for
                            // the period start.
                            Query<QueryResultRow> extractLatestBillSegment = createQuery(" " +
                                    "from BillSegment bseg  " +
                                    "where bseg.billSegmentStatus=:bsegStatus  " +
                                    "and bseg.serviceAgreement=:sa and  " +
                                    "bseg.billId=:billId");
                            extractLatestBillSegment.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
                            extractLatestBillSegment.bindEntity("sa", (SimpleKeyedBusinessEntity) utilitySAId.getEntity());
                            extractLatestBillSegment.bindEntity("billId", (SimpleKeyedBusinessEntity) billEntity);
                            extractLatestBillSegment.addResult("bsegId", "bseg.id");
                            extractLatestBillSegment.addResult("bsegEndDt", "bseg.endDate");
                            extractLatestBillSegment.orderBy("bsegEndDt", -1);
                            if (isNull(extractLatestBillSegment.firstRow())) {
                                addError(MessageRepository.noBsegExistsforAccount(account.getId().getIdValue()));
                            }

                            List<QueryResultRow> bsegIdResultRows = extractLatestBillSegment.list();
                            if (notNull(bsegIdResultRows)) {
                                // Only the first row is read, which is the segment with the latest
                                // end date. Its start date becomes the period start, and with no
                                // segment the period starts empty.
                                for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {

                                    BillSegment bseg = ((BillSegment_Id) bsegIdResultRow.get("bsegId")).getEntity();

                                    billFromDate = bseg.getStartDate().toString(dateFormat);
                                    break;
                                }
                            }
                            String billToDate = billEntity.getBillDate().toString(dateFormat);
                            String periodDesc = billFromDate.concat(" -to- ").concat(billToDate);

                            Date discDt = billEntity.getDueDate().addDays(7);

                            Set<AccountCharacteristic> acctChar = account.getCharacteristics().asSet();
                            for (AccountCharacteristic acctCharRow : acctChar) {
                                if ((acctCharRow.getId().getCharacteristicTypeId().getIdValue().trim().equals("BOOKNO"))) {
                                    bookNo = acctCharRow.getAdhocCharacteristicValue();
                                    break;
                                }
                            }
                            logger.info(new StringBuilder().append("bookNO number  is: ").append(bookNo).toString());

                            for (AccountPerson acctPer : account.getPersons().asSet()) {
                                if (acctPer.getIsMainCustomer().isTrue()) {
                                    Set<PersonId> personIds = acctPer.getId().getPerson().getIds().asSet();
                                    for (PersonId personIdRow : personIds) {
                                        if (personIdRow.fetchIdIdType().getId().getIdValue().trim().equals("SERVCENO")) {
                                            consSCNumber = personIdRow.getPersonIdNumber().trim();
                                            isConsSCNumberFound = true;
                                            break;
                                        }
                                    }
                                    if (isConsSCNumberFound == false) {
                                        for (PersonId personIdRow : personIds) {
                                            if (personIdRow.fetchIdIdType().getId().getIdValue().trim().equals("KNO")) {
                                                consSCNumber = personIdRow.getPersonIdNumber().trim();
                                                isConsSCNumberFound = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            logger.info(new StringBuilder().append("person identification number  is: ").append(consSCNumber).toString());

                            BigDecimal totBillMon = getSQIValue(billEntity.getId(), utilitySAId, "FC");
                            BigInteger totalBillMonths = totBillMon.toBigInteger();

                            // This branch never sets preMeterReadDttm, so the bounce-cheque lookup
                            // uses a start left by an earlier metered call on this instance, or is
                            // skipped when that is null.
                            if (notNull(preMeterReadDttm))
                                bounceChkAmt = getbounceChqAmt(billEntity.getAccount().getId(), preMeterReadDttm.getDate(), billEntity.getBillDate());

                            Money totcreDebtAmt = getDebtCredtAmt(billEntity.getId());
                            Money prevYearLPC = Money.ZERO;
                            Money currYearLPC = newLpscCalculculate(billEntity.getId());
                            if (notNull(characteristicType_Id.getEntity())) {
                                billCharVal = getBillCharVal(characteristicType_Id.getEntity(), billEntity);
                            }
                            if(StringUtilities.notEmptyOrBlank(billCharVal))
                            {
                                rebateAmtVal = new Money(new BigDecimal(billCharVal), new Currency_Id("INR"));
                            }

                            // Payable within due date is worked out as in the metered branch:
                            // payable less rebate.
                            Money amtPayWithinDueDt = amountRet.get("totalPayableAmount").subtract(rebateAmtVal);
                            HashMap<String, Object> lasy_Pay_Val = getLastPaymentDateandAmount(billEntity);
                            if (!lasy_Pay_Val.isEmpty()) {
                                last_Pay_Amt_Ret = (Money) lasy_Pay_Val.get("payAmt");
                                last_Pay_Date_Ret = (Date) lasy_Pay_Val.get("payDt");
                            }
                            Map<String, Money> bsegCaLinesValue = getBsegCalLineVal(billEntity, utilitySAId);
                            getMeterChangedAssesdUnits(new ServicePoint_Id(servicePointd).getEntity());

                            getBillCharTypeValue(billEntity, root);


                            setNewTarifBillAmountFileds(amountRet.get("totalBilledAmount"), bsegCaLinesValue.get("CROSSSUBSIDY"), bsegCaLinesValue.get("PWTREBATE"), root);


                            BigDecimal cross = (bsegCaLinesValue.get("CROSSSUBSIDY")).getAmount().add((bsegCaLinesValue.get("PWTREBATE")).getAmount().add((bsegCaLinesValue.get("TARIFFSUBSIDY")).getAmount().add((bsegCaLinesValue.get("RCSEQVALAMT")).getAmount())));
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DT, BillMonthYear);
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.PERIOD_DESCR, periodDesc);
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.SANCLOAD, sancLoad.toString());
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.STOP_DT, discDt);
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.BOOKNO, bookNo);
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.PER_ID_NBR, consSCNumber);
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.PER_ID_NBR, consSCNumber);
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.NO_OF_MONTHS, totalBillMonths);

                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.ENERGY_CHG_AMT, bsegCaLinesValue.get("ENECH"));
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DEMAND_CHG_AMT, bsegCaLinesValue.get("FIXENECH"));
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.OTHER_BSEG_AMT, bsegCaLinesValue.get("REGUSURCH"));
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CHARGE_AMT, bsegCaLinesValue.get("MINCH"));
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.PENALTY_AMT, bsegCaLinesValue.get("EXDMNDCH"));
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DFLT_AMT, ((bsegCaLinesValue.get("ELECTDUTYCH")).add(bsegCaLinesValue.get("ELECTDUTYOLD"))));
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.PENALTY_PF_AMT, bsegCaLinesValue.get("LOWPFCH"));
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.OTHER_AMT, bsegCaLinesValue.get("PWTREBATE"));


                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CHAR_FLD7, cross.toString());
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CHEK_AMT, bounceChkAmt);
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.OTH_CR_AMT, totcreDebtAmt);
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.LPC_AMOUNT, prevYearLPC.getAmount());
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.LPC_AMT, currYearLPC);
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.REBATE_AMT, rebateAmtVal);
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.AMTDUEDT, amtPayWithinDueDt.getAmount());
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CMLAST_PAY_AMT, last_Pay_Amt_Ret);
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.PAY_DT, last_Pay_Date_Ret);

                            logger.info("end of unmetered account>>>>>");

                            return root;
                        } else {
                            // An unmetered account whose latest bill is not from the current month
                            // is refused, with UDDD_FLD_10 set to true.
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DESCR, "UNMTR-CURRENT MONTH BILL DOESN'T EXSIST");
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.UDDD_FLD_10, "true");

                        }
                    }
                } else {
                    root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
                    root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DESCR, "INFLATED_BILL");
                    root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.UDDD_FLD_10, "true");
                }
            }
        } else {
            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DESCR, "Bill Id Not Exist");
        }

        // Reached by the refusals above and by a bill that is not complete. Both success paths
        // return earlier.
        return root;
    }

	/**
	 * This method fetch Adhoc characteristic value based on the charactestic
	 * types provided
	 * 
	 * @param charType1
	 * @param charType2
	 * @param charType3
	 * @param bill
	 * @return the adhoc value of the first matching characteristic, or an empty string
	 */
	public String getAdhocCharactersticValue(
			CharacteristicType_Id charType1,
			CharacteristicType_Id charType2,
			CharacteristicType_Id charType3, Bill bill) {

		String charValue = "";


		Iterator<BillCharacteristic> charIterator = bill.getCharacteristics()
				.iterator();

		while (charIterator.hasNext()) {

			BillCharacteristic billCharacteristic = charIterator.next();

			// Type codes are compared trimmed and case-sensitively. The first characteristic of
			// any of the three types, in iteration order, supplies the value, so a bill carrying
			// more than one of them reports whichever comes first.
			if (billCharacteristic.fetchIdCharacteristicType().getId()
					.getIdValue().trim().equals(charType1.getIdValue().trim())
					|| billCharacteristic.fetchIdCharacteristicType().getId()
							.getIdValue().trim()
							.equals(charType2.getIdValue().trim())
					|| billCharacteristic.fetchIdCharacteristicType().getId()
							.getIdValue().trim()
							.equals(charType3.getIdValue().trim())) {

				charValue = billCharacteristic.getAdhocCharacteristicValue()
						.trim();

				break;

			}

		}

		return charValue;
	}

	/**
	 * This method fetch predefine characteristic value based on the
	 * charactestic type provided
	 * 
	 * @param charType
	 * @param bill
	 * @return the predefined value of the matching characteristic, or an empty string
	 */
	public String getPreDefinedCharactersticValue(
			CharacteristicType_Id charType, Bill bill) {

		String charValue = "";

		Iterator<BillCharacteristic> charIterator = bill.getCharacteristics()
				.iterator();

		while (charIterator.hasNext()) {

			BillCharacteristic billCharacteristic = charIterator.next();

			// Trimmed, case-sensitive comparison. The first match returns its predefined value,
			// trimmed, whatever kind of value the type holds.
			if (billCharacteristic.fetchIdCharacteristicType().getId()
					.getIdValue().trim().equals(charType.getIdValue().trim())) {

				charValue = billCharacteristic.getCharacteristicValue().trim();

				break;

			}

		}

		return charValue;
	}

	/**
	 * @param acctId
	 * @return the unique active Energy service agreement, or null
	 */
	private ServiceAgreement_Id isActiveAndEnergySa(Account_Id acctId) {

		logger.info("Checking Active SA is avaiable of service type 'Energy' ");

		ServiceAgreement_Id serviceAgreement_Id = null;

		StringBuilder fetchServiceAgreement = new StringBuilder();

		// Joins agreement and agreement type on both type code and division. It keeps only active
		// agreements in the account's own division whose type has service type E.
		fetchServiceAgreement
				.append("  from ServiceAgreement sa , ServiceAgreementType sat  where sa.account= :account  and sa.serviceAgreementType.id.division=:division ")
				.append("  and sat.id.saType=sa.serviceAgreementType.id.saType ")
				.append("  and sat.id.division=sa.serviceAgreementType.id.division ")
				.append("  and sa.status = :saStatus ")
				.append("  and sat.serviceType=:serviceType ");

		Query<QueryResultRow> fetchSaForAccount = createQuery(fetchServiceAgreement
				.toString());

		fetchSaForAccount.bindEntity("account",
				(SimpleKeyedBusinessEntity) acctId.getEntity());

		fetchSaForAccount.bindLookup("saStatus",
				ServiceAgreementStatusLookup.constants.ACTIVE);

		fetchSaForAccount.bindId("division",
				(StringId) (acctId.getEntity()).getDivisionId());

		fetchSaForAccount.bindEntity("serviceType",
				(SimpleKeyedBusinessEntity) new ServiceType_Id("E").getEntity());

		fetchSaForAccount.addResult("saID", "sa.id");

		fetchSaForAccount.addResult("acctID", "sa.account");

		// Any count other than exactly one row, two active energy agreements included, returns
		// null after adding an error.
		if (fetchSaForAccount.listSize() != 1) {
			logger.error("Unique Active and Energy type Service Agreement does not exists for account : "
					+ acctId.getIdValue().trim());
			addError(MessageRepository.notValidNoOfSa(acctId.toString().trim()));

		} else {
			// For ser Agreement
			serviceAgreement_Id = (ServiceAgreement_Id) fetchSaForAccount
					.firstRow().get("saID");

		}
		return serviceAgreement_Id;
	}

	/**
	 * THis method fetched and calculated current bill amount and total payable
	 * amount from BS CMGetCurrBillAmt
	 * 
	 * @param acctId
	 * @param billId
	 * @param rootElement
	 * @return
	 */
	public HashMap<String, Money> getAmountVal(Account_Id acctId,
			Bill_Id billId, DataElement rootElement) {

		String totalBillAmt = "";
		String totalPayableAmt = "";
		String currentMonthArrear = "";
		String provBillCredit = "";
		String inoperativeSABal = "";

		Money inoAmtBal = Money.ZERO;

		HashMap<String, Money> amtMap = new HashMap<String, Money>();

		Document requestForBillAmt = DocumentHelper.createDocument();
		Document responseForBillAmt = DocumentHelper.createDocument();

		// Request document for the CMGetCurrBillAmt business service. The element names must match
		// what that service reads.
		Element root = requestForBillAmt.addElement("CMGetCurrBillAmt");
		root.addElement("canPageRead").addText("true");
		root.addElement("billId").addText(billId.getIdValue().trim());
		root.addElement("accountId").addText(acctId.getIdValue().trim());

		logger.info("document schema--->" + requestForBillAmt.asXML());

		// A failed call returns four zero INR amounts and records FAILURE with the exception
		// message on the caller's root, so read() goes on with zeros.
		try {
			responseForBillAmt = BusinessServiceDispatcher
					.execute(requestForBillAmt);

		} catch (Exception e) {
			e.printStackTrace();
			rootElement.put(
					CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG,
					ServiceStatusFlagLookup.constants.FAILURE);
			rootElement.put(
					CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DESCR,
					e.getMessage());
			Money zeroAmt = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
			amtMap.put("totalBilledAmount", zeroAmt);
			amtMap.put("totalPayableAmount", zeroAmt);
			amtMap.put("currMonthArrear", zeroAmt);
			amtMap.put("billCorrection", zeroAmt);
			return amtMap;
		}
		
		// Sum of the bill's amounts on DIS or SUB agreement types. An empty result gives zero.
		inoperativeSABal = newInopAndSubsidyAmounr(billId);
		if (StringUtilities.isBlankOrNull(inoperativeSABal))
			inoAmtBal = Money.ZERO;
		else
			inoAmtBal = new Money(inoperativeSABal, new Currency_Id("INR"));

		logger.info("Inoperatiove amount value is--->" + inoAmtBal);

		// Current Month arrear
		currentMonthArrear = getCurrentMonthArrear(acctId, billId);

		Element rootFromRes = responseForBillAmt.getRootElement();

		// totalCurrCharges, endingBal and totalCorr are read from the service response and become
		// the billed amount, the payable amount and the bill correction.
		totalBillAmt = rootFromRes.valueOf("totalCurrCharges");
		totalPayableAmt = rootFromRes.valueOf("endingBal");
		provBillCredit = rootFromRes.valueOf("totalCorr");

		Money billedAmt = new Money(totalBillAmt, new Currency_Id("INR"));
		Money payableAmt = new Money(totalPayableAmt, new Currency_Id("INR"));
		Money currMonArr = new Money(currentMonthArrear, new Currency_Id("INR"));
		Money totBillCorr = new Money(provBillCredit, new Currency_Id("INR"));

		logger.info("Ending balance retreived from service is:" + payableAmt);

		logger.info("billed amount is------>"
				+ billedAmt
				+ " Total outstanding amount is------->"
				+ payableAmt.subtract(inoAmtBal)
				+ "current month arrear----->"
				+ currentMonthArrear
				+ "total Bill Correction----->" + totBillCorr);

		amtMap.put("totalBilledAmount", billedAmt);
		// The payable amount is the ending balance less the DIS/SUB amount, so 1500 less 300 gives
		// 1200.
		amtMap.put("totalPayableAmount", payableAmt.subtract(inoAmtBal));
		amtMap.put("currMonthArrear", currMonArr);
		amtMap.put("billCorrection", totBillCorr);

		return amtMap;

	}

	/**
	 * THis method fetched and calculated billed units from BS CMBLCONSUM
	 * 
	 * @param account_Id
	 * @param rootMain
	 * @param bill_Id
	 * @return
	 */
	public List<Element> getBilledUnits(Account_Id account_Id,
			DataElement rootMain, Bill_Id bill_Id) {

		List<Element> elementList = new ArrayList<Element>();

		Document requestForBilledUnits = DocumentHelper.createDocument();
		Document responseForBilledUnits = DocumentHelper.createDocument();

		Element root = requestForBilledUnits.addElement("CMBLCONSUM");
		root.addElement("accountId").addText(account_Id.getIdValue().trim());
		// Start and end are both set to the bill date's default string form.
		root.addElement("StartDate").addText(
				bill_Id.getEntity().getBillDate().toString());
		root.addElement("endDate").addText(
				bill_Id.getEntity().getBillDate().toString());

		logger.info("document schema--->" + requestForBilledUnits.asXML());

		try {
			responseForBilledUnits = BusinessServiceDispatcher
					.execute(requestForBilledUnits);

		} catch (Exception e) {
			e.printStackTrace();
			rootMain.put(
					CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG,
					ServiceStatusFlagLookup.constants.FAILURE);
			rootMain.put(
					CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DESCR,
					e.getMessage());
			// On a service error the empty list is returned, and the caller's root carries FAILURE
			// and the message.
			return elementList;
		}

		Element rootElement = responseForBilledUnits.getRootElement();
		// Returns the billDetails child elements. read() reads billedUnits, unitOfMeasure and
		// billNumber from each one.
		elementList = rootElement.elements("billDetails");

		return elementList;
	}

	/**
	 * Fetches the SDO And DIV for the Service Point
	 * 
	 * @return
	 */
	private String[] getSdoAndDiv(String sdofkRef) {

		// 0=SDO
		// 1=DIV REF KEY
		// 2=DIV DESC
		String[] sdoAndDiv = { "NA", "NA", "NA" };
		String DIV = "DIV";
		ServicePoint_Id spId = new ServicePoint_Id(sdofkRef);
		Iterator iterator;
		
		sdoAndDiv[0] = sdofkRef;
		
		// get the servicePoint characteristics to find the DIV reference
		iterator = spId.getEntity().getCharacteristics().asSet().iterator();
		
		String divfkRef = "";
		while (iterator.hasNext()) {
			ServicePointCharacteristic spChar = (ServicePointCharacteristic) iterator
					.next();
			if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equals(DIV)) {
				// DIV reference key
				divfkRef = spChar.getCharacteristicValueForeignKey1();
				break;
			}
		}
		// Without a DIV characteristic, the division reference and description stay NA while the
		// SDO reference is still returned.
		if (!divfkRef.equals("")) {
			//Time to loop the division and fetch the address
			spId = new ServicePoint_Id(divfkRef.trim());
			//Get the DIV DESC
			sdoAndDiv[2] = spId.getEntity().getPremise().getAddress1();
			sdoAndDiv[1] = divfkRef;
		} 
		return sdoAndDiv;
	}

	
	public SQLResultRow getMaxDemandRegisterDetails(MeterConfiguration_Id meterConfigID){
	PreparedStatement preparedStatement = createPreparedStatement(new StringBuilder(
				" select regread.REG_READING,mr.MR_ID from ci_mr mr,ci_reg_read regread,ci_reg reg"
						+ " where mr.mr_id=regread.mr_id and regread.reg_id = reg.reg_id "
						+ "and reg.how_to_use_flg='P' "
						+ "and mr.use_on_bill_sw='Y' "
						+ "and mr.mtr_config_id=:mtrConfigId  ")
		.append(" order by read_dttm desc").toString());
		preparedStatement.bindId("mtrConfigId", meterConfigID);
		
		// firstRow keeps only the newest read, or returns null when the configuration has no
		// matching read.
		SQLResultRow regDetails = preparedStatement.firstRow();
			
		return regDetails;
	}

	public HashMap<String,Object> getMtrConfigTypeCd(String acctId){
		// Both keys are always put, with null values when the account has no row. Callers test
		// meterConfigId for null to tell metered accounts from unmetered ones.
		HashMap<String,Object> valuHashMap= new HashMap<String,Object>();
		PreparedStatement preparedStatement = null ;
		StringBuilder sb = new StringBuilder();
		String mtrConfigCd = null;
		String meterConfigId = null;
		String spId= null;
		String utilitySaId = null;
		
			// The join keeps installations with no removal time on any service point of any
			// agreement of the account, whatever the agreement status. Only the first row is used.
			sb.append(" SELECT MTRCFG.MTR_CONFIG_TY_CD MTR_CONFIG_TY_CD , MTRCFG.MTR_CONFIG_ID MTR_CONFIG_ID , SASP.SA_ID SA_ID ,SASP.SP_ID SP_ID FROM CI_MTR MTR , CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST , CI_MTR_CONFIG MTRCFG WHERE ");
			sb.append(" SA.ACCT_ID =:acctId ");
			sb.append("AND SA.SA_ID = SASP.SA_ID ");
			sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID "); 
			sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID "); 
			sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
			sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");
			preparedStatement = createPreparedStatement(sb.toString());
			preparedStatement.bindString("acctId", acctId, "ACCT_ID");
			SQLResultRow sqlResultRow = preparedStatement.firstRow();
			if(notNull(sqlResultRow)){
			mtrConfigCd = sqlResultRow.getString("MTR_CONFIG_TY_CD");
			meterConfigId = sqlResultRow.getString("MTR_CONFIG_ID");
			spId =sqlResultRow.getString("SP_ID");
			utilitySaId =sqlResultRow.getString("SA_ID");
		}
			valuHashMap.put("meterConfigId", meterConfigId);
			valuHashMap.put("servicePointID", spId);
		return valuHashMap;
	}
	
	/**
	 * Chooses the value column by the type's kind: adhoc, predefined or first foreign key. Type
	 * codes are matched case-sensitively here, unlike in getBillCharVal. The result is empty when
	 * the bill has no such characteristic.
	 */
	public String retrieveBillCharacteristicValues(Bill bill,CharacteristicType characteristicType){
		String charType = null;
		String billCharVal = "";
		Set<BillCharacteristic> billCharSet = bill.getCharacteristics().asSet();
		for (BillCharacteristic billChar : billCharSet) {			
			charType = billChar.getId().getCharacteristicType().getId().getIdValue().trim();
			if(charType.equals(characteristicType.getId().getIdValue().trim())){
				if(characteristicType.getCharacteristicType().isAdhocValue()){
					billCharVal = billChar.getAdhocCharacteristicValue();
				}else if(characteristicType.getCharacteristicType().isPredefinedValue()){
					billCharVal = billChar.getCharacteristicValue();
				}else if(characteristicType.getCharacteristicType().isForeignKeyValue()){
					billCharVal = billChar.getCharacteristicValueForeignKey1();
				}				
				break;
			}
			
		}
		return billCharVal;
	}

	/**
	 * This Method returns the sum of Contract quantity for 'SANCBHP', 'SANCKVA' , 'SANCKW' quantity
	 * Convert 'BHP', 'KVA' to 'KW' format
	 * @param serviceAgreeId
	 * @return
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId){
		// For SANCKVA 10, SANCBHP 5 and SANCKW 2: 10 gives 9.0 and a load of 9.00, 5 gives 3.7285
		// and a load of 12.73, and 2 gives 14.73. Rounding after each step means the total can
		// differ from rounding once at the end.
		BigDecimal load = BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;
		String sanctionLoadQuery = 
				" SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY " +
				"WHERE SA_ID =:saId " ;
		preparedStatement = createPreparedStatement(sanctionLoadQuery.toString());
		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID" );
		List<SQLResultRow> contQtyList = preparedStatement.list();
		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		SQLResultRow sqlResult = null;
		BigDecimal contQty = null;
		String constQtyType = null;
		while(iterator.hasNext()){
			sqlResult = iterator.next();
			contQty = sqlResult.getBigDecimal("CONT_QTY");
			constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();
			if(notNull(constQtyType)){
				contQty = convertBHPandKVAToKW(constQtyType, contQty);
				// Quantity types outside the three known codes convert to zero and, like zero or
				// negative quantities, are left out of the sum.
				if((notNull(contQty)) && (contQty.compareTo(BigDecimal.ZERO) >0)){
					load = load.add(contQty).setScale(2, BigDecimal.ROUND_HALF_UP);
				}
			}
		}
		
		logger.info("Sanction Load is >>>>>  "+load);
		return load;
	}
	
	/**
	 * KW = 0.7457 * load BHP , and KW = 0.9 * load kVA is the conversion format
	 * @param uom
	 * @param amount
	 * @return
	 */
	private BigDecimal convertBHPandKVAToKW(String uom, BigDecimal amount){
		// Codes are compared ignoring case, and any other code returns zero.
		BigDecimal amontPerKW = BigDecimal.ZERO;
		//Convert the SANCKVA & SANCBHP to SANCKW
		if(uom.equalsIgnoreCase("SANCKVA")){
			amontPerKW = amount.multiply(new BigDecimal("0.9"));
		}else if(uom.equalsIgnoreCase("SANCBHP")){
			amontPerKW = amount.multiply(new BigDecimal("0.7457"));
		}else if(uom.equalsIgnoreCase("SANCKW")){
			amontPerKW = amount;
		}
		return amontPerKW;
	}
	
	private BigDecimal getMF (String meterConfigId){
		// Installation constant of the configuration's current installation, taken from the first
		// row. It is zero when the configuration is not installed.
		MeterConfiguration_Id meterConfiguration_Id = new MeterConfiguration_Id(meterConfigId);
		BigDecimal instconstant = BigDecimal.ZERO;
		Query q = createQuery("from ServicePointMeterHistory spMtrHist " + " where spMtrHist.removalDateTime is null " + " and spMtrHist.meterConfiguration=:mtrConfigId");
		q.bindId("mtrConfigId", (StringId)meterConfiguration_Id);	
		q.addResult("mtrconfigId", "spMtrHist.meterConfiguration");
		q.addResult("IntConst", "spMtrHist.installationConstant");
		if (q.listSize() > 0L){
			QueryResultRow queryResultRow = (QueryResultRow)q.firstRow();		
			instconstant = (BigDecimal) queryResultRow.get("IntConst");
		}	
	return instconstant;
	}

	public BigDecimal getSQIValue(Bill_Id billid, ServiceAgreement_Id sAgreement_Id, String sqiVal) {
		logger.info("into the getSQIValue funcation");
		BigDecimal sqiAmt = BigDecimal.ZERO;
		// Initial service quantity of the first matching row for the bill, agreement and
		// identifier. With several matching segments the row order is not set. Zero when nothing
		// matches.
		Query sqValQuery = createQuery(
				" FROM BillSegment bseg,BillSegmentServiceQuantity bseq WHERE bseg.id=bseq.id.billSegment AND bseg.billId=:billId "
						+ " AND bseg.serviceAgreement=:saId "
						+ " AND bseq.id.serviceQuantityIdentifier=:sqiCD ");
		sqValQuery.bindId("saId", sAgreement_Id);
		sqValQuery.bindId("billId", billid);
		sqValQuery.bindStringProperty("sqiCD",
				BillSegmentServiceQuantity.properties.serviceQuantityIdentifier, sqiVal);
		sqValQuery.addResult("INIT_SQ", "bseq.initialServiceQuantity");
		sqValQuery.addResult("bsegVal", "bseg.id");
		if (notNull(sqValQuery.firstRow())) {
			QueryResultRow sqiValRow = (QueryResultRow) sqValQuery.firstRow();
			BigDecimal tempVal = (BigDecimal) sqiValRow.get("INIT_SQ");
			sqiAmt = tempVal;
		}

		logger.info("sqi amount value is: " + sqiAmt);
		return sqiAmt;
	}

	public BigDecimal getbounceChqAmt(Account_Id acctId, Date startDate, Date endDate) {
		logger.info("into the getbounceChqAmt funcation values of the start date is:" + startDate
				+ " and end date is:" + endDate);
		PreparedStatement preparedStatement = null;
		PreparedStatement preparedStatement2 = null;
		BigDecimal bounceCHQAmt = BigDecimal.ZERO;
		String payEvtId = "";
		// to get the bounce check chq amt
		String payEvtChkQuery = " SELECT pevt.PAY_EVENT_ID,pevt.PAY_DT  "
				+ " FROM CI_PAY cpay,CI_PAY_EVENT pevt "
				+ " WHERE cpay.PAY_EVENT_ID=pevt.PAY_EVENT_ID "
				+ " AND cpay.ACCT_ID=:accountId "
				+ " AND pevt.PAY_DT>=:stDt "
				+ " AND pevt.PAY_DT<=:endDt "
				+ " ORDER BY pevt.CRE_DTTM desc ";

		preparedStatement = createPreparedStatement(payEvtChkQuery.toString());
		preparedStatement.bindId("accountId", acctId);
		preparedStatement.bindDate("stDt", startDate);
		preparedStatement.bindDate("endDt", endDate);
		if (notNull(preparedStatement.firstRow())) {
			payEvtId = (String) preparedStatement.firstRow().get("PAY_EVENT_ID");
		}

		// Only a cheque tender on that event with a cancel reason of CB or CBNS counts, and its
		// tender amount is returned; otherwise the amount is zero.
		if (StringUtilities.notEmptyOrBlank(payEvtId)) {
			PaymentEvent_Id paymentEvent_Id = new PaymentEvent_Id(payEvtId);
			String payTndrChkQuery = " SELECT TENDER_AMT,PAY_EVENT_ID FROM CI_PAY_TNDR "
					+ " WHERE PAY_EVENT_ID=:payEvtId " + " AND TENDER_TYPE_CD='CHEK' "
					+ " AND CAN_RSN_CD IN ('CB','CBNS') ";
			preparedStatement2 = createPreparedStatement(payTndrChkQuery.toString());
			preparedStatement2.bindId("payEvtId", paymentEvent_Id);
			if (notNull(preparedStatement2.firstRow())) {
				bounceCHQAmt = (BigDecimal) preparedStatement2.firstRow().get("TENDER_AMT");
			}

		}

		logger.info("bounce check amount value is: " + bounceCHQAmt);
		return bounceCHQAmt;
	}

	public Money getDebtCredtAmt(Bill_Id bill_Id) {
		logger.info("into the getDebtCredtAmt funcation");
		Money currAmtSumValue = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
		// Adds the current amounts of every adjustment transaction on the bill whose parent id is
		// one of the four listed codes. Zero INR when there are none.
		Query ftQuery = createQuery("From FinancialTransaction ft "
				+ " Where ft.billId=:billId "
				+ " and ft.financialTransactionType=:ftType "
				+ " and ft.parentId IN ('MISCCHRG','CONVCR','DEBCRED','MISC')");
		ftQuery.bindId("billId", bill_Id);
		ftQuery.bindLookup("ftType", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
		ftQuery.addResult("CURAMT", "ft.currentAmount");
		ftQuery.addResult("billId", "ft.billId");
		if (ftQuery.listSize() > 0) {
			List<QueryResultRow> resultRoqList = ftQuery.list();
			for (QueryResultRow sqiValRow : resultRoqList) {
				currAmtSumValue = currAmtSumValue.add((Money) sqiValRow.get("CURAMT"));
			}
		}

		logger.info("total debitCredit amount  value is: " + currAmtSumValue);
		return currAmtSumValue;

	}

	public Money getFTSumAginstAdjAmt(Bill_Id bill_Id, String AdjType) {
		logger.info("into the getFTSumAginstAdjAmt funcation");
		Money ftAmtValue = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
		// Returns the current amount of the first matching adjustment only, not a sum. Zero INR
		// when none matches.
		Query ftQuery = createQuery("From FinancialTransaction ft "
				+ " Where ft.billId=:billId "
				+ " and ft.financialTransactionType=:ftType "
				+ " and ft.parentId =:adjTypeCD ");
		ftQuery.bindId("billId", bill_Id);
		ftQuery.bindLookup("ftType", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
		ftQuery.bindStringProperty("adjTypeCD", FinancialTransaction.properties.parentId, AdjType);
		ftQuery.addResult("CURAMT", "ft.currentAmount");
		ftQuery.addResult("billId", "ft.billId");
		if (notNull(ftQuery.firstRow())) {
			QueryResultRow sqiValRow = (QueryResultRow) ftQuery.firstRow();

			ftAmtValue = (Money) sqiValRow.get("CURAMT");

		}

		logger.info("FT Amount against parent id" + AdjType + " value is: " + ftAmtValue);
		return ftAmtValue;

	}

	/**
	 * Type codes are matched trimmed and ignoring case. The kind of the characteristic type picks
	 * the value column, and the first match ends the search. Empty when nothing matches. The value
	 * is not trimmed here, so read() trims it for CM_PAUDT.
	 */
	public String getBillCharVal(CharacteristicType characteristicType, Bill bill) {
		logger.info("into the get bill char funcation");
		String charValue = "";
		Set billCharSet = bill.getCharacteristics().asSet();
		Iterator billCharItr = billCharSet.iterator();
		while (billCharItr.hasNext()) {
			BillCharacteristic billCharacteristic = (BillCharacteristic) billCharItr.next();
			String charType = billCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();
			if (charType.trim().equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {

				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					charValue = billCharacteristic.getAdhocCharacteristicValue();
				} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					charValue = billCharacteristic.getCharacteristicValue();
				} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					charValue = billCharacteristic.getCharacteristicValueForeignKey1();
				}
				break;
			}

		}

		logger.info("End of the get bill char funcation, Char value is:" + charValue);
		return charValue;
	}
	
	
	
	public HashMap<String, Object> getLastPaymentDateandAmount(Bill bill) {
		logger.info("into the getLastPaymentDateandAmount funcation");
		HashMap<String, Object> lastPayVal = new HashMap<String, Object>();
		Money lastPayAmtValue = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
		Date lastPayDate = null;
		// Frozen payments of the bill's account, newest payment event date first. The bill itself
		// does not limit the search.
		Query<QueryResultRow> payQuery = createQuery("from Payment pay,PaymentEvent event "
				+ " where pay.account=:acct "
				+ " and pay.paymentEvent=event.id "
				+ " and pay.paymentStatus=:payStFlg");
		payQuery.bindEntity("acct", bill.getAccount());
		payQuery.bindLookup("payStFlg", PaymentStatusLookup.constants.FROZEN);
		payQuery.addResult("paymentDate", "event.paymentDate");
		payQuery.addResult("Payment", "pay.id");
		payQuery.orderBy("paymentDate", -1);
		if (notNull(payQuery.firstRow())) {
			QueryResultRow queryResultRow = payQuery.firstRow();
			Payment_Id payment_Id = (Payment_Id) queryResultRow.get("Payment");
			// The date and amount are read again from the payment entity, not from the row.
			lastPayDate = payment_Id.getEntity().getPaymentEvent().getPaymentDate();
			lastPayAmtValue = payment_Id.getEntity().getPaymentAmount();
			lastPayVal.put("payAmt", lastPayAmtValue);
			lastPayVal.put("payDt", lastPayDate);

		}

		logger.info(" last payment Amount is :" + lastPayAmtValue + "last payment date value is: " + lastPayDate);
		return lastPayVal;

	}

	public Map<String, Money> getBsegCalLineVal(Bill bill, ServiceAgreement_Id serviceAgreement_Id) {

		Map<String, Money> calLineMap = new HashMap<String, Money>();
		BillSegment bseg = null;

		// rc seq number
		BigInteger enrgyCharge = new BigInteger("3000");
		java.math.BigInteger fixedEnergyCharge = new BigInteger("1000");
		java.math.BigInteger regulatorySurcharge = new BigInteger("4055");
		java.math.BigInteger minimumCharge = new BigInteger("3500");
		java.math.BigInteger excessDemandPenalty = new BigInteger("4600");
		java.math.BigInteger tarifRcSeq = new BigInteger("6150");
		java.math.BigInteger PWTRebate = null;
		java.math.BigInteger PWTRebateCross = new BigInteger("6100");

		// The rebate sequence depends on categoryType, which read() sets: 400 for 25, 67 or 68,
		// otherwise 6080. Called before read() has set the field, it uses the value left from
		// earlier, or empty, which gives 6080.
		if (categoryType.trim().equalsIgnoreCase("25") || categoryType.trim().equalsIgnoreCase("67")
				|| categoryType.trim().equalsIgnoreCase("68")) {
			PWTRebate = new BigInteger("400");
		} else {

			PWTRebate = new BigInteger("6080");
		}

		java.math.BigInteger electricityDutyOld = new BigInteger("4000");
		java.math.BigInteger electricityDuty = new BigInteger("6300");
		java.math.BigInteger lowPFSurcharge = new BigInteger("4700");
		java.math.BigInteger rcSeqValue = new BigInteger("6170");

		// Calcuation line amt

		Money enrCharge = Money.ZERO;
		Money fixedEneCharge = Money.ZERO;
		Money reguCharge = Money.ZERO;
		Money minCharge = Money.ZERO;
		Money excDemandCharge = Money.ZERO;
		Money electDutyCharge = Money.ZERO;
		Money lowPFCharge = Money.ZERO;
		Money electDutyChargeOld = Money.ZERO;
		Money pwtRebateAmt = Money.ZERO;
		Money pwtRebateAmtCross = Money.ZERO;
		Money tariffAmt = Money.ZERO;
		Money rcSeqValueAmt = Money.ZERO;

		Query<QueryResultRow> extractLatestBillSegment = createQuery(" from BillSegment bseg "
				+ " where bseg.billSegmentStatus=:bsegStatus "
				+ " and bseg.serviceAgreement=:sa and "
				+ " bseg.billId=:billId");
		extractLatestBillSegment.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		extractLatestBillSegment.bindEntity("sa", serviceAgreement_Id.getEntity());
		extractLatestBillSegment.bindEntity("billId", bill);
		extractLatestBillSegment.addResult("bsegId", "bseg.id");
		extractLatestBillSegment.addResult("bsegEndDt", "bseg.endDate");
		extractLatestBillSegment.orderBy("bsegEndDt", -1);
		if (isNull(extractLatestBillSegment.firstRow())) {
			addError(MessageRepository.noBsegExistsforAccount(bill.getAccount().getId().getIdValue()));
		}
		List<QueryResultRow> bsegIdResultRows = (List<QueryResultRow>) extractLatestBillSegment.list();

		if (notNull(bsegIdResultRows)) {
			// Every row is visited and the last one kept, so the segment used is the frozen one
			// with the earliest end date.
			for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {
				bseg = ((BillSegment_Id) bsegIdResultRow.get("bsegId")).getEntity();
			}
		}
		if (notNull(bseg)) {
			enrCharge = getCalLineVal(bseg, enrgyCharge);
			logger.info("energy charge value is: " + enrCharge);
			fixedEneCharge = getCalLineVal(bseg, fixedEnergyCharge);
			logger.info("fixed energy charge value is: " + fixedEneCharge);
			reguCharge = getCalLineVal(bseg, regulatorySurcharge);
			logger.info("regulatory  charge value is: " + reguCharge);
			minCharge = getCalLineVal(bseg, minimumCharge);
			logger.info("minimum charge value is: " + minCharge);
			excDemandCharge = getCalLineVal(bseg, excessDemandPenalty);
			logger.info("excess demand  value is: " + excDemandCharge);
			electDutyCharge = getCalLineVal(bseg, electricityDuty);
			logger.info("electric duty value is: " + electDutyCharge);
			lowPFCharge = getCalLineVal(bseg, lowPFSurcharge);
			logger.info("low PF charge value is: " + lowPFCharge);
			electDutyChargeOld = getCalLineVal(bseg, electricityDutyOld);
			logger.info("4000 comp or old electric duty value is: " + electDutyChargeOld);
			pwtRebateAmt = getCalLineVal(bseg, PWTRebate);
			logger.info("6080 amt value is: " + pwtRebateAmt);
			pwtRebateAmtCross = getCalLineVal(bseg, PWTRebateCross);
			logger.info("6100 amt value is: " + pwtRebateAmtCross);
			tariffAmt = getCalLineVal(bseg, tarifRcSeq);
			logger.info("6150 amt value is: " + tariffAmt);
			rcSeqValueAmt = getCalLineVal(bseg, rcSeqValue);
			logger.info("6170 amt value is: " + rcSeqValueAmt);
		}
		calLineMap.put("ENECH", enrCharge);
		calLineMap.put("FIXENECH", fixedEneCharge);
		calLineMap.put("REGUSURCH", reguCharge);
		calLineMap.put("MINCH", minCharge);
		calLineMap.put("EXDMNDCH", excDemandCharge);
		calLineMap.put("ELECTDUTYCH", electDutyCharge);
		calLineMap.put("LOWPFCH", lowPFCharge);
		calLineMap.put("ELECTDUTYOLD", electDutyChargeOld);
		calLineMap.put("PWTREBATE", pwtRebateAmt);
		calLineMap.put("CROSSSUBSIDY", pwtRebateAmtCross);
		calLineMap.put("TARIFFSUBSIDY", tariffAmt);
		calLineMap.put("RCSEQVALAMT", rcSeqValueAmt);

		return calLineMap;

	}

	public Money getCalLineVal(BillSegment billSegment, BigInteger rcSeqNO) {
		PreparedStatement preparedStatement = null;
		Money calcAmt = Money.ZERO;
		BigDecimal tempCalcAmt = BigDecimal.ZERO;
		// Sums CALC_AMT over every calculation line of the segment with this sequence. Lines of
		// 100 and 25 on one sequence give 125 INR, and no line gives zero INR.
		String extractBillSegmentCL = " SELECT calc.BSEG_ID,calc.RC_SEQ,calc.CALC_AMT,calc.DESCR_ON_BILL "
				+ " FROM CI_BSEG_CALC_LN calc WHERE bseg_id=:bsegId "
				+ " AND RC_SEQ=:rcSeq";
		preparedStatement = createPreparedStatement(extractBillSegmentCL.toString());
		preparedStatement.bindEntity("bsegId", billSegment);
		preparedStatement.bindBigInteger("rcSeq", rcSeqNO);
		if (notNull(preparedStatement.list())) {

			List<SQLResultRow> sqlResultRow = preparedStatement.list();
			for (SQLResultRow row : sqlResultRow) {
				tempCalcAmt = tempCalcAmt.add((BigDecimal) row.get("CALC_AMT"));
			}

		}
		calcAmt = new Money(tempCalcAmt, new Currency_Id("INR"));
		return calcAmt;
	}

	// Computes the meter-change assessed units for a service point, from
	// removed and installed meter configurations and their register reads.
	public Map<String, BigDecimal> getMeterChangedAssesdUnits(ServicePoint sp) {
		
		// The system date is the reference point. Histories not removed, or removed after the
		// start of that day, are considered.
		Date lastNonProvBsegDt = this.getSystemDateTime().getDate();
		Map<String, BigDecimal> valueMap = new HashMap<>();
		List<Object[]> spMtrHist_mtrCfg_mtrList = new ArrayList<Object[]>();
		String lastBillMtrConfigId = null;
		BigDecimal meterChngUnitsKWH = BigDecimal.ZERO;
		BigDecimal meterChngUnitsKVAH = BigDecimal.ZERO;
		BigDecimal totmeterChngUnitsKWH = BigDecimal.ZERO;
		BigDecimal totmeterChngUnitsKVAH = BigDecimal.ZERO;
		BigDecimal meterChngUnitsKWHStart = BigDecimal.ZERO;
		BigDecimal meterChngUnitsKVAHStart = BigDecimal.ZERO;
		BigDecimal totalmtrChangedUnbilledMrKWH = BigDecimal.ZERO;
		BigDecimal totalmtrChangedUnbilledMrKVAH = BigDecimal.ZERO;
		BigDecimal meterChngUnitsKWHMatchStart = BigDecimal.ZERO;
		BigDecimal meterChngUnitsKVAHMatchStart = BigDecimal.ZERO;
		BigDecimal meterChagbilledConsumptionKWH = BigDecimal.ZERO;
		BigDecimal meterChagbilledConsumptionKVAH = BigDecimal.ZERO;
		BigDecimal mtrChgTotUnitsKWHBD = BigDecimal.ZERO;
		List<BigDecimal> meterChngUnitsKVAMDI = new ArrayList<>();
		DateTime regDateTime = null;
		String mtrChgTotUnitsKWH = "0";
		String mtrChgTotUnitsKVAH = "0.00";

		Query<QueryResultRow> extractMeterConf;
		// Meter histories on the service point whose meter is active, faulty or retired, in
		// ascending order of removal time. The loop below reads neighbours by index, so this order
		// matters.
		extractMeterConf = this.createQuery("from ServicePointMeterHistory spMtrHist, MeterConfiguration mtrCfg, Meter mtr "
				+ " where spMtrHist.servicePoint=:sp "
				+ " and mtrCfg.id = spMtrHist.meterConfiguration.id "
				+ " and mtr.meterStatus in (:mtrStatus1, :mtrStatus2, :mtrStatus3) and mtrCfg.meter.id=mtr.id "
				+ " and (spMtrHist.removalDateTime is null or spMtrHist.removalDateTime>:installOrSbmDateTime)");

		extractMeterConf.bindEntity("sp", ((SimpleKeyedBusinessEntity) sp));
		extractMeterConf.bindLookup("mtrStatus1", MeterStatusLookup.constants.ACTIVE);
		extractMeterConf.bindLookup("mtrStatus2", MeterStatusLookup.constants.FAULTY);
		extractMeterConf.bindLookup("mtrStatus3", MeterStatusLookup.constants.RETIRED);
		DateTime installOrSbmDateTime_ = new DateTime(lastNonProvBsegDt.getYear(), lastNonProvBsegDt.getMonth(),
				lastNonProvBsegDt.getDay(), 0, 0, 0);
		extractMeterConf.bindDateTime("installOrSbmDateTime", installOrSbmDateTime_);
		extractMeterConf.addResult("spmtrHist", "spMtrHist");
		extractMeterConf.addResult("mtrConfig", "mtrCfg");
		extractMeterConf.addResult("meter", "mtr");
		extractMeterConf.addResult("removalDateTime", "spMtrHist.removalDateTime");
		extractMeterConf.orderBy("removalDateTime", 1);

		List<QueryResultRow> resultRows = extractMeterConf.list();
		int row = 0;
	
		// Rows are copied into arrays of history, configuration and meter so that the faulty-meter
		// branches can look ahead to the next entry.
		for (final QueryResultRow resultRow : resultRows) {
			final List<Object> resultObject = new ArrayList<Object>();
			resultObject.add((ServicePointMeterHistory) resultRow.get("spmtrHist"));
			resultObject.add((MeterConfiguration) resultRow.get("mtrConfig"));
			resultObject.add((Meter) resultRow.get("meter"));
			spMtrHist_mtrCfg_mtrList.add(resultObject.toArray());
		}

		for (Object[] spMtrHistMtrCfgMtr : spMtrHist_mtrCfg_mtrList) {
			row++;
			ServicePointMeterHistory spMtrHist = (ServicePointMeterHistory) spMtrHistMtrCfgMtr[0];
			MeterConfiguration mtrCfg = (MeterConfiguration) spMtrHistMtrCfgMtr[1];
			Meter mtr = (Meter) spMtrHistMtrCfgMtr[2];
			if (spMtrHist.getRemovalDateTime() != null && isNull(spMtrHist.getRemovalDateTime())
					&& !mtr.getMeterStatus().equals(MeterStatusLookup.constants.ACTIVE)) {
				mtr.getMeterStatus().equals(MeterStatusLookup.constants.FAULTY);
			}

			// Latest frozen bill segment register read whose end read is not a system estimate on
			// this configuration. When found, lastBillMtrConfigId records which configuration was
			// billed last.
			Query<QueryResultRow> bsRegReadQuery = this.createQuery(
					" from BillSegmentRegisterRead bsRegRead, BillSegment bseg where bsRegRead.endRegisterReadingId "
					+ " in(select rr.id from RegisterRead rr " + " 	where rr.readType <> :readType and "
					+ " rr.meterRead in (select mr.id from MeterRead mr "
					+ " 		where rr.meterRead =mr.id " + "  and mr.meterConfiguration=:meterConfiguration )) and bseg.id = bsRegRead.id.billSegment.id"
					+ " and bseg.billSegmentStatus=:bsegStatus ");
			bsRegReadQuery.bindId("meterConfiguration", mtrCfg.getId());
			bsRegReadQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
			bsRegReadQuery.bindLookup("readType", ReadTypeLookup.constants.SYSTEM_ESTIMATE);
			bsRegReadQuery.addResult("BillSegmentRegisterRead_Id", "bsRegRead.id");
			bsRegReadQuery.addResult("endReadDateTime", "bsRegRead.endReadDateTime");
			bsRegReadQuery.orderBy("endReadDateTime", -1);
			QueryResultRow resultRow = bsRegReadQuery.firstRow();
			if (notNull(resultRow)) {
				BillSegmentRegisterRead_Id registerRead_Id = (BillSegmentRegisterRead_Id) resultRow.get("BillSegmentRegisterRead_Id");				
				regDateTime = registerRead_Id.getEntity().getEndReadDateTime();
				MeterRead mtrRead = (registerRead_Id.getEntity().getEndRegisterReadingId()).getEntity().getMeterRead();
				lastBillMtrConfigId = mtrRead.getMeterConfiguration().getId().getIdValue();

			} else {
				// With no such billed read, the configuration's install meter read (event flag I)
				// supplies the pREV fields, which are instance fields shared with read().
				logger.info("***getting latest meter Install MeterRead as PREVMR and date as MRDTTM****");
				PreparedStatement mtrEvtMrQuery = createPreparedStatement(
						"select mtrEvt.mr_id  from ci_sp_mtr_evt mtrEvt,  ci_sp_mtr_hist mtrHist " 
							+ " where mtrevt.sp_mtr_hist_id=mtrhist.sp_mtr_hist_id "
							+ "and mtrhist.mtr_config_id=:mtrCnfg "
							+ " and mtrevt.sp_mtr_evt_flg='I' ");
				mtrEvtMrQuery.bindId("mtrCnfg", mtrCfg.getId());
				QueryResultRow installRead = (QueryResultRow) mtrEvtMrQuery.firstRow();
				mtrEvtMrQuery.close();
				if(notNull(installRead)) {
					MeterRead_Id mRead_IdEvt = new MeterRead_Id(installRead.getString("MR_ID"));
					MeterReadRegisterReads mtrChgStRead = mRead_IdEvt.getEntity().getRegisterReads();
					for (RegisterRead mtChgStartRegRead : mtrChgStRead) {
						if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KWH")) {
							pREVKWH = mtChgStartRegRead.getRegisterReading().toString();
						}
						if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH")) {
							pREVKVAH = mtChgStartRegRead.getRegisterReading().toString();
						}
						if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVA") 
								|| mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KW")) {
							pREVKVA = mtChgStartRegRead.getRegisterReading().toString();
						}
						if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("PF")) {
							pREVPF = mtChgStartRegRead.getRegisterReading().toString();
						}
					}
				}
			}

			// Only histories whose removal date is later than the system date go through the
			// meter-change calculation.
			if (spMtrHist.getRemovalDateTime() != null && spMtrHist.getRemovalDateTime().getDate()
					.isAfter(lastNonProvBsegDt)) {

				// code for removed meter
				Query<QueryResultRow> bsRegReadQuerymtrChg = this.createQuery(
						" from BillSegmentRegisterRead bsRegRead, BillSegment bseg where bsRegRead.endRegisterReadingId "
						+ " in(select rr.id from RegisterRead rr " + " 	where rr.readType <> :readType and "
						+ "  rr.meterRead in (select mr.id from MeterRead mr "
						+ " 		where  rr.meterRead =mr.id " + "  and mr.meterConfiguration=:meterConfiguration )) and bseg.id = bsRegRead.id.billSegment.id"
						+ " and bseg.billSegmentStatus=:bsegStatus ");
				bsRegReadQuerymtrChg.bindId("meterConfiguration", mtrCfg.getId());
				bsRegReadQuerymtrChg.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
				bsRegReadQuerymtrChg.bindLookup("readType", ReadTypeLookup.constants.SYSTEM_ESTIMATE);
				bsRegReadQuerymtrChg.addResult("BillSegmentRegisterRead_Id", "bsRegRead.id");
				bsRegReadQuerymtrChg.addResult("endReadDateTime", "bsRegRead.endReadDateTime");
				bsRegReadQuerymtrChg.orderBy("endReadDateTime", -1);
				QueryResultRow resultRowbillSeg = bsRegReadQuerymtrChg.firstRow();
				if (notNull(resultRowbillSeg)) {
					BillSegmentRegisterRead_Id registerRead_Id = (BillSegmentRegisterRead_Id) resultRowbillSeg.get("BillSegmentRegisterRead_Id");
					regDateTime = registerRead_Id.getEntity().getEndReadDateTime();
					MeterRead mtrRead = (registerRead_Id.getEntity().getEndRegisterReadingId()).getEntity().getMeterRead();
					lastBillMtrConfigId = mtrRead.getMeterConfiguration().getId().getIdValue();

				}
				// When the removed configuration is the one billed last, an active meter
				// contributes its removal reading minus the pREV reading. A removal at 5200 KWH
				// against a pREVKWH of 5000 gives 200.
				if (mtrCfg.getId().getIdValue().equals(lastBillMtrConfigId)) {
					MeterRead_Id mrId = spMtrHist.fetchRemovalMeterRead().getId();
					MeterRead firstRemovedMtr = mrId.getEntity();
					MeterReadRegisterReads firstRemovedMtrRegRead = firstRemovedMtr.getRegisterReads();

					if (mtr.getMeterStatus().equals(MeterStatusLookup.constants.ACTIVE)) {
						for (RegisterRead mtChgStartRegReadMatch : firstRemovedMtrRegRead) {
							if (mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
									.equals("KWH")) {
								meterChngUnitsKWHMatchStart = mtChgStartRegReadMatch.getRegisterReading();
							}
							if (mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
									.equals("KVAH")) {
								meterChngUnitsKVAHMatchStart = mtChgStartRegReadMatch.getRegisterReading();
							}
							if (mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
									.equals("KVA") || mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId()
									.getIdValue().trim().equals("KW")) {
								meterChngUnitsKVAMDI.add(mtChgStartRegReadMatch.getRegisterReading());
							}
						}

						meterChagbilledConsumptionKWH = meterChngUnitsKWHMatchStart
								.subtract(new BigDecimal(pREVKWH));
						meterChagbilledConsumptionKVAH = meterChngUnitsKVAHMatchStart
								.subtract(new BigDecimal(pREVKVAH));
					} else if (mtr.getMeterStatus().equals(MeterStatusLookup.constants.FAULTY)) {// covers faulty meter
																									// consumption
						PreparedStatement identifyFieldActivity = createPreparedStatement("select fa.FA_ID from ci_fa fa, ci_fa_char fachar "
								+ " where fa_type_cd='MTRREP' " + " and sp_id=:spId " + " and fa_status_flg='C' "
								+ " and fachar.char_type_cd='METERID' " + " and faChar.char_val_fk1=:meterId "
								+ " and fa.fa_id=fachar.fa_id " + " order by cre_dttm desc");

						// A faulty meter's units come from the latest completed MTRREP field
						// activity on the service point whose METERID characteristic names the
						// next meter in the list, and its CC12 characteristics are added in. The
						// index row already points past the current entry, so a later entry must
						// exist.
						identifyFieldActivity.bindId("spId", sp.getId());
						Object[] nextInstallMtr = spMtrHist_mtrCfg_mtrList.get(row);
						Meter instlMtr = (Meter) nextInstallMtr[2];
						identifyFieldActivity.bindId("meterId", instlMtr.getId());
						FieldActivity fa = null;

						if (notNull(identifyFieldActivity.firstRow())) {
							fa = new FieldActivity_Id(
									identifyFieldActivity.firstRow().getString("FA_ID")).getEntity();
							if (notNull(fa)) {
								for (FieldActivityCharacteristic faChar : fa.getCharacteristics()) {
									if (faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KWH")) {
										totalmtrChangedUnbilledMrKWH = totalmtrChangedUnbilledMrKWH
												.add(new BigDecimal(
														faChar.getAdhocCharacteristicValue().trim()));
									} else if (faChar.getId().getCharacteristicTypeId().getIdValue().trim()
											.equals("CC12KVAH")) {
										totalmtrChangedUnbilledMrKVAH = totalmtrChangedUnbilledMrKVAH
												.add(new BigDecimal(
														faChar.getAdhocCharacteristicValue().trim()));
									} else if (faChar.getId().getCharacteristicTypeId().getIdValue().trim()
											.equals("CC12KVA") || faChar.getId().getCharacteristicTypeId().getIdValue()
											.trim().equals("CC12KW")) {
										meterChngUnitsKVAMDI
												.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
									}
								}
							}
						}
					}
				} else {
					// For a configuration that was not billed last, an active meter adds its
					// removal reading minus its install reading to the unbilled totals. An install
					// at 1000 and a removal at 1350 KWH add 350.
					if (mtr.getMeterStatus().equals(MeterStatusLookup.constants.ACTIVE)) {
						MeterRead_Id mrId = spMtrHist.fetchRemovalMeterRead().getId();
						MeterRead firstRemovedMtr = mrId.getEntity();
						MeterReadRegisterReads otherRemovedMtrRegReads = firstRemovedMtr.getRegisterReads();

						PreparedStatement mtrEvtMrQuery = createPreparedStatement(
								"select mtrEvt.mr_id  from ci_sp_mtr_evt mtrEvt,  ci_sp_mtr_hist mtrHist " 
										+ " where mtrevt.sp_mtr_hist_id=mtrhist.sp_mtr_hist_id "
										+ "and mtrhist.mtr_config_id=:mtrCnfg " 
										+ " and mtrevt.sp_mtr_evt_flg='I' ");
						mtrEvtMrQuery.bindId("mtrCnfg", mtrCfg.getId());
						QueryResultRow resultRow2 = (QueryResultRow) mtrEvtMrQuery.firstRow();
						mtrEvtMrQuery.close();
						if (notNull(resultRow2)) {
							MeterRead_Id mRead_IdEvt = new MeterRead_Id(resultRow2.getString("MR_ID"));
							MeterReadRegisterReads mtrChgStRead = mRead_IdEvt.getEntity()
									.getRegisterReads();
							for (RegisterRead mtChgStartRegRead : mtrChgStRead) {
								if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
										.equals("KWH")) {
									meterChngUnitsKWHStart = mtChgStartRegRead.getRegisterReading();
								}
								if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
										.equals("KVAH")) {
									meterChngUnitsKVAHStart = mtChgStartRegRead.getRegisterReading();
								}
								if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
										.equals("KVA") || mtChgStartRegRead.getRegister().getUnitOfMeasure().getId()
										.getIdValue().trim().equals("KW")) {
									meterChngUnitsKVAMDI.add(mtChgStartRegRead.getRegisterReading());
								}
							}
						}
						for (RegisterRead mtChgRegRead : otherRemovedMtrRegReads) {
							if (mtChgRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
									.equals("KWH")) {
								meterChngUnitsKWH = mtChgRegRead.getRegisterReading();
							}
							if (mtChgRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
									.equals("KVAH")) {
								meterChngUnitsKVAH = mtChgRegRead.getRegisterReading();
							}
							if (mtChgRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
									.equals("KVA") || mtChgRegRead.getRegister().getUnitOfMeasure().getId()
									.getIdValue().trim().equals("KW")) {
								meterChngUnitsKVAMDI.add(mtChgRegRead.getRegisterReading());
							}

						}
						totmeterChngUnitsKWH = meterChngUnitsKWH.subtract(meterChngUnitsKWHStart);
						totmeterChngUnitsKVAH = meterChngUnitsKVAH.subtract(meterChngUnitsKVAHStart);
						totalmtrChangedUnbilledMrKWH = totalmtrChangedUnbilledMrKWH.add(totmeterChngUnitsKWH);
						totalmtrChangedUnbilledMrKVAH = totalmtrChangedUnbilledMrKVAH.add(totmeterChngUnitsKVAH);

					} else {
						// Same field-activity lookup as the faulty case above, adding into the
						// unbilled totals.
						if (mtr.getMeterStatus().equals(MeterStatusLookup.constants.FAULTY)) {
							PreparedStatement identifyFieldActivity = createPreparedStatement("select fa.FA_ID from ci_fa fa , ci_fa_char  faChar "
									+ " where fa_type_cd='MTRREP' " + " and sp_id=:spId " + " and fa_status_flg='C' "
									+ " and fachar.char_type_cd='METERID' " + " and faChar.char_val_fk1=:meterId "
									+ " and fa.fa_id=fachar.fa_id " + " order by cre_dttm desc");

							identifyFieldActivity.bindId("spId", sp.getId());
							Object[] nextInstallMtr = spMtrHist_mtrCfg_mtrList.get(row);
							Meter instlMtr = (Meter) nextInstallMtr[2];
							identifyFieldActivity.bindId("meterId", instlMtr.getId());
							FieldActivity fa = null;

							if (notNull(identifyFieldActivity.firstRow())) {
								fa = new FieldActivity_Id(
										identifyFieldActivity.firstRow().getString("FA_ID")).getEntity();
								if (notNull(fa)) {
									for (FieldActivityCharacteristic faChar : fa.getCharacteristics()) {
										if (faChar.getId().getCharacteristicTypeId().getIdValue().trim()
												.equals("CC12KWH")) {
											totalmtrChangedUnbilledMrKWH = totalmtrChangedUnbilledMrKWH
													.add(new BigDecimal(
															faChar.getAdhocCharacteristicValue().trim()));
										} else if (faChar.getId().getCharacteristicTypeId().getIdValue().trim()
												.equals("CC12KVAH")) {
											totalmtrChangedUnbilledMrKVAH = totalmtrChangedUnbilledMrKVAH
													.add(new BigDecimal(
															faChar.getAdhocCharacteristicValue().trim()));
										} else if (faChar.getId().getCharacteristicTypeId().getIdValue().trim()
												.equals("CC12KVA") || faChar.getId().getCharacteristicTypeId()
												.getIdValue().trim().equals("CC12KW")) {
											meterChngUnitsKVAMDI
													.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The totals add unbilled units from earlier configurations to the billed-configuration
		// consumption. setScale(2, 3) rounds toward negative infinity, so 12.349 becomes 12.34 and
		// -1.231 becomes -1.24.
		mtrChgTotUnitsKWHBD = totalmtrChangedUnbilledMrKWH.add(meterChagbilledConsumptionKWH);
		mtrChgTotUnitsKWH = mtrChgTotUnitsKWHBD.setScale(2, 3).toString();
		mtrChgTotUnitsKVAH = totalmtrChangedUnbilledMrKVAH.add(meterChagbilledConsumptionKVAH)
				.setScale(2, 3).toString();

		logger.info("****Total Meter Change KWH units: " + mtrChgTotUnitsKWH);
		logger.info("****Total Meter Change KVAH units: " + mtrChgTotUnitsKVAH);
		valueMap.put("ASSUNKWH", mtrChgTotUnitsKWHBD.setScale(2, 3));
		valueMap.put("ASSUNKVAH",
				totalmtrChangedUnbilledMrKVAH.add(meterChagbilledConsumptionKVAH).setScale(2, 3));
		return valueMap;

	}
	public List<QueryResultRow> getCurrMRForSystemEstimate(MeterConfiguration_Id meterConfiguration_Id,MeterRead_Id meterRead_Id){
		logger.info("into the getCurrMRForSystemEstimate funcation");
		List<QueryResultRow> regReadList = new ArrayList<QueryResultRow>();		
		DateTime meterDateTime =meterRead_Id.getEntity().getReadDateTime();
		MeterRead_Id meterRead_Id2 =null;
		int count = 0;
		boolean OKMeterReadRemakFound =false;
		// Meter reads of the configuration at or before the given read's time, newest first. The
		// walk stops at the first read carrying the OK remark.
		Query meterReadQuery = createQuery( "From MeterRead mr  Where "+
				"mr.meterConfiguration=:meterConfigId  and mr.readDateTime<=:dateTimeToCheck");

		meterReadQuery.bindId("meterConfigId",(StringId) meterConfiguration_Id);
		meterReadQuery.bindDateTime("dateTimeToCheck",meterDateTime);
		meterReadQuery.addResult("readId", "mr.id");
		meterReadQuery.addResult("readDttm", "mr.readDateTime");
		meterReadQuery.orderBy("readDttm",-1);
		if(notNull(meterReadQuery.list())){
			List<QueryResultRow> meterReadList =meterReadQuery.list();
			for(QueryResultRow row:meterReadList){
				meterRead_Id2 = (com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id)row.get("readId");
				Set<MeterReadRemark> meterReadRemarksToCheck = meterRead_Id2.getEntity().getRemarks().asSet();
				int meterReadRemarksToCheckSetLength = meterReadRemarksToCheck.size();
				logger.info("length of the meter read remark to check is: "+meterReadRemarksToCheckSetLength);
				Iterator<MeterReadRemark> meterReadRemIterator = meterReadRemarksToCheck.iterator();
				String meterReadRem ="";
				while(meterReadRemIterator.hasNext()){
					meterReadRem = meterReadRemIterator.next().getId().getMeterReaderRemark().getId().getIdValue().trim();
					if(meterReadRem.equals("OK")){
						OKMeterReadRemakFound =true;
						break;
					}
				}
				if(OKMeterReadRemakFound){
					break;
				}
			}
		}
		// Returns that read's register reads with unit of measure and reading. When no read has
		// the OK remark, the list stays empty.
		if(notNull(meterRead_Id2) && OKMeterReadRemakFound){
			Query regReadQuery = createQuery("From RegisterRead rr,Register reg  Where rr.meterRead=:mrId and "+"rr.register=reg.id ");
			regReadQuery.bindId("mrId", (StringId) meterRead_Id2);
			regReadQuery.addResult("regreadId", "rr.id");
			regReadQuery.addResult("uomCD", "reg.unitOfMeasure");
			regReadQuery.addResult("regReading", "rr.registerReading");

			if(notNull(regReadQuery.list())){
				regReadList = regReadQuery.list();
			}
		}
		return regReadList;
		
	}
	
	public String getLatestBillIdFromAccount(Account_Id account_Id)	{
		logger.info("into the getLatestBillIdFromAccount method"+" "+"start");
		String billIdStr = "";
		Bill_Id bill_Id = null;
		// Completed bills only, newest bill date first. The trimmed id of the first is returned,
		// or an empty string when there is none.
		Query getBillQuery = createQuery("From Bill bill  Where bill.account=:acctId and bill.billStatus=:billSt ");
		getBillQuery.bindId("acctId",(StringId) account_Id);
		getBillQuery.bindLookup("billSt",BillStatusLookup.constants.COMPLETE);

		getBillQuery.addResult("billId", "bill.id");
		getBillQuery.addResult("billDt", "bill.billDate");
		getBillQuery.orderBy("billDt",-1);

		if(notNull(getBillQuery.firstRow())){
			QueryResultRow queryRow = (QueryResultRow) getBillQuery.firstRow();
			bill_Id = (com.norritec.ccb.domain.billing.bill.entity.Bill_Id) queryRow.get("billId");
			billIdStr = bill_Id.getIdValue().trim();
		}
		logger.info("into the getLatestBillIdFromAccount method"+" "+"end value of the bill id retreived:"+billIdStr);
		return billIdStr;
	}
	
	
	public String getAccountNoFrmMtrSerialNo(String meterSerialNo){

		PreparedStatement preparedStatement = null;
		StringBuilder sb = new StringBuilder();
		SQLResultRow sqlResultRow = null;
	    String  acctId = null;
	
	
		// Account of the agreement on the service point where a meter with this serial is
		// currently installed. The first row decides when several agreements match, and the result
		// is null when none does.
		sb.append( " SELECT " + " SA.ACCT_ID,SASP.SA_ID " + " FROM " + "CI_MTR MTR, " + "CI_SA_SP SASP, "
				+ "CI_SA SA, " + "CI_SP_MTR_HIST SPMTRHIST, " + "CI_MTR_CONFIG MTRCFG " + "WHERE " );
		sb.append( "MTR.SERIAL_NBR= :serialNbr ");
		sb.append( "AND SA.SA_ID = SASP.SA_ID " + "AND SASP.SP_ID = SPMTRHIST.SP_ID "
						+ "AND MTR.MTR_ID = MTRCFG.MTR_ID "
						+ "AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID "+ "AND SPMTRHIST.REMOVAL_DTTM is null"
				);

		preparedStatement = createPreparedStatement(sb.toString());
		preparedStatement.bindString("serialNbr", meterSerialNo, "SERIAL_NBR");
		sqlResultRow = preparedStatement.firstRow();
		if (notNull(sqlResultRow)) {
			acctId = sqlResultRow.getString("ACCT_ID");
		}

		return acctId;
	}
	
	
	public Meter_Id getMeterFromSerialNo(String serialNumber){
		Meter_Id meter_Id = null;
		// First meter with this serial number, or null. read() also checks its status.
		Query getMeterQuery = createQuery("From Meter meter  Where meter.serialNumber=:serNumber");
		getMeterQuery.bindStringProperty("serNumber", Meter.properties.serialNumber,serialNumber);
		getMeterQuery.addResult("meterId", "meter.id");
		getMeterQuery.addResult("meterBadgeNo", "meter.badgeNumber");

		if(notNull(getMeterQuery.firstRow())){
			QueryResultRow queryResultRow = (QueryResultRow) getMeterQuery.firstRow();
			meter_Id = (com.norritec.ccb.domain.meterread.meter.entity.Meter_Id) queryResultRow.get("meterId");

		}
		return meter_Id;
	}
	
	

	public Account getAcctFromPerId(String personIdString){
		Account account = null;
		// First account in which a person with this identifier number is the main customer. Any
		// identifier type matches, and the result is null when none does.
		Query getAcctQuery = createQuery("From PersonId personId,AccountPerson accountPerson  Where personId.id.person=accountPerson.id.person and "+
				"personId.personIdNumber=:perIdNo  and accountPerson.isMainCustomer='Y'");
		getAcctQuery.bindStringProperty("perIdNo", PersonId.properties.personIdNumber,personIdString);
		getAcctQuery.addResult("acctId", "accountPerson.id.account");
		getAcctQuery.addResult("perId", "accountPerson.id.person");

		if(notNull(getAcctQuery.firstRow())){
			QueryResultRow queryResultRow = (QueryResultRow) getAcctQuery.firstRow();
			account = (com.norritec.ccb.domain.customerinfo.account.entity.Account) queryResultRow.get("acctId");

		}
		return account;
	}

	public BigDecimal getMAXSQIValue(Bill_Id billid,
			ServiceAgreement_Id sAgreement_Id) {
		
		logger.info("into the getMAXSQIValue funcation");
		BigDecimal maxVal = BigDecimal.ZERO;
		BigDecimal tempVal =null;
		List<BigDecimal> sqiValList = new ArrayList<BigDecimal>();
		
	
		// Largest initial quantity among the four identifiers across the bill's segments for the
		// agreement. Values of 12, 30 and 25 give 30, and no match gives zero.
		Query sqValQuery = createQuery(
				" FROM BillSegment bseg,BillSegmentServiceQuantity bseq WHERE "
						+ "bseg.id=bseq.id.billSegment AND bseg.billId=:billId  AND bseg.serviceAgreement=:saId "
						+ " AND bseq.id.serviceQuantityIdentifier in(:sqiCD1,:sqiCD3,:sqiCD4,:sqiCD5) ");

		sqValQuery.bindId("saId", (StringId) sAgreement_Id);
		sqValQuery.bindId("billId",(StringId) billid);
		
		sqValQuery.bindStringProperty("sqiCD1",BillSegmentServiceQuantity.properties.serviceQuantityIdentifier,"75XKVAFC");
		sqValQuery.bindStringProperty("sqiCD3",BillSegmentServiceQuantity.properties.serviceQuantityIdentifier,"75XBRKFC");
		sqValQuery.bindStringProperty("sqiCD4",BillSegmentServiceQuantity.properties.serviceQuantityIdentifier,"75XKWSL");
		sqValQuery.bindStringProperty("sqiCD5",BillSegmentServiceQuantity.properties.serviceQuantityIdentifier,"XBRKW75");
		
		sqValQuery.addResult("INIT_SQ", "bseq.initialServiceQuantity");
		sqValQuery.addResult("bsegVal", "bseg.id");
		if(notNull(sqValQuery.list())) {
			List<QueryResultRow> qList = sqValQuery.list();
			for (QueryResultRow sqiValRow : qList ) {
				tempVal = (BigDecimal) sqiValRow.get("INIT_SQ");
				sqiValList.add(tempVal);
			}
			
		}
		
		if(notNull(sqiValList) && sqiValList.size() >0) {
			maxVal = Collections.max(sqiValList);
		}
		logger.info("max sqi amount value is: "+maxVal);
		
		return maxVal;

	}
	
	
	public Boolean getLTMeterCheck(BillSegment billSegment) {

		PreparedStatement preparedStatement = null;
		Boolean ltMeterAcct = false;
		BigDecimal tempCalcAmt =BigDecimal.ZERO;

		// True as soon as the segment has any calculation line with one of the listed sequence
		// numbers. The amounts themselves are not used.
		String extractBillSegmentCL = " SELECT " + "calc.BSEG_ID," + "calc.RC_SEQ," + "calc.CALC_AMT,"
				+ "calc.DESCR_ON_BILL " + " FROM " + "CI_BSEG_CALC_LN calc "
				+ "WHERE " + "bseg_id=:bsegId " + " AND RC_SEQ in ('555','560','554','558','562','561','556','565','550','553','557','563','559','568','552','569','551','566') ";

		preparedStatement = createPreparedStatement(extractBillSegmentCL.toString());
		preparedStatement.bindEntity("bsegId",billSegment);

		if (notNull(preparedStatement.list())) {
			List<SQLResultRow> sqlResultRow = preparedStatement.list();
			if (sqlResultRow.size() > 0) {
				ltMeterAcct = true;
			}
		}
		return ltMeterAcct;
	}
	
	public BillSegment getBsegVal(Bill bill, ServiceAgreement_Id serviceAgreement_Id) {
		BillSegment bseg = null;
		Query<QueryResultRow> extractLatestBillSegment = createQuery(
				" from BillSegment bseg  where bseg.billSegmentStatus=:bsegStatus " 
						+ " and bseg.serviceAgreement=:sa and "
						+ " bseg.billId=:billId");

		extractLatestBillSegment.bindLookup("bsegStatus",BillSegmentStatusLookup.constants.FROZEN);
		extractLatestBillSegment.bindEntity("sa",serviceAgreement_Id.getEntity());
		extractLatestBillSegment.bindEntity("billId", bill);
		extractLatestBillSegment.addResult("bsegId", "bseg.id");
		extractLatestBillSegment.addResult("bsegEndDt", "bseg.endDate");
		
		extractLatestBillSegment.orderBy("bsegEndDt", -1);
		
		// Adds an error when the bill has no frozen segment for the agreement. Otherwise the last
		// row of the newest-first list is returned, which is the segment that ends earliest.
		if (isNull(extractLatestBillSegment.firstRow())) {
			addError(MessageRepository.noBsegExistsforAccount(bill.getAccount().getId().getIdValue()));
		}

		List<QueryResultRow> bsegIdResultRows = extractLatestBillSegment.list();
		if (notNull(bsegIdResultRows)) {
			for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {
				bseg = ((BillSegment_Id) bsegIdResultRow.get("bsegId")).getEntity();
			}
			return bseg;
		}
		return bseg;

	}
	
	public MeterRead_Id getCurrMeterReadForSystemEstimate(MeterConfiguration_Id meterConfiguration_Id,MeterRead_Id meterRead_Id){
		logger.info("into the getCurrMeterReadForSystemEstimate funcation");
		// Walks reads at or before the given read's time, newest first, and returns the first one
		// carrying any remark in this set. When none carries one, the value left is the last read
		// looked at, the oldest, not null. It is null only when there are no reads.
		Set<String> remarkSet = new HashSet<String>();
		remarkSet.add("ADF");
		remarkSet.add("IDF");
		remarkSet.add("RDF");
		remarkSet.add("DO");		
		DateTime meterDateTime =meterRead_Id.getEntity().getReadDateTime();
		MeterRead_Id meterRead_Id2 =null;
		boolean meterReadRemakFound =false;
		Query meterReadQuery = createQuery("From MeterRead mr  Where "+
				"mr.meterConfiguration=:meterConfigId  and mr.readDateTime<=:dateTimeToCheck");

		meterReadQuery.bindId("meterConfigId",(StringId) meterConfiguration_Id);
		meterReadQuery.bindDateTime("dateTimeToCheck",meterDateTime);
		meterReadQuery.addResult("readId", "mr.id");
		meterReadQuery.addResult("readDttm", "mr.readDateTime");
		meterReadQuery.orderBy("readDttm",-1);
		if(notNull(meterReadQuery.list())){
			List<QueryResultRow> meterReadList =meterReadQuery.list();
			for(QueryResultRow row:meterReadList){
				meterRead_Id2 = (com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id)row.get("readId");
				Set<MeterReadRemark> meterReadRemarksToCheck = meterRead_Id2.getEntity().getRemarks().asSet();
				int meterReadRemarksToCheckSetLength = meterReadRemarksToCheck.size();
				logger.info("length of the meter read remark to check is: "+meterReadRemarksToCheckSetLength);
				Iterator<MeterReadRemark> meterReadRemIterator = meterReadRemarksToCheck.iterator();
				String meterReadRem ="";
				while(meterReadRemIterator.hasNext()){
					meterReadRem = meterReadRemIterator.next().getId().getMeterReaderRemark().getId().getIdValue().trim();
					if(remarkSet.contains(meterReadRem)){
						meterReadRemakFound =true;
						break;
					}
				}
				if(meterReadRemakFound){
					break;
				}				
			}
		}
		return meterRead_Id2;
	}
	
		
public BigDecimal getBilledUnitsforCeilBill( BillSegment bseg){
	logger.info("into the method of getting billed  units for cieling bill ");	
	 BigDecimal ceilBilledUnits = BigDecimal.ZERO;
	 PreparedStatement preparedStatement = null;
	 // Sums BILL_SQ over the segment's service quantities for the four listed identifiers. Zero
	 // when none match.
	 String extractbillsq=" select BILL_SQ "+" from cisadm.ci_bseg_sq "+
			    " where  "+"bseg_id=:bsegId "+
				 " AND SQI_CD in ('XX-CRKVN','L1CEKVAH','XX-CLRND','XX-L1CEI')";
	 
	 preparedStatement = createPreparedStatement(extractbillsq.toString());
	 preparedStatement.bindId("bsegId", bseg.getId());		 
	 if(notNull(preparedStatement.list())){
		 List<SQLResultRow> sqlResultRow = preparedStatement.list();
		 for(SQLResultRow billsqRow:sqlResultRow){
			 ceilBilledUnits = ceilBilledUnits.add((BigDecimal) billsqRow.get("BILL_SQ"));
		 }
	 }
	  logger.info("ceil billed units  is: "+ceilBilledUnits);
	 return ceilBilledUnits;
  }

private DateTime getstreadDttm(BillSegment bseg) {

	logger.info("into getstreadDttm >>>>>  ");

	DateTime sReadDate = null;
	PreparedStatement prepst = null;
	SQLResultRow sqlResultRow = null;

	// Reads the segment's START_DT straight from the table as a date-time. Null when the segment
	// has no row.
	String extractDTTM = "SELECT START_DT " + "FROM cisadm.CI_BSEG " + " WHERE bseg_id=:bsegId ";

	prepst = createPreparedStatement(extractDTTM.toString());
	prepst.bindId("bsegId", bseg.getId());

	sqlResultRow = prepst.firstRow();

	if (notNull(sqlResultRow)) {
		sReadDate = sqlResultRow.getDateTime("START_DT");
	}
	return sReadDate;
}
	
	private String getCurrentMonthArrear(Account_Id acctId, Bill_Id billId) {
		logger.info("************* Inside getCurrentMonthArrear function****************** ");
		String currentMonthArrear = "";

		PreparedStatement preStmnt = null;
		PreparedStatement preStmnt1 = null;

		String curMonthArQueryNew = 
				" SELECT sum(cur_Amt) CURAMT " 
						+ " FROM cisadm.ci_ft ft, cisadm.ci_Sa sa " 
						+ " WHERE sa.sa_id = ft.sa_id " 
						+ " AND sa.acct_id =:P_ACCT_ID " 						
						+ " AND ft.freeze_sw = 'Y' " 
						+ " AND ( "
						+ " SA.SA_TYPE_CD LIKE '%LV%' OR" 
						+ " SA.SA_TYPE_CD LIKE '%HV%' OR" 
						+ " SA.SA_TYPE_CD LIKE '%PA%' " 
						+ " OR SA.SA_TYPE_CD LIKE '%LPSC%' OR SA.SA_TYPE_CD LIKE '%MMC%' OR SA.SA_TYPE_CD LIKE '%FC%' " 
						+ " OR SA.SA_TYPE_CD LIKE '%EDC%' OR SA.SA_TYPE_CD LIKE '%EX%' OR SA.SA_TYPE_CD LIKE '%PA%' "
						+ " OR SA.SA_TYPE_CD LIKE '%TCS%' OR SA.SA_TYPE_CD LIKE '%FEE%' " + " ) AND exists (SELECT 1 FROM cisadm.ci_bill cc WHERE cc.bill_id =:P_BILL_ID "
								+ " AND sa.acct_id = cc.acct_id and ft.bill_id = cc.bill_id) "
								+ " group by acct_id ";

		// The main query takes frozen transactions of the account's agreements with matching type
		// codes and an arrears date before the bill date. It subtracts the absolute sum of
		// CMPAYREB transactions on this bill, and the outer join counts a missing rebate as 0.
		// Arrears of 2000 with rebate transactions totalling -150 give 1850.
		String curMonthArQuery =
				"select arr.acct_id, arr.curamt - nvl(reb.reb_amt,0) NEW_ARR from " 
						+ " ( SELECT acct_id, sum(cur_Amt) CURAMT " 
						+ " FROM cisadm.ci_ft ft, cisadm.ci_Sa sa" 
						+ " WHERE sa.sa_id = ft.sa_id " 
						+ " AND sa.acct_id = :P_ACCT_ID"
						+ " AND ft.freeze_sw = 'Y' " 
						+ " AND ( SA.SA_TYPE_CD LIKE '%LV%' OR" 
						+ " SA.SA_TYPE_CD LIKE '%HV%' OR" 
						+ " SA.SA_TYPE_CD LIKE '%PA%' " 
						+ " OR SA.SA_TYPE_CD LIKE '%LPSC%' OR SA.SA_TYPE_CD LIKE '%MMC%' OR SA.SA_TYPE_CD LIKE '%FC%' " 
						+ " OR SA.SA_TYPE_CD LIKE '%EDC%' OR SA.SA_TYPE_CD LIKE '%EX%' OR SA.SA_TYPE_CD LIKE '%PA%' "
						+ " OR SA.SA_TYPE_CD LIKE '%TCS%' OR SA.SA_TYPE_CD LIKE '%FEE%' "
						+ " )"
						+ "AND ft.ars_dt < (SELECT bill_Dt FROM cisadm.ci_bill cc WHERE cc.bill_id = :P_BILL_ID "
						+ "AND sa.acct_id = cc.acct_id) group by acct_id " 
						+ " )arr,"
						+ "(" 
						+ " select  acct_id, abs(sum(Cur_Amt)) reb_amt " 
						+ " from ci_Ft ft, ci_sa sa "
						+ " where ft.sa_id = sa.sa_id " 
						+ " and ft.bill_id = :P_BILL_ID " 
						+ " and ft.parent_id = 'CMPAYREB' " 
						+ " group by acct_id" 
						+ " )reb "
						+ "where arr.acct_id = reb.acct_id(+)";

		preStmnt = createPreparedStatement(curMonthArQuery.toString());
		preStmnt.bindId("P_ACCT_ID", acctId);
		preStmnt.bindId("P_BILL_ID", billId);
		logger.info("preStmnt query ++++ " + preStmnt);
		if (notNull(preStmnt.firstRow())) {
			SQLResultRow sqlRow = preStmnt.firstRow();
			currentMonthArrear = (sqlRow.getBigDecimal("NEW_ARR")).toString();
			logger.info("************* currentMonthArrear is ******************" + currentMonthArrear);
		} else {
			// Fallback when the main query returns no row: the sum of the account's frozen
			// transactions of those agreement types that belong to this bill. When neither query
			// matches, the result is empty.
			preStmnt1 = createPreparedStatement(curMonthArQueryNew.toString());
			preStmnt1.bindId("P_ACCT_ID", acctId);
			preStmnt1.bindId("P_BILL_ID", billId);
			if (notNull(preStmnt1.firstRow())) {
				SQLResultRow sqlRow1 = preStmnt1.firstRow();
				currentMonthArrear = (sqlRow1.getBigDecimal("CURAMT")).toString();
				logger.info("************* currentMonthArrear new is ******************" + currentMonthArrear);
			}
		}
		logger.info("************* Exiting getCurrentMonthArrear function****************** ");
		return currentMonthArrear;
	}

	/*
	 * Returns the current amount of the first bill service agreement
	 * whose agreement is of an inoperative (DIS) type.
	 */
	private String getInoperatioveSAAmount(Bill_Id billId) {
		logger.info("************* Inside getInoperatioveSAAmount function****************** ");
		String inoperativeSAAmt = "";
		PreparedStatement preStmnt = null;
		// Takes the first row's amount only, not a sum, and returns an empty string when no bill
		// agreement matches.
		String inoperationAmtQuery = " select bill_sa.sa_id,bill_sa.bill_id,bill_sa.cur_amt " + " from ci_bill_sa bill_sa "
				+ " where bill_id =:P_BILL_ID " + " and not exists (select 1 " + " from ci_sa sa " + " where bill_sa.sa_id = sa.sa_id "
				+ " and sa_Type_Cd not like '%DIS%') ";
		preStmnt = createPreparedStatement(inoperationAmtQuery.toString());
		preStmnt.bindId("P_BILL_ID", billId);

		if (notNull(preStmnt.firstRow())) {
			SQLResultRow sqlRow = preStmnt.firstRow();
			inoperativeSAAmt = (sqlRow.getBigDecimal("CUR_AMT")).toString();
			logger.info("************* inoperativeSAAmt is ******************" + inoperativeSAAmt);
		}

		logger.info("************* Exiting getInoperatioveSAAmount function****************** ");
		return inoperativeSAAmt;
	}
	public void getBillCharTypeValue(Bill billEntity, DataElement root) {

		logger.info("############## Inside getBillCharTpeValue Method #############");
		Set<BillCharacteristic> billCharSet = billEntity.getCharacteristics().asSet();
		Iterator<BillCharacteristic> billChars = billCharSet.iterator();
		String billCharTypeCd = null;
		String billTypeValueLatitude = "";
		String billTypeValueLongitude = "";

		// Codes are matched ignoring case. LATITUDE and LONGITUD are copied as trimmed text, while
		// CM_ADADJ and CM_ADVPA are parsed as decimals into ED_ARREAR and FC_ARREAR, so a value
		// there that is not a number throws. When a type repeats, the last one processed wins.
		while (billChars.hasNext()) {

			BillCharacteristic billChar = billChars.next();
			billCharTypeCd = (billChar.getId().getCharacteristicType().getId().getIdValue()).trim();
			logger.info("############# BIll Type is: " + billCharTypeCd + " ################");

			if (billCharTypeCd.equalsIgnoreCase("LATITUDE")) {
				billTypeValueLatitude = (billChar.getAdhocCharacteristicValue()).trim();
				logger.info("billTypeValueLatitude******" + billTypeValueLatitude);
				root.put(STRUCTURE.CHAR_FLD8, billTypeValueLatitude);
			}

			if (billCharTypeCd.equalsIgnoreCase("LONGITUD")) {
				billTypeValueLongitude = (billChar.getAdhocCharacteristicValue()).trim();
				logger.info("billTypeValueLongitude******" + billTypeValueLongitude);
				root.put(STRUCTURE.CHAR_FLD9, billTypeValueLongitude);
			}

			if (billCharTypeCd.equalsIgnoreCase("CM_ADADJ")) {
				billTypeValueLongitude = (billChar.getAdhocCharacteristicValue()).trim();
				logger.info("intrest on advance pay on bill******" + billTypeValueLongitude);
				root.put(STRUCTURE.ED_ARREAR, new BigDecimal(billTypeValueLongitude));
			}
			if (billCharTypeCd.equalsIgnoreCase("CM_ADVPA")) {
				billTypeValueLongitude = (billChar.getAdhocCharacteristicValue()).trim();
				logger.info("toal advance pay on bill******" + billTypeValueLongitude);
				root.put(STRUCTURE.FC_ARREAR, new BigDecimal(billTypeValueLongitude));
			}
		}
	}
	
	public void setNewTarifBillAmountFileds(Money totalBilledAmt, Money tarrifSubsidy, Money TWDRebateAmount, DataElement root) {
		logger.info("total bill amount" + totalBilledAmt);
		logger.info("tarrif subsidy" + tarrifSubsidy);
		logger.info("TWD Rebate Amount" + TWDRebateAmount);
		
		// A billed amount of 1000 and a subsidy of 100 give 1100, and a rebate of 20 then gives
		// 1120. Both results go out as plain decimal text.
		Money netCurrentBill = totalBilledAmt.add(tarrifSubsidy);
		logger.info("net Current Bill" + netCurrentBill);
		Money subsidizedBill = netCurrentBill.add(TWDRebateAmount);
		logger.info("subsidized Bill" + subsidizedBill);
		root.put(STRUCTURE.CHAR_FLD5, netCurrentBill.getAmount().toString());
		root.put(STRUCTURE.CHAR_FLD6, subsidizedBill.getAmount().toString());		
	}
	
	
	public Money newLpscCalculculate(Bill_Id billIdVal) {
		Money lpcsAmt =  Money.ZERO;
		// Sums adjustment transactions (flag AD) on the bill for agreement types containing LPS,
		// or zero when there are none. The result is built without a currency, unlike the INR
		// amounts elsewhere.
		String qury =" select  acct_id, sum(Cur_Amt) LPSC_AMT " + 
					 " from ci_Ft ft, ci_sa sa " + 
					 " where ft.sa_id = sa.sa_id " + 
					 " and ft.bill_id = :P_BILL_ID " + 
					 " and sa_type_cd like '%LPS%' " + 
					 " and ft.ft_type_flg = 'AD' " + 
					 " group by acct_id ";
		PreparedStatement preStmnt = createPreparedStatement(qury.toString());
		preStmnt.bindId("P_BILL_ID", billIdVal);
		if (notNull(preStmnt.firstRow())) {
			SQLResultRow sqlRow = preStmnt.firstRow();
			BigDecimal lpcsAmtBd = sqlRow.getBigDecimal("LPSC_AMT");
			logger.info("************* lpsc amount ******************" + lpcsAmtBd);	
			lpcsAmt = new Money(lpcsAmtBd);
		}
		logger.info("************* Exiting newLpscCalculculate function****************** " + lpcsAmt);
				return lpcsAmt;		
	}
	
	public String newInopAndSubsidyAmounr(Bill_Id billIdVal) {
		String inopAmt = "";
		
		// Sums the bill's agreement amounts whose agreement type contains DIS or SUB and returns
		// the sum as text, or an empty string when there is none. getAmountVal subtracts it from
		// the ending balance.
		String qury = " select bill_id, sum(bill_sa.cur_amt) FINALAMT " + 
					  " from ci_bill_sa bill_sa " + 
					  " where bill_id =:P_BILL_ID " + 
					  " and exists (select 1 from ci_sa sa " + 
					  " where bill_sa.sa_id = sa.sa_id " + 
					  " and (sa_Type_Cd like '%DIS%' "	+
					  " OR sa_Type_Cd like '%SUB%' )) " + 
					  " group by bill_id ";
		PreparedStatement preStmnt = createPreparedStatement(qury.toString());
		logger.info("newInopAndSubsidyAmounr>>>>>" + preStmnt);
		preStmnt.bindId("P_BILL_ID", billIdVal);
		if (notNull(preStmnt.firstRow())) {
			SQLResultRow sqlRow = preStmnt.firstRow();
			 
			 inopAmt = (sqlRow.getBigDecimal("FINALAMT")).toString();
			 logger.info("************* final amount to be deducted******************" + inopAmt);	
			
		}
		logger.info("************* Exiting  function****************** " + inopAmt);
		return inopAmt;
	}
	
	/*
	 * to fetch connection type, contact details of user and service point status
	 */
	public void addExtraInfo(String accountIdVal,String servicePointVal,String personIdVal,DataElement deRoot)
	{
		logger.info("<<<<<<<<<<Start of the addExtraInfo>>>>>>>>>>>>>> ");
		logger.info("<<<<<<<<<fetched account id>>>>>>>>>>>>>> " + accountIdVal);
		logger.info("<<<<<<<<<<fetched service point >>>>>>>>>>>>>> " + servicePointVal);
		logger.info("<<<<<<<<<<fetched person id>>>>>>>>>>>>>> "+ personIdVal);
				
		//to fetch a type of connection char
		 String tycon = ccbUtils.retrieveAccountCharacteristicValues(new Account_Id(accountIdVal).getEntity(), new CharacteristicType_Id("TYPCON").getEntity());
		 // Each field is put only when a value exists: the TYPCON characteristic goes to
		 // UDDD_FLD_1, email to UDDD_FLD_2 and the mobile number to UDDD_FLD_3.
		 logger.info("type of connection is>>>>>>>>>> "+tycon);
		 if(!StringUtilities.isEmptyOrNull(tycon)) {
			 deRoot.put(STRUCTURE.UDDD_FLD_1, tycon);
		 }
		 
		String email = new Person_Id(personIdVal).getEntity().getEmailAddress();
		logger.info("<<<<<<<<<<<<email id >>>>>>>>>>"+email);
		if(!StringUtilities.isEmptyOrNull(email)) {
			 deRoot.put(STRUCTURE.UDDD_FLD_2, email);
		}
		
		PersonPhones personPhones = new Person_Id(personIdVal).getEntity().getPhones();
		PhoneType_Id phoneType_Id = new PhoneType_Id("MOB");
		// Among phones of type MOB, the one with the highest sequence is taken.
		ListFilter<PersonPhone> personPhone = personPhones.createFilter("where this.phoneType=:phoneTypes order by this.id.sequence desc");
		personPhone.bindEntity("phoneTypes", phoneType_Id.getEntity());
		PersonPhone phone =personPhone.firstRow();
		if(notNull(personPhone.firstRow()))
		{
			String usrPhNr = phone.getPhone().trim();
			logger.info("<<<<<<<<<phone number is >>>>>>>" + usrPhNr);
			deRoot.put(STRUCTURE.UDDD_FLD_3, usrPhNr);
		}
		/*
		 * to fetch the service point details
		 */
		
		String spsrc =new ServicePoint_Id(servicePointVal).getEntity().getServicePointSourceStatus().getLookupValue().getValueName();
		// The service point source status and status go into UDDD_FLD_5 and UDDD_FLD_6 as lookup
		// value names, not codes.
		String spSt =new ServicePoint_Id(servicePointVal).getEntity().getServicePointStatus().getLookupValue().getValueName();
		logger.info("spsrc>>>>>>>"+spsrc+"spSt>>>>>>>"+spSt);
		
		deRoot.put(STRUCTURE.UDDD_FLD_5, spsrc);
		deRoot.put(STRUCTURE.UDDD_FLD_6, spSt);
		
	}

	/*
	 * to check bill in last 1 year
	 */
	public void checkCurrentYearBill(String account,DataElement deroot1) {
	
		// Uses the utility agreement from ccbUtils, which read() must have created.
		ServiceAgreement said = ccbUtils.getUtilitySA(new Account_Id(account));
		logger.info("<<<<<<<<utility sa >>>>>>>>>" +said);
		
		// The window starts one calendar year before now. Formatting and parsing again through
		// dd-MM-yyyy drops the time of day. If parsing fails, fromDate stays null and is bound as
		// null.
		Calendar c= Calendar.getInstance();
		c.add(Calendar.YEAR, -1);
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String stDate=df.format(c.getTime());
        Date fromDate = null;
        Date toDate = getSystemDateTime().getDate();

        try {
			fromDate = new DateFormat("dd-MM-yyyy").parseDate(stDate);
		} catch (DateFormatParseException e) {

			e.printStackTrace();
		}
        logger.info("from date>>>>>"+fromDate+"todate>>>>>>"+toDate);
		
		// Looks for segments ending inside the window on completed bills with a blank off-cycle
		// generator id for this agreement. Any row sets UDDD_FLD_4 to true, and none sets it to
		// false.
		Query<QueryResultRow> caseQuery = createQuery(" from BillSegment bseg , Bill bill "
				+ "where bseg.billId=bill.id  "
				+ "and bseg.endDate >=:startDate "
				+ "and bseg.endDate <= :endDateVal "
				+ "and bill.offCycleBillGeneratorId=' ' "
				+ "and bill.billStatus='C' " 
				+ " and bseg.serviceAgreement =:saidVal ");
		caseQuery.bindDate("startDate", fromDate);
		caseQuery.bindDate("endDateVal", toDate);
		caseQuery.bindEntity("saidVal", said);
		caseQuery.addResult("endDate", "bseg.endDate");
		caseQuery.addResult("billSeg", "bseg");
		caseQuery.orderBy("endDate", -1);	
		

		List<QueryResultRow> bsegIdResultRows = caseQuery.list();
		logger.info("total number of Energy bill fetched in last 12 month"+bsegIdResultRows.size());
		if(bsegIdResultRows.size() == 0)
		{
			deroot1.put(STRUCTURE.UDDD_FLD_4, "false");
		}
		else
		{
			deroot1.put(STRUCTURE.UDDD_FLD_4, "true");
		}										
	}
}
