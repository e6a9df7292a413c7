/*
 * Builds the attribute-correction page data for a to-do case from XML stored on the case. read
 * takes the case id from the input header and loads the case's BO definition area. It passes that
 * area to parseClob, which fills instance fields and two record lists as a side effect, so the
 * parse must run before the lists are read. If any registerList element was parsed, regFlag
 * selects the register records, which carry a register id. Otherwise the attribute records are
 * used, which carry old and new effective dates. Each kept record becomes one row in the
 * CM_ATT_CORR_LIST output list.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.common.ApplicationError;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * This class is an implementation of CmRetAttCorrDataUsingCase to retrieve the values of attribute correction page from case.
 */

public class CmRetAttCorrDataUsingCase extends CmRetAttCorrDataUsingCase_Gen {

	ToDoCase toDoCase;
	/**
	 * Holds one attribute record for each attrCorrValList element, appended in document order.
	 */
	ArrayList<AttrCorrListData> attrCorrArrayList = new ArrayList<AttrCorrListData>();
	AttrCorrListData attrCorrRecord=null;
	/**
	 * Holds one register record for each registerList element. read outputs these instead of
	 * attrCorrArrayList when regFlag is true.
	 */
	ArrayList <RegAttrCorrListData> regAttrCorrList  = new ArrayList<RegAttrCorrListData>();
	RegAttrCorrListData regAttrCorrRecord = null;
	/**
	 * Holds the top-level values from the XML. If an element name repeats, the later element's
	 * text overwrites the earlier one.
	 */
	String accountId=null;
	Account_Id actEntityId=null;
	String personId=null;
	String meterId=null;
	String spId=null;
	String premiseId=null;
	String meterConfigId=null;
	String loadUnit = null;
	String attributeType = null;
	String attributeName = null;
	String subAttrDescr = null;
	String regId = null;
	/**
	 * Scratch copies of the text last read for a child of the record being built; each record
	 * keeps its own copy through its setters.
	 */
	String attType=null;
	String attName=null;
	String oldVal=null;
	String newVal=null;
	String oldEffDate=null;
	String newEffDate=null;	
	String startDate=null;
	String effDateOld = null;
	String effDateNew = null;
	String effDateCapInst = null;
	String boDefnClob = null;
	/**
	 * Becomes true as soon as any registerList is parsed and is not reset in this class. It
	 * decides which of the two lists read turns into rows.
	 */
	boolean regFlag=false;
	
	/**
	 * Holds one attribute correction row. parseClob fills only the type, name, description, old
	 * value, new value and both effective dates.
	 */
	private class AttrCorrListData{
		private String attrType=null;
		private String attrName=null;
		private String loadUnit=null;
		private String subAttrDescr=null;
		private String oldVal=null;
		private String newVal=null;
		private String effDateOld=null;
		private String effDateNew=null;		
        private String  startDate=null;

		AttrCorrListData(){
		}

		private String getEffDateNew() {
			return effDateNew;
		}

		private void setEffDateNew(String effDateNew) {
			this.effDateNew = effDateNew;
		}

		private String getEffDateOld() {
			return effDateOld;
		}

		private void setEffDateOld(String effDateOld) {
			this.effDateOld = effDateOld;
		}

		private String getLoadUnit() {
			return loadUnit;
		}

		private void setLoadUnit(String loadUnit) {
			this.loadUnit = loadUnit;
		}

		private String getNewVal() {
			return newVal;
		}

		private void setNewVal(String newVal) {
			this.newVal = newVal;
		}

		private String getOldVal() {
			return oldVal;
		}

		private void setOldVal(String oldVal) {
			this.oldVal = oldVal;
		}

		private String getStartDate() {
			return startDate;
		}

		private void setStartDate(String startDate) {
			this.startDate = startDate;
		}

		private String getSubAttrDescr() {
			return subAttrDescr;
		}

		private void setSubAttrDescr(String subAttrDescr) {
			this.subAttrDescr = subAttrDescr;
		}

		private String getAttrName() {
			return attrName;
		}

		private void setAttrName(String attrName) {
			this.attrName = attrName;
		}
	
		private String getAttrType() {
			return attrType;
		}

