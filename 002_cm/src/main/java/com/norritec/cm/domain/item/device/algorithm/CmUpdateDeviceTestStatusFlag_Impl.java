package com.norritec.cm.domain.item.device.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Update device test status flag to X
 */
public class CmUpdateDeviceTestStatusFlag_Impl extends CmUpdateDeviceTestStatusFlag_Gen
	implements EnterStatusAlgorithmSpot  {
	private final static Logger logger = LoggerFactory.getLogger(CmUpdateDeviceTestStatusFlag_Impl.class);
	/**
	 * The case this algorithm runs for
	 */
	ToDoCase toDoCase=null;
	/**
	 * Shared helper for characteristic handling
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;
	/**
	 * This variable is declared to get charType from CharacteristicType_Impl
	 */
	CharacteristicType charType;
	/**
	 * Device test id of the record to update
	 */
	String charTypeValue;
	/**
	 * Statements for the select and the update
	 */
	PreparedStatement prepStmt,updStmt =null;
	/**
	 * This variable is declared to get status flag from SQl Script
	 */
	String statusFlag;
	/**
	 * This variable is declared to create new sqlRowList
	 */
	List<SQLResultRow> sqlRowList = new ArrayList<SQLResultRow>();
	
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
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase=paramToDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	}

	@Override
	/**
	 * Sets the status flag of the device test linked to this case to X
	 */
	public void invoke() {
		commomBusinessComp = new CmCommonBusinessComp_Impl();

		//Code for getting DV_test_id from case characteristic based on dv characteristic type.
		String caseId = toDoCase.getId().getIdValue();
		toDoCase.getAccountId();
		
		// A value taken from a matching characteristic here is overwritten below whenever the
		// query returns rows.
		Set<CaseCharacteristic> caseChar = toDoCase.getCharacteristics().asSet();
		Iterator<CaseCharacteristic> caseCharItr = caseChar.iterator();
		while(caseCharItr.hasNext()){
			CaseCharacteristic caseCharacteristic = caseCharItr.next();
			 String caseCharType = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().toString().trim();
			if(caseCharType.trim().equalsIgnoreCase(getCharType().getId().getIdValue().trim())){
				charTypeValue = commomBusinessComp.getCharTypeVal(caseCharacteristic,getCharType());
			
			}
		}
			    
		//Code for checking if case char.adhoc_char_val = dv_test.DV_TEST_ID then update that id record to X as posted 
			StringBuffer sql = new StringBuffer();
			// Joins on the characteristic of the case with the configured characteristic type
			// whose adhoc value equals a device test id.
			sql.append(" SELECT DVTEST.DV_TEST_ID  DVTEST_ID, DVTEST.DV_TEST_STAT_FLG DV_FLG FROM  ");
			sql.append(" CI_DV_TEST DVTEST, CI_CASE_CHAR CASECHAR ");
			sql.append(" where CASECHAR.adhoc_char_val=DVTEST.dv_test_id and " );
			sql.append(" CASECHAR.case_id=:caseId and CASECHAR.char_type_cd=:charType ");
			prepStmt = createPreparedStatement(sql.toString());
			prepStmt.bindId("caseId", toDoCase.getId());
			prepStmt.bindId("charType", getCharType().getId());
			sqlRowList = prepStmt.list();
			// If no row matches, the device test is left unchanged.
			if (prepStmt!= null && sqlRowList.size() > 0) {
				if(sqlRowList.size()==1){
					for(SQLResultRow  row : sqlRowList){
						charTypeValue=String.valueOf(row.get("DVTEST_ID"));
						statusFlag=String.valueOf(row.getString("DV_FLG"));
					}
				}else{
					// With several matches, only the first row's device test is updated. Without
					// an ORDER BY, which row comes first is not fixed.
					charTypeValue=prepStmt.firstRow().getString("DVTEST_ID");
					statusFlag=prepStmt.firstRow().getString("DV_FLG");
				}
			
				charType = getCharType();
				
			    // A failure of the update is logged at info level and not rethrown, so invoke
			    // returns normally.
			    try
	            {   
	                updStmt = null;
	                StringBuffer updtSql = new StringBuffer();
	                // The flag value X is literal. The test id is bound as a parameter against the
	                // DV_TEST_ID column.
	                updtSql.append("update CI_DV_TEST set DV_TEST_STAT_FLG=" + "'" + "X" + "'" + " where DV_TEST_ID =:dvTestId");
	                updStmt = createPreparedStatement(updtSql.toString());
	                updStmt.bindString("dvTestId", charTypeValue, "DV_TEST_ID");
	                updStmt.executeUpdate();
	            }
	            catch (RuntimeException err1)
	            {
	                logger.info(err1.getMessage());
	            }
			}
	}
}
