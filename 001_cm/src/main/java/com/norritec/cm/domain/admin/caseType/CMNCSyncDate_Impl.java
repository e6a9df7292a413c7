/*
 * Exit status algorithm that moves a utility service agreement's dates to the date of its starting
 * meter read. invoke picks the account's first service agreement whose service type is "E" and
 * whose special role is blank. It then takes a service point of the case's premise and passes both
 * to setSASPDate through the fields utilitySA and sp. setSASPDate finds the SA/SP link and its
 * start read, then updates the SA start date, the SP install date and the link's start date time.
 * updatedDateForOldCase then moves the effective dates of related rows. setCase must run before
 * invoke, and each method brackets its work with startChanges and saveChanges.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

/**
 * Exit status algorithm. If the start meter read date differs from the SA start date, the SA start date,
 * SP install date and related effective dates are changed to the meter read date; for the old case types
 * this is always done.
 */	

public class CMNCSyncDate_Impl extends CMNCSyncDate_Gen implements  ExitStatusAlgorithmSpot {
	
	/**
	 * Set by invoke to the last service point the premise query returns, then read by setSASPDate
	 * and updatedDateForOldCase as the SP whose install date and characteristic dates change.
	 */
	ServicePoint sp;
	ServiceAgreement serviceAgreement;
	/**
	 * Holds the first matching service agreement found by invoke; while it is null, setSASPDate is
	 * not called and no date changes.
	 */
	ServiceAgreement utilitySA;
	Account_Id accountId;
	ToDoCase todoCase;
	Premise_Id premiseID;
	PreparedStatement selectStatement;
	 ServiceAgreementContractQuantity_Id serAgreConQty = null;
     String mrroute ;
     String rateSch = null;
     String stCode = null;
     String custType = null;
     String charType = null;
     String bookNo = null;
     String seqNo = null;
     String cType = null;
     String loadUnittype = null;
     String contQType = null;
     BigDecimal sroute; 
	Logger logger = LoggerFactory.getLogger(CMNCSyncDate_Impl.class);

	 public CMNCSyncDate_Impl() {
		 
	}
	@Override
	public  void  setCase(ToDoCase toDoCase){
				todoCase = toDoCase;
			}
		@Override
			public  void  setNextCaseStatus(CaseStatus caseStatus){	
			}
	@Override
	public void invoke() {
		// Opens the change set that saveChanges closes at the end of invoke; the helper methods
		// open their own nested sets inside it.
		startChanges();
		logger.info(">>>>>>>>>>>> Invoked calling  >>>>>>>>>>>>>>>>>>");
		accountId = todoCase.getAccountId();
		logger.info(new StringBuilder(">>>>>>>>>>>> Account ID is >>>>>>>>>>>>>>>>>>").append(accountId.getIdValue().trim()).toString());
		premiseID = todoCase.getPremiseId();
		logger.info(new StringBuilder(">>>>>>>>>>>> premiseID is >>>>>>>>>>>>>>>>>>").append(premiseID == null ? "" : premiseID.getIdValue().trim()).toString());
		// Get utility service agreement for the account.
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		// Binds the account entity fetched from the case, so the query returns every service
		// agreement of that account.
		saQuery.bindEntity("accountID", todoCase.fetchAccount().getId().getEntity());
		Iterator saIterator = saQuery.list().iterator();
		while(saIterator.hasNext()){
			serviceAgreement = (ServiceAgreement) saIterator.next();
			// The service type id is trimmed and compared to "E" ignoring case, and the special
			// role must be blank; the break makes the first match win, so later matching
			// agreements are ignored.
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") && serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue() ){
				utilitySA = serviceAgreement;
				logger.info(new StringBuilder(">>>>>>>>>>>> utilitySA is >>>>>>>>>>>>>>>>>>").append(utilitySA.getId().getIdValue().trim()).toString());
				 break;
			}  
		}
		  
