/*
 * Creates a rooftop-solar case for an account, records the solar details on the account's mailing
 * premise, and bills a processing fee against it. read checks the required header values, then
 * loads the account's main person, mailing premise, contact details, supply category and
 * sanctioned load into instance fields. invokeBoForCase turns those fields into a CM-CASEINIT
 * business-object add and stores the returned case id. Only when that succeeds does read write the
 * premise characteristics, get the fee from the CMPROFEESL service, post it as an adjustment, link
 * it to the case and complete an off-cycle bill. Results go back through the shared root element:
 * CHAR_FLD5 holds "S" or "F" and CHAR_FLD8 holds a message.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride;
import com.norritec.ccb.domain.customerinfo.account.entity.PersonAddressOverride_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Business service whose work all happens in read; the helper methods pass data through instance
 * fields rather than return values, so the order in which read calls them matters.
 */
public class CMCreateCasBuildNMB extends CMCreateCasBuildNMB_Gen {

	Logger logger = LoggerFactory.getLogger(CMCreateCasBuildNMB.class);

	/**
	 * Output element shared by read and invokeBoForCase, so a failure flag set inside
	 * invokeBoForCase reaches the caller through read's return of this same object.
	 */
	DataElement root = new DataElement();
	/**
	 * Set by read to the first account person flagged as main customer; invokeBoForCase puts it in
	 * the case request. It stays "" if no person is flagged.
	 */
	String PersonID = "";
	String premiseId = "";
	CCBUtils ccbUtils = new CCBUtils();
	String personName = "";
	String personAddress = "";
	/**
	 * Separator put after each address part by getUserAddress; the country id is added last
	 * without it, so "A1", "C" and "X" give "A1,C,X".
	 */
	String forSpace = ",";

	/**
	 * Characteristic type ids used in two places: in the case request, matched by their id text,
	 * and later to add or update premise characteristics.
	 */
	CharacteristicType_Id solarCapacity = new CharacteristicType_Id("SOLRFCAP");
	CharacteristicType_Id roofTopLoc = new CharacteristicType_Id("RFTPLOC");
	CharacteristicType_Id roofTopTyp = new CharacteristicType_Id("RFTPTYP");
	CharacteristicType_Id acctType = new CharacteristicType_Id("NACCTID");
	CharacteristicType_Id appName = new CharacteristicType_Id("APPNAME");
	CharacteristicType_Id address1 = new CharacteristicType_Id("ADD1");
	CharacteristicType_Id category = new CharacteristicType_Id("EXSTCAT");
	CharacteristicType_Id oldLoad = new CharacteristicType_Id("OLDLOAD");
	CharacteristicType_Id mobileNo = new CharacteristicType_Id("MOBNUM");
	CharacteristicType_Id emailId = new CharacteristicType_Id("EMAILID");
	CharacteristicType_Id thirdTypeFlg = new CharacteristicType_Id("THRDPFLG");
	CharacteristicType_Id nationalPortalNumChar = new CharacteristicType_Id("NPNUMBER");

	/**
	 * Filled by read in a fixed order, which becomes the order of caseCharacteristic elements in
	 * the request; read appends to it without clearing it first.
	 */
	List<CharacteristicType_Id> charTypeIdList = new ArrayList<>();

	/**
	 * Counter for the case characteristic sequence; invokeBoForCase adds 10 before each list item,
	 * so on the first call the first item, SOLRFCAP, gets 30.
	 */
	Integer charSeq = new Integer("20");
	/**
	 * Case id returned by the business-object add; read later reads it to attach the fee
	 * adjustment to the case.
	 */
	String caseid = "";
	/**
	 * Existing premise characteristic values loaded by getLocationType; an empty value makes read
	 * add the characteristic rather than update it.
	 */
	String premroofType = "";
	String premroofLoc = "";
	String premSolar = "";
	String emailAddress = "";
	String usrPhNr = "";
	String categoryCd = "";
	BigDecimal load = BigDecimal.ZERO;

	/**
	 * Raw header inputs, kept as fields so that read can pass them to invokeBoForCase and reuse
	 * them for the premise characteristics.
	 */
	String account = "";
	String typeofRooftopSolar = "";
	String SolarRooftopCapacity = "";
	String ConsumerThirdPartyOwner = "";
	String LocationOfProposedRooftop = "";
	String nationalPortalNumber = "";

