/*
 * Handles one customer-contact request for an account and service point, read from the input
 * header, and returns a status, an error text and contact details in the shared root element. read
 * runs ValidationCheck first, then branches on the request type. Every valid type creates a
 * customer contact through createCustomerContact. It then stores an XML document built by
 * generateXml in that contact and fills phone and email output through setphoneNumberandEmail. The
 * disconnect and reconnect types also look up the service point's meter, change the service
 * point's source status and append a log fragment to the meter's data area. The fields root and
 * perId carry state between these calls, so createCustomerContact must run before
 * setphoneNumberandEmail.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.api.lookup.ServicePointSourceStatusLookup;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass_Id;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType_Id;
import com.norritec.ccb.domain.admin.disconnectLocation.entity.DisconnectLocation_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_DTO;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CmCreateCustContact extends CmCreateCustContact_Gen {
	Logger logger = LoggerFactory.getLogger(CmCreateCustContact.class);
	/**
	 * Response element that every method writes into, both validation failures and success fields;
	 * read returns this same instance in every path.
	 */
	DataElement root = new DataElement();
	/**
	 * Filled by createCustomerContact with the account's main customer and read later by
	 * setphoneNumberandEmail. It stays null on a fresh instance when no account person is flagged
	 * as main customer.
	 */
	Person_Id perId = null;
	Person p;
	/**
	 * Set to "OFF" or "ON" in the disconnect and reconnect branches before being passed to
	 * setLogInMeterDataArea.
	 */
	String onOffStatus = "";
	/**
	 * Never assigned in this class, so the reconnect branch of updateMeterOnOff writes null as the
	 * service point's disconnect location.
	 */
	DisconnectLocation_Id disconnectLocation_Id = null;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("***---Start of Read Function ---***");
		String acctId = getInputHeader().getString(CmCreateCustContact_Gen.STRUCTURE.HEADER.ACCT_ID).trim();
		String spId = getInputHeader().getString(CmCreateCustContact_Gen.STRUCTURE.HEADER.SP_ID).trim();
		String reqType = getInputHeader().getString(CmCreateCustContact_Gen.STRUCTURE.HEADER.REQ_TYPE).trim();
		String custClass = getInputHeader().getString(CmCreateCustContact_Gen.STRUCTURE.HEADER.CC_CL_CD).trim();
		String custContTypeStr = getInputHeader().getString(CmCreateCustContact_Gen.STRUCTURE.HEADER.CC_TYPE_CD)
				.trim();
		String messageStr = getInputHeader().getString(CmCreateCustContact_Gen.STRUCTURE.HEADER.CM_EMAILSMS_CONTENT)
				.trim();
		String subject = getInputHeader().getString(CmCreateCustContact_Gen.STRUCTURE.HEADER.CM_EMAIL_SUBJECT).trim();
		String badgeNum = getInputHeader().getString(CmCreateCustContact_Gen.STRUCTURE.HEADER.BADGE_NBR).trim();
		DateTime ccDateTime = getInputHeader().get(CmCreateCustContact_Gen.STRUCTURE.HEADER.CC_DTTM);
		String trasactionId = getInputHeader().getString(CmCreateCustContact_Gen.STRUCTURE.HEADER.EXT_REFERENCE_WRK)
				.trim();
		ContactMethodLookup contactType = (ContactMethodLookup) getInputHeader()
				.get(CmCreateCustContact_Gen.STRUCTURE.HEADER.CONTACT_METH_FLG);
		logger.info(new StringBuilder("***---acctId ---***").append(acctId).toString());
		logger.info(new StringBuilder("***---spId ---***").append(spId).toString());
		logger.info(new StringBuilder("***---reqType ---***").append(reqType).toString());
		logger.info(new StringBuilder("***---custClass ---***").append(custClass).toString());
		logger.info(new StringBuilder("***---custContTypeStr ---***").append(custContTypeStr).toString());

		logger.info(new StringBuilder("***---subject ---***").append(subject).toString());

		logger.info(new StringBuilder("***---messageStr ---***").append(messageStr).toString());

		logger.info(new StringBuilder("***---contactType ---***").append(contactType).toString());
		// Loaded before validation because only its id is needed later, to bind the meter history
		// query in the disconnect and reconnect branches.
		ServicePoint sp = new ServicePoint_Id(spId).getEntity();
		// On failure ValidationCheck has already put the error text and status "F" into root, so
		// it is returned as it is and no contact is created.
		if (!ValidationCheck(acctId, spId, reqType, custClass, custContTypeStr, badgeNum)) {
			return root;
		}
		// Matching is case-insensitive, so "disconn" also takes this branch. Any other value, for
		// example "SUSPEND", falls to the final else with status "F" and no contact.
		if ("DISCONN".equalsIgnoreCase(reqType)) {
			logger.info("***---DISCONN Case ---***");
			CustomerContact_Id ccId = createCustomerContact(new Account_Id(acctId).getEntity(), custClass,
					custContTypeStr, contactType);
			logger.info(new StringBuilder("***---ccId Case ---***").append(ccId.getIdValue()).toString());
			// Meter history rows are ordered by removal time descending and only the first row is
			// used, so the configuration chosen depends on that ordering alone.
			PreparedStatement mtrConfig = createPreparedStatement(
					"select MTR_CONFIG_ID from ci_sp_mtr_hist where sp_id=:spId order by removal_dttm desc");
			mtrConfig.bindId("spId", (StringId) sp.getId());
			String mtrCongfigString = mtrConfig.firstRow().getString("MTR_CONFIG_ID");
			MeterConfiguration_Id mtrConfigId = new MeterConfiguration_Id(mtrCongfigString);
			// The badge number taken from the meter overwrites the input value and is the one sent
			// as utilityDeviceIdentifierNumber in the XML.
			badgeNum = mtrConfigId.getEntity().getMeter().getBadgeNumber().trim();
			String meterId = mtrConfigId.getEntity().getMeter().getId().getIdValue().trim();
			onOffStatus = "OFF";
			// Order here: the service point status changes first, then the meter log entry is
			// appended, then the contact's data area is written, and finally phone and email are
			// added to root.
			updateMeterOnOff(badgeNum, spId, reqType);
			setLogInMeterDataArea(ccId.getIdValue(), custContTypeStr, onOffStatus, meterId);
			generateXml(acctId, spId, reqType, custClass, custContTypeStr, messageStr, subject, badgeNum, ccDateTime,
					trasactionId, contactType, ccId.getEntity());
			// Must follow createCustomerContact, which sets the perId field this call reads.
			setphoneNumberandEmail(acctId);
			// Success output is the new contact id, an empty error description and status "S".
			root.put(CmCreateCustContact_Gen.STRUCTURE.CC_ID, (StringId) ccId);
			root.put(CmCreateCustContact_Gen.STRUCTURE.ERROR_DESCR, "");
			root.put(CmCreateCustContact_Gen.STRUCTURE.STATUS_LBL, "S");
		} else if ("RECONN".equalsIgnoreCase(reqType)) {
			// Identical to the disconnect branch except that the status is "ON" and
			// updateMeterOnOff marks the service point as connected.
			logger.info("***---RECONN Case ---***");
			CustomerContact_Id ccId = createCustomerContact(new Account_Id(acctId).getEntity(), custClass,
					custContTypeStr, contactType);
			logger.info(new StringBuilder("***---ccId Case ---***").append(ccId.getIdValue()).toString());
			PreparedStatement mtrConfig = createPreparedStatement(
					"select mtr_config_id from ci_sp_mtr_hist where sp_id=:spId order by removal_dttm desc");
			mtrConfig.bindId("spId", (StringId) sp.getId());
			String mtrCongfigString = mtrConfig.firstRow().getString("MTR_CONFIG_ID");
			MeterConfiguration_Id mtrConfigId = new MeterConfiguration_Id(mtrCongfigString);
			badgeNum = mtrConfigId.getEntity().getMeter().getBadgeNumber().trim();
			String meterId = mtrConfigId.getEntity().getMeter().getId().getIdValue().trim();
			onOffStatus = "ON";
			updateMeterOnOff(badgeNum, spId, reqType);
			setLogInMeterDataArea(ccId.getIdValue(), custContTypeStr, onOffStatus, meterId);
			generateXml(acctId, spId, reqType, custClass, custContTypeStr, messageStr, subject, badgeNum, ccDateTime,
					trasactionId, contactType, ccId.getEntity());
			setphoneNumberandEmail(acctId);
			root.put(CmCreateCustContact_Gen.STRUCTURE.CC_ID, (StringId) ccId);
			root.put(CmCreateCustContact_Gen.STRUCTURE.ERROR_DESCR, "");
			root.put(CmCreateCustContact_Gen.STRUCTURE.STATUS_LBL, "S");
		} else if ("LOWBAL".equalsIgnoreCase(reqType)) {
			// No meter lookup happens here, and the account id is passed in the badge number
			// position, so the XML's utilityDeviceIdentifierNumber carries the account id.
			logger.info("***---LOWBAL Case ---***");
			CustomerContact_Id ccId = createCustomerContact(new Account_Id(acctId).getEntity(), custClass,
					custContTypeStr, contactType);
			logger.info(new StringBuilder("***---ccId Case ---***").append(ccId.getIdValue()).toString());
			generateXml(acctId, spId, reqType, custClass, custContTypeStr, messageStr, subject, acctId, ccDateTime,
					trasactionId, contactType, ccId.getEntity());
			setphoneNumberandEmail(acctId);
			root.put(CmCreateCustContact_Gen.STRUCTURE.CC_ID, (StringId) ccId);
			root.put(CmCreateCustContact_Gen.STRUCTURE.ERROR_DESCR, "");
			root.put(CmCreateCustContact_Gen.STRUCTURE.STATUS_LBL, "S");
		} else if ("CUSTTYPCHNG".equalsIgnoreCase(reqType)) {
			// Same flow as the low balance branch, again sending the account id as the device
			// identifier.
			logger.info("***---CUSTTYPCHNG Case ---***");
			CustomerContact_Id ccId = createCustomerContact(new Account_Id(acctId).getEntity(), custClass,
					custContTypeStr, contactType);
			logger.info(new StringBuilder("***---ccId Case ---***").append(ccId.getIdValue()).toString());
			generateXml(acctId, spId, reqType, custClass, custContTypeStr, messageStr, subject, acctId, ccDateTime,
					trasactionId, contactType, ccId.getEntity());
			setphoneNumberandEmail(acctId);
			root.put(CmCreateCustContact_Gen.STRUCTURE.CC_ID, (StringId) ccId);
			root.put(CmCreateCustContact_Gen.STRUCTURE.ERROR_DESCR, "");
			root.put(CmCreateCustContact_Gen.STRUCTURE.STATUS_LBL, "S");
		} else {
			root.put(CmCreateCustContact_Gen.STRUCTURE.ERROR_DESCR, "Invalid Request Type");
			root.put(CmCreateCustContact_Gen.STRUCTURE.STATUS_LBL, "F");
		}
		return root;
	}

	/**
	 * Uses the CM-PREPPSMSYNC business service only as a schema to build an XML document; the
	 * instance is never dispatched. The input group is filled from the request and serialized with
	 * asXML, and the result replaces the customer contact's data area. eventDateTime is set only
	 * when the header supplied a contact date-time, so that element is left unset otherwise.
	 */
	private void generateXml(String acctId, String spId, String reqType, String custClass, String custContTypeStr,
			String messageStr, String subject, String badgeNum, DateTime ccDateTime, String trasactionId,
			ContactMethodLookup contactType, CustomerContact custCont) {
		logger.info("***---Into Start generateXml Function  ---***");
		BusinessServiceInstance bsInstance = BusinessServiceInstance.create("CM-PREPPSMSYNC");
		COTSInstanceNode inputGrp = bsInstance.getGroup("input");
		inputGrp.getFieldAndMD("transactionId").setXMLValue(trasactionId);
		inputGrp.getFieldAndMD("transactionType").setXMLValue(reqType);
		inputGrp.getFieldAndMD("acctId").setXMLValue(acctId);
		inputGrp.getFieldAndMD("customerContactClass").setXMLValue(custClass);
		inputGrp.getFieldAndMD("customerContactType").setXMLValue(custContTypeStr);
		inputGrp.getFieldAndMD("contactType").setXMLValue(contactType.value());

		inputGrp.getFieldAndMD("servicePointId").setXMLValue(spId);
		if (!isNull(ccDateTime)) {
			inputGrp.getFieldAndMD("eventDateTime").setXMLValue(ccDateTime.toString());
		}

		inputGrp.getFieldAndMD("utilityDeviceIdentifierNumber").setXMLValue(badgeNum);
		inputGrp.getFieldAndMD("subject").setXMLValue(subject);
		inputGrp.getFieldAndMD("Message").setXMLValue(messageStr);

		String schema = bsInstance.getDocument().asXML();
		// The data area is overwritten with the new XML rather than appended, unlike the meter
		// data area in setLogInMeterDataArea. setDTO writes the change back to the contact entity.
		CustomerContact_DTO custContDto = custCont.getDTO();
		custContDto.setCustomerContactDataArea(schema);
		custCont.setDTO((DataTransferObject) custContDto);
	}

	/**
	 * Appends one meterOnOffLog fragment to the meter's existing data area and writes it back
	 * through setDTO, so repeated requests pile up entries. Each fragment carries the system time,
	 * the customer contact id and the contact type code, for example a timeStamp element, then
	 * custContactId, then custContType.
	 */
	private void setLogInMeterDataArea(String custContactId, String custContTypeStr, String onOffStatus,
			String mtrIdString) {
		String caseCLOB = "";
		Meter_Id meterId = new Meter_Id(mtrIdString);
		Meter_DTO meterDto = meterId.getEntity().getDTO();
		caseCLOB = meterDto.getMeterDataArea();
		String timeStamp = getSystemDateTime().toString();
		caseCLOB = new StringBuilder(String.valueOf(caseCLOB)).append("<meterOnOffLog>\n").append("  <timeStamp>")
				.append(timeStamp).append("</timeStamp>\n").append("  <custContactId>").append(custContactId)
				.append("</custContactId>\n").append("  <custContType>").append(custContTypeStr)
				.append("</custContType>\n").append("</meterOnOffLog>\n").toString();
		meterDto.setMeterDataArea(caseCLOB);
		meterId.getEntity().setDTO((DataTransferObject) meterDto);
	}

	private void sendSmsToCustomer(String phone, String message) {
		logger.info("***---Into Start sendSmsToCustomer Function  ---***");
		BusinessServiceInstance bsInstance = BusinessServiceInstance.create("CmEmailOrSmsSender");
		bsInstance.getFieldAndMD("phone").setXMLValue(new StringBuilder("91").append(phone).toString());
		bsInstance.getFieldAndMD("emailOrSMS").setXMLValue("SMS");
		bsInstance.getFieldAndMD("content").setXMLValue(message);
		bsInstance = BusinessServiceDispatcher.execute(bsInstance);
	}

	/**
	 * Adds exactly two rows to the phone list in root, mobile first and landline second, and adds
	 * the email address. The mobile number is the MOB phone whose sequence equals the highest MOB
	 * sequence found by SQL: with MOB phones at sequences 2 and 5, the one at 5 is chosen. The
	 * landline is the LANDLINE phone with the lowest sequence. If either is not found, its row
	 * still appears with a null number and a null label.
	 */
	private void setphoneNumberandEmail(String AcctId) {
		ItemList<DataElement> phDetails = root.newList(CmCreateCustContact_Gen.STRUCTURE.list_PHONENUMTYP.name);
		int seq = 0;
		String phoneTypeCode = null;
		int seqOldMob = 1;
		int seqOldLndL = 1;
		int countMob = 0;
		int countLndL = 0;
		String mobileNum = null;
		String landLineNum = null;
		String phoneTypeMob = null;
		String phoneTypeLndL = null;
		PreparedStatement prep = null;
		BigDecimal seqNo = null;
		prep = createPreparedStatement(
				"select max(SEQ_NUM) SEQ from ci_per_phone where PHONE_TYPE_CD='MOB' and per_id=:pId");
		prep.bindId("pId", (StringId) perId);
		// When the person has no MOB phones the maximum is null and seqNo stays null. The
		// condition below only reaches seqNo for MOB entries, so seqNo is never dereferenced in
		// that case.
		if (notNull(prep.firstRow().getBigDecimal("SEQ"))) {
			seqNo = prep.firstRow().getBigDecimal("SEQ");
		}
		PersonPhones perPhones = perId.getEntity().getPhones();
		for (PersonPhone pPh : perPhones) {
			seq = pPh.fetchIdSequence().intValue();
			phoneTypeCode = pPh.getPhoneType().getId().getIdValue().trim();
			if ("MOB".equalsIgnoreCase(phoneTypeCode)
					&& pPh.getId().getSequence().equals(new BigInteger(seqNo.toString().trim()))) {
				mobileNum = pPh.getPhone();
				phoneTypeMob = "MobileNumber";
			}
			// The first landline seen is always taken, and any later one with a smaller sequence
			// replaces it. Landlines at sequences 3 and then 1 end with the one at sequence 1.
			if ("LANDLINE".equalsIgnoreCase(phoneTypeCode)) {
				if (++countLndL == 1) {
					seqOldLndL = seq;
					landLineNum = pPh.getPhone();
					phoneTypeLndL = "LandlineTelephoneNumber";
				}
				if (seqOldLndL > seq) {
					seqOldLndL = seq;
					landLineNum = pPh.getPhone();
					phoneTypeLndL = "LandlineTelephoneNumber";
				}
			}
		}
		logger.info(new StringBuilder("***--- phoneTypeMob  ---***").append(phoneTypeMob).toString());
		logger.info(new StringBuilder("***--- phoneTypeLndL  ---***").append(phoneTypeLndL).toString());
		DataElement phDetailsLineElement = phDetails.newDataElement();
		phDetailsLineElement.put(CmCreateCustContact_Gen.STRUCTURE.list_PHONENUMTYP.PHONE, mobileNum);
		phDetailsLineElement.put(CmCreateCustContact_Gen.STRUCTURE.list_PHONENUMTYP.PHONES_LBL, phoneTypeMob);
		phDetailsLineElement = phDetails.newDataElement();
		phDetailsLineElement.put(CmCreateCustContact_Gen.STRUCTURE.list_PHONENUMTYP.PHONE, landLineNum);
		phDetailsLineElement.put(CmCreateCustContact_Gen.STRUCTURE.list_PHONENUMTYP.PHONES_LBL, phoneTypeLndL);
		// Email is added only when a main customer was found. A blank or missing address is
		// replaced with a fixed placeholder, so EMAILID is never blank when it is set.
		if (!isNull(perId)) {
			logger.info("***--- Fetching Email  ---***");
			String emailId = CommonUtils.CheckNull(perId.getEntity().getEmailAddress()).trim();
			if (StringUtilities.isBlankOrNull(emailId)) {
				emailId = "noemail@power-utility.example";
			}
			root.put(CmCreateCustContact_Gen.STRUCTURE.EMAILID, emailId);
		}
	}

	/**
	 * Checks run in order and the first failure wins, leaving its message and status "F" in root.
	 * The account and service point are tested for existence by loading each entity and touching
	 * one property. Any exception in that step becomes "Invalid Account Id" or "Invalid Service
	 * Point Id".
	 */
	private Boolean ValidationCheck(String acctId, String spId, String reqType, String custClass,
			String custContTypeStr, String badgeNumber) {
		if (StringUtilities.isBlankOrNull(acctId)) {
			root.put(CmCreateCustContact_Gen.STRUCTURE.ERROR_DESCR, "Account is Required");
			root.put(CmCreateCustContact_Gen.STRUCTURE.STATUS_LBL, "F");
			return false;
		}
		if (StringUtilities.isBlankOrNull(spId)) {
			root.put(CmCreateCustContact_Gen.STRUCTURE.ERROR_DESCR, "spId is Required");
			root.put(CmCreateCustContact_Gen.STRUCTURE.STATUS_LBL, "F");
			return false;
		}
		if (StringUtilities.isBlankOrNull(reqType)) {
			root.put(CmCreateCustContact_Gen.STRUCTURE.ERROR_DESCR, "reqType is Required");
			root.put(CmCreateCustContact_Gen.STRUCTURE.STATUS_LBL, "F");
			return false;
		}
		if (StringUtilities.isBlankOrNull(custClass)) {
			root.put(CmCreateCustContact_Gen.STRUCTURE.ERROR_DESCR, "Customer Class is Required");
			root.put(CmCreateCustContact_Gen.STRUCTURE.STATUS_LBL, "F");
			return false;
		}
		if (StringUtilities.isBlankOrNull(custContTypeStr)) {
			root.put(CmCreateCustContact_Gen.STRUCTURE.ERROR_DESCR, "customer Contact Type is Required");
			root.put(CmCreateCustContact_Gen.STRUCTURE.STATUS_LBL, "F");
			return false;
		}
		try {
			Account acct = new Account_Id(acctId).getEntity();
			acct.getDivisionId();
		} catch (Exception e) {
			root.put(CmCreateCustContact_Gen.STRUCTURE.ERROR_DESCR, "Invalid Account Id");
			root.put(CmCreateCustContact_Gen.STRUCTURE.STATUS_LBL, "F");
			return false;
		}
		try {
			ServicePoint sp = new ServicePoint_Id(spId).getEntity();
			sp.getPremise();
		} catch (Exception e) {
			root.put(CmCreateCustContact_Gen.STRUCTURE.ERROR_DESCR, "Invalid Service Point Id");
			root.put(CmCreateCustContact_Gen.STRUCTURE.STATUS_LBL, "F");
			return false;
		}
		return true;
	}

	private String getMtrId(String acctId) {
		String meterId = null;
		PreparedStatement preparedStatement = null;
		StringBuilder sb = new StringBuilder();
		sb.append(
				" SELECT MTR.MTR_ID MTR_ID, MTR.MTR_TYPE_CD MTR_TYPE_CD FROM CI_SA_SP SASP , CI_SA SA , CI_SP_MTR_HIST SPMTRHIST , CI_MTR_CONFIG MTRCFG  , CI_MTR MTR WHERE ");
		sb.append(" SA.ACCT_ID = :acctId ");
		sb.append("AND SA.SA_ID = SASP.SA_ID ");
		sb.append("AND SASP.SP_ID = SPMTRHIST.SP_ID ");
		sb.append("AND SPMTRHIST.MTR_CONFIG_ID =MTRCFG.MTR_CONFIG_ID ");
		sb.append("AND MTR.MTR_ID = MTRCFG.MTR_ID ");
		sb.append("AND SPMTRHIST.REMOVAL_DTTM is null");
		preparedStatement = createPreparedStatement(sb.toString());
		preparedStatement.bindString("acctId", acctId, "ACCT_ID");
		SQLResultRow sqlResultRow = preparedStatement.firstRow();
		if (!isNull(sqlResultRow)) {
			meterId = sqlResultRow.getString("MTR_ID");
		}

		return meterId;
	}

	private String fetchContactDetails(Person_Id perId) {
		logger.info("***---Into Start fetchContactDetails Function  ---***");
		String phone = null;
		StringBuilder str = new StringBuilder("");
		str.append("from PersonPhone ph where ph.id.person.id = :perId");
		Query<PersonPhone> query = createQuery(str.toString());
		query.bindId("perId", (StringId) perId);
		List<PersonPhone> list = query.list();
		Iterator<PersonPhone> itrPhone = list.iterator();
		while (itrPhone.hasNext()) {
			PersonPhone phNode = itrPhone.next();
			logger.info(new StringBuilder("***---Into List For Phone  ---***")
					.append(phNode.getPhoneType().getId().getIdValue()).toString());
			if (phNode.getPhoneType().getId().getIdValue().trim().equalsIgnoreCase("MOB")) {
				phone = phNode.getPhone();
				logger.info(new StringBuilder("***---Phone  ---***").append(phone).toString());
			}
		}
		return phone;
	}

	/**
	 * The contact type is resolved by the pair of contact class code and type code. The contact is
	 * linked to the account's main customer and stamped with the system time, not with the
	 * date-time from the request header. newEntity creates the contact, and its id is returned for
	 * the caller to read back with getEntity.
	 */
	private CustomerContact_Id createCustomerContact(Account acct, String custClass, String custContTypeStr,
			ContactMethodLookup contactType) {
		logger.info("***---Into Start createCustomerContact Function  ---***");
		CustomerContact_DTO customerContactDTO = (CustomerContact_DTO) createDTO(CustomerContact.class);
		CustomerContactClass_Id ccId = new CustomerContactClass_Id(custClass);
		CustomerContactType custContType = new CustomerContactType_Id(ccId, custContTypeStr)
				.getEntity();
		customerContactDTO.setCustomerContactTypeId(custContType.getId());
		customerContactDTO.setPreferredContactMethod(contactType);
		AccountPersons accPers = acct.getPersons();
		// The loop does not stop at the first match, so if several account persons are flagged as
		// main customer, the last one iterated is used.
		for (AccountPerson accPer : accPers) {
			if (accPer.getIsMainCustomer().isTrue()) {
				perId = accPer.fetchIdPerson().getId();
			}
		}
		logger.info(new StringBuilder("***---Person Id Fetched  ---***").append(perId).toString());
		customerContactDTO.setPersonId(perId);
		customerContactDTO.setContactDateTime(getSystemDateTime());
		CustomerContact customerContact = customerContactDTO.newEntity();
		return customerContact.getId();
	}

	/**
	 * Only the two meter request types change anything; any other value leaves the service point
	 * untouched. Disconnect sets the source status to DISCONNECTED with disconnect location "MTR".
	 * Reconnect sets CONNECTED and writes the disconnectLocation_Id field. Each change is saved by
	 * reading the entity's DTO, editing it and calling setDTO.
	 */
	private void updateMeterOnOff(String badgeNumber, String spId, String reqType) {
		if (reqType.equalsIgnoreCase("DISCONN")) {
			ServicePoint_Id sp = new ServicePoint_Id(spId);
			ServicePoint_DTO spDto = sp.getEntity().getDTO();
			spDto.setServicePointSourceStatus(ServicePointSourceStatusLookup.constants.DISCONNECTED);
			spDto.setDisconnectLocationId(new DisconnectLocation_Id("MTR"));
			sp.getEntity().setDTO((DataTransferObject) spDto);
		} else if (reqType.equalsIgnoreCase("RECONN")) {
			ServicePoint_Id sp = new ServicePoint_Id(spId);
			ServicePoint_DTO spDto = sp.getEntity().getDTO();
			spDto.setServicePointSourceStatus(ServicePointSourceStatusLookup.constants.CONNECTED);
			spDto.setDisconnectLocationId(disconnectLocation_Id);
			sp.getEntity().setDTO((DataTransferObject) spDto);
		}
	}
}
