/*
 * Answers a lookup for a customer account, found either by account id or by meter badge number,
 * and returns one DataElement. That element holds either FAIL with an error text, or SUCCESS with
 * name, address, email, mobile number, sanctioned load, supply codes, meter configuration and
 * previous register readings. read drives the whole flow: it checks the division and search input,
 * fills the meter and SA/SP fields through getAcctIdFromBadgeNbr or getMtrConfigTypeCd, and tests
 * division, meter type and the latest regular bill before it gathers customer data. The helpers
 * share state through instance fields more than through return values, so they depend on the order
 * read calls them in. The meter lookup sets utilitySaId and spId, and read creates listReadingDtl,
 * before getPreviousRead appends reading rows.
 */
package com.norritec.cm.domain.billing.mobileBilling;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterReads;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRegisterReads;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Inputs, lookup results and decision flags of a request live in the instance fields below; helper
 * methods write them as side effects and read consumes them.
 */
public class CmGetCustomerAndRegisterDetail extends CmGetCustomerAndRegisterDetail_Gen {
	

	private Logger logger = LoggerFactory.getLogger(CmGetCustomerAndRegisterDetail.class); 
	
	/**
	 * SQL condition text passed to ccbUtils.getSAId in read; it limits CSA.SA_STATUS_FLG to 20, 40
	 * and 50, and read fails with SA Id is not Active when no SA comes back.
	 */
	private String sqQueryCon = "and CSA.SA_STATUS_FLG in ('20', '40', '50') ";
	/**
	 * Passed to ccbUtils.getSPId; its SA status list also admits 30, and it limits
	 * CSP.SP_STATUS_FLG to C, R and T. An empty result stops read with SP Id is not Active.
	 */
	private String spQueryCon = "and CSA.SA_STATUS_FLG in ('20', '30', '40', '50') and CSP.SP_STATUS_FLG in ('C' , 'R', 'T')";
	
	/**
	 * Values written to STATUS_LBL: each early return in read pairs FAIL with ERROR_DESCR, and the
	 * full customer path sets SUCCESS.
	 */
	public static final String FAIL = "F";
	public static final String SUCCESS = "S";
	
	/**
	 * Account id from the header, or the account found for the badge when only a badge was given.
	 */
	String accountId = null;
	String offCycleBillGenID = null;
	String badgeNbr = null;
	/**
	 * Meter configuration type, configuration id, serial number, SP id and SA id all come from one
	 * row of getAcctIdFromBadgeNbr or getMtrConfigTypeCd; mtrConfigCd drives the meter-type
	 * rejections in read.
	 */
	String mtrConfigCd = null;
	String meterConfigId = null;
	String meterSerialNbr = null;
	String spId = null;
	String utilitySaId = null;
	/**
	 * Latest regular end readings per unit of measure and their date, as strings, filled by
	 * getPreviousRead; a unit with no regular read leaves its field null.
	 */
	String pREVKWH = null;
	String pREVKVAH = null;
	String pREVKVA = null;
	String pREVPF = null;
	String pREVREADDT = null;
	Date billAfterDate = null;
	/**
	 * Readings taken from SYSTEM_ESTIMATE end reads of the newest frozen segment, kept apart from
	 * the regular ones.
	 */
	String provisionalKWH = null;
	String provisionalKVAH = null;
	String provisionalKVA = null;
	String provisionalPF = null;
	String provisionalReadDt = "";
	String errorMsg = null;
	String lastBillType = null;
	/**
	 * Person id of the main customer, used for the email lookup in read.
	 */
	Person_Id pid = null;
	Account_Id acctId = null;
	/**
	 * Separator appended after each address part except the country.
	 */
	String forSpace = ",";
	/**
	 * Built address; it starts as a single space, so when Address1 is empty the next part found is
	 * appended after that space.
	 */
	String personAddress = " ";
	String personName = "";
	/**
	 * Newest regular bill found by checkCurrentMonthBill; it is set even when that bill is not
	 * from the current month.
	 */
	Bill_Id bill_id = null;
	String billStats = null;
	String pREVBILLID = null;
	Date prevBillDate = null;
	Date billCreateDate = null;
	Date billDate = null;
	/**
	 * Read type of the end reading being examined in getPreviousRead.
	 */
	private ReadTypeLookup regRdTypLookup;


	/**
	 * Reading rows of the response; read creates this list on root before getPreviousRead appends
	 * rows to it.
	 */
	ItemList<DataElement> listReadingDtl = null;
	CCBUtils ccbUtils = null;
	String saId = null;
	String supplyTypeCode = null;
	String purposeOfSupplyCode = null;
	/**
	 * Sum of the SA's contract quantities in KW from getSanctionLoad, rounded to one decimal.
	 */
	BigDecimal sanctionLoad = BigDecimal.ZERO;
	/**
	 * Set while scanning the current bill: isBsegCan for a status 60 segment, isBsegFrozen for a
	 * status 50 segment that is not closing, closingBill mirrors the last status 50 segment seen,
	 * isBillPendingStatus for bill status P.
	 */
	boolean isBsegCan = false;
	boolean isnewBillGen = false;
	boolean isBsegFrozen = false;
	boolean closingBill = false;
	boolean isBillPendingStatus = false;
	/**
	 * Segments of bill_id for the account's active energy SA; null when there are none.
	 */
	List<BillSegment_Id> bsegList = null;
	String divisionCode = null;
	String mobPhoneNumber = "";
	
	
	Account_Id account_Id;
	
	String emailAddress = "";
	

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		// root and its reading list are created first, because getPreviousRead appends rows to
		// listReadingDtl and every early return hands back this same root.
		DataElement root = new DataElement();
		ccbUtils = new CCBUtils();
		logger.info("Read Method Invoked >>>>>> ");
		listReadingDtl = root.newList(STRUCTURE.list_READ_DETAILS.name);
		accountId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		logger.info("account Id from Header >>>>>> "+accountId);
		badgeNbr = getInputHeader().get(STRUCTURE.HEADER.BADGE_NBR);
		logger.info("badge Nbr from Header >>>>>> "+badgeNbr);
		
