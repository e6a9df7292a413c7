/*
 * Maps a case to a short portal status text. The case ID comes from the request header.
 * getcaseStatus reads the condition flag of the case's current status with SQL, and the case
 * entity supplies the status code and case type. A chain of checks on these three values puts one
 * text into CHAR_FLD1 of the returned element. The first matching check wins. The root and
 * inputCaseId fields carry state between read and its result.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Returns a portal status text for the case given in the input header.
 * 
 * @BusinessComponent 
 * @StaticDependencies referenced,none
 */
public class CmPortalCaseStatus extends CmPortalCaseStatus_Gen {

	/**
	 * Traces each read at info level, including the input ID and the flag found.
	 */
	private final static Logger logger = LoggerFactory
			.getLogger(CmPortalCaseStatus.class);

	/**
	 * Element returned by read; CHAR_FLD1 is put into it only when one of the checks matches.
	 */
	DataElement root = new DataElement();
 
	/**
	 * Trimmed case ID from the header, set at the start of each read and used by both the SQL
	 * lookup and the entity lookup.
	 */
	private String inputCaseId = "";
 
	/**
	 * Flag value that yields "In process" whatever the case type or status code is.
	 */
	static String  caseCondFlg = "INTM";

	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		logger.info("###start of the read method####");
		// Trimming keeps surrounding spaces out of the SQL bind value and the entity ID.
		inputCaseId = this.getInputHeader()
				.getString(STRUCTURE.HEADER.CASE_ID).trim();
		logger.info("###input is ####" + inputCaseId);

		// An empty result means no status row was found; since every check then fails, nothing is
		// put for that case.
		String outputCaseStatusFlg = getcaseStatus(inputCaseId.trim());
		logger.info("###opuput is ####" + outputCaseStatusFlg);
		
 
		// Loads the same case to read its current status code and type.
		ToDoCase_Id caseEntityId = new ToDoCase_Id(inputCaseId);
		ToDoCase caseEntity = caseEntityId.getEntity();

		String caseStatus = caseEntity.getCaseStatus().fetchIdStatus().trim();
		// The case type is taken from the status's composite ID, which pairs a case type with a
		// status code.
		String caseType =  caseEntity.getCaseStatus().getId().getCaseTypeId().getIdValue().trim();
										
		
		// Tested before all type-specific checks, so an INTM flag outranks them; for example, a
		// CM-PART case in REGISTER with flag INTM gets "In process".
		if (outputCaseStatusFlg.equalsIgnoreCase(caseCondFlg)) {
			root.put(STRUCTURE.CHAR_FLD1, "In process");
		}
		else if(caseStatus.equalsIgnoreCase("REJECTS") && caseType.equalsIgnoreCase("CM-PART") && outputCaseStatusFlg.equalsIgnoreCase("FINL")){
			root.put(STRUCTURE.CHAR_FLD1, "Rejected");
		} 
		else if(caseStatus.equalsIgnoreCase("REJECT") && caseType.equalsIgnoreCase("CM-PART") && outputCaseStatusFlg.equalsIgnoreCase("FINL")){
			root.put(STRUCTURE.CHAR_FLD1, "Rejected");
		} 
		else if(caseStatus.equalsIgnoreCase("REFERBACK") && caseType.equalsIgnoreCase("CM-PART") && outputCaseStatusFlg.equalsIgnoreCase("FINL")){
			root.put(STRUCTURE.CHAR_FLD1, "Completed");
		} 
		
		else if(caseStatus.equalsIgnoreCase("COMPLET") && caseType.equalsIgnoreCase("CM-PART") && outputCaseStatusFlg.equalsIgnoreCase("FINL")){
			root.put(STRUCTURE.CHAR_FLD1, "Completed");
		} 
		
		else if(caseStatus.equalsIgnoreCase("REGISTER") && caseType.equalsIgnoreCase("CM-PART") && outputCaseStatusFlg.equalsIgnoreCase("INIT")){
			root.put(STRUCTURE.CHAR_FLD1, "Registered");
		} 
		
		//===============BILL COM==============================
		
		else if(caseStatus.equalsIgnoreCase("REJECT") && caseType.equalsIgnoreCase("CM_BILLCOM") && outputCaseStatusFlg.equalsIgnoreCase("FINL")){
			root.put(STRUCTURE.CHAR_FLD1, "Rejected");
		} 
		else if(caseStatus.equalsIgnoreCase("COMPLETE") && caseType.equalsIgnoreCase("CM_BILLCOM") && outputCaseStatusFlg.equalsIgnoreCase("FINL")){
			root.put(STRUCTURE.CHAR_FLD1, "Completed");
		} 
		
		else if(caseStatus.equalsIgnoreCase("EXPIRED") && caseType.equalsIgnoreCase("CM_BILLCOM") && outputCaseStatusFlg.equalsIgnoreCase("FINL")){
			root.put(STRUCTURE.CHAR_FLD1, "Expired");
		} 
		
		else if(caseStatus.equalsIgnoreCase("REGISTER") && caseType.equalsIgnoreCase("CM_BILLCOM") && outputCaseStatusFlg.equalsIgnoreCase("INIT")){
			root.put(STRUCTURE.CHAR_FLD1, "Registered");
		}
		//============================================================End of BILL COM==========================================================================
		//=====================PDCO=============
		else if(caseStatus.equalsIgnoreCase("PDCOBIN") && caseType.equalsIgnoreCase("CR_PDCO") && outputCaseStatusFlg.equalsIgnoreCase("FINL")){
			root.put(STRUCTURE.CHAR_FLD1, "Completed");
		} 
		
