/*
 * Builds one response record for a customer account: its characteristics, balances and charges,
 * the main customer's personal details and phones, the billing, premise and alternate addresses,
 * and per-agreement service details. read resolves the account from the input header and then runs
 * four steps in a fixed order, each writing into the shared rootElement. The first step also fills
 * shared fields that the person and address steps read: the main customer person, the bill address
 * source, the mailing premise, the e-mail, the bill route and the name. Balances are sums of
 * financial transaction amounts per service agreement, less any payment rebate, with RECONCHG and
 * DISCFEE adjustments added to give the total due.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.BillingAddressSourceLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristics;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristics;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseAlternateAddress;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantities;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristics;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CmPaymentRebateValidate_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Provides account, person, address and service agreement details of a customer
 */
public class CMGetCustomerInfoDCRC extends CMGetCustomerInfoDCRC_Gen {
	public static Logger logger = LoggerFactory.getLogger(CMGetCustomerInfoDCRC.class);

	/**
	 * Set by both getAccCurrBalance and getAccCurrBalanceTot, so it holds whichever rebate was
	 * read last. It is left unchanged when validateRebate returns no row.
	 */
	private BigDecimal amntRebate;
	
	String accountId;
	
	Account account;
	
	/**
	 * Response for the current read call; it is recreated at the start of each read and every step
	 * adds to it.
	 */
	DataElement rootElement;
	
	/**
	 * Set by getAccountDetails from the account person flagged as main customer; getPersonDetails
	 * and getAllAddress read it.
	 */
	Person p;
	
	String entityName;
	
	String billRouteType;
	
	String emailId;
	
	/**
	 * Mailing premise of the account. It always supplies the premise address, and it supplies the
	 * billing address when the bill address source says so.
	 */
	Premise mailingPremise;
	
	/**
	 * Bill address source of the main customer row; it stays null when no account person is
	 * flagged as main customer.
	 */
	BillingAddressSourceLookup basLookup;
	
	/**
	 * Characteristic type codes that getSASPDetails and getSdoAndDiv compare against when they
	 * resolve SDO and division names.
	 */
	String SDO_OFFICE = "SDOFICE";
	
	String DIV = "DIV";
	
	/**
	 * Looks up the account from ACCT_ID in the input header and fills rootElement. For an unknown
	 * id it logs and adds an error. The four steps must stay in this order because
	 * getAccountDetails sets the person, the bill address source and the mailing premise that the
	 * next two steps use.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		rootElement = new DataElement();
		
		accountId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		
		account = new Account_Id(accountId).getEntity();
		
		if (account==null) {
			
			logger.info("Invalid AccountId");
			
			addError(MessageRepository.xaiRequiredFiledMissing("Account Id Invalid"));
		}
				
		logger.info("customer requested for information for account:<<"+account);
		
		getAccountDetails();
		
		getPersonDetails();
		
		getAllAddress();
		
		getSASPDetails();	
			
		return rootElement;
		
	}
	
	/**
	 * Writes the account characteristic values and both balance figures. It then records the
	 * mailing premise and the main customer's person, address source, e-mail, bill route and name
	 * in fields for the later steps.
	 */
	public void getAccountDetails(){
		
		AccountCharacteristics accChars = account.getCharacteristics();
		
		String typeCon = "NA";
		String consumerType = "NA";
		
		// Both values are written on every pass, so after the loop they hold the last TYPCON and
		// CONST values seen, or "NA" for a type that never appeared. With no characteristics,
		// neither field is written at all.
		for (AccountCharacteristic accChar : accChars) {
			
			if (accChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("TYPCON")){
				
				typeCon = accChar.fetchCharacteristicValue().fetchLanguageDescription();				
			
			}
			
			if (accChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CONST")){
				
				consumerType = accChar.fetchCharacteristicValue().fetchLanguageDescription();					
			
			}
			
			rootElement.put(STRUCTURE.TYP_CONN_CHAR_VAL,typeCon);
			
			rootElement.put(STRUCTURE.CM_CONSUMER_TYPE,consumerType);
			
		}
			
		logger.info("Account Information<<" + account.fetchInformation());
		
		// ACCT_INFO receives the net balance as text. getAccCurrBalanceTot then writes the total
		// that includes adjustment charges. Each of the two runs its own service agreement query
		// and rebate lookup.
		rootElement.put(STRUCTURE.ACCT_INFO, getAccCurrBalance(account.getId())+"");
		
		getAccCurrBalanceTot(account.getId());
		
		mailingPremise = account.fetchMailingPremise();
		
		logger.info("Account Miling Premise Information<<" + mailingPremise);
		
		AccountPersons accPers = account.getPersons();
		
		Iterator <AccountPerson> accPersIter = accPers.iterator();
		
		// Only main-customer rows are used; if several are flagged, the last one in iteration
		// order supplies every field.
		while(accPersIter.hasNext()){
			
			AccountPerson accPer = accPersIter.next();
			
			if (accPer.getIsMainCustomer().isTrue()){
				
				basLookup = accPer.getBillAddressSource();
				
				p = accPer.fetchIdPerson();
				
				emailId = p.getEmailAddress();
				
				// A null e-mail, or one that is exactly a single space, falls back to the fixed
				// placeholder address.
				if (emailId == null || emailId.equals(" "))
					emailId = "noemail@utility.example";
			
				billRouteType = accPer.getBillRouteTypeId().getIdValue();
				
				entityName = p.getPersonPrimaryName();
			}
		}
	}
	
