/*
 * Collects account, person, premise, service agreement and service point data for one to-do case
 * and sends it as a SOAP new-connection request to one of two external systems. invoke() runs the
 * gathering steps in a fixed order. Each step fills instance fields that the two message builders
 * read later, so an instance holds the state of one case run. Case characteristics are read after
 * the account so that an NACCTID value can replace the account number. After a successful send
 * guard, the outbound message id and a Y/N acknowledgement from the reply are written back to the
 * case as characteristics through the CMUPDCASEBS business service.
 */
package com.norritec.cm.domain.newConnection;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.context.HostSettings;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristics;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonIds;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristics;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocations;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;

/**
 * Settings such as the external system, outbound message BO and type, real-time flag and request
 * characteristic type come from getters not defined here. The case comes from setCase. Only invoke
 * does work; the other interface methods are empty or return null.
 */
public class CmUpdGisAc_Impl extends CmUpdGisAc_Gen implements EnterStatusAlgorithmSpot{
	Logger logger = LoggerFactory.getLogger(CmUpdGisAc_Impl.class);
	/**
	 * Set by setCase and read by every step of invoke for its account, person, premise, id and
	 * characteristics, so setCase must be called before invoke.
	 */
	ToDoCase tdCase;
	/**
	 * Created anew at the start of each invoke, before caseCharacteristic, which uses it to check
	 * the new-heir characteristic on the case type.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;
	//MAIN
	private String accountNo = null;
	/**
	 * Division id of the case's account, trimmed. It is one of the six values that must be
	 * non-blank before either web service is called.
	 */
	private String discom = "";
	/**
	 * Date part of the process date-time as text, sent as ConfigurationChangeDate.
	 */
	private String configChangeDate = null;
	private String tarrifCat = "";
	/**
	 * Credentials placed in the WS-Security UsernameToken of both messages. They are read from
	 * host settings when the object is built and default to an empty string when the setting is
	 * absent.
	 */
	private final String userName = HostSettings.get("gis.ws.user", "");
	private final String password = HostSettings.get("gis.ws.password", "");

	//CommonInfoSystem:
	private Person person = null;
	private PersonIds personIds = null;
	/**
	 * Id value of the case's person, set in person().
	 */
	private String personId = null;
	private String customerName = "";
	private String custPanNo = "";
	private String fatherName = "";
	private String husbandName = "";
	private PersonCharacteristics personChar = null;

	/**
	 * Set in person(). Both message builders call getIdValue on it for CaseId, so person() must
	 * run before them.
	 */
	private ToDoCase_Id caseId = null;

	private String address1 = "";
	private String address2 = "";
	/**
	 * Number of the person's id whose type is KNO, compared ignoring case. It stays empty when the
	 * person has no such id.
	 */
	private String kno = "";

	PremiseCharacteristics premChar = null;

	/**
	 * Taken from the service point characteristic of type 1PH/3PH in fromMasterSAGetSP.
	 */
	private String supplyPhase = "";

	private String premiseId = "";
	
	//Input XMl:
	private String sanctionLoadKw = "";
	/**
	 * dtNo, poleNo and feeder first come from DTGIS, POLEGIS and FDRGIS case characteristics, and
	 * are filled from service point geographic locations only while still blank; dtNo and poleNo
	 * are required by the send guard.
	 */
	private String dtNo = "";
	private String poleNo = "";
	private String augment= "";
	private String outmsgId = "";
	/**
	 * Receives the account number read in account() when an NACCTID case characteristic replaces
	 * accountNo. It stays empty otherwise.
	 */
	private String oldAccountNo = "";
	private String adjAccount = "";
	private String division = "";
	/**
	 * NEW or UPDATE, derived from the INDF case characteristic. It stays empty when INDF is absent
	 * or holds another code, and then no message is sent.
	 */
	private String connectionStatus = "";
	/**
	 * Stays null until caseCharacteristic meets an INDF value of AC, ACLC or LC.
	 */
	private Bool newHeirType;
	private String YES = "Y";
	private String NO = "N";
	private boolean flag = false;
	private String feeder = "";
	/**
	 * Starts as null rather than empty, unlike the other GIS ids. It is filled from an SSGIS case
	 * characteristic or an SSGIS geographic location.
	 */
	private String substation;
	//CCBOnly
	private String emailId = "";
	/**
	 * YES or NO, as returned by getGovtEmp.
	 */
	private String govtEmployee = "";

	private String phone_no_ll = ""; //c1_per_phone_var					phone type - LANDLINE
	private String phone_no_mobile = ""; //c1_per_phone_var					phone type - MOB

	private String saLoadKW = "";// c1_contract_quantity_ var				contractQuantityType -SANCKW
	private String saLoadKVA = ""; //c1_contract_quantity_ var				contractQuantityType -SANCKVA
	private String saLoadBHP = ""; //c1_contract_quantity_ var			contractQuantityType -SANCBHP
	private String contractDemand = "" ; // c1_contract_terms_var				bill factor value -cd
	/**
	 * Combined loads computed in load() from the three sanctioned contract quantities, stored as
	 * text.
	 */
	private String totalLoadInKW = "";
	private String totalLoadInKVA = "";
	/**
	 * Language description of the chosen service agreement's service type.
	 */
	private String serviceType ="";

	private String deptEmployee ="";// c1_acct_char_var		characteristicType - EMPCLASS
	private String supplyType ="";// c1_sa_char_VAR		characteristicType - SUPPLYTY LT / HT

	/**
	 * Sent as BuildingID by callNAWS; cmCallWS writes an empty element instead.
	 */
	private String buildingId = "";
	/**
	 * Service agreement chosen by load(), then passed to fromMasterSA for contract terms and
	 * service points.
	 */
	private ServiceAgreement_Id serviceAgreementId = null;

