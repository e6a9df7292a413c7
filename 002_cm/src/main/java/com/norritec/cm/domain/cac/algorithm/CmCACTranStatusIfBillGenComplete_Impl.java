/*
 * Decides whether a to-do case should auto-transition after bills have been generated since its
 * final bill. setCase stores the case, and invoke must run after it. invoke reads the soft
 * parameters and finds the final bill segment end date through the case's FINALBIL characteristic.
 * It then counts the completed bills created since that date and looks up the account's binder
 * month code from its bill cycle. Two separate checks, elapsed hours against a day threshold and
 * bill count against a bill threshold, can each set statusTransition and the target status from
 * nextStatus.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CmCACTranStatusIfBillGenComplete_Impl
  extends CmCACTranStatusIfBillGenComplete_Gen
  implements AutoTransitionAlgorithmSpot
{
  /**
   * These fields are filled in by setCase and invoke. Nothing in invoke resets them, so once any
   * check sets statusTransition to TRUE it stays TRUE for the rest of the call.
   */
  ToDoCase toDoCase;
  ToDoCase_Id toDoCase_Id;
  CaseStatus caseStatus;
  AccountCharacteristic accountCharacteristicMon;
  CaseType_Id caseTypeId;
  Account_Id account_Id;
  OffCycleBillGenerator_Id offCycleBillGeneratorId;
  /**
   * Starts as FALSE, and getShouldAutoTransition returns it. The case therefore does not move
   * unless a threshold check in invoke sets it to TRUE.
   */
  Bool statusTransition = Bool.FALSE;
  BigInteger noOfDaysMon = BigInteger.ZERO;
  BigInteger noOfDaysBiMon = BigInteger.ZERO;
  BigInteger noOfBillsMon = BigInteger.ZERO;
  BigInteger noOfBillsBiMon = BigInteger.ZERO;
  CaseStatus_Id caseStatus_Id;
  String inCaseStatus= null;
  String nextCaseStatus= null;
  String sqlQueryBinderDetail=null;
  PreparedStatement  prepareStatement=null;
  Date timeStampOn=null;
  DateTime datetime=null;
  /**
   * Hours since the final bill segment end date, computed as whole days times 24.
   */
  int totalTimeElapsed=0;
  /**
   * Number of completed bills matched by the bill query in invoke; it stays 0 when nothing
   * matches.
   */
  int totalBillGenerated=0;
  String binderTypeMonOrBimon=null;
  
  /**
   * Returns the status resolved from nextStatus when a check passes; it is null until then.
   */
  public CaseStatus getNextCaseStatus() {
    return this.caseStatus;
  }
  
  public String getNextTransCondition() {
    return null;
  }
  
  public Bool getShouldAutoTransition() {
    return this.statusTransition;
  }
  
  /**
   * Must be called before invoke, which dereferences the stored case at its first step.
   */
  public void setCase(ToDoCase arg0) {
    this.toDoCase = arg0;
  }
  
  public void invoke() {
     
    this.toDoCase_Id = this.toDoCase.getId();
    this.account_Id = this.toDoCase.getAccountId();
    this.caseTypeId = this.toDoCase.getCaseStatus().fetchIdCaseType().getId();
    
    this.noOfDaysMon = getNoOfDaysMonthly();
    this.noOfDaysBiMon = getNoOfDaysBIMonthly();
     
    this.noOfBillsMon=getNoOfBillsMonthly();
    this.noOfBillsBiMon=getNoOfBillsBIMonthly();

    this.inCaseStatus =getCaseStatus().trim();
    
    // Keeps caseStatus_Id only when notNull accepts the status entity built from the case's own
    // type and the trimmed caseStatus parameter.
    if(notNull(new CaseStatus_Id(toDoCase_Id.getEntity().getCaseStatus().getId().getCaseTypeId(),inCaseStatus).getEntity()))
    {
     this.caseStatus_Id = new CaseStatus_Id(toDoCase_Id.getEntity().getCaseStatus().getId().getCaseTypeId(),inCaseStatus);
    }
    
    nextCaseStatus=getNextStatus().trim();
    // The bill query below matches bills against this single-space generator id.
    offCycleBillGeneratorId = new OffCycleBillGenerator_Id(" ");
      
    // Both threshold checks use this query. It maps the account's bill cycle to its binder month
    // codes, one row per matching binder detail.
    sqlQueryBinderDetail = " select BINDER_MTH from CM_BINDER_DETAIL  where BILL_CYC_CD = ( Select BILL_CYC_CD from CI_ACCT  where ACCT_ID = :acctId )";
 
    if (notNull(this.account_Id)) {
      
      // An open case of type CM-RECWDC on the same account is reported through addError.
      PreparedStatement QueryforCase = createPreparedStatement("select case_status_cd from ci_case where case_type_cd='CM-RECWDC' and acct_id=:acctId and CASE_COND_FLG='OPEN'");		
      QueryforCase.bindId("acctId", this.account_Id);
      if(notNull(QueryforCase.firstRow()))
      {
        addError(MessageRepository.invalid("Case:CM-RECWDC case is open"));
      }
     
        		// Takes the end date of a bill segment on the bill named by the case's FINALBIL
        		// characteristic. Only segments that have a premise and no master segment count.
        		PreparedStatement getEndDate = createPreparedStatement (new StringBuilder("select BSEG.END_DT from CI_CASE_CHAR CASECHAR, CI_BSEG BSEG where CASECHAR.CASE_ID=:caseId ").append("and CASECHAR.CHAR_TYPE_CD='FINALBIL' ").append("and BSEG.BILL_ID=CASECHAR.SRCH_CHAR_VAL ").append("and TRIM(BSEG.MASTER_BSEG_ID) is null ").append("and trim(BSEG.prem_id) is not null").toString());
        		getEndDate.bindId("caseId", this.toDoCase_Id);
                  
        
        // When no such segment exists, datetime and timeStampOn are not assigned here, and the
        // bill query binds their current values (null on a new instance).
        if (getEndDate.list().size() > 0) {
        	datetime = getEndDate.firstRow().getDateTime("END_DT");
        	timeStampOn = datetime.getDate();
        	System.out.println(new StringBuilder("datetime--").append(datetime).toString());
        	System.out.println(new StringBuilder("timeStampOn--").append(timeStampOn).toString());
        }
	                		  
	   // Matches completed bills on the account with the single-space generator id. They must be
	   // dated on or after the final segment's end date and created strictly after its end
	   // date-time, and they are ordered newest bill date first.
	   Query<QueryResultRow> queryBillTDCO=createQuery(" from Bill bill where bill.account.id=:accountId  and bill.billStatus=:billstatus  and bill.offCycleBillGeneratorId=:ocbgenId and bill.billDate >=:bdate and bill.creationDateTime > :credatetime ");
	   
       queryBillTDCO.bindId("accountId",this.account_Id);
       queryBillTDCO.bindLookup("billstatus", BillStatusLookup.constants.COMPLETE);
       queryBillTDCO.bindDate("bdate", timeStampOn);
       queryBillTDCO.bindDateTime("credatetime", datetime);
       queryBillTDCO.bindId("ocbgenId",this.offCycleBillGeneratorId);
       queryBillTDCO.addResult("billId", "bill.id");
       queryBillTDCO.addResult("billDate", "bill.billDate");
       queryBillTDCO.orderBy("billDate", -1);
      
       // firstRow only tests whether any bill matches. listSize then gives the full count of
       // matching bills.
       if(notNull(queryBillTDCO.firstRow())){
     
             this.totalBillGenerated=(int)queryBillTDCO.listSize();

       }

                  
       // Time-based check; it runs only when notNull accepts both day thresholds.
       if(notNull(noOfDaysMon)&&(notNull(noOfDaysBiMon))){       
    	                    
                           
          if (notNull(datetime))
          {
            
        	  // Converts the whole days from the final segment end to the process date-time into
        	  // hours. For example, 31 days gives 744 hours.
        	  int totalTimeDays=(int) getProcessDateTime().difference(datetime).getTotalDays();
        	  totalTimeElapsed = totalTimeDays * (int) 24L;
            
          }
          else{
             
        	  // Without the final bill end date, totalTimeElapsed keeps its previous value and an
        	  // error is added.
        	  addError(MessageRepository.missingCaseChar("Final Bill"));
          }

        try
	    {
        
		    prepareStatement =createPreparedStatement(sqlQueryBinderDetail);
		    prepareStatement.bindId("acctId", this.account_Id);
		      
		    prepareStatement.execute();
		      
		    List<SQLResultRow> rowBinderDetail = prepareStatement.list();
		      
		    if(rowBinderDetail.size()>0){	            
              	            
		        // Checks each binder row in turn, and any single row that passes sets the
		        // transition.
		        Iterator iterator=rowBinderDetail.iterator();
		        //To check for monthly or bi-monthly and to transition to the next status
		        while(iterator.hasNext())
			    {   

                   SQLResultRow rowbinder = (SQLResultRow) iterator.next();
                                           		    			      	  			   
                   this.binderTypeMonOrBimon=rowbinder.getString("BINDER_MTH");

                        // For the monthly code, the case transitions when elapsed hours strictly
                        // exceed the monthly day count times 24. With 30 days the limit is 720
                        // hours, so 744 passes and exactly 720 does not.
                        if (this.binderTypeMonOrBimon.equalsIgnoreCase(getMonthlyCode().toString().trim()))
                        { 
                        	                        
                        	int timeValue  = (int) noOfDaysMon.multiply(BigInteger.valueOf(Long.valueOf("24"))).intValue();                          	
                         			    						
                            if (totalTimeElapsed >timeValue )
                            {
                            			   
        	                  // Builds the target status from the case's type id and the
        	                  // nextStatus parameter as read, without trimming.
        	                  CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(this.caseTypeId.getIdValue()), getNextStatus());
        	                  caseStatus = caseStatusId.getEntity();
        	                  this.statusTransition = Bool.TRUE;			    							
                            }
                              			   
                        }
                        else if (this.binderTypeMonOrBimon.equalsIgnoreCase(getBiMonthlyCode().toString().trim())) {
                      		
                        	// For the bi-monthly code, the same strict test uses the bi-monthly
                        	// day count. For example, 60 days gives 1440 hours.
                        	int timeBiValue  = (int) noOfDaysBiMon.multiply(BigInteger.valueOf(Long.valueOf("24"))).intValue();
                     			      				    						
                            if (totalTimeElapsed >timeBiValue )
                            {
                            			  
                              CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(this.caseTypeId.getIdValue()), getNextStatus());
                              caseStatus = caseStatusId.getEntity();
                              this.statusTransition = Bool.TRUE;
                            }

                        }
                        else{
                        	
                        	// A binder code that matches neither configured code falls back to the
                        	// monthly day threshold.
                        	int timeValue  = (int) noOfDaysMon.multiply(BigInteger.valueOf(Long.valueOf("24"))).intValue();                          	
                 			 						
                            if (totalTimeElapsed > timeValue )
                            {
 			                  
                              CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(this.caseTypeId.getIdValue()), getNextStatus());
                              caseStatus = caseStatusId.getEntity();
                              this.statusTransition = Bool.TRUE;			    							
                              }
                          
                        }                             		    	   
                              			   
                   }
		    }
				        
	      }catch(Exception e){
	              
		  }finally{
		    // Closes the statement whether the query succeeded or threw. The count-based block
		    // below reassigns this field and closes its own statement the same way.
		    if (this.prepareStatement!=null)
		    {
		      this.prepareStatement.close();
		    }
				        
		  }
           
          }

        // Count-based check; it runs whatever the time check decided, so either check alone can
        // set the transition.
        if (notNull(noOfBillsMon) && (notNull(noOfBillsBiMon))){
        
        	try
            {

        	  prepareStatement = createPreparedStatement(sqlQueryBinderDetail);
        	  prepareStatement.bindId("acctId", this.account_Id);
        		      
        	  prepareStatement.execute();
        		      
        	  List<SQLResultRow> rowBinderDetail = prepareStatement.list();
        		      
        	  
        	    if(rowBinderDetail.size()>0){	            
              	            
    		        Iterator iterator=rowBinderDetail.iterator();
    			      
    			    //To check for monthly or bi-monthly and to transition to the next status
    			    while(iterator.hasNext())
    			    {   

	                   SQLResultRow rowbinder = (SQLResultRow) iterator.next();
	                                           		    			      	  	   			   	    					
	                   this.binderTypeMonOrBimon=rowbinder.getString("BINDER_MTH");    						
	                   					
                       if (this.binderTypeMonOrBimon.equalsIgnoreCase(getMonthlyCode().toString().trim()))
                 	   {
					        					     					    						
                           // For the monthly code, the check passes when the bill count reaches
                           // the monthly bill threshold. For example, a threshold of 2 passes with
                           // 2 or more bills.
                           if (totalBillGenerated >=this.noOfBillsMon.intValue())
                           {

        	                 CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(this.caseTypeId.getIdValue()), getNextStatus());
        	                 caseStatus = caseStatusId.getEntity();
        	                 this.statusTransition = Bool.TRUE;
        				         			    							
                           }
                 						
			           }
                       else if (this.binderTypeMonOrBimon.equalsIgnoreCase(getBiMonthlyCode().toString().trim()))
				       {

						   						  				    				
                           // For the bi-monthly code, the same inclusive test uses the bi-monthly
                           // bill threshold.
                           if (totalBillGenerated >= this.noOfBillsBiMon.intValue())
                           {
                        	  
          	                 CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(this.caseTypeId.getIdValue()), getNextStatus());
          	                 caseStatus = caseStatusId.getEntity();
          	                 this.statusTransition = Bool.TRUE;
				                			    										
                            }
			   
				       }
    		    	   else{
    		    		   
    		    		   // Binder codes that match neither configured code fall back to the
    		    		   // monthly bill threshold.
    		    		   if (totalBillGenerated >= this.noOfBillsMon.intValue())
                           {

           	                 CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(this.caseTypeId.getIdValue()), getNextStatus());
           	                 caseStatus = caseStatusId.getEntity();
           	                 this.statusTransition = Bool.TRUE;
           				         			    							
                           }
    		    		   
    		    	   }

			    }
	        
			}
        	   
       	}catch(Exception e){
        	        
       	}finally{
       		
       		 if (this.prepareStatement!=null)
       		 {
       		      
       	          this.prepareStatement.close();
			
       		 }
       	     
        }
         
        }
                                   
      }  
    
      
    
 }
  
}
