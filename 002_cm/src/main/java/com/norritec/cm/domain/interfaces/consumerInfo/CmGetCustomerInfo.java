/*
 * Builds a customer-information response for one account. read() takes the account id and an
 * optional agency id from the input header, then fills one DataElement tree with balances, bill
 * figures, person data, addresses, identifiers and the master service agreement with its
 * sub-agreements. When an agency id is given, needToshowInfo compares the agency's wallet recharge
 * amount with the account balance, and read() returns early with only an error message when that
 * amount is not larger. The getters share state through instance fields: getAccountDetails sets
 * the main-customer person, billing-address source, mailing premise, name, email and bill route
 * type, which getPersonDetails, getAllAddress and getParamList read, so it must run first.
 * getAcctCLOB, with the row holder classes and XStream helpers, turns the filled tree into one
 * XML-like text block.
 */
package com.norritec.cm.domain.interfaces.consumerInfo;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.BillingAddressSourceLookup;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristics;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristics;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseAlternateAddress;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.cm.domain.collection.businessComp.CmDispAmtForPaymentHr_Impl;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.thoughtworks.xstream.XStream;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Per-call state lives in instance fields rather than locals. read() replaces rootElement and
 * account on each call, while the other fields keep what the last call left until a getter assigns
 * them again.
 */