	/**
	 * Validates the input, builds the case and, if the case is created, performs the premise
	 * updates and fee billing, returning root with the outcome flags.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("Inside read method*****************");
		// Status filter handed to getSAId so the service agreement is picked only among those with
		// status 20 or 50.
		String saQueryCondition = " and CSA.SA_STATUS_FLG in ('20', '50')";
		// Header mapping: CHAR_FLD1 is rooftop type, CHAR_FLD10 capacity, CHAR_FLD2 third-party
		// owner, CHAR_FLD9 location and CHAR_FLD3 the national portal number, which is the only
		// optional one.
		account = header.get(STRUCTURE.HEADER.ACCT_ID);
		typeofRooftopSolar = header.get(STRUCTURE.HEADER.CHAR_FLD1);
		SolarRooftopCapacity = header.get(STRUCTURE.HEADER.CHAR_FLD10);
		ConsumerThirdPartyOwner = header.get(STRUCTURE.HEADER.CHAR_FLD2);
		LocationOfProposedRooftop = header.get(STRUCTURE.HEADER.CHAR_FLD9);
		nationalPortalNumber = header.get(STRUCTURE.HEADER.CHAR_FLD3);

	    // Checks run in a fixed order and stop at the first blank value, so only one message is
	    // returned, for example "Account is required" when both account and type are blank.
	    if (StringUtilities.isBlankOrNull(account)) {
			root.put(STRUCTURE.CHAR_FLD5, "F");
			root.put(STRUCTURE.CHAR_FLD8, "Account is required");
			return root;
	    }
		if (StringUtilities.isBlankOrNull(typeofRooftopSolar)) {
			root.put(STRUCTURE.CHAR_FLD5, "F");
			root.put(STRUCTURE.CHAR_FLD8, "Type of Rooftop Solar is required");
			return root;
		}
    	if (StringUtilities.isBlankOrNull(SolarRooftopCapacity)) {
			root.put(STRUCTURE.CHAR_FLD5, "F");
			root.put(STRUCTURE.CHAR_FLD8, "Solar Rooftop Capacity is required");
			return root;
	    }
    	if (StringUtilities.isBlankOrNull(ConsumerThirdPartyOwner)) {
			root.put(STRUCTURE.CHAR_FLD5, "F");
			root.put(STRUCTURE.CHAR_FLD8, "Consumer Third Party Owner is required");
			return root;
		}
    	if (StringUtilities.isBlankOrNull(LocationOfProposedRooftop)) {
			root.put(STRUCTURE.CHAR_FLD5, "F");
			root.put(STRUCTURE.CHAR_FLD8, "Location Of Proposed Rooftop is required");
			return root;
		}

        Account_Id acct = new Account_Id(account);
		logger.info("**ACCT_ID**" + acct);

		// Order here decides the order of characteristics in the case request; a new type must
		// also get a matching branch in invokeBoForCase or it produces no element.
		charTypeIdList.add(solarCapacity);
		charTypeIdList.add(roofTopLoc);
		charTypeIdList.add(roofTopTyp);
		charTypeIdList.add(acctType);
		charTypeIdList.add(appName);
		charTypeIdList.add(address1);
		charTypeIdList.add(category);
		charTypeIdList.add(oldLoad);
		charTypeIdList.add(mobileNo);
		charTypeIdList.add(emailId);
		charTypeIdList.add(thirdTypeFlg);
		charTypeIdList.add(nationalPortalNumChar);

		// A missing mailing premise leaves premiseId as "", which is then sent in the request and
		// later used to load the premise.
		Premise_Id premise_Id = acct.getEntity().getMailingPremiseId();

		if (notNull(premise_Id)) {
			premiseId = premise_Id.getIdValue();
		}
		logger.info("real premise Id " + premiseId);

		AccountPersons person = acct.getEntity().getPersons();
		Iterator<AccountPerson> iterator = person.iterator();

		while (iterator.hasNext()) {
			AccountPerson node = iterator.next();
			// Takes the first main customer in the iteration order of the persons collection and
			// stops looking.
			if (node.getIsMainCustomer() == Bool.TRUE) {
				PersonID = node.getId().getPerson().getId().getIdValue();
				logger.info("real person Id " + PersonID);
				break;
			}
		}

		// CheckNull lets trim run when the person has no email address on file.
		emailAddress = CommonUtils.CheckNull(new Person_Id(PersonID).getEntity().getEmailAddress()).trim();
		logger.info("####email of user####" + emailAddress);

		// Gets the phone of type MOB with the highest sequence, or "" when there is none.
		usrPhNr = getUserPhoneNumber(new Person_Id(PersonID));
		logger.info("####phone number of user####" + usrPhNr);

		// The service agreement chosen here supplies both the PUROFSUP category and the sanctioned
		// load for the case.
		String saId = ccbUtils.getSAId(acct.getEntity(), saQueryCondition);
		logger.info("utility sa id is >>>>>>>>" + saId);

		ServiceAgreement sa = new ServiceAgreement_Id(saId).getEntity();
		categoryCd = ccbUtils.getServiceAgreementCharacteristicValue(sa,
				new CharacteristicType_Id("PUROFSUP").getEntity()).trim();
		logger.info("category of account >>>>>>" + categoryCd);

		// Must run before invokeBoForCase because it sets personName and personAddress, which
		// become the APPNAME and ADD1 characteristics.
		getUserAddress(acct);

		// Load in kW; KVA or BHP contract quantities are converted, so a 10 KVA agreement yields
		// 9.0.
		load = getSanctionLoad(sa);
		logger.info("user sanction load " + load);

        // Maps the division id to a case type: PVVNL to PV_NETWSS, MVVNL to MV_NETWSS, DVVNL to
        // DV_NETWSS, and any other value to PU_NETWSS; the result is logged.
        String discom=acct.getEntity().getDivisionId().getIdValue().trim();
        logger.info("*****discom**********"+discom);
        String caseType=null;

        if(discom.equals("PVVNL"))
        {
          caseType="PV_NETWSS";
        }
        else if (discom.equals("MVVNL")) {
          caseType = "MV_NETWSS";
        } else if (discom.equals("DVVNL")) {
          caseType = "DV_NETWSS";
        } else {
          caseType = "PU_NETWSS";
        }
        logger.info("final caseType is " + caseType);

		// the case is always created with the PU_NETWSS type, whatever the division
		String flg = invokeBoForCase("PU_NETWSS", account, SolarRooftopCapacity, LocationOfProposedRooftop, typeofRooftopSolar,
									 personName, personAddress, categoryCd, load.toString(), usrPhNr, emailAddress,
									 ConsumerThirdPartyOwner, nationalPortalNumber);
		// On "N", invokeBoForCase has already put "F" and "Fail" into root, so returning root here
		// passes that outcome back.
		if ("S".equalsIgnoreCase(flg)) {
			logger.info("case id inisiated>>>>>>>>");
			// Loads the premise's current SOLRFCAP, RFTPLOC and RFTPTYP values into fields so that
			// each branch below can choose add or update.
			getLocationType(new Premise_Id(premiseId).getEntity());

			// An absent characteristic is added effective from the process date; an existing one
			// has its ad hoc value replaced on the effective row.
			if (StringUtilities.isEmptyOrNull(premSolar)) {
				ccbUtils.addPremiseChar(new Premise_Id(premiseId).getEntity(), solarCapacity.getEntity(), getProcessDateTime().getDate(), SolarRooftopCapacity);
			} else {
				updatePremiseCharactersticValue(new Premise_Id(premiseId).getEntity(), solarCapacity.getEntity(), SolarRooftopCapacity);
			}

			if (StringUtilities.isEmptyOrNull(premroofLoc)) {
				ccbUtils.addPremiseChar(new Premise_Id(premiseId).getEntity(), roofTopLoc.getEntity(), getProcessDateTime().getDate(), LocationOfProposedRooftop);
				} else {
				updatePremiseCharactersticValue(new Premise_Id(premiseId).getEntity(), roofTopLoc.getEntity(), LocationOfProposedRooftop);
			}

			if (StringUtilities.isEmptyOrNull(premroofType)) {
				ccbUtils.addPremiseChar(new Premise_Id(premiseId).getEntity(), roofTopTyp.getEntity(), getProcessDateTime().getDate(), typeofRooftopSolar);
			} else {
				updatePremiseCharactersticValue(new Premise_Id(premiseId).getEntity(), roofTopTyp.getEntity(), typeofRooftopSolar);
			}

			// Picks the first of the account's service agreements whose type code ends in "-AFEE";
			// the fee adjustment is posted to it.
			ServiceAgreement excSa = null;
			Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account");
			saQuery.bindEntity("account", (SimpleKeyedBusinessEntity)acct.getEntity());

			for (ServiceAgreement serviceAgreement : (List<ServiceAgreement>)saQuery.list()) {
				if (serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-AFEE")) {
					excSa = serviceAgreement;
					break;
				}
			}

			// Asks the CMPROFEESL business service for the processing fee of this account; the
			// amount is read back as XML text from the output group.
			BusinessServiceInstance bsInstance = BusinessServiceInstance.create("CMPROFEESL");
			COTSInstanceNode inPutGrp = bsInstance.getGroup("input");
			inPutGrp.getFieldAndMD("acctId").setXMLValue(account);
			bsInstance = BusinessServiceDispatcher.execute(bsInstance);
			COTSInstanceNode outPutGrp = bsInstance.getGroup("output");
			String processFee = outPutGrp.getFieldAndMDForPath("processFee").getXMLValue();

			// Creates an adjustment of type PROCEF for the fee on the chosen agreement and returns
			// its id.
			String adjId = ccbUtils.createAdjustment(excSa.getId().getIdValue(), "PROCEF", processFee);
			logger.info("adjId>>>" + adjId);

			// Links the adjustment to the new case through a C1-ADJ characteristic, using the case
			// id stored by invokeBoForCase.
			ccbUtils.createCaseChar(new CharacteristicType_Id("C1-ADJ").getEntity(), new ToDoCase_Id(this.caseid).getEntity(), "34", adjId);

			// Generates an off-cycle bill that carries only this adjustment, then completes it
			// using the id just returned, so the fee is billed in this same call.
			String offCycleGeneratedId = ccbUtils.generateOffCycleBill(acct, new Adjustment_Id(adjId));
			ccbUtils.completeOffCycleBill(acct, offCycleGeneratedId);

			logger.info("End of the code>>>>>>");

			// Success is reported only after every step above has run, including bill completion.
			root.put(STRUCTURE.CHAR_FLD5, "S");
			root.put(STRUCTURE.CHAR_FLD8, "Success");
		}
		return root;
	}

	/**
	 * Builds and adds the case business object; returns "S" when a case id comes back and "N"
	 * otherwise. Inside this method roofTopLoc and load are the String parameters, not the fields
	 * of the same name.
	 */
	private String invokeBoForCase(String caseType, String account, String solarcap, String roofTopLoc,String roofTopTyp, String name, String address, String categry,
			String load, String mobile, String email, String thirdparty, String nationalPortalbr) {
		logger.info(" ------- invoking of BusinessObject------- ");

		// The response document created here is replaced by the one that add returns.
		Document createCaseReq = DocumentHelper.createDocument();
		Document createCaseRes = DocumentHelper.createDocument();

		Element reqRoot = createCaseReq.addElement("CM-CASEINIT");

		reqRoot.addElement("accountId").addText(account);
		reqRoot.addElement("caseTypeBO").addText(caseType);
		reqRoot.addElement("personId").addText(this.PersonID);
		reqRoot.addElement("premiseId").addText(this.premiseId);
		// Every case starts in status TFR and is stamped with the id of the user running the
		// service.
		reqRoot.addElement("status").addText("TFR");
		reqRoot.addElement("user").addText(getActiveContextUser().getId().getIdValue().trim());

		// Emits at most one caseCharacteristic per list entry, and only when its input value is
		// present; each branch ends with continue so no later branch is tested.
		for (CharacteristicType_Id charTypeIdItem : this.charTypeIdList) {
			// The counter is advanced for every entry, even those that write nothing, so sequence
			// numbers follow list position.
			this.charSeq = Integer.valueOf(this.charSeq.intValue() + 10);
			
			
				// SOLRFCAP is the only characteristic written with a sequence element.
				if ((charTypeIdItem.getIdValue().trim().equals("SOLRFCAP")) && (!StringUtilities.isEmptyOrNull(solarcap))) {
					Element charList = reqRoot.addElement("caseCharacteristic");
					charList.addElement("characteristicType").addText(charTypeIdItem.getIdValue().trim());
					charList.addElement("sequence").addText(this.charSeq.toString());
					charList.addElement("adhocCharacteristicValue").addText(solarcap.trim());
					continue;
				}
				
				if ((charTypeIdItem.getIdValue().trim().equals("RFTPLOC")) && (!StringUtilities.isEmptyOrNull(roofTopLoc))) {
					Element charList = reqRoot.addElement("caseCharacteristic");
					charList.addElement("characteristicType").addText(charTypeIdItem.getIdValue().trim());
					charList.addElement("adhocCharacteristicValue").addText(roofTopLoc.trim());
					continue;
				}
				
				if ((charTypeIdItem.getIdValue().trim().equals("RFTPTYP")) && (!StringUtilities.isEmptyOrNull(roofTopTyp))) {
					Element charList = reqRoot.addElement("caseCharacteristic");
					charList.addElement("characteristicType").addText(charTypeIdItem.getIdValue().trim());
					charList.addElement("adhocCharacteristicValue").addText(roofTopTyp.trim());
					continue;
				}
				
				// NACCTID holds the account as a foreign-key value rather than as free text.
				if ((charTypeIdItem.getIdValue().trim().equals("NACCTID")) && (!StringUtilities.isEmptyOrNull(account))) {
					Element charList = reqRoot.addElement("caseCharacteristic");
					charList.addElement("characteristicType").addText(charTypeIdItem.getIdValue().trim());
					charList.addElement("characteristicValueForeignKey1").addText(account);
					continue;
				}
				
				if ((charTypeIdItem.getIdValue().trim().equals("APPNAME")) && (!StringUtilities.isEmptyOrNull(name))) {
					Element charList = reqRoot.addElement("caseCharacteristic");
					charList.addElement("characteristicType").addText(charTypeIdItem.getIdValue().trim());
					charList.addElement("adhocCharacteristicValue").addText(name.trim());
					continue;
				}
				
				
				if ((charTypeIdItem.getIdValue().trim().equals("ADD1")) && (!StringUtilities.isEmptyOrNull(address))) {
					Element charList = reqRoot.addElement("caseCharacteristic");
					charList.addElement("characteristicType").addText(charTypeIdItem.getIdValue().trim());
					charList.addElement("adhocCharacteristicValue").addText(address.trim());
					continue;
				}
				
				// EXSTCAT and THRDPFLG are written as characteristicValue, a predefined value,
				// while the other types use adhocCharacteristicValue.
				if ((charTypeIdItem.getIdValue().trim().equals("EXSTCAT")) && (!StringUtilities.isEmptyOrNull(categry))) {
					Element charList = reqRoot.addElement("caseCharacteristic");
					charList.addElement("characteristicType").addText(charTypeIdItem.getIdValue().trim());
					charList.addElement("characteristicValue").addText(categry.trim());
					continue;
				}
				if ((charTypeIdItem.getIdValue().trim().equals("OLDLOAD")) && (!StringUtilities.isEmptyOrNull(load))) {
					Element charList = reqRoot.addElement("caseCharacteristic");
					charList.addElement("characteristicType").addText(charTypeIdItem.getIdValue().trim());
					charList.addElement("adhocCharacteristicValue").addText(load.trim());
					continue;
				}
				if ((charTypeIdItem.getIdValue().trim().equals("MOBNUM")) && (!StringUtilities.isEmptyOrNull(mobile))) {
					Element charList = reqRoot.addElement("caseCharacteristic");
					charList.addElement("characteristicType").addText(charTypeIdItem.getIdValue().trim());
					charList.addElement("adhocCharacteristicValue").addText(mobile.trim());
					continue;
				}
				if ((charTypeIdItem.getIdValue().trim().equals("EMAILID")) && (!StringUtilities.isEmptyOrNull(email))) {
					Element charList = reqRoot.addElement("caseCharacteristic");
					charList.addElement("characteristicType").addText(charTypeIdItem.getIdValue().trim());
					charList.addElement("adhocCharacteristicValue").addText(email.trim());
					continue;
				}
				if ((charTypeIdItem.getIdValue().trim().equals("THRDPFLG")) && (!StringUtilities.isEmptyOrNull(thirdparty))) {
					Element charList = reqRoot.addElement("caseCharacteristic");
					charList.addElement("characteristicType").addText(charTypeIdItem.getIdValue().trim());
					charList.addElement("characteristicValue").addText(thirdparty.trim());
					continue;
				}
				// Uses notEmptyOrBlank, so a national portal number of spaces alone adds no
				// element, whereas the other branches test only for empty or null.
				if (charTypeIdItem.getIdValue().trim().equals("NPNUMBER")
						&& StringUtilities.notEmptyOrBlank(nationalPortalbr)) {
					Element charList = reqRoot.addElement("caseCharacteristic");
					charList.addElement("characteristicType").addText(charTypeIdItem.getIdValue().trim());
					charList.addElement("adhocCharacteristicValue").addText(nationalPortalbr.trim());
				}
		}

		// Logs the full request XML before the add, which shows exactly what was sent when a case
		// is not created.
		logger.info("request scheme" + createCaseReq.asXML().toString());
		try {
			createCaseRes = BusinessObjectDispatcher.add(createCaseReq);

			Element requestRoot = createCaseRes.getRootElement();
			this.caseid = requestRoot.elementText("toDoCaseId");

			logger.info("case ID  " + this.caseid);
			logger.info("++++++end of the program++++++");
			root.put(STRUCTURE.CASE_ID, this.caseid);
		} catch (Exception e) {
			logger.info("Exception>>>" + e);
		}
		if (StringUtilities.isEmptyOrNull(this.caseid)) {
			root.put(STRUCTURE.CHAR_FLD5, "F");
			root.put(STRUCTURE.CHAR_FLD8, "Fail");
			logger.info("return" + caseid);
			return "N";
		}
		logger.info("return" + caseid);
		return "S";
	}

