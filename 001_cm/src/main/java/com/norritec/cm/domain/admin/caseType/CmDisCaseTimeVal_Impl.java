/*
 * Enter-status validation for a case that blocks entry on a holiday or outside the allowed hours.
 * The caller passes the case in through setCase, and invoke then looks up today's date in a
 * hard-coded work calendar. If today is a holiday, one error is added and the clock is not checked
 * at all. Otherwise the current hour, minute and AM/PM decide whether an error is added for the
 * time of day.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.workCalendar.WorkCalendar_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class CmDisCaseTimeVal_Impl extends CmDisCaseTimeVal_Gen implements EnterStatusValidationAlgorithmSpot
{
  
  Logger logger = LoggerFactory.getLogger(CmDisCaseTimeVal_Impl.class);
	/**
	 * Set by setCase; invoke dereferences it for the account id, so setCase must run before
	 * invoke.
	 */
	ToDoCase toDoCase = null;
	
	@Override
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
	}

	@Override
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {
    logger.info("************ Latest code updated on 20/10/20 ************");
    
    logger.info("************ Start of Invoke Function ************");
			
    String acctId = toDoCase.getAccountId().getIdValue().trim();
    logger.info("************ Account Id is ************" + acctId);
    
    // The holiday test uses the framework's system date, while the time test below reads the JVM
    // clock.
    Date curDate = this.getSystemDateTime().getDate();
    logger.info("************ Current Date Time is ************" + curDate); 

    // Only written to the log as S or F; errors come from addError, not from this value.
    String flag =  "S";
    logger.info("************ Flag Initial Value is ************" + flag); 

    String workcalender = "UPPCL_20";
    WorkCalendar_Id calId = new WorkCalendar_Id(workcalender);

    Query<SQLResultRow> chQuery = createQuery(" from CalendarHoliday ch where ch.id.workCalendar.id =:workcal and ch.id.holidayDate =:date");
    chQuery.bindId("workcal", calId);
    chQuery.bindDate("date", curDate);
    List<SQLResultRow> queryrow = chQuery.list();
    
    // One matching holiday row is enough to reject the entry.
    if(queryrow.size()>0){
      flag =  "F"; 
      logger.info("************ ERROR! Today is a Holiday! ************" + flag); 	
      addError(MessageRepository.invalidDateOrTime());
    }
    else{  

    logger.info("************ Time Logic starts here ************");

	  Calendar calendar = new GregorianCalendar();

	  // 12-hour clock value (0-11)
	  int hour = calendar.get(10);
	  int minute = calendar.get(Calendar.MINUTE);
	  int ap = calendar.get(Calendar.AM_PM);
	  logger.info("************ AM_PM is ************" + ap);
	  logger.info("************ Hour is ************" + hour);
	  logger.info("************ Minute is ************" + minute);
	 
	// Cases may only be entered between 8:00 AM and 2:00 PM
	if(hour>=8 && hour < 12 && ap==0){
		flag =  "S";
		logger.info("************ Valid Time ************" + flag); 
    	}
    	else if((hour==12 || hour <= 2) && ap==1){
		flag =  "S";
		if(hour==2 && minute>0){
		    flag =  "F";
	      	logger.info("************ Invalid Time ************" + flag); 
		addError(MessageRepository.invalidDateOrTime());
		}
	}
	else{
	    flag =  "F";
	    logger.info("************ Invalid Time Please try again between 8 AM and 2 PM ************"); 
	    addError(MessageRepository.invalidDateOrTime());
	}  
    }
    logger.info("************ ENDING INVOKE FUNCTION ************" + flag); 		
}
}