	/**
	 * Writes the main customer's characteristics, one mobile and one landline row, and identity
	 * fields taken from the account and from the fields set by getAccountDetails. It requires p to
	 * have been set first.
	 */
	public void getPersonDetails(){
		
		int seqOldMob = 1;
		int seqOldLndL = 1;
		int countMob = 0;
		int countLndL = 0;
		String mobileNum = null;
		String landLineNum = null;
		String phoneTypeMob = null;
		String phoneTypeLndL = null;
		int seq = 0;
		String phoneTypeCode = null;
		
		PersonCharacteristics perChars= p.getCharacteristics();

		Date effDt = null;

		logger.info("Person Id:" + p);
		String dob = "NA";
		String fathersName = "NA";
		String husbandsName = "NA";
		String motherName = "NA";
		for (PersonCharacteristic pChar : perChars) {

			// For BIRTHDAT the value with the latest effective date wins, since only a strictly
			// later date replaces the kept one. If the first row seen is dated D2 and a second is
			// dated an earlier D1, the D2 value stays.
			if (pChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("BIRTHDAT")) {

				if (effDt == null) {
					effDt = pChar.fetchIdEffectiveDate();
					dob = pChar.getAdhocCharacteristicValue();
				} else {
					if (pChar.fetchIdEffectiveDate().isAfter(effDt)) {
						effDt = pChar.fetchIdEffectiveDate();
						dob = pChar.getAdhocCharacteristicValue();
					}
				}

				rootElement.put(STRUCTURE.DOB_CHAR_VAL, dob);
			}
			
			// Each name keeps the last value seen for its type. All three are written on every
			// pass, so they are absent from the response only when the person has no
			// characteristics.
			if (pChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("FATHERNM")) {
				fathersName = pChar.getAdhocCharacteristicValue();
			} 
			if (pChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("HUSBANNM")) {
				husbandsName = pChar.getAdhocCharacteristicValue();
			}
			if (pChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("MMNAM")) {
				motherName = pChar.getAdhocCharacteristicValue();
			}
			rootElement.put(STRUCTURE.CM_FATHER_NAME, fathersName);
			rootElement.put(STRUCTURE.CM_HUSBAND_NAME, husbandsName);
			rootElement.put(STRUCTURE.CM_MOTHER_NAME, motherName);

		}
		
		ItemList<DataElement>  phDetails = rootElement.newList(STRUCTURE.list_PHONENUMTYP.name);
		
		PersonPhones perPhones = p.getPhones();
		
		
		// For each type the phone with the lowest sequence is kept: the first phone of a type is
		// taken, and any later one with a smaller sequence replaces it. For MOB phones at
		// sequences 3 then 1, the first sets 3 and the second (1 < 3) replaces it. Phone types
		// other than MOB and LANDLINE are ignored.
		for(PersonPhone pPh : perPhones){
			
			seq = pPh.fetchIdSequence().intValue(); 
			phoneTypeCode = pPh.getPhoneType().getId().getIdValue().trim();
			if ("MOB".equalsIgnoreCase(phoneTypeCode)){
				countMob++;
				if (countMob==1){
					seqOldMob = seq;
					mobileNum = pPh.getPhone();
					phoneTypeMob = pPh.getPhoneType().fetchLanguageDescription();
				}
				if(seqOldMob > seq){
					seqOldMob = seq;
					mobileNum = pPh.getPhone();
					phoneTypeMob = pPh.getPhoneType().fetchLanguageDescription();
				}
			}
			if ("LANDLINE".equalsIgnoreCase(phoneTypeCode)){
				countLndL++;
				if (countLndL==1){
					seqOldLndL = seq;
					landLineNum = pPh.getPhone();
					phoneTypeLndL = pPh.getPhoneType().fetchLanguageDescription();
				}
				if(seqOldLndL > seq){
					seqOldLndL = seq;
					landLineNum = pPh.getPhone();
					phoneTypeLndL = pPh.getPhoneType().fetchLanguageDescription();
				}
			}
		}
		
		// Two rows are always added, mobile first and landline second. A type with no phone gives
		// a row with a null number and a null type.
		DataElement phDetailsLineElement = phDetails.newDataElement();
		phDetailsLineElement.put(STRUCTURE.list_PHONENUMTYP.PHONE, mobileNum);
		phDetailsLineElement.put(STRUCTURE.list_PHONENUMTYP.PHONE_TYPE, phoneTypeMob);
		
		phDetailsLineElement = phDetails.newDataElement();
		phDetailsLineElement.put(STRUCTURE.list_PHONENUMTYP.PHONE, landLineNum);
		phDetailsLineElement.put(STRUCTURE.list_PHONENUMTYP.PHONE_TYPE, phoneTypeLndL);
		
		rootElement.put(STRUCTURE.PER_ID, p.getId().getIdValue());
		// The division is shown as the trimmed division id, a hyphen, and the division
		// description.
		rootElement.put(STRUCTURE.CIS_DIVISION, account.getDivisionId().getIdValue().trim()+"-"+account.fetchDivision().fetchLanguageDescription());
		rootElement.put(STRUCTURE.ENTITY_NAME, entityName);
		rootElement.put(STRUCTURE.CUST_CL_CD,account.getCustomerClass().fetchLanguageDescription());
		rootElement.put(STRUCTURE.BILL_RTE_TYPE_CD, billRouteType);
		rootElement.put(STRUCTURE.EMAILID, emailId);
		
		logger.info(account +"CISDIVISION:"+account.getDivisionId().getIdValue());
	}
	