	/* (non-Javadoc)
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase)
	 */
	@Override
	public void setCase(ToDoCase arg0) {
		// Stores the case that invoke and every step it calls will read.
		tdCase = arg0;
	}

	/* (non-Javadoc)
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#setNextCaseStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus)
	 */
	@Override
	public void setNextCaseStatus(CaseStatus arg0) {

	}

	/* (non-Javadoc)
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getNextCaseStatus()
	 */
	@Override
	public String getNextCaseStatus() {
		// No next status is computed here: the status setters are empty and these getters return
		// null.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getNextTransCondition()
	 */
	@Override
	public String getNextTransCondition() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#getShouldAutoTransition()
	 */
	@Override
	public Bool getShouldAutoTransition() {
		// Returns null, not a Bool value.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#setCaseOriginalStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus)
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	/* (non-Javadoc)
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot#invoke()
	 */
	@Override
	public void invoke()
	{
		logger.info("*** Start TimeStamp- invoke() ***"+getSystemDateTime().getTime());
		// Must exist before caseCharacteristic runs, because that step calls checkCharOnCaseType
		// on it.
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		// account() has to precede caseCharacteristic(): an NACCTID characteristic moves the
		// account number read here into oldAccountNo and replaces it.
		account();
		person();
		// load() picks the service agreement and fills the load, service type and supply type
		// fields. fromMasterSA then works on the same agreement.
		serviceAgreementId = load();
		premiseAdd(); // premise id, address lines and characteristics
		caseCharacteristic(); // values from the case characteristics
		fromMasterSA(serviceAgreementId); // All data From MASTER SA
		// Both tests use exact equals on different literals, so at most one of the two calls runs.
		// Any other external system value sends nothing.
		if(getExternalSystem().equals("CCBNANCEXTERNALSYSTEM")) //Start Naws For New Connection
		{
			callNAWS ();
		}
		if(getExternalSystem().equals("CCBNANEWCONNECTIONEXTERNALSYS")) //Start Normal Gis Call For New Connection
		{
			cmCallWS();
		}
		logger.info("*** Een TimeStamp- invoke() ***"+getSystemDateTime().getTime());
	}

	/**
	 * Pick all ACCOUNT related fields
	 */
	protected void account()
	{
		// The account id and its division id are both trimmed. discom holds the division, not the
		// account.
		accountNo =  tdCase.getAccountId().getIdValue().trim();
		discom = tdCase.getAccountId().getEntity().getDivisionId().getIdValue().trim();

		// Only the date portion of the process date-time is kept, via its toString form.
		configChangeDate = getProcessDateTime().getDate().toString(); 
		Account acct = tdCase.getAccountId().getEntity();
		// govtEmployee is derived from the collection class, while deptEmployee comes from the
		// EMPCLASS account characteristic.
		govtEmployee = getGovtEmp(acct).trim();
		deptEmployee = getAccountChar(acct, "EMPCLASS");
	}

		/**
		 * Walks the account's characteristics and returns the trimmed value of the one whose type
		 * id equals charType after trimming both. It returns an empty string when none match. When
		 * several match, the last one in set iteration order is kept.
		 */
		private String getAccountChar(Account acct, String charType){
		String charValue = "";
		for( Iterator i= acct.getCharacteristics().asSet().iterator(); i.hasNext(); )
		{
			AccountCharacteristic acChar = (AccountCharacteristic) i.next();
			if(acChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType.trim()))
			{
				charValue = acChar.getCharacteristicValue().trim();
			}
		}
		return charValue;

	}

	/**
	 * Returns YES when the account's trimmed collection class id is one of the four listed codes,
	 * compared case-sensitively. Otherwise it returns NO, including for a null account.
	 */
	private String getGovtEmp(Account acct){
		String charVal= "NO";
		if(acct != null && ( acct.fetchCollectionClass().getId().getIdValue().trim().equals("DV-GOV") || 
				acct.fetchCollectionClass().getId().getIdValue().trim().equals("MV-GOV") ||
				acct.fetchCollectionClass().getId().getIdValue().trim().equals("PV-GOV") ||
				acct.fetchCollectionClass().getId().getIdValue().trim().equals("PU-GOV"))) {

			charVal = "YES";
		}
		return charVal;

	}
	
		
	/**
	 * Returns the trimmed number of the person's phone whose type id matches charType. It returns
	 * an empty string when there is no such phone, and the last match wins if several exist.
	 */
	private String getPhoneNum(Person_Id personId, String charType){
		String phoneNum = "";
		for(Iterator i=	personId.getEntity().getPhones().asSet().iterator(); i.hasNext();)
		{
			PersonPhone ph = (PersonPhone)i.next();
			if(ph.getPhoneType().getId().getIdValue().trim().equals(charType.trim())){
				phoneNum = ph.getPhone().trim();  
			}
		}
		return phoneNum;


	}

	/**
	 * Chooses the service agreement for the case's account, derives the sanctioned and total loads
	 * from its contract quantities, and reads its service type and SUPPLYTY characteristic. It
	 * returns the chosen agreement id.
	 */
	protected ServiceAgreement_Id load()
	{
		ServiceAgreement serviceAgreement=null;
		ServiceAgreement_Id saId = null;
		// For CCBNANCEXTERNALSYSTEM, it takes the first agreement of the account whose service
		// type id is E, ignoring case. The query has no ordering, so with several such agreements
		// the pick follows the order the list returns.
		if(getExternalSystem().equals("CCBNANCEXTERNALSYSTEM"))
		{

			Query query = createQuery("from ServiceAgreement sa where sa.account=:accountId");
			query.bindEntity("accountId",(SimpleKeyedBusinessEntity) tdCase.getAccountId().getEntity());					
			Iterator saIterator= query.list().iterator();
			while (saIterator.hasNext()) {	
				serviceAgreement= (ServiceAgreement) saIterator.next();
				if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E")){
					saId = serviceAgreement.getId();
					break;}
			}

		}						
		if(getExternalSystem().equals("CCBNANEWCONNECTIONEXTERNALSYS"))
		{
			// For CCBNANEWCONNECTIONEXTERNALSYS, CmCommonUtilsPreAdt decides which agreement is
			// eligible.
			saId = new CmCommonUtilsPreAdt().getEligibleSA(tdCase.getAccountId());
		}

		// A contract quantity type the agreement lacks counts as zero. An agreement with only
		// SANCKW of 10 therefore yields KVA 0 and BHP 0.
		BigDecimal saLoadKW1 = getSASanctionLoad(saId, "SANCKW");
		BigDecimal saLoadKVA1 = getSASanctionLoad(saId, "SANCKVA");
		BigDecimal saLoadBHP1 = getSASanctionLoad(saId, "SANCBHP");
		// Total kW = kW + BHP × 0.7457 + kVA × 0.9. For kW 5, BHP 2 and kVA 10 that is 5 + 1.4914
		// + 9, about 15.49. The constants are built from doubles, so the digits are approximate.
		BigDecimal totalLoadInKW1 = saLoadKW1.add((saLoadBHP1.multiply(new BigDecimal(0.7457)))).add(saLoadKVA1.multiply(new BigDecimal(0.9))); 
		// Total kVA divides the kW total by 0.9. The 15.4914 kW of the example gives about 17.21
		// kVA.
		BigDecimal totalLoadInKVA1 = totalLoadInKW1.divide(new BigDecimal(0.9));						 
		// Stored as text because the message builders insert these values directly into the XML.
		saLoadKW = saLoadKW1.toString().trim();
		saLoadKVA = saLoadKVA1.toString().trim();
		saLoadBHP = saLoadBHP1.toString().trim();

		totalLoadInKW = totalLoadInKW1.toString().trim();
		totalLoadInKVA = totalLoadInKVA1.toString().trim() ;
		serviceType = saId.getEntity().getServiceAgreementType().getServiceType().fetchLanguageDescription().trim();
		// SUPPLYTY is the agreement characteristic holding LT or HT.
		supplyType = getSACharSupplyType(saId, "SUPPLYTY");

		return saId;

	}
	
	
	/**
	 * Returns the contract quantity of the given type on the agreement, or zero when the agreement
	 * has none. If several quantities match, the last one iterated wins.
	 */
	private BigDecimal getSASanctionLoad(ServiceAgreement_Id saId, String loadType){
		BigDecimal load =  new BigDecimal(0);
		for(Iterator i=	saId.getEntity().getContractQuantities().asSet().iterator(); i.hasNext(); )
		{
			ServiceAgreementContractQuantity contractQuantity = (ServiceAgreementContractQuantity)i.next();
			if(contractQuantity.fetchIdContractQuantityType().getId().getIdValue().trim().equals(loadType.trim()))
			{
				load = contractQuantity.getContractQuantity();

			}
		}
		return load;

	}
	
