/*
 * Checks a user-entered date against the bill due date of a billing fact and reports S or F in
 * STATUS_FLG. The read method takes the fact id and the date from the input header and loads the
 * CM_BILLREVISION business object for that fact through the dispatcher. It accepts the date only
 * when it falls in the same year and month as the due date, on or after the due day.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CMDATEUPDTBR extends CMDATEUPDTBR_Gen {
	public static Logger logger = LoggerFactory.getLogger(CMDATEUPDTBR.class);
	
	/**
	 * An instance field, so repeated calls on one object write STATUS_FLG into the same
	 * DataElement, each call overwriting the last value.
	 */
	DataElement root = new DataElement();
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("-----****start of the read function****----");
		
		String status ="S";
		String factid="";
		String userdate="";		
		
	   factid =getInputHeader().getString(STRUCTURE.HEADER.FACT_ID).trim();
	   userdate =getInputHeader().getString(STRUCTURE.HEADER.CC_DATA_AREA).trim();
	   logger.info("***Fact Id is "+factid);
	   logger.info("***Date Enter By User is "+userdate);
	  
		// A blank fact id or a blank date returns F before any business object read.
		if(StringUtilities.isEmptyOrNull(factid)||StringUtilities.isEmptyOrNull(userdate))
		{
			logger.info("***No value enter by user****");
			
			status="F";
		    root.put(STRUCTURE.STATUS_FLG, status);
			return root;
		
		}
		else
		{   
			logger.info("***Fact Id is "+factid);
			logger.info("***Date Enter By User is "+userdate);
		Document factObjReadDocReq=DocumentHelper.createDocument();
		
		// The root element names the business object to read and factId is its key; the response's
		// factDataArea carries billDueDate.
		Element reqRoot=factObjReadDocReq.addElement("CM_BILLREVISION");
		reqRoot.addElement("factId").addText(factid);
		logger.info("document schema--->"+factObjReadDocReq.asXML());
		Document factObjReadDocRes =BusinessObjectDispatcher.read(factObjReadDocReq);
		
		Element dataArea=factObjReadDocRes.getRootElement().element("factDataArea");
		
	   String duedate=dataArea.element("billDueDate").getText();
		dataArea.element("acctId").getText().trim();	
		logger.info("***Due Date is:"+duedate);
		// Both dates are split by fixed positions: year at 0-3, month at 5-6, day at 8-9. Each
		// must start in year-month-day form with two-digit month and day. A user date in any other
		// form returns F.
		if(!userdate.matches("\\d{4}.\\d{2}.\\d{2}.*"))
		{
			status="F";
			root.put(STRUCTURE.STATUS_FLG, status);
			return root;
		}
		String userYear=userdate.substring(0, 4);
		String usermon=userdate.substring(5, 7);
		String userdat=userdate.substring(8, 10);
		logger.info("***user month ***"+usermon);
		logger.info("***user yeaar ***"+userYear);
		logger.info("***user date ***"+userdat);
		
		
		String realYear=duedate.substring(0, 4);
		String realMonth=duedate.substring(5, 7);
		String realdate=duedate.substring(8, 10);
		logger.info("***real month ***"+realMonth);
		logger.info("***real yeaar ***"+realYear);
		logger.info("***real date ***"+realdate);
		
		
		// The user parts are known to be digits after the pattern check above, while the due-date
		// parts are parsed as they come from the business object.
		int uy=Integer.valueOf(userYear);
		int um=Integer.valueOf(usermon);
		int ry=Integer.valueOf(realYear);
		int rm=Integer.valueOf(realMonth);
		int rd=Integer.valueOf(realdate);
		
		int ud=Integer.valueOf(userdat);
		
		// Example: with a due date in year Y, month 3, day 15, a user day of 20 in month 3 of Y
		// gives 20>=15 and S. Day 1 of month 4 gives F even though it is later, because the month
		// differs.
		if(ud>=rd && um==rm && uy==ry)
		{
			logger.info("***Date And Month validation True***");
			root.put(STRUCTURE.STATUS_FLG, status);
			return root;	
		}
		else
		{
			status="F";
			logger.info("***Month and Year valdation fails****");
			root.put(STRUCTURE.STATUS_FLG, status);
			return root;
		}
	
		}
			
		
	
	}
}