		private void setAttrType(String attrType) {
			this.attrType = attrType;
		}
	}

	/**
	 * Holds one register correction row built from a registerList element. It carries a register
	 * id in place of effective dates.
	 */
	private class RegAttrCorrListData{
		private String regId=null;
		private String oldVal=null;
		private String newVal=null;
		private String attrType=null;
		private String attrName=null;
		private String subAttrDescr=null;

		RegAttrCorrListData(){
		}

		private String getNewVal() {
			return newVal;
		}

		private void setNewVal(String newVal) {
			this.newVal = newVal;
		}

		private String getOldVal() {
			return oldVal;
		}

		private void setOldVal(String oldVal) {
			this.oldVal = oldVal;
		}

		private String getRegId() {
			return regId;
		}

		private void setRegId(String regId) {
			this.regId = regId;
		}

		private String getAttrName() {
			return attrName;
		}

		private void setAttrName(String attrName) {
			this.attrName = attrName;
		}

		private String getAttrType() {
			return attrType;
		}

		private void setAttrType(String attrType) {
			this.attrType = attrType;
		}

		private String getSubAttrDescr() {
			return subAttrDescr;
		}

		private void setSubAttrDescr(String subAttrDescr) {
			this.subAttrDescr = subAttrDescr;
		}
    }
	
	/**
	 * Created inside read and attached to the root only after all rows have been added.
	 */
	ItemList<DataElement> attCorrDataList = null;

