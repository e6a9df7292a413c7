/*
 * Validates a case's book number when the case enters a status, and records values derived from
 * it. invoke reads the BOOKNO and NEWSDO case characteristics and checks the book number's length.
 * It also checks the number's first seven characters against NEWSDO, its presence among the meter
 * read route characteristics, and its meter read cycle against the account's service points; any
 * failure reports a wrong-book-number message. It then stores the old SDO and a group id as case
 * characteristics and writes the group id to the account. setCase must run before invoke, and
 * invoke sets the account field that getSdoValue reads.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/*
 * Enter status validation algorithm: checks the BOOKNO case characteristic against the
 * NEWSDO characteristic and the meter read routes, stores the OLDSDO and GROUPID case
 * characteristics and the GROUPID account characteristic.
 */
public class CM_UpdateSdoChange_Impl
	extends CM_UpdateSdoChange_Gen
	implements EnterStatusValidationAlgorithmSpot {
		
	private final static Logger logger = LoggerFactory
			.getLogger(CM_UpdateSdoChange_Impl.class);


	/**
	 * Must be set through setCase before invoke runs, because invoke reads this case's
	 * characteristics before its own check of the field.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Filled in by invoke from the case's account; getSdoValue binds this account's id, so invoke
	 * must set it before calling getSdoValue.
	 */
	Account account; 

	/**
	 * Only getNewMrCycle uses this, and it replaces the statement on each call.
	 */
	private PreparedStatement preparedStmnnt;
	private static final String BK_CHAR="BOOKNO";
	private static final String OLD_CHAR="OLDSDO";
	private static final String GP_CHAR="GROUPID";


	/**
	 * This algorithm names no next status, transition condition or auto-transition flag, so all
	 * three getters return null.
	 */
	public String getNextCaseStatus() {		
		return  null;
  }

	public String getNextTransCondition() {
		return  null;
	}
	
	public Bool getShouldAutoTransition() {
		return null;
	}

  /**
   * Initialize the case for this Enter Status Validation algorithm.
   */
  public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
  }

  /**
   * Initialize the case, and the current status of the case when this algorithm is invoked.
   */
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus){
	}

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus){
	}

  /**
   * Invoked when invoking status change.
   */
  public void invoke() {
	
	  String bookNo = null;
	  List<String> spIdList = null;
	  Account_Id acctId = null;
	  BillCycle billCycle = null;
	  CCBUtils ccbUtils = new CCBUtils();
	  CharacteristicType_Id bookNoCharTypeId=new CharacteristicType_Id(BK_CHAR);
	  CharacteristicType bookNoTypeChar = bookNoCharTypeId.getEntity();
	  
	 	// BOOKNO is read as an ad hoc value, while NEWSDO is a foreign-key value that
	 	// getCharactersticValueOfNewSdo returns without its first three characters.
	 	bookNo = ccbUtils.getAdhocCharactersticValue(bookNoCharTypeId,toDoCase);
	    CharacteristicType_Id nSdo=new CharacteristicType_Id("NEWSDO");
	    String newSdo=getCharactersticValueOfNewSdo(nSdo);
	    String oldSdo = null;
	    
	    logger.info(" >>>>>>>>>>>>>>>>>>>> bookNo No : "+bookNo);
	    logger.info(" >>>>>>>>>>>>>>>>>>>> newSdo : "+newSdo);
	    // Eight characters is the minimum because the group id reads index 7, so a null or shorter
	    // number is rejected before any substring call.
	    if(bookNo == null || bookNo.length() < 8){
	    	addError(MessageRepository.wrongBookNumber());
	    	return;
	    }
	    logger.info(" >>>>>>>>>>>>>>>>>>>> substring value : "+bookNo.substring(0, 6));

	    // The group id keeps characters 0 to 5, an underscore and character 7, skipping character
	    // 6: book number 12345678 gives 123456_8.
	    String groupIdValueNew = bookNo.substring(0, 6)+ "_"+ bookNo.substring(7, 8);
	    String mrCycle = "";
	    
	    if(notNull(toDoCase)){
	    	account = toDoCase.getAccountId().getEntity();
		    acctId = toDoCase.getAccountId(); 
		    billCycle = toDoCase.getAccountId().getEntity().getBillCycleId().getEntity();
		    logger.info(">>>>>>>>>>>>>>> Account Id :  "+acctId +" billCycle   :  "+billCycle+"  >>>>>>>>>>>>>> ");
		    
		    // getSdoValue drops three leading characters and the prefix SDO is added back here, so
		    // a stored value ABC42 becomes SDO42.
		    oldSdo = getSdoValue();
		    if(notNull(oldSdo)) oldSdo="SDO"+oldSdo;
		    logger.info(" >>>>>>>>>>>>>>>>>>>> SDO++++ No : "+oldSdo);
		    
	    	CharacteristicType_Id chartype = new CharacteristicType_Id(OLD_CHAR);
			// OLDSDO uses a fixed sequence number of 40, and the characteristic is created only
			// when an old SDO was found.
			CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(chartype,toDoCase.getId(), new BigInteger("40") );
			CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
			caseCharDto.setId(caseCharId);
			caseCharDto.setCharacteristicValueForeignKey1(oldSdo);
			if(notNull(oldSdo)) caseCharDto.newEntity();

	    	// The service point ids come from the account id, and getMrCycle turns them into a
	    	// single meter read cycle.
	    	spIdList = ccbUtils.getSPId(acctId.getIdValue());
	    	
			logger.info(" >>>>>>>>>>>>>>>>>>>> Book No : "+bookNo);	    
			mrCycle = getMrCycle(spIdList);	
			boolean newMrCycle = getNewMrCycle(bookNo,mrCycle);
			logger.info(" %%%%%%%%%%%%%%% MRCYCLE "+mrCycle);

			// The first seven characters must equal the stripped NEWSDO value: with NEWSDO
			// SDO1234567, stripped to 1234567, book number 12345678 passes.
			if(!bookNo.substring(0, 7).equals(newSdo))
				addError(MessageRepository.wrongBookNumber());
			
			// The book number must exist as an ad hoc route characteristic value, and one of those
			// routes must share the account's meter read cycle; either failure gives the same
			// message.
			boolean isValid = checkExistingBookNo(bookNo);
			if(!isValid || !newMrCycle)
				addError(MessageRepository.wrongBookNumber());
	    	// The account's GROUPID is written before the case's GROUPID, and both carry the same
	    	// value derived from the book number.
	    	insertAccountCharValue(toDoCase.getAccountId().getEntity(),bookNo);	    	

			
			String groupIdValue = bookNo.substring(0, 6)+ "_"+ bookNo.substring(7, 8);
			CharacteristicType_Id chartype2 = new CharacteristicType_Id(GP_CHAR);
			// Uses the same sequence 40 as OLDSDO; the two case characteristics differ only by
			// characteristic type.
			CaseCharacteristic_Id caseCharId2 = new CaseCharacteristic_Id(chartype2,toDoCase.getId(), new BigInteger("40") );
			CaseCharacteristic_DTO caseCharDto2 = new CaseCharacteristic_DTO();
			caseCharDto2.setId(caseCharId2);
			caseCharDto2.setAdhocCharacteristicValue(groupIdValue);
			caseCharDto2.newEntity();

			logger.info(" >>>>>>>>>>>>>>>>>>>> groupIdValue : "+groupIdValue);
	    }
  }  

  /**
   * Updates the account's effective GROUPID characteristic in place when one exists, otherwise
   * creates one keyed by the account's set-up date. An exception from the update is printed and
   * not rethrown.
   */
  private void insertAccountCharValue(Account account,String bookNo){
	  CharacteristicType_Id sbmcust = new CharacteristicType_Id(GP_CHAR);
	  String groupId = bookNo.substring(0, 6)+ "_"+ bookNo.substring(7, 8);
	  AccountCharacteristic_DTO newAccountChar = null;
			if (groupId != null) {
		String isAlreadyExist ="N";
		account.getCharacteristics();
		if (account.getEffectiveCharacteristic(sbmcust.getEntity()) != null) {	
			AccountCharacteristic_DTO acctDTO=account.getEffectiveCharacteristic(sbmcust.getEntity()).getDTO();	
			acctDTO.setAdhocCharacteristicValue(groupId);
			try {
				account.getEffectiveCharacteristic(sbmcust.getEntity()).setDTO(acctDTO);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else {
			AccountCharacteristic_Id accountNew = new AccountCharacteristic_Id(
					sbmcust.getEntity(), account,
					account.getSetUpDate());
			newAccountChar = new AccountCharacteristic_DTO();
			newAccountChar.setId(accountNew);
			newAccountChar.setAdhocCharacteristicValue(groupId);
			newAccountChar.newEntity();
		}
	}
   }

	/**
	 * Scans the case's characteristics for the given type but acts only when that type is NEWSDO,
	 * returning its foreign-key value minus the first three characters, or null when none is
	 * found. Any exception is logged, and the value held at that point is returned.
	 */
	private String getCharactersticValueOfNewSdo(
			CharacteristicType_Id charType) {
		String caseChar = null;
		String caseCharValue = null;
		String oldSdoNoCharValue=null;
		Set toDOCaseCharSet = null;
		try {
			toDOCaseCharSet = toDoCase.getCharacteristics().asSet();
			Iterator caseIterator = toDOCaseCharSet.iterator();
			while (caseIterator.hasNext()) {
				CaseCharacteristic caseCharacteristic = (CaseCharacteristic)caseIterator.next();
				caseChar = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
				if (caseChar.equals(charType.getIdValue().toString().trim())) {
					if(caseChar.equals("NEWSDO")){
				    caseCharValue = caseCharacteristic.getCharacteristicValueForeignKey1();
				    oldSdoNoCharValue = caseCharValue;
					oldSdoNoCharValue = oldSdoNoCharValue.substring(3);
					break;
					}
				}
			}
		} catch (Exception ex) {
			logger.info(">>>>> Getting exception while getting new sdo number from char >>>>>>> ");
			ex.printStackTrace();
		}
		return oldSdoNoCharValue;
	}
	
	/** 
	 * Reads the SDOFICE premise characteristic value of the account's service agreements,
	 * without its first three characters.
	 */ 
	String getSdoValue(){
		logger.info("Inside the getSdoValue");
		String sdo=null;
		Query query = createQuery(" from Account acct, ServiceAgreement sa,ServiceAgreementType serAgreeType,PremiseCharacteristic premChar where acct.id=sa.account and sa.serviceAgreementType.id.saType=serAgreeType.id.saType and acct.id=:acctId and premChar.id.premise.id=sa.premiseId and premChar.id.characteristicType=:CharType");
		query.bindId("acctId", (StringId)account.getId());
		query.bindId("CharType",(StringId)new CharacteristicType_Id("SDOFICE") );
		query.addResult("sdoValue", "premChar.characteristicValueForeignKey1");
		// When the account's service agreements point at several premises carrying this
		// characteristic, only the first result row is used.
		if(query.listSize()>0) {
			sdo=(String)query.firstRow();
			if(notNull(sdo)){
				sdo=sdo.substring(3);
				logger.info("getSdoValue---"+sdo);
			}
		}
		logger.info("outside the getSdoValue");
		return sdo;
	}
	
/*
 * sql to fetch the adhoc_char_val from table ci_mr_rte_char based on input char value.
 * if exist return true then current char value is good
 */		
boolean checkExistingBookNo(String bookNo){
    // The result is true as soon as one route characteristic row has exactly this value.
    boolean flag = false;
    PreparedStatement preparedStatement = null;
    String query=" select adhoc_char_val from CISADM.ci_mr_rte_char where adhoc_char_val=:bookNo ";
    preparedStatement = createPreparedStatement(query);
    preparedStatement.bindString("bookNo", bookNo, "ADHOC_CHAR_VAL");
    SQLResultRow sqlResultRow = preparedStatement.firstRow();
    if (sqlResultRow != null) {
        flag = true;
    }
    return flag;
}

/**
 * Each service point id overwrites the result, so the cycle returned belongs to the last id whose
 * query succeeded. Failures are printed and skipped, and a null or empty list yields an empty
 * string.
 */
private String getMrCycle(List<String> spIds){
	PreparedStatement CustDetail = null;
	String detail = "";
	SQLResultRow firstRow;	
    if(notNull(spIds))	{
    	logger.info(">>>>>>>  Service point list size is :  "+spIds.size()+" >>>>>>>>>>");
    	for( Iterator<String> spIdIterator 	= spIds.iterator(); spIdIterator.hasNext(); ){
    		String	spId	= spIdIterator.next();
		   	try{
				        CustDetail = createPreparedStatement(" select MR_CYC_CD from ci_sp where SP_ID =:spId ");
				        CustDetail.bindString("spId", spId, "SP_ID");
					    firstRow = CustDetail.firstRow();
					    detail = firstRow.getString("MR_CYC_CD");
	    		}catch (Exception e) {
					e.printStackTrace();
					}
	    	}		    
       	return detail;
	}
	return detail;			
}

/**
 * Returns true if any route characteristic row for this book number carries the given cycle, and
 * false when there are no rows. equals is called on mrCycle, which getMrCycle never returns as
 * null.
 */
private Boolean getNewMrCycle(String bookNo,String mrCycle){
      	SQLResultRow seqrow1 = null;
      	String cValue = null;
      	Boolean validationPass = false;
       	preparedStmnnt = createPreparedStatement("select MR_CYC_CD from CISADM.ci_mr_rte_char where adhoc_char_val=:bookNo ");
       	preparedStmnnt.bindString("bookNo", bookNo, "ADHOC_CHAR_VAL");
       	List<SQLResultRow> rows = preparedStmnnt.list();
		if (rows.size() > 0){
			for (Iterator iterator = rows.iterator(); iterator.hasNext();) {
				seqrow1 = (SQLResultRow)iterator.next();
				cValue = seqrow1.getString("MR_CYC_CD");
				if(mrCycle.equals(cValue)){
					validationPass =true;
					break;
				}
			}
		}
		return validationPass;
	}
}