	/**
	 * Reads the case id and the case's person: KNO id, primary name, email, mobile and landline
	 * numbers, and the father and husband names from characteristics.
	 */
	protected void person()
	{
		caseId = tdCase.getId();

		person = tdCase.getPersonId().getEntity();
		personId = person.getId().getIdValue();
		personIds = person.getIds();
		System.out.println (personIds);

		// Id types are compared ignoring case after trimming. If the person has more than one KNO
		// id, the last one iterated is used.
		for (PersonId perId: personIds){
			if(perId.getId().getIdType().getId().getIdValue().trim().equalsIgnoreCase("KNO"))
			{
				kno = perId.getPersonIdNumber();
			}
		}

		customerName = person.getPersonPrimaryName();
		emailId = CommonUtils.CheckNull(person.getEmailAddress()).trim();

		// Uses the phone type ids MOB and LANDLINE. Either number is empty when the person has no
		// phone of that type.
		phone_no_mobile = getPhoneNum(person.getId(), "MOB").trim(); //c1_per_phone_var							phone type - MOB
		phone_no_ll = getPhoneNum(person.getId(), "LANDLINE").trim(); //c1_per_phone_var							phone type - LANDLINE

		personChar = person.getCharacteristics();
		// Null entries are skipped. Only characteristics whose key refers to this same person are
		// used. FATHERNM and HUSBANNM are matched ignoring case, and their adhoc values are taken
		// untrimmed.
		for(PersonCharacteristic pChar : personChar){		
			if(!isNull(pChar) ){
				if ( person.getId().getIdValue().equals(pChar.getId().getPerson().getId().getIdValue())) 	
				{
					if (pChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("FATHERNM") ){
						fatherName = pChar.getAdhocCharacteristicValue();
					}
					if (pChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("HUSBANNM")) {
						husbandName = pChar.getAdhocCharacteristicValue();
					}

				}

			}

		}

	}

	/**
	 * Uses the premise attached to the case, not one found through the service agreement.
	 */
	protected void premiseAdd() 
	{
		Premise premise = null;
		 premise = tdCase.getPremiseId().getEntity();
		premiseId = premise.getId().getIdValue();
		address1 = premise.getAddress1();
		address2 = premise.getAddress2();
		premChar = premise.getCharacteristics();
	}