	/**
	 * Returns a root element with ONLOADFLG set to Y. Any exception is caught, so the root is
	 * returned as built up to the failing step. The list is attached only if every step before
	 * addList completes.
	 */
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		DataElement rootElement = new DataElement();
		try{
			 rootElement.put(STRUCTURE.ONLOADFLG, "Y");
			 
			 attCorrDataList= rootElement.newList(STRUCTURE.list_CM_ATT_CORR_LIST.name);
			
			String caseId  = getInputHeader().get(STRUCTURE.HEADER.CASE_ID);	    	
	    	// Trims the header value so that a padded case id still resolves to the case.
	    	ToDoCase_Id toDOCaseId = new ToDoCase_Id(caseId.trim());
	    	// The BO definition area is the XML text that parseClob walks.
	    	String boDefArea = toDOCaseId.getEntity().getDTO().getBoDefinitionArea();
	    	
	    	parseClob(boDefArea);
	    	int count = attrCorrArrayList.size();
	    	
	    	// In both branches, a record with no attributeType yields no row. Examples are an
	    	// attrCorrValList with no attributeType child, or one with only whitespace text.
	    	if(regFlag){
		    	for(RegAttrCorrListData attrCorrRecord : regAttrCorrList ){
		      		if(attrCorrRecord.getAttrType()!= null){
		           	   DataElement attCorrElement = attCorrDataList.newDataElement();
		           	   attCorrElement.put(STRUCTURE.list_CM_ATT_CORR_LIST.CM_ATTR_TYPE,attrCorrRecord.getAttrType());
		           	   attCorrElement.put(STRUCTURE.list_CM_ATT_CORR_LIST.CM_ATTR_NAME,attrCorrRecord.getAttrName());
		           	   attCorrElement.put(STRUCTURE.list_CM_ATT_CORR_LIST.DESCR,attrCorrRecord.getSubAttrDescr());
		           	   attCorrElement.put(STRUCTURE.list_CM_ATT_CORR_LIST.CM_OLD_VAL,attrCorrRecord.getOldVal());
		           	   attCorrElement.put(STRUCTURE.list_CM_ATT_CORR_LIST.CM_NEW_VAL,attrCorrRecord.getNewVal());
		           	   attCorrElement.put(STRUCTURE.list_CM_ATT_CORR_LIST.CM_NEW_VAL,attrCorrRecord.getNewVal());
		           	   // Only register rows carry REG_ID; they get no effective-date columns.
		           	   attCorrElement.put(STRUCTURE.list_CM_ATT_CORR_LIST.REG_ID,attrCorrRecord.getRegId());
		      		}
		       	}	    		
	    	}else{
		    	for(AttrCorrListData attrCorrRecord :attrCorrArrayList){
		      		if(attrCorrRecord.getAttrType()!= null){
		           	   DataElement attCorrElement = attCorrDataList.newDataElement();
		           	   attCorrElement.put(STRUCTURE.list_CM_ATT_CORR_LIST.CM_ATTR_TYPE,attrCorrRecord.getAttrType());
		           	   attCorrElement.put(STRUCTURE.list_CM_ATT_CORR_LIST.CM_ATTR_NAME,attrCorrRecord.getAttrName());
		           	   attCorrElement.put(STRUCTURE.list_CM_ATT_CORR_LIST.DESCR,attrCorrRecord.getSubAttrDescr());
		           	   attCorrElement.put(STRUCTURE.list_CM_ATT_CORR_LIST.CM_OLD_VAL,attrCorrRecord.getOldVal());
		           	   attCorrElement.put(STRUCTURE.list_CM_ATT_CORR_LIST.CM_NEW_VAL,attrCorrRecord.getNewVal());
		           	   // Only attribute rows carry the old and new effective dates.
		           	   attCorrElement.put(STRUCTURE.list_CM_ATT_CORR_LIST.CM_EFFDT_OLD,attrCorrRecord.getEffDateOld());
		           	   attCorrElement.put(STRUCTURE.list_CM_ATT_CORR_LIST.CM_EFFDT_NEW,attrCorrRecord.getEffDateNew());    	  			
		      		}
		       	}		    		
	    	}
	     rootElement.addList(attCorrDataList);
		}catch(Exception e){
			
		}
		return rootElement;
	}
	
	/**parsing BO definition area for CLOB value*/ 
	private void parseClob(String clobString){
		// Any parser or XPath exception is caught and ignored. The fields and lists keep whatever
		// was read before the failure.
		String attrValStr = clobString;
		Node mainNode = null;
		NodeList subChildNodes = null;
		String rootXPath = "attributeCorrData";
		try{
			XPathFactory factory = XPathFactory.newInstance();
			XPath xPath = factory.newXPath();
			// The relative path attributeCorrData is evaluated against the document node, so it
			// matches only a root element with that name. The outer loop therefore runs at most
			// once, and runs zero times for any other root name.
			XPathExpression xPathExpression = xPath.compile(rootXPath);
			InputSource inputSource = new InputSource(new StringReader(attrValStr));
			// parse without DOCTYPE / external entity resolution
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			documentBuilderFactory.setNamespaceAware(true);
			documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			documentBuilderFactory.setExpandEntityReferences(false);
			Document document = documentBuilderFactory.newDocumentBuilder().parse(inputSource);
			Object result = xPathExpression.evaluate(document,XPathConstants.NODESET);
			NodeList nodes = (NodeList)result;
			
			for (int i = 0; i < nodes.getLength(); i++) {
				
				mainNode = nodes.item(i);
				NodeList childNodes = mainNode.getChildNodes();
				
				// Only direct children are scanned. Whitespace text nodes are named #text and
				// match no branch, so they are passed over.
				for(int j=0; j<childNodes.getLength(); j++){
					
					if(childNodes.item(j).getNodeName().trim().equals("accountId")){
						accountId = childNodes.item(j).getTextContent();
					}
					if(childNodes.item(j).getNodeName().trim().equals("meterId")){
						meterId = childNodes.item(j).getTextContent();
					}
					if(childNodes.item(j).getNodeName().trim().equals("personId")){
						personId = childNodes.item(j).getTextContent();
					}
					if(childNodes.item(j).getNodeName().trim().equals("premiseId")){
						premiseId = childNodes.item(j).getTextContent();
					}
					if(childNodes.item(j).getNodeName().trim().equals("meterConfigId")){
						meterConfigId = childNodes.item(j).getTextContent();
					}					
					if(childNodes.item(j).getNodeName().trim().equals("spId")){
						spId = childNodes.item(j).getTextContent();
					}					
					if(childNodes.item(j).getNodeName().trim().equals("attributeType")){
						attributeType = childNodes.item(j).getTextContent();
					}					
					if(childNodes.item(j).getNodeName().trim().equals("attributeName")){
						attributeName = childNodes.item(j).getTextContent();
					}					
					if(childNodes.item(j).getNodeName().trim().equals("effDateCapInst")){
						effDateCapInst = childNodes.item(j).getTextContent();
					}					
					
					// Each attrCorrValList element adds exactly one new record, even one with no
					// children. For example, two such elements give two records in document order.
					// Empty records are dropped later in read because their type is null.
					if(childNodes.item(j).getNodeName().trim().equals("attrCorrValList")){
					   
						subChildNodes = childNodes.item(j).getChildNodes();
						attrCorrRecord = new AttrCorrListData();
						
						for (int k = 0; k < subChildNodes.getLength(); k++) {
							
							if(subChildNodes.item(k).getNodeName().equals("attributeType")){
								// getTextContent joins the text of all descendants, so a child
								// that contains nested elements yields their combined text.
								attType = subChildNodes.item(k).getTextContent();
								attrCorrRecord.setAttrType(attType);
							}
							if(subChildNodes.item(k).getNodeName().equals("attributeName")){
								attName = subChildNodes.item(k).getTextContent();
								attrCorrRecord.setAttrName(attName);
							}
							if(subChildNodes.item(k).getNodeName().equals("subAttrDescr")){
								subAttrDescr = subChildNodes.item(k).getTextContent();
								attrCorrRecord.setSubAttrDescr(subAttrDescr);
							}
							if(subChildNodes.item(k).getNodeName().equals("oldVal")){
								oldVal = subChildNodes.item(k).getTextContent();
								attrCorrRecord.setOldVal(oldVal);
							}
							if(subChildNodes.item(k).getNodeName().equals("newVal")){
								newVal = subChildNodes.item(k).getTextContent();
								attrCorrRecord.setNewVal(newVal);
							}
							if(subChildNodes.item(k).getNodeName().equals("effDateOld")){
								effDateOld = subChildNodes.item(k).getTextContent();
								attrCorrRecord.setEffDateOld(effDateOld);
							}
							if(subChildNodes.item(k).getNodeName().equals("effDateNew")){
								effDateNew = subChildNodes.item(k).getTextContent();
								attrCorrRecord.setEffDateNew(effDateNew);
							}
						}
						attrCorrArrayList.add(attrCorrRecord);
					}

					// A single registerList sets regFlag. read then shows only register rows, even
					// when attribute rows were parsed as well.
					if(childNodes.item(j).getNodeName().trim().equals("registerList")){
					   
						regFlag = true;
						regAttrCorrRecord = new RegAttrCorrListData();
						subChildNodes = childNodes.item(j).getChildNodes();

						// Children are matched by exact name as in the attrCorrValList loop,
						// adding regId and leaving out the effective dates.
						for (int l = 0; l < subChildNodes.getLength(); l++) {
							
							if(subChildNodes.item(l).getNodeName().equals("attributeType")){
								attType = subChildNodes.item(l).getTextContent();
								regAttrCorrRecord.setAttrType(attType);
							}
							if(subChildNodes.item(l).getNodeName().equals("attributeName")){
								attName = subChildNodes.item(l).getTextContent();
								regAttrCorrRecord.setAttrName(attName);
							}	
							if(subChildNodes.item(l).getNodeName().equals("regId")){
								regId = subChildNodes.item(l).getTextContent();
								regAttrCorrRecord.setRegId(regId);
							}							
							if(subChildNodes.item(l).getNodeName().equals("subAttrDescr")){
								subAttrDescr = subChildNodes.item(l).getTextContent();
								regAttrCorrRecord.setSubAttrDescr(subAttrDescr);
							}
							if(subChildNodes.item(l).getNodeName().equals("oldVal")){
								oldVal = subChildNodes.item(l).getTextContent();
								regAttrCorrRecord.setOldVal(oldVal);
							}
							if(subChildNodes.item(l).getNodeName().equals("newVal")){
								newVal = subChildNodes.item(l).getTextContent();
								regAttrCorrRecord.setNewVal(newVal);
							}
						}	
						regAttrCorrList.add(regAttrCorrRecord);
					}
				}
			}
		}catch(Exception e){
			
		}

	}
}
