/*
 * Runs on a to-do case and assigns the case's account and premise service point to a meter read
 * cycle, route and route sequence, and gives the account a bill cycle and access group. invoke
 * collects the account, the premise's service point and the account's TYPCON characteristic, then
 * takes one of two paths. Prepaid accounts read book number and sequence from case characteristics
 * and get the non-SBM cycle. Other accounts go through getCaseCharData, which reads the case
 * characteristics, and setAcctSPField, which picks the SBM, non-SBM or HV cycle from the consumer
 * type. State moves between methods through instance fields. So sp, bookNo and seqNo must be set
 * before a route lookup, and mrroute is read only after getServiceRoute fills it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadRouteCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CMSetServiceCycleDetail_Impl extends CMSetServiceCycleDetail_Gen
		implements EnterStatusAlgorithmSpot {
	private static final Logger logger = LoggerFactory
			.getLogger(CMSetServiceCycleDetail_Impl.class);

	/**
	 * Service point of the case premise; invoke picks it and the update methods read and write its
	 * DTO.
	 */
	ServicePoint sp;
	ServiceAgreement serviceAgreement;
	ServiceAgreement utilitySA;
	Account_Id accountId;
	ToDoCase todoCase;
	Premise_Id premiseID;
	PreparedStatement selectStatement;

	ServiceAgreementContractQuantity_Id serAgreConQty = null;

	/**
	 * Route code found by the latest getServiceRoute call, copied into the service point right
	 * after each lookup.
	 */
	String mrroute;

	private CMFeatureConfigurationValue_Impl featureConfigValue = null;

	String rateSch = null;
	String stCode = null;
	/**
	 * Consumer type read from the case characteristics; setAcctSPField matches it against SBM, NON
	 * SBM and HV.
	 */
	String custType = null;
	String charType = null;
	/**
	 * Book number, matched against route characteristics in getServiceRoute and used as the
	 * account's access group id.
	 */
	String bookNo = null;
	/**
	 * Route sequence kept as text and parsed to a BigInteger when written to the service point.
	 */
	String seqNo = null;
	private static final String MeterRead_Id = null;
	String cType = null;
	String loadUnittype = null;
	String contQType = null;
	BigDecimal sroute;
	/**
	 * Value of the account's TYPCON characteristic; it decides between the prepaid path and the
	 * case-characteristic path.
	 */
	private String typeOfConnection = null;
	private static final String PREPAID = "PREPAID";
	private static final String CHAR_TYPE_OF_CONN = "TYPCON";
	CCBUtils ccbUtils = null;
	/**
	 * The only consumer type accepted for prepaid accounts, compared ignoring case.
	 */
	private static final String NONSBM ="NON SBM";


	/**
	 * Returns null, as do the next two overrides; this algorithm only updates data and sets no
	 * next status or transition.
	 */
	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	/**
	 * Stores the case that invoke and every helper read from.
	 */
	@Override
	public void setCase(ToDoCase arg0) {
		todoCase = arg0;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	@Override
	public void invoke() {
		logger.info(">>>>>>>>>>>Invoke Method calling >>>>>>>>>>>>>>>>>>>");
		accountId = todoCase.getAccountId();
		premiseID = todoCase.getPremiseId();
		// Goes through every service agreement of the account; utilitySA ends as the last one with
		// service type E and a blank special role, and is left unchanged if none matches.
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");

		saQuery.bindEntity("accountID", todoCase.fetchAccount().getId()
				.getEntity());

		Iterator saIterator = saQuery.list().iterator();
		while (saIterator.hasNext()) {

			serviceAgreement = (ServiceAgreement) saIterator.next();

			if (serviceAgreement.getServiceAgreementType().getServiceType()
					.getId().getIdValue().toString().trim()
					.equalsIgnoreCase("E")) {

				if (serviceAgreement.getServiceAgreementType()
						.getSpecialRole().isBlankLookupValue()) {

					utilitySA = serviceAgreement;

				}
			}

		}

		if (premiseID != null) {

			Query spQuery = createQuery("from ServicePoint sp where sp.premise=:PremiseID");

			spQuery.bindEntity("PremiseID", todoCase.fetchPremise().getId()
					.getEntity());

			// The loop keeps only the last service point listed, so with several on the premise
			// the choice follows query order.
			Iterator<ServicePoint> spIterator = spQuery.list().iterator();
			while (spIterator.hasNext()) {
				sp = spIterator.next();
			}

		} else {
			// With no premise on the case no service point is picked, and an error is added.
			addError(MessageRepository.premiseRequired());
		}
		ccbUtils = new CCBUtils();
		logger.info("Getting Type of connection from Account char");
		CharacteristicType_Id typeOfCon = new CharacteristicType_Id(CHAR_TYPE_OF_CONN);
		// Reads TYPCON from the account; a null or non-PREPAID value sends the case through
		// getCaseCharData below.
		typeOfConnection= this.ccbUtils.retrieveAccountCharacteristicValues(accountId.getEntity(), typeOfCon.getEntity());
		logger.info("Got Type of connection from Account char");
		// Example: a TYPCON value of " prepaid " trims and matches PREPAID ignoring case, so the
		// prepaid branch runs.
		if((this.notNull(typeOfConnection))&& this.typeOfConnection.trim().equalsIgnoreCase(PREPAID)){
			// On this path both values come directly from case characteristics through CCBUtils,
			// not from the SQL read in getCaseCharData.
			this.bookNo = this.ccbUtils.getCaseCharVal(getBookNo(), todoCase);
			this.seqNo = this.ccbUtils.getCaseCharVal(getRouteSequence(), todoCase);

			// Only a NON SBM consumer type is allowed here; any other value adds an error and
			// nothing is updated.
			if(isValidCustTypeForPrepaid()){
				// The service point goes first, which looks up the route for bookNo in the non-SBM
				// cycle. The account then gets that same code as its bill cycle and bookNo as its
				// access group. Last, the book number is stored as an account characteristic dated
				// today.
				updateServiceBillCycCode(getNonSbmCycle().getId().getIdValue());
				updateAcctBillCycCode((getNonSbmCycle().getId().getIdValue()), this.bookNo);
				this.ccbUtils.addAccountChar(accountId.getEntity(),
						getBookNo(), getSystemDateTime().getDate(), this.bookNo);		
			}else{
				addError(MessageRepository.invalidCustTypPrepaid());
			}
			} else {

		getCaseCharData();
			}
		logger.info(">>>>>>>>>>>Exist from Invoke Method >>>>>>>>>>>>>>>>>>>");

	}

	/**
	 * Reads every characteristic on the case with its type flag and checks each row's type code
	 * against the three characteristic parameters. Example: consumer type with CHAR_VAL "SBM" and
	 * flag DFV, book number with adhoc "B12" and flag ADV, and sequence with adhoc "7". These give
	 * custType SBM, bookNo B12 and seqNo 7, and add SBMCUST Y and book number B12 to the account.
	 * setAcctSPField then applies the SBM cycle.
	 */
	private void getCaseCharData() {

		logger.info("Getting Case char data >>>>>>>>>>>>>>");
		selectStatement = createPreparedStatement("select "
				+ "charType.CHAR_TYPE_FLG,"
				+ "case.CHAR_VAL,"
				+ "case.ADHOC_CHAR_VAL ,"
				+ "case.CHAR_TYPE_CD "
				+ "from CI_CASE_CHAR case ,CI_CHAR_TYPE charType where CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD and case.CASE_ID =:caseId ");

		selectStatement.bindId("caseId", todoCase.getId());

		List<SQLResultRow> rows = selectStatement.list();
		for (SQLResultRow seqrow1 : rows) {

			// Both value columns are read for every row; consumer type takes CHAR_VAL, while book
			// number and sequence take ADHOC_CHAR_VAL.
			String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString()
					.trim();
			String preValue = seqrow1.getString("CHAR_VAL").toString().trim();
			String adhocValue = seqrow1.getString("ADHOC_CHAR_VAL").toString()
					.trim();

			// cType is reassigned inside each condition, so setAccountChar receives the code just
			// compared, and after the loop cType holds the route sequence code.
			if (seqrow1.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase(cType = getConsumerType().getId().getIdValue().trim())) {

				custType = preValue;

				setAccountChar(charFlg, cType, preValue, adhocValue);
			}

			if (seqrow1.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase(cType = getBookNo().getId().getIdValue().trim())) {

				bookNo = adhocValue;

				setAccountChar(charFlg, cType, preValue, adhocValue);

			}

			// The route sequence is only stored; unlike the other two it is not written to the
			// account.
			if (seqrow1.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase(cType = getRouteSequence().getId().getIdValue().trim())) {

				seqNo = adhocValue;

			}

		}
		logger.info("Got Case char data >>>>>>>>>>>>>>");
		// Passes the last values seen; a characteristic missing from the case leaves its field
		// with whatever it held before.
		setAcctSPField(custType, bookNo);

	}

	/**
	 * ADV rows add their free-text value as an account characteristic of the BookNo parameter
	 * type, whatever cType was passed. DFV rows whose value is exactly SBM (case-sensitive, after
	 * trim) add SBMCUST set to Y. Both additions use today's system date as the effective date.
	 */
	private void setAccountChar(String charFlg, String cType, String preValue,
			String adhocValue) {
		if (charFlg.equalsIgnoreCase("ADV")) {
			AccountCharacteristic_DTO acctDTO = (todoCase
					.getAccountId().getEntity()).getCharacteristics()
					.newChildDTO();

			acctDTO.setAdhocCharacteristicValue(adhocValue);

			todoCase.getAccountId().getEntity()
					.getCharacteristics().add(
							acctDTO,
							new CharacteristicType_Id(getBookNo().getId().getIdValue()
									.toString().trim()), getSystemDateTime()
									.getDate());

		}

		if (charFlg.equalsIgnoreCase("DFV")) {

			if (preValue.trim().equals("SBM")) {

				AccountCharacteristic_DTO acctDTO = (todoCase
						.getAccountId().getEntity()).getCharacteristics()
						.newChildDTO();

				acctDTO.setCharacteristicValue("Y");
				todoCase.getAccountId().getEntity()
						.getCharacteristics().add(
								acctDTO,
								new CharacteristicType_Id("SBMCUST"),
								getSystemDateTime().getDate());
			}

		}
	}

	/**
	 * Both DTOs are read first and written back at the end, so the access group, cycles, route and
	 * sequence are all applied together.
	 */
	private void setAcctSPField(String custType, String bookNo) {

		logger.info("Updating service point char value for book number ++++++++++++++");

		ServicePoint_DTO spDto = sp.getDTO();

		Account_DTO acctDTO = todoCase.getAccountId().getEntity()
				.getDTO();

		// The book number text itself serves as the access group id.
		acctDTO.setAccessGroupId(new AccessGroup_Id(bookNo));

		if (premiseID != null) {

			// Queries the premise's service points again and reassigns sp to the last one listed,
			// which setDTO below updates.
			Query spQuery = createQuery("from ServicePoint sp where sp.premise=:PremiseID");

			spQuery.bindEntity("PremiseID", todoCase.fetchPremise().getId()
					.getEntity());

			Iterator<ServicePoint> spIterator = spQuery.list().iterator();
			while (spIterator.hasNext()) {
				sp = spIterator.next();
			}

		} else {
			addError(MessageRepository.premiseRequired());
		}

		// Exact, case-sensitive match after trim; a consumer type outside SBM, NON SBM and HV
		// leaves both cycles unchanged but still writes route and sequence from the current
		// fields.
		if (custType.toString().trim().equals("SBM")) {
			// In each branch the route is looked up in the chosen cycle before being stored, and
			// the meter read cycle code is reused as the bill cycle id.
			MeterReadCycle_Id mrCycleId = new MeterReadCycle_Id(getSbmCycle().getId()
					.getIdValue().toString().trim());
			MeterReadCycle mrCycle = mrCycleId.getEntity();

			getServiceRoute(mrCycle);
			spDto.setMeterReadCycleId(new MeterReadCycle_Id(getSbmCycle().getId()
					.getIdValue().toString().trim()));

			acctDTO.setBillCycleId(new BillCycle_Id(getSbmCycle().getId()
					.getIdValue().toString().trim()));
		}
		if (custType.toString().trim().equals("NON SBM")) {
			MeterReadCycle_Id mrCycleId = new MeterReadCycle_Id(getNonSbmCycle().getId()
					.getIdValue().toString().trim());
			MeterReadCycle mrCycle = mrCycleId.getEntity();

			getServiceRoute(mrCycle);
			spDto.setMeterReadCycleId(new MeterReadCycle_Id(getNonSbmCycle().getId()
					.getIdValue().toString().trim()));

			acctDTO.setBillCycleId(new BillCycle_Id(getNonSbmCycle()
					.getId().getIdValue().toString().trim()));
		}
		// getHVCycle returns null when parameter 5 is unset; HV then leaves the cycles unchanged.
		if (custType.toString().trim().equals("HV") && getHVCycle() != null) {
			MeterReadCycle_Id mrCycleId = new MeterReadCycle_Id(getHVCycle().getId()
					.getIdValue().toString().trim());
			MeterReadCycle mrCycle = mrCycleId.getEntity();

			getServiceRoute(mrCycle);
			spDto.setMeterReadCycleId(new MeterReadCycle_Id(getHVCycle().getId()
					.getIdValue().toString().trim()));

			acctDTO.setBillCycleId(new BillCycle_Id(getHVCycle().getId()
					.getIdValue().toString().trim()));
		}

		spDto.setMeterReadRoute(mrroute);
		// seqNo is text such as "7", parsed here to route sequence 7.
		spDto.setMeterReadCycleRouteSequence(new BigInteger(seqNo));

		sp.setDTO(spDto);
		todoCase.getAccountId().getEntity().setDTO(acctDTO);

		logger.info("Updated service point char value for book number ++++++++++++++");
	}

	// Finds the meter read route of the given cycle whose book number characteristic matches bookNo
	private void getServiceRoute(MeterReadCycle mrCycle) {
		// Selects only the route code of routes in mrCycle whose BookNo characteristic has bookNo
		// as its free-text value.
		Query serviceRoute = createQuery(" from MeterReadRouteCharacteristic as meterReadChar  "
				+ "where meterReadChar.id.characteristicType=:bookType  "
				+ "and meterReadChar.adhocCharacteristicValue=:bookNo  "
				+ "and meterReadChar.id.meterReadRoute.id.meterReadCycle=:mrCycle");

		serviceRoute.bindEntity("bookType", getBookNo());
		serviceRoute.bindEntity("mrCycle", mrCycle);
		serviceRoute.bindStringProperty("bookNo",
				MeterReadRouteCharacteristic.properties.adhocCharacteristicValue, bookNo);
		serviceRoute.addResult("serviceRoute",
				"meterReadChar.id.meterReadRoute.id.meterReadRoute");

		// Example: if cycle C1 has route R05 tagged with book number B12 and bookNo is B12,
		// mrroute becomes R05; with no match an error is added before firstRow is read.
		if (0 == serviceRoute.listSize()) {
			addError(MessageRepository.noBookNumberAvailable());
		}

		mrroute = (String) serviceRoute.firstRow();
	}

	/**
	 * Reads the consumer type from the case characteristics; null or anything but NON SBM
	 * (ignoring case and outer spaces) gives false.
	 */
	private boolean isValidCustTypeForPrepaid() {
		boolean isValidCutomerType = false;
		String cunsumerType = this.ccbUtils.getCaseCharVal(getConsumerType(),
				todoCase);
		if ((notNull(cunsumerType)) && cunsumerType.trim().equalsIgnoreCase(NONSBM)) {
			isValidCutomerType = true;
		}
		return isValidCutomerType;
	}

	/**
	 * The meter read cycle code is reused as the bill cycle id, and the book number becomes the
	 * access group.
	 */
	private void updateAcctBillCycCode(String cycleCd, String bookNo) {
		Account_DTO acctDto = todoCase.getAccountId().getEntity().getDTO();
		acctDto.setAccessGroupId(new AccessGroup_Id(bookNo));
		acctDto.setBillCycleId(new BillCycle_Id(cycleCd));
		todoCase.getAccountId().getEntity().setDTO(acctDto);		
	}

	/**
	 * Needs sp from invoke and bookNo and seqNo set beforehand, since the route lookup and the
	 * sequence parse read them.
	 */
	private void updateServiceBillCycCode(String cycleCd) {

		logger.info("Updating service bill cycl code ");

		ServicePoint_DTO servicPointDto = sp.getDTO();
		MeterReadCycle_Id mrCycleId = new MeterReadCycle_Id(cycleCd);
		MeterReadCycle mrCycle = mrCycleId.getEntity();

		getServiceRoute(mrCycle);
		servicPointDto
				.setMeterReadCycleId(new MeterReadCycle_Id(cycleCd));
		servicPointDto.setMeterReadRoute(mrroute);
		servicPointDto.setMeterReadCycleRouteSequence(new BigInteger(seqNo));

		sp.setDTO(servicPointDto);

		logger.info("Updated service bill cycl code ");

	}
}
