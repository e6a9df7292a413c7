/*
 * Decides whether a to-do case may leave its status by adding an error for each condition that is
 * not met. invoke first picks the to-do type for the account's division from a comma-separated
 * parameter. It then scans the account's service agreements once to fill the utility, deposit,
 * billable, registration and processing agreement fields. Finally checkStatuses runs a series of
 * checks, each enabled by its own YES/NO parameter. A failed check does not stop later ones, so
 * one run can add several errors. setCase must come first, and getServiceAgreements must run
 * before checkStatuses, because the checks read the fields it fills and the spid and mrRead fields
 * that getServicePoint leaves behind.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.billableChargeUpload.entity.BillableChargeUpload;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/*
 * CM NC Case Monitor
 */
public class CmNcCaseMonitorOld_Impl extends CmNcCaseMonitorOld_Gen implements ExitStatusAlgorithmSpot {
	
	  private static final Logger logger = LoggerFactory.getLogger(CmNcCaseMonitorOld_Impl.class);
	  
	  /**
	   * Set by setCase and read by every other method; it must be non-null before invoke runs.
	   */
	  ToDoCase toDoCase;
	  ToDoCase_Id caseId;
	  Account_Id acctId;
	  ServiceAgreement_Id saId;
	  /**
	   * Holds a balance truncated by intValue, so 0.40 becomes 0 and does not count as unpaid in
	   * the checks that test curbal.
	   */
	  int curbal;
	  ToDoCaseCharacteristics casechar;
	  String caseToDoEntryId,todoType="",cisDiv="";
	  ToDoEntry_Id toDoEntryId;
	  /**
	   * spid and mrRead are filled only by getServicePoint and are never cleared, so a later check
	   * can see values left by an earlier one.
	   */
	  ServicePoint_Id spid=null;
      MeterRead_Id mrRead = null;
      PreparedStatement selectStatement;
      /**
       * After getServiceAgreements finishes, this holds the last agreement returned by its query.
       */
      private ServiceAgreement serviceAgreement;
	  /**
	   * These agreement IDs stay null when no agreement matches, or when the parameter that
	   * enables their search is not YES; utilitySA is searched on every run.
	   */
	  private ServiceAgreement_Id ProcessSA;
	  private ServiceAgreement_Id depositSA;
      private ServiceAgreement_Id utilitySA;
      private ServiceAgreement_Id billableSA;
      private ServiceAgreement_Id regisSA;
	
	/**
	 * (non-Javadoc)
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot#setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase)
	 */
	public void setCase(ToDoCase todoCase) {
		// Stored for invoke; this must be called before invoke.
		toDoCase = todoCase;
	}
	
	/**
	 * Left empty: the requested next status is not used, and this algorithm only adds errors.
	 */
	public void setNextCaseStatus(CaseStatus nextCaseStatus) {
	}
	
	public void invoke() {
		logger.info(">>>>>>>>>>>Inside CmNcCaseMonitorOld_Impl >>>>>>>>>>>>>>>>>>>");
		// Trimmed so that padded division codes still compare equal to the literal codes below.
		cisDiv =  toDoCase.getAccountId().getEntity().getDivisionId().getIdValue().trim();
		logger.info("####################### CisDiv is #####################"+cisDiv);
		// pick the To Do type that belongs to the account's division
		String[] arrOfTodoType =getToDoType().trim().split(",");
		for (String str : arrOfTodoType) {
			if(cisDiv.equalsIgnoreCase("PVVNL")){
				if(str.contains("PV")){
			        todoType=str;
			        break;
		       }
			}else if(cisDiv.equalsIgnoreCase("DVVNL")){
				if(str.contains("DV")){
			        todoType=str;
			        break;
		       }
			}else if(cisDiv.equalsIgnoreCase("MVVNL")){
				if(str.contains("MV")){
			        todoType=str;
			        break;
		       }  
			}else if(cisDiv.equalsIgnoreCase("PUVNL")){
				if(str.contains("PU")){
			        todoType=str;
			        break;
		       }
			}
		}
		logger.info("####################### ToDo Type is #####################"+todoType);
		// Must run before checkStatuses, because the fee, deposit, billable, registration and
		// active checks read the fields it sets.
		getServiceAgreements();
		// The saId field passed here may be null; each check in checkStatuses assigns its own
		// agreement before using it.
		checkStatuses(saId);
	   logger.info(">>>>>>>>>>>Exit from Invoke Method >>>>>>>>>>>>>>>>>>>");
	}
	
