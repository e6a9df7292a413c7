/*
 * Builds a bill-detail response for the bill and meter configuration named in the input header.
 * read completes a pending bill unless any of its segments is in error. For a complete bill whose
 * CM_PAUDT characteristic is N or empty, it collects the customer name and address, agreement and
 * bill characteristics, and amounts from two business services. It also gathers billed units per
 * unit of measure, division details, current and previous register readings, and calculation-line
 * charges into one DataElement. The helpers each run one query or service call and return plain
 * values, maps or lists. Several of them share instance fields with read, such as the previous
 * readings, the current meter read and the previous read date, so the order in which read calls
 * them matters.
 */
package com.norritec.cm.domain.interfaces;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterReads;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentServiceQuantity;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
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
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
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
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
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

/**
 * Every header, root field and list key written below comes from the STRUCTURE constants of the
 * generated base class. read is the one method here marked as an override. The public helpers take
 * ids or entities and hand back values that read places in the response.
 */
public class CmBillDetailsRevisedService extends CmBillDetailsRevisedService_Gen {
	Logger logger=LoggerFactory.getLogger(CmBillDetailsRevisedService.class);
	private CCBUtils ccbUtils = null;
	/**
	 * Holds the read type of the register read being handled in read's segment loop. Only that
	 * loop reads or writes it.
	 */
	private ReadTypeLookup regRdTypLookup;
	/**
	 * The previous-reading strings hold the end reading of non-estimated register reads, one per
	 * unit of measure, and pREVKVA takes either KVA or KW. read sets them in its segment loop or
	 * its first-billing branch. getMeterChangedAssesdUnits overwrites them from an install read
	 * and later parses pREVKWH and pREVKVAH as numbers. read does not reset them before use, so a
	 * value set earlier on the same instance stays until it is overwritten.
	 */
	String pREVKWH = null;
	String pREVKVAH=null;
	String pREVKVA = null;
	String pREVPF = null;
	/**
	 * Holds the dd-MM-yyyy start read date of the last non-estimated register read handled. read
	 * uses it as the first half of PERIOD_DESCR, or uses an empty start while it is still null.
	 */
	String pREVREADDT = null;
	Date billAfterDate = null;
	/**
	 * The provisional values are filled only from system-estimated register reads of the first
	 * frozen segment. They are written to the log and are not put into the response.
	 */
	String provisionalKWH = null;
	String provisionalKVAH=null;
	String provisionalKVA = null;
	String provisionalPF=null;
	String provisionalReadDt="";
	String errorMsg=null;
	/**
	 * The meter read whose remarks feed the MR_REM field. read assigns it for every register read
	 * it processes, so the last one processed decides the remark.
	 */
	MeterRead_Id currMeterRead = null;
	/**
	 * The start read date time of the last register read processed. When it is set, it opens the
	 * date window that read passes to getbounceChqAmt, which closes at the bill date.
	 */
	DateTime preMeterReadDttm=null;
	/**
	 * Takes BILL_ID and MTR_CONFIG_ID from the input header and returns the filled root element.
	 * FAILURE comes back early for segments in error, for a completion exception, for a CM_PAUDT
	 * value other than N (INFLATED_BILL), and for a missing bill or one in another state.
	 * getBsegVal must run before the register-read loop, because its segment supplies the
	 * previous-read date. getMeterChangedAssesdUnits runs after the loop because it reads and
	 * overwrites pREVKWH and pREVKVAH.
	 */
	@Override
	 protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		logger.info("Into the read method");
		// The read dates stored as strings, the bill-to date and PERIOD_DESCR all use this
		// day-month-year pattern.
		DateFormat dateFormat = new DateFormat("dd-MM-yyyy");
		DataElement root = new DataElement();
		// The billed-units list receives at most one row for each of KWH, KVAH, KVA and KW. The
		// current and previous read lists receive one row per register read handled, or per
		// replacement register read in the estimate case.
		ItemList<DataElement> billedUnitList = root.newList(CmBillDetailsRevisedService_Gen.STRUCTURE.list_billedUnitsDetails.name);
		ItemList<DataElement> currentReadList = root.newList(CmBillDetailsRevisedService_Gen.STRUCTURE.list_CURR_READ_DETAILS.name);
		ItemList<DataElement> prevReadList = root.newList(CmBillDetailsRevisedService_Gen.STRUCTURE.list_PREV_READ_DETAILS.name);
		ccbUtils = new CCBUtils();
		// The address starts as a single space, and forSpace is the ", " placed after each address
		// part except the country.
		String address = " ",personName="",categoryType="",suppyType="",personLoadSectionaed="", forSpace = ", ",billBasis="";
		Boolean LTMeterAccount= false;
		// billedUnitValToCheck becomes the floor for the reported KVA and KW billed units. It
		// starts as the largest of four SQI values and is replaced by the 75XKLTFC SQI value when
		// getLTMeterCheck finds a listed calculation line. The two LT variables declared with it
		// are the inputs to that replacement.
		BigInteger ltMeterBilledUitsToCheck=BigInteger.ZERO;
		BigDecimal LTMeterBillUnitsToChkVal=BigDecimal.ZERO;
		BigDecimal billedUnitValToCheck=BigDecimal.ZERO;
		String BillId	 = getInputHeader().get(STRUCTURE.HEADER.BILL_ID);
		String mtrConfigId = getInputHeader().get(STRUCTURE.HEADER.MTR_CONFIG_ID);
		// The header configuration, not one derived from the bill, supplies meter status, serial
		// number, max demand, the installation constant and the estimate-read lookups.
		MeterConfiguration_Id meterConfiguration_Id = new MeterConfiguration_Id(mtrConfigId);
		// The notNull checks below cover an id with no bill. That case falls through both status
		// tests to the "Bill Id Not Exist" reply.
		Bill billEntity	= new Bill_Id(BillId).getEntity();
		if(notNull(billEntity) && billEntity.getBillStatus().equals(BillStatusLookup.constants.PENDING)) {
			// A single segment in ERROR status blocks completion. The reply then holds only
			// FAILURE and a fixed description.
			Query<BillSegment_Id> bsegIdQry = createQuery(
					"FROM BillSegment bseg WHERE bseg.billId =:BILLID AND bseg.billSegmentStatus=:bsegStat ");
			bsegIdQry.bindId("BILLID", new Bill_Id(BillId));
			bsegIdQry.bindLookup("bsegStat", BillSegmentStatusLookup.constants.ERROR);
			bsegIdQry.addResult("bsegId", "bseg.id");
			if(bsegIdQry.list().size() > 0) {
				root.put(STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
				root.put(STRUCTURE.DESCR, "bill segments are in error");
				return root;
			}else {
				// Completion uses today's system date as the bill date. The bill month, year and
				// bill-to date built later therefore come from the completion day when the bill
				// was pending.
				BillCompletionInputData billComplete=BillCompletionInputData.Factory.newInstance();
				billComplete.setBillDate(getSystemDateTime().getDate());
				// An exception from complete is caught. Its message becomes DESCR with FAILURE,
				// and its stack trace is printed to standard error.
				try {
					billEntity.complete(billComplete);
				}catch(Exception e) {
					e.printStackTrace();
					root.put(STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
					root.put(STRUCTURE.DESCR, e.getMessage());
					return root;
				}
			}
		}
		// This test runs after the completion attempt, so a bill completed just above and a bill
		// that was already complete both continue here.
		if(notNull(billEntity) && billEntity.getBillStatus().isComplete()) {
			logger.info("after the bill is completed");
			// CM_PAUDT is read only when its characteristic type exists. Otherwise the value stays
			// empty and the bill is processed.
			CharacteristicType_Id billPrintCharacteristicType_Id = new CharacteristicType_Id("CM_PAUDT");
			String billPrintCharVal = "",acctCharVal="";
			if(notNull(billPrintCharacteristicType_Id.getEntity())) {
				billPrintCharVal = getBillCharVal(billPrintCharacteristicType_Id.getEntity(), billEntity).trim();
			}
			
			// Only N or an empty value lets the details be built. Any other value reaches the
			// INFLATED_BILL failure in the matching else branch.
			if(billPrintCharVal.trim().equals("N") || StringUtilities.isEmptyOrNull(billPrintCharVal)) {
				Date dueDate = billEntity.getDueDate();
				Account account = billEntity.getAccount();
				// The service point comes from the first current meter installation found for the
				// account's agreements. toString is called on it directly, so the account needs
				// such a row.
				String servicePointd = getMtrConfigTypeCd(account.getId().getIdValue().trim()).get("servicePointID").toString();
				//fetching address for Person
				for (AccountPerson acctPer : account.getPersons().asSet()) {
					// Parts are taken in the order address1 to address4, city, postal, state and
					// country, and each non-blank part except the country is followed by ", ".
					// Address1 replaces the string, while the others append to it. For example,
					// address1 "Main Road", city "Town" and country "IN" give "Main Road, Town,
					// IN".
					if (acctPer.getIsMainCustomer().isTrue()) {
						// fetch address from person
						if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress1())) {
							address=acctPer.fetchIdPerson().getAddress1().concat(forSpace);
						}   
						if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress2())) {

							address=address.concat(acctPer.fetchIdPerson().getAddress2()).concat(forSpace);
						}
						if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress3())) {

							address=address.concat(acctPer.fetchIdPerson().getAddress3()).concat(forSpace);
						}
						if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress4())) {

							address=address.concat(acctPer.fetchIdPerson().getAddress4()).concat(forSpace);
						}
						if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getCity())) {

							address=address.concat(acctPer.fetchIdPerson().getCity()).concat(forSpace);
						}
						if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getPostal())) {

							address=address.concat(acctPer.fetchIdPerson().getPostal()).concat(forSpace);
						}
						if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getState())) {

							address=address.concat(acctPer.fetchIdPerson().getState()).concat(forSpace);
						}
						if(notNull(acctPer.fetchIdPerson().getCountryId())) {
							if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getCountryId().getIdValue())) {
								address=address.concat(acctPer.fetchIdPerson().getCountryId().getIdValue());
							}

						}
						//Fetching address of mailing premise
						if(StringUtilities.isBlankOrNull(address) && notNull(acctPer.fetchIdAccount().fetchMailingPremise())) {
							if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress1())) {
								address=acctPer.fetchIdAccount().fetchMailingPremise().getAddress1().concat(forSpace);
							}   
							if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress2())) {

								address=address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getAddress2()).concat(forSpace);
							}
							if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress3())) {

								address=address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getAddress3()).concat(forSpace);
							}
							if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress4())) {

								address=address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getAddress4()).concat(forSpace);
							}
							if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getCity())) {

								address=address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getCity()).concat(forSpace);
							}
							if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getPostal())) {

								address=address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getPostal()).concat(forSpace);
							}
							if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getState())) {

								address=address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getState()).concat(forSpace);
							}
							if(notNull(acctPer.fetchIdAccount().fetchMailingPremise().getCountryId())) {
								if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getCountryId().getIdValue())) {
									address=address.concat(acctPer.fetchIdAccount().fetchMailingPremise().getCountryId().getIdValue());
								}

							}
						}
						// fetch address from override address
						if(StringUtilities.isBlankOrNull(address)) {
							PersonAddressOverride perOver=new PersonAddressOverride_Id(acctPer).getEntity();
							if(StringUtilities.notEmptyOrBlank(perOver.getAddress1())) {
								address=perOver.getAddress1().concat(forSpace);
							}   
							if(StringUtilities.notEmptyOrBlank(perOver.getAddress2())) {

								address=address.concat(perOver.getAddress2()).concat(forSpace);
							}
							if(StringUtilities.notEmptyOrBlank(perOver.getAddress3())) {

								address=address.concat(perOver.getAddress3()).concat(forSpace);
							}
							if(StringUtilities.notEmptyOrBlank(perOver.getAddress4())) {

								address=address.concat(perOver.getAddress4()).concat(forSpace);
							}
							if(StringUtilities.notEmptyOrBlank(perOver.getCity())) {

								address=address.concat(perOver.getCity()).concat(forSpace);
							}
							if(StringUtilities.notEmptyOrBlank(perOver.getPostal())) {

								address=address.concat(perOver.getPostal()).concat(forSpace);
							}
							if(StringUtilities.notEmptyOrBlank(perOver.getState())) {

								address=address.concat(perOver.getState()).concat(forSpace);
							}
							if(notNull(perOver.getCountryId())) {
								if(StringUtilities.notEmptyOrBlank(perOver.getCountryId().getIdValue())) {
									address=address.concat(perOver.getCountryId().getIdValue());
								}

							}
						}
						// The displayed name comes from the person's name row with sequence 1.
						PersonName_Id personName_Id=new PersonName_Id(acctPer.fetchIdPerson(), BigInteger.ONE);
						personName=personName_Id.getEntity().getEntityName();
					}
				}
				logger.info(new StringBuilder("person sddress is:").append(address).toString());
				logger.info(new StringBuilder("person name is:").append(personName).toString());
				// CMSTCD and PUROFSUP are read only when exactly one active energy agreement
				// exists. Otherwise utilitySAId is null and both stay empty, yet later steps such
				// as the premise and segment lookups use utilitySAId.
				CharacteristicType_Id  characteristicTypeForSA_Id1=new CharacteristicType_Id("CMSTCD");
				CharacteristicType_Id  characteristicTypeForSA_Id2=new CharacteristicType_Id("PUROFSUP");
				ServiceAgreement_Id utilitySAId =isActiveAndEnergySa(account.getId());
				if(notNull(utilitySAId)) {
					if(notNull(characteristicTypeForSA_Id1.getEntity())) { 
						categoryType = ccbUtils.getServiceAgreementCharacteristicValue(utilitySAId.getEntity(),characteristicTypeForSA_Id1.getEntity());
					}
					if(notNull(characteristicTypeForSA_Id2.getEntity())) { 
						suppyType = ccbUtils.getServiceAgreementCharacteristicValue(utilitySAId.getEntity(),characteristicTypeForSA_Id2.getEntity());
					}
				}
				// The adhoc value comes from the first bill characteristic whose type is PNSLOAD,
				// PNSLBHP or PNSLKVA. The lookup runs only when all three types exist.
				CharacteristicType_Id  characteristicType_Id1=new CharacteristicType_Id("PNSLOAD");
				CharacteristicType_Id  characteristicType_Id2=new CharacteristicType_Id("PNSLBHP");
				CharacteristicType_Id  characteristicType_Id3=new CharacteristicType_Id("PNSLKVA");
				// BILLTYPE holds a predefined value. When it equals "CEIL", the KWH billed units
				// come from getBilledUnitsforCeilBill instead of the service rows.
				CharacteristicType_Id  characteristicType_Id4=new CharacteristicType_Id("BILLTYPE");
				if(notNull(billEntity)) {
					if(notNull(characteristicType_Id1.getEntity()) && notNull(characteristicType_Id2.getEntity()) && notNull(characteristicType_Id3.getEntity())) {
						personLoadSectionaed=getAdhocCharactersticValue(characteristicType_Id1,characteristicType_Id2,characteristicType_Id3,billEntity);
					}				
				}
				if(notNull(billEntity)) {
					if(notNull(characteristicType_Id4)) { 
						billBasis = getPreDefinedCharactersticValue(characteristicType_Id4, billEntity);
					}	
				}
				
				// If either service call throws, it writes FAILURE and DESCR on root and returns
				// zero amounts or no rows. The SUCCESS put further down then replaces that flag,
				// while DESCR keeps the error text.
				HashMap<String, Money> amountRet = getAmountVal(account.getId(),billEntity.getId(),root);
				List<Element> eleList = getBilledUnits(account.getId(),root);
				// Returns the largest value among four SQIs on this bill's segments for the
				// agreement, or zero when none exist.
				BigDecimal maxSqiVal = getMAXSQIValue(billEntity.getId(), utilitySAId);
				billedUnitValToCheck = maxSqiVal;
				// getBsegVal returns the last row of the frozen segments sorted newest end date
				// first, which is the segment with the earliest end date. That segment drives the
				// getLTMeterCheck test, the CEIL units and the previous-read date.
				BillSegment billSegment = getBsegVal(billEntity,utilitySAId);
				if(notNull(billSegment)) {
					// When the segment has any listed calculation line, the floor becomes the
					// 75XKLTFC SQI value even if it is smaller. For example, a maximum SQI of 80
					// and a 75XKLTFC value of 50 give a floor of 50.
					LTMeterAccount = getLTMeterCheck(billSegment);
					if(LTMeterAccount) {
						LTMeterBillUnitsToChkVal =  getSQIValue(billEntity.getId(), utilitySAId, "75XKLTFC");
						billedUnitValToCheck =  LTMeterBillUnitsToChkVal;
					}
				}
				root.put(STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.SUCCESS);
				//Bill Details Block
				root.put(STRUCTURE.BILL_ID, BillId);
				root.put(STRUCTURE.ACCT_ID, account.getId().getIdValue().trim());
				root.put(STRUCTURE.COMPLETE_DTTM, getSystemDateTime());
				root.put(STRUCTURE.DUE_DT, dueDate);
				root.put(STRUCTURE.ENTITY_NAME, personName);
				root.put(STRUCTURE.ADDRESS, address);
				// Meter status is read from the header configuration's meter, so an unknown
				// MTR_CONFIG_ID fails here.
				root.put(STRUCTURE.MTR_STATUS_FLG, meterConfiguration_Id.getEntity().getMeter().getMeterStatus());

				//Characteristic section block
				if(StringUtilities.notEmptyOrBlank("personLoadSectionaed")) {
					root.put(STRUCTURE.ADHOC_CHAR_VAL, personLoadSectionaed);
				}
				if(StringUtilities.notEmptyOrBlank("categoryType")) {
					root.put(STRUCTURE.CHAR_FLD1, categoryType);
				}
				if(StringUtilities.notEmptyOrBlank("suppyType")) {
					root.put(STRUCTURE.CHAR_FLD2, suppyType);
				}
				if(StringUtilities.notEmptyOrBlank("billBasis")) {
					root.put(STRUCTURE.CHAR_FLD3, billBasis);
				}
				 
				//Amount Section block
				root.put(STRUCTURE.BILL_AMT, amountRet.get("totalBilledAmount"));
				root.put(STRUCTURE.PAY_AMT, amountRet.get("totalPayableAmount"));
				root.put(STRUCTURE.ARREAR_LAST_BILL,amountRet.get("currMonthArrear") );
				root.put(STRUCTURE.CR_THR_AMT,amountRet.get("billCorrection"));
				root.put(STRUCTURE.BILL_STAT_FLG, billEntity.getBillStatus());
				//Billed Units List Section
				DataElement bUnitElement = null;
				// Billed units use two passes over the service rows. The first counts the rows of
				// this bill for each unit of measure, and the second accumulates them. A unit's
				// result row is emitted when its running counter reaches that count, that is, on
				// its last matching row.
				int counter=0,totalKVAHCounter=0,totalKWHCounter=0,totalKWCounter=0,totalKVACounter=0;
				int loopKVAHCounter=0,loopKWHCounter=0,loopKWCounter=0,loopKVACounter=0;
				BigDecimal billedUnitKWH = BigDecimal.ZERO;
				BigDecimal billedUnitKVAH = BigDecimal.ZERO;
				BigDecimal billedUnitKVA = BigDecimal.ZERO;
				BigDecimal billedUnitKW = BigDecimal.ZERO;
				// Rows whose billNumber differs from the requested bill are not counted, and units
				// other than KVAH, KWH, KVA and KW are ignored.
				if(eleList.size() > 0) {
					for(Element rowelement :eleList) {
						if(rowelement.elementText("unitOfMeasure").equals("KVAH") && rowelement.elementText("billNumber").trim().equals(BillId)) {
							totalKVAHCounter = totalKVAHCounter + 1;
						}else if(rowelement.elementText("unitOfMeasure").equals("KWH") && rowelement.elementText("billNumber").trim().equals(BillId)) {
							totalKWHCounter = totalKWHCounter + 1;
						}else if(rowelement.elementText("unitOfMeasure").equals("KVA") && rowelement.elementText("billNumber").trim().equals(BillId)) {
							totalKVACounter = totalKVACounter + 1;
						}else if(rowelement.elementText("unitOfMeasure").equals("KW") && rowelement.elementText("billNumber").trim().equals(BillId)) {
							totalKWCounter = totalKWCounter + 1;
						}
					}
					logger.info(new StringBuilder("total KVAH element are/is").append(totalKVAHCounter).toString());
					logger.info(new StringBuilder("total KWH element are/is").append(totalKWHCounter).toString());
					logger.info(new StringBuilder("total KVA element are/is").append(totalKVACounter).toString());
					logger.info(new StringBuilder("total KW element are/is").append(totalKWCounter).toString());
					for(Element row : eleList) { 
						counter = counter + 1;
						String biledUnits = row.elementText("billedUnits");
						String biledUOM = row.elementText("unitOfMeasure");
						String billNumber = row.elementText("billNumber");
						// Rows for other bills in the service reply are skipped here as well, so
						// they add nothing to the sums or maxima.
						if(StringUtilities.notEmptyOrBlank(billNumber) && billNumber.trim().equals(BillId.trim())) {
							// billedUnits must be numeric text, because the BigDecimal constructor
							// throws on anything else.
							BigDecimal billedUnit = new BigDecimal(biledUnits);
							// KWH rows are summed. For example, rows of 100 and 50 give 150,
							// emitted once after the second row.
							if(biledUOM.equals("KWH")) {
								billedUnitKWH = billedUnitKWH.add(billedUnit);
								loopKWHCounter = loopKWHCounter + 1;
								logger.info(new StringBuilder("loop for KWH").append(loopKWHCounter).toString());
								if(loopKWHCounter == totalKWHCounter)
								{
									bUnitElement = billedUnitList.newDataElement();
									// With the CEIL bill basis, the summed KWH is replaced by the
									// ceiling SQI total of the earliest-ending frozen segment.
									if(billBasis.equals("CEIL")) {
										logger.info("bill basis found on CEIL***************");
										BigDecimal billedUnitsforCeil = BigDecimal.ZERO;
										billedUnitsforCeil = getBilledUnitsforCeilBill(billSegment);
										logger.info(new StringBuilder("value of billedUnitsforCeil is ***************").append(billedUnitsforCeil).toString());
										bUnitElement.put(STRUCTURE.list_billedUnitsDetails.UOM_CD, "KWH");
										bUnitElement.put(STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitsforCeil);
									}else {
										bUnitElement.put(STRUCTURE.list_billedUnitsDetails.UOM_CD, "KWH");
										bUnitElement.put(STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitKWH);
									}
								}	
							}else if(biledUOM.equals("KVAH")) {
								// KVAH rows are summed like KWH, with no ceiling replacement.
								billedUnitKVAH = billedUnitKVAH.add(billedUnit);
								loopKVAHCounter = loopKVAHCounter + 1;
								logger.info(new StringBuilder("loop for KVAH").append(loopKVAHCounter).toString());
								if(loopKVAHCounter == totalKVAHCounter)
								{
									bUnitElement = billedUnitList.newDataElement();
									bUnitElement.put(STRUCTURE.list_billedUnitsDetails.UOM_CD, "KVAH");
									bUnitElement.put(STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitKVAH);
								}
							}else if(biledUOM.equals("KVA")) {
								//keep the highest KVA value
								if(billedUnit.compareTo(billedUnitKVA) == 1 ) {

									// compareTo returns 1 only when this row is larger, so
									// billedUnitKVA ends as the highest KVA row of the bill,
									// starting from zero.
									billedUnitKVA =  billedUnit;
								}
								loopKVACounter = loopKVACounter + 1;
								logger.info(new StringBuilder("loop for KVA").append(loopKVACounter).toString());
								if(loopKVACounter == totalKVACounter)
								{
									bUnitElement = billedUnitList.newDataElement();
									bUnitElement.put(STRUCTURE.list_billedUnitsDetails.UOM_CD, "KVA");
									// The reported KVA is the larger of the highest KVA row and
									// the floor. For example, rows of 40 and 55 with a floor of 60
									// report 60, and with a floor of 50 they report 55.
									if(billedUnitKVA.compareTo(billedUnitValToCheck) == 1) {
										bUnitElement.put(STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitKVA);
									}else {
										bUnitElement.put(STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitValToCheck);
									}
								}
							}else if(biledUOM.equals("KW")) {
								// KW keeps its highest row in the same way as KVA.
								if(billedUnit.compareTo(billedUnitKW) == 1) {
									billedUnitKW =  billedUnit;
								}
								loopKWCounter = loopKWCounter + 1;
								logger.info(new StringBuilder("loop for KW").append(loopKWCounter).toString());
								if(loopKWCounter == totalKWCounter)
								{
									bUnitElement = billedUnitList.newDataElement();
									bUnitElement.put(STRUCTURE.list_billedUnitsDetails.UOM_CD, "KW");
									// The KW result is also floored. Rows of 30 and 70 with a
									// floor of 60 report 70.
									if(billedUnitKW.compareTo(billedUnitValToCheck) == 1) {
										bUnitElement.put(STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitKW);
									}else {
										bUnitElement.put(STRUCTURE.list_billedUnitsDetails.BILLED_UNITS, billedUnitValToCheck);
									}
								}
							}
						}
					}
				}	//starts Div Details Block
				// Division details default to "NA" when the agreement's premise has no SDOFICE
				// characteristic.
				String SDO_OFFICE = "SDOFICE";
				String sdofkRef = "";
				String division = "NA";
				String divcode = "NA";
				String sdo = "NA";
				String meterSerialNo=meterConfiguration_Id.getEntity().getMeter().getSerialNumber();
				String discom=account.getDivisionId().getIdValue();
				// The premise comes from the active energy agreement, so this step needs
				// isActiveAndEnergySa to have found one.
				Premise_Id premise_Id=utilitySAId.getEntity().getPremiseId();
				Premise saPremise=premise_Id.getEntity();
				PremiseCharacteristics saPremChars=saPremise.getCharacteristics();
				// The first SDOFICE characteristic, matched ignoring case, gives the foreign key
				// that getSdoAndDiv resolves.
				for(PremiseCharacteristic saPremChar: saPremChars) {
					if(saPremChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(SDO_OFFICE)) {
						sdofkRef = saPremChar.getCharacteristicValueForeignKey1();
						break;
					}
				}
				if(!sdofkRef.equals("")) {
					// The returned array holds the SDO key, the division key and the division
					// name, in that order.
					String[] sdoDiv = getSdoAndDiv(sdofkRef);  
					sdo = sdoDiv[0];
					divcode = sdoDiv[1];
					division = sdoDiv[2];
				}
				// MAX_DEMAND is set only when a reading row exists for the header configuration.
				// Otherwise the field is left out.
				SQLResultRow row=getMaxDemandRegisterDetails(meterConfiguration_Id);
				if(notNull(row)) {
					String maxDemand=row.get("REG_READING").toString().trim();
					root.put(STRUCTURE.MAX_DEMAND, maxDemand);
				}
				
				root.put(STRUCTURE.SERIAL_NBR, meterSerialNo);
				root.put(STRUCTURE.DISCOM, discom);
				root.put(STRUCTURE.DIVNAME, division);
				root.put(STRUCTURE.DIVCODE, divcode);
				root.put(STRUCTURE.SDO, sdo);
				//Divisional details ends here 
				boolean regListSysEstimate=false;
				List<QueryResultRow> regReadDetails = new ArrayList<QueryResultRow>();
				//block starts for fetching provisional Details
                Query<QueryResultRow> extractLatestBillSegment = createQuery(" from BillSegment bseg "
						+ " where bseg.billSegmentStatus=:bsegStatus "
						+ " and bseg.serviceAgreement=:sa and "
						+ " bseg.billId=:billId");
				// The frozen segments of this agreement on this bill are ordered newest end date
				// first, so the first iteration (count 0) handles the newest segment.
				extractLatestBillSegment.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
				extractLatestBillSegment.bindEntity("sa",utilitySAId.getEntity());
				extractLatestBillSegment.bindEntity("billId",billEntity);
				extractLatestBillSegment.addResult("bsegId","bseg.id");
				extractLatestBillSegment.addResult("bsegEndDt","bseg.endDate");
				extractLatestBillSegment.orderBy("bsegEndDt", -1);
				// The error is raised only when no frozen segment exists. The loop below then has
				// nothing to process.
				if(isNull(extractLatestBillSegment.firstRow()))
					addError(MessageRepository.noBsegExistsforAccount(account.getId().getIdValue()));
				// count numbers the segments handled, so 0 marks the newest one. Only that segment
				// can feed the provisional values.
				int count=0;
				boolean checkPreviousBucketFilledByBillSeg=false;
				List<QueryResultRow> bsegIdResultRows=extractLatestBillSegment.list();
				if(notNull(bsegIdResultRows)) {
					logger.info("into the normal billing scenario");
					// The label lets the register-count test inside the inner loop stop the whole
					// segment loop.
					bsegLoop:
					for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {
						BillSegment bseg = ((BillSegment_Id)bsegIdResultRow.get("bsegId")).getEntity();
						BillSegmentRegisterReads bsegRegisterReads = bseg.getRegisterReads();
						ArrayList<BillSegmentRegisterRead> bsegRegReadList= new ArrayList<BillSegmentRegisterRead>();
						for (BillSegmentRegisterRead bsegRegisterRead : bsegRegisterReads) {
							bsegRegReadList.add(bsegRegisterRead);
						}
						if(bsegRegReadList.size()>0) {
							// The comparator orders the register reads newest end read time first,
							// so the KWH, KVAH and other values written last come from the oldest
							// read.
							Collections.sort(bsegRegReadList, new BillSegmentRegisterReadSort());
						}
						// registerCount starts at 1 and rises for each non-estimated read. For
						// example, with a two-register configuration the third such read finds 2
						// less than 3. The loop then stops if no system-estimated read was seen in
						// this segment.
						int registerCount = 1;
						// Resets for each segment and turns false only on a system-estimated read
						// of the first segment. From the second segment on, the register-count
						// test therefore stops the loop.
						Bool isHavingAllRegularReadTypes=Bool.TRUE;
						for (BillSegmentRegisterRead bsegRegisterRead : bsegRegReadList) {
							// A register read without an end reading raises an error. The
							// following line reads the read type from that end reading.
							if(isNull(bsegRegisterRead.getEndRegisterReadingId().getEntity())) {
								addError(MessageRepository.sbmEndRegReadOfBSegRegReadNull(account.getId().getIdValue()));
							}
							regRdTypLookup = bsegRegisterRead.getEndRegisterReadingId().getEntity().getReadType();
							// Provisional values are taken only from system-estimated reads of the
							// newest segment. Each unit of measure keeps the last such read in
							// sorted order.
							if(regRdTypLookup.isSystemEstimate() && count==0 && regRdTypLookup.equals(ReadTypeLookup.constants.SYSTEM_ESTIMATE)){
								isHavingAllRegularReadTypes=Bool.FALSE;
								if(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KWH")) {
									provisionalKWH=bsegRegisterRead.getEndRegisterReading().toString();
									logger.info(new StringBuilder("provisionalKWH >>> ").append(provisionalKWH).toString());
								}else if(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVAH")) {
									provisionalKVAH=bsegRegisterRead.getEndRegisterReading().toString();
									logger.info(new StringBuilder("provisionalKWH >>> ").append(provisionalKWH).toString());
								}else if(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVA")) {
									provisionalKVA=bsegRegisterRead.getEndRegisterReading().toString();
									logger.info(new StringBuilder("provisionalKVA >>> ").append(provisionalKVA).toString());
								}else if(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("PF")) {
									provisionalPF=bsegRegisterRead.getEndRegisterReading().toString();	
									logger.info(new StringBuilder("provisionalPF >>> ").append(provisionalPF).toString());
								}	
								// provisionalReadDt is overwritten by every provisional read, so
								// it ends with the date of the last one handled.
								provisionalReadDt=bsegRegisterRead.getEndReadDateTime().toString(dateFormat);
							}else if(!regRdTypLookup.equals(ReadTypeLookup.constants.SYSTEM_ESTIMATE)) {
								if(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KWH")) {
									pREVKWH=bsegRegisterRead.getEndRegisterReading().toString();
									logger.info(new StringBuilder("provisionalPF >>> ").append(pREVKWH).toString());
								}
								else if(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVAH")) {
									pREVKVAH=bsegRegisterRead.getEndRegisterReading().toString();
									logger.info(new StringBuilder("provisionalPF >>> ").append(pREVKVAH).toString());
								}else if(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVA") || bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KW")) {
									pREVKVA=bsegRegisterRead.getEndRegisterReading().toString();
									logger.info(new StringBuilder("provisionalPF >>> ").append(pREVKVA).toString());
								}else if(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("PF")) {
									pREVPF=bsegRegisterRead.getEndRegisterReading().toString();
									logger.info(new StringBuilder("provisionalPF >>> ").append(pREVPF).toString());
								}	
								// For a read type that reports system estimate or billing force,
								// the register reads of the newest earlier meter read with an OK
								// remark are fetched once. That meter read is taken from the same
								// configuration at or before this read's time.
								if(!regListSysEstimate &&  (regRdTypLookup.isSystemEstimate() || regRdTypLookup.isBillingForce())) {
									regReadDetails = getCurrMRForSystemEstimate(meterConfiguration_Id, bsegRegisterRead.getEndRegisterReadingId().getEntity().getMeterRead().getId());
								}
								if(regReadDetails.size()>0) {
									regListSysEstimate = true;
								}
								// The previous read date is the start date of this register read,
								// and the last one processed wins.
								pREVREADDT=bsegRegisterRead.getStartReadDateTime().toString(dateFormat);					
								// The configuration's register count caps how many non-estimated
								// reads are taken from a segment.
								if(bsegRegisterRead.getEndRegisterReadingId().getEntity().getRegister().getMeterConfiguration().getRegisters().size() < registerCount){
									checkPreviousBucketFilledByBillSeg=true;
									if(isHavingAllRegularReadTypes.equals(Bool.TRUE)){
										break bsegLoop;
									}
								}else{
									registerCount++;
								}
							}
							// This block runs for every register read, estimated or not, and
							// records the current meter read and the previous read time.
							RegisterRead_Id registerRead_Id = bsegRegisterRead.getEndRegisterReadingId();
							// In estimate mode the current meter read is the newest earlier read
							// carrying an ADF, IDF, RDF or DO remark. If none carries such a
							// remark, it is the oldest read looked at.
							if(regListSysEstimate) {
								currMeterRead = getCurrMeterReadForSystemEstimate(meterConfiguration_Id, bsegRegisterRead.getEndRegisterReadingId().getEntity().getMeterRead().getId());
							}else {
								currMeterRead=registerRead_Id.getEntity().getMeterRead().getId();
							}
							preMeterReadDttm=bsegRegisterRead.getStartReadDateTime();
							// The replacement register reads become the current-read rows, dated
							// with this segment read's end time.
							if(regListSysEstimate ){
								for(QueryResultRow regReadrow: regReadDetails) {
									RegisterRead_Id regReadId = (RegisterRead_Id)regReadrow.get("regreadId");
									com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure uomCD = (UnitOfMeasure)regReadrow.get("uomCD");
									BigDecimal regReading=(BigDecimal)regReadrow.get("regReading");
									DataElement pAltLineElement = currentReadList.newDataElement();
									pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.UOM_CD, uomCD.getId().getIdValue().trim());
									pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.REG_READING,regReading);
									pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.READING_DTTM,bsegRegisterRead.getEndReadDateTime());
									pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.READ_SEQ, regReadId.getEntity().getSeq());		
								}
								// The list is cleared after its first use while the flag stays
								// true. Later register reads in estimate mode therefore add no
								// current-read rows.
								regReadDetails.clear();
							}else {
								// Normally the current-read row is the segment read's own end
								// reading, end time and register sequence.
								DataElement pAltLineElement = currentReadList.newDataElement();
								pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.UOM_CD, bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim());
								pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.REG_READING,new BigDecimal(bsegRegisterRead.getEndRegisterReading().toString()));
								pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.READING_DTTM,bsegRegisterRead.getEndReadDateTime());
								pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.READ_SEQ, bsegRegisterRead.getEndRegisterReadingId().getEntity().getSeq());
							}
							//Previous Reading list addition
							if(!bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KW") && !bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVA") ) {
								DataElement pA2ltLineElement = prevReadList.newDataElement();
								pA2ltLineElement.put(STRUCTURE.list_PREV_READ_DETAILS.UOM, bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim());
								pA2ltLineElement.put(STRUCTURE.list_PREV_READ_DETAILS.READING_LBL, bsegRegisterRead.getStartRegisterReading().toString());
								// The previous-read date is the start date of the earliest-ending
								// frozen segment found before the loop, not of the segment being
								// looped.
								DateTime readDate = getstreadDttm(billSegment);
								logger.info(new StringBuilder("read dttm >>>>>>>>>>>>>>>>").append(readDate).toString());
								pA2ltLineElement.put(STRUCTURE.list_PREV_READ_DETAILS.READING_DTTM, readDate);
							}
						}
						count++;
					}
				}else {
					// First-billing path: the start meter read of the agreement's link to the
					// service point supplies both the current-read rows and the previous-reading
					// fields.
					logger.info("into the first billing scenario");
					Query<ServiceAgreementServicePoint> extractServiceAgreementServicePoint =createQuery("from ServiceAgreementServicePoint sasp where "
							+ "sasp.serviceAgreement=:sa and sasp.servicePoint=:sp ");
					extractServiceAgreementServicePoint.bindEntity("sa", utilitySAId.getEntity());
					extractServiceAgreementServicePoint.bindEntity("sp",new ServicePoint_Id(servicePointd).getEntity());
					// firstRow is used without a null check, so this path needs an agreement and
					// service point link to exist.
					ServiceAgreementServicePoint_Id saspId = extractServiceAgreementServicePoint.firstRow().getId();
					ServiceAgreementServicePoint sasp = saspId.getEntity();
					MeterReadRegisterReads meterRegReads = sasp.getStartMeterReadId().getEntity().getRegisterReads();
					currMeterRead = sasp.getStartMeterReadId().getEntity().getId();
					for(RegisterRead meterRegRead:meterRegReads) {
						DataElement pAltLineElement = currentReadList.newDataElement();
						pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.UOM_CD, meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue());
						pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.REG_READING, new BigDecimal(meterRegRead.getRegisterReading().toString()));
						pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.READING_DTTM,meterRegRead.getMeterRead().getReadDateTime());
						pAltLineElement.put(STRUCTURE.list_CURR_READ_DETAILS.READ_SEQ, meterRegRead.getRegister().getSeq());
						if(meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KWH")) {
							pREVKWH=meterRegRead.getRegisterReading().toString();
							logger.info(new StringBuilder("pREVKWH >>>>>>>").append(pREVKWH).toString());
						}
						else if(meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH")) {
							pREVKVAH=meterRegRead.getRegisterReading().toString();
							logger.info(new StringBuilder("pREVKVAH >>>>>>>").append(pREVKVAH).toString());
						}else if(meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVA") || meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KW")) {
							pREVKVA=meterRegRead.getRegisterReading().toString();
							logger.info(new StringBuilder("pREVKVA >>>>>>>").append(pREVKVA).toString());
						}else if(meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("PF")) {
							pREVPF=meterRegRead.getRegisterReading().toString();	
							logger.info(new StringBuilder("pREVPF >>>>>>>").append(pREVPF).toString());
						}
						pREVREADDT=meterRegRead.getMeterRead().getReadDateTime().toString(dateFormat);
						logger.info(new StringBuilder("Previous Read DTTM >>>>>>>>> ").append(pREVREADDT).toString());
					}
				}
				String bookNo="";
				String consSCNumber="";
				// The sanction load is the KW sum of all contract quantities of the agreement,
				// rounded to two places.
				BigDecimal sancLoad = getSanctionLoad(utilitySAId.getIdValue().trim());
				logger.info(new StringBuilder("sanction load value is:").append(sancLoad).toString());
				String meterReadRem ="";
				// The OK remark id is used only to exclude OK when several remarks exist.
				MeterReaderRemark_Id meterReadRemark_Id = new MeterReaderRemark_Id("OK");
				String newMeterStMFConactVal = "";
				boolean isConsSCNumberFound=false;
				BigDecimal bounceChkAmt = BigDecimal.ZERO;
				CharacteristicType_Id  characteristicType_Id=new CharacteristicType_Id("PAYREB");
				String billCharVal ="";
				Money rebateAmtVal= new Money(BigDecimal.ZERO, new Currency_Id("INR"));
				Money last_Pay_Amt_Ret= new Money(BigDecimal.ZERO, new Currency_Id("INR"));
				Date last_Pay_Date_Ret = null;
				String billMonth = "";
				String periodDesc = "";
				String billFromDate = "";
				String billToDate = "";
				// The month is the numeric month of the bill date. For example, month 3 yields
				// "3/" followed by the four-digit year.
				billMonth = String.valueOf(billEntity.getBillDate().getMonth());
				String billYear = Integer.toString(billEntity.getBillDate().getYear());
				String BillMonthYear = billMonth.concat("/").concat(billYear);
				// The period runs from the previous read date to the bill date, both dd-MM-yyyy.
				// The start part is empty when no previous read date was found.
				billFromDate = notNull(pREVREADDT) ? pREVREADDT : "";
				billToDate = billEntity.getBillDate().toString(dateFormat);
				periodDesc = billFromDate.concat(" -to- ").concat(billToDate);
				// STOP_DT is the due date plus seven days.
				Date discDt = billEntity.getDueDate().addDays(7);
				Set<AccountCharacteristic> acctChar = account.getCharacteristics().asSet();
				// The book number is the adhoc value of the first BOOKNO account characteristic.
				// It stays empty if there is none.
				for(AccountCharacteristic acctCharRow : acctChar) {
					if(acctCharRow.getId().getCharacteristicTypeId().getIdValue().trim().equals("BOOKNO")) {
						bookNo = acctCharRow.getAdhocCharacteristicValue();
						break;
					}
				}
				logger.info(new StringBuilder("bookNO number  is: ").append(bookNo).toString());
				//consumer number from the main person's identifiers, SERVCENO first, then KNO
				for (AccountPerson acctPer : account.getPersons().asSet()) {
					if (acctPer.getIsMainCustomer().isTrue()) {
						Set<PersonId> personIds = acctPer.getId().getPerson().getIds().asSet();
						for(PersonId personIdRow : personIds) {
							if(personIdRow.fetchIdIdType().getId().getIdValue().trim().equals("SERVCENO")) {
								consSCNumber = personIdRow.getPersonIdNumber().trim();
								isConsSCNumberFound=true;
								break;
							}
						}
						// KNO is searched only when no SERVCENO identifier was found. The found
						// flag is not reset between main customers.
						if(!isConsSCNumberFound) {
							for(PersonId personIdRow : personIds) {
								if(personIdRow.fetchIdIdType().getId().getIdValue().trim().equals("KNO")) {
									consSCNumber = personIdRow.getPersonIdNumber().trim();
									isConsSCNumberFound=true;
									break;
								}
							}
						}
					}                  
				}
				logger.info(new StringBuilder("person identification number  is: ").append(consSCNumber).toString());
				//fetch the meter reader remark; with several remarks, take one of ADF/IDF/RDF/DO other than OK
				if(notNull(currMeterRead)) {
					// Remarks are read from the current meter read chosen in the segment loop or
					// the first-billing branch. With no such read, the remark part stays empty.
					Set<MeterReadRemark> meterReadRemarks = currMeterRead.getEntity().getRemarks().asSet();
					Set<String> remarkSet = new HashSet<String>();
					remarkSet.add("ADF");
					remarkSet.add("IDF");
					remarkSet.add("RDF");
					remarkSet.add("DO");
					int meterReadRemarksSetLength = meterReadRemarks.size();
					logger.info(new StringBuilder("length of the meter read remark  is: ").append(meterReadRemarksSetLength).toString());
					// A single remark is used as it is, OK included.
					if(meterReadRemarksSetLength == 1) {
						Iterator<MeterReadRemark> meterReadRemIterator = meterReadRemarks.iterator();
						while(meterReadRemIterator.hasNext()) {
							meterReadRem = meterReadRemIterator.next().getId().getMeterReaderRemark().getId().getIdValue().trim();
						}
					}else if(meterReadRemarksSetLength > 1) {
						// With several remarks, the one kept is the last iterated that is ADF,
						// IDF, RDF or DO. For example, remarks OK and RDF give RDF. Set order
						// decides between two such remarks.
						Iterator<MeterReadRemark> meterReadRemMultiIterator = meterReadRemarks.iterator();
						while(meterReadRemMultiIterator.hasNext()) {
							String tempRem = meterReadRemMultiIterator.next().getId().getMeterReaderRemark().getId().getIdValue().trim();
							if(!meterReadRemark_Id.getIdValue().trim().equals(tempRem) && remarkSet.contains(tempRem))
							{
								meterReadRem=tempRem;
							}
						}
					}
				}
				// The MR_REM value is the remark, a slash and the installation constant. For
				// example, RDF with a constant of 2 gives "RDF/2", and no remark with a constant
				// of 0 gives "/0".
				BigDecimal mfFactor = getMF(mtrConfigId);
				newMeterStMFConactVal = meterReadRem.concat("/").concat(mfFactor.toString());
				logger.info(new StringBuilder("value of the meter read remark and MF factor is: ").append(newMeterStMFConactVal).toString());
				//No of bill months from the FC service quantity
				BigDecimal totBillMon = getSQIValue(billEntity.getId(),utilitySAId, "FC");
				// toBigInteger drops the fraction, so an FC quantity of 2.7 reports 2 months. A
				// missing FC row reports 0.
				BigInteger totalBillMonths = totBillMon.toBigInteger();
				if(notNull(preMeterReadDttm)) {
					 // A bounced cheque amount is looked up only when a previous read time was
					 // found. Otherwise it stays zero.
					 bounceChkAmt = getbounceChqAmt(billEntity.getAccount().getId(), preMeterReadDttm.getDate(), billEntity.getBillDate());
				}
				// Sums the current amounts of adjustments on this bill whose parent is MISCCHRG,
				// CONVCR, DEBCRED or MISC.
				Money totcreDebtAmt = getDebtCredtAmt(billEntity.getId());
				// The previous-year late charge adds the LPCPY and LPCCY adjustments. Each one is
				// the amount of a single matching row, or zero.
				Money prevYearLPC = getFTSumAginstAdjAmt(billEntity.getId(),"LPCPY").add(getFTSumAginstAdjAmt(billEntity.getId(),"LPCCY"));
				Money currYearLPC = getFTSumAginstAdjAmt(billEntity.getId(),"LPC");
				//logic for "Rebate if correct paid" block
				if(notNull(characteristicType_Id.getEntity())) {
					// PAYREB is read only when its characteristic type exists.
					billCharVal = getBillCharVal(characteristicType_Id.getEntity(), billEntity);
				}
				if(StringUtilities.notEmptyOrBlank(billCharVal)) {
					// A PAYREB value must be numeric text. An empty value leaves the rebate at
					// zero.
					rebateAmtVal = new Money(new BigDecimal(billCharVal),new Currency_Id("INR") );
				}
				//Amount to be paid within due date = total payble - Rebate
				Money amtPayWithinDueDt = amountRet.get("totalPayableAmount").subtract(rebateAmtVal);
				//logic for fetching last payment date and amount 
				HashMap<String, Object> lasy_Pay_Val = getLastPaymentDateandAmount(billEntity);
				// An empty map means no frozen payment, so the zero amount and null date are sent.
				if(!lasy_Pay_Val.isEmpty()) {
					last_Pay_Amt_Ret = (Money)(lasy_Pay_Val.get("payAmt"));
					last_Pay_Date_Ret = (Date)(lasy_Pay_Val.get("payDt"));
				}
				// Calculation-line totals come from the earliest-ending frozen segment. Every key
				// is present and is zero when no segment or line exists.
				Map<String, Money> bsegCaLinesValue = getBsegCalLineVal(billEntity, utilitySAId);
				// Assessed units use the service point found from the account's current
				// installation.
				Map<String, BigDecimal> meterChangeUnits =  getMeterChangedAssesdUnits(new ServicePoint_Id(servicePointd).getEntity());
				
				root.put(STRUCTURE.DT, BillMonthYear);
				root.put(STRUCTURE.PERIOD_DESCR,periodDesc);
				root.put(STRUCTURE.SANCLOAD, sancLoad.toString());
				root.put(STRUCTURE.STOP_DT,discDt);
				root.put(STRUCTURE.BOOKNO,bookNo);
				root.put(STRUCTURE.PER_ID_NBR,consSCNumber);
				root.put(STRUCTURE.PER_ID_NBR,consSCNumber);
				root.put(STRUCTURE.MR_REM,newMeterStMFConactVal);	
				root.put(STRUCTURE.NO_OF_MONTHS,totalBillMonths);
				// The KWH and KVAH keys are always filled by getMeterChangedAssesdUnits, floored
				// to two decimals.
				root.put(STRUCTURE.ASSESSED_UNITS,meterChangeUnits.get("ASSUNKWH"));
				root.put(STRUCTURE.ASSESSED_UNITS_KVAH,meterChangeUnits.get("ASSUNKVAH"));
				//Bill Seg CA lines Values Section 
				root.put(STRUCTURE.ENERGY_CHG_AMT, bsegCaLinesValue.get("ENECH"));
				root.put(STRUCTURE.DEMAND_CHG_AMT, bsegCaLinesValue.get("FIXENECH"));
				root.put(STRUCTURE.OTHER_BSEG_AMT, bsegCaLinesValue.get("REGUSURCH"));
				root.put(STRUCTURE.CHARGE_AMT, bsegCaLinesValue.get("MINCH"));
				root.put(STRUCTURE.PENALTY_AMT, bsegCaLinesValue.get("EXDMNDCH"));
				// DFLT_AMT is the sum of the ELECTDUTYCH and ELECTDUTYOLD totals.
				root.put(STRUCTURE.DFLT_AMT, bsegCaLinesValue.get("ELECTDUTYCH").add(bsegCaLinesValue.get("ELECTDUTYOLD")));
				root.put(STRUCTURE.PENALTY_PF_AMT, bsegCaLinesValue.get("LOWPFCH"));
				root.put(STRUCTURE.OTHER_AMT, bsegCaLinesValue.get("PWTREBATE"));
				root.put(STRUCTURE.CHEK_AMT, bounceChkAmt);
				//Other and LPC details
				root.put(STRUCTURE.OTH_CR_AMT, totcreDebtAmt);
				// LPC_AMOUNT takes the plain amount, while LPC_AMT takes the Money value.
				root.put(STRUCTURE.LPC_AMOUNT, prevYearLPC.getAmount());
				root.put(STRUCTURE.LPC_AMT, currYearLPC);
				//Rebate and Payment Details
				root.put(STRUCTURE.REBATE_AMT, rebateAmtVal);
				// AMTDUEDT gets the plain amount of the payable-minus-rebate result.
				root.put(STRUCTURE.AMTDUEDT, amtPayWithinDueDt.getAmount());
				root.put(STRUCTURE.CMLAST_PAY_AMT, last_Pay_Amt_Ret);
				root.put(STRUCTURE.PAY_DT, last_Pay_Date_Ret);
				return root;
			}else {
				// Reached when CM_PAUDT has a value other than N. Nothing else is filled.
				root.put(STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
				root.put(STRUCTURE.DESCR,"INFLATED_BILL");
			}
		}else{
			// Covers both a missing bill and a bill that is neither complete nor completed above.
			root.put(STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
			root.put(STRUCTURE.DESCR,"Bill Id Not Exist");
		}
		return root;
	}
	 /**
	  * Sorts by end read date time in reverse. For example, reads ending on days 10, 30 and 20
	  * come out as 30, 20, 10.
	  */
	 class BillSegmentRegisterReadSort implements Comparator<Object> {
			public int compare(Object a, Object b) {
				BillSegmentRegisterRead dt1 = null;
				BillSegmentRegisterRead dt2 = null;
				dt1 = (BillSegmentRegisterRead) a;
				dt2 = (BillSegmentRegisterRead) b;
				return dt2.getEndReadDateTime().compareTo(dt1.getEndReadDateTime());
			}
		};
	/**
	 * Returns the trimmed adhoc value of the first characteristic whose type matches any of the
	 * three ids, or an empty string when none matches.
	 */
	public String getAdhocCharactersticValue(CharacteristicType_Id charType1,CharacteristicType_Id charType2,CharacteristicType_Id charType3,Bill bill) {
		String charValue = "";
		Iterator<BillCharacteristic> charIterator = bill.getCharacteristics().iterator();
		while(charIterator.hasNext()) {
			BillCharacteristic billCharacteristic = charIterator.next();
			if (billCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType1.getIdValue().trim()) || (billCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType2.getIdValue().trim()))
					||  (billCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType3.getIdValue().trim()))){
				charValue = billCharacteristic.getAdhocCharacteristicValue().trim();
				break;
			}
		}
		return charValue;
	}
	/**
	 * Returns the trimmed predefined value of the first characteristic of the given type, or an
	 * empty string.
	 */
	public String getPreDefinedCharactersticValue(CharacteristicType_Id charType,Bill bill) {
		String charValue = "";
		Iterator<BillCharacteristic> charIterator = bill.getCharacteristics().iterator();
		while(charIterator.hasNext()) {
			BillCharacteristic billCharacteristic = charIterator.next();
			if (billCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType.getIdValue().trim())){
				charValue = billCharacteristic.getCharacteristicValue().trim();
				break;
			}
		}
		return charValue;
	}
	/**
	 *  This method is used to get the Active SA of service type 'Energy' for the input account, within the
	 *  account's division. It returns the Active SA Id and validates that exactly one active/energy SA exists.
	 *  @param acctId
	 *  @return ServiceAgreement_Id 
	 */
	    private ServiceAgreement_Id isActiveAndEnergySa(Account_Id acctId) {
			logger.info("Checking Active SA is avaiable of service type 'Energy' ");
			ServiceAgreement_Id serviceAgreement_Id = null;
			StringBuilder fetchServiceAgreement = new StringBuilder();
			fetchServiceAgreement.append("  from ServiceAgreement sa , ServiceAgreementType sat ")
			                     .append(" where sa.account= :account ") 
			                     .append(" and sa.serviceAgreementType.id.division=:division ")
			                     .append("  and sat.id.saType=sa.serviceAgreementType.id.saType ")
			                     .append("  and sat.id.division=sa.serviceAgreementType.id.division ")
			                     .append("  and sa.status = :saStatus ")
			                     .append("  and sat.serviceType=:serviceType ");
			Query<QueryResultRow> fetchSaForAccount = createQuery(fetchServiceAgreement.toString());
			fetchSaForAccount.bindEntity("account", acctId.getEntity());
			fetchSaForAccount.bindLookup("saStatus", ServiceAgreementStatusLookup.constants.ACTIVE);
			fetchSaForAccount.bindId("division", acctId.getEntity().getDivisionId());
			fetchSaForAccount.bindEntity("serviceType", new ServiceType_Id("E").getEntity());
			fetchSaForAccount.addResult("saID", "sa.id");
			fetchSaForAccount.addResult("acctID", "sa.account");
			// Zero matches and two or more matches both record the error and return null. Callers
			// therefore get an id only for a unique active energy agreement in the account's
			// division.
			if(fetchSaForAccount.listSize()!=1) {
				logger.error(new StringBuilder("Unique Active and Energy type Service Agreement does not exists for account : ").append(acctId.getIdValue().trim()).toString());
				addError(MessageRepository.notValidNoOfSa(acctId.toString().trim()));
			}else {
				serviceAgreement_Id= (ServiceAgreement_Id)fetchSaForAccount.firstRow().get("saID");
			}
			return serviceAgreement_Id;  
		}
	    /**
	     * Calls the CMGetCurrBillAmt service and maps totalCurrCharges, endingBal and totalCorr to
	     * Money in INR. A service failure is recorded on rootElement, not rethrown, and gives zero amounts.
	     */
	    public HashMap<String, Money> getAmountVal(Account_Id acctId, Bill_Id billId,DataElement rootElement) {
	    	String totalBillAmt="";
	    	String totalPayableAmt="";
	    	String currentMonthArrear ="";
	    	String provBillCredit = "";
	    	String inoperativeSABal = "";
	    	Money inoAmtBal = Money.ZERO;
	    	HashMap<String, Money> amtMap = new HashMap<String, Money>();
	    	Document requestForBillAmt = DocumentHelper.createDocument();
	    	Document responseForBillAmt = DocumentHelper.createDocument();
	    	// The request root names the business service, with canPageRead, billId and accountId
	    	// children holding the trimmed ids.
	    	Element root = requestForBillAmt.addElement("CMGetCurrBillAmt");
			Element canPageRead = root.addElement("canPageRead");
			canPageRead.addText("true");
			Element billsId = root.addElement("billId");
			billsId.addText(billId.getIdValue().trim());
			Element acctID = root.addElement("accountId");
			acctID.addText(acctId.getIdValue().trim());
			logger.info(new StringBuilder("document schema--->").append(requestForBillAmt.asXML()).toString());
			//invoke the business service using the request document
			try{
				responseForBillAmt = BusinessServiceDispatcher.execute(requestForBillAmt);
			}catch(Exception e) {
				e.printStackTrace();
				rootElement.put(STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
				rootElement.put(STRUCTURE.DESCR, e.getMessage());
				// On failure, all four keys map to a zero INR amount, so callers can still read
				// each key.
				Money zeroAmt = new Money(BigDecimal.ZERO, new Currency_Id("INR"));
				amtMap.put("totalBilledAmount", zeroAmt);
				amtMap.put("totalPayableAmount", zeroAmt);
				amtMap.put("currMonthArrear", zeroAmt);
				amtMap.put("billCorrection", zeroAmt);
				return amtMap;
			}
			// The amount of a bill agreement whose type contains DIS is taken off the payable
			// amount. For example, an ending balance of 5000 with 300 gives 4700.
			inoperativeSABal = getInoperatioveSAAmount(billId);
			if(StringUtilities.isBlankOrNull(inoperativeSABal)) {
				inoAmtBal = Money.ZERO;
			}else {
				inoAmtBal = new Money(inoperativeSABal, new Currency_Id("INR"));
			}
			logger.info(new StringBuilder("Inoperatiove amount value is--->").append(inoAmtBal).toString());
			// The arrear is the summed frozen financial amount up to the bill date, returned as
			// text.
			currentMonthArrear = getCurrentMonthArrear(acctId, billId);
			Element rootFromRes = responseForBillAmt.getRootElement();
			// valueOf reads the text of each named child of the reply root.
			totalBillAmt = rootFromRes.valueOf("totalCurrCharges");
			totalPayableAmt = rootFromRes.valueOf("endingBal");
			provBillCredit = rootFromRes.valueOf("totalCorr");
			Money billedAmt = new Money(totalBillAmt, new Currency_Id("INR"));
			Money payableAmt = new Money(totalPayableAmt, new Currency_Id("INR"));
			Money currMonArr = new Money(currentMonthArrear, new Currency_Id("INR"));
			Money totBillCorr = new Money(provBillCredit, new Currency_Id("INR"));
			logger.info(new StringBuilder("Ending balance retreived from service is:").append(payableAmt).toString());
			logger.info(new StringBuilder("billed amount is------>").append(billedAmt).append(" Total outstanding amount is------->").append(payableAmt.subtract(inoAmtBal)).append("current month arrear----->").append(currentMonthArrear).append("total Bill Correction----->").append(totBillCorr).toString());
			amtMap.put("totalBilledAmount", billedAmt);
			// Only the payable amount is reduced. The billed amount and the correction are
			// reported as the service returned them.
			amtMap.put("totalPayableAmount", payableAmt.subtract(inoAmtBal));
			amtMap.put("currMonthArrear", currMonArr);
			amtMap.put("billCorrection", totBillCorr);
			return amtMap;
	    }
	    /**
	     * Calls CMBLCONSUM for the account with start and end both set to today, and returns its
	     * billDetails children. A service failure is recorded on rootMain and gives none.
	     */
	    public List<Element> getBilledUnits(Account_Id account_Id,DataElement rootMain){
	    	List<Element> elementList=new ArrayList<Element>();
	    	Document requestForBilledUnits = DocumentHelper.createDocument();
	    	Document responseForBilledUnits = DocumentHelper.createDocument();
	    	Element root = requestForBilledUnits.addElement("CMBLCONSUM");
			Element acctId = root.addElement("accountId");
			acctId.addText(account_Id.getIdValue().trim());
			Element startDate = root.addElement("StartDate");
			startDate.addText(getSystemDateTime().getDate().toString());
			Element endDate = root.addElement("endDate");
			endDate.addText(getSystemDateTime().getDate().toString());
			logger.info(new StringBuilder("document schema--->").append(requestForBilledUnits.asXML()).toString());
			//invoke the business service using the request document
			try {
				responseForBilledUnits = BusinessServiceDispatcher.execute(requestForBilledUnits);
			}catch(Exception e) {
				e.printStackTrace();
				rootMain.put(STRUCTURE.CM_SER_STAT_FLG, ServiceStatusFlagLookup.constants.FAILURE);
				rootMain.put(STRUCTURE.DESCR, e.getMessage());
				return elementList;
			}
			Element rootElement = responseForBilledUnits.getRootElement();
				// Each billDetails element is expected to carry billedUnits, unitOfMeasure and
				// billNumber children, which read takes by name.
				elementList = rootElement.elements("billDetails");
			return elementList;
	    }
			
	    /**
	     * Returns the SDO key, the division key and the division name. The last two stay "NA" when
	     * the SDO service point has no DIV characteristic. For example, an SDO with no DIV gives
	     * {sdo, "NA", "NA"}.
	     */
	    private String[] getSdoAndDiv(String sdofkRef) {
			String[] sdoAndDiv = {"NA","NA","NA"};
			String DIV ="DIV";
			ServicePoint_Id spId = new ServicePoint_Id(sdofkRef);
			sdoAndDiv[0] = sdofkRef;
			String divfkRef = "";
			for(Iterator iterator = spId.getEntity().getCharacteristics().asSet().iterator(); iterator.hasNext();) {
				ServicePointCharacteristic spChar = ((ServicePointCharacteristic)iterator.next());
				// The first DIV characteristic wins, and its foreign key names another service
				// point.
				if(spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(DIV)) {
					divfkRef = spChar.getCharacteristicValueForeignKey1();
					break;
				}
			}
			if(!divfkRef.equals("")) {
				spId = new ServicePoint_Id(divfkRef.trim());
				// The division name is address1 of the premise of the division service point.
				sdoAndDiv[2] = spId.getEntity().getPremise().getAddress1();
				sdoAndDiv[1] = divfkRef;
			}
			return sdoAndDiv;
	}
	    public SQLResultRow getMaxDemandRegisterDetails(MeterConfiguration_Id meterConfigID) {
	    	PreparedStatement preparedStatement = null;
	    	SQLResultRow regDetails ;
	    	 // Joins meter reads, register reads and registers of the given configuration. Only
	    	 // registers with how_to_use_flg 'P' and reads marked for use on bill are included.
	    	 preparedStatement = createPreparedStatement(new StringBuilder(" select regread.REG_READING,mr.MR_ID from ci_mr mr,ci_reg_read regread,ci_reg reg where mr.mr_id=regread.mr_id ")
					.append(" and regread.reg_id = reg.reg_id and reg.how_to_use_flg='P' and mr.use_on_bill_sw='Y' ")
					.append(" and mr.mtr_config_id=:mtrConfigId ")
					.append(" order by read_dttm desc").toString());
	    	 preparedStatement.bindString("mtrConfigId", meterConfigID.getIdValue().trim(), "MTR_CONFIG_ID");
	    	 // The newest read time comes first, so the first row is the latest reading. A
	    	 // configuration with no such read gives null.
	    	 regDetails= preparedStatement.firstRow();
	    	return regDetails; 
	    }
	    /**
	     * Returns a map holding only meterConfigId and servicePointID from the first row. Both are
	     * null when the account has no current installation.
	     */
	    public HashMap<String, Object> getMtrConfigTypeCd(String acctId) {
			HashMap<String, Object> valuHashMap = new HashMap<String, Object>();
			PreparedStatement preparedStatement = null;
			SQLResultRow sqlResultRow ;
			StringBuilder sb = new StringBuilder();
			String mtrConfigCd=null,meterConfigId=null,spId=null,utilitySaId=null;
			sb.append(" SELECT MTRCFG.MTR_CONFIG_TY_CD MTR_CONFIG_TY_CD , MTRCFG.MTR_CONFIG_ID MTR_CONFIG_ID , SASP.SA_ID SA_ID ,SASP.SP_ID SP_ID FROM ").append("CI_MTR MTR , ").append("CI_SA_SP SASP , ").append("CI_SA SA , ")
					.append("CI_SP_MTR_HIST SPMTRHIST , ").append("CI_MTR_CONFIG MTRCFG ").append("WHERE ");
			sb.append(" SA.ACCT_ID =:acctId ");
			sb.append("AND SA.SA_ID = SASP.SA_ID ");
			sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
			sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
			sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
			// A null removal time restricts the rows to meters still installed.
			sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");
			preparedStatement = createPreparedStatement(sb.toString());
			preparedStatement.bindString("acctId", acctId, "ACCT_ID");
			sqlResultRow = preparedStatement.firstRow();
			if (notNull(sqlResultRow)) {
				mtrConfigCd = sqlResultRow.getString("MTR_CONFIG_TY_CD");
				meterConfigId = sqlResultRow.getString("MTR_CONFIG_ID");
				spId = sqlResultRow.getString("SP_ID");
				utilitySaId = sqlResultRow.getString("SA_ID");
			}
			valuHashMap.put("meterConfigId", meterConfigId);
			valuHashMap.put("servicePointID", spId);
			return valuHashMap;
		}
		/**
		 * Matches the type exactly after trimming. The value is taken by kind (adhoc, predefined
		 * or first foreign key) from the first matching characteristic, and it is empty when
		 * nothing matches.
		 */
		public String retrieveBillCharacteristicValues(Bill bill, CharacteristicType characteristicType) {
			String charType = null;
			String billCharVal ="";
			BillCharacteristic billChar = null;
			Set<BillCharacteristic> billCharSet = bill.getCharacteristics().asSet();
			Iterator<BillCharacteristic> billCharItr = billCharSet.iterator();
			while (billCharItr.hasNext()) {
				billChar = billCharItr.next();
				charType = billChar.getId().getCharacteristicType().getId().getIdValue().trim();
				if (!charType.equals(characteristicType.getId().getIdValue().trim())) {
					continue;
				} else {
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
		 * Each contract quantity is converted to KW and summed. A result of zero or less is
		 * skipped, and the sum is rounded to two places after each addition. For example, SANCKVA
		 * 10 (9) and SANCBHP 5 (3.7285) give 12.73.
		 */
		private BigDecimal getSanctionLoad(String serviceAgreeId) {
			BigDecimal load = BigDecimal.ZERO;
			PreparedStatement preparedStatement = null;
			String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";
			preparedStatement = this.createPreparedStatement(sanctionLoadQuery.toString());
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
					if (notNull(contQty)
							&& contQty.compareTo(BigDecimal.ZERO) > 0) {
						load = load.add(contQty).setScale(2,BigDecimal.ROUND_HALF_UP);
					}
				}
			}
			logger.info(new StringBuilder("Sanction Load is >>>>>  ").append(load).toString());
			return load;
		}
		/**
		 * SANCKVA is multiplied by 0.9, SANCBHP by 0.7457, and SANCKW is taken as it is. Any other
		 * code gives zero, which the caller skips.
		 */
		private BigDecimal convertBHPandKVAToKW( String uom,	BigDecimal amount) {
			BigDecimal amontPerKW = BigDecimal.ZERO;
			if (uom.equalsIgnoreCase("SANCKVA")) {
				amontPerKW = amount.multiply(new BigDecimal("0.9"));
			}else if (uom.equalsIgnoreCase("SANCBHP")) {
				amontPerKW = amount.multiply(new BigDecimal("0.7457"));
			}else if (uom.equalsIgnoreCase("SANCKW")) {
				amontPerKW = amount;
			}
			return amontPerKW;
		}
		/**
		 * Returns the installation constant of the configuration's current installation, or zero
		 * when it is not installed.
		 */
		private BigDecimal getMF(String meterConfigId) {
			MeterConfiguration_Id meterConfiguration_Id = new MeterConfiguration_Id(meterConfigId);
			BigDecimal instconstant = BigDecimal.ZERO;
			Query q = createQuery("from ServicePointMeterHistory spMtrHist "
					+ " where spMtrHist.removalDateTime is null "
					+ " and spMtrHist.meterConfiguration=:mtrConfigId");
			q.bindId("mtrConfigId", meterConfiguration_Id);
			q.addResult("mtrconfigId", "spMtrHist.meterConfiguration");
			q.addResult("IntConst", "spMtrHist.installationConstant");
			if(q.listSize() > 0) {
				QueryResultRow queryResultRow = (QueryResultRow)q.firstRow();
				instconstant = (BigDecimal)queryResultRow.get("IntConst");
			}
			return instconstant;	
		}
		/**
		 * Returns the initial service quantity of one row with the given SQI on this bill's
		 * segments for the agreement, or zero when none exist. The query has no ordering, so with
		 * several rows it does not fix which one is used.
		 */
		public BigDecimal getSQIValue(Bill_Id billid,ServiceAgreement_Id sAgreement_Id,String sqiVal) {
			logger.info("into the getSQIValue funcation");
			BigDecimal sqiAmt = BigDecimal.ZERO;
			Query sqValQuery = createQuery(" FROM BillSegment bseg,BillSegmentServiceQuantity bseq "
					+ " WHERE bseg.id=bseq.id.billSegment "
					+ " AND bseg.billId=:billId "
					+ " AND bseg.serviceAgreement=:saId "
					+ " AND bseq.id.serviceQuantityIdentifier=:sqiCD ");
			sqValQuery.bindId("saId", sAgreement_Id);
			sqValQuery.bindId("billId", billid);
			sqValQuery.bindStringProperty("sqiCD", BillSegmentServiceQuantity.properties.serviceQuantityIdentifier, sqiVal);
			sqValQuery.addResult("INIT_SQ", "bseq.initialServiceQuantity");
			sqValQuery.addResult("bsegVal", "bseg.id");
			if(notNull(sqValQuery.firstRow())) {
				QueryResultRow sqiValRow = (QueryResultRow)sqValQuery.firstRow();
				BigDecimal tempVal = (BigDecimal)sqiValRow.get("INIT_SQ");
				sqiAmt=tempVal;
			}
			logger.info(new StringBuilder("sqi amount value is: ").append(sqiAmt).toString());
			return sqiAmt;	
		
		}
	    /**
	     * Looks only at the payment event created last within the date window. It returns the
	     * tender amount of a CHEK tender cancelled with reason CB or CBNS on that event. An older
	     * event with such a tender is not considered, and the result is zero otherwise.
	     */
	    public BigDecimal getbounceChqAmt(Account_Id acctId, Date startDate, Date endDate) {
			logger.info(new StringBuilder("into the getbounceChqAmt funcation values of the start date is:").append(startDate).append(" and end date is:").append(endDate).toString());
			PreparedStatement preparedStatement = null;
			PreparedStatement preparedStatement2 = null;
			BigDecimal bounceCHQAmt = BigDecimal.ZERO;
			String payEvtId="";
			String payEvtChkQuery =" SELECT pevt.PAY_EVENT_ID,pevt.PAY_DT " + 
					"  FROM CI_PAY cpay,CI_PAY_EVENT pevt " + 
					" WHERE cpay.PAY_EVENT_ID=pevt.PAY_EVENT_ID " + 
					" AND cpay.ACCT_ID=:accountId " + 
					" AND pevt.PAY_DT>=:stDt " + 
					" AND pevt.PAY_DT<=:endDt " + 
					" ORDER BY pevt.CRE_DTTM desc ";
			preparedStatement = this.createPreparedStatement(payEvtChkQuery.toString());
			preparedStatement.bindId("accountId",acctId );
			preparedStatement.bindDate("stDt", startDate);
			preparedStatement.bindDate("endDt", endDate);
			if((notNull(preparedStatement.firstRow()))) {
				payEvtId =(String) (preparedStatement.firstRow()).get("PAY_EVENT_ID");
			}
			if(StringUtilities.notEmptyOrBlank(payEvtId)) {
				PaymentEvent_Id paymentEvent_Id = new PaymentEvent_Id(payEvtId);
				String payTndrChkQuery = " SELECT TENDER_AMT,PAY_EVENT_ID FROM CI_PAY_TNDR " + 
						" WHERE PAY_EVENT_ID=:payEvtId "+
						" AND TENDER_TYPE_CD='CHEK' " +
						" AND CAN_RSN_CD IN ('CB','CBNS') ";
				preparedStatement2 = this.createPreparedStatement(payTndrChkQuery.toString());
				preparedStatement2.bindId("payEvtId",paymentEvent_Id );
				if((notNull(preparedStatement2.firstRow()))) {
					bounceCHQAmt =(BigDecimal) (preparedStatement2.firstRow()).get("TENDER_AMT");
				}
			}
			logger.info(new StringBuilder("bounce check amount value is: ").append(bounceCHQAmt).toString());
			return bounceCHQAmt;
		}
		/**
		 * Sums the current amounts of all adjustment transactions on the bill whose parent is one
		 * of the four codes. For example, 100 and -40 give 60, and no rows give zero.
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
			if(ftQuery.listSize() > 0) {
				List<QueryResultRow> resultRoqList = ftQuery.list();
				for (QueryResultRow sqiValRow : resultRoqList) {
					currAmtSumValue=currAmtSumValue.add((Money)sqiValRow.get("CURAMT"));
				}
			}
			logger.info(new StringBuilder("total debitCredit amount  value is: ").append(currAmtSumValue).toString());
			return currAmtSumValue;
		}
		/**
		 * Returns the current amount of one adjustment on the bill with the given parent, not a
		 * sum. It is zero when none exist.
		 */
		public Money getFTSumAginstAdjAmt(Bill_Id bill_Id,String AdjType) {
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
			if(notNull(ftQuery.firstRow())) {
				QueryResultRow sqiValRow = (QueryResultRow)ftQuery.firstRow();
				ftAmtValue = (Money)sqiValRow.get("CURAMT");
			}
			logger.info(new StringBuilder("FT Amount against parent id").append(AdjType).append(" value is: ").append(ftAmtValue).toString());
			return ftAmtValue;
		}
		/**
		 * Like retrieveBillCharacteristicValues, but the type is compared ignoring case. The value
		 * is empty when nothing matches.
		 */
		public String getBillCharVal(CharacteristicType characteristicType, Bill bill) {
			logger.info("into the get bill char funcation");
			String charType = "";
			String charValue = "";
			Set billCharSet = bill.getCharacteristics().asSet();
			Iterator billCharItr = billCharSet.iterator();
			while (billCharItr.hasNext()) {
				BillCharacteristic billCharacteristic = (BillCharacteristic) billCharItr.next();
				charType = billCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();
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
			logger.info(new StringBuilder("End of the get bill char funcation, Char value is:").append(charValue).toString());
			return charValue;
		}
		/**
		 * Frozen payments of the bill's account are ordered by payment-event date, newest first.
		 * The first row supplies the payment's event date and amount under payDt and payAmt. With
		 * no payment the map is empty.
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
			payQuery.addResult("paymentDate","event.paymentDate");
			payQuery.addResult("Payment","pay.id");
			payQuery.orderBy("paymentDate", -1);
			if(notNull(payQuery.firstRow())) {
				QueryResultRow queryResultRow = payQuery.firstRow();
				Payment_Id payment_Id= (Payment_Id)queryResultRow.get("Payment");
				lastPayDate=payment_Id.getEntity().getPaymentEvent().getPaymentDate();
				lastPayAmtValue=payment_Id.getEntity().getPaymentAmount();
				lastPayVal.put("payAmt",lastPayAmtValue );
				lastPayVal.put("payDt",lastPayDate );
			}
			logger.info(new StringBuilder(" last payment Amount is :").append(lastPayAmtValue).append("last payment date value is: ").append(lastPayDate).toString());
			return lastPayVal;	
		}
		/**
		 * Uses the same frozen-segment query as read. After the loop, bseg holds the
		 * earliest-ending segment, and each rate sequence is totalled from its calculation lines.
		 */
		public Map<String, Money> getBsegCalLineVal(Bill bill, ServiceAgreement_Id serviceAgreement_Id ) {
			Map<String,Money> calLineMap = new HashMap<String,Money>();
			BillSegment bseg = null;
			BigInteger enrgyCharge = new BigInteger("3000");//ENECH
			BigInteger fixedEnergyCharge = new BigInteger("1000");//FIXENECH
			BigInteger regulatorySurcharge = new BigInteger("4055");//REGUSURCH
			BigInteger minimumCharge = new BigInteger("3500");//MINCH
			BigInteger excessDemandPenalty = new BigInteger("4600");//EXDMNDCH
			BigInteger PWTRebate = new BigInteger("6080");//PWTREBATE
			BigInteger electricityDutyOld = new BigInteger("4000");//ELECTDUTYOLD
			BigInteger electricityDuty = new BigInteger("6300");//ELECTDUTYCH
			BigInteger lowPFSurcharge = new BigInteger("4700");//LOWPFCH
			Money enrCharge = Money.ZERO;
			Money fixedEneCharge = Money.ZERO;
			Money reguCharge = Money.ZERO;
			Money minCharge = Money.ZERO;
			Money excDemandCharge = Money.ZERO;
			Money electDutyCharge = Money.ZERO;
			Money lowPFCharge = Money.ZERO;
			Money electDutyChargeOld = Money.ZERO;
			Money pwtRebateAmt = Money.ZERO;
            Query<QueryResultRow> extractLatestBillSegment = createQuery(" from BillSegment bseg "
					+ " where bseg.billSegmentStatus=:bsegStatus "
					+ " and bseg.serviceAgreement=:sa and "
					+ " bseg.billId=:billId");
			extractLatestBillSegment.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
			extractLatestBillSegment.bindEntity("sa",serviceAgreement_Id.getEntity() );
			extractLatestBillSegment.bindEntity("billId",bill);
			extractLatestBillSegment.addResult("bsegId","bseg.id");
			extractLatestBillSegment.addResult("bsegEndDt","bseg.endDate");
			extractLatestBillSegment.orderBy("bsegEndDt", -1);
			// With no frozen segment, the error is raised and every key keeps a zero amount.
			if(isNull(extractLatestBillSegment.firstRow())) {
				addError(MessageRepository.noBsegExistsforAccount(bill.getAccount().getId().getIdValue()));
			}
			List<QueryResultRow> bsegIdResultRows=extractLatestBillSegment.list();
			if(notNull(bsegIdResultRows)) {
				for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {
					 bseg = ((BillSegment_Id)bsegIdResultRow.get("bsegId")).getEntity();
				}
			}
			if(notNull(bseg)) {
				enrCharge = getCalLineVal(bseg, enrgyCharge);
				logger.info(new StringBuilder("energy charge value is: ").append(enrCharge).toString());
				fixedEneCharge = getCalLineVal(bseg, fixedEnergyCharge);
				logger.info(new StringBuilder("fixed energy charge value is: ").append(fixedEneCharge).toString());
				reguCharge = getCalLineVal(bseg, regulatorySurcharge);
				logger.info(new StringBuilder("regulatory  charge value is: ").append(reguCharge).toString());
				minCharge = getCalLineVal(bseg, minimumCharge);
				logger.info(new StringBuilder("minimum charge value is: ").append(minCharge).toString());
				excDemandCharge = getCalLineVal(bseg, excessDemandPenalty);
				logger.info(new StringBuilder("excess demand  value is: ").append(excDemandCharge).toString());
				electDutyCharge = getCalLineVal(bseg, electricityDuty);
				logger.info(new StringBuilder("electric duty value is: ").append(electDutyCharge).toString());
				lowPFCharge = getCalLineVal(bseg, lowPFSurcharge);
				logger.info(new StringBuilder("low PF charge value is: ").append(lowPFCharge).toString());
				electDutyChargeOld = getCalLineVal(bseg, electricityDutyOld);
				logger.info(new StringBuilder("4000 comp or old electric duty value is: ").append(electDutyChargeOld).toString());
				pwtRebateAmt  = getCalLineVal(bseg, PWTRebate);
				logger.info(new StringBuilder("6080 amt value is: ").append(pwtRebateAmt).toString());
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
			return calLineMap;
		}
		/**
		 * Sums CALC_AMT over all calculation lines of the segment with this rate sequence. For
		 * example, 120.50 and 30 give 150.50 INR, and no lines give zero.
		 */
		public Money getCalLineVal(BillSegment billSegment, BigInteger rcSeqNO ) {
			PreparedStatement preparedStatement = null;
			Money calcAmt = Money.ZERO;
			BigDecimal tempCalcAmt=BigDecimal.ZERO;
			    String extractBillSegmentCL = " SELECT calc.BSEG_ID,calc.RC_SEQ,calc.CALC_AMT,calc.DESCR_ON_BILL  FROM CI_BSEG_CALC_LN calc WHERE bseg_id=:bsegId "
									         +" AND RC_SEQ=:rcSeq";
			    preparedStatement = createPreparedStatement(extractBillSegmentCL.toString());
			    preparedStatement.bindEntity("bsegId",billSegment);
			    preparedStatement.bindBigInteger("rcSeq", rcSeqNO);
			    if(notNull(preparedStatement.list())) {
			    	List<SQLResultRow> sqlResultRow  = preparedStatement.list();
			    	for(SQLResultRow row : sqlResultRow) {
			    		tempCalcAmt =tempCalcAmt.add((BigDecimal)row.get("CALC_AMT"));
			    	}
			    }
			    calcAmt = new Money(tempCalcAmt, new Currency_Id("INR"));
				return calcAmt;
			}
		/**
		 * Walks the service point's meter installations still in place or removed after midnight
		 * today, with meter status active, faulty or retired, in ascending removal order. For
		 * installations removed after today it totals the assessed KWH and KVAH units. An active
		 * meter contributes removal minus install readings, and a faulty one contributes the CC12
		 * characteristics of its replacement activity. Both totals are floored to two decimals.
		 */
		public Map<String, BigDecimal> getMeterChangedAssesdUnits(ServicePoint sp) {
			Date lastNonProvBsegDt =   getSystemDateTime().getDate();
			Map<String, BigDecimal> valueMap = new HashMap<String, BigDecimal>();
			List<BigDecimal> meterChngUnits = new ArrayList<BigDecimal>();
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
			String mtrChgTotUnitsKWH ="0";
			String mtrChgTotUnitsKVAH ="0.00";
			getSystemDateTime().getDate();
			Query<QueryResultRow> extractMeterConf = createQuery(
					"from ServicePointMeterHistory spMtrHist, MeterConfiguration mtrCfg, Meter mtr " + 
					" where spMtrHist.servicePoint=:sp " + 
					" and mtrCfg.id = spMtrHist.meterConfiguration.id " + 
					" and mtr.meterStatus in (:mtrStatus1, :mtrStatus2, :mtrStatus3) " + 
					" and mtrCfg.meter.id=mtr.id " + 
					" and (spMtrHist.removalDateTime is null or spMtrHist.removalDateTime>:installOrSbmDateTime)");
			extractMeterConf.bindEntity("sp", sp);
			extractMeterConf.bindLookup("mtrStatus1", MeterStatusLookup.constants.ACTIVE);
			extractMeterConf.bindLookup("mtrStatus2", MeterStatusLookup.constants.FAULTY);
			extractMeterConf.bindLookup("mtrStatus3", MeterStatusLookup.constants.RETIRED);
			// The cut-off is midnight of the system date, so only removals later than that are
			// selected.
			DateTime installOrSbmDateTime_ = new DateTime(lastNonProvBsegDt.getYear(), lastNonProvBsegDt.getMonth(), lastNonProvBsegDt.getDay(), 0, 0, 0);
	
			extractMeterConf.bindDateTime("installOrSbmDateTime", installOrSbmDateTime_);
			extractMeterConf.addResult("spmtrHist", "spMtrHist");
			extractMeterConf.addResult("mtrConfig", "mtrCfg");
			extractMeterConf.addResult("meter", "mtr");
			extractMeterConf.addResult("removalDateTime", "spMtrHist.removalDateTime");
			extractMeterConf.orderBy("removalDateTime", 1);
			List<QueryResultRow> resultRows = extractMeterConf.list();
			List<Object[]> spMtrHist_mtrCfg_mtrList = new ArrayList<Object[]>();
			// Each row is kept as an array of history, configuration and meter, so an entry can be
			// reached by its position later.
			for(QueryResultRow resultRow : resultRows) {
				List<Object> resultObject = new ArrayList<Object>();
				
				resultObject.add((ServicePointMeterHistory)resultRow.get("spmtrHist"));
				resultObject.add((MeterConfiguration)resultRow.get("mtrConfig"));
				resultObject.add((Meter)resultRow.get("meter"));
				spMtrHist_mtrCfg_mtrList.add(resultObject.toArray());
			}
			 // row is a 1-based count of the entry being handled. list.get(row) therefore returns
			 // the entry after the current one.
			 int row=0;
			for(Object[] spMtrHistMtrCfgMtr : spMtrHist_mtrCfg_mtrList) {
				row = row+1;
				ServicePointMeterHistory spMtrHist = (ServicePointMeterHistory)spMtrHistMtrCfgMtr[0];
				MeterConfiguration mtrCfg = (MeterConfiguration)spMtrHistMtrCfgMtr[1];
				Meter mtr = (Meter)spMtrHistMtrCfgMtr[2];
				if (spMtrHist.getRemovalDateTime() != null && isNull(spMtrHist.getRemovalDateTime()) && !mtr.getMeterStatus().equals(MeterStatusLookup.constants.ACTIVE)) {
					if (!mtr.getMeterStatus().equals(MeterStatusLookup.constants.FAULTY)) {
					}
				}
				// Finds the latest frozen billed register read of this configuration that is not
				// system-estimated.
				Query<QueryResultRow> bsRegReadQuery = createQuery(" from BillSegmentRegisterRead bsRegRead, BillSegment bseg"+
						" where bsRegRead.endRegisterReadingId  in(select rr.id from RegisterRead rr "+
						"	where rr.readType <> :readType and "+
						"  rr.meterRead in (select mr.id from MeterRead mr "+
						"		where rr.meterRead =mr.id  "+
						"  and mr.meterConfiguration=:meterConfiguration ))"+
						" and bseg.id = bsRegRead.id.billSegment.id"+
						" and bseg.billSegmentStatus=:bsegStatus");		
                bsRegReadQuery.bindId("meterConfiguration", mtrCfg.getId());
				bsRegReadQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
				bsRegReadQuery.bindLookup("readType", ReadTypeLookup.constants.SYSTEM_ESTIMATE);
				bsRegReadQuery.addResult("BillSegmentRegisterRead_Id", "bsRegRead.id");
				bsRegReadQuery.addResult("endReadDateTime", "bsRegRead.endReadDateTime");
				bsRegReadQuery.orderBy("endReadDateTime", -1);
				QueryResultRow resultRow = bsRegReadQuery.firstRow();
			
				// The configuration of that read becomes lastBillMtrConfigId. It keeps its value
				// into later rows when their own query finds nothing.
				if(notNull(resultRow)) {
					BillSegmentRegisterRead_Id registerRead_Id = (BillSegmentRegisterRead_Id) resultRow.get("BillSegmentRegisterRead_Id");
					regDateTime = registerRead_Id.getEntity().getEndReadDateTime();
					MeterRead mtrRead = registerRead_Id.getEntity().getEndRegisterReadingId().getEntity().getMeterRead();
					lastBillMtrConfigId = mtrRead.getMeterConfiguration().getId().getIdValue();
				}else {
					// With no billed read, the install event read of the configuration overwrites
					// the shared previous-reading fields.
					logger.info("***getting latest meter Install MeterRead as PREVMR and date as MRDTTM****");
					PreparedStatement mtrEvtMrQuery = createPreparedStatement("select mtrEvt.mr_id "
							+ " from ci_sp_mtr_evt mtrEvt, "
							+ " ci_sp_mtr_hist mtrHist "
							+ " where mtrevt.sp_mtr_hist_id=mtrhist.sp_mtr_hist_id "
							+ " and mtrhist.mtr_config_id=:mtrCnfg "
							+ " and mtrevt.sp_mtr_evt_flg='I' ");
					mtrEvtMrQuery.bindId("mtrCnfg", mtrCfg.getId());
					QueryResultRow installRead = (QueryResultRow) mtrEvtMrQuery.firstRow();
					mtrEvtMrQuery.close();
					if(notNull(installRead)) {
						MeterRead_Id mRead_IdEvt = new MeterRead_Id(installRead.getString("MR_ID"));
						MeterReadRegisterReads mtrChgStRead = mRead_IdEvt.getEntity().getRegisterReads();  
						for(RegisterRead mtChgStartRegRead: mtrChgStRead) {
							if(mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KWH")) {
								pREVKWH=mtChgStartRegRead.getRegisterReading().toString();
							}
							if(mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH")) {
								pREVKVAH=mtChgStartRegRead.getRegisterReading().toString();
							}
							if(mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVA") || mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KW")) {
									pREVKVA=mtChgStartRegRead.getRegisterReading().toString();
							}
							if(mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("PF")) {
									pREVPF=mtChgStartRegRead.getRegisterReading().toString();
							}
						}
					}
				}
				// Only meters removed after today's date take part in the unit calculation. A
				// removal earlier today passes the query but not this test.
				if(spMtrHist.getRemovalDateTime() != null && spMtrHist.getRemovalDateTime().getDate().isAfter(lastNonProvBsegDt)) {
					Query<QueryResultRow> bsRegReadQuerymtrChg = createQuery(" from BillSegmentRegisterRead bsRegRead, BillSegment bseg "+ 
							" where bsRegRead.endRegisterReadingId  in(select rr.id from RegisterRead rr "+
							"	where rr.readType <> :readType and "+
							"   rr.meterRead in (select mr.id from MeterRead mr "+
							"		where  rr.meterRead =mr.id  "+
							"  and mr.meterConfiguration=:meterConfiguration )) "+
							" and bseg.id = bsRegRead.id.billSegment.id"+
							" and bseg.billSegmentStatus=:bsegStatus");		 
					bsRegReadQuerymtrChg.bindId("meterConfiguration", mtrCfg.getId());
					bsRegReadQuerymtrChg.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
					bsRegReadQuerymtrChg.bindLookup("readType", ReadTypeLookup.constants.SYSTEM_ESTIMATE);
					bsRegReadQuerymtrChg.addResult("BillSegmentRegisterRead_Id", "bsRegRead.id");
					bsRegReadQuerymtrChg.addResult("endReadDateTime", "bsRegRead.endReadDateTime");
					bsRegReadQuerymtrChg.orderBy("endReadDateTime", -1);
					QueryResultRow resultRowbillSeg = bsRegReadQuerymtrChg.firstRow();
					if(notNull(resultRowbillSeg)) {
						BillSegmentRegisterRead_Id registerRead_Id = (BillSegmentRegisterRead_Id) resultRowbillSeg.get("BillSegmentRegisterRead_Id");
						regDateTime = registerRead_Id.getEntity().getEndReadDateTime();
						MeterRead mtrRead = registerRead_Id.getEntity().getEndRegisterReadingId().getEntity().getMeterRead();		
						lastBillMtrConfigId = mtrRead.getMeterConfiguration().getId().getIdValue();
					}
					// A configuration other than the last billed one counts as an unbilled meter.
					// While lastBillMtrConfigId is still null, every configuration takes this
					// path.
					if(!mtrCfg.getId().getIdValue().equals(lastBillMtrConfigId)) {
						if(mtr.getMeterStatus().equals(MeterStatusLookup.constants.ACTIVE)) {		
							// An active unbilled meter contributes its removal reading minus its
							// install reading. For example, 1350 minus 1200 adds 150 KWH.
							MeterReadRegisterReads otherRemovedMtrRegReads = spMtrHist.fetchRemovalMeterRead().getId().getEntity().getRegisterReads(); 
							PreparedStatement mtrEvtMrQuery = createPreparedStatement("select mtrEvt.mr_id "
									+ " from ci_sp_mtr_evt mtrEvt, "
									+ " ci_sp_mtr_hist mtrHist "
									+ " where mtrevt.sp_mtr_hist_id=mtrhist.sp_mtr_hist_id "
									+ " and mtrhist.mtr_config_id=:mtrCnfg "
									+ " and mtrevt.sp_mtr_evt_flg='I' ");
							mtrEvtMrQuery.bindId("mtrCnfg", mtrCfg.getId());
							QueryResultRow resultRow2 = (QueryResultRow) mtrEvtMrQuery.firstRow();
							mtrEvtMrQuery.close();
							if(notNull(resultRow2)) {
								MeterRead_Id mRead_IdEvt = new MeterRead_Id(resultRow2.getString("MR_ID"));
								MeterReadRegisterReads mtrChgStRead = mRead_IdEvt.getEntity().getRegisterReads();  
								for(RegisterRead mtChgStartRegRead: mtrChgStRead) {
									if(mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KWH")) {
										meterChngUnitsKWHStart =  mtChgStartRegRead.getRegisterReading();
									}
									if(mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH")) {
										meterChngUnitsKVAHStart =  mtChgStartRegRead.getRegisterReading();
									}
									if(mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVA") || mtChgStartRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KW")) {
										meterChngUnitsKVAMDI.add(mtChgStartRegRead.getRegisterReading());
									}
								}
							}
							for(RegisterRead mtChgRegRead : otherRemovedMtrRegReads) {
								if(mtChgRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KWH")) {
									meterChngUnitsKWH =  mtChgRegRead.getRegisterReading();
								}
								if(mtChgRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH")) {
									meterChngUnitsKVAH =  mtChgRegRead.getRegisterReading();
								}
								if(mtChgRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVA") || mtChgRegRead.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KW")) { 
									meterChngUnitsKVAMDI.add(mtChgRegRead.getRegisterReading());
								}
							}
							totmeterChngUnitsKWH = meterChngUnitsKWH.subtract(meterChngUnitsKWHStart);
							totmeterChngUnitsKVAH = meterChngUnitsKVAH.subtract(meterChngUnitsKVAHStart);
							totalmtrChangedUnbilledMrKWH = totalmtrChangedUnbilledMrKWH.add(totmeterChngUnitsKWH);
							totalmtrChangedUnbilledMrKVAH = totalmtrChangedUnbilledMrKVAH.add(totmeterChngUnitsKVAH);
						}else if(mtr.getMeterStatus().equals(MeterStatusLookup.constants.FAULTY)) {
							// A faulty meter's units come from the latest completed MTRREP field
							// activity on the service point whose METERID characteristic names the
							// next meter in the list. That meter must exist, which needs a
							// following entry.
							PreparedStatement identifyFieldActivity = createPreparedStatement("select fa.FA_ID "
									+ " from ci_fa fa , ci_fa_char  faChar "
									+ " where fa_type_cd='MTRREP' "
									+ " and sp_id=:spId "
									+ " and fa_status_flg='C' "
									+ " and fachar.char_type_cd='METERID' "
									+ " and faChar.char_val_fk1=:meterId "
									+ " and fa.fa_id=fachar.fa_id "
									+ " order by cre_dttm desc");
							identifyFieldActivity.bindId("spId", sp.getId());
							Object[] nextInstallMtr= spMtrHist_mtrCfg_mtrList.get(row);						
							Meter instlMtr = (Meter)nextInstallMtr[2];
							identifyFieldActivity.bindId("meterId", instlMtr.getId());
							FieldActivity fa = null;
							if(notNull(identifyFieldActivity.firstRow())) {
								fa = new FieldActivity_Id(identifyFieldActivity.firstRow().getString("FA_ID")).getEntity();
								if(notNull(fa)) {
								  // CC12KWH and CC12KVAH values are added to the totals. CC12KVA
								  // and CC12KW go to the demand list.
								  for(FieldActivityCharacteristic faChar : fa.getCharacteristics()) {
									  if(faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KWH")) {
										  totalmtrChangedUnbilledMrKWH = totalmtrChangedUnbilledMrKWH.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
									  }else if(faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KVAH")) {
										  totalmtrChangedUnbilledMrKVAH = totalmtrChangedUnbilledMrKVAH.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
									  }
								      else if(faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KVA") || faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KW")) {
										  meterChngUnitsKVAMDI.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
									  }
								   } 
								}
							}
						}
					}else {
					// For the last billed configuration, the removal reading is compared with the
					// previous billed reading.
					MeterReadRegisterReads firstRemovedMtrRegRead = spMtrHist.fetchRemovalMeterRead().getId().getEntity().getRegisterReads();  //mtr config for first row
					if(mtr.getMeterStatus().equals(MeterStatusLookup.constants.ACTIVE)) {
							for(RegisterRead mtChgStartRegReadMatch: firstRemovedMtrRegRead) {
								if(mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KWH")) {
									meterChngUnitsKWHMatchStart =  mtChgStartRegReadMatch.getRegisterReading();
								}
								if(mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVAH")) {
									meterChngUnitsKVAHMatchStart =  mtChgStartRegReadMatch.getRegisterReading();
								}
								if(mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KVA") || mtChgStartRegReadMatch.getRegister().getUnitOfMeasure().getId().getIdValue().trim().equals("KW")) {
									meterChngUnitsKVAMDI.add(mtChgStartRegReadMatch.getRegisterReading());
								}
							}
							// Billed consumption is the removal reading minus pREVKWH, so pREVKWH
							// and pREVKVAH must hold numeric text here. For example, 1350 minus
							// 1300 gives 50, and a later matching row replaces this value rather
							// than adding to it.
							meterChagbilledConsumptionKWH = meterChngUnitsKWHMatchStart.subtract(new BigDecimal(pREVKWH));
							meterChagbilledConsumptionKVAH = meterChngUnitsKVAHMatchStart.subtract(new BigDecimal(pREVKVAH));
					}else if(mtr.getMeterStatus().equals(MeterStatusLookup.constants.FAULTY)) {
							// A faulty meter on the last billed configuration takes its units from
							// the replacement activity, as in the other branch.
							PreparedStatement identifyFieldActivity = createPreparedStatement("select fa.FA_ID "
									+ " from ci_fa fa, ci_fa_char fachar "
									+ " where fa_type_cd='MTRREP' "
									+ " and sp_id=:spId "
									+ " and fa_status_flg='C' "
									+ " and fachar.char_type_cd='METERID' "
									+ " and faChar.char_val_fk1=:meterId "
									+ " and fa.fa_id=fachar.fa_id "
									+ " order by cre_dttm desc");
							identifyFieldActivity.bindId("spId", sp.getId());
							Object[] nextInstallMtr= spMtrHist_mtrCfg_mtrList.get(row);						
							Meter instlMtr = (Meter)nextInstallMtr[2];
							identifyFieldActivity.bindId("meterId", instlMtr.getId());
							FieldActivity fa = null;
							if(notNull(identifyFieldActivity.firstRow())) {
								fa = new FieldActivity_Id(identifyFieldActivity.firstRow().getString("FA_ID")).getEntity();
								if(notNull(fa)) {
								  for(FieldActivityCharacteristic faChar : fa.getCharacteristics()) {
									  if(faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KWH")) {
										  totalmtrChangedUnbilledMrKWH = totalmtrChangedUnbilledMrKWH.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
									  }else if(faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KVAH")) {
										  totalmtrChangedUnbilledMrKVAH = totalmtrChangedUnbilledMrKVAH.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
									  }
									  else if(faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KVA") || faChar.getId().getCharacteristicTypeId().getIdValue().trim().equals("CC12KW")) {
										  meterChngUnitsKVAMDI.add(new BigDecimal(faChar.getAdhocCharacteristicValue().trim()));
									  }
								   } 
								}
							}	
					    }
					  }
					}
				}
			// Assessed units are the unbilled total plus the billed consumption, floored. For
			// example, 150 plus 50.127 gives 200.12.
			mtrChgTotUnitsKWHBD = totalmtrChangedUnbilledMrKWH.add(meterChagbilledConsumptionKWH);
			mtrChgTotUnitsKWH = mtrChgTotUnitsKWHBD.setScale(2, BigDecimal.ROUND_FLOOR).toString();
			mtrChgTotUnitsKVAH = totalmtrChangedUnbilledMrKVAH.add(meterChagbilledConsumptionKVAH).setScale(2, BigDecimal.ROUND_FLOOR).toString();
			logger.info(new StringBuilder("****Total Meter Change KWH units: ").append(mtrChgTotUnitsKWH).toString());
			logger.info(new StringBuilder("****Total Meter Change KWH units: ").append(mtrChgTotUnitsKVAH).toString());
			valueMap.put("ASSUNKWH", mtrChgTotUnitsKWHBD.setScale(2, BigDecimal.ROUND_FLOOR));
			valueMap.put("ASSUNKVAH", totalmtrChangedUnbilledMrKVAH.add(meterChagbilledConsumptionKVAH).setScale(2, BigDecimal.ROUND_FLOOR));
			return valueMap;
		}
		/**
		 * Walks the configuration's meter reads at or before the given read, newest first, and
		 * stops at the first one with an OK remark. It returns that read's register reads with
		 * unit of measure and reading. If no read has OK, the list is empty.
		 */
		public List<QueryResultRow> getCurrMRForSystemEstimate(MeterConfiguration_Id meterConfiguration_Id,MeterRead_Id meterRead_Id) {
		logger.info("into the getCurrMRForSystemEstimate funcation");
		List<QueryResultRow> regReadList = new ArrayList<QueryResultRow>();
		DateTime meterDateTime = meterRead_Id.getEntity().getReadDateTime();
		MeterRead_Id meterRead_Id2 = null;
		int count = 0;
		boolean OKMeterReadRemakFound = false;
		Query meterReadQuery = createQuery("From MeterRead mr "
				+ " Where mr.meterConfiguration=:meterConfigId "
				+ " and mr.readDateTime<=:dateTimeToCheck");
		meterReadQuery.bindId("meterConfigId", meterConfiguration_Id);
		meterReadQuery.bindDateTime("dateTimeToCheck", meterDateTime);
		meterReadQuery.addResult("readId", "mr.id");
		meterReadQuery.addResult("readDttm","mr.readDateTime");
		meterReadQuery.orderBy("readDttm", -1);
		// The given meter read itself is included, because the comparison is less-than-or-equal.
		if(notNull(meterReadQuery.list())) {
				List<QueryResultRow> meterReadList = meterReadQuery.list();
				for(QueryResultRow row : meterReadList) {
					meterRead_Id2 = (MeterRead_Id)row.get("readId");
					Set<MeterReadRemark> meterReadRemarksToCheck = meterRead_Id2.getEntity().getRemarks().asSet();
					int meterReadRemarksToCheckSetLength = meterReadRemarksToCheck.size();
					logger.info(new StringBuilder("length of the meter read remark to check is: ").append(meterReadRemarksToCheckSetLength).toString());
					Iterator<MeterReadRemark> meterReadRemIterator = meterReadRemarksToCheck.iterator();
					String meterReadRem = "";
					while(meterReadRemIterator.hasNext()) {
						meterReadRem = meterReadRemIterator.next().getId().getMeterReaderRemark().getId().getIdValue().trim();
						if(meterReadRem.equals("OK")) {
							OKMeterReadRemakFound = true;
							break;
						}
					}
				if(OKMeterReadRemakFound) {
					break;
				}	
			}
		}
		// meterRead_Id2 holds the last read visited, so the register reads are fetched only when
		// the OK flag confirms that read matched.
		if(notNull(meterRead_Id2.getEntity())) {
			if(OKMeterReadRemakFound) {
				Query regReadQuery = createQuery("From RegisterRead rr,Register reg "
						+ " Where rr.meterRead=:mrId"
						+ " and rr.register=reg.id ");
				regReadQuery.bindId("mrId", meterRead_Id2);
				regReadQuery.addResult("regreadId", "rr.id");
				regReadQuery.addResult("uomCD","reg.unitOfMeasure");
				regReadQuery.addResult("regReading","rr.registerReading");
				if(notNull(regReadQuery.list())) {
					regReadList=regReadQuery.list();
				}
			}
		}
		return regReadList;
	}
		/**
		 * Walks back the same way but looks for ADF, IDF, RDF or DO. For example, reads R3 (OK),
		 * R2 (RDF) and R1 return R2. When none matches, it returns the oldest read visited, and it
		 * returns null only when there are no reads.
		 */
		public MeterRead_Id getCurrMeterReadForSystemEstimate(MeterConfiguration_Id meterConfiguration_Id,MeterRead_Id meterRead_Id) {
		logger.info("into the getCurrMeterReadForSystemEstimate funcation");
		Set<String> remarkSet = new HashSet<String>();
		remarkSet.add("ADF");
		remarkSet.add("IDF");
		remarkSet.add("RDF");
		remarkSet.add("DO");
		DateTime meterDateTime = meterRead_Id.getEntity().getReadDateTime();
		MeterRead_Id meterRead_Id2 = null;
		boolean meterReadRemakFound = false;
		Query meterReadQuery = createQuery("From MeterRead mr "
				+ " Where mr.meterConfiguration=:meterConfigId "
				+ " and mr.readDateTime<=:dateTimeToCheck");
		meterReadQuery.bindId("meterConfigId", meterConfiguration_Id);
		meterReadQuery.bindDateTime("dateTimeToCheck", meterDateTime);
		meterReadQuery.addResult("readId", "mr.id");
		meterReadQuery.addResult("readDttm","mr.readDateTime");
		meterReadQuery.orderBy("readDttm", -1);
		if(notNull(meterReadQuery.list())) {
				List<QueryResultRow> meterReadList = meterReadQuery.list();
				for(QueryResultRow row : meterReadList) {
					meterRead_Id2 = (MeterRead_Id)row.get("readId");
					Set<MeterReadRemark> meterReadRemarksToCheck = meterRead_Id2.getEntity().getRemarks().asSet();
					int meterReadRemarksToCheckSetLength = meterReadRemarksToCheck.size();
					logger.info(new StringBuilder("length of the meter read remark to check is: ").append(meterReadRemarksToCheckSetLength).toString());
					Iterator<MeterReadRemark> meterReadRemIterator = meterReadRemarksToCheck.iterator();
					String meterReadRem = "";
					while(meterReadRemIterator.hasNext()) {
						meterReadRem = meterReadRemIterator.next().getId().getMeterReaderRemark().getId().getIdValue().trim();
						if(remarkSet.contains(meterReadRem)) {
							meterReadRemakFound = true;
							break;
						}
					}
				if(meterReadRemakFound) {
					break;
				}	
			}
		}
		return meterRead_Id2;
	}
		/**
		 * Returns the trimmed id of the complete bill with the latest bill date for the account,
		 * or an empty string.
		 */
		public String getLatestBillIdFromAccount(Account_Id account_Id) {
			logger.info("into the getLatestBillIdFromAccount method start");
			String billIdStr = "";
			Query getBillQuery = createQuery("From Bill bill "
					+ " Where bill.account=:acctId and bill.billStatus=:billSt ");
			getBillQuery.bindId("acctId", account_Id);
			getBillQuery.bindLookup("billSt", BillStatusLookup.constants.COMPLETE);
			getBillQuery.addResult("billId", "bill.id");
			getBillQuery.addResult("billDt", "bill.billDate");
			getBillQuery.orderBy("billDt", -1);
			if(notNull(getBillQuery.firstRow())) {
				QueryResultRow queryRow = (QueryResultRow)getBillQuery.firstRow();
				Bill_Id bill_Id =(Bill_Id)queryRow.get("billId");
				billIdStr = bill_Id.getIdValue().trim();
			}
			logger.info(new StringBuilder("into the getLatestBillIdFromAccount method end value of the bill id retreived:").append(billIdStr).toString());
			return billIdStr;
		}
		/**
		 * Resolves a serial number to the account of an agreement on the service point where that
		 * meter is currently installed. The result is null when no row exists, and the first row
		 * is taken when several match.
		 */
		public String getAccountNoFrmMtrSerialNo(String meterSerialNo) {
			PreparedStatement preparedStatement = null;
			SQLResultRow sqlResultRow ;
			StringBuilder sb = new StringBuilder();
			String acctId = null;
			sb.append(" SELECT  SA.ACCT_ID,SASP.SA_ID  FROM ").append("CI_MTR MTR , ")
					.append("CI_SA_SP SASP , ").append("CI_SA SA , ")
					.append("CI_SP_MTR_HIST SPMTRHIST , ").append("CI_MTR_CONFIG MTRCFG ").append("WHERE ");
			sb.append("MTR.SERIAL_NBR= :serialNbr ");
			sb.append("AND SA.SA_ID = SASP.SA_ID ");
			sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
			sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
			sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
			sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");
			preparedStatement = createPreparedStatement(sb.toString());
			preparedStatement.bindString("serialNbr", meterSerialNo, "SERIAL_NBR");
			sqlResultRow = preparedStatement.firstRow();
			if (notNull(sqlResultRow)) {
				acctId = sqlResultRow.getString("ACCT_ID");
			}
			return acctId;
		}
		/**
		 * Returns the id of one meter with this serial number, or null.
		 */
		public Meter_Id getMeterFromSerialNo(String serialNumber) {
			Meter_Id meter_Id = null;
			Query getMeterQuery = createQuery("From Meter meter "
					+ " Where meter.serialNumber=:serNumber");
			getMeterQuery.bindStringProperty("serNumber", Meter.properties.serialNumber, serialNumber);
			getMeterQuery.addResult("meterId", "meter.id");
			getMeterQuery.addResult("meterBadgeNo", "meter.badgeNumber");
			if(notNull(getMeterQuery.firstRow())) {
				QueryResultRow queryResultRow = (QueryResultRow) (getMeterQuery.firstRow());
				meter_Id = (Meter_Id)queryResultRow.get("meterId");
			}
			return meter_Id;
		}
		/**
		 * Finds the account where the person holding this identifier number is main customer. The
		 * first row wins, and the result is null when none is found.
		 */
		public Account getAcctFromPerId(String personIdString) {
			Account account = null;
			Query getAcctQuery = createQuery("From PersonId personId,AccountPerson accountPerson "
					+ " Where personId.id.person=accountPerson.id.person "
					+ " and personId.personIdNumber=:perIdNo "
					+ " and accountPerson.isMainCustomer='Y'");
			getAcctQuery.bindStringProperty("perIdNo", PersonId.properties.personIdNumber, personIdString);
			getAcctQuery.addResult("acctId", "accountPerson.id.account");
			getAcctQuery.addResult("perId", "accountPerson.id.person");
			if(notNull(getAcctQuery.firstRow())) {
				QueryResultRow queryResultRow = (QueryResultRow) (getAcctQuery.firstRow());
				account = (Account)queryResultRow.get("acctId");
			}
			return account;
		}
		/**
		 * Collects the initial quantities of four SQIs on the bill's segments for the agreement
		 * and returns the largest. For example, 45, 60 and 52 give 60, and no rows give zero.
		 */
		public BigDecimal getMAXSQIValue(Bill_Id billid,ServiceAgreement_Id sAgreement_Id) {
			logger.info("into the getMAXSQIValue funcation");
			BigDecimal maxVal = BigDecimal.ZERO;
			List<BigDecimal> sqiValList = new ArrayList<BigDecimal>(); 
			Query sqValQuery = createQuery(" FROM BillSegment bseg,BillSegmentServiceQuantity bseq "
					+ " WHERE bseg.id=bseq.id.billSegment "
					+ " AND bseg.billId=:billId "
					+ " AND bseg.serviceAgreement=:saId "
					+ " AND bseq.id.serviceQuantityIdentifier in(:sqiCD1,:sqiCD3,:sqiCD4,:sqiCD5) ");
			sqValQuery.bindId("saId", sAgreement_Id);
			sqValQuery.bindId("billId", billid);
			sqValQuery.bindStringProperty("sqiCD1", BillSegmentServiceQuantity.properties.serviceQuantityIdentifier, "75XKVAFC");//detemend FC SQI code to compare
			sqValQuery.bindStringProperty("sqiCD3", BillSegmentServiceQuantity.properties.serviceQuantityIdentifier, "75XBRKFC");//break in supply FC SQI code to compare
			sqValQuery.bindStringProperty("sqiCD4", BillSegmentServiceQuantity.properties.serviceQuantityIdentifier, "75XKWSL"); //KW Slap detemend SQI code to compare
			sqValQuery.bindStringProperty("sqiCD5", BillSegmentServiceQuantity.properties.serviceQuantityIdentifier, "XBRKW75"); //Break in supply value SQI code to compare
			sqValQuery.addResult("INIT_SQ", "bseq.initialServiceQuantity");
			sqValQuery.addResult("bsegVal", "bseg.id");
			if(notNull(sqValQuery.list())) {
				List<QueryResultRow> qList = sqValQuery.list();
				for (QueryResultRow sqiValRow : qList) {
					BigDecimal tempVal = (BigDecimal)sqiValRow.get("INIT_SQ");
					sqiValList.add(tempVal);
				}
			}
			if(notNull(sqiValList) && sqiValList.size() > 0 ) {
				// A null comparator makes Collections.max use natural ordering. The size check
				// keeps it away from an empty list.
				maxVal = Collections.max(sqiValList, null);
			}
			logger.info(new StringBuilder("max sqi amount value is: ").append(maxVal).toString());
			return maxVal;	
		
		}
		/**
		 * Returns true when the segment has at least one calculation line whose rate sequence is
		 * in the listed set. The amounts are not examined.
		 */
		public Boolean getLTMeterCheck(BillSegment billSegment) {
			PreparedStatement preparedStatement = null;
			Boolean ltMeterAcct=false;
			BigDecimal tempCalcAmt=BigDecimal.ZERO;
			    String extractBillSegmentCL = " SELECT calc.BSEG_ID,calc.RC_SEQ,calc.CALC_AMT,calc.DESCR_ON_BILL  FROM CI_BSEG_CALC_LN calc WHERE bseg_id=:bsegId "
									         +" AND RC_SEQ in ('555','560','554','558','562','561','556','565','550','553','557','563','559','568','552','569','551','566') ";		  
			    preparedStatement = createPreparedStatement(extractBillSegmentCL.toString());
			    preparedStatement.bindEntity("bsegId",billSegment);
			    if(notNull(preparedStatement.list())) {
			    	List<SQLResultRow> sqlResultRow  = preparedStatement.list();
			    	if(sqlResultRow.size() > 0) {
			    		ltMeterAcct=true;
			    	}
			}
			return ltMeterAcct;
		}
		/**
		 * Returns the last row of the frozen segments of the agreement on the bill, sorted newest
		 * end date first, which is the earliest-ending segment. It is null when none exist.
		 */
		public BillSegment getBsegVal(Bill bill,ServiceAgreement_Id serviceAgreement_Id) {
			BillSegment bseg = null;
            Query<QueryResultRow> extractLatestBillSegment = createQuery(" from BillSegment bseg "
					+ " where bseg.billSegmentStatus=:bsegStatus "
					+ " and bseg.serviceAgreement=:sa and "
					+ " bseg.billId=:billId");
			extractLatestBillSegment.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
			extractLatestBillSegment.bindEntity("sa",serviceAgreement_Id.getEntity() );
			extractLatestBillSegment.bindEntity("billId",bill);
			extractLatestBillSegment.addResult("bsegId","bseg.id");
			extractLatestBillSegment.addResult("bsegEndDt","bseg.endDate");
			extractLatestBillSegment.orderBy("bsegEndDt", -1);
			if(isNull(extractLatestBillSegment.firstRow())) {
				addError(MessageRepository.noBsegExistsforAccount(bill.getAccount().getId().getIdValue()));
			}
			List<QueryResultRow> bsegIdResultRows=extractLatestBillSegment.list();
			if(notNull(bsegIdResultRows)) {
				for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {
					 bseg = ((BillSegment_Id)bsegIdResultRow.get("bsegId")).getEntity();
				}
				return bseg;
			}else {
				return bseg;
			}
		}
		    /**
		     * Returns START_DT of the segment row as a DateTime, or null when the row is missing.
		     */
		    private DateTime getstreadDttm(BillSegment bseg) {
		    	logger.info("into getstreadDttm >>>>>  ");
		    	DateTime sReadDate = null;
		    	PreparedStatement prepst = null;
		    	SQLResultRow sqlResultRow = null;
		    	String extractDTTM="SELECT START_DT FROM cisadm.CI_BSEG  WHERE bseg_id=:bsegId ";
		    	prepst = createPreparedStatement(extractDTTM.toString());
		    	prepst.bindId("bsegId", bseg.getId());
		    	sqlResultRow = prepst.firstRow();
		    	if(notNull(sqlResultRow)) {
		    		sReadDate = sqlResultRow.getDateTime("START_DT");
		    	}
		    	return sReadDate;
		    }
		/**
		 * Sums the frozen financial amounts of the account's agreements whose type contains LV,
		 * HV, PA or LPSC, up to the bill date of the given bill. For example, 500 and -200 give
		 * "300", and no rows give an empty string.
		 */
		private String getCurrentMonthArrear(Account_Id acctId,Bill_Id billId) {
			logger.info("************* Inside getCurrentMonthArrear function****************** ");
			String currentMonthArrear="";
			PreparedStatement preStmnt = null;
			String curMonthArQuery= "SELECT sum(cur_Amt) CURAMT FROM cisadm.ci_ft ft, cisadm.ci_Sa sa  WHERE "
			+ "sa.sa_id = ft.sa_id AND sa.acct_id = :P_ACCT_ID AND ft.freeze_sw = 'Y' AND "
			+ "(SA.SA_TYPE_CD LIKE '%LV%' OR SA.SA_TYPE_CD LIKE '%HV%' OR SA.SA_TYPE_CD LIKE '%PA%' OR SA.SA_TYPE_CD LIKE '%LPSC%') "
			+ "AND ft.ars_dt <= (SELECT bill_Dt FROM cisadm.ci_bill cc WHERE cc.bill_id = :P_BILL_ID AND sa.acct_id = cc.acct_id) "
			+ "group by acct_id "; 
			preStmnt = createPreparedStatement(curMonthArQuery.toString());
			preStmnt.bindId("P_ACCT_ID", acctId);			 
			preStmnt.bindId("P_BILL_ID", billId);			 
			if(notNull(preStmnt.firstRow())) {
				SQLResultRow sqlRow = preStmnt.firstRow();
				currentMonthArrear = sqlRow.getBigDecimal("CURAMT").toString();
				logger.info(new StringBuilder("************* currentMonthArrear is ******************").append(currentMonthArrear).toString());
			}
			logger.info("************* Exiting getCurrentMonthArrear function****************** ");
			return currentMonthArrear;
		}
		private String getInoperatioveSAAmount(Bill_Id billId) {
			logger.info("************* Inside getInoperatioveSAAmount function****************** ");
			String inoperativeSAAmt="";
			PreparedStatement preStmnt = null;
			
			// Selects bill agreement rows for which no agreement exists with a type lacking DIS,
			// so agreements whose type contains DIS qualify. The first row's current amount is
			// returned as text, or an empty string.
			String inoperationAmtQuery= " select bill_sa.sa_id,bill_sa.bill_id,bill_sa.cur_amt "
										+ " from ci_bill_sa bill_sa "
										+ " where bill_id =:P_BILL_ID "
										+ " and not exists (select 1 "
										+ " from ci_sa sa "
										+ " where bill_sa.sa_id = sa.sa_id "
										+ " and sa_Type_Cd not like '%DIS%') ";
			preStmnt = createPreparedStatement(inoperationAmtQuery.toString());
			preStmnt.bindId("P_BILL_ID", billId);			 
			if(notNull(preStmnt.firstRow())) {
				SQLResultRow sqlRow = preStmnt.firstRow();
				inoperativeSAAmt = sqlRow.getBigDecimal("CUR_AMT").toString();
				logger.info(new StringBuilder("************* inoperativeSAAmt is ******************").append(inoperativeSAAmt).toString());
			}
			logger.info("************* Exiting getInoperatioveSAAmount function****************** ");
			return inoperativeSAAmt;
		}
    /**
     * Adds BILL_SQ over the four listed SQI codes on the segment. For example, 120 and 30 give
     * 150, and no rows give zero.
     */
    public BigDecimal getBilledUnitsforCeilBill(BillSegment bseg) {
			
			logger.info("into the method of getting billed  units for cieling bill ");
			BigDecimal ceilBilledUnits = BigDecimal.ZERO;
			PreparedStatement preparedStatement = null;
			String extractbillsq = " select BILL_SQ  from cisadm.ci_bseg_sq where  bseg_id=:bsegId  AND SQI_CD in ('XX-CRKVN','L1CEKVAH','XX-CLRND','XX-L1CEI')";
			preparedStatement = createPreparedStatement(extractbillsq.toString());
			preparedStatement.bindId("bsegId",bseg.getId());
			if(notNull(preparedStatement.list())) {
				List<SQLResultRow> sqlResultRow  = preparedStatement.list();
				for(SQLResultRow billsqRow : sqlResultRow) {
					ceilBilledUnits =ceilBilledUnits.add((BigDecimal)billsqRow.get("BILL_SQ"));
				}
			}
			logger.info(new StringBuilder("ceil billed units  is: ").append(ceilBilledUnits).toString());
			return ceilBilledUnits;
		}
	}