			// Each pass overwrites sp, so sp ends as the last row in query order; when the premise
			// has several service points, only that one gets its dates changed.
			if (premiseID != null) {
				Query spQuery = createQuery("from ServicePoint sp where sp.premise=:PremiseID"); 
				spQuery.bindEntity("PremiseID", todoCase.fetchPremise().getId().getEntity());
					Iterator spIterator = spQuery.list().iterator();
					while(spIterator.hasNext()){
						sp = (ServicePoint) spIterator.next();	
					}
			}
			else {
				// Without a premise on the case, the premise-required message is reported through
				// addError.
				addError((MessageRepository.premiseRequired()));
			}
				if (utilitySA != null) {
					setSASPDate();
				}
				saveChanges();
			    logger.info(">>>>>>>>>>>> EXist from  changes  >>>>>>>>>>>>>>>>>>");
	}
	private void setSASPDate() {
		startChanges();
		// Joins the SA/SP link to the meter read named by its start meter read id, limited to this
		// SP and SA; firstRow keeps only the first match.
		Query saspDetail = createQuery("from ServiceAgreementServicePoint sap, MeterRead mr where sap.startMeterReadId = mr.id and sap.servicePoint=:spId and sap.serviceAgreement=:saId ");
		saspDetail.bindId("spId", sp.getId());
		saspDetail.bindId("saId", utilitySA.getId());
		saspDetail.addResult("meterReadDate", "mr.readDateTime");
		saspDetail.addResult("saspId", "sap.id");
		QueryResultRow qryResult = (QueryResultRow) saspDetail.firstRow();
		// When no link with a start read exists, the open change set is saved and nothing is
		// updated.
		if (qryResult == null) {
			saveChanges();
			return;
		}
		DateTime startReaddDate = (DateTime) qryResult.get("meterReadDate");
		logger.info(new StringBuilder(">>>>>>>>>>>> startReaddDate  >>>>>>>>>>>>>>>>>>").append(startReaddDate.toString()).toString());
		ServiceAgreementServicePoint_Id svspId = (ServiceAgreementServicePoint_Id) qryResult.get("saspId");
		logger.info(new StringBuilder(">>>>>>>>>>>> svspId  >>>>>>>>>>>>>>>>>>").append(svspId.getIdValue().trim()).toString());
		// The case type id is trimmed and compared, ignoring case, to five listed codes; for these
		// the dates are rewritten even if they already match the read date.
		if(todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("MV_OLD_CASE") || todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("DV_OLD_CASE")||todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("PV_OLD_CASE") ||todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("PU_OLD_CASE") ||todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("CM_OLD_TEMP")){
			 PreparedStatement saUpdateStatement = null;
			 // ci_sa and ci_sp are changed by direct SQL and receive only the date part of the
			 // read.
			 saUpdateStatement = createPreparedStatement("update ci_sa set start_dt =:effdate where sa_id =:saId");
			 saUpdateStatement.bindDate("effdate", startReaddDate.getDate());
			 saUpdateStatement.bindId("saId", utilitySA.getId());
			 saUpdateStatement.executeUpdate(); 
			 logger.info("ci_sa update completed");
			 PreparedStatement spUpdateStatement = null;
			 spUpdateStatement = createPreparedStatement("update ci_sp set install_dt =:effdate where sp_id =:spId");
			 spUpdateStatement.bindDate("effdate", startReaddDate.getDate());
			 spUpdateStatement.bindId("spId", sp.getId());
			 spUpdateStatement.executeUpdate(); 
			 logger.info("ci_sp update completed");
			 // The SA/SP link's start date time goes through its DTO and receives the full read
			 // DateTime, time included.
			 ServiceAgreementServicePoint_DTO saspDTO = svspId.getEntity().getDTO();
			 saspDTO.setStartDateTime(startReaddDate);
			 svspId.getEntity().setDTO(saspDTO);
			 logger.info("***************************Updated SA / SP Installation Date*************");
			 updatedDateForOldCase(startReaddDate);
		}		
		 else {
			 // For other case types, updates happen only when the SA start date differs from the
			 // read date. For example, an SA starting one day before its read gets every date
			 // moved to the read date, while equal dates write nothing.
			 if(utilitySA.getStartDate().compareTo(startReaddDate.getDate())!=0){
				 PreparedStatement saUpdateStatement = null;
				 saUpdateStatement = createPreparedStatement("update ci_sa set start_dt =:effdate where sa_id =:saId");
				 saUpdateStatement.bindDate("effdate", startReaddDate.getDate());
				 saUpdateStatement.bindId("saId", utilitySA.getId());
				 saUpdateStatement.executeUpdate(); 
				 logger.info("ci_sa update completed");
				 PreparedStatement spUpdateStatement = null;
				 spUpdateStatement = createPreparedStatement("update ci_sp set install_dt =:effdate where sp_id =:spId");
				 spUpdateStatement.bindDate("effdate", startReaddDate.getDate());
				 spUpdateStatement.bindId("spId", sp.getId());
				 spUpdateStatement.executeUpdate(); 
				 logger.info("ci_sp update completed");
				 ServiceAgreementServicePoint_DTO saspDTO = svspId.getEntity().getDTO();
				 saspDTO.setStartDateTime(startReaddDate);
				 svspId.getEntity().setDTO(saspDTO); 
				 updatedDateForOldCase(startReaddDate);
			 }			 
		}
		saveChanges();
	}
	private void updatedDateForOldCase(DateTime startReaddDate) {
		// Called from both branches of setSASPDate after the SA and SP rows change, so utilitySA
		// and sp are already set.
		startChanges();
		 PreparedStatement saCharStatement = null;
		 // Every characteristic of the SA except type SAACT-DT gets the read date as its effective
		 // date.
		 saCharStatement = createPreparedStatement("update ci_sa_char set effdt =:effdate where sa_id =:saId AND CHAR_TYPE_CD <> 'SAACT-DT'");
		 saCharStatement.bindDate("effdate", startReaddDate.getDate());
		 saCharStatement.bindId("saId", utilitySA.getId());
		 saCharStatement.executeUpdate(); 
		 logger.info("ci_sa_char update completed");
		 PreparedStatement saContQtyStatement = null;
		 // Every contract quantity row of the SA is moved to the read date.
		 saContQtyStatement = createPreparedStatement("update ci_sa_cont_qty set effdt =:effdate where sa_id =:saId ");
		 saContQtyStatement.bindDate("effdate", startReaddDate.getDate());
		 saContQtyStatement.bindId("saId", utilitySA.getId());
		 saContQtyStatement.executeUpdate(); 
		 logger.info("ci_sa_cont_qty update completed");
		 PreparedStatement spCharStatement = null;
		 // Every characteristic of the SP except type UPDDTTM gets the read date as its effective
		 // date.
		 spCharStatement = createPreparedStatement("update ci_sp_char set effdt =:effdate where sp_id =:spId AND CHAR_TYPE_CD <> 'UPDDTTM'");
		 spCharStatement.bindDate("effdate", startReaddDate.getDate());
		 spCharStatement.bindId("spId", sp.getId());
		 spCharStatement.executeUpdate();
		 logger.info("ci_sp_char update completed");
		 PreparedStatement saRsHistStatement = null;
		 // Every ci_sa_rs_hist row of the SA is moved to the read date.
		 saRsHistStatement = createPreparedStatement("update ci_sa_rs_hist set effdt =:effdate where sa_id =:saId");
		 saRsHistStatement.bindDate("effdate", startReaddDate.getDate());
		 saRsHistStatement.bindId("saId", utilitySA.getId());
		 saRsHistStatement.executeUpdate();
		 logger.info("ci_sa_rs_hist update completed");
		 saveChanges();
	}
}