	/**
	 * Walks every agreement on the case's account, and a later match overwrites an earlier one, so
	 * the last match in query order wins and null means none matched. It also stores the case and
	 * account IDs in the shared fields.
	 */
	public ServiceAgreement_Id getSaId(String SAType){
		// Reset so that a result from an earlier call cannot leak into this one.
		saId = null;
		caseId = toDoCase.getId(); 
	    acctId = toDoCase.getAccountId();
	    String SAsForAc  ="from ServiceAgreement as sa where sa.account=:acid";
		 Query sasQuery = createQuery(SAsForAc);
		 sasQuery.bindId("acid",acctId);
		Iterator saIterator = sasQuery.iterate();
		 while (saIterator.hasNext()) {
			 ServiceAgreement sa = (ServiceAgreement) saIterator.next();
			 String acSaType =  sa.getServiceAgreementType().getId().getSaType().trim();
			 // Exact, case-sensitive match on the SA type code; SAType itself is not trimmed for
			 // this test.
			 if(acSaType.equals(SAType)){
			 saId =sa.getId();
		    }
			 // The service-type test can override the SA type match: "E" accepts any E agreement,
			 // while "M" accepts only cash-deposit or blank-role agreements.
			 if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase(SAType.trim())){
					if(SAType.trim().equals("E")){
					   saId = sa.getId();
					}else if(SAType.equals("M") ){
						if(sa.getServiceAgreementType().getSpecialRole().isCashDeposit()){
							  saId=sa.getId();
						    }else if(sa.getServiceAgreementType().getSpecialRole().isBlankLookupValue()){
				 	          saId=sa.getId();
				            }
					}
				}
		}
		return saId;
	}
	
	/**
	 * The parameter shadows the saId field, so the assignments below change only the local value;
	 * getSaId still updates the field.
	 */
	public void checkStatuses(ServiceAgreement_Id saId) {
		logger.info(">>>>>>>>>>>Inside checkStatuses>>>>>>>>>>>>>>>>>>>");
		// Each check runs only when its parameter reads YES, ignoring case and surrounding spaces.
		if(CommonUtils.CheckNull(getProcessingFeeYesOrNo()).trim().equalsIgnoreCase("YES")){
		saId=ProcessSA;
		if(checkSAId(saId)){              
			// Example: a balance of 12.75 truncates to 12, which is greater than 0 and adds the
			// error; a balance of 0.40 truncates to 0 and passes.
			curbal = saId.getEntity().getCurrentBalance().getAmount().intValue();
				if (curbal > 0) {
					addError(MessageRepository.ncCaseExitMonitor("Processing Fee is not paid"));  
			     }
		}else{
			addError(MessageRepository.nccaseSARequired("Acct doesn't have SA with SATYPE"));
		   }
		}
		
			if(CommonUtils.CheckNull(getRevisitFeeYesOrNo()).trim().equalsIgnoreCase("YES")){
				// Uses the same ProcessSA as the processing-fee check, so with both enabled one
				// unpaid balance adds both messages.
				saId=ProcessSA;
				if(checkSAId(saId)){              
					curbal = saId.getEntity().getCurrentBalance().getAmount().intValue();
						if (curbal > 0) {
							addError(MessageRepository.ncCaseExitMonitor("Revisit Fee is not paid"));
					     }
				}else{
					addError(MessageRepository.nccaseSARequired("Acct doesn't have SA with SATYPE"));
				   }
			}
		
		if(CommonUtils.CheckNull(getDepositFeeYesOrNo()).trim().equalsIgnoreCase("YES")){
			// depositSA is searched only under this same parameter, so null here means the account
			// has no M cash-deposit agreement.
			saId=depositSA;
			if(checkSAId(saId)){
				Money depositBal = saId.getEntity().getCurrentBalance();
				curbal = (depositBal.getAmount().intValue());
				// Tests the sign of the full amount rather than curbal, so a balance of 0.40 fails
				// here, unlike the truncated checks.
				if (depositBal.getAmount().signum() > 0) {    
					addError(MessageRepository.ncCaseExitMonitor("Estimate Amount not paid"));
					}
			}else{
				addError(MessageRepository.nccaseSARequired("Acct doesn't have SA with SATYPE"));   
			   }
		}
	
	           if(CommonUtils.CheckNull(getBillableFeeYesOrNo()).trim().equalsIgnoreCase("YES")){
        	     // getServiceAgreements picks billableSA on its billable-charge role alone; the
        	     // error below also requires service type M, so a billable agreement of any other
        	     // service type passes.
        	     saId=billableSA;
	        	 if(checkSAId(saId)){
	        	       int billableSaTotAmt = saId.getEntity().getCurrentBalance().getAmount().intValue();
	        		       if(billableSaTotAmt>0 && saId.getEntity().getServiceAgreementType().getServiceType().
		                        getId().getIdValue().toString().trim().equalsIgnoreCase("M") && 
                                saId.getEntity().getServiceAgreementType().getSpecialRole().isBillableCharge()){
				           addError(MessageRepository.ncCaseExitMonitor("Line Charges not paid"));
			               }
		         }else{  
			     addError(MessageRepository.nccaseSARequired("Acct doesn't have Billable SA "));
		       }
	
	          }
            
          if (CommonUtils.CheckNull(getEstimateAugmYesOrNo()).trim().equalsIgnoreCase("YES")) {
        	  // regisSA is an M agreement with a blank role whose type has PROCFEE set to NO, and
        	  // it is searched only when this parameter is YES.
        	  saId=regisSA;
        	  if(checkSAId(saId)){
        		  curbal =  saId.getEntity().getCurrentBalance().getAmount().intValue(); 
                		  if (curbal > 0) {
                		   System.out.println( saId+"'s SLC+LC Charges Not paid");
             	           addError(MessageRepository.ncCaseExitMonitor("Pay Estimate Amount"));
        		       }
        	  }else{
        		  addError(MessageRepository.nccaseSARequired("Acct doesn't have SA with SATYPE"));
        	  }
          }

	        if(CommonUtils.CheckNull(getEstimateApproveYesOrNo()).trim().equalsIgnoreCase("YES")){
	        	// The agreement comes from the configured SA type through getSaId; every upload
	        	// row for it in status P adds its own error, so three pending rows give three
	        	// identical errors.
	        	saId = getSaId(CommonUtils.CheckNull(getSAType()).trim());
			String billCharge  ="from BillableChargeUpload as bcu where bcu.serviceAgreementId=:said";
			        Query billChargeQuery = createQuery(billCharge);
			        billChargeQuery.bindId("said",saId);
			Iterator billChargeIterator = billChargeQuery.iterate();
			// list() runs the query again only to print the row count; the loop uses the iterator
			// obtained above.
			System.out.println("billable charge rows"+billChargeQuery.list().size());
		      while (billChargeIterator.hasNext()) {
			    BillableChargeUpload bcu = (BillableChargeUpload) billChargeIterator.next();
			     if(bcu.getBillableChargeUpStatus().getLookupValue().fetchIdFieldValue().trim().equals("P")){
				    addError(MessageRepository.ncCaseExitMonitor("LC Charge not approved"));
			     }
		 }
}	   
          
          	if(CommonUtils.CheckNull(getToDoStatusYesOrNo()).trim().equalsIgnoreCase("YES")){
					ToDoEntry_Id toDoId=null;
					ToDoType_Id todoTypeId = new ToDoType_Id(todoType);
					boolean loadApproveStatus=false;
					 // Finds to-do entries of that type whose first foreign-key characteristic
					 // equals this case's ID; addResult makes each row just the entry ID.
					 Query query =createQuery(" from ToDoEntryCharacteristic todoEC , ToDoEntry todoE where todoEC.id.toDo.id=todoE.id "
		                		+ " and todoEC.characteristicValueForeignKey1=:caseId and todoE.toDoType=:todoType");
		                query.bindEntity("todoType",todoTypeId.getEntity());
		                query.bindStringProperty("caseId", ToDoEntryCharacteristic.properties.characteristicValueForeignKey1, toDoCase.getId().getIdValue());
		                query.addResult("todoId","todoE.id");
		              System.out.println(query.listSize());
		              // With no matching entries, no error is added, so this check passes when the
		              // case has no such to-do at all.
		              if(query.listSize()>0){
						  List<ToDoEntry_Id> toDoEntryId = query.list();
						// One completed entry is enough: for entries pending and completed,
						// loadApproveStatus ends true and no error is added.
						for (ToDoEntry_Id todo : toDoEntryId) {
							if(!todo.isNull()){
							  if(todo.getEntity().getToDoEntryStatus().isCompleted()){
								  loadApproveStatus=true;
							     logger.info(">>>>>>>>>>>>>>>>>>>>>>>>. LoadApproveStatus is >>>>>>>>>>>>>>>>>>>>>>"+loadApproveStatus);
		                       }
							}
						 }
						if(!loadApproveStatus){
					addError(MessageRepository.ncCaseExitMonitor("To Do Entry is not Approved"));
						}
	   }
          	}
		
       if(CommonUtils.CheckNull(getSAActiveYesOrNo()).trim().equalsIgnoreCase("YES")){
 	    // utilitySA is the last agreement of service type E with a blank special role found by
 	    // getServiceAgreements.
 	    if(this.utilitySA!=null){
 		if(!utilitySA.getEntity().getStatus().isActive()){              
 	          addError(MessageRepository.nccaseSARequired("SA:"+utilitySA.getIdValue()+ " not in active"));
 	            }
 		    }else{
 	     addError(MessageRepository.nccaseSARequired("Acct doesn't have Utility SA"));
 		 }
 	}
	if(CommonUtils.CheckNull(getAugmentCheckYesOrNo()).trim().equalsIgnoreCase("YES")){
		// Compares the AUGMENT case characteristic with this parameter's own value, which is YES
		// here, so the check passes only when the characteristic is YES ignoring case; a missing
		// characteristic fails.
		String augCheckVal = getCaseCharVlaue(toDoCase,"AUGMENT");
		if (!CommonUtils.CheckNull(augCheckVal).trim().equalsIgnoreCase(getAugmentCheckYesOrNo().trim())) {
			addError(MessageRepository.ncAugCheckFail());
		}
	}
	
	if(CommonUtils.CheckNull(getOpAreaChkYesOrNo()).trim().equalsIgnoreCase("YES")){
			    // getSaId("E") returns the last E agreement whatever its special role, so it can
			    // differ from utilitySA.
			    saId = getSaId("E");
			    if(saId==null)
			     addError(MessageRepository.nccaseSARequired("no UtilitySA to ACCT"));
			    if(saId!=null && saId.getEntity().getServiceAgreementType().getDTO().getIsServicePointRequired().isTrue()){
			     // Leaves spid as the last service point's ID. If the agreement has no service
			     // points, spid keeps any earlier value and may still be null, which adds the
			     // error below.
			     getServicePoint(saId);
			     if(spid==null || spid.isNull() || spid.getEntity().getOperationAreas().asSet().size()==0)	
				   addError(MessageRepository.ncCaseExitMonitor("-Service Point does n't have OpArea"));
				  } 
		}
	if (CommonUtils.CheckNull(getFaMonitorChkYesOrNo()).trim().equalsIgnoreCase("YES")){
		saId  =  null;
		saId = getSaId("E");
		if(saId!=null){
			if(saId.getEntity().getServiceAgreementType().getDTO().getIsServicePointRequired().isTrue()){
			getServicePoint(saId);
			FieldActivity_Id faid = null;
			// Only the first returned field activity is inspected; this type list includes NCWAM,
			// unlike the meter-read check.
			Query q = createQuery("from FieldActivity fa where fa.servicePoint=:spid and fa.fieldActivityType in ('MCIMT','MCIMT25','MCIMT50','MCIMTHT','MSPC','MTREXCH','MSPC4','NCWAM')");
			q.bindId("spid",spid);
			if(q.listSize()>0){
				FieldActivity fa = (FieldActivity)q.firstRow();
				if(fa.getFieldActivityStatus().isHeld() || fa.getFieldActivityStatus().isPending())
					addError(MessageRepository.ncCaseExitMonitor("FA Pending"));
			}
			}
		}else{
			addError(MessageRepository.nccaseSARequired("no UtilitySA to ACCT"));
		}
	}
	if (CommonUtils.CheckNull(getChkMRReadYesOrNo()).trim().equalsIgnoreCase("YES")){
				saId = getSaId("E");
		        if(saId==null)
		        	addError(MessageRepository.nccaseSARequired("no UtilitySA to ACCT"));
		        if(saId!=null)
		        for(ServiceAgreementServicePoint sasp  : saId.getEntity().getServicePoints()){
				 // Unmetered points, matched ignoring case, are skipped entirely.
				 if(!(sasp.getId().getEntity().getServicePoint().getSpType().getId().getIdValue().trim()).equalsIgnoreCase("UNMETRED")){
					 if(saId.getEntity().getServiceAgreementType().getDTO().getIsServicePointRequired().isTrue()){
					// Sets mrRead from the last service point of the agreement, not from sasp,
					// while the query below uses sasp's own service point.
					getServicePoint(saId);
					Query q = createQuery("from FieldActivity fa where fa.servicePoint=:spid and fa.fieldActivityType in ('MCIMT','MCIMT25','MCIMT50','MCIMTHT','MSPC','MTREXCH','MSPC4')");
					q.bindId("spid", sasp.getId().getEntity().getServicePoint().getId());
					// When field activities exist, each non-cancelled one adds an error while
					// mrRead is null, so two open activities and no start read give two errors;
					// with no activities, one error is added.
					if(q.listSize()>0){
					Iterator i = q.iterate();
					while(i.hasNext()){
						FieldActivity fa = (FieldActivity) i.next(); 
					   if(!(fa.getFieldActivityStatus().isCanceled())){
						 if(mrRead==null){
						addError(MessageRepository.ncCaseExitMonitor("SPstartMRRead notfound on Utility SA"));
						   }
					   }
					}
				   }else{
				if (mrRead==null) {
					addError(MessageRepository.ncCaseExitMonitor("SPstartMRRead notfound on Utility SA"));
				       }
				    }
					 }   
				 }
		        }
		}

	if(CommonUtils.CheckNull(getChkFinalInstallYesOrNo()).trim().equalsIgnoreCase("YES")){
		saId = getSaId("E");
		if(saId==null)
			addError(MessageRepository.nccaseSARequired("no UtilitySA to ACCT"));
		if(saId!=null && saId.getEntity().getServiceAgreementType().getDTO().getIsServicePointRequired().isTrue()){
		getServicePoint(saId);
		// A final install needs a start meter read, at least one rate schedule history, and a
		// CMSTCD characteristic on the agreement; each missing item adds its own error.
		Set rs =(Set) (saId.getEntity()).getRateScheduleHistories().asSet();
		Set saCharSet=(Set) (saId.getEntity()).getCharacteristics().asSet();
		String cmstcd=getSaCharValue(saCharSet);
			 if(mrRead==null || mrRead.isNull()) 
				addError(MessageRepository.ncCaseExitMonitor(saId.getIdValue() + " SA start MRRead Missing"));
			 if(rs.size()==0)
				 addError(MessageRepository.ncCaseExitMonitor(""+saId.getIdValue() +"SA RateMissed"));
			 if(cmstcd==null)
				 addError(MessageRepository.ncCaseExitMonitor(saId.getIdValue() + " SA charType'CMSTCD'missing")); 
		}
		}
	if(CommonUtils.CheckNull(getTransferConnYesOrNo()).trim().equalsIgnoreCase("YES")){
		// These locals shadow the utilitySA and depositSA fields, so the fields are unchanged; the
		// error is added when any lookup returns null.
		ServiceAgreement_Id utilitySA = getSaId("E");
		ServiceAgreement_Id depositSA = getSaId("M");
		ServiceAgreement_Id oneTimeSA = getSaId("M");//Need to get onetime SA
		if(!checkSAId(utilitySA) || !checkSAId(depositSA)  || !checkSAId(oneTimeSA)){
			addError(MessageRepository.ncCaseExitMonitor("Utility/DEP/OneTime SA Missing"));
		}
	}
	
	}
	
	/**
	 * Returns the value of the last CMSTCD characteristic met in the set, or null when none
	 * exists.
	 */
	private  String getSaCharValue(Set saCharSet) {
		String sachar=null;
		Iterator i=saCharSet.iterator();
		while (i.hasNext()) {
			ServiceAgreementCharacteristic sac = (ServiceAgreementCharacteristic) i.next();
			if (sac.fetchIdCharacteristicType().getId().getIdValue().trim().equals("CMSTCD")) {
				sachar = sac.getCharacteristicValue();
			}
		}
	return sachar;
	}
	
	public void getCaseCharValues(Set casechars) {
		Iterator i = casechars.iterator();
		while (i.hasNext()) {
			CaseCharacteristic cc = (CaseCharacteristic) i.next();
			CharacteristicType_Id ccid = cc.getDTO().getId()
					.getCharacteristicType().getId();
			String ct = ccid.getIdValue().trim();
			if (ct.equals("TODO_ID")) {
				toDoEntryId = new ToDoEntry_Id(cc.getCharacteristicValueForeignKey1());
				if(toDoEntryId.getEntity().getToDoType().getId().getIdValue().trim().equalsIgnoreCase(todoType)){
				caseToDoEntryId = cc.getCharacteristicValueForeignKey1();
				}
			}
		}
	}
	
	/**
	 * Returns the trimmed value of the last characteristic of the given type, or null when the
	 * case has none; the local casechar shadows the field.
	 */
	private String getCaseCharVlaue(ToDoCase toDoCase, String caseCharType) {
		String augCheckVal=null;
		 ToDoCaseCharacteristics casechar = toDoCase.getCharacteristics();
		 Set casechars = casechar.asSet();
		Iterator i = casechars.iterator();
		while (i.hasNext()) {
			CaseCharacteristic cc = (CaseCharacteristic) i.next();
			CharacteristicType_Id ccid = cc.getDTO().getId()
					.getCharacteristicType().getId();
			String ct = ccid.getIdValue().trim();
			  if(ct.equals(caseCharType.trim())){
						augCheckVal= cc.getCharacteristicValue().trim();
						System.out.println("aug value:"+augCheckVal);
				}
		}
		return augCheckVal;
	}

	/**
	 * Overwrites spid and mrRead for each service point, so after the loop they describe the last
	 * point in set order; with no points, both keep their earlier values.
	 */
	private void getServicePoint(ServiceAgreement_Id saId) {
		Iterator spiter =saId.getEntity().getServicePoints().asSet().iterator();
		while(spiter.hasNext()){
				ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint)spiter.next();
				spid = sasp.getServicePoint().getId();
				mrRead=sasp.getStartMeterReadId(); 
		}
	}
	
	/**
	 * Tests only for null; it does not load the agreement or confirm that it exists.
	 */
	public boolean checkSAId(ServiceAgreement_Id saId){
	    if(saId==null){
	    	return false;
	    }
	    return true;
	}
	
	/**
	 * Makes a single pass over the account's agreements; each role field is overwritten by later
	 * matches, so the last match in list order wins.
	 */
	private void getServiceAgreements() {
		logger.info("#######################Inside getServiceAgreements#####################");
		  
		  Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		  saQuery.bindEntity("account1", toDoCase.getAccountId().getEntity());
		  for (ServiceAgreement serviceAgreement : saQuery.list()) {
		   // Updated on every pass, so the field ends holding the last agreement in the list.
		   this.serviceAgreement = serviceAgreement;     
		   if ((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()).equalsIgnoreCase("E")) {
			    if ((serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue())) {
			     utilitySA = serviceAgreement.getId();  //serviceAgreementId
			   logger.info("#######################Inside getServiceAgreements utilitySA is#####################"+utilitySA.toString());
			    }
			   }
			   if(CommonUtils.CheckNull(getDepositFeeYesOrNo()).trim().equalsIgnoreCase("YES")){
				    if ((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()).equalsIgnoreCase("M")) {
					     if ((serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit())) {
                             depositSA = serviceAgreement.getId();  //serviceAgreementId
                             }
				    }
				         // Logged for every agreement while the deposit parameter is YES,
				         // including ones that did not match, so the value may be null or set by
				         // an earlier agreement.
				         logger.info("#######################Inside getServiceAgreements depositSA is#####################"+depositSA);
			   }
			   if(CommonUtils.CheckNull(getBillableFeeYesOrNo()).trim().equalsIgnoreCase("YES")){
				   // Matches on the billable-charge role alone; the service type is tested later
				   // in checkStatuses.
				   if (serviceAgreement.getServiceAgreementType().getSpecialRole().isBillableCharge()) {
			    	   billableSA = serviceAgreement.getId();  //serviceAgreementId
			   	       logger.info("#######################Inside getServiceAgreements billableSA is#####################"+billableSA.toString());
				  }
			   }
			   if(CommonUtils.CheckNull(getEstimateAugmYesOrNo()).trim().equalsIgnoreCase("YES")){
				    if ((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()).equalsIgnoreCase("M")) {
					     if ((serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue())) {
            //get the SA Type characteristics
					ServiceAgreementTypeCharacteristics saTypeChars =( new ServiceAgreementType_Id
		    				 (serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(), 
		    						 serviceAgreement.getServiceAgreementType().fetchIdSaType().toString()))
		    				 .getEntity().getCharacteristics();

		    				// The type's characteristics are loaded by building an SA type ID from
		    				// the agreement's division and SA type code; a PROCFEE value of NO
		    				// marks the registration agreement.
		    				Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator();
		                    while (saTypeItr.hasNext()) 
		    				{
					    	ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
					    	if ((saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim()).equalsIgnoreCase("PROCFEE")) {
					    		if (saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("NO")) {
                                regisSA = serviceAgreement.getId();  //serviceAgreementId
							   	logger.info("#######################Inside getServiceAgreements RegisterationSA is#####################"+regisSA.toString());
		    				 }
		                     }
		    				 }
				           }
				    }
			   }
			   
			   // For each agreement, loads its type's characteristics; ProcessSA is an M agreement
			   // with a blank role whose PROCFEE value is YES, the opposite of the regisSA rule.
			   if (CommonUtils.CheckNull(getProcessingFeeYesOrNo()).trim().equalsIgnoreCase("YES") || 
		   			   CommonUtils.CheckNull(getRevisitFeeYesOrNo()).trim().equalsIgnoreCase("YES")) {
	    	//get the SA Type characteristics
	    		ServiceAgreementTypeCharacteristics saTypeChars =( new ServiceAgreementType_Id
	    				 (serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(), 
	    						 serviceAgreement.getServiceAgreementType().fetchIdSaType().toString()))
	    				 .getEntity().getCharacteristics();

	    				Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator();
	                    while (saTypeItr.hasNext()) 
	    				{
				    	ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
				    	if ((saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim()).equalsIgnoreCase("PROCFEE")) {
				    		if (((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()).equalsIgnoreCase("M")) &&
	    		    			(serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) &&
	    		    			 (saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("YES"))) {
	    		    			ProcessSA = serviceAgreement.getId();  //serviceAgreementId
	    		    				logger.info("#######################Inside getServiceAgreements ProcessSA is#####################"+ProcessSA.toString());
	    		    			 
	    		    		} 
	    		    	   }
	    		      }
	    			   }
		   
      }
		}
	
}
