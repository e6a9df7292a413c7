package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRev;
import com.norritec.cm.domain.br.maintenanceObj.CmBillRev_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.interfaces.common.bussinessComp.CmBusinessComponentSMSSender_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Fills the enter-status spot; the status and transition getters stay inert and only invoke does
 * any work.
 */
public class CmSendSMSToAccountPhone_Impl extends CmSendSMSToAccountPhone_Gen
implements EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory.getLogger(CmSendSMSToAccountPhone_Impl.class);
	
	/**
	 * Set by setCase and read throughout invoke; invoke dereferences it at once, so a call before
	 * setCase fails.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Kept as a field but rewritten at the start of each message branch of invoke, so no value
	 * carries over between calls that reach it.
	 */
	String msgNumber=null;

	/**
	 * Returns null from all three transition getters, so this algorithm proposes no next status,
	 * condition or automatic move.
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

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase=toDoCase;
	}

	/**
	 * The original status is ignored because no message text depends on it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {
		
	}

	@Override
	public void invoke() {
		logger.info(" CmSendSMSToAccountPhone @ = "+toDoCase);

		Person_Id person_Id = toDoCase.getPersonId();
		String phNbr=null;
		PersonPhones personPhones = person_Id.getEntity().getPhones();
		// Only phones of type "MOB" are considered; other phone types on the person never receive
		// the text.
		PhoneType_Id phoneType_Id=new PhoneType_Id("MOB");

		// latest mobile phone of the person
		ListFilter<PersonPhone> personPhone=personPhones.createFilter
				(" where this.phoneType = :phoneType order by  this.id.sequence desc");
		((ListFilter) personPhone).bindEntity("phoneType", (SimpleKeyedBusinessEntity) phoneType_Id.getEntity());

		PersonPhone phone=personPhone.firstRow();
		// The number is trimmed only when a phone row exists, so phNbr stays null when the person
		// has no mobile.
		if(notNull(phone))
			phNbr = phone.getPhone().trim();

		logger.info(" AccountPhoneNumber = "+phNbr);

		// An empty or missing number ends the work with a warning; no SMS is attempted.
		if(isEmptyOrNull(phNbr)){
			addWarning(MessageRepository.noMobFound("Consumer"));
			logger.info(" Account "+ toDoCase.getAccountId().getIdValue().trim() +
					" doesn't have PhoneNumber ");
		}else{
			
			// A blank parameter becomes null, so no message branch below matches and txtMsg stays
			// null.
			msgNumber = !isBlankOrNull(getMessageNumber()) ?  getMessageNumber().trim() : null;
			logger.info("*** msgNumber = " + msgNumber);
			String brType=null;
			String sumOfAdjAmnt="0";
			String revisedBillAmnt="0";
			String brCaseAmnt="0";
			String sumOfCurAmnt="0";
			String txtMsg=null;
			CmCommonBusinessComp_Impl common=new CmCommonBusinessComp_Impl();
						
			// Numbers 9 and 11 both quote the bill's current amount, so it is fetched once here
			// from the bill ID held in the case's FINALBIL characteristic.
			if(notNull(msgNumber) && (msgNumber.equalsIgnoreCase("9") || msgNumber.equalsIgnoreCase("11"))){
	        	CharacteristicType_Id bilCharId = new CharacteristicType_Id("FINALBIL");
	        	CharacteristicType billIdChar = bilCharId.getEntity();
	        	String billId=common.getCaseCharVal(billIdChar, toDoCase);
	        	Bill bill = new Bill_Id(billId).getEntity();
	        	if (notNull(bill)) {
	        		// The amount is summed only when the bill entity exists; otherwise
	        		// sumOfCurAmnt keeps "0".
	        		sumOfCurAmnt = getSumOfCurAmnt(billId);		
	        	}else {
	    			addError(MessageRepository.customMessage("ERROR : ","Either empty or ","invalid BILL_ID ","present on ","this case's char."));
	            }			
			}
			
			// Compared case-insensitively against fixed codes "1" to "11"; the first match sets
			// the text.
			if (notNull(msgNumber) && msgNumber.equalsIgnoreCase("1")) {
				txtMsg = "Your case ID no. : " + toDoCase.getId().getIdValue().trim() +
						" regarding billing complaint has been registered on dated : " +
						getSystemDateTime().getDate();
			}else if (notNull(msgNumber) && msgNumber.equalsIgnoreCase("2")) {
				
				CharacteristicType_Id charId = new CharacteristicType_Id("CMBR");
				CharacteristicType brIdChar = charId.getEntity();
				String brId=common.getCaseCharVal(brIdChar, toDoCase);			
				// The bill revision ID comes from the case's CMBR characteristic.
				CmBillRev br=new CmBillRev_Id(brId).getEntity();
				if(notNull(br)){
					brType = br.getBrTypeFlag().getLookupValue().fetchIdFieldValue().trim();
					logger.info(" brId/brType = "+brId+" / "+brType);
					// BR1, BR2 and BR5 report the total of adjustments, e.g. adjustments 40 and 60
					// give "100"; any other type reports the revised bill amount.
					if("BR1".equalsIgnoreCase(brType) || "BR2".equalsIgnoreCase(brType) || 
							"BR5".equalsIgnoreCase(brType)){
						sumOfAdjAmnt = getSumOfAdjAmnt(brId);
						brCaseAmnt=sumOfAdjAmnt;
					}else{
						revisedBillAmnt = getRevisedBillAmnt(brId);
						brCaseAmnt=revisedBillAmnt;
					}
				}else{
					addError(MessageRepository.customMessage("ERROR : ","Either empty or ","invalid BR_ID ","present on ","this case's char."));
				}

				// When the revision is not found, brCaseAmnt keeps its default "0" and that amount
				// appears in the text.
				txtMsg = "The case with ID no. : " + toDoCase.getId().getIdValue().trim() +
						" is completed and amount : " + brCaseAmnt + " posted in billing system.";
			}else if (notNull(msgNumber) && msgNumber.equalsIgnoreCase("3")) {
				txtMsg = "Case with ID no. : " + toDoCase.getId().getIdValue().trim() +
						" expired due to starting of billing in your area and case will be processed again after billing.";
			}else if (notNull(msgNumber) && msgNumber.equalsIgnoreCase("4")) {
				txtMsg = "Your case ID no. : " + toDoCase.getId().getIdValue().trim() + 
						" regarding departmental MCO complaint has been registered on dated : " +
						getSystemDateTime().getDate();
			}else if (notNull(msgNumber) && msgNumber.equalsIgnoreCase("5")) {
				txtMsg = "Your meter against case ID : " + toDoCase.getId().getIdValue().trim() +
						" has been updated in billing software on dated : " + getSystemDateTime().getDate();			
			}else if (notNull(msgNumber) && msgNumber.equalsIgnoreCase("6")) {
				txtMsg = "Your case ID no. : " + toDoCase.getId().getIdValue().trim() +
						" regarding metering complaint has been registered on dated : " +
						getSystemDateTime().getDate();
			}else if (notNull(msgNumber) && msgNumber.equalsIgnoreCase("7")) {
				txtMsg = "Your meter against case id : " + toDoCase.getId().getIdValue().trim() + 
						" has been updated in billing system on dated : " + getSystemDateTime().getDate();
			}else if (notNull(msgNumber) && msgNumber.equalsIgnoreCase("8")) {
				txtMsg = "Due to defaulting amount of Acc no. : " + toDoCase.getAccountId().getIdValue().trim() +
						" , disconnection case has been initiated in billing system. " ;
			}else if (notNull(msgNumber) && msgNumber.equalsIgnoreCase("9")) {
				txtMsg = "Due to defaulting amount of Acc no. : " + toDoCase.getAccountId().getIdValue().trim() +
						"  , disconnection case has been completed in billing system with outstanding amount : "+sumOfCurAmnt;
			}else if (notNull(msgNumber) && msgNumber.equalsIgnoreCase("10")) {
				txtMsg = "For the Acc no. : " + toDoCase.getAccountId().getIdValue().trim() +
						" consumer request disconnection has been initiated. " ;
			}else if (notNull(msgNumber) && msgNumber.equalsIgnoreCase("11")) {
				txtMsg = "The Final bill has been generated for the Acc no. : " + toDoCase.getAccountId().getIdValue().trim() +
						" with payable amount : "+sumOfCurAmnt;
			}

			logger.info("*** Message : "+txtMsg);

			// The phone number and text are handed to the sender, which validates and performs the
			// send.
			CmBusinessComponentSMSSender_Impl sendSms = new CmBusinessComponentSMSSender_Impl();
			sendSms.ValidatingandExecutingSMSSenderService(phNbr, txtMsg);
		}
		logger.info(" CmSendSMSToAccountPhone @invoke -- END--");
	}

	/**
	 * Sums ADJ_AMT over all CM_BREV_ADJ rows for the revision and returns it as a string, e.g.
	 * rows 25 and 75 give "100". Returns "0" only when no result row comes back.
	 */
	String getSumOfAdjAmnt(String brId){

		String adjAmnt="0";
		PreparedStatement preparedStatement = null;
		SQLResultRow resultRow = null;

		StringBuilder queryBuff = new StringBuilder();
		queryBuff.append("select sum(ADJ_AMT)AMT ");
		queryBuff.append("from CM_BREV_ADJ ");
		queryBuff.append("where BR_ID= :brId ");

		preparedStatement = createPreparedStatement(queryBuff.toString());

		// Binds the ID as a string against the BR_ID field, so the value reaches the query as a
		// parameter, not as query text.
		preparedStatement.bindString("brId", brId, "BR_ID");
		resultRow = preparedStatement.firstRow();
		if(notNull(resultRow)){
			adjAmnt = resultRow.getString("AMT");
		}	

		logger.info(" adjAmnt = "+adjAmnt);
		return adjAmnt;
	}


	/**
	 * Reads REVISED_BILL_AMT from the CM_BREV row for the revision, taking the first row. Returns
	 * "0" when no row is found.
	 */
	String getRevisedBillAmnt(String brId){

		String revisedBillAmnt="0";
		PreparedStatement preparedStatement = null;
		SQLResultRow resultRow = null;

		StringBuilder queryBuff = new StringBuilder();
		queryBuff.append("select REVISED_BILL_AMT ");
		queryBuff.append("from CM_BREV ");
		queryBuff.append("where BR_ID= :brId ");

		preparedStatement = createPreparedStatement(queryBuff.toString());

		preparedStatement.bindString("brId", brId, "BR_ID");
		resultRow = preparedStatement.firstRow();
		if(notNull(resultRow)){
			revisedBillAmnt = resultRow.getString("REVISED_BILL_AMT");
		}	

		logger.info(" revisedBillAmnt = "+revisedBillAmnt);
		return revisedBillAmnt;
	}
	
	/**
	 * Sums CUR_AMT over every CI_BILL_SA row of the bill, e.g. service agreement lines of 120 and
	 * 30 give "150". Returns "0" when no result row comes back.
	 */
	String getSumOfCurAmnt(String billId){
		logger.info(" getSumOfCurAmnt("+billId+")");
		
		String sumOfCurAmnt="0";
		PreparedStatement preparedStatement = null;
		SQLResultRow resultRow = null;

		StringBuilder queryBuff = new StringBuilder();
		queryBuff.append("select sum(CUR_AMT)AMT ");
		queryBuff.append("from CI_BILL_SA ");
		queryBuff.append("where BILL_ID= :billId ");

		preparedStatement = createPreparedStatement(queryBuff.toString());

		preparedStatement.bindString("billId", billId, "BILL_ID");
		resultRow = preparedStatement.firstRow();
		if(notNull(resultRow)){
			sumOfCurAmnt = resultRow.getString("AMT");
		}	

		logger.info(" sumOfCurAmnt = "+sumOfCurAmnt);
		return sumOfCurAmnt;
	}

}
