/*
 * Creates a disconnection case for each account packed into one header field and flags each case
 * with a characteristic. read splits the header into account ids. For each id it finds the main
 * customer, adds a CM-CASEINIT business object of case type CM_DISC_SMPP, and sets the CMSRCFLG
 * characteristic on the new to-do case to "U", adding it when none is found and updating it
 * otherwise. Each account yields one Postdisconnection element holding its case id and account id.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class CMPOST_SDISCNT extends CMPOST_SDISCNT_Gen {
	Logger logger = LoggerFactory.getLogger(CMPOST_SDISCNT.class);

	DataElement root = new DataElement();
	/**
	 * Holds the person id of the most recent main customer found; set inside the loop of read.
	 */
	String PersonID = "";
	CCBUtils ccbutil = new CCBUtils();

	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("-----****start of the read function****----");
		String casetype = "CM_DISC_SMPP";
		String acctId = getInputHeader()
				.getString(CMPOST_SDISCNT_Gen.STRUCTURE.HEADER.CC_DATA_AREA)
				.trim();
		logger.info("account number      " + acctId);
		// The header must hold at least one character: the first is dropped and the rest is split
		// on a literal plus sign, escaped because split takes a regex; for example "X123+456"
		// becomes "123+456" and then the ids "123" and "456".
		String newactid = acctId.substring(1);
		String[] acctIdParts = newactid.split("\\+");
		List<String> acctID = new ArrayList<>();
		acctID = Arrays.asList(acctIdParts);
		ItemList<DataElement> postdiscon = root
				.newList(CMPOST_SDISCNT_Gen.STRUCTURE.list_Postdisconnection.name);
		for (String actid : acctID) {

			logger.info("account Id  " + actid);
			Account_Id acTID = new Account_Id(actid);
			AccountPersons person = acTID.getEntity().getPersons();
			Iterator<AccountPerson> iterator = person.iterator();
			while (iterator.hasNext()) {

				AccountPerson node = iterator.next();
				if (node.getIsMainCustomer() == Bool.TRUE) {
					PersonID = node.getId().getPerson().getId().getIdValue();
					logger.info("real person Id " + PersonID);
					break;
				}
			}

			logger.info(" ------- invoking of BusinessObject------- ");
			BusinessObjectInstance boInstance = null;
			String boName = "CM-CASEINIT";
			boInstance = BusinessObjectInstance.create(boName.trim());
			boInstance.getFieldAndMD("accountId").setXMLValue(actid);
			boInstance.getFieldAndMD("caseTypeBO").setXMLValue(casetype);
			boInstance.getFieldAndMD("personId").setXMLValue(PersonID);
			boInstance = BusinessObjectDispatcher.add(boInstance);
			String caseid = boInstance.getFieldAndMD("toDoCaseId")
					.getXMLValue();
			logger.info("case ID  " + caseid);

			// Add or update the case characteristic
			logger.info("***--Char logic Start---***");
			CharacteristicType_Id characteristicTypeId = new CharacteristicType_Id(
					"CMSRCFLG");
			ToDoCase_Id todoCase = new ToDoCase_Id(caseid);

			// Case Char is already present on case or not
			String charval = ccbutil.getCaseCharVal(
					characteristicTypeId.getEntity(),
					todoCase.getEntity());
			if (StringUtilities.isEmptyOrNull(charval)) {
				logger.info("***char is not present on case****");
				// Adds the characteristic at sequence 1, the same sequence the update branch
				// loads.
				ccbutil.addCaseChars(todoCase.getEntity(), "CMSRCFLG", "U"
						,BigInteger.ONE , "DFV");
				logger.info("***char is inserted****");
			} else {
				logger.info("***char is not present on case***");
				// Updates the existing characteristic in place: it loads the one at sequence 1,
				// changes its value on the DTO and writes the DTO back to the entity.
				CaseCharacteristic_Id caseCharacteristicId = new CaseCharacteristic_Id(
						characteristicTypeId, todoCase, BigInteger.ONE);
				CaseCharacteristic_DTO caseCharDto = (caseCharacteristicId
						.getEntity()).getDTO();
				caseCharDto.setCharacteristicValue("U");
				caseCharacteristicId.getEntity()
				.setDTO((DataTransferObject) caseCharDto);
				logger.info("***char is added****");
			}
			logger.info("***--Char logic Start---***");
			// One element per account, in the order the ids appear in the header.
			DataElement postdisconcaseid = postdiscon.newDataElement();

			postdisconcaseid
			.put(CMPOST_SDISCNT_Gen.STRUCTURE.list_Postdisconnection.CASE_ID,
					caseid);

			postdisconcaseid
			.put(CMPOST_SDISCNT_Gen.STRUCTURE.list_Postdisconnection.ACCT_ID,
					actid);

			logger.info("++++++end of the program++++++");
		}
		return root;
	}
}
