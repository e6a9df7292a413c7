package com.norritec.cm.domain.billing;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristics;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

/**
 * Enter-status algorithm for a to-do case. It reads a bill id from the case char BILL ID and
 * changes that bill's CM_PAUDT char from Y to N. Any other outcome adds an error.
 */
public class CMupdateCharsCMPAUDTForBillOnHold_Impl extends
		CMupdateCharsCMPAUDTForBillOnHold_Gen implements EnterStatusAlgorithmSpot {
	
	Logger logger = LoggerFactory.getLogger(CMupdateCharsCMPAUDTForBillOnHold_Impl.class);
	CCBUtils ccbUtils =null;
	CharacteristicType_Id charTypeId = new CharacteristicType_Id("CM_PAUDT");
	CharacteristicType_Id billcharTypeId = new CharacteristicType_Id ("BILL ID");
	Account account = null;
	ToDoCase toDoCase = null;
	String billid ="";
	
	public String getNextCaseStatus() {
		//No next case status is determined by this algorithm
		return null;
	}

	public String getNextTransCondition() {
		//no value to return in this method
		return null;
	}

	public Bool getShouldAutoTransition() {
		//returns boolean but no value to return
		return null;
	}

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		//no action to be taken so kept it blank
		
	}

	@Override
	public void invoke() {
		logger.info("entered  into invoke method of Algo ***************************  ");
		ccbUtils= new CCBUtils();
		// setCase must run before invoke, since the case is used here without a null check.
		Account_Id acctId = toDoCase.getAccountId();
		logger.info("Account id  is**************   "+acctId);
		account = acctId.getEntity();
		String billCharVal = "";
		// When char type BILL ID does not exist, the case char is not read.
		if(notNull(billcharTypeId.getEntity())){
			//getCaseCharVal gets the Bill Id from the given ToDo chars (char type BILL ID)
			billid = ccbUtils.getCaseCharVal(billcharTypeId.getEntity(), toDoCase);
			
		}
		// Only a non-blank bill id goes on. A blank id ends the algorithm with no error.
		if(!StringUtilities.isBlankOrNull(billid)||!StringUtilities.isEmptyOrNull(billid)){
			//Check with bill table to know whether Bill id exists or not
			if(notNull((new Bill_Id(billid)).getEntity())){
					Bill inputFrmUser  = (new Bill_Id(billid)).getEntity();
					// Off cycle bill generator id will be blank for the valid bill
					if(!StringUtilities.isBlankOrNull(inputFrmUser.getOffCycleBillGeneratorId().trim())&&!StringUtilities.isEmptyOrNull(inputFrmUser.getOffCycleBillGeneratorId().trim())){
						addError(MessageRepository.invalidBillId(billid));
					}else{
						logger.info(" bill id   is***************   "+billid);
						// When char type CM_PAUDT does not exist, nothing is updated and no error
						// is added.
						if(notNull(charTypeId.getEntity())){
							//Retrieving char value for the bill id provided in ToDo chars table (check with Bill Char table
							billCharVal = getBillCharVal(charTypeId.getIdValue().trim(),inputFrmUser);
							logger.info("*** getting bill char value  ************  "+billCharVal);
							//If bill char value is 'Y' just update the value to 'N' else Raise error
							if(billCharVal.equalsIgnoreCase("Y")){
								setBillCharValue("CM_PAUDT", "N",inputFrmUser);
								logger.info("bill char updated!!!!!!!!!!!! ");
							}else{
								logger.info("chars cant be updated for this invalid  request !!!!!!!!!!!! ");
								addError(MessageRepository.invalidReq());
							}
						}
					}
			}else{
				addError(MessageRepository.invalidBillId(billid));
			}
		}
		
	}
	// Method to set bill char at bill level
	private void setBillCharValue(String charElement,
			String charValue,Bill inpBill) {
		logger.info("into metthod of set bill char value***********************    ");
		BillCharacteristics billChar = inpBill.getCharacteristics();

		try {
			CharacteristicType characteristicType = (new CharacteristicType_Id(
					charElement)).getEntity();

			Iterator<BillCharacteristic> billCharList = billChar.iterator();
			while (billCharList.hasNext()) {
				BillCharacteristic billCharNode = billCharList.next();
				// This type match ignores case, unlike the exact match in getBillCharVal.
				if (billCharNode.fetchIdCharacteristicType().getId()
						.getIdValue().trim()
						.equalsIgnoreCase(charElement.trim())) {
					BillCharacteristic_DTO billCharDto = billCharNode.getDTO();
					if (characteristicType.getCharacteristicType()
							.isAdhocValue()) {
						billCharDto.setAdhocCharacteristicValue(charValue);
					} else if (characteristicType.getCharacteristicType()
							.isPredefinedValue()) {
						billCharDto.setCharacteristicValue(charValue);
					} else if (characteristicType.getCharacteristicType()
							.isForeignKeyValue()) {
						billCharDto.setCharacteristicValueForeignKey1(charValue);
					}
					// The changed DTO takes effect only once it is set back on the char.
					billCharNode.setDTO(billCharDto);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}
	
	//Bill char value is being retirved to check char value is already N for the par. char CM_PAUDT
	private String getBillCharVal(String charTypeId , Bill inputBill){
		logger.info("into metthod of getting bill char value**********************************  ");
		BillCharacteristics billChars = inputBill.getCharacteristics();
		Iterator<BillCharacteristic> itr = billChars.iterator();
		String billcharV = "";
		BillCharacteristic billChar = null;
		while(itr.hasNext()){
			
			billChar = itr.next();
			if(billChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charTypeId)){
				billcharV = billChar.getCharacteristicValue().trim();
				logger.info("getting bill char value is************  "+billcharV);
				break;
			}
			
		}
		return billcharV;
	}

}
