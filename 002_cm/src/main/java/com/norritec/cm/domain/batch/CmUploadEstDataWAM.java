/*
 * Runs a batch job that turns staged estimate rows into adjustments on the account's service
 * agreement. getJobWork picks the staging rows, and each row becomes one work unit for the worker.
 * For type "E" rows the worker creates one adjustment for the staged amount. For type "A1" rows it
 * may create a revised adjustment, which depends on case logs, supply voltage and the latest
 * matching adjustment amount. Each row's status flag, adjustment id and error message fields are
 * written back onto the staging entity. When a field activity external id is present, its service
 * request id is also stored as a field activity characteristic.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.api.lookup.EstStatFlagLookup;
import com.norritec.cm.api.lookup.EstTypeLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CmUploadEstDataWAM extends CmUploadEstDataWAM_Gen {
private static final Logger logger = LoggerFactory.getLogger(CmUploadEstDataWAM.class);
	/**
	 * Builds the work list from an entity query, so each EstStageUp whose flag is 'P' or 'E'
	 * becomes one thread work unit keyed by its id.
	 */
	@Override
	public JobWork getJobWork() {
		logger.info(">>>>>>>>>>>>>>>>>>> method :getJobWork");
		Query<EstStageUp> query = null;
			query = createQuery(" from EstStageUp est where est.estStatFlag in('P','E') ");
	return createJobWorkForEntityQuery(query);

	}

	@Override
	public Class<CmUploadEstDataWAMWorker> getThreadWorkerClass() {
		return CmUploadEstDataWAMWorker.class;
	}
/**
 * Processes one staging row per call and always returns true, so a bad row never stops the run.
 * Failures are recorded through the row's status flag, warnings and To Do entries instead.
 */
public static class CmUploadEstDataWAMWorker extends CmUploadEstDataWAMWorker_Gen {
		public CmUploadEstDataWAMWorker() {
		}

