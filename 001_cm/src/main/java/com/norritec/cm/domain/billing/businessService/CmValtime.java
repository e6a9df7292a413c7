package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.workCalendar.WorkCalendar_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Checks whether the current time lies in the allowed window on a non-holiday date.
 */
public class CmValtime extends CmValtime_Gen {

	// Declare Logger Object
	Logger logger = LoggerFactory.getLogger(CmValtime.class);
	DataElement root = new DataElement();
	String flag = "F";
	
	public CmValtime() {
		
	}
	/**
	 * Puts "S" in ERROR_DESCR only when today is not a holiday on the work calendar and the clock
	 * is inside the window; otherwise it puts "F".
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected DataElement read(PageHeader header) throws ApplicationError {
		
	logger.info("start of the read function code updated on 15-sept-2020 ");
	
	  Date curDate = this.getSystemDateTime().getDate();
	   logger.info(new StringBuilder().append("***--- current date time ***---").append(curDate).toString());
	   
	   //Entered fields are stored in variables
	    BigInteger start = getInputHeader().get(STRUCTURE.HEADER.DAYS_BEFORE);
		// Both header values are used as clock hours, not day counts. Only the time check unboxes
		// them, so they must be non-null unless today is a holiday.
		BigInteger end = getInputHeader().get(STRUCTURE.HEADER.DAYS_AFTER);
		logger.info(new StringBuilder().append("***--- start time ***---").append(start).toString());
		logger.info(new StringBuilder().append("***--- end time ***---").append(end).toString());
		//Declare the Work Calendar Names which are configured in the CIS.
		String workcalender = "UPPCL_20";
		 
		WorkCalendar_Id calId = new WorkCalendar_Id(workcalender);
		 
		// Any returned row means today is a holiday on this calendar, and the time window is then
		// skipped.
		Query<SQLResultRow> chQuery = createQuery(" from CalendarHoliday ch where ch.id.workCalendar.id =:workcal and ch.id.holidayDate =:date");//Holiday Query
		chQuery.bindId("workcal", calId);
		chQuery.bindDate("date", curDate);
		List<SQLResultRow> qweryrow = chQuery.list();
		//Logic behind whether the current date is a holiday in the command where it retuning flag = "F".
		if (qweryrow.size() > 0){
			flag = "F";// Command will return as "F" if the current date is a Holiday 
			logger.info(new StringBuilder().append("***--- error---***").append(flag).toString());
			}
			
	else {
			logger.info("timelogic starts here");
			
		    Calendar calendar = new GregorianCalendar();
		    // Calendar.HOUR runs 0-11 in the JVM default time zone, so 12:30 PM reads as hour 0
		    // with AM_PM 1.
		    int hour = calendar.get(Calendar.HOUR);
		    int minute = calendar.get(Calendar.MINUTE);
		    int ap = calendar.get(Calendar.AM_PM);
		    logger.info(new StringBuilder().append("AM_PM!").append(ap).toString());
        logger.info(new StringBuilder().append("Hour!").append(hour).toString());
        logger.info(new StringBuilder().append("Minute!").append(minute).toString());
        
        // Example with DAYS_BEFORE 10 and DAYS_AFTER 2: 10:30 AM, 12:45 PM and 2:00 PM give "S";
        // 2:05 PM and 9:59 AM give "F".
        if ((hour >= start.intValue() && hour < 12) && ap == 0) {
			
            this.flag = "S";
            logger.info(new StringBuilder().append("***--- valid time***---").append(this.flag).toString());
            
        }
        else if ((hour == 12 || hour <= end.intValue()) && ap == 1) {
            this.flag = "S";
            // Only minutes past the exact closing hour are rejected here; earlier afternoon hours
            // pass.
            if (hour == end.intValue() && minute > 0) {
                this.flag = "F";
                logger.info(new StringBuilder().append("***---Invalid Time***--- ").toString());
            }
        }
      else {
    	  this.flag = "F";
    	  logger.info("***---Invalid Time! Pls try again between 10AM - 2PM!***---");
       }
		}
//Returning flag value "S" if the time is valid, otherwise "F"
root.put(STRUCTURE.ERROR_DESCR,flag);
		return root;
	  }
	}