		// The division code is trimmed before the blank test, so a value of only spaces counts as
		// missing; checkAcctWithDivision later uses this trimmed value.
		divisionCode = getInputHeader().get(STRUCTURE.HEADER.DIVCODE);
		if(notNull(divisionCode)) divisionCode = divisionCode.trim();
		logger.info(" divisionCode >>>>>>>>>> "+divisionCode);
		if(isBlankOrNull(divisionCode)) {
			errorMsg = "Division is required ";
			logger.info(errorMsg);
			root.put(STRUCTURE.STATUS_LBL, FAIL);
			root.put(STRUCTURE.ERROR_DESCR, errorMsg);
			return root;
		}
		// Either key is enough; when both are given, the account id is used and the badge is
		// ignored.
		if (isBlankOrNull(accountId) && isBlankOrNull(badgeNbr)) {
			errorMsg = "At least one search input required to fetch information for the Account ";
			logger.info(errorMsg);
			root.put(STRUCTURE.STATUS_LBL, FAIL);
			root.put(STRUCTURE.ERROR_DESCR, errorMsg);
			return root;
		}
		
		// Badge path: the query that resolves the account also fills the meter and SA/SP fields,
		// so no separate meter lookup runs here.
		if(isBlankOrNull(accountId)) {
			accountId =getAcctIdFromBadgeNbr(badgeNbr);
			logger.info("account Id according badge nbr  >>>>>> "+accountId);
			if(isBlankOrNull(accountId)) {
				errorMsg = "Invalid Bedge Number ";
				logger.info(errorMsg);
				root.put(STRUCTURE.STATUS_LBL, FAIL);
				root.put(STRUCTURE.ERROR_DESCR, errorMsg);
				return root;
			}
		}else {
			// Account path: the id must name an existing account; getMtrConfigTypeCd then fills
			// the meter and SA/SP fields from a meter history row with no removal time, and its
			// return value is not needed because it also lands in mtrConfigCd.
			Account_Id account_Id = new Account_Id(accountId);
			if(isNull(account_Id.getEntity())) {
				errorMsg = "Invalid account Id ";
				logger.info(errorMsg);
				root.put(STRUCTURE.STATUS_LBL, FAIL);
				root.put(STRUCTURE.ERROR_DESCR, errorMsg);
				return root;
			}
			getMtrConfigTypeCd(accountId);
			logger.info("Meter Config type >>>>>>>>>>>>>>");
		}	
		// Writes the SP status into root before the division test, so a FAIL for the division
		// still carries SP_STATUS_FLG.
		getSASPDetails(accountId,root);
		boolean isAcctMatchWithDiv = checkAcctWithDivision(accountId);
		if(!isAcctMatchWithDiv) {
			errorMsg = "Account doesn't belong to this division ";
			logger.info(errorMsg);
			root.put(STRUCTURE.STATUS_LBL, FAIL);
			root.put(STRUCTURE.ERROR_DESCR, errorMsg);
			return root;
		}
		
		// These two meter configuration types end the request; a null mtrConfigCd, as when no
		// meter row matched, passes this test and the next.
		if(notNull(mtrConfigCd) && (mtrConfigCd.equalsIgnoreCase("HT-NEW_TOU") || mtrConfigCd.equalsIgnoreCase("HT-TOU"))) {
			errorMsg = "Customer not eligible for E-Billing";
			logger.info(errorMsg);
			root.put(STRUCTURE.STATUS_LBL, FAIL);
			root.put(STRUCTURE.ERROR_DESCR, errorMsg);
			return root;
		}
		
		// For NET_MET_KVAH the register count of the configuration decides: exactly 4 registers
		// fail and any other count passes. If the configuration id or entity is missing, length
		// stays 0 and the account passes.
		if(notNull(mtrConfigCd) && mtrConfigCd.equalsIgnoreCase("NET_MET_KVAH") ) {
			int length = 0 ;
			if(notNull(meterConfigId) && notNull(new MeterConfiguration_Id(meterConfigId).getEntity()) ) {
				length = new MeterConfiguration_Id(meterConfigId).getEntity().getRegisters().asSet().size();
				logger.info("NET meter kvah register number >>>>>>> "+length);
			}
			if(length == 4) {
				errorMsg = "Not Valid Register for Net Meter KVAH";
				logger.info(errorMsg);
				root.put(STRUCTURE.STATUS_LBL, FAIL);
				root.put(STRUCTURE.ERROR_DESCR, errorMsg);
				return root;
			}
		}
		
		// Looks only at the newest regular bill; the call also sets bill_id, billDate and
		// billCreateDate as side effects.
		boolean isBillExist = checkCurrentMonthBill(new Account_Id(accountId));
		logger.info("Is Bill Exist >>>>> "+isBillExist);
		if(isBillExist && notNull(bill_id)) {
			billStats = bill_id.getEntity().getBillStatus().getLookupValue().fetchIdFieldValue().trim();
			offCycleBillGenID = bill_id.getEntity().getOffCycleBillGeneratorId();
			logger.info(" Bill  status >>>>>>>> "+billStats);
			logger.info("Offcycle Bill Id >>>>>>>> "+offCycleBillGenID);
			// A bill in status P stops the request below without its segments being examined.
			if(billStats.equalsIgnoreCase("P")) {
				isBillPendingStatus = true;
			}else {
			// Scans segments in query order. Status 60 sets isBsegCan and stops; status 50 stops
			// with isBsegFrozen unless the segment is closing, in which case the scan goes on.
			// Example: a closing 50 followed by a non-closing 50 leaves closingBill false and
			// isBsegFrozen true, so the request fails as Current month bill exist.
			bsegList = getBillSegment(bill_id);
				if(notNull(bsegList)) {
					for(BillSegment_Id bsegId :bsegList ) {
						String bsegStatus = null;
						bsegStatus = bsegId.getEntity().getBillSegmentStatus().getLookupValue().fetchIdFieldValue().trim();
						if(bsegStatus.equalsIgnoreCase("50")) {
							closingBill = bsegId.getEntity().getIsClosingBillSegment().asJavaBoolean();
							logger.info("Is Closing Bill >>>>>>>> "+closingBill);
							if(!closingBill) {
								isBsegFrozen = true;
								break;
							}else {
								isnewBillGen = true;
							}
						}else if(bsegStatus.equalsIgnoreCase("60")) {
							isBsegCan=true;
							break;
						}
					}
				}else {
					// No segment of this bill for the energy SA: SUCCESS and the meter
					// configuration go into root, but nothing returns here; with every flag still
					// false, read reaches its final return carrying only these values and the SP
					// status.
					root.put(STRUCTURE.STATUS_LBL, SUCCESS);
					root.put(STRUCTURE.MTRCFGTYP_TLBL, mtrConfigCd);
					root.put(STRUCTURE.MTR_CONFIG_ID, meterConfigId);
				}
			}
		}
		
		if(isBillPendingStatus) {
			errorMsg = "Bill exist in pending status ";
			logger.info(errorMsg);
			root.put(STRUCTURE.STATUS_LBL, FAIL);
			root.put(STRUCTURE.ERROR_DESCR, errorMsg);
			return root;
		}
		