		/**
		 * Commits after each work unit, so a row's status and adjustment survive even when a later
		 * row fails.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> start :executeWorkUnit");
		  CmCommonBusinessComp_Impl common = new CmCommonBusinessComp_Impl();
		  BigDecimal initiailEstimateAmount = new BigDecimal(0);
		  BigDecimal estimateAmount = new BigDecimal(0);
		  BigDecimal firstRevisedEstimateAmount = new BigDecimal(0);
		  AdjustmentType adjustmentType=null;
		  // Fetch dto by created id
		  EstStageUp_Id estStageId = (EstStageUp_Id) unit.getPrimaryId();
		  //fetch case id
		  ToDoCase_Id toDoCaseId=new ToDoCase_Id(estStageId.getEntity().getToDoCaseId().trim());
		  // Both guards set the row to ERROR and return early with a warning, so no adjustment is
		  // attempted without a resolvable case.
		  if(isNull(toDoCaseId)){
			  uploadDataWithError(estStageId);
			  addWarning(MessageRepository.caseNotFoundWarning("Blank"));
			  return true;
		  }
		  if(isNull(toDoCaseId.getEntity())){
			  uploadDataWithError(estStageId);
			  addWarning(MessageRepository.caseNotFoundWarning(toDoCaseId.getIdValue()));
			  return true;
		  }
		  Account_Id acctId;
		  // For NM_LD_CHNG cases the account comes from the case's NACCTID characteristic when it
		  // has a value. Otherwise, and for every other case type, the case's own account is used.
		  if(toDoCaseId.getEntity().getCaseStatus().getId().getCaseTypeId().getIdValue().trim().equals("NM_LD_CHNG")){		  
			  CharacteristicType_Id nameUpdate=new CharacteristicType_Id("NACCTID");
			  CharacteristicType nameUpdateChar=nameUpdate.getEntity();
			  String newAccount=common.getCaseCharVal(nameUpdateChar,toDoCaseId.getEntity());
			  if(newAccount!=null)
				  acctId = new Account_Id(newAccount);
			  else
			   		acctId = toDoCaseId.getEntity().getAccountId();
	       }
	       else
	      acctId = toDoCaseId.getEntity().getAccountId();
		  CmCommonBusinessComp_Impl businessCompObj = new CmCommonBusinessComp_Impl();
		  // Finds the service agreement of the configured saType under the chosen account, and
		  // every adjustment below is created on it.
		  ServiceAgreement_Id establishmentSA = businessCompObj.getServiceAgreementId(getParameters().getSaType().trim(), acctId);
		  //fetch estimation creation date
		  estStageId.getEntity().getCreatedDate();
		  //fetch estimate type
		  EstTypeLookup estimationType = estStageId.getEntity().getEstType();
		  // Read up front because the A1 branch compares and subtracts it. It stays zero when the
		  // case has no type E row.
		  initiailEstimateAmount = getInitiailEstimateAmount(toDoCaseId.getIdValue());
		  
		  // Type E rows create one adjustment of the estAdjType parameter for the staged estimate
		  // amount as is.
		  if(estimationType != null && estimationType.getLookupValue().fetchIdFieldValue().trim().equalsIgnoreCase("E") ){
			  adjustmentType = getParameters().getEstAdjType();
			  estimateAmount = estStageId.getEntity().getEstAmt();
			  createFrozenAdjustment(adjustmentType,establishmentSA,estimateAmount.toString(),estStageId);
		  }
		  if(estimationType != null && estimationType.getLookupValue().fetchIdFieldValue().trim().equalsIgnoreCase("A1") ){	
			  // Every A1 record is flagged complete here; a failed adjustment below sets ERROR instead.
			  updateStatusProcess(estStageId);
			  // Revised adjustments are created only when no case log has the SELF_EXC_CUS or
			  // AUGDELAMTREQ status. The row is already marked complete either way.
			  if(!validateCaseStatusSelfExec(toDoCaseId)){
			  String scc=null;
			  toDoCaseId.getIdValue().trim();
	    	  String supplyVoltage = common.getCaseCharVal(new CharacteristicType_Id("VOLTAGE").getEntity(), toDoCaseId
						  .getEntity());
			  PreparedStatement prep = null;
			
			  // Orders the account's NC-SC-AD and AC-SCC adjustments newest first, so firstRow
			  // yields the most recent amount as scc.
			  prep = createPreparedStatement(new StringBuilder()
			  .append("SELECT adj.adj_amt FROM ci_adj adj WHERE adj.adj_type_cd in('NC-SC-AD','AC-SCC') AND sa_id IN(SELECT  sa_id FROM ci_sa WHERE acct_id = :acctId")
			  .append(" )  order by adj.CRE_DT desc ")
			  .toString());
			  prep.bindString("acctId", acctId.getIdValue().trim(), "ACCT_ID");
			  SQLResultRow firstRow = prep.firstRow();
			  if (notNull(firstRow)) {
			    scc=firstRow.getString("ADJ_AMT").trim();
			  }
			  adjustmentType = getParameters().getFirstRevAdjType();
			  firstRevisedEstimateAmount = estStageId.getEntity().getEstAmt();
			  // No revision happens unless both the VOLTAGE characteristic and an scc amount
			  // exist. Both are parsed with Double.parseDouble, so a non-numeric value throws
			  // NumberFormatException.
			  if(supplyVoltage != null && scc != null) {
			  // With voltage 33, initial 500, scc 300 and revised 800, this branch creates an
			  // adjustment of 800 - 500 = 300.
			  if((Double.parseDouble(supplyVoltage) >= 11) && (initiailEstimateAmount.doubleValue() > Double.parseDouble(scc)) )
			  {
			  estimateAmount = new BigDecimal(firstRevisedEstimateAmount.doubleValue() - initiailEstimateAmount.doubleValue());
			  createFrozenAdjustment(adjustmentType,establishmentSA,estimateAmount.toString(),estStageId);
			  }
			  // With voltage 33, initial 200, scc 300 and revised 800, this branch creates an
			  // adjustment of 800 - 300 = 500. When initial equals scc, or the voltage is below
			  // 11, neither branch creates anything.
			  if((Double.parseDouble(supplyVoltage) >= 11) && (initiailEstimateAmount.doubleValue() < Double.parseDouble(scc)))
			  {
			  estimateAmount = new BigDecimal(firstRevisedEstimateAmount.doubleValue() - Double.parseDouble(scc));
			  createFrozenAdjustment(adjustmentType,establishmentSA,estimateAmount.toString(),estStageId);
			  }
			  }
	     }
		  }
		  // Comment1 holds the field activity external id and Comments2 the service request id.
		  // The characteristic step runs for every estimate type.
		  String faExternalId = estStageId.getEntity().getComment1();
		  String servRequestId = estStageId.getEntity().getComments2();
		  if(!isBlankOrNull(faExternalId)){
		    this.addFieldActChar(faExternalId,servRequestId);
		  }
		logger.info(">>>>>>>>>>>>>>>>>>> end :executeWorkUnit");
		

		  return true;
		}
	  
	  /**
	   * Returns the amount of the first type E staging row that the query lists for the case, or
	   * zero when there is none.
	   */
	  private BigDecimal getInitiailEstimateAmount(String caseId) {
		    BigDecimal initiailEstimateAmount = new BigDecimal(0);
		    Query<EstStageUp> query = createQuery("from EstStageUp est where est.toDoCaseId=:caseId and est.estType=:estTypeFlg ");
		    query.bindStringProperty("caseId", EstStageUp.properties.toDoCaseId, caseId);
		    query.bindLookup("estTypeFlg",  EstTypeLookup.constants.E);
		    List<EstStageUp> listEst = query.list();
		    if(listEst != null && listEst.size() > 0){
		      initiailEstimateAmount = listEst.get(0).getEstAmt();
		    }
		    return initiailEstimateAmount;
		  }