		else if(caseStatus.equalsIgnoreCase("PDCOBIN") && caseType.equalsIgnoreCase("CR_PDCO") && outputCaseStatusFlg.equalsIgnoreCase("FINL")){
			root.put(STRUCTURE.CHAR_FLD1, "Completed");
		} 
		
		else if(caseStatus.equalsIgnoreCase("REJECT") && caseType.equalsIgnoreCase("CR_PDCO") && outputCaseStatusFlg.equalsIgnoreCase("FINL")){
			root.put(STRUCTURE.CHAR_FLD1, "Rejected");
		} 
		
		else if(caseStatus.equalsIgnoreCase("COMPLETE") && caseType.equalsIgnoreCase("CR_PDCO") && outputCaseStatusFlg.equalsIgnoreCase("FINL")){
			root.put(STRUCTURE.CHAR_FLD1, "Completed");
		} 
		else if(caseStatus.equalsIgnoreCase("REGISTER") && caseType.equalsIgnoreCase("CR_PDCO") && outputCaseStatusFlg.equalsIgnoreCase("INIT")){
			root.put(STRUCTURE.CHAR_FLD1, "Registered");
		}
		else if(caseStatus.equalsIgnoreCase("CSE_REJ") && caseType.equalsIgnoreCase("MTR_CMPLNT") && outputCaseStatusFlg.equalsIgnoreCase("FINL")){
			root.put(STRUCTURE.CHAR_FLD1, "Rejected");
		}
		else if(caseStatus.equalsIgnoreCase("CLOSE") && caseType.equalsIgnoreCase("MTR_CMPLNT") && outputCaseStatusFlg.equalsIgnoreCase("FINL")){
			root.put(STRUCTURE.CHAR_FLD1, "Completed");
		}
		else if(caseStatus.equalsIgnoreCase("FINAL_CLOSE") && caseType.equalsIgnoreCase("MTR_CMPLNT") && outputCaseStatusFlg.equalsIgnoreCase("FINL")){
			root.put(STRUCTURE.CHAR_FLD1, "Completed");
		}
		else if(caseStatus.equalsIgnoreCase("REJECT") && caseType.equalsIgnoreCase("MTR_CMPLNT") && outputCaseStatusFlg.equalsIgnoreCase("FINL")){
			root.put(STRUCTURE.CHAR_FLD1, "Rejected");
		}
		
		else if(caseStatus.equalsIgnoreCase("REGISTER") && caseType.equalsIgnoreCase("MTR_CMPLNT") && outputCaseStatusFlg.equalsIgnoreCase("INIT")){
			root.put(STRUCTURE.CHAR_FLD1, "Registered");
		}
		else if(caseStatus.equalsIgnoreCase("CLOSED") && caseType.equalsIgnoreCase("REF-SECURITY") && outputCaseStatusFlg.equalsIgnoreCase("FINL")){
			root.put(STRUCTURE.CHAR_FLD1, "Completed");
		}
		else if(caseStatus.equalsIgnoreCase("REJECT") && caseType.equalsIgnoreCase("REF-SECURITY") && outputCaseStatusFlg.equalsIgnoreCase("FINL")){
			root.put(STRUCTURE.CHAR_FLD1, "Rejected");
		}
		else if(caseStatus.equalsIgnoreCase("INITIATE") && caseType.equalsIgnoreCase("REF-SECURITY") && outputCaseStatusFlg.equalsIgnoreCase("INIT")){
			root.put(STRUCTURE.CHAR_FLD1, "Registered");
		}
		
		// If no check matched, this call leaves CHAR_FLD1 untouched.
		return root;
	}
	/**
	 * Returns STATUS_COND_FLG of the case's current status, or an empty string when the query
	 * yields no row.
	 */
	private String getcaseStatus(String caseId) {
		logger.info("######Inside of get case Status fuction######");
		
		    String caseStatusFlg = "";
		    PreparedStatement preparedStatement = null;

		  
		    // The join matches both CASE_TYPE_CD and CASE_STATUS_CD, so the status row chosen
		    // belongs to this case's type as well as its code.
		    preparedStatement = createPreparedStatement(" SELECT ST.STATUS_COND_FLG CASESTS FROM CISADM.CI_CASE_STATUS ST, CI_CASE CS  WHERE CS.CASE_TYPE_CD=ST.CASE_TYPE_CD  AND CS.CASE_STATUS_CD=ST.CASE_STATUS_CD  AND CS.CASE_ID =:caseId");
		    // The ID is bound as a named parameter instead of being joined into the SQL text.
		    preparedStatement.bindString("caseId", caseId, "CASE_ID");
		    // Only the first row is read.
		    SQLResultRow sqlRow = preparedStatement.firstRow();
		// When no row matches, caseStatusFlg keeps its empty default.
		if(notNull(sqlRow)){
			caseStatusFlg = sqlRow.getString("CASESTS");
			logger.info("***********case caseStatus is **********" + caseStatusFlg);
		}
		return caseStatusFlg;	
	}
}
