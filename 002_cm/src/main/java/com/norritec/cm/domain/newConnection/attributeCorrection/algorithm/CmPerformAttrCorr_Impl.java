package com.norritec.cm.domain.newConnection.attributeCorrection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;
import com.norritec.ccb.domain.admin.manufacturer.entity.Manufacturer;
import com.norritec.ccb.domain.admin.manufacturer.entity.Manufacturer_Id;
import com.norritec.ccb.domain.admin.manufacturer.entity.Model_Id;
import com.norritec.ccb.domain.admin.protocol.Protocol_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_DTO;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.common.CmCommonUtilsPreAdt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.newConnection.attributeCorrection.bussComp.CmAttrCorrBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.attributeCorrection.maintenanceObj.AttributeCorrectionData_DTO;
import com.norritec.cm.domain.newConnection.attributeCorrection.maintenanceObj.AttributeCorrectionData_Id;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.StringReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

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
 * Of the status-spot methods, only setCase and invoke have any effect; the three getters return
 * null and setCaseOriginalStatus has an empty body.
 */
public class CmPerformAttrCorr_Impl extends CmPerformAttrCorr_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Set by setCase and read by invoke and nearly every helper for the account, person, premise,
	 * case type, logs and id; if invoke runs before setCase, the first dereference throws a
	 * NullPointerException.
	 */
	ToDoCase toDoCase;	
	
	/**
	 * Holds one AttrCorrListData per attrCorrValList element, in document order, filled by
	 * parseClob; nothing here clears it, so entries build up if invoke runs more than once on the
	 * same instance.
	 */
	ArrayList <AttrCorrListData> attrCorrArrayList = new ArrayList<AttrCorrListData>();
	/**
	 * Scratch reference to the record parseClob is currently filling; a new object is created for
	 * each list element so that entries never share state.
	 */
	AttrCorrListData attrCorrRecord = null;
	/**
	 * Holds one RegAttrCorrListData per registerList element; only performAttrCorrForTechnical
	 * reads it.
	 */
	ArrayList<RegAttrCorrListData> regAttrCorrList = new ArrayList<RegAttrCorrListData>();
	RegAttrCorrListData regAttrCorrRecord = null;
	
	/**
	 * Header values copied from the XML. attributeType and attributeName are also overwritten by
	 * every list element, so invoke dispatches on the last value seen: a header of TECHNICAL
	 * followed by list entries whose attributeType is TECHNICAL still dispatches to the technical
	 * routine.
	 */
	String accountId = null,meterId=null,personId=null,premiseId=null,meterConfigId = null,loadUnit=null,attributeType=null,attributeName=null;
	/**
	 * Mostly scratch copies of the last parsed element; effDateCapInst comes from the header and
	 * is passed to the capacitor helper, and spId is set by invoke from the account's in-service
	 * service point.
	 */
	String subAttrDescr=null,oldVal=null,newVal=null,oldEffDate=null,newEffDate=null,startDate=null,effDateOld=null,effDateNew=null,effDateCapInst=null,spId=null;
	/**
	 * Raw XML taken from the case's BO definition area; parseClob reads it.
	 */
	String boDefnClob = null;
	/**
	 * greenEnergyCharValue is set when the commercial loop reaches the CM_GREEN_ENERGY record and
	 * is read later by addUpdateContermRiderBfValue; that record must come before the
	 * CM_GREEN_ENERGY_TYPE record in the list, or .trim() is called on null.
	 */
	String greenEnergyCharValue = null, greenEnergyEffDate = null;
	/**
	 * The three attribute-type codes are compared exactly, case included, against the parsed
	 * attributeType.
	 */
	private static String ATTR_TYP_PERSONAL = "PERSONAL";
	private static String ATTR_TYP_TECH = "TECHNICAL";
	private static String ATTR_TYP_COMM = "COMMERCIAL";
	boolean regFlag=false;
	/**
	 * Account id wrapper built once in invoke; the contract-term helpers use it to find the master
	 * service agreement.
	 */
	Account_Id actEntityId = null;
	String regId=null,attType=null,attName=null;
	private static final Logger logger = LoggerFactory.getLogger(CmPerformAttrCorr_Impl.class);
	/**
	 * Captured when the object is constructed; the technical load/phase/voltage branch brackets
	 * its writes with startChanges and saveChanges on this session.
	 */
	private Session initialSession = SessionHolder.getSession();
	
	/**
	 * No next status is chosen here; the algorithm changes data but does not steer the case's
	 * transition.
	 */
	public String getNextCaseStatus() {		
		return null;
	}

	public String getNextTransCondition() {		
		return null;
	}

	public Bool getShouldAutoTransition() {		
		return null;
	}

	/**
	 * Must be called before invoke, since every step reads the stored case.
	 */
	public void setCase(ToDoCase todoCase) {
		toDoCase=todoCase;
		
	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {		
	}

	/**
	 * Order matters: the binder check needs only the case's account, parsing must come before
	 * accountId is used, and spId must exist before the technical routine writes service point
	 * characteristics. At most one routine runs, because attributeType holds a single value.
	 */
	public void invoke() {		
		logger.info("Start method invoke ***");
		CmAttrCorrBusinessComp_Impl cmAttrCorrBusinessComp_Impl = new CmAttrCorrBusinessComp_Impl();
		// checkBinderStatusNew returns false only when the bill cycle's binder state blocks the
		// change; addError then reports the binder message.
		if(!checkBinderStatusNew(toDoCase.getAccountId())){
				addError(MessageRepository.binderCheck());
			}
		// The field is reset before reading so that a value from an earlier call cannot remain
		// when the case has no definition area.
		boDefnClob = null;
		boDefnClob = toDoCase.getBoDefinitionArea();
		// If parsing fails, the exception is swallowed and the fields keep their earlier values,
		// which are null on a fresh instance.
		parseClob(boDefnClob);
		actEntityId =  new Account_Id(accountId);
		// Looks up the master service agreement and takes the first of its service points that is
		// in service; the technical routine writes voltage characteristics to that point.
		spId = getServiPointId(new Account_Id(accountId)).getIdValue();
		// isBlankOrNull guards the equals call, so a missing attributeType skips all three
		// routines without error.
		if(!StringUtilities.isBlankOrNull(attributeType) && attributeType.equals(ATTR_TYP_PERSONAL) ){
			performAttrCorrForPersonal(attributeType, attributeName, attrCorrArrayList);			
		}
		if(!StringUtilities.isBlankOrNull(attributeType) && attributeType.equals(ATTR_TYP_TECH) ){				
			performAttrCorrForTechnical(attributeType, attributeName, attrCorrArrayList, regAttrCorrList);
		}
		if(!StringUtilities.isBlankOrNull(attributeType) && attributeType.equals(ATTR_TYP_COMM)){
			performAttrCorrForCommercial(attributeType, attributeName, attrCorrArrayList);			
		}
		logger.info("End method invoke ******************");
	}
	
	
	/**
	 * Parses the XML with a namespace-aware DOM builder and selects, relative to the document
	 * node, the child elements named attributeCorrData; this matches the root element only if it
	 * has that name. Any error during compile, parse or evaluation is caught and ignored.
	 */
	private void parseClob(String clobString){
		String attrValStr = clobString;
		Node mainNode = null;
		String rootXPath = "attributeCorrData";
		
		try {
	        XPathFactory factory = XPathFactory.newInstance();
	        XPath xPath = factory.newXPath();	        
	        XPathExpression xPathExpression = xPath.compile(rootXPath);
	        InputSource inputSource = new InputSource(new StringReader(attrValStr));
	        /* Parse without DOCTYPE declarations so no external entities are resolved */
	        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
	        // Because DOCTYPE declarations are disallowed, an input that carries one fails to
	        // parse and falls into the silent catch, leaving every field unchanged.
	        documentBuilderFactory.setNamespaceAware(true);
	        documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
	        documentBuilderFactory.setExpandEntityReferences(false);
	        Document document = documentBuilderFactory.newDocumentBuilder().parse(inputSource);
	        // Evaluated as NODESET, so a root with some other name gives an empty list and nothing
	        // is read.
	        Object result = xPathExpression.evaluate(document, XPathConstants.NODESET);
	        NodeList nodes = (NodeList) result;
	        NodeList subChildNodes = null, childNodes = null;
	        // The path selects from the document node, so at most one node matches.
	        for (int i = 0; i < nodes.getLength(); i++) {
	            mainNode = nodes.item(i);

	            /* Get <attributeCorrData>'s list of child nodes */
	            childNodes = mainNode.getChildNodes();
	            /*
	             * Read the header values and the value lists from the above list of child nodes
	             */
	            for(int j = 0; j < childNodes.getLength(); j++){
	            	// Header tags are matched after trimming the node name; getTextContent returns
	            	// the text of the element and all its descendants.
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
	            	}	            	
	            	if(childNodes.item(j).getNodeName().trim().equals("attributeType")){
	            		attributeType = childNodes.item(j).getTextContent();
	            	}
					if (childNodes.item(j).getNodeName().trim().equals("attributeName")) {
						attributeName = childNodes.item(j).getTextContent();
					}
					if (childNodes.item(j).getNodeName().trim().equals("effDateCapInst")) {
						effDateCapInst = childNodes.item(j).getTextContent();
					}
	            	// Each attrCorrValList element becomes one AttrCorrListData; unlike header
	            	// tags, child tag names here are compared without trimming.
	            	if(childNodes.item(j).getNodeName().trim().equals("attrCorrValList")){
	            		/* Get list of sub-child nodes */
	            		subChildNodes = childNodes.item(j).getChildNodes();
            			// Child tags that are missing leave the matching record fields null, and
            			// later code calls equals on some of them.
            			attrCorrRecord = new AttrCorrListData();
	            		for(int k = 0; k < subChildNodes.getLength(); k++){
	            			// Assigning to the shared attributeType and attributeName fields as
	            			// well as the record is what makes the last list element decide the
	            			// dispatch in invoke.
	            			if(subChildNodes.item(k).getNodeName().equals("attributeType")){
	            				attributeType = subChildNodes.item(k).getTextContent();
	            				attrCorrRecord.setAttrType(attributeType);
	            			}
	            			if(subChildNodes.item(k).getNodeName().equals("attributeName")){
	            				attributeName = subChildNodes.item(k).getTextContent();	            				
	            				attrCorrRecord.setAttrName(attributeName);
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
	            		// Added even when no known child tag was found, giving a record with every
	            		// field null.
	            		attrCorrArrayList.add(attrCorrRecord);
	            	}	            	
	            	// Each registerList element becomes one register record carrying the register
	            	// id together with the old and new values.
	            	if(childNodes.item(j).getNodeName().trim().equals("registerList")){
	            		regFlag=true;
	            		regAttrCorrRecord = new RegAttrCorrListData();	            		
	            		subChildNodes = childNodes.item(j).getChildNodes();
	            		// The same tag matching is used as for attrCorrValList, so subAttrDescr,
	            		// oldVal and newVal also overwrite the shared scratch fields.
	            		for(int l = 0; l < subChildNodes.getLength(); l++){
	            			if(subChildNodes.item(l).getNodeName().equals("attributeType")){
	            				attributeType = subChildNodes.item(l).getTextContent();
	            				regAttrCorrRecord.setAttrType(attributeType);
	            			}
	            			if(subChildNodes.item(l).getNodeName().equals("attributeName")){
	            				attributeName = subChildNodes.item(l).getTextContent();	            				
	            				regAttrCorrRecord.setAttrName(attributeName);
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
		}catch(Exception e) {		}
	}
	
	/**
	 * Handles the NAME, ADDRESS, IDTYPE and PROPERTY_ID corrections for one person. It returns
	 * true when something was written, and in that case closes the correction record first.
	 */
	private boolean performAttrCorrForPersonal(String attributeType, String attributeName, ArrayList<AttrCorrListData> attrCorrList){		
		logger.info("Start method performAttrCorrForPersonal *******************");
		boolean updateRequired = false;
		Person_Id perId = null;
		// The parsed personId takes precedence; the case's own person is used only when the XML
		// gives no id.
		if(!StringUtilities.isBlankOrNull(personId)){
			perId = new Person_Id(personId);
		}
		else{
			perId = toDoCase.getPersonId();
		}
		
		if(!StringUtilities.isBlankOrNull(attributeType) && attributeType.equals(ATTR_TYP_PERSONAL) ){			
			// For NAME corrections, every record must carry subAttrDescr and oldVal, because both
			// are dereferenced before newVal is checked.
			if(!StringUtilities.isBlankOrNull(attributeName) && attributeName.equals("NAME")){
				if(attrCorrList != null && attrCorrList.size() > 0){
					for(AttrCorrListData attrCorrDataRecord : attrCorrList){
							if(attrCorrDataRecord.getSubAttrDescr().equals("NAME") && !isBlankOrNull(attrCorrDataRecord.getNewVal()) && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
								// Finds the sequence number of the person's PRIM name row flagged
								// as primary; that row must exist, since the result is passed
								// straight to BigInteger.
								String seq = getPrimarySeqNbr(perId);
								PersonName_Id personName_Id = new PersonName_Id(perId, new BigInteger(seq));
								PersonName_DTO perName_DTO = personName_Id.getEntity().getDTO();
								// Both the display name and the uppercase search column receive
								// the upper-cased new value, so the two stay in step.
								perName_DTO.setEntityName(attrCorrDataRecord.getNewVal().toUpperCase());
								perName_DTO.setUppercaseEntityName(attrCorrDataRecord.getNewVal().toUpperCase());
								personName_Id.getEntity().setDTO(perName_DTO);
								
								updateRequired = true;
							}
							// A father-name change goes to the FATHERNM person characteristic,
							// editing the current effective row or adding one.
							if(attrCorrDataRecord.getSubAttrDescr().equals("FATHER_NAME") && !isBlankOrNull(attrCorrDataRecord.getNewVal()) && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
								updatePersonCharVals(perId,"FATHERNM",attrCorrDataRecord);
								updateRequired = true;
							}
					}
				}
			}
			// Builds the five premise address fields from records named ADDRESS. A part takes the
			// new value when that value is non-blank and differs from the old one, and the old
			// value otherwise; a part with no record at all stays empty and is still written.
			if(!StringUtilities.isBlankOrNull(attributeName) && attributeName.equals("ADDRESS")){				
				if(attrCorrList != null && attrCorrList.size() > 0){					
					String address1 = "",address2 = "",address3 = "",address4 = "",city = "";					
					for(AttrCorrListData attrCorrDataRecord : attrCorrList){
						if(attrCorrDataRecord.getAttrName() != null && attrCorrDataRecord.getAttrName().equals("ADDRESS")){
							if(!isBlankOrNull(attrCorrDataRecord.getSubAttrDescr()) && attrCorrDataRecord.getSubAttrDescr().equals("HOUSENUMBER") ){
								// Example: HOUSENUMBER with old value "12a" and blank new value
								// gives address1 "12A"; with new value "14b" it gives "14B".
								if(!isBlankOrNull(attrCorrDataRecord.getNewVal()) && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
									address1 = attrCorrDataRecord.getNewVal().toUpperCase();
								}
								else{
									address1 = attrCorrDataRecord.getOldVal().toUpperCase();
								}							
							}
							if(!isBlankOrNull(attrCorrDataRecord.getSubAttrDescr()) && attrCorrDataRecord.getSubAttrDescr().equals("BUILDINGNAME") ){
								if(!isBlankOrNull(attrCorrDataRecord.getNewVal()) && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
									address2 = attrCorrDataRecord.getNewVal().toUpperCase();
								}
								else{
									address2 = attrCorrDataRecord.getOldVal().toUpperCase();
								}						
							}
							if(!isBlankOrNull(attrCorrDataRecord.getSubAttrDescr()) && attrCorrDataRecord.getSubAttrDescr().equals("AREA") ){
								if(!isBlankOrNull(attrCorrDataRecord.getNewVal()) && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
									address3 = attrCorrDataRecord.getNewVal().toUpperCase();
								}
								else{
									address3 = attrCorrDataRecord.getOldVal().toUpperCase();
								}						
							}
							if(!isBlankOrNull(attrCorrDataRecord.getSubAttrDescr()) && attrCorrDataRecord.getSubAttrDescr().equals("DISTRICT") ){
								if(!isBlankOrNull(attrCorrDataRecord.getNewVal()) && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
									address4 = attrCorrDataRecord.getNewVal().toUpperCase();
								}
								else{
									address4 = attrCorrDataRecord.getOldVal().toUpperCase();
								}						
							}
							if(!isBlankOrNull(attrCorrDataRecord.getSubAttrDescr()) && attrCorrDataRecord.getSubAttrDescr().equals("CITY") ){
								if(!isBlankOrNull(attrCorrDataRecord.getNewVal()) && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
									city = attrCorrDataRecord.getNewVal().toUpperCase();
								}
								else{
									city = attrCorrDataRecord.getOldVal().toUpperCase();
								}						
							}
						}
					}
					// The address is written to the case's premise, not to the parsed premiseId,
					// and the flag is set whenever the list is non-empty, even if no value
					// changed.
					Premise_DTO premiseDto = toDoCase.getPremiseId().getEntity().getDTO();					
					premiseDto.setAddress1(address1);
					premiseDto.setAddress2(address2);
					premiseDto.setAddress3(address3);
					premiseDto.setAddress4(address4);
					premiseDto.setCity(city);
					toDoCase.getPremiseId().getEntity().setDTO((DataTransferObject) premiseDto);
					updateRequired = true;					
				}
			}
			// Only the first record is applied, because the loop breaks after one pass; its old
			// value names the id type and its new value is the id number.
			if(!StringUtilities.isBlankOrNull(attributeName) && attributeName.equals("IDTYPE")){
				Iterator iterator = attrCorrList.iterator();
				while(iterator.hasNext()){
					AttrCorrListData attrCorrDataRecord = (AttrCorrListData) iterator.next();
					updatePersonIDType(perId, attrCorrDataRecord);
					updateRequired = true;
					break;
				}				
			}
			
			// As with IDTYPE, only the first record is used; it sets the PROPRTID person
			// characteristic.
			if(!StringUtilities.isBlankOrNull(attributeName) && attributeName.equals("PROPERTY_ID")){
				
				logger.info("CHECK PROPERTYID BY XYZ *************************  : " +attributeName);
				Iterator iterator = attrCorrList.iterator();
				while(iterator.hasNext()){
					AttrCorrListData attrCorrDataRecord = (AttrCorrListData) iterator.next();
					updatePersonPropertyID(perId, "PROPRTID", attrCorrDataRecord);
					updateRequired = true;
					break;
				}
				logger.info("END OF CHECKING PROPERTYID BY XYZ ************************* ");
				
			}

			// A successful correction closes the attribute correction record in the same pass.
			if(updateRequired){
				updateAttrCorrDataInEntity(toDoCase.getId());
			}
		}
		logger.info("End method performAttrCorrForPersonal ******************");
		return updateRequired;		
	}
	
	/**
	 * Runs in two phases: characteristic and meter corrections from the attribute list, then
	 * register corrections from the register list. Each phase closes the correction record on its
	 * own when it changed anything.
	 */
	private boolean performAttrCorrForTechnical(String attributeType, String attributeName, ArrayList<AttrCorrListData> attrCorrList, ArrayList<RegAttrCorrListData> regAttrCorrList){
		logger.info("Start method performAttrCorrForTechnical ******************");
		Meter_Id mtrId = null;
		Register_Id regId = null;
		boolean updateRequired = false;
		if(!StringUtilities.isBlankOrNull(attributeType) && attributeType.equals(ATTR_TYP_TECH) ){
			if(attrCorrList != null && attrCorrList.size() > 0){
				updateRequired = false;				
				for(AttrCorrListData attrCorrDataRecord : attrCorrList){
					// For serial number, badge number and make, the loop breaks after the first
					// change, so later records in the list are not processed.
					if(attrCorrDataRecord.getAttrName() != null && attrCorrDataRecord.getAttrName().equals("MTR_SERIAL_NUM")){
						if(attrCorrDataRecord.getSubAttrDescr().equals("MTR_SERIAL_NUM") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
							// The meter comes from the parsed meterId; changes are written back
							// through setDTO on the same entity.
							mtrId = new Meter_Id(meterId);
							Meter_DTO meterDto = mtrId.getEntity().getDTO();
							meterDto.setSerialNumber(attrCorrDataRecord.getNewVal().toUpperCase());
							mtrId.getEntity().setDTO((DataTransferObject)meterDto);
							updateRequired = true;
							break;
						}
					}
					else if(attrCorrDataRecord.getAttrName() != null && attrCorrDataRecord.getAttrName().equals("MTR_BADGE_NUM")){						
						if(attrCorrDataRecord.getSubAttrDescr().equals("MTR_BADGE_NUM") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
							mtrId = new Meter_Id(meterId);
							Meter_DTO meterDto = mtrId.getEntity().getDTO();
							meterDto.setBadgeNumber(attrCorrDataRecord.getNewVal().toUpperCase());
							mtrId.getEntity().setDTO((DataTransferObject)meterDto);
							updateRequired = true;
							break;
						}
					}
					else if(attrCorrDataRecord.getAttrName() != null && attrCorrDataRecord.getAttrName().equals("MTR_MAKE")){
						if(attrCorrDataRecord.getSubAttrDescr().equals("MTR_MAKE") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
							mtrId = new Meter_Id(meterId);
							Meter_DTO meterDto = mtrId.getEntity().getDTO();
							// The new value is a manufacturer code. The model code is kept and
							// paired with the new manufacturer to form the new Model_Id.
							Manufacturer mfg = new Manufacturer_Id(attrCorrDataRecord.getNewVal()).getEntity();
							Model_Id modelId = new Model_Id(mfg,meterDto.getModelId().getModel());
							meterDto.setModelId(modelId);
							mtrId.getEntity().setDTO((DataTransferObject)meterDto);
							updateRequired = true;
							break;
						}						
					}
					else if(attrCorrDataRecord.getAttrName() != null && attrCorrDataRecord.getAttrName().equals("MTR_VOLTAGE")){
						if(attrCorrDataRecord.getSubAttrDescr().equals("MTR_VOLTAGE") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
							// Meter voltage is stored as the MTRVOLT characteristic on the service
							// point found in invoke, as a new effective-dated row.
							updateServicePointCharVal(spId,"MTRVOLT",attrCorrDataRecord);
							updateRequired = true;
						}
					}
					else if(attrCorrDataRecord.getAttrName() != null && attrCorrDataRecord.getAttrName().equals("CT_EQUIPMENT")){
						if(attrCorrDataRecord.getSubAttrDescr().equals("CT_EQUIPMENT") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
							// The CT, PT and LTCT equipment values become premise characteristics;
							// updatePremiseCharVal writes to the case's premise and adds a new
							// effective-dated row.
							updatePremiseCharVal(premiseId,"CT-EQP",attrCorrDataRecord);
							updateRequired = true;
						}
					}
					else if(attrCorrDataRecord.getAttrName() != null && attrCorrDataRecord.getAttrName().equals("PT_EQUIPMENT")){
						if(attrCorrDataRecord.getSubAttrDescr().equals("PT_EQUIPMENT") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
							updatePremiseCharVal(premiseId,"PT-EQP",attrCorrDataRecord);
							updateRequired = true;
						}
					}
					else if(attrCorrDataRecord.getAttrName() != null && attrCorrDataRecord.getAttrName().equals("LTCT_EQUIPMENT")){
						if(attrCorrDataRecord.getSubAttrDescr().equals("LTCT_EQUIPMENT") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
							updatePremiseCharVal(premiseId,"LTCT",attrCorrDataRecord);
							updateRequired = true;
						}
					}	
					else if(attrCorrDataRecord.getAttrName() != null && attrCorrDataRecord.getAttrName().equals("MTR_CONFIG")){
						// A changed MTR_CONFIG writes no data here; it only sets the flag, so the
						// correction record is still closed.
						if(attrCorrDataRecord.getSubAttrDescr().equals("MTR_CONFIG") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){				
							updateRequired = true;
						}
					}
					else if(attrCorrDataRecord.getAttrName() != null && attrCorrDataRecord.getAttrName().equals("LD_PH_VOLT_BILLOPT_USGTYP")){			
						initialSession.startChanges();
						boolean allCommit = false;
						if(attrCorrDataRecord.getSubAttrDescr().equals("LOAD") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){							
							// A load change ends the current KW contract-value term and opens a
							// new one holding the new value, which must parse as a decimal.
							String billFact = "KW";
								
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
								updateContermBfValue(actEntityId, attrCorrDataRecord, billFact, new BigDecimal(attrCorrDataRecord.getNewVal()));								
								updateRequired = true;
							}
						}
						// The new value is compared after mapping: SINGLE maps to "1P" and any
						// other value to "3P". With old "1P" and new "SINGLE" nothing happens;
						// with old "1P" and new "THREE", TPHSE becomes "3P".
						if(attrCorrDataRecord.getSubAttrDescr().equals("PHASE") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal().equals("SINGLE")?"1P":"3P")){							
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
								// The record's new value is replaced by the mapped code before the
								// helper reads it.
								attrCorrDataRecord.setNewVal(attrCorrDataRecord.getNewVal().equals("SINGLE")?"1P":"3P");
								updatePremiseCharVal(premiseId,"TPHSE",attrCorrDataRecord);
								updateRequired = true;
							}
						}	

						if(attrCorrDataRecord.getSubAttrDescr().equals("VOLTAGE") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
							CmAttrCorrBusinessComp_Impl cmAttrCorrBusinessComp = new CmAttrCorrBusinessComp_Impl();
							// The new voltage is translated by the business component's VOLTAGE
							// lookup before the case-type check, so the record holds the
							// translated value even when nothing is written.
							attrCorrDataRecord.setNewVal(cmAttrCorrBusinessComp.getCharVal("VOLTAGE", attrCorrDataRecord.getNewVal()));
							 
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
								updateServicePointCharVal(spId,"VOLTAGE",attrCorrDataRecord);
								updateRequired = true;
							}
						}					

						if(attrCorrDataRecord.getSubAttrDescr().equals("KVAH_BILL_OPT") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
							// After the raw values are compared, the new value is mapped: "kvah"
							// after trimming, matched with case, gives "Y", and anything else
							// gives "N"; KVAHOPT receives the mapped flag.
							attrCorrDataRecord.setNewVal(attrCorrDataRecord.getNewVal().trim().equals("kvah")?"Y":"N");
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
								updatePremiseCharVal(premiseId,"KVAHOPT",attrCorrDataRecord);
								updateRequired = true;
							}
						}

						if(attrCorrDataRecord.getSubAttrDescr().equals("USAGE_TYPE") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
							// A blank usage type is skipped, so USGTYP is never cleared through
							// this path.
							if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
								if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
									updatePremiseCharVal(premiseId,"USGTYP",attrCorrDataRecord);
									updateRequired = true;
								}
							}
						}											
						// Commits the changes started for this record; this runs even when no
						// branch wrote anything.
						initialSession.saveChanges();
					}			
				}
			}
			if(updateRequired){
				updateAttrCorrDataInEntity(toDoCase.getId());
			}
		}
		// The register phase depends only on the register list. Each record must carry attrName
		// and oldVal, since MTR_PROTOCOL compares them directly.
		if(regAttrCorrList != null && regAttrCorrList.size() > 0){
			// The flag is reset once before the registers. The final update therefore runs when
			// any register in the list changed.
			updateRequired = false;
			for(RegAttrCorrListData regAttrCorrDataRecord : regAttrCorrList){
				if(regAttrCorrDataRecord.getAttrName().equals("MTR_PROTOCOL") && !regAttrCorrDataRecord.getOldVal().equals(regAttrCorrDataRecord.getNewVal())){
					regId = new Register_Id(regAttrCorrDataRecord.getRegId());
					Register_DTO regDto = regId.getEntity().getDTO();					
					// The new value is used directly as the protocol code of the register named by
					// regId.
					Protocol_Id protocolId = new Protocol_Id(regAttrCorrDataRecord.getNewVal());
					regDto.setProtocolId(protocolId);
					regId.getEntity().setDTO((DataTransferObject)regDto);
					updateRequired = true;
				}
				// MTR_DIGITS makes no old/new comparison. newVal must be "left,right"; for example
				// "5,2" sets 5 left digits, 2 right digits and full scale 99999.99, and a value
				// without a comma fails at the second index.
				if(regAttrCorrDataRecord.getAttrName().equals("MTR_DIGITS") && (regAttrCorrDataRecord.getNewVal() != null)){
					String[] newVals = regAttrCorrDataRecord.getNewVal().split(",");
					regId = new Register_Id(regAttrCorrDataRecord.getRegId());
					Register_DTO regDto = regId.getEntity().getDTO();					
					regDto.setNumberOfDigitsLeft(new BigInteger(newVals[0]));
					regDto.setNumberOfDigitsRight(new BigInteger(newVals[1]));
					// The nines string from getFullScale becomes the register's full scale as a
					// decimal.
					regDto.setFullScale(new BigDecimal(getFullScale(newVals[0], newVals[1]).trim()));
					regId.getEntity().setDTO((DataTransferObject)regDto);
					updateRequired = true;
				}
			}
			if(updateRequired){
				updateAttrCorrDataInEntity(toDoCase.getId());
			}
		}		
		logger.info("End method performAttrCorrForTechnical ******************");
		// When registers exist, the returned flag reflects the register phase alone, because it
		// was reset before that loop.
		return updateRequired;
	}
	
	/**
	 * Walks every commercial record and checks each attribute name with separate ifs. Most writes
	 * need the value to have changed, the new value to be non-blank and the case type to be
	 * ATTR_CORR, with MTAX and the two security-deposit names as exceptions. The correction record
	 * is closed once after the loop.
	 */
	private void performAttrCorrForCommercial(String attributeType, String attributeName, ArrayList<AttrCorrListData> attrCorrList){
		logger.info("Start method performAttrCorrForCommercial ******************");
		String effDate = null;
		ServicePoint_Id servicePointId = null;
		Register_Id regId = null;
		CmAttrCorrBusinessComp_Impl attCorrBusinessComp_Impl = new CmAttrCorrBusinessComp_Impl();
	
		boolean updateRequired = false;
		if(!StringUtilities.isBlankOrNull(attributeType) && attributeType.equals(ATTR_TYP_COMM)){
			if(attrCorrList != null && attrCorrList.size() > 0){
				Iterator iterator = attrCorrList.iterator();
				while(iterator.hasNext()){				
					AttrCorrListData attrCorrDataRecord = (AttrCorrListData) iterator.next();
					logger.info("*** attrCorrDataRecord name/desc = "+attrCorrDataRecord.getAttrName()+"/"+attrCorrDataRecord.getSubAttrDescr());
					// The flag starts false and is kept across records. The closing update of the
					// correction record therefore runs when any record in the list made a change.
					if(attrCorrDataRecord.getAttrName().equals("MTAX") && attrCorrDataRecord.getSubAttrDescr().equals("MTAX") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
						updatePremiseCharVal(premiseId,"LOCTYPE",attrCorrDataRecord); 
						updateRequired = true;
					}
					
					if(attrCorrDataRecord.getAttrName().equals("MTR_SEC")){
						// Security-deposit records call createTenderControll with the case, the
						// new value, the account and the kind, whether or not the value changed.
						attCorrBusinessComp_Impl.createTenderControll(toDoCase,attrCorrDataRecord.getNewVal(),accountId,"MTR_SEC"); 
						updateRequired = true;
					}
					if(attrCorrDataRecord.getAttrName().equals("ADVANCE_CONS_SEC")){
						attCorrBusinessComp_Impl.createTenderControll(toDoCase,attrCorrDataRecord.getNewVal(),accountId,"ADVANCE_CONS_SEC"); 
						updateRequired = true;
					}
					// Dwelling units become the DU premise characteristic.
					if(attrCorrDataRecord.getAttrName().equals("DWELLING_UNITS") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
						if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
								updatePremiseCharVal(premiseId, "DU", attrCorrDataRecord);
								updateRequired = true;
							}
						}
					}
					// METER_RENT_CODE has two sub-kinds: COM is kept as a premise characteristic,
					// and MTRRNT replaces the contract-value term of bill factor MTRRNT with the
					// numeric new value.
					if(attrCorrDataRecord.getAttrName().equals("METER_RENT_CODE")){
						if(attrCorrDataRecord.getSubAttrDescr().equals("COM")){
							effDate = attrCorrDataRecord.getEffDateNew();
							if(!attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
								if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
									if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
										updatePremiseCharVal(premiseId,"COM",attrCorrDataRecord);
										updateRequired = true;
									}
								}								
							}							
						}
						if(attrCorrDataRecord.getSubAttrDescr().equals("MTRRNT") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
							if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
								if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
									updateContermBfValue(actEntityId, attrCorrDataRecord,"MTRRNT",new BigDecimal(attrCorrDataRecord.getNewVal())); 	
									updateRequired = true;
								}	
							}	
						}
					}
					// Women rebate, builder/colonizer, cheque dishonour, force-average, HSIIDC,
					// extension and court-case corrections follow one pattern: each adds a new
					// effective-dated account characteristic through updateAccountCharVal.
					if(attrCorrDataRecord.getAttrName().equals("WOMEN_REBATE") && attrCorrDataRecord.getSubAttrDescr().equals("WOMEN_REBATE") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
						if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
								updateAccountCharVal(accountId, "WOMNREBT", attrCorrDataRecord);
								updateRequired = true;
							}
						}
					}
					if(attrCorrDataRecord.getAttrName().equals("BUILDER_COLONIZER") && attrCorrDataRecord.getSubAttrDescr().equals("BUILDER_COLONIZER") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
						if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
								updateAccountCharVal(accountId, "BDDEVCON", attrCorrDataRecord);
								updateRequired = true;
							}
						}
					}
					if(attrCorrDataRecord.getAttrName().equals("INDEPENDENT_FEEDER") && attrCorrDataRecord.getSubAttrDescr().equals("INDEPENDENT_FEEDER") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
						if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){						
								// updatePremiseCharVal writes to the premise of the to-do case,
								// whichever id is passed to it.
								updatePremiseCharVal(accountId, "INDFDR", attrCorrDataRecord);
								updateRequired = true;
							}
						}
					}
					if(attrCorrDataRecord.getAttrName().equals("SOLAR_REBATE")){
						if(attrCorrDataRecord.getSubAttrDescr().equals("SOLAR_REBATE") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
							if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
								if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
									updatePremiseCharVal(accountId, "SOLRBTE", attrCorrDataRecord);
									updateRequired = true;
								}
							}
						}
						// The WHCP solar value edits or adds the SOLWHCP premise characteristic
						// and also opens a new SLWHCP contract rider term on the master service
						// agreement.
						if(attrCorrDataRecord.getSubAttrDescr().equals("SOLAR_REBATE_WHCP") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
							if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
								if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){									
									updateInsertPremiseCharVal(premiseId, "SOLWHCP", attrCorrDataRecord);
									updateContermRiderBfValue(actEntityId, attrCorrDataRecord, "SLWHCP", new BigDecimal(attrCorrDataRecord.getNewVal()));
									updateRequired = true;
								}
							}
						}						
					}
					// Capacitor corrections split by sub-attribute: CAPINST and COC add new
					// premise rows through updateCapacotorInstCharVal, while CAPRTAG and CAPRTIND
					// edit the effective row in place or add one.
					if(attrCorrDataRecord.getAttrName().equals("CAPACITOR_INST")){
						if(attrCorrDataRecord.getSubAttrDescr().equals("CAPINST") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
							if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
								if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
									updateCapacotorInstCharVal(premiseId,"CAPINST",attrCorrDataRecord,effDateCapInst);
									updateRequired = true;
								}
							}
						}
						if(attrCorrDataRecord.getSubAttrDescr().equals("CAPRTAG") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
							if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
								if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){									
									updateInsertPremiseCharVal(premiseId, "CAPRTAG", attrCorrDataRecord);
									updateRequired = true;
								}
							}
						}
						if(attrCorrDataRecord.getSubAttrDescr().equals("CAPRTIND") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
							if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
								if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
									updateInsertPremiseCharVal(premiseId, "CAPRTIND", attrCorrDataRecord);
									updateRequired = true;
								}
							}
						}
						if(attrCorrDataRecord.getSubAttrDescr().equals("COC") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
							if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
								if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
									updateCapacotorInstCharVal(premiseId,"COC",attrCorrDataRecord,effDateCapInst);
									updateRequired = true;
								}
							}
						}						
					}

					if(attrCorrDataRecord.getAttrName().equals("CHQUE_DISHNR") && attrCorrDataRecord.getSubAttrDescr().equals("CHQUE_DISHNR") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
						if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
								updateAccountCharVal(accountId, "LASTCHK", attrCorrDataRecord);
								updateRequired = true;
							}
						}
					}

					if(attrCorrDataRecord.getAttrName().equals("GOVT_CONNECTION") && attrCorrDataRecord.getSubAttrDescr().equals("GOVT_CONNECTION") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
						if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
								updatePremiseCharVal(accountId, "GVTFLG", attrCorrDataRecord);
								updateRequired = true;
							}
						}
					}

					// The percentage is stored as the PLAHPERC account characteristic, and the
					// bill factor UTLALWDS receives it as a fraction: movePointLeft(2) turns "25"
					// into 0.25.
					if(attrCorrDataRecord.getAttrName().equals("PEAKLD_EXCP_OR_CHRG") && attrCorrDataRecord.getSubAttrDescr().equals("PEAKLD_EXCP_OR_CHRG") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
						if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
								updateAccountCharVal(accountId, "PLAHPERC", attrCorrDataRecord);
								String billFact = "UTLALWDS";								
								BigDecimal bfVal = new BigDecimal(attrCorrDataRecord.getNewVal()).movePointLeft(2);
								updateContermBfValue(actEntityId, attrCorrDataRecord, billFact, bfVal);								
								updateRequired = true;
							}
						}
					}

					// The plug-point count goes to NOPPPIT, and updatePremiseCharVal also sets
					// USGTYP to PIT with the same date.
					if(attrCorrDataRecord.getAttrName().equals("NBR_OF_PLUGS_AP") && attrCorrDataRecord.getSubAttrDescr().equals("NBR_OF_PLUGS_AP") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
						if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
								updatePremiseCharVal(accountId, "NOPPPIT", attrCorrDataRecord);
								updateRequired = true;
							}
						}
					}

					if(attrCorrDataRecord.getAttrName().equals("FORCE_AVG_KWH") && attrCorrDataRecord.getSubAttrDescr().equals("FORCE_AVG_KWH") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
						if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
								updateAccountCharVal(accountId, "FORAVG", attrCorrDataRecord);
								updateRequired = true;
							}
						}
					}

					if(attrCorrDataRecord.getAttrName().equals("FORCE_AVG_KVAH") && attrCorrDataRecord.getSubAttrDescr().equals("FORCE_AVG_KVAH") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
						if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
								updateAccountCharVal(accountId, "KVAH", attrCorrDataRecord);
								updateRequired = true;
							}
						}
					}

					// Contract demand replaces the CD contract-value term with the new value as a
					// decimal.
					if(attrCorrDataRecord.getAttrName().equals("CONTRACT_DEMAND") && attrCorrDataRecord.getSubAttrDescr().equals("CONTRACT_DEMAND") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
						if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
								String billFact = "CD";
								updateContermBfValue(actEntityId, attrCorrDataRecord, billFact, new BigDecimal(attrCorrDataRecord.getNewVal()));
								updateRequired = true;
							}
						}
					}

					if(attrCorrDataRecord.getAttrName().equals("HSIIDC") && attrCorrDataRecord.getSubAttrDescr().equals("HSIIDC") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
						if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
								updateAccountCharVal(accountId, "HSIIDC", attrCorrDataRecord);
								updateRequired = true;
							}
						}
					}

					if(attrCorrDataRecord.getAttrName().equals("CM-EX-TC") && attrCorrDataRecord.getSubAttrDescr().equals("CM-EX-TC") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
						if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
								updateAccountCharVal(accountId, "CM-EX-TC", attrCorrDataRecord);
								updateRequired = true;
							}
						}
					}

					if(attrCorrDataRecord.getAttrName().equals("CM-EXTN") && attrCorrDataRecord.getSubAttrDescr().equals("CM-EXTN") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
						if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
								updateAccountCharVal(accountId, "CM-EXTN", attrCorrDataRecord);
								updateRequired = true;
							}
						}
					}

					if(attrCorrDataRecord.getAttrName().equals("OPT_TOU_BILLING") && attrCorrDataRecord.getSubAttrDescr().equals("OPT_TOU_BILLING") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
						if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
								updatePremiseCharVal(accountId, "OPTOUBIL", attrCorrDataRecord);
								updateRequired = true;
							}
						}
					}

					if(attrCorrDataRecord.getAttrName().equals("CM_COURT_CASE") && attrCorrDataRecord.getSubAttrDescr().equals("CORTCASE") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
						if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
								updateAccountCharVal(accountId, "CORTCASE", attrCorrDataRecord);
								updateRequired = true;
							}
						}
					}

					// The on/off value is kept in greenEnergyCharValue whether or not it changed,
					// because the type record that follows needs it to decide whether to end or
					// open rider terms.
					if(attrCorrDataRecord.getAttrName().equals("CM_GREEN_ENERGY")){
						if(attrCorrDataRecord.getSubAttrDescr().equals("CM_GREEN_ENERGY")){
							greenEnergyCharValue = attrCorrDataRecord.getNewVal();
							if(!attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){
								if(!isBlankOrNull(attrCorrDataRecord.getNewVal())){
									if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
										updateAccountCharVal(accountId, "CMISGREN", attrCorrDataRecord);
										updateRequired = true;
									}
								}
							}

						}							
						// A type change replaces the GRENTYPE account characteristic and swaps the
						// green-energy rider terms. Unlike the other blocks, it has no non-blank
						// check on the new value.
						if(attrCorrDataRecord.getSubAttrDescr().equals("CM_GREEN_ENERGY_TYPE") && !attrCorrDataRecord.getOldVal().equals(attrCorrDataRecord.getNewVal())){							
							if(this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
								logger.info("*** greenEnergyCharValue ="+greenEnergyCharValue);
								addUpdateAccountCharVal(accountId, "GRENTYPE", attrCorrDataRecord);
								addUpdateContermRiderBfValue(actEntityId, attrCorrDataRecord);
								updateRequired = true;
							}													
						}

					}
					
		
				}	
				if(updateRequired){
					updateAttrCorrDataInEntity(toDoCase.getId());
				}
			}
		 }
		logger.info("End method performAttrCorrForCommercial ******************");
	}
	
	
	/**
	 * Replaces the latest contract-value term of a bill factor on the account's master service
	 * agreement. The effective date D is effDateNew parsed as dd/MM/yyyy, or today's system date
	 * when that is missing or unparsable. The newest existing term ends on D minus one day, and a
	 * new term starting on D carries bfValue with the fixed far end date.
	 */
	private void updateContermBfValue(Account_Id actEntityId, AttrCorrListData attrCorrDataRecord, String billFactorCd, BigDecimal bfValue){
		logger.info("*** updateContermBfValue("+billFactorCd+","+bfValue+")");
		CmAttrCorrBusinessComp_Impl busiComp = new CmAttrCorrBusinessComp_Impl();
		ServiceAgreement_Id masterSaId = busiComp.getMasterSaForAccount(actEntityId);
		if(masterSaId != null){
			// Terms are matched by service agreement and bill factor; ordering by start date
			// descending makes the first row the current term.
			Query<ServiceAgreementContractTerm> billFactQuery = createQuery("from ServiceAgreementContractTerm sact where sact.id.serviceAgreement=:masterSaId and sact.id.billFactor=:billFact");
			billFactQuery.bindId("masterSaId", masterSaId);
			billFactQuery.bindId("billFact", new BillFactor_Id(billFactorCd.trim()));
			billFactQuery.addResult("id", "sact.id");
			billFactQuery.addResult("stDate", "sact.id.startDate");
			billFactQuery.orderBy("stDate", -1);
			QueryResultRow queryResultRow = (QueryResultRow) billFactQuery.firstRow();
			DateFormat df = new DateFormat("dd/MM/yyyy");
			Date date = null;			
			try{
				date = df.parseDate(attrCorrDataRecord.getEffDateNew());
			}catch(Exception e){}
			date = (date == null) ? getSystemDateTime().getDate():date;
			// The old term is ended only when rows exist and the case type is ATTR_CORR, but the
			// new term below is created in either case.
			if(billFactQuery.listSize()>0 && this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){				
				ServiceAgreementContractTerm_Id sactId = (ServiceAgreementContractTerm_Id) queryResultRow.get("id");
				ServiceAgreementContractTerm_DTO sactDto = sactId.getEntity().getDTO();
				sactDto.setEndDate(date.addDays(-1));
				sactId.getEntity().setDTO((DataTransferObject)sactDto);
			}
			ServiceAgreementContractTerm_DTO saConTermDto = new ServiceAgreementContractTerm_DTO();
			// The new term's key is the master service agreement, the bill factor, the
			// CONTRACT_VALUE type, an empty fourth part and start date D.
			ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(masterSaId,new BillFactor_Id(billFactorCd), ContractTermTypeLookup.constants.CONTRACT_VALUE,"",date);
			saConTermDto.setId(saConTermId);
			saConTermDto.setValue(bfValue);
			saConTermDto.setEndDate(new Date(2100,12,12));
			saConTermDto.newEntity();
		}
		logger.info("End method updateContermBfValue ******************");
	}
	
	/**
	 * Works like updateContermBfValue but opens a CONTRACT_RIDER term. The date rule, the ending
	 * of the newest term on D minus one day and the case-type check are the same.
	 */
	private void updateContermRiderBfValue(Account_Id actEntityId, AttrCorrListData attrCorrDataRecord, String billFactorCd, BigDecimal bfValue){
		logger.info("Start method updateContermRiderBfValue("+billFactorCd+")");
		CmAttrCorrBusinessComp_Impl busiComp = new CmAttrCorrBusinessComp_Impl();
		ServiceAgreement_Id masterSaId = busiComp.getMasterSaForAccount(actEntityId);
		if(masterSaId != null){
			Query<ServiceAgreementContractTerm> billFactQuery = createQuery("from ServiceAgreementContractTerm sact where sact.id.serviceAgreement=:masterSaId and sact.id.billFactor=:billFact");
			billFactQuery.bindId("masterSaId", masterSaId);
			billFactQuery.bindId("billFact", new BillFactor_Id(billFactorCd.trim()));			
			DateFormat df = new DateFormat("dd/MM/yyyy");
			Date date = null;			
			try{
				date = df.parseDate(attrCorrDataRecord.getEffDateNew());
			}catch(Exception e){}
			date = (date == null) ? getSystemDateTime().getDate():date;
			billFactQuery.addResult("id", "sact.id");
			billFactQuery.addResult("stDate", "sact.id.startDate");
			billFactQuery.orderBy("stDate", -1);
			// The term ended is the first row by descending start date, which is the current term.
			if(billFactQuery.listSize()>0 && this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){
				QueryResultRow sagreemtrm = (QueryResultRow) billFactQuery.firstRow();
				ServiceAgreementContractTerm_Id sactId = (ServiceAgreementContractTerm_Id) sagreemtrm.get("id");
				ServiceAgreementContractTerm_DTO sactDto = sactId.getEntity().getDTO();
				sactDto.setEndDate(date.addDays(-1));
				sactId.getEntity().setDTO((DataTransferObject)sactDto);
			}
			ServiceAgreementContractTerm_DTO saConTermDto = new ServiceAgreementContractTerm_DTO();
			// The rider key is built with the bill factor code as passed, while the query above
			// uses the trimmed code.
			ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(masterSaId,new BillFactor_Id(billFactorCd), ContractTermTypeLookup.constants.CONTRACT_RIDER,"",date);
			saConTermDto.setId(saConTermId);
			saConTermDto.setEndDate(new Date(2100,12,12));
			saConTermDto.newEntity();
		}
		logger.info("End method updateContermRiderBfValue ******************");
	}
	
	/**
	 * Adds a new characteristic row to the case's premise, dated by the record's effDateNew or by
	 * the process date when that is missing or unparsable; existing rows are left as they are.
	 */
	private boolean updateCapacotorInstCharVal(String premiseId, String charTypeCd, AttrCorrListData attrCorrDataRecord,String effDate){
		logger.info("Start method updateCapacotorInstCharVal ******************");
		boolean updateDone = false;
		DateFormat df = new DateFormat("dd/MM/yyyy");
		Date date = null;			
		try{
			date = df.parseDate(attrCorrDataRecord.getEffDateNew());
		}catch(Exception e){}
		CharacteristicType_Id phaseCode = new CharacteristicType_Id(charTypeCd);
		CharacteristicTypeLookup charTypeLookup = phaseCode.getEntity().getCharacteristicType();
		PremiseCharacteristic_DTO premChar_DTO = toDoCase.getPremiseId().getEntity().getCharacteristics().newChildDTO();
		// The value slot follows the characteristic type: ad hoc and file-location types use the
		// ad hoc value, predefined types the characteristic value, and foreign-key types the first
		// foreign-key value; any other type leaves the DTO without a value. The other
		// characteristic helpers use the same choice.
		if(!charTypeLookup.isAdhocValue() && !charTypeLookup.isFileLocationValue()){
			if(charTypeLookup.isPredefinedValue()){
				premChar_DTO.setCharacteristicValue(attrCorrDataRecord.getNewVal());
			}
			else if(charTypeLookup.isForeignKeyValue()){
				premChar_DTO.setCharacteristicValueForeignKey1(attrCorrDataRecord.getNewVal());
			}		
		}
		else{
			premChar_DTO.setAdhocCharacteristicValue(attrCorrDataRecord.getNewVal());
		}				
		toDoCase.getPremiseId().getEntity().getCharacteristics().add(premChar_DTO, phaseCode.getEntity().getId(), date == null ? getProcessDateTime().getDate():date);
		updateDone = true;		
		logger.info("End method updateCapacotorInstCharVal ******************");
		return updateDone;
		
	}

	/**
	 * This adds a new account characteristic row effective on the parsed effDateNew, or on the
	 * process date when that is absent or unparsable. The current row is left as it is.
	 */
	private boolean updateAccountCharVal(String accountId, String charTypeCd, AttrCorrListData attrCorrDataRecord){
		logger.info("Start method updateAccountCharVal ******************");
		boolean updateDone = false;
		Account_Id acctId = new Account_Id(accountId);
		DateFormat df = new DateFormat("dd/MM/yyyy");
		Date date = null;			
		try{
			date = df.parseDate(attrCorrDataRecord.getEffDateNew());
		}catch(Exception e){}
		CharacteristicType_Id womenRebateCode = new CharacteristicType_Id(charTypeCd);
		CharacteristicTypeLookup charTypeLookup = womenRebateCode.getEntity().getCharacteristicType();
		AccountCharacteristic acctChar = acctId.getEntity().getEffectiveCharacteristic(womenRebateCode.getEntity());
		AccountCharacteristic_DTO accountChar_DTO = acctId.getEntity().getCharacteristics().newChildDTO();
		if(!charTypeLookup.isAdhocValue() && !charTypeLookup.isFileLocationValue()){
			if(charTypeLookup.isPredefinedValue()){
				accountChar_DTO.setCharacteristicValue(attrCorrDataRecord.getNewVal());
			}
			else if(charTypeLookup.isForeignKeyValue()){
				accountChar_DTO.setCharacteristicValueForeignKey1(attrCorrDataRecord.getNewVal());
			}		
		}
		else{
			accountChar_DTO.setAdhocCharacteristicValue(attrCorrDataRecord.getNewVal());
		}				
		// A new row is added rather than the effective one being edited, so the account keeps its
		// history of values.
		acctId.getEntity().getCharacteristics().add(accountChar_DTO, womenRebateCode.getEntity().getId(), date == null ? getProcessDateTime().getDate():date);
		updateDone = true;
		logger.info("End method updateAccountCharVal ******************");
		return updateDone;
	}
	
	/**
	 * Always adds a new effective-dated row to the case's premise, using effDateNew or the process
	 * date. A NOPPPIT change also adds a USGTYP row with the same date.
	 */
	private boolean updatePremiseCharVal(String premiseId, String charTypeCd, AttrCorrListData attrCorrDataRecord){
		logger.info("Start method updatePremiseCharVal ******************");
		boolean updateDone = false;		
		DateFormat df = new DateFormat("dd/MM/yyyy");
		Date date = null;			
		try{
			date = df.parseDate(attrCorrDataRecord.getEffDateNew());
		}catch(Exception e){}
		CharacteristicType_Id phaseCode = new CharacteristicType_Id(charTypeCd.trim());
		CharacteristicTypeLookup charTypeLookup = phaseCode.getEntity().getCharacteristicType();
		PremiseCharacteristic premChar = toDoCase.getPremiseId().getEntity().getEffectiveCharacteristic(phaseCode.getEntity());		
		PremiseCharacteristic_DTO premChar_DTO = toDoCase.getPremiseId().getEntity().getCharacteristics().newChildDTO();
		if(!charTypeLookup.isAdhocValue() && !charTypeLookup.isFileLocationValue()){
			if(charTypeLookup.isPredefinedValue()){
				premChar_DTO.setCharacteristicValue(attrCorrDataRecord.getNewVal());
			}
			else if(charTypeLookup.isForeignKeyValue()){
				premChar_DTO.setCharacteristicValueForeignKey1(attrCorrDataRecord.getNewVal());
			}		
		}
		else{
			premChar_DTO.setAdhocCharacteristicValue(attrCorrDataRecord.getNewVal());
		}				
		toDoCase.getPremiseId().getEntity().getCharacteristics().add(premChar_DTO, phaseCode.getEntity().getId(), date == null ? getProcessDateTime().getDate():date);
		
		// A plug point count also sets the usage type to PIT
		if(charTypeCd != null && charTypeCd.equals("NOPPPIT")){
			// The usage-type row uses the same slot rule, with the fixed value PIT in place of the
			// record's value.
			phaseCode = new CharacteristicType_Id("USGTYP");
			charTypeLookup = phaseCode.getEntity().getCharacteristicType();
			premChar = toDoCase.getPremiseId().getEntity().getEffectiveCharacteristic(phaseCode.getEntity());		
			premChar_DTO = toDoCase.getPremiseId().getEntity().getCharacteristics().newChildDTO();
			if(!charTypeLookup.isAdhocValue() && !charTypeLookup.isFileLocationValue()){
				if(charTypeLookup.isPredefinedValue()){
					premChar_DTO.setCharacteristicValue("PIT");
				}
				else if(charTypeLookup.isForeignKeyValue()){
					premChar_DTO.setCharacteristicValueForeignKey1("PIT");
				}		
			}
			else{
				premChar_DTO.setAdhocCharacteristicValue("PIT");
			}				
			toDoCase.getPremiseId().getEntity().getCharacteristics().add(premChar_DTO, phaseCode.getEntity().getId(), date == null ? getProcessDateTime().getDate():date);

		}
		
		updateDone = true;
		logger.info("End method updatePremiseCharVal ******************");
		return updateDone;
	}
	
	/**
	 * Unlike updatePremiseCharVal, this edits the current effective row in place when one exists.
	 * Otherwise it adds a row whose start date is the master service agreement's start date, not
	 * effDateNew.
	 */
	private boolean updateInsertPremiseCharVal(String premiseId, String charTypeCd, AttrCorrListData attrCorrDataRecord){
		logger.info("Start method updateInsertPremiseCharVal ******************");
		boolean updateDone = false;		
		CmAttrCorrBusinessComp_Impl cmAttrCorrBusinessComp = new CmAttrCorrBusinessComp_Impl();
		ServiceAgreement_Id masterSAId = cmAttrCorrBusinessComp.getMasterSaForAccount(toDoCase.getAccountId());
		
		CharacteristicType_Id charType = new CharacteristicType_Id(charTypeCd.trim());
		CharacteristicTypeLookup charTypeLookup = charType.getEntity().getCharacteristicType();
		// Whether a row is edited or added depends on getEffectiveCharacteristic returning one.
		PremiseCharacteristic premChar = toDoCase.getPremiseId().getEntity().getEffectiveCharacteristic(charType.getEntity());		
		if(premChar == null){
			PremiseCharacteristic_DTO premChar_DTO = toDoCase.getPremiseId().getEntity().getCharacteristics().newChildDTO();
			if(!charTypeLookup.isAdhocValue() && !charTypeLookup.isFileLocationValue()){
				if(charTypeLookup.isPredefinedValue()){
					premChar_DTO.setCharacteristicValue(attrCorrDataRecord.getNewVal());
				}
				else if(charTypeLookup.isForeignKeyValue()){
					premChar_DTO.setCharacteristicValueForeignKey1(attrCorrDataRecord.getNewVal());
				}		
			}
			else{
				premChar_DTO.setAdhocCharacteristicValue(attrCorrDataRecord.getNewVal());
			}				
			toDoCase.getPremiseId().getEntity().getCharacteristics().add(premChar_DTO, charType.getEntity().getId(), masterSAId.getEntity().getStartDate());
		}
		else{
			PremiseCharacteristic_DTO premCharDto = premChar.getDTO();
			if(!charTypeLookup.isAdhocValue() && !charTypeLookup.isFileLocationValue()){
				if(charTypeLookup.isPredefinedValue()){
					premCharDto.setCharacteristicValue(attrCorrDataRecord.getNewVal());
				}
				else if(charTypeLookup.isForeignKeyValue()){
					premCharDto.setCharacteristicValueForeignKey1(attrCorrDataRecord.getNewVal());
				}		
			}
			else{
				premCharDto.setAdhocCharacteristicValue(attrCorrDataRecord.getNewVal());
			}				
			premChar.setDTO(premCharDto);
		}
		updateDone = true;
		logger.info("End method updateInsertPremiseCharVal ******************");
		return updateDone;
	}	
	
	/**
	 * Adds a new row to the given service point, dated by effDateNew or by the process date.
	 */
	private boolean updateServicePointCharVal(String spId, String charTypeCd, AttrCorrListData attrCorrDataRecord){
		logger.info("Start method updateServicePointCharVal ******************");
		boolean updateDone = false;
		ServicePoint_Id servicePointId = new ServicePoint_Id(spId);
		DateFormat df = new DateFormat("dd/MM/yyyy");
		Date date = null;			
		try{
			date = df.parseDate(attrCorrDataRecord.getEffDateNew());
		}catch(Exception e){}
		
		CharacteristicType_Id mtrVoltCode = new CharacteristicType_Id(charTypeCd);
		CharacteristicTypeLookup charTypeLookup = mtrVoltCode.getEntity().getCharacteristicType();
		servicePointId.getEntity().getEffectiveCharacteristic(mtrVoltCode.getEntity());
		ServicePointCharacteristic_DTO spChar_DTO = servicePointId.getEntity().getCharacteristics().newChildDTO();
		if(!charTypeLookup.isAdhocValue() && !charTypeLookup.isFileLocationValue()){
			if(charTypeLookup.isPredefinedValue()){
				spChar_DTO.setCharacteristicValue(attrCorrDataRecord.getNewVal());
			}
			else if(charTypeLookup.isForeignKeyValue()){
				spChar_DTO.setCharacteristicValueForeignKey1(attrCorrDataRecord.getNewVal());
			}		
		}
		else{
			spChar_DTO.setAdhocCharacteristicValue(attrCorrDataRecord.getNewVal());
		}
		servicePointId.getEntity().getCharacteristics().add(spChar_DTO, mtrVoltCode.getEntity().getId(), date == null ? getProcessDateTime().getDate():date);
		updateDone = true;
		logger.info("End method updateServicePointCharVal ******************");
		return updateDone;
	}
	
	/**
	 * Edits the person's current effective row for the characteristic type in place when there is
	 * one, so its date is unchanged. Otherwise it adds a row dated by effDateNew or the process
	 * date.
	 */
	private void updatePersonCharVals(Person_Id perId, String charType, AttrCorrListData attrCorrDataRecord){
		logger.info("Start method updatePersonCharVals ******************");
	
		DateFormat df = new DateFormat("dd/MM/yyyy");
		Date date = null;
		try{
			date = df.parseDate(attrCorrDataRecord.getEffDateNew());
		}
		catch(Exception e){}
		CharacteristicType_Id fatherNameCd = new CharacteristicType_Id(charType);
		CharacteristicTypeLookup charTypeLookup = fatherNameCd.getEntity().getCharacteristicType();
		PersonCharacteristic perChar = perId.getEntity().getEffectiveCharacteristic(fatherNameCd.getEntity());
		if(perChar == null){
			PersonCharacteristic_DTO personChar_DTO = perId.getEntity().getCharacteristics().newChildDTO();
			if(!charTypeLookup.isAdhocValue() && !charTypeLookup.isFileLocationValue()){
				if(charTypeLookup.isPredefinedValue()){
					personChar_DTO.setCharacteristicValue(attrCorrDataRecord.getNewVal());
				}
				else if(charTypeLookup.isForeignKeyValue()){
					personChar_DTO.setCharacteristicValueForeignKey1(attrCorrDataRecord.getNewVal());
				}		
			}
			else{
				personChar_DTO.setAdhocCharacteristicValue(attrCorrDataRecord.getNewVal());
			}
			perId.getEntity().getCharacteristics().add(personChar_DTO, fatherNameCd.getEntity().getId(), date == null ? getProcessDateTime().getDate():date);
		}
		else{
			PersonCharacteristic_DTO personChar_DTO = perChar.getDTO();
			if(!charTypeLookup.isAdhocValue() && !charTypeLookup.isFileLocationValue()){
				if(charTypeLookup.isPredefinedValue()){
					personChar_DTO.setCharacteristicValue(attrCorrDataRecord.getNewVal());
				}
				else if(charTypeLookup.isForeignKeyValue()){
					personChar_DTO.setCharacteristicValueForeignKey1(attrCorrDataRecord.getNewVal());
				}		
			}
			else{
				personChar_DTO.setAdhocCharacteristicValue(attrCorrDataRecord.getNewVal());
			}
			perChar.setDTO(personChar_DTO);			
		}		
	logger.info("End method updatePersonCharVals ******************");
	}
	
	/**
	 * Same edit-or-add rule as updatePersonCharVals, applied to the property-id characteristic
	 * type it is given.
	 */
	private void updatePersonPropertyID(Person_Id perId, String charType, AttrCorrListData attrCorrDataRecord){
		logger.info("Start method updatePersonPropertyID BY XYZ ******************");
	
		DateFormat df = new DateFormat("dd/MM/yyyy");
		Date date = null;
		try{
			date = df.parseDate(attrCorrDataRecord.getEffDateNew());
		}
		catch(Exception e){}
		
		logger.info("CHECKINH CHARTYPE  BY XYZ ******************   : " + charType);
		
		CharacteristicType_Id ProprtIdCd = new CharacteristicType_Id(charType);
		CharacteristicTypeLookup charTypeLookup = ProprtIdCd.getEntity().getCharacteristicType();
		PersonCharacteristic perChar = perId.getEntity().getEffectiveCharacteristic(ProprtIdCd.getEntity());
		
		logger.info("CHECKINH perChar PersonCharacteristic BY XYZ *****************" + perChar);
		if(perChar == null){
			logger.info("CHECKINH CHARTYPE IN IF  BY XYZ ******************   ");
			
			PersonCharacteristic_DTO personChar_DTO = perId.getEntity().getCharacteristics().newChildDTO();
			if(!charTypeLookup.isAdhocValue() && !charTypeLookup.isFileLocationValue()){
				if(charTypeLookup.isPredefinedValue()){
					personChar_DTO.setCharacteristicValue(attrCorrDataRecord.getNewVal());
				}
				else if(charTypeLookup.isForeignKeyValue()){
					personChar_DTO.setCharacteristicValueForeignKey1(attrCorrDataRecord.getNewVal());
				}		
			}
			else{
				personChar_DTO.setAdhocCharacteristicValue(attrCorrDataRecord.getNewVal());
			}
			perId.getEntity().getCharacteristics().add(personChar_DTO, ProprtIdCd.getEntity().getId(), date == null ? getProcessDateTime().getDate():date);
		}
		else{
			logger.info("CHECKINH CHARTYPE IN ELSE  BY XYZ ******************  ");
			PersonCharacteristic_DTO personChar_DTO = perChar.getDTO();
			if(!charTypeLookup.isAdhocValue() && !charTypeLookup.isFileLocationValue()){
				if(charTypeLookup.isPredefinedValue()){
					personChar_DTO.setCharacteristicValue(attrCorrDataRecord.getNewVal());
				}
				else if(charTypeLookup.isForeignKeyValue()){
					personChar_DTO.setCharacteristicValueForeignKey1(attrCorrDataRecord.getNewVal());
				}		
			}
			else{
				personChar_DTO.setAdhocCharacteristicValue(attrCorrDataRecord.getNewVal());
			}
			logger.info("CHECKINH personChar_DTO IN ELSE  BY XYZ ******************  " +personChar_DTO);
			perChar.setDTO(personChar_DTO);
		}
		logger.info("End method updatePersonPropertyID BY XYZ******************");
	}
	
	/**
	 * The record's old value is the id type code and its new value the id number. A PersonId keyed
	 * by person and id type is updated when it resolves to an entity, or created otherwise.
	 */
	private void updatePersonIDType(Person_Id perId, AttrCorrListData attrCorrDataRecord){
		logger.info("Start method updatePersonIDType ******************");
		PersonId_DTO personIdDto = null;		
		PersonId_Id personId = new PersonId_Id(perId, new IdType_Id(attrCorrDataRecord.getOldVal()));
		if(personId.getEntity() != null){
			personIdDto = personId.getEntity().getDTO();
			personIdDto.setPersonIdNumber(attrCorrDataRecord.getNewVal());
			personId.getEntity().setDTO((DataTransferObject)personIdDto);
		}
		else{
			personIdDto = new PersonId_DTO();
			personIdDto.setId(personId);
			personIdDto.setPersonIdNumber(attrCorrDataRecord.getNewVal());
			personIdDto.newEntity();
		}
		logger.info("End method updatePersonIDType ******************");
	}
	
	/**
	 * The correction record shares its key value with the case id. It is marked CLOSED and
	 * approved with "Y"; the reviewer is taken from the REVIEW log, and the approver from the
	 * APPROVE log or, when there is none, from the REJECT log.
	 */
	private void updateAttrCorrDataInEntity(ToDoCase_Id caseId){
		logger.info("Start method updateAttrCorrDataInEntity ******************");
		AttributeCorrectionData_Id attrCorrection_Id = new AttributeCorrectionData_Id(caseId.getIdValue());
		AttributeCorrectionData_DTO attributeCorrectionData_DTO = attrCorrection_Id.getEntity().getDTO();
		attributeCorrectionData_DTO.setCaseStatus("CLOSED");
		
		attributeCorrectionData_DTO.setReviewBy(getUserAppReview("REVIEW"));		
		String userApprove = getUserAppReview("APPROVE");
		attributeCorrectionData_DTO.setApprRejBy(userApprove == null ? getUserAppReview("REJECT"):userApprove) ; 
		attributeCorrectionData_DTO.setApprStatus("Y");
		attrCorrection_Id.getEntity().setDTO(attributeCorrectionData_DTO);
		logger.info("End method updateAttrCorrDataInEntity ******************");
	}
	
	 /**
	  * Returns the user of the first case log, in getLogs iteration order, whose status matches
	  * the given code ignoring case and surrounding spaces, or null when no log matches.
	  */
	 public String getUserAppReview(String caseStatus)
	  {
	    logger.info("Start method getUserAppReview ******************");
	    String userId = null;
	    Iterator<CaseLog> caseLogIt = this.toDoCase.getLogs().iterator();
	    CaseLog caselog;
	    while (caseLogIt.hasNext())
	    {
	      caselog = caseLogIt.next();
	      if (caselog.getCaseStatus().fetchIdStatus().toString().trim().equalsIgnoreCase(caseStatus))
	      {
	        userId = caselog.getUser().getId().getIdValue();
	        break;
	      }
	    }
	    logger.info("End method getUserAppReview ******************");
	    return userId;
	  }
	
	
	/**
	 * Holds one parsed attrCorrValList entry. Fields stay null unless parseClob finds the matching
	 * child tag, and the routines may change newVal in place, as the phase and kVAh mappings do.
	 */
	private class AttrCorrListData{
		
		private String attrType = null,attrName = null,loadUnit=null,subAttrDescr=null,oldVal=null,newVal=null,effDateOld=null,effDateNew=null,startDate=null;
		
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
	 * Holds one parsed registerList entry. regId names the register, and newVal is a protocol code
	 * or a "left,right" digit pair depending on attrName.
	 */
	private class RegAttrCorrListData{
		private String regId=null,oldVal=null,newVal=null,attrType=null,attrName=null,subAttrDescr=null;
		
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
	 * Finds the master service agreement through the MASTERSA characteristic and returns the first
	 * of its service points whose status is in service, in set iteration order. When none is in
	 * service it adds an error.
	 */
	private ServicePoint_Id getServiPointId(Account_Id actId){	
		PreparedStatement getSpIdStmt = null;
		ServicePoint_Id spId = null;
		System.out.println();
		CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();
		ServiceAgreement_Id masterSA = commonBussComp.getMasterSA(actId,new CharacteristicType_Id("MASTERSA").getEntity());
		Set set = masterSA.getEntity().getServicePoints().asSet();
	    Iterator iterator = set.iterator();
	    ServicePoint servicePoint = null;
	    ServicePoint utilitySP = null;
	    ServiceAgreementServicePoint sasp = null;
	    FieldActivityType_Id faType_Id = null;
	    while (iterator.hasNext()){
	      sasp = (ServiceAgreementServicePoint)iterator.next();      
	      servicePoint = sasp.getServicePoint();
	      if (servicePoint.getServicePointStatus().isInService()) 
	      {
	        utilitySP = servicePoint;
	        break;
	      }
	    }
	    if (utilitySP == null)
	      this.addError(MessageRepository.requiredValues("SP id in service"));
	    return utilitySP.getId();		
	}
	
	// Builds the register full scale as nines on both sides of the point, e.g. 999.99
	private String getFullScale(String digitL, String digitR){
		String fullScale="";
		// Each count must parse as an int; a count of zero adds no nines on that side, so 3 and 0
		// give "999.".
		for(int i=1;i<=Integer.parseInt(digitL);i++){
			fullScale=fullScale+"9";
		}
		fullScale=fullScale+".";
		for(int i=1;i<=Integer.parseInt(digitR);i++){
			fullScale=fullScale+"9";
		}
		return fullScale;
	}
	
	/**
	 * Returns false when the latest binder status lookup is not true. Otherwise it returns the
	 * negation of checkIfBinderStatusSBM for the account.
	 */
	private boolean checkBinderStatus(Account_Id actId) {
		CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
		CmCommonUtilsPreAdt binderStatusLookUp = new CmCommonUtilsPreAdt();
		boolean binderInTransitSate = false;
		Boolean binderStatuslookupRes = binderStatusLookUp.getLatestBinderStat(actId.getEntity().getBillCycleId());
		if (binderStatuslookupRes.toString().equalsIgnoreCase("true")) {
			binderInTransitSate = commomBusinessComp.checkIfBinderStatusSBM(actId.getIdValue().toString().trim());
			if (binderInTransitSate == true)
				binderInTransitSate = false;
			else
				binderInTransitSate = true;
		}
		return binderInTransitSate;
	}
	
	/**
	 * Returns true unless the account's bill cycle blocks correction. With a bill cycle and a true
	 * binder lookup, AMR, MDM and EBILL binders need a completed bill with a frozen segment
	 * created since the latest binder initiation; an EBILL account whose latest extract has status
	 * E is also let through. Other binder types fail when checkIfBinderStatusSBM is true.
	 */
	public boolean checkBinderStatusNew(Account_Id actId){
		logger.info("*** Start checkBinderStatusNew("+actId+")");
		boolean flag = true;
		CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
		CmCommonUtilsPreAdt binderStatusLookUp = new CmCommonUtilsPreAdt();
		boolean binderInTransitSate = true;
		BillCycle_Id billCycle_Id = actId.getEntity().getBillCycleId();
		logger.info("billCycle_ID= "+billCycle_Id);
		
		// With no bill cycle, no check is made and the method returns true.
		if (!(billCycle_Id == null))
		{			
			Boolean binderStatuslookupRes = binderStatusLookUp.getLatestBinderStat(actId.getEntity().getBillCycleId());
			logger.info("binderStatuslookupRes i.e not BLCM = "+binderStatuslookupRes);
			
			Query<CmBinderDetail> getBinderType = createQuery("from CmBinderDetail bdetail where bdetail.id =:Id");
			getBinderType.bindId("Id",(StringId)billCycle_Id);
			// A binder detail row must exist for the bill cycle, because firstRow is dereferenced
			// directly.
			String binderType = getBinderType.firstRow().getBinderType().trim();
			logger.info("BINDER TYPE = "+binderType);
			DateTime binderinitdt = null;					
			PreparedStatement getBinderInitDttm = null;
			// Selects the row holding the latest binder initiation time for the bill cycle;
			// binderinitdt stays null when there is none.
			getBinderInitDttm = createPreparedStatement("SELECT PRADT.BINDER_STATUS, PRADT.BINDER_INIT_DTTM FROM CM_CHK_PRADT PRADT WHERE  PRADT.BINDER_INIT_DTTM= (SELECT MAX(PRADT.BINDER_INIT_DTTM )  FROM CM_CHK_PRADT PRADT  WHERE PRADT.BILL_CYC_CD =:BILL_CYC_CD)  AND PRADT.BILL_CYC_CD=:BILL_CYC_CD");
			getBinderInitDttm.bindId("BILL_CYC_CD", (StringId)billCycle_Id);
			
			SQLResultRow getBinderResult = getBinderInitDttm.firstRow();
			if(!(getBinderResult == null )) { 
				binderinitdt = getBinderResult.getDateTime("BINDER_INIT_DTTM");
				logger.info("BINDER INIT DTTM ="+ binderinitdt);
			}			
			if(binderStatuslookupRes.toString().equalsIgnoreCase("true")){
				if(binderType.equalsIgnoreCase("AMR") || binderType.equalsIgnoreCase("MDM") || binderType.equalsIgnoreCase("EBILL")){
					logger.info(" Enter in If cond AMR/MDM/EBILL ");
					// flag only records whether a qualifying bill exists; the value returned is
					// binderInTransitSate.
					flag = isRecentBillExist(actId.getEntity(),binderinitdt);
					if(!flag){
						if(binderType.equalsIgnoreCase("EBILL") && isErrStsEAcct(actId.getEntity())){
							 logger.info("going through EBill with E sts");
						}
						else{
							logger.info("******* Error********");
							binderInTransitSate = false;
						}
					}
				}
				else{
					binderInTransitSate = commomBusinessComp.checkIfBinderStatusSBM(actId.getIdValue().toString().trim());
					// The SBM result is inverted: true from the component gives false here, and
					// false gives true.
					if (binderInTransitSate == true)
						binderInTransitSate = false;
					else
						binderInTransitSate = true;
				}
			}			
		}		
		return binderInTransitSate;
	}
	
	/**
	 * Orders the account's e-bill extract rows by creation time, newest first, and returns true
	 * only when the newest row's statusFlag is E, ignoring case.
	 */
	public Boolean isErrStsEAcct(Account acct) {
		logger.info("isErrStsEAcct");
		Boolean flag = false;
		Query<QueryResultRow> getLatestBillId = createQuery("FROM CmEbillExtr ebillextr where ebillextr.accountId= :acct ");
		getLatestBillId.bindEntity("acct",(SimpleKeyedBusinessEntity) acct);

		getLatestBillId.addResult("statusFlag", "ebillextr.statusFlag");
		getLatestBillId.addResult("creationDateTime", "ebillextr.creationDateTime");
		getLatestBillId.orderBy("creationDateTime", -1);
		QueryResultRow row = getLatestBillId.firstRow();
		if ((!isNull(row)) && ("E").equalsIgnoreCase((row.getString("statusFlag"))))
			flag = true;
		logger.info("isErrStsEAcct = "+flag);
		return flag;
	}
	
	/**
	 * True when the account has at least one complete bill with a frozen segment created at or
	 * after dttm.
	 */
	public Boolean isRecentBillExist(Account acct,DateTime dttm) {
		logger.info("isRecentBillExist("+acct+","+dttm+")");
		Boolean flag = false;
		Query<QueryResultRow> getLatestBillId = createQuery("FROM Bill bill, BillSegment bseg where bill.account= :acct AND bill.billStatus = :status AND bseg.billId = bill.id AND bill.creationDateTime >=:Date AND bseg.billSegmentStatus = :bsegStatus ");
		getLatestBillId.bindEntity("acct",(SimpleKeyedBusinessEntity) acct);
		getLatestBillId.bindDateTime("Date", dttm);
		getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
		getLatestBillId.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
		getLatestBillId.orderBy("creationDateTime", -1);
		if (!isNull(getLatestBillId.firstRow()))
			flag = true;
		logger.info("isRecentBillExist = "+flag);
		return flag;
	}
	
	/**
	 * Returns the trimmed sequence number of the person's primary PRIM name row, or null when none
	 * exists; the statement is closed before returning.
	 */
	private String getPrimarySeqNbr(Person_Id perId){
		PreparedStatement getSeqNbr = null;
		String seq = null;
		getSeqNbr = createPreparedStatement("select seq_num from ci_per_name where per_id = :perId and name_type_flg ='PRIM' and prim_name_sw ='Y' ");
		getSeqNbr.bindId("perId", perId);
		SQLResultRow row = getSeqNbr.firstRow();
		if(row != null){
			seq = row.getString("SEQ_NUM").trim();
		}
		getSeqNbr.close();
		return seq;
	}
	
	/**
	 * Removes the account's current effective row for the type, if any, and adds a new row. The
	 * date is the parsed effDateNew as is, with no process-date fallback.
	 */
	private boolean addUpdateAccountCharVal(String accountId, String charTypeCd, AttrCorrListData attrCorrDataRecord){
		logger.info("Start method addUpdateAccountCharVal ***");
		boolean updateDone = false;
		Account_Id acctId = new Account_Id(accountId);
		DateFormat df = new DateFormat("dd/MM/yyyy");
		Date date = null;			
		try{
			date = df.parseDate(attrCorrDataRecord.getEffDateNew());
		}catch(Exception e){}
		CharacteristicType_Id charCode = new CharacteristicType_Id(charTypeCd);
		CharacteristicTypeLookup charTypeLookup = charCode.getEntity().getCharacteristicType();
		AccountCharacteristic acctChar = acctId.getEntity().getEffectiveCharacteristic(charCode.getEntity());
		if(acctChar == null){	
			AccountCharacteristic_DTO accountChar_DTO = acctId.getEntity().getCharacteristics().newChildDTO();
			if(!charTypeLookup.isAdhocValue() && !charTypeLookup.isFileLocationValue()){
				if(charTypeLookup.isPredefinedValue()){
					accountChar_DTO.setCharacteristicValue(attrCorrDataRecord.getNewVal());
				}
				else if(charTypeLookup.isForeignKeyValue()){
					accountChar_DTO.setCharacteristicValueForeignKey1(attrCorrDataRecord.getNewVal());
				}		
			}
			else{
				accountChar_DTO.setAdhocCharacteristicValue(attrCorrDataRecord.getNewVal());
			}				
			acctId.getEntity().getCharacteristics().add(accountChar_DTO,charCode.getEntity().getId(),date);						
		}
		else{
			// Removing before adding leaves a single row in place of the old one instead of a
			// second dated row.
			acctId.getEntity().getCharacteristics().remove(acctChar);
			AccountCharacteristic_DTO accountChar_DTO = acctId.getEntity().getCharacteristics().newChildDTO();
			if(!charTypeLookup.isAdhocValue() && !charTypeLookup.isFileLocationValue()){
				if(charTypeLookup.isPredefinedValue()){
					accountChar_DTO.setCharacteristicValue(attrCorrDataRecord.getNewVal());
				}
				else if(charTypeLookup.isForeignKeyValue()){
					accountChar_DTO.setCharacteristicValueForeignKey1(attrCorrDataRecord.getNewVal());
				}		
			}
			else{
				accountChar_DTO.setAdhocCharacteristicValue(attrCorrDataRecord.getNewVal());
			}	
			acctId.getEntity().getCharacteristics().add(accountChar_DTO, charCode.getEntity().getId(),date);						
		}
		updateDone = true;
		logger.info("*** addUpdateAccountCharVal End ***");
		return updateDone;
	}
	
	/*
	 * Ends the contract rider term of the old green energy bill factor and,
	 * when green energy is on, adds a rider term for the new bill factor.
	 */
	private void addUpdateContermRiderBfValue(Account_Id actEntityId, AttrCorrListData attrCorrDataRecord){		
		String oldBillFactorCd = attrCorrDataRecord.getOldVal();
		String newBillFactorCd = attrCorrDataRecord.getNewVal();		
		logger.info("*** addUpdateContermRiderBfValue("+oldBillFactorCd+","+newBillFactorCd+")");
		CmAttrCorrBusinessComp_Impl busiComp = new CmAttrCorrBusinessComp_Impl();
		ServiceAgreement_Id masterSaId = busiComp.getMasterSaForAccount(actEntityId);
		if(masterSaId != null){
			DateFormat df = new DateFormat("dd/MM/yyyy");
			Date date = null;			
			try{
				date = df.parseDate(attrCorrDataRecord.getEffDateNew());
			}catch(Exception e){}
			date = (date == null) ? getSystemDateTime().getDate():date;
			// The old rider is ended when green energy is off or an old bill factor code is
			// present; the lookup uses the old code from the record.
			if("N".equalsIgnoreCase(greenEnergyCharValue.trim()) || (!isEmptyOrNull(oldBillFactorCd))){
				Query<ServiceAgreementContractTerm> billFactQuery = createQuery("from ServiceAgreementContractTerm sact where sact.id.serviceAgreement=:masterSaId and sact.id.billFactor=:billFact");
				billFactQuery.bindId("masterSaId", masterSaId);
				billFactQuery.bindId("billFact", new BillFactor_Id(oldBillFactorCd.trim()));
				billFactQuery.addResult("startDate", "sact.id.startDate");
				billFactQuery.addResult("said", "sact.id");
				billFactQuery.orderBy("startDate", -1);
				if((billFactQuery.listSize()>0) && this.toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equals("ATTR_CORR")){				
					QueryResultRow resultRow = (QueryResultRow) billFactQuery.firstRow();
					ServiceAgreementContractTerm_Id sactId = (ServiceAgreementContractTerm_Id)resultRow.get("said");
					logger.info("*** sactId = "+sactId);
					ServiceAgreementContractTerm_DTO sactDto = sactId.getEntity().getDTO();
					// Turning green energy off ends the rider on D itself. Switching type ends it
					// on D minus one day, so it does not overlap the new rider that starts on D.
					if("N".equalsIgnoreCase(greenEnergyCharValue.trim())){
						sactDto.setEndDate(date);					
					}
					else{					
						sactDto.setEndDate(date.addDays(-1));
					}
					sactId.getEntity().setDTO((DataTransferObject)sactDto);
				}
			}
			// A new rider is opened only when green energy is Y and a new bill factor code is
			// given; it runs from D to its own fixed end date.
			if("Y".equalsIgnoreCase(greenEnergyCharValue.trim()) && (!isEmptyOrNull(newBillFactorCd))){		
				ServiceAgreementContractTerm_DTO saConTermDto = new ServiceAgreementContractTerm_DTO();
				ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(masterSaId,new BillFactor_Id(newBillFactorCd), ContractTermTypeLookup.constants.CONTRACT_RIDER,"",date);
				saConTermDto.setId(saConTermId);
				saConTermDto.setEndDate(new Date(2100,1,1));
				saConTermDto.newEntity();
			}
		}
		logger.info("End method addUpdateContermRiderBfValue ****");		
	}
}
