/*
 * Updates an order with its campaign and package and hands back the premise and account it leads
 * to. change copies the campaign, package, start date, person and order ids from the incoming
 * element, builds a C1-OrderMaintenanceUpdate XML request with dom4j, dispatches it, and keeps the
 * premiseId and accountId from the reply in instance fields. read then returns a new element
 * holding the order, person, premise and account ids, so it only reports data when change has run
 * earlier on the same instance; before that all four are null.
 */
package com.norritec.cm.domain.newConnection.businessService;

import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 *Updates an order with the campaign and package and returns the premise and account ids
 */
public class CmUpdNewConnectionBS extends CmUpdNewConnectionBS_Gen {


	/**
	 * root is held per instance; read and change each replace it with a new element.
	 */
	public static Logger logger = LoggerFactory.getLogger(CmUpdNewConnectionBS.class);
	/**
	 * Both read and change replace it with a new element; only read returns it.
	 */
	private DataElement root;  
	private String campaign=null;
	private String packageId=null;
	private Date startDate=null;
	/**
	 * These three are sent unchanged in every request; no shown code reassigns them.
	 */
	private String version="1";
	private String personId=null;
	private String orderId=null;
	private String personInformation="EXST";
	private String isActionComplete="true";
	/**
	 * Null until change stores the reply's values.
	 */
	private String premiseId=null;
	private String accountId=null;

	/**This is an overridden method is used to read the data

	 */

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("*** END TimeStamp- read(dataElement) ***"+getSystemDateTime().getTime());
		root = new DataElement(); 
		
		root.put(STRUCTURE.ENRL_ID, orderId);
		root.put(STRUCTURE.PER_ID, personId);
		root.put(STRUCTURE.PREM_ID, premiseId);
		root.put(STRUCTURE.ACCT_ID, accountId);
		logger.info("*** START TimeStamp- read(dataElement) ***"+getSystemDateTime().getTime());
		return root;
	}

	/**
	 * Modifies the dataElement passed in
	 *
	 */

	protected void change(DataElement dataElement) throws ApplicationError {
		logger.info("*** START TimeStamp- change(dataElement) ***"+getSystemDateTime().getTime());
	   root = new DataElement(); 
		campaign = dataElement.get(STRUCTURE.CAMPAIGN_CD);
		packageId = dataElement.get(STRUCTURE.PACKAGE_ID);
		startDate = dataElement.get(STRUCTURE.START_DT);
		personId=dataElement.get(STRUCTURE.PER_ID);
		orderId = dataElement.get(STRUCTURE.ENRL_ID);
		Document updateRequest = DocumentHelper.createDocument();
		Element baseElement = updateRequest.addElement("C1-OrderMaintenanceUpdate");
		// Values go in as element text; START_DT must be present because startDate.toString() is
		// called on it.
		baseElement.addElement("orderId").addText(orderId);
		baseElement.addElement("campaign").addText(campaign);
		baseElement.addElement("packageId").addText(packageId);
		baseElement.addElement("startDate").addText(startDate.toString());
		baseElement.addElement("personId").addText(personId);
		baseElement.addElement("version").addText(version);
		baseElement.addElement("personInformation").addText(personInformation);
		baseElement.addElement("isActionComplete").addText(isActionComplete);
		logger.info("updateRequest : " + updateRequest.asXML());
		Document resultDoc = BusinessServiceDispatcher.execute(updateRequest);
		// elementTextTrim gives the trimmed text of the named child, or null if the reply has no
		// such child.
		premiseId=resultDoc.getRootElement().elementTextTrim("premiseId");
		accountId=resultDoc.getRootElement().elementTextTrim("accountId");
		logger.info( " Premise ID, Account Id  " + premiseId + " "+ accountId);
		logger.info("*** END TimeStamp- updateCampaign(dataElement) ***"+getSystemDateTime().getTime());
	}

}
