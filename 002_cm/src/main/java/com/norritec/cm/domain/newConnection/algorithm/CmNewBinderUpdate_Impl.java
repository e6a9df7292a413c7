/*
 * Handles a case entering a status by moving the case's account and service point onto the binder
 * named in the case's CM_PBND characteristic. setCase must be called before invoke, because invoke
 * reads the stored case. invoke checks the binder's newest status, then looks up the meter read
 * cycle and route, the service point and the binder detail. It creates the derived access group
 * through addAccessGroup when that group is absent. It then rewrites the account's LEGBIND and
 * LEGGRP characteristics, bill cycle and access group; a binder status other than BLCM or CHECK
 * only logs and adds an error, with no updates.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

/**
 * @AlgorithmComponent()
 */
public class CmNewBinderUpdate_Impl extends CmNewBinderUpdate_Gen implements EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmNewBinderUpdate_Impl.class);
	/**
	 * Case supplied by setCase; invoke reads its characteristics, account and premise from it, so
	 * it must be set first.
	 */
	ToDoCase toDoCase;
	/**
	 * Reassigned in addAccessGroup for each data access role code it checks.
	 */
	DataAccessRole_Id accessRole_Id = null;
	/**
	 * Shared statement slot that invoke reassigns for each query and update in turn.
	 */
	PreparedStatement prepaidStatement;
	PreparedStatement prepStmt;
	CharacteristicType_Id caseCharId;
	CaseCharacteristic caseChar;
	String characteristicType;
	 
	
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
		this.toDoCase = toDoCase;		 
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {
		
	}

	@Override
	public void invoke() {
			CaseCharacteristic caseChar = null;
			  String mrCycCd = null; 
			  String mrRteCd = null;
			  String caseValue = null;
			  // Starts as CHECK so that a binder with no row in cm_chk_pradt is still processed.
			  String binderStatus="CHECK";
			  String discom = null;
			  String div = null;
			  String subDiv = null;
			  String zoneName = null;
			  String sdoSpId = null;
			  
			    toDoCase.getId().getIdValue();
				ToDoCaseCharacteristics casechar = toDoCase.getCharacteristics();
				Iterator caseItr = casechar.iterator();
				
				// the binder (bill cycle) is taken from the CM_PBND case characteristic
				while(caseItr.hasNext())
				{
					// Every characteristic is scanned; if several carry CM_PBND, the last one read
					// supplies the binder code.
					caseChar = (CaseCharacteristic) caseItr.next();
					 
					 CharacteristicType_Id caseCharId = caseChar.getDTO().getId().getCharacteristicType().getId();
					 String characteristicType =caseCharId.getIdValue().trim();
					// The type code is trimmed and compared case-insensitively, so a padded or
					// lower-case cm_pbnd also matches.
					if (characteristicType.equalsIgnoreCase("CM_PBND")) { 
					 caseValue = caseChar.getAdhocCharacteristicValue().trim();
					 logger.info("Value of CaseChar"+caseValue);
					}
				}
					
			      prepStmt = null;
			      // Rows are ordered newest BINDER_INIT_DTTM first, so firstRow gives the latest
			      // status recorded for this binder.
			      prepStmt =createPreparedStatement("select BINDER_STATUS   from cm_chk_pradt where bill_cyc_cd=:binder order by BINDER_INIT_DTTM DESC ");
				   prepStmt.bindString("binder",caseValue.trim(),"bill_cyc_cd");
				   if(prepStmt.firstRow()!=null){
					   binderStatus =prepStmt.firstRow().getString("BINDER_STATUS"); 
				   }
			   // Only BLCM or CHECK, in any letter case, lets the reassignment go ahead; CHECK
			   // also covers the case where no status row exists.
			   if((binderStatus.equalsIgnoreCase("BLCM"))|| binderStatus.equalsIgnoreCase("CHECK") ){
				   
				   prepaidStatement = null;	
					StringBuilder query = new StringBuilder(
								""); 
				

					// Joins the binder's meter read cycles to their routes; the query has no ORDER
					// BY, so when several pairs exist, which cycle and route firstRow returns is
					// not fixed.
					query.append("select ci.MR_CYC_CD ,mr.MR_RTE_CD from CI_MR_CYC ci , CI_MR_RTE mr where "
							+ "ci.bill_cyc_cd=:billCycCd" +" and ci.MR_CYC_CD =mr.MR_CYC_CD");

					prepaidStatement = createPreparedStatement(query.toString());
					prepaidStatement.bindString("billCycCd", caseValue, "BILL_CYC_CD");
						mrCycCd = prepaidStatement.firstRow().getString("MR_CYC_CD"); 
						mrRteCd = prepaidStatement.firstRow().getString("MR_RTE_CD"); 
					 
					// The account id is read once here and reused by the three account updates
					// below.
					String acctId= toDoCase.getAccountId().getIdValue();
					
					prepaidStatement=null;
					new StringBuilder().append(toDoCase.getPremiseId()).toString(); 
					// Only the first service point returned for the premise is updated.
					prepaidStatement =createPreparedStatement("select sp_id from ci_sp where  prem_id=:premid");
					prepaidStatement.bindId("premid",(StringId) toDoCase.getPremiseId() );
				    String spId =prepaidStatement.firstRow().getString("SP_ID"); 
					
					    prepaidStatement=null;
						// Moves that service point onto the binder's meter read cycle and route.
						prepaidStatement = createPreparedStatement(
							"update ci_sp set MR_CYC_CD=:mrcyccd , MR_RTE_CD=:mrrtecd where SP_ID=:spid");
						prepaidStatement.bindId("spid", new ServicePoint_Id(spId.trim()));
						prepaidStatement.bindString("mrcyccd", mrCycCd.trim(), "MR_CYC_CD");
						prepaidStatement.bindString("mrrtecd",mrRteCd.trim(), "MR_RTE_CD");
						prepaidStatement.executeUpdate(); 
						
						prepaidStatement=null;
						// Builds the access group code from five characters of SDO_ID starting at
						// position 4, then GRP_CD, then BILL_CYC_CD; for example, SDO_ID
						// XYZ1234567, GRP_CD G1 and bill cycle B7 give 12345G1B7.
						prepaidStatement = createPreparedStatement(
								"SELECT (SUBSTR(SDO_ID,4,5)||GRP_CD||BILL_CYC_CD) AS ACCESS_GRP ,BINDER_DESC2,GRP_CD  FROM CM_BINDER_DETAIL WHERE BILL_CYC_CD=:bill");
							prepaidStatement.bindId("bill", new BillCycle_Id(caseValue));  
						String sdoId = prepaidStatement.firstRow().getString("ACCESS_GRP"); 
						String groupId = prepaidStatement.firstRow().getString("GRP_CD"); 
						String binderAcess = prepaidStatement.firstRow().getString("BINDER_DESC2"); 
						AccessGroup_Id accessGroup_Id = new AccessGroup_Id(sdoId);
						// create the access group when it does not exist yet
						if(isNull(accessGroup_Id.getEntity())){ 
							// With code 12345G1B7 the description is
							// DIV:1234-SDO:12345-BOOK_NO:12345G1B7; the first four characters
							// serve as the division role code and the first five as the
							// sub-division role code.
							String langDiscrp="DIV:"+sdoId.substring(0,4)+"-SDO:"+sdoId.substring(0,5)+"-BOOK_NO:"+sdoId;
							div = sdoId.substring(0,4);
							subDiv = sdoId.substring(0,5);
							// The discom role code comes from the division id on the account
							// entity.
							discom = toDoCase.getAccountId().getEntity().getDivisionId().getIdValue().trim();

							prepaidStatement=null;
							// Slices SDO_SP_ID the same way as SDO_ID above, so the zone row is
							// matched on the five-character sub-division code.
							prepaidStatement = createPreparedStatement(
									"SELECT ZONE_NAME FROM HR_ADMIN_HIR WHERE (SUBSTR(SDO_SP_ID,4,5))=:sdoSpId");
								prepaidStatement.bindString("sdoSpId", subDiv, "SDO_SP_ID");  
							zoneName = prepaidStatement.firstRow().getString("ZONE_NAME"); 
							
							// Runs only when the group is new, so an existing group keeps its
							// current role links untouched.
							addAccessGroup(sdoId,langDiscrp, div, subDiv,discom, zoneName);
						}
						
						prepaidStatement=null;
						// LEGBIND receives the binder's BINDER_DESC2 and LEGGRP its GRP_CD; these
						// are updates only, so an account without those characteristic rows is
						// left unchanged by them.
						prepaidStatement = createPreparedStatement(
							"UPDATE CI_ACCT_CHAR SET CHAR_VAL=:binddesc WHERE acct_Id=:acctId and char_type_cd ='LEGBIND'");
						prepaidStatement.bindId("acctId", new Account_Id(acctId));
						prepaidStatement.bindString("binddesc", binderAcess, "CHAR_VAL");
					    prepaidStatement.executeUpdate(); 
					    
					    prepaidStatement=null;
						prepaidStatement = createPreparedStatement(
							"UPDATE CI_ACCT_CHAR SET CHAR_VAL=:grpdesc WHERE acct_Id=:acctId and char_type_cd ='LEGGRP'");
						prepaidStatement.bindId("acctId", new Account_Id(acctId));
						prepaidStatement.bindString("grpdesc", groupId, "CHAR_VAL");
					    prepaidStatement.executeUpdate(); 
						
					    prepaidStatement=null;
						// Runs after any access group creation, so when the group was missing it
						// has already been inserted before the account is pointed at it.
						prepaidStatement = createPreparedStatement(
							"UPDATE CI_ACCT SET bill_cyc_cd=:billcyccd , Access_grp_cd=:acess WHERE ACCT_ID =:acctId");
						prepaidStatement.bindId("billcyccd", new BillCycle_Id(caseValue));
						prepaidStatement.bindId("acctId", new Account_Id(acctId));
						prepaidStatement.bindString("acess", sdoId, "Access_grp_cd");
					    prepaidStatement.executeUpdate(); 
					
			   }else
			   { 
				   logger.info("Binder is not in BLCM STATUS");  
				   // No tables are updated on this path; only the error is added.
				   addError(MessageRepository.checkBinderStatus()); 
			   }
 
	}
	
	/**
	 * Inserts the access group, its ENG description and its HSYS role link, then links up to four
	 * more data access roles (division, sub-division, discom, zone). Each role is linked only if
	 * it exists; a missing role adds an error instead of a link, and the later roles are still
	 * tried.
	 */
	private  void addAccessGroup(String sdoId,String langDiscrp,String div,String subDiv,String discom,String zoneName) { 
		logger.info("*** addAccessGroup("+sdoId+","+langDiscrp+","+div+","+subDiv+","+discom+","+zoneName+")");
		String sqlQuery = "Insert into CI_ACC_GRP (ACCESS_GRP_CD,VERSION) values (:groupCd,101)";
		PreparedStatement PreparedStatement = createPreparedStatement(sqlQuery);
		PreparedStatement.bindString("groupCd", sdoId.trim(),"ACCESS_GRP_CD");
		PreparedStatement.execute();
		logger.info("*** Populated in CI_ACC_GRP ***"); 
		
		sqlQuery = null;
		PreparedStatement = null;
		// The description is stored under language code ENG only.
		sqlQuery = "Insert into CI_ACC_GRP_L (ACCESS_GRP_CD,LANGUAGE_CD,DESCR,VERSION) values (:groupCd,'ENG',:discrp,101)";
		PreparedStatement = createPreparedStatement(sqlQuery);
		PreparedStatement.bindString("groupCd", sdoId.trim(),"ACCESS_GRP_CD");
		PreparedStatement.bindString("discrp", langDiscrp.trim(),"DESCR");
		PreparedStatement.execute();
		logger.info("*** Populated in CI_ACC_GRP_L ***"); 
		
		sqlQuery = null;
		PreparedStatement = null;
		// The HSYS link is inserted with no existence check, unlike the four roles that follow.
		sqlQuery = "Insert into CI_ACC_GRP_DAR (ACCESS_GRP_CD,DAR_CD,VERSION) values (:groupCd,'HSYS',101)";
		PreparedStatement = createPreparedStatement(sqlQuery);
		PreparedStatement.bindString("groupCd", sdoId.trim(),"ACCESS_GRP_CD");
		PreparedStatement.execute();
		logger.info("*** Populated with HSYS in CI_ACC_GRP_DAR ***");
		
		accessRole_Id = null; 
		// The division role is looked up by its trimmed code first, so a link row is inserted only
		// for a role that exists.
		accessRole_Id = new DataAccessRole_Id(div.trim()); 
		if (notNull(accessRole_Id.getEntity())) {
			sqlQuery = null;
			PreparedStatement = null;
			sqlQuery = "Insert into CI_ACC_GRP_DAR (ACCESS_GRP_CD,DAR_CD,VERSION) values (:groupCd,:div,101)";
			PreparedStatement = createPreparedStatement(sqlQuery);
			PreparedStatement.bindString("groupCd", sdoId.trim(),"ACCESS_GRP_CD");
			PreparedStatement.bindString("div", div.trim(),"DAR_CD");
			PreparedStatement.execute();
			logger.info("*** Populated with Division in CI_ACC_GRP_DAR ***");
		} else {
			addError(MessageRepository.customMessage("Data access role for DIV : ", div.trim(),
					" is not existing.", "", ""));
		}
		
		accessRole_Id = null; 
		// The sub-division role gets the same existence check before its link is inserted.
		accessRole_Id = new DataAccessRole_Id(subDiv.trim());
		if (notNull(accessRole_Id.getEntity())) {
			sqlQuery = null;
			PreparedStatement = null;
			sqlQuery = "Insert into CI_ACC_GRP_DAR (ACCESS_GRP_CD,DAR_CD,VERSION) values (:groupCd,:subDiv,101)";
			PreparedStatement = createPreparedStatement(sqlQuery);
			PreparedStatement.bindString("groupCd", sdoId.trim(),"ACCESS_GRP_CD");
			PreparedStatement.bindString("subDiv", subDiv.trim(),"DAR_CD");
			PreparedStatement.execute();
			logger.info("*** Populated with Sub Division in CI_ACC_GRP_DAR ***");
		} else {
			addError(MessageRepository.customMessage("Data access role for SUB DIV : ", subDiv.trim(),
					" is not existing.", "", ""));
		}
			
			// The discom code from the account's division is checked the same way before it is
			// linked.
			accessRole_Id = new DataAccessRole_Id(discom.trim()); 
			if (notNull(accessRole_Id.getEntity())) {
				sqlQuery = null;
				PreparedStatement = null;
				sqlQuery = "Insert into CI_ACC_GRP_DAR (ACCESS_GRP_CD,DAR_CD,VERSION) values (:groupCd,:discom,101)";
				PreparedStatement = createPreparedStatement(sqlQuery);
				PreparedStatement.bindString("groupCd", sdoId.trim(),"ACCESS_GRP_CD");
				PreparedStatement.bindString("discom", discom.trim(),"DAR_CD");
				PreparedStatement.execute();
				logger.info("*** Populated with Discome in CI_ACC_GRP_DAR ***");
			} else {
				addError(MessageRepository.customMessage("Data access role for DISCOM : ", discom.trim(),
						" is not existing.", "", ""));
			}
			 

			// The zone role is checked last; its name comes from HR_ADMIN_HIR and is trimmed
			// before both the lookup and the insert.
			accessRole_Id = new DataAccessRole_Id(zoneName.trim()); 
			if (notNull(accessRole_Id.getEntity())) {
				sqlQuery = null;
				PreparedStatement = null;
				sqlQuery = "Insert into CI_ACC_GRP_DAR (ACCESS_GRP_CD,DAR_CD,VERSION) values (:groupCd,:zoneName,101)";
				PreparedStatement = createPreparedStatement(sqlQuery);
				PreparedStatement.bindString("groupCd", sdoId.trim(), "ACCESS_GRP_CD");
				PreparedStatement.bindString("zoneName", zoneName.trim(), "DAR_CD");
				PreparedStatement.execute();
				logger.info("*** Populated with Zone_Name in CI_ACC_GRP_DAR ***");
			} else {
				addError(MessageRepository.customMessage("Data access role for ZONE_NAME : ", zoneName.trim(),
						" is not existing.", "", ""));
			}
		}
	}