	/**
	 * Scans every premise characteristic; if a type appears more than once, the value seen last in
	 * set iteration order is the one kept.
	 */
	private void getLocationType(Premise premise) {
		PremiseCharacteristic premiseCharacteristic = null;
		if (notNull(premise)) {
			// A null premise leaves all three fields as they were, which is "" on a new instance.
			Set premCharSet = premise.getCharacteristics().asSet();
			Iterator premCharIterator = premCharSet.iterator();
			while (premCharIterator.hasNext()) {
				premiseCharacteristic = (PremiseCharacteristic)premCharIterator.next();
				if (premiseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim()
						.equalsIgnoreCase("SOLRFCAP")) {
					this.premSolar = premiseCharacteristic.getAdhocCharacteristicValue().trim();
					continue;
				}
				if (premiseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim()
						.equalsIgnoreCase("RFTPLOC")) {
					this.premroofLoc = premiseCharacteristic.getAdhocCharacteristicValue().trim();
					continue;
				}
				if (premiseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim()
						.equalsIgnoreCase("RFTPTYP")) {
					this.premroofType = premiseCharacteristic.getAdhocCharacteristicValue().trim();
				}
			}
		}

      logger.info("premSolarChar Value : "+premSolar+" premroofLoc>>>"+premroofLoc+" premroofType>>>>"+premroofType);
	}


