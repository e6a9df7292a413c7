/*
 * Assembles, for one completed bill named by BILL_ID in the page header, a DataElement holding
 * several groups of data: the main customer's name and address, service agreement and bill
 * characteristics, billed units, current and previous register reads, amounts, charge lines,
 * payment figures and meter-change assessed units. read drives the whole flow and calls the
 * helpers, which either query the database or dispatch the CMGetCurrBillAmt and CMBLCONSUM
 * business services. The fields pREVKWH, pREVKVAH, pREVKVA, pREVPF, pREVREADDT, currMeterRead and
 * preMeterReadDttm carry state between steps. read's register-read loops fill them, and later
 * steps of read and getMeterChangedAssesdUnits consume them, so that order must hold.
 */
package com.norritec.cm.domain.interfaces;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterReads;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristics;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.cm.api.lookup.MeterStatusLookup;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmBillInfoForMOBService extends CmBillInfoForMOBService_Gen {
	Logger logger = LoggerFactory.getLogger(CmBillInfoForMOBService.class);
	/**
	 * Created anew at the start of each read call, before it is used to read the service agreement
	 * characteristic values.
	 */
	private CCBUtils ccbUtils = null;
	/**
	 * read declares a local root of the same name, and that local is the element read fills and
	 * returns.
	 */
	DataElement root = new DataElement();
	String accountId = null;
	String badgeNbr = null;
	/**
	 * Previous register readings as decimal strings, one per unit of measure; KW readings are kept
	 * in pREVKVA as well. read sets them from the end readings of non-estimated bill segment
	 * reads, or from the start meter read on a first bill. getMeterChangedAssesdUnits may
	 * overwrite them from an install read and then parses pREVKWH and pREVKVAH with new
	 * BigDecimal, so those two must hold numeric text before that step.
	 */
	String pREVKWH = null;
	String pREVKVAH = null;
	String pREVKVA = null;
	String pREVPF = null;
	/**
	 * Holds the start read date of a non-estimated bill segment read, or the start meter read date
	 * on a first bill, as dd-MM-yyyy text; it opens PERIOD_DESCR.
	 */
	String pREVREADDT = null;
	Date billAfterDate = null;
	/**
	 * End readings of system-estimated reads found in the newest frozen bill segment, kept as
	 * strings per unit of measure. provisionalReadDt holds that read's end date as dd-MM-yyyy text
	 * and starts as an empty string rather than null.
	 */
	String provisionalKWH = null;
	String provisionalKVAH = null;
	String provisionalKVA = null;
	String provisionalPF = null;
	String provisionalReadDt = "";
	String errorMsg = null;
	/**
	 * read declares its own forSpace of comma plus space, and that is the separator its address
	 * building uses; this field holds a bare comma.
	 */
	String forSpace = ",";
	String personAddress = null;
	String personName = "";
	/**
	 * Read type of the end register read that read is currently examining; it is reassigned for
	 * every bill segment register read.
	 */
	private ReadTypeLookup regRdTypLookup;
	/**
	 * Meter read whose remarks feed MR_REM. read sets it to the meter read behind each processed
	 * bill segment end read, so it ends on the last one processed, or to the start meter read on a
	 * first bill. The remark step dereferences it, so one of those branches must assign it first.
	 */
	MeterRead_Id currMeterRead = null;
	/**
	 * Start read date and time of the last bill segment register read that read processed. It
	 * stays null on a first bill, and then no bounced cheque amount is looked up, so CHEK_AMT
	 * stays zero.
	 */
	DateTime preMeterReadDttm = null;

	/**
	 * Does its work only when the bill named in the header exists and its status is complete;
	 * otherwise it returns an element holding just the three empty lists. The steps run in a fixed
	 * order: address and name, characteristics, service calls for amounts and billed units, and
	 * then the bill segment reads, which fill the shared previous-read fields. After those come
	 * period text, remarks, amounts and getMeterChangedAssesdUnits, which relies on those fields.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("Into the read method");
		DataElement root = new DataElement();
		// One format, day-month-year with dashes, is used for every date turned into text here:
		// previous and provisional read dates and the end of the billing period.
		DateFormat dateFormat = new DateFormat("dd-MM-yyyy");
		DataElement bUnitElement = null;
		// The three output lists are created before the completeness check, so they exist in the
		// returned element even when the bill is skipped.
		ItemList<DataElement> billedUnitList = root.newList(STRUCTURE.list_billedUnitsDetails.name);
		ItemList<DataElement> currentReadList = root.newList(STRUCTURE.list_CURR_READ_DETAILS.name);
		ItemList<DataElement> prevReadList = root.newList(STRUCTURE.list_PREV_READ_DETAILS.name);
		ccbUtils = new CCBUtils();
		// address starts as a single space. The first non-blank address line replaces it, but when
		// address1 is blank and address2 is A2, the text becomes " A2, " with a leading space.
		String address = " ";
		String personName = "";
		String categoryType = "";
		String suppyType = "";
		String personLoadSectionaed = "";
		String forSpace = ", ";
		String billBasis = "";
		// The raw header string is kept alongside the id, because the billed-units loop compares
		// it, trimmed, with each row's billNumber.
		String BillId = getInputHeader().get(STRUCTURE.HEADER.BILL_ID);
		Bill_Id billId = new Bill_Id(BillId);
		Bill billEntity = billId.getEntity();
        if (notNull(billEntity) && billEntity.getBillStatus().isComplete()) {
        	logger.info("after the bill is completed");
    		Date dueDate = billEntity.getDueDate();
    		Account account = billEntity.getAccount();
			// Both lines run the same query through getMtrConfigTypeCd, which reads the first row
			// for the account's installed meter configuration (no removal date); the account needs
			// such a row for these values to exist.
			String mtrConfigId= getMtrConfigTypeCd(account.getId().getIdValue().trim()).get("meterConfigId").toString();
			String servicePointd = getMtrConfigTypeCd(account.getId().getIdValue().trim()).get("servicePointID").toString();
			MeterConfiguration_Id meterConfiguration_Id = new MeterConfiguration_Id(mtrConfigId);
			// Only persons flagged as main customer contribute. With several, a later one replaces
			// the name and, when its first address line is set, restarts the address.
			Set<AccountPerson> personSet = account.getPersons().asSet();
			Iterator<AccountPerson> accPerItr = personSet.iterator();
			while (accPerItr.hasNext()) {
				AccountPerson acctPer = accPerItr.next();
				if (acctPer.getIsMainCustomer().isTrue()) {
					// The address is made of the person's four lines, city, postal code and state,
					// each followed by comma and space when not blank, and then the country id
					// with no separator. For example, lines A1 and A2 plus country X give "A1, A2,
					// X".
					if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress1())) {
						address = acctPer.fetchIdPerson().getAddress1().concat(forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress2())) {
						address = address.concat(acctPer.fetchIdPerson().getAddress2()).concat(forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress3())) {
						address = address.concat(acctPer.fetchIdPerson().getAddress3()).concat(forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress4())) {
						address = address.concat(acctPer.fetchIdPerson().getAddress4()).concat(forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getCity())) {
						address = address.concat(acctPer.fetchIdPerson().getCity()).concat(forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getPostal())) {
						address = address.concat(acctPer.fetchIdPerson().getPostal()).concat(forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getState())) {
						address = address.concat(acctPer.fetchIdPerson().getState()).concat(forSpace);
					}
					if (notNull(acctPer.fetchIdPerson().getCountryId())
							&& StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getCountryId().getIdValue())) {
						address = address.concat(acctPer.fetchIdPerson().getCountryId().getIdValue());
					}
					// Falls back to the account's mailing premise address, built in the same
					// order, when the person fields left the address blank or null.
					if (StringUtilities.isBlankOrNull(address) && notNull(acctPer.fetchIdAccount().fetchMailingPremise())) {
						if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress1())) {
							address = acctPer.fetchIdAccount().fetchMailingPremise().getAddress1().concat(forSpace);
						}
						if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress2())) {
							address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getAddress2()).concat(forSpace);
						}
						if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress3())) {
							address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getAddress3()).concat(forSpace);
						}
						if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress4())) {
							address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getAddress4()).concat(forSpace);
						}
						if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getCity())) {
							address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getCity()).concat(forSpace);
						}
						if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getPostal())) {
							address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getPostal()).concat(forSpace);
						}
						if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getState())) {
							address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getState()).concat(forSpace);
						}
						if (notNull(acctPer.fetchIdAccount().fetchMailingPremise().getCountryId())
								&& StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getCountryId().getIdValue())) {
							address = address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getCountryId().getIdValue());
						}
					}
	
					// Second fallback: the account person's address override, built in the same
					// order again, used only when both earlier sources gave a blank address.
					if (StringUtilities.isBlankOrNull(address)) {
						PersonAddressOverride_Id perAddOver = new PersonAddressOverride_Id(acctPer);
	
						PersonAddressOverride perOver = perAddOver.getEntity();
	
						if (StringUtilities.notEmptyOrBlank(perOver.getAddress1())) {
							address = perOver.getAddress1().concat(forSpace);
						}
						if (StringUtilities.notEmptyOrBlank(perOver.getAddress2())) {
							address = address.concat(perOver.getAddress2()).concat(forSpace);
						}
						if (StringUtilities.notEmptyOrBlank(perOver.getAddress3())) {
							address = address.concat(perOver.getAddress3()).concat(forSpace);
						}
						if (StringUtilities.notEmptyOrBlank(perOver.getAddress4())) {
							address = address.concat(perOver.getAddress4()).concat(forSpace);
						}
						if (StringUtilities.notEmptyOrBlank(perOver.getCity())) {
							address = address.concat(perOver.getCity()).concat(forSpace);
						}
						if (StringUtilities.notEmptyOrBlank(perOver.getPostal())) {
							address = address.concat(perOver.getPostal()).concat(forSpace);
						}
						if (StringUtilities.notEmptyOrBlank(perOver.getState())) {
							address = address.concat(perOver.getState()).concat(forSpace);
						}
						if (notNull(perOver.getCountryId()) && StringUtilities.notEmptyOrBlank(perOver.getCountryId().getIdValue())) {
							address = address.concat(perOver.getCountryId().getIdValue());
						}
					}

					// The name comes from the person's name row with sequence 1.
					PersonName_Id personName_Id = new PersonName_Id(acctPer.fetchIdPerson(), BigInteger.ONE);
					personName = personName_Id.getEntity().getEntityName();
	
				}
			}
			logger.info("person sddress is:" + address);
			logger.info("person name is:" + personName);
			// Both service agreement characteristics are read only when the energy agreement was
			// found and the characteristic type exists; otherwise categoryType and suppyType stay
			// empty strings.
			CharacteristicType_Id characteristicTypeForSA_Id1 = new CharacteristicType_Id("CMSTCD");
			CharacteristicType_Id characteristicTypeForSA_Id2 = new CharacteristicType_Id("PUROFSUP");
			// Returns null, after adding an error, unless the account has exactly one active
			// agreement of service type E in its division.
			ServiceAgreement_Id utilitySAId = isActiveAndEnergySa(account.getId());
			if (notNull(utilitySAId)) {
				if (notNull(characteristicTypeForSA_Id1.getEntity())) {
					categoryType = ccbUtils.getServiceAgreementCharacteristicValue(utilitySAId.getEntity(),
							characteristicTypeForSA_Id1.getEntity());
				}
				if (notNull(characteristicTypeForSA_Id2.getEntity())) {
					suppyType = ccbUtils.getServiceAgreementCharacteristicValue(utilitySAId.getEntity(),
							characteristicTypeForSA_Id2.getEntity());
				}
			}
			// The first three types are alternatives: getAdhocCharactersticValue returns the
			// trimmed ad hoc value of whichever of them it meets first among the bill's
			// characteristics. The fourth type is read as a predefined value.
			CharacteristicType_Id characteristicType_Id1 = new CharacteristicType_Id("PNSLOAD");
			CharacteristicType_Id characteristicType_Id2 = new CharacteristicType_Id("PNSLBHP");
			CharacteristicType_Id characteristicType_Id3 = new CharacteristicType_Id("PNSLKVA");
			CharacteristicType_Id characteristicType_Id4 = new CharacteristicType_Id("BILLTYPE");
			if (notNull(billEntity)) {
				if (notNull(characteristicType_Id1.getEntity()) && notNull(characteristicType_Id2.getEntity())
						&& notNull(characteristicType_Id3.getEntity())) {
					personLoadSectionaed = getAdhocCharactersticValue(characteristicType_Id1, characteristicType_Id2,
							characteristicType_Id3, billEntity);
				}
				if (notNull(characteristicType_Id4)) {
					billBasis = getPreDefinedCharactersticValue(characteristicType_Id4, billEntity);
				}
			}
			// getAmountVal returns a map keyed totalBilledAmount, totalPayableAmount,
			// currMonthArrear and billCorrection, which the puts below read by name. Both service
			// helpers receive root so that, if their business service call throws, they can record
			// FAILURE and the exception message on it.
			HashMap<String, Money> amountRet = getAmountVal(account.getId(), billEntity.getId(), root);
			List<Element> eleList = getBilledUnits(account.getId(), root, billEntity.getId());
			root.put(STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.SUCCESS);
			root.put(STRUCTURE.BILL_ID, BillId);
			root.put(STRUCTURE.ACCT_ID, account.getId().getIdValue().trim());
			root.put(STRUCTURE.COMPLETE_DTTM, billEntity.getCompletedDatetime());
			root.put(STRUCTURE.DUE_DT, dueDate);
			root.put(STRUCTURE.ENTITY_NAME, personName);
			root.put(STRUCTURE.ADDRESS, address);
			// The meter status comes from the meter behind the configuration found by
			// getMtrConfigTypeCd, not from the service agreement.
			root.put(STRUCTURE.MTR_STATUS_FLG, meterConfiguration_Id.getEntity().getMeter().getMeterStatus());
			if (StringUtilities.notEmptyOrBlank("personLoadSectionaed")) {
				root.put(STRUCTURE.ADHOC_CHAR_VAL, personLoadSectionaed);
			}
			if (StringUtilities.notEmptyOrBlank("categoryType")) {
				root.put(STRUCTURE.CHAR_FLD1, categoryType);
			}
			if (StringUtilities.notEmptyOrBlank("suppyType")) {
				root.put(STRUCTURE.CHAR_FLD2, suppyType);
			}
			if (StringUtilities.notEmptyOrBlank("billBasis")) {
				root.put(STRUCTURE.CHAR_FLD3, billBasis);
			}
			root.put(STRUCTURE.BILL_AMT, amountRet.get("totalBilledAmount"));
			root.put(STRUCTURE.PAY_AMT, amountRet.get("totalPayableAmount"));
	
			root.put(STRUCTURE.ARREAR_LAST_BILL, amountRet.get("currMonthArrear"));
			root.put(STRUCTURE.CR_THR_AMT, amountRet.get("billCorrection"));
	
			root.put(STRUCTURE.BILL_STAT_FLG, billEntity.getBillStatus());
			root.put(STRUCTURE.MTR_CONFIG_ID, meterConfiguration_Id.getIdValue().trim());
			// For each unit of measure, the total counters hold how many billed-unit rows exist
			// and the loop counters how many have been processed, so that one output entry is
			// written after the last row of that unit.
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
	
			{
	
				// First pass: counts all rows per unit (KVAH, KWH, KVA, KW) whatever their bill
				// number; rows with any other unit are ignored here and in the second pass.
				if (eleList.size() > 0) {
					for (Element rowelement : eleList) {
						if (rowelement.elementText("unitOfMeasure").equals("KVAH")) {
							totalKVAHCounter = totalKVAHCounter + 1;
						} else if (rowelement.elementText("unitOfMeasure").equals("KWH")) {
							totalKWHCounter = totalKWHCounter + 1;
						} else if (rowelement.elementText("unitOfMeasure").equals("KVA")) {
							totalKVACounter = totalKVACounter + 1;
						} else if (rowelement.elementText("unitOfMeasure").equals("KW")) {
							totalKWCounter = totalKWCounter + 1;
						}
	
					}
	
					logger.info("total KVAH element are/is" + totalKVAHCounter);
					logger.info("total KWH element are/is" + totalKWHCounter);
					logger.info("total KVA element are/is" + totalKVACounter);
					logger.info("total KW element are/is" + totalKWCounter);
					// Second pass: rows for this bill are summed for KWH and KVAH and reduced to
					// their maximum for KVA and KW. An entry is added when a unit's loop counter
					// equals its total, so a unit gets an entry only if all its rows carry this
					// bill's number. Example: KWH rows 120 and 80 give one entry of 200, and KVA
					// rows 45 and 52 give one entry of 52.
					for (Element row : eleList) {
						counter = counter + 1;
	
						String biledUnits = row.elementText("billedUnits");
						String biledUOM = row.elementText("unitOfMeasure");
						String billNumber = row.elementText("billNumber");
						if (StringUtilities.notEmptyOrBlank(billNumber) && billNumber.trim().equals(BillId.trim())) {
							// billedUnits must be numeric text, since it is parsed into a
							// BigDecimal.
							BigDecimal billedUnit = new BigDecimal(biledUnits);
							if (biledUOM.equals("KWH")) {
								billedUnitKWH = billedUnitKWH.add(billedUnit);
								loopKWHCounter = loopKWHCounter + 1;
								logger.info("loop for KWH" + loopKWHCounter);
								if (loopKWHCounter == totalKWHCounter) {
									bUnitElement = billedUnitList.newDataElement();
									bUnitElement.put(STRUCTURE.list_billedUnitsDetails.UOM_CD, "KWH");
									bUnitElement.put(STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitKWH);
								}
							} else if (biledUOM.equals("KVAH")) {
								billedUnitKVAH = billedUnitKVAH.add(billedUnit);
								loopKVAHCounter = loopKVAHCounter + 1;
								logger.info("loop for KVAH" + loopKVAHCounter);
								if (loopKVAHCounter == totalKVAHCounter) {
									bUnitElement = billedUnitList.newDataElement();
									bUnitElement.put(STRUCTURE.list_billedUnitsDetails.UOM_CD, "KVAH");
									bUnitElement.put(STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitKVAH);
								}
							} else if (biledUOM.equals("KVA")) {
								// compareTo returning 1 means strictly greater. The maximum starts
								// at zero, so when every KVA row is zero or negative the entry
								// reports zero.
								if (billedUnit.compareTo(billedUnitKVA) == 1) {
									billedUnitKVA = billedUnit;
								}
								loopKVACounter = loopKVACounter + 1;
								logger.info("loop for KVA" + loopKVACounter);
								if (loopKVACounter == totalKVACounter) {
									bUnitElement = billedUnitList.newDataElement();
									bUnitElement.put(STRUCTURE.list_billedUnitsDetails.UOM_CD, "KVA");
									bUnitElement.put(STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitKVA);
								}
							} else if (biledUOM.equals("KW")) {
								if (billedUnit.compareTo(billedUnitKW) == 1) {
									billedUnitKW = billedUnit;
								}
								loopKWCounter = loopKWCounter + 1;
								logger.info("loop for KW" + loopKWCounter);
								if (loopKWCounter == totalKWCounter) {
									bUnitElement = billedUnitList.newDataElement();
									bUnitElement.put(STRUCTURE.list_billedUnitsDetails.UOM_CD, "KW");
									bUnitElement.put(STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitKW);
								}
							}
						}
					}
				}
	
			}
			// Subdivision office, division name and division code default to NA. They stay NA
			// unless the agreement's premise has an SDOFICE characteristic with a foreign key
			// value.
			final String SDO_OFFICE = "SDOFICE";
			String sdofkRef = "";
			String division = "NA";
			String divcode = "NA";
			String sdo = "NA";
			String meterSerialNo = meterConfiguration_Id.getEntity().getMeter().getSerialNumber();
			String discom = account.getDivisionId().getIdValue();
			// The premise comes from the energy service agreement, so this step depends on
			// isActiveAndEnergySa having found one.
			Premise_Id premise_Id = utilitySAId.getEntity().getPremiseId();
			Premise saPremise = premise_Id.getEntity();
			PremiseCharacteristics saPremChars = saPremise.getCharacteristics();
			Iterator<PremiseCharacteristic> iterator = saPremChars.iterator();
			while (iterator.hasNext()) {
				PremiseCharacteristic saPremChar = iterator.next();
				// The characteristic type is matched ignoring case and the loop stops at the first
				// match. Its first foreign key value is a service point id, which getSdoAndDiv
				// resolves.
				if (saPremChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(SDO_OFFICE)) {
					sdofkRef = saPremChar.getCharacteristicValueForeignKey1();
					break;
				}
	
			}
			if (!sdofkRef.equals("")) {
				// getSdoAndDiv returns the subdivision office name, division name and division
				// code in positions 0, 1 and 2.
				String[] sdoDiv = getSdoAndDiv(sdofkRef);
				sdo = sdoDiv[0];
				division = sdoDiv[1];
				divcode = sdoDiv[2];
	
			}
			// MAX_DEMAND is set only when a reading exists on a register flagged P for this meter
			// configuration; the newest read wins.
			SQLResultRow row = getMaxDemandRegisterDetails(meterConfiguration_Id);
			if (notNull(row)) {
				String maxDemand = row.get("REG_READING").toString().trim();
				root.put(STRUCTURE.MAX_DEMAND, maxDemand);
	
			}
	
			root.put(STRUCTURE.SERIAL_NBR, meterSerialNo);
			root.put(STRUCTURE.DISCOM, discom);
			root.put(STRUCTURE.DIVNAME, division);
			root.put(STRUCTURE.DIVCODE, divcode);
			root.put(STRUCTURE.SDO, sdo);
	
			// Selects the frozen bill segments of the energy agreement on this bill, newest end
			// date first. The order matters: count is zero only for the newest segment, so
			// provisional values come from it, and the labelled break can stop before older
			// segments are visited.
			Query<QueryResultRow> extractLatestBillSegment = createQuery(
					" from BillSegment bseg"
							+ "  where bseg.billSegmentStatus=:bsegStatus  and bseg.serviceAgreement=:sa and  bseg.billId=:billId");
	
			extractLatestBillSegment.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
			extractLatestBillSegment.bindEntity("sa", utilitySAId.getEntity());
			extractLatestBillSegment.bindEntity("billId", billEntity);
			extractLatestBillSegment.addResult("bsegId", "bseg.id");
			extractLatestBillSegment.addResult("bsegEndDt", "bseg.endDate");
			extractLatestBillSegment.orderBy("bsegEndDt", -1);
			if (isNull(extractLatestBillSegment.firstRow())) {
				addError(MessageRepository.noBsegExistsforAccount(account.getId().getIdValue()));
			}
			int count = 0;
			boolean checkPreviousBucketFilledByBillSeg = false;
			// The else branch, which builds reads from the agreement's start meter read, is taken
			// only when list() returns null.
			List<QueryResultRow> bsegIdResultRows = extractLatestBillSegment.list();
			if (notNull(bsegIdResultRows)) {
				logger.info("into the normal billing scenario");
				// The label lets the register-count check leave both the read loop and the segment
				// loop at once.
				l4: for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {
					BillSegment bseg = ((BillSegment_Id) bsegIdResultRow.get("bsegId")).getEntity();
					BillSegmentRegisterReads bsegRegisterReads = bseg.getRegisterReads();
					// Register reads are copied into a list so they can be sorted with
					// BillSegmentRegisterReadSort, newest end read first.
					ArrayList<BillSegmentRegisterRead> bsegRegReadList = new ArrayList<BillSegmentRegisterRead>();
					for (BillSegmentRegisterRead bsegRegisterRead : bsegRegisterReads) {
						bsegRegReadList.add(bsegRegisterRead);
					}
					if (bsegRegReadList.size() > 0) {
						Collections.sort(bsegRegReadList, new BillSegmentRegisterReadSort());
					}
					// registerCount counts non-estimated reads in this segment against the number
					// of registers in the meter configuration. With two registers, the first two
					// non-estimated reads pass and raise it to 3. The third finds 2 < 3 and sets
					// checkPreviousBucketFilledByBillSeg. Unless a system-estimated read was met
					// earlier in the newest segment, it then breaks out of both loops before that
					// read is added to the lists.
					int registerCount = 1;
					Bool isHavingAllRegularReadTypes = Bool.TRUE;
					for (BillSegmentRegisterRead bsegRegisterRead : bsegRegReadList) {
	
						// Each bill segment read needs an end register read; a missing one adds
						// the sbmEndRegReadOfBSegRegReadNull error.
						if (isNull(bsegRegisterRead.getEndRegisterReadingId().getEntity())) {
							addError(MessageRepository.sbmEndRegReadOfBSegRegReadNull(account.getId().getIdValue()));
						}
						regRdTypLookup = bsegRegisterRead.getEndRegisterReadingId().getEntity().getReadType();
						// System-estimated reads count as provisional only in the newest segment
						// (count 0), where each unit's end reading fills its provisional field.
						// Estimated reads in older segments match neither branch but are still
						// added to the output lists below.
						if ((regRdTypLookup.isSystemEstimate()) && (count == 0)
								&& (regRdTypLookup.equals(ReadTypeLookup.constants.SYSTEM_ESTIMATE))) {
							isHavingAllRegularReadTypes = Bool.FALSE;
							if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KWH")) {
								provisionalKWH = bsegRegisterRead.getEndRegisterReading().toString();
								logger.info("provisionalKWH >>> " + provisionalKWH);
							} else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVAH")) {
								provisionalKVAH = bsegRegisterRead.getEndRegisterReading().toString();
								logger.info("provisionalKVAH >>> " + provisionalKVAH);
							} else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVA")) {
								provisionalKVA = bsegRegisterRead.getEndRegisterReading().toString();
								logger.info("provisionalKVA >>> " + provisionalKVA);
							} else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("PF")) {
								provisionalPF = bsegRegisterRead.getEndRegisterReading().toString();
								logger.info("provisionalPF >>> " + provisionalPF);
							}
							provisionalReadDt = bsegRegisterRead.getEndReadDateTime().toString(dateFormat);
						} else if (!(regRdTypLookup.equals(ReadTypeLookup.constants.SYSTEM_ESTIMATE))) {
							// Non-estimated reads set the previous-read fields from their end
							// reading and the period start from their start read date. Because
							// reads are sorted newest first, the last such read processed decides
							// the final values.
							if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KWH")) {
								pREVKWH = bsegRegisterRead.getEndRegisterReading().toString();
								logger.info("provisionalPF >>> " + pREVKWH);
							} else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVAH")) {
								pREVKVAH = bsegRegisterRead.getEndRegisterReading().toString();
								logger.info("provisionalPF >>> " + pREVKVAH);
							} else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVA")) {
								pREVKVA = bsegRegisterRead.getEndRegisterReading().toString();
								logger.info("provisionalPF >>> " + pREVKVA);
							} else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KW")) {
								pREVKVA = bsegRegisterRead.getEndRegisterReading().toString();
								logger.info("provisionalPF >>> " + pREVKVA);
							} else if (bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("PF")) {
								pREVPF = bsegRegisterRead.getEndRegisterReading().toString();
								logger.info("provisionalPF >>> " + pREVPF);
							}
							pREVREADDT = bsegRegisterRead.getStartReadDateTime().toString(dateFormat);
							if (bsegRegisterRead.getEndRegisterReadingId().getEntity().getRegister()
									.getMeterConfiguration().getRegisters().size() < registerCount) {
								checkPreviousBucketFilledByBillSeg = true;
								if (isHavingAllRegularReadTypes.equals(Bool.TRUE)) {
									break l4;
								}
							} else {
								registerCount++;
							}
	
						}
	
						// These two fields are overwritten for every read that reaches this point,
						// so they end with the last read processed, the oldest one in the last
						// segment visited.
						RegisterRead_Id registerRead_Id = bsegRegisterRead.getEndRegisterReadingId();
						currMeterRead = registerRead_Id.getEntity().getMeterRead().getId();
						preMeterReadDttm = bsegRegisterRead.getStartReadDateTime();
	
						// Every read reaching here adds one current-read entry (unit, end reading,
						// end time, end read sequence) and one previous-read entry (unit, start
						// reading as text, start time).
						DataElement pAltLineElement = currentReadList.newDataElement();
						pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.UOM_CD,
								bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim());
						pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.REG_READING,
								new BigDecimal(bsegRegisterRead.getEndRegisterReading().toString()));
						pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.READING_DTTM,
								bsegRegisterRead.getEndReadDateTime());
						pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.READ_SEQ,
								bsegRegisterRead.getEndRegisterReadingId().getEntity().getSeq());
						DataElement pA2ltLineElement = prevReadList.newDataElement();
						pA2ltLineElement.put(STRUCTURE.list_PREV_READ_DETAILS.UOM,
								bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim());
						pA2ltLineElement.put(STRUCTURE.list_PREV_READ_DETAILS.READING_LBL,
								bsegRegisterRead.getStartRegisterReading().toString());
						pA2ltLineElement.put(STRUCTURE.list_PREV_READ_DETAILS.READING_DTTM,
								bsegRegisterRead.getStartReadDateTime());
	
					}
					count++;
				}
			} else {
				logger.info("into the first billing scenario");
				// First bill: the link between the energy agreement and the service point from
				// getMtrConfigTypeCd supplies the start meter read, and that link is expected to
				// exist.
				Query<ServiceAgreementServicePoint> extractServiceAgreementServicePoint = createQuery(
						"from ServiceAgreementServicePoint sasp" + " where sasp.serviceAgreement=:sa"
								+ " and sasp.servicePoint=:sp ");
				extractServiceAgreementServicePoint.bindEntity("sa", utilitySAId.getEntity());
				extractServiceAgreementServicePoint.bindEntity("sp",
						(new ServicePoint_Id(servicePointd)).getEntity());
				ServiceAgreementServicePoint_Id saspId = extractServiceAgreementServicePoint.firstRow().getId();
				ServiceAgreementServicePoint sasp = saspId.getEntity();
				MeterReadRegisterReads meterRegReads = sasp.getStartMeterReadId().getEntity().getRegisterReads();
	
				currMeterRead = sasp.getStartMeterReadId().getEntity().getId();
				// Each register read of that start meter read fills one current-read entry and the
				// previous-read fields. The previous-read list stays empty in this branch, and
				// pREVREADDT ends as the meter read date.
				for (RegisterRead meterRegRead : meterRegReads) {
					DataElement pAltLineElement = currentReadList.newDataElement();
					pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.UOM_CD,
							meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue());
					pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.REG_READING,
							new BigDecimal(meterRegRead.getRegisterReading().toString()));
					pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.READING_DTTM,
							meterRegRead.getMeterRead().getReadDateTime());
					pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.READ_SEQ, meterRegRead.getRegister().getSeq());
					if (meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KWH")) {
						pREVKWH = meterRegRead.getRegisterReading().toString();
						logger.info("pREVKWH >>>>>>>" + pREVKWH);
					} else if (meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH")) {
						pREVKVAH = meterRegRead.getRegisterReading().toString();
						logger.info("pREVKVAH >>>>>>>" + pREVKVAH);
					} else if (meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVA")) {
						pREVKVA = meterRegRead.getRegisterReading().toString();
						logger.info("pREVKVA >>>>>>>" + pREVKVA);
					} else if (meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KW")) {
						pREVKVA = meterRegRead.getRegisterReading().toString();
						logger.info("pREVKVA >>>>>>>" + pREVKVA);
					} else if (meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("PF")) {
						pREVPF = meterRegRead.getRegisterReading().toString();
						logger.info("pREVPF >>>>>>>" + pREVPF);
					}
					pREVREADDT = meterRegRead.getMeterRead().getReadDateTime().toString(dateFormat);
					logger.info("Previous Read DTTM >>>>>>>>> " + pREVREADDT);
	
				}
			}
			String bookNo = "";
			String consSCNumber = "";
			// The sanction load is in kW and comes from the agreement's contract quantities;
			// getSanctionLoad holds the conversion and the rounding.
			BigDecimal sancLoad = getSanctionLoad(utilitySAId.getIdValue().trim());
			String meterReadRem = "";
			// The remark OK is excluded when a meter read has more than one remark.
			MeterReaderRemark_Id meterReadRemark_Id = new MeterReaderRemark_Id("OK");
			String newMeterStMFConactVal = "";
			boolean isConsSCNumberFound = false;
			BigDecimal bounceChkAmt = BigDecimal.ZERO;
			CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("PAYREB");
			String billCharVal = "";
			// The rebate and last payment amounts default to zero in currency INR, and the payment
			// date to null, for when no rebate or payment is found.
			Money rebateAmtVal = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
			Money last_Pay_Amt_Ret = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
			Date last_Pay_Date_Ret = null;
	
			// DT is the bill date's month number, a slash and the year, with no zero padding.
			String billMonth = String.valueOf(billEntity.getBillDate().getMonth());
			String billYear = Integer.toString(billEntity.getBillDate().getYear());
			String BillMonthYear = billMonth.concat("/").concat(billYear);
			// pREVREADDT is set by one of the branches above; without it the period starts blank.
			// getMeterChangedAssesdUnits runs later, so its overwrites do not change
			// this period text.
			String billFromDate = notNull(pREVREADDT) ? pREVREADDT : "";
			// PERIOD_DESCR joins the period start and the bill date with " -to- " between them.
			String billToDate = billEntity.getBillDate().toString(dateFormat);
			String periodDesc = billFromDate.concat(" -to- ").concat(billToDate);
			// STOP_DT is 55 days after the due date.
			Date discDt = billEntity.getDueDate().addDays(new Integer(55));
	
			// BOOKNO takes the ad hoc value of the first account characteristic of type BOOKNO
			// that the loop meets; it stays empty when there is none.
			Set<AccountCharacteristic> acctChar = account.getCharacteristics().asSet();
			for (AccountCharacteristic acctCharRow : acctChar) {
				if (acctCharRow.getId().getCharacteristicTypeId().getIdValue().trim().equals("BOOKNO")) {
					bookNo = acctCharRow.getAdhocCharacteristicValue();
					break;
				}
			}
			logger.info("bookNO number  is: " + consSCNumber);
	
			// The consumer number prefers a person id of type SERVCENO and falls back to KNO. Once
			// a number is found, a later main customer can still replace it with its SERVCENO but
			// skips the KNO search.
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
					if (!isConsSCNumberFound) {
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
			logger.info("person identification number  is: " + consSCNumber);
	
			// The remarks of the meter read chosen above supply the first half of MR_REM.
			Set<MeterReadRemark> meterReadRemarks = currMeterRead.getEntity().getRemarks().asSet();
			Set<String> remarkSet = new HashSet<String>();
			remarkSet.add("ADF");
			remarkSet.add("IDF");
			remarkSet.add("RDF");
			remarkSet.add("DO");
			Iterator<MeterReadRemark> meterReadRemIterator;
			Iterator<MeterReadRemark> meterReadRemMultiIterator;
			int meterReadRemarksSetLength = meterReadRemarks.size();
			logger.info("length of the meter read remark  is: " + meterReadRemarksSetLength);
			// With one remark it is used as is, even OK. With several, each one that is in
			// remarkSet and is not OK replaces the previous pick, so the last qualifying one in
			// the set's iteration order wins. With none, the remark part is empty.
			if (meterReadRemarksSetLength == 1) {
				meterReadRemIterator = meterReadRemarks.iterator();
				while (meterReadRemIterator.hasNext()) {
	
					meterReadRem = meterReadRemIterator.next().getId().getMeterReaderRemark().getId().getIdValue().trim();
				}
			} else if (meterReadRemarksSetLength > 1) {
				meterReadRemMultiIterator = meterReadRemarks.iterator();
				while (meterReadRemMultiIterator.hasNext()) {
					String tempRem = meterReadRemMultiIterator.next().getId().getMeterReaderRemark().getId().getIdValue()
							.trim();
					if (!meterReadRemark_Id.getIdValue().trim().equals(tempRem) && remarkSet.contains(tempRem)) {
						meterReadRem = tempRem;
					}
				}
			}
			// MR_REM is the remark, a slash and the installation constant. For example, remark ADF
			// with a constant of 2 gives "ADF/2", and no remark with a constant of 1 gives "/1".
			BigDecimal mfFactor = getMF(mtrConfigId);
			newMeterStMFConactVal = meterReadRem.concat("/").concat(mfFactor.toString());
			logger.info("value of the meter read remark and MF factor is: " + newMeterStMFConactVal);
			// NO_OF_MONTHS is the initial quantity of service quantity identifier FC on this
			// bill's segments, truncated, so 2.7 becomes 2; with no row it is 0.
			BigInteger totalBillMonths = getSQIValue(billEntity.getId(), utilitySAId, "FC");
			// The bounced cheque window runs from the previous read date to the bill date, both
			// inclusive.
			if (notNull(preMeterReadDttm)) {
				bounceChkAmt = getbounceChqAmt(billEntity.getAccount().getId(), preMeterReadDttm.getDate(),
						billEntity.getBillDate());
			}
			Money totcreDebtAmt = getDebtCredtAmt(billEntity.getId());
			// The adjustment types LPCPY and LPCCY are fetched separately, and each gives the
			// amount of the first matching transaction, not a sum.
			Money prevYearLPC = getFTSumAginstAdjAmt(billEntity.getId(), "LPCPY");
			Money currYearLPC = getFTSumAginstAdjAmt(billEntity.getId(), "LPCCY");
			// The rebate is the PAYREB bill characteristic parsed as a number. The amount payable
			// by the due date is the payable amount minus the rebate; for example, 4200.00 minus
			// 42.00 gives 4158.00.
			if (notNull(characteristicType_Id.getEntity())) {
				billCharVal = getBillCharVal(characteristicType_Id.getEntity(), billEntity);
			}
			if (StringUtilities.notEmptyOrBlank(billCharVal)) {
				rebateAmtVal = new Money(new BigDecimal(billCharVal), new Currency_Id("INR"));
			}
			Money amtPayWithinDueDt = amountRet.get("totalPayableAmount").subtract(rebateAmtVal);
			// The map is empty when the account has no frozen payment, which leaves the zero
			// amount and the null date.
			HashMap<String, Object> lasy_Pay_Val = getLastPaymentDateandAmount(billEntity);
			if (!lasy_Pay_Val.isEmpty()) {
				last_Pay_Amt_Ret = (Money) lasy_Pay_Val.get("payAmt");
				last_Pay_Date_Ret = (Date) lasy_Pay_Val.get("payDt");
			}
			Map<String, Money> bsegCaLinesValue = getBsegCalLineVal(billEntity, utilitySAId);
			// Must run after the read branches, since it may parse pREVKWH and pREVKVAH as they
			// set them.
			Map<String, BigDecimal> meterChangeUnits = getMeterChangedAssesdUnits(new ServicePoint_Id(servicePointd).getEntity());
			root.put(STRUCTURE.DT, BillMonthYear);
			root.put(STRUCTURE.PERIOD_DESCR, periodDesc);
			root.put(STRUCTURE.SANCLOAD, sancLoad.toString());
			root.put(STRUCTURE.STOP_DT, discDt);
			root.put(STRUCTURE.BOOKNO, bookNo);
			root.put(STRUCTURE.PER_ID_NBR, consSCNumber);
			root.put(STRUCTURE.PER_ID_NBR, consSCNumber);
			root.put(STRUCTURE.MR_REM, newMeterStMFConactVal);
			root.put(STRUCTURE.NO_OF_MONTHS, totalBillMonths);
			// The charge keys and the assessed-unit keys are fixed strings written by
			// getBsegCalLineVal and getMeterChangedAssesdUnits; if a key is renamed there, null is
			// put here.
			root.put(STRUCTURE.ASSESSED_UNITS, meterChangeUnits.get("ASSUNKWH"));
			root.put(STRUCTURE.ASSESSED_UNITS_KVAH, meterChangeUnits.get("ASSUNKVAH"));
			root.put(STRUCTURE.ENERGY_CHG_AMT, bsegCaLinesValue.get("ENECH"));
			root.put(STRUCTURE.DEMAND_CHG_AMT, bsegCaLinesValue.get("FIXENECH"));
			root.put(STRUCTURE.OTHER_BSEG_AMT, bsegCaLinesValue.get("REGUSURCH"));
			root.put(STRUCTURE.CHARGE_AMT, bsegCaLinesValue.get("MINCH"));
			root.put(STRUCTURE.PENALTY_AMT, bsegCaLinesValue.get("EXDMNDCH"));
			root.put(STRUCTURE.DFLT_AMT, bsegCaLinesValue.get("ELECTDUTYCH"));
			root.put(STRUCTURE.PENALTY_PF_AMT, bsegCaLinesValue.get("LOWPFCH"));
			root.put(STRUCTURE.OTHER_AMT, bsegCaLinesValue.get("PWTREBATE"));
			root.put(STRUCTURE.CHEK_AMT, bounceChkAmt);
			root.put(STRUCTURE.OTH_CR_AMT, totcreDebtAmt);
			root.put(STRUCTURE.LPC_AMOUNT, prevYearLPC.getAmount());
			root.put(STRUCTURE.LPC_AMT, currYearLPC);
			root.put(STRUCTURE.REBATE_AMT, rebateAmtVal);
			root.put(STRUCTURE.AMTDUEDT, amtPayWithinDueDt.getAmount());
			root.put(STRUCTURE.CMLAST_PAY_AMT, last_Pay_Amt_Ret);
			root.put(STRUCTURE.PAY_DT, last_Pay_Date_Ret);
			return root;
		}
		return root;
	} // Method read ends here.

	/**
	 * Walks the bill's characteristics and returns the trimmed ad hoc value of the first one whose
	 * type code equals any of the three given codes. It returns an empty string when none matches,
	 * and which match wins depends on iteration order.
	 */
	public String getAdhocCharactersticValue(CharacteristicType_Id charType1, CharacteristicType_Id charType2,
			CharacteristicType_Id charType3, Bill bill) {
		String charValue = "";
		Iterator<BillCharacteristic> charIterator = bill.getCharacteristics().iterator();
		while (charIterator.hasNext()) {
			BillCharacteristic billCharacteristic = charIterator.next();
			String charTypeCd = billCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			if (charTypeCd.equals(charType1.getIdValue().trim()) || charTypeCd.equals(charType2.getIdValue().trim())
					|| charTypeCd.equals(charType3.getIdValue().trim())) {
				charValue = billCharacteristic.getAdhocCharacteristicValue().trim();
				break;
			}
		}
		return charValue;
	}

	/**
	 * Runs the same search for one type but returns the trimmed predefined value; it returns an
	 * empty string when the bill lacks that characteristic.
	 */
	public String getPreDefinedCharactersticValue(CharacteristicType_Id charType, Bill bill) {
		String charValue = "";
		Iterator<BillCharacteristic> charIterator = bill.getCharacteristics().iterator();
		while (charIterator.hasNext()) {
			BillCharacteristic billCharacteristic = charIterator.next();
			if (billCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equals(charType.getIdValue().trim())) {
				charValue = billCharacteristic.getCharacteristicValue().trim();
				break;
			}
		}
		return charValue;
	}

	/**
	 * Looks for the account's active agreement whose type, in the account's division, has service
	 * type E. listSize must be exactly 1: zero or several matches add the notValidNoOfSa error and
	 * return null.
	 */
	private ServiceAgreement_Id isActiveAndEnergySa(Account_Id acctId) {
		logger.info("Checking Active SA is avaiable of service type 'Energy' ");
		ServiceAgreement_Id serviceAgreement_Id = null;
		StringBuilder fetchServiceAgreement = new StringBuilder();
		fetchServiceAgreement.append("  from ServiceAgreement sa , ServiceAgreementType sat "
				+ " where sa.account= :account "
				+ " and sa.serviceAgreementType.id.division=:division  "
				+ " and sat.id.saType=sa.serviceAgreementType.id.saType  "
				+ " and sat.id.division=sa.serviceAgreementType.id.division  "
				+ " and sa.status = :saStatus  "
				+ " and sat.serviceType=:serviceType ");
		Query<QueryResultRow> fetchSaForAccount = createQuery(fetchServiceAgreement.toString());
		fetchSaForAccount.bindEntity("account", acctId.getEntity());
		fetchSaForAccount.bindLookup("saStatus", ServiceAgreementStatusLookup.constants.ACTIVE);
		fetchSaForAccount.bindId("division", acctId.getEntity().getDivisionId());
		fetchSaForAccount.bindEntity("serviceType", new ServiceType_Id("E").getEntity());
		fetchSaForAccount.addResult("saID", "sa.id");
		fetchSaForAccount.addResult("acctID", "sa.account");
		if (fetchSaForAccount.listSize() != 1) {
			logger.error("Unique Active and Energy type Service Agreement does not exists for account : "
					+ acctId.getIdValue().trim());
			addError(MessageRepository.notValidNoOfSa(acctId.toString().trim()));
		} else {
			serviceAgreement_Id = (ServiceAgreement_Id) fetchSaForAccount.firstRow().get("saID");
		}
		return serviceAgreement_Id;
	}

	/**
	 * Orders bill segment register reads by end read date and time, newest first, because it
	 * compares the second argument with the first.
	 */
	class BillSegmentRegisterReadSort implements Comparator {
		@Override
		public int compare(Object arg0, Object arg1) {
			BillSegmentRegisterRead dt1 = null;
			BillSegmentRegisterRead dt2 = null;
			dt1 = (BillSegmentRegisterRead) arg0;
			dt2 = (BillSegmentRegisterRead) arg1;
			return dt2.getEndReadDateTime().compareTo(dt1.getEndReadDateTime());
		}
	}

	/**
	 * Returns the value of the first bill characteristic whose type code matches exactly. It takes
	 * the ad hoc, predefined or first foreign key column according to the characteristic type's
	 * kind, and returns an empty string when nothing matches. getBillCharVal does the same with a
	 * case-insensitive match.
	 */
	public String retrieveBillCharacteristicValues(Bill bill,
			com.norritec.base.domain.common.characteristicType.CharacteristicType characteristicType) {
		String charType = null;
		String billCharVal = "";

		Set<BillCharacteristic> billCharSet = bill.getCharacteristics().asSet();
		for (BillCharacteristic billChar : billCharSet) {
			charType = billChar.getId().getCharacteristicType().getId().getIdValue().trim();
			if (charType.equals(characteristicType.getId().getIdValue().trim())) {

				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					billCharVal = billChar.getAdhocCharacteristicValue();
				} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					billCharVal = billChar.getCharacteristicValue();
				} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					billCharVal = billChar.getCharacteristicValueForeignKey1();
				}
				break;
			}
		}
		return billCharVal;
	}

	/**
	 * Sums every contract quantity row of the agreement after converting it to kW. Results that
	 * are null or not above zero are skipped, and this includes codes that convertBHPandKVAToKW
	 * does not know. Rounding to one decimal, half up, is applied after each addition: 10 SANCKVA
	 * gives 9.0, then 5 SANCBHP adds 3.7285 for 12.7285, which is stored as 12.7.
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId) {
		BigDecimal load = BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;
		String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY "
				+ " FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";

		preparedStatement = createPreparedStatement(sanctionLoadQuery.toString());
		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");
		List<SQLResultRow> contQtyList = preparedStatement.list();
		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		SQLResultRow sqlResult = null;
		BigDecimal contQty = null;
		String constQtyType = null;
		while (iterator.hasNext()) {
			sqlResult = iterator.next();
			contQty = sqlResult.getBigDecimal("CONT_QTY");
			constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();
			if (notNull(constQtyType)) {
				contQty = convertBHPandKVAToKW(constQtyType, contQty);
				if (notNull(contQty) && contQty.compareTo(BigDecimal.ZERO) > 0) {
					load = load.add(contQty).setScale(1, BigDecimal.ROUND_HALF_UP);
				}
			}
		}
		logger.info("Sanction Load is >>>>>  " + load);

		return load;
	}

	/**
	 * Maps a contract quantity type to kW, comparing the code ignoring case: SANCKVA is multiplied
	 * by 0.9, SANCBHP by 0.7457, and SANCKW is returned unchanged. Any other code yields zero.
	 */
	private BigDecimal convertBHPandKVAToKW(String UOM, BigDecimal amount) {
		BigDecimal AmontPerKW = BigDecimal.ZERO;
		if (UOM.equalsIgnoreCase("SANCKVA")) {
			AmontPerKW = amount.multiply(new BigDecimal("0.9"));
		} else if (UOM.equalsIgnoreCase("SANCBHP")) {
			AmontPerKW = amount.multiply(new BigDecimal("0.7457"));
		} else if (UOM.equalsIgnoreCase("SANCKW")) {
			AmontPerKW = amount;
		}
		return AmontPerKW;
	}

	/**
	 * Returns the installation constant from the service point meter history that still holds this
	 * configuration (no removal date), taking the first row if there are several; it returns zero
	 * when there is none.
	 */
	private BigDecimal getMF(String meterConfigId) {
		MeterConfiguration_Id meterConfiguration_Id = new MeterConfiguration_Id(meterConfigId);
		BigDecimal instconstant = BigDecimal.ZERO;
		Query q = createQuery(
						"from ServicePointMeterHistory spMtrHist "
						+ " where spMtrHist.removalDateTime is null "
						+ " and spMtrHist.meterConfiguration=:mtrConfigId");
		q.bindId("mtrConfigId", meterConfiguration_Id);
		q.addResult("mtrconfigId", "spMtrHist.meterConfiguration");
		q.addResult("IntConst", "spMtrHist.installationConstant");
		if (q.listSize() > 0) {
			QueryResultRow queryResultRow = (QueryResultRow) q.firstRow();
			instconstant = (BigDecimal) queryResultRow.get("IntConst");
		}
		return instconstant;
	}

	/**
	 * Looks up the initial service quantity for the given identifier on this bill's segments for
	 * the agreement. It returns the first row's quantity truncated to an integer, or zero when
	 * there is no row.
	 */
	public BigInteger getSQIValue(Bill_Id billid, ServiceAgreement_Id sAgreement_Id, String sqiVal) {
		logger.info("into the getSQIValue funcation");
		BigInteger sqiIntVal = BigInteger.ZERO;
		Query sqValQuery = createQuery(" FROM BillSegment bseg,BillSegmentServiceQuantity bseq "
				+ "WHERE bseg.id=bseq.id.billSegment " + "AND bseg.billId=:billId "
				+ " AND bseg.serviceAgreement=:saId " + " AND bseq.id.serviceQuantityIdentifier=:sqiCD ");
		sqValQuery.bindId("saId", sAgreement_Id);
		sqValQuery.bindId("billId", billid);
		sqValQuery.bindStringProperty("sqiCD", BillSegmentServiceQuantity.properties.serviceQuantityIdentifier, sqiVal);
		sqValQuery.addResult("INIT_SQ", "bseq.initialServiceQuantity");
		sqValQuery.addResult("bsegVal", "bseg.id");
		if (notNull(sqValQuery.firstRow())) {
			QueryResultRow sqiValRow = (QueryResultRow) sqValQuery.firstRow();
			BigDecimal tempVal = (BigDecimal) sqiValRow.get("INIT_SQ");
			sqiIntVal = tempVal.toBigInteger();
		}
		logger.info("sqi amount value is: " + sqiIntVal);
		return sqiIntVal;
	}

	/**
	 * Finds the most recently created payment event for the account whose payment date lies
	 * between the two dates, both inclusive. It then returns the amount of a cheque tender on that
	 * event cancelled with reason CB or CBNS. Only that single event is examined, so an earlier
	 * bounced cheque in the window is not counted, and the result is zero when either lookup finds
	 * nothing.
	 */
	public BigDecimal getbounceChqAmt(Account_Id acctId, Date startDate, Date endDate) {
		logger.info("into the getbounceChqAmt funcation"
				+ " values of the start date is:" + startDate
				+ " and end date is:" + endDate);
		PreparedStatement preparedStatement = null;
		PreparedStatement preparedStatement2 = null;
		BigDecimal bounceCHQAmt = BigDecimal.ZERO;
		String payEvtId = "";
		String payEvtChkQuery = " SELECT pevt.PAY_EVENT_ID,pevt.PAY_DT "
				+ "  FROM CI_PAY cpay,CI_PAY_EVENT pevt "
				+ " WHERE cpay.PAY_EVENT_ID=pevt.PAY_EVENT_ID "
				+ " AND cpay.ACCT_ID=:accountId " + " AND pevt.PAY_DT>=:stDt "
				+ " AND pevt.PAY_DT<=:endDt " 
				+ " ORDER BY pevt.CRE_DTTM desc ";

		preparedStatement = createPreparedStatement(payEvtChkQuery.toString());
		preparedStatement.bindId("accountId", acctId);
		preparedStatement.bindDate("stDt", startDate);
		preparedStatement.bindDate("endDt", endDate);

		if (notNull(preparedStatement.firstRow())) {
			payEvtId = (String) (preparedStatement.firstRow()).get("PAY_EVENT_ID");
		}
		if (StringUtilities.notEmptyOrBlank(payEvtId)) {
			PaymentEvent_Id paymentEvent_Id = new PaymentEvent_Id(payEvtId);
			String payTndrChkQuery = 
					" SELECT TENDER_AMT,PAY_EVENT_ID "
					+ "FROM CI_PAY_TNDR "
					+ " WHERE PAY_EVENT_ID=:payEvtId "
					+ " AND TENDER_TYPE_CD='CHEK' "
					+ " AND CAN_RSN_CD IN ('CB','CBNS') ";

			preparedStatement2 = createPreparedStatement(payTndrChkQuery.toString());
			preparedStatement2.bindId("payEvtId", paymentEvent_Id);
			if (notNull(preparedStatement2.firstRow())) {
				bounceCHQAmt = (BigDecimal) (preparedStatement2.firstRow()).get("TENDER_AMT");
			}
		}
		logger.info("bounce check amount value is: " + bounceCHQAmt);
		return bounceCHQAmt;
	}
	
	/**
	 * Adds up the current amounts of all adjustment transactions on the bill whose parent id is
	 * MISCCHRG, CONVCR, DEBCRED or MISC. For example, 150.00 and -50.00 give 100.00; with no rows
	 * the result is zero.
	 */
	public Money getDebtCredtAmt(Bill_Id bill_Id) {
		logger.info("into the getDebtCredtAmt funcation");
		Money currAmtSumValue = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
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
	
	/**
	 * Returns the current amount of the first adjustment transaction on the bill with the given
	 * parent id; further matching rows are not added, and the result is zero when there is none.
	 */
	public Money getFTSumAginstAdjAmt(Bill_Id bill_Id, String AdjType) {
		logger.info("into the getFTSumAginstAdjAmt funcation");
		Money ftAmtValue = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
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
		logger.info("FT Amount against parent id" +AdjType +" value is: " + ftAmtValue);
		return ftAmtValue;
	}

	/**
	 * Returns the value of the first bill characteristic whose type code equals the given type's
	 * code ignoring case, reading the column that matches the type's kind. It returns an empty
	 * string when no characteristic matches.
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

	/**
	 * Takes the account's frozen payments and orders them by payment event date, newest first. It
	 * returns the first one's amount under payAmt and its event date under payDt. Both keys are
	 * absent when no payment exists, which read detects with isEmpty.
	 */
	public HashMap<String, Object> getLastPaymentDateandAmount(Bill bill) {
		logger.info("into the getLastPaymentDateandAmount funcation");
		HashMap<String, Object> lastPayVal = new HashMap<String, Object>();
		Money lastPayAmtValue = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
		Date lastPayDate = null;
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
			lastPayDate = payment_Id.getEntity().getPaymentEvent().getPaymentDate();
			lastPayAmtValue = payment_Id.getEntity().getPaymentAmount();
			lastPayVal.put("payAmt", lastPayAmtValue);
			lastPayVal.put("payDt", lastPayDate);
		}
		logger.info(" last payment Amount is :" + lastPayAmtValue + "last payment date value is: " + lastPayDate);

		return lastPayVal;
	}

	/**
	 * Uses the same frozen-segment query as read, but the loop keeps the last row, which with
	 * newest-first ordering is the segment with the oldest end date. Each of eight rate component
	 * sequence numbers is then summed by getCalLineVal and stored under a fixed key. All eight
	 * keys are always present and hold Money.ZERO when no segment is found.
	 */
	public Map<String, Money> getBsegCalLineVal(Bill bill, ServiceAgreement_Id serviceAgreement_Id) {

		Map<String, Money> calLineMap = new HashMap<String, Money>();
		BillSegment bseg = null;
		// Each of these numbers is passed to getCalLineVal as RC_SEQ; the key each result is
		// stored under is set by the puts at the end of the method.
		BigInteger enrgyCharge = new BigInteger("3000");
		BigInteger fixedEnergyCharge = new BigInteger("1000");
		BigInteger regulatorySurcharge = new BigInteger("4055");
		BigInteger minimumCharge = new BigInteger("3500");
		BigInteger excessDemandPenalty = new BigInteger("4600");
		BigInteger electricityDuty = new BigInteger("4000");
		BigInteger lowPFSurcharge = new BigInteger("4700");
		BigInteger PWTRebate = new BigInteger("6080");

		Money enrCharge = Money.ZERO;
		Money fixedEneCharge = Money.ZERO;
		Money reguCharge = Money.ZERO;
		Money minCharge = Money.ZERO;
		Money excDemandCharge = Money.ZERO;
		Money electDutyCharge = Money.ZERO;
		Money lowPFCharge = Money.ZERO;
		Money pwtRebateAmt = Money.ZERO;

		Query<QueryResultRow> extractLatestBillSegment = createQuery(
				" from BillSegment bseg" + "  where bseg.billSegmentStatus=:bsegStatus "
						+ " and bseg.serviceAgreement=:sa and  bseg.billId=:billId");

		extractLatestBillSegment.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		extractLatestBillSegment.bindEntity("sa", serviceAgreement_Id.getEntity());
		extractLatestBillSegment.bindEntity("billId", bill);
		extractLatestBillSegment.addResult("bsegId", "bseg.id");
		extractLatestBillSegment.addResult("bsegEndDt", "bseg.endDate");
		extractLatestBillSegment.orderBy("bsegEndDt", -1);
		if (isNull(extractLatestBillSegment.firstRow())) {
			addError(MessageRepository.noBsegExistsforAccount(bill.getAccount().getId().getIdValue()));
		}

		List<QueryResultRow> bsegIdResultRows = extractLatestBillSegment.list();
		if (notNull(bsegIdResultRows)) {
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
			pwtRebateAmt = getCalLineVal(bseg, PWTRebate);
			logger.info("6080 amt value is: " + pwtRebateAmt);
		}
		calLineMap.put("ENECH", enrCharge);
		calLineMap.put("FIXENECH", fixedEneCharge);
		calLineMap.put("REGUSURCH", reguCharge);
		calLineMap.put("MINCH", minCharge);
		calLineMap.put("EXDMNDCH", excDemandCharge);
		calLineMap.put("ELECTDUTYCH", electDutyCharge);
		calLineMap.put("LOWPFCH", lowPFCharge);
		calLineMap.put("PWTREBATE", pwtRebateAmt);
		return calLineMap;
	}

	/**
	 * Adds CALC_AMT over all calculation lines of the segment with the given rate component
	 * sequence and wraps the total as INR money; the result is zero when no line matches.
	 */
	public Money getCalLineVal(BillSegment billSegment, BigInteger rcSeqNO) {
		PreparedStatement preparedStatement = null;
		Money calcAmt = Money.ZERO;
		BigDecimal tempCalcAmt = BigDecimal.ZERO;
		String extractBillSegmentCL = " SELECT calc.BSEG_ID,calc.RC_SEQ,calc.CALC_AMT,calc.DESCR_ON_BILL "
				+ " FROM CI_BSEG_CALC_LN calc " 
				+ "WHERE bseg_id=:bsegId " 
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

	/**
	 * Computes the KWH and KVAH units to assess because of meter changes on the service point. It
	 * takes meter histories whose meter is active, faulty or retired and that are not removed
	 * before today's midnight, oldest removal first. For each, it finds the configuration last
	 * billed through a frozen non-estimated read. Histories removed after today then add one of
	 * three amounts: the removal reading minus the install reading, the removal reading minus
	 * pREVKWH or pREVKVAH, or the CC12 values of a completed MTRREP field activity for a faulty
	 * meter.
	 */
	public Map<String, BigDecimal> getMeterChangedAssesdUnits(ServicePoint sp) {
		// lastNonProvBsegDt is today's date from the system clock; it bounds the history query and
		// decides which histories count as removed later.
		Date lastNonProvBsegDt = this.getSystemDateTime().getDate();
		Map<String, BigDecimal> valueMap = new HashMap<String, BigDecimal>();
		List<ServicePointMeterHistory> servPtMtrHist = new ArrayList<ServicePointMeterHistory>();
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
		List<BigDecimal> meterChngUnitsKVAMDI = new ArrayList<BigDecimal>();
		DateTime regDateTime = null;
		String mtrChgTotUnitsKWH = "0";
		String mtrChgTotUnitsKVAH = "0.00";
		Date install = this.getSystemDateTime().getDate();

		Query<QueryResultRow> extractMeterConf = createQuery("from ServicePointMeterHistory spMtrHist, MeterConfiguration mtrCfg, Meter mtr "
				+ " where spMtrHist.servicePoint=:sp "
				+ " and mtrCfg.id = spMtrHist.meterConfiguration.id "
				+ " and mtr.meterStatus in (:mtrStatus1, :mtrStatus2, :mtrStatus3) "
				+ " and mtrCfg.meter.id=mtr.id "
				+ " and (spMtrHist.removalDateTime is null " + "or spMtrHist.removalDateTime>:installOrSbmDateTime)");

		extractMeterConf.bindEntity("sp", sp);
		extractMeterConf.bindLookup("mtrStatus1", MeterStatusLookup.constants.ACTIVE);
		extractMeterConf.bindLookup("mtrStatus2", MeterStatusLookup.constants.FAULTY);
		extractMeterConf.bindLookup("mtrStatus3", MeterStatusLookup.constants.RETIRED);
		// Midnight at the start of today: histories with a later removal time, or with none, are
		// selected.
		DateTime installOrSbmDateTime_ = new DateTime(lastNonProvBsegDt.getYear(), lastNonProvBsegDt.getMonth(),
				lastNonProvBsegDt.getDay(), 0, 0, 0);
		extractMeterConf.bindDateTime("installOrSbmDateTime", installOrSbmDateTime_);

		extractMeterConf.addResult("spmtrHist", "spMtrHist");
		extractMeterConf.addResult("mtrConfig", "mtrCfg");
		extractMeterConf.addResult("meter", "mtr");
		extractMeterConf.addResult("removalDateTime", "spMtrHist.removalDateTime");
		// Ascending removal time matters, because a faulty history reads its replacement meter
		// from the next entry in this list.
		extractMeterConf.orderBy("removalDateTime", 1);
		List<QueryResultRow> resultRows = extractMeterConf.list();
		List<Object[]> spMtrHist_mtrCfg_mtrList = new ArrayList<Object[]>();
		for (QueryResultRow resultRow : resultRows) {
			List<Object> resultObject = new ArrayList<Object>();
			resultObject.add(resultRow.get("spmtrHist"));
			resultObject.add(resultRow.get("mtrConfig"));
			resultObject.add(resultRow.get("meter"));

			spMtrHist_mtrCfg_mtrList.add(resultObject.toArray());
		}
		// row is raised before use, so inside the loop body it is the index of the next entry,
		// which the faulty-meter branches fetch.
		int row = 0;
		for (Object[] spMtrHistMtrCfgMtr : spMtrHist_mtrCfg_mtrList) {
			row++;
			ServicePointMeterHistory spMtrHist = (ServicePointMeterHistory) spMtrHistMtrCfgMtr[0];
			MeterConfiguration mtrCfg = (MeterConfiguration) spMtrHistMtrCfgMtr[1];
			Meter mtr = (Meter) spMtrHistMtrCfgMtr[2];

			if (spMtrHist.getRemovalDateTime() != null && isNull(spMtrHist.getRemovalDateTime())) {

				if (mtr.getMeterStatus().equals(MeterStatusLookup.constants.ACTIVE)) {

				} else if (mtr.getMeterStatus().equals(MeterStatusLookup.constants.FAULTY)) {

				}
			}
			// Finds the newest bill segment register read in a frozen segment whose end read is a
			// non-estimated read of this configuration; the configuration of that read's meter
			// read becomes lastBillMtrConfigId.
			Query<QueryResultRow> bsRegReadQuery = createQuery(" from BillSegmentRegisterRead bsRegRead, BillSegment bseg where "
					+ "bsRegRead.endRegisterReadingId "
					+ " in(select rr.id from RegisterRead rr "
					+ " where rr.readType <> :readType and "
					+ " rr.meterRead in (select mr.id from MeterRead mr "
					+ " where rr.meterRead =mr.id "
					+ "  and mr.meterConfiguration=:meterConfiguration )) "
					+ "and bseg.id = bsRegRead.id.billSegment.id and bseg.billSegmentStatus=:bsegStatus ");

			bsRegReadQuery.bindId("meterConfiguration", mtrCfg.getId());
			bsRegReadQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
			bsRegReadQuery.bindLookup("readType", ReadTypeLookup.constants.SYSTEM_ESTIMATE);
			bsRegReadQuery.addResult("BillSegmentRegisterRead_Id", "bsRegRead.id");
			bsRegReadQuery.addResult("endReadDateTime", "bsRegRead.endReadDateTime");
			bsRegReadQuery.orderBy("endReadDateTime", -1);
			QueryResultRow resultRow = bsRegReadQuery.firstRow();
			if (notNull(resultRow)) {
				BillSegmentRegisterRead_Id registerRead_Id = (BillSegmentRegisterRead_Id) resultRow
						.get("BillSegmentRegisterRead_Id");
				regDateTime = registerRead_Id.getEntity().getEndReadDateTime();
				MeterRead mtrRead = registerRead_Id.getEntity().getEndRegisterReadingId().getEntity().getMeterRead();
				lastBillMtrConfigId = mtrRead.getMeterConfiguration().getId().getIdValue();
			}

			else {
				// When the configuration was never billed, the readings of its install event (flag
				// I) overwrite the shared previous-read fields, which the same-configuration
				// branch below subtracts from.
				logger.info("***getting latest meter Install MeterRead as PREVMR and date as MRDTTM****");
				PreparedStatement mtrEvtMrQuery = createPreparedStatement(
						"select mtrEvt.mr_id " + " from ci_sp_mtr_evt mtrEvt, "
								+ " ci_sp_mtr_hist mtrHist "
								+ " where mtrevt.sp_mtr_hist_id=mtrhist.sp_mtr_hist_id "
								+ " and mtrhist.mtr_config_id=:mtrCnfg " + " and mtrevt.sp_mtr_evt_flg='I' ");

				mtrEvtMrQuery.bindId("mtrCnfg", mtrCfg.getId());

				QueryResultRow installRead = (QueryResultRow) mtrEvtMrQuery.firstRow();
				mtrEvtMrQuery.close();


				if (notNull(installRead)) {
					MeterRead_Id mRead_IdEvt = new MeterRead_Id(installRead.getString("MR_ID"));
					MeterReadRegisterReads mtrChgStRead = mRead_IdEvt.getEntity().getRegisterReads();
					for (RegisterRead mtChgStartRegRead : mtrChgStRead) {
						if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
								.equals("KWH")) {
							pREVKWH = mtChgStartRegRead.getRegisterReading().toString();
						}
						if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
								.equals("KVAH")) {
							pREVKVAH = mtChgStartRegRead.getRegisterReading().toString();
						}
						if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
								.equals("KVA")
								|| mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
										.equals("KW")) {
							pREVKVA = mtChgStartRegRead.getRegisterReading().toString();
						}
						if (mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
								.equals("PF")) {
							pREVPF = mtChgStartRegRead.getRegisterReading().toString();
						}
					}
				}
			}
			// Assessment applies only to histories whose removal date falls after
			// lastNonProvBsegDt, that is after today; histories with no removal date add nothing.
			if (spMtrHist.getRemovalDateTime() != null && spMtrHist.getRemovalDateTime().getDate().isAfter(lastNonProvBsegDt)) {
				// Runs the same lookup as above for this configuration again, refreshing
				// lastBillMtrConfigId and regDateTime before the comparison.
				Query<QueryResultRow> bsRegReadQuerymtrChg = createQuery(
						" from BillSegmentRegisterRead bsRegRead, BillSegment bseg where"
								+ " bsRegRead.endRegisterReadingId "
								+ " in(select rr.id from RegisterRead rr "
								+ " where rr.readType <> :readType and "
								+ " rr.meterRead in (select mr.id from MeterRead mr "
								+ " where " + " rr.meterRead =mr.id "
								+ "  and mr.meterConfiguration=:meterConfiguration )) "
								+ "and bseg.id = bsRegRead.id.billSegment.id and bseg.billSegmentStatus=:bsegStatus ");

				bsRegReadQuerymtrChg.bindId("meterConfiguration", mtrCfg.getId());
				bsRegReadQuerymtrChg.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
				bsRegReadQuerymtrChg.bindLookup("readType", ReadTypeLookup.constants.SYSTEM_ESTIMATE);
				bsRegReadQuerymtrChg.addResult("BillSegmentRegisterRead_Id", "bsRegRead.id");
				bsRegReadQuerymtrChg.addResult("endReadDateTime", "bsRegRead.endReadDateTime");
				bsRegReadQuerymtrChg.orderBy("endReadDateTime", -1);
				QueryResultRow resultRowbillSeg = bsRegReadQuerymtrChg.firstRow();
				if (notNull(resultRowbillSeg)) {
					BillSegmentRegisterRead_Id registerRead_Id = (BillSegmentRegisterRead_Id) resultRowbillSeg
							.get("BillSegmentRegisterRead_Id");
					regDateTime = registerRead_Id.getEntity().getEndReadDateTime();
					MeterRead mtrRead = registerRead_Id.getEntity().getEndRegisterReadingId().getEntity().getMeterRead();
					lastBillMtrConfigId = mtrRead.getMeterConfiguration().getId().getIdValue();
				}

				// A configuration other than the last billed one means its usage was never billed.
				// For an active meter, the units are its removal reading minus its install
				// reading; for example, 5400 minus 5000 adds 400 KWH to the running total.
				if (!mtrCfg.getId().getIdValue().equals(lastBillMtrConfigId)) {
					// Scenario: There has been a meter change after last bill seg
					// regardless of meter goes to active or faulty
					// following calculation has to be done
					if (mtr.getMeterStatus().equals(MeterStatusLookup.constants.ACTIVE)) {

						MeterReadRegisterReads otherRemovedMtrRegReads = spMtrHist.fetchRemovalMeterRead().getId()
								.getEntity().getRegisterReads();

						PreparedStatement mtrEvtMrQuery = createPreparedStatement(
								"select mtrEvt.mr_id " + " from ci_sp_mtr_evt mtrEvt, "
										+ " ci_sp_mtr_hist mtrHist "
										+ " where mtrevt.sp_mtr_hist_id=mtrhist.sp_mtr_hist_id "
										+ " and mtrhist.mtr_config_id=:mtrCnfg "
										+ " and mtrevt.sp_mtr_evt_flg='I' ");
						mtrEvtMrQuery.bindId("mtrCnfg", mtrCfg.getId());
						QueryResultRow resultRow2 = (QueryResultRow) mtrEvtMrQuery.firstRow();
						mtrEvtMrQuery.close();
						if (notNull(resultRow2)) {
							MeterRead_Id mRead_IdEvt = new MeterRead_Id(resultRow2.getString("MR_ID"));
							MeterReadRegisterReads mtrChgStRead = mRead_IdEvt.getEntity().getRegisterReads();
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
										.equals("KVA")
										|| mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue()
												.trim().equals("KW")) {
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
							if (mtChgRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVA")
									|| mtChgRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim()
											.equals("KW")) {
								meterChngUnitsKVAMDI.add(mtChgRegRead.getRegisterReading());
							}
						}
						totmeterChngUnitsKWH = meterChngUnitsKWH.subtract(meterChngUnitsKWHStart);
						totmeterChngUnitsKVAH = meterChngUnitsKVAH.subtract(meterChngUnitsKVAHStart);
						totalmtrChangedUnbilledMrKWH = totalmtrChangedUnbilledMrKWH.add(totmeterChngUnitsKWH);
						totalmtrChangedUnbilledMrKVAH = totalmtrChangedUnbilledMrKVAH.add(totmeterChngUnitsKVAH);
					} else if (mtr.getMeterStatus().equals(MeterStatusLookup.constants.FAULTY)) {
						// For a faulty meter, the units come from the newest completed MTRREP
						// field activity on the service point whose METERID characteristic names
						// the meter of the next history row; its CC12KWH and CC12KVAH values are
						// added to the totals.
						PreparedStatement identifyFieldActivity = createPreparedStatement(
								"select fa.FA_ID from ci_fa fa , ci_fa_char  faChar "
										+ " where fa_type_cd='MTRREP' " + " and sp_id=:spId "
										+ " and fa_status_flg='C' " + " and fachar.char_type_cd='METERID' "
										+ " and faChar.char_val_fk1=:meterId " + " and fa.fa_id=fachar.fa_id "
										+ " order by cre_dttm desc");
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
										totalmtrChangedUnbilledMrKWH = totalmtrChangedUnbilledMrKWH.add(new BigDecimal(
												faChar.getAdhocCharacteristicValue().trim()));
									} else if (faChar.getId().getCharacteristicTypeId().getIdValue().trim()
											.equals("CC12KVAH")) {
										totalmtrChangedUnbilledMrKVAH = totalmtrChangedUnbilledMrKVAH
												.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
									} else if (faChar.getId().getCharacteristicTypeId().getIdValue().trim()
											.equals("CC12KVA")
											|| faChar.getId().getCharacteristicTypeId().getIdValue().trim()
													.equals("CC12KW")) {
										meterChngUnitsKVAMDI.add(new BigDecimal(faChar.getAdhocCharacteristicValue()
												.trim()));
									}
								}
							}
						}
					}

				}

				else {
					// Scenario: There is no meter change after last bill seg
					// meter goes to active or faulty
					// Calculation will be done for records where consumption has not
					// been billed.

					MeterReadRegisterReads firstRemovedMtrRegRead = spMtrHist.fetchRemovalMeterRead().getId()
							.getEntity().getRegisterReads();

					// Same configuration as last billed: for an active meter, the removal reading
					// minus the previous reading gives the units since the last bill, so 5400
					// minus a pREVKWH of "5150" gives 250. These results are assigned rather than
					// added, so the last such history processed decides them.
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
									.equals("KVA")
									|| mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId().getIdValue()
											.trim().equals("KW")) {
								meterChngUnitsKVAMDI.add(mtChgStartRegReadMatch.getRegisterReading());
							}

						}
						// assesed units= due to mtr change after last bill date
						meterChagbilledConsumptionKWH = meterChngUnitsKWHMatchStart.subtract(new BigDecimal(pREVKWH));
						meterChagbilledConsumptionKVAH = meterChngUnitsKVAHMatchStart.subtract(new BigDecimal(pREVKVAH));

					} else if (mtr.getMeterStatus().equals(MeterStatusLookup.constants.FAULTY)) {

						// Faulty meter in the same configuration: the field activity lookup
						// matches the one above and adds to the same totals.
						PreparedStatement identifyFieldActivity = createPreparedStatement(
								"select fa.FA_ID from ci_fa fa, ci_fa_char fachar " + " where fa_type_cd='MTRREP' "
										+ " and sp_id=:spId " + " and fa_status_flg='C' "
										+ " and fachar.char_type_cd='METERID' "
										+ " and faChar.char_val_fk1=:meterId " + " and fa.fa_id=fachar.fa_id "
										+ " order by cre_dttm desc");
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
										totalmtrChangedUnbilledMrKWH = totalmtrChangedUnbilledMrKWH.add(new BigDecimal(
												faChar.getAdhocCharacteristicValue().trim()));
									} else if (faChar.getId().getCharacteristicTypeId().getIdValue().trim()
											.equals("CC12KVAH")) {
										totalmtrChangedUnbilledMrKVAH = totalmtrChangedUnbilledMrKVAH
												.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
									} else if (faChar.getId().getCharacteristicTypeId().getIdValue().trim()
											.equals("CC12KVA")
											|| faChar.getId().getCharacteristicTypeId().getIdValue().trim()
													.equals("CC12KW")) {
										meterChngUnitsKVAMDI.add(new BigDecimal(faChar.getAdhocCharacteristicValue()
												.trim()));
									}
								}
							}
						}
					}

				}
			}
		}
		// Each total is the unbilled meter-change units plus the same-configuration units, cut to
		// two decimals toward negative infinity: 400.567 becomes 400.56 and -12.345 becomes
		// -12.35.
		mtrChgTotUnitsKWHBD = (totalmtrChangedUnbilledMrKWH.add(meterChagbilledConsumptionKWH));
		mtrChgTotUnitsKWH = mtrChgTotUnitsKWHBD.setScale(2, BigDecimal.ROUND_FLOOR).toString();
		mtrChgTotUnitsKVAH = (totalmtrChangedUnbilledMrKVAH.add(meterChagbilledConsumptionKVAH))
				.setScale(2, BigDecimal.ROUND_FLOOR).toString();
		logger.info("****Total Meter Change KWH units: " + mtrChgTotUnitsKWH);
		logger.info("****Total Meter Change KWH units: " + mtrChgTotUnitsKVAH);
		// Only the BigDecimal values go into the map, under ASSUNKWH and ASSUNKVAH, which read
		// copies to ASSESSED_UNITS and ASSESSED_UNITS_KVAH.
		valueMap.put("ASSUNKWH", (totalmtrChangedUnbilledMrKWH.add(meterChagbilledConsumptionKWH))
				.setScale(2, BigDecimal.ROUND_FLOOR));
		valueMap.put("ASSUNKVAH", (totalmtrChangedUnbilledMrKVAH.add(meterChagbilledConsumptionKVAH))
				.setScale(2, BigDecimal.ROUND_FLOOR));
		return valueMap;
	}

	/**
	 * Sums the current amounts of frozen financial transactions on the account's agreements whose
	 * type code contains LV, HV, PA or LPSC and whose arrears date is on or before this bill's
	 * date. Returns the sum as text, or an empty string when no row comes back.
	 */
	private String getCurrentMonthArrear(Account_Id acctId, Bill_Id billId) {
		logger.info("************* Inside getCurrentMonthArrear function****************** ");
		String currentMonthArrear = "";
		PreparedStatement preStmnt = null;
		String curMonthArQuery = "SELECT sum(cur_Amt) CURAMT " 
	 + " FROM cisadm.ci_ft ft, cisadm.ci_Sa sa " 
	 + "WHERE sa.sa_id = ft.sa_id " 
	 + "AND sa.acct_id = :P_ACCT_ID " 
	 + "AND ft.freeze_sw = 'Y' " 
	 + "AND (SA.SA_TYPE_CD LIKE '%LV%' OR SA.SA_TYPE_CD LIKE '%HV%' OR SA.SA_TYPE_CD LIKE '%PA%' OR SA.SA_TYPE_CD LIKE '%LPSC%') " 
	 + "AND ft.ars_dt <= " 
	 + "(SELECT bill_Dt FROM cisadm.ci_bill cc WHERE cc.bill_id = :P_BILL_ID AND sa.acct_id = cc.acct_id)  "
	 + "group by acct_id ";
		preStmnt = createPreparedStatement(curMonthArQuery.toString());
		preStmnt.bindId("P_ACCT_ID", acctId);
		preStmnt.bindId("P_BILL_ID", billId);

		if (notNull(preStmnt.firstRow())) {
			SQLResultRow sqlRow = preStmnt.firstRow();
			currentMonthArrear = sqlRow.getBigDecimal("CURAMT").toString();
			logger.info("************* currentMonthArrear is ******************" + currentMonthArrear);

		}
		logger.info("************* Exiting getCurrentMonthArrear function****************** ");
		return currentMonthArrear;
	}

	/**
	 * Returns, as text, the current amount of the first bill agreement row whose agreement type
	 * code contains DIS, or whose agreement row is absent. Other such rows are not added, and the
	 * result is an empty string when there is none.
	 */
	private String getInoperatioveSAAmount(Bill_Id billId) {
		logger.info("************* Inside getInoperatioveSAAmount function****************** ");
		String inoperativeSAAmt = "";
		PreparedStatement preStmnt = null;
		String inoperationAmtQuery = " select bill_sa.sa_id,bill_sa.bill_id,bill_sa.cur_amt "
	 + " from ci_bill_sa bill_sa "
	 + " where bill_id =:P_BILL_ID "
	 + " and not exists (select 1 " + " from ci_sa sa "
	 + " where bill_sa.sa_id = sa.sa_id " + " and sa_Type_Cd not like '%DIS%') ";
		preStmnt = createPreparedStatement(inoperationAmtQuery.toString());
		preStmnt.bindId("P_BILL_ID", billId);

		if (notNull(preStmnt.firstRow())) {
			SQLResultRow sqlRow = preStmnt.firstRow();
			inoperativeSAAmt = sqlRow.getBigDecimal("CUR_AMT").toString();
			logger.info("************* inoperativeSAAmt is ******************" + inoperativeSAAmt);
		}

		logger.info("************* Exiting getInoperatioveSAAmount function****************** ");
		return inoperativeSAAmt;
	}

	/**
	 * Calls business service CMGetCurrBillAmt. Payable is its ending balance minus the inoperative
	 * service agreement amount; for example, 5000.00 minus 800.00 gives 4200.00. If the call
	 * throws, rootMain is marked FAILURE with the exception message and the amounts are zero.
	 */
	public HashMap<String, Money> getAmountVal(Account_Id acctId, Bill_Id billId, DataElement rootMain) {
		String totalBillAmt = "";
		String totalPayableAmt = "";
		String currentMonthArrear = "";
		String provBillCredit = "";
		String inoperativeSABal = "";
		Money inoAmtBal = Money.ZERO;
		HashMap<String, Money> amtMap = new HashMap<String, Money>();
		Document requestForBillAmt = DocumentHelper.createDocument();
		Document responseForBillAmt = DocumentHelper.createDocument();
		// The request root names the business service, and canPageRead, billId and accountId are
		// its inputs, with the ids trimmed.
		Element root = requestForBillAmt.addElement("CMGetCurrBillAmt");
		root.addElement("canPageRead").addText("true");
		root.addElement("billId").addText(billId.getIdValue().trim());
		root.addElement("accountId").addText(acctId.getIdValue().trim());
		logger.info("document schema--->" + requestForBillAmt.asXML());

		try {
			responseForBillAmt = BusinessServiceDispatcher.execute(requestForBillAmt);
		} catch (Exception e) {
			e.printStackTrace();
			rootMain.put(STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
			rootMain.put(STRUCTURE.DESCR, e.getMessage());
			Money zeroAmt = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
			amtMap.put("totalBilledAmount", zeroAmt);
			amtMap.put("totalPayableAmount", zeroAmt);
			amtMap.put("currMonthArrear", zeroAmt);
			amtMap.put("billCorrection", zeroAmt);
			return amtMap;
		}

		// The inoperative amount and the arrears are read only after the service call succeeds; a
		// blank inoperative amount counts as zero.
		inoperativeSABal = getInoperatioveSAAmount(billId);
		if (StringUtilities.isBlankOrNull(inoperativeSABal)) {
			inoAmtBal = Money.ZERO;
		} else {
			inoAmtBal = new Money(inoperativeSABal, new Currency_Id("INR"));
		}
		logger.info("Inoperatiove amount value is--->" + inoAmtBal);

		currentMonthArrear = getCurrentMonthArrear(acctId, billId);

		Element rootFromRes = responseForBillAmt.getRootElement();
		// totalCurrCharges becomes the billed amount, endingBal the payable amount before the
		// inoperative deduction, and totalCorr the bill correction; each is text parsed into INR
		// money.
		totalBillAmt = rootFromRes.valueOf("totalCurrCharges");
		totalPayableAmt = rootFromRes.valueOf("endingBal");
		provBillCredit = rootFromRes.valueOf("totalCorr");

		Money billedAmt = new Money(totalBillAmt, new Currency_Id("INR"));
		Money payableAmt = new Money(totalPayableAmt, new Currency_Id("INR"));
		Money currMonArr = new Money(currentMonthArrear, new Currency_Id("INR"));
		Money totBillCorr = new Money(provBillCredit, new Currency_Id("INR"));
		logger.info("Ending balance retreived from service is:" + payableAmt);
		logger.info("billed amount is------>" + billedAmt + " Total outstanding amount is------->"
				+ payableAmt.subtract(inoAmtBal) + "current month arrear----->" + currentMonthArrear
				+ "total Bill Correction----->" + totBillCorr);

		amtMap.put("totalBilledAmount", billedAmt);
		amtMap.put("totalPayableAmount", payableAmt.subtract(inoAmtBal));
		// currMonthArrear comes from getCurrentMonthArrear as it is, with no deduction.
		amtMap.put("currMonthArrear", currMonArr);
		amtMap.put("billCorrection", totBillCorr);

		return amtMap;
	}

	/**
	 * Calls business service CMBLCONSUM with both the start and end dates set to the bill date,
	 * and returns its billDetails elements. If the call throws, rootMain is marked FAILURE with
	 * the exception message and no elements are returned.
	 */
	public List<Element> getBilledUnits(Account_Id account_Id, DataElement rootMain, Bill_Id bill_Id) {
		List<Element> elementList = new ArrayList<Element>();
		Document requestForBilledUnits = DocumentHelper.createDocument();
		Document responseForBilledUnits = DocumentHelper.createDocument();
		Element root = requestForBilledUnits.addElement("CMBLCONSUM");
		root.addElement("accountId").addText(account_Id.getIdValue().trim());
		// The start and end dates are both the bill date's default text form, which limits the
		// consumption request to that one date.
		root.addElement("StartDate").addText(bill_Id.getEntity().getBillDate().toString());
		root.addElement("endDate").addText(bill_Id.getEntity().getBillDate().toString());
		logger.info("document schema--->" + requestForBilledUnits.asXML());

		try {
			responseForBilledUnits = BusinessServiceDispatcher.execute(requestForBilledUnits);
		} catch (Exception e) {
			e.printStackTrace();
			rootMain.put(STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
			rootMain.put(STRUCTURE.DESCR, e.getMessage());
			return elementList;
		}

		Element rootElement = responseForBilledUnits.getRootElement();
		// Each billDetails child is expected to carry billNumber, unitOfMeasure and billedUnits,
		// which read's billed-units loops use; an empty list yields no billed-unit entries.
		elementList = rootElement.elements("billDetails");
		return elementList;

	}

	private String[] getSdoAndDiv(String sdofkRef) {
		String[] sdoAndDiv = { "NA", "NA", "NA" };
		final String DIV = "DIV";
		ServicePoint_Id spId = new ServicePoint_Id(sdofkRef);
		sdoAndDiv[0] = spId.getEntity().getPremise().getAddress1();
		String divfkRef = "";
		java.util.Iterator iterator = spId.getEntity().getCharacteristics().asSet().iterator();
		// The do-while exits at the first DIV characteristic or when the iterator runs out.
		do {
			if (!iterator.hasNext())
				break;
			ServicePointCharacteristic spChar = (ServicePointCharacteristic) iterator.next();
			if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(DIV)) {
				divfkRef = spChar.getCharacteristicValueForeignKey1();
				break;
			}
		} while (true);
		if (!divfkRef.equals("")) {
			spId = new ServicePoint_Id(divfkRef.trim());
			sdoAndDiv[1] = spId.getEntity().getPremise().getAddress1();
			sdoAndDiv[2] = divfkRef;
		}

		return sdoAndDiv;
	}

	/**
	 * Returns the newest register reading, with its meter read id, among the registers flagged P
	 * on this configuration's meter reads; read treats a null result as no reading.
	 */
	public SQLResultRow getMaxDemandRegisterDetails(MeterConfiguration_Id meterConfigID) {
		PreparedStatement preparedStatement = createPreparedStatement(
				" select regread.REG_READING,mr.MR_ID " + " from ci_mr mr,ci_reg_read regread,ci_reg reg "
				+ " where mr.mr_id=regread.mr_id " + " and regread.reg_id = reg.reg_id "
				+ " and reg.how_to_use_flg='P' " + " and mr.mtr_config_id=:mtrConfigId "
				+ " order by read_dttm desc");
		preparedStatement.bindString("mtrConfigId", meterConfigID.getIdValue().trim(), "MTR_CONFIG_ID");

		return preparedStatement.firstRow();

	}

	/**
	 * Joins the account's agreements, their service points, the service point meter histories with
	 * no removal date and the meter configurations. It returns the first row's configuration id
	 * under meterConfigId and its service point id under servicePointID. With no ORDER BY, the
	 * database decides which row comes first when an account has several, and both values are null
	 * when there is no row.
	 */
	public HashMap<String, Object> getMtrConfigTypeCd(String acctId) {
		HashMap<String, Object> valuHashMap = new HashMap<String, Object>();
		PreparedStatement preparedStatement = null;
		StringBuilder sb = new StringBuilder();
		String mtrConfigCd = null;
		String meterConfigId = null;
		String spId = null;
		String utilitySaId = null;

		sb.append(
				" SELECT MTRCFG.MTR_CONFIG_TY_CD MTR_CONFIG_TY_CD , MTRCFG.MTR_CONFIG_ID MTR_CONFIG_ID , SASP.SA_ID SA_ID ,SASP.SP_ID SP_ID FROM CI_MTR MTR , CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST , CI_MTR_CONFIG MTRCFG WHERE ");
		sb.append(" SA.ACCT_ID =:acctId ");
		sb.append("AND SA.SA_ID = SASP.SA_ID ");
		sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
		sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
		sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
		// Only installed meters count: a history with a removal time is excluded.
		sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");

		preparedStatement = createPreparedStatement(sb.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");

		SQLResultRow sqlResultRow = preparedStatement.firstRow();
		if (notNull(sqlResultRow)) {
			mtrConfigCd = sqlResultRow.getString("MTR_CONFIG_TY_CD");
			meterConfigId = sqlResultRow.getString("MTR_CONFIG_ID");
			spId = sqlResultRow.getString("SP_ID");
			utilitySaId = sqlResultRow.getString("SA_ID");
		}
		valuHashMap.put("meterConfigId", meterConfigId);
		valuHashMap.put("servicePointID",spId);

		return valuHashMap;
	}

}
