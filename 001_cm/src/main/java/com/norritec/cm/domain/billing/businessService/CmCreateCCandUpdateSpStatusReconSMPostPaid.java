/*
 * Processes the S or F result reported for a postpaid disconnection or reconnection request, keyed
 * by a transaction id that already has a row in CM_SMPOSTPAID_DISC_SYNC or
 * CM_SMPOSTPAID_RECONN_SYNC. read takes the service point and to-do case from that row and checks
 * the inputs with ValidationCheck. It then closes the case under a matching status with a case
 * log. On success it also creates a customer contact, changes the service point status and fills
 * the response with phone numbers and a serialized sync message. A successful disconnection also
 * posts reconnection and disconnection fees as two adjustments, sized by the account's sanctioned
 * load. Afterwards the sync row gets the reported status and remark, and an MDM response note is
 * appended to the case's long comments. The response element and the main customer id are instance
 * fields shared by the helpers, so createCustomerContact has to run before setphoneNumberandEmail.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass_Id;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType_Id;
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
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseLogs;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.api.lookup.ServicePointStatusLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * All processing starts in read; the private methods are helpers that read from and write into the
 * instance fields declared below, so their call order inside read matters.
 */
public class CmCreateCCandUpdateSpStatusReconSMPostPaid
		extends CmCreateCCandUpdateSpStatusReconSMPostPaid_Gen {
	Logger logger = LoggerFactory.getLogger(CmCreateCCandUpdateSpStatusReconSMPostPaid.class);
	/**
	 * Response element that read returns; ValidationCheck and setphoneNumberandEmail write into it
	 * as well, so an error message put here by a helper reaches the caller when read returns root
	 * unchanged.
	 */
	DataElement root = new DataElement();
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Main customer of the account, set by createCustomerContact and read by
	 * setphoneNumberandEmail through perId.getEntity(), so the contact has to be created before
	 * phone numbers are gathered.
	 */
	Person_Id perId = null;
	Person p;
	/**
	 * Filled from the utility service agreement's PUROFSUP characteristic during a successful
	 * disconnection; it keeps its previous value when that characteristic type does not exist.
	 */
	String suppyType = "";
	/**
	 * Sum of the utility agreement's contract quantities in kW, computed by getSanctionLoad; it
	 * decides between option F4 and F5.
	 */
	BigDecimal sanctionload = null;
	/**
	 * Option key into the RCON_DIS_CH feature configuration, F4 for loads up to and including 5 kW
	 * and F5 above that.
	 */
	String featureConfigOptionType;
	CMFeatureConfigurationValue_Impl fetureConfigObject = new CMFeatureConfigurationValue_Impl();
	String featureConfigValue;
	/**
	 * Adjustment type codes passed to createAdjustment, one charge for reconnection and one for
	 * disconnection.
	 */
	String reconadj = "RECONCHG";
	String disconadj = "DISCFEE";
	/**
	 * Collects the ids of the two adjustments created for each successful disconnection,
	 * reconnection fee first.
	 */
	List<Adjustment_Id> adjIdList = new ArrayList<Adjustment_Id>();

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		logger.info("***---Start of Read Function , latest changes made on 17/12/2020 ---***");
		// Every header string is trimmed on read, so the comparisons and lookups below work on
		// values without surrounding spaces.
		String reqType = getInputHeader().getString(STRUCTURE.HEADER.REQ_TYPE).trim();
		String custClass = getInputHeader().getString(STRUCTURE.HEADER.CC_CL_CD).trim();
		String custContTypeStr = getInputHeader().getString(STRUCTURE.HEADER.CC_TYPE_CD).trim();
		String messageStr = getInputHeader().getString(STRUCTURE.HEADER.CM_EMAILSMS_CONTENT).trim();
		String subject = getInputHeader().getString(STRUCTURE.HEADER.CM_EMAIL_SUBJECT).trim();
		String badgeNum = getInputHeader().getString(STRUCTURE.HEADER.BADGE_NBR).trim();
		DateTime ccDateTime = getInputHeader().get(STRUCTURE.HEADER.CC_DTTM);
		String trasactionId = getInputHeader().getString(STRUCTURE.HEADER.EXT_REFERENCE_WRK).trim();
		ContactMethodLookup contactType = getInputHeader().get(STRUCTURE.HEADER.CONTACT_METH_FLG);
		// Outcome reported for the transaction: S means success; for disconnection F means no
		// response, and any other value is answered as a failure.
		String statusReconn = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD2).trim();
		String errorDescr = getInputHeader().getString(STRUCTURE.HEADER.REMARK).trim();

		logger.info("***---reqType ---***" + reqType);
		logger.info("***---custClass ---***" + custClass);
		logger.info("***---custContTypeStr ---***" + custContTypeStr);
		logger.info("***---subject ---***" + subject);
		logger.info("***---messageStr ---***" + messageStr);
		logger.info("***---contactType ---***" + contactType);
		logger.info("***---statusReconn ---***" + statusReconn);
		// Request types are matched ignoring case; anything other than DISCONN or RECONN gets
		// "Invalid Request Type" and touches no table.
		if ("DISCONN".equalsIgnoreCase(reqType)) {
			logger.info("***---DISCONN Case ---***");
			// Success branch of a disconnection: close the case, charge the fees, create the
			// contact and disconnect the point.
			if (!(StringUtilities.isBlankOrNull(statusReconn)) && statusReconn.equalsIgnoreCase("S"))
			{
				// The transaction must already have a row in the disconnection sync table; its
				// SP_ID names the point to disconnect, and no matching row gives an empty string
				// and the failure response.
				String spId = fetchDiscSpId(trasactionId.trim());
				if (StringUtilities.isBlankOrNull(spId)) {
					root.put(STRUCTURE.ERROR_DESCR, "Invalid Transaction Id");
					root.put(STRUCTURE.STATUS_LBL, "F");
					return root;
				}
				ServicePoint sp = new ServicePoint_Id(spId).getEntity();
				// The case to close is the CASE_ID stored on the same sync row; the account is
				// then taken from that case, not from the request header.
				String caseIdReconn = checkDiscInsRecord(trasactionId);
				ToDoCase_Id toDoCase_Id = new ToDoCase_Id(caseIdReconn);
				if (isNull(toDoCase_Id.getEntity())) {
					root.put(STRUCTURE.ERROR_DESCR, "Invalid Case Id");
					root.put(STRUCTURE.STATUS_LBL, "F");
					return root;

				}
				String acctId = toDoCase_Id.getEntity().getAccountId().getIdValue().trim();
				// On failure ValidationCheck has already put the message and status F into root,
				// so read only has to return it.
				if (!(ValidationCheck(acctId, spId, reqType, custClass, custContTypeStr))) {
					return root;
				}
				// Making separate query for creating Adjustments
				Query<ServiceAgreement> saQuery = this.createQuery(
						" from ServiceAgreement sa where sa.serviceAgreementType.id.saType in ('DV-AFEE','PU-AFEE','PV-AFEE','MV-AFEE') and sa.status in ('20', '30', '40', '50','60') and sa.account.id=:acct ");
				saQuery.bindId("acct", new Account_Id(acctId));
				ServiceAgreement qweryrow = saQuery.firstRow();
				// Checked before the case is closed, so a failure leaves nothing changed.
				if (isNull(qweryrow)) {
					root.put(STRUCTURE.ERROR_DESCR, "No Fee Service Agreement Found");
					root.put(STRUCTURE.STATUS_LBL, "F");
					return root;
				}
				if (notNull(toDoCase_Id.getEntity())) // Validation of if case id
														// is null
				{
					// Closes the case and moves it to CM_DISC_COMP; the status id is built from
					// the case type of the case's current status, so that status code has to exist
					// under the same case type.
					ToDoCase_DTO tdCaseDto = toDoCase_Id.getEntity().getDTO();
					CaseType_Id discCaseTypeId = toDoCase_Id.getEntity().getCaseStatus()
							.fetchIdCaseType().getId();
					tdCaseDto.setCaseCondition(CaseConditionLookup.constants.CLOSED);
					tdCaseDto.setCaseStatusId(new CaseStatus_Id(discCaseTypeId.getEntity(), "CM_DISC_COMP"));
					toDoCase_Id.getEntity().setDTO(tdCaseDto);
					// The case log records the same status as the transition just made, so the
					// case history shows the closing step.
					createCaseLog(toDoCase_Id.getEntity(), discCaseTypeId, "CM_DISC_COMP");
					logger.info("***---Closing Disconn Case ---***");
					logger.info("** generates adjustment and generates offcyclebill--**");

					BigDecimal defaultload = new BigDecimal("75");
					logger.info("default Load " + defaultload);

					Account_Id accountId = toDoCase_Id.getEntity().getAccountId();
					accountId.getIdValue();

					logger.info("fetched account id " + acctId);

					logger.info("**---getting said for adjument creation---**");

					ServiceAgreement_Id said = qweryrow.getId();
					String saID = said.getIdValue().trim();
					logger.info("service agreement id" + saID);

					logger.info("getting utility sa");
					// Load and supply type come from the utility agreement that CCBUtils finds for
					// the account, which can differ from the fee agreement chosen above.
					ServiceAgreement utilityId = ccbUtils.getUtilitySA(accountId);
					String ulitySa = utilityId.getId().getIdValue();

					logger.info("utility sa " + ulitySa);
					logger.info("get purpose type of Id");
					CharacteristicType_Id characteristicTypeForSA = new CharacteristicType_Id("PUROFSUP");
					if (notNull(characteristicTypeForSA.getEntity())) {
						suppyType = ccbUtils.getServiceAgreementCharacteristicValue(utilityId,
								characteristicTypeForSA.getEntity()).trim();
						logger.info("supply type" + suppyType);
					}

					logger.info("getting sanctioned load of correspnding account");

					// Example: contract rows of 4 SANCKVA and 2 SANCBHP give 3.60 plus 1.4914,
					// rounded to 5.09 kW, which is above 5 and so selects F5.
					sanctionload = getSanctionLoad(ulitySa);
					logger.info("sanctioned load " + sanctionload);
					// The threshold is inclusive: a load of exactly 5.00 kW, or zero when the
					// agreement has no usable rows, selects F4.
					if (sanctionload.compareTo(new BigDecimal("5")) <= 0) {
						logger.info("----------LOAD is below or equal to 5kW-------------");
						featureConfigOptionType = "F4";
					} else if (sanctionload.compareTo(new BigDecimal("5")) > 0) {
						logger.info("----------LOAD is above 5kW-------------");
						featureConfigOptionType = "F5";
					}
					logger.info("featureConfigOptionType=" + featureConfigOptionType);
					// One option value is used as the amount of both the RECONCHG and the DISCFEE
					// adjustment, so the two charges are always equal.
					featureConfigValue = fetureConfigObject.getOptionValue("RCON_DIS_CH", featureConfigOptionType);
					logger.info("featureConfigValue=" + featureConfigValue);

					// The option value is read as a number (decimals allowed); a non-numeric value
					// throws here. Zero, or no value, means no charge, so only a warning is raised
					// and no adjustments are created.
					if (featureConfigValue == null || featureConfigValue.trim().length() == 0
							|| new BigDecimal(featureConfigValue.trim()).compareTo(BigDecimal.ZERO) == 0) {

						addWarning(MessageRepository.zeroAdjustment());

					} else {
						// creating adjustment for reconnection starts
						logger.info("creating adjustment for reconnection(RECONCHG)");
						// createAdjustment rethrows any failure, so a rejected adjustment ends
						// read with an exception after the case has already been closed in this
						// call.
						String reconadjid = createAdjustment(saID, reconadj, featureConfigValue);
						logger.info("adjustment for reconnection" + reconadjid);
						Adjustment_Id ajdrec = new Adjustment_Id(reconadjid);

						// creating adjustment for disconnection starts
						logger.info("creating adjustment for disconnection(DISCFEE)");
						String disconadjid = createAdjustment(saID, disconadj, featureConfigValue);
						logger.info("adjustment for disconnection" + disconadjid);
						Adjustment_Id ajddis = new Adjustment_Id(disconadjid);

						// Ids are kept in creation order, reconnection fee before disconnection
						// fee.
						adjIdList.add(ajdrec);
						adjIdList.add(ajddis);

						logger.info("creating offcycle bill and complete bill for recreconnection and disconnection");

						logger.info("offcyclebill Completed");

					}

				}

				// Generating Customer Contact
				CustomerContact_Id ccId = createCustomerContact(new Account_Id(acctId).getEntity(), custClass,
						custContTypeStr, contactType);
				logger.info("***---ccId Case ---***" + ccId.getIdValue());
				logger.info("***---Disconnecting spId  ---***");
				// Marks the point temporarily disconnected and sets its abolished date to today's
				// system date; the reconnection branch sets RECONNECTED and clears that date
				// again.
				ServicePoint_DTO spDto = sp.getDTO();
				spDto.setServicePointStatus(ServicePointStatusLookup.constants.TEMP_DISCONNECTED);
				spDto.setAbolishedDate((getSystemDateTime().getDate()));
				sp.setDTO(spDto);

				// Arrears come from the same disconnection sync row and are returned as ARREARS;
				// the value is an empty string when no row matches.
				String dueAmountFromTable = fetchDueAmount(trasactionId.trim());
				logger.info("due amount retreived is: " + dueAmountFromTable);

				// Must follow createCustomerContact, because the phone lookup uses the person id
				// that call stores in perId.
				setphoneNumberandEmail(acctId);
				// The serialized sync message is stored on the new customer contact, so the
				// contact entity has to exist before this call.
				generateXml(acctId, spId, reqType, custClass, custContTypeStr, messageStr, subject, badgeNum,
						ccDateTime, trasactionId, contactType, ccId.getEntity());
				root.put(STRUCTURE.CC_ID, ccId);
				root.put(STRUCTURE.ERROR_DESCR, "");
				root.put(STRUCTURE.STATUS_LBL, "S");
				root.put(STRUCTURE.ARREARS, dueAmountFromTable);
				root.put(STRUCTURE.ACCT_ID, acctId);

			}
			else if (!(StringUtilities.isBlankOrNull(statusReconn)) && (statusReconn.equalsIgnoreCase("F"))) {
				logger.info("into the block where status received as F");

				String spId = fetchDiscSpId(trasactionId.trim());
				if (StringUtilities.isBlankOrNull(spId)) {
					root.put(STRUCTURE.ERROR_DESCR, "Invalid Transaction Id");
					root.put(STRUCTURE.STATUS_LBL, "F");
					return root;
				}
				ServicePoint sp = new ServicePoint_Id(spId).getEntity();
				String caseIdReconn = checkDiscInsRecord(trasactionId);
				ToDoCase_Id toDoCase_Id = new ToDoCase_Id(caseIdReconn);
				if (isNull(toDoCase_Id.getEntity())) {
					root.put(STRUCTURE.ERROR_DESCR, "Invalid Case Id");
					root.put(STRUCTURE.STATUS_LBL, "F");
					return root;

				}
				String acctId = toDoCase_Id.getEntity().getAccountId().getIdValue().trim();
				if (!(ValidationCheck(acctId, spId, reqType, custClass, custContTypeStr))) {
					return root;
				}

				if (notNull(toDoCase_Id.getEntity())) // Validation of if case id
														// is null
				{

					ToDoCase_DTO tdCaseDto = toDoCase_Id.getEntity().getDTO();
					CaseType_Id discCaseTypeId = toDoCase_Id.getEntity().getCaseStatus()
							.fetchIdCaseType().getId();

					tdCaseDto.setCaseCondition(CaseConditionLookup.constants.CLOSED);
					tdCaseDto.setCaseStatusId(new CaseStatus_Id(discCaseTypeId.getEntity(), "REJECT"));
					toDoCase_Id.getEntity().setDTO(tdCaseDto);
					createCaseLog(toDoCase_Id.getEntity(), discCaseTypeId, "REJECT");
					logger.info("***---Closing Disconn Case ---***");

				}

				root.put(STRUCTURE.ERROR_DESCR, "Status Updated as No response received");
				root.put(STRUCTURE.STATUS_LBL, "S");

			}
			else {
				root.put(STRUCTURE.ERROR_DESCR, "Status Not S OR F");
				root.put(STRUCTURE.STATUS_LBL, "F");
			}

			// Reached by every DISCONN request that did not return early; returns for an unknown
			// transaction, a missing case, failed validation or no fee agreement leave the sync
			// row and the case comments untouched.
			updateDisconnInsRecord(statusReconn, trasactionId, errorDescr);

			// Post Long Comments
			String caseIdFordisconn = checkDiscInsRecord(trasactionId);

			if (StringUtilities.notEmptyOrBlank(caseIdFordisconn)) {
				ToDoCase_Id discCase_Id = new ToDoCase_Id(caseIdFordisconn);
				if (notNull(discCase_Id.getEntity())) {
					logger.info("***---POSTING THE COMMENT IN THE CASE OF DISCONNECTION ---***");
					String existingCommentIfThereAny = "";
					String longComment = "";

					// Example: status S with a blank remark gives "MDM Response: S Date: "
					// followed by the system date; with a remark, "Message Details: " and the
					// remark follow the date directly, with no space in between.
					if (StringUtilities.isBlankOrNull(errorDescr)) {
						longComment = "MDM Response: ".concat(statusReconn).concat(" Date: ")
								.concat(getSystemDateTime().getDate().toString());
					}

					else {
						longComment = "MDM Response: ".concat(statusReconn).concat(" Date: ").concat(getSystemDateTime()
								.getDate().toString().concat("Message Details: ").concat(errorDescr));
					}

					logger.info("long comment is : " + longComment);
					ToDoCase_DTO tdCaseDto = discCase_Id.getEntity().getDTO();
					existingCommentIfThereAny = tdCaseDto.getLongComments();
					// For disconnection the new note is appended to any existing long comment
					// after a comma, so earlier responses are kept.
					if (StringUtilities.notEmptyOrBlank(existingCommentIfThereAny)) {
						longComment = existingCommentIfThereAny.concat(",").concat(longComment);
					}
					logger.info("final long comment is-->" + longComment);

					tdCaseDto.setLongComments(longComment);
					discCase_Id.getEntity().setDTO(tdCaseDto);
				} // Validating if case id exist of disconn or not
			} // Checking if case id exist
		} // Checking disconn case

		else if ("RECONN".equalsIgnoreCase(reqType)) // Checking reconn case
		{
			logger.info("***---RECONN Case ---***");

			if (!(StringUtilities.isBlankOrNull(statusReconn)) && statusReconn.equalsIgnoreCase("S"))
			{

				// The point to reconnect comes from the SP_ID of the reconnection sync row for
				// this transaction; no matching row gives the failure response.
				String spId = fetchReconSpId(trasactionId.trim());
				if (StringUtilities.isBlankOrNull(spId)) {
					root.put(STRUCTURE.ERROR_DESCR, "Invalid Transaction Id");
					root.put(STRUCTURE.STATUS_LBL, "F");
					return root;
				}
				ServicePoint sp = new ServicePoint_Id(spId).getEntity();

				String caseIdReconn = checkReconInsRecord(trasactionId);
				ToDoCase_Id toDoCase_Id = new ToDoCase_Id(caseIdReconn);
				if (isNull(toDoCase_Id.getEntity())) {
					root.put(STRUCTURE.ERROR_DESCR, "Invalid Case Id");
					root.put(STRUCTURE.STATUS_LBL, "F");
					return root;

				}

				String acctId = toDoCase_Id.getEntity().getAccountId().getIdValue().trim();
				if (!(ValidationCheck(acctId, spId, reqType, custClass, custContTypeStr))) {
					return root;
				}

				// Closes the reconnection case under CM_COMP_RECN, again built from the case type
				// of its current status, and logs that transition.
				if (notNull(toDoCase_Id.getEntity())) // Validation of if case id
														// is null
				{

					ToDoCase_DTO tdCaseDto = toDoCase_Id.getEntity().getDTO();
					CaseType_Id reconnCaseTypeId = toDoCase_Id.getEntity().getCaseStatus()
							.fetchIdCaseType().getId();
					tdCaseDto.setCaseCondition(CaseConditionLookup.constants.CLOSED);
					tdCaseDto.setCaseStatusId(new CaseStatus_Id(reconnCaseTypeId.getEntity(), "CM_COMP_RECN"));
					toDoCase_Id.getEntity().setDTO(tdCaseDto);
					createCaseLog(toDoCase_Id.getEntity(), reconnCaseTypeId, "CM_COMP_RECN");
					logger.info("***---Closing Reconn Case ---***");
					// Writes the reported status and remark to the reconnection sync row as soon
					// as the case is closed.
					updateReconnInsRecord(statusReconn, trasactionId, errorDescr);

				} // Validation of if case id is null

				// Generating Customer Contact
				CustomerContact_Id ccId = createCustomerContact(new Account_Id(acctId).getEntity(), custClass,
						custContTypeStr, contactType);
				logger.info("***---ccId Case ---***" + ccId.getIdValue());
				logger.info("***---Reconnecting spId  ---***");
				// Sets the point to RECONNECTED and clears the abolished date that a disconnection
				// had set.
				ServicePoint_DTO spDto = sp.getDTO();
				spDto.setServicePointStatus(ServicePointStatusLookup.constants.RECONNECTED);
				spDto.setAbolishedDate(null);
				sp.setDTO(spDto);
				setphoneNumberandEmail(acctId);
				generateXml(acctId, spId, reqType, custClass, custContTypeStr, messageStr, subject, badgeNum,
						ccDateTime, trasactionId, contactType, ccId.getEntity());

				root.put(STRUCTURE.CC_ID, ccId);
				root.put(STRUCTURE.ERROR_DESCR, "");
				root.put(STRUCTURE.STATUS_LBL, "S");
				root.put(STRUCTURE.ACCT_ID, acctId);

			}
			else {
				root.put(STRUCTURE.ERROR_DESCR, "Status Not S");
				root.put(STRUCTURE.STATUS_LBL, "F");
			}

			// Updating insertion Table
			updateReconnInsRecord(statusReconn, trasactionId, errorDescr);

			// Post Long Comments
			String caseIdForReconn = checkReconInsRecord(trasactionId);

			if (StringUtilities.notEmptyOrBlank(caseIdForReconn))
			{
				ToDoCase_Id reconnCase_Id = new ToDoCase_Id(caseIdForReconn);
				if (notNull(reconnCase_Id.getEntity())) // Validating if case id
														// exist of reconn or
														// not
				{
					logger.info("***---POSTING THE COMMENT IN THE CASE OF RECONNECTION ---***");
					String existingCommentIfThereAny = "";
					String longComment = "";

					if (StringUtilities.isBlankOrNull(errorDescr)) {
						longComment = "MDM Response: ".concat(statusReconn).concat(" Date: ")
								.concat(getSystemDateTime().getDate().toString());
					}

					else {
						longComment = "MDM Response: ".concat(statusReconn).concat(" Date: ").concat(getSystemDateTime()
								.getDate().toString().concat("Message Details: ").concat(errorDescr));
					}

					logger.info("long comment is: " + longComment);
					ToDoCase_DTO tdCaseDto = reconnCase_Id.getEntity().getDTO();
					existingCommentIfThereAny = tdCaseDto.getLongComments();
					// For reconnection the new note is appended right after any existing long
					// comment with no separator between them.
					if (StringUtilities.notEmptyOrBlank(existingCommentIfThereAny)) {
						longComment = existingCommentIfThereAny.concat(longComment);
					}
					logger.info("final long comment is-->" + longComment);
					tdCaseDto.setLongComments(longComment);
					reconnCase_Id.getEntity().setDTO(tdCaseDto);
				}
			} // Checking if case id exist
		} // Checking reconn case
		else {
			root.put(STRUCTURE.ERROR_DESCR, "Invalid Request Type");
			root.put(STRUCTURE.STATUS_LBL, "F");
		}

		return root;
	}

	/**
	 * Adds exactly two rows to root's PHONENUMTYP list, the person's MOB phone first and the
	 * LANDLINE phone second; each row holds the phone with the lowest sequence of its type, or
	 * null number and label when the person has no phone of that type.
	 */
	private void setphoneNumberandEmail(String AcctId) {
		ItemList<DataElement> phDetails = root.newList(STRUCTURE.list_PHONENUMTYP.name);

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
		PersonPhones perPhones = perId.getEntity().getPhones();
		for (PersonPhone pPh : perPhones) {
			seq = pPh.fetchIdSequence().intValue();
			phoneTypeCode = pPh.getPhoneType().getId().getIdValue().trim();// Person
																			// phone
																			// type
																			// fetching
			if ("MOB".equalsIgnoreCase(phoneTypeCode)) {

				// The first phone of a type is taken as it comes, and later ones replace it only
				// when their sequence is lower. Example: MOB phones with sequences 3 then 1 end
				// with the sequence-1 number.
				if (++countMob == 1) {
					seqOldMob = seq;
					mobileNum = pPh.getPhone(); // fetching mobile number
					phoneTypeMob = "MobileNumber";
				}
				if (seqOldMob > seq)
				{
					seqOldMob = seq;
					mobileNum = pPh.getPhone(); // fetching mobile number
					phoneTypeMob = "MobileNumber";
				}

			}
			// Type codes are compared ignoring case, and a phone of any other type is skipped.
			if ("LANDLINE".equalsIgnoreCase(phoneTypeCode)) {

				if (++countLndL == 1) {
					seqOldLndL = seq;
					landLineNum = pPh.getPhone(); // Fetching LandLine Number
					phoneTypeLndL = "LandlineTelephoneNumber";
				}
				if (seqOldLndL > seq) {
					seqOldLndL = seq;
					landLineNum = pPh.getPhone(); // Fetching LandLine Number
					phoneTypeLndL = "LandlineTelephoneNumber";

				}

			}

		}
		logger.info("***--- phoneTypeMob  ---***" + phoneTypeMob);
		logger.info("***--- phoneTypeLndL  ---***" + phoneTypeLndL);

		// Both rows are added even when nothing was found, so the list always has a mobile row and
		// a landline row in that order.
		DataElement phDetailsLineElement = phDetails.newDataElement();
		phDetailsLineElement.put(STRUCTURE.list_PHONENUMTYP.PHONE, mobileNum);
		phDetailsLineElement.put(STRUCTURE.list_PHONENUMTYP.PHONES_LBL, phoneTypeMob);

		phDetailsLineElement = phDetails.newDataElement();
		phDetailsLineElement.put(STRUCTURE.list_PHONENUMTYP.PHONE, landLineNum);
		phDetailsLineElement.put(STRUCTURE.list_PHONENUMTYP.PHONES_LBL, phoneTypeLndL);

		String emailId;
		if (!(isNull(perId))) {
			logger.info("***--- Fetching Email  ---***");

			emailId = perId.getEntity().getEmailAddress();// Fetching
																			// Person
																			// Email
																			// Id
			if (StringUtilities.isBlankOrNull(emailId)) {
				emailId = "noemail@utility.example";

			}

		}

	}

	/**
	 * Fills the input group of a CM-PREPPSMSYNC business service instance with the request values
	 * and stores that instance's XML as the customer contact's data area; the document is only
	 * serialized here, not executed.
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
		// The event time field is left out of the document when no contact date-time came in the
		// header.
		if (!(isNull(ccDateTime))) // Date time will go when it value coming
		{
			inputGrp.getFieldAndMD("eventDateTime").setXMLValue(ccDateTime.toString());
		}
		inputGrp.getFieldAndMD("utilityDeviceIdentifierNumber").setXMLValue(badgeNum);
		inputGrp.getFieldAndMD("subject").setXMLValue(subject);
		inputGrp.getFieldAndMD("Message").setXMLValue(messageStr);

		// The whole instance document is serialized, and that XML text is what
		// setCustomerContactDataArea stores on the contact.
		String schema = bsInstance.getDocument().asXML();
		CustomerContact_DTO custContDto = custCont.getDTO();
		custContDto.setCustomerContactDataArea(schema);
		custCont.setDTO(custContDto);
	}

	/**
	 * Runs its checks in a fixed order and stops at the first failure, which puts its message and
	 * STATUS_LBL F into root and returns false. Blank checks come first, then existence checks for
	 * the account, service point, contact class and contact type.
	 */
	private Boolean ValidationCheck(String acctId, String spId, String reqType, String custClass,
			String custContTypeStr) {
		if (StringUtilities.isBlankOrNull(acctId)) {
			root.put(STRUCTURE.ERROR_DESCR, "Account is Required");
			root.put(STRUCTURE.STATUS_LBL, "F");
			return false;
		}
		if (StringUtilities.isBlankOrNull(spId)) {
			root.put(STRUCTURE.ERROR_DESCR, "spId is Required");
			root.put(STRUCTURE.STATUS_LBL, "F");
			return false;
		}
		if (StringUtilities.isBlankOrNull(reqType)) {
			root.put(STRUCTURE.ERROR_DESCR, "reqType is Required");
			root.put(STRUCTURE.STATUS_LBL, "F");
			return false;
		}
		if (StringUtilities.isBlankOrNull(custClass)) {
			root.put(STRUCTURE.ERROR_DESCR, "Customer Class is Required");
			root.put(STRUCTURE.STATUS_LBL, "F");
			return false;
		}
		if (StringUtilities.isBlankOrNull(custContTypeStr)) {
			root.put(STRUCTURE.ERROR_DESCR, "customer Contact Type is Required");
			root.put(STRUCTURE.STATUS_LBL, "F");
			return false;
		}
		// Any exception thrown while loading the account or reading its division is reported as an
		// invalid account id; the service point check below works the same way through its
		// premise.
		try {
			Account acct = new Account_Id(acctId).getEntity();
			acct.getDivisionId();
		} catch (Exception e) {
			root.put(STRUCTURE.ERROR_DESCR, "Invalid Account Id");
			root.put(STRUCTURE.STATUS_LBL, "F");
			return false;
		}
		try {
			ServicePoint sp = new ServicePoint_Id(spId).getEntity();
			sp.getPremise();
		} catch (Exception e) {
			root.put(STRUCTURE.ERROR_DESCR, "Invalid Service Point Id");
			root.put(STRUCTURE.STATUS_LBL, "F");
			return false;
		}

		CustomerContactClass_Id customerContactClass_Id = new CustomerContactClass_Id(custClass);
		if (isNull(customerContactClass_Id.getEntity())) {
			root.put(STRUCTURE.ERROR_DESCR, "Invalid Customer Contact Class");
			root.put(STRUCTURE.STATUS_LBL, "F");
			return false;

		}

		// The contact type is keyed by the class plus the type code, so a type code that exists
		// only under another class fails here.
		CustomerContactType_Id customerContactType_Id = new CustomerContactType_Id(customerContactClass_Id,
				custContTypeStr);

		if ((isNull(customerContactType_Id.getEntity()))) {
			root.put(STRUCTURE.ERROR_DESCR, "Invalid Customer Contact Type");
			root.put(STRUCTURE.STATUS_LBL, "F");
			return false;
		}

		return true;

	}

	/**
	 * Creates a customer contact of the already validated class and type for the account's main
	 * customer, stamped with the current system time, and returns the new contact's id.
	 */
	private CustomerContact_Id createCustomerContact(Account acct, String custClass, String custContTypeStr,
			ContactMethodLookup contactType) {
		logger.info("***---Into Start createCustomerContact Function  ---***");

		CustomerContact_DTO customerContactDTO = (CustomerContact_DTO) createDTO(CustomerContact.class);

		CustomerContactClass_Id ccId = new CustomerContactClass_Id(custClass);
		CustomerContactType custContType = new CustomerContactType_Id(ccId, custContTypeStr).getEntity();
		customerContactDTO.setCustomerContactTypeId(custContType.getId());
		customerContactDTO.setPreferredContactMethod(contactType);

		AccountPersons accPers = acct.getPersons();
		// When several persons are flagged as main customer the last one iterated wins; when none
		// is, perId keeps whatever value it held before.
		for (AccountPerson accPer : accPers) {
			if (accPer.getIsMainCustomer().isTrue()) {
				perId = accPer.fetchIdPerson().getId();
			}
		}
		logger.info("***---Person Id Fetched  ---***" + perId);
		customerContactDTO.setPersonId(perId);

		// setting contact date-time
		customerContactDTO.setContactDateTime(getSystemDateTime());

		// newEntity adds the contact, and the id returned to read comes from that new entity.
		CustomerContact customerContact = customerContactDTO.newEntity();
		CustomerContact_Id contact_Id = customerContact.getId();

		return contact_Id;

	}

	/**
	 * Returns CASE_ID from the first reconnection sync row with this transaction id, or an empty
	 * string when no row matches; any further rows are ignored.
	 */
	private String checkReconInsRecord(String transactionId) {
		logger.info("***---Into checkInsRecord Method---***");
		StringBuilder sql = new StringBuilder("SELECT  CASE_ID FROM CM_SMPOSTPAID_RECONN_SYNC WHERE TRANS_ID = :transId ");

		String caseId = "";

		PreparedStatement prepStatement = createPreparedStatement(sql.toString());
		prepStatement.bindString("transId", transactionId, "TRANS_ID");
		Iterator<SQLResultRow> checkRow = (Iterator<SQLResultRow>) prepStatement.list().iterator();
		if (!(isNull(checkRow))) {
			if (checkRow.hasNext()) {
				logger.info("***---Into getting case ID for the case type reconnection---***");

				caseId = (checkRow.next()).getString("CASE_ID");
				logger.info("***---case id Fetched---***" + caseId);

			}
		}
		return caseId;

	}

	/**
	 * Same lookup as checkReconInsRecord but against the disconnection sync table; it returns an
	 * empty string when no row matches.
	 */
	private String checkDiscInsRecord(String transactionId) {
		logger.info("***---Into checkInsRecord Method---***");
		StringBuilder sql = new StringBuilder("SELECT  CASE_ID FROM CM_SMPOSTPAID_DISC_SYNC WHERE TRANS_ID = :transId ");

		String caseId = "";

		PreparedStatement prepStatement = createPreparedStatement(sql.toString());
		prepStatement.bindString("transId", transactionId, "TRANS_ID");
		Iterator<SQLResultRow> checkRow = (Iterator<SQLResultRow>) prepStatement.list().iterator();
		if (!(isNull(checkRow))) {
			if (checkRow.hasNext()) {
				logger.info("***---Into getting case ID for the case type reconnection---***");

				caseId = (checkRow.next()).getString("CASE_ID");
				logger.info("***---case id Fetched---***" + caseId);

			}
		}
		return caseId;

	}

	/**
	 * Returns SP_ID from the first disconnection sync row for the transaction, or an empty string
	 * when none matches; read treats an empty result as an invalid transaction.
	 */
	private String fetchDiscSpId(String transactionId) {
		logger.info("***---Into fetchDiscSpId Method---***");
		StringBuilder sql = new StringBuilder("SELECT  SP_ID FROM CM_SMPOSTPAID_DISC_SYNC WHERE TRANS_ID = :transId ");

		String caseId = "";

		PreparedStatement prepStatement = createPreparedStatement(sql.toString());
		prepStatement.bindString("transId", transactionId, "TRANS_ID");
		Iterator<SQLResultRow> checkRow = (Iterator<SQLResultRow>) prepStatement.list().iterator();
		if (!(isNull(checkRow))) {
			if (checkRow.hasNext()) {
				logger.info("***---Into getting case ID for the case type reconnection---***");

				caseId = (checkRow.next()).getString("SP_ID");
				logger.info("***---sp id Fetched---***" + caseId);

			}
		}
		return caseId;

	}

	/**
	 * Returns SP_ID from the first reconnection sync row for the transaction, or an empty string
	 * when none matches.
	 */
	private String fetchReconSpId(String transactionId) {
		logger.info("***---Into fetchReconSpId Method---***");
		StringBuilder sql = new StringBuilder("SELECT  SP_ID FROM CM_SMPOSTPAID_RECONN_SYNC WHERE TRANS_ID = :transId ");

		String caseId = "";

		PreparedStatement prepStatement = createPreparedStatement(sql.toString());
		prepStatement.bindString("transId", transactionId, "TRANS_ID");
		Iterator<SQLResultRow> checkRow = (Iterator<SQLResultRow>) prepStatement.list().iterator();
		if (!(isNull(checkRow))) {
			if (checkRow.hasNext()) {
				logger.info("***---Into getting case ID for the case type reconnection---***");

				caseId = (checkRow.next()).getString("SP_ID");
				logger.info("***---sp id Fetched---***" + caseId);

			}
		}
		return caseId;

	}

	/**
	 * Sets SYNC_STATUS and REMARK on every reconnection sync row with this transaction id; the
	 * reported status is stored exactly as it was received.
	 */
	private void updateReconnInsRecord(String status, String transactionId, String error) {
		logger.info("***---Into updateRecord Method---***");

		StringBuilder sql = new StringBuilder("UPDATE CM_SMPOSTPAID_RECONN_SYNC SET SYNC_STATUS = :status")
				.append(" , REMARK = :remark").append(" Where TRANS_ID = :transId ");

		PreparedStatement prepStatement = createPreparedStatement(sql.toString());
		prepStatement.bindString("status", status, "SYNC_STATUS");
		prepStatement.bindString("remark", error, "REMARK");
		prepStatement.bindString("transId", transactionId, "TRANS_ID");

		prepStatement.executeUpdate();
	}

	/**
	 * Same update for the disconnection table, whose status column is named STATUS rather than
	 * SYNC_STATUS.
	 */
	private void updateDisconnInsRecord(String status, String transactionId, String error) {
		logger.info("***---Into updateRecord Method---***");

		StringBuilder sql = new StringBuilder("UPDATE CM_SMPOSTPAID_DISC_SYNC SET STATUS = :status")
				.append(" , REMARK = :remark").append(" Where TRANS_ID = :transId ");

		PreparedStatement prepStatement = createPreparedStatement(sql.toString());
		prepStatement.bindString("status", status, "STATUS");
		prepStatement.bindString("remark", error, "REMARK");
		prepStatement.bindString("transId", transactionId, "TRANS_ID");

		prepStatement.executeUpdate();
	}

	/**
	 * Returns ARREAR from the first disconnection sync row for the transaction as text, or an
	 * empty string when no row matches.
	 */
	private String fetchDueAmount(String transId) {
		logger.info("***---Into fetchDiscSpId Method---***");
		StringBuilder sql = new StringBuilder(
				"SELECT ACCT_ID,ARREAR FROM CM_SMPOSTPAID_DISC_SYNC WHERE TRANS_ID = :transId ");

		String dueAmount = "";

		PreparedStatement prepStatement = createPreparedStatement(sql.toString());
		prepStatement.bindString("transId", transId, "TRANS_ID");
		SQLResultRow checkRow = prepStatement.firstRow();
		if (!(isNull(checkRow))) {
			logger.info("***---Into getting due amount---***");

			dueAmount = checkRow.get("ARREAR").toString();
			logger.info("***---due amount Fetched---***" + dueAmount);

		}

		return dueAmount;

	}

	/**
	 * Adds up the agreement's contract quantities after converting each row to kW, keeping only
	 * rows whose converted value is above zero. The running total is rounded to two places half-up
	 * after each addition, so rounding applies per step rather than once at the end.
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId) {
		BigDecimal load = BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;

		String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";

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

			// Rows with an unrecognised quantity type convert to zero and are skipped by the
			// positive check, so they add nothing to the load.
			if (notNull(constQtyType)) {
				contQty = convertBHPandKVAToKW(constQtyType, contQty);

				if (notNull(contQty) && contQty.compareTo(BigDecimal.ZERO) > 0) {
					// Example: 0 plus 3.6 gives 3.60, then 3.60 plus 1.4914 gives 5.0914, which
					// rounds to 5.09.
					load = load.add(contQty).setScale(2, BigDecimal.ROUND_HALF_UP);

				}
			}

		}

		logger.info("Sanction Load is >>>>>  " + load);
		return load;

	}

	/**
	 * Converts a contract quantity to kW by its type code: SANCKVA times 0.9, SANCBHP times
	 * 0.7457, SANCKW unchanged. Example: 10 SANCKVA gives 9.0 and 10 SANCBHP gives 7.4570; any
	 * other code gives zero.
	 */
	private BigDecimal convertBHPandKVAToKW(String uom, BigDecimal amount) {
		BigDecimal amontPerKW = BigDecimal.ZERO;

		if (uom.equalsIgnoreCase("SANCKVA")) {
			amontPerKW = amount.multiply(new BigDecimal("0.9"));

		} else if (uom.equalsIgnoreCase("SANCBHP")) {
			amontPerKW = amount.multiply(new BigDecimal("0.7457"));

		} else if (uom.equalsIgnoreCase("SANCKW")) {
			amontPerKW = amount;
		}

		return amontPerKW;
	}

	// creating adjustment
	private String createAdjustment(String adjSA, String adjType, String adjFee) {

		// The request root is C1-CreateAdjustmentWithAppr, with the agreement id, adjustment type
		// and amount as child elements; the amount is sent as the option value text exactly as
		// given.
		String adjustment_Id = null;
		String msg = null;

		try {

			// Creating the document
			Document request = DocumentHelper.createDocument();

			// Create root element
			Element root = request.addElement("C1-CreateAdjustmentWithAppr");

			root.addElement("saId").addText(adjSA);
			root.addElement("adjustmentType").addText(adjType);
			root.addElement("adjustmentAmount").addText(adjFee);

			// Calls C1-CreateAdjustmentWithAppr synchronously and returns the adjustmentId from
			// the response. If any exception is thrown it is printed and raised again to the caller.
			Document result = BusinessServiceDispatcher.execute(request);

			// Retrieving the information from the result document
			root = result.getRootElement();

			// The new adjustment id is read as the text of the adjustmentId child of the response
			// root.
			adjustment_Id = root.valueOf("adjustmentId");

		} catch (Exception e) {
			e.printStackTrace();
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new RuntimeException(e);
		}

		return adjustment_Id;

	}

	/**
	 * Adds a C1-OffCycleBillGenerator business object for the account in PENDING status, with one
	 * adjustmentList entry per id in the list and today's date as cutoff, accounting and bill
	 * date, then returns the generator id from the add response.
	 */
	private String generateOffCycleBill(Account_Id accountId, List<Adjustment_Id> adjIdList) {
		logger.info("***---Start of generateOffCycleBill Function ---***");
		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();
		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(accountId.getIdValue());
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
		Element saInfo = reqRoot.addElement("adjustmentInfo");
		for (Adjustment_Id adjId : adjIdList) {
			Element saList = saInfo.addElement("adjustmentList");
			saList.addElement("adjustmentId").addText(adjId.getIdValue());
		} // elements in saInfo
		Element generateInfo = reqRoot.addElement("generateInfo");
		generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
		// Estimates are not allowed, and the billing option is sent as the true value.
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());

		// The add response carries the generated offCycleBillGeneratorId that completeOffCycleBill
		// needs to find the same object.
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
		Element updaterequestRoot = offCycleBillDocRes.getRootElement();

		String offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
		logger.info("***---OffCycle Bill generated  ---***" + offCycleGeneratorId.trim());

		return offCycleGeneratorId;

	}

	/**
	 * Updates the generator created by generateOffCycleBill to COMPLETE, identified by the id that
	 * method returned plus the account id, so it has to be called after that method.
	 */
	private void completeOffCycleBill(String offCycleGeneratorId, String acctId) {

		logger.info("***---Start of completeOffCycleBill Function ---***");
		Document completeOffCycBillreq = DocumentHelper.createDocument();
		Document completeOffCycBillres = DocumentHelper.createDocument();

		Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
		updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("accountId").addText(acctId);
		updateRequestRoot.addElement("boStatus").addText("COMPLETE");
		updateRequestRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());

		completeOffCycBillres = BusinessObjectDispatcher.update(completeOffCycBillreq);
		logger.info("***---End of completeOffCycleBill Function ---***");

	}

	// Creating case log for transactions
	protected void createCaseLog(ToDoCase toDoCase, CaseType_Id caseTypeId, String caseStatus) {
		// Appends a STATUS_TRANSITION log entry stamped with the system time and the current user,
		// recording caseStatus under the given case type.
		logger.info("************* Inside createCaseLog Start *********************");

		ToDoCaseLogs toDoCaseLogs = toDoCase.getLogs();
		@SuppressWarnings({
				"unchecked",
				"rawtypes" })
		Iterator caseLogIterator = toDoCaseLogs.iterator();
		CaseLog caseStatusForItr = null;
		// Keeps the log the iterator returns last; the new log's sequence is that log's sequence
		// plus one, for example 3 becomes 4, so the case needs at least one existing log.
		while (caseLogIterator.hasNext()) {
			caseStatusForItr = (CaseLog) caseLogIterator.next();
		}

		CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();

		CaseLog_Id caseLogId = new CaseLog_Id(toDoCase, (caseStatusForItr).getId().getSequence().add(BigInteger.ONE));
		caseLogDto.setId(caseLogId);
		caseLogDto.setLogDateTime(getSystemDateTime());
		caseLogDto.setUserId(getActiveContextUser().getId());
		caseLogDto.setCaseStatusId(new CaseStatus_Id(caseTypeId.getEntity(), caseStatus));
		caseLogDto.setLogType(CaseLogTypeLookup.constants.STATUS_TRANSITION);
		// newEntity adds the log to the case; its status id is built the same way as the case
		// status set by the caller, so log and case show the same status.
		caseLogDto.newEntity();

		logger.info("************* Inside createCaseLog End *********************");

	}

}
