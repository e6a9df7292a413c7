/*
 * Adds, changes, deletes or reads characteristic rows on one of six customer-data entities:
 * account, person, premise, service point, service agreement or meter. change copies a flag and
 * six ids from the request, counts the non-empty ids, and goes on only when that count is one. It
 * then calls addChar, updateChar, deleteChar or readChar, which pick the entity by the first
 * non-empty id and call that entity's list method. The list methods walk the request's entity list
 * and check each item against CI_CHAR_ENTITY and against the latest existing row of its char type.
 * They then create rows through DTOs, run built SQL updates or deletes, or fill a response list.
 * Results go into the instance field root as a status label and, on error, a description, and read
 * hands that root back, so read is meant to follow change on the same instance.
 */
package com.norritec.cm.domain.newConnection.businessService;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 
 * This BS is used for performing crud operation on Entity Level Char.
 *
 */

public class CmCURDOprtOnEntity extends CmCURDOprtOnEntity_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmCURDOprtOnEntity.class);

	/**
	 * root is held per instance. change replaces it and read returns whatever the latest change
	 * on this instance left in it.
	 */
	DataElement root;
	/**
	 * tempRoot is shared scratch state: the get*CharList methods point it at each new row they add
	 * to the response list, and read finally points it at root, so any row reference it held is
	 * gone by the time the response is returned.
	 */
	private DataElement tempRoot = null;

	/**
	 * These request values are copied in by change and then passed to the dispatchers as
	 * arguments; the dispatcher parameters have the same names and hide these fields inside those
	 * methods.
	 */
	private String flag = null;
	private String acctId = null;
	private String perId = null;
	private String premId = null;
	private String spId = null;
	private String saId = null;
	private String mtrId = null;

	/**
	 * Holds the request's entity list for whichever add, update or delete method ran last on this
	 * instance; each of those methods replaces it before iterating.
	 */
	private ItemList charListData = null;

	/**
	 * One output list per entity kind; each is created inside root by its matching get*CharList
	 * method, and only the list for the entity being read is set during a read.
	 */
	private ItemList<DataElement> acctCharListData = null;
	private ItemList<DataElement> perCharListData = null;
	private ItemList<DataElement> premCharListData = null;
	private ItemList<DataElement> spCharListData = null;
	private ItemList<DataElement> saCharListData = null;
	private ItemList<DataElement> mtrCharListData = null;

	CaseCharacteristic caseChar = null;

	/**
	 * Starts as FAIL and is the value that validation failures put into root and return; the list
	 * methods assign SUCCESS when they finish, and as an instance field it keeps whatever value
	 * was last assigned.
	 */
	String status = "FAIL";
	/**
	 * Incremented once in change for each non-empty entity id and compared with one to decide
	 * whether the request names a single entity; change only adds to it.
	 */
	private int count = 0;

	/**
	 * Does no work beyond handing back root as set by the most recent change on this instance;
	 * before any change has run, root has never been assigned.
	 */
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		logger.info(" CALL READ ");

		// tempRoot ends up pointing at root.
		tempRoot = new DataElement();
		tempRoot = root;
		return tempRoot;
	}

	/**
	 * Builds a fresh response in root, reads the flag and the six ids, then takes one of four
	 * outcomes: an error when count is zero, an error when it is above one, an error when the flag
	 * is empty, or a dispatch by flag letter compared case-insensitively (A to addChar, C to
	 * updateChar, D to deleteChar, R to readChar). A non-empty flag that is none of these letters
	 * puts nothing into root.
	 */
	protected void change(DataElement dataElement) throws ApplicationError {
		logger.info("CALL CHANGE");

		// A fresh root on each call keeps the previous response's status, error text or
		// list out of this one.
		root = new DataElement();
		// Each value is read as a String and may be null or empty; the counting below and the
		// dispatchers both treat empty and null alike through isEmptyOrNull.
		flag = dataElement.get(STRUCTURE.FLAG);
		acctId = dataElement.get(STRUCTURE.ACCT_ID);
		perId = dataElement.get(STRUCTURE.PER_ID);
		premId = dataElement.get(STRUCTURE.PREM_ID);
		spId = dataElement.get(STRUCTURE.SP_ID);
		saId = dataElement.get(STRUCTURE.SA_ID);
		mtrId = dataElement.get(STRUCTURE.MTR_ID);

		logger.info("flag= " + flag);
		logger.info("acctId= " + acctId);
		logger.info("perId= " + perId);
		logger.info("premId= " + premId);
		logger.info("spId= " + spId);
		logger.info("saId= " + saId);
		logger.info("mtrId= " + mtrId);

		// Example, starting from a count of zero: a request with only perId set adds one at the
		// person check, so count ends at one and the flag decides the action; a request with
		// acctId and spId both set reaches two and takes the second error branch.
		if (!isEmptyOrNull(acctId))
			count++;

		if (!isEmptyOrNull(perId))
			count++;

		if (!isEmptyOrNull(premId))
			count++;

		if (!isEmptyOrNull(spId))
			count++;

		if (!isEmptyOrNull(saId))
			count++;

		if (!isEmptyOrNull(mtrId))
			count++;

		// The three error branches write status, which begins as FAIL, next to a fixed message in
		// ERROR_DESCR; no list method runs on these paths.
		if (count == 0) {
			logger.info("Please provide atleast one entity id");
			root.put(STRUCTURE.STATUS_LBL, status);
			root.put(STRUCTURE.ERROR_DESCR, "Please provide atleast one entity id");
		} else if (count > 1) {
			logger.info("Please provide only one entity id at a time");
			root.put(STRUCTURE.STATUS_LBL, status);
			root.put(STRUCTURE.ERROR_DESCR, "Please provide only one entity id at a time");
		} else if (!isEmptyOrNull(flag)) {
			if ("A".equalsIgnoreCase(flag)) {
				addChar(dataElement, acctId, perId, premId, spId, saId, mtrId);
			} else if ("C".equalsIgnoreCase(flag)) {
				updateChar(dataElement, acctId, perId, premId, spId, saId, mtrId);
			} else if ("D".equalsIgnoreCase(flag)) {
				deleteChar(dataElement, acctId, perId, premId, spId, saId, mtrId);
			} else if ("R".equalsIgnoreCase(flag)) {
				readChar(dataElement, acctId, perId, premId, spId, saId, mtrId);
			}
		} else {
			logger.info("Please provide flag");
			root.put(STRUCTURE.STATUS_LBL, status);
			root.put(STRUCTURE.ERROR_DESCR, "Please provide flag");
		}

	}

	/**
	 * Routes an add to the list method for the first non-empty id, checked in the order account,
	 * person, premise, service point, service agreement, meter. Each id is trimmed before its
	 * typed id is built, and the returned status is put into root; the list method itself writes
	 * any error description before returning.
	 */
	protected void addChar(DataElement dataElement, String acctId, String perId, String premId, String spId,
			String saId, String mtrId) {

		if (!isEmptyOrNull(acctId)) {
			Account_Id actid = new Account_Id(acctId.trim());
			logger.info("actid= " + actid);
			if (notNull(actid)) {
				// status takes the list method's return value, so it reads SUCCESS only when the
				// whole entity list was processed without an early return.
				status = addAcctCharList(dataElement, actid);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid acctId");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid acctId");
			}

		} else if (!isEmptyOrNull(perId)) {
			Person_Id perid = new Person_Id(perId.trim());
			logger.info("perid= " + perid);
			if (notNull(perid)) {
				status = addPerCharList(dataElement, perid);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid perid");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid perid");
			}

		} else if (!isEmptyOrNull(premId)) {
			Premise_Id premid = new Premise_Id(premId.trim());
			logger.info("premid= " + premid);
			if (notNull(premid)) {
				status = addPremCharList(dataElement, premid);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid premid");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid premid");
			}

		} else if (!isEmptyOrNull(spId)) {
			ServicePoint_Id spid = new ServicePoint_Id(spId.trim());
			logger.info("spid= " + spid);
			if (notNull(spid)) {
				status = addSPCharList(dataElement, spid);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid spid");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid spid");
			}

		} else if (!isEmptyOrNull(saId)) {
			ServiceAgreement_Id said = new ServiceAgreement_Id(saId.trim());
			logger.info("said= " + said);
			if (notNull(said)) {
				status = addSACharList(dataElement, said);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid said");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid said");
			}

		} else if (!isEmptyOrNull(mtrId)) {
			Meter_Id mtrid = new Meter_Id(mtrId.trim());
			logger.info("mtrid= " + mtrid);
			if (notNull(mtrid)) {
				status = addMeterCharList(dataElement, mtrid);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid mtrid");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid mtrid");
			}

		}
	}

	/**
	 * Routes a change request the same way addChar routes an add: first non-empty id in the fixed
	 * entity order, id trimmed, and the update method's returned status stored under STATUS_LBL in
	 * root.
	 */
	protected void updateChar(DataElement dataElement, String acctId, String perId, String premId, String spId,
			String saId, String mtrId) {
		if (!isEmptyOrNull(acctId)) {
			Account_Id actid = new Account_Id(acctId.trim());
			logger.info("actid= " + actid);
			if (notNull(actid)) {
				// Any error text has already been put into root by updateAcctCharList; only the
				// status is added here.
				status = updateAcctCharList(dataElement, actid);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid acctId");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid acctId");
			}

		} else if (!isEmptyOrNull(perId)) {
			Person_Id perid = new Person_Id(perId.trim());
			logger.info("perid= " + perid);
			if (notNull(perid)) {
				status = updatePerCharList(dataElement, perid);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid perid");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid perid");
			}

		} else if (!isEmptyOrNull(premId)) {
			Premise_Id premid = new Premise_Id(premId.trim());
			logger.info("premid= " + premid);
			if (notNull(premid)) {
				status = updatePremCharList(dataElement, premid);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid premId");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid premId");
			}

		} else if (!isEmptyOrNull(spId)) {
			ServicePoint_Id spid = new ServicePoint_Id(spId.trim());
			logger.info("spid= " + spid);
			if (notNull(spid)) {
				status = updateSPCharList(dataElement, spid);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid spid");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid spid");
			}

		} else if (!isEmptyOrNull(saId)) {
			ServiceAgreement_Id said = new ServiceAgreement_Id(saId.trim());
			logger.info("said= " + said);
			if (notNull(said)) {
				status = updateSACharList(dataElement, said);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid said");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid said");
			}

		} else if (!isEmptyOrNull(mtrId)) {
			Meter_Id mtrid = new Meter_Id(mtrId.trim());
			logger.info("mtrid= " + mtrid);
			if (notNull(mtrid)) {
				status = updateMeterCharList(dataElement, mtrid);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid mtrid");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid mtrid");
			}

		}
	}

	/**
	 * Routes a delete by the first non-empty id in the same entity order as addChar and stores the
	 * status returned by the matching delete method in root.
	 */
	protected void deleteChar(DataElement dataElement, String acctId, String perId, String premId, String spId,
			String saId, String mtrId) {
		if (!isEmptyOrNull(acctId)) {
			Account_Id actid = new Account_Id(acctId.trim());
			logger.info("actid= " + actid);
			if (notNull(actid)) {
				// deleteAcctCharList removes rows through SQL and reports SUCCESS once every
				// listed char type was found and deleted.
				status = deleteAcctCharList(dataElement, actid);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid actid");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid actid");
			}

		} else if (!isEmptyOrNull(perId)) {
			Person_Id perid = new Person_Id(perId.trim());
			logger.info("perid= " + perid);
			if (notNull(perid)) {
				status = deletePerCharList(dataElement, perid);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid perid");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid perid");
			}

		} else if (!isEmptyOrNull(premId)) {
			Premise_Id premid = new Premise_Id(premId.trim());
			logger.info("premid= " + premid);
			if (notNull(premid)) {
				status = deletePremCharList(dataElement, premid);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid premid");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid premid");
			}

		} else if (!isEmptyOrNull(spId)) {
			ServicePoint_Id spid = new ServicePoint_Id(spId.trim());
			logger.info("spid= " + spid);
			if (notNull(spid)) {
				status = deleteSPCharList(dataElement, spid);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid spid");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid spid");
			}

		} else if (!isEmptyOrNull(saId)) {
			ServiceAgreement_Id said = new ServiceAgreement_Id(saId.trim());
			logger.info("said= " + said);
			if (notNull(said)) {
				status = deleteSACharList(dataElement, said);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid said");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid said");
			}

		} else if (!isEmptyOrNull(mtrId)) {
			Meter_Id mtrid = new Meter_Id(mtrId.trim());
			logger.info("mtrid= " + mtrid);
			if (notNull(mtrid)) {
				status = deleteMeterCharList(dataElement, mtrid);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid mtrid");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid mtrid");
			}

		}
	}

	/**
	 * Routes a read by the first non-empty id in the same entity order; the get method fills a
	 * list inside root, and the status is then put beside that list.
	 */
	protected void readChar(DataElement dataElement, String acctId, String perId, String premId, String spId,
			String saId, String mtrId) {
		if (!isEmptyOrNull(acctId)) {
			Account_Id actid = new Account_Id(acctId.trim());
			logger.info("actid= " + actid);
			if (notNull(actid)) {
				// getAcctCharList adds the response list to root before returning, so the list and
				// the status appear together in what read returns.
				status = getAcctCharList(dataElement, actid);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid actid");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid actid");
			}

		} else if (!isEmptyOrNull(perId)) {
			Person_Id perid = new Person_Id(perId.trim());
			logger.info("perid= " + perid);
			if (notNull(perid)) {
				status = getPerCharList(dataElement, perid);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid perid");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid perid");
			}

		} else if (!isEmptyOrNull(premId)) {
			Premise_Id premid = new Premise_Id(premId.trim());
			logger.info("premid= " + premid);
			if (notNull(premid)) {
				status = getPremCharList(dataElement, premid);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {

				logger.info("Please provide valid premid");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid premid");
			}

		} else if (!isEmptyOrNull(spId)) {
			ServicePoint_Id spid = new ServicePoint_Id(spId.trim());
			logger.info("spid= " + spid);
			if (notNull(spid)) {
				status = getSPCharList(dataElement, spid);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid spid");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid spid");
			}

		} else if (!isEmptyOrNull(saId)) {
			ServiceAgreement_Id said = new ServiceAgreement_Id(saId.trim());
			logger.info("said= " + said);
			if (notNull(said)) {
				status = getSACharList(dataElement, said);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid said");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid said");
			}

		} else if (!isEmptyOrNull(mtrId)) {
			Meter_Id mtrid = new Meter_Id(mtrId.trim());
			logger.info("mtrid= " + mtrid);
			if (notNull(mtrid)) {
				status = getMeterCharList(dataElement, mtrid);
				root.put(STRUCTURE.STATUS_LBL, status);
			} else {
				logger.info("Please provide valid mtrid");
				root.put(STRUCTURE.STATUS_LBL, status);
				root.put(STRUCTURE.ERROR_DESCR, "Please provide valid mtrid");
			}

		}

	}

	/**
	 * Adds Account Level Char Value and checks if the provided values already
	 * exists before. If On Account char the provided values does not exist then
	 * it creates.
	 * 
	 * @param DataElement
	 * @param Account_Id
	 * @return String
	 */
	protected String addAcctCharList(DataElement dataElement, Account_Id acctId) {
		// Returns as soon as one item fails a check; items earlier in the list have already been
		// created by then, because creation happens inside the loop.
		logger.info("*** addAcctCharList ***");

		// The request list replaces the empty ItemList made just before, and items are processed
		// in request order.
		charListData = new ItemList();
		charListData = dataElement.getList(STRUCTURE.list_EntityList.name);

		Iterator charList = charListData.iterator();
		while (charList.hasNext()) {
			String charTypeCd = null;
			String charVal = null;
			Date effdt = null;
			String existcharTypeVal = null;
			Date existEffdt = null;
			Boolean charEntity = false;
			String entity = "ACCT";

			DataElement charListBody = (DataElement) charList.next();

			charTypeCd = charListBody.get(STRUCTURE.list_EntityList.CHAR_TYPE_CD);
			charVal = charListBody.get(STRUCTURE.list_EntityList.CHAR_VAL);
			effdt = charListBody.get(STRUCTURE.list_EntityList.EFFDT);

			// An add needs all three of char type code, value and effective date; an item missing
			// any of them stops the whole method with the current status.
			if (isEmptyOrNull(charTypeCd) || isEmptyOrNull(charVal) || isNull(effdt)) {
				logger.info("Please provide mandatory charTypeCd/charVal/effDt");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charTypeCd/charVal/effDt");
				return status;
			}

			// CI_CHAR_ENTITY must link this char type to the ACCT entity code, otherwise the item
			// is rejected before any existing row is looked up.
			charEntity = isEntityExistOnCharType(entity, charTypeCd.trim());
			if (!charEntity) {
				logger.info(charTypeCd + " doesn't exist On Account entity");
				root.put(STRUCTURE.ERROR_DESCR, charTypeCd + " doesn't exist On Account entity");
				return status;
			}
			CharacteristicType chartyp = new CharacteristicType_Id(charTypeCd.trim())
					.getEntity();

			// The map always holds exactly one entry: the latest existing row's effective date and
			// trimmed value, or null and null when the account has no row of this type, so the
			// loop runs once.
			Map<Date, String> map = getAccountCharVal(chartyp, acctId);
			Set<Map.Entry<Date, String>> set = map.entrySet();
			for (Map.Entry<Date, String> it : set) {
				existEffdt = it.getKey();
				existcharTypeVal = it.getValue();
				// The duplicate test looks only at the latest row: the add is refused if the dates
				// are equal or the values match ignoring case. Example: latest row X at date D1;
				// adding x at D2 is refused on value, Y at D1 is refused on date, Y at D2 passes.
				// With no row both sides are null and nothing is refused.
				if ((notNull(existEffdt) && existEffdt.equals(effdt))
						|| (notNull(existcharTypeVal) && existcharTypeVal.equalsIgnoreCase(charVal))) {
					logger.info("AccountChar already have " + charTypeCd + " with same value or effDt. ");
					root.put(STRUCTURE.ERROR_DESCR,
							"AccountChar already have " + charTypeCd + " with same value or effDt. ");
					return status;
				}
			}

			// The account characteristic key takes the char type first, then the account id, then
			// the requested effective date; the other entity keys in this class put the entity id
			// first.
			AccountCharacteristic_Id acctCharId = new AccountCharacteristic_Id(chartyp.getId(), acctId, effdt);
			AccountCharacteristic_DTO acctchardto = new AccountCharacteristic_DTO();
			acctchardto.setId((EntityId) acctCharId);

			// The value goes into the field that matches the char type's kind: ad hoc text,
			// predefined value, or the first foreign-key value; a type of none of these kinds
			// leaves the value unset.
			if (chartyp.getCharacteristicType().isAdhocValue()) {
				acctchardto.setAdhocCharacteristicValue(charVal);
			} else if (chartyp.getCharacteristicType().isPredefinedValue()) {
				acctchardto.setCharacteristicValue(charVal);
			} else if (chartyp.getCharacteristicType().isForeignKeyValue()) {
				acctchardto.setCharacteristicValueForeignKey1(charVal);
			}
			// newEntity is called once per item inside the loop, so rows are created one at a time
			// as their items pass the checks.
			acctchardto.newEntity();
			logger.info("On AccountChar adds " + chartyp + " with value= " + charVal);
		} // ends while Loop

		// Reached only when no item failed; an empty entity list also gets here and returns
		// SUCCESS without creating anything.
		status = "SUCCESS";
		logger.info("END addAcctCharList() ");
		return status;
	}

	/**
	 * Adds Person Level Char Values and checks if the provided values already
	 * exists before. If On Person char the provided values does not exist then
	 * it creates.
	 * 
	 * @param DataElement
	 * @param Person_Id
	 * @return String
	 */
	protected String addPerCharList(DataElement dataElement, Person_Id perId) {
		// Same flow as the account add, with the PERS entity code and person characteristics; the
		// first failing item ends the method after earlier items were created.
		logger.info("*** addPerCharList ***");

		charListData = new ItemList();
		charListData = dataElement.getList(STRUCTURE.list_EntityList.name);
		// Each item is read as a DataElement from the request list; the list is not changed by
		// this method.
		Iterator charList = charListData.iterator();
		while (charList.hasNext()) {
			String charTypeCd = null;
			String charVal = null;
			Date effdt = null;
			String existcharTypeVal = null;
			Date existEffdt = null;
			Boolean charEntity = false;
			String entity = "PERS";

			DataElement charListBody = (DataElement) charList.next();

			charTypeCd = charListBody.get(STRUCTURE.list_EntityList.CHAR_TYPE_CD);
			charVal = charListBody.get(STRUCTURE.list_EntityList.CHAR_VAL);
			effdt = charListBody.get(STRUCTURE.list_EntityList.EFFDT);

			// All three fields are required; a missing effective date or an empty value rejects
			// the item just as a missing char type code does.
			if (isEmptyOrNull(charTypeCd) || isEmptyOrNull(charVal) || isNull(effdt)) {
				logger.info("Please provide mandatory charTypeCd/charVal/effDt");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charTypeCd/charVal/effDt");
				return status;
			}

			// The char type must be linked to PERS in CI_CHAR_ENTITY before the person's rows are
			// looked up.
			charEntity = isEntityExistOnCharType(entity, charTypeCd.trim());
			if (!charEntity) {
				logger.info(charTypeCd + " doesn't exist On Person entity");
				root.put(STRUCTURE.ERROR_DESCR, charTypeCd + " doesn't exist On Person entity");
				return status;
			}
			CharacteristicType chartyp = new CharacteristicType_Id(charTypeCd.trim())
					.getEntity();

			// One entry only: the latest person row of this type, or null and null when the person
			// has none.
			Map<Date, String> map = getPersonCharVal(chartyp, perId);
			Set<Map.Entry<Date, String>> set = map.entrySet();
			for (Map.Entry<Date, String> it : set) {
				existEffdt = it.getKey();
				existcharTypeVal = it.getValue();
				// Refuses the item if the requested date equals the latest row's date or the
				// requested value equals its value ignoring case; rows older than the latest are
				// not compared.
				if ((notNull(existEffdt) && existEffdt.equals(effdt))
						|| (notNull(existcharTypeVal) && existcharTypeVal.equalsIgnoreCase(charVal))) {
					logger.info("PersonChar already have " + charTypeCd + " with same value or effDt. ");
					root.put(STRUCTURE.ERROR_DESCR, "PersonChar already have " + charTypeCd + " with same value or effDt. ");
					return status;
				}
			}

			// The person key takes the person id first and the char type second, unlike the
			// account key above.
			PersonCharacteristic_Id perCharId = new PersonCharacteristic_Id(perId, chartyp.getId(), effdt);
			PersonCharacteristic_DTO perchardto = new PersonCharacteristic_DTO();
			perchardto.setId((EntityId) perCharId);

			// Picks the value field by char type kind, the same three-way choice used by every add
			// method here.
			if (chartyp.getCharacteristicType().isAdhocValue()) {
				perchardto.setAdhocCharacteristicValue(charVal);
			} else if (chartyp.getCharacteristicType().isPredefinedValue()) {
				perchardto.setCharacteristicValue(charVal);
			} else if (chartyp.getCharacteristicType().isForeignKeyValue()) {
				perchardto.setCharacteristicValueForeignKey1(charVal);
			}
			// Creates the person characteristic from this DTO before the next item is examined.
			perchardto.newEntity();
			logger.info("On PersonChar adds " + chartyp + " with value= " + charVal);
		} // ends while loop

		// SUCCESS means every listed item was created; an empty list also returns SUCCESS.
		status = "SUCCESS";
		logger.info("END addPerCharList() ");
		return status;
	}

	/**
	 * Adds Premise Level Char Values and checks if the provided values already
	 * exists before. If On Premise char the provided values does not exist then
	 * it creates
	 * 
	 * @param DataElement
	 * @param Premise_Id
	 * @return String
	 */
	protected String addPremCharList(DataElement dataElement, Premise_Id premId) {
		// Same add flow for premises, with PREM as the entity code checked in CI_CHAR_ENTITY.
		logger.info("*** addPremCharList ***");

		// The request list replaces the fresh ItemList and is walked from the first item to the
		// last.
		charListData = new ItemList();
		charListData = dataElement.getList(STRUCTURE.list_EntityList.name);
		Iterator charList = charListData.iterator();
		while (charList.hasNext()) {
			String charTypeCd = null;
			String charVal = null;
			Date effdt = null;
			String existcharTypeVal = null;
			Date existEffdt = null;
			Boolean charEntity = false;
			String entity = "PREM";

			DataElement charListBody = (DataElement) charList.next();

			charTypeCd = charListBody.get(STRUCTURE.list_EntityList.CHAR_TYPE_CD);
			charVal = charListBody.get(STRUCTURE.list_EntityList.CHAR_VAL);
			effdt = charListBody.get(STRUCTURE.list_EntityList.EFFDT);

			// Char type code, value and effective date are all required for a premise add.
			if (isEmptyOrNull(charTypeCd) || isEmptyOrNull(charVal) || isNull(effdt)) {
				logger.info("Please provide mandatory charTypeCd/charVal/effDt");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charTypeCd/charVal/effDt");
				return status;
			}

			// A char type not linked to PREM is rejected here with its code in the error text.
			charEntity = isEntityExistOnCharType(entity, charTypeCd.trim());
			if (!charEntity) {
				logger.info(charTypeCd + " doesn't exist On Premise entity");
				root.put(STRUCTURE.ERROR_DESCR, charTypeCd + " doesn't exist On Premise entity");
				return status;
			}
			CharacteristicType chartyp = new CharacteristicType_Id(charTypeCd.trim())
					.getEntity();

			// The lookup returns the latest premise row of this type as a single date-to-value
			// entry, or a single null entry when there is none.
			Map<Date, String> map = getPremiseCharVal(chartyp, premId);
			Set<Map.Entry<Date, String>> set = map.entrySet();
			for (Map.Entry<Date, String> it : set) {
				existEffdt = it.getKey();
				existcharTypeVal = it.getValue();
				// Equal date or equal value ignoring case against that latest row is treated as a
				// duplicate and ends the method.
				if ((notNull(existEffdt) && existEffdt.equals(effdt))
						|| (notNull(existcharTypeVal) && existcharTypeVal.equalsIgnoreCase(charVal))) {
					logger.info("PremiseChar already have " + charTypeCd + " with same value or effDt. ");
					root.put(STRUCTURE.ERROR_DESCR, "PremiseChar already have " + charTypeCd + " with same value or effDt. ");
					return status;
				}
			}

			// The premise key is premise id, char type, then the requested effective date.
			PremiseCharacteristic_Id premCharId = new PremiseCharacteristic_Id(premId, chartyp.getId(), effdt);
			PremiseCharacteristic_DTO premchardto = new PremiseCharacteristic_DTO();
			premchardto.setId((EntityId) premCharId);

			// An ad hoc type stores the text as given, a predefined type stores it as the value
			// code, and a foreign-key type stores it as the first key value.
			if (chartyp.getCharacteristicType().isAdhocValue()) {
				premchardto.setAdhocCharacteristicValue(charVal);
			} else if (chartyp.getCharacteristicType().isPredefinedValue()) {
				premchardto.setCharacteristicValue(charVal);
			} else if (chartyp.getCharacteristicType().isForeignKeyValue()) {
				premchardto.setCharacteristicValueForeignKey1(charVal);
			}
			// The premise row is created here, inside the loop.
			premchardto.newEntity();
			logger.info("On PremiseChar adds " + chartyp + " with value= " + charVal);
		} // ends while loop

		// Set only after the loop finishes without an early return.
		status = "SUCCESS";
		logger.info("END addPremCharList() ");
		return status;
	}

	/**
	 * Adds ServicePoint Level Char Values and checks if the provided values
	 * already exists before. If On ServicePoint char the provided values does
	 * not exist then it creates
	 * 
	 * @param DataElement
	 * @param ServicePoint_Id
	 * @return String
	 */
	protected String addSPCharList(DataElement dataElement, ServicePoint_Id spId) {
		// Same add flow for service points, using SP as the entity code.
		logger.info("*** addSPCharList ***");

		// The request list supplies the items; each one is validated and, if it passes, created
		// before the next is read.
		charListData = new ItemList();
		charListData = dataElement.getList(STRUCTURE.list_EntityList.name);
		Iterator charList = charListData.iterator();
		while (charList.hasNext()) {
			String charTypeCd = null;
			String charVal = null;
			Date effdt = null;
			String existcharTypeVal = null;
			Date existEffdt = null;
			Boolean charEntity = false;
			String entity = "SP";

			DataElement charListBody = (DataElement) charList.next();

			charTypeCd = charListBody.get(STRUCTURE.list_EntityList.CHAR_TYPE_CD);
			charVal = charListBody.get(STRUCTURE.list_EntityList.CHAR_VAL);
			effdt = charListBody.get(STRUCTURE.list_EntityList.EFFDT);

			// A service point add needs all three of char type code, value and effective date.
			if (isEmptyOrNull(charTypeCd) || isEmptyOrNull(charVal) || isNull(effdt)) {
				logger.info("Please provide mandatory charTypeCd/charVal/effDt");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charTypeCd/charVal/effDt");
				return status;
			}

			// The char type must be linked to SP in CI_CHAR_ENTITY.
			charEntity = isEntityExistOnCharType(entity, charTypeCd.trim());
			if (!charEntity) {
				logger.info(charTypeCd + " doesn't exist On SP entity");
				root.put(STRUCTURE.ERROR_DESCR, charTypeCd + " doesn't exist On SP entity");
				return status;
			}
			CharacteristicType chartyp = new CharacteristicType_Id(charTypeCd.trim())
					.getEntity();

			// One entry for the latest service point row of this type, or null and null when none
			// exists.
			Map<Date, String> map = getServicePointCharVal(chartyp, spId);
			Set<Map.Entry<Date, String>> set = map.entrySet();
			for (Map.Entry<Date, String> it : set) {
				existEffdt = it.getKey();
				existcharTypeVal = it.getValue();
				// Matches the latest row on date or on value ignoring case; either match ends the
				// method with the error below.
				if ((notNull(existEffdt) && existEffdt.equals(effdt))
						|| (notNull(existcharTypeVal) && existcharTypeVal.equalsIgnoreCase(charVal))) {
					logger.info("ServicePointChar already have " + charTypeCd + " with same value or effDt. ");
					root.put(STRUCTURE.ERROR_DESCR, "SPChar already have " + charTypeCd + " with same value or effDt. ");
					return status;
				}
			}

			// The service point key is service point id, char type, then effective date.
			ServicePointCharacteristic_Id spCharId = new ServicePointCharacteristic_Id(spId, chartyp.getId(), effdt);
			ServicePointCharacteristic_DTO spchardto = new ServicePointCharacteristic_DTO();
			spchardto.setId((EntityId) spCharId);

			// Value field chosen by char type kind, as in the other add methods.
			if (chartyp.getCharacteristicType().isAdhocValue()) {
				spchardto.setAdhocCharacteristicValue(charVal);
			} else if (chartyp.getCharacteristicType().isPredefinedValue()) {
				spchardto.setCharacteristicValue(charVal);
			} else if (chartyp.getCharacteristicType().isForeignKeyValue()) {
				spchardto.setCharacteristicValueForeignKey1(charVal);
			}
			// Creates this service point row before moving to the next item.
			spchardto.newEntity();
			logger.info("On SPChar adds " + chartyp + " with value= " + charVal);
		} // ends while loop

		// Reached only when every item was created; an empty list also ends here.
		status = "SUCCESS";
		logger.info("END addSPCharList() ");
		return status;
	}

	/**
	 * Adds ServiceAgreement Level Char Values and checks if the provided values
	 * already exists before. If On ServiceAgreement char the provided values
	 * does not exist then it creates.
	 * 
	 * @param DataElement
	 * @param ServiceAgreement_Id
	 * @return String
	 */
	protected String addSACharList(DataElement dataElement, ServiceAgreement_Id saId) {
		// Same add flow for service agreements, using SA as the entity code.
		logger.info("*** addSACharList ***");

		// Items are taken from the request list in order; the first failing one ends the method.
		charListData = new ItemList();
		charListData = dataElement.getList(STRUCTURE.list_EntityList.name);
		Iterator charList = charListData.iterator();
		while (charList.hasNext()) {
			String charTypeCd = null;
			String charVal = null;
			Date effdt = null;
			String existcharTypeVal = null;
			Date existEffdt = null;
			Boolean charEntity = false;
			String entity = "SA";

			DataElement charListBody = (DataElement) charList.next();

			charTypeCd = charListBody.get(STRUCTURE.list_EntityList.CHAR_TYPE_CD);
			charVal = charListBody.get(STRUCTURE.list_EntityList.CHAR_VAL);
			effdt = charListBody.get(STRUCTURE.list_EntityList.EFFDT);

			// Char type code, value and effective date are all required for a service agreement
			// add.
			if (isEmptyOrNull(charTypeCd) || isEmptyOrNull(charVal) || isNull(effdt)) {
				logger.info("Please provide mandatory charTypeCd/charVal/effDt");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charTypeCd/charVal/effDt");
				return status;
			}

			// The char type must be linked to SA in CI_CHAR_ENTITY.
			charEntity = isEntityExistOnCharType(entity, charTypeCd.trim());
			if (!charEntity) {
				logger.info(charTypeCd + " doesn't exist On SA entity");
				root.put(STRUCTURE.ERROR_DESCR, charTypeCd + " doesn't exist On SA entity");
				return status;
			}
			CharacteristicType chartyp = new CharacteristicType_Id(charTypeCd.trim())
					.getEntity();

			// Returns the latest service agreement row of this type as one date-to-value entry, or
			// a null entry when there is none.
			Map<Date, String> map = getServiceAgreementCharVal(chartyp, saId);
			Set<Map.Entry<Date, String>> set = map.entrySet();
			for (Map.Entry<Date, String> it : set) {
				existEffdt = it.getKey();
				existcharTypeVal = it.getValue();
				// A matching date or a case-insensitive matching value on the latest row counts as
				// a duplicate.
				if ((notNull(existEffdt) && existEffdt.equals(effdt))
						|| (notNull(existcharTypeVal) && existcharTypeVal.equalsIgnoreCase(charVal))) {
					logger.info("ServiceAgreementChar already have " + charTypeCd + " with same value or effDt. ");
					root.put(STRUCTURE.ERROR_DESCR, "ServiceAgreementChar already have " + charTypeCd + " with same value or effDt. ");
					return status;
				}
			}

			// The service agreement key is agreement id, char type, then effective date.
			ServiceAgreementCharacteristic_Id saCharId = new ServiceAgreementCharacteristic_Id(saId, chartyp.getId(),
					effdt);
			ServiceAgreementCharacteristic_DTO sachardto = new ServiceAgreementCharacteristic_DTO();
			sachardto.setId((EntityId) saCharId);

			// Value field chosen by the char type's kind.
			if (chartyp.getCharacteristicType().isAdhocValue()) {
				sachardto.setAdhocCharacteristicValue(charVal);
			} else if (chartyp.getCharacteristicType().isPredefinedValue()) {
				sachardto.setCharacteristicValue(charVal);
			} else if (chartyp.getCharacteristicType().isForeignKeyValue()) {
				sachardto.setCharacteristicValueForeignKey1(charVal);
			}
			// Creates this service agreement row inside the loop.
			sachardto.newEntity();
			logger.info("On SAChar adds " + chartyp + " with value= " + charVal);
		} // end while Loop

		// SUCCESS once the loop ends without an early return.
		status = "SUCCESS";
		logger.info("END addSACharList() ");
		return status;
	}

	/**
	 * Adds Meter Level Char Values and checks if the provided values already
	 * exists before. If On Meter char the provided values does not exist then
	 * it creates.
	 * 
	 * @param DataElement
	 * @param Meter_Id
	 * @return String
	 */
	protected String addMeterCharList(DataElement dataElement, Meter_Id mtrId) {
		// Same add flow for meters, using METR as the entity code.
		logger.info("*** addMeterCharList ***");

		// The request list supplies the items, processed in order.
		charListData = new ItemList();
		charListData = dataElement.getList(STRUCTURE.list_EntityList.name);
		Iterator charList = charListData.iterator();
		while (charList.hasNext()) {
			String charTypeCd = null;
			String charVal = null;
			Date effdt = null;
			String existcharTypeVal = null;
			Date existEffdt = null;
			Boolean charEntity = false;
			String entity = "METR";

			DataElement charListBody = (DataElement) charList.next();

			charTypeCd = charListBody.get(STRUCTURE.list_EntityList.CHAR_TYPE_CD);
			charVal = charListBody.get(STRUCTURE.list_EntityList.CHAR_VAL);
			effdt = charListBody.get(STRUCTURE.list_EntityList.EFFDT);

			// Char type code, value and effective date are all required for a meter add.
			if (isEmptyOrNull(charTypeCd) || isEmptyOrNull(charVal) || isNull(effdt)) {
				logger.info("Please provide mandatory charTypeCd/charVal/effDt");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charTypeCd/charVal/effDt");
				return status;
			}

			// The char type must be linked to METR in CI_CHAR_ENTITY.
			charEntity = isEntityExistOnCharType(entity, charTypeCd.trim());
			if (!charEntity) {
				logger.info(charTypeCd + " doesn't exist On Meter entity");
				root.put(STRUCTURE.ERROR_DESCR, charTypeCd + " doesn't exist On Meter entity");
				return status;
			}
			CharacteristicType chartyp = new CharacteristicType_Id(charTypeCd.trim())
					.getEntity();

			// One entry for the latest meter row of this type, or null and null when the meter has
			// none.
			Map<Date, String> map = getMeterCharVal(chartyp, mtrId);
			Set<Map.Entry<Date, String>> set = map.entrySet();
			for (Map.Entry<Date, String> it : set) {
				existEffdt = it.getKey();
				existcharTypeVal = it.getValue();
				// Refused when the date or the value ignoring case equals the latest row's.
				if ((notNull(existEffdt) && existEffdt.equals(effdt))
						|| (notNull(existcharTypeVal) && existcharTypeVal.equalsIgnoreCase(charVal))) {
					logger.info("MeterChar already have " + charTypeCd + " with same value or effDt. ");
					root.put(STRUCTURE.ERROR_DESCR, "MeterChar already have " + charTypeCd + " with same value or effDt. ");
					return status;
				}
			}

			// The meter key is meter id, char type, then effective date.
			MeterCharacteristic_Id mtrCharId = new MeterCharacteristic_Id(mtrId, chartyp.getId(), effdt);
			MeterCharacteristic_DTO mtrchardto = new MeterCharacteristic_DTO();
			mtrchardto.setId((EntityId) mtrCharId);

			// Value field chosen by the char type's kind.
			if (chartyp.getCharacteristicType().isAdhocValue()) {
				mtrchardto.setAdhocCharacteristicValue(charVal);
			} else if (chartyp.getCharacteristicType().isPredefinedValue()) {
				mtrchardto.setCharacteristicValue(charVal);
			} else if (chartyp.getCharacteristicType().isForeignKeyValue()) {
				mtrchardto.setCharacteristicValueForeignKey1(charVal);
			}

			// Creates this meter row before the next item is checked.
			mtrchardto.newEntity();
			logger.info(" On MeterChar adds " + chartyp + " with value= " + charVal);
		} // ends while loop

		// SUCCESS after every item was created, or when the list is empty.
		status = "SUCCESS";
		logger.info("END addMeterCharList() ");
		return status;
	}

	/**
	 * Change or update Account Level char same values and effdt are provided
	 * then if provided new value will be override with existed.
	 * 
	 * @param DataElement
	 * @param Account_Id
	 * @return String
	 */
	protected String updateAcctCharList(DataElement dataElement, Account_Id acctId) {
		// For each item, rewrites the account's latest row of the given char type with the
		// requested date, value or both, through updateEntityCharEffDt on CI_ACCT_CHAR; the first
		// failing item ends the method, and earlier items stay updated.
		logger.info("*** updateAcctCharList ***");

		// The request list replaces the fresh ItemList and is walked in order.
		charListData = new ItemList();
		charListData = dataElement.getList(STRUCTURE.list_EntityList.name);
		Iterator charList = charListData.iterator();
		while (charList.hasNext()) {
			String charTypeCd = null;
			String charVal = null;
			Date effdt = null;
			String existcharTypeVal = null;
			Date existEffdt = null;
			Boolean charEntity = false;
			String entity = "ACCT";

			DataElement charListBody = (DataElement) charList.next();

			charTypeCd = charListBody.get(STRUCTURE.list_EntityList.CHAR_TYPE_CD);
			charVal = charListBody.get(STRUCTURE.list_EntityList.CHAR_VAL);
			effdt = charListBody.get(STRUCTURE.list_EntityList.EFFDT);

			// Only the char type code is required on its own; value and date are each optional.
			if (isEmptyOrNull(charTypeCd)) {
				logger.info("Please provide mandatory charTypeCd");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charTypeCd");
				return status;
			}

			// At least one of value and date must be present, because each one that is present
			// becomes one part of the SET clause in the update.
			if (isEmptyOrNull(charVal) && isNull(effdt)) {
				logger.info("Please provide mandatory charVal or effdt");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charVal or effdt");
				return status;
			}

			// The char type must be linked to ACCT in CI_CHAR_ENTITY before the latest row is
			// looked up.
			charEntity = isEntityExistOnCharType(entity, charTypeCd.trim());
			if (!charEntity) {
				logger.info(charTypeCd + " doesn't exist On Account entity");
				root.put(STRUCTURE.ERROR_DESCR, charTypeCd + " doesn't exist On Account entity");
				return status;
			}
			CharacteristicType chartyp = new CharacteristicType_Id(charTypeCd.trim())
					.getEntity();

			// As in the add path, the map has one entry for the latest row, so exactly one of the
			// three branches below runs per item.
			Map<Date, String> map = getAccountCharVal(chartyp, acctId);
			Set<Map.Entry<Date, String>> set = map.entrySet();
			for (Map.Entry<Date, String> it : set) {
				existEffdt = it.getKey();
				existcharTypeVal = it.getValue();
				// Null date and empty value mean the account has no row of this char type, so
				// there is nothing to change.
				if (isNull(existEffdt) && isEmptyOrNull(existcharTypeVal)) {
					logger.info("AccountChar doesn't have " + charTypeCd);
					root.put(STRUCTURE.ERROR_DESCR, "AccountChar doesn't have " + charTypeCd);
					return status;
				} else if ((existEffdt.equals(effdt) && existcharTypeVal.equalsIgnoreCase(charVal))) {
					logger.info("AccountChar already have " + charTypeCd + " with same value & effdt. ");
					root.put(STRUCTURE.ERROR_DESCR,
							"AccountChar already have " + charTypeCd + " with same value & effdt. ");
					return status;
				} else {
					// Otherwise the row keyed by the latest existing date is rewritten. Example:
					// latest row X at D1; a request of Y with no date changes the value to Y at
					// D1; a request of D2 with no value moves X to D2; Y at D2 changes both.
					updateEntityCharEffDt(acctId.getIdValue().trim(), entity, "CI_ACCT_CHAR", chartyp, charVal,
							existEffdt, effdt);
					logger.info("AccountChar updates " + chartyp + " with value= " + charVal + " and effdt= " + effdt);
				}
			}
		} // ends while loop

		// SUCCESS once every item reached the update branch, or when the list is empty.
		status = "SUCCESS";
		logger.info("END updateAcctCharList() ");
		return status;
	}

	/**
	 * Change or update Person Level char same values and effdt are provided
	 * then if provided new value will be override with existed.
	 * 
	 * @param DataElement
	 * @param Person_Id
	 * @return String
	 */
	protected String updatePerCharList(DataElement dataElement, Person_Id perId) {
		// Same change flow for persons, updating the latest CI_PER_CHAR row of each listed char
		// type for this person.
		logger.info("*** updatePerCharList ***");
		// The request list replaces the fresh ItemList and supplies the items in order.
		charListData = new ItemList();
		charListData = dataElement.getList(STRUCTURE.list_EntityList.name);
		Iterator charList = charListData.iterator();
		while (charList.hasNext()) {
			String charTypeCd = null;
			String charVal = null;
			Date effdt = null;
			String existcharTypeVal = null;
			Date existEffdt = null;
			Boolean charEntity = false;
			String entity = "PERS";

			DataElement charListBody = (DataElement) charList.next();

			charTypeCd = charListBody.get(STRUCTURE.list_EntityList.CHAR_TYPE_CD);
			charVal = charListBody.get(STRUCTURE.list_EntityList.CHAR_VAL);
			effdt = charListBody.get(STRUCTURE.list_EntityList.EFFDT);

			// The char type code is the only field required by itself.
			if (isEmptyOrNull(charTypeCd)) {
				logger.info("Please provide mandatory charTypeCd");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charTypeCd");
				return status;
			}

			// An item with neither value nor date is rejected, since the update would have nothing
			// to set.
			if (isEmptyOrNull(charVal) && isNull(effdt)) {
				logger.info("Please provide mandatory charVal or effdt");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charVal or effdt");
				return status;
			}

			// The char type must be linked to PERS.
			charEntity = isEntityExistOnCharType(entity, charTypeCd.trim());
			if (!charEntity) {
				logger.info(charTypeCd + " doesn't exist On Person entity");
				root.put(STRUCTURE.ERROR_DESCR, charTypeCd + " doesn't exist On Person entity");
				return status;
			}
			CharacteristicType chartyp = new CharacteristicType_Id(charTypeCd.trim())
					.getEntity();

			// Latest person row of this type as the single map entry.
			Map<Date, String> map = getPersonCharVal(chartyp, perId);
			Set<Map.Entry<Date, String>> set = map.entrySet();
			for (Map.Entry<Date, String> it : set) {
				existEffdt = it.getKey();
				existcharTypeVal = it.getValue();
				// No existing row of this type: the person has nothing to change.
				if (isNull(existEffdt) && isEmptyOrNull(existcharTypeVal)) {
					logger.info("PersonChar doesn't have " + charTypeCd);
					root.put(STRUCTURE.ERROR_DESCR, "PersonChar doesn't have " + charTypeCd);
					return status;
				} else if ((existEffdt.equals(effdt) && existcharTypeVal.equalsIgnoreCase(charVal))) {
					logger.info("PersonChar already have " + charTypeCd + " with same value & effdt. ");
					root.put(STRUCTURE.ERROR_DESCR,
							"PersonChar already have " + charTypeCd + " with same value & effdt. ");
					return status;
				} else {
					// Updates the row whose effective date equals the latest existing one, passing
					// the person id, PERS and CI_PER_CHAR.
					updateEntityCharEffDt(perId.getIdValue().toString(), entity, "CI_PER_CHAR", chartyp, charVal,
							existEffdt, effdt);
					logger.info("PersonChar updates " + chartyp + " with value= " + charVal + " and effdt= " + effdt);
				}
			}
		} // end while loop

		// Set only after every item has been updated without an early return.
		status = "SUCCESS";
		logger.info("END updatePerCharList() ");
		return status;
	}

	/**
	 * Change or update Premise Level char same values and effdt are provided
	 * then if provided new value will be override with existed.
	 * 
	 * @param DataElement
	 * @param Premise_Id
	 * @return String
	 */
	protected String updatePremCharList(DataElement dataElement, Premise_Id premId) {
		// Same change flow for premises, updating the latest CI_PREM_CHAR row of each listed char
		// type.
		logger.info("*** updatePremCharList ***");
		charListData = new ItemList();
		charListData = dataElement.getList(STRUCTURE.list_EntityList.name);
		Iterator charList = charListData.iterator();
		while (charList.hasNext()) {
			String charTypeCd = null;
			String charVal = null;
			Date effdt = null;
			String existcharTypeVal = null;
			Date existEffdt = null;
			Boolean charEntity = false;
			String entity = "PREM";

			DataElement charListBody = (DataElement) charList.next();

			charTypeCd = charListBody.get(STRUCTURE.list_EntityList.CHAR_TYPE_CD);
			charVal = charListBody.get(STRUCTURE.list_EntityList.CHAR_VAL);
			effdt = charListBody.get(STRUCTURE.list_EntityList.EFFDT);

			// Char type code required; value and date optional individually.
			if (isEmptyOrNull(charTypeCd)) {
				logger.info("Please provide mandatory charTypeCd");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charTypeCd");
				return status;
			}

			// One of value or date has to be supplied for a premise change.
			if (isEmptyOrNull(charVal) && isNull(effdt)) {
				logger.info("Please provide mandatory charVal or effdt");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charVal or effdt");
				return status;
			}

			// The char type must be linked to PREM.
			charEntity = isEntityExistOnCharType(entity, charTypeCd.trim());
			if (!charEntity) {
				logger.info(charTypeCd + " doesn't exist On Premise entity");
				root.put(STRUCTURE.ERROR_DESCR, charTypeCd + " doesn't exist On Premise entity");
				return status;
			}
			CharacteristicType chartyp = new CharacteristicType_Id(charTypeCd.trim())
					.getEntity();

			// One entry for the latest premise row of this type.
			Map<Date, String> map = getPremiseCharVal(chartyp, premId);
			Set<Map.Entry<Date, String>> set = map.entrySet();
			for (Map.Entry<Date, String> it : set) {
				existEffdt = it.getKey();
				existcharTypeVal = it.getValue();
				// No premise row of this type exists, so the item fails.
				if (isNull(existEffdt) && isEmptyOrNull(existcharTypeVal)) {
					logger.info("PremiseChar doesn't have " + charTypeCd);
					root.put(STRUCTURE.ERROR_DESCR, "PremiseChar doesn't have " + charTypeCd);
					return status;
				} else if ((existEffdt.equals(effdt) && existcharTypeVal.equalsIgnoreCase(charVal))) {
					logger.info("PremiseChar already have " + charTypeCd + " with same value & effdt. ");
					root.put(STRUCTURE.ERROR_DESCR,
							"PremiseChar already have " + charTypeCd + " with same value & effdt. ");
					return status;
				} else {
					// Rewrites the premise row dated at the latest existing effective date with
					// the requested date and value.
					updateEntityCharEffDt(premId.getIdValue().trim(), entity, "CI_PREM_CHAR", chartyp, charVal,
							existEffdt, effdt);
					logger.info("PremiseChar updates " + chartyp + " with value= " + charVal + " and effdt= " + effdt);
				}
			}
		} // end while loop

		// Reached when no item failed.
		status = "SUCCESS";
		logger.info("END updatePremCharList() ");
		return status;
	}

	/**
	 * Change or update ServicePoint Level char same values and effdt are
	 * provided then if provided new value will be override with existed.
	 * 
	 * @param DataElement
	 * @param ServicePoint_Id
	 * @return String
	 */
	protected String updateSPCharList(DataElement dataElement, ServicePoint_Id spId) {
		// Same change flow for service points, updating the latest CI_SP_CHAR row of each listed
		// char type.
		logger.info("*** updateSPCharList ***");
		charListData = new ItemList();
		charListData = dataElement.getList(STRUCTURE.list_EntityList.name);
		Iterator charList = charListData.iterator();
		while (charList.hasNext()) {
			String charTypeCd = null;
			String charVal = null;
			Date effdt = null;
			String existcharTypeVal = null;
			Date existEffdt = null;
			Boolean charEntity = false;
			String entity = "SP";

			DataElement charListBody = (DataElement) charList.next();

			charTypeCd = charListBody.get(STRUCTURE.list_EntityList.CHAR_TYPE_CD);
			charVal = charListBody.get(STRUCTURE.list_EntityList.CHAR_VAL);
			effdt = charListBody.get(STRUCTURE.list_EntityList.EFFDT);

			// Char type code required for a service point change.
			if (isEmptyOrNull(charTypeCd)) {
				logger.info("Please provide mandatory charTypeCd");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charTypeCd");
				return status;
			}

			// At least one of value and date must be supplied.
			if (isEmptyOrNull(charVal) && isNull(effdt)) {
				logger.info("Please provide mandatory charVal or effdt");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charVal or effdt");
				return status;
			}

			// The char type must be linked to SP.
			charEntity = isEntityExistOnCharType(entity, charTypeCd.trim());
			if (!charEntity) {
				logger.info(charTypeCd + " doesn't exist On SP entity");
				root.put(STRUCTURE.ERROR_DESCR, charTypeCd + " doesn't exist On SP entity");
				return status;
			}
			CharacteristicType chartyp = new CharacteristicType_Id(charTypeCd.trim())
					.getEntity();

			// Latest service point row of this type, as the map's only entry.
			Map<Date, String> map = getServicePointCharVal(chartyp, spId);
			Set<Map.Entry<Date, String>> set = map.entrySet();
			for (Map.Entry<Date, String> it : set) {
				existEffdt = it.getKey();
				existcharTypeVal = it.getValue();
				// No row of this type exists on the service point.
				if (isNull(existEffdt) && isEmptyOrNull(existcharTypeVal)) {
					logger.info("ServicePointChar doesn't have " + charTypeCd);
					root.put(STRUCTURE.ERROR_DESCR, "ServicePointChar doesn't have " + charTypeCd);
					return status;
				} else if ((existEffdt.equals(effdt) && existcharTypeVal.equalsIgnoreCase(charVal))) {
					logger.info("ServicePointChar already have " + charTypeCd + " with same value & effdt. ");
					root.put(STRUCTURE.ERROR_DESCR,
							"ServicePointChar already have " + charTypeCd + " with same value & effdt. ");
					return status;
				} else {
					// Rewrites the service point row at the latest existing effective date.
					updateEntityCharEffDt(spId.getIdValue().trim(), entity, "CI_SP_CHAR", chartyp, charVal,
							existEffdt, effdt);
					logger.info("SPChar updates " + chartyp + " with value= " + charVal + " and effdt= " + effdt);
				}
			}
		} // end while loop

		// SUCCESS when every item was updated or the list was empty.
		status = "SUCCESS";
		logger.info("END updateSPCharList() ");
		return status;
	}

	/**
	 * Change or update ServiceAgreement Level char same values and effdt are
	 * provided then if provided new value will be override with existed.
	 * 
	 * @param DataElement
	 * @param ServiceAgreement_Id
	 * @return String
	 */
	protected String updateSACharList(DataElement dataElement, ServiceAgreement_Id saId) {
		// Same change flow for service agreements, updating the latest CI_SA_CHAR row of each
		// listed char type.
		logger.info("*** updateSACharList ***");
		charListData = new ItemList();
		charListData = dataElement.getList(STRUCTURE.list_EntityList.name);
		Iterator charList = charListData.iterator();
		while (charList.hasNext()) {
			String charTypeCd = null;
			String charVal = null;
			Date effdt = null;
			String existcharTypeVal = null;
			Date existEffdt = null;
			Boolean charEntity = false;
			String entity = "SA";

			DataElement charListBody = (DataElement) charList.next();

			charTypeCd = charListBody.get(STRUCTURE.list_EntityList.CHAR_TYPE_CD);
			charVal = charListBody.get(STRUCTURE.list_EntityList.CHAR_VAL);
			effdt = charListBody.get(STRUCTURE.list_EntityList.EFFDT);

			// Char type code required for a service agreement change.
			if (isEmptyOrNull(charTypeCd)) {
				logger.info("Please provide mandatory charTypeCd");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charTypeCd");
				return status;
			}

			// Value or date has to be present, or the item is rejected.
			if (isEmptyOrNull(charVal) && isNull(effdt)) {
				logger.info("Please provide mandatory charVal or effdt");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charVal or effdt");
				return status;
			}

			// The char type must be linked to SA.
			charEntity = isEntityExistOnCharType(entity, charTypeCd.trim());
			if (!charEntity) {
				logger.info(charTypeCd + " doesn't exist On SA entity");
				root.put(STRUCTURE.ERROR_DESCR, charTypeCd + " doesn't exist On SA entity");
				return status;
			}
			CharacteristicType chartyp = new CharacteristicType_Id(charTypeCd.trim())
					.getEntity();

			// Latest service agreement row of this type, as the single entry.
			Map<Date, String> map = getServiceAgreementCharVal(chartyp, saId);
			Set<Map.Entry<Date, String>> set = map.entrySet();
			for (Map.Entry<Date, String> it : set) {
				existEffdt = it.getKey();
				existcharTypeVal = it.getValue();
				// The service agreement has no row of this char type.
				if (isNull(existEffdt) && isEmptyOrNull(existcharTypeVal)) {
					logger.info("ServiceAgreementChar doesn't have " + charTypeCd);
					root.put(STRUCTURE.ERROR_DESCR, "ServiceAgreementChar doesn't have " + charTypeCd);
					return status;
				} else if ((existEffdt.equals(effdt) && existcharTypeVal.equalsIgnoreCase(charVal))) {
					logger.info("ServiceAgreementChar already have " + charTypeCd + " with same value & effdt. ");
					root.put(STRUCTURE.ERROR_DESCR,
							"ServiceAgreementChar already have " + charTypeCd + " with same value & effdt. ");
					return status;
				} else {
					// Rewrites the service agreement row at the latest existing effective date.
					updateEntityCharEffDt(saId.getIdValue().trim(), entity, "CI_SA_CHAR", chartyp, charVal,
							existEffdt, effdt);
					logger.info("SAChar updates " + chartyp + " with value= " + charVal + " and effdt= " + effdt);
				}
			}
		} // end while loop

		// Reached when no item caused an early return.
		status = "SUCCESS";
		logger.info("END updateSACharList() ");
		return status;
	}

	/**
	 * Change or update Meter Level char same values and effdt are provided then
	 * if provided new value will be override with existed.
	 * 
	 * @param DataElement
	 * @param Meter_Id
	 * @return String
	 */
	protected String updateMeterCharList(DataElement dataElement, Meter_Id mtrId) {
		// Same change flow for meters, updating the latest CI_MTR_CHAR row of each listed char
		// type.
		logger.info("*** updateMeterCharList ***");
		charListData = new ItemList();
		charListData = dataElement.getList(STRUCTURE.list_EntityList.name);
		Iterator charList = charListData.iterator();
		while (charList.hasNext()) {
			String charTypeCd = null;
			String charVal = null;
			Date effdt = null;
			String existcharTypeVal = null;
			Date existEffdt = null;
			Boolean charEntity = false;
			String entity = "METR";

			DataElement charListBody = (DataElement) charList.next();

			charTypeCd = charListBody.get(STRUCTURE.list_EntityList.CHAR_TYPE_CD);
			charVal = charListBody.get(STRUCTURE.list_EntityList.CHAR_VAL);
			effdt = charListBody.get(STRUCTURE.list_EntityList.EFFDT);

			// Char type code required for a meter change.
			if (isEmptyOrNull(charTypeCd)) {
				logger.info("Please provide mandatory charTypeCd");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charTypeCd");
				return status;
			}

			// Value or date has to be present.
			if (isEmptyOrNull(charVal) && isNull(effdt)) {
				logger.info("Please provide mandatory charVal or effdt");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charVal or effdt");
				return status;
			}

			// The char type must be linked to METR.
			charEntity = isEntityExistOnCharType(entity, charTypeCd.trim());
			if (!charEntity) {
				logger.info(charTypeCd + " doesn't exist On Meter entity");
				root.put(STRUCTURE.ERROR_DESCR, charTypeCd + " doesn't exist On Meter entity");
				return status;
			}
			CharacteristicType chartyp = new CharacteristicType_Id(charTypeCd.trim())
					.getEntity();

			// Latest meter row of this type, as the single entry.
			Map<Date, String> map = getMeterCharVal(chartyp, mtrId);
			Set<Map.Entry<Date, String>> set = map.entrySet();
			for (Map.Entry<Date, String> it : set) {
				existEffdt = it.getKey();
				existcharTypeVal = it.getValue();
				// The meter has no row of this char type.
				if (isNull(existEffdt) && isEmptyOrNull(existcharTypeVal)) {
					logger.info("MeterChar doesn't have " + charTypeCd);
					root.put(STRUCTURE.ERROR_DESCR, "MeterChar doesn't have " + charTypeCd);
					return status;
				} else if ((existEffdt.equals(effdt) && existcharTypeVal.equalsIgnoreCase(charVal))) {
					logger.info("MeterChar already have " + charTypeCd + " with same value & effdt. ");
					root.put(STRUCTURE.ERROR_DESCR,
							"MeterChar already have " + charTypeCd + " with same value & effdt. ");
					return status;
				} else {
					// Rewrites the meter row at the latest existing effective date.
					updateEntityCharEffDt(mtrId.getIdValue().trim(), entity, "CI_MTR_CHAR", chartyp, charVal,
							existEffdt, effdt);
					logger.info("MeterChar updates " + chartyp + " with value= " + charVal + " and effdt= " + effdt);
				}
			}
		} // end while loop

		// SUCCESS when all items were updated.
		status = "SUCCESS";
		logger.info("END updateMeterCharList() ");
		return status;
	}

	/**
	 * Delete Account Level Chars
	 * 
	 * @param DataElement
	 * @param Account_Id
	 * @return String
	 */
	protected String deleteAcctCharList(DataElement dataElement, Account_Id acctId) {
		// For each listed char type, checks that the account has at least one row of that type and
		// then deletes all of them from CI_ACCT_CHAR; the first failing item ends the method after
		// earlier deletes have run.
		logger.info("*** deleteAcctCharList ***");
		charListData = new ItemList();
		charListData = dataElement.getList(STRUCTURE.list_EntityList.name);
		Iterator charList = charListData.iterator();
		while (charList.hasNext()) {
			String charTypeCd = null;
			String charVal = null;
			Date effdt = null;
			String existcharTypeVal = null;
			Date existEffdt = null;
			Boolean charEntity = false;
			String entity = "ACCT";

			DataElement charListBody = (DataElement) charList.next();

			charTypeCd = charListBody.get(STRUCTURE.list_EntityList.CHAR_TYPE_CD);
			charVal = charListBody.get(STRUCTURE.list_EntityList.CHAR_VAL);
			effdt = charListBody.get(STRUCTURE.list_EntityList.EFFDT);

			// Only the char type code is required; value and effective date in the item play no
			// part in a delete.
			if (isEmptyOrNull(charTypeCd)) {
				logger.info("Please provide mandatory charTypeCd");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charTypeCd");
				return status;
			}

			// The char type must be linked to ACCT.
			charEntity = isEntityExistOnCharType(entity, charTypeCd.trim());
			if (!charEntity) {
				logger.info(charTypeCd + " doesn't exist On Account entity");
				root.put(STRUCTURE.ERROR_DESCR, charTypeCd + " doesn't exist On Account entity");
				return status;
			}
			CharacteristicType chartyp = new CharacteristicType_Id(charTypeCd.trim())
					.getEntity();

			// The lookup serves as an existence check: a null latest date means the account has no
			// row of this type.
			Map<Date, String> map = getAccountCharVal(chartyp, acctId);
			Set<Map.Entry<Date, String>> set = map.entrySet();
			for (Map.Entry<Date, String> it : set) {
				existEffdt = it.getKey();
				existcharTypeVal = it.getValue();
				// With no row of the type, the item fails and nothing more is deleted.
				if (isNull(existEffdt)) {
					logger.info("AccountChar doesn't have " + charTypeCd);
					root.put(STRUCTURE.ERROR_DESCR, "AccountChar doesn't have " + charTypeCd);
					return status;
				} else {
					// deleteEntityChar matches only account id and char type, so every effective
					// date of that type is removed, not just the latest row.
					deleteEntityChar(acctId.getIdValue().trim(), entity, "CI_ACCT_CHAR", chartyp);
					logger.info("On AccountChar delete " + chartyp);
				}
			}
		} // end while loop

		// SUCCESS after every listed type was deleted, or when the list is empty.
		status = "SUCCESS";
		logger.info("END deleteAcctCharList() ");
		return status;
	}

	/**
	 * Delete Person Level Chars
	 * 
	 * @param DataElement
	 * @param Person_Id
	 * @return String
	 */
	protected String deletePerCharList(DataElement dataElement, Person_Id perId) {
		// Same delete flow for persons, removing all CI_PER_CHAR rows of each listed char type.
		logger.info("*** deletePerCharList ***");
		charListData = new ItemList();
		charListData = dataElement.getList(STRUCTURE.list_EntityList.name);
		Iterator charList = charListData.iterator();
		while (charList.hasNext()) {
			String charTypeCd = null;
			String charVal = null;
			Date effdt = null;
			String existcharTypeVal = null;
			Date existEffdt = null;
			Boolean charEntity = false;
			String entity = "PERS";

			DataElement charListBody = (DataElement) charList.next();

			charTypeCd = charListBody.get(STRUCTURE.list_EntityList.CHAR_TYPE_CD);
			charVal = charListBody.get(STRUCTURE.list_EntityList.CHAR_VAL);
			effdt = charListBody.get(STRUCTURE.list_EntityList.EFFDT);

			// Char type code is the only field a person delete reads.
			if (isEmptyOrNull(charTypeCd)) {
				logger.info("Please provide mandatory charTypeCd");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charTypeCd");
				return status;
			}

			// The char type must be linked to PERS.
			charEntity = isEntityExistOnCharType(entity, charTypeCd.trim());
			if (!charEntity) {
				logger.info(charTypeCd + " doesn't exist On Person entity");
				root.put(STRUCTURE.ERROR_DESCR, charTypeCd + " doesn't exist On Person entity");
				return status;
			}

			CharacteristicType chartyp = new CharacteristicType_Id(charTypeCd.trim())
					.getEntity();

			// Used only to test whether any row of this type exists for the person.
			Map<Date, String> map = getPersonCharVal(chartyp, perId);
			Set<Map.Entry<Date, String>> set = map.entrySet();
			for (Map.Entry<Date, String> it : set) {
				existEffdt = it.getKey();
				existcharTypeVal = it.getValue();
				// A null latest date means no row of this type exists.
				if (isNull(existEffdt)) {
					logger.info("PersonChar does't have " + charTypeCd);
					root.put(STRUCTURE.ERROR_DESCR, "PersonChar does't have " + charTypeCd);
					return status;
				} else {
					// Deletes every person row of this char type, whatever its effective date.
					deleteEntityChar(perId.getIdValue().trim(), entity, "CI_PER_CHAR", chartyp);
					logger.info("On PersonChar delete " + chartyp);
				}
			}
		} // end while loop

		// Reached once every listed type was deleted.
		status = "SUCCESS";
		logger.info("END deletePerCharList() ");
		return status;
	}

	/**
	 * Delete Premise Level Chars
	 * 
	 * @param DataElement
	 * @param Premise_Id
	 * @return String
	 */
	protected String deletePremCharList(DataElement dataElement, Premise_Id premId) {
		// Same delete flow for premises, removing all CI_PREM_CHAR rows of each listed char type.
		logger.info("*** deletePremCharList ***");
		charListData = new ItemList();
		charListData = dataElement.getList(STRUCTURE.list_EntityList.name);
		Iterator charList = charListData.iterator();
		while (charList.hasNext()) {
			String charTypeCd = null;
			String charVal = null;
			Date effdt = null;
			String existcharTypeVal = null;
			Date existEffdt = null;
			Boolean charEntity = false;
			String entity = "PREM";

			DataElement charListBody = (DataElement) charList.next();

			charTypeCd = charListBody.get(STRUCTURE.list_EntityList.CHAR_TYPE_CD);
			charVal = charListBody.get(STRUCTURE.list_EntityList.CHAR_VAL);
			effdt = charListBody.get(STRUCTURE.list_EntityList.EFFDT);

			// Only the char type code is required.
			if (isEmptyOrNull(charTypeCd)) {
				logger.info("Please provide mandatory charTypeCd");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charTypeCd");
				return status;
			}

			// The char type must be linked to PREM.
			charEntity = isEntityExistOnCharType(entity, charTypeCd.trim());
			if (!charEntity) {
				logger.info(charTypeCd + " doesn't exist On Premise entity");
				root.put(STRUCTURE.ERROR_DESCR, charTypeCd + " doesn't exist On Premise entity");
				return status;
			}
			CharacteristicType chartyp = new CharacteristicType_Id(charTypeCd.trim())
					.getEntity();

			// Existence check through the latest premise row of this type.
			Map<Date, String> map = getPremiseCharVal(chartyp, premId);
			Set<Map.Entry<Date, String>> set = map.entrySet();
			for (Map.Entry<Date, String> it : set) {
				existEffdt = it.getKey();
				existcharTypeVal = it.getValue();
				// No premise row of this type: the item fails.
				if (isNull(existEffdt)) {
					logger.info("PremiseChar doesn't have " + charTypeCd);
					root.put(STRUCTURE.ERROR_DESCR, "PremiseChar doesn't have " + charTypeCd);
					return status;
				} else {
					// Removes all premise rows of this char type.
					deleteEntityChar(premId.getIdValue().trim(), entity, "CI_PREM_CHAR", chartyp);
					logger.info("On PremiseChar delete " + chartyp);
				}
			}
		} // end while loop

		// SUCCESS after all listed types were deleted.
		status = "SUCCESS";
		logger.info("END deletePremCharList() ");
		return status;
	}

	/**
	 * Delete ServicePoint Level Chars
	 * 
	 * @param DataElement
	 * @param ServicePoint_Id
	 * @return String
	 */
	protected String deleteSPCharList(DataElement dataElement, ServicePoint_Id spId) {
		// Same delete flow for service points, removing all CI_SP_CHAR rows of each listed char
		// type.
		logger.info("*** deleteSPCharList ***");
		charListData = new ItemList();
		charListData = dataElement.getList(STRUCTURE.list_EntityList.name);
		Iterator charList = charListData.iterator();
		while (charList.hasNext()) {
			String charTypeCd = null;
			String charVal = null;
			Date effdt = null;
			String existcharTypeVal = null;
			Date existEffdt = null;
			Boolean charEntity = false;
			String entity = "SP";

			DataElement charListBody = (DataElement) charList.next();

			charTypeCd = charListBody.get(STRUCTURE.list_EntityList.CHAR_TYPE_CD);
			charVal = charListBody.get(STRUCTURE.list_EntityList.CHAR_VAL);
			effdt = charListBody.get(STRUCTURE.list_EntityList.EFFDT);

			// Only the char type code is required.
			if (isEmptyOrNull(charTypeCd)) {
				logger.info("Please provide mandatory charTypeCd");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charTypeCd");
				return status;
			}

			// The char type must be linked to SP.
			charEntity = isEntityExistOnCharType(entity, charTypeCd.trim());
			if (!charEntity) {
				logger.info(charTypeCd + " doesn't exist On SP entity");
				root.put(STRUCTURE.ERROR_DESCR, charTypeCd + " doesn't exist On SP entity");
				return status;
			}
			CharacteristicType chartyp = new CharacteristicType_Id(charTypeCd.trim())
					.getEntity();

			// Existence check through the latest service point row of this type.
			Map<Date, String> map = getServicePointCharVal(chartyp, spId);
			Set<Map.Entry<Date, String>> set = map.entrySet();
			for (Map.Entry<Date, String> it : set) {
				existEffdt = it.getKey();
				existcharTypeVal = it.getValue();
				// No row of this type on the service point.
				if (isNull(existEffdt)) {
					logger.info("ServicePointChar doesn't have " + charTypeCd);
					root.put(STRUCTURE.ERROR_DESCR, "ServicePointChar doesn't have " + charTypeCd);
					return status;
				} else {
					// Removes every service point row of this char type.
					deleteEntityChar(spId.getIdValue().trim(), entity, "CI_SP_CHAR", chartyp);
					logger.info("On SPChar delete " + chartyp);
				}
			}
		} // end while loop

		// SUCCESS after all listed types were deleted.
		status = "SUCCESS";
		logger.info("END deleteSPCharList() ");
		return status;
	}

	/**
	 * Delete ServiceAgreement Level Chars
	 * 
	 * @param DataElement
	 * @param ServiceAgreement_Id
	 * @return String
	 */
	protected String deleteSACharList(DataElement dataElement, ServiceAgreement_Id saId) {
		// Same delete flow for service agreements, removing all CI_SA_CHAR rows of each listed
		// char type.
		logger.info("*** deleteSACharList ***");
		charListData = new ItemList();
		charListData = dataElement.getList(STRUCTURE.list_EntityList.name);
		Iterator charList = charListData.iterator();
		while (charList.hasNext()) {
			String charTypeCd = null;
			String charVal = null;
			Date effdt = null;
			String existcharTypeVal = null;
			Date existEffdt = null;
			Boolean charEntity = false;
			String entity = "SA";

			DataElement charListBody = (DataElement) charList.next();

			charTypeCd = charListBody.get(STRUCTURE.list_EntityList.CHAR_TYPE_CD);
			charVal = charListBody.get(STRUCTURE.list_EntityList.CHAR_VAL);
			effdt = charListBody.get(STRUCTURE.list_EntityList.EFFDT);

			// Only the char type code is required.
			if (isEmptyOrNull(charTypeCd)) {
				logger.info("Please provide mandatory charTypeCd");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charTypeCd");
				return status;
			}

			// The char type must be linked to SA.
			charEntity = isEntityExistOnCharType(entity, charTypeCd.trim());
			if (!charEntity) {
				logger.info(charTypeCd + " doesn't exist On SA entity");
				root.put(STRUCTURE.ERROR_DESCR, charTypeCd + " doesn't exist On SA entity");
				return status;
			}
			CharacteristicType chartyp = new CharacteristicType_Id(charTypeCd.trim())
					.getEntity();

			// Existence check through the latest service agreement row of this type.
			Map<Date, String> map = getServiceAgreementCharVal(chartyp, saId);
			Set<Map.Entry<Date, String>> set = map.entrySet();
			for (Map.Entry<Date, String> it : set) {
				existEffdt = it.getKey();
				existcharTypeVal = it.getValue();
				// No row of this type on the service agreement.
				if (isNull(existEffdt)) {
					logger.info("ServiceAgreementChar doesn't have " + charTypeCd);
					root.put(STRUCTURE.ERROR_DESCR, "ServiceAgreementChar doesn't have " + charTypeCd);
					return status;
				} else {
					// Removes every service agreement row of this char type.
					deleteEntityChar(saId.getIdValue().trim(), entity, "CI_SA_CHAR", chartyp);
					logger.info("On SAChar delete " + chartyp);
				}
			}
		} // end while loop

		// SUCCESS after all listed types were deleted.
		status = "SUCCESS";
		logger.info("END deleteSACharList() ");
		return status;
	}

	/**
	 * Delete Meter Level Chars
	 * 
	 * @param DataElement
	 * @param Meter_Id
	 * @return String
	 */
	protected String deleteMeterCharList(DataElement dataElement, Meter_Id mtrId) {
		// Same delete flow for meters, removing all CI_MTR_CHAR rows of each listed char type.
		logger.info("*** deleteMeterCharList ***");
		charListData = new ItemList();
		charListData = dataElement.getList(STRUCTURE.list_EntityList.name);
		Iterator charList = charListData.iterator();
		while (charList.hasNext()) {
			String charTypeCd = null;
			String charVal = null;
			Date effdt = null;
			String existcharTypeVal = null;
			Date existEffdt = null;
			Boolean charEntity = false;
			String entity = "METR";

			DataElement charListBody = (DataElement) charList.next();

			charTypeCd = charListBody.get(STRUCTURE.list_EntityList.CHAR_TYPE_CD);
			charVal = charListBody.get(STRUCTURE.list_EntityList.CHAR_VAL);
			effdt = charListBody.get(STRUCTURE.list_EntityList.EFFDT);

			// Only the char type code is required.
			if (isEmptyOrNull(charTypeCd)) {
				logger.info("Please provide mandatory charTypeCd");
				root.put(STRUCTURE.ERROR_DESCR, "Please provide mandatory charTypeCd");
				return status;
			}

			// The char type must be linked to METR.
			charEntity = isEntityExistOnCharType(entity, charTypeCd.trim());
			if (!charEntity) {
				logger.info(charTypeCd + " doesn't exist On Meter entity");
				root.put(STRUCTURE.ERROR_DESCR, charTypeCd + " doesn't exist On Meter entity");
				return status;
			}
			CharacteristicType chartyp = new CharacteristicType_Id(charTypeCd.trim())
					.getEntity();

			// Existence check through the latest meter row of this type.
			Map<Date, String> map = getMeterCharVal(chartyp, mtrId);
			Set<Map.Entry<Date, String>> set = map.entrySet();
			for (Map.Entry<Date, String> it : set) {
				existEffdt = it.getKey();
				existcharTypeVal = it.getValue();
				// No row of this type on the meter.
				if (isNull(existEffdt)) {
					logger.info("MeterChar doesn't have " + charTypeCd);
					root.put(STRUCTURE.ERROR_DESCR, "MeterChar doesn't have " + charTypeCd);
					return status;
				} else {
					// Removes every meter row of this char type.
					deleteEntityChar(mtrId.getIdValue().trim(), entity, "CI_MTR_CHAR", chartyp);
					logger.info(" On MeterChar delete " + chartyp);
				}
			}
		} // end while loop

		// SUCCESS after all listed types were deleted.
		status = "SUCCESS";
		logger.info("END deleteMeterCharList() ");
		return status;
	}

	/**
	 * Returns Account Level Chars
	 * 
	 * @param DataElement
	 * @param Account_Id
	 * @return String
	 */
	protected String getAcctCharList(DataElement dataElement, Account_Id acctId) {
		logger.info("*** getAcctCharList ***");

		// newList adds the response list to root, so rows filled through tempRoot below become
		// part of what read returns.
		acctCharListData = root.newList(STRUCTURE.list_EntityList.name);

		CharacteristicType characteristicType = null;
		String charValue = null;
		Date effdt = null;

		// Lists every characteristic of the account, all char types and all effective dates,
		// without filtering by the request's items.
		Set<AccountCharacteristic> acctChar = acctId.getEntity().getCharacteristics().asSet();
		Iterator<AccountCharacteristic> acctItr = acctChar.iterator();
		while (acctItr.hasNext()) {
			AccountCharacteristic acctAccountCharacteristic = acctItr.next();
			// The char type comes from the row's key and decides which value field is read.
			characteristicType = acctAccountCharacteristic.fetchIdCharacteristicType();
			// Value read from the field matching the char type's kind and trimmed.
			if (characteristicType.getCharacteristicType().isAdhocValue()) {
				charValue = acctAccountCharacteristic.getAdhocCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
				charValue = acctAccountCharacteristic.getCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
				charValue = acctAccountCharacteristic.getCharacteristicValueForeignKey1().trim();
			}
			// Effective date from the row's key, copied to the response row as is.
			effdt = acctAccountCharacteristic.fetchIdEffectiveDate();
			// Each characteristic adds one response row holding char type code, value and
			// effective date.
			tempRoot = acctCharListData.newDataElement();
			tempRoot.put(STRUCTURE.list_EntityList.CHAR_TYPE_CD, characteristicType.getId().getIdValue().trim());
			tempRoot.put(STRUCTURE.list_EntityList.CHAR_VAL, charValue.trim());
			tempRoot.put(STRUCTURE.list_EntityList.EFFDT, effdt);
		}

		// An account with no characteristics yields an empty list and still SUCCESS.
		status = "SUCCESS";
		logger.info("END getAcctCharList() ");
		return status;
	}

	/**
	 * Returns Person Level Chars
	 * 
	 * @param DataElement
	 * @param Person_Id
	 * @return String
	 */
	protected String getPerCharList(DataElement dataElement, Person_Id perId) {
		// Lists every characteristic of the person into a new list under root, one response row
		// per characteristic.
		logger.info("*** getPerCharList ***");
		// Adds the person response list to root before it is filled.
		perCharListData = root.newList(STRUCTURE.list_EntityList.name);

		CharacteristicType characteristicType = null;
		String charValue = null;
		Date effdt = null;

		// All person characteristics are read, whatever their type or date.
		Set<PersonCharacteristic> perChar = perId.getEntity().getCharacteristics().asSet();
		Iterator<PersonCharacteristic> perItr = perChar.iterator();
		while (perItr.hasNext()) {
			PersonCharacteristic perCharacteristic = perItr.next();
			characteristicType = perCharacteristic.fetchIdCharacteristicType();
			// Value taken from the field matching the char type's kind.
			if (characteristicType.getCharacteristicType().isAdhocValue()) {
				charValue = perCharacteristic.getAdhocCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
				charValue = perCharacteristic.getCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
				charValue = perCharacteristic.getCharacteristicValueForeignKey1().trim();
			}
			effdt = perCharacteristic.fetchIdEffectiveDate();
			// One response row per characteristic, reached through tempRoot.
			tempRoot = perCharListData.newDataElement();
			tempRoot.put(STRUCTURE.list_EntityList.CHAR_TYPE_CD, characteristicType.getId().getIdValue().trim());
			tempRoot.put(STRUCTURE.list_EntityList.CHAR_VAL, charValue.trim());
			tempRoot.put(STRUCTURE.list_EntityList.EFFDT, effdt);
		}

		// SUCCESS even when the person has no characteristics.
		status = "SUCCESS";
		logger.info("END getPerCharList() ");
		return status;
	}

	/**
	 * Returns Premise Level Chars
	 * 
	 * @param DataElement
	 * @param Premise_Id
	 * @return String
	 */
	protected String getPremCharList(DataElement dataElement, Premise_Id premId) {
		// Lists every characteristic of the premise into a new list under root.
		logger.info("*** getPremCharList ***");
		// Adds the premise response list to root.
		premCharListData = root.newList(STRUCTURE.list_EntityList.name);

		CharacteristicType characteristicType = null;
		String charValue = null;
		Date effdt = null;

		// All premise characteristics are read.
		Set<PremiseCharacteristic> premChar = premId.getEntity().getCharacteristics().asSet();
		Iterator<PremiseCharacteristic> premItr = premChar.iterator();
		while (premItr.hasNext()) {
			PremiseCharacteristic premCharacteristic = premItr.next();
			characteristicType = premCharacteristic.fetchIdCharacteristicType();
			// Value taken from the field matching the char type's kind.
			if (characteristicType.getCharacteristicType().isAdhocValue()) {
				charValue = premCharacteristic.getAdhocCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
				charValue = premCharacteristic.getCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
				charValue = premCharacteristic.getCharacteristicValueForeignKey1().trim();
			}
			effdt = premCharacteristic.fetchIdEffectiveDate();
			// One response row per premise characteristic.
			tempRoot = premCharListData.newDataElement();
			tempRoot.put(STRUCTURE.list_EntityList.CHAR_TYPE_CD, characteristicType.getId().getIdValue().trim());
			tempRoot.put(STRUCTURE.list_EntityList.CHAR_VAL, charValue.trim());
			tempRoot.put(STRUCTURE.list_EntityList.EFFDT, effdt);
		}

		// SUCCESS even for an empty set.
		status = "SUCCESS";
		logger.info("END getPremCharList() ");
		return status;
	}

	/**
	 * Returns ServicePoint Level Chars
	 * 
	 * @param DataElement
	 * @param ServicePoint_Id
	 * @return String
	 */
	protected String getSPCharList(DataElement dataElement, ServicePoint_Id spId) {
		// Lists every characteristic of the service point into a new list under root.
		logger.info("*** getSPCharList ***");
		// Adds the service point response list to root.
		spCharListData = root.newList(STRUCTURE.list_EntityList.name);

		CharacteristicType characteristicType = null;
		String charValue = null;
		Date effdt = null;

		// All service point characteristics are read.
		Set<ServicePointCharacteristic> spChar = spId.getEntity().getCharacteristics().asSet();
		Iterator<ServicePointCharacteristic> spItr = spChar.iterator();
		while (spItr.hasNext()) {
			ServicePointCharacteristic spCharacteristic = spItr.next();
			characteristicType = spCharacteristic.fetchIdCharacteristicType();
			// Value taken from the field matching the char type's kind.
			if (characteristicType.getCharacteristicType().isAdhocValue()) {
				charValue = spCharacteristic.getAdhocCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
				charValue = spCharacteristic.getCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
				charValue = spCharacteristic.getCharacteristicValueForeignKey1().trim();
			}
			effdt = spCharacteristic.fetchIdEffectiveDate();
			// One response row per service point characteristic.
			tempRoot = spCharListData.newDataElement();
			tempRoot.put(STRUCTURE.list_EntityList.CHAR_TYPE_CD, characteristicType.getId().getIdValue().trim());
			tempRoot.put(STRUCTURE.list_EntityList.CHAR_VAL, charValue.trim());
			tempRoot.put(STRUCTURE.list_EntityList.EFFDT, effdt);
		}

		// SUCCESS even for an empty set.
		status = "SUCCESS";
		logger.info("END getSPCharList() ");
		return status;
	}

	/**
	 * Returns ServiceAgreement Level Chars
	 * 
	 * @param DataElement
	 * @param ServiceAgreement_Id
	 * @return String
	 */
	protected String getSACharList(DataElement dataElement, ServiceAgreement_Id saId) {
		// Lists every characteristic of the service agreement into a new list under root.
		logger.info("*** getSACharList ***");
		// Adds the service agreement response list to root.
		saCharListData = root.newList(STRUCTURE.list_EntityList.name);

		CharacteristicType characteristicType = null;
		String charValue = null;
		Date effdt = null;

		// All service agreement characteristics are read.
		Set<ServiceAgreementCharacteristic> saChar = saId.getEntity().getCharacteristics()
				.asSet();
		Iterator<ServiceAgreementCharacteristic> saItr = saChar.iterator();
		while (saItr.hasNext()) {
			ServiceAgreementCharacteristic saCharacteristic = saItr.next();
			characteristicType = saCharacteristic.fetchIdCharacteristicType();
			// Value taken from the field matching the char type's kind.
			if (characteristicType.getCharacteristicType().isAdhocValue()) {
				charValue = saCharacteristic.getAdhocCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
				charValue = saCharacteristic.getCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
				charValue = saCharacteristic.getCharacteristicValueForeignKey1().trim();
			}
			effdt = saCharacteristic.fetchIdEffectiveDate();
			// One response row per service agreement characteristic.
			tempRoot = saCharListData.newDataElement();
			tempRoot.put(STRUCTURE.list_EntityList.CHAR_TYPE_CD, characteristicType.getId().getIdValue().trim());
			tempRoot.put(STRUCTURE.list_EntityList.CHAR_VAL, charValue.trim());
			tempRoot.put(STRUCTURE.list_EntityList.EFFDT, effdt);
		}

		// SUCCESS even for an empty set.
		status = "SUCCESS";
		logger.info("END getSACharList() ");
		return status;
	}

	/**
	 * Returns Meter Level Chars
	 * 
	 * @param DataElement
	 * @param Meter_Id
	 * @return String
	 */
	protected String getMeterCharList(DataElement dataElement, Meter_Id mtrId) {
		// Lists every characteristic of the meter into a new list under root.
		logger.info("*** getMeterCharList ***");
		// Adds the meter response list to root.
		mtrCharListData = root.newList(STRUCTURE.list_EntityList.name);

		CharacteristicType characteristicType = null;
		String charValue = null;
		Date effdt = null;

		// All meter characteristics are read.
		Set<MeterCharacteristic> mtrChar = mtrId.getEntity().getCharacteristics().asSet();
		Iterator<MeterCharacteristic> mtrItr = mtrChar.iterator();
		while (mtrItr.hasNext()) {
			MeterCharacteristic mtrCharacteristic = mtrItr.next();
			characteristicType = mtrCharacteristic.fetchIdCharacteristicType();
			// Value taken from the field matching the char type's kind.
			if (characteristicType.getCharacteristicType().isAdhocValue()) {
				charValue = mtrCharacteristic.getAdhocCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
				charValue = mtrCharacteristic.getCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
				charValue = mtrCharacteristic.getCharacteristicValueForeignKey1().trim();
			}
			effdt = mtrCharacteristic.fetchIdEffectiveDate();
			// One response row per meter characteristic.
			tempRoot = mtrCharListData.newDataElement();
			tempRoot.put(STRUCTURE.list_EntityList.CHAR_TYPE_CD, characteristicType.getId().getIdValue().trim());
			tempRoot.put(STRUCTURE.list_EntityList.CHAR_VAL, charValue.trim());
			tempRoot.put(STRUCTURE.list_EntityList.EFFDT, effdt);
		}

		// SUCCESS even for an empty set.
		status = "SUCCESS";
		logger.info("END getMeterCharList() ");
		return status;
	}

	/**
	 * Tells whether CI_CHAR_ENTITY has a row pairing the char type code with the entity code
	 * passed in (ACCT, PERS, PREM, SP, SA or METR from the list methods). Both values are trimmed
	 * and bound as named parameters.
	 */
	public boolean isEntityExistOnCharType(String entity, String CharType) {
		logger.info("isEntityExistOnCharType(" + entity + "," + CharType + ")");

		// This local hides the class's flag field; it is the result returned.
		boolean flag = false;
		StringBuffer query = new StringBuffer();
		query.append(" SELECT * FROM CI_CHAR_ENTITY WHERE CHAR_TYPE_CD= ");
		query.append(" :charTypeCd");
		query.append(" AND CHAR_ENTITY_FLG= ");
		query.append(" :entity");

		PreparedStatement preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("charTypeCd", CharType.trim(), "CHAR_TYPE_CD");
		preparedStatement.bindString("entity", entity.trim(), "CHAR_ENTITY_FLG");
		// Only the first row is fetched because presence is all that decides the result.
		SQLResultRow row = preparedStatement.firstRow();
		if (notNull(row)) {
			flag = true;
		}
		logger.info("isEntityExistOnCharType = " + flag);

		return flag;
	}

	/**
	 * Finds the latest account characteristic of the given type and returns it as a one-entry map
	 * from effective date to trimmed value; all add, update and delete paths for accounts use this
	 * as their single point of comparison.
	 */
	public Map<Date, String> getAccountCharVal(CharacteristicType characteristicType, Account_Id account_Id) {
		logger.info("getAccountCharVal(" + characteristicType + "," + account_Id + ")");

		String charValue = null;
		Date dt = null;
		Map<Date, String> map = new LinkedHashMap<Date, String>();
		// The filter sorts by effective date descending, so firstRow is the most recent row of
		// this type.
		ListFilter<AccountCharacteristic> acctCharFilter = account_Id.getEntity().getCharacteristics()
				.createFilter(" where this.id.characteristicType=:charTypeCd order by this.id.effectiveDate desc");
		acctCharFilter.bindEntity("charTypeCd", (SimpleKeyedBusinessEntity) characteristicType);
		// Without a row, charValue and dt stay null and the map becomes {null=null}.
		if (!isNull(acctCharFilter.firstRow())) {
			if (characteristicType.getCharacteristicType().isAdhocValue()) {
				charValue = acctCharFilter.firstRow().getAdhocCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
				charValue = acctCharFilter.firstRow().getCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
				charValue = acctCharFilter.firstRow().getCharacteristicValueForeignKey1()
						.trim();
			}
			// The date comes from the row's key and becomes the map key.
			dt = acctCharFilter.firstRow().fetchIdEffectiveDate();
		}
		// put runs whether or not a row was found; LinkedHashMap accepts a null key, and callers
		// test that key for absence.
		map.put(dt, charValue);
		logger.info("getAccountCharVal= " + charValue + " EfftDT= " + dt);
		return map;

	}

	/**
	 * Person version of the latest-row lookup: one entry of effective date to trimmed value, or
	 * {null=null} when the person has no row of this type.
	 */
	public Map<Date, String> getPersonCharVal(CharacteristicType characteristicType, Person_Id person_Id) {
		logger.info("getPersonCharVal(" + characteristicType + "," + person_Id + ")");

		String charValue = null;
		Date dt = null;
		Map<Date, String> map = new LinkedHashMap<Date, String>();
		// Descending effective date makes firstRow the person's latest row of this type.
		ListFilter<PersonCharacteristic> perCharFilter = person_Id.getEntity().getCharacteristics()
				.createFilter(" where this.id.characteristicType=:charTypeCd order by this.id.effectiveDate desc");
		perCharFilter.bindEntity("charTypeCd", (SimpleKeyedBusinessEntity) characteristicType);
		// The value field read depends on the char type's kind.
		if (!isNull(perCharFilter.firstRow())) {
			if (characteristicType.getCharacteristicType().isAdhocValue()) {
				charValue = perCharFilter.firstRow().getAdhocCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
				charValue = perCharFilter.firstRow().getCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
				charValue = perCharFilter.firstRow().getCharacteristicValueForeignKey1()
						.trim();
			}
			dt = perCharFilter.firstRow().fetchIdEffectiveDate();
		}
		// Exactly one entry is put, found or not.
		map.put(dt, charValue);
		logger.info("getPersonCharVal= " + charValue + " EfftDT= " + dt);
		return map;

	}

	/**
	 * Premise version of the latest-row lookup, returning one entry or {null=null}.
	 */
	public Map<Date, String> getPremiseCharVal(CharacteristicType characteristicType, Premise_Id premise_Id) {
		logger.info("getPremiseCharVal(" + characteristicType + "," + premise_Id + ")");

		String charValue = null;
		Date dt = null;
		Map<Date, String> map = new LinkedHashMap<Date, String>();
		// Descending effective date makes firstRow the latest premise row.
		ListFilter<PremiseCharacteristic> premCharFilter = premise_Id.getEntity().getCharacteristics()
				.createFilter(" where this.id.characteristicType=:charTypeCd order by this.id.effectiveDate desc");
		premCharFilter.bindEntity("charTypeCd", (SimpleKeyedBusinessEntity) characteristicType);
		// Value field chosen by the char type's kind.
		if (!isNull(premCharFilter.firstRow())) {
			if (characteristicType.getCharacteristicType().isAdhocValue()) {
				charValue = premCharFilter.firstRow().getAdhocCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
				charValue = premCharFilter.firstRow().getCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
				charValue = premCharFilter.firstRow().getCharacteristicValueForeignKey1()
						.trim();
			}
			dt = premCharFilter.firstRow().fetchIdEffectiveDate();
		}
		// Exactly one entry is put, found or not.
		map.put(dt, charValue);
		logger.info("getPremiseCharVal= " + charValue + " EfftDT= " + dt);
		return map;

	}

	/**
	 * Service point version of the latest-row lookup, returning one entry or {null=null}.
	 */
	public Map<Date, String> getServicePointCharVal(CharacteristicType characteristicType,
			ServicePoint_Id servicePoint_Id) {
		logger.info("getServicePointCharVal(" + characteristicType + "," + servicePoint_Id + ")");

		String charValue = null;
		Date dt = null;
		Map<Date, String> map = new LinkedHashMap<Date, String>();
		// Descending effective date makes firstRow the latest service point row.
		ListFilter<ServicePointCharacteristic> spCharFilter = servicePoint_Id.getEntity()
				.getCharacteristics()
				.createFilter(" where this.id.characteristicType=:charTypeCd order by this.id.effectiveDate desc");
		spCharFilter.bindEntity("charTypeCd", (SimpleKeyedBusinessEntity) characteristicType);
		// Value field chosen by the char type's kind.
		if (!isNull(spCharFilter.firstRow())) {
			if (characteristicType.getCharacteristicType().isAdhocValue()) {
				charValue = spCharFilter.firstRow().getAdhocCharacteristicValue()
						.trim();
			} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
				charValue = spCharFilter.firstRow().getCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
				charValue = spCharFilter.firstRow()
						.getCharacteristicValueForeignKey1().trim();
			}
			dt = spCharFilter.firstRow().fetchIdEffectiveDate();
		}
		// Exactly one entry is put, found or not.
		map.put(dt, charValue);
		logger.info("getServicePointCharVal= " + charValue + " EfftDT= " + dt);
		return map;

	}

	/**
	 * Service agreement version of the latest-row lookup, returning one entry or {null=null}.
	 */
	public Map<Date, String> getServiceAgreementCharVal(CharacteristicType characteristicType,
			ServiceAgreement_Id serviceAgreement_Id) {
		logger.info("getServiceAgreementCharVal(" + characteristicType + "," + serviceAgreement_Id + ")");
		String charValue = null;
		Date dt = null;
		Map<Date, String> map = new LinkedHashMap<Date, String>();
		// Descending effective date makes firstRow the latest service agreement row.
		ListFilter<ServiceAgreementCharacteristic> saCharFilter = serviceAgreement_Id.getEntity()
				.getCharacteristics()
				.createFilter(" where this.id.characteristicType=:charTypeCd order by this.id.effectiveDate desc");
		saCharFilter.bindEntity("charTypeCd", (SimpleKeyedBusinessEntity) characteristicType);
		// Value field chosen by the char type's kind.
		if (!isNull(saCharFilter.firstRow())) {
			if (characteristicType.getCharacteristicType().isAdhocValue()) {
				charValue = saCharFilter.firstRow().getAdhocCharacteristicValue()
						.trim();
			} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
				charValue = saCharFilter.firstRow().getCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
				charValue = saCharFilter.firstRow()
						.getCharacteristicValueForeignKey1().trim();
			}
			dt = saCharFilter.firstRow().fetchIdEffectiveDate();
		}
		// Exactly one entry is put, found or not.
		map.put(dt, charValue);
		logger.info("getServiceAgreementCharVal= " + charValue + " EfftDT= " + dt);
		return map;

	}

	/**
	 * Meter version of the latest-row lookup, returning one entry or {null=null}.
	 */
	public Map<Date, String> getMeterCharVal(CharacteristicType characteristicType, Meter_Id mtr_Id) {
		logger.info("getMeterCharVal(" + characteristicType + "," + mtr_Id + ")");

		String charValue = null;
		Date dt = null;
		Map<Date, String> map = new LinkedHashMap<Date, String>();
		// Descending effective date makes firstRow the latest meter row.
		ListFilter<MeterCharacteristic> mtrCharFilter = mtr_Id.getEntity().getCharacteristics()
				.createFilter(" where this.id.characteristicType=:charTypeCd order by this.id.effectiveDate desc");
		mtrCharFilter.bindEntity("charTypeCd", (SimpleKeyedBusinessEntity) characteristicType);
		// Value field chosen by the char type's kind.
		if (!isNull(mtrCharFilter.firstRow())) {
			if (characteristicType.getCharacteristicType().isAdhocValue()) {
				charValue = mtrCharFilter.firstRow().getAdhocCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
				charValue = mtrCharFilter.firstRow().getCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
				charValue = mtrCharFilter.firstRow().getCharacteristicValueForeignKey1()
						.trim();
			}
			dt = mtrCharFilter.firstRow().fetchIdEffectiveDate();
		}
		// Exactly one entry is put, found or not.
		map.put(dt, charValue);
		logger.info("getMeterCharVal= " + charValue + " EfftDT= " + dt);
		return map;

	}

	/**
	 * Builds and runs an UPDATE that sets a new effective date, a new value or both on the row
	 * matching entity id, char type and existing date. Example: PERS, CI_PER_CHAR, both inputs and
	 * an ad hoc type give UPDATE CI_PER_CHAR SET EFFDT= :effdt , ADHOC_CHAR_VAL= :charVal WHERE
	 * PER_ID= :id AND CHAR_TYPE_CD= :charTypeCd AND EFFDT= :existEffdt. Returns true when at least
	 * one row changed.
	 */
	public boolean updateEntityCharEffDt(String id, String entity, String tbl, CharacteristicType chartyp,
			String charVal, Date existEffdt, Date effdt) {
		logger.info("updateEntityCharEffDt(" + id + "," + entity + "," + tbl + "," + chartyp + "," + charVal + ","
				+ existEffdt + "," + effdt + ")");

		// Local result, hiding the class's flag field.
		boolean flag = false;
		// column names used to bind the value and id parameters
		String charValField = null;
		String idField = null;

		StringBuffer query = new StringBuffer();
		// tbl is joined into the text rather than bound; the callers in this class pass fixed
		// table names.
		query.append(" UPDATE " + tbl + " SET");

		// The date part of SET appears only when a new effective date was given.
		if (notNull(effdt)) {
			query.append(" EFFDT=");
			query.append(" :effdt");
		}

		// The comma is added only when both SET parts are present, so a single part yields text
		// such as SET EFFDT= :effdt.
		if (notNull(effdt) && !(isEmptyOrNull(charVal))) {
			query.append(" ,");
		}

		// The value column follows the char type's kind, and charValField records it so the bind
		// below names the same column.
		if (!(isEmptyOrNull(charVal))) {
			if (chartyp.getCharacteristicType().isAdhocValue()) {
				query.append(" ADHOC_CHAR_VAL=");
				query.append(" :charVal");
				charValField = "ADHOC_CHAR_VAL";
			} else if (chartyp.getCharacteristicType().isPredefinedValue()) {
				query.append(" CHAR_VAL=");
				query.append(" :charVal");
				charValField = "CHAR_VAL";
			} else if (chartyp.getCharacteristicType().isForeignKeyValue()) {
				query.append(" CHAR_VAL_FK1=");
				query.append(" :charVal");
				charValField = "CHAR_VAL_FK1";
			}
		}

		// entity picks the id column of the WHERE clause and idField records it for binding, using
		// the same codes the list methods pass.
		if ("ACCT".equalsIgnoreCase(entity)) {
			query.append(" WHERE ACCT_ID= :id");
			idField = "ACCT_ID";
		} else if ("PREM".equalsIgnoreCase(entity)) {
			query.append(" WHERE PREM_ID= :id");
			idField = "PREM_ID";
		} else if ("PERS".equalsIgnoreCase(entity)) {
			query.append(" WHERE PER_ID= :id");
			idField = "PER_ID";
		} else if ("SP".equalsIgnoreCase(entity)) {
			query.append(" WHERE SP_ID= :id");
			idField = "SP_ID";
		} else if ("SA".equalsIgnoreCase(entity)) {
			query.append(" WHERE SA_ID= :id");
			idField = "SA_ID";
		} else if ("METR".equalsIgnoreCase(entity)) {
			query.append(" WHERE MTR_ID= :id");
			idField = "MTR_ID";
		}

		// Limits the change to the requested char type.
		query.append(" AND CHAR_TYPE_CD= ");
		query.append(" :charTypeCd");

		// Matching the existing effective date confines the change to the row the caller looked up
		// as the latest.
		query.append(" AND EFFDT= ");
		query.append(" :existEffdt");

		// The named parameters in the finished text are bound below under the same names.
		PreparedStatement preparedStatement = createPreparedStatement(query.toString());
		// Each bind mirrors an append above, so a parameter is bound only when its clause was
		// written.
		if (notNull(effdt)) {
			preparedStatement.bindDate("effdt", effdt);
		}
		if (notNull(charValField)) {
			preparedStatement.bindString("charVal", charVal, charValField);
		}
		if (notNull(idField)) {
			preparedStatement.bindString("id", id.trim(), idField);
		}
		// Char type code and existing date appear in every statement built here and are always
		// bound.
		preparedStatement.bindString("charTypeCd", chartyp.getId().getIdValue().trim(), "CHAR_TYPE_CD");
		preparedStatement.bindDate("existEffdt", existEffdt);
		// executeUpdate returns the changed-row count; any positive count makes the result true.
		int row = preparedStatement.executeUpdate();
		if (row > 0) {
			flag = true;
		}
		logger.info("updateEntityCharEffDt = " + flag);
		return flag;
	}

	/**
	 * Deletes every row of one char type for one entity id from the given table, with no date
	 * condition, so all effective dates of that type go. Example: SA with CI_SA_CHAR gives DELETE
	 * FROM CI_SA_CHAR WHERE SA_ID= :id AND CHAR_TYPE_CD= :charTypeCd. Returns true when any row
	 * was deleted.
	 */
	public boolean deleteEntityChar(String id, String entity, String tbl, CharacteristicType chartyp) {
		logger.info(
				"deleteEntityChar(" + id + "," + entity + "," + tbl + "," + chartyp + ")");

		// Local result, hiding the class's flag field.
		boolean flag = false;
		// column name used to bind the id parameter
		String idField = null;

		StringBuffer query = new StringBuffer();
		// The table name is joined into the text; the callers here pass fixed table names.
		query.append(" DELETE FROM " + tbl);

		// entity selects the id column for the WHERE clause, with the same six codes used by
		// updateEntityCharEffDt.
		if ("ACCT".equalsIgnoreCase(entity)) {
			query.append(" WHERE ACCT_ID= :id");
			idField = "ACCT_ID";
		} else if ("PREM".equalsIgnoreCase(entity)) {
			query.append(" WHERE PREM_ID= :id");
			idField = "PREM_ID";
		} else if ("PERS".equalsIgnoreCase(entity)) {
			query.append(" WHERE PER_ID= :id");
			idField = "PER_ID";
		} else if ("SP".equalsIgnoreCase(entity)) {
			query.append(" WHERE SP_ID= :id");
			idField = "SP_ID";
		} else if ("SA".equalsIgnoreCase(entity)) {
			query.append(" WHERE SA_ID= :id");
			idField = "SA_ID";
		} else if ("METR".equalsIgnoreCase(entity)) {
			query.append(" WHERE MTR_ID= :id");
			idField = "MTR_ID";
		}

		// The char type condition keeps other types on the same entity untouched.
		query.append(" AND CHAR_TYPE_CD= ");
		query.append(" :charTypeCd");

		PreparedStatement preparedStatement = createPreparedStatement(query.toString());
		// The id is bound only when an id column was chosen above.
		if (notNull(idField)) {
			preparedStatement.bindString("id", id.trim(), idField);
		}
		preparedStatement.bindString("charTypeCd", chartyp.getId().getIdValue().trim(), "CHAR_TYPE_CD");
		// executeUpdate returns the deleted-row count; any positive count makes the result true.
		int row = preparedStatement.executeUpdate();
		if (row > 0) {
			flag = true;
		}
		logger.info("deleteEntityChar = " + flag);
		return flag;
	}
}
