/*
 * Builds a customer-information response for one account named in the input header by filling a
 * single DataElement tree. read looks up the account and then runs four steps in a fixed order.
 * Account details covers characteristics, balance, a smart-meter business-service check and the
 * main customer. Person details covers characteristics, phones and identity fields, followed by
 * billing and premise addresses, and finally active service agreements with their premise, service
 * points and meters. The steps share state through instance fields that early steps set and later
 * steps read, so the call order in read must be kept.
 */
package com.norritec.cm.domain.interfaces;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillingAddressSourceLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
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
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantities;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristics;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMAccountDue_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Relies on inherited members for the STRUCTURE keys, input header access, createQuery, addError,
 * notNull and isNull.
 */
public class CMGetCustomerInfo extends CMGetCustomerInfo_Gen {

	/** static attribute declared for logger */
	public static Logger logger = LoggerFactory.getLogger(CMGetCustomerInfo.class);

	/**
	 * Shared state is filled by read and getAccountDetails and consumed by getPersonDetails,
	 * getAllAddress and getSASPDetails.
	 */
	String accountId;
	Account account;
	DataElement rootElement;
	Person p;
	String entityName;
	String billRouteType;
	String emailId;
	Premise mailingPremise;
	BillingAddressSourceLookup basLookup;
	/**
	 * SDO_OFFICE is the premise characteristic type whose foreign key names an SDO service point;
	 * DIV is the service point characteristic type whose foreign key names a division service
	 * point.
	 */
	String SDO_OFFICE="SDOFICE";
	String DIV="DIV";
	/**
	 * Holds the text returned by the smart-meter business service; it is null until
	 * checkSmartMeter runs.
	 */
	String isPrePaidSmartMtr =null;
	

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		// A new root is made on each call, so no output from an earlier request carries over.
		rootElement = new DataElement();
		accountId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		// The entity is null when no account matches the id, and an error is then registered
		// through addError.
		account = new Account_Id(accountId).getEntity();
		if (account == null) {
			logger.info("Invalid AccountId");
			addError(MessageRepository.xaiRequiredFiledMissing("Account Id Invalid"));
		}
		logger.info("customer requested for information for account:<<"+ account);
		// getAccountDetails must run first because it sets p, basLookup, mailingPremise, emailId,
		// billRouteType and entityName, which the later steps read.
		getAccountDetails();
		getPersonDetails();
		getAllAddress();
		getSASPDetails();
		