	/**
	 * Fills one billing address row, one premise address row and the alternate addresses of the
	 * mailing premise. It relies on basLookup, p and mailingPremise set by getAccountDetails.
	 */
	public void getAllAddress(){

		ItemList<DataElement>  listBillAddr = rootElement.newList(STRUCTURE.list_BILLING_ADDR.name);
		
		DataElement balineElement = listBillAddr.newDataElement();
		
		// The billing address follows the main customer's bill address source: the person's
		// address for PERSON, and the account mailing premise for MAILING_PREMISE_ON_ACCOUNT. For
		// any other source, or when basLookup is null, the billing row is still added but left
		// empty.
		if(basLookup!=null && basLookup.getLookupValue().equals(BillingAddressSourceLookup.constants.PERSON.getLookupValue())){
			
		balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS1, p.getAddress1());
		
		balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS2, p.getAddress2());
		
		balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS3, p.getAddress3());
		
		balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS4, p.getAddress4());
		
		balineElement.put(STRUCTURE.list_BILLING_ADDR.CITY, p.getCity());
		
		balineElement.put(STRUCTURE.list_BILLING_ADDR.COUNTRY, p.getCounty());
		
		balineElement.put(STRUCTURE.list_BILLING_ADDR.POSTAL, p.getPostal());
		}
		
		else{
			
			if(basLookup!=null && basLookup.getLookupValue().equals(BillingAddressSourceLookup.constants.MAILING_PREMISE_ON_ACCOUNT.getLookupValue())){
				
			balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS1, mailingPremise.getAddress1());
				
			balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS2, mailingPremise.getAddress2());
				
			balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS3, mailingPremise.getAddress3());
				
			balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS4, mailingPremise.getAddress4());
				
			balineElement.put(STRUCTURE.list_BILLING_ADDR.CITY, mailingPremise.getCity());
				
			balineElement.put(STRUCTURE.list_BILLING_ADDR.COUNTRY, mailingPremise.getCounty());
				
			balineElement.put(STRUCTURE.list_BILLING_ADDR.POSTAL, mailingPremise.getPostal());
			}
		}
		
		// The premise address always comes from the account mailing premise, whatever the billing
		// source.
		ItemList<DataElement>  listPremAddr = rootElement.newList(STRUCTURE.list_PREMISE_ADDR.name);
		
		DataElement paLineElement = listPremAddr.newDataElement();
		
		paLineElement.put(STRUCTURE.list_PREMISE_ADDR.ADDRESS1, mailingPremise.getAddress1());
		
		paLineElement.put(STRUCTURE.list_PREMISE_ADDR.ADDRESS2, mailingPremise.getAddress2());
		
		paLineElement.put(STRUCTURE.list_PREMISE_ADDR.ADDRESS3, mailingPremise.getAddress3());
		
		paLineElement.put(STRUCTURE.list_PREMISE_ADDR.ADDRESS4, mailingPremise.getAddress4());
		
		paLineElement.put(STRUCTURE.list_PREMISE_ADDR.CITY, mailingPremise.getCity());
		
		paLineElement.put(STRUCTURE.list_PREMISE_ADDR.COUNTRY, mailingPremise.getCounty());
		
		paLineElement.put(STRUCTURE.list_PREMISE_ADDR.POSTAL, mailingPremise.getPostal());
		
		// Each alternate address of the mailing premise gives one row, and each row is made
		// through a newList call inside the loop.
		Iterator<PremiseAlternateAddress> altPremiseIter = mailingPremise.getAlternateAddreses().iterator();
		
		while(altPremiseIter.hasNext()){
			
			PremiseAlternateAddress altPremise = altPremiseIter.next();
				
			ItemList<DataElement>  listPremAltAddr = rootElement.newList(STRUCTURE.list_PREMISE_ALT_ADDR.name);
			
			DataElement  pAltLineElement = listPremAltAddr.newDataElement();
			
			pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.ADDRESS1, altPremise.getAddress1());
			
			pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.ADDRESS2, altPremise.getAddress2());
			
			pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.ADDRESS3, altPremise.getAddress3());
			
			pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.ADDRESS4, altPremise.getAddress4());
			
			pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.CITY, altPremise.getCity());
			
			pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.COUNTRY, altPremise.getCounty());
			
			pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.POSTAL, altPremise.getPostal());
		}
	}
	
	/**
	 * Adds one row per active service agreement of the account. For agreements of service type E
	 * it fills contract quantities, characteristics, SDO and division, and service point and meter
	 * data. For any agreement of the four deposit types it also writes the amount to bill at the
	 * root.
	 */
	public void getSASPDetails(){
		
		// Only ACTIVE agreements of this account are listed, and rows follow the query's order.
		Query SAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId and sa.status = :stat");
		
		SAQuery.bindId("accId", (StringId)this.account.getId());
		
		SAQuery.bindLookup("stat", ServiceAgreementStatusLookup.constants.ACTIVE);
		
		List<ServiceAgreement> saList = SAQuery.list();
		
		ItemList<DataElement>  listSAInfo = rootElement.newList(STRUCTURE.list_SA_DETAILS.name);
		
		for (ServiceAgreement sa : saList) {
			
			logger.info(account + "Service agreement:" + sa);
			
			DataElement saDetailsLineElement = listSAInfo.newDataElement();
			
			saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SA_TYPE_CD, sa.getServiceAgreementType().getId().getSaType());
			
			saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SERVICE_TYPE, sa.getServiceAgreementType().getServiceType().fetchLanguageDescription());
			
			BigDecimal sancbhp = new BigDecimal(0);
			BigDecimal sanckva = new BigDecimal(0);
			BigDecimal sanckw = new BigDecimal(0);
			
			// Only service type id E fills the block below. Other agreements get just the type
			// code and the service type description, plus the deposit check that follows.
			if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")){
			
				ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
				
				// Each quantity defaults to zero, and all three are written on every pass, so a
				// matching quantity later in the list still appears. An agreement with no contract
				// quantities leaves all three unwritten.
				for (ServiceAgreementContractQuantity sacq : sacqs) {					
					
					if(sacq.getId().getContractQuantityTypeId().getIdValue().trim().equalsIgnoreCase("SANCBHP")){
						sancbhp = sacq.getContractQuantity();
					}					
					if(sacq.getId().getContractQuantityTypeId().getIdValue().trim().equalsIgnoreCase("SANCKVA")){
						sanckva = sacq.getContractQuantity();
					}			
					if(sacq.getId().getContractQuantityTypeId().getIdValue().trim().equalsIgnoreCase("SANCKW")){
						sanckw = sacq.getContractQuantity();
					}			
					saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SANCLDBHP, sancbhp);
					saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SANCLDKVA, sanckva);
					saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SANCLDKW, sanckw);
				}
				
				String cmstcd = "NA";
				
				String purpose = "NA";
				
				ServiceAgreementCharacteristics saChars = sa.getCharacteristics();
				
				// As with the account characteristics, both values are rewritten on each pass. The
				// row holds the last CMSTCD and PUROFSUP values, or "NA" for a type never seen.
				for (ServiceAgreementCharacteristic saChar : saChars) {	
										
					if (saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CMSTCD")){
						
						cmstcd = saChar.fetchCharacteristicValue().fetchLanguageDescription();				
					
					}
					if (saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("PUROFSUP")){
						
						purpose = saChar.fetchCharacteristicValue().fetchLanguageDescription();				
					
					}
					saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SUP_TYPE_CHAR_VAL,cmstcd);
					
					saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.PUR_SUP_CHAR_VAL,purpose);
				}
				
				String division = "NA";
				String sdo = "NA";
				String typplc = "NA";
				String typconPoint = "NA";
				String sdofkRef = "";
				String locationType = "";
				logger.info("/");
				// Premise characteristics, SDO and division are written only when the agreement
				// has a premise; otherwise none of those fields appear in the row.
				if (sa.getPremiseId()!= null){
				Premise saPremise = sa.getPremiseId().getEntity();
				PremiseCharacteristics saPremChars = saPremise.getCharacteristics();
				for (PremiseCharacteristic saPremChar : saPremChars) {	
										
					if (saPremChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("TYPPLC")){
						
						typplc = saPremChar.fetchCharacteristicValue().fetchLanguageDescription();				
					
					}
					if (saPremChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("TYPCO")){
						
						typconPoint = saPremChar.fetchCharacteristicValue().fetchLanguageDescription();				
					
					}
					if (saPremChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(SDO_OFFICE)){

						// For SDO_OFFICE the foreign key 1 is kept instead of a description.
						// getSdoAndDiv treats it as a service point id and turns it into names.
						sdofkRef = saPremChar.getCharacteristicValueForeignKey1();				
					
					}
					if (saPremChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("LOCTYPE")){
						
						locationType = saPremChar.fetchCharacteristicValue().fetchLanguageDescription();				
					
					}
					
					logger.info(" Location Type >>>>>>>>>>>> "+ locationType );
					
					// TPLC_CHAR_VAL carries the TYPPLC value and LOCATION_LBL the LOCTYPE value.
					saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.TCONP_CHAR_VAL,typconPoint);
					saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.TPLC_CHAR_VAL,typplc);
					saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.LOCATION_LBL,locationType);
					}
				
				// With no SDO_OFFICE reference, SDO and division stay "NA". Each is written twice,
				// under the characteristic-value field and under the name field.
				if (sdofkRef.equals("")){	
				
				}
				else{
					String[] sdoDiv = getSdoAndDiv(sdofkRef);
					sdo = sdoDiv[0];
					division = sdoDiv[1];
				}
								
				saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.DIV_CHAR_VAL,division);
				
				saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SDO_CHAR_VAL,sdo);				
				
				saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.DIVNAME,division);				
				
				saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SDO,sdo);
			}
			ServiceAgreementServicePoints saSPs = sa.getServicePoints();
			
			// Every service point writes into the same agreement row, so with several, the values
			// of the last one in iteration order remain.
			for (ServiceAgreementServicePoint saSP : saSPs) {
				
				ServicePoint sp = saSP.getServicePoint();
				
				logger.info(saSP.getServiceAgreement() + "ServicePoint:" + sp);
				
				// Serial number, badge and meter type all come from the meter configuration of the
				// start meter read. Without a start meter read, all three are "NA".
				saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.GEO_VAL, saSP.getStartMeterReadId()!=null ? getCinValueFromSpGeo(saSP) : "NA");
				
				saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.MTR_BADGE, saSP.getStartMeterReadId()!=null ? getBadgeNumber(saSP) : "NA");
				
				String meterType = "NA";
				
				if(saSP.getStartMeterReadId()!=null){
					meterType = saSP.getStartMeterReadId().getEntity().getMeterConfiguration().getMeter().getMeterType().getId().getIdValue();
				}
				
				saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.MTR_TYPE_CD, meterType);
				
				saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SP_STATUS, sp.getServicePointSourceStatus().getLookupValue().fetchLanguageDescription());
				
				ServicePointCharacteristics spChars = sp.getCharacteristics();
				
				// Only the 1PH/3PH characteristic is copied; if it is absent, TYPE_PHASE_CHAR_VAL
				// is not written for this row.
				for (ServicePointCharacteristic spChar : spChars) {
					
					if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("1PH/3PH")){
						
						saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.TYPE_PHASE_CHAR_VAL,spChar.fetchCharacteristicValue().fetchLanguageDescription());
					
					}
				}
			}
			}
			// For MV-DEP, DV-DEP, PV-DEP and PU-DEP the amount goes to the root rather than the
			// row. The last matching active agreement in the list therefore sets it.
			if (sa.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("MV-DEP") || sa.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("DV-DEP")
					|| sa.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PV-DEP") || sa.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PU-DEP")){
				
				rootElement.put(STRUCTURE.TOT_TO_BILL_AMT, sa.getTotalAmountToBill());
				
				logger.info(sa + "total Amount to bill:" + sa.getTotalAmountToBill());
				
			}
		}
	}
	
	/**
	 * Reaches the meter through the start meter read's configuration and returns its serial
	 * number. The caller invokes it only when a start meter read id exists.
	 */
	private String getCinValueFromSpGeo(ServiceAgreementServicePoint saSP){
		
		String cin = "NA";
		
		MeterConfiguration meterConfId = saSP.getStartMeterReadId().getEntity().getMeterConfiguration();
		
		cin =  meterConfId.getId().getEntity().getMeter().getSerialNumber();
		
		return cin;
	}
	
	/**
	 * Follows the same path as getCinValueFromSpGeo but returns the meter's badge number.
	 */
	private String getBadgeNumber(ServiceAgreementServicePoint saSP){
		
		String mtrBadgeNum = "NA";
		
		MeterConfiguration meterConfId = saSP.getStartMeterReadId().getEntity().getMeterConfiguration();
		
		mtrBadgeNum = meterConfId.getId().getEntity().getMeter().getBadgeNumber();
		
		return mtrBadgeNum;
	}
	
	private String[] getSdoAndDiv(String sdofkRef){
		String[] sdoAndDiv = {"NA","NA"};
		
		ServicePoint_Id spId = new ServicePoint_Id(sdofkRef);
		sdoAndDiv[0] = spId.getEntity().getPremise().getAddress1();
		
		String divfkRef = "";
		
		Iterator iterator  = spId.getEntity().getCharacteristics().asSet().iterator();
		
		while(iterator.hasNext()){
			ServicePointCharacteristic spChar = (ServicePointCharacteristic) iterator.next();
			
			// The type match here is an exact comparison after trimming, unlike the
			// case-insensitive checks elsewhere, and it stops at the first match.
			if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(DIV)){
				
				divfkRef = spChar.getCharacteristicValueForeignKey1();
				
				break;

			}
		}
			
		if (!divfkRef.equals("")){
		
		spId = new ServicePoint_Id(divfkRef.trim());
		
		sdoAndDiv[1] = spId.getEntity().getPremise().getAddress1();		
		}
		
		return sdoAndDiv;
	}
	
	
	/**
	 * Sums the balances of every agreement whose type is not MV-DIS, PV-DIS, DV-DIS or PU-DIS,
	 * subtracts any payment rebate, and adds the RECONCHG and DISCFEE adjustments of every
	 * agreement, including the skipped ones. For example, balances 1200 and 300, a rebate of 50
	 * and adjustments of 100 give TOT_DCRC 100 and TOT_AMT_DUE 1550.
	 */
	public void getAccCurrBalanceTot(Account_Id accId) {
		logger.info("In getAccCurrBalanceTot(Account_Id accId) of Business Comp: CMAccountDue");
		BigDecimal amntDue = new  BigDecimal("0");
		Query<ServiceAgreement> SAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId");
		SAQuery.bindId("accId", (StringId)accId);
		Money chargeRCDC = new Money(("0"),new Currency_Id("INR"));
		List<ServiceAgreement> saList = SAQuery.list();
		BigDecimal saDueAmt = new BigDecimal("0");
		
		for (ServiceAgreement saId : saList) {
			if (!(saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("MV-DIS") || saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PV-DIS")
					|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("DV-DIS") || saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PU-DIS"))){
				saDueAmt = getSACurrentBalance(saId.getId());	// Call to method to get amount for each service agreement
				logger.info("Current amt on sa: "+saId+" is "+saDueAmt);
				amntDue = amntDue.add(saDueAmt);
				
			}
			// Reconnection and disconnection charges on the service agreement
			ServiceAgreement_Id saiD =saId.getId();	
			// The adjustment type ids are fixed in the query text. Each matching adjustment adds
			// its current amount to chargeRCDC.
			Query<Adjustment> adjQuery = createQuery("from Adjustment adj WHERE adj.serviceAgreement.id = :saId and adj.adjustmentType.id IN ('RECONCHG','DISCFEE')");
			
			adjQuery.bindId("saId", (StringId) saiD);
			List<Adjustment> qweryrow =   adjQuery.list();                  
            int size =qweryrow.size();
            logger.info("size of the list    " +size) ;
            Iterator<Adjustment> iterator= qweryrow.iterator();
            while((iterator.hasNext()))
            {
                        Adjustment adj1 =iterator.next();
                        Money curamT= adj1.getCurrentAmount();
                        logger.info("adjustment"+curamT  );
                        
                        chargeRCDC =chargeRCDC.add(curamT);
                        
            }
		}
		logger.info("Total due amount on Account: "+amntDue);
		
		// The rebate is looked up for the account at the current system date. A null row means
		// nothing is subtracted, and a zero rebate also skips the subtraction.
		QueryResultRow resultRow = new CmPaymentRebateValidate_Impl().validateRebate(accId,getSystemDateTime().getDate());
		if(resultRow!=null)
		{
			amntRebate = (BigDecimal) resultRow.get("payRebate");
			logger.info("Rebated Bill Amount is " + amntRebate);
			if(!amntRebate.equals(new BigDecimal("0")))	
			{	
				amntDue = amntDue.subtract(amntRebate);
			}
		}
		
		// chargeRCDC starts at zero in a fixed currency id. With no matching adjustments, TOT_DCRC
		// is zero and TOT_AMT_DUE equals the net balance.
		amntDue = amntDue.add(chargeRCDC.getAmount() );
		rootElement.put(STRUCTURE.TOT_DCRC, chargeRCDC);
		
		rootElement.put(STRUCTURE.TOT_AMT_DUE, new Money(amntDue,new Currency_Id("INR")));
		
	}
	/**
	 * Computes the same balance sum and rebate step as getAccCurrBalanceTot but leaves out the
	 * adjustment charges; the result feeds ACCT_INFO. Balances 1200 and 300 with a rebate of 50
	 * return 1450.
	 */
	public BigDecimal getAccCurrBalance(Account_Id accId) {
		logger.debug("In getAccCurrBalance(Account_Id accId) of Business Comp: CMAccountDue"); 
		BigDecimal amntDue = new  BigDecimal("0");
		Query<ServiceAgreement> SAQuery = createQuery("from ServiceAgreement sa WHERE sa.account = :accId");
		SAQuery.bindId("accId", (StringId)accId);
		List<ServiceAgreement> saList = SAQuery.list();
		List<BigDecimal> saDue = new ArrayList<BigDecimal>();
		BigDecimal saDueAmt = new BigDecimal("0");
		for (ServiceAgreement saId : saList) {
			if (!(saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("MV-DIS") || saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PV-DIS")
				|| saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("DV-DIS") || saId.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("PU-DIS"))){
		    	saDueAmt =getSACurrentBalance(saId.getId());	// Call to method to get amount for each service agreement
		    	logger.debug("Current amt on sa: "+saId+" is "+saDueAmt);
		    	amntDue = amntDue.add(saDueAmt);
		    	saDue.add(saDueAmt);
			}
		}
	    logger.debug("Total due amount on Account: "+amntDue);
	    QueryResultRow resultRow = new CmPaymentRebateValidate_Impl().validateRebate(accId,getSystemDateTime().getDate());
		if(resultRow!=null)
		{
			amntRebate = (BigDecimal) resultRow.get("payRebate");
			logger.info("Rebated Bill Amount is " + amntRebate);
			if(!amntRebate.equals(new BigDecimal("0")))
			{
				amntDue = amntDue.subtract(amntRebate);
			}
		}
		 return amntDue;
	}
		 
	 /* This method retrieves current Balance for each Service Agreement->possible values of outstanding amount, credit amount , 0
	  * from all the financial tables */
	public BigDecimal getSACurrentBalance(ServiceAgreement_Id said) {

		// Adds up two disjoint sets of frozen, non-redundant transactions for the agreement. The
		// first holds those whose bill id differs from the blank id bound below. The second holds
		// those with exactly that blank id that are payment segments, payment or bill
		// cancellations, or adjustments with parent id CMPAYREB.
		logger.info("In getSACurrentBalance(ServiceAgreement_Id said) of Business Comp: CMAccountDue");
		 
		BigDecimal amt = new BigDecimal("0");
		// Frozen, non-redundant Financial Transaction records already linked to a bill
		Query<FinancialTransaction> query = createQuery("from FinancialTransaction finTran WHERE finTran.serviceAgreement = :saId and finTran.billId <> :billId and finTran.isFrozen = :yes and finTran.isRedundant = :redundantNo");
		// The same blank Bill_Id is bound with <> here and with = in the second query, so no
		// transaction can be counted in both sums.
		query.bindId("saId", (StringId)said);
		query.bindBoolean("yes",Bool.TRUE);
		query.bindBoolean("redundantNo",Bool.FALSE);
		query.bindId("billId", (StringId) new Bill_Id("          ")); 
		List<FinancialTransaction> quer = query.list();
		for(FinancialTransaction ft : quer)
		{
			amt = amt.add(ft.getCurrentAmount().getAmount());	
		}
		logger.info("FT's swept on bills amt="+amt);
		//Special case : Payments made after bill creation .Payment still unbilled against the latest bill FTs
		Query<FinancialTransaction> queryNonBilledFTs = createQuery("from FinancialTransaction finTran WHERE finTran.serviceAgreement = :saId and finTran.billId = :billId  and  finTran.isFrozen = :yes and finTran.isRedundant = :redundantNo  and ((finTran.financialTransactionType = :paySeg or finTran.financialTransactionType = :payCan or finTran.financialTransactionType = :bsCan) or (finTran.financialTransactionType=:adj and finTran.parentId=:parentId))");
		// Results of this query are added to amt as well, so unbilled payments and cancellations
		// reduce or raise the returned balance by their signed current amounts.
		queryNonBilledFTs.bindId("saId", (StringId)said);
		queryNonBilledFTs.bindId("billId", (StringId) new Bill_Id("          "));	
		queryNonBilledFTs.bindBoolean("yes",Bool.TRUE);
		queryNonBilledFTs.bindBoolean("redundantNo",Bool.FALSE);
		queryNonBilledFTs.bindLookup("paySeg", FinancialTransactionTypeLookup.constants.PAY_SEGMENT);
		queryNonBilledFTs.bindLookup("payCan", FinancialTransactionTypeLookup.constants.PAY_CANCELLATION);
		queryNonBilledFTs.bindLookup("bsCan", FinancialTransactionTypeLookup.constants.BILL_CANCELLATION);
		queryNonBilledFTs.bindLookup("adj", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
		queryNonBilledFTs.bindStringProperty("parentId",FinancialTransaction.properties.parentId, "CMPAYREB");
		List<FinancialTransaction> querNonBilledFt = queryNonBilledFTs.list();
		BigDecimal paymentsAmt = new BigDecimal("0");
		// paymentsAmt sums only this second set and is used just for the log line; the returned
		// value is amt.
		for(FinancialTransaction ft : querNonBilledFt)
		{
		amt = amt.add(ft.getCurrentAmount().getAmount());
		paymentsAmt = paymentsAmt.add(ft.getCurrentAmount().getAmount());
		}	
		logger.info("payments amount after bill creation is-----"+paymentsAmt);	
		return amt;
	}
}
