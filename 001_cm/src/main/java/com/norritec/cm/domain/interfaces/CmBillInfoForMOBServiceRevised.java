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
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName;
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

/**
 * Mobile bill information service. It looks up the latest or requested bill by one search key,
 * rejects incomplete or flagged bills, and fills the response from bill, meter, reading and charge
 * data for metered and unmetered accounts.
 */
public class CmBillInfoForMOBServiceRevised extends CmBillInfoForMOBServiceRevised_Gen {

    /**
     * Raw comparator: every element it compares must be a BillSegmentRegisterRead, or the cast
     * throws.
     */
    class BillSegmentRegisterReadSort implements Comparator {

        @Override
        public int compare(Object arg0, Object arg1) {
            BillSegmentRegisterRead dt1 = null;
            BillSegmentRegisterRead dt2 = null;
            dt1 = (BillSegmentRegisterRead) arg0;
            dt2 = (BillSegmentRegisterRead) arg1;
            // Sorts latest first: dt2 is compared against dt1, so a read ending later comes before
            // one ending earlier. For example, reads ending on day 30 and day 15 come out as day
            // 30, then day 15. Code that relies on this order (provisional capture, registerCount,
            // the last value written to pREVREADDT and provisionalReadDt) changes meaning if it
            // becomes ascending.
            return dt2.getEndReadDateTime().compareTo(dt1.getEndReadDateTime());
        }
    }
    Logger logger = LoggerFactory.getLogger(CmBillInfoForMOBServiceRevised.class);
    private CCBUtils ccbUtils = null;
    DataElement root = new DataElement();
    String accountId = null;
    String badgeNbr = null;
    /**
     * Status filter appended to the service point query in the unmetered branch.
     */
    String spQueryCon = "and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG in ('C' , 'R')";

    String categoryType = "";

    /**
     * These reading fields are assigned during read and are never reset at its start. A value from
     * an earlier call on the same instance stays unless this call overwrites it.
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
    String provisionalReadDt = "";

    String errorMsg = null;

    String suppyType = "";


    String forSpace = ",";
    String personAddress = null;
    String personName = "";


    private ReadTypeLookup regRdTypLookup;

    /**
     * Set by the metered branch only. The unmetered branch reads preMeterReadDttm without setting
     * it, so there it holds whatever an earlier call left.
     */
    MeterRead_Id currMeterRead = null;
    DateTime preMeterReadDttm = null;
    /**
     * Main process to get the Bill from account
     */
    @Override
    protected DataElement read(PageHeader arg0) throws ApplicationError {
        // Returns a FAILURE status with a description for every rejected request, and SUCCESS only
        // after a full metered or current-month unmetered response has been built.
        logger.info("Into the read method");
        // This local root, together with the local personName and forSpace below, shadows the
        // fields of the same names. The response is built only on this local. The address
        // separator used in this method is therefore ", ", not the field's ",".
        DataElement root = new DataElement();
        DateFormat dateFormat = new DateFormat("dd-MM-yyyy");

        ItemList<DataElement> billedUnitList = root.newList(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_billedUnitsDetails.name);
        ItemList<DataElement> currentReadList = root.newList(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.name);
        ItemList<DataElement> prevReadList = root.newList(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_PREV_READ_DETAILS.name);

        ccbUtils = new CCBUtils();
        String address = " ";
        String personName = "";
        String personLoadSectionaed = "";
        String forSpace = ", ";
        String billBasis = "";
        String billIdToSearch = "";
        Boolean LTMeterAccount = false;
        BigInteger ltMeterBilledUitsToCheck = BigInteger.ZERO;
        BigDecimal LTMeterBillUnitsToChkVal = BigDecimal.ZERO;
        BigDecimal billedUnitValToCheck = BigDecimal.ZERO;

        /**
         * Search Senario Section goes here
         *
         */

        String BillId = getInputHeader().get(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.HEADER.BILL_ID);

        String acString = getInputHeader().get(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.HEADER.ACCT_ID_SRCH);
        String meterSerNoString = getInputHeader().get(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.HEADER.SERIALNUMBER);
        String perIdString = getInputHeader().get(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.HEADER.PER_ID_NBR2);

        // With all four search keys blank, the request fails before any lookup.
        if (StringUtilities.isBlankOrNull(acString) && StringUtilities.isBlankOrNull(meterSerNoString) && StringUtilities.isBlankOrNull(perIdString) && StringUtilities.isBlankOrNull(BillId)) {
            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DESCR, "Search Criteria Required");
            return root;
        }

