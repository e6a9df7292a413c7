/*
 * Turns one new-connection request into an order and then a customer person. change() first calls
 * createCampaign, which copies the request's header values and its field, ID, name, phone and
 * address lists into instance fields and an XML order request. It sends that request through
 * BusinessServiceDispatcher and marks result as SUCESS when an order ID comes back. On success,
 * change() builds a person XML request from the values left in those fields, adds it through
 * BusinessObjectDispatcher, links the new person to the order and copies the address list onto the
 * person via addPersonAddress. Both IDs go into the shared root element, which read() returns.
 */
package com.norritec.cm.domain.newConnection.businessService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.country.Country_Id;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.ccb.api.lookup.ApplicabilityLookup;
import com.norritec.ccb.api.lookup.BillingAddressSourceLookup;
import com.norritec.ccb.api.lookup.CampaignCharacteristicEntityLookup;
import com.norritec.ccb.api.lookup.CampaignFieldTypeOfResponseLookup;
import com.norritec.ccb.api.lookup.HouseTypeLookup;
import com.norritec.ccb.api.lookup.LifeSupportSensitiveLoadLookup;
import com.norritec.ccb.api.lookup.NameTypeLookup;
import com.norritec.ccb.api.lookup.OrderAccountInformationLookup;
import com.norritec.ccb.api.lookup.OrderEntityLookup;
import com.norritec.ccb.api.lookup.OrderPersonInformationLookup;
import com.norritec.ccb.api.lookup.OrderPremiseInformationLookup;
import com.norritec.ccb.api.lookup.OrderStatusLookup;
import com.norritec.ccb.api.lookup.PackageFieldOverrideUsageLookup;
import com.norritec.ccb.api.lookup.PersonOrBusinessLookup;
import com.norritec.ccb.api.lookup.QuestionDependencyLookup;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;
import com.norritec.ccb.domain.customerinfo.order.entity.Order_DTO;
import com.norritec.ccb.domain.customerinfo.order.entity.Order_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * The instance fields act as scratch storage shared by all methods. Each loop in createCampaign
 * overwrites them once per list entry, so after it returns they hold the last entry's values.
 * change() and addPersonAddress then read those leftovers, so createCampaign must have run on this
 * instance before either uses them.
 */