		// A frozen regular segment means this month's bill is done; the bill id is returned with
		// the FAIL so the caller can refer to it.
		if(isBsegFrozen) {
			errorMsg = "Current month bill exist";
			logger.info(errorMsg);
			root.put(STRUCTURE.STATUS_LBL, FAIL);
			root.put(STRUCTURE.BILL_ID, bill_id.getIdValue());
			root.put(STRUCTURE.MTRCFGTYP_TLBL, mtrConfigCd);
			root.put(STRUCTURE.ERROR_DESCR, errorMsg);
			return root;
		}
		// no current month bill, or its segment is canceled or closing
		if (!isBillExist || isBsegCan || closingBill) {
			logger.info("Bill Id doesn't exist for current month ");
			// spId is recomputed here and replaces the value from the meter lookup;
			// getPreviousRead later uses this new value, while utilitySaId keeps the value the
			// meter lookup set.
			saId = ccbUtils.getSAId(new Account_Id(accountId).getEntity(), sqQueryCon);
			spId = ccbUtils.getSPId(new Account_Id(accountId).getEntity(), spQueryCon);
			if (isBlankOrNull(saId)) {
				errorMsg = "SA Id is not Active ";
				logger.info(errorMsg);
				root.put(STRUCTURE.STATUS_LBL, FAIL);
				root.put(STRUCTURE.ERROR_DESCR, errorMsg);
				return root;
			}
			if (isBlankOrNull(spId)) {
				errorMsg = "SP Id is not Active ";
				logger.info(errorMsg);
				root.put(STRUCTURE.STATUS_LBL, FAIL);
				root.put(STRUCTURE.ERROR_DESCR, errorMsg);
				return root;
			}

			// A bill-after date later than today blocks the request; a null date or today's date
			// passes.
			billAfterDate = new Account_Id(accountId).getEntity().getBillAfter();
			if(notNull(billAfterDate) && billAfterDate.isAfter(getSystemDateTime().getDate())) {
				errorMsg = "BillAfter date is greater than current date ";
				logger.info(errorMsg);
				root.put(STRUCTURE.STATUS_LBL, FAIL);
				root.put(STRUCTURE.ERROR_DESCR, errorMsg);
				return root;
			}
			
			// Characteristic values of the SA for types CMSTCD and PUROFSUP; PUROFSUP also feeds
			// the eligibility test below.
			supplyTypeCode = ccbUtils.getServiceAgreementCharacteristicValue(
					new ServiceAgreement_Id(saId).getEntity(), 
					new CharacteristicType_Id("CMSTCD").getEntity());
			purposeOfSupplyCode = ccbUtils.getServiceAgreementCharacteristicValue(
					new ServiceAgreement_Id(saId).getEntity(), 
					new CharacteristicType_Id("PUROFSUP").getEntity());
			
			logger.info("purposeOfSupplyCode>>>>>>"+purposeOfSupplyCode);
			
			sanctionLoad = getSanctionLoad(saId);			
			String billCyString = "";
			List<String> billCycleList = new ArrayList<String>();
			Boolean SBMBillCycle = false;
			Boolean loadLessThen10KW = false;
			// Threshold for the load test; with compareTo required to be below 1, a load of 10.0
			// passes and 10.1 fails.
			BigDecimal loadCheck1 = new BigDecimal("10");
			// Bill cycle ids that count as SBM cycles in the eligibility test.
			billCycleList.add("MVMS");
			billCycleList.add("DVMS");
			billCycleList.add("PVMS");
			billCycleList.add("PUMS");
			
			account_Id = new Account_Id(accountId);
			billCyString=  account_Id.getEntity().getBillCycleId().getIdValue();
			
			if(billCycleList.contains(billCyString)){
				SBMBillCycle = true;
			}
			// load up to and including 10 KW
			if(sanctionLoad.compareTo(loadCheck1)<1){
				loadLessThen10KW = true;
			}
			// Eligible when the bill cycle is in the list and the load is at most 10, or when the
			// purpose of supply is LMV5 whatever the cycle and load; every other account gets the
			// FAIL in the else branch.
			if((SBMBillCycle && loadLessThen10KW) || purposeOfSupplyCode.equalsIgnoreCase("LMV5")){
				// For each main customer the address comes from the person, then from the
				// account's mailing premise if still blank, then from the person address override
				// if still blank. Each part is followed by a comma, the country is not: Address1
				// A1 and City C1 alone give A1,C1, with a trailing comma. The name is the one at
				// sequence 1; a later main customer overwrites it.
				for (AccountPerson acctPer : account_Id.getEntity().getPersons().asSet()) {
					if(acctPer.getIsMainCustomer().isTrue()){	
						if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress1()))
							personAddress	= acctPer.fetchIdPerson().getAddress1().concat(forSpace);
						if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress2()))
							personAddress	= personAddress.concat(acctPer.fetchIdPerson().getAddress2()).concat(forSpace);
						if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress3()))
							personAddress	= personAddress.concat(acctPer.fetchIdPerson().getAddress3()).concat(forSpace);
						if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress4()))
							personAddress	= personAddress.concat(acctPer.fetchIdPerson().getAddress4()).concat(forSpace);
						if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getCity()))
							personAddress	= personAddress.concat(acctPer.fetchIdPerson().getCity()).concat(forSpace);
						if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getPostal()))
							personAddress	= personAddress.concat(acctPer.fetchIdPerson().getPostal()).concat(forSpace);
						if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getState()))
							personAddress	= personAddress.concat(acctPer.fetchIdPerson().getState()).concat(forSpace);
		                 if(notNull(acctPer.fetchIdPerson().getCountryId()) && StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getCountryId().getIdValue()))	
		                	 personAddress	= personAddress.concat(acctPer.fetchIdPerson().getCountryId().getIdValue());
		                 // Mailing premise fallback runs only when the person gave no address and
		                 // the account has a mailing premise.
		                 if(StringUtilities.isBlankOrNull(personAddress) && notNull(acctPer.fetchIdAccount().fetchMailingPremise())) {
		                	 if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress1()))
									personAddress	= acctPer.fetchIdAccount().fetchMailingPremise().getAddress1().
											concat(forSpace);
								if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress2()))
									personAddress	= personAddress.concat(acctPer.fetchIdAccount().fetchMailingPremise().
											getAddress2()).concat(forSpace);
								if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress3()))
									personAddress	= personAddress.concat(acctPer.fetchIdAccount().fetchMailingPremise().
											getAddress3()).concat(forSpace);
								if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress4()))
									personAddress	= personAddress.concat(acctPer.fetchIdAccount().fetchMailingPremise().
											getAddress4()).concat(forSpace);
								if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getCity()))
									personAddress	= personAddress.concat(acctPer.fetchIdAccount().fetchMailingPremise().
											getCity()).concat(forSpace);
								if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getPostal()))
									personAddress	= personAddress.concat(acctPer.fetchIdAccount().fetchMailingPremise().
											getPostal()).concat(forSpace);
								if(StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getState()))
									personAddress	= personAddress.concat(acctPer.fetchIdAccount().fetchMailingPremise().
											getState()).concat(forSpace);
				                 if(notNull(acctPer.fetchIdAccount().fetchMailingPremise().getCountryId()) 
				                		 && StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().
				                				 fetchMailingPremise().getCountryId().getIdValue()))	
				                	 personAddress	= personAddress.concat(acctPer.fetchIdAccount().fetchMailingPremise().
				                			 getCountryId().getIdValue());
							
							}
		                 // Last fallback: the address override record of this account person.
		                 if(StringUtilities.isBlankOrNull(personAddress)) {
		        	     PersonAddressOverride perOver = new PersonAddressOverride_Id(acctPer).getEntity();
								if(StringUtilities.notEmptyOrBlank(perOver.getAddress1()))
									personAddress	= perOver.getAddress1().concat(forSpace);
								if(StringUtilities.notEmptyOrBlank(perOver.getAddress2()))
					                personAddress	= personAddress.concat(perOver.getAddress2()).concat(forSpace);
								if(StringUtilities.notEmptyOrBlank(perOver.getAddress3()))
									personAddress	= personAddress.concat(perOver.getAddress3()).concat(forSpace);
								if(StringUtilities.notEmptyOrBlank(perOver.getAddress4()))
									personAddress	= personAddress.concat(perOver.getAddress4()).concat(forSpace);
								if(StringUtilities.notEmptyOrBlank(perOver.getCity()))
									personAddress	= personAddress.concat(perOver.getCity()).concat(forSpace);
								if(StringUtilities.notEmptyOrBlank(perOver.getPostal()))
									personAddress	= personAddress.concat(perOver.getPostal()).concat(forSpace);
								if(StringUtilities.notEmptyOrBlank(perOver.getState()))
									personAddress	= personAddress.concat(perOver.getState()).concat(forSpace);
				                 if(notNull(perOver.getCountryId()) && StringUtilities.notEmptyOrBlank(perOver.getCountryId().getIdValue()))	
				                	 personAddress	= personAddress.concat(perOver.getCountryId().getIdValue());

		        	    }
					PersonName_Id personName_Id = new PersonName_Id(acctPer.fetchIdPerson(), BigInteger.ONE);
	                 personName = personName_Id.getEntity().getEntityName();
	                 
				  }
	                 
	              
				}
				
				
				
				// pid is left as the last main customer found in the loop; that person's email is
				// trimmed and put into the response.
				if(notNull(account_Id.getEntity())) {
					
				
					for (AccountPerson acctPer : account_Id.getEntity().getPersons()) {
						if(notNull(acctPer)) {
							if(acctPer.getIsMainCustomer().isTrue()) {	
								
									pid = acctPer.getId().getPersonId();
								
							}
						}else {
							logger.info("Not account person details");
						}

					}
					
					emailAddress = CommonUtils.CheckNull(pid.getEntity().getEmailAddress()).trim();
					logger.info("####email of user####"+emailAddress);
					root.put(STRUCTURE.EMAILID,emailAddress);
					
				}

				// Mobile number of the main customer, chosen by getUserPhoneNumber; with several
				// main customers the last one visited wins.
				for (AccountPerson acctPer : account_Id.getEntity().getPersons().asSet()) {
					if (acctPer.getIsMainCustomer().isTrue()) {
						Person person = acctPer.fetchIdPerson();
						mobPhoneNumber = getUserPhoneNumber(person);
					}

				}

				logger.info("SP ID >>>> " + spId);
				logger.info("SA ID >>>> " + utilitySaId);
				// Fills listReadingDtl and the previous and provisional read fields; of these,
				// only the list rows reach the response.
				getPreviousRead(new Account_Id(accountId));
				
				if(notNull(purposeOfSupplyCode))
					root.put(STRUCTURE.PURCHASE_SUPP, purposeOfSupplyCode);
				
				if(notNull(supplyTypeCode))
					root.put(STRUCTURE.SUPPLYTYPE, supplyTypeCode);
				
				if(isBillExist && !closingBill && !isBsegCan)
					root.put(STRUCTURE.BILL_ID, bill_id.getIdValue());
				
				root.put(STRUCTURE.PER_NAME, personName);
				root.put(STRUCTURE.STATUS_LBL, SUCCESS);
				root.put(STRUCTURE.ADDRESS, personAddress);
				
				if(notNull(sanctionLoad))
				root.put(STRUCTURE.SANCTIONEDLOAD, sanctionLoad);
				
				// Meter fields come from whichever meter lookup ran at the start of read.
				root.put(STRUCTURE.ACCT_ID, accountId);
				root.put(STRUCTURE.MTRCFGTYP_TLBL, mtrConfigCd);
				root.put(STRUCTURE.MTR_CONFIG_ID, meterConfigId);
				root.put(STRUCTURE.SERIAL_NBR, meterSerialNbr);
				root.put(STRUCTURE.MOB_NUM, mobPhoneNumber);
				return root;
			}else {
				
				
				// Reached when the account fails the cycle and load test and its purpose of supply
				// is not LMV5.
				errorMsg = "Only SBM Consumer with Load less then 10 KW allowed";
				logger.info(errorMsg);
				root.put(STRUCTURE.STATUS_LBL, FAIL);
				root.put(STRUCTURE.ERROR_DESCR, errorMsg);
				return root;
			}
		}	
		// Reached when a current-month bill exists and no segment set a flag: root then holds the
		// SP status and, only if the bill had no segments for the energy SA, SUCCESS and the meter
		// configuration; otherwise no status label is set.
		return root;
	}
	
	
	/**
	 * Resolves the account for a meter badge by joining meter, configuration, SP meter history,
	 * SA/SP link and SA, and takes the first row. Besides returning ACCT_ID it fills mtrConfigCd,
	 * meterConfigId, spId, meterSerialNbr and utilitySaId; when nothing matches it returns null
	 * and leaves those fields as they were.
	 */
	public String getAcctIdFromBadgeNbr(String badgeNbr) {
		String acctId = null;
		PreparedStatement preparedStatement = null;
		StringBuilder sb = new StringBuilder();
		
		// Unlike getMtrConfigTypeCd, this join has no REMOVAL_DTTM condition and no ORDER BY, so
		// when the badge appears on several history rows the database decides which one firstRow
		// returns.
		sb.append("SELECT ACCT_ID , MTR.SERIAL_NBR SERIAL_NBR ,  MTRCFG.MTR_CONFIG_ID MTR_CONFIG_ID , MTRCFG.MTR_CONFIG_TY_CD  MTR_CONFIG_TY_CD , SASP.SA_ID SA_ID ,SASP.SP_ID SP_ID FROM CI_MTR MTR , CI_MTR_CONFIG MTRCFG , CI_SP_MTR_HIST SPMTRHIST  , CI_SA_SP SASP , CI_SA SA ");
		sb.append(" WHERE BADGE_NBR=:badgeNbr ");
		sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
		sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
		sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
		sb.append("AND SA.SA_ID = SASP.SA_ID ");
		
	
		preparedStatement = createPreparedStatement(sb.toString());
		preparedStatement.bindString("badgeNbr", badgeNbr, "BADGE_NBR");
		SQLResultRow sqlResultRow = preparedStatement.firstRow();
		if(notNull(sqlResultRow)) {
			acctId = sqlResultRow.getString("ACCT_ID");
			// Only the type code is trimmed, so the equalsIgnoreCase tests in read compare it
			// without padding.
			mtrConfigCd = sqlResultRow.getString("MTR_CONFIG_TY_CD").trim();
			meterConfigId = sqlResultRow.getString("MTR_CONFIG_ID");
			spId = sqlResultRow.getString("SP_ID");		
			meterSerialNbr = sqlResultRow.getString("SERIAL_NBR");
			utilitySaId = sqlResultRow.getString("SA_ID");
			
		}		
		
		return acctId;
    }
	/**
	 * Deletes every character outside 0x00 to 0x7F, so café becomes caf; a null text comes back as
	 * null.
	 */
	private String removeNonASCIIChar(String text) {
		if(notNull(text)) {
		logger.info("Before remove Text >>>>>>>>>>>>>"+text);
		text = text.replaceAll("[^\\x00-\\x7F]", "");
		logger.info("After remove Text >>>>>>>>>>>>>"+text);
		}
		return text;
	}

	/**
	 * Finds the meter on an SP of any SA of the account, limited to history rows whose
	 * REMOVAL_DTTM is null, and copies the first row into the meter and SA/SP fields. It returns
	 * mtrConfigCd, which keeps its earlier value, null at first, when no row matches.
	 */
	public String getMtrConfigTypeCd(String acctId) {
		PreparedStatement preparedStatement = null;
		StringBuilder sb = new StringBuilder();
		sb.append(" SELECT MTRCFG.MTR_CONFIG_TY_CD MTR_CONFIG_TY_CD , MTR.SERIAL_NBR SERIAL_NBR, MTRCFG.MTR_CONFIG_ID MTR_CONFIG_ID , SASP.SA_ID SA_ID ,SASP.SP_ID SP_ID FROM CI_MTR MTR , CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST , CI_MTR_CONFIG MTRCFG ");
		sb.append("WHERE  ");
		sb.append(" SA.ACCT_ID =:acctId ");
		sb.append("AND SA.SA_ID = SASP.SA_ID ");
		sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
		sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
		sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
		sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");
		preparedStatement = createPreparedStatement(sb.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");
		SQLResultRow sqlResultRow = preparedStatement.firstRow();
		if(notNull(sqlResultRow)) {
			mtrConfigCd = sqlResultRow.getString("MTR_CONFIG_TY_CD").trim();
			meterConfigId = sqlResultRow.getString("MTR_CONFIG_ID");
			meterSerialNbr = sqlResultRow.getString("SERIAL_NBR");
			spId = sqlResultRow.getString("SP_ID");
			utilitySaId = sqlResultRow.getString("SA_ID");
			
		}
		return mtrConfigCd;
	}
	
	/**
	 * Returns ids of the bill's segments that belong to the account's single active energy SA, as
	 * found by isActiveAndEnergySa. It gives null rather than an empty list when there are none,
	 * which is how read tells no segment apart from segments that set no flag.
	 */
	public List<BillSegment_Id> getBillSegment(Bill_Id bill_Id){
		
		List<BillSegment_Id> bsegList = null;
		ServiceAgreement_Id utilitySAId = isActiveAndEnergySa(bill_Id.getEntity().getAccount().getId());
		Query<QueryResultRow> extractLatestBillSegment = createQuery(
			" from BillSegment bseg  where bseg.serviceAgreement=:sa  and bseg.billId=:billId ");
			extractLatestBillSegment.bindEntity("billId", bill_Id.getEntity());
			extractLatestBillSegment.bindEntity("sa", utilitySAId.getEntity());
			extractLatestBillSegment.addResult("bsegId", "bseg.id");
			extractLatestBillSegment.addResult("bsegEndDt", "bseg.endDate");
			
			if (extractLatestBillSegment.listSize()>0) {
				List<QueryResultRow> rows = extractLatestBillSegment.list();
				bsegList = new ArrayList<BillSegment_Id>();
				logger.info("Bseg List >>>>>> "+bsegList.size());
				for (QueryResultRow row : rows) {
					BillSegment_Id bsegId = (BillSegment_Id) row.get("bsegId");
					logger.info("bsegId >>>>> "+bsegId);
					bsegList.add(bsegId);
				}
				return bsegList;
			} else 
				
				return bsegList;
	}
	
	/**
	 * Collects previous readings for utilitySaId. With frozen segments it uses the newest one by
	 * end date; with none it falls back to the start meter read of the SA/SP link for utilitySaId
	 * and spId. Both branches append rows to listReadingDtl, so read must have created that list
	 * first.
	 */
	public void getPreviousRead(Account_Id accountId) {
		
		DateFormat dateFormat=new DateFormat("dd-MM-yyyy");
		
		Query<QueryResultRow> extractLatestBillSegment = createQuery(
				" from BillSegment bseg  where bseg.billSegmentStatus=:bsegStatus  and bseg.serviceAgreement=:sa ");
		extractLatestBillSegment.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		extractLatestBillSegment.bindEntity("sa", new ServiceAgreement_Id(utilitySaId).getEntity());
		extractLatestBillSegment.addResult("bsegId", "bseg.id");
		extractLatestBillSegment.addResult("bsegEndDt", "bseg.endDate");
		extractLatestBillSegment.orderBy("bsegEndDt", -1);
		int count=0;
		List<QueryResultRow> bsegIdResultRows = extractLatestBillSegment.list();
		if(notNull(bsegIdResultRows) && bsegIdResultRows.size()>0 ) {
			// only the latest frozen bill segment is used
			for (Iterator iterator = bsegIdResultRows.iterator(); iterator.hasNext();) {
				QueryResultRow bsegIdResultRow = (QueryResultRow) iterator.next();
				BillSegment_Id bsegId = (BillSegment_Id)bsegIdResultRow.get("bsegId");
				BillSegment bseg = bsegId.getEntity();
				BillSegmentRegisterReads bsegRegisterReads = bseg.getRegisterReads();
				ArrayList<BillSegmentRegisterRead> bsegRegReadList = new ArrayList<BillSegmentRegisterRead>();
				for (BillSegmentRegisterRead bsegRegisterRead : bsegRegisterReads) {
					bsegRegReadList.add(bsegRegisterRead);
				}
				
				// Register reads are put in newest-end-read-first order by
				// BillSegmentRegisterReadSort before they are walked.
				if(bsegRegReadList.size() > 0){
					Collections.sort(bsegRegReadList, new BillSegmentRegisterReadSort());
				}
			
			// registerCount starts at 1 and counts up with each regular read;
			// isHavingAllRegularReadTypes turns false once a SYSTEM_ESTIMATE read is met.
			int registerCount = 1;
			Bool isHavingAllRegularReadTypes = Bool.TRUE;
					for(BillSegmentRegisterRead bsegRegisterRead : bsegRegReadList) {                                           
	                     // A read without an end reading entity is reported through addError
	                     // before its read type is taken.
	                     if(isNull(bsegRegisterRead.getEndRegisterReadingId().getEntity()) ){
	                    	 addError(MessageRepository.sbmEndRegReadOfBSegRegReadNull(accountId.getIdValue()));
	                     }
	                     regRdTypLookup = bsegRegisterRead.getEndRegisterReadingId().getEntity().getReadType();
                            // count is still 0 on the only segment pass, so each read whose type
                            // is SYSTEM_ESTIMATE is kept as provisional and skipped for the
                            // regular list through continue. A type for which isSystemEstimate is
                            // true but which is not SYSTEM_ESTIMATE falls through to the regular
                            // branch.
                            if(regRdTypLookup.isSystemEstimate() && count==0) 
                                   {
                            if (regRdTypLookup.equals(ReadTypeLookup.constants.SYSTEM_ESTIMATE)) { 
                            		isHavingAllRegularReadTypes = Bool.FALSE;
                            		// KWH, KVAH, KVA or PF selects the provisional field; any
                            		// other unit only sets provisionalReadDt.
                            		if(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KWH")) {
    									provisionalKWH = bsegRegisterRead.getEndRegisterReading().toString();
    									logger.info("provisionalKWH >>> "+provisionalKWH);
    									
    								}
    								else if(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVAH")) {
    									provisionalKVAH = bsegRegisterRead.getEndRegisterReading().toString();
    									logger.info("provisionalKWH >>> "+provisionalKWH);
    									
    								}
    								else if(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVA")) {
    									provisionalKVA = bsegRegisterRead.getEndRegisterReading().toString();
    									logger.info("provisionalKVA >>> "+provisionalKVA);
    									
    								}
    								else if(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("PF")) {
    									provisionalPF = bsegRegisterRead.getEndRegisterReading().toString();
    									logger.info("provisionalPF >>> "+provisionalPF);
    									
    								}
    								
                            	provisionalReadDt = bsegRegisterRead.getEndReadDateTime().toString(dateFormat);
                            
                            	continue;
                            }
                            
                                   }
                            // Regular read: the unit picks the pREV field, with KVA and KW both
                            // going to pREVKVA; any unit, listed or not, also updates pREVREADDT
                            // and adds a row to the response list.
                            if(!regRdTypLookup.equals(ReadTypeLookup.constants.SYSTEM_ESTIMATE)){    
                            	
                            	if(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KWH")) {
									pREVKWH = bsegRegisterRead.getEndRegisterReading().toString();
									logger.info("pREVKWH >>> "+pREVKWH);
									
								}else if(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVAH")) {
									pREVKVAH = bsegRegisterRead.getEndRegisterReading().toString();
									logger.info("pREVKVAH >>> "+pREVKVAH);
									
								}
								else if(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KVA") ||
										bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("KW") ) {
									pREVKVA = bsegRegisterRead.getEndRegisterReading().toString();
									logger.info("pREVKVA >>> "+pREVKVA);
									
								}
								else if(bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim().equals("PF")) {
									pREVPF = bsegRegisterRead.getEndRegisterReading().toString();
									logger.info("pREVPF >>> "+pREVPF);
									
								}
								pREVREADDT = bsegRegisterRead.getEndReadDateTime().toString(dateFormat);
								
								logger.info("UOM >>>>>>>>> "+bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim());
								logger.info("End register reading >>>>>>>>> "+bsegRegisterRead.getEndRegisterReading().toString());
								logger.info("End register read date >>>>>>>>> "+bsegRegisterRead.getEndReadDateTime());
								
								DataElement pAltLineElement = listReadingDtl.newDataElement();
								
								pAltLineElement.put(STRUCTURE.list_READ_DETAILS.UOM,
										bsegRegisterRead.getUnitOfMeasureId().getIdValue().trim());
								pAltLineElement.put(STRUCTURE.list_READ_DETAILS.READING_LBL,
										bsegRegisterRead.getEndRegisterReading().toString());
								pAltLineElement.put(STRUCTURE.list_READ_DETAILS.READING_DTTM,
										bsegRegisterRead.getEndReadDateTime());
								// stop once every register of the meter configuration has a regular read
								if(((bsegRegisterRead.getEndRegisterReadingId().getEntity()).getRegister().
	                                       getMeterConfiguration().getRegisters().size() == registerCount )){
	                               // When the count matches but an estimate was seen, the loop
	                               // neither stops nor counts up, so all remaining reads are
	                               // added. Example: 3 registers and three regular reads give
	                               // counts 1, 2, then a match on the third read and a stop.
	                               if(isHavingAllRegularReadTypes.equals(Bool.TRUE))
	                               break;
	                               }
	                               else
	                               registerCount++;
                            	  
                            }
                    }
					// The unconditional break after the first segment is what limits the work to
					// the newest frozen segment.
					count++;
					break;
			
			}
		}else {			
			
			// No frozen segment: the starting meter read of the SA/SP link is used; when no link
			// row exists the method returns and the list stays as it was.
			ServiceAgreementServicePoint_Id saspId = null;
			Query<ServiceAgreementServicePoint> extractServiceAgreementServicePoint = createQuery(
					"from ServiceAgreementServicePoint sasp where sasp.serviceAgreement=:sa and sasp.servicePoint=:sp ");
			extractServiceAgreementServicePoint.bindEntity("sa",
					new ServiceAgreement_Id(utilitySaId).getEntity());
			extractServiceAgreementServicePoint.bindEntity("sp", new ServicePoint_Id(spId).getEntity());
			ServiceAgreementServicePoint firstSasp = extractServiceAgreementServicePoint.firstRow();
			if(isNull(firstSasp)) return;
			saspId = firstSasp.getId();
			ServiceAgreementServicePoint sasp = saspId.getEntity();
			MeterReadRegisterReads meterRegReads = sasp.getStartMeterReadId().getEntity()
					.getRegisterReads();
			for (RegisterRead meterRegRead : meterRegReads) {
				
				DataElement pAltLineElement = listReadingDtl.newDataElement();
				
				pAltLineElement.put(STRUCTURE.list_READ_DETAILS.UOM,
						meterRegRead.getRegister().getUnitOfMeasure().getId().getIdValue());
				pAltLineElement.put(STRUCTURE.list_READ_DETAILS.READING_LBL,
						meterRegRead.getRegisterReading().toString());
				pAltLineElement.put(STRUCTURE.list_READ_DETAILS.READING_DTTM,
						meterRegRead.getMeterRead().getReadDateTime());
				
	
				// Each register read overwrites all four pREV fields with its own reading, so they
				// end up holding the reading of the last register visited, whatever its unit.
				pREVKVAH = meterRegRead.getRegisterReading().toString();
				logger.info("pREVKVAH >>>>>>>" + pREVKVAH);
				pREVKWH = meterRegRead.getRegisterReading().toString();
				logger.info("pREVKWH >>>>>>>" + pREVKWH);
				pREVKVA = meterRegRead.getRegisterReading().toString();
				logger.info("pREVKVA >>>>>>>" + pREVKVA);
				pREVPF = meterRegRead.getRegisterReading().toString();
				logger.info("pREVPF >>>>>>>" + pREVPF);
			}
				
		}
		
	}
	


	
	
	/**
	 * Comparator used by getPreviousRead; it casts both arguments to BillSegmentRegisterRead, so
	 * it works only on lists of that type.
	 */
	class BillSegmentRegisterReadSort implements Comparator {


			/**
	         * Orders by end read date/time, latest first.
	         */
		
		@Override
		public int compare(Object arg0, Object arg1) {
	            
	            BillSegmentRegisterRead dt1 = null ;
	            BillSegmentRegisterRead dt2 = null;
	            dt1  =  (BillSegmentRegisterRead) arg0;
	            dt2  =  (BillSegmentRegisterRead) arg1;
	            // Comparing the second read to the first reverses natural order; reads ending on
	            // the 5th and the 9th sort as 9th, then 5th.
	            return dt2.getEndReadDateTime().compareTo(dt1.getEndReadDateTime());
	       
	        }


	}
	

	/**
	 * Takes the newest bill of the account by creation time, restricted by the OFFCYC_BGEN_ID
	 * condition, and tells whether it belongs to the month and year of the system date. It judges
	 * by BILL_DT and falls back to the creation date when BILL_DT is null. Example: a bill dated
	 * in March counts when the system date is in March of the same year, not in March of the next
	 * year.
	 */
	public boolean checkCurrentMonthBill(Account_Id accountId) {
		boolean isGenCurrentMonthBill = false;
		PreparedStatement preparedStatement = null;
		StringBuilder queryBill = new StringBuilder();
		
		queryBill.append("SELECT BILL_ID , BILL_DT , CRE_DTTM from ci_bill where acct_id =:acctId")
		.append(" and OFFCYC_BGEN_ID=' ' order by CRE_DTTM desc ");
	
		 logger.info("Get Bill Query >>>>>>>> "+queryBill);			
		preparedStatement = createPreparedStatement(queryBill.toString());
		preparedStatement.bindString("acctId", accountId.getIdValue(), "ACCT_ID");
		SQLResultRow sqlResultRow = preparedStatement.firstRow();
		if(notNull(sqlResultRow)) {
			bill_id= new Bill_Id(sqlResultRow.getString("BILL_ID"));
			logger.info("bill_id >>>>>>> "+bill_id);
			
			billCreateDate = sqlResultRow.getDateTime("CRE_DTTM").getDate();
			billDate =  sqlResultRow.getDate("BILL_DT");
			logger.info("bill Create Date >>>>>>>> "+billCreateDate);
			logger.info("bill Date >>>>>>>>. "+billDate);
			
			if(notNull(billDate)) {
				if(billDate.getMonth() == getSystemDateTime().getMonth() &&
						billDate.getYear() == getSystemDateTime().getYear()) {
					isGenCurrentMonthBill = true;
				}
			}else {
				
				if(billCreateDate.getMonth() == getSystemDateTime().getMonth() &&
								billCreateDate.getYear() == getSystemDateTime().getYear()) {
					isGenCurrentMonthBill = true;
				}
			}	
			
		}		
		return isGenCurrentMonthBill;		 
     }
		
	/**
	 * Looks for SAs of the account in the account's division that are ACTIVE and whose SA type has
	 * service type E. Exactly one must exist: zero or several raise notValidNoOfSa through
	 * addError and leave the result null; one match returns its id.
	 */
	private  ServiceAgreement_Id isActiveAndEnergySa(Account_Id acctId) {
		logger.info("Checking Active SA is avaiable of service type 'Energy' ");
		ServiceAgreement_Id serviceAgreement_Id = null;
		StringBuilder fetchServiceAgreement = new StringBuilder();
		fetchServiceAgreement.append("  from ServiceAgreement sa , ServiceAgreementType sat ");
		fetchServiceAgreement.append(" where sa.account= :account  and sa.serviceAgreementType.id.division=:division ");
		fetchServiceAgreement.append(" and sat.id.saType=sa.serviceAgreementType.id.saType  ");
		fetchServiceAgreement.append(" and sat.id.division=sa.serviceAgreementType.id.division  ");
		fetchServiceAgreement.append(" and sa.status = :saStatus ");
		fetchServiceAgreement.append("  and sat.serviceType=:serviceType ");
		
		
		Query<QueryResultRow> fetchSaForAccount = createQuery(fetchServiceAgreement.toString());
		fetchSaForAccount.bindEntity("account", acctId.getEntity());
		fetchSaForAccount.bindLookup("saStatus", ServiceAgreementStatusLookup.constants.ACTIVE);
		fetchSaForAccount.bindId("division", acctId.getEntity().getDivisionId());
		fetchSaForAccount.bindEntity("serviceType", (SimpleKeyedBusinessEntity) new ServiceType_Id("E").getEntity());
		fetchSaForAccount.addResult("saID", "sa.id");
		fetchSaForAccount.addResult("acctID", "sa.account");
		if (fetchSaForAccount.listSize() != 1 ) {
			logger.error("Unique Active and Energy type Service Agreement does not exists for account : "+acctId.getIdValue().trim());
			addError(MessageRepository.notValidNoOfSa(acctId.toString().trim()));
		} else {
			serviceAgreement_Id = (ServiceAgreement_Id) (fetchSaForAccount.firstRow()).get("saID");
		}
		return serviceAgreement_Id;

	}
	
	/**
	 * Sums the SA's contract quantities after converting each to KW; only amounts above zero
	 * count, so unknown types, which convert to zero, are ignored. The running total is rounded
	 * half up to one decimal after each addition: SANCKW 4 and SANCBHP 5 give 4.0, then 4.0 plus
	 * 3.7285 is 7.7285, rounded to 7.7. No rows give ZERO.
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId) {
		
		BigDecimal load = BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;
		String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";
		
		preparedStatement = createPreparedStatement(sanctionLoadQuery.toString());
		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");
		List<SQLResultRow> contQtyList  =  preparedStatement.list();
		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		SQLResultRow sqlResult = null;
		
		BigDecimal contQty = null;
		String constQtyType = null;
		
		while(iterator.hasNext()) {
			sqlResult = iterator.next();
			contQty = sqlResult.getBigDecimal("CONT_QTY");
			constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();
			if(notNull(constQtyType)) {
				contQty = convertBHPandKVAToKW(constQtyType, contQty);
				if(notNull(contQty) && contQty.compareTo(BigDecimal.ZERO)>0) {
					load = load.add(contQty).setScale(1,BigDecimal.ROUND_HALF_UP);
				}
			}
			
		}
		
		return load;
	}

	/**
	 * Converts by type code: SANCKVA times 0.9, SANCBHP times 0.7457, SANCKW unchanged, any other
	 * code ZERO. Example: 10 SANCKVA gives 9.0.
	 */
	private BigDecimal convertBHPandKVAToKW(String uom , BigDecimal amount) {
		    BigDecimal amontPerKW = BigDecimal.ZERO;
              if (uom.equalsIgnoreCase("SANCKVA")) {
        	      amontPerKW = amount.multiply(new BigDecimal("0.9"));
               } else if (uom.equalsIgnoreCase("SANCBHP")) {
            	   amontPerKW = amount.multiply(new BigDecimal("0.7457"));
               }else if (uom.equalsIgnoreCase("SANCKW")) {
            	   amontPerKW = amount;                  
               }		       
			return amontPerKW;
	}
	
	/**
	 * True when CM_MAST_ACCT_MOB has at least one row for the division code and, when the
	 * accountId field is not blank, for the given account. The division code goes into the SQL
	 * text with each single quote doubled, so A'B becomes A''B and stays inside the literal; the
	 * account id is bound. The blank tests read the field accountId while the bind uses
	 * acctIdParam; read passes that same field, so they agree.
	 */
	private boolean checkAcctWithDivision(String acctIdParam) {
		boolean isAcctMatchWithDiv = false;
		StringBuilder getAcctIdSB = new StringBuilder("SELECT ACCT_ID FROM CM_MAST_ACCT_MOB WHERE ");
		getAcctIdSB.append(" DIV_CODE ='").append(divisionCode.replace("'", "''")).append("' ");
		if(!isNullOrBlank(accountId)) {
			getAcctIdSB.append("AND  ACCT_ID = :acctId ");
		}		
		logger.info("query  >>>>>>>>> "+getAcctIdSB.toString());		
		PreparedStatement pstmt = createPreparedStatement(getAcctIdSB.toString());
		if(!isNullOrBlank(accountId)) {
			pstmt.bindString("acctId", acctIdParam, "ACCT_ID");
		}
		List<SQLResultRow> resultRowList =  pstmt.list();
		if (notNull(resultRowList) && resultRowList.size()>0) {
			isAcctMatchWithDiv = true;
		}	
		
		return isAcctMatchWithDiv;
	}
	
		
	/**
	 * Returns an empty string when the person has no MOB phone. The first MOB found sets the
	 * baseline, and any later one with a lower sequence replaces it; MOB phones at sequences 3, 1
	 * and 2 yield the one at 1.
	 */
	private String getUserPhoneNumber(Person person) {
		String mobileNum = "";
			PersonPhones perPhones = person.getId().getEntity().getPhones();
			int seq = 0;
			int countMob =0;
			int seqOldMob = 1;
			// mobile phone with the lowest sequence wins
			for (PersonPhone pPh : perPhones) {

				seq = pPh.fetchIdSequence().intValue();
				String phoneTypeCode = pPh.getPhoneType().getId().getIdValue().trim();

				if ("MOB".equalsIgnoreCase(phoneTypeCode)) {
					countMob += 1;
					if(countMob == 1 ) {
						seqOldMob = seq;
						mobileNum = pPh.getPhone();
					}
					if (seqOldMob > seq) {
						seqOldMob = seq;
						mobileNum = pPh.getPhone();
					}
				}
			}
		return mobileNum;
	}

	/**
	 * For each ACTIVE SA of the account whose service type is E, writes the status of its first
	 * service point into SP_STATUS_FLG, then moves on to the next SA; with several such SAs the
	 * last one's status remains. Nothing is written when no SA qualifies or it has no service
	 * points.
	 */
	public void	getSASPDetails(String account, DataElement root) {
		Query SAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId and sa.status = :stat");
		SAQuery.bindId("accId", new Account_Id(account));
		SAQuery.bindLookup("stat", ServiceAgreementStatusLookup.constants.ACTIVE);
		List<ServiceAgreement> saList = SAQuery.list();
		for (ServiceAgreement sa : saList) {
			logger.info(account + "Service agreement:" + sa);
			
			if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")) {
			
			ServiceAgreementServicePoints saSPs = sa.getServicePoints();
			for (Iterator iterator = saSPs.iterator(); iterator.hasNext();) {
				ServiceAgreementServicePoint saSP = (ServiceAgreementServicePoint) iterator.next();
				ServicePoint sp = saSP.getServicePoint();
				logger.info(saSP.getServiceAgreement() + "ServicePoint:" + sp.getServicePointStatus());
				root.put(STRUCTURE.SP_STATUS_FLG, sp.getServicePointStatus());
				break;
			}
		}
		
		}
	}
	
}
