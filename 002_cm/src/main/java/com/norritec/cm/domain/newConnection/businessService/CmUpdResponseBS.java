package com.norritec.cm.domain.newConnection.businessService;

import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 *Updates the characteristics of a case from a response and reports the result.
 */
public class CmUpdResponseBS extends CmUpdResponseBS_Gen {
	/**
	 * result and custError belong to each instance. read reports whatever the most
	 * recent change on this instance stored, or null before the first.
	 */
	public static Logger logger = LoggerFactory.getLogger(CmUpdResponseBS.class);
	String result;
	String custError;

	/**
	 * Returns the result of the last change
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		// Returns only the stored outcome; nothing is looked up on read.
		DataElement data = new DataElement();
		data.put(STRUCTURE.RESULT, result);
		data.put(STRUCTURE.CUST_ERROR, custError);
		return data;
	}

	/**
	 * Modifies the dataElement passed in
	 */
	@Override
	protected void change(DataElement dataElement) throws ApplicationError {

		ItemList caseListData = null;// Selecting a List Name:caseList
		DataElement caseListBody=new DataElement();
		String charval = null;
		ToDoCase_Id case_Id = new ToDoCase_Id(dataElement.get(STRUCTURE.CASE_ID));
		OutboundMessage_Id outmsg_Id = new OutboundMessage_Id(dataElement.get(STRUCTURE.OUTMSG_ID));

		//Response values passed in by the caller
		String success = dataElement.get(STRUCTURE.SUCCESS).trim();
		// SUCCESS, IS_ERROR and ERROR_MSG must all be present, since trim on a missing value
		// throws NullPointerException.
		String iserror = dataElement.get(STRUCTURE.IS_ERROR).trim();
		String errormsg = dataElement.get(STRUCTURE.ERROR_MSG).trim();
		caseListData = new ItemList();
		// The input list replaces the empty list created above. Each row becomes one
		// caseCharacteristic element.
		caseListData = dataElement.getList(STRUCTURE.list_CaseList.name);//Setting Value to CaseList
		boolean flag2 = true;
		boolean flag = true;
		//checking CaseId is not Null or Blank
		if (notNull(case_Id)) {
			//checking OutboundId as Null or Blank.if this case is entering into if-block then it will reflecting as a SUCCESS
			if (!notNull(outmsg_Id)) {
				// Without an outbound message id, the characteristics are sent at once. SUCCESS,
				// IS_ERROR and the existence of the case are not checked on this path.
				Document request = DocumentHelper.createDocument();
				Element caseRoot = request.addElement("CMUPDCASEBS");//make a structure name as CMUPDCASEBS
				caseRoot.addElement("toDoCaseId").addText(case_Id.getIdValue().trim());
				Iterator caseList = caseListData.iterator();
				// Rows are added in list order; an empty list sends only the case id.
				while(caseList.hasNext()){
					String charVal =null;String charTypeCd =null;
					caseListBody=(DataElement)caseList.next();
					charTypeCd=caseListBody.get(STRUCTURE.list_CaseList.CHAR_TYPE_CD);
					charVal=caseListBody.get(STRUCTURE.list_CaseList.CHAR_VAL);
					Element listElement=caseRoot.addElement("caseCharacteristic");
					listElement.addElement("characteristicType").addText(charTypeCd);
					listElement.addElement("characteristicValue").addText(charVal);
				}
				BusinessServiceDispatcher.execute(request);
				result="SUCCESS";
				custError = "NO ERROR";
			}	else {
				// Both SUCCESS and IS_ERROR must be non-blank; otherwise the outer else sets FAIL.
				if (notBlank(success)&& notBlank(iserror)) {
					if (iserror.equalsIgnoreCase("Y")) {
						if (notBlank(errormsg)) {
							flag = true;
						} else {
							logger.info("*** Error message can not be empty .....");
							result="FAIL";
							custError="*** Error message can not be empty .....";
							flag = false;
						}
					} else if (iserror.equalsIgnoreCase("N")) {
						// N means no update. If the case exists, the outcome is SUCCESS with no error.
						result="SUCCESS";
						custError = "NO ERROR";
						flag = false;
					} else {
						logger.error("Enter valid values: 'Y/N' ");
						result="FAIL" ;
						custError="Enter valid values: 'Y/N' ";
						flag = false;
					}
					//Checking whether the OutboundMessageId exists
					if (notNull(outmsg_Id.getEntity())) {
						logger.info("OUTMSG_ID for the given case is : " + outmsg_Id);
					} else {
						logger.info("OUTMSG_ID for the given case not found in the system :" + outmsg_Id);
					}
					
					//Retrieving the Case information for the Retrieved CaseId
					if (notNull(case_Id.getEntity())) {
						//Enterying into if-block if Check IS_ERROR flag as Y 
						if (flag) {
							Document request = DocumentHelper.createDocument();
							Element caseRoot = request.addElement("CMUPDCASEBS");//make a structure name as CMUPDCASEBS
							caseRoot.addElement("toDoCaseId").addText(case_Id.getIdValue().trim());
							Iterator caseList = caseListData.iterator();
							while(caseList.hasNext()){
								String charVal =null;String charTypeCd =null;
								caseListBody=(DataElement)caseList.next();
								charTypeCd=caseListBody.get(STRUCTURE.list_CaseList.CHAR_TYPE_CD);
								charVal=caseListBody.get(STRUCTURE.list_CaseList.CHAR_VAL);
								Element listElement=caseRoot.addElement("caseCharacteristic");
								listElement.addElement("characteristicType").addText(charTypeCd);
								listElement.addElement("characteristicValue").addText(charVal);
							}
							BusinessServiceDispatcher.execute(request);
							
							logger.info("Chareacteristic Value added in CI_CASE_CHAR Table ");
							result="SUCCESS";
							custError = "Error Message Exists";
						}
					} else {
						logger.error("The Case id  doesn't exist in CC&B");
						result="FAIL";
						custError = "The Case id  doesn't exist in CC&B";
					}
				} else {
					logger.info("Error Msg Should Not be Blank If Is Error Is Y");
					result="FAIL" ;
					custError="Error Msg Should Not be Blank If Is Error Is Y";
				}
			}
		} else {
			logger.info("Case Id Cannot be Null");
			result="FAIL";
			custError="Case Id Cannot be Null";
		}

	}
}