	  /**
	   * Creates the adjustment, then records its id and sets COMPLETE. Only ApplicationError is
	   * caught; any other exception leaves this method.
	   */
	  private void createFrozenAdjustment(AdjustmentType adjustmentType,ServiceAgreement_Id serviceAgreement_Id,String adjAmount,EstStageUp_Id estStageId){
		  try{
		    CmCommonBusinessComp_Impl businessCompObj = new CmCommonBusinessComp_Impl();
		    //call CI_ADJ COMMON_BUS SERVICE TO CREATE ADJUSTMENT WITH FROZEN STATUS
		    String adjId = businessCompObj.createAdjustment(adjustmentType, serviceAgreement_Id, adjAmount);

		    //AFTER CREATION OF ADJUSTMENT UPDATING ADJ ID AND COMPLETED FLAG.
		    completeAdjustmentProcess(adjId,estStageId);
		    
		  }catch(ApplicationError exception){
			  logger.info("*** Error in adjustment creation ***");
			  // On failure the row is set to ERROR with the error's message category and number,
			  // and a To Do entry is raised for follow-up.
			  this.errorAdjustmentUpload(exception,estStageId);
			  createToDoEntries();
		  }
		  
	  }

	  /**
	   * Reads the DTO, changes the flag and writes it back with setDTO, which is how the entity
	   * change is applied. Unlike completeAdjustmentProcess, no adjustment id is set.
	   */
	  private void updateStatusProcess(EstStageUp_Id estStageId){
		  logger.info("*** Start completeAdjustmentProcess  ***");
		  EstStageUp_DTO estDto  = estStageId.getEntity().getDTO();
		  estDto.setEstStatFlag(EstStatFlagLookup.constants.COMPLETE);
		  estStageId.getEntity().setDTO(estDto);
		  logger.info("*** End completeAdjustmentProcess  ***");
	  }
	  
	  private void completeAdjustmentProcess(String adjId,EstStageUp_Id estStageId){
	    logger.info("*** Start completeAdjustmentProcess  ***");
		 EstStageUp_DTO estDto  = estStageId.getEntity().getDTO();
		 estDto.setAdjustmentId(adjId);
	     estDto.setEstStatFlag(EstStatFlagLookup.constants.COMPLETE);
	     estStageId.getEntity().setDTO(estDto);
	     logger.info("*** End completeAdjustmentProcess  ***");
	  }

	  /**
	   * Takes the message category and number from fixed-width slices of the error text and stores
	   * them on the row with the ERROR flag.
	   */
	  private void errorAdjustmentUpload(Exception exception,EstStageUp_Id estStageId){
	    logger.info("*** Start errorAdjustmentUpload  ***");
	    String errorMessage =exception.getMessage();
	    // skip the label and the character following it
	    int catIndex = errorMessage.indexOf("Category:") + 10;
	    int numberIndex = errorMessage.indexOf("Number:") + 8;
	    // For text containing "Category: 1234 Number: 567890" the slices are "1234" and "567890".
	    // If a label is absent, indexOf gives -1 and the slice starts near the beginning of the
	    // text instead.
	    String Category = errorMessage.substring(catIndex, catIndex + 4);
	    String number = errorMessage.substring(numberIndex, numberIndex + 6);
	    EstStageUp_DTO estDto  = estStageId.getEntity().getDTO();
	    estDto.setEstStatFlag(EstStatFlagLookup.constants.ERROR);
	    estDto.setMessageCategory(new BigInteger(Category.trim()));
	    estDto.setMessageNumber(new BigInteger(number.trim()));
	    estStageId.getEntity().setDTO(estDto);
	    logger.info("*** End errorAdjustmentUpload  ***");
	  }

	  /**
	   * Sets ERROR without any message category or number, which is used when the case cannot be
	   * resolved.
	   */
	  private void uploadDataWithError(EstStageUp_Id estStageId){
	    logger.info("*** Start uploadDataWithError  ***");
	    EstStageUp_DTO estDto  = estStageId.getEntity().getDTO();
	    estDto.setEstStatFlag(EstStatFlagLookup.constants.ERROR);
	    estStageId.getEntity().setDTO(estDto);
	    logger.info("*** End uploadDataWithError  ***");
	  }

