/*
 * Checks a to-do case's account on status entry in two stages. First, the most recently started SA
 * whose type is outside a set of excluded prefixes must not have a type code beginning with "P".
 * Then, for each comma-separated pattern in getSaTypeCode(), getSaStatusData finds the
 * latest-started SA matching that pattern and requires its status flag to appear in
 * getSaStatusFlg(); getSplitDataToList parses the flags into the shared listData field. invoke
 * sets the acctId and likeData fields before getSaStatusData reads them, and setCase must be
 * called before invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmValidateEnergySAStatus_Impl extends CmValidateEnergySAStatus_Gen 
implements EnterStatusValidationAlgorithmSpot  {
	private static final Logger logger = LoggerFactory.getLogger(CmValidateEnergySAStatus_Impl.class);
	ToDoCase toDoCase = null;
	String status;
	String saStatus;
	/**
	 * Rebuilt by every getSplitDataToList call and read by getSaStatusData immediately afterwards.
	 */
	List listData;
	String saType;
	String acctId;
	String likeData;

	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
	}


	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {
	}

	public void invoke() {	

		// Kept in a field because getSaStatusData builds its SQL from it.
		acctId =toDoCase.getAccountId().getIdValue().toString();		
		//The latest SA of the account must not have an SA type starting with "P"
		PreparedStatement prep= null;
		prep = createPreparedStatement("SELECT SA_TYPE_CD FROM CI_SA WHERE " +
									   "(SA_TYPE_CD NOT LIKE 'ACD%' AND " +
									   "SA_TYPE_CD NOT LIKE 'EXC%'  AND " +
									   "SA_TYPE_CD NOT LIKE 'EST%' AND " +
									   "SA_TYPE_CD NOT LIKE 'BILL%' AND " +
									   "SA_TYPE_CD NOT LIKE 'HR-%' AND " +
									   "SA_TYPE_CD NOT LIKE 'MT-S-%') AND " +
									   "ACCT_ID='" + acctId+"' ORDER BY START_DT DESC");
		// With ORDER BY START_DT DESC, the first row is the latest-started non-excluded SA. When
		// there is no such row, this check adds no error.
		if (prep.firstRow() != null){	
			saType = prep.firstRow().getString("SA_TYPE_CD");
			// Only the first character is tested, so any type code beginning with P fails.
			if(saType.startsWith("P")){
				addError(MessageRepository.PdserviceAgg(toDoCase.getAccountId().getIdValue()));
			}
		}
		//Check the SA status for each configured SA type pattern
		likeData = getSaTypeCode().trim();
		String data = "";
		if (likeData != null) {
			// Each entry is appended verbatim after "SA_TYPE_CD LIKE ", so it must be a complete
			// SQL literal with its own quotes. For example, 'E%' produces SA_TYPE_CD LIKE 'E%'.
			String[] arrayObj = likeData.split(",");
			for (int i = 0; i < arrayObj.length; i++){
				String newData = "SA_TYPE_CD LIKE ";
				data = arrayObj[i];
				newData = newData+data;
				logger.info("Sa Type"+newData);

				// Each pattern is checked on its own, so one call per failing pattern can add an
				// error.
				getSaStatusData(newData);
				newData ="";				
			}
		}
	}
	
	/**
	 * The subquery finds the account's latest START_DT among SAs that match the condition and
	 * whose SA type has service type 'E'. The outer query returns the account's SAs that match the
	 * condition and started on that date. If several share that date, firstRow picks one.
	 */
	public void getSaStatusData(java.lang.String data) {
	
		PreparedStatement prepstmntmnt= null;
        prepstmntmnt = createPreparedStatement("SELECT A.SA_STATUS_FLG,A.START_DT,A.SA_ID FROM CI_SA A," +
                "(SELECT ACCT_ID, MAX(START_DT) AS START_DT FROM CI_SA SA, CI_SA_TYPE SAT " +
                "WHERE SA.SA_TYPE_CD = SAT.SA_TYPE_CD " +
                "AND SAT.SVC_TYPE_CD ='E' " +
                "AND SA.ACCT_ID='"+ acctId + "' " +
                "AND SA."+data+" " +
                "GROUP BY ACCT_ID) B" +
                " WHERE A.ACCT_ID = B.ACCT_ID " +
                "AND A.START_DT =B.START_DT " +
                "AND A."+data);
        if (prepstmntmnt.firstRow() != null) {
            logger.info("query OK");
            status = prepstmntmnt.firstRow().getString("SA_STATUS_FLG");
           logger.info("SA status"+status);
           // The allowed flags are re-read and re-parsed for every pattern.
           saStatus = getSaStatusFlg().toString().trim();
           
           getSplitDataToList(saStatus);
           
           // Exact list membership decides the result. For example, the parameter "20, 40" parses
           // to 20 and 40, so a status of 40 passes and 30 adds an error.
           if(listData.contains(status)){
        	   logger.info("Case can be proceed::::::::::::::::::::::::::::::::>>>");		            	
            }else{
                logger.info("SA status invalid");		            	
                addError(MessageRepository.serviceAggStatusInvalid(toDoCase.getAccountId().getIdValue()));
            }
        } else {
            // No matching SA for this pattern is itself an error, and the message quotes the whole
            // pattern list rather than the single pattern.
            logger.info("query not  OK");		            
            addError(MessageRepository.softParameterSaNotFound(likeData));
        }
    }
	/**
	 * Replaces the listData field and also returns it. Null input gives an empty list, which makes
	 * every status fail, and each entry is trimmed.
	 */
	public List getSplitDataToList(java.lang.String oldData) {
		listData = new ArrayList();
		if (oldData != null) {
			String[] arrayObj = oldData.split(",");
			for (int i = 0; i < arrayObj.length; i++)
				listData.add(arrayObj[i].trim());
		}
		return listData;
	}

}