	/**
	 * Replaces the ad hoc value on the premise's effective characteristic of the given type by
	 * copying its DTO, changing it and writing it back. It relies on such a characteristic
	 * existing, which read ensures by calling it only when getLocationType found a value.
	 */
	public void updatePremiseCharactersticValue(Premise premise,CharacteristicType charType, String charValue) {
		 PremiseCharacteristic prem = (PremiseCharacteristic) premise.getEffectiveCharacteristic(charType);
		 PremiseCharacteristic_DTO premDTO = prem.getDTO();
		 premDTO.setAdhocCharacteristicValue(charValue);
		 prem.setDTO((DataTransferObject) premDTO);
	}

	/**
	 * Returns the mobile phone with the highest sequence number, trimmed, or "" when the person
	 * has no MOB phone.
	 */
	private String getUserPhoneNumber(Person_Id pid) {
		String usrPhNr = "";
		PersonPhones personPhones = pid.getEntity().getPhones();

		PhoneType_Id phoneType_Id = new PhoneType_Id("MOB");

		// Sorting by sequence descending makes firstRow the most recently numbered matching phone.
		ListFilter<PersonPhone> personPhone = personPhones.createFilter("where this.phoneType=:phoneTypes order by this.id.sequence desc");
		personPhone.bindEntity("phoneTypes", (SimpleKeyedBusinessEntity) phoneType_Id.getEntity());
		PersonPhone phone = personPhone.firstRow();

		if (notNull(personPhone.firstRow())) {
			usrPhNr = phone.getPhone().trim();
		}
		return usrPhNr;
	}

