/*
 * Updates one row of the cisadm.cm_nc_mob_stg staging table, keyed by the application ID from the
 * request header. The CM_CONDITION_FLG header picks which columns are set: status, WSS status,
 * account, case, enrolment, or a combined set. The service builds the UPDATE text for that choice,
 * binds only the values it uses plus the application ID, and runs it. It returns "PASS" in
 * DEFAULT_FOR_FLG when exactly one row changed, and "FAIL" otherwise, adding the exception message
 * in ERROR_MSG when the update throws.
 */
package com.norritec.cm.domain.newConnection.BusniessSerivce;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.order.entity.Order_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmPopNcMobStg extends CmPopNcMobStg_Gen {
	DataElement root = new DataElement();
	public static Logger logger = LoggerFactory.getLogger(CmPopNcMobStg.class);

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		// Every header value is trimmed before the try block, so each one must be present even
		// when the chosen condition does not use it.
		Account_Id accountId = new Account_Id(getInputHeader().get(CmPopNcMobStg_Gen.STRUCTURE.HEADER.ACCT_ID).trim());
		ToDoCase_Id caseId = new ToDoCase_Id(getInputHeader().get(CmPopNcMobStg_Gen.STRUCTURE.HEADER.CASE_ID).trim());
		Order_Id orderId = new Order_Id(getInputHeader().get(CmPopNcMobStg_Gen.STRUCTURE.HEADER.ENRL_ID).trim());
		String appId = getInputHeader().get(CmPopNcMobStg_Gen.STRUCTURE.HEADER.APP_ID).trim();
		String condition = getInputHeader().get(CmPopNcMobStg_Gen.STRUCTURE.HEADER.CM_CONDITION_FLG).trim();
		String status = getInputHeader().get(CmPopNcMobStg_Gen.STRUCTURE.HEADER.STATUS1).trim();
		String wssStatus = getInputHeader().get(CmPopNcMobStg_Gen.STRUCTURE.HEADER.WSS_STATUS).trim();
		PreparedStatement preparedStatement = null;
		
		try {
			// Column values are bound as named parameters rather than concatenated; only the fixed
			// SET clause text varies by branch.
			StringBuilder sql = new StringBuilder("update cisadm.cm_nc_mob_stg set ");
			
			// The condition flag selects which columns of the staging row are updated
			if(condition.equalsIgnoreCase("UPDATESTAT")) {
				sql.append("status =:status where app_id = :appId");
				preparedStatement = createPreparedStatement(sql.toString());
				preparedStatement.bindString("status", status, "STATUS1");
			}else if(condition.equalsIgnoreCase("UPDATEACESW")) {
				// The only branch that sets several columns at once: account, case, enrolment,
				// status and WSS status in a single update.
				sql.append("acct_id =:acctId, case_id = :caseId, enrl_id = :enrlId, status =:status, wss_status =:wssStatus where app_id = :appId");
				preparedStatement = createPreparedStatement(sql.toString());
				preparedStatement.bindString("wssStatus", wssStatus, "WSS_STATUS");
				preparedStatement.bindId("acctId", (StringId) accountId);
				preparedStatement.bindId("caseId", (StringId) caseId);
				preparedStatement.bindId("enrlId", (StringId) orderId);
				preparedStatement.bindString("status", status, "STATUS1");
			}else if(condition.equalsIgnoreCase("UPDATEWSS_STAT")) {
				sql.append("wss_status =:wssStatus where app_id = :appId");
				preparedStatement = createPreparedStatement(sql.toString());
				preparedStatement.bindString("wssStatus", wssStatus, "WSS_STATUS");
			}else if(condition.equalsIgnoreCase("UPDATEACCT")) {
				sql.append("acct_id =:acctId where app_id = :appId");
				preparedStatement = createPreparedStatement(sql.toString());
				preparedStatement.bindId("acctId", (StringId) accountId);
			}else if(condition.equalsIgnoreCase("UPDATECASE")){
				sql.append("case_id = :caseId where app_id = :appId");
				preparedStatement = createPreparedStatement(sql.toString());
				preparedStatement.bindId("caseId", (StringId) caseId);
			}else if(condition.equalsIgnoreCase("UPDATEENRL")) {
				sql.append("enrl_id = :enrlId where app_id = :appId");
				preparedStatement = createPreparedStatement(sql.toString());
				preparedStatement.bindId("enrlId", (StringId) orderId);
			}
			// Bound after the branch because every SQL variant ends with "where app_id = :appId".
			// If the flag matches no branch, preparedStatement is still null here, so this call
			// throws and the catch reports "FAIL".
			preparedStatement.bindString("appId", appId, "APP_ID");
			logger.info(preparedStatement+"");
			int updated = preparedStatement.executeUpdate();
			
			
			// Exactly one row means success; zero rows, for example an application ID with no
			// staging row, or more than one matching row gives "FAIL".
			if(updated==1) {
				root.put(CmPopNcMobStg_Gen.STRUCTURE.DEFAULT_FOR_FLG, "PASS");
			}else {
				root.put(CmPopNcMobStg_Gen.STRUCTURE.DEFAULT_FOR_FLG, "FAIL");
			}
		}catch(Exception e){
			logger.info("Inside Catch");
			root.put(CmPopNcMobStg_Gen.STRUCTURE.DEFAULT_FOR_FLG, "FAIL");
			root.put(CmPopNcMobStg_Gen.STRUCTURE.ERROR_MSG, e.getMessage());
			e.printStackTrace();
			
		}

		finally {
			// Runs on both the success and failure paths, and the null check covers the case where
			// no statement was created.
			if (preparedStatement != null) {
				preparedStatement.close();
			}
		}
		return root;
	}

}
