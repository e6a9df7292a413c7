/*
 * Completes a new-connection order in one change call and hands the outcome to the following read
 * call. change validates the enrollment id, town and supply type, then looks up the campaign and
 * package, writes two characteristic values onto the order, updates the enrollment address and
 * completes the order through a service script that yields the account id. With that account it
 * copies the order's division, activates qualifying service agreements, charges a processing fee
 * as an adjustment and runs an off-cycle bill. Intermediate values live in instance fields shared
 * by these methods, and the fee, account id and status text are stored for read.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderField_DTO;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderField_Id;
import com.norritec.ccb.domain.customerinfo.order.entity.Order_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmOrderCreationAndCompletion extends
		CmOrderCreationAndCompletion_Gen {
	private Logger logger = LoggerFactory
			.getLogger(CmOrderCreationAndCompletion.class);

	/**
	 * Inputs and intermediate results of change, shared with the helper methods through the
	 * instance rather than passed as arguments; updateAddr and completeOrder both read enrlId from
	 * here.
	 */
	String enrlId = null;
	String town = null;
	String purposeOfSupply = null;
	String compId = null;
	String packageId = null;
	/**
	 * errorMsg is set to SUCCESS or FAILURE by the steps of change and is passed to read as the
	 * error description; processingFee and acctId start as empty text and are filled only when
	 * their steps run.
	 */
	String errorMsg = "";
	String processingFee = "";
	String acctId = "";
	String consumerType = null;
	String sanctionLoad = null;
	CCBUtils ccbUtils = null;

	private static final String SUCCESS = "SUCCESS";
	private static final String FAILURE = "FAILURE";
	/**
	 * Characteristic type codes: TOWN and PUROFSUP are written onto the order, while CONST and
	 * TOTLOAD are used to read order field data back.
	 */
	private final static String TOWN = "TOWN";
	private final static String PUROFSUP = "PUROFSUP";
	private final static String CONST = "CONST";
	private final static String TOTLOAD = "TOTLOAD";
	/**
	 * Adjustment type code passed to createAdjustment when the processing fee is charged.
	 */
	private static final String PROCEFFADJTYPE = "PROCEF";

	/**
	 * Extra SQL condition handed to getSAIdList; it keeps only service agreements whose type code
	 * contains AFEE and whose status flag is in the listed set, and the first one returned
	 * receives the fee adjustment.
	 */
	String PROCESS_FEE_QUERY_COND = " AND CST.SA_TYPE_CD LIKE '%AFEE%'  AND CSA.SA_STATUS_FLG in ('20', '30', '40', '50')";
	DataElement dataElement = null;
	/**
	 * Held per instance. read returns whatever the most recent change on this instance
	 * stored here, which means change must run before read.
	 */
	DataElement tempRoot = null;
	/**
	 * Service agreement ids found for the account after completion; only the first element is
	 * used.
	 */
	List<String> saLists = null;

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		dataElement = new DataElement();
		logger.info("Read Method Called >>>>>>>>>>>>>>>>>>");
		// The element created on the previous line is replaced by the result from change.
		dataElement = tempRoot;
		logger.info("Account Id from Date Element >>>>>>>>>>>> "
				+ dataElement.get(STRUCTURE.ACCT_ID));
		logger.info("Processing Fee from Date Element >>>>>>>>>>>> "
				+ dataElement.get(STRUCTURE.PROCESSING_FEE));
		logger.info("Remark from Date Element >>>>>>>>>>>> "
				+ dataElement.get(STRUCTURE.ERROR_DESCR));
		return dataElement;
	}

	@Override
	protected void change(DataElement item) throws ApplicationError {
		// Set by any failed validation below; all three checks run even after one fails, so each
		// problem is logged, but a single failure is enough to skip all further processing.
		boolean checkRequiredField = false;
		// Created anew on every call; read later returns this element with the three values put at
		// the end.
		tempRoot = new DataElement();
		ccbUtils = new CCBUtils();
		enrlId = item.get(STRUCTURE.ENRL_ID);
		town = item.get(STRUCTURE.TOWN);
		purposeOfSupply = item.get(STRUCTURE.SUP_TYPE_CHAR_VAL);
		logger.info("Enrollment Id >>>>>> " + enrlId);
		// Order_Id is built before the blank check, but getEntity is only called when enrlId is
		// not blank.
		Order_Id orderId = new Order_Id(enrlId);
		Order order = null;
		// Validation
		if (isBlankOrNull(enrlId)) {
			errorMsg = FAILURE;
			logger.info(errorMsg + " / Order Id not exist ");
			checkRequiredField = true;
		} else {
			order = orderId.getEntity();
			if (order != null) {
				// Passes only when the order start date is neither after nor before the system
				// date, that is, equal to today; a start date one day before today makes isBefore
				// true and the order is rejected.
				if (orderId.getEntity().getStartDate()
						.isAfter(this.getSystemDateTime().getDate())
						|| orderId.getEntity().getStartDate()
								.isBefore(this.getSystemDateTime().getDate())) {
					errorMsg = FAILURE;
					logger.info(errorMsg
							+ " / Order creation date is not as same toDay date ");
					checkRequiredField = true;
				}

			} else {
				errorMsg = FAILURE;
				logger.info(errorMsg + " / Invalid Order Id ");
				checkRequiredField = true;
			}
		}

		if (isBlankOrNull(town)) {
			errorMsg = FAILURE;
			logger.info(errorMsg + " / Town is mandatory field ");
			checkRequiredField = true;
		}

		if (isBlankOrNull(purposeOfSupply)) {
			errorMsg = FAILURE;
			logger.info(errorMsg + " / Supply Type is mandatory field ");
			checkRequiredField = true;
		}

		if (!checkRequiredField) {
			// enrlId has already passed the blank check to reach this point, so this holds and
			// order was found non-null above.
			if (notNull(enrlId)) {
				logger.info("orderId Value >>>>>>>>>>>>>> "
						+ order.getId().getIdValue());
				compId = getCampaignType(enrlId);
				logger.info("Campaign Code >>>>>>>>>>>>>" + compId);

				// Without a campaign code the package is not looked up and packageId keeps its
				// field value, which is null on a new instance.
				if (notNull(compId)) {
					packageId = getPackageId(compId);
				}
				logger.info("Package ID >>>>>>>>>>>>>" + packageId);

				CharacteristicType townCharType = new CharacteristicType_Id(
						TOWN).getEntity();
				CharacteristicType supplyCharType = new CharacteristicType_Id(
						PUROFSUP).getEntity();
				// The sequence numbers become part of each OrderField_Id, so supply type and town
				// are posted as two separate order fields.
				postCharVal(orderId.getEntity(), supplyCharType,
						purposeOfSupply, new BigInteger("45"));
				postCharVal(orderId.getEntity(), townCharType, town,
						new BigInteger("52"));

				// Update address with city and district

				updateAddr(town, town);

				// Get Order fields data
				consumerType = ccbUtils.getOrderFieldData(enrlId, "10",
						new CharacteristicType_Id(CONST).getEntity());
				logger.info("consumerType >>>>>>>>>>>> " + consumerType);
				// sanctionLoad is later parsed as a number, so a null value makes
				// Double.parseDouble throw NullPointerException and non-numeric text a
				// NumberFormatException, either of which leaves change.
				sanctionLoad = ccbUtils.getOrderFieldData(enrlId, "8",
						new CharacteristicType_Id(TOTLOAD).getEntity());
				logger.info("sanctionLoad >>>>>>>>>>>> " + sanctionLoad);
				// completeOrder fills acctId; false means the service script call threw, and then
				// none of the account steps run.
				boolean isCreated = completeOrder();
				logger.info("isCreated >>>>>>>>>>>>> " + isCreated);

				if (isCreated) {
					// acctId here is the value returned by the CMORDER script inside
					// completeOrder.
					Account_Id accountId = new Account_Id(acctId);
					String saId = null;
					String adjId = null;
					String offCycleBillId = null;

					// Update CIS Division Equal to Order CIS Division

					updateCISDivAcct(accountId, orderId.getEntity());

					// Activate Service Agreement
					activateSA(accountId);

					// Get SA ID on Account ID
					saLists = ccbUtils.getSAIdList(accountId.getEntity(),
							PROCESS_FEE_QUERY_COND);

					// When no matching service agreement is found, no fee or bill is produced and
					// errorMsg keeps the value it held before this step.
					if (notNull(saLists) && saLists.size() > 0) {
						// The fee comes from CCBUtils using the sanction load, consumer type and
						// supply type, and is turned into text for the adjustment amount; for
						// example a fee of 500 is sent as "500".
						saId = saLists.get(0);
						logger.info("SaId >>>>>>>>>>>> " + saId);
						// call processing fee getting service
						int processFee = ccbUtils
								.getProcessFeeOptionTypeValue(Double
										.parseDouble(sanctionLoad),
										consumerType, purposeOfSupply);
						logger.info("processFee >>>> " + processFee);
						processingFee = String.valueOf(processFee);
						// Create Adjustment for Processing Fee
						adjId = createAdjustment(saId, PROCEFFADJTYPE,
								processingFee);
						logger.info("Adjustment Id >>>>>>>>>>>>>>>>>>>>>> "
								+ adjId);
						// createAdjustment returns null when the business service call throws, and
						// a blank or null id stops the flow before billing.
						if (isBlankOrNull(adjId)) {
							errorMsg = FAILURE;
							logger.info(errorMsg
									+ " / Getting error while creating Adjustment ");
						} else {
							// Run Off Cycle Bill
							offCycleBillId = ccbUtils.generateOffCycleBill(
									accountId, new Adjustment_Id(adjId));
							// The off-cycle bill is generated against the new adjustment and then
							// completed with the returned bill id; only after both calls does the
							// status become SUCCESS.
							logger.info(" offCycleBillId >>>>>>>>>>>>>>>>"
									+ offCycleBillId);
							ccbUtils.completeOffCycleBill(accountId,
									offCycleBillId);

							errorMsg = SUCCESS;
							logger.info(errorMsg);
						}
					}

				} else {
					errorMsg = FAILURE;
					logger.info(errorMsg
							+ " / Getting error while completion Order ");
				}

			}

		}

		// Stored in the result for read, on success and on failure alike.
		tempRoot.put(STRUCTURE.PROCESSING_FEE, processingFee);
		tempRoot.put(STRUCTURE.ACCT_ID, acctId);
		tempRoot.put(STRUCTURE.ERROR_DESCR, errorMsg);

	}

	/*******************************************************************************
	 * Description    : This method completes the order by invoking the 
	 * 					Service-Script CMORDER and keeps the returned account Id. 
	 * 					It returns false if the invocation fails.  	
	 *********************************************************************************/

	public boolean completeOrder() {
		ServiceScriptInstance srInstance = null;
		// Starts true and becomes false only when an exception is caught, including one raised
		// while reading the acctId output.
		boolean isCreated = true;

		try {

			srInstance = ServiceScriptInstance.create("CMORDER");
			// The script receives the enrollment id as orderId together with the package and
			// campaign found earlier; all three come from instance fields.
			srInstance.getFieldAndMDForPath("orderId").setValue(enrlId);
			srInstance.getFieldAndMDForPath("packageId").setValue(packageId);
			srInstance.getFieldAndMDForPath("campaignCd").setValue(compId);
			logger.info("Invoking Service Script" + "  " + "CMORDER"
					+ " Completion" + ">>>>>>>>>>>>>>");
			ServiceScriptDispatcher.invoke(srInstance);
			logger.info("Service Script Invoked " + ">>>>>>>>>>>>>>");
			// The account id is trimmed before it is stored, since change later builds an
			// Account_Id from it.
			acctId = srInstance.getFieldAndMDForPath("acctId").getValue()
					.toString().trim();
			logger.info("acctId has been created with account Id : "
					+ ">>>>>>>>>>>>>>>>   " + acctId);

		} catch (Exception e) {
			e.printStackTrace();
			isCreated = false;
			logger.info("  Exception Thrown >>>>>>>>>>> " + e.getMessage());
		}
		return isCreated;

	}

	/**
	 * Queries the campaign code of the enrollment; if several rows came back the last one would
	 * win, and with no row the result is null.
	 */
	public String getCampaignType(String orderId) {
		String campaignType = null;
		PreparedStatement campstr = null;
		campstr = this
				.createPreparedStatement("SELECT  CAMPAIGN_CD FROM CI_ENRL WHERE enrl_id = :orderId ");
		campstr.bindString("orderId", orderId, "ENRL_ID");
		List<SQLResultRow> lst = campstr.list();
		for (SQLResultRow sqlResultRow : lst) {
			campaignType = sqlResultRow.getString("CAMPAIGN_CD");
		}
		logger.info("campaignType >>>>>>> " + campaignType);
		return campaignType;
	}

	/**
	 * Asks the CMSETPACK script for the package of a campaign; any exception is printed and the
	 * method returns null.
	 */
	public String getPackageId(String campaignCode) {
		String packageId = null;
		ServiceScriptInstance srInstance = null;
		srInstance = ServiceScriptInstance.create("CMSETPACK");
		srInstance.getFieldAndMDForPath("campaign").setValue(campaignCode);
		try {
			logger.info("Invoking " + " CMSETPACK " + "Service Script "
					+ ">>>>>>>>>>>>>>");
			ServiceScriptDispatcher.invoke(srInstance);
			packageId = srInstance.getFieldAndMDForPath("packageId").getValue()
					.toString().trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return packageId;
	}

	/**
	 * Creates one order field for the given sequence, putting the value into the slot that matches
	 * the characteristic type's kind: adhoc, predefined or foreign key. If the type is none of
	 * these, no value is set before the entity is created. Exceptions from creation are printed
	 * and not rethrown, so change carries on.
	 */
	public void postCharVal(Order order, CharacteristicType charType,
			String charVal, BigInteger sequence) {

		OrderField_DTO orderFieldDto = new OrderField_DTO();
		orderFieldDto
				.setId((EntityId) new OrderField_Id(order, sequence));

		if (charType.getCharacteristicType().isAdhocValue()) {
			orderFieldDto.setAdhocCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			orderFieldDto.setCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isForeignKeyValue()) {
			orderFieldDto.setForeignKeyCharValue(charVal);
		}

		try {
			logger.info("START Post order Char "+ " Val " + ">>>>>>>>>>>>>>>>>>>>> ");
			orderFieldDto.newEntity();

			logger.info("END Post order Char "+ " Val "+ ">>>>>>>>>>>>>>>>>>>>>");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/*******************************************************************************
	 * Description    : This method is used to create Adjustment 	  	
	 *********************************************************************************/
	public String createAdjustment(String saId, String adjType, String adjFee) {
		// Builds a request document for the C1-CreateAdjustmentWithAppr business service with
		// service agreement, adjustment type and amount, then reads adjustmentId from the response
		// root; any exception yields null.
		String adjustmentId = null;

		try {

			Document request = DocumentHelper
					.createDocument();
			Element root = request
					.addElement("C1-CreateAdjustmentWithAppr");

			root.addElement("saId").addText(saId);
			root.addElement("adjustmentType").addText(adjType);
			root.addElement("adjustmentAmount").addText(adjFee);

			Document result = BusinessServiceDispatcher
					.execute(request);
			root = result.getRootElement();
			adjustmentId = root.valueOf("adjustmentId");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return adjustmentId;
	}

	/**
	 * Loads every service agreement of the account and activates each one whose type has a PROCFEE
	 * characteristic with value YES, service type M and a blank special role. The break leaves the
	 * characteristic loop once an agreement is activated, while the outer loop goes on to the next
	 * agreement, so more than one may be activated.
	 */
	public void activateSA(Account_Id accountId) {
		Query<ServiceAgreement> saQuery = createQuery(
				"from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", accountId.getEntity());
		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			// Rebuilds the type id from the agreement's division and type code so the full type
			// entity with its characteristics can be loaded.
			ServiceAgreementType_Id saTypeId = new ServiceAgreementType_Id(
					serviceAgreement.getServiceAgreementType()
							.fetchIdDivision().getId(), serviceAgreement
							.getServiceAgreementType().fetchIdSaType()
							.toString());
			ServiceAgreementType saType = saTypeId.getEntity();
			ServiceAgreementTypeCharacteristics saTypeChars = saType
					.getCharacteristics();
			for (Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars
					.iterator(); saTypeItr.hasNext();) {
				ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
				if (saTypeChar
						.fetchIdCharacteristicType()
						.getId().getIdValue().trim()
						.equalsIgnoreCase("PROCFEE")
						&& serviceAgreement
								.getServiceAgreementType()
								.getServiceType()
								.getId()
								.getIdValue()
								.toString()
								.trim()
								.equalsIgnoreCase("M")
						&& serviceAgreement
								.getServiceAgreementType().getSpecialRole()
								.isBlankLookupValue()
						&& saTypeChar.getCharacteristicValue().trim()
								.equalsIgnoreCase("YES")) {
					logger.info("To activate service Agreement Id >>>>>>>>>>>>>>"
							+ serviceAgreement.getId().getIdValue());
					// The status change is applied by fetching the DTO, setting ACTIVE and writing
					// it back with setDTO.
					ServiceAgreement_DTO sadto = serviceAgreement.getId()
							.getEntity().getDTO();
					sadto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
					(sadto.getEntity()).setDTO(sadto);
					break;
				}
			}

		}
	}

	/*******************************************************************************
	 * Description    :This method is used to set CIS Division of Order type to Account	
	 *********************************************************************************/
	public void updateCISDivAcct(Account_Id accountId, Order order) {
		// Copies the order's division to the account, sets the protect-division flag, then saves
		// through setDTO.
		Account_DTO actDTO = accountId.getEntity().getDTO();
		actDTO.setDivisionId(order.getDivisionId());
		actDTO.setShouldProtectDivision(Bool.TRUE);
		actDTO.getEntity().setDTO(actDTO);

	}

	/**
	 * Sets the district column ADDRESS4 and both city columns of the enrollment address; the row
	 * is chosen by the enrlId field, not a parameter, so enrlId must be set before this is called.
	 */
	public void updateAddr(String city, String dist) {

		String updateCity = "UPDATE CI_ENRL_ADDR SET ADDRESS4= :district , CITY= :city  , CITY_UPR = :city  WHERE ENRl_ID= :enrlId ";

		PreparedStatement updateCityStmt = this
				.createPreparedStatement(updateCity);
		updateCityStmt.bindString("district", dist, "ADDRESS4");
		updateCityStmt.bindString("city", city, "CITY");
		updateCityStmt.bindString("city", city, "CITY_UPR");
		updateCityStmt.bindString("enrlId", enrlId, "ENRl_ID");
		updateCityStmt.executeUpdate();

	}

}