public class CmGetCustomerInfo extends CmGetCustomerInfo_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmGetCustomerInfo.class);
	private CmCommonUtilsPreAdt preAuditUtility = new CmCommonUtilsPreAdt();
	String accountId;
	String billFormatType;
	/**
	 * Account entity looked up in read() from the header account id; every getter reads it from
	 * here.
	 */
	Account account;
	/**
	 * Response tree returned by read(). It is replaced at the start of each call and then filled
	 * by the five getters, and needToshowInfo, getRechargeAmt and getTDSTCSledger also write into
	 * it.
	 */
	DataElement rootElement;
	/**
	 * Person of the account-person row flagged as main customer, set in getAccountDetails;
	 * getPersonDetails, getAllAddress and getParamList read it, so getAccountDetails has to run
	 * before them.
	 */
	Person p;
	/**
	 * Name, bill route type and email of the main customer, captured in getAccountDetails and
	 * written to the response by getPersonDetails.
	 */
	String entityName;
	String billRouteType;
	String emailId;
	/**
	 * Mailing premise of the account, set in getAccountDetails; getAllAddress uses it for the
	 * premise address and, when the billing-address source asks for it, for the billing address
	 * too.
	 */
	Premise mailingPremise;
	/**
	 * Billing-address source of the main customer; getAllAddress compares its lookup value with
	 * PERSON and MAILING_PREMISE_ON_ACCOUNT to pick where the billing address comes from.
	 */
	BillingAddressSourceLookup basLookup;
	/**
	 * Premise characteristic type whose first foreign-key value names the service point
	 * getSdoAndDiv starts from; DIV is the characteristic type then looked up on that service
	 * point.
	 */
	String SDO_OFFICE= "SDO";
	String DIV= "DIV";
	/**
	 * SA_DETAILS list created in getSASPDetails once the master agreement passes its status check.
	 */
	ItemList<DataElement> listSAInfo;
	/**
	 * Supplies isMasterServiceAgreement, the extra check getSASPDetails makes before it reads
	 * contract terms.
	 */
	CmCommonUtilsPreAdt commonUitl = new CmCommonUtilsPreAdt();
	/**
	 * Account characteristic type whose effective value getParamList emits as the BILL_FORMAT_TYPE
	 * parameter.
	 */
	CharacteristicType_Id LTHT= new CharacteristicType_Id("LTHT");
	String isPrePaidSmartMtr= null;
	/**
	 * Agreement chosen by getMasterSA in getAccountDetails; its CMHRUSTY characteristic decides
	 * the prepaid or postpaid part of connectionType.
	 */
	ServiceAgreement_Id utilitySaId = null;
	/**
	 * Holds SMPostpaid, Postpaid, SMPrepaid or Prepaid once getAccountDetails matches a branch;
	 * written to the response as CONN_TYPE.
	 */
	String  connectionType = null;
	/**
	 * Agency id from the input header; when present it gates the whole response through
	 * needToshowInfo.
	 */
	BigInteger inputAgencyId;
	/**
	 * Currency attached to the balance-split amounts and the TDS/TCS amount; bill amounts and the
	 * ACD payoffs are built with INR instead.
	 */
	private Currency_Id currency_Id = new Currency_Id("RS");
	Account_DTO acctDTO;

	/**
	 * These seven lists are assigned only in getAcctCLOB, which copies them out of rootElement
	 * before serializing each one.
	 */
	ItemList<DataElement> phoneList = null;
	ItemList<DataElement> billingAddressList = null;
	ItemList<DataElement> premiseAddressList = null;
	ItemList<DataElement>  premiseAltAddressList = null;
	ItemList<DataElement> parmList = null;
	ItemList<DataElement> saDetailsList = null;
	ItemList<DataElement> subSAList =  null;

	/**
	 * Entry point. Reads the account and agency ids from the input header, runs the agency gate
	 * when an agency id is given, then calls the getters in a fixed order. getAccountDetails must
	 * come first because it sets the person, billing-address source, mailing premise and contact
	 * fields that the next three getters read; getSASPDetails needs only the account. Returns the
	 * same rootElement it fills.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		// A fresh tree per call, so values put by an earlier read() on this instance do not carry
		// into this response.
		rootElement = new DataElement();
		accountId=	getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		inputAgencyId = getInputHeader().get(STRUCTURE.HEADER.AGENCY_ID);

		logger.info("***inputAgencyId***:<<"+ inputAgencyId);

	    // Looked up once here and kept in the account field, which every later step reads.
	    account = new Account_Id(accountId).getEntity();
		if (account == null){
			logger.info("Invalid AccountId");
		}

		/*If the agency recharge amount is not greater than the account balance then it will not show any
		 * info and give error message
		 	 */
		if (inputAgencyId != null){
			// needToshowInfo writes ACCT_INFO or ERROR_MSG into rootElement itself, so the early
			// return still carries the reason. Example: balance 300 and recharge amount 300 gives
			// false, because the check is strictly greater.
			Boolean isNeedToshow = needToshowInfo(account,inputAgencyId);
			if (!isNeedToshow) {
				return rootElement;
			}
		}


		logger.info("customer requested for information for account:<<"+account);


		// USER_ID carries the trimmed first name of the user running the request, not of the
		// account holder.
		rootElement.put(STRUCTURE.USER_ID,getActiveContextUser().getFirstName().trim());
		// Order matters: the three calls after getAccountDetails that use the person or addresses
		// read fields it assigns.
		getAccountDetails();
		getPersonDetails();
		getAllAddress();
		getParamList();
		getSASPDetails();


		return rootElement;
	}

	//Get Account Details
	public void getAccountDetails(){
		// Collects account-level figures: connection type from meter make and master-agreement
		// usage type, four account characteristics, the current balance and its split from the
		// CMDSTRBTBALONSA service, the latest completed bill with its surcharge, the main
		// customer, and the ACD-E and ACD-NE payoffs. Besides rootElement it sets p, basLookup,
		// emailId, billRouteType, entityName, mailingPremise, utilitySaId and connectionType for
		// later use.
		logger.info("*** Start TimeStamp- getAccountDetails() ***"+getSystemDateTime().getTime());
		AccountCharacteristics accChars = account.getCharacteristics();
		// Defaults kept when the account lacks the matching characteristic: NA for the three
		// descriptions and N for LASTCHK.
		String typeCon="NA";
		String consumerType="NA";
		String radrp="NA";
		String lastChk = "N";
		BigDecimal curAmt = new BigDecimal("0");
		BigDecimal lpscCharVal = new BigDecimal("0");


		// Manufacturer code of the first currently installed meter found for the account, or null
		// when none is installed; the smart-meter test below runs only on a non-null code.
		String mfTypeCd = getMtrTypeCd(account.getId().getIdValue()); // get Mfg Code and compare with SMTR characteristic values
		logger.info("Manufacture CD >>>>> "+ mfTypeCd);


		boolean isSmartMeter = false; // check for Smart Meter

		int loopMeterType =0;

		if(notNull(mfTypeCd))
		{
			// The account counts as smart-metered when its manufacturer code equals any value
			// defined for characteristic type SMTR, ignoring case and surrounding spaces. Example:
			// code ' ab1 ' matches a defined value 'AB1'.
			CharacteristicType_Id charTypeId = new CharacteristicType_Id("SMTR");


			CharacteristicType cartype = charTypeId.getEntity();
			Set<CharacteristicValue> serServiceTypeSet = cartype.getValues().asSet();

			for(CharacteristicValue cartype1 : serServiceTypeSet)
			{
				if(mfTypeCd.trim().equalsIgnoreCase(cartype1.getId().getCharacteristicValue().trim()))
				{
					isSmartMeter= true;
					// Stops at the first match, since only the flag is used afterwards.
					break;

				}
				loopMeterType++;

			}

		}

		// Master agreement by newest start date among electric agreements whose type carries
		// MASTERSA set to Y, preferring an active one as getMasterSA describes. getIdValue is
		// called on the result directly, so the account needs at least one such agreement.
		CharacteristicType_Id masterSA= new CharacteristicType_Id("MASTERSA");
		utilitySaId = getMasterSA(account.getId(), masterSA.getEntity());
		String usagesTypeCharVal = getSaCharVal(utilitySaId.getIdValue());

		// Usage type against smart meter: null gives SMPostpaid or Postpaid, PREPAID gives
		// SMPrepaid or Prepaid, POSTPAID gives SMPostpaid or Postpaid, case ignored. Example:
		// 'prepaid' with a matching SMTR code gives SMPrepaid. Any other value matches no branch
		// and connectionType keeps what it held. The null tests come first, so equalsIgnoreCase is
		// never called on null.
		if (isNull(usagesTypeCharVal) && isSmartMeter ){
			connectionType = "SMPostpaid";
		}
		else if(isNull(usagesTypeCharVal) && !isSmartMeter ) {
			connectionType = "Postpaid";
		}

		else if (usagesTypeCharVal.equalsIgnoreCase("PREPAID") && isSmartMeter ){
			connectionType = "SMPrepaid";
		}
		else if(usagesTypeCharVal.equalsIgnoreCase("PREPAID") && !isSmartMeter ) {
			connectionType = "Prepaid";
		}

		else if (usagesTypeCharVal.equalsIgnoreCase("POSTPAID") && isSmartMeter ){
			connectionType = "SMPostpaid";
		}

		else if (usagesTypeCharVal.equalsIgnoreCase("POSTPAID") && !isSmartMeter ){
			connectionType = "Postpaid";
		}

		rootElement.put(STRUCTURE.CONN_TYPE,connectionType);



		// Scans every account characteristic; when a type appears more than once, the last one the
		// iterator returns wins. The four puts sit inside the loop and repeat per row with the
		// values found so far, so an account with no characteristics gets none of these four keys.
		for (AccountCharacteristic accChar : accChars) {
			if (accChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("TYPCON")) {
				typeCon =  accChar.fetchCharacteristicValue().fetchLanguageDescription();
			}
			if (accChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("LLCONST")) {
				consumerType = accChar.fetchCharacteristicValue().fetchLanguageDescription();
			}
			if (accChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("RAPDRP")) {
				radrp = accChar.fetchCharacteristicValue().fetchLanguageDescription();
			}
			if (accChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("LASTCHK")) {
				lastChk = accChar.fetchCharacteristicValue().fetchLanguageDescription();
			}
			rootElement.put(STRUCTURE.TYP_CONN_CHAR_VAL,typeCon);
			rootElement.put(STRUCTURE.CM_CONSUMER_TYPE,consumerType);
			rootElement.put(STRUCTURE.IS_APDRP_CUST,radrp);
			rootElement.put(STRUCTURE.LASTCHK,lastChk);
		}

		logger.info("Account Information<<" + account.fetchInformation());
		// Current balance comes from the payment business component; it is written as plain text
		// and also sent as balAmnt to the split service below.
		CmDispAmtForPaymentHr_Impl accdue = new CmDispAmtForPaymentHr_Impl();
		BigDecimal acctInfo = accdue.getAccountCurrentBalance(account.getId());
		rootElement.put(STRUCTURE.ACCT_INFO,acctInfo+""); //account balance from the business component

		// Asks the CMDSTRBTBALONSA business service to split the balance; the response must carry
		// all ten amount elements as numeric text, since each is passed straight to the BigDecimal
		// constructor.
		Document request3 = DocumentHelper.createDocument();
		Element root3 = request3.addElement("CMDSTRBTBALONSA");
		root3.addElement("acctId").addText(account.getId().getIdValue().trim());
		root3.addElement("balAmnt").addText(acctInfo.toString().trim());
		Document result3 = BusinessServiceDispatcher.execute(request3);
		Element rootResult3 = result3.getRootElement();
		logger.info("**response   "+rootResult3.asXML());


		String sopAmnt = rootResult3.elementText("sopAmnt");
		String mtaxAmnt = rootResult3.elementText("mtaxAmnt");
		String edAmnt = rootResult3.elementText("edAmnt");
		String lpscAmnt = rootResult3.elementText("lpscAmnt");
		String fcAmnt = rootResult3.elementText("fcAmnt");
		String acdEAmnt = rootResult3.elementText("acdEAmnt");
		String mtSEAmnt = rootResult3.elementText("mtSEAmnt");
		String estEAmnt = rootResult3.elementText("estEAmnt");
		String fsaAmnt = rootResult3.elementText("fsaAmnt");
		String excAmnt = rootResult3.elementText("excAmnt");

		// Only the SOP amount goes through getTDSTCSledger, which may subtract a TDS amount; the
		// other nine are stored as returned, in the currency_Id currency.
		Money arrearSopAmt = getTDSTCSledger(account,new Money(new BigDecimal(sopAmnt),currency_Id));
		rootElement.put(STRUCTURE.SOPAMT, arrearSopAmt);
		rootElement.put(STRUCTURE.MTAXAMT, new Money(new BigDecimal(mtaxAmnt),currency_Id));
		rootElement.put(STRUCTURE.EDAMT, new Money(new BigDecimal(edAmnt),currency_Id));
		rootElement.put(STRUCTURE.LPSCAMT, new Money(new BigDecimal(lpscAmnt),currency_Id));
		rootElement.put(STRUCTURE.FCAMT, new Money(new BigDecimal(fcAmnt),currency_Id));
		rootElement.put(STRUCTURE.ACD_EAMT, new Money(new BigDecimal(acdEAmnt),currency_Id));
		rootElement.put(STRUCTURE.MT_S_EAMT, new Money(new BigDecimal(mtSEAmnt),currency_Id));
		rootElement.put(STRUCTURE.EST_EAMT, new Money(new BigDecimal(estEAmnt),currency_Id));
		rootElement.put(STRUCTURE.FSAAMT, new Money(new BigDecimal(fsaAmnt),currency_Id));
		rootElement.put(STRUCTURE.EXCAMT, new Money(new BigDecimal(excAmnt),currency_Id));


		//Get Current Bill Amount
		PreparedStatement fetchBill=createPreparedStatement(
				"select BILL.BILL_ID from ci_bill bill,ci_bseg bseg where bill.BILL_ID=bseg.BILL_ID  and bseg.BSEG_STAT_FLG='50' and bill.ACCT_ID=:acctId and bill.OFFCYC_BGEN_ID =' '  order by bill.COMPLETE_DTTM desc");
		// Latest bill by completion time that has a segment with status flag 50 and a blank
		// OFFCYC_BGEN_ID. When there is none, DUE_DT, BILL_AMT, LPS_AMT and BILL_TOTAL are all
		// left out.
		Bill_Id billId = null;
		Date dueDate=null;
		fetchBill.bindId("acctId",(StringId)account.getId());
		if(notNull(fetchBill.firstRow())){
			String bill = fetchBill.firstRow().getString("BILL_ID").trim();
			billId=new Bill_Id(bill);
			dueDate = billId.getEntity().getDueDate();
			rootElement.put(STRUCTURE.DUE_DT, dueDate);
			// Sums the current amounts of that bill's agreements, leaving out types EST-NE, ACD-NE
			// and MT-S-NE; a null sum leaves BILL_AMT unset and curAmt at zero.
			PreparedStatement fetchsaAmnt=createPreparedStatement(
					"  select sum(BILLSA.CUR_AMT) as AMT from ci_bill_sa BILLSA,ci_sa SA where BILLSA.BILL_ID=:billId  and  SA.SA_ID= BILLSA.SA_ID and SA.SA_TYPE_CD not in ('EST-NE','ACD-NE','MT-S-NE')");
			fetchsaAmnt.bindId("billId",(StringId)billId);
			BigDecimal saAmt = fetchsaAmnt.firstRow().getBigDecimal("AMT");
			if(notNull(saAmt)){
				BigDecimal roundCurAmt = new BigDecimal("0") ;
				 curAmt = saAmt;
				 // Rounded to whole units half-up: 1234.50 becomes 1235 and 1234.49 becomes 1234,
				 // while curAmt stays unrounded for the total below.
				 roundCurAmt = curAmt.setScale(0,BigDecimal.ROUND_HALF_UP);
				rootElement.put(STRUCTURE.BILL_AMT, new Money(roundCurAmt,new Currency_Id("INR")));
			}
			// Reads the LPSAMT ad hoc characteristic on the bill as the surcharge; with several,
			// the last one iterated wins, and with none lpscCharVal stays zero and LPS_AMT is not
			// written.
			Set billChars = billId.getEntity().getCharacteristics().asSet();
			Iterator j = billChars.iterator();
			while (j.hasNext()){
				BillCharacteristic billChar = (BillCharacteristic) j.next();
				CharacteristicType_Id billCharId = billChar.getDTO().getId().getCharacteristicType().getId();
				String billCharacteristicType = billCharId.getIdValue().trim();
				if (billCharacteristicType.equalsIgnoreCase("LPSAMT")){
					String charVal = billChar.getAdhocCharacteristicValue();
					lpscCharVal = new  BigDecimal(charVal.trim());
					rootElement.put(STRUCTURE.LPS_AMT, lpscCharVal);
				}
			}

			// Amount after due date is the unrounded bill amount plus the surcharge, rounded
			// half-up once: 1234.40 + 56.30 = 1290.70 gives 1291.
			BigDecimal AmountAfterDueDate = curAmt.add(lpscCharVal);
			AmountAfterDueDate = AmountAfterDueDate.setScale(0,BigDecimal.ROUND_HALF_UP);
			rootElement.put(STRUCTURE.BILL_TOTAL, new Money(AmountAfterDueDate,new Currency_Id("INR")));
		}



		// Kept for getAllAddress, which uses it for both the premise address and the
		// mailing-premise billing address.
		mailingPremise = account.fetchMailingPremise();
		logger.info("Account Miling Premise Information<<"+mailingPremise);
		AccountPersons accPers = account.getPersons();
		Iterator<AccountPerson> accPersIter = accPers.iterator();
		// Takes person, billing-address source, email, route type and name from the row flagged
		// main customer; if several rows carry the flag the last one iterated wins, and if none
		// does these fields keep their previous values.
		while(accPersIter.hasNext()){
			AccountPerson accPer = accPersIter.next();
			if(accPer.getIsMainCustomer().isTrue()){
				basLookup = accPer.getBillAddressSource();
				p = accPer.fetchIdPerson();
				emailId=p.getEmailAddress();
				billRouteType=accPer.getBillRouteTypeId().getIdValue();
				entityName= p.getPersonPrimaryName();
			}
		}

		//Extract SA balance for ACD-E and ACD-NE

		String acdeSaId= null;
		// Payoffs default to zero when the account has no agreement of that type.
		BigDecimal acdESaAmnt= BigDecimal.ZERO;

		String acdneSaId= null;
		BigDecimal acdNESaAmnt= BigDecimal.ZERO;

		// getSaId picks the newest agreement of each type by start date; getSaAmnt then asks
		// CM-GETPAYOFF for its payoff with the sign flipped.
		acdeSaId = getSaId(account.getId().getIdValue().trim(), "ACD-E");
		if(notNull(acdeSaId)){
			acdESaAmnt = getSaAmnt(acdeSaId.trim());
			logger.info("acdESaAmnt= "+acdESaAmnt);
		}
		acdneSaId = getSaId(account.getId().getIdValue().trim(), "ACD-NE");
		if(notNull(acdneSaId))
		{
			acdNESaAmnt = getSaAmnt(acdneSaId.trim());
			logger.info("acdNESaAmnt= "+acdNESaAmnt);
		}

		rootElement.put(STRUCTURE.CM_ACD_E_PAYOFF_AMT,new Money(acdESaAmnt,new Currency_Id("INR")));
		rootElement.put(STRUCTURE.CM_ACD_NE_PAYOFF_AMT,new Money(acdNESaAmnt,new Currency_Id("INR")));

		logger.info("*** End TimeStamp- getAccountDetails() ***"+getSystemDateTime().getTime());
	}

	//Get Param list
	public void getParamList (){
		// Emits person identifiers of id type LEGACTNO and UID CARD as name/value rows, then the
		// LTHT account characteristic as BILL_FORMAT_TYPE. Each matching identifier adds its own
		// row, so a person with two LEGACTNO ids yields two rows; the id-type comparison is exact
		// and case-sensitive after trimming.
		ItemList<DataElement> paramList = rootElement.newList(STRUCTURE.list_PARAM_LIST.name);
		logger.info("*** Start TimeStamp- getParam() ***"+getSystemDateTime().getTime());
		Iterator<PersonId> pid=p.getIds().asSet().iterator();
		while (pid.hasNext()) {
			PersonId piditr=pid.next();
			String valComp = piditr.fetchIdIdType().getId().getIdValue().trim();
			if (valComp.equals("LEGACTNO")){
				DataElement paramData1 = paramList.newDataElement();
				paramData1.put(STRUCTURE.list_PARAM_LIST.PARAM_NAME, "LEGACTNO");
				paramData1.put(STRUCTURE.list_PARAM_LIST.PARAM_VAL,piditr.getPersonIdNumber());
			}
			if (valComp.equals("UID CARD")){
				DataElement paramData = paramList.newDataElement();
				paramData.put(STRUCTURE.list_PARAM_LIST.PARAM_NAME, "UID CARD");
				paramData.put(STRUCTURE.list_PARAM_LIST.PARAM_VAL,piditr.getPersonIdNumber());
			}

		}

		//Bill format type from the LTHT account characteristic
		if (notNull(account.getEffectiveCharacteristic(LTHT.getEntity()))){
			// billFormatType holds the trimmed string form of the characteristic value id, not its
			// description; no row is added when the account has no effective LTHT characteristic.
			billFormatType = account.getEffectiveCharacteristic(LTHT.getEntity()).fetchCharacteristicValue().fetchIdCharacteristicValue().toString().trim();
			DataElement paramData2 = paramList.newDataElement();
			paramData2.put(STRUCTURE.list_PARAM_LIST.PARAM_NAME, "BILL_FORMAT_TYPE");
			paramData2.put(STRUCTURE.list_PARAM_LIST.PARAM_VAL,billFormatType);
		}
		logger.info("*** End TimeStamp- getParam() ***"+getSystemDateTime().getTime());
	}

	/**
	 * Writes the main customer's father's name and SMS-opt flag, one filled phone entry, and
	 * labels gathered earlier; relies on p, entityName, billRouteType and emailId set by
	 * getAccountDetails, plus the account's division and customer class.
	 */
	public void getPersonDetails() {
		logger.info("*** Start TimeStamp- getPersonDetails() ***"+getSystemDateTime().getTime());

		PersonCharacteristics perChars = p.getCharacteristics();
		logger.info("Person Id:"+p);

		// FATHERNM is read as an ad hoc value and SMSOPTED as a coded value; both stay NA when
		// absent.
		String fathersName="NA";
		String dnd="NA";
		for (PersonCharacteristic pChar : perChars){
			if (pChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("FATHERNM")){
				fathersName=pChar.getAdhocCharacteristicValue();
			}
			if (pChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("SMSOPTED")){
				dnd=pChar.getCharacteristicValue();
			}
		}
		rootElement.put(STRUCTURE.CM_FATHER_NAME,fathersName);
		rootElement.put(STRUCTURE.DND_FLAG,dnd);
		ItemList<DataElement> phDetails = rootElement.newList(STRUCTURE.list_PHONENUMTYP.name);
		PersonPhones perPhones= p.getPhones();
		// Every phone gets a list entry, but only one is filled: the phone whose sequence equals
		// the highest sequence among the person's MOB phones, or the phone with sequence 1 when
		// the person has no MOB phone. Example: sequences 1 (home), 2 (MOB) and 3 (MOB) give max
		// 3, so only the third entry has values and the other two stay empty.
		for (PersonPhone pPh : perPhones){
			DataElement phDetailsLineElement = phDetails.newDataElement();
			PreparedStatement prep = null;
			BigDecimal seqNo = null;
			// The query depends only on the person, not on the current phone, so each pass
			// computes the same maximum.
			prep = createPreparedStatement(
					"select max(SEQ_NUM) SEQ from ci_per_phone where PHONE_TYPE_CD='MOB' and per_id=:pId");
			prep.bindId("pId",(StringId)p.getId());
			// MAX over no matching rows still returns one row with a null SEQ, which sends control
			// to the sequence-1 branch.
			if(notNull(prep.firstRow().getBigDecimal("SEQ"))){
			    seqNo = prep.firstRow().getBigDecimal("SEQ");
				// Compared as BigInteger because the phone sequence is one and the query yields a
				// decimal.
				if(notNull(seqNo) && pPh.getId().getSequence().equals(new BigInteger(seqNo.toString().trim()))){
					phDetailsLineElement.put(STRUCTURE.list_PHONENUMTYP.PHONE, pPh.getPhone());
					phDetailsLineElement.put(STRUCTURE.list_PHONENUMTYP.PHONE_TYPE, pPh.getPhoneType().fetchLanguageDescription());
				}
			}
			else  if(BigInteger.ONE.equals(pPh.getId().getSequence())){
				phDetailsLineElement.put(STRUCTURE.list_PHONENUMTYP.PHONE, pPh.getPhone());
				phDetailsLineElement.put(STRUCTURE.list_PHONENUMTYP.PHONE_TYPE, pPh.getPhoneType().fetchLanguageDescription());
			}

		}
		rootElement.put(STRUCTURE.PER_ID,p.getId().getIdValue());
		// Written as division id, hyphen, description; for example id D1 with description North
		// gives 'D1-North'.
		rootElement.put(STRUCTURE.CIS_DIVISION, account.getDivisionId().getIdValue().trim() + "-"+ account.fetchDivision().fetchLanguageDescription());
		rootElement.put(STRUCTURE.ENTITY_NAME,  entityName);
		rootElement.put(STRUCTURE.CUST_CL_CD,  account.getCustomerClass().fetchLanguageDescription()); 
		rootElement.put(STRUCTURE.BILL_RTE_TYPE_CD,  billRouteType);
		rootElement.put(STRUCTURE.EMAILID,  emailId);
		logger.info(account+"CISDIVISION:"+account.getDivisionId().getIdValue());
		logger.info("*** End TimeStamp- getPersonDetails() ***"+getSystemDateTime().getTime());

	}

	/**
	 * Adds one billing-address entry and one premise-address entry, plus one alternate-address
	 * entry per alternate address of the mailing premise. The billing entry is always created and
	 * stays empty when basLookup is null or names a source other than PERSON and
	 * MAILING_PREMISE_ON_ACCOUNT.
	 */
	public void getAllAddress(){
		logger.info("*** Start TimeStamp- getAllAddress() ***"+getSystemDateTime().getTime());
		ItemList<DataElement> listBillAddr = rootElement.newList(STRUCTURE.list_BILLING_ADDR.name);
		DataElement balineElement = listBillAddr.newDataElement();

		// PERSON copies the main customer's own address fields; the lookup values are compared
		// with equals, so only an exact value matches.
		if(basLookup!=null && basLookup.getLookupValue().equals(BillingAddressSourceLookup.constants.PERSON.getLookupValue())){

			balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS1,p.getAddress1());
			balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS2,p.getAddress2());
			balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS3,p.getAddress3());
			balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS4,p.getAddress4());
			balineElement.put(STRUCTURE.list_BILLING_ADDR.CITY,p.getCity());
			// The COUNTRY slot receives the county field of the source, here and in every other
			// address block.
			balineElement.put(STRUCTURE.list_BILLING_ADDR.COUNTRY,p.getCounty());
			balineElement.put(STRUCTURE.list_BILLING_ADDR.POSTAL,p.getPostal());
		}
		else if(basLookup!=null && basLookup.getLookupValue().equals(BillingAddressSourceLookup.constants.MAILING_PREMISE_ON_ACCOUNT.getLookupValue())){

			balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS1,mailingPremise.getAddress1());
			balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS2,mailingPremise.getAddress2());
			balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS3,mailingPremise.getAddress3());
			balineElement.put(STRUCTURE.list_BILLING_ADDR.ADDRESS4,mailingPremise.getAddress4());
			balineElement.put(STRUCTURE.list_BILLING_ADDR.CITY,mailingPremise.getCity());
			balineElement.put(STRUCTURE.list_BILLING_ADDR.COUNTRY,mailingPremise.getCounty());
			balineElement.put(STRUCTURE.list_BILLING_ADDR.POSTAL,mailingPremise.getPostal());

		}





		// The premise entry is created even without a mailing premise, in which case it carries no
		// fields.
		ItemList<DataElement> listPremAddr = rootElement.newList(STRUCTURE.list_PREMISE_ADDR.name);
		DataElement paLineElement = listPremAddr.newDataElement();
		if(notNull(mailingPremise)){
			paLineElement.put(STRUCTURE.list_PREMISE_ADDR.ADDRESS1, mailingPremise.getAddress1());
			paLineElement.put(STRUCTURE.list_PREMISE_ADDR.ADDRESS2, mailingPremise.getAddress2());
			paLineElement.put(STRUCTURE.list_PREMISE_ADDR.ADDRESS3, mailingPremise.getAddress3());
			paLineElement.put(STRUCTURE.list_PREMISE_ADDR.ADDRESS4, mailingPremise.getAddress4());
			paLineElement.put(STRUCTURE.list_PREMISE_ADDR.CITY,     mailingPremise.getCity());
			paLineElement.put(STRUCTURE.list_PREMISE_ADDR.COUNTRY,  mailingPremise.getCounty());
			paLineElement.put(STRUCTURE.list_PREMISE_ADDR.POSTAL,   mailingPremise.getPostal());

			// Alternate addresses are read only from the mailing premise, not from the premise of
			// any agreement.
			Iterator<PremiseAlternateAddress> altPremiseIter = mailingPremise.getAlternateAddreses().iterator();

			while (altPremiseIter.hasNext()){
				PremiseAlternateAddress altPremise = altPremiseIter.next();
				// newList is called again for every alternate address with the same list name, and
				// each pass adds one entry.
				ItemList<DataElement> listPremAltAddr = rootElement.newList(STRUCTURE.list_PREMISE_ALT_ADDR.name);
				DataElement pAltLineElement = listPremAltAddr.newDataElement();
				pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.ADDRESS1, altPremise.getAddress1());
				pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.ADDRESS2, altPremise.getAddress2());
				pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.ADDRESS3, altPremise.getAddress3());
				pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.ADDRESS4, altPremise.getAddress4());
				pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.CITY,     altPremise.getCity());
				pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.COUNTRY,  altPremise.getCounty());
				pAltLineElement.put(STRUCTURE.list_PREMISE_ALT_ADDR.POSTAL,   altPremise.getPostal());

			}
		}
		logger.info("*** End TimeStamp- getAllAddress() ***"+getSystemDateTime().getTime());

	}

	/**
	 * Describes the account's master electric agreement, found by SQL in getMasterElectricSA
	 * rather than by the MASTERSA characteristic used in getAccountDetails. Nothing is written
	 * when no agreement is found or its status is not active, pending stop, stopped, reactivated
	 * or closed. Otherwise one SA_DETAILS row always gets type and service type; loads, purpose,
	 * office, meter and sub-agreement data are added only when the service type is E and
	 * commonUitl confirms it as a master agreement.
	 */
	public void getSASPDetails(){
		logger.info("*** Start TimeStamp- getSASPDetails() ***"+getSystemDateTime().getTime());
		List<ServiceAgreement> saList= null;

		ServiceAgreement_Id masterSa = getMasterElectricSA(account.getId());

		if(notNull(masterSa)){
			ServiceAgreement sa = masterSa.getEntity();
			logger.info("*** Master Sa***"+masterSa);
			logger.info("*** Master Sa status lookup ***"+sa.getStatus().getLookupValue());
			logger.info("*** Master Sa* status**"+sa.getStatus());
			if( sa.getStatus().isActive() ||
					sa.getStatus().isPendingStop()||
					sa.getStatus().isStopped() ||
					sa.getStatus().isReactivated()||
					sa.getStatus().isClosed()){
				listSAInfo= rootElement.newList(STRUCTURE.list_SA_DETAILS.name);
				// Sanctioned loads default to zero and are put only from inside the term loop, so
				// an agreement without contract terms leaves all three keys unset.
				BigDecimal sancbhp = new BigDecimal(0);
				BigDecimal sanckva = new BigDecimal(0);
				BigDecimal sanckw = new BigDecimal(0);
				DataElement saDetailsLineElement = listSAInfo.newDataElement();
				saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SA_TYPE_CD, sa.getServiceAgreementType().getId().getSaType());
				saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SERVICE_TYPE, sa.getServiceAgreementType().getServiceType().fetchLanguageDescription());
				if("E".equals(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim()) && commonUitl.isMasterServiceAgreement(sa.getId())){
					Query bfQuery = createQuery("from ServiceAgreementContractTerm sac where sac.id.serviceAgreement=:saId");
					bfQuery.bindId("saId",(StringId) sa.getId());
					List<ServiceAgreementContractTerm> serviceOBJ = bfQuery.list();
					for (ServiceAgreementContractTerm sacq : serviceOBJ) {
						// Each term sets one load by its bill factor: KW, KVA or BHP. A CD term
						// also writes the KVA slot, so with both KVA and CD present whichever the
						// query lists last is kept.
						if (sacq.getId().getBillFactor().getId().getIdValue().trim().equalsIgnoreCase("KW")) {
							sanckw = sacq.getValue();
						}
						if (sacq.getId().getBillFactor().getId().getIdValue().trim().equalsIgnoreCase("KVA")) {
							sanckva = sacq.getValue();
						}
						if (sacq.getId().getBillFactor().getId().getIdValue().trim().equalsIgnoreCase("BHP")) {
							sancbhp = sacq.getValue();
						}
						if (sacq.getId().getBillFactor().getId().getIdValue().trim().equalsIgnoreCase("CD")) {
							sanckva = sacq.getValue();
						}

						saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SANCLDBHP, sancbhp);
						saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SANCLDKVA, sanckva);
						saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SANCLDKW, sanckw);
					}

					// The USGTYP description becomes the purpose of supply; the put is inside the
					// loop, so it is written only when the agreement has at least one
					// characteristic.
					String purpose = "NA";
					ServiceAgreementCharacteristics saChars = sa.getCharacteristics();
					for (ServiceAgreementCharacteristic saChar : saChars) {
						if (saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("USGTYP")) {
							purpose = saChar.fetchCharacteristicValue().fetchLanguageDescription();
						}

						saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.PUR_SUP_CHAR_VAL, purpose);
					}



					String division      = "NA";
					String divisionCode  = "NA";
					String sdo           = "NA";
					// Empty string means no SDO characteristic was found, which keeps the NA
					// defaults and skips getSdoAndDiv.
					String sdofkRef = "";


					logger.info("/");
					if(sa.getPremiseId()!= null){
						Premise saPremise = sa.getPremiseId().getEntity();
						PremiseCharacteristics saPremChars = saPremise.getCharacteristics();
						for(PremiseCharacteristic saPremChar :saPremChars){
							// If the premise has several SDO characteristics, the last one
							// iterated decides.
							if(saPremChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(SDO_OFFICE) ){
								sdofkRef = saPremChar.getCharacteristicValueForeignKey1();
							}
						}

						if(!sdofkRef.equals("")){
							// Returns SDO name, division name and division service point id, in
							// that order; see getSdoAndDiv.
							String[] sdoDiv = getSdoAndDiv(sdofkRef);
							sdo         = sdoDiv[0];
							division    = sdoDiv[1];
							divisionCode= sdoDiv[2];
						}
						saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.DIV_CHAR_VAL,division);
						saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.DIV_CODE,divisionCode);
						saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SDO_CHAR_VAL,sdo);
						// SDO_CODE receives the raw foreign-key value, empty when no SDO
						// characteristic exists.
						saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SDO_CODE,sdofkRef);
					}

					ServiceAgreementServicePoints saSPs = sa.getServicePoints();
					// All service points write into the same row, so with several points the last
					// one's meter, status and location replace earlier ones. GEO_VAL holds the
					// meter serial number and is set only when the point has a start meter read.
					for (ServiceAgreementServicePoint saSP : saSPs) {
						ServicePoint sp = saSP.getServicePoint();
						logger.info(saSP.getServiceAgreement()+"ServicePoint:"+sp);
						if(saSP.getStartMeterReadId() != null) {
							saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.GEO_VAL, getMeterSerialNumber(saSP));
						}
						String meterType = "NA";
						if (saSP.getStartMeterReadId() != null) {
							// Meter type is reached through the start read's meter configuration
							// and its meter.
							meterType = saSP.getStartMeterReadId().getEntity().getMeterConfiguration().getMeter().getMeterType().getId().getIdValue();
						}
						saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.MTR_TYPE_CD, meterType);
						// SP_STATUS here is the master agreement's status description, not the
						// service point's; getSUBSADetails uses the point's source status instead.
						saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.SP_STATUS, sa.getStatus().getLookupValue().fetchLanguageDescription());
						if(notNull(sp.getDisconnectLocationId()))
							saDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.DISCON_LOC_CD, sp.getDisconnectLocationId().getIdValue());
					}// End of Service Agreement SPs for Loop



					// Sub-agreements are nested under this row as a SUB_SA list.
					getSUBSADetails(sa, saDetailsLineElement);
				}
				// Independent of the E and master check: when the master agreement's type is
				// ACD-NE, its total amount to bill becomes TOT_TO_BILL_AMT.
				if(sa.getServiceAgreementType().getId().getSaType().trim().equalsIgnoreCase("ACD-NE")){

					rootElement.put(STRUCTURE.TOT_TO_BILL_AMT,sa.getTotalAmountToBill());
					logger.info(sa+"total Amount to bill:"+sa.getTotalAmountToBill());
				}


			}
		}//End of master SA check

		logger.info("*** End TimeStamp- getSASPDetails() ***"+getSystemDateTime().getTime());

	}





	/**
	 * Lists agreements whose relationship record points at the given master agreement, adding one
	 * SUB_SA row per agreement under the given element. Each row repeats the master logic for
	 * purpose, SDO and division names, meter serial and meter type, but carries no loads or office
	 * codes and takes its status from the service point's source status. An empty result still
	 * creates the SUB_SA list, with no rows.
	 */
	public void getSUBSADetails(ServiceAgreement masterSaId, DataElement subSA){
		logger.info("*** Start TimeStamp- getSUBSADetails() ***"+getSystemDateTime().getTime());
		// Joins each agreement to its relationship row; addResult keeps only the agreement in each
		// result row.
		Query SAQuery = createQuery("from ServiceAgreement sa,ServiceAgreementRelationship sarel where sa.saRelationshipId =sarel.id and sarel.serviceAgreement.id=:masterSaId");
		SAQuery.bindId("masterSaId",(StringId) masterSaId.getId());
		SAQuery.addResult("serviceAgreement","sa");
		List<ServiceAgreement> saList = SAQuery.list();
		ItemList<DataElement> subSaList = subSA.newList(STRUCTURE.list_SUB_SA.name);
		for(ServiceAgreement sa : saList){
			logger.info(account+"Service agreement:"+sa);

			DataElement subSaDetailsLineElement = subSaList.newDataElement();
			subSaDetailsLineElement.put(STRUCTURE.list_SUB_SA.SA_TYPE_CD, sa.getServiceAgreementType().getId().getSaType());
			subSaDetailsLineElement.put(STRUCTURE.list_SUB_SA.SERVICE_TYPE, sa.getServiceAgreementType().getServiceType().fetchLanguageDescription());
			String purpose = "NA";
			ServiceAgreementCharacteristics saChars = sa.getCharacteristics();
			for (ServiceAgreementCharacteristic saChar : saChars) {
				if (saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("USGTYP")) {
					purpose = saChar.fetchCharacteristicValue().fetchLanguageDescription();
				}

				subSaDetailsLineElement.put(STRUCTURE.list_SUB_SA.PUR_SUP_CHAR_VAL, purpose);
			}

			String division      = "NA";
			String sdo           = "NA";
			String sdofkRef = "";


			logger.info("/");
			if(sa.getPremiseId()!= null){
				Premise saPremise = sa.getPremiseId().getEntity();
				PremiseCharacteristics saPremChars = saPremise.getCharacteristics();
				for(PremiseCharacteristic saPremChar :saPremChars){
					if(saPremChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(SDO_OFFICE) ){
						sdofkRef = saPremChar.getCharacteristicValueForeignKey1();
					}
				}

				if(!sdofkRef.equals("")){
					String[] sdoDiv = getSdoAndDiv(sdofkRef);
					sdo         = sdoDiv[0];
					division    = sdoDiv[1];
				}
				subSaDetailsLineElement.put(STRUCTURE.list_SUB_SA.DIV_CHAR_VAL,division);
				subSaDetailsLineElement.put(STRUCTURE.list_SUB_SA.SDO_CHAR_VAL,sdo);

			}

			ServiceAgreementServicePoints saSPs = sa.getServicePoints();
			for (ServiceAgreementServicePoint saSP : saSPs) {
				ServicePoint sp = saSP.getServicePoint();
				logger.info(saSP.getServiceAgreement()+"ServicePoint:"+sp);
				// Unlike the master row, GEO_VAL is always written here, with NA when the point
				// has no start meter read.
				String mtrSerial = "NA";
				if(saSP.getStartMeterReadId()!= null){
					mtrSerial = getMeterSerialNumber(saSP);
				}
				subSaDetailsLineElement.put(STRUCTURE.list_SUB_SA.GEO_VAL, mtrSerial);
				String meterType = "NA";
				if (saSP.getStartMeterReadId() != null) {
					meterType = saSP.getStartMeterReadId().getEntity().getMeterConfiguration().getMeter().getMeterType().getId().getIdValue();
				}
				subSaDetailsLineElement.put(STRUCTURE.list_SUB_SA.MTR_TYPE_CD, meterType);
				subSaDetailsLineElement.put(STRUCTURE.list_SUB_SA.SP_STATUS, sp.getServicePointSourceStatus().getLookupValue().fetchLanguageDescription());
				if(notNull(sp.getDisconnectLocationId()))
					subSaDetailsLineElement.put(STRUCTURE.list_SA_DETAILS.DISCON_LOC_CD, sp.getDisconnectLocationId().getIdValue());
			}// End of Service Agreement SPs for Loop




		}//End of For Service agreement saList
		logger.info("*** End TimeStamp- getSUBSADetails() ***"+getSystemDateTime().getTime());

	}

	/**
	 * Follows the start meter read to its meter configuration, re-fetches that configuration by
	 * id, and returns its meter's serial number; callers check that a start read exists before
	 * calling.
	 */
	private String getMeterSerialNumber(ServiceAgreementServicePoint saSP) {

		String mtrSrlNo = "NA";

		MeterConfiguration meterConfId = saSP.getStartMeterReadId().getEntity().getMeterConfiguration();
		mtrSrlNo = meterConfId.getId().getEntity().getMeter().getSerialNumber();
		return mtrSrlNo;

	}




	/**
	 * Resolves office names through two service-point hops. The SDO key is a service point id
	 * whose premise's first address line is the SDO name; that point's first DIV characteristic
	 * holds a second service point id, whose premise's first address line is the division name and
	 * whose id is returned as the division code. Example: key SP1, SP1's premise line 'Office A',
	 * SP1's DIV key SP2, SP2's premise line 'Division B' gives {Office A, Division B, SP2};
	 * without a DIV characteristic the last two stay NA.
	 */
	private String[] getSdoAndDiv(String sdofkRef){
		logger.info("*** Start TimeStamp- getSdoAndDiv() ***"+getSystemDateTime().getTime());
		String[] sdoAndDiv = {"NA","NA","NA"};
		ServicePoint_Id spId = new ServicePoint_Id(sdofkRef);
		sdoAndDiv[0] = spId.getEntity().getPremise().getAddress1();

		String divfkRef="";
		Iterator iterator = spId.getEntity().getCharacteristics().asSet().iterator();
		while (iterator.hasNext()){
			ServicePointCharacteristic spChar = (ServicePointCharacteristic) iterator.next();
			// Exact, case-sensitive match after trim, unlike the case-insensitive SDO match in the
			// callers; the loop stops at the first DIV found.
			if(spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(DIV)){
				divfkRef = spChar.getCharacteristicValueForeignKey1();
				break;
			}
		}
		if(!divfkRef.equals("")){
			// The key is trimmed for the lookup but returned untrimmed as the division code.
			spId = new ServicePoint_Id(divfkRef.trim());
			sdoAndDiv[1] = spId.getEntity().getPremise().getAddress1();
			sdoAndDiv[2] = divfkRef;
		}
		logger.info("*** End TimeStamp- getSdoAndDiv() ***"+getSystemDateTime().getTime());
		return sdoAndDiv;
	}


	//Get the manufacturer code of the installed meter

	private String getMtrTypeCd(String acctId)
	{
		// Joins the account's agreements to their service points, the meter history rows with no
		// removal time, their configurations and meters, and returns the manufacturer code of the
		// first row. The query has no ORDER BY, so with several installed meters the query does
		// not fix which code comes back; null when no meter is installed.
		String mfCd= null;
		PreparedStatement preparedStatement = null;
		StringBuilder sb = new StringBuilder();

		sb.append(" SELECT MTR.MTR_ID MTR_ID, MTR.MTR_TYPE_CD MTR_TYPE_CD ,MTR.MFG_CD MFG_CD FROM CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST , CI_MTR_CONFIG MTRCFG  , CI_MTR MTR WHERE ");
		sb.append(" SA.ACCT_ID = :acctId ");
		sb.append("AND SA.SA_ID = SASP.SA_ID ");
		sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
		sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
		sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
		sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");



		preparedStatement = createPreparedStatement(sb.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");
		SQLResultRow sqlResultRow = preparedStatement.firstRow();

		if(notNull(sqlResultRow)){
			mfCd = sqlResultRow.getString("MFG_CD");
		}

		return mfCd;
	}


	/**
	 * Returns the search value of the agreement's CMHRUSTY characteristic with the latest
	 * effective date, or null when it has none; getAccountDetails treats null like postpaid.
	 */
	private String getSaCharVal(String saId){

		String usagesTypCharVal =  null;
		PreparedStatement prestmnt = null;
		String query = "SELECT SRCH_CHAR_VAL from CI_SA_CHAR WHERE SA_ID = :saId and CHAR_TYPE_CD ='CMHRUSTY' ORDER BY EFFDT DESC " ;
		prestmnt = createPreparedStatement(query);
		prestmnt.bindString("saId", saId, "SA_ID");
		SQLResultRow sqlResultRow = prestmnt.firstRow();

		if (notNull(sqlResultRow)) {
			usagesTypCharVal = sqlResultRow.getString("SRCH_CHAR_VAL");
		}

		return usagesTypCharVal;
	}



	/**
	 * Walks the account's agreements newest start date first, keeping those of service type E
	 * whose type has the given characteristic set to Y. Each such agreement becomes the candidate,
	 * and the walk stops at the first one that is active. Example: newest eligible stopped, next
	 * eligible active gives the active one; with no active eligible agreement the loop ends on the
	 * oldest eligible one. Returns null when none qualifies.
	 */
	private ServiceAgreement_Id getMasterSA (Account_Id accId , CharacteristicType  masterSA){

		ServiceAgreement_Id saId                	= null ;
		ServiceAgreement_Id eligibleSAId        = null ;
		int count = 0;
		String serviceType= null;



		Query saQuery 								= createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", accId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", -1); // latest start date first

		if(saQuery.listSize() > 0){
			List<QueryResultRow> rows = saQuery.list();
			for(QueryResultRow row : rows){

				saId 		= (ServiceAgreement_Id)row.get("sa_id");
				serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();

				if("E".equalsIgnoreCase(serviceType))
				{
					if(isValidSAType(saId,masterSA)){
						eligibleSAId = saId ;
						if(saId.getEntity().getStatus().isActive()){
							count++ ;
							break;
						}
					}
				}
			}

		}
		return eligibleSAId;
	}



	/**
	 * True when the agreement type has a characteristic of the given type whose trimmed value is Y
	 * in either case; the first match ends the scan.
	 */
	private Boolean isValidSAType(ServiceAgreement_Id saId,CharacteristicType charType){


		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator();

		while (saTypeCharItr.hasNext()) {

			ServiceAgreementTypeCharacteristic saTypeChar = saTypeCharItr.next();

			if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim()) && saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y") ){

				return true;
			}
		}

		return false;

	}

	/**
	 * Returns the newest-started agreement of the account that is not a sub-agreement, has service
	 * type E, a type code not starting with P, and a status flag other than 10 or 70; null when
	 * none fits.
	 */
	private ServiceAgreement_Id getMasterElectricSA( Account_Id account_Id) {

		ServiceAgreement_Id masterSaId = null;
		String saIdStr = null;

		PreparedStatement mSa = createPreparedStatement("select sa.sa_id from ci_sa sa ,ci_sa_type saType "
				+ "where  sa.sa_type_cd=satype.sa_type_cd and sa.acct_id =:acct and sa.sa_type_cd not like 'P%' and  satype.svc_type_cd='E' and satype.sub_sa_sw='N'  "
				+ "and sa.sa_status_flg not in ('10','70') "
				+ "order by sa.start_dt desc");
		mSa.bindId("acct", account_Id);
		if (notNull(mSa.firstRow())) {
			saIdStr = mSa.firstRow().getString("SA_ID").trim();
			masterSaId = new ServiceAgreement_Id(saIdStr);

		}

		logger.info("masterSaId= "+masterSaId);
		return masterSaId;
	}

	/**
	 * Loads every agreement of the account whose type code starts with P, in query order, and
	 * closes the statement before returning; the result is an empty list, not null, when none
	 * exist.
	 */
	private List<ServiceAgreement> checkIfPDSAExists(String acctId){
		logger.info("*** Inside- checkIfPDSAExists() ***");
		List<ServiceAgreement> PDSAList     =   new ArrayList<ServiceAgreement>();
		List<SQLResultRow> rowList = null;
		PreparedStatement getPDSAlist = null;
		getPDSAlist=createPreparedStatement("select sa.sa_id from ci_sa_type satype,ci_Sa sa  where  sa.acct_id= :acctId "+
				" and    satype.sa_type_cd=sa.sa_type_cd and sa.sa_type_cd like 'P%' ");
		getPDSAlist.bindString("acctId", acctId, "ACCT_ID");
		getPDSAlist.execute();
		rowList = getPDSAlist.list();
		if (rowList.size()>0) {
			for (SQLResultRow row : rowList) {
				String saStr = row.getString("SA_ID");
				ServiceAgreement_Id saId = new ServiceAgreement_Id(saStr);
				PDSAList.add(saId.getEntity());
			}
		}
		getPDSAlist.close();
		logger.info("*** Method end- checkIfPendingBrExists() ");
		return PDSAList;
	}

	/**
	 * Newest agreement id of the given type for the account by start date, or null; both arguments
	 * are trimmed before binding, so neither may be null.
	 */
	private String getSaId(String acctId, String saType) {

		String saId    =  null;
		PreparedStatement prestmnt = null;
		String query = "SELECT SA_ID from CI_SA WHERE ACCT_ID = :acctId and SA_TYPE_CD = :saType ORDER BY START_DT DESC " ;
		prestmnt = createPreparedStatement(query);
		prestmnt.bindString("acctId", acctId.trim(), "ACCT_ID");
		prestmnt.bindString("saType", saType.trim(), "SA_TYPE_CD");
		SQLResultRow sqlResultRow = prestmnt.firstRow();

		if (notNull(sqlResultRow)) {
			saId = sqlResultRow.getString("SA_ID");

		}

		return saId;
	}


	/**
	 * Calls the CM-GETPAYOFF business service for one agreement and reads payOffAmount from each
	 * results element, flipping its sign; the last element that has the amount wins. Example: a
	 * payoff of -500 becomes 500. Returns zero when no element carries the amount.
	 */
	private BigDecimal getSaAmnt(String saId) {

		BigDecimal saAmnt      =  BigDecimal.ZERO;

		//Using DOM4j
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("CM-GETPAYOFF");
		root.addElement("saId").addText(saId.trim());

		Document result = BusinessServiceDispatcher.execute(request);
		Element rootResult = result.getRootElement();
		logger.info("getSaAmnt response =  "+rootResult.asXML());
		List elementList = rootResult.elements("results");
		Iterator itr = elementList.iterator();
		while(itr.hasNext()) {

			Element listElement = (Element)itr.next();
			if (notNull(listElement.element("payOffAmount"))) {
				saAmnt = new BigDecimal(listElement.element("payOffAmount").getData().toString()).negate();


			}

		}

		return saAmnt;

	}

	/**
	 * Renders the filled response as a logs text block. Scalar values are read from the root
	 * argument, while the lists come from the rootElement field and are serialized by the XStream
	 * helpers; Money keys are written through getAmount, so each of them must be present in root.
	 */
	private String getAcctCLOB(String acctId, DataElement root) {
		String acctCLOB         =   null;
		String phoneListAsXML   =   null;
		String billingAddressListAsXML = null;
		String premiseAddressListAsXML = null;
		String premiseAltAddressListAsXML = null;
		String parmListAsXML = null;
		String saDetailsListAsXML = null;
		String subSAListAsXML = null;


		phoneList = rootElement.getList(STRUCTURE.list_PHONENUMTYP.name);
		billingAddressList = rootElement.getList(STRUCTURE.list_BILLING_ADDR.name);
		premiseAddressList = rootElement.getList(STRUCTURE.list_PREMISE_ADDR.name);
		premiseAltAddressList = rootElement.getList(STRUCTURE.list_PREMISE_ALT_ADDR.name);
		parmList = rootElement.getList(STRUCTURE.list_PARAM_LIST.name);
		saDetailsList = rootElement.getList(STRUCTURE.list_SA_DETAILS.name);
		subSAList =  rootElement.getList(STRUCTURE.list_SUB_SA.name);


		if(notNull(phoneList)) {
			phoneListAsXML = getPhoneListXML (phoneList );
		}
		if(notNull(billingAddressList)) {
			billingAddressListAsXML = getBillingAddressListXML(billingAddressList);
		}
		if(notNull(premiseAddressList)) {
			premiseAddressListAsXML = getPremiseAddressListXML(premiseAddressList);

		}
		if(notNull(premiseAltAddressList)) {
			premiseAltAddressListAsXML = getPremiseAltAddressListXML(premiseAltAddressList);
		}
		if(notNull(parmList)) {
			parmListAsXML = getParamListXML(parmList);

		}

		if(notNull(saDetailsList)) {
			saDetailsListAsXML = getSaDetailsListXML(saDetailsList);

		}
		if(notNull(subSAList)) {
			subSAListAsXML = getSubSAListXML(subSAList);
		}

		// List blocks sit between the scalar tags in a fixed order, each followed by a newline,
		// and the two ACD payoff amounts close the block.
		acctCLOB = "<logs>\n"+
				"  <dnd>"+root.get(STRUCTURE.DND_FLAG).trim()+"</dnd>\n"+
				"  <isApdrp>"+root.get(STRUCTURE.IS_APDRP_CUST).trim()+"</isApdrp>\n"+
				"  <accountId>"+acctId.trim()+"</accountId>\n"+
				"  <user>"+root.get(STRUCTURE.USER_ID).trim()+"</user>\n"+
				"  <billFormatType>"+root.get(STRUCTURE.BILL_FORMAT_TYPE)+"</billFormatType>\n"+
				"  <personName>"+root.get(STRUCTURE.ENTITY_NAME).trim()+"</personName>\n"+
				"  <accountInfo>"+root.get(STRUCTURE.ACCT_INFO).trim()+"</accountInfo>\n"+
				"  <sopAmnt>"+root.get(STRUCTURE.SOPAMT).getAmount()+"</sopAmnt>\n"+
				"  <mtaxAmnt>"+root.get(STRUCTURE.MTAXAMT).getAmount()+"</mtaxAmnt>\n"+
				"  <edAmnt>"+root.get(STRUCTURE.EDAMT).getAmount()+"</edAmnt>\n"+
				"  <lpscAmnt>"+root.get(STRUCTURE.LPSCAMT).getAmount()+"</lpscAmnt>\n"+
				"  <fcAmnt>"+root.get(STRUCTURE.FCAMT).getAmount()+"</fcAmnt>\n"+
				"  <acdEAmnt>"+root.get(STRUCTURE.ACD_EAMT).getAmount()+"</acdEAmnt>\n"+
				"  <mtSEAmnt>"+root.get(STRUCTURE.MT_S_EAMT).getAmount()+"</mtSEAmnt>\n"+
				"  <estEAmnt>"+root.get(STRUCTURE.EST_EAMT).getAmount()+"</estEAmnt>\n"+
				"  <fsaAmnt>"+root.get(STRUCTURE.FSAAMT).getAmount()+"</fsaAmnt>\n"+
				"  <excAmnt>"+root.get(STRUCTURE.EXCAMT).getAmount()+"</excAmnt>\n"+
				"  <dueDate>"+root.get(STRUCTURE.DUE_DT)+"</dueDate>\n"+
				"  <billAmount>"+root.get(STRUCTURE.BILL_AMT).getAmount()+"</billAmount>\n"+
				"  <lpsAmt>"+root.get(STRUCTURE.LPS_AMT)+"</lpsAmt>\n"+
				"  <billTotal>"+root.get(STRUCTURE.BILL_TOTAL).getAmount()+"</billTotal>\n"+
				"  <DISCOM>"+root.get(STRUCTURE.CIS_DIVISION).trim()+"</DISCOM>\n"+
				"  <personId>"+ root.get(STRUCTURE.PER_ID).trim()+"</personId>\n"+
				"  <fathersName>"+root.get(STRUCTURE.CM_FATHER_NAME).trim()+"</fathersName>\n"+
				"  <consumerType>"+root.get(STRUCTURE.CM_CONSUMER_TYPE).trim()+"</consumerType>\n"+
				"  <connType>"+root.get(STRUCTURE.CONN_TYPE).trim()+"</connType>\n"+
				"  <customerClass>"+root.get(STRUCTURE.CUST_CL_CD).trim()+"</customerClass>\n"+
				"  <billRouteType>"+root.get(STRUCTURE.BILL_RTE_TYPE_CD).trim()+"</billRouteType>\n"+
				"  <emailId>"+root.get(STRUCTURE.EMAILID).trim()+"</emailId>\n"+
				"  <securityDeposit>"+root.get(STRUCTURE.TOT_TO_BILL_AMT)+"</securityDeposit>\n"+
				"  <typeOfConnection>"+root.get(STRUCTURE.TYP_CONN_CHAR_VAL).trim()+"</typeOfConnection>\n"+
				phoneListAsXML+
				"\n"+
				billingAddressListAsXML+
				"\n"+
				premiseAddressListAsXML+
				"\n"+
				parmListAsXML+
				"\n"+
				saDetailsListAsXML+
				"\n"+
				"  <acdESAAmnt>"+root.get(STRUCTURE.CM_ACD_E_PAYOFF_AMT).getAmount()+"</acdESAAmnt>\n"+
				"  <acdNESAAmnt>"+root.get(STRUCTURE.CM_ACD_NE_PAYOFF_AMT).getAmount()+"</acdNESAAmnt>\n"+
				"</logs>";

		return acctCLOB;
	}

	/**
	 * Holder for one phone entry; XStream writes its two fields as child elements named after the
	 * fields.
	 */
	class PhoneListRow{
		String phonetype;
		String phoneNumber;

		public String getPhoneNumber() {
			return phoneNumber;
		}
		public void setPhoneNumber(String phoneNumber) {
			this.phoneNumber = phoneNumber;
		}
		public String getPhonetype() {
			return phonetype;
		}
		public void setPhonetype(String phonetype) {
			this.phonetype = phonetype;
		}

	}
	/**
	 * Holder for one billing-address entry, serialized by getBillingAddressListXML; its country
	 * field carries the county value copied in getAllAddress.
	 */
	class BillingAddressListRow{
		String address1;
		String address2;
		String address3;
		String address4;
		String city;
		String country;
		String postal;

		public String getAddress1() {
			return address1;
		}

		public void setAddress1(String address1) {
			this.address1 = address1;
		}

		public String getAddress2() {
			return address2;
		}

		public void setAddress2(String address2) {
			this.address2 = address2;
		}

		public String getAddress3() {
			return address3;
		}

		public void setAddress3(String address3) {
			this.address3 = address3;
		}

		public String getAddress4() {
			return address4;
		}

		public void setAddress4(String address4) {
			this.address4 = address4;
		}

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public String getCountry() {
			return country;
		}

		public void setCountry(String country) {
			this.country = country;
		}

		public String getPostal() {
			return postal;
		}

		public void setPostal(String postal) {
			this.postal = postal;
		}



	}

	/**
	 * Same shape as BillingAddressListRow, for the premise address entry.
	 */
	class PremiseAddressListRow{
		String address1;
		String address2;
		String address3;
		String address4;
		String city;
		String country;
		String postal;

		public String getAddress1() {
			return address1;
		}

		public void setAddress1(String address1) {
			this.address1 = address1;
		}

		public String getAddress2() {
			return address2;
		}

		public void setAddress2(String address2) {
			this.address2 = address2;
		}

		public String getAddress3() {
			return address3;
		}

		public void setAddress3(String address3) {
			this.address3 = address3;
		}

		public String getAddress4() {
			return address4;
		}

		public void setAddress4(String address4) {
			this.address4 = address4;
		}

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public String getCountry() {
			return country;
		}

		public void setCountry(String country) {
			this.country = country;
		}

		public String getPostal() {
			return postal;
		}

		public void setPostal(String postal) {
			this.postal = postal;
		}



	}

	/**
	 * Same shape again, for the alternate premise address entries.
	 */
	class PremiseAltAddressListRow{
		String address1;
		String address2;
		String address3;
		String address4;
		String city;
		String country;
		String postal;

		public String getAddress1() {
			return address1;
		}

		public void setAddress1(String address1) {
			this.address1 = address1;
		}

		public String getAddress2() {
			return address2;
		}

		public void setAddress2(String address2) {
			this.address2 = address2;
		}

		public String getAddress3() {
			return address3;
		}

		public void setAddress3(String address3) {
			this.address3 = address3;
		}

		public String getAddress4() {
			return address4;
		}

		public void setAddress4(String address4) {
			this.address4 = address4;
		}

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public String getCountry() {
			return country;
		}

		public void setCountry(String country) {
			this.country = country;
		}

		public String getPostal() {
			return postal;
		}

		public void setPostal(String postal) {
			this.postal = postal;
		}



	}
	/**
	 * Name/value pair taken from the PARAM_LIST rows built in getParamList.
	 */
	class ParamListRow{
		String paramName;
		String paramVal;

		public String getParamName() {
			return paramName;
		}

		public void setParamName(String paramName) {
			this.paramName = paramName;
		}

		public String getParamVal() {
			return paramVal;
		}

		public void setParamVal(String paramVal) {
			this.paramVal = paramVal;
		}

	}
	/**
	 * One SA_DETAILS row as strings; the three load fields hold the toString form of the stored
	 * decimals and mtrSrlNo holds GEO_VAL.
	 */
	class SaDetailsListRow{
		String sAType;
		String serviceType;
		String meterType;
		String purposeOfSupply;
		String connectionStatus;
		String disconLocCd;
		String sanctionedLoadInBHP;
		String sanctionedLoadInKVA;
		String sanctionedLoadInKW;
		String division;
		String divisionCode;
		String sdo;
		String sdoCode;
		String mtrSrlNo;


		public String getConnectionStatus() {
			return connectionStatus;
		}
		public void setConnectionStatus(String connectionStatus) {
			this.connectionStatus = connectionStatus;
		}
		public String getDisconLocCd() {
			return disconLocCd;
		}
		public void setDisconLocCd(String disconLocCd) {
			this.disconLocCd = disconLocCd;
		}
		public String getDivision() {
			return division;
		}
		public void setDivision(String division) {
			this.division = division;
		}
		public String getDivisionCode() {
			return divisionCode;
		}
		public void setDivisionCode(String divisionCode) {
			this.divisionCode = divisionCode;
		}
		public String getMeterType() {
			return meterType;
		}
		public void setMeterType(String meterType) {
			this.meterType = meterType;
		}
		public String getMtrSrlNo() {
			return mtrSrlNo;
		}

		public void setMtrSrlNo(String mtrSrlNo) {
			this.mtrSrlNo = mtrSrlNo;
		}

		public String getPurposeOfSupply() {
			return purposeOfSupply;
		}
		public void setPurposeOfSupply(String purposeOfSupply) {
			this.purposeOfSupply = purposeOfSupply;
		}
		public String getSanctionedLoadInBHP() {
			return sanctionedLoadInBHP;
		}
		public void setSanctionedLoadInBHP(String sanctionedLoadInBHP) {
			this.sanctionedLoadInBHP = sanctionedLoadInBHP;
		}
		public String getSanctionedLoadInKVA() {
			return sanctionedLoadInKVA;
		}
		public void setSanctionedLoadInKVA(String sanctionedLoadInKVA) {
			this.sanctionedLoadInKVA = sanctionedLoadInKVA;
		}
		public String getSanctionedLoadInKW() {
			return sanctionedLoadInKW;
		}
		public void setSanctionedLoadInKW(String sanctionedLoadInKW) {
			this.sanctionedLoadInKW = sanctionedLoadInKW;
		}
		public String getSAType() {
			return sAType;
		}
		public void setSAType(String type) {
			sAType = type;
		}
		public String getSdo() {
			return sdo;
		}
		public void setSdo(String sdo) {
			this.sdo = sdo;
		}
		public String getSdoCode() {
			return sdoCode;
		}
		public void setSdoCode(String sdoCode) {
			this.sdoCode = sdoCode;
		}
		public String getServiceType() {
			return serviceType;
		}
		public void setServiceType(String serviceType) {
			this.serviceType = serviceType;
		}


	}

	/**
	 * One SUB_SA row; cINValue receives GEO_VAL, which getSUBSADetails fills with the meter serial
	 * number or NA.
	 */
	class SubSAListRow{

		String sAType;
		String serviceType;
		String meterType;
		String purposeOfSupply;
		String connectionStatus;
		String disconLocCd;
		String division;
		String sDO;
		String cINValue;

		public String getCINValue() {
			return cINValue;
		}
		public void setCINValue(String value) {
			cINValue = value;
		}
		public String getConnectionStatus() {
			return connectionStatus;
		}
		public void setConnectionStatus(String connectionStatus) {
			this.connectionStatus = connectionStatus;
		}
		public String getDisconLocCd() {
			return disconLocCd;
		}
		public void setDisconLocCd(String disconLocCd) {
			this.disconLocCd = disconLocCd;
		}
		public String getDivision() {
			return division;
		}
		public void setDivision(String division) {
			this.division = division;
		}
		public String getMeterType() {
			return meterType;
		}
		public void setMeterType(String meterType) {
			this.meterType = meterType;
		}
		public String getPurposeOfSupply() {
			return purposeOfSupply;
		}
		public void setPurposeOfSupply(String purposeOfSupply) {
			this.purposeOfSupply = purposeOfSupply;
		}

		public String getSAType() {
			return sAType;
		}
		public void setSAType(String type) {
			sAType = type;
		}
		public String getSDO() {
			return sDO;
		}
		public void setSDO(String sDO) {
			this.sDO = sDO;
		}

		public String getServiceType() {
			return serviceType;
		}
		public void setServiceType(String serviceType) {
			this.serviceType = serviceType;
		}



	}
	/**
	 * Copies each phone entry into a PhoneListRow and serializes the list with XStream, each row
	 * element aliased as phone inside XStream's default list element.
	 */
	private String getPhoneListXML(ItemList<DataElement> list ) {
		Iterator phoneListIter =  list.iterator();
		ArrayList<PhoneListRow> phoneRowList = new ArrayList<PhoneListRow>();
		while(phoneListIter.hasNext()){
			PhoneListRow listRow =new PhoneListRow();
			DataElement listBody = (DataElement)phoneListIter.next();
			listRow.setPhonetype(listBody.get(STRUCTURE.list_PHONENUMTYP.PHONE_TYPE));
			listRow.setPhoneNumber(listBody.get(STRUCTURE.list_PHONENUMTYP.PHONE));
			phoneRowList.add(listRow);
		}
		XStream xstream = new XStream();
		xstream.alias("phone", PhoneListRow.class);
		return xstream.toXML(phoneRowList);
	}

	/**
	 * Same pattern for billing addresses, with row element billingAddress.
	 */
	private String getBillingAddressListXML(ItemList<DataElement> list) {
		Iterator billingAddressListIter =  list.iterator();
		ArrayList<BillingAddressListRow> billingAddressList = new ArrayList<BillingAddressListRow>();
		while(billingAddressListIter.hasNext()){
			BillingAddressListRow listRow =new BillingAddressListRow();
			DataElement listBody = (DataElement)billingAddressListIter.next();
			listRow.setAddress1(listBody.get(STRUCTURE.list_BILLING_ADDR.ADDRESS1));
			listRow.setAddress2(listBody.get(STRUCTURE.list_BILLING_ADDR.ADDRESS2));
			listRow.setAddress3(listBody.get(STRUCTURE.list_BILLING_ADDR.ADDRESS3));
			listRow.setAddress4(listBody.get(STRUCTURE.list_BILLING_ADDR.ADDRESS4));
			listRow.setCity(listBody.get(STRUCTURE.list_BILLING_ADDR.CITY));
			listRow.setCountry(listBody.get(STRUCTURE.list_BILLING_ADDR.COUNTRY));
			listRow.setPostal(listBody.get(STRUCTURE.list_BILLING_ADDR.POSTAL));
			billingAddressList.add(listRow);
		}
		XStream xstream = new XStream();
		xstream.alias("billingAddress", BillingAddressListRow.class);
		return xstream.toXML(billingAddressList);
	}

	/**
	 * Same pattern for the premise address, with row element premiseAddress.
	 */
	private String getPremiseAddressListXML(ItemList<DataElement> list) {
		Iterator premiseAddressListIter =  list.iterator();
		ArrayList<PremiseAddressListRow> premiseAddressRowList = new ArrayList<PremiseAddressListRow>();
		while(premiseAddressListIter.hasNext()){
			PremiseAddressListRow listRow =new PremiseAddressListRow();
			DataElement listBody = (DataElement)premiseAddressListIter.next();
			listRow.setAddress1(listBody.get(STRUCTURE.list_PREMISE_ADDR.ADDRESS1));
			listRow.setAddress2(listBody.get(STRUCTURE.list_PREMISE_ADDR.ADDRESS2));
			listRow.setAddress3(listBody.get(STRUCTURE.list_PREMISE_ADDR.ADDRESS3));
			listRow.setAddress4(listBody.get(STRUCTURE.list_PREMISE_ADDR.ADDRESS4));
			listRow.setCity(listBody.get(STRUCTURE.list_PREMISE_ADDR.CITY));
			listRow.setCountry(listBody.get(STRUCTURE.list_PREMISE_ADDR.COUNTRY));
			listRow.setPostal(listBody.get(STRUCTURE.list_PREMISE_ADDR.POSTAL));
			premiseAddressRowList.add(listRow);
		}
		XStream xstream = new XStream();
		xstream.alias("premiseAddress", PremiseAddressListRow.class);
		return xstream.toXML(premiseAddressRowList);
	}

	/**
	 * Same pattern for alternate premise addresses, with row element premiseAltAddress.
	 */
	private String getPremiseAltAddressListXML(ItemList<DataElement> list) {
		Iterator premiseAltAddressListIter =  list.iterator();
		ArrayList<PremiseAltAddressListRow> premiseAltAddressRowList = new ArrayList<PremiseAltAddressListRow>();
		while(premiseAltAddressListIter.hasNext()){
			PremiseAltAddressListRow listRow =new PremiseAltAddressListRow();
			DataElement listBody = (DataElement)premiseAltAddressListIter.next();
			listRow.setAddress1(listBody.get(STRUCTURE.list_PREMISE_ALT_ADDR.ADDRESS1));
			listRow.setAddress2(listBody.get(STRUCTURE.list_PREMISE_ALT_ADDR.ADDRESS2));
			listRow.setAddress3(listBody.get(STRUCTURE.list_PREMISE_ALT_ADDR.ADDRESS3));
			listRow.setAddress4(listBody.get(STRUCTURE.list_PREMISE_ALT_ADDR.ADDRESS4));
			listRow.setCity(listBody.get(STRUCTURE.list_PREMISE_ALT_ADDR.CITY));
			listRow.setCountry(listBody.get(STRUCTURE.list_PREMISE_ALT_ADDR.COUNTRY));
			listRow.setPostal(listBody.get(STRUCTURE.list_PREMISE_ALT_ADDR.POSTAL));
			premiseAltAddressRowList.add(listRow);
		}
		XStream xstream = new XStream();
		xstream.alias("premiseAltAddress", PremiseAltAddressListRow.class);
		return xstream.toXML(premiseAltAddressRowList);
	}

	/**
	 * Same pattern for parameters, with row element paramList.
	 */
	private String getParamListXML(ItemList<DataElement> list) {
		Iterator paramListIter =  list.iterator();
		ArrayList<ParamListRow> paramRowList = new ArrayList<ParamListRow>();
		while(paramListIter.hasNext()){
			ParamListRow listRow =new ParamListRow();
			DataElement listBody = (DataElement)paramListIter.next();
			listRow.setParamName(listBody.get(STRUCTURE.list_PARAM_LIST.PARAM_NAME));
			listRow.setParamVal(listBody.get(STRUCTURE.list_PARAM_LIST.PARAM_VAL));
			paramRowList.add(listRow);
		}
		XStream xstream = new XStream();
		xstream.alias("paramList", ParamListRow.class);
		return xstream.toXML(paramRowList);
	}

	/**
	 * toString is called on the three load values, so each SA_DETAILS row must carry SANCLDBHP,
	 * SANCLDKVA and SANCLDKW.
	 */
	private String getSaDetailsListXML(ItemList<DataElement> list) {
		Iterator saDetailsListIter =  list.iterator();
		ArrayList<SaDetailsListRow> saDetailsRowList = new ArrayList<SaDetailsListRow>();
		while(saDetailsListIter.hasNext()){
			SaDetailsListRow listRow =new SaDetailsListRow();
			DataElement listBody = (DataElement)saDetailsListIter.next();
			listRow.setSAType(listBody.get(STRUCTURE.list_SA_DETAILS.SA_TYPE_CD));
			listRow.setServiceType(listBody.get(STRUCTURE.list_SA_DETAILS.SERVICE_TYPE));
			listRow.setMeterType(listBody.get(STRUCTURE.list_SA_DETAILS.MTR_TYPE_CD));
			listRow.setPurposeOfSupply(listBody.get(STRUCTURE.list_SA_DETAILS.PUR_SUP_CHAR_VAL));
			listRow.setConnectionStatus(listBody.get(STRUCTURE.list_SA_DETAILS.SP_STATUS));
			listRow.setDisconLocCd(listBody.get(STRUCTURE.list_SA_DETAILS.DISCON_LOC_CD));
			listRow.setSanctionedLoadInBHP(listBody.get(STRUCTURE.list_SA_DETAILS.SANCLDBHP).toString());
			listRow.setSanctionedLoadInKVA(listBody.get(STRUCTURE.list_SA_DETAILS.SANCLDKVA).toString());
			listRow.setSanctionedLoadInKW(listBody.get(STRUCTURE.list_SA_DETAILS.SANCLDKW).toString());
			listRow.setDivision(listBody.get(STRUCTURE.list_SA_DETAILS.DIV_CHAR_VAL));
			listRow.setDivisionCode(listBody.get(STRUCTURE.list_SA_DETAILS.DIV_CODE));
			listRow.setSdo(listBody.get(STRUCTURE.list_SA_DETAILS.SDO_CHAR_VAL));
			listRow.setSdoCode(listBody.get(STRUCTURE.list_SA_DETAILS.SDO_CODE));
			listRow.setMtrSrlNo(listBody.get(STRUCTURE.list_SA_DETAILS.GEO_VAL));

			saDetailsRowList.add(listRow);
		}
		XStream xstream = new XStream();
		xstream.alias("saDetails", SaDetailsListRow.class);
		return xstream.toXML(saDetailsRowList);
	}

	/**
	 * Same pattern for sub-agreements, with row element subSA.
	 */
	private String getSubSAListXML(ItemList<DataElement> list) {
		Iterator subSAListIter =  list.iterator();
		ArrayList<SubSAListRow> subSARowList = new ArrayList<SubSAListRow>();
		while(subSAListIter.hasNext()){
			SubSAListRow listRow =new SubSAListRow();
			DataElement listBody = (DataElement)subSAListIter.next();
			listRow.setSAType(listBody.get(STRUCTURE.list_SUB_SA.SA_TYPE_CD));
			listRow.setServiceType(listBody.get(STRUCTURE.list_SUB_SA.SERVICE_TYPE));
			listRow.setMeterType(listBody.get(STRUCTURE.list_SUB_SA.MTR_TYPE_CD));
			listRow.setPurposeOfSupply(listBody.get(STRUCTURE.list_SUB_SA.PUR_SUP_CHAR_VAL));
			listRow.setConnectionStatus(listBody.get(STRUCTURE.list_SUB_SA.SP_STATUS));
			listRow.setDisconLocCd(listBody.get(STRUCTURE.list_SUB_SA.DISCON_LOC_CD));
			listRow.setDivision(listBody.get(STRUCTURE.list_SUB_SA.DIV_CHAR_VAL));
			listRow.setSDO(listBody.get(STRUCTURE.list_SUB_SA.SDO_CHAR_VAL));
			listRow.setCINValue(listBody.get(STRUCTURE.list_SUB_SA.GEO_VAL));
			subSARowList.add(listRow);
		}
		XStream xstream = new XStream();
		xstream.alias("subSA", SubSAListRow.class);
		return xstream.toXML(subSARowList);
	}

	//Arrear TDS / TCS adjustment
	public Money getTDSTCSledger(Account account, Money arrearSopAmnt) {
		// Reads the CM_TDS_TCS_LEDGER_F table function in FETCHCONSINFO mode for the account and
		// adjusts the arrear SOP amount. It changes only when a row exists and BYPASS_FLG is N: a
		// TDS flag subtracts the amount and records TDS_AMT, a TCS flag records TCS_AMT and leaves
		// the arrear as it is. Example: arrear 1000 with TDS 50 gives 950; with TCS 50 it stays
		// 1000.
		logger.info("getTDSTCSledger("+account+","+arrearSopAmnt+")");

		String BypassFlg    =  null;
		String tdstcsFlg    =  null;
		String tdstcs       =  null;
		Money tdstcsAmt     =  Money.ZERO;
		PreparedStatement prestmnt = null;
		String query = "SELECT EXCP_FLG, EXCP_MSG, BYPASS_FLG, TDS_TCS_FLG, TDS_TCS_AMT"+
				"  FROM TABLE(CISADM.CM_APP_SERVICE.CM_TDS_TCS_LEDGER_F('FETCHCONSINFO','',:ACCT_ID)) ";
		prestmnt = createPreparedStatement(query);
		prestmnt.bindId("ACCT_ID",account.getId());
		SQLResultRow sqlResultRow = prestmnt.firstRow();

		if (notNull(sqlResultRow)) {
			BypassFlg = sqlResultRow.getString("BYPASS_FLG");
			tdstcsFlg = sqlResultRow.getString("TDS_TCS_FLG");
			// A null TDS_TCS_AMT keeps tdstcs null, which becomes a zero amount below.
			tdstcs = notNull(sqlResultRow.get("TDS_TCS_AMT"))?sqlResultRow.get("TDS_TCS_AMT").toString():tdstcs;

			logger.info("BypassFlg/tdstcsFlg/tdstcs = "+BypassFlg+"/"+tdstcsFlg+"/"+tdstcs);

			// When a row is returned, BYPASS_FLG has to be non-null, since it is trimmed directly.
			if("N".equalsIgnoreCase(BypassFlg.trim())){
				tdstcsAmt = notNull(tdstcs)?new Money(new BigDecimal(tdstcs),currency_Id):Money.ZERO;
				logger.info("*** tdstcsAmt = "+tdstcsAmt);
				if(notNull(tdstcsFlg)){
				    if("TDS".equalsIgnoreCase(tdstcsFlg.trim())){
				    	arrearSopAmnt = arrearSopAmnt.add(tdstcsAmt.negate());
				    	rootElement.put(STRUCTURE.TDS_AMT,  tdstcsAmt);
				    }else if("TCS".equalsIgnoreCase(tdstcsFlg.trim())){
					    rootElement.put(STRUCTURE.TCS_AMT,  tdstcsAmt);
				    }
				}
			}
		}

		logger.info("*** arrearSopAmnt = "+arrearSopAmnt);
		return arrearSopAmnt;
	}

	/**
	 * Reads RECHARGE_AMOUNT for the agency from WalletMaster; with no row it records 'Not a valid
	 * agency Id.' as ERROR_MSG and returns zero.
	 */
	public BigDecimal getRechargeAmt(String agencyId) {

		logger.info(" *** Into getRechargeAmt() = " + agencyId);
		String rechargeAmt = null;
		BigDecimal rechargeAmount = BigDecimal.ZERO;

		StringBuilder query = new StringBuilder();
		query.append(" select RECHARGE_AMOUNT from WalletMaster where AGENCY_ID=:agencyId ");
		PreparedStatement prepStament = createPreparedStatement(query.toString());
		prepStament.bindString("agencyId", agencyId, "AGENCY_ID"); // matching the column name
		prepStament.execute();
		SQLResultRow row = prepStament.firstRow();

		if (notNull(row)) {
			rechargeAmt = row.get("RECHARGE_AMOUNT").toString();
			logger.info(" *** getRechargeAmt = " + rechargeAmount);
			rechargeAmount = new BigDecimal(rechargeAmt);
		}else {
			rootElement.put(STRUCTURE.ERROR_MSG, "Not a valid agency Id.");
		}

		return rechargeAmount;

	}
	// Compares the agency recharge amount with the account balance; if it is not greater, returns false.
	public Boolean needToshowInfo(Account account,BigInteger agencyId) {

		// Info is shown only when the recharge amount is strictly greater than the current
		// balance. Example: recharge 500 against balance 300 shows and writes ACCT_INFO; 300
		// against 300 does not. An unknown agency gives recharge zero, so info still shows when
		// the balance is below zero and the ERROR_MSG from getRechargeAmt stays; otherwise the
		// refusal message here replaces it.
		Boolean showInfo = true;
		CmDispAmtForPaymentHr_Impl accdue = new CmDispAmtForPaymentHr_Impl();
		BigDecimal acctInfo = accdue.getAccountCurrentBalance(account.getId());
		logger.info("***acctInfo Amount***"+acctInfo);

		BigDecimal rechargeAmt = getRechargeAmt(agencyId.toString());
		logger.info("****RechargeAmt****"+rechargeAmt);

		if (rechargeAmt.compareTo(acctInfo) > 0){
			rootElement.put(STRUCTURE.ACCT_INFO,acctInfo+""); //account balance
			showInfo = true;
		}else{
			rootElement.put(STRUCTURE.ERROR_MSG,"Information can't be shown,reasons against account Id"
					+account.getId().getIdValue() + " Possible Reason: Agency Recharge amount is not sufficient or Agency is not valid.");
			showInfo = false;
		}

		return showInfo;
	}






}
