package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadRouteCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Validates a book number correction case: no open new connection case for
 * the account, a 12 digit new book number matching the old book and the SDO
 * office, and a meter read route for the new book in each service point's
 * meter read cycle.
 */

public class CMBookNoEnterValication_Impl extends CMBookNoEnterValication_Gen
		implements EnterStatusAlgorithmSpot {

	/**
	 * The logger is keyed on the interface class, not on this implementation.
	 */
	private static final Logger logger = LoggerFactory
			.getLogger(CMBookNoEnterValication.class);

	ToDoCase toDoCase = null;
	String OldBookNo = null;
	String NewBookNo = null;
	String SDOffice = null;
	String bookNoCharType = "BOOKNO";
	String sdOfficeCharType = "SDOFICE";
	String newBookValToComp = null;
	String oldBookValToComp = null;
	String sdoValToComp = null;

	/**
	 * Suffixes added after the two division characters to build new connection case type codes,
	 * e.g. "XY" gives "XY_NC_PERM". The "_" and "-" separators are used exactly as written.
	 */
	String restNewConnPerm = "_NC_PERM";
	String restNewConnOld = "_OLD_CASE";
	String restNewConnTemp = "-NCTEM";
	String restNewConnTatkal = "_NC_PERM-T";
	String restNewConnTatkalTemp = "-NC-TEM-TA";
	String restNewConnPermCamp = "_NC_CAMP";

	String newConnPerm = null;
	String newConnOld = null;
	String newConnTemp = null;
	String newConnTatkal = null;
	String newConnTatkalTemp = null;
	String newConnPermCamp = null;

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

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus originalStatus) {
	}

	@Override
	public void invoke() {

		/**
		 * Get account and premise of the case; the new connection case types
		 * are prefixed with two characters taken from the account's division
		 */

		Account_Id account_Id = toDoCase.getAccountId();
		Premise_Id premise_Id = account_Id.getEntity()
				.getMailingPremiseId();
		CisDivision cisdivision = account_Id.getEntity().fetchDivision();
		// Takes the characters at index 14 and 15 of the division's string form. That string needs
		// at least 16 characters.
		String initialTwoChars = cisdivision.toString().substring(14, 16);
		newConnPerm = initialTwoChars.concat(restNewConnPerm);
		newConnOld = initialTwoChars.concat(restNewConnOld);
		newConnTemp = initialTwoChars.concat(restNewConnTemp);
		newConnTatkal = initialTwoChars.concat(restNewConnTatkal);
		newConnTatkalTemp = initialTwoChars.concat(restNewConnTatkalTemp);
		newConnPermCamp = initialTwoChars.concat(restNewConnPermCamp);

		// New Connection check for already open New Connection Cases
		Query caseQuery = createQuery(" from ToDoCase todoCase where "
				+ "todoCase.accountId=:AccId " + "and "
				+ "todoCase.caseCondition=:casetypeflag " + "and "
				+ "todoCase.caseStatus.id.caseType in " + "('" + newConnPerm
				+ "','" + newConnOld + "'," + "'" + newConnTemp + "','"
				+ newConnTatkal + "','" + newConnTatkalTemp + "','"
				+ newConnPermCamp + "') ");

		logger.info("test" + caseQuery);
		caseQuery.bindId("AccId", toDoCase.getAccountId());
		caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
		// Any open case of one of these types on the same account stops the correction.
		if (caseQuery.listSize() >= 1) {
			addError(MessageRepository.newCoonectionInOpenState());
		}

		if (isNull(account_Id.getEntity().getAccessGroup())) {
			addError(MessageRepository.accessGroupNotFound());
		} else {
			AccessGroup_Id accessGroup_Id = account_Id.getEntity()
					.getAccessGroup().getId();
			OldBookNo = accessGroup_Id.getIdValue();
		}

		// Loop for BOOKNO and sdo office

		Set toDOCaseCharSet = toDoCase.getCharacteristics().asSet();
		for (Iterator caseIterator = toDOCaseCharSet.iterator(); caseIterator
				.hasNext();) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseIterator
					.next();
			String caseChar = caseCharacteristic
					.fetchIdCharacteristicType().getId().getIdValue().trim();
			if (caseChar.equals(bookNoCharType)) {
				NewBookNo = caseCharacteristic.getAdhocCharacteristicValue();
				// The new book number must pass CommonUtils.isInteger and be exactly 12 characters
				// long.
				if (CommonUtils.isInteger(NewBookNo) == false
						|| NewBookNo.length() != 12) {
					addError(MessageRepository.isNumber());
				}
				// The first seven characters decide the book block, e.g. "123456789012" gives
				// "1234567".
				newBookValToComp = NewBookNo.substring(0, 7);
				oldBookValToComp = OldBookNo.substring(0, 7);
			}
			if (caseChar.equals(sdOfficeCharType)) {
				SDOffice = caseCharacteristic
						.getCharacteristicValueForeignKey1();
				// The SDO office key without its first three characters must equal the new book's
				// first seven, e.g. "ABC1234567" matches "1234567".
				sdoValToComp = SDOffice.substring(3, SDOffice.length());
			}
		}

		/* sdo office code and book no matching */

		if (newBookValToComp == null || sdoValToComp == null
				|| !(newBookValToComp.equals(oldBookValToComp))
				|| !(sdoValToComp.equals(newBookValToComp))) {
			// Raised when the book number or SDO office characteristic is missing, when the new
			// book number changes its seven-character block from the old one,
			// or when it does not match the SDO office.
			addError(MessageRepository.invalidBookNoSDOCombination());

		}

		/**
		 * Check the meter read route for the new book in each Service Point's cycle
		 */

		Query<ServicePoint> spQuery = createQuery("from ServicePoint sp where sp.premise=:prem"); // to
																									// fetch
																									// meterRead
																									// cycle
																									// of
																									// Service
																									// Point
																									// ID
		spQuery.bindId("prem", premise_Id);
		List<ServicePoint> spList = spQuery.list();

		for (ServicePoint servicePoint : spList) {
			ServicePoint_Id servicePoint_Id = servicePoint.getId();
			ServicePoint servicePoint2 = servicePoint_Id
					.getEntity();
			ServicePoint_DTO servicePointDTO = servicePoint2.getDTO();
			MeterReadCycle_Id meterReadCycle_Id = servicePointDTO
					.getMeterReadCycleId();

			// Same route lookup the correction algorithm uses to assign routes.
			Query<MeterReadRouteCharacteristic> mrrcQuery = createQuery("from MeterReadRouteCharacteristic mrrc where mrrc.adhocCharacteristicValue=:charVal and mrrc.id.meterReadRoute.id.meterReadCycle=:charVal2 ");// fetching
																																																																		// MRR_CYCLE
																																																																		// based
																																																																		// on
																																																																		// BookNo
																																																																		// Char
																																																																		// and
																																																																		// metRead
																																																																		// cycle
			mrrcQuery.bindStringProperty("charVal",
					MeterReadRouteCharacteristic.properties.adhocCharacteristicValue,
					NewBookNo);
			mrrcQuery.bindId("charVal2", meterReadCycle_Id);

			List<MeterReadRouteCharacteristic> mrrcList = mrrcQuery.list();

			// Stops at the first service point with no route, so the error is raised once. A
			// premise with no service points passes.
			if (mrrcList.size() <= 0) {
				addError(MessageRepository.incorrectServiceCycle());
				break;
			}

		}

	}

}
