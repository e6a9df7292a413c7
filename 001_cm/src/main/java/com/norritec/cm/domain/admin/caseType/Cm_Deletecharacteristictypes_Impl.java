/*
 * Runs when a case enters a status and clears six characteristic types from the case's premise:
 * VILL_COD, VILL_NAM, HABT_COD, HAB_NAME, DISTRICT and CM_DCODE. For each type it first reads the
 * premise's value through CCBUtils, and it issues a SQL delete on ci_prem_char only when that
 * value is non-empty, so types the premise lacks are skipped. The case arrives through setCase,
 * which must run before invoke because invoke reads the premise from it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Case enter-status algorithm that deletes the village, habitation and
 * district characteristics of the case's premise.
 */
public class Cm_Deletecharacteristictypes_Impl extends Cm_Deletecharacteristictypes_Gen
	implements EnterStatusAlgorithmSpot {

	 public static Logger logger = LoggerFactory.getLogger(Cm_Deletecharacteristictypes_Impl.class);
	
	 ToDoCase todocase = null;
	 Account_Id acctId ;
	 Premise_Id premId;
	 /**
	  * Holds only the row count of the most recent delete; each delete overwrites it.
	  */
	 int result;
	 /**
	  * Statement field used by the first two deletes; the later four declare a local of the same
	  * name that hides it.
	  */
	 PreparedStatement preparedStatement;
	 /**
	  * One CCBUtils per instance, shared by every characteristic lookup in invoke.
	  */
	 CCBUtils ccbutil = new CCBUtils();
	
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
		
		// Stored for invoke, which takes no arguments.
		this.todocase = paramToDoCase;
		
	}
	
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
		
	}

	@Override
	public void invoke() {
		
		
		logger.info("start code here********");
		
		// acctId is only logged; the deletes use premId alone.
		acctId = todocase.getAccountId();
		logger.info("account Id---****"+acctId);
		// premId must be non-null, since every lookup below calls premId.getEntity().
		premId = todocase.getPremiseId();
		logger.info("Premide Id is............:"+premId);  
		
		// Lookup before delete: when the premise has no VILL_COD value, isEmptyOrNull is true and
		// the delete is skipped.
		String villagecode=ccbutil.retrievePremiseCharacteristicValues(premId.getEntity(),new CharacteristicType_Id("VILL_COD").getEntity());
		logger.info("premise char val"+villagecode);
		if(!StringUtilities.isEmptyOrNull(villagecode))
		{
		// Removes every VILL_COD row of the premise, since the statement filters only on premise
		// id and type code.
		preparedStatement =createPreparedStatement("Delete from ci_prem_char where prem_id=:premId and CHAR_TYPE_CD='VILL_COD'") ;
		// Binds a new Premise_Id built from the same id value.
		preparedStatement.bindId("premId",new Premise_Id(premId.getIdValue()));
		result = this.preparedStatement.executeUpdate();		
		logger.info("Query Delete Successfull");
		}
		String villagename=ccbutil.retrievePremiseCharacteristicValues(premId.getEntity(),new CharacteristicType_Id("VILL_NAM").getEntity());
		logger.info("premise char val"+villagename);
		if(!StringUtilities.isEmptyOrNull(villagename))
		{
		preparedStatement =createPreparedStatement("Delete from ci_prem_char where prem_id=:premId and CHAR_TYPE_CD='VILL_NAM'") ;
		preparedStatement.bindId("premId",new Premise_Id(premId.getIdValue()));
		result = this.preparedStatement.executeUpdate();		
		logger.info("Query Delete Successfull");
		}
		String habitationcode=ccbutil.retrievePremiseCharacteristicValues(premId.getEntity(),new CharacteristicType_Id("HABT_COD").getEntity());
		logger.info("premise char val"+habitationcode);
		if(!StringUtilities.isEmptyOrNull(habitationcode))
		{
		// The local statement hides the field; this block and the later ones follow the same
		// read-then-delete pattern for their own type.
		PreparedStatement preparedStatement =createPreparedStatement("Delete from ci_prem_char where prem_id=:premId and CHAR_TYPE_CD='HABT_COD'") ;
		preparedStatement.bindId("premId",new Premise_Id(premId.getIdValue()));
		result = preparedStatement.executeUpdate();		
		logger.info("Query Delete Successfull");
		}
		
		String habitationname=ccbutil.retrievePremiseCharacteristicValues(premId.getEntity(),new CharacteristicType_Id("HAB_NAME").getEntity());
		logger.info("premise char val"+habitationname);
		if(!StringUtilities.isEmptyOrNull(habitationname))
		{
		PreparedStatement preparedStatement =createPreparedStatement("Delete from ci_prem_char where prem_id=:premId and CHAR_TYPE_CD='HAB_NAME'") ;
		preparedStatement.bindId("premId",new Premise_Id(premId.getIdValue()));
		result = preparedStatement.executeUpdate();		
		logger.info("Query Delete Successfull");
		}
		
		String districtName=ccbutil.retrievePremiseCharacteristicValues(premId.getEntity(),new CharacteristicType_Id("DISTRICT").getEntity());
		logger.info("premise districtName char val"+districtName);
		if(!StringUtilities.isEmptyOrNull(districtName))
		{
		PreparedStatement preparedStatement =createPreparedStatement("Delete from ci_prem_char where prem_id=:premId and CHAR_TYPE_CD='DISTRICT'") ;
		preparedStatement.bindId("premId",new Premise_Id(premId.getIdValue()));
		result = preparedStatement.executeUpdate();		
		logger.info("Query Delete Successfull");
		}
		
	// Each block checks only its own type, so a missing CM_DCODE value leaves the earlier deletes
	// in place.
	String districtCode=ccbutil.retrievePremiseCharacteristicValues(premId.getEntity(),new CharacteristicType_Id("CM_DCODE").getEntity());
	logger.info("premise CM_DCODE char val"+districtCode);
	if(!StringUtilities.isEmptyOrNull(districtCode))
	{
	PreparedStatement preparedStatement =createPreparedStatement("Delete from ci_prem_char where prem_id=:premId and CHAR_TYPE_CD='CM_DCODE'") ;
	preparedStatement.bindId("premId",new Premise_Id(premId.getIdValue()));
	result = preparedStatement.executeUpdate();		
	logger.info("Query Delete Successfull");
		
	}
	}

}