	/**
	 * Builds personAddress as a comma-joined string and sets personName for each main customer of
	 * the account.
	 */
	private void getUserAddress(Account_Id account_Id) {
		for (AccountPerson acctPer : account_Id.getEntity().getPersons().asSet()) {
			// Three sources are tried in turn: the person's own address, then the account's
			// mailing premise, then the account person's address override. A later source is used
			// only when the earlier result is blank.
			if (acctPer.getIsMainCustomer().isTrue()) {
				// Address1 starts the string afresh; each later part is appended with a trailing
				// comma, and blank parts are skipped without leaving an empty slot.
				if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress1())) {
					this.personAddress = acctPer.fetchIdPerson().getAddress1().concat(this.forSpace);
				}
				if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress2())) {
					this.personAddress = this.personAddress.concat(acctPer.fetchIdPerson().getAddress2()).concat(this.forSpace);
				}
				if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress3())) {
					this.personAddress = this.personAddress.concat(acctPer.fetchIdPerson().getAddress3()).concat(this.forSpace);
				}
				if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getAddress4())) {
					this.personAddress = this.personAddress.concat(acctPer.fetchIdPerson().getAddress4()).concat(this.forSpace);
				}
				if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getCity())) {
					this.personAddress = this.personAddress.concat(acctPer.fetchIdPerson().getCity()).concat(this.forSpace);
				}
				if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getPostal())) {
					this.personAddress = this.personAddress.concat(acctPer.fetchIdPerson().getPostal()).concat(this.forSpace);
				}
				if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getState())) {
					this.personAddress = this.personAddress.concat(acctPer.fetchIdPerson().getState()).concat(this.forSpace);
				}
				// The country id is checked for null before getIdValue, and it is added without a
				// trailing separator.
				if ((notNull(acctPer.fetchIdPerson().getCountryId()))
						&& (StringUtilities.notEmptyOrBlank(acctPer.fetchIdPerson().getCountryId().getIdValue()))) {
					this.personAddress = this.personAddress.concat(acctPer.fetchIdPerson().getCountryId().getIdValue());
				}

				// Premise fallback: used only when the person's fields gave nothing and the
				// account has a mailing premise.
				if (StringUtilities.isBlankOrNull(this.personAddress) && notNull(acctPer.fetchIdAccount().fetchMailingPremise())) {
					if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress1())) {
						this.personAddress = acctPer.fetchIdAccount().fetchMailingPremise().getAddress1().concat(this.forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress2())) {
						this.personAddress = this.personAddress.concat(acctPer.fetchIdAccount().fetchMailingPremise().getAddress2()).concat(this.forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress3())) {
						this.personAddress = this.personAddress.concat(acctPer.fetchIdAccount().fetchMailingPremise().getAddress3()).concat(this.forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getAddress4())) {
						this.personAddress = this.personAddress.concat(acctPer.fetchIdAccount().fetchMailingPremise().getAddress4()).concat(this.forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getCity())) {
						this.personAddress = this.personAddress.concat(acctPer.fetchIdAccount().fetchMailingPremise().getCity()).concat(this.forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getPostal())) {
						this.personAddress = this.personAddress.concat(acctPer.fetchIdAccount().fetchMailingPremise().getPostal()).concat(this.forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getState())) {
						this.personAddress = this.personAddress.concat(acctPer.fetchIdAccount().fetchMailingPremise().getState()).concat(this.forSpace);
					}
					if (notNull(acctPer.fetchIdAccount().fetchMailingPremise().getCountryId())
							&& StringUtilities.notEmptyOrBlank(acctPer.fetchIdAccount().fetchMailingPremise().getCountryId().getIdValue())) {
						this.personAddress = this.personAddress.concat(acctPer.fetchIdAccount().fetchMailingPremise().getCountryId().getIdValue());
					}
				}
				// Last fallback, the address override for this account person, is used when both
				// earlier sources were blank.
				if (StringUtilities.isBlankOrNull(this.personAddress)) {
					PersonAddressOverride perOver = new PersonAddressOverride_Id(acctPer).getEntity();

					if (StringUtilities.notEmptyOrBlank(perOver.getAddress1())) {
						this.personAddress = perOver.getAddress1().concat(this.forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(perOver.getAddress2())) {
						this.personAddress = this.personAddress.concat(perOver.getAddress2()).concat(this.forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(perOver.getAddress3())) {
						this.personAddress = this.personAddress.concat(perOver.getAddress3()).concat(this.forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(perOver.getAddress4())) {
						this.personAddress = this.personAddress.concat(perOver.getAddress4()).concat(this.forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(perOver.getCity())) {
						this.personAddress = this.personAddress.concat(perOver.getCity()).concat(this.forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(perOver.getPostal())) {
						this.personAddress = this.personAddress.concat(perOver.getPostal()).concat(this.forSpace);
					}
					if (StringUtilities.notEmptyOrBlank(perOver.getState())) {
						this.personAddress = this.personAddress.concat(perOver.getState()).concat(this.forSpace);
					}
					if (notNull(perOver.getCountryId()) && StringUtilities.notEmptyOrBlank(perOver.getCountryId().getIdValue())) {
						this.personAddress = this.personAddress.concat(perOver.getCountryId().getIdValue());
					}
				}
				// The name is read from the person name with sequence 1.
				PersonName_Id personName_Id = new PersonName_Id(acctPer.fetchIdPerson(), BigInteger.ONE);
				this.personName = personName_Id.getEntity().getEntityName();
			}
		}

       logger.info("user address >>>>>>" + this.personAddress);
       logger.info("user name >>>>>>" + this.personName);
	}

	/**
	 * Returns the sanctioned load in kW from the agreement's contract quantities; for example,
	 * SANCBHP 5 gives 3.73.
	 */
	private BigDecimal getSanctionLoad(ServiceAgreement saiD) {
		BigDecimal sanctionLoad = new BigDecimal(0);
		int oldLoad = 0;
		// Loads every contract quantity of the agreement; only SANCKW, SANCKVA and SANCBHP rows
		// that are greater than zero change the result.
		Query saQuery = createQuery("from ServiceAgreementContractQuantity saq where saq.id.serviceAgreement =:saID");
		saQuery.bindEntity("saID", (SimpleKeyedBusinessEntity) saiD);
		Iterator saIterator = saQuery.list().iterator();
		// When the agreement has no contract quantities at all, the sanctionLoadRequired message
		// is raised through addError instead of returning a value.
		if (saQuery.list().size() > 0) {
			while (saIterator.hasNext()) {
				ServiceAgreementContractQuantity serAgreeContQty = (ServiceAgreementContractQuantity)saIterator.next();
				// A positive kW quantity is used as it is; if several matching rows exist, the one
				// visited last sets the result.
				if (serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()
						.equalsIgnoreCase("SANCKW")) {
					if (serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0) {
						sanctionLoad = serAgreeContQty.getContractQuantity();
					}
					continue;
				}
				if (serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()
						.equalsIgnoreCase("SANCKVA")) {
					if (serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0) {
						BigDecimal sanctionLoadKVA = serAgreeContQty.getContractQuantity();
						sanctionLoad = new BigDecimal(convertKVABHPtoKW("KVA", sanctionLoadKVA.toString()));
					}
					continue;
				}
				// BHP is converted at 0.746 kW each; a zero or negative BHP row is ignored, like
				// the other types.
				if ((serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()
						.equalsIgnoreCase("SANCBHP".trim()))
						&& (serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0)) {
					BigDecimal sanctionLoadBHP = serAgreeContQty.getContractQuantity();
					sanctionLoad = new BigDecimal(convertKVABHPtoKW("BHP", sanctionLoadBHP.toString()));
				}
			}
			return sanctionLoad;
		}
		// Reached only when the query returns no rows; zero is the value returned if addError does
		// not stop the service.
		addError(MessageRepository.sanctionLoadRequired());
		return sanctionLoad;
	}

	/**
	 * Converts a load given as a decimal string to kW: KVA × 0.9 and BHP × 0.746; any other unit
	 * returns 0.0.
	 */
	private double convertKVABHPtoKW(String UType, String load) {
		double tLoad = new BigDecimal(load).doubleValue();
		double totLoadKW = 0.0D;
		// Unit names are compared after trimming and without regard to case, so " kva " is treated
		// as KVA.
		if (UType.trim().equalsIgnoreCase("KVA")) {
			totLoadKW = tLoad * 0.9D;
		}
		if (UType.trim().equalsIgnoreCase("BHP")) {
			totLoadKW = tLoad * 0.746D;
		}
		return totLoadKW;
	}
	
}
