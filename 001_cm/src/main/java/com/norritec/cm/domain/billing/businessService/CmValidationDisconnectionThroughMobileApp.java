/*
 * Decides whether an account may be disconnected through a mobile request, reporting the outcome
 * in the returned record instead of throwing. read takes the account and user ids from the input
 * header, checks through validateUser that one of the user's data access roles covers the
 * account's access group, then rejects holidays and times outside the allowed window. It then
 * walks the account's electricity service agreements and their service points, reads the defaulter
 * row for in-service points, refuses when a listed meter type already has an open disconnection
 * case, and copies the consumer details out. CHAR_FLD1 carries "S" or "F" and CHAR_FLD8 the
 * reason.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.workCalendar.WorkCalendar_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

public class CmValidationDisconnectionThroughMobileApp extends CmValidationDisconnectionThroughMobileApp_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmValidationDisconnectionThroughMobileApp.class);
	/**
	 * root and flag are instance fields, so each step of read writes into the same response record
	 * and status, and flag starts as "F".
	 */
	DataElement root=new DataElement();
	String flag= "F";
	/**
	 * Case type searched for when checking whether a disconnection case is already open for the
	 * account.
	 */
	String casetype="CM_DISC_SMPP";
	PreparedStatement preparedstatement;
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		
		
		
		// The account id comes from the ACCT_ID header field and the requesting user id from
		// CHAR_FLD10.
		String account = getInputHeader().getString(STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info("Enter Account is >>>>>>>>>"+account);
		String userid = getInputHeader().getString(STRUCTURE.HEADER.CHAR_FLD10).trim();
		// Authorisation runs first, so an unauthorised user gets "Not Valid User" before any
		// calendar or account lookups.
		String userflg=validateUser(account,userid);
		logger.info("user flag >>>>>>>>"+userflg);
		if(userflg.equalsIgnoreCase("F")) {
			root.put(STRUCTURE.CHAR_FLD1, "F");
			root.put(STRUCTURE.CHAR_FLD8, "Not Valid User");
			return root;
		}
		logger.info("valid user>>>>>");
		
		// When the account id does not resolve to an entity, every check is skipped and the
		// response falls through with flag's current value and no reason text.
		if(notNull(new Account_Id(account).getEntity())) {
			
			Date curDate=getSystemDateTime().getDate();
			
			logger.info("***--- current date time ***---"+curDate);
			// Holidays are looked up on this fixed work calendar for today's system date, and any
			// matching CalendarHoliday row ends the request with the holiday message.
			String workcalender="UPPCL_22";
				WorkCalendar_Id calId=new WorkCalendar_Id(workcalender);
			 Query<SQLResultRow> chQuery=createQuery(" from CalendarHoliday ch where ch.id.workCalendar.id =:workcal and ch.id.holidayDate =:date");
				 chQuery.bindId("workcal",calId);
				 chQuery.bindDate("date", curDate);
				    List<SQLResultRow> qweryrow=chQuery.list();
				  
				    if(qweryrow.size()>0){
				    	flag="F";
				    	logger.info("***--- invalid date---***"+flag);
					    root.put(STRUCTURE.CHAR_FLD1, flag);
					    root.put(STRUCTURE.CHAR_FLD8,	"There will be no disconnection on the holiday");
					    return root;
				    }else{
				    	logger.info("***--- VALID flag ---***"+flag+" time validation start------");
				    	// The time window uses the local clock through GregorianCalendar, where
				    	// HOUR is on a 12-hour scale and AM_PM is 0 for morning and 1 for
				    	// afternoon.
				    	Calendar calendar = new GregorianCalendar();
				    	int hour = calendar.get(Calendar.HOUR);
				    	int minute = calendar.get(Calendar.MINUTE);
				    	int ap = calendar.get(Calendar.AM_PM);
				    	logger.info("AM_PM!"+ap);
				    	logger.info("Hour!"+hour);
				    	logger.info("Minute!"+minute);
				    	
				    	// Morning branch: hours 8 to 11 with ap 0 pass, so 9:30 AM gives hour 9,
				    	// ap 0 and flag "S".
				    	if(hour>= 8 && hour<12 && ap==0){
				    	flag="S";
				    	logger.info("***--- valid time Btwn 8am to 12pm ***---");
				    	}else if((hour==12 || hour<=2) && ap==1){
				    		flag="S";
				    		logger.info("***--- valid time Btwn 12pm to 2pm ***---");
				    		if(hour==2 && minute>0){
				    			flag="F";
				    			logger.info("***---Invalid Time***--- ");
				    			root.put(STRUCTURE.CHAR_FLD1, flag);
				    			root.put(STRUCTURE.CHAR_FLD8,"time limit:8am to 2pm");
				    			return root;
				    		}}else{
				    			// Any other time, such as 7:59 AM or 3 PM, fails with the
				    			// time-limit message.
				    			flag="F";
								logger.info("***---Invalid Time! Pls try again between 8AM - 2PM!***---");
								 root.put(STRUCTURE.CHAR_FLD1, flag);
								 root.put(STRUCTURE.CHAR_FLD8,"time limit:8am to 2pm");
								 return root;
								}
				    	
				    	if(flag=="S"){
				    		logger.info("***---validation of date and time are true***--- ");
				    		 {
				    		
						 Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
						 saQry.bindEntity("acct", new Account_Id(account).getEntity());
						 List<ServiceAgreement> servicAgrmntList = saQry.list();
						for (ServiceAgreement serviceAgreement : servicAgrmntList) {
							
						
						if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")){ // electricity service type only
							if(notNull(serviceAgreement)){
							// Each service point of the agreement is checked in turn, and the
							// first abolished or "T"-status point stops the whole request as
							// already disconnected.
							Iterator spiter=serviceAgreement.getServicePoints().asSet().iterator();
							while(spiter.hasNext()){
								ServiceAgreementServicePoint sasp=((ServiceAgreementServicePoint)spiter.next());
								if((sasp.getServicePoint().getServicePointStatus().isAbolished()) || (sasp.getServicePoint().getServicePointStatus().getLookupValue().fetchIdFieldValue().trim().equals("T"))){
									logger.info("***---sp status is abolished or temp disconnected***--- ");
									flag="F";
									root.put(STRUCTURE.CHAR_FLD1, flag);
									root.put(STRUCTURE.CHAR_FLD8, "SP Status is already Temporary Disconnected");
									
									return root;
								}else if((sasp.getServicePoint().getServicePointStatus().isInService()) || (sasp.getServicePoint().getServicePointStatus().getLookupValue().fetchIdFieldValue().trim().equals("C"))){
									logger.info("***---sp status is in service or reconnected***--- ");
									
								// The defaulter row is keyed by account alone, so it is read again
								// for each qualifying service point and its values overwrite the
								// same output slots each time.
								preparedstatement = createPreparedStatement("select NAME,Arrear, MTR_TYPE_CD,SERIAL_NBR,LMV,PAYMENT_DATE from CM_DEFAULTER_LIST where acct_id=:acctId ");
								preparedstatement.bindId("acctId", new Account_Id(account));
									
								SQLResultRow row= preparedstatement.firstRow();
								if(notNull(row)){
									  
										String consumerName=row.getString("NAME");
										logger.info("****consumerName********"+consumerName);
										String mtrType=row.getString("MTR_TYPE_CD");
										logger.info("****mtrType********"+mtrType);
										String mtrSerialNum=row.getString("SERIAL_NBR");
										logger.info("****mtrSerialNum********"+mtrSerialNum);
										String category=row.getString("LMV");
										logger.info("****category********"+category);
										// Payment date and arrear may be null; they are written
										// out as empty strings further down.
										Date paymentDate=row.getDate("PAYMENT_DATE");
										logger.info("****PAYMENT_DATE********"+paymentDate);
										BigDecimal arrear = row.getBigDecimal("ARREAR");
										logger.info("***--arrear Fetched ---***"+arrear);
										
										
										// The open-case check applies only to these four meter
										// types; any other meter type goes straight to the output
										// fields.
										if((mtrType.equalsIgnoreCase("1PH-STSM")) || (mtrType.equalsIgnoreCase("3PH-STSM")) || (mtrType.equalsIgnoreCase("NSM1-PH")) || (mtrType.equalsIgnoreCase("NSM3-PH"))) {
											 // Joins cases to their status rows for the configured
											 // case type and keeps those for this account whose
											 // case condition is open; any hit rejects the
											 // request.
											 Query caseQuery=createQuery(" from ToDoCase todoCase, CaseStatus castat  where todoCase.accountId=:AccId  and todoCase.caseStatus.id.caseType.id = castat.id.caseType  and todoCase.caseCondition=:casetypeflag  and todoCase.caseStatus.id.status = castat.id.status  and castat.id.caseType=:caseType1");
											caseQuery.bindId("AccId",new Account_Id(account));
											caseQuery.bindId("caseType1", new CaseType_Id(casetype));
											caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
											if(caseQuery.listSize()>0)
											{
												logger.info("case type "+casetype+"already in open state");
												flag="F";
												root.put(STRUCTURE.CHAR_FLD1, flag);
												root.put(STRUCTURE.CHAR_FLD8, "Disconnection case already in open state");
												return root;
											}
										}
										
										// Output slots: CHAR_FLD2 account, CHAR_FLD3 name,
										// CHAR_FLD4 meter type, CHAR_FLD5 serial number, CHAR_FLD6
										// the LMV column, CHAR_FLD7 payment date, CHAR_FLD9
										// arrear.
										root.put(STRUCTURE.CHAR_FLD2, account);
										root.put(STRUCTURE.CHAR_FLD3, consumerName);
										root.put(STRUCTURE.CHAR_FLD4, mtrType);
										root.put(STRUCTURE.CHAR_FLD5, mtrSerialNum);
										root.put(STRUCTURE.CHAR_FLD6, category);
										root.put(STRUCTURE.CHAR_FLD7, notNull(paymentDate) ? paymentDate.toString() : "");
										root.put(STRUCTURE.CHAR_FLD9, notNull(arrear) ? arrear.toString() : "");
									
									
  } else {
									// An in-service point without a defaulter row ends the request
									// with "No record found".
									logger.info("no defaulter record found");
									flag="F";
									root.put(STRUCTURE.CHAR_FLD1, flag);
									root.put(STRUCTURE.CHAR_FLD8, "No record found");
									return root;
  }
								}
									
								}
							}else{
								// This path sets the reason text but neither changes flag nor
								// returns, so processing continues with the next agreement.
								logger.info("no record found");
								root.put(STRUCTURE.CHAR_FLD8, "No record found");
							}
						}
								
								
								}}
								
								 								
						}

						}	
		}
		// Reaching here with "S" means every examined point passed, so the reason becomes
		// "eligible"; CHAR_FLD1 is then set from flag.
		if(flag=="S"){
			root.put(STRUCTURE.CHAR_FLD8, "eligible");
		}
		root.put(STRUCTURE.CHAR_FLD1, flag);
		return root;
	}

	// Returns "T" when one of the user's data access roles matches the account's access group
	public String validateUser(String account, String userId) {
		
		String flg="F";
		String darId="";
		String darLike="";
		
		// Lists every data access role assigned to the user; with none, the loop never runs and
		// "F" is returned.
		PreparedStatement preparedstatement = createPreparedStatement("SELECT DAR_CD FROM CI_DAR_USR WHERE USER_ID=:userIdVal ");
	    preparedstatement.bindId("userIdVal",new User_Id(userId));
		List<SQLResultRow> sqlResultRow=preparedstatement.list(); //get list of dar id
		logger.info("total dar id fetched "+sqlResultRow.size());
		for(SQLResultRow row:sqlResultRow) {
			darId=row.get("DAR_CD").toString().trim();
			// Wraps the role code in % wildcards so it matches anywhere inside the account's
			// access group code, for example a role code AB becomes %AB%.
			darLike="%".concat(darId).concat("%");
			logger.info("dar like stmt>>>>>>"+darLike);
			
			// The pattern is placed into the SQL text while the account id is bound; a returned
			// row means this role covers the account.
			PreparedStatement preparedstatement1 = createPreparedStatement("SELECT acct_id FROM CI_ACCT WHERE ACCESS_GRP_CD LIKE '"+darLike+"' and acct_id=:accountIdval");
		    preparedstatement1.bindId("accountIdval",new Account_Id(account));
			// The loop stops at the first matching role, so later roles are not queried.
			if(preparedstatement1.list().size()>0) {
				flg="T";
				logger.info("eligiable user>>>>>>>>>>>>>>");
				break;
			}
		
		}
		
		
		return flg;
		
	}
}
