package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;

public class CmUpdateInstallConst_Impl
        extends
            CmUpdateInstallConst_Gen
        implements
            EnterStatusAlgorithmSpot


{
    public static Logger logger = LoggerFactory.getLogger(CmUpdateInstallConst_Impl.class);
    
    /**
     * Reused for each of the three reads; the update uses its own statement.
     */
    PreparedStatement preparedStatement;
	ToDoCase toDoCase;
	Premise_Id premiseId;
	
    public String getNextCaseStatus() {
    	return null;
    }
    
    public String getNextTransCondition() {
    	return null;
    }
    public Bool getShouldAutoTransition() {
    	return null;
    }
    public void setCase(ToDoCase todoCase) {
    	toDoCase = todoCase;
    }
    public void setCaseOriginalStatus(CaseStatus caseStatus) {
    }
    public void invoke(){
    	
    premiseId = toDoCase.getPremiseId();
    preparedStatement = createPreparedStatement("select SP_ID from ci_sp where prem_id = :premId and sp_status_flg in ('I') order by install_dt desc ");
    preparedStatement.bindId("premId", premiseId);
    SQLResultRow resultRow = preparedStatement.firstRow();
    String oldPremiseID = resultRow.getString("SP_ID");
    
    preparedStatement = createPreparedStatement("select SP_ID from ci_sp where prem_id = :premId and sp_status_flg in ('R')");
    preparedStatement.bindId("premId", premiseId);
    SQLResultRow resultSqlRow = preparedStatement.firstRow();
    String newPremiseID = resultSqlRow.getString("SP_ID");
    
    logger.info(new StringBuilder("OLD SP ID >>>>>>>>>>").append(oldPremiseID).toString());
    
	logger.info(new StringBuilder("New SP ID >>>>>>>>>>").append(newPremiseID).toString());
    
    preparedStatement = createPreparedStatement("SELECT INSTALL_CONST FROM CI_SP_MTR_HIST where SP_ID = :oldSpId order by removal_dttm desc ");
    preparedStatement.bindString("oldSpId", oldPremiseID, "SP_ID");
    SQLResultRow sqlResult = preparedStatement.firstRow();
    // With no history row, or a null constant, the R service point's history is left unchanged.
    if (sqlResult == null || sqlResult.getString("INSTALL_CONST") == null) {
        return;
    }
    
	// The string is parsed into java.math.BigDecimal so that the decimal value is bound exactly.
	BigDecimal installConst = new BigDecimal(sqlResult.getString("INSTALL_CONST"));
	logger.info(new StringBuilder("installConst >>>>>>>>>>").append(installConst).toString());
	
	// Sets the constant on every meter-history row of the R service point, not only the latest
	// one.
	PreparedStatement preparedStatUpdate = createPreparedStatement("update CI_SP_MTR_HIST set INSTALL_CONST = :installConst where SP_ID = :newSpId");
	preparedStatUpdate.bindBigDecimal("installConst", installConst);
	preparedStatUpdate.bindString("newSpId", newPremiseID, "SP_ID");
	preparedStatUpdate.executeUpdate();
    }
}