        // Only one search key is used, in this priority: account, then bill id, then meter serial
        // number, then person id. For example, a request with both an account and a bill id
        // ignores the bill id.
        if (!StringUtilities.isBlankOrNull(acString)) {
            Account_Id account_Id = new Account_Id(acString);
            if (isNull(account_Id.getEntity())) {
                root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
                root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DESCR, "Account Does Not Exist");
                return root;
            }
            billIdToSearch = getLatestBillIdFromAccount(account_Id);


        } else if (!StringUtilities.isBlankOrNull(BillId)) {
            billIdToSearch = BillId;
        } else if (!StringUtilities.isBlankOrNull(meterSerNoString)) {
            Meter_Id retreivedMeter_Id = getMeterFromSerialNo(meterSerNoString);
            if (isNull(retreivedMeter_Id)) {
                root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
                root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DESCR, new StringBuilder().append(" No Meter Exist With The Serial Number-").append(meterSerNoString).toString());
                return root;
            }
            // A meter whose status value trims to "F" (any case) stops the request with the
            // faulty-meter message.
            if (((Meter) retreivedMeter_Id.getEntity()).getMeterStatus().getLookupValue().getId().getFieldValue().trim().equalsIgnoreCase("F")) {
                root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
                root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DESCR, " Meter is Faulty");
                return root;
            }
            String acctNoRetreived = getAccountNoFrmMtrSerialNo(meterSerNoString);
            // If no account number is found for the serial, billIdToSearch keeps its initial
            // value. The bill lookup below then decides the response.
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
            Account accountIdFrmPerId = getAcctFromPerId(perIdString);
            if (isNull(accountIdFrmPerId)) {
                root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
                root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DESCR, new StringBuilder().append("No Account Exist With SC Number-").append(perIdString).toString());
                return root;
            }
            billIdToSearch = getLatestBillIdFromAccount(accountIdFrmPerId.getId());
        }

        // Every search path ends here. A bill that cannot be found falls to the "Bill Id Not
        // Exist" response.
        Bill billEntity = (Bill) new Bill_Id(billIdToSearch).getEntity();
        if (notNull(billEntity)) {

            // This runs before the completion and inflation checks and writes into root. Whatever
            // it puts is returned in every later response, including the failure responses.
            checkCurrentYearBill(billEntity.getAccount().getId().getIdValue(), root);

            // Only a complete bill produces bill details. Any other status returns only what
            // checkCurrentYearBill wrote into root.
            if (billEntity.getBillStatus().isComplete()) {
                logger.info("after the bill is completed");


                // bill inflation check
                CharacteristicType_Id billPrintCharacteristicType_Id = new CharacteristicType_Id("CM_PAUDT");
                String billPrintCharVal = "";
                String acctCharVal = "";
                if (notNull(billPrintCharacteristicType_Id.getEntity())) {
                    billPrintCharVal = getBillCharVal((CharacteristicType) billPrintCharacteristicType_Id.getEntity(), billEntity).trim();
                }


                // A bill passes this check only when the CM_PAUDT value is empty or "N", or when
                // that characteristic type does not exist. Any other value returns INFLATED_BILL
                // with UDDD_FLD_10 set to "true".
                if (billPrintCharVal.trim().equals("N") || StringUtilities.isEmptyOrNull(billPrintCharVal)) {


                    // A meter configuration id for the account selects the metered branch; without
                    // one, the unmetered branch runs. The same lookup runs twice more below for
                    // the configuration and service point ids, and the three calls are expected to
                    // agree.
                    if (notNull(getMtrConfigTypeCd(billEntity.getAccount().getId().getIdValue().trim()).get("meterConfigId"))) {
                        logger.info("meter account");

                        // UDDD_FLD_10 is "false" on both success paths and "true" on the
                        // inflated-bill and unmetered-month failures. Other failures leave it
                        // unset.
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.UDDD_FLD_10, "false");
                        Date dueDate = billEntity.getDueDate();
                        Account account = billEntity.getAccount();

                        // The map keys meterConfigId and servicePointID must both be present;
                        // toString is called on each value.
                        String mtrConfigId = getMtrConfigTypeCd(account.getId().getIdValue().trim()).get("meterConfigId").toString();
                        String servicePointd = getMtrConfigTypeCd(account.getId().getIdValue().trim()).get("servicePointID").toString();
                        MeterConfiguration_Id meterConfiguration_Id = new MeterConfiguration_Id(mtrConfigId);

                        Person personid = null;
                        // Only the main customer's person is used. The address is built from the
                        // first source that yields a non-blank result: the person's own address,
                        // then the account's mailing premise, then the account-person address
                        // override. Every part is followed by ", " except the country. For
                        // example, Address1 "A" and City "B" with no country give "A, B, ".
                        for (AccountPerson acctPer : account.getPersons().asSet()) {
                            if (acctPer.getIsMainCustomer().isTrue()) {
                                personid = acctPer.fetchIdPerson();
                                // The address starts as a single space. If Address1 is blank but
                                // Address2 is set, the result keeps that leading space, for
                                // example " B, ".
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

                                // The mailing premise is used only when the person's address left
                                // the value blank.
                                if (StringUtilities.isBlankOrNull(address)) {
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

                                // The override entity is read only when both earlier sources left
                                // the address blank.
                                if (StringUtilities.isBlankOrNull(address)) {
                                    PersonAddressOverride perOver = (PersonAddressOverride) new PersonAddressOverride_Id(acctPer).getEntity();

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


                                // The name comes from the person's name row with sequence 1.
                                PersonName_Id personName_Id = new PersonName_Id(acctPer.fetchIdPerson(), BigInteger.ONE);
                                personName = ((PersonName) personName_Id.getEntity()).getEntityName();

                            }
                        }
                        // personid is set only inside the main-customer branch above and is
                        // dereferenced here. The account must therefore have a main customer.
                        addExtraInfo(account.getId().getIdValue(), servicePointd, personid.getId().getIdValue(), root);

                        logger.info(new StringBuilder().append("person sddress is:").append(address).toString());
                        logger.info(new StringBuilder().append("person name is:").append(personName).toString());

                        //get category type and sub category type
                        CharacteristicType_Id characteristicTypeForSA_Id1 = new CharacteristicType_Id("CMSTCD");
                        CharacteristicType_Id characteristicTypeForSA_Id2 = new CharacteristicType_Id("PUROFSUP");
                        // utilitySAId may be null here, which skips the characteristic lookups.
                        // Later steps (premise, bill segment query, sanction load) dereference it
                        // without a check.
                        ServiceAgreement_Id utilitySAId = isActiveAndEnergySa(account.getId());
                        if (notNull(utilitySAId)) {
                            if (notNull(characteristicTypeForSA_Id1.getEntity())) {
                                // categoryType and suppyType are instance fields, not locals. A
                                // value from an earlier call on the same instance stays if this
                                // lookup is skipped.
                                categoryType = ccbUtils.getServiceAgreementCharacteristicValue((ServiceAgreement) utilitySAId.getEntity(), (CharacteristicType) characteristicTypeForSA_Id1.getEntity());
                            }

                            if (notNull(characteristicTypeForSA_Id2.getEntity())) {
                                suppyType = ccbUtils.getServiceAgreementCharacteristicValue((ServiceAgreement) utilitySAId.getEntity(), (CharacteristicType) characteristicTypeForSA_Id2.getEntity());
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

                            // billBasis comes from the bill's BILLTYPE predefined characteristic.
                            // Its value "CEIL" changes the KWH billed units below.
                            if (notNull(characteristicType_Id4)) billBasis = getPreDefinedCharactersticValue(characteristicType_Id4, billEntity);
                        }

                        HashMap<String, Money> amountRet = getAmountVal(account.getId(), billEntity.getId(), root);
                        List<Element> eleList = getBilledUnits(account.getId(), root, billEntity.getId());
                        // billedUnitValToCheck is the floor applied to the KVA and KW billed
                        // units. It defaults to the maximum SQI value of the bill for this service
                        // agreement. The LT meter check below can replace it.
                        BigDecimal maxSqiVal = getMAXSQIValue(billEntity.getId(), utilitySAId);
                        billedUnitValToCheck = maxSqiVal;
                        BillSegment billSegment = getBsegVal(billEntity, utilitySAId);
                        if (notNull(billSegment)) {
                            LTMeterAccount = getLTMeterCheck(billSegment);
                            // For an LT meter account, the floor becomes the SQI value under code
                            // 75XKLTFC instead of the maximum SQI.
                            if (LTMeterAccount) {
                                LTMeterBillUnitsToChkVal = getSQIValue(billEntity.getId(), utilitySAId, "75XKLTFC");
                                billedUnitValToCheck = LTMeterBillUnitsToChkVal;
                            }
                        }


                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.SUCCESS);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.BILL_ID, billIdToSearch);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.ACCT_ID, account.getId().getIdValue().trim());
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.COMPLETE_DTTM, billEntity.getCompletedDatetime());
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DUE_DT, dueDate);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.ENTITY_NAME, personName);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.ADDRESS, address);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.MTR_STATUS_FLG, ((MeterConfiguration) meterConfiguration_Id.getEntity()).getMeter().getMeterStatus());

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
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.MTR_CONFIG_ID, meterConfiguration_Id.getIdValue().trim());


                        DataElement bUnitElement = null;

                        // Billed units are built in two passes over eleList. The first pass counts
                        // this bill's rows per unit of measure. The second pass writes one element
                        // per unit when its running count reaches that total, which is on the last
                        // matching row. Both passes must accept exactly the same rows. If they
                        // differ, the running count never equals the total and no element is
                        // written for that unit.
                        int counter = 0;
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
                                // Counting pass: only rows of this bill are counted, per unit of
                                // measure.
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
                                String biledUnits = row.elementText("billedUnits");
                                String biledUOM = row.elementText("unitOfMeasure");
                                String billNumber = row.elementText("billNumber");

                                // Rows of other bills are skipped in both the sum and the running
                                // count.
                                if (StringUtilities.notEmptyOrBlank(billNumber) && billNumber.trim().equals(billIdToSearch.trim())) {
                                    // billedUnits must parse as a decimal number. A non-numeric
                                    // value makes the BigDecimal constructor throw.
                                    BigDecimal billedUnit = new BigDecimal(biledUnits);
                                    if (biledUOM.equals("KWH")) {
                                        billedUnitKWH = billedUnitKWH.add(billedUnit);
                                        loopKWHCounter++;
                                        logger.info(new StringBuilder().append("loop for KWH").append(loopKWHCounter).toString());
                                        if (loopKWHCounter == totalKWHCounter) {
                                            //for KWH billed units
                                            bUnitElement = billedUnitList.newDataElement();
                                            // For a CEIL bill basis, the KWH element carries the
                                            // value from getBilledUnitsforCeilBill for the bill's
                                            // segment instead of the summed KWH rows. The sum is
                                            // still accumulated but is not written.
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

                                        // KVA keeps the largest reading rather than a sum,
                                        // starting from zero, so only a positive reading can
                                        // replace it. When the last KVA row is reached, the larger
                                        // of that maximum and billedUnitValToCheck is written. For
                                        // example, readings 40, 55 and 50 with a check value of 60
                                        // give 55, which is not above 60, so 60 is written. A tie
                                        // also writes the check value.
                                        if (billedUnit.compareTo(billedUnitKVA) == 1)
                                            billedUnitKVA = billedUnit;

                                        loopKVACounter++;
                                        logger.info(new StringBuilder().append("loop for KVA").append(loopKVACounter).toString());
                                        if (loopKVACounter == totalKVACounter) {
                                            bUnitElement = billedUnitList.newDataElement();
                                            bUnitElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_billedUnitsDetails.UOM_CD, "KVA");
                                            if (billedUnitKVA.compareTo(billedUnitValToCheck) == 1)
                                                bUnitElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitKVA);
                                            else
                                                bUnitElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitValToCheck);

                                        }

                                    } else if (biledUOM.equals("KW")) {

                                        // KW is handled like KVA: the largest reading is floored
                                        // at billedUnitValToCheck. For example, 72 against a check
                                        // value of 60 writes 72.
                                        if (billedUnit.compareTo(billedUnitKW) == 1)
                                            billedUnitKW = billedUnit;

                                        loopKWCounter++;
                                        logger.info(new StringBuilder().append("loop for KW").append(loopKWCounter).toString());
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

                        String meterSerialNo = ((MeterConfiguration) meterConfiguration_Id.getEntity()).getMeter().getSerialNumber();
                        String discom = account.getDivisionId().getIdValue();

                        // utilitySAId must be non-null here.
                        Premise_Id premise_Id = ((ServiceAgreement) utilitySAId.getEntity()).getPremiseId();
                        Premise saPremise = ((Premise) premise_Id.getEntity());
                        PremiseCharacteristics saPremChars = saPremise.getCharacteristics();
                        for (PremiseCharacteristic saPremChar : saPremChars) {
                            // The first SDOFICE characteristic found wins; the type id is matched
                            // ignoring case.
                            if (saPremChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(SDO_OFFICE)) {
                                sdofkRef = saPremChar.getCharacteristicValueForeignKey1();
                                break;
                            }
                        }
                        // sdo, divcode and division default to "NA". They are replaced only when
                        // the premise has an SDOFICE characteristic, and getSdoAndDiv must then
                        // return at least three entries, in that order.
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
                        // MAX_DEMAND is written only when a max demand register row is found.
                        if (notNull(row)) {
                            String maxDemand = row.get("REG_READING").toString().trim();
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.MAX_DEMAND, maxDemand);
                        }

                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.SERIAL_NBR, meterSerialNo);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DISCOM, discom);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DIVNAME, division);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DIVCODE, divcode);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.SDO, sdo);


                        boolean regListSysEstimate = false;
                        List<QueryResultRow> regReadDetails = new ArrayList<>();

                        // Frozen bill segments for this service agreement and bill, ordered by end
                        // date descending (-1), so the first row is the latest segment.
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
                        // An empty result reports the no-bill-segment message for the account.
                        if (isNull(extractLatestBillSegment.firstRow())) {
                            addError(MessageRepository.noBsegExistsforAccount(account.getId().getIdValue()));
                        }

                        int count = 0;
                        boolean checkPreviousBucketFilledByBillSeg = false;
                        List<QueryResultRow> bsegIdResultRows = extractLatestBillSegment.list();
                        // The first-billing branch runs only when list() returns null. An empty
                        // list takes this branch, and the loop body simply does not run.
                        if (notNull(bsegIdResultRows)) {
                            logger.info("into the normal billing scenario");
                            outerloop:
                            for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {

                                BillSegment bseg = ((BillSegment_Id) bsegIdResultRow.get("bsegId")).getEntity();

                                BillSegmentRegisterReads bsegRegisterReads = bseg.getRegisterReads();
                                ArrayList<BillSegmentRegisterRead> bsegRegReadList = new ArrayList<>();
                                for (BillSegmentRegisterRead bsegRegisterRead : bsegRegisterReads) {
                                    bsegRegReadList.add(bsegRegisterRead);
                                }
                                // Each segment's register reads are ordered latest end date first
                                // before they are processed.
                                if (bsegRegReadList.size() > 0)
                                    Collections.sort(bsegRegReadList, new BillSegmentRegisterReadSort());
                                // registerCount counts non-system-estimate reads across the whole
                                // request, starting at 1. The loop stops once that count passes
                                // the meter configuration's register count. With 3 registers,
                                // reads one to three raise it to 4. The fourth regular read then
                                // sees 3 < 4, sets the flag and, if every read so far was regular,
                                // leaves both loops. Before it leaves, that fourth read has
                                // already overwritten the pREV fields and pREVREADDT, but it adds
                                // no current or previous read entry.
                                int registerCount = 1;
                                Bool isHavingAllRegularReadTypes = Bool.TRUE;
                                for (BillSegmentRegisterRead bsegRegisterRead : bsegRegReadList) {
                                    // The missing end reading is reported here. The next line
                                    // dereferences the same reading.
                                    if (isNull(bsegRegisterRead.getEndRegisterReadingId().getEntity())) {
                                        addError(MessageRepository.sbmEndRegReadOfBSegRegReadNull(account.getId().getIdValue()));
                                    }
                                    regRdTypLookup = ((RegisterRead) bsegRegisterRead.getEndRegisterReadingId().getEntity()).getReadType();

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
                                        // This is overwritten for every provisional read, so it
                                        // ends at the end date of the last one processed. Because
                                        // of the descending sort, that is the earliest of them.
                                        provisionalReadDt=bsegRegisterRead.getEndReadDateTime().toString(dateFormat);
                                    } else if (!(regRdTypLookup.equals(ReadTypeLookup.constants.SYSTEM_ESTIMATE))) {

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
                                        // The estimate lookup runs at most until it first returns
                                        // rows. It runs only when the end reading is a system
                                        // estimate or a billing-forced read, and it uses that
                                        // reading's meter read as the starting point.
                                        if (regListSysEstimate == false) {
                                            if (regRdTypLookup.isSystemEstimate() || regRdTypLookup.isBillingForce()) {
                                                regReadDetails = getCurrMRForSystemEstimate(meterConfiguration_Id, ((RegisterRead) bsegRegisterRead.getEndRegisterReadingId().getEntity()).getMeterRead().getId());
                                            }
                                        }
                                        // Once one lookup returns rows, regListSysEstimate stays
                                        // true for the rest of the call. regReadDetails is cleared
                                        // after its rows are written. So the estimate rows reach
                                        // currentReadList once, and later reads in this call add
                                        // no current-read entries of their own.
                                        if (regReadDetails.size() > 0)
                                            regListSysEstimate = true;


                                        // pREVREADDT takes the start date of the last regular read
                                        // processed. It later becomes the "from" date of the
                                        // period description.
                                        pREVREADDT = bsegRegisterRead.getStartReadDateTime().toString(dateFormat);
                                        // A meter configuration with n registers accepts n regular
                                        // reads. The next one sets
                                        // checkPreviousBucketFilledByBillSeg.
                                        if (((RegisterRead) bsegRegisterRead.getEndRegisterReadingId().getEntity()).getRegister().getMeterConfiguration().getRegisters().size() < registerCount) {
                                            checkPreviousBucketFilledByBillSeg = true;
                                            // The loop ends early only if no provisional
                                            // (system-estimate) read has been seen in this
                                            // segment.
                                            if (isHavingAllRegularReadTypes.equals(Bool.TRUE)) break outerloop;
                                        } else {
                                            registerCount++;
                                        }
                                    }

                                    RegisterRead_Id registerRead_Id = bsegRegisterRead.getEndRegisterReadingId();
                                    // With estimate rows in use, the current meter read comes from
                                    // the estimate lookup; otherwise it is the end reading's own
                                    // meter read.
                                    if (regListSysEstimate) {
                                        currMeterRead = getCurrMeterReadForSystemEstimate(meterConfiguration_Id, ((RegisterRead) bsegRegisterRead.getEndRegisterReadingId().getEntity()).getMeterRead().getId());
                                    } else {
                                        currMeterRead = ((RegisterRead) registerRead_Id.getEntity()).getMeterRead().getId();
                                    }

                                    preMeterReadDttm = bsegRegisterRead.getStartReadDateTime();

                                    if (regListSysEstimate) {
                                        for (QueryResultRow regReadrow : regReadDetails) {
                                            RegisterRead_Id regReadId = (RegisterRead_Id) regReadrow.get("regreadId");
                                            UnitOfMeasure uomCD = (UnitOfMeasure) regReadrow.get("uomCD");
                                            BigDecimal regReading = (BigDecimal) regReadrow.get("regReading");

                                            DataElement pAltLineElement = currentReadList.newDataElement();
                                            pAltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.UOM_CD, uomCD.getId().getIdValue().trim());
                                            pAltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.REG_READING, regReading);
                                            pAltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.READING_DTTM, bsegRegisterRead.getEndReadDateTime());
                                            pAltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.READ_SEQ, (((RegisterRead) regReadId.getEntity()).getSeq()));
                                        }

                                        regReadDetails.clear();
                                    } else {
                                        DataElement pAltLineElement = currentReadList.newDataElement();
                                        pAltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.UOM_CD, bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim());
                                        pAltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.REG_READING,new BigDecimal(bsegRegisterRead.getEndRegisterReading().toString()));
                                        pAltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.READING_DTTM, bsegRegisterRead.getEndReadDateTime());
                                        pAltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_CURR_READ_DETAILS.READ_SEQ, (((RegisterRead) bsegRegisterRead.getEndRegisterReadingId().getEntity()).getSeq()));
                                    }
                                    // Previous-read entries are written only for cumulative units;
                                    // KW and KVA are left out.
                                    if (!bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KW") && !bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVA")) {

                                        DataElement pA2ltLineElement = prevReadList.newDataElement();
                                        pA2ltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_PREV_READ_DETAILS.UOM, bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim());
                                        pA2ltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_PREV_READ_DETAILS.READING_LBL, bsegRegisterRead.getStartRegisterReading().toString());

                                        // The previous-read date comes from billSegment, the
                                        // segment chosen earlier by getBsegVal, not from the
                                        // segment in this loop. Every entry therefore gets the
                                        // same date.
                                        DateTime readDate=getstreadDttm(billSegment);
                                        logger.info(new StringBuilder().append("read dttm >>>>>>>>>>>>>>>>").append(readDate).toString());
                                        pA2ltLineElement.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.list_PREV_READ_DETAILS.READING_DTTM, readDate);
                                    }
                                }
                                // count advances once per segment, which limits provisional
                                // capture to the first, latest segment.
                                count++;
                            } //outer for
                        } else {
                            logger.info("into the first billing scenario");
                            // First billing: current readings and pREV values both come from the
                            // start meter read of the service agreement / service point link. The
                            // link must exist, because firstRow() is dereferenced without a check.
                            Query<ServiceAgreementServicePoint> extractServiceAgreementServicePoint = createQuery("" +
                                    "from ServiceAgreementServicePoint sasp " +
                                    "where sasp.serviceAgreement=:sa and sasp.servicePoint=:sp ");
                            extractServiceAgreementServicePoint.bindEntity("sa", (SimpleKeyedBusinessEntity) utilitySAId.getEntity());
                            extractServiceAgreementServicePoint.bindEntity("sp", (SimpleKeyedBusinessEntity) new ServicePoint_Id(servicePointd).getEntity());
                            ServiceAgreementServicePoint_Id saspId = extractServiceAgreementServicePoint.firstRow().getId();
                            ServiceAgreementServicePoint sasp = saspId.getEntity();
                            MeterReadRegisterReads meterRegReads = ((MeterRead) sasp.getStartMeterReadId().getEntity()).getRegisterReads();
                            //getting current meter read id
                            currMeterRead = ((MeterRead) sasp.getStartMeterReadId().getEntity()).getId();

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
                                // All registers belong to one meter read, so every pass sets the
                                // same date.
                                pREVREADDT = meterRegRead.getMeterRead().getReadDateTime().toString(dateFormat);
                                logger.info(new StringBuilder().append("Previous Read DTTM >>>>>>>>> ").append(pREVREADDT).toString());
                            }
                        }


                        String bookNo = "";
                        String consSCNumber = "";
                        BigDecimal sancLoad = getSanctionLoad(utilitySAId.getIdValue().trim());
                        logger.info(new StringBuilder().append("sanction load value is:").append(sancLoad).toString());
                        String meterReadRem = "";

                        // meterReadRem stays empty, so MR_REM is "/" followed by the MF. For
                        // example, an MF of 2 gives "/2".
                        MeterReaderRemark_Id mtrRemarkId = new MeterReaderRemark_Id("OK");

                        String newMeterStMFConactVal = "";
                        boolean isConsSCNumberFound = false;
                        BigDecimal bounceChkAmt = BigDecimal.ZERO;

                        CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("PAYREB");

                        String billCharVal = "";
                        // Defaults are zero in INR, so the output fields always carry an amount
                        // even when there is no rebate or payment.
                        Money rebateAmtVal = new Money( BigDecimal.ZERO, new Currency_Id("INR"));
                        Money last_Pay_Amt_Ret = new Money( BigDecimal.ZERO, new Currency_Id("INR"));
                        Date last_Pay_Date_Ret = null;

                        String billMonth = String.valueOf(((Bill) billEntity).getBillDate().getMonth());
                        String billYear = Integer.toString(((Bill) billEntity).getBillDate().getYear());
                        String BillMonthYear = billMonth.concat("/").concat(billYear);

                        // billFromDate comes from pREVREADDT. One of the reading paths above must
                        // have set it, because concat is called on it.
                        String billFromDate = pREVREADDT;
                        String billToDate = ((Bill) billEntity).getBillDate().toString(dateFormat);
                        String periodDesc = billFromDate.concat(" -to- ").concat(billToDate);

                        // The STOP_DT value is the due date plus 7 days.
                        Date discDt = ((Bill) billEntity).getDueDate().addDays(7);

                        Set<AccountCharacteristic> acctChar = account.getCharacteristics().asSet();
                        for (AccountCharacteristic acctCharRow : acctChar) {
                            if ((acctCharRow.getId().getCharacteristicTypeId().getIdValue().trim().equals("BOOKNO"))) {
                                bookNo = acctCharRow.getAdhocCharacteristicValue();
                                break;
                            }
                        }
                        logger.info(new StringBuilder().append("bookNO number  is: ").append(bookNo).toString());

                        // The consumer number comes from the main customer's SERVCENO id, or from
                        // KNO when there is no SERVCENO. isConsSCNumberFound is not reset between
                        // persons, so once it is found, later main customers skip the KNO search.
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

                        BigDecimal mfFactor = getMF(mtrConfigId);
                        newMeterStMFConactVal = meterReadRem.concat("/").concat(mfFactor.toString());
                        logger.info(new StringBuilder().append("value of the meter read remark and MF factor is: ").append(newMeterStMFConactVal).toString());

                        BigDecimal totBillMon = getSQIValue(billEntity.getId(), utilitySAId, "FC");
                        // toBigInteger drops the fraction, so an FC value of 2.9 gives 2 months.
                        BigInteger totalBillMonths = totBillMon.toBigInteger();

                        // The bounce cheque amount covers the span from the previous read date to
                        // the bill date, and is computed only when a previous read date-time is
                        // known.
                        if (notNull(preMeterReadDttm))
                            bounceChkAmt = getbounceChqAmt(((Bill) billEntity).getAccount().getId(), preMeterReadDttm.getDate(), ((Bill) billEntity).getBillDate());

                        Money totcreDebtAmt = getDebtCredtAmt(billEntity.getId());
                        Money prevYearLPC = Money.ZERO;
                        Money currYearLPC = newLpscCalculculate(billEntity.getId());
                        if (notNull(characteristicType_Id.getEntity())) {
                            billCharVal = getBillCharVal((CharacteristicType) characteristicType_Id.getEntity(), billEntity);
                        }
                        if(StringUtilities.notEmptyOrBlank(billCharVal))
                        {
                            // The PAYREB value must parse as a decimal number. It becomes the
                            // rebate in INR.
                            rebateAmtVal = new Money(new BigDecimal(billCharVal), new Currency_Id("INR"));
                        }

                        // Amount payable within the due date is total payable minus rebate. For
                        // example, 1000 payable with a 25 rebate gives 975. amountRet must contain
                        // totalPayableAmount.
                        Money amtPayWithinDueDt = amountRet.get("totalPayableAmount").subtract(rebateAmtVal);
                        HashMap<String, Object> lasy_Pay_Val = getLastPaymentDateandAmount(billEntity);
                        // Without a last payment, the amount stays zero INR and the date stays
                        // null.
                        if (!lasy_Pay_Val.isEmpty()) {
                            last_Pay_Amt_Ret = (Money) lasy_Pay_Val.get("payAmt");
                            last_Pay_Date_Ret = (Date) lasy_Pay_Val.get("payDt");
                        }

                        Map<String, Money> bsegCaLinesValue = getBsegCalLineVal(billEntity, utilitySAId);
                        Map<String, BigDecimal> meterChangeUnits = getMeterChangedAssesdUnits((ServicePoint) new ServicePoint_Id(servicePointd).getEntity());

                        getBillCharTypeValue(billEntity, root);


                        setNewTarifBillAmountFileds(amountRet.get("totalBilledAmount"), bsegCaLinesValue.get("CROSSSUBSIDY"), bsegCaLinesValue.get("PWTREBATE"), root);


                        // CHAR_FLD7 is CROSSSUBSIDY + PWTREBATE + TARIFFSUBSIDY + RCSEQVALAMT. For
                        // example, 10 + 5 + 3 + 2 = 20. All four keys must be present in the map.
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
                        // DFLT_AMT is the sum of the ELECTDUTYCH and ELECTDUTYOLD amounts. For
                        // example, 40 + 6 gives 46.
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.DFLT_AMT, ((bsegCaLinesValue.get("ELECTDUTYCH")).add(bsegCaLinesValue.get("ELECTDUTYOLD"))));
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.PENALTY_PF_AMT, bsegCaLinesValue.get("LOWPFCH"));
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.OTHER_AMT, bsegCaLinesValue.get("PWTREBATE"));


                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CHAR_FLD7,cross.toString());
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CHEK_AMT, bounceChkAmt);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.OTH_CR_AMT, totcreDebtAmt);
                        // LPC_AMOUNT is always zero, because prevYearLPC is never reassigned.
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.LPC_AMOUNT, prevYearLPC.getAmount());
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.LPC_AMT, currYearLPC);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.REBATE_AMT, rebateAmtVal);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.AMTDUEDT, amtPayWithinDueDt.getAmount());
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.CMLAST_PAY_AMT, last_Pay_Amt_Ret);
                        root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.PAY_DT, last_Pay_Date_Ret);


                        return root;
                    } else {
                        logger.info("unmeter account");

                        String billMonth1 = String.valueOf(((Bill) billEntity).getBillDate().getMonth());
                        String billYear1 = Integer.toString(((Bill) billEntity).getBillDate().getYear());

                        // An unmetered bill is returned only when its bill date falls in the
                        // current system month and year. The comparison is done on the string
                        // forms of the numbers. Otherwise the request fails with UDDD_FLD_10 set
                        // to "true".
                        if (billMonth1.equalsIgnoreCase(String.valueOf((getSystemDateTime().getDate().getMonth())))&&billYear1.equalsIgnoreCase(String.valueOf(getSystemDateTime().getDate().getYear()))) {
                            logger.info("meter account");

                            // Same success marker as the metered branch.
                            root.put(CmBillInfoForMOBServiceRevised_Gen.STRUCTURE.UDDD_FLD_10, "false");
                            Date dueDate = billEntity.getDueDate();
                            Account account = billEntity.getAccount();
                            // The unmetered branch finds the service point through spQueryCon
                            // instead of the meter configuration lookup.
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

                                    if (StringUtilities.isBlankOrNull(address)) {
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
                                        PersonAddressOverride perOver = (PersonAddressOverride) new PersonAddressOverride_Id(acctPer).getEntity();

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
                                    personName = ((PersonName) personName_Id.getEntity()).getEntityName();

                                }
                            }
                            addExtraInfo(account.getId().getIdValue(), servicePointd, personid.getId().getIdValue(), root);

                            logger.info(new StringBuilder().append("person sddress is:").append(address).toString());
                            logger.info(new StringBuilder().append("person name is:").append(personName).toString());

                            //get category type and sub category type
                            CharacteristicType_Id characteristicTypeForSA_Id1 = new CharacteristicType_Id("CMSTCD");
                            CharacteristicType_Id characteristicTypeForSA_Id2 = new CharacteristicType_Id("PUROFSUP");
                            ServiceAgreement_Id utilitySAId = isActiveAndEnergySa(account.getId());
                            if (notNull(utilitySAId)) {
                                if (notNull(characteristicTypeForSA_Id1.getEntity())) {
                                    categoryType = ccbUtils.getServiceAgreementCharacteristicValue((ServiceAgreement) utilitySAId.getEntity(), (CharacteristicType) characteristicTypeForSA_Id1.getEntity());
                                }

                                if (notNull(characteristicTypeForSA_Id2.getEntity())) {
                                    suppyType = ccbUtils.getServiceAgreementCharacteristicValue((ServiceAgreement) utilitySAId.getEntity(), (CharacteristicType) characteristicTypeForSA_Id2.getEntity());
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
                            String discom = account.getDivisionId().getIdValue();
                            Premise_Id premise_Id = ((ServiceAgreement) utilitySAId.getEntity()).getPremiseId();
                            Premise saPremise = ((Premise) premise_Id.getEntity());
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

                            String billMonth = String.valueOf(((Bill) billEntity).getBillDate().getMonth());
                            String billYear = Integer.toString(((Bill) billEntity).getBillDate().getYear());
                            String BillMonthYear = billMonth.concat("/").concat(billYear);

                            String billFromDate = "";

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
                                // Only the first row is read, which is the latest segment, and its
                                // start date becomes the period's "from" date. Without any row,
                                // the period starts with an empty "from" date.
                                for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {

                                    BillSegment bseg = ((BillSegment_Id) bsegIdResultRow.get("bsegId")).getEntity();

                                    billFromDate = bseg.getStartDate().toString(dateFormat);
                                    break;
                                }
                            }
                            String billToDate = ((Bill) billEntity).getBillDate().toString(dateFormat);
                            String periodDesc = billFromDate.concat(" -to- ").concat(billToDate);

                            Date discDt = ((Bill) billEntity).getDueDate().addDays(7);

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

                            // In the unmetered branch nothing in this call sets preMeterReadDttm.
                            // The bounce cheque amount therefore depends on a value left by an
                            // earlier call on the same instance, or stays zero.
                            if (notNull(preMeterReadDttm))
                                bounceChkAmt = getbounceChqAmt(((Bill) billEntity).getAccount().getId(), preMeterReadDttm.getDate(), ((Bill) billEntity).getBillDate());

                            Money totcreDebtAmt = getDebtCredtAmt(billEntity.getId());
                            Money prevYearLPC = Money.ZERO;
                            Money currYearLPC = newLpscCalculculate(billEntity.getId());
                            if (notNull(characteristicType_Id.getEntity())) {
                                billCharVal = getBillCharVal((CharacteristicType) characteristicType_Id.getEntity(), billEntity);
                            }
                            if(StringUtilities.notEmptyOrBlank(billCharVal))
                            {
                                rebateAmtVal = new Money(new BigDecimal(billCharVal), new Currency_Id("INR"));
                            }

                            // Same rule as the metered branch: total payable minus rebate.
                            Money amtPayWithinDueDt = amountRet.get("totalPayableAmount").subtract(rebateAmtVal);
                            HashMap<String, Object> lasy_Pay_Val = getLastPaymentDateandAmount(billEntity);
                            if (!lasy_Pay_Val.isEmpty()) {
                                last_Pay_Amt_Ret = (Money) lasy_Pay_Val.get("payAmt");
                                last_Pay_Date_Ret = (Date) lasy_Pay_Val.get("payDt");
                            }
                            Map<String, Money> bsegCaLinesValue = getBsegCalLineVal(billEntity, utilitySAId);
                            getMeterChangedAssesdUnits((ServicePoint) new ServicePoint_Id(servicePointd).getEntity());

                            getBillCharTypeValue(billEntity, root);


                            setNewTarifBillAmountFileds(amountRet.get("totalBilledAmount"), bsegCaLinesValue.get("CROSSSUBSIDY"), bsegCaLinesValue.get("PWTREBATE"), root);


                            // Same sum as the metered branch: the four keys must be present.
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
                            // Reached when an unmetered bill is not dated in the current month and
                            // year.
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

        // Returned as-is for a missing bill, an incomplete bill, or the failures above that do not
        // return early.
        return root;
    }
}
