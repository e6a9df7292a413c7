/*
 * Runs as a meter reader remark action for one meter read. It may first mark the read's meter
 * FAULTY. It then opens a case for the account served through the read's meter configuration. A
 * case is opened when no created case log exists for that account and case type, or when the case
 * of the latest created log has status condition FINL. setMeterRead must be called before invoke.
 * invoke fills the instance fields (meter, configuration, premise, account, person and case type)
 * that createNewCase and createCaseLog then read.
 */
package com.norritec.cm.domain.meterReads;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.accountRelationshipType.entity.AccountRelationshipType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseTypeCaseStatues;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.algorithm.action.ActionAlgorithmSpot;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseLogs;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_DTO;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * -----------------------------------------------------------------------------
 * Algorithm to update the meter status and create a case if none exists for the
 * account and case type or the latest one is final
 * -----------------------------------------------------------------------------
 */

public class CmUpdateMtrStatusCreateCase_Impl 
	extends CmUpdateMtrStatusCreateCase_Gen 
	implements ActionAlgorithmSpot {
	
	Logger logger = LoggerFactory.getLogger(CmUpdateMtrStatusCreateCase_Impl.class);
	/**
	 * Stays "~" unless the update meter status parameter is set; only a value that trims to "F"
	 * marks the meter.
	 */
	String mtStatus = "~";
	MeterReaderRemark mtreadrmk;
	MeterRead mtrRead;
	Meter_Id mtrId;
	CaseStatus_Id caseStatusId;
	CaseType_Id caseTypeId;
	ToDoCase toDoCase;
	MeterConfiguration_Id mtrCnfgId;
	Premise_Id premiseId;
	Account_Id acctId;
	Person_Id pid;
	/**
	 * Replaced by the latest case's status condition when a created log is found; "FINL" is only a
	 * starting value.
	 */
	String caseFlag="FINL";
	/**
	 * Filled by invoke from the case types parameter and searched by identifyCaseType.
	 */
	ArrayList<CaseType> caseTypes = new ArrayList<CaseType>();
	CaseType caseType;

	public void setMeterRead(MeterRead meterRead) {
		this.mtrRead = meterRead;
	}

	public void setMeterReaderRemark(MeterReaderRemark meterReaderRemark) {
		mtreadrmk = meterReaderRemark;
	}
	
	public void invoke(){
		
		// preparing the arraylist of casetypes to be used
		String[] caseTypes = getCaseTypes().split(",");
		// The split does not trim, so "AB01,CD02" gives "AB01" and "CD02", but "AB01, CD02" gives
		// " CD02". The loop stops at the first id with no entity, so types after it are not added.
		// The local array shadows the field, hence this.caseTypes below.
		for(int i=0;i<caseTypes.length;i++){
	
		    	CaseType_Id caseTypeId = new CaseType_Id(caseTypes[i]);
		    	if(notNull(caseTypeId.getEntity())){
		    	
		    		this.caseTypes.add(caseTypeId.getEntity());
		    	}else{
		    		break;
		    	}
	    }
		
		
		// validate re-reads and re-splits the parameter; a false result ends the run before the
		// meter or any case is touched.
		if(Bool.FALSE.equals(validate())){
			return;
		}
		
		// The meter is reached through the read's meter configuration, whose id is also kept to
		// bind the service agreement query below.
		mtrId = mtrRead.getId().getEntity().
				getMeterConfiguration().getMeter().getId();
	
		mtrCnfgId = mtrRead.getId().getEntity().getMeterConfiguration().getId();
		System.out.println();
		if(notNull(getUpdateMeterStatus()))
		{
		 mtStatus = getUpdateMeterStatus();
		 // Both conditions must hold: the parameter is "F" (surrounding spaces ignored) and the
		 // read can be used on bill. The meter's DTO is then changed to FAULTY, written back and
		 // saved at once with saveChanges.
		 if(mtStatus.trim().equals("F")&&mtrRead.getCanUseOnBill().isTrue())
		 {
			 Meter met = mtrId.getEntity();
			 Meter_DTO newMDTO = met.getDTO();
			 newMDTO.setMeterStatus(MeterStatusLookup.constants.FAULTY );
			 met.setDTO(newMDTO);
			 saveChanges();
		 }
		}
		
	    AccountRelationshipType_Id acRelId= new AccountRelationshipType_Id("MAIN");
	    
	    
		// Joins from the meter configuration through service point meter history, service point
		// and service agreement to the persons of the agreement's account. With no select clause,
		// each row is an array of all five entities in from-clause order, so index 0 is the
		// AccountPerson and index 1 the ServicePoint.
		String getSAforAcctQuery = " from AccountPerson ap," +
	    "ServicePoint sp ," +
	    "  ServiceAgreement sa,ServiceAgreementServicePoint sasp,ServicePointMeterHistory spmh " +
	    "   where spmh.meterConfiguration.id=:mtrConfigId " +
	    " and sp.id=sasp.servicePoint.id " +
	    " and sp.id=spmh.servicePoint.id"+
	    " and sa.id=sasp.serviceAgreement.id "+
	    " and sa.account.id=ap.id.account.id "+
	    " and ap.accountRelationshipType=:accrelId ";
	   	
	    Query<Object[]> saQuery = createQuery(getSAforAcctQuery);
	    saQuery.bindId("mtrConfigId",(StringId) mtrCnfgId);
	    saQuery.bindId("accrelId",(StringId) acRelId);
	    List<Object[]> listObj = saQuery.list();
	    
	    
	    // Each row overwrites the previous one, so the last row's premise, account and person are
	    // used. With no rows, no case is created.
	    for(Object[] obj : listObj){
	    
	    	AccountPerson acctper = (AccountPerson)obj[0];
	    	ServicePoint sp = (ServicePoint)obj[1];
	    	
	    	
	    	premiseId = sp.getPremise().getId();
	    	acctId = acctper.getId().getAccountId();
	    	pid = acctper.getId().getPersonId();
	    
	    }
	    
	    if(listObj.isEmpty()){
	    	return;
	    }
	    // acctId is set only when the query returned rows, and the isEmpty return above guarantees
	    // that before identifyCaseType uses it.
	    caseTypeId = identifyCaseType(acctId);
	    	System.out.println();
	    /* Query the created logs of the cases of the account and case type,
	     * latest log first
	     */
	    String getCaseStatusQuery = " from CaseLog caseLog  " +
				" where caseLog.logType=:logType " +
				" and caseLog.id.toDoCase in " +
				"(select todoCase  from ToDoCase todoCase, CaseStatus caseSt " +
				" where todoCase.accountId=:AccId " +
				" and todoCase.caseStatus.id.caseType=caseSt.id.caseType " +
				" and caseSt.id.caseType=:caseType " +
				" and todoCase.caseStatus.id.status=caseSt.id.status )";



		
		
		Query<QueryResultRow> caseQuery = createQuery(getCaseStatusQuery);
		caseQuery.bindLookup("logType", CaseLogTypeLookup.constants.CREATED);
		    caseQuery.bindId("AccId", acctId);
		    caseQuery.bindId("caseType", caseTypeId);
		    caseQuery.addResult("logDateTime", "caseLog.logDateTime");
		    caseQuery.addResult("caseid", "caseLog.id.toDoCase");
		    // -1 orders logDateTime descending.
		    caseQuery.orderBy("logDateTime", -1);
		    

		// With no created log for this account and case type, a case is opened without checking
		// any status.
		if(caseQuery.listSize()== 0 )
		{					
			createNewCase();
			createCaseLog(toDoCase,caseTypeId);
		}else
		{
				// first row holds the case of the latest created log
			
				QueryResultRow row = caseQuery.firstRow();
				
		    	ToDoCase caseLog = (ToDoCase)row.get("caseid");
					// The status condition is trimmed, then compared ignoring case, so "finl" also
					// counts; any other condition keeps the existing case and creates nothing.
					caseFlag = caseLog.getCaseStatus().getStatusCondition().trimmedValue();
					
					if (caseFlag.equalsIgnoreCase("FINL")){
		
					logger.info("Case Type Id decided as: " + this.caseTypeId.getIdValue());

					createNewCase();

					createCaseLog(toDoCase,caseTypeId);
					
					}
		}
	}

	private void createNewCase() {

		
		// Filled from the fields invoke set: premise, account and person from the last query row,
		// and the initial status of the chosen case type.
		ToDoCase_DTO caseDto = new ToDoCase_DTO();

		caseDto.setPremiseId(premiseId); // add premise Id
		caseDto.setCaseCondition(CaseConditionLookup.constants.OPEN); // add caseCondition
		caseDto.setCaseStatusId(getCaseStatus(caseTypeId));// add caseStatusId
		
		caseDto.setPersonId(pid);// add person Id
	
		caseDto.setAccountId(acctId); // add account Id
		
		//adding Case Characteristic Meter Id to the case which matches the Meter of Meter read	
		CaseCharacteristic_DTO adhocCaseCharacteristic_DTO = null;
		
		caseDto.setUserId(getActiveContextUser().getId()); // add the active user
		try{
			toDoCase = caseDto.newEntity();  //create an new Case here
		}catch(Exception e){
			e.printStackTrace();
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new RuntimeException(e);
		}
		
		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("METERID");
		// Adds characteristic METERID to the new case with sequence zero; its foreign-key value is
		// the id of the read's meter.
		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(characteristicType_Id, toDoCase.getId(), BigInteger.ZERO);
		adhocCaseCharacteristic_DTO = new CaseCharacteristic_DTO();
		adhocCaseCharacteristic_DTO.setId(caseCharId);
		adhocCaseCharacteristic_DTO.setCharacteristicValueForeignKey1(mtrId.getIdValue());
		
		try{
			// Exceptions here are printed and not rethrown, so the case stays created even if its
			// characteristic is not.
			adhocCaseCharacteristic_DTO.newEntity();
		}catch(Exception e){
			e.printStackTrace();
		}
		logger.info("to Do Case :"+toDoCase.getId().getIdValue());
		System.out.println();
		
	}
	
	
	/* Pick the case type whose id starts with the first two characters
	 * of the account's division
	 * */

	private CaseType_Id  identifyCaseType(Account_Id acctId) {
	
		// Starts as a one-space id, which is what is returned when no case type matches the
		// division.
		CaseType_Id retCaseTypeId = new CaseType_Id(" ");
		
		Account acct = acctId.getEntity();
		
		String div = acct.getDivisionId().getIdValue();
		
		
		for(CaseType caseType: caseTypes){
			String charIdVal = caseType.getId().getIdValue();
			// Compares the first two characters of the case type id and the division id; both need
			// at least two characters or charAt throws. Each match overwrites the previous one, so
			// for division "XY01" and types "XYA" then "XYB", the result is "XYB".
			if((int)charIdVal.charAt(0) == (int)div.charAt(0) && 
					(int)charIdVal.charAt(1) == (int)div.charAt(1)){
				retCaseTypeId = caseType.getId();
			}
			
			
		}
		
		if(isNull(retCaseTypeId.getEntity())){
			return retCaseTypeId;
		}else{
			return retCaseTypeId;
		}

	}
	
	
	
	
	
	
	private CaseStatus_Id getCaseStatus(CaseType_Id caseTypeId) {
		// Walks the case type's statuses in collection order and returns the first whose condition
		// is initial; with none, it returns null.
		CaseTypeCaseStatues caseStatues = caseTypeId.getEntity().getCaseStatues();
		Iterator caseStatusIterator = caseStatues.iterator();
		CaseStatus caseStatus;
		while(caseStatusIterator.hasNext()){
			caseStatus = (CaseStatus)caseStatusIterator.next();
			if(caseStatus.getStatusCondition().isInitial()){
				return new CaseStatus_Id(caseTypeId, caseStatus.getId().getStatus());
				}
			}
		
		return null;
	}

	private void createCaseLog(ToDoCase toDoCase, CaseType_Id caseTypeId) {
		
		
		
		ToDoCaseLogs toDoCaseLogs = toDoCase.getLogs();
		Iterator caseLogIterator = toDoCaseLogs.iterator();
		CaseLog caseStatus;
		while(caseLogIterator.hasNext()){
			caseStatus = (CaseLog)caseLogIterator.next();
			
	       
			
			System.out.println(caseStatus.getId());
			
			}
		
		
	
		CaseLog_DTO caseLogDto = toDoCase.getLogs().newChildDTO();
		// The log sequence is always 10.
		CaseLog_Id  caseLogId = new CaseLog_Id(toDoCase, BigInteger.TEN);
		caseLogDto.setId(caseLogId);
		// The log is stamped with the system time and the active user, and given the initial
		// status and the CREATED type, so the case query in a later run finds it.
		caseLogDto.setLogDateTime(getSystemDateTime());
		caseLogDto.setUserId(getActiveContextUser().getId());
		caseLogDto.setCaseStatusId(getCaseStatus(caseTypeId));
		caseLogDto.setLogType(CaseLogTypeLookup.constants.CREATED);
		caseLogDto.newEntity();
		
		
	}
	
	/* Checks that the number of divisions equals the number of case types
	 *  
	 * */
	
	private Bool validate() {
		Bool retval = Bool.FALSE;
		String[] caseTypes = getCaseTypes().split(",");
		Query qry = createQuery("from CisDivision");
		// Passes only when the number of division rows equals the number of comma-separated
		// entries. For example, "A1,B2" needs exactly two divisions, and entries that failed
		// lookup in invoke still count.
		if(qry.list().size()==caseTypes.length){
			retval = Bool.TRUE;
		}else{
			retval = Bool.FALSE;
		}
		
		return retval;
	}

}