public class CmNewConnectionBS extends CmNewConnectionBS_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmNewConnectionBS.class);

	/**
	 * Held per instance. read() returns whatever it holds at the time, including entries put by
	 * earlier calls on this instance.
	 */
	private DataElement root = new DataElement();

	/**
	 * Header values are copied from the request by createCampaign. Each one is written into the
	 * order XML straight after being read.
	 */
	private String campaign = null;

	private String packageId = null;

	private Date startDate = null;

	private OrderStatusLookup status = null;

	private BigInteger personVersion = null;

	private PersonOrBusinessLookup personOrBusiness = null;

	private String personId = null;

	private String email = null;

	private LifeSupportSensitiveLoadLookup lifeSupport = null;

	private String customerClass = null;

	private String billRouteType = null;

	private BillingAddressSourceLookup billAddressSource = null;

	private String premiseId = null;

	private String cisDivision = null;

	private String premiseType = null;

	private String language = null;

	private OrderPersonInformationLookup personInformation = null;

	private OrderAccountInformationLookup accountInformation = null;

	private OrderPremiseInformationLookup premiseInformation = null;

	private String spId = null;

	/**
	 * Shared by the field, name and phone loops. After createCampaign it holds the last phone
	 * entry's sequence, or the last name or field entry's when the later lists are empty. change()
	 * puts that one value into both the person name and the person phone.
	 */
	private BigInteger sequence = null;

	private BigInteger sortSequence = null;

	private CampaignFieldTypeOfResponseLookup fieldType = null;

	private String charType = null;

	private String charValue = null;

	private String adhocValue = null;

	private String fkValue1 = null;

	private String fkValue2 = null;

	private String fkValue3 = null;

	private String fkValue4 = null;

	private String fkValue5 = null;

	private String columnReference = null;

	private String fkRef = null;

	private String colRefValue = null;

	private String fieldPrompt = null;

	private ApplicabilityLookup fieldTypeUsage = null;

	private QuestionDependencyLookup fieldDependency = null;

	private PackageFieldOverrideUsageLookup packageFieldUsage = null;

	private CampaignCharacteristicEntityLookup charEntity = null;

	/**
	 * Set by the person ID loop. After it, this field, personIdNo and isPrimary hold the last ID
	 * entry, which change() sends as the person's only ID.
	 */
	private String idType = null;

	private String personIdNo = null;

	private Bool isPrimary = null;

	/**
	 * Set by the name loop. After it, the name fields hold the last name entry, which becomes the
	 * single personName element in change().
	 */
	private NameTypeLookup nameType = null;

	private String entityName = null;

	private Bool isPrimaryName = null;

	private String entityNameUpper = null;

	/**
	 * After the phone loop, this field, phone and extension hold the last phone entry. If the
	 * phone list is empty they keep whatever they held before, null on a fresh instance.
	 */
	private String phoneType = null;

	private String phone = null;

	private String extension = null;

	private OrderEntityLookup orderEntity = null;

	private String addressUpper = null;

	private String cityUpper = null;

	private String trendArea = null;

	private String country = null;

	private String addressLine1 = null;

	private String addressLine2 = null;

	private String addressLine3 = null;

	private String addressLine4 = null;

	private HouseTypeLookup houseType = null;

	private String number1 = null;

	private String number2 = null;

	private Bool inCityLimit = null;

	private String city = null;

	private String geographic = null;

	private String county = null;

	private String state = null;

	private String postal = null;

	/**
	 * Read from the request's VERSION element. change() writes this same value as the version of
	 * the person ID, name and phone elements.
	 */
	private BigInteger version = null;

	/**
	 * Two-state marker compared case-insensitively against FAIL and SUCESS. It starts as FAIL and
	 * becomes SUCESS only when createCampaign gets a non-blank order ID. Nothing sets it back, so
	 * later change() calls on the same instance skip createCampaign.
	 */
	private String result = "FAIL";
	
	/**
	 * Filled from the order service response in createCampaign, then used by change() to load the
	 * order it links the new person to.
	 */
	private String orderId = null;

	// READ METHOD
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		// Start and end stamps come from getSystemDateTime, so the two log lines bracket the time
		// read() takes.
		logger.info("*** START TimeStamp- read(dataElement) ***" + getSystemDateTime().getTime() );
		
		
		// IDs are re-put only after a successful change() on this instance. Otherwise root is
		// returned as it stands, possibly without either ID.
		if (result.equalsIgnoreCase("SUCESS")) {

			System.out.println("sucess");
			// Both keys were already put during change(). Putting them again makes root carry the
			// current field values even if another entry was written under these keys in between.
			root.put(STRUCTURE.PER_ID, personId);
			root.put(STRUCTURE.ENRL_ID, orderId );
			
		}
				
		logger.info("*** END TimeStamp- read(dataElement) ***" + getSystemDateTime().getTime() );
		
		return root;
	}

	// CHANGE METHOD
	protected void change(DataElement dataElement) throws ApplicationError {
	
		// Runs createCampaign and then the person steps in one call. Any exception from the
		// dispatchers or the entity calls propagates out of change() and leaves result as the last
		// successful step left it.
		logger.info("*** START TimeStamp- change(dataElement) ***" + getSystemDateTime().getTime() );
		
		//Create a Camapign and Porcess it.
		
		personId ="";
		// Both IDs are cleared on every call. orderId gets a value again only inside
		// createCampaign, which runs only while result is FAIL.
		orderId="";
		
		// The return value of createCampaign is not used; the check below reads the result field
		// it sets instead.
		if( result.equalsIgnoreCase("FAIL") ) {
			createCampaign(dataElement);			
		}
		
		//Create a Person if Order processing is success
		
		if( result.equalsIgnoreCase("SUCESS") ) {
		
			// The person request is assembled from the fields createCampaign left behind, not from
			// dataElement. Its root name, CMNCPERSON, is what BusinessObjectDispatcher.add
			// receives.
			Document personRequest = DocumentHelper.createDocument();
			Element personBase = personRequest.addElement("CMNCPERSON");
			
			// value() is called on the lookup fields, so a request without the person-or-business
			// or life-support flag throws NullPointerException here.
			personBase.addElement("personOrBusiness").addText(personOrBusiness.value());
			personBase.addElement("lifeSupportSensitiveLoad").addText(lifeSupport.value());
			personBase.addElement("emailAddress").addText(email);
			personBase.addElement("personDataArea").addText("");
			
			// Holds a single ID built from the last entry of the request's person ID list.
			Element personId2_element = personBase.addElement("personId2");
			personId2_element.addElement("idType").addText(idType);
			personId2_element.addElement("personIdNumber").addText(personIdNo);
			// isPrimary is rendered with toString here, while the order request rendered the same
			// switch with toLocalizedString.
			personId2_element.addElement("isPrimaryId").addText(isPrimary.toString());
			personId2_element.addElement("version").addText(String.valueOf(version));
			
			// A single name element is sent, holding the last name entry. Its sequence is whatever
			// the phone loop left last, if it ran.
			Element personName_element = personBase.addElement("personName");
			personName_element.addElement("uppercaseEntityName").addText(entityNameUpper);
			personName_element.addElement("sequence").addText(String.valueOf(sequence));
			personName_element.addElement("entityName").addText(entityName);
			personName_element.addElement("nameType").addText(nameType.value());
			personName_element.addElement("version").addText(String.valueOf(version));
			personName_element.addElement("isPrimaryName").addText(isPrimaryName.toString());
			
			
			// A single phone element is sent with the last phone entry. The same sequence value is
			// used here as in the name element above.
			Element personPhonee_element = personBase.addElement("personPhone");
			personPhonee_element.addElement("sequence").addText(String.valueOf(sequence));
			personPhonee_element.addElement("phoneType").addText(phoneType);
			// The international prefix is always sent as empty text; the request has no field for
			// it.
			personPhonee_element.addElement("internationalPrefix").addText("");
			personPhonee_element.addElement("phone").addText(phone);
			personPhonee_element.addElement("extension").addText(extension);
			personPhonee_element.addElement("version").addText(String.valueOf(version));
			
			
			// The response document's root is expected to carry a personId child with the new
			// person's key.
			Document resultDoc = BusinessObjectDispatcher.add(personRequest);
			// dom4j's elementTextTrim returns the trimmed text, or null when the response has no
			// personId element.
			personId = resultDoc.getRootElement().elementTextTrim("personId");
			
			// Written right away, so root carries the person ID even if the order update below
			// fails.
			root.put(STRUCTURE.PER_ID, personId);
			
			logger.info( " Person ID :  " +personId);
			
			//Update Order with Person ID
			
			Order_Id orderID = new  Order_Id(orderId);
            // The order is loaded through the ID from createCampaign. Its DTO is edited as a copy
            // and only takes effect when setDTO is called below.
            Order_DTO orderDto = orderID.getEntity().getDTO();
            orderDto.setPersonId(new Person_Id(personId));
            // The person version is fixed at 1 for the new person, not taken from the
            // personVersion read from the request.
            orderDto.setPersonVersion(new BigInteger("1"));
            // Marks the order to use the existing person just created, instead of person data held
            // on the order itself.
            orderDto.setOrderPersonInformationFlag(OrderPersonInformationLookup.constants.USE_EXISTING_PERSON);
            // Writes the edited DTO back onto the order entity. Without this call the person link
            // is not applied.
            orderID.getEntity().setDTO((DataTransferObject)orderDto);
            
            // Add Person Address
            addPersonAddress(dataElement, personId);			
		}
				
	}

	//create order processing method
	protected String createCampaign(DataElement dataElement) {
		
		// Builds the whole order request from dataElement, sends it, and records the returned
		// order ID. It returns the result marker, which becomes SUCESS on a non-blank ID and
		// otherwise stays at its earlier value.
		logger.info("*** START TimeStamp- createRequestAndPorcess(dataElement) ***" + getSystemDateTime().getTime() );
		
		Document request = DocumentHelper.createDocument();
		// The root element's name selects the business service that
		// BusinessServiceDispatcher.execute runs.
		Element baseElement = request.addElement("C1-OrderMaintenanceAdd");
		
		// Basic Information
		
		version = dataElement.get(STRUCTURE.VERSION);
		
		// Each header value is stored in a field because change() and addPersonAddress read
		// several of them later.
		campaign = dataElement.get(STRUCTURE.CAMPAIGN_CD);
		packageId = dataElement.get(STRUCTURE.PACKAGE_ID);
		startDate = dataElement.get(STRUCTURE.START_DT);
		// The lookup-typed values are cast. A value of another type at that key throws
		// ClassCastException here.
		status = (OrderStatusLookup) dataElement.get(STRUCTURE.ENRL_STATUS_FLG);
		personVersion = dataElement.get(STRUCTURE.PER_VERSION);
		personOrBusiness = (PersonOrBusinessLookup) dataElement.get(STRUCTURE.PER_OR_BUS_FLG);
		email = dataElement.get(STRUCTURE.EMAILID);
		lifeSupport = (LifeSupportSensitiveLoadLookup) dataElement.get(STRUCTURE.LS_SL_FLG);
		customerClass = dataElement.get(STRUCTURE.CUST_CL_CD);
		billRouteType = dataElement.get(STRUCTURE.BILL_RTE_TYPE_CD);
		billAddressSource = (BillingAddressSourceLookup) dataElement.get(STRUCTURE.BILL_ADDR_SRCE_FLG);
		premiseId = dataElement.get(STRUCTURE.PER_ID);
		cisDivision = dataElement.get(STRUCTURE.CIS_DIVISION);
		premiseType = dataElement.get(STRUCTURE.PREM_TYPE_CD);
		language = dataElement.get(STRUCTURE.LANGUAGE_CD);
		personInformation = (OrderPersonInformationLookup) dataElement.get(STRUCTURE.ENRL_PER_INFO_FLG);
		accountInformation = (OrderAccountInformationLookup) dataElement.get(STRUCTURE.ENRL_ACCT_INFO_FLG);
		premiseInformation = (OrderPremiseInformationLookup) dataElement.get(STRUCTURE.ENRL_PREM_INFO_FLG);
		spId = dataElement.get(STRUCTURE.SP_ID);
		
		// Formats dates as a four-digit year, two-digit month and two-digit day joined by hyphens.
		DateFormat dateFormat = new DateFormat("yyyy-MM-dd");		
		
		//Header Basic Information
		
		baseElement.addElement("campaign").addText(campaign);
		baseElement.addElement("packageId").addText(packageId);
		// startDate must be present for format to produce the start date text.
		baseElement.addElement("startDate").addText(dateFormat.format(startDate));
		baseElement.addElement("status").addText(status.value());
		// personVersion and each lookup below must be non-null, since toString() and value() are
		// called on them directly.
		baseElement.addElement("personVersion").addText(personVersion.toString());
		baseElement.addElement("personOrBusiness").addText(personOrBusiness.value());
		baseElement.addElement("email").addText(email);
		baseElement.addElement("lifeSupport").addText(lifeSupport.value());
		baseElement.addElement("customerClass").addText(customerClass);
		baseElement.addElement("billRouteType").addText(billRouteType);
		baseElement.addElement("billAddressSource").addText(billAddressSource.value());
		baseElement.addElement("premiseId").addText(premiseId);
		baseElement.addElement("cisDivision").addText(cisDivision);
		baseElement.addElement("premiseType").addText(premiseType);
		baseElement.addElement("language").addText(language);
		baseElement.addElement("personInformation").addText(personInformation.value());
		baseElement.addElement("accountInformation").addText(accountInformation.value());
		baseElement.addElement("premiseInformation").addText(premiseInformation.value());
		baseElement.addElement("spId").addText(spId);
		
		// Storing Order Fields

		ItemList<DataElement> orderList = dataElement.getList(STRUCTURE.list_FIELD_LIST.name);

		// Each list entry adds one orderFields element, directly under the request root and in
		// list order. An empty list adds none.
		Iterator<DataElement> field_list = orderList.iterator();
		while (field_list.hasNext()) {
			DataElement field = field_list.next();
			
			// Overwrites the shared sequence field, which the name and phone loops overwrite again
			// later.
			sequence = field.get(STRUCTURE.list_FIELD_LIST.SEQ_NUM);			
			sortSequence = field.get(STRUCTURE.list_FIELD_LIST.SORT_SEQ5);			
			fieldType = (CampaignFieldTypeOfResponseLookup) field.get(STRUCTURE.list_FIELD_LIST.CAMP_FLD_TYPE_FLG);			
			charType = field.get(STRUCTURE.list_FIELD_LIST.CHAR_TYPE_CD);			
			charValue = field.get(STRUCTURE.list_FIELD_LIST.CHAR_VAL);			
			adhocValue = field.get(STRUCTURE.list_FIELD_LIST.ADHOC_CHAR_VAL);			
			fkValue1 = field.get(STRUCTURE.list_FIELD_LIST.VAL_FK1);			
			fkValue2 = field.get(STRUCTURE.list_FIELD_LIST.VAL_FK2);			
			fkValue3 = field.get(STRUCTURE.list_FIELD_LIST.VAL_FK3);			
			fkValue4 = field.get(STRUCTURE.list_FIELD_LIST.VAL_FK4);			
			fkValue5 = field.get(STRUCTURE.list_FIELD_LIST.VAL_FK5);			
			columnReference = field.get(STRUCTURE.list_FIELD_LIST.COL_REF_CD);			
			fkRef = field.get(STRUCTURE.list_FIELD_LIST.FK_REF_CD);			
			colRefValue = field.get(STRUCTURE.list_FIELD_LIST.COL_REF_VAL);			
			fieldPrompt = field.get(STRUCTURE.list_FIELD_LIST.CAMP_FLD_PROMPT);		
			fieldTypeUsage = (ApplicabilityLookup) field.get(STRUCTURE.list_FIELD_LIST.CAMP_FLDTY_USG_FLG);
			fieldDependency = (QuestionDependencyLookup) field.get(STRUCTURE.list_FIELD_LIST.CAMP_FLDTY_DPN_FLG);
			charEntity = (CampaignCharacteristicEntityLookup) field.get(STRUCTURE.list_FIELD_LIST.CAMP_CHAR_ENT_FLG);
			packageFieldUsage = (PackageFieldOverrideUsageLookup) field.get(STRUCTURE.list_FIELD_LIST.PKG_FLD_USG_FLG);
		
			//Creating XML structure
			
			Element orderList_element = baseElement.addElement("orderFields");
			// sequence and sortSequence must be set on every entry, or toString() throws
			// NullPointerException.
			orderList_element.addElement("sequence").addText(sequence.toString());
			orderList_element.addElement("sortSequence").addText(sortSequence.toString());
			// fieldType and charEntity are rendered with toString(), while fieldDependency and
			// packageFieldUsage use value().
			orderList_element.addElement("fieldType").addText(fieldType.toString());
			orderList_element.addElement("charType").addText(charType);
			orderList_element.addElement("charValue").addText(charValue);
			orderList_element.addElement("adhocValue").addText(adhocValue);
			orderList_element.addElement("fkValue1").addText(fkValue1);
			orderList_element.addElement("fkValue2").addText(fkValue2);
			orderList_element.addElement("fkValue3").addText(fkValue3);
			orderList_element.addElement("fkValue4").addText(fkValue4);
			orderList_element.addElement("fkValue5").addText(fkValue5);
			orderList_element.addElement("columnReference").addText(columnReference);
			orderList_element.addElement("fkRef").addText(fkRef);
			orderList_element.addElement("colRefValue").addText(colRefValue);
			orderList_element.addElement("fieldPrompt").addText(fieldPrompt);
			// fieldTypeUsage is sent through trimmedValue(), the only lookup in this element not
			// sent through value() or toString().
			orderList_element.addElement("fieldTypeUsage").addText(fieldTypeUsage.trimmedValue());
			orderList_element.addElement("fieldDependency").addText(fieldDependency.value());
			orderList_element.addElement("charEntity").addText(charEntity.toString());
			orderList_element.addElement("packageFieldUsage").addText(packageFieldUsage.value());

		}

		// Person ID Details

		Element personIdDetails_element = baseElement.addElement("personIdDetails");

		// Unlike the field entries, person IDs are wrapped in a personIdDetails element, one
		// personIds child per entry.
		ItemList<DataElement> personIdDetails = dataElement.getList(STRUCTURE.list_PER_ID_LIST.name);

		Iterator<DataElement> personIdDetails_list = personIdDetails.iterator();
		while (personIdDetails_list.hasNext()) {
			DataElement field = personIdDetails_list.next();
			idType = field.get(STRUCTURE.list_PER_ID_LIST.ID_TYPE_CD);
			personIdNo = field.get(STRUCTURE.list_PER_ID_LIST.PER_ID_NBR);
			isPrimary = field.get(STRUCTURE.list_PER_ID_LIST.PRIM_SW);

			// Creating XML structure

			Element personIds_element = personIdDetails_element.addElement("personIds");
			personIds_element.addElement("idType").addText(idType);
			personIds_element.addElement("personId").addText(personIdNo);
			// Rendered with toLocalizedString; change() renders the value left here with toString.
			personIds_element.addElement("isPrimary").addText(isPrimary.toLocalizedString());

		}

		// Person Name Details

		Element personNameDetails_element = baseElement.addElement("personNameDetails");

		// One personNames child per name entry, inside a single personNameDetails element that is
		// added even when the list is empty.
		ItemList<DataElement> personNameDetails = dataElement.getList(STRUCTURE.list_PER_NAME_LIST.name);

		Iterator<DataElement> personNameDetails_list = personNameDetails.iterator();
		while (personNameDetails_list.hasNext()) {
			DataElement field = personNameDetails_list.next();
			sequence = field.get(STRUCTURE.list_PER_NAME_LIST.SEQ_NUM);
			nameType = (NameTypeLookup) field.get(STRUCTURE.list_PER_NAME_LIST.NAME_TYPE_FLG);
			entityName = field.get(STRUCTURE.list_PER_NAME_LIST.ENTITY_NAME);
			entityNameUpper = field.get(STRUCTURE.list_PER_NAME_LIST.ENTITY_NAME_UPR);
			isPrimaryName = field.get(STRUCTURE.list_PER_NAME_LIST.PRIM_NAME_SW);

			// Creating XML structure
			Element personNames_element = personNameDetails_element.addElement("personNames");
			personNames_element.addElement("sequence").addText(sequence.toString());
			// nameType is rendered with toString() here, while change() sends the last one with
			// value().
			personNames_element.addElement("nameType").addText(nameType.toString());
			personNames_element.addElement("entityName").addText(entityName);
			personNames_element.addElement("entityNameUpper").addText(entityNameUpper);
			personNames_element.addElement("isPrimaryName").addText(isPrimaryName.toString());

		}

		// Person Phone Details

		Element personPhoneDetails_element = baseElement.addElement("personPhoneDetails");

		// One personPhones child per phone entry. The values left after the last entry feed the
		// person request in change().
		ItemList<DataElement> personPhoneDetails = dataElement.getList(STRUCTURE.list_PER_PHONE_LIST.name);

		Iterator<DataElement> personPhoneDetails_list = personPhoneDetails.iterator();
		while (personPhoneDetails_list.hasNext()) {
			DataElement field = personPhoneDetails_list.next();
			
			sequence = field.get(STRUCTURE.list_PER_PHONE_LIST.SEQ_NUM);
			phoneType = field.get(STRUCTURE.list_PER_PHONE_LIST.PHONE_TYPE_CD);
			phone = field.get(STRUCTURE.list_PER_PHONE_LIST.PHONE);
			extension = field.get(STRUCTURE.list_PER_PHONE_LIST.EXTENSION);

			// Creating XML structure

			Element personPhones_element = personPhoneDetails_element.addElement("personPhones");
			personPhones_element.addElement("sequence").addText(sequence.toString());
			personPhones_element.addElement("phoneType").addText(phoneType);
			personPhones_element.addElement("phone").addText(phone);
			personPhones_element.addElement("extension").addText(extension);

		}

		// Address Details

		Element addressDetails_element = baseElement.addElement("addressDetails");

		// The same address list is read again in addPersonAddress, which copies a subset of these
		// values onto the person.
		ItemList<DataElement> addressDetails = dataElement.getList(STRUCTURE.list_ADDR_LIST.name);

		Iterator<DataElement> addressDetails_list = addressDetails.iterator();
		while (addressDetails_list.hasNext()) {
			DataElement field = addressDetails_list.next();
			
			orderEntity = (OrderEntityLookup) field.get(STRUCTURE.list_ADDR_LIST.ENRL_ADDR_ENT_FLG);
			addressUpper = field.get(STRUCTURE.list_ADDR_LIST.ADDRESS1_UPR);
			cityUpper = field.get(STRUCTURE.list_ADDR_LIST.CITY_UPR);
			trendArea = field.get(STRUCTURE.list_ADDR_LIST.TREND_AREA_CD);
			country = field.get(STRUCTURE.list_ADDR_LIST.COUNTRY);
			addressLine1 = field.get(STRUCTURE.list_ADDR_LIST.ADDRESS1);
			addressLine2 = field.get(STRUCTURE.list_ADDR_LIST.ADDRESS2);
			addressLine3 = field.get(STRUCTURE.list_ADDR_LIST.ADDRESS3);
			addressLine4 = field.get(STRUCTURE.list_ADDR_LIST.ADDRESS4);
			houseType = (HouseTypeLookup) field.get(STRUCTURE.list_ADDR_LIST.HOUSE_TYPE);
			number1 = field.get(STRUCTURE.list_ADDR_LIST.NUM1);
			number2 = field.get(STRUCTURE.list_ADDR_LIST.NUM2);
			inCityLimit = field.get(STRUCTURE.list_ADDR_LIST.IN_CITY_LIMIT);
			city = field.get(STRUCTURE.list_ADDR_LIST.CITY);
			geographic = field.get(STRUCTURE.list_ADDR_LIST.GEO_CODE);
			county = field.get(STRUCTURE.list_ADDR_LIST.COUNTY);
			state = field.get(STRUCTURE.list_ADDR_LIST.STATE);
			postal = field.get(STRUCTURE.list_ADDR_LIST.POSTAL);

			// Creating XML structure

			Element addresses_element = addressDetails_element.addElement("addresses");
			// orderEntity, houseType and inCityLimit must be non-null in every address entry,
			// since methods are called on them.
			addresses_element.addElement("orderEntity").addText(orderEntity.value());
			addresses_element.addElement("addressUpper").addText(addressUpper);
			addresses_element.addElement("cityUpper").addText(cityUpper);
			addresses_element.addElement("trendArea").addText(trendArea);
			addresses_element.addElement("country").addText(country);
			addresses_element.addElement("addressLine1").addText(addressLine1);
			addresses_element.addElement("addressLine2").addText(addressLine2);
			addresses_element.addElement("addressLine3").addText(addressLine3);
			addresses_element.addElement("addressLine4").addText(addressLine4);
			addresses_element.addElement("houseType").addText(houseType.value());
			addresses_element.addElement("number1").addText(number1);
			addresses_element.addElement("number2").addText(number2);
			addresses_element.addElement("inCityLimit").addText(inCityLimit.toLocalizedString());
			addresses_element.addElement("city").addText(city);
			addresses_element.addElement("geographic").addText(geographic);
			addresses_element.addElement("county").addText(county);
			addresses_element.addElement("state").addText(state);
			addresses_element.addElement("postal").addText(postal);

		}

		// SENDING REQUEST AND RECEIVING RESPONSE
		
		Document resultDoc = BusinessServiceDispatcher.execute(request);
		
		// The response root is expected to carry an orderId child. The same lookup is repeated
		// below to store the value.
		logger.info( " Order ID  " + resultDoc.getRootElement().elementTextTrim("orderId") );
		
		orderId = resultDoc.getRootElement().elementTextTrim("orderId");

		// A blank or missing order ID leaves result unchanged and root without an ENRL_ID entry.
		if (!isBlankOrNull(orderId) ) {
			result="SUCESS";
			// Written here as well as in read(), so root carries the order ID straight after the
			// order is created.
			root.put(STRUCTURE.ENRL_ID, orderId);
		}

		logger.info("*** END TimeStamp- createRequestAndPorcess(dataElement) ***" + getSystemDateTime().getTime() );

		// Returned for callers, though change() reads the result field instead.
		return result;
		
	}
	
	//Person address adding method

	protected void addPersonAddress( DataElement dataElement ,String personId ) {
		
		// Applies the request's addresses to the person just created. It relies on language and
		// email still holding the header values createCampaign stored.
		logger.info("Start addPersonAddress metho with personId:  " + personId );
		
		Person_Id person = new Person_Id(personId);
		// The DTO is taken once and reused for every address entry. Each pass overwrites the same
		// address fields on it.
		Person_DTO personDto = person.getEntity().getDTO();
		
		//Copy each customer address entry onto the person
		
		ItemList<DataElement> addressDetails = dataElement.getList(STRUCTURE.list_ADDR_LIST.name);

		// With several address entries, each one is written to the person in turn and the last
		// entry's values are what remain. An empty list leaves the person unchanged.
		Iterator<DataElement> addressDetails_list = addressDetails.iterator();
		while (addressDetails_list.hasNext()) {
			DataElement field = addressDetails_list.next();
			
			// Only the fields used below and a few others are refreshed. trendArea, county and the
			// upper-case values keep whatever createCampaign left.
			country = field.get(STRUCTURE.list_ADDR_LIST.COUNTRY);
			addressLine1 = field.get(STRUCTURE.list_ADDR_LIST.ADDRESS1);
			addressLine2 = field.get(STRUCTURE.list_ADDR_LIST.ADDRESS2);
			addressLine3 = field.get(STRUCTURE.list_ADDR_LIST.ADDRESS3);
			addressLine4 = field.get(STRUCTURE.list_ADDR_LIST.ADDRESS4);
			houseType = (HouseTypeLookup) field.get(STRUCTURE.list_ADDR_LIST.HOUSE_TYPE);
			number1 = field.get(STRUCTURE.list_ADDR_LIST.NUM1);
			number2 = field.get(STRUCTURE.list_ADDR_LIST.NUM2);
			inCityLimit = field.get(STRUCTURE.list_ADDR_LIST.IN_CITY_LIMIT);
			city = field.get(STRUCTURE.list_ADDR_LIST.CITY);
			geographic = field.get(STRUCTURE.list_ADDR_LIST.GEO_CODE);
			state = field.get(STRUCTURE.list_ADDR_LIST.STATE);
			postal = field.get(STRUCTURE.list_ADDR_LIST.POSTAL);
			
			// Country_Id is built from the entry's country value, so each entry needs one.
			personDto.setCountryId(new Country_Id(country));
			personDto.setAddress1(addressLine1);
			personDto.setAddress2(addressLine2);
			personDto.setAddress3(addressLine3);
			personDto.setAddress4(addressLine4);			
			// Language and email come from the request header via createCampaign, not from the
			// address entry.
			personDto.setLanguageId(new Language_Id(language));
			personDto.setStreetNumber1(number1);
			personDto.setStreetNumber2(number2);
			personDto.setCity(city);
			personDto.setEmailAddress(email);
			personDto.setPostal(postal);
			personDto.setState(state);
			// setDTO runs on every pass, so the person entity is updated once per address entry.
			person.getEntity().setDTO((DataTransferObject)personDto);
			
			// Written inside the loop, so it is logged once per address entry and not at all when
			// the list is empty.
			logger.info("End addPersonAddress method with personId :  " + personId );
			
		}
		
	}
	
	
}