		return rootElement;
	}

	/**
	 * Puts the connection-type and consumer-type values, the current balance and the smart-meter
	 * override, then picks the main customer for the later steps.
	 */
	public void getAccountDetails() {
		AccountCharacteristics accChars = account.getCharacteristics();
		String typeCon="NA";
		String consumerType="NA";
		for (AccountCharacteristic accChar : accChars) {
			// The brace-less if guards only the TYPCON assignment, so the CONST test and both puts
			// run for every characteristic. The two keys are re-put with the values found so far,
			// the last match of a type wins, and with no characteristics neither key is written.
			if (accChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("TYPCON"))
				typeCon = accChar.fetchCharacteristicValue().fetchLanguageDescription();
				if(accChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("CONST"))
					consumerType=accChar.fetchCharacteristicValue().fetchLanguageDescription();
				
				rootElement.put(STRUCTURE.TYP_CONN_CHAR_VAL,typeCon);
				rootElement.put(STRUCTURE.CM_CONSUMER_TYPE,consumerType);
				
		}
		 
		
		// Runs after the characteristic loop so that SMPREPAID replaces any TYPCON value already
		// put. The reply is trimmed and compared ignoring case, so " s " also matches.
		checkSmartMeter(account.getId().getIdValue().trim());
	      
        if (notNull(isPrePaidSmartMtr) && "S".equalsIgnoreCase(isPrePaidSmartMtr.trim()))
        {
        	  rootElement.put(STRUCTURE.TYP_CONN_CHAR_VAL,"SMPREPAID");
        }
	
		logger.info("Account Information<<" + account.fetchInformation());
		CMAccountDue_Impl accdue=new CMAccountDue_Impl();
		// The balance becomes text through string concatenation.
		rootElement.put(STRUCTURE.ACCT_INFO,accdue.getAccCurrBalance(account.getId()) + "");
		mailingPremise = account.fetchMailingPremise();
		logger.info("Account Miling Premise Information<<" + mailingPremise);
		AccountPersons accPers = account.getPersons();
		Iterator<AccountPerson> accPersIter=accPers.iterator();
		// Only main-customer rows are used; if several are flagged, the last one iterated supplies
		// p, basLookup, email, bill route type and name.
		while (accPersIter.hasNext()) {
			AccountPerson accPer=accPersIter.next();
			if(accPer.getIsMainCustomer().isTrue()){
				basLookup=accPer.getBillAddressSource();
				p = accPer.fetchIdPerson();
				emailId =p.getEmailAddress();
				// A null email, or one that is exactly a single space, is replaced with a fixed
				// placeholder address; an empty string or other blank text passes through
				// unchanged.
				if(emailId==null||emailId.equals(" "))
				emailId="noemail@customer-portal.example";
				 billRouteType = accPer.getBillRouteTypeId().getIdValue();
				 entityName = p.getPersonPrimaryName();
			}
		}

	}

	/**
	 * Reads identity characteristics and the preferred mobile and landline of the person chosen by
	 * getAccountDetails, then puts person, division, name, class, bill route and email values.
	 */
	public void getPersonDetails() {
		int seqOldMob=1;
		int seqOldLndL=1;
		int countMob=0;
		int countLndL=0;
		String mobileNum=null;
		String landLineNum=null;
		String phoneTypeMob=null;
		String phoneTypeLndL=null;
		int seq=0;
		String phoneTypeCode = null;

		PersonCharacteristics perChars = p.getCharacteristics();
		Date effDt = null;
		logger.info("Person Id:" + p);
		String dob="NA";
		String fathersName="NA";
		String husbandsName="NA";
		String motherName="NA";
		
		for (PersonCharacteristic pChar : perChars) {
			// Only a strictly later effective date replaces the kept birth date. With dates E1
			// before E2, the E2 value wins in either iteration order, and on equal dates the first
			// one iterated stays.
			if (pChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("BIRTHDAT")){
				// keep the birth date with the latest effective date
				if (effDt == null) {
					effDt = pChar.fetchIdEffectiveDate();
					dob=pChar.getAdhocCharacteristicValue();
				} else if (pChar.fetchIdEffectiveDate().isAfter(effDt)) {
					effDt = pChar.fetchIdEffectiveDate();
					dob=pChar.getAdhocCharacteristicValue();
				}
				
				rootElement.put(STRUCTURE.DOB_CHAR_VAL,dob);
			}
				
				
				// These checks sit outside the BIRTHDAT block and run for every characteristic.
				// The three puts below repeat each time, leaving the last matched value, and they
				// are never written if the person has no characteristics.
				if(pChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("FATHERNM"))
					fathersName=pChar.getAdhocCharacteristicValue();
				
				if(pChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("HUSBANNM"))
					husbandsName=pChar.getAdhocCharacteristicValue();
				
				if(pChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("MMNAM"))
					motherName=pChar.getAdhocCharacteristicValue();
				
				rootElement.put(STRUCTURE.CM_FATHER_NAME, fathersName);
				rootElement.put(STRUCTURE.CM_HUSBAND_NAME, husbandsName);
				rootElement.put(STRUCTURE.CM_MOTHER_NAME, motherName);
						
		}
		ItemList<DataElement> phDetails= rootElement.newList(STRUCTURE.list_PHONENUMTYP.name);
		PersonPhones perPhones=p.getPhones();
		// The first mobile is taken whatever its sequence, and later ones replace it only with a
		// strictly smaller sequence. For example, sequences 3, 1, 2 keep 3, then 1, then stay at
		// 1. The initial seqOld value of 1 never matters because the first match overwrites it,
		// and landlines follow the same rule.
		for(PersonPhone pPh:perPhones){
			seq=pPh.fetchIdSequence().intValue();
			phoneTypeCode = pPh.getPhoneType().getId().getIdValue().trim();
				 {
					// keep the mobile and landline numbers with the lowest sequence
					if ("MOB".equalsIgnoreCase(phoneTypeCode))
					{
						countMob++;
						if(countMob==1) {
						seqOldMob=seq;
						mobileNum=pPh.getPhone();
						phoneTypeMob  =pPh.getPhoneType().fetchLanguageDescription();
						}
						if(seqOldMob > seq) {
						seqOldMob=seq;
						mobileNum=pPh.getPhone();
						phoneTypeMob  =pPh.getPhoneType().fetchLanguageDescription();
						}
					}
						if ("LANDLINE".equalsIgnoreCase(phoneTypeCode))
						{		countLndL++;
								if(countLndL==1) {
								seqOldLndL=seq;
								landLineNum=pPh.getPhone();
								phoneTypeLndL=pPh.getPhoneType().fetchLanguageDescription();
								}
								if(seqOldLndL > seq) {
								seqOldLndL=seq;
								landLineNum=pPh.getPhone();
								phoneTypeLndL =pPh.getPhoneType().fetchLanguageDescription();
								}
						}
						
					}
				
		}
		// Exactly two rows are always added, mobile first then landline, even when a number was
		// not found and its values are null.
		DataElement phDetailsLineElement= phDetails.newDataElement();
			phDetailsLineElement.put(STRUCTURE.list_PHONENUMTYP.PHONE,  mobileNum);
			phDetailsLineElement.put(STRUCTURE.list_PHONENUMTYP.PHONE_TYPE,  phoneTypeMob);

			phDetailsLineElement= phDetails.newDataElement();
			phDetailsLineElement.put(STRUCTURE.list_PHONENUMTYP.PHONE,  landLineNum);
			phDetailsLineElement.put(STRUCTURE.list_PHONENUMTYP.PHONE_TYPE,  phoneTypeLndL);
			
		
			rootElement.put(STRUCTURE.PER_ID, p.getId().getIdValue());
			// Division is sent as the trimmed id, a hyphen and the description. For example, id
			// "D1 " with description "North" gives "D1-North".
			rootElement.put(STRUCTURE.CIS_DIVISION, (account.getDivisionId().getIdValue().trim())+"-"+(account.fetchDivision().fetchLanguageDescription()));
			rootElement.put(STRUCTURE.ENTITY_NAME, entityName);
			rootElement.put(STRUCTURE.CUST_CL_CD, account.getCustomerClass().fetchLanguageDescription());
			rootElement.put(STRUCTURE.BILL_RTE_TYPE_CD,billRouteType);
			rootElement.put(STRUCTURE.EMAILID,emailId);
		logger.info(account+"CISDIVISION:"+account.getDivisionId().getIdValue());
	}

	/**
	 * Adds one billing-address row, one premise-address row and rows for the mailing premise's
	 * alternate addresses. It reads basLookup, p and mailingPremise from getAccountDetails.
	 */
	public void getAllAddress() {

		ItemList<DataElement> listBillAddr= rootElement.newList(STRUCTURE.list_BILLING_ADDR.name);
		DataElement balineElement= listBillAddr.newDataElement();
		
			// The billing row is always created. It takes the person's address for source PERSON
			// and the mailing premise's for MAILING_PREMISE_ON_ACCOUNT, and it stays empty for any
			// other source or when basLookup was never set.
			if ((basLookup!=null)&&((basLookup.getLookupValue()).equals(BillingAddressSourceLookup.constants.PERSON.getLookupValue()))) {
				
				balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS1,  p.getAddress1());
				balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS2,  p.getAddress2());
				balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS3,  p.getAddress3());
				balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS4,  p.getAddress4());
				balineElement.put(STRUCTURE.list_BILLING_ADDR.CITY,  p.getCity());
				balineElement.put(STRUCTURE.list_BILLING_ADDR.COUNTRY,  p.getCounty());
				balineElement.put(STRUCTURE.list_BILLING_ADDR.POSTAL,  p.getPostal());
				
			} else if((basLookup!=null)&&((basLookup.getLookupValue()).equals(BillingAddressSourceLookup.constants.MAILING_PREMISE_ON_ACCOUNT.getLookupValue())))  {
				balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS1, mailingPremise.getAddress1());
				balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS2, mailingPremise.getAddress2());
				balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS3, mailingPremise.getAddress3());
				balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS4, mailingPremise.getAddress4());
				balineElement.put(STRUCTURE.list_BILLING_ADDR.CITY, mailingPremise.getCity());
				balineElement.put(STRUCTURE.list_BILLING_ADDR.COUNTRY, mailingPremise.getCounty());
				balineElement.put(STRUCTURE.list_BILLING_ADDR.POSTAL, mailingPremise.getPostal());
			}


		// The premise address always comes from the account's mailing premise, whatever the bill
		// address source.
		ItemList<DataElement> listPremAddr= rootElement.newList(STRUCTURE.list_PREMISE_ADDR.name);
		DataElement paLineElement= listPremAddr.newDataElement();
		paLineElement.put(STRUCTURE.list_PREMISE_ADDR.ADDRESS1, mailingPremise.getAddress1());
		paLineElement.put(STRUCTURE.list_PREMISE_ADDR.ADDRESS2, mailingPremise.getAddress2());
		paLineElement.put(STRUCTURE.list_PREMISE_ADDR.ADDRESS3, mailingPremise.getAddress3());
		paLineElement.put(STRUCTURE.list_PREMISE_ADDR.ADDRESS4, mailingPremise.getAddress4());
		paLineElement.put(STRUCTURE.list_PREMISE_ADDR.CITY, mailingPremise.getCity());
		paLineElement.put(STRUCTURE.list_PREMISE_ADDR.COUNTRY, mailingPremise.getCounty());
		paLineElement.put(STRUCTURE.list_PREMISE_ADDR.POSTAL, mailingPremise.getPostal());
		Iterator<PremiseAlternateAddress> altPremiseIter=mailingPremise.getAlternateAddreses().iterator();
		while (altPremiseIter.hasNext()) {
			PremiseAlternateAddress altPremise=altPremiseIter.next();
			// The list is requested by name inside the loop, and one row is added per alternate
			// address; with no alternate addresses, no rows are added.
			ItemList<DataElement> listPremAltAddr= rootElement.newList(STRUCTURE.list_PREMISE_ALT_ADDR.name);
			DataElement pAltLineElement= listPremAltAddr.newDataElement();
			pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.ADDRESS1, altPremise.getAddress1());
			pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.ADDRESS2, altPremise.getAddress2());
			pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.ADDRESS3, altPremise.getAddress3());
			pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.ADDRESS4, altPremise.getAddress4());
			pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.CITY, altPremise.getCity());
			pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.COUNTRY,altPremise.getCounty());
			pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.POSTAL, altPremise.getPostal());
			
		}
	}

	/**
	 * Adds one row per active service agreement of the account, with extra premise, service point
	 * and meter data for service type E, and puts the total to bill for deposit agreement types on
	 * the root.
	 */
	public void getSASPDetails() {
		
		Query SAQuery= createQuery("from ServiceAgreement sa WHERE sa.account = :accId and sa.status = :stat");
		SAQuery.bindId("accId", account.getId());
		SAQuery.bindLookup("stat", ServiceAgreementStatusLookup.constants.ACTIVE);
		List<ServiceAgreement> saList = SAQuery.list();
		ItemList<DataElement> listSAInfo= rootElement.newList(STRUCTURE.list_SA_DETAILS.name);
		for(ServiceAgreement sa:saList) {
			logger.info(account+"Service agreement:"+sa);
				DataElement saDetailsLineElement= listSAInfo.newDataElement();
				saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SA_TYPE_CD, sa.getServiceAgreementType().getId().getSaType());
				saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SERVICE_TYPE, sa.getServiceAgreementType().getServiceType().fetchLanguageDescription());
				
				// Zero defaults stay for a quantity type with no match. Like the other row values,
				// they are put only inside the loop, so an agreement without contract quantities
				// gets none of the three keys.
				BigDecimal sancbhp=new BigDecimal(0);
				BigDecimal sanckva=new BigDecimal(0);
				BigDecimal sanckw=new BigDecimal(0);
			
			// Contract quantities, characteristics, premise data, service points and meters are
			// gathered only when the service type id trims to E, ignoring case. Other agreements
			// get only the type codes here, plus the deposit check below.
			if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")) {

				ServiceAgreementContractQuantities sacqs=sa.getContractQuantities();
				for(ServiceAgreementContractQuantity sacq:sacqs) {
					if(sacq.getId().getContractQuantityTypeId().getIdValue().trim().equalsIgnoreCase("SANCBHP"))
							sancbhp=sacq.getContractQuantity();
						
					if(sacq.getId().getContractQuantityTypeId().getIdValue().trim().equalsIgnoreCase("SANCKVA"))
						sanckva=sacq.getContractQuantity();
					
					if(sacq.getId().getContractQuantityTypeId().getIdValue().trim().equalsIgnoreCase("SANCKW"))
						sanckw=sacq.getContractQuantity();
					
					saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SANCLDBHP, sancbhp);
					saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SANCLDKVA, sanckva);
					saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SANCLDKW, sanckw);
				}
				String cmstcd="NA",purpose="NA";
				ServiceAgreementCharacteristics saChars = sa.getCharacteristics();
				// Follows the same pattern as the quantity loop: the values found so far are
				// re-put on every characteristic, so the last match wins.
				for (ServiceAgreementCharacteristic saChar : saChars) {
					if ((saChar.fetchIdCharacteristicType().getId().getIdValue().trim()).equalsIgnoreCase("CMSTCD"))
					cmstcd=(String)(saChar.fetchCharacteristicValue().fetchLanguageDescription());
					
					if ((saChar.fetchIdCharacteristicType().getId().getIdValue().trim()).equalsIgnoreCase("PUROFSUP"))
						purpose=(String)(saChar.fetchCharacteristicValue().fetchLanguageDescription());
					saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SUP_TYPE_CHAR_VAL, cmstcd);	
					saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.PUR_SUP_CHAR_VAL, purpose);
				}
									
					String division="NA";
					String sdo="NA";
					String divisionAdd="NA";
					String sdoAdd="NA";
				
				String typplc="NA";
				String typconPoint="NA";
				// sdofkRef starts empty so that, when no premise characteristic has the SDO_OFFICE
				// type, both lookups are skipped and all four SDO and division keys stay NA.
				String sdofkRef="";
				String locationType="";
				logger.info("/");
				// The premise-level keys are written only when the agreement has a premise id.
				if(sa.getPremiseId()!=null) {
					Premise saPremise =sa.getPremiseId().getEntity();
					
				PremiseCharacteristics saPremChars= saPremise.getCharacteristics();
				
				for (PremiseCharacteristic saPremChar : saPremChars) {
					if ((saPremChar.fetchIdCharacteristicType().getId().getIdValue().trim()).equalsIgnoreCase("TYPPLC"))
						typplc=(String)(saPremChar.fetchCharacteristicValue().fetchLanguageDescription());
					
					if ((saPremChar.fetchIdCharacteristicType().getId().getIdValue().trim()).equalsIgnoreCase("TYPCO"))
						typconPoint=(String)(saPremChar.fetchCharacteristicValue().fetchLanguageDescription());
					
					// Unlike the other premise values, SDO_OFFICE is read from the
					// characteristic's first foreign key rather than from a value description.
					if ((saPremChar.fetchIdCharacteristicType().getId().getIdValue().trim()).equalsIgnoreCase(SDO_OFFICE))
						sdofkRef=(String)(saPremChar.getCharacteristicValueForeignKey1());
					
					if ((saPremChar.fetchIdCharacteristicType().getId().getIdValue().trim()).equalsIgnoreCase("LOCTYPE"))
						locationType=(String)(saPremChar.fetchCharacteristicValue().fetchLanguageDescription());
					
					logger.info(" Location Type >>>>>>>>>>>> "+locationType);
					
					saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.TCONP_CHAR_VAL,typconPoint);
					saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.TPLC_CHAR_VAL,typplc);
					
					saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.LOCATION_LBL,locationType);
					
				}
				// getSdoAndDiv returns the raw references and getSdoAndDivAdd returns the first
				// address lines of their premises; both treat sdofkRef as a service point id.
				if(!sdofkRef.equals("")){
					String[] sdoDiv=getSdoAndDiv(sdofkRef);
					String[] sdoDivAdd=getSdoAndDivAdd(sdofkRef);
					sdo=sdoDiv[0];
					division=sdoDiv[1];
					sdoAdd=sdoDivAdd[0];
					divisionAdd=sdoDivAdd[1];
					
				}
				
				// Address lines go to DIV_CHAR_VAL and SDO_CHAR_VAL, and the raw references go to
				// DIVNAME and SDO.
				saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.DIV_CHAR_VAL, divisionAdd);
				saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SDO_CHAR_VAL, sdoAdd);
				saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.DIVNAME, division);
				saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SDO, sdo);				
				}	
				// Every service point writes into the same agreement row, so when there are
				// several, the values of the last one iterated remain.
				ServiceAgreementServicePoints saSPs=sa.getServicePoints();
				for(ServiceAgreementServicePoint saSP:saSPs) {
					ServicePoint sp=saSP.getServicePoint();
					logger.info(saSP.getServiceAgreement()+"ServicePoint:"+sp);
					saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.GEO_VAL,getCinValueFromSpGeo(saSP));
					
					String meterType="NA";
					// Finds the meter currently installed at this service point, meaning a history
					// row with no removal time. Only the first row is used, and the type stays NA
					// when none exists.
					Query mtrQuery= this.createQuery("from ServicePointMeterHistory hist, MeterConfiguration config , Meter mtr where hist.meterConfiguration = config.id and  hist.servicePoint=:servicePoint_Id and hist.removalDateTime is  null and config.meter.id=mtr.id ");
					mtrQuery.bindId("servicePoint_Id", sp.getId());
					mtrQuery.addResult("configuration_Id", "config.id");
					mtrQuery.addResult("meter", "mtr");
					if(notNull((mtrQuery.firstRow()))){
						QueryResultRow queryResultRow = (QueryResultRow)mtrQuery.firstRow();
						Meter meter = (Meter)queryResultRow.get("meter");
						meterType=meter.getMeterType().getId().getIdValue().trim();
					}
					
					logger.info("Meter Type >>>>>> "+meterType);
					saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.MTR_TYPE_CD, meterType);
					
					saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SP_STATUS,sp.getServicePointSourceStatus().getLookupValue().fetchLanguageDescription());
					saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SP_STATUS_FLG,sp.getServicePointStatus());
					
					
					ServicePointCharacteristics spChars=sp.getCharacteristics();
			        for(ServicePointCharacteristic spChar:spChars) {
			                if ((spChar.fetchIdCharacteristicType().getId().getIdValue().trim()).equalsIgnoreCase("1PH/3PH")) {
			                	
			                saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.TYPE_PHASE_CHAR_VAL, (String)(spChar.fetchCharacteristicValue().fetchLanguageDescription()));
			              }
					}
				}
			}
				// This is checked for every active agreement of any service type. For the four
				// deposit types, the total amount to bill goes onto the root element, so the last
				// matching agreement iterated wins.
				if((sa.getServiceAgreementType().getId().getSaType().trim()).equalsIgnoreCase("MV-DEP") || (sa.getServiceAgreementType().getId().getSaType().trim()).equalsIgnoreCase("DV-DEP")
						|| (sa.getServiceAgreementType().getId().getSaType().trim()).equalsIgnoreCase("PV-DEP") || (sa.getServiceAgreementType().getId().getSaType().trim()).equalsIgnoreCase("PU-DEP")) {
					rootElement.put(STRUCTURE.TOT_TO_BILL_AMT, sa.getTotalAmountToBill());
					logger.info(sa+"total Amount to bill:"+sa.getTotalAmountToBill());
				}
		}
	}
	/**
	 * Looks up the meter serial number for the premise of saSP's service point. The query matches
	 * installed meter histories of any service point at that premise, not only saSP's, and the
	 * first row after orderBy supplies the meter configuration. The NA default is replaced in both
	 * branches, so an empty string is returned when no row is found.
	 */
	private String getCinValueFromSpGeo(ServiceAgreementServicePoint saSP) {
			logger.info("***Inside getCinValueFromSpGeo***** ");
		
		String cin="NA";
		
		ServicePointMeterHistory_Id spHistId=null;
		MeterConfiguration_Id mtrConfId=null;
		Premise_Id premId = saSP.getServicePoint().getPremise().getId();
		logger.info("**premise id *****"+premId);
		String queryString = "from ServicePointMeterHistory spHist, MeterConfiguration mtrconf, ServicePoint sp "
				+ "where sp.premise =:prem_id "
				+ "and sp.id = spHist.servicePoint "
				+ "and spHist.meterConfiguration = mtrconf.id "
				+ "and spHist.removalDateTime is null ";
		Query<SQLResultRow> query = this.createQuery(queryString);
		query.bindId("prem_id",premId);
		
		query.addResult("id","spHist.id");
		query.addResult("removalDtae", "spHist.removalDateTime");
		
		  query.orderBy("removalDtae", -1);
		  
		  if(query.listSize()>0)
		  {		
		 QueryResultRow row = (QueryResultRow) query.firstRow(); 
		 spHistId = (ServicePointMeterHistory_Id) row.get("id");
		 mtrConfId = spHistId.getEntity().getMeterConfiguration().getId();
		  }
		  logger.info("Fetched meter configuration id****"+mtrConfId);
		 
		if(!isNull(mtrConfId))
		{
		 cin = mtrConfId.getEntity().getMeter().getSerialNumber();
		 logger.info("**meter serial no.***"+cin);
	
		 }
		else
		{
			cin="";
			logger.info("**meter serial no...***"+cin);
		
		 }
		return cin;
	
		
	
		}
	/**
	 * Resolves sdofkRef as a service point and returns its premise's first address line. It then
	 * follows that service point's DIV characteristic, whose type is matched case-sensitively
	 * after trimming, to another service point and returns that premise's first address line. The
	 * second entry stays NA when no DIV characteristic is found.
	 */
	private String[] getSdoAndDivAdd(String sdofkRef) {
		String[] sdoAndDiv= new String[]{"NA", "NA"};
		ServicePoint_Id spId = new ServicePoint_Id(sdofkRef);
		sdoAndDiv[0]=spId.getEntity().getPremise().getAddress1();
		String divfkRef="";
		Set<ServicePointCharacteristic> spChars=spId.getEntity().getCharacteristics().asSet();
		for(ServicePointCharacteristic spChar:spChars) {
				if ((spChar.fetchIdCharacteristicType().getId().getIdValue().trim()).equals(DIV)){
					divfkRef=(String)(spChar.getCharacteristicValueForeignKey1());	
					break;
				}
        }
		if(!divfkRef.equals("")){
			spId = new ServicePoint_Id(divfkRef.trim());
			sdoAndDiv[1]=spId.getEntity().getPremise().getAddress1();
			}
		return sdoAndDiv;
	}
	/**
	 * Walks the same path as getSdoAndDivAdd but returns the references themselves: the given
	 * sdofkRef and the untrimmed DIV foreign key, or NA when there is none. The service point is
	 * still loaded to read its characteristics.
	 */
	private String[] getSdoAndDiv(String sdofkRef) {
		String[] sdoAndDiv= new String[]{"NA", "NA"};
		String DIV="DIV";
		ServicePoint_Id spId = new ServicePoint_Id(sdofkRef);
		sdoAndDiv[0]=sdofkRef;
		String divfkRef="";
		Set<ServicePointCharacteristic> spChars=spId.getEntity().getCharacteristics().asSet();
		for(ServicePointCharacteristic spChar:spChars) {
				if ((spChar.fetchIdCharacteristicType().getId().getIdValue().trim()).equals(DIV)){
					divfkRef=(String)(spChar.getCharacteristicValueForeignKey1());	
					break;
				}
        }
		if(!divfkRef.equals(""))
			sdoAndDiv[1]=divfkRef;
		return sdoAndDiv;
	}
	
	/**
	 * Calls the CMCHKSMTPRE-BS business service with the account id and stores the text of
	 * isPrepaidandSMT from the reply. dom4j's valueOf yields an empty string, not null, when that
	 * element is absent, so getAccountDetails then applies no override.
	 */
	private void checkSmartMeter(String accountIdParam) {
    	
       Document request = DocumentHelper.createDocument();
       Element root = request.addElement("CMCHKSMTPRE-BS");

       root.addElement("acctId").addText(accountIdParam);
      
       logger.info("Invoking Business service to check meter is smart meter ");

       Document result = (Document)BusinessServiceDispatcher.execute(request);
       
       logger.info("Business Service Invoked  >>>>>>  ");
       
       root = result.getRootElement();
     
       isPrePaidSmartMtr = root.valueOf("isPrepaidandSMT");
       
    }

}