	  /**
	   * Failures here are only logged, so a missing or failing field activity never changes the
	   * row's status.
	   */
	  private void addFieldActChar(String faExternalId,String servRequestId){
	    try{
	      logger.info("**** Start addFieldActChar  ******");
	      FieldActivity_Id faActivityId=null;
	      Query<FieldActivity> query = createQuery(" from FieldActivity fa where fa.externalId=:faExtId ");
	      query.bindStringProperty("faExtId",FieldActivity.properties.externalId,faExternalId);
	      List<FieldActivity> listFA = query.list();
	      // When several field activities share the external id, the first one the query lists is
	      // used. When none does, nothing is added.
	      if(listFA != null && listFA.size() > 0){
	        faActivityId = listFA.get(0).getId();
	      }

	      if(faActivityId != null){
	        // The characteristic type comes from the serviceRequestChar parameter, with sequence
	        // 1. The service request id is stored as its ad hoc value.
	        FieldActivityCharacteristic_Id fieldActivityCharacteristic_Id = new FieldActivityCharacteristic_Id(faActivityId, getParameters().getServiceRequestChar().getId(), BigInteger.ONE);
	        FieldActivityCharacteristic_DTO fieldActivityCharacteristic_DTO = new FieldActivityCharacteristic_DTO();
	        fieldActivityCharacteristic_DTO.setId(fieldActivityCharacteristic_Id);
	        fieldActivityCharacteristic_DTO.setAdhocCharacteristicValue(servRequestId);
	        fieldActivityCharacteristic_DTO.newEntity();
	      }
	    }
	    catch(Exception e){
	      logger.info("**** Error in addFieldActChar  ******"+e);
	    }
	  }

	  /*********************************************************
	   Method: createToDoEntries to create the To do Entry.
	   **********************************************************/
	  private boolean createToDoEntries() {
	    // Raises an OPEN To Do of type CMNCWAM with a fixed message, stamped with the current
	    // batch control and batch number. It returns false when creation throws.
	    logger.info("*****Start To Do method***");
	    boolean toCreation = true;
	    try {
	      ToDoEntry_DTO doEntry_DTO = new ToDoEntry_DTO();

	      ToDoType_Id doType_Id = new ToDoType_Id("CMNCWAM");
	      doEntry_DTO.setToDoTypeId(doType_Id);

	      MessageCategory_Id category_Id = new MessageCategory_Id(BigInteger.valueOf(90002));
	     
	      Message_Id message_Id = new Message_Id(category_Id,BigInteger.valueOf(14915));
	      
	      doEntry_DTO.setMessageId(message_Id);
	      doEntry_DTO.setToDoEntryStatus(ToDoEntryStatusLookup.constants.OPEN);

	      // The creation time comes from the batch's system date-time, so all entries in a run
	      // share the batch clock.
	      doEntry_DTO.setCreationDateTime(getSystemDateTime());
	      doEntry_DTO.setBatchControlId(getBatchControlId());
	      doEntry_DTO.setBatchNumber(getBatchNumber());
	      doEntry_DTO.newEntity();
	    
	    } catch (Exception e) {
	    	logger.info("*** Error in creating To do ***"+e.getMessage());
	      toCreation = false;
	      return toCreation;
	    }
	      logger.info("*** Todo generation done ***");
	     
	    return toCreation;
	  }
		/**
		 * Returns true as soon as any log of the case has status SELF_EXC_CUS or AUGDELAMTREQ,
		 * compared trimmed and case-insensitively. A case with no logs gives false.
		 */
		public boolean validateCaseStatusSelfExec(ToDoCase_Id toDoCase){
			logger.info("Start method getUserAppReview ******************");
			boolean caseStatusSelfExec=false;
			Iterator<CaseLog> caseLogIt = toDoCase.getEntity().getLogs().iterator();
			while (caseLogIt.hasNext()) {
				CaseLog caselog = caseLogIt.next();
				if(caselog.getCaseStatus().fetchIdStatus().toString().trim().equalsIgnoreCase("SELF_EXC_CUS") || caselog.getCaseStatus().fetchIdStatus().toString().trim().equalsIgnoreCase("AUGDELAMTREQ")){
					caseStatusSelfExec= true;
					break;
					}					
			}
			logger.info("End method getUserAppReview ******************");
			return caseStatusSelfExec;
		}
}
}