	/**
	 * Returns the trimmed value of the agreement characteristic of the given type, or an empty
	 * string. The stored type id is trimmed, but charType is compared exactly as passed.
	 */
	private String getSACharSupplyType(ServiceAgreement_Id saId, String charType){
		String supplyType = "";
		for(Iterator i=	saId.getEntity().getCharacteristics().asSet().iterator(); i.hasNext(); )
		{
			ServiceAgreementCharacteristic saChar = (ServiceAgreementCharacteristic)i.next();
			if(saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType))
			{
				supplyType = saChar.getCharacteristicValue().trim();

			}
		}
		return supplyType;

	}

	/**
	 * Returns the untrimmed value of the service point characteristic whose type is the literal
	 * 1PH/3PH. It returns an empty string when there is none or when sp is null.
	 */
	private String getSpCharSupplyPhase(ServicePoint sp, String charType){
		String supplyPhase = "";
		logger.info("SP********"+sp);
		if(sp!= null){
		for(Iterator i=	sp.getCharacteristics().asSet().iterator(); i.hasNext(); )
		{
			ServicePointCharacteristic spChar = (ServicePointCharacteristic) i.next();
			if(spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("1PH/3PH"))
			{
				supplyPhase = spChar.getCharacteristicValue();

			}
		}
		}
	return supplyPhase;

	}


	/**
	 * Scans all case characteristics once and sets connection status, augment flag, replacement
	 * account, adjacent account, tariff category and the four GIS ids. Type ids are matched
	 * ignoring case. When a type repeats, the last occurrence decides.
	 */
	protected void caseCharacteristic(){

		boolean isBoQ = false;

		for(CaseCharacteristic characteristic : tdCase.getCharacteristics()){
			String characteristicType = characteristic.getId().getCharacteristicType().getId().getIdValue().trim();

			// INDF values map as follows: NC gives NEW, while AC, ACLC and LC give UPDATE. Any
			// other code leaves connectionStatus unchanged.
			if (characteristicType.equalsIgnoreCase("INDF")){
				if(characteristic.getSearchCharacteristicValue().equalsIgnoreCase("NC") ){

					connectionStatus = "NEW";
				}else if(characteristic.getSearchCharacteristicValue().equalsIgnoreCase("AC") ||
						characteristic.getSearchCharacteristicValue().equalsIgnoreCase("ACLC") ||
						characteristic.getSearchCharacteristicValue().equalsIgnoreCase("LC")){

					connectionStatus = "UPDATE";
					// If the new-heir characteristic configured for this algorithm is present on
					// the case type, an AC, ACLC or LC case is still sent as NEW.
					newHeirType = commomBusinessComp.checkCharOnCaseType(getNewHeirType(), tdCase);
					if(newHeirType.isTrue()){
						connectionStatus = "NEW";

					}

					// AC also sets augment to N. An AUGMENT characteristic processed later in the
					// loop replaces that value.
					if(characteristic.getSearchCharacteristicValue().equalsIgnoreCase("AC") ){
						augment = "N";
					}
				}

			}
			if(characteristicType.equalsIgnoreCase("AUGMENT") && !isBoQ ){
				augment = characteristic.getSearchCharacteristicValue();
			}
			// The account number read from the case's account becomes oldAccountNo, and the
			// NACCTID value is sent as AcctNo.
			if (characteristicType.equalsIgnoreCase("NACCTID")) {
				oldAccountNo = accountNo;
				accountNo = characteristic.getSearchCharacteristicValue();   		
			}
			if(characteristicType.equalsIgnoreCase("OUTMSGID")){
				outmsgId = characteristic.getSearchCharacteristicValue();
			}
			if(characteristicType.equalsIgnoreCase("ADJKNO")){
				adjAccount = characteristic.getSearchCharacteristicValue();
			}

			if(characteristicType.equalsIgnoreCase("LTHT")){
				tarrifCat = characteristic.getSearchCharacteristicValue();
			}

			if(characteristicType.equalsIgnoreCase("DTGIS")){
				dtNo = characteristic.getSearchCharacteristicValue();
			}

			if(characteristicType.equalsIgnoreCase("POLEGIS")){
				poleNo = characteristic.getSearchCharacteristicValue();
			}

			if(characteristicType.equalsIgnoreCase("FDRGIS")){
				feeder = characteristic.getSearchCharacteristicValue();
			}
			if(characteristicType.equalsIgnoreCase("SSGIS")){
				// The substation value is trimmed, unlike the other GIS ids, which are taken as
				// given.
				substation = characteristic.getSearchCharacteristicValue().toString().trim();
			}
		}
	}

	/**
	 * Reads the contract terms and service points of the chosen agreement. It does nothing when no
	 * agreement was chosen.
	 */
	protected void fromMasterSA(ServiceAgreement_Id saId)
	{

		logger.info("*** Start TimeStamp- fromMasterSA() ***"+getSystemDateTime().getTime());
		if(! isNull(saId)) {	

			Query bfQuery = null;
			bfQuery = createQuery("from ServiceAgreementContractTerm sac where sac.id.serviceAgreement=:saId");
			// The agreement id is bound as a StringId for the query on contract term keys.
			bfQuery.bindId("saId", (StringId)saId);
			List<ServiceAgreementContractTerm> serviceOBJ =  bfQuery.list();
			for(ServiceAgreementContractTerm sacq : serviceOBJ)
			{
				// Bill factors CD and KW are matched ignoring case. For each, the value of the
				// last matching term is kept as text.
				if (sacq.getId().getBillFactor().getId().getIdValue().trim().equalsIgnoreCase("CD")){
					contractDemand = sacq.getValue().toString();
				}
				if(sacq.getId().getBillFactor().getId().getIdValue().trim().equalsIgnoreCase("KW")){
					sanctionLoadKw = sacq.getValue().toString();
				}
			}
	
			// Service point data is read only when an agreement exists, since this call
			// dereferences the id.
			fromMasterSAGetSP(saId);
		}
	}

	/**
	 * Visits each service point of the agreement. supplyPhase is reassigned for every point, even
	 * to empty, so the last point decides it. division takes the DIV value of the last point that
	 * has one, while GIS ids keep the first non-blank value found.
	 */
	protected void fromMasterSAGetSP(ServiceAgreement_Id agreement_Id){
		ServicePoint sp = null;
		ServiceAgreementServicePoints saSPs = agreement_Id.getEntity().getServicePoints();

		for(ServiceAgreementServicePoint saSP : saSPs)
		{
			sp = saSP.getServicePoint();
			supplyPhase = getSpCharSupplyPhase(sp, "1PH/3PH");
			ServicePointCharacteristics spChar = sp.getCharacteristics();
			for(ServicePointCharacteristic spchar : spChar){
				if(spchar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("DIV")){
					// Division comes from the characteristic's first foreign-key value, trimmed,
					// not from its plain value.
					division = spchar.getCharacteristicValueForeignKey1().trim();
				}
			}

			ServicePointGeographicLocations locations = sp.getGeographicLocations();

			// geographic values only fill what the case characteristics left blank
			for(ServicePointGeographicLocation location: locations){

				if(location.getId().getGeographicType().getId().getIdValue().trim().equalsIgnoreCase("DTGIS") && isBlankOrNull(dtNo)){
					dtNo = location.getGeographicValue();
				}

				if(location.getId().getGeographicType().getId().getIdValue().trim().equalsIgnoreCase("POLEGIS") && isBlankOrNull(poleNo)){
					poleNo = location.getGeographicValue();
				}

				if(location.getId().getGeographicType().getId().getIdValue().trim().equalsIgnoreCase("FDRGIS") && isBlankOrNull(feeder)){
                    feeder = location.getGeographicValue();
				}
				
				if(location.getId().getGeographicType().getId().getIdValue().trim().equalsIgnoreCase("SSGIS") && isBlankOrNull(substation)){
					substation = location.getGeographicValue();
				}

			}
		}

	}


	/*
	CCB-GIS New Connection Request
		 */

	@Override
	public  void cmCallWS( ){
		// Builds the newConnectionReq SOAP message from the gathered fields and calls the web
		// service when the six required values are present. It then records the outbound message
		// id and a GISACACK acknowledgement on the case.
		Document doc = null;
		Document responseDoc = null;

		String missingCaseChar = "Null"; 

		CmCallWS callWs = new CmCallWS();

		String outMessageId = callWs.createOutMessageId();
		// A real-time flag of Y becomes F1RT and N becomes XAI, ignoring case. Any other flag is
		// passed to callWebservice unchanged.
		String processing = getIsRealtime();
		if(processing.trim().equalsIgnoreCase("Y"))
			processing = "F1RT";
		if(processing.trim().equalsIgnoreCase("N"))
			processing = "XAI";

		System.out.println("temp");
		StringBuffer xmlMsg = new StringBuffer();

		// The message is assembled by string concatenation. Only the customer and relative names
		// and the address are wrapped in CDATA; the other values are inserted as they are.
		xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		xmlMsg.append("xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\"");
		xmlMsg.append("\n xmlns:con=\"http://xmlns.grid.example/Schema/Connection/1.0/Connections.xsd\">");
		xmlMsg.append("<soapenv:Header");
		xmlMsg.append(" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n");
		xmlMsg.append("<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">\n");
		xmlMsg.append("<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">\n");
		xmlMsg.append("<wsse:Username>"+ userName +"</wsse:Username>\n");
		xmlMsg.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">"+ password +"</wsse:Password>\n");
		xmlMsg.append("</wsse:UsernameToken>\n");
		xmlMsg.append("</wsse:Security>\n");
		xmlMsg.append("<com:TransactionReference xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\"");
		xmlMsg.append(">\n");
		xmlMsg.append("<com:SourceSystemId>CCB</com:SourceSystemId>\n");
		xmlMsg.append("<com:TxID>234535</com:TxID>\n");
		xmlMsg.append("<com:BusinessID>4353</com:BusinessID>\n");
		xmlMsg.append("</com:TransactionReference>\n");
		xmlMsg.append("</soapenv:Header>\n");
		xmlMsg.append("<soapenv:Body>");
		xmlMsg.append("<con:newConnectionReq>");
		xmlMsg.append("<con:AcctNo>"+ accountNo +"</con:AcctNo>");
		xmlMsg.append("<con:Discom>"+discom+"</con:Discom>");
		xmlMsg.append("<con:ConnectionStatus>"+connectionStatus+"</con:ConnectionStatus>");
		xmlMsg.append("<con:ConfigurationChangeDate>"+configChangeDate+"</con:ConfigurationChangeDate>");
		xmlMsg.append("<con:Cust_Name><![CDATA["+customerName+"]]></con:Cust_Name>");
		xmlMsg.append("<con:Cust_Pan_No>"+custPanNo+"</con:Cust_Pan_No>");
		xmlMsg.append("<con:Cust_Father_Name><![CDATA["+fatherName+"]]></con:Cust_Father_Name>");
		xmlMsg.append("<con:Cust_Husband_Name><![CDATA["+husbandName+"]]></con:Cust_Husband_Name>");
		// The address joins the two lines with a hyphen, so lines "A" and "B" become "A-B". An
		// empty second line still leaves a trailing hyphen.
		xmlMsg.append("<con:Address><![CDATA["+address1+"-"+address2+"]]></con:Address>");
		xmlMsg.append("<con:Tarrific_Cat>"+tarrifCat+"</con:Tarrific_Cat>");
		xmlMsg.append("<con:Sanctioned_Load_KVA>"+saLoadKVA+"</con:Sanctioned_Load_KVA>");
		xmlMsg.append("<con:Sanctioned_Load_KW>"+saLoadKW+"</con:Sanctioned_Load_KW>");
		xmlMsg.append("<con:KNo>"+kno+"</con:KNo>");
		xmlMsg.append("<con:SubstationGISID>"+substation+"</con:SubstationGISID>");
		xmlMsg.append("<con:FeederGISID>"+feeder+"</con:FeederGISID>");
		xmlMsg.append("<con:DTRGISID>"+dtNo+"</con:DTRGISID>");
		xmlMsg.append("<con:POLEGISID>"+poleNo+"</con:POLEGISID>");
		xmlMsg.append("<con:Augment>"+augment+"</con:Augment>");
		xmlMsg.append("<con:SupplyPhase>"+supplyPhase+"</con:SupplyPhase>");
		// BuildingID is always sent empty from this builder.
		xmlMsg.append("<con:BuildingID>"+""+"</con:BuildingID>");
		xmlMsg.append("<con:AdjacentAcctID>"+adjAccount+"</con:AdjacentAcctID>");
		xmlMsg.append("<con:Division>"+division+"</con:Division>");
		xmlMsg.append("<con:PremiseId>"+premiseId+"</con:PremiseId>");
		// Requires person() to have set caseId, or this call fails.
		xmlMsg.append("<con:CaseId>"+caseId.getIdValue().trim()+"</con:CaseId>");
		xmlMsg.append("<con:OUTMSGID>"+outMessageId+"</con:OUTMSGID>");	
		xmlMsg.append("<con:oldAcctNo>"+oldAccountNo+"</con:oldAcctNo>");
		xmlMsg.append("<con:Email>"+emailId+"</con:Email>");
		xmlMsg.append("<con:GOVTEMPLOYEE>"+govtEmployee+"</con:GOVTEMPLOYEE>");
		xmlMsg.append("<con:PHONE_NO_MOBILE>"+phone_no_mobile+"</con:PHONE_NO_MOBILE>");
		xmlMsg.append("<con:PHONE_NO_LL>"+phone_no_ll+"</con:PHONE_NO_LL>");
		xmlMsg.append("<con:CON_TOT_LOAD_KW>"+totalLoadInKW+"</con:CON_TOT_LOAD_KW>");
		xmlMsg.append("<con:SERVICETYPE>"+serviceType+"</con:SERVICETYPE>");
		xmlMsg.append("<con:DEPTEMPLOYEE>"+deptEmployee+"</con:DEPTEMPLOYEE>");
		xmlMsg.append("<con:SUPPLYTYPE>"+supplyType+"</con:SUPPLYTYPE>");
		xmlMsg.append("</con:newConnectionReq>");
		xmlMsg.append("</soapenv:Body>");
		xmlMsg.append("</soapenv:Envelope>");

		if(notNull(connectionStatus)){ missingCaseChar = "INDF CHAR"; }//Mandatory case characteristic
		else if(notNull(discom)){ missingCaseChar = "discom"; }//Mandatory case characteristic
		else if(notNull(dtNo)){ missingCaseChar = "dtNo"; }//Mandatory case characteristic
		else if(notNull(poleNo)){ missingCaseChar = "poleNo"; }//Mandatory case characteristic
		else if(notNull(division)){ missingCaseChar = "division"; }//Mandatory case characteristic
		else if(notNull(outMessageId)){ missingCaseChar = "outMessageId"; }//Mandatory case characteristic

		// The web service is called only when all six of these values are non-blank. Otherwise
		// nothing is sent and no case characteristic is written.
		if(!isBlankOrNull(connectionStatus) && !isBlankOrNull(discom) && !isBlankOrNull(dtNo) && !isBlankOrNull(poleNo) && !isBlankOrNull(division) && !isBlankOrNull(outMessageId)){
			// The same outMessageId sent in the OUTMSGID element is passed to callWebservice
			// together with the configured outbound message BO, message type, external system and
			// processing mode.
			responseDoc = callWs.callWebservice(getOutMessagBO().trim(), outMessageId, 
					getOutMessageType().trim(), getExternalSystem().trim(), xmlMsg, processing);
			//** Store the outbound message id as a case characteristic:*************************************************
			startChanges();

			// The outbound message id is stored on the case before the reply is examined, under
			// the characteristic type from getCharTypeReq, so it is kept whatever the reply says.
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("CMUPDCASEBS");
			root.addElement("toDoCaseId").addText(tdCase.getId().getIdValue());
			Element listElement = root.addElement("caseCharacteristic");

			listElement.addElement("characteristicType").addText(getCharTypeReq());
			listElement.addElement("characteristicValue").addText(outMessageId);

			// CMUPDCASEBS receives the case id and one characteristic type and value. startChanges
			// and saveChanges bracket each such call.
			BusinessServiceDispatcher.execute(request);
			saveChanges();
			//**************************************************		

			String result ;
			// Expects callWebservice to return a document whose root has an xmlResponse child.
			// That child's text is itself XML and is parsed below.
			String response = responseDoc.getRootElement().element("xmlResponse").getText();

			//Start: Reading Response Message to update ACK
			try {
				// A parse failure is only logged. doc stays null, result becomes empty, and the
				// case receives GISACACK = N.
				doc = DocumentHelper.parseText(response);
			} catch (DocumentException e) {
				logger.error(e.getMessage());
			}

			// No acknowledgement is written when the response text is null or blank.
			if(notNull(response)){			
				if(notBlank(response)){			
					if(doc != null && !isBlankOrNull(doc.selectSingleNode("//Result").getText())){
						logger.info(" Result  ".toString() +  doc.selectSingleNode("//Result").getText().toString());
					}
					result = (doc == null) ? "" : doc.selectSingleNode("//Result").getText();

					// Only a Result of SUCCESS, ignoring case, records GISACACK = Y. Any other
					// text, including an empty one, records N.
					if(!isBlankOrNull(result) && result.equalsIgnoreCase("SUCCESS")){
						//*** Update ACK for new connection:**************************************
						startChanges();
						Document requestNew = DocumentHelper.createDocument();
						Element rootNew = requestNew.addElement("CMUPDCASEBS");
						rootNew.addElement("toDoCaseId").addText(tdCase.getId().getIdValue());
						Element listElementNew = rootNew.addElement("caseCharacteristic");
						listElementNew.addElement("characteristicType").addText("GISACACK");
						listElementNew.addElement("characteristicValue").addText("Y");
						BusinessServiceDispatcher.execute(requestNew);
						saveChanges();
					} else{
						//*** Update ACK for new connection:**************************************
						startChanges();
						Document requestDoc = DocumentHelper.createDocument();
						Element rootDoc = requestDoc.addElement("CMUPDCASEBS");
						rootDoc.addElement("toDoCaseId").addText(tdCase.getId().getIdValue());
						Element listElementDoc = rootDoc.addElement("caseCharacteristic");
						listElementDoc.addElement("characteristicType").addText("GISACACK");
						listElementDoc.addElement("characteristicValue").addText("N");
						BusinessServiceDispatcher.execute(requestDoc);
						saveChanges();
					}
				}
			}//End OF Parsing Response Message FOR New Connection;
		}//End Check For mandatory values of New Connection Message
	}
	/*
	CCB-NAWS New Connection Data Request
	 */

	@Override
	public  void callNAWS(){
		// Follows the same steps as cmCallWS but sends a newConnectionNAConsumerDetailsReq body.
		// It includes buildingId, leaves out oldAcctNo, and records the acknowledgement under
		// NAACACK.
		Document doc = null;
		Document responseDoc = null;

		String missingCaseChar = "Null"; 

		CmCallWS callWs = new CmCallWS();

		String outMessageId = callWs.createOutMessageId();
		String processing = getIsRealtime();
		// The processing mode maps the same way as in cmCallWS: Y becomes F1RT, N becomes XAI, and
		// other flags pass through.
		if(processing.trim().equalsIgnoreCase("Y"))
			processing = "F1RT";
		if(processing.trim().equalsIgnoreCase("N"))
			processing = "XAI";

		System.out.println("callNAWS  ---  for new connection ");
		StringBuffer xmlMsg = new StringBuffer();

		xmlMsg.append("<soapenv:Envelope xmlns:soapenv=");
		xmlMsg.append("\"http://schemas.xmlsoap.org/soap/envelope/\" ");
		xmlMsg.append("xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\"");
		xmlMsg.append("\n xmlns:con=\"http://xmlns.grid.example/Schema/Connection/1.0/Connections.xsd\">");
		xmlMsg.append("<soapenv:Header");
		xmlMsg.append(" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n");
		xmlMsg.append("<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">\n");
		xmlMsg.append("<wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">\n");
		xmlMsg.append("<wsse:Username>"+ userName +"</wsse:Username>\n");
		xmlMsg.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">"+ password +"</wsse:Password>\n");
		xmlMsg.append("</wsse:UsernameToken>\n");
		xmlMsg.append("</wsse:Security>\n");
		xmlMsg.append("<com:TransactionReference xmlns:com=\"http://xmlns.utility.example/Schema/Common/1.0/Common.xsd\"");
		xmlMsg.append(">\n");
		xmlMsg.append("<com:SourceSystemId>CCB</com:SourceSystemId>\n");
		xmlMsg.append("<com:TxID>234535</com:TxID>\n");
		xmlMsg.append("<com:BusinessID>4353</com:BusinessID>\n");
		xmlMsg.append("</com:TransactionReference>\n");
		xmlMsg.append("</soapenv:Header>\n");
		xmlMsg.append("<soapenv:Body>");
		// This body element name is what tells the receiving system it is a consumer-details
		// request rather than a plain new-connection request.
		xmlMsg.append("<con:newConnectionNAConsumerDetailsReq>");
		xmlMsg.append("<con:AcctNo>"+ accountNo +"</con:AcctNo>");
		xmlMsg.append("<con:Discom>"+discom+"</con:Discom>");
		xmlMsg.append("<con:ConnectionStatus>"+connectionStatus+"</con:ConnectionStatus>");
		xmlMsg.append("<con:ConfigurationChangeDate>"+configChangeDate+"</con:ConfigurationChangeDate>");
		xmlMsg.append("<con:Cust_Name><![CDATA["+customerName+"]]></con:Cust_Name>");
		xmlMsg.append("<con:Cust_Pan_No>"+custPanNo+"</con:Cust_Pan_No>");
		xmlMsg.append("<con:Cust_Father_Name><![CDATA["+fatherName+"]]></con:Cust_Father_Name>");
		xmlMsg.append("<con:Cust_Husband_Name><![CDATA["+husbandName+"]]></con:Cust_Husband_Name>");
		xmlMsg.append("<con:Address><![CDATA["+address1+"-"+ address2 +"]]></con:Address>");
		xmlMsg.append("<con:Tarrific_Cat>"+tarrifCat+"</con:Tarrific_Cat>");
		xmlMsg.append("<con:Sanctioned_Load_KVA>"+saLoadKVA+"</con:Sanctioned_Load_KVA>");
		xmlMsg.append("<con:Sanctioned_Load_KW>"+saLoadKW+"</con:Sanctioned_Load_KW>");
		xmlMsg.append("<con:KNo>"+kno+"</con:KNo>");
		xmlMsg.append("<con:SubstationGISID>"+substation+"</con:SubstationGISID>");
		xmlMsg.append("<con:FeederGISID>"+feeder+"</con:FeederGISID>");
		xmlMsg.append("<con:DTRGISID>"+dtNo+"</con:DTRGISID>");
		xmlMsg.append("<con:POLEGISID>"+poleNo+"</con:POLEGISID>");
		xmlMsg.append("<con:Augment>"+augment+"</con:Augment>");
		xmlMsg.append("<con:SupplyPhase>"+supplyPhase+"</con:SupplyPhase>");
		// buildingId is never reassigned in this class, so the element carries its initial empty
		// value.
		xmlMsg.append("<con:BuildingID>"+buildingId+"</con:BuildingID>");
		xmlMsg.append("<con:AdjacentAcctID>"+adjAccount+"</con:AdjacentAcctID>");
		xmlMsg.append("<con:Division>"+division+"</con:Division>");
		xmlMsg.append("<con:PremiseId>"+premiseId+"</con:PremiseId>");
		// As in cmCallWS, person() must have run so that caseId is set.
		xmlMsg.append("<con:CaseId>"+caseId.getIdValue().trim()+"</con:CaseId>");
		xmlMsg.append("<con:OUTMSGID>"+outMessageId+"</con:OUTMSGID>");	
		xmlMsg.append("<con:Email>"+emailId+"</con:Email>");
		xmlMsg.append("<con:GOVTEMPLOYEE>"+govtEmployee+"</con:GOVTEMPLOYEE>");
		xmlMsg.append("<con:PHONE_NO_MOBILE>"+phone_no_mobile+"</con:PHONE_NO_MOBILE>");
		xmlMsg.append("<con:PHONE_NO_LL>"+phone_no_ll+"</con:PHONE_NO_LL>");
		xmlMsg.append("<con:CON_TOT_LOAD_KW>"+totalLoadInKW+"</con:CON_TOT_LOAD_KW>");
		xmlMsg.append("<con:SERVICETYPE>"+serviceType+"</con:SERVICETYPE>");
		xmlMsg.append("<con:DEPTEMPLOYEE>"+deptEmployee+"</con:DEPTEMPLOYEE>");
		xmlMsg.append("<con:SUPPLYTYPE>"+supplyType+"</con:SUPPLYTYPE>");

		xmlMsg.append("</con:newConnectionNAConsumerDetailsReq>");
		xmlMsg.append("</soapenv:Body>");
		xmlMsg.append("</soapenv:Envelope>");

		if(notNull(connectionStatus)) { 
			missingCaseChar = "INDF CHAR"; 
		} else if (notNull(discom)) { 
			missingCaseChar = "discom"; 
		} else if (notNull(dtNo)) { 
			missingCaseChar = "dtNo"; 
		} else if (notNull(poleNo)) { 
			missingCaseChar = "poleNo"; 
		} else if (notNull(division)) { 
			missingCaseChar = "division"; 
		} else if (notNull(outMessageId)) { 
			missingCaseChar = "outMessageId"; 
		}

		// If any of the six values is blank, no call is made and the case gets neither the message
		// id nor an NAACACK acknowledgement.
		if(!isBlankOrNull(connectionStatus) && !isBlankOrNull(discom) && !isBlankOrNull(dtNo) && !isBlankOrNull(poleNo) && !isBlankOrNull(division) && !isBlankOrNull(outMessageId)) {
			responseDoc = callWs.callWebservice(getOutMessagBO().trim(), outMessageId, getOutMessageType().trim(), getExternalSystem().trim(), xmlMsg, processing);
			//**Store the outbound message id as a case characteristic:*************************************************
			startChanges();
			// The message id is recorded on the case through CMUPDCASEBS before the reply is read,
			// under the characteristic type from getCharTypeReq.
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("CMUPDCASEBS");
			root.addElement("toDoCaseId").addText(tdCase.getId().getIdValue());
			Element listElement = root.addElement("caseCharacteristic");

			listElement.addElement("characteristicType").addText(getCharTypeReq());
			listElement.addElement("characteristicValue").addText(outMessageId);

			BusinessServiceDispatcher.execute(request);
			saveChanges();
			//**************************************************
			String result ;
			// The reply text is taken from the xmlResponse child of the returned root and parsed
			// as a separate XML document.
			String response = responseDoc.getRootElement().element("xmlResponse").getText();

			//******************************************
			//Start: Reading Response Message to update ACK 
			try {
				// When parsing fails, the error is only logged and doc stays null. A non-blank
				// reply then leads to NAACACK = N.
				doc = DocumentHelper.parseText(response);
			} catch (DocumentException e) {
				logger.error(e.getMessage());
			} 

			if(notNull(response)){
				if (notBlank(response)) {
					if (doc != null && !isBlankOrNull(doc.selectSingleNode("//Result").getText())) {
						logger.info(" Result  ".toString() + doc.selectSingleNode("//Result").getText().toString());
					}
					result = (doc == null) ? "" : doc.selectSingleNode("//Result").getText();

					// Only a Result of SUCCESS, ignoring case, stores NAACACK = Y. Any other text
					// stores N.
					if (!isBlankOrNull(result) && result.equalsIgnoreCase("SUCCESS")) {
						//**Update ACK for new connection:**************************************
						startChanges();
						Document requestNew = DocumentHelper.createDocument();
						Element rootNew = requestNew.addElement("CMUPDCASEBS");
						rootNew.addElement("toDoCaseId").addText(tdCase.getId().getIdValue());
						Element listElementNew = rootNew.addElement("caseCharacteristic");
						listElementNew.addElement("characteristicType").addText("NAACACK");
						listElementNew.addElement("characteristicValue").addText("Y");
						BusinessServiceDispatcher.execute(requestNew);
						saveChanges();
					} else {
						//**Update ACK for new connection:**************************************
						startChanges();
						Document requestDoc = DocumentHelper.createDocument();
						Element rootDoc = requestDoc.addElement("CMUPDCASEBS");
						rootDoc.addElement("toDoCaseId").addText(tdCase.getId().getIdValue());
						Element listElementDoc = rootDoc.addElement("caseCharacteristic");
						listElementDoc.addElement("characteristicType").addText("NAACACK");
						listElementDoc.addElement("characteristicValue").addText("N");
						BusinessServiceDispatcher.execute(requestDoc);
						saveChanges();
					}
				}
			}//End Parsing Response Message For New Connection;
		}//End Check For mandatory values of New Connection Message
	}
}
